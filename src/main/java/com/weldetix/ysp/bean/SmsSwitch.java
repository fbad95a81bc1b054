/*
 * Holds two string fields with no setters, so both stay null unless they are written by
 * reflection.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class SmsSwitch implements Serializable {
    private String ST_Code;
    private String ST_State;

    public String getST_Code() {
        return ST_Code;
    }

    public String getST_State() {
        return ST_State;
    }
}
