/*
 * Only the nested DataBean holds data: two strings, GID and MDR_Order, with no setters, each null
 * unless written by reflection.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class VipDelaySubmitBean implements Serializable {
    public static class DataBean implements Serializable {
        private String GID;
        private String MDR_Order;

        public String getGID() {
            return GID;
        }

        public String getMDR_Order() {
            return MDR_Order;
        }
    }
}
