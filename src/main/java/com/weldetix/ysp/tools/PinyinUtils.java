package com.weldetix.ysp.tools;

import java.nio.charset.Charset;

/**
 * 拼音首字母: the first-level GB2312 characters are ordered by pinyin, so the code of a character
 * tells its initial.
 */
public class PinyinUtils {
    private static final int[] AREA_START = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1,
            0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final char[] INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();

    // "可口可乐500ml" -> "KKKL500ML"; characters outside GB2312 level one are left out
    public static String getAlpha(String text) {
        StringBuilder builder = new StringBuilder();
        if (text == null) return "";
        for (char c : text.toCharArray()) {
            if (c < 128) {
                if (Character.isLetterOrDigit(c)) builder.append(Character.toUpperCase(c));
                continue;
            }
            byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
            if (bytes.length < 2) continue;
            int code = (bytes[0] & 0xFF) << 8 | (bytes[1] & 0xFF);
            for (int i = 0; i < INITIALS.length; i++) {
                if (code >= AREA_START[i] && code < AREA_START[i + 1]) {
                    builder.append(INITIALS[i]);
                    break;
                }
            }
        }
        return builder.toString();
    }
}
