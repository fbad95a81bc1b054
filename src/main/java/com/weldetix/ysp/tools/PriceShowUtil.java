/*
 * Builds the command bytes that show an amount on a serial customer display, and returns the
 * display's port as a Device, or null when that device node does not exist.
 */
package com.weldetix.ysp.tools;

import com.kongqw.serialportlibrary.Device;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * LED8 客显：串口上显示金额
 */
public class PriceShowUtil {

    /**
     * 客显所在串口
     */
    private static final String PORT = "/dev/ttyS1";

    public static Device getDevice() {
        File file = new File(PORT);
        return file.exists() ? new Device(file) : null;
    }

    /**
     * ESC s n 点亮指示灯（'0' 全灭，'1' 单价，'2' 总计，'3' 收款，'4' 找零），ESC Q A 数字 CR 显示数字
     */
    public static byte[] getShowByte(String price, char type) {
        // Characters that US_ASCII cannot encode become '?'.
        byte[] digits = price.getBytes(StandardCharsets.US_ASCII);
        // Six header bytes plus the closing CR: price "12.50" (5 bytes) gives a 12-byte array.
        byte[] data = new byte[digits.length + 7];
        data[0] = 0x1B;
        data[1] = 's';
        data[2] = (byte) type;
        data[3] = 0x1B;
        data[4] = 'Q';
        data[5] = 'A';
        System.arraycopy(digits, 0, data, 6, digits.length);
        data[data.length - 1] = 0x0D;
        return data;
    }
}
