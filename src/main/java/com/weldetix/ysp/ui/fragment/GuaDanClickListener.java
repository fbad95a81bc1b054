/*
 * Drives the hold/fetch button, with double clicks filtered by the parent class. Offline it only
 * shows a toast. With an empty cart it opens the pending-order panel and fetches held orders into
 * GetGuaDanCallback. Otherwise it asks for confirmation and holds the cart through
 * SubmitGuaDanCallback.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.widget.dialog.NoticeDialog;

class GuaDanClickListener extends NoDoubleClickListener {
    final CashierFragment cashierFragment;

    GuaDanClickListener(CashierFragment cashierFragment) {
        this.cashierFragment = cashierFragment;
    }

    @Override
    protected void onNoDoubleClick(View v) {
        if (MyApplication.offineLogin) {
            ToastUtils.showLong("离线模式无法使用挂单");
            return;
        }
        // An empty cart means fetch a held order; a non-empty one means hold the current cart.
        if (cashierFragment.mShopLeftList.isEmpty()) {//左边列表没商品，取单
            cashierFragment.qudanFragment.show(cashierFragment.mfg, R.id.right_fragment_layout);
            cashierFragment.qudanFragment.getGuaDan(new GetGuaDanCallback(this));
        } else {//当前订单有商品，挂单
            NoticeDialog.noticeDialog(cashierFragment.getActivity(), "挂单提示",
                    "你确定要挂单吗", 1, new SubmitGuaDanCallback(this));
        }
    }
}
