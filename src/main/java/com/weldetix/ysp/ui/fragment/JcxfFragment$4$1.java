package com.weldetix.ysp.ui.fragment;

import java.util.List;

/**
 * Runs on the UI thread: rebuilds the order from the restored goods, then refreshes counts, list
 * and totals.
 */
class JcxfFragment$4$1 implements Runnable {
    final JcxfFragment$4 outer;
    final List lastMsg;

    JcxfFragment$4$1(JcxfFragment$4 callback, List list) {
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
