package com.weldetix.ysp.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 系统开关: one switch of the shop's settings. The list loaded at login is kept here, so any screen
 * can ask for a switch by its code (SysSwitchType.getV()).
 */
public class SysSwitchRes implements Serializable {

    private static List<SysSwitchRes> switchList = new ArrayList<>();

    private String SS_Code;
    private int SS_State;
    private String SS_Value;

    public static void setSwitchList(List<SysSwitchRes> list) {
        switchList = list == null ? new ArrayList<SysSwitchRes>() : list;
    }

    /**
     * The switch with this code; a code that is not in the list reads as a switch that is off.
     */
    public static SysSwitchRes getSwitch(String code) {
        for (SysSwitchRes res : switchList) {
            if (TextUtils.equals(res.SS_Code, code)) {
                return res;
            }
        }
        return new SysSwitchRes();
    }

    public int getSS_State() {
        return SS_State;
    }

    public String getSS_Value() {
        return SS_Value;
    }
}
