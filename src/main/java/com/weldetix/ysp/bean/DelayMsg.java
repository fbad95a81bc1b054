/*
 * Mutable Serializable holder for one delay request. It carries a nested submit data bean, an
 * amount kept as text, an int type code, a print flag and a member info object. Each value has a
 * plain getter and setter pair.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class DelayMsg implements Serializable {
    /**
     * Java serialization of a DelayMsg also writes this reference and VipMsg, so their classes
     * must be Serializable whenever these fields are non-null.
     */
    private VipDelaySubmitBean.DataBean Bean;
    private String DelayMonery;
    private int DelayType;
    private boolean Print;
    private VipInfoMsg VipMsg;

    public VipDelaySubmitBean.DataBean getBean() {
        return Bean;
    }

    public void setBean(VipDelaySubmitBean.DataBean Bean) {
        this.Bean = Bean;
    }

    public String getDelayMonery() {
        return DelayMonery;
    }

    public void setDelayMonery(String DelayMonery) {
        this.DelayMonery = DelayMonery;
    }

    public int getDelayType() {
        return DelayType;
    }

    public void setDelayType(int DelayType) {
        this.DelayType = DelayType;
    }

    public boolean isPrint() {
        return Print;
    }

    public void setPrint(boolean Print) {
        this.Print = Print;
    }

    public VipInfoMsg getVipMsg() {
        return VipMsg;
    }

    public void setVipMsg(VipInfoMsg VipMsg) {
        this.VipMsg = VipMsg;
    }
}
