/*
 * Connection to a printer that exposes an output stream; UsbOperation implements it over USB.
 */
package com.weldetix.ysp.printutil.newprint;

import java.io.OutputStream;

/**
 * 打印机连接
 */
public interface IPrinterOpertion {

    /**
     * 连接名为 deviceName 的打印机，为空时连接找到的第一台
     */
    void usbAutoConn(String deviceName);

    void close();

    /**
     * 写往打印机的流，未连接时为空
     */
    OutputStream getPrinter();
}
