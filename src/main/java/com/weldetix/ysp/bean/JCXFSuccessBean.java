/*
 * Describes one completed record, with the GID, card, name and order code at the top and a list of
 * WouldOrderDetailBean lines below. The header fields are read-only, while each detail line lets
 * its card, name and order code be replaced.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

public class JCXFSuccessBean implements Serializable {
    private String GID;
    private String VIP_Card;
    private String VIP_Name;
    private String WO_OrderCode;
    /**
     * The list is returned by reference, not copied, and is null when no lines were filled.
     */
    private List<WouldOrderDetailBean> WouldOrderDetail;

    public String getGID() {
        return GID;
    }

    public String getVIP_Card() {
        return VIP_Card;
    }

    public String getVIP_Name() {
        return VIP_Name;
    }

    public String getWO_OrderCode() {
        return WO_OrderCode;
    }

    public List<WouldOrderDetailBean> getWouldOrderDetail() {
        return WouldOrderDetail;
    }

    /**
     * Repeats VIP_Card, VIP_Name and WO_OrderCode from the header as its own fields. Nothing
     * copies the header values in, so lines can differ from the header unless a caller sets them
     * with the setters below.
     */
    public static class WouldOrderDetailBean implements Serializable {
        private String SG_Name;
        private String VIP_Card;
        private String VIP_Name;
        /**
         * Both counters are doubles, so a value of 2 reads back as 2.0.
         */
        private double WOD_ResidueDegree;
        private String WOD_UpdateTime;
        private double WOD_UseNumber;
        private String WO_OrderCode;

        public String getSG_Name() {
            return SG_Name;
        }

        public String getVIP_Card() {
            return VIP_Card;
        }

        public void setVIP_Card(String VIP_Card) {
            this.VIP_Card = VIP_Card;
        }

        public String getVIP_Name() {
            return VIP_Name;
        }

        public void setVIP_Name(String VIP_Name) {
            this.VIP_Name = VIP_Name;
        }

        public double getWOD_ResidueDegree() {
            return WOD_ResidueDegree;
        }

        public String getWOD_UpdateTime() {
            return WOD_UpdateTime;
        }

        public double getWOD_UseNumber() {
            return WOD_UseNumber;
        }

        public String getWO_OrderCode() {
            return WO_OrderCode;
        }

        public void setWO_OrderCode(String WO_OrderCode) {
            this.WO_OrderCode = WO_OrderCode;
        }
    }
}
