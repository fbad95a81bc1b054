/*
 * Holds one page of a list answer: the raw list, the total count across pages, and a flag read
 * through isDontShowWeightDialog.
 */
package com.weldetix.ysp.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 分页数据: {"DataList":[...],"DataCount":n}
 */
public class BasePageRes<T> {
    /**
     * The list is kept as raw JSON because Gson cannot recover T at runtime, so each caller names
     * the element type when it reads it.
     */
    private JsonElement DataList;
    private int DataCount;
    private boolean DontShowWeightDialog;

    public List<T> getData(Type type) {
        // Returns null when the list is missing or JSON null. Pass a list type such as new
        // TypeToken<List<ShopMsg>>(){}.getType().
        return DataList == null || DataList.isJsonNull() ? null : new Gson().<List<T>>fromJson(DataList, type);
    }

    public int getDataCount() {
        return DataCount;
    }

    public void setDataCount(int dataCount) {
        DataCount = dataCount;
    }

    public boolean isDontShowWeightDialog() {
        return DontShowWeightDialog;
    }
}
