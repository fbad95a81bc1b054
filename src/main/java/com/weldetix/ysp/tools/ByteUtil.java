/*
 * Converts hex strings to bytes, sums them into a checksum and trims a value to its low byte, as
 * used for serial command framing.
 */
package com.weldetix.ysp.tools;

import java.util.Locale;

/**
 * 十六进制串口指令的工具.
 */
public class ByteUtil {

    // 十六进制串的字节数: "AA2F" -> 2
    public static int getHexByteLength(String hex) {
        // An odd trailing digit is ignored, so "ABC" counts as 1 byte.
        return hex == null ? 0 : hex.length() / 2;
    }

    // 十进制转两位十六进制: 10 -> "0A"
    public static String getTenToHex(int value) {
        return String.format(Locale.ROOT, "%02X", value);
    }

    // 各字节相加的和, 十六进制: "AA0124" -> "CF"
    public static String makeChecksum(String hex) {
        int sum = 0;
        for (byte b : hexStr2Bytes(hex)) {
            sum += b & 0xFF;
        }
        // The sum is not trimmed and can exceed two digits; getLow8 keeps its last byte.
        return Integer.toHexString(sum).toUpperCase(Locale.ROOT);
    }

    // 低8位: "1CF" -> "CF", "F" -> "0F"
    public static String getLow8(String hex) {
        return getTenToHex(Integer.parseInt(hex, 16) & 0xFF);
    }

    public static byte[] hexStr2Bytes(String hex) {
        byte[] bytes = new byte[getHexByteLength(hex)];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
