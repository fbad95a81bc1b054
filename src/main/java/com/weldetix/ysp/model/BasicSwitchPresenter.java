package com.weldetix.ysp.model;

import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.bean.SysSwitchRes;
import com.weldetix.ysp.bean.SysSwitchType;

import java.util.List;

/**
 * 系统开关: keeps the switches of the shop's settings and the two flags the cashier reads often.
 */
public class BasicSwitchPresenter {
    // 零库存禁止销售
    private static final String ZERO_STOCK = "201";
    // 商品消费改单价
    private static final String MODIFY_PRICE = "202";

    // true: goods without stock cannot be sold
    public static boolean isZeroStock;
    // 0: prices may not be changed when selling
    public static int mModifyPrice;

    public static void handleSystem(List<SysSwitchRes> switchList) {
        SysSwitchRes.setSwitchList(switchList);
        isZeroStock = SysSwitchRes.getSwitch(ZERO_STOCK).getSS_State() == 1;
        mModifyPrice = SysSwitchRes.getSwitch(MODIFY_PRICE).getSS_State();
        // 撤单密码 (switch 215, as the table page reads it): asked before an order is undone
        MyApplication.IS_CANCEL_ORDER = SysSwitchRes.getSwitch(SysSwitchType.T215.getV()).getSS_State() == 1;
        MyApplication.CANCEL_PAW = SysSwitchRes.getSwitch(SysSwitchType.T215.getV()).getSS_Value();
    }
}
