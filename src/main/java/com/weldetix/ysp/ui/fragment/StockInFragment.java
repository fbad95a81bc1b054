/*
 * Stock-change list limited to change type codes 1, 2 and 5, set through the parent constructor.
 */
package com.weldetix.ysp.ui.fragment;

import com.weldetix.ysp.bean.ShopMsg;

/**
 * 入库记录的库存变动: 采购进货、调拨入库、商品导入
 */
public class StockInFragment extends StockChangeFragment {

    public StockInFragment(ShopMsg shopMsg) {
        super(shopMsg, "1,2,5");
    }
}
