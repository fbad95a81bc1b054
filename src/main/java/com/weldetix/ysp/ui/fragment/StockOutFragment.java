/*
 * Stock-change list limited to seven change type codes: 10, and 12 through 17.
 */
package com.weldetix.ysp.ui.fragment;

import com.weldetix.ysp.bean.ShopMsg;

/**
 * 出库记录的库存变动: 报废、采购退货、调拨出库、其他、领取、批发、内部消耗
 */
public class StockOutFragment extends StockChangeFragment {

    public StockOutFragment(ShopMsg shopMsg) {
        super(shopMsg, "10,12,13,14,15,16,17");
    }
}
