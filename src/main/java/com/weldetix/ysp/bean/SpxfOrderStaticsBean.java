/*
 * The outer class holds nothing; the nested DataBean carries two amounts as strings, which callers
 * must parse before any arithmetic.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class SpxfOrderStaticsBean implements Serializable {
    public static class DataBean implements Serializable {
        private String DiscountMoney;
        private String Monetary;

        public String getDiscountMoney() {
            return DiscountMoney;
        }

        public String getMonetary() {
            return Monetary;
        }
    }
}
