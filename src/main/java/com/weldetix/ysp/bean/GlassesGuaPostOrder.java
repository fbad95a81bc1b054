/*
 * Models an order together with its goods lines: top-level order fields plus a Goods array of
 * GoodsBean entries, each bound to JSON key names through SerializedName annotations.
 * objectFromData parses such JSON with Gson, and the same annotations decide the key names when an
 * instance is turned into JSON. isStock and isHandle carry no annotation, so Gson reads and writes
 * them under their Java names. Both classes are Serializable, so an order and its goods list can
 * travel as one object graph.
 */
package com.weldetix.ysp.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GlassesGuaPostOrder implements Serializable{

    @SerializedName("VIP_Card")
    private String vIP_Card;
    /**
     * Object-typed so it accepts a string, a number or null from JSON; when written with Gson's
     * default settings, a null value is left out of the output.
     */
    @SerializedName("VIP_GID")
    private Object vIP_GID;
    @SerializedName("CO_OrderCode")
    private String cO_OrderCode;
    @SerializedName("CO_Remark")
    private String cO_Remark;
    @SerializedName("OrderType")
    private Integer orderType;
    /**
     * Primitive, so it always appears in Gson output, as 0.0 if never set, while boxed fields that
     * are null are omitted.
     */
    @SerializedName("CO_TotalPrice")
    private double cO_TotalPrice;
    @SerializedName("OrderTime")
    private String orderTime;
    @SerializedName("RL_GID")
    private String rL_GID;
    @SerializedName("OP_GID")
    private String oP_GID;
    /**
     * No annotation, so the JSON key is isStock exactly as spelled, unlike the capitalized keys
     * around it; renaming the field changes the key.
     */
    private Boolean isStock;
    @SerializedName("RWO_GID")
    private String rWO_GID;
    /**
     * The annotation keeps the mixed-case key IsRepLenishment; because the type is boxed, an unset
     * value is null and, under default Gson settings, is omitted rather than written as false.
     */
    @SerializedName("IsRepLenishment")
    private Boolean isRepLenishment;
    /**
     * Null until set or parsed; an empty list is written as an empty array, while a null list is
     * omitted from default Gson output.
     */
    @SerializedName("Goods")
    private List<GoodsBean> goods;

    /**
     * Creates a new Gson per call; null or empty input returns null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static GlassesGuaPostOrder objectFromData(String str) {

        return new Gson().fromJson(str, GlassesGuaPostOrder.class);
    }

    public String getVIP_Card() {
        return vIP_Card;
    }

    public void setVIP_Card(String vIP_Card) {
        this.vIP_Card = vIP_Card;
    }

    public Object getVIP_GID() {
        return vIP_GID;
    }

    public void setVIP_GID(Object vIP_GID) {
        this.vIP_GID = vIP_GID;
    }

    public String getCO_OrderCode() {
        return cO_OrderCode;
    }

    public void setCO_OrderCode(String cO_OrderCode) {
        this.cO_OrderCode = cO_OrderCode;
    }

    public String getCO_Remark() {
        return cO_Remark;
    }

    public void setCO_Remark(String cO_Remark) {
        this.cO_Remark = cO_Remark;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public double getCO_TotalPrice() {
        return cO_TotalPrice;
    }

    public void setCO_TotalPrice(double cO_TotalPrice) {
        this.cO_TotalPrice = cO_TotalPrice;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getRL_GID() {
        return rL_GID;
    }

    public void setRL_GID(String rL_GID) {
        this.rL_GID = rL_GID;
    }

    public String getOP_GID() {
        return oP_GID;
    }

    public void setOP_GID(String oP_GID) {
        this.oP_GID = oP_GID;
    }

    public Boolean getIsStock() {
        return isStock;
    }

    public void setIsStock(Boolean isStock) {
        this.isStock = isStock;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public String getRWO_GID() {
        return rWO_GID;
    }

    public void setRWO_GID(String rWO_GID) {
        this.rWO_GID = rWO_GID;
    }

    public Boolean getIsRepLenishment() {
        return isRepLenishment;
    }

    public void setIsRepLenishment(Boolean isRepLenishment) {
        this.isRepLenishment = isRepLenishment;
    }

    /**
     * Static nested and Serializable, so Gson can build entries directly and serializing the order
     * reaches each one.
     */
    public static class GoodsBean implements Serializable {

        @SerializedName("PM_GID")
        private String pM_GID;
        @SerializedName("PM_Number")
        private double pM_Number;
        @SerializedName("PM_UnitPrice")
        private double pM_UnitPrice;
        @SerializedName("PM_Discount")
        private Double pM_Discount;
        /**
         * Boxed Double, so PM_Money and PM_Discount may be null and are then omitted from default
         * Gson output, whereas PM_Number and PM_UnitPrice always appear.
         */
        @SerializedName("PM_Money")
        private Double pM_Money;
        /**
         * Unannotated, so it maps to the JSON key isHandle by its Java name.
         */
        private Integer isHandle;
        /**
         * Gson requires a JSON array for this key; elements are held as strings, so numeric
         * elements arrive in their text form.
         */
        @SerializedName("EM_GIDList")
        private List<String> eM_GIDList;
        /**
         * Declared as a list of strings, so the JSON must hold an array here; a bare string value
         * makes Gson's parse fail.
         */
        @SerializedName("GOD_Proportion")
        private List<String> gOD_Proportion;
        @SerializedName("PM_Desc")
        private String pM_Desc;

        public static GoodsBean objectFromData(String str) {

            return new Gson().fromJson(str, GoodsBean.class);
        }

        public String getPM_GID() {
            return pM_GID;
        }

        public void setPM_GID(String pM_GID) {
            this.pM_GID = pM_GID;
        }

        public double getPM_Number() {
            return pM_Number;
        }

        public void setPM_Number(double pM_Number) {
            this.pM_Number = pM_Number;
        }

        public double getPM_UnitPrice() {
            return pM_UnitPrice;
        }

        public void setPM_UnitPrice(double pM_UnitPrice) {
            this.pM_UnitPrice = pM_UnitPrice;
        }

        public Double getPM_Discount() {
            return pM_Discount;
        }

        public void setPM_Discount(Double pM_Discount) {
            this.pM_Discount = pM_Discount;
        }

        public Double getPM_Money() {
            return pM_Money;
        }

        public void setPM_Money(Double pM_Money) {
            this.pM_Money = pM_Money;
        }

        public Integer getIsHandle() {
            return isHandle;
        }

        public void setIsHandle(Integer isHandle) {
            this.isHandle = isHandle;
        }

        public List<String> getEM_GIDList() {
            return eM_GIDList;
        }

        public void setEM_GIDList(List<String> eM_GIDList) {
            this.eM_GIDList = eM_GIDList;
        }

        public List<String> getGOD_Proportion() {
            return gOD_Proportion;
        }

        public void setGOD_Proportion(List<String> gOD_Proportion) {
            this.gOD_Proportion = gOD_Proportion;
        }

        public String getPM_Desc() {
            return pM_Desc;
        }

        public void setPM_Desc(String pM_Desc) {
            this.pM_Desc = pM_Desc;
        }
    }
}
