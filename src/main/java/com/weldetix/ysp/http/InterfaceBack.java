/*
 * Generic response handler whose default error handling only logs the error as JSON at debug
 * level.
 */
package com.weldetix.ysp.http;

import com.google.gson.Gson;
import com.weldetix.ysp.tools.LogUtils;

public abstract class InterfaceBack<T> {
    public abstract void onResponse(T res);

    public void onErrorResponse(Object error) {
        LogUtils.d("======== Error ========", new Gson().toJson(error));
    }

}
