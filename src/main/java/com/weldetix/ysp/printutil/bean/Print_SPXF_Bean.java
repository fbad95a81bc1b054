/*
 * Product-sale print data whose field names equal the receipt keys in HEAD and FOOT. When an
 * instance is serialized field by field, as PrinterUtils.print does with its data, each field
 * prints under its label. GoodsListBean items carry PM_Name, so collect treats them as goods rows.
 */
package com.weldetix.ysp.printutil.bean;

import java.util.List;

/**
 * 商品消费打印数据
 */
public class Print_SPXF_Bean {

    private String OrderCode;//订单编号
    private String CheckoutDate;//结账时间
    private String Cashier;//收银员
    private String EMName;//开单人
    private String VIP_Name;
    private String VCH_Card;
    private String VG_Name;
    /**
     * Money fields are primitives, so an unset amount is 0, and lines does not print it.
     */
    private double YSMoney;//应收
    private double DiscountAmount;//优惠
    private double SSMoney;//实收
    private double ZLMoney;//找零
    private String PayInfo;//支付方式
    private double IntegralAdd;
    private double VCH_Money;//余额
    private double VCH_Point;//积分
    private String Remark;
    private List<GoodsListBean> GoodsList;

    public List<GoodsListBean> getGoodsList() {
        return GoodsList;
    }

    public static class GoodsListBean {

        private String PM_Name;
        private String PM_Code;
        private String PM_SimpleCode;
        private String PM_Modle;//规格
        private String PM_Metering;//计量单位
        private double PM_UnitPrice;
        /**
         * PM_Number and DiscountPrice are the keys content reads for the quantity and subtotal
         * cells.
         */
        private double PM_Number;//数量
        private double DiscountPrice;//小计

        public String getPM_Name() {
            return PM_Name;
        }

        public String getPM_Code() {
            return PM_Code;
        }

        public String getPM_SimpleCode() {
            return PM_SimpleCode;
        }

        public String getPM_Modle() {
            return PM_Modle;
        }

        public double getPM_UnitPrice() {
            return PM_UnitPrice;
        }
    }
}
