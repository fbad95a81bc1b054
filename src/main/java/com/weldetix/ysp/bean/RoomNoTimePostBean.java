/*
 * Bundles an operation code, a room GID, the list of RoomNoTimeGoodBean lines and two remarks into
 * one object. Its public fields can be set directly by callers or by Gson.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

public class RoomNoTimePostBean implements Serializable {
	public int Operation;	//操作类型
	public String TM_GID;	//房间GID
	public List<RoomNoTimeGoodBean> TableGoods;
	/**
	 * Separate from TM_Remark, so setting one leaves the other null.
	 */
	public String Remark;	//备注
	public String TM_Remark;//房台备注体现在页面桌台备注的地方

	public int getOperation() {
		return Operation;
	}

	public void setOperation(int operation) {
		Operation = operation;
	}

	public List<RoomNoTimeGoodBean> getTableGoods() {
		return TableGoods;
	}

	public void setTableGoods(List<RoomNoTimeGoodBean> tableGoods) {
		TableGoods = tableGoods;
	}

	public String getTM_GID() {
		return TM_GID;
	}

	public void setTM_GID(String TM_GID) {
		this.TM_GID = TM_GID;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public String getTM_Remark() {
		return TM_Remark;
	}

	public void setTM_Remark(String TM_Remark) {
		this.TM_Remark = TM_Remark;
	}
}
