/*
 * Holds rule records in a nested DataBean; the outer class has no state of its own.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class DiscountTypeBean implements Serializable {
    public static class DataBean implements Serializable {
        /**
         * Checked is the only field with a setter, so it is the one value code can toggle after
         * loading; it starts false.
         */
        private boolean Checked;
        private String GID;
        /**
         * The remaining fields have getters but no setters or constructor, so the class never
         * writes them. They keep Java defaults, 0.0, 0 or null, unless filled reflectively.
         */
        private double RP_GiveMoney;
        private double RP_GivePoint;
        private double RP_RechargeMoney;
        private int RP_Type;
        private int RP_ValidType;

        public boolean isChecked() {
            return Checked;
        }

        public void setChecked(boolean Checked) {
            this.Checked = Checked;
        }

        public String getGID() {
            return GID;
        }

        public double getRP_GiveMoney() {
            return RP_GiveMoney;
        }

        public double getRP_GivePoint() {
            return RP_GivePoint;
        }

        public double getRP_RechargeMoney() {
            return RP_RechargeMoney;
        }

        public int getRP_Type() {
            return RP_Type;
        }

        public int getRP_ValidType() {
            return RP_ValidType;
        }
    }
}
