/*
 * Reads and writes string and boolean values in private SharedPreferences files chosen by name on
 * each call, and keeps the last order as Gson JSON under one fixed key. Writes go through apply(),
 * so they return before the file is saved to disk.
 */
package com.weldetix.ysp.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.weldetix.ysp.bean.LastOrderBean;

/**
 * SharedPreferences by file name and key.
 */
public class PreferenceHelper {
    // 上一单: LastOrderBean as JSON in the given file
    private static final String LAST_ORDER = "lastOrder";

    /**
     * Each call looks the file up again through the context; this class caches nothing itself.
     */
    private static SharedPreferences prefs(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void write(Context context, String fileName, String key, String value) {
        prefs(context, fileName).edit().putString(key, value).apply();
    }

    public static void write(Context context, String fileName, String key, boolean value) {
        prefs(context, fileName).edit().putBoolean(key, value).apply();
    }

    public static String readString(Context context, String fileName, String key) {
        // A missing key reads as the empty string.
        return readString(context, fileName, key, "");
    }

    public static String readString(Context context, String fileName, String key, String defValue) {
        return prefs(context, fileName).getString(key, defValue);
    }

    public static boolean readBoolean(Context context, String fileName, String key, boolean defValue) {
        return prefs(context, fileName).getBoolean(key, defValue);
    }

    // 上一单: kept after each paid order, for 上一单 to reprint
    public static void setLastOrder(Context context, String fileName, LastOrderBean bean) {
        // Uses the same key as getLastOrder, so both must be given the same fileName for the order
        // to be found again.
        write(context, fileName, LAST_ORDER, GsonUtils.getGson().toJson(bean));
    }

    // null when no order has been kept
    public static LastOrderBean getLastOrder(Context context, String fileName) {
        String json = readString(context, fileName, LAST_ORDER);
        // A missing or empty entry gives null without calling Gson; otherwise the JSON is parsed
        // back into a new LastOrderBean.
        return TextUtils.isEmpty(json) ? null : GsonUtils.getGson().fromJson(json, LastOrderBean.class);
    }
}
