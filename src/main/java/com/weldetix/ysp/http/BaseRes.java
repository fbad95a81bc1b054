/*
 * Wraps every server answer. The success flag picks the callback, code and msg explain the answer,
 * and data stays raw JSON until a caller converts it.
 */
package com.weldetix.ysp.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * 服务器返回: {"success":true,"code":"...","msg":"...","data":...}
 */
public class BaseRes {
    private boolean success;
    private String code;
    private String msg;
    /**
     * Stays raw until read, so one class serves every endpoint whatever its data holds.
     */
    private JsonElement data;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * data as a plain value: a String, a number, a Map or a List.
     */
    public Object getData() {
        return getData(Object.class);
    }

    public <T> T getData(Class<T> clazz) {
        return getData((Type) clazz);
    }

    public <T> T getData(Type type) {
        // Returns null when data is absent or JSON null. Otherwise Gson parses it afresh on every
        // call, so repeated reads build new objects.
        return data == null || data.isJsonNull() ? null : new Gson().<T>fromJson(data, type);
    }
}
