/*
 * Describes one goods line, with prices, quantity, discount, points and a list of staff commission
 * entries, as plain fields that Gson can fill or write by field name. The nested TM_EMInfoBean
 * holds one staff entry and has its own objectFromData parser. The outer class stores values only
 * and computes no totals.
 */
package com.weldetix.ysp.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class RoomNoTimeGoodBean implements Serializable{
	/**
	 * No SerializedName is used, so the JSON keys must equal these field names exactly, case
	 * included. The fields are package-private, so other classes in this package can read them
	 * without the accessors.
	 */
	String PM_GID;//商品GID
	int PM_Type;//商品类型
	String PM_Code;//商品编号
	String PM_Name;//商品名称
	String PM_Modle;//商品规格描述
	double PM_Price;//商品原价
	double PM_Money;//商品折后单价 or 方案价
	/**
	 * A double, so fractional quantities such as 1.5 survive parsing.
	 */
	double PM_Number;//商品数量
	double PM_Discount;//商品折扣  (0.65折= 65)
	double PM_DisMoney;//折扣优惠金额check
	double PM_Point;//积分
	double PM_IsPoint;//是否可以积分1  可以积分 其它值都不行
	int PM_IsGive;//是否是赠送商品
	String PM_Info;//商品info
	/**
	 * Gson reads the declared element type from this generic field, so a JSON array of objects
	 * becomes TM_EMInfoBean instances. An absent key leaves the list null, not empty.
	 */
	private List<TM_EMInfoBean> TM_EMInfo;
	/**
	 * Implements Serializable so that the list it fills can be serialized along with the outer
	 * bean.
	 */
	public static class TM_EMInfoBean implements Serializable {
		String GID;
		String EM_Name;
		double Commission;

		/**
		 * Returns null for null input and throws JsonSyntaxException on malformed JSON.
		 */
		public static TM_EMInfoBean objectFromData(String str) {
			return new Gson().fromJson(str, TM_EMInfoBean.class);
		}
		public String getGID() {
			return GID;
		}
		public void setGID(String GID) {
			this.GID = GID;
		}

		public String getEM_Name() {
			return EM_Name;
		}
		public void setEM_Name(String EM_Name) {
			this.EM_Name = EM_Name;
		}

		public double getCommission() {
			return Commission;
		}
		public void setCommission(double Commission) {
			this.Commission = Commission;
		}
	}


	public String getPM_GID() {
		return PM_GID;
	}

	public void setPM_GID(String PM_GID) {
		this.PM_GID = PM_GID;
	}

	public int getPM_Type() {
		return PM_Type;
	}

	public void setPM_Type(int PM_Type) {
		this.PM_Type = PM_Type;
	}

	public String getPM_Code() {
		return PM_Code;
	}

	public void setPM_Code(String PM_Code) {
		this.PM_Code = PM_Code;
	}

	public String getPM_Name() {
		return PM_Name;
	}

	public void setPM_Name(String PM_Name) {
		this.PM_Name = PM_Name;
	}

	public String getPM_Modle() {
		return PM_Modle;
	}

	public void setPM_Modle(String PM_Modle) {
		this.PM_Modle = PM_Modle;
	}

	public double getPM_Price() {
		return PM_Price;
	}

	public void setPM_Price(double PM_Price) {
		this.PM_Price = PM_Price;
	}

	public double getPM_Number() {
		return PM_Number;
	}

	public void setPM_Number(double PM_Number) {
		this.PM_Number = PM_Number;
	}

	public double getPM_Discount() {
		return PM_Discount;
	}

	public void setPM_Discount(double PM_Discount) {
		this.PM_Discount = PM_Discount;
	}

	public double getPM_Money() {
		return PM_Money;
	}

	public void setPM_Money(double PM_Money) {
		this.PM_Money = PM_Money;
	}
	public double getPM_DisMoney() {
		return PM_DisMoney;
	}

	public void setPM_DisMoney(double PM_DisMoney) {
		this.PM_DisMoney = PM_DisMoney;
	}
	public double getPM_Point() {
		return PM_Point;
	}

	public void setPM_Point(double PM_Point) {
		this.PM_Point = PM_Point;
	}
	public double getPM_IsPoint() {
		return PM_IsPoint;
	}

	public void setPM_IsPoint(double PM_IsPoint) {
		this.PM_IsPoint = PM_IsPoint;
	}
	public int getPM_IsGive() {
		return PM_IsGive;
	}

	public void setPM_IsGive(int PM_IsGive) {
		this.PM_IsGive = PM_IsGive;
	}

	public String getPM_Info() {
		return PM_Info;
	}

	public void setPM_Info(String PM_Info) {
		this.PM_Info = PM_Info;
	}

	public List<TM_EMInfoBean> getTM_EMInfo() {
		return TM_EMInfo;
	}

	public void setTM_EMInfo(List<TM_EMInfoBean> TM_EMInfo) {
		this.TM_EMInfo = TM_EMInfo;
	}
}
