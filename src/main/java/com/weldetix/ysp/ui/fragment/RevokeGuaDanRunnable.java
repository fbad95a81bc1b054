/*
 * Main-thread step that applies the cart list built in the background by RevokeGuaDanCallback to
 * the CashierFragment.
 */
package com.weldetix.ysp.ui.fragment;

import java.util.List;

class RevokeGuaDanRunnable implements Runnable {
    final RevokeGuaDanCallback revokeGuaDanCallback;
    final List lastMsg;

    RevokeGuaDanRunnable(RevokeGuaDanCallback revokeGuaDanCallback, List list) {
        this.revokeGuaDanCallback = revokeGuaDanCallback;
        this.lastMsg = list;
    }

    @Override
    public void run() {
        // Loads the list before counts, adapter refresh and totals, which all read the new cart.
        revokeGuaDanCallback.cashierFragment.initGetOrder(this.lastMsg);
        revokeGuaDanCallback.cashierFragment.resetShopNum();
        revokeGuaDanCallback.cashierFragment.mShopLeftAdapter.notifyDataSetChanged();
        revokeGuaDanCallback.cashierFragment.jisuanAllPrice(false);
    }
}
