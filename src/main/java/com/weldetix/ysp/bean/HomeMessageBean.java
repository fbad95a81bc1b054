/*
 * Holds a RemindCount and a TypeCode in a nested DataBean with getters only; a fresh object
 * reports 0 and null.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class HomeMessageBean implements Serializable {
    public static class DataBean implements Serializable {
        private int RemindCount;
        private String TypeCode;

        public int getRemindCount() {
            return RemindCount;
        }

        public String getTypeCode() {
            return TypeCode;
        }
    }
}
