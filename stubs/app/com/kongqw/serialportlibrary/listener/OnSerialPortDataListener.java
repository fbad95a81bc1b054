// Stand-in for AndroidSerialPort's data listener (com.kongqw.serialportlibrary.listener): see SerialPortManager.
package com.kongqw.serialportlibrary.listener;

public interface OnSerialPortDataListener {

    void onDataReceived(byte[] bytes);

    void onDataSent(byte[] bytes);
}
