// Stand-in for okhttplib (OkHttp3 wrapper), not served by a registry here: one request (address,
// method, heads, body) and, once done, its answer text or failure detail.
package com.okhttplib;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpInfo {
    String url;
    String contentType;
    String paramJson;
    final Map<String, String> heads = new LinkedHashMap<>();
    String retDetail;

    public static Builder Builder() {
        return new Builder();
    }

    public String getRetDetail() {
        return retDetail;
    }

    public static class Builder {
        private final HttpInfo info = new HttpInfo();

        public Builder setUrl(String url) {
            info.url = url;
            return this;
        }

        /** The callers only post, and doPostAsync always posts, so the type is not kept. */
        public Builder setRequestType(int requestType) {
            return this;
        }

        public Builder addHead(String name, String value) {
            info.heads.put(name, value);
            return this;
        }

        public Builder setContentType(String contentType) {
            info.contentType = contentType;
            return this;
        }

        public Builder addParamJson(String json) {
            info.paramJson = json;
            return this;
        }

        public HttpInfo build() {
            return info;
        }
    }
}
