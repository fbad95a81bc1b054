/*
 * Read-only record of Date, JsonData, Postion, QudanTime and UserInfo. With getters only and no
 * constructor, values arrive solely through serialization or reflection, and each String is null
 * and Postion 0 when absent.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class Qudan implements Serializable {
    private String Date;
    private String JsonData;
    private int Postion;
    private String QudanTime;
    private String UserInfo;

    public String getDate() {
        return Date;
    }

    public String getJsonData() {
        return JsonData;
    }

    public int getPostion() {
        return Postion;
    }

    public String getQudanTime() {
        return QudanTime;
    }

    public String getUserInfo() {
        return UserInfo;
    }
}
