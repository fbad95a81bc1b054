/*
 * Wraps one GID string in a nested DataBean that has only a getter; the outer class holds no
 * fields of its own.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class GoodsOrderRetureBean implements Serializable {
    public static class DataBean implements Serializable {
        private String GID;

        public String getGID() {
            return GID;
        }
    }
}
