/*
 * Handles the server reply to the hold submission. On success it closes the progress dialog and
 * shows a toast. It then passes the order's code, remark, time, member name and card, item count,
 * total text and cart list to the panel's guaDan with a GuaDanCallback, and resets the cashier.
 */
package com.weldetix.ysp.ui.fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.bean.OrderCanshu;
import com.weldetix.ysp.http.InterfaceBack;

class SubmitGuaDanResponseCallback extends InterfaceBack<OrderCanshu> {
    final SubmitGuaDanCallback submitGuaDanCallback;

    SubmitGuaDanResponseCallback(SubmitGuaDanCallback submitGuaDanCallback) {
        this.submitGuaDanCallback = submitGuaDanCallback;
    }

    @Override
    public void onResponse(OrderCanshu orderCanshu) {
        submitGuaDanCallback.clickListener.cashierFragment.homeActivity.dialog.dismiss();
        ToastUtils.showLong("挂单成功");
        // All arguments are evaluated before resetCashier runs, so the string values are the held
        // order's own; "00000" stands in for both name and card without a member.
        submitGuaDanCallback.clickListener.cashierFragment.qudanFragment.guaDan(submitGuaDanCallback.clickListener.cashierFragment.order, submitGuaDanCallback.clickListener.cashierFragment.mRemark,
                submitGuaDanCallback.clickListener.cashierFragment.ordertime.toString(),
                submitGuaDanCallback.clickListener.cashierFragment.mVipMsg == null ? "00000" : submitGuaDanCallback.clickListener.cashierFragment.mVipMsg.getVIP_Name(),
                submitGuaDanCallback.clickListener.cashierFragment.mVipMsg == null ? "00000" : submitGuaDanCallback.clickListener.cashierFragment.mVipMsg.getVCH_Card()
                , submitGuaDanCallback.clickListener.cashierFragment.tvNumTotal.getText().toString(), submitGuaDanCallback.clickListener.cashierFragment.mTvHeji.getText().toString(),
                submitGuaDanCallback.clickListener.cashierFragment.mShopLeftList, new GuaDanCallback(this));
        submitGuaDanCallback.clickListener.cashierFragment.resetCashier(false);
    }

    @Override
    public void onErrorResponse(Object o) {
        // After the parent handling, only the progress dialog is closed; the cart remains for
        // another try.
        super.onErrorResponse(o);
        submitGuaDanCallback.clickListener.cashierFragment.homeActivity.dialog.dismiss();
    }
}
