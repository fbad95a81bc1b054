// Stand-in for AndroidSerialPort (com.kongqw.serialportlibrary), a native serial-port library: no
// port is really opened. A port counts as open when its device file exists and may be read and
// written; bytes sent to an open port are reported to the data listener's onDataSent, and nothing
// is ever received.
package com.kongqw.serialportlibrary;

import com.kongqw.serialportlibrary.listener.OnOpenSerialPortListener;
import com.kongqw.serialportlibrary.listener.OnSerialPortDataListener;

import java.io.File;

public class SerialPortManager {

    private static SerialPortManager instance;
    private OnOpenSerialPortListener onOpenSerialPortListener;
    private OnSerialPortDataListener onSerialPortDataListener;
    private File device;

    public static SerialPortManager getInstance() {
        if (instance == null) {
            instance = new SerialPortManager();
        }
        return instance;
    }

    public boolean openSerialPort(File device, int baudRate) {
        OnOpenSerialPortListener.Status status = null;
        if (!device.exists()) {
            status = OnOpenSerialPortListener.Status.OPEN_FAIL;
        } else if (!device.canRead() || !device.canWrite()) {
            status = OnOpenSerialPortListener.Status.NO_READ_WRITE_PERMISSION;
        } else {
            this.device = device;
        }
        if (onOpenSerialPortListener != null) {
            if (status == null) {
                onOpenSerialPortListener.onSuccess(device);
            } else {
                onOpenSerialPortListener.onFail(device, status);
            }
        }
        return status == null;
    }

    public void closeSerialPort() {
        device = null;
    }

    public boolean getConnectState() {
        return device != null;
    }

    public boolean sendBytes(byte[] bytes) {
        if (device == null) {
            return false;
        }
        if (onSerialPortDataListener != null) {
            onSerialPortDataListener.onDataSent(bytes);
        }
        return true;
    }

    public void startReadThread() {
    }

    public SerialPortManager setOnOpenSerialPortListener(OnOpenSerialPortListener listener) {
        onOpenSerialPortListener = listener;
        return this;
    }

    public SerialPortManager setOnSerialPortDataListener(OnSerialPortDataListener listener) {
        onSerialPortDataListener = listener;
        return this;
    }
}
