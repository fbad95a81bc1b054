/*
 * Read-only entry holding an EM_Name and a GID inside a nested DataBean. Nothing in the class
 * writes either field.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class EmplListBean implements Serializable {
    public static class DataBean implements Serializable {
        private String EM_Name;
        private String GID;

        public String getEM_Name() {
            return EM_Name;
        }

        public String getGID() {
            return GID;
        }
    }
}
