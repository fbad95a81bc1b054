/*
 * Only the nested DataBean has state: a read-only RR_GIDList of Strings, null until filled.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

public class RoleBean implements Serializable {
    public static class DataBean implements Serializable {
        private List<String> RR_GIDList;

        public List<String> getRR_GIDList() {
            return RR_GIDList;
        }
    }
}
