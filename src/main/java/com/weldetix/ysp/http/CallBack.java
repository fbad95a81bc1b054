/*
 * Base class for HTTP response handlers. Subclasses must handle success. Errors are logged as JSON
 * and shown in a long toast by default. The finally and work hooks do nothing unless overridden.
 */
package com.weldetix.ysp.http;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.weldetix.ysp.bean.GonsignBean;

public abstract class CallBack<T extends BaseRes> {
    public abstract void onResponse(T res);

    public void onErrorResponse(Object error) {
        LogUtils.e("======== Error ========", new Gson().toJson(error));
        if (error instanceof BaseRes) {
            BaseRes baseRes = (BaseRes) error;
            // A BaseRes carrying this exact failure message is logged but not toasted.
            if (!"执行失败".equals(baseRes.getMsg())) {
                ToastUtils.showLong(baseRes.getMsg());
            }
        } else if (error instanceof GonsignBean) {
            ToastUtils.showLong(((GonsignBean) error).getMsg());
        } else {
            ToastUtils.showLong(new Gson().toJson(error));
        }
    }

    public void finallyFunction() {
    }

    public void onWorkResponse(Object obj) {

    }
}
