/*
 * Pairs an int Type with one chosen HyccRuleBean entry, both replaceable through setters. A fresh
 * object has Type 0 and a null choice, and the entry is kept by reference, not copied.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class JcxfRuleBackBean implements Serializable {
    private int Type;
    private HyccRuleBean.DataBean.DataListBean mChoose;

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public HyccRuleBean.DataBean.DataListBean getmChoose() {
        return mChoose;
    }

    public void setmChoose(HyccRuleBean.DataBean.DataListBean mChoose) {
        this.mChoose = mChoose;
    }
}
