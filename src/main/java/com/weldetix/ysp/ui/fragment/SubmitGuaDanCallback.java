/*
 * Hold step that the notice dialog calls through onResponse, whose argument is not read. It shows
 * the progress dialog and submits the order code, time, total, card, cart list and remark, with
 * the reply going to SubmitGuaDanResponseCallback.
 */
package com.weldetix.ysp.ui.fragment;

import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ImpSubmitOrder;

class SubmitGuaDanCallback extends InterfaceBack {
    final GuaDanClickListener clickListener;

    SubmitGuaDanCallback(GuaDanClickListener guaDanClickListener) {
        this.clickListener = guaDanClickListener;
    }

    @Override
    public void onResponse(Object o) {
        clickListener.cashierFragment.homeActivity.dialog.show();
        // Without a member, "00000" is sent as the card.
        new ImpSubmitOrder().submitGuaOrder(clickListener.cashierFragment.order
                , clickListener.cashierFragment.ordertime.toString(),
                clickListener.cashierFragment.allmoney, clickListener.cashierFragment.mVipMsg == null ? "00000" : clickListener.cashierFragment.mVipMsg.getVCH_Card(),
                clickListener.cashierFragment.mShopLeftList, clickListener.cashierFragment.mRemark, new SubmitGuaDanResponseCallback(this));
    }
}
