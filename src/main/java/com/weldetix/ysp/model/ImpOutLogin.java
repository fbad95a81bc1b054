/*
 * Asks the server to end the current session and passes its answer or error straight to the
 * caller.
 */
package com.weldetix.ysp.model;

import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;

/**
 * 退出登录: ends the session on the server.
 */
public class ImpOutLogin {

    public void outLogin(final InterfaceBack back) {
        // No form params are sent. The session cookie shared by the app's HTTP clients identifies
        // the session to end.
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.LOGIN_OUT, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                back.onResponse(res);
            }

            @Override
            public void onErrorResponse(Object err) {
                super.onErrorResponse(err);
                back.onErrorResponse(err);
            }
        });
    }
}
