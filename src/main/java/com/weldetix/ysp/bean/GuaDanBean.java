/*
 * Carries one order record as a plain mutable object, with a list of ShopMsg entries and a
 * selection flag. Most fields are strings, with double fields for CO_ values such as CO_Monetary
 * and CO_TotalPrice and int fields for CO_IdentifyingState and CO_Device. Every getter returns the
 * stored field and every setter replaces it, with no checks or conversions. The class is
 * Serializable, so a whole record can be written out and passed between components.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

public class GuaDanBean implements Serializable {
    private String VIP_Name;
    private String order;
    private String ordertime;
    private String remark;
    private String VCH_Card;
    /**
     * num and monery are strings, kept apart from the numeric CO_ fields below; nothing here
     * converts or checks them, so callers must parse them and handle null or non-numeric text.
     */
    private String num;
    private String monery;
    /**
     * Java serialization of the bean also writes this list, so the list and every ShopMsg in it
     * must be serializable, or writing the object throws NotSerializableException.
     */
    private List<ShopMsg> shop;
    private String GID;
    private String VIP_Phone;
    private String VIP_FaceNumber;
    private String CO_UpdateTime;
    private String CO_OrderCode;
    private String CO_Identifying;
    /**
     * Primitive int and double fields start at 0 and stay 0 when never set, so a zero does not
     * show whether the value was ever supplied.
     */
    private int CO_IdentifyingState;
    /**
     * Amounts are binary doubles, so arithmetic can add rounding error; for example, 0.1 + 0.2
     * gives 0.30000000000000004. Round, or convert to BigDecimal, before comparing or showing
     * totals.
     */
    private double CO_Monetary;
    private double CO_DisAmount;
    private String CO_DisAmountDetail;
    private double CO_TotalPrice;
    private String CO_PayTime;
    private String CO_ConsumeWay;
    private double CO_Integral;
    private String CO_TypeCode;
    private String CO_Remark;
    private int CO_Device;
    private String CO_Creator;
    private String SM_Name;
    private String OP_GID;
    //是否被选中
   private  boolean ischeck;

    /**
     * The flag is a primitive, so a new record starts unselected. As a non-transient field, it is
     * written out with the rest of the record when the bean is serialized.
     */
    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getVCH_Card() {
        return VCH_Card;
    }

    public void setVCH_Card(String VCH_Card) {
        this.VCH_Card = VCH_Card;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVIP_Name() {
        return VIP_Name;
    }

    public void setVIP_Name(String VIP_Name) {
        this.VIP_Name = VIP_Name;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMonery() {
        return monery;
    }

    public void setMonery(String monery) {
        this.monery = monery;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this record; it is null until a list is assigned.
     */
    public List<ShopMsg> getShop() {
        return shop;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up in
     * this record.
     */
    public void setShop(List<ShopMsg> shop) {
        this.shop = shop;
    }

    public String getGID() {
        return GID;
    }

    public void setGID(String GID) {
        this.GID = GID;
    }

    public String getVIP_Phone() {
        return VIP_Phone;
    }

    public void setVIP_Phone(String VIP_Phone) {
        this.VIP_Phone = VIP_Phone;
    }

    public String getVIP_FaceNumber() {
        return VIP_FaceNumber;
    }

    public void setVIP_FaceNumber(String VIP_FaceNumber) {
        this.VIP_FaceNumber = VIP_FaceNumber;
    }

    public String getCO_UpdateTime() {
        return CO_UpdateTime;
    }

    public void setCO_UpdateTime(String CO_UpdateTime) {
        this.CO_UpdateTime = CO_UpdateTime;
    }

    public String getCO_OrderCode() {
        return CO_OrderCode;
    }

    public void setCO_OrderCode(String CO_OrderCode) {
        this.CO_OrderCode = CO_OrderCode;
    }

    public String getCO_Identifying() {
        return CO_Identifying;
    }

    public void setCO_Identifying(String CO_Identifying) {
        this.CO_Identifying = CO_Identifying;
    }

    public int getCO_IdentifyingState() {
        return CO_IdentifyingState;
    }

    public void setCO_IdentifyingState(int CO_IdentifyingState) {
        this.CO_IdentifyingState = CO_IdentifyingState;
    }

    public double getCO_Monetary() {
        return CO_Monetary;
    }

    public void setCO_Monetary(double CO_Monetary) {
        this.CO_Monetary = CO_Monetary;
    }

    public double getCO_DisAmount() {
        return CO_DisAmount;
    }

    public void setCO_DisAmount(double CO_DisAmount) {
        this.CO_DisAmount = CO_DisAmount;
    }

    public String getCO_DisAmountDetail() {
        return CO_DisAmountDetail;
    }

    public void setCO_DisAmountDetail(String CO_DisAmountDetail) {
        this.CO_DisAmountDetail = CO_DisAmountDetail;
    }

    public double getCO_TotalPrice() {
        return CO_TotalPrice;
    }

    public void setCO_TotalPrice(double CO_TotalPrice) {
        this.CO_TotalPrice = CO_TotalPrice;
    }

    public String getCO_PayTime() {
        return CO_PayTime;
    }

    public void setCO_PayTime(String CO_PayTime) {
        this.CO_PayTime = CO_PayTime;
    }

    public String getCO_ConsumeWay() {
        return CO_ConsumeWay;
    }

    public void setCO_ConsumeWay(String CO_ConsumeWay) {
        this.CO_ConsumeWay = CO_ConsumeWay;
    }

    public double getCO_Integral() {
        return CO_Integral;
    }

    public void setCO_Integral(double CO_Integral) {
        this.CO_Integral = CO_Integral;
    }

    public String getCO_TypeCode() {
        return CO_TypeCode;
    }

    public void setCO_TypeCode(String CO_TypeCode) {
        this.CO_TypeCode = CO_TypeCode;
    }

    public String getCO_Remark() {
        return CO_Remark;
    }

    public void setCO_Remark(String CO_Remark) {
        this.CO_Remark = CO_Remark;
    }

    public int getCO_Device() {
        return CO_Device;
    }

    public void setCO_Device(int CO_Device) {
        this.CO_Device = CO_Device;
    }

    public String getCO_Creator() {
        return CO_Creator;
    }

    public void setCO_Creator(String CO_Creator) {
        this.CO_Creator = CO_Creator;
    }

    public String getSM_Name() {
        return SM_Name;
    }

    public void setSM_Name(String SM_Name) {
        this.SM_Name = SM_Name;
    }

    public String getOP_GID() {
        return OP_GID;
    }

    public void setOP_GID(String OP_GID) {
        this.OP_GID = OP_GID;
    }
}
