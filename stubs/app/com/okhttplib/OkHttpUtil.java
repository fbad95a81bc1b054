// Stand-in for okhttplib (OkHttp3 wrapper), not served by a registry here: posts a request with
// the JDK's HttpURLConnection on a worker thread and answers on the main thread.
package com.okhttplib;

import android.os.Handler;
import android.os.Looper;

import com.okhttplib.callback.Callback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class OkHttpUtil {
    private static final OkHttpUtil DEFAULT = new OkHttpUtil();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The tag (the calling screen) only named the request in the library; one client serves all. */
    public static OkHttpUtil getDefault(Object tag) {
        return DEFAULT;
    }

    public void doPostAsync(HttpInfo info, Callback callback) {
        // Each request gets a new thread and HttpURLConnection here, unlike the library, which
        // sends its calls through OkHttp.
        new Thread(() -> {
            boolean ok;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(info.url).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                if (info.contentType != null) conn.setRequestProperty("Content-Type", info.contentType + "; charset=utf-8");
                for (Map.Entry<String, String> head : info.heads.entrySet()) {
                    conn.setRequestProperty(head.getKey(), head.getValue());
                }
                try (OutputStream out = conn.getOutputStream()) {
                    out.write((info.paramJson == null ? "" : info.paramJson).getBytes(StandardCharsets.UTF_8));
                }
                int code = conn.getResponseCode();
                ok = code >= 200 && code < 300;
                InputStream in = ok ? conn.getInputStream() : conn.getErrorStream();
                info.retDetail = in == null ? "HTTP " + code : read(in);
                conn.disconnect();
            } catch (IOException e) {
                ok = false;
                info.retDetail = e.toString();
            }
            final boolean success = ok;
            mainHandler.post(() -> {
                try {
                    if (success) callback.onSuccess(info);
                    else callback.onFailure(info);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            });
        }).start();
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = input.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
            return buffer.toString("UTF-8");
        }
    }
}
