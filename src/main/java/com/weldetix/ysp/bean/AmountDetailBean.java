/*
 * Models one line of a balance change detail, nested as DataBean.DataListBean. The per-channel
 * change amounts are doubles; the balances, the change itself, money, order code, shop, time,
 * creator, state flag and member card and name are strings. There are getters only, so nothing in
 * this class alters a value once the object holds it.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class AmountDetailBean implements Serializable {
    public static class DataBean implements Serializable {
        public static class DataListBean implements Serializable {
            /**
             * A double that is never assigned reads 0.0, so getAlipayChange() cannot tell a zero
             * change from a missing one; the String fields read null instead.
             */
            private double AlipayChange;
            /**
             * The three balance values are text, not numbers, so callers must parse them before
             * doing arithmetic and must handle null.
             */
            private String BalanceAfterChange;
            private String BalanceChange;
            private String BalanceTheChange;
            private double BarCodeChange;
            private double CashChange;
            private double CouponChange;
            private String Creator;
            private double DaikinChange;
            private String Identifying;
            private String Instruction;
            private double IntegralChange;
            private double MeituanChange;
            /**
             * A String, unlike the per-channel doubles, so it may be null and needs parsing before
             * any sum.
             */
            private String Money;
            private String OrderCode;
            private double OtherChange;
            private double PublicChange;
            private String ShopName;
            /**
             * Kept as the text it arrived as; no date parsing happens here.
             */
            private String Time;
            private double UnionChange;
            private String VCH_Card;
            private String VIP_Name;
            private double WeChatChange;

            public double getAlipayChange() {
                return AlipayChange;
            }

            public String getBalanceAfterChange() {
                return BalanceAfterChange;
            }

            public String getBalanceChange() {
                return BalanceChange;
            }

            public String getBalanceTheChange() {
                return BalanceTheChange;
            }

            public double getBarCodeChange() {
                return BarCodeChange;
            }

            public double getCashChange() {
                return CashChange;
            }

            public double getCouponChange() {
                return CouponChange;
            }

            public String getCreator() {
                return Creator;
            }

            public double getDaikinChange() {
                return DaikinChange;
            }

            /**
             * Returned as stored; no mapping to a display label happens here.
             */
            public String getIdentifying() {
                return Identifying;
            }

            public String getInstruction() {
                return Instruction;
            }

            public double getIntegralChange() {
                return IntegralChange;
            }

            public double getMeituanChange() {
                return MeituanChange;
            }

            public String getMoney() {
                return Money;
            }

            public String getOrderCode() {
                return OrderCode;
            }

            public double getOtherChange() {
                return OtherChange;
            }

            public double getPublicChange() {
                return PublicChange;
            }

            public String getShopName() {
                return ShopName;
            }

            public String getTime() {
                return Time;
            }

            public double getUnionChange() {
                return UnionChange;
            }

            public String getVCH_Card() {
                return VCH_Card;
            }

            public String getVIP_Name() {
                return VIP_Name;
            }

            public double getWeChatChange() {
                return WeChatChange;
            }
        }
    }
}
