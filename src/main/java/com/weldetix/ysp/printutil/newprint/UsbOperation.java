/*
 * Finds a USB printer, gets permission if needed, claims its printer interface and wraps the bulk
 * OUT endpoint as an OutputStream. usbAutoConn opens a device that already has permission;
 * otherwise a one-off receiver waits for the permission broadcast and then opens it. Outcomes go
 * to the handler, not to the caller. mConnection, mInterface and mPrinter hold the open state
 * until close clears it.
 */
package com.weldetix.ysp.printutil.newprint;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;

import java.io.IOException;
import java.io.OutputStream;

/**
 * USB 打印机：在 USB 设备中找打印机，取得权限后向其批量输出端点写数据。
 * 结果发给 handler：101 连接成功，102 连接失败，103 连接关闭，104 没有可连接的设备
 */
public class UsbOperation implements IPrinterOpertion {

    /**
     * The same action is used in the filter and in the PendingIntent's intent, so the permission
     * result comes back to this receiver.
     */
    private static final String ACTION_USB_PERMISSION = "com.weldetix.ysp.USB_PERMISSION";

    private final Context mContext;
    private final Handler mHandler;
    private final UsbManager mUsbManager;
    private BroadcastReceiver mReceiver;
    private UsbDeviceConnection mConnection;
    private UsbInterface mInterface;
    private OutputStream mPrinter;

    public UsbOperation(Context context, Handler handler) {
        // The application context is kept so the receiver is registered and unregistered on one
        // context, whatever component created this object.
        mContext = context.getApplicationContext();
        mHandler = handler;
        mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
    }

    @Override
    public void usbAutoConn(String deviceName) {
        // Device order is the map's iteration order. The loop returns after the first match
        // whatever happens next, so 104 is sent only when nothing matches.
        for (UsbDevice device : mUsbManager.getDeviceList().values()) {
            // Only null matches any device; an empty name is compared like any other name.
            if ((deviceName == null || deviceName.equals(device.getDeviceName())) && printerInterface(device) != null) {
                if (mUsbManager.hasPermission(device)) {
                    open(device);
                } else {
                    requestPermission(device);
                }
                return;
            }
        }
        mHandler.sendEmptyMessage(104);
    }

    private static UsbInterface printerInterface(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            // Returns the first interface of printer class, or null if the device has none.
            if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                return device.getInterface(i);
            }
        }
        return null;
    }

    private void requestPermission(UsbDevice device) {
        // Any earlier receiver is removed first so repeated requests do not stack receivers. The
        // new one stays registered after it fires until the next request, unregisterReceiver or
        // close.
        unregisterReceiver();
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                UsbDevice granted = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // A denied permission or a missing device extra both report 102.
                if (granted != null && intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    open(granted);
                } else {
                    mHandler.sendEmptyMessage(102);
                }
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        // From Android 13 the receiver is registered as not exported; the broadcast still arrives
        // because the intent is limited to this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
        Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(mContext.getPackageName());
        // FLAG_MUTABLE lets the system add EXTRA_DEVICE and EXTRA_PERMISSION_GRANTED to the
        // intent.
        mUsbManager.requestPermission(device, PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_MUTABLE));
    }

    private void open(UsbDevice device) {
        mInterface = printerInterface(device);
        UsbEndpoint out = null;
        // If there are several bulk OUT endpoints, the last one found is used.
        for (int i = 0; i < mInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = mInterface.getEndpoint(i);
            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                out = endpoint;
            }
        }
        mConnection = mUsbManager.openDevice(device);
        // A missing endpoint, a failed open or a refused claim all report 102.
        if (out == null || mConnection == null || !mConnection.claimInterface(mInterface, true)) {
            mHandler.sendEmptyMessage(102);
            return;
        }
        final UsbEndpoint endpoint = out;
        mPrinter = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                // The slice is copied so the transfer starts at index 0. A transfer that fails or
                // times out after 3000 ms, or a closed connection, raises IOException.
                byte[] data = new byte[len];
                System.arraycopy(b, off, data, 0, len);
                if (mConnection == null || mConnection.bulkTransfer(endpoint, data, len, 3000) < 0) {
                    throw new IOException("USB打印机写入失败");
                }
            }
        };
        mHandler.sendEmptyMessage(101);
    }

    /**
     * 注销 USB 权限广播
     */
    public void unregisterReceiver() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @Override
    public void close() {
        unregisterReceiver();
        // Only an open connection is released and reported with 103; otherwise close just drops
        // the receiver.
        if (mConnection != null) {
            mConnection.releaseInterface(mInterface);
            mConnection.close();
            mConnection = null;
            mPrinter = null;
            mHandler.sendEmptyMessage(103);
        }
    }

    @Override
    public OutputStream getPrinter() {
        // Null until a connection succeeds and again after close.
        return mPrinter;
    }
}
