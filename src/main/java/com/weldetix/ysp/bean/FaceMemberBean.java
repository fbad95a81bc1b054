/*
 * Read-only pairing of a MemberInfoBean.DataListBean with a text MsgType; neither field has a
 * setter.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class FaceMemberBean implements Serializable {
    private MemberInfoBean.DataListBean MsgInfo;
    private String MsgType;

    public MemberInfoBean.DataListBean getMsgInfo() {
        return MsgInfo;
    }

    public String getMsgType() {
        return MsgType;
    }
}
