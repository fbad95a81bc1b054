/*
 * Builds a value of type T from an IP address string.
 */
package com.weldetix.ysp.abs;

public interface UrlParser<T> {
    T obtainUrl(String ip);
}
