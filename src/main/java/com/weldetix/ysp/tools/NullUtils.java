package com.weldetix.ysp.tools;

public class NullUtils {

    /**
     * 空值处理: null becomes "", any other value is handed back as it is.
     */
    public static Object noNullHandle(Object value) {
        return value == null ? "" : value;
    }
}
