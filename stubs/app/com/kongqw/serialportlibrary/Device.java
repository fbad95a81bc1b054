// Stand-in for AndroidSerialPort's device entry (com.kongqw.serialportlibrary): a serial device file.
package com.kongqw.serialportlibrary;

import java.io.File;

public class Device {

    private final File file;

    public Device(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
