/*
 * Pairs a free-text Remark with an int Type. Type defaults to 0 and Remark to null until set, and
 * neither setter checks its value.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class ReturnMsg implements Serializable {
    private String Remark;
    private int Type;

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }
}
