/*
 * Runs on the UI thread: calls initGetOrder with the rebuilt list, then resetShopNum, refreshes
 * mShopLeftAdapter and calls jisuanAllPrice(false), in that order, so the adapter and totals see
 * the new list.
 */
package com.weldetix.ysp.ui.fragment;

import java.util.List;

class JcxfRevokeGuaDanRunnable implements Runnable {
    final JcxfRevokeGuaDanCallback callback;
    final List lastMsg;

    JcxfRevokeGuaDanRunnable(JcxfRevokeGuaDanCallback callback, List list) {
        this.callback = callback;
        this.lastMsg = list;
    }

    @Override
    public void run() {
        this.callback.fragment.initGetOrder(lastMsg);
        this.callback.fragment.resetShopNum();
        this.callback.fragment.mShopLeftAdapter.notifyDataSetChanged();
        this.callback.fragment.jisuanAllPrice(false);
    }
}
