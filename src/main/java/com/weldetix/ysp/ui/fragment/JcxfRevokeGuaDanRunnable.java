package com.weldetix.ysp.ui.fragment;

import java.util.List;

/**
 * Runs on the UI thread: rebuilds the order from the restored goods, then refreshes counts, list
 * and totals.
 */
class JcxfRevokeGuaDanRunnable implements Runnable {
    final JcxfRevokeGuaDanCallback outer;
    final List lastMsg;

    JcxfRevokeGuaDanRunnable(JcxfRevokeGuaDanCallback callback, List list) {
        this.outer = callback;
        this.lastMsg = list;
    }

    @Override
    public void run() {
        this.outer.fragment.initGetOrder(lastMsg);
        this.outer.fragment.resetShopNum();
        this.outer.fragment.mShopLeftAdapter.notifyDataSetChanged();
        this.outer.fragment.jisuanAllPrice(false);
    }
}
