/*
 * Delivers a response along with the VIP-selection flag, which implementers also expose.
 */
package com.weldetix.ysp.http;

public interface HandlerCallBack<T>{
  boolean isVipSelected();
  void onResponse(T res, boolean isVipSelected);
}
