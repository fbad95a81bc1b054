/*
 * Read-only list under Data, whose entries pair a GID with an SM_Name; the list and each String
 * are null when never filled.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

public class ShopListBean implements Serializable {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String GID;
        private String SM_Name;

        public String getGID() {
            return GID;
        }

        public String getSM_Name() {
            return SM_Name;
        }
    }
}
