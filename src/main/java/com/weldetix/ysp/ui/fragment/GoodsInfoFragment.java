/*
 * Shows the fields of one goods as a single multi-line text. Data can arrive before or after the
 * view exists. setData stores it and draws at once only when rootView exists, and onCreated draws
 * whatever was stored, so either order shows the goods.
 */
package com.weldetix.ysp.ui.fragment;

import android.widget.TextView;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.StringUtil;

/**
 * 商品信息: the details of one goods.
 */
public class GoodsInfoFragment extends BaseFragment {

    private ShopMsg mShopMsg;

    public GoodsInfoFragment(ShopFagment mfg) {
        setFragment(mfg);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_goods_info;
    }

    /**
     * back is kept by the caller for changes made to the goods; this page only shows them.
     */
    public void setData(ShopMsg shopMsg, InterfaceBack back) {
        // back is not stored; only the goods are kept for drawing.
        this.mShopMsg = shopMsg;
        // Before onCreated there is no rootView to write into, so drawing waits for onCreated.
        if (rootView != null) {
            showInfo();
        }
    }

    @Override
    public void onCreated() {
        showInfo();
    }

    private void showInfo() {
        // Nothing is drawn until setData has supplied goods. Text fields pass through
        // NullUtils.noNullHandle, while the price is formatted by StringUtil.twoNum and stock is
        // shown as it is.
        if (mShopMsg == null) return;
        ((TextView) rootView.findViewById(R.id.tv_goods_info)).setText(
                "商品名称：" + NullUtils.noNullHandle(mShopMsg.getPM_Name())
                        + "\n商品编码：" + NullUtils.noNullHandle(mShopMsg.getPM_Code())
                        + "\n商品分类：" + NullUtils.noNullHandle(mShopMsg.getPT_Name())
                        + "\n规格：" + NullUtils.noNullHandle(mShopMsg.getPM_Modle())
                        + "\n单位：" + NullUtils.noNullHandle(mShopMsg.getPM_Metering())
                        + "\n售价：" + StringUtil.twoNum(mShopMsg.getPM_UnitPrice() + "")
                        + "\n会员价：" + NullUtils.noNullHandle(mShopMsg.getPM_MemPrice())
                        + "\n库存：" + mShopMsg.getStock_Number());
    }
}
