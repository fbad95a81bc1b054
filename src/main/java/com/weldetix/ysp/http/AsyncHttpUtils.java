package com.weldetix.ysp.http;

import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.weldetix.ysp.MyApplication;

import cz.msebera.android.httpclient.Header;

import java.nio.charset.StandardCharsets;

/**
 * Posts form params to the server and hands the answer to a CallBack: onResponse when it
 * succeeds, onErrorResponse otherwise, then finallyFunction. Both clients keep the login
 * cookie in the same store as the app's other clients.
 */
public class AsyncHttpUtils {
    private static AsyncHttpClient client;
    private static SyncHttpClient syncClient;
    private static PersistentCookieStore cookieStore;

    /** One store for both clients, so that each sends the cookie of the latest login. */
    private static PersistentCookieStore cookies() {
        if (cookieStore == null) {
            cookieStore = new PersistentCookieStore(MyApplication.getContext());
        }
        return cookieStore;
    }

    public static void postHttp(String url, CallBack<BaseRes> callBack) {
        postHttp(url, null, callBack);
    }

    public static void postHttp(String url, RequestParams params, CallBack<BaseRes> callBack) {
        if (client == null) {
            client = new AsyncHttpClient();
            client.setCookieStore(cookies());
        }
        post(client, url, params, callBack);
    }

    /**
     * 同步请求: blocks the calling thread and calls back on it.
     */
    public static void postSyncHttp(String url, CallBack<BaseRes> callBack) {
        postSyncHttp(url, null, callBack);
    }

    public static void postSyncHttp(String url, RequestParams params, CallBack<BaseRes> callBack) {
        if (syncClient == null) {
            syncClient = new SyncHttpClient();
            syncClient.setCookieStore(cookies());
        }
        post(syncClient, url, params, callBack);
    }

    private static void post(AsyncHttpClient httpClient, String url, RequestParams params, CallBack<BaseRes> callBack) {
        Log.d("======== url ======== >>", url);
        // A thread without a Looper gets the answer on the thread that ran the request.
        httpClient.post(url, params, new AsyncHttpResponseHandler(Looper.myLooper() == null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                BaseRes res;
                try {
                    res = new Gson().fromJson(new String(responseBody, StandardCharsets.UTF_8), BaseRes.class);
                } catch (RuntimeException e) {
                    res = null;
                }
                if (res == null) {
                    onFailure(statusCode, headers, responseBody, null);
                    return;
                }
                try {
                    if (res.isSuccess()) {
                        callBack.onResponse(res);
                    } else {
                        callBack.onErrorResponse(res);
                    }
                } finally {
                    callBack.finallyFunction();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                BaseRes res = new BaseRes();
                res.setMsg("网络请求失败(" + statusCode + ")");
                try {
                    callBack.onErrorResponse(res);
                } finally {
                    callBack.finallyFunction();
                }
            }
        });
    }
}
