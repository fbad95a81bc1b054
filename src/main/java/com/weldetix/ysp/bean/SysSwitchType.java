/*
 * Constants whose getV() strings are the codes SysSwitchRes.getSwitch compares with SS_Code.
 */
package com.weldetix.ysp.bean;

/**
 * 系统开关的编号: T101 is the switch whose SS_Code is "101".
 */
public enum SysSwitchType {
    T101, T102, T103, T105, T106, T111, T113, T114, T115, T116, T117, T204, T208, T215, T217, T219,
    T227, T301, T302, T303, T311, T312, T451, T452, T453, T454, T455, T456, T457, T458, T459, T928,
    T929, T1001, T1002, T1003, T1004, T1005, T1006, T1007, T1008, T1009, T1010;

    /**
     * Strips the leading "T", so T1001 gives "1001"; a code with no match yields an all-default
     * switch.
     */
    public String getV() {
        return name().substring(1);
    }
}
