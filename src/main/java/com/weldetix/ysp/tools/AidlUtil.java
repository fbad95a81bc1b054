/*
 * Keeps one shared binding to an AIDL printer service and forwards raw command bytes to it.
 * connectPrinterService starts an asynchronous bind, and the connection callback fills
 * woyouService. isConnect, sendRawData and openDrawer all read that field. Disconnecting, or the
 * service going away, clears it. The field stays null until the callback has run, so callers bind
 * first and check isConnect before sending.
 */
package com.weldetix.ysp.tools;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * 商米内置打印机服务
 */
public class AidlUtil {

    private static final String SERVICE_PACKAGE = "woyou.aidlservice.jiuiv5";
    private static final String SERVICE_ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";

    /**
     * Created eagerly and returned by getInstance, so every caller shares one connection and one
     * service field.
     */
    private static final AidlUtil mAidlUtil = new AidlUtil();
    private IWoyouService woyouService;

    private final ServiceConnection connService = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            woyouService = IWoyouService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            woyouService = null;
        }
    };

    public static AidlUtil getInstance() {
        return mAidlUtil;
    }

    public void connectPrinterService(Context context) {
        Intent intent = new Intent();
        intent.setPackage(SERVICE_PACKAGE);
        intent.setAction(SERVICE_ACTION);
        // Binding through the application context ties the connection to the app rather than to
        // the calling screen. BIND_AUTO_CREATE starts the service if it is not already running.
        context.getApplicationContext().bindService(intent, connService, Context.BIND_AUTO_CREATE);
    }

    public void disconnectPrinterService(Context context) {
        // Unbinding happens only once a service has been delivered.
        if (woyouService != null) {
            context.getApplicationContext().unbindService(connService);
            woyouService = null;
        }
    }

    public boolean isConnect() {
        return woyouService != null;
    }

    public void sendRawData(byte[] data, ICallback callback) {
        try {
            woyouService.sendRAWData(data, callback);
        } catch (RemoteException e) {
            // A remote failure is only printed, and the callback is not told about it.
            e.printStackTrace();
        }
    }

    public void openDrawer(ICallback callback) {
        // Sends the drawer-opening command bytes as they are.
        sendRawData(EpsonPosPrinterCommand.ESC_OPEN_DRAWER, callback);
    }
}
