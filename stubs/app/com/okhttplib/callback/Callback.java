// Stand-in for okhttplib (OkHttp3 wrapper), not served by a registry here: the answer of one
// request, delivered on the main thread.
package com.okhttplib.callback;

import com.okhttplib.HttpInfo;

import java.io.IOException;

public interface Callback {
    void onFailure(HttpInfo info) throws IOException;

    void onSuccess(HttpInfo info) throws IOException;
}
