/*
 * Read-only wrapper around a single Msg string that has no setter.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class GonsignBean implements Serializable {
    private String Msg;

    public String getMsg() {
        return Msg;
    }
}
