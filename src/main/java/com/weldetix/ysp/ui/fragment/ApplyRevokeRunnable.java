/*
 * Runs on the UI thread with the rebuilt goods list: it loads the list into the fragment, resets
 * the goods count, redraws the left list and recomputes the total price with the flag false.
 */
package com.weldetix.ysp.ui.fragment;

import java.util.List;

class ApplyRevokeRunnable implements Runnable {
    final RevokeGuaDanCallback callback;
    final List lastMsg;

    ApplyRevokeRunnable(RevokeGuaDanCallback callback, List list) {
        this.callback = callback;
        lastMsg = list;
    }

    @Override
    public void run() {
        this.callback.fragment.initGetOrder(this.lastMsg);
        this.callback.fragment.resetShopNum();
        this.callback.fragment.mShopLeftAdapter.notifyDataSetChanged();
        this.callback.fragment.jisuanAllPrice(false);
    }
}
