/*
 * Stock-change list limited to change type code 30, set through the protected parent constructor.
 */
package com.weldetix.ysp.ui.fragment;

import com.weldetix.ysp.bean.ShopMsg;

/**
 * 盘点记录的库存变动: 库存盘点
 */
public class StockCheckFragment extends StockChangeFragment {

    public StockCheckFragment(ShopMsg shopMsg) {
        super(shopMsg, "30");
    }
}
