/*
 * Read-only result carrying a GID and an OP_OrderNO string in a nested DataBean. The outer class
 * has no fields.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class GlassesAddBean implements Serializable {
    public static class DataBean implements Serializable {
        private String GID;
        private String OP_OrderNO;

        public String getGID() {
            return GID;
        }

        public String getOP_OrderNO() {
            return OP_OrderNO;
        }
    }
}
