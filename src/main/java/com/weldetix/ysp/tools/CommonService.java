/*
 * Maps between the Chinese labels shown for devices and order states and the numeric code strings
 * that stand for them. getDevice and getState supply the label arrays. getDeviceType and
 * getStateType turn a chosen label into its code, and getDeviceName turns a numeric code back into
 * a label.
 */
package com.weldetix.ysp.tools;

import android.text.TextUtils;

public class CommonService {
    public static String[] getDevice(){
        return new String[]{"全部设备","安卓APP","Android收银","Windows收银","微信公众号"};
    }
    public static String getDeviceType(String  device){
        // A null or empty label returns an empty string here, since a switch on a null String
        // would throw.
        if(TextUtils.isEmpty(device))
            return "";
        String deviceType = "";
        switch (device) {
            // The all label, and any label not listed, leave deviceType empty, so the caller gets
            // no code; for example "安卓APP" yields "2".
            case "全部":
                break;
            case "安卓APP":
                deviceType ="2";
                break;
            case "浏览器":
                deviceType ="1";
                break;
            case "客户端":
                deviceType ="3";
                break;
            case "苹果APP":
                deviceType ="7";
                break;
            case "Android收银":
                deviceType ="5";
                break;
            case "Windows收银":
                deviceType ="14";
                break;
            case "微信公众号":
                deviceType ="8";
                break;
        }
        return deviceType;
    }
    /**
     * A code with no case, for example 4, returns an empty string.
     */
    public static String getDeviceName(int value){
        String deviceName="";
        switch (value){
            case 1:
                deviceName = "浏览器";
                break;
            case 2:
                deviceName = "安卓APP";
                break;
            case 3:
                deviceName = "客户端";
                break;
            case 5:
                deviceName = "Android收银";
                break;
            case 14:
                deviceName = "Windows收银";
                break;
            case 8:
                deviceName = "微信公众号";
                break;
            case 18:
                deviceName = "自助";
                break;
        }
        return deviceName;
    }
    public static String[] getState(){
        return new String[]{"全部","已完成","已撤单"};
    }
    public static String getStateType(String type){
        if (TextUtils.isEmpty(type))
            return "";
        String stateType="";
        // Only the two listed states get codes: "已完成" gives "2" and "已撤单" gives "7". The all label
        // falls through and returns an empty string.
        switch (type){
            case "全部":
                break;
            case "已完成":
                stateType ="2";
                break;
            case "已撤单":
                stateType ="7";
                break;
        }

        return stateType;
    }


}
