/*
 * Generic callback that hands one piece of data to its implementer.
 */
package com.weldetix.ysp.abs;

public interface HandlerCallBack<T> {
    void handlerData(T data);
}
