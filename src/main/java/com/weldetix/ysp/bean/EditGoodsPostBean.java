/*
 * Write-only request holder: setters fill an int operation code, a TM_GID and a list of
 * RoomGoodBean items, and no getter reads them back.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

public class EditGoodsPostBean implements Serializable {
    private int Operation;
    private String TM_GID;
    private List<RoomGoodBean> TableGoods;

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public void setTM_GID(String TM_GID) {
        this.TM_GID = TM_GID;
    }

    public void setTableGoods(List<RoomGoodBean> TableGoods) {
        this.TableGoods = TableGoods;
    }
}
