/*
 * Carries a list of SysSwitchRes entries and one PrintSetBean; both getters return the stored
 * references, null when never filled.
 */
package com.weldetix.ysp.bean;

import com.weldetix.ysp.printutil.bean.PrintSetBean;

import java.io.Serializable;
import java.util.List;

public class ReportMessageBean implements Serializable {
    private List<SysSwitchRes> GetSysSwitchList;
    private PrintSetBean PrintSet;

    public List<SysSwitchRes> getGetSysSwitchList() {
        return GetSysSwitchList;
    }

    public PrintSetBean getPrintSet() {
        return PrintSet;
    }
}
