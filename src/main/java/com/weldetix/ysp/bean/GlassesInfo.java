/*
 * Holds one record in a nested DataBean. It has ten OP_NLeft values, ten matching OP_NRight
 * values, optometrist, time and remark text, an int type, an order number, and the member card,
 * name and phone. Every field has a getter and none has a setter, so the class never writes them.
 * Values stay null, or 0 for OP_NType, unless filled reflectively.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class GlassesInfo implements Serializable {
    public static class DataBean implements Serializable {
        /**
         * The left fields use the suffixes A, ADD, Base, C, CVA, PD, Prism, Radian, S and UCVA,
         * and the right block repeats the same ten in the same order, so both sides line up
         * position by position. All are Strings, so text such as "+1.25" keeps its sign and
         * trailing digits, and parsing is left to the caller.
         */
        private String OP_NLeftA;
        private String OP_NLeftADD;
        private String OP_NLeftBase;
        private String OP_NLeftC;
        private String OP_NLeftCVA;
        private String OP_NLeftPD;
        private String OP_NLeftPrism;
        private String OP_NLeftRadian;
        private String OP_NLeftS;
        private String OP_NLeftUCVA;
        private String OP_NOptometrist;
        private String OP_NOptometryTime;
        private String OP_NRemark;
        private String OP_NRightA;
        private String OP_NRightADD;
        private String OP_NRightBase;
        private String OP_NRightC;
        private String OP_NRightCVA;
        private String OP_NRightPD;
        private String OP_NRightPrism;
        private String OP_NRightRadian;
        private String OP_NRightS;
        private String OP_NRightUCVA;
        /**
         * OP_NType is the only non-String field. As an int it reads 0 when not supplied, which
         * cannot be told apart from an explicit 0.
         */
        private int OP_NType;
        private String OP_OrderNO;
        /**
         * The member card, name and phone sit beside the record values, so a single DataBean
         * carries both the values and the member identity.
         */
        private String VIP_Card;
        private String VIP_Name;
        private String VIP_Phone;

        /**
         * Getters return the stored reference unchanged, with no formatting or null handling, so a
         * null field reaches the caller as null.
         */
        public String getOP_NLeftA() {
            return OP_NLeftA;
        }

        public String getOP_NLeftADD() {
            return OP_NLeftADD;
        }

        public String getOP_NLeftBase() {
            return OP_NLeftBase;
        }

        public String getOP_NLeftC() {
            return OP_NLeftC;
        }

        public String getOP_NLeftCVA() {
            return OP_NLeftCVA;
        }

        public String getOP_NLeftPD() {
            return OP_NLeftPD;
        }

        public String getOP_NLeftPrism() {
            return OP_NLeftPrism;
        }

        public String getOP_NLeftRadian() {
            return OP_NLeftRadian;
        }

        public String getOP_NLeftS() {
            return OP_NLeftS;
        }

        public String getOP_NLeftUCVA() {
            return OP_NLeftUCVA;
        }

        public String getOP_NOptometrist() {
            return OP_NOptometrist;
        }

        public String getOP_NOptometryTime() {
            return OP_NOptometryTime;
        }

        public String getOP_NRemark() {
            return OP_NRemark;
        }

        public String getOP_NRightA() {
            return OP_NRightA;
        }

        public String getOP_NRightADD() {
            return OP_NRightADD;
        }

        public String getOP_NRightBase() {
            return OP_NRightBase;
        }

        public String getOP_NRightC() {
            return OP_NRightC;
        }

        public String getOP_NRightCVA() {
            return OP_NRightCVA;
        }

        public String getOP_NRightPD() {
            return OP_NRightPD;
        }

        public String getOP_NRightPrism() {
            return OP_NRightPrism;
        }

        public String getOP_NRightRadian() {
            return OP_NRightRadian;
        }

        public String getOP_NRightS() {
            return OP_NRightS;
        }

        public String getOP_NRightUCVA() {
            return OP_NRightUCVA;
        }

        public int getOP_NType() {
            return OP_NType;
        }

        public String getOP_OrderNO() {
            return OP_OrderNO;
        }

        public String getVIP_Card() {
            return VIP_Card;
        }

        public String getVIP_Name() {
            return VIP_Name;
        }

        public String getVIP_Phone() {
            return VIP_Phone;
        }
    }
}
