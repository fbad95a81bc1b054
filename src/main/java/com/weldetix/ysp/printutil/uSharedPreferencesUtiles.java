/*
 * Reads and writes one private preferences file: single int or long values chosen by type, and
 * lists stored as JSON strings. setDataList accepts any element type, but getDataList always reads
 * MoreFragment.ContentItem, so a tag must be written with that type to read back.
 */
package com.weldetix.ysp.printutil;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldetix.ysp.ui.fragment.MoreFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences 存取：整数、长整数，以及菜单项列表（存为 JSON）
 */
public class uSharedPreferencesUtiles {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Any value that is not a Long is cast to Integer, so other types fail the cast and a null
     * fails on unboxing.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putInt(key, (Integer) object);
        }
        // apply saves in the background, so the call returns before the write reaches disk.
        editor.apply();
    }

    /**
     * 按默认值的类型读取
     */
    public static Object get(Context context, String key, Object defaultObject) {
        // The default's type picks the getter; a key stored with the other type makes
        // SharedPreferences throw.
        if (defaultObject instanceof Long) {
            return sp(context).getLong(key, (Long) defaultObject);
        }
        return sp(context).getInt(key, (Integer) defaultObject);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static <T> void setDataList(Context context, String tag, List<T> dataList) {
        sp(context).edit().putString(tag, new Gson().toJson(dataList)).apply();
    }

    public static List<MoreFragment.ContentItem> getDataList(Context context, String tag) {
        List<MoreFragment.ContentItem> dataList = new Gson().fromJson(sp(context).getString(tag, null),
                new TypeToken<List<MoreFragment.ContentItem>>() {
                }.getType());
        // A missing tag yields null from Gson, which becomes an empty list, so callers never get
        // null.
        return dataList == null ? new ArrayList<>() : dataList;
    }
}
