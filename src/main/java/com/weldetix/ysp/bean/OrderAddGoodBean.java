/*
 * Holds a list of ShopMsg entries and a Message text. setDataList requires an ArrayList, not just
 * any List, and keeps the caller's instance rather than a copy.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderAddGoodBean implements Serializable {
    private ArrayList<ShopMsg> DataList;
    private String Message;

    public void setDataList(ArrayList<ShopMsg> DataList) {
        this.DataList = DataList;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
