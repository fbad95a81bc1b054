/*
 * Nests an empty DataListBean under two wrappers; it adds nothing to ShopMsg, so every member
 * comes from that superclass.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class GoodsBean implements Serializable {
    public static class DataBean implements Serializable {
        public static class DataListBean extends ShopMsg {
        }
    }
}
