/*
 * Main-thread step that applies the cart list built in the background by GetGuaDanCallback to the
 * CashierFragment.
 */
package com.weldetix.ysp.ui.fragment;

import java.util.List;

class LoadGuaDanOrderRunnable implements Runnable {
    final GetGuaDanCallback getGuaDanCallback;
    final List lastMsg;

    LoadGuaDanOrderRunnable(GetGuaDanCallback getGuaDanCallback, List list) {
        this.getGuaDanCallback = getGuaDanCallback;
        this.lastMsg = list;
    }

    @Override
    public void run() {
        // Loads the list first, then counts, adapter and totals, so each later step sees the new
        // cart.
        getGuaDanCallback.clickListener.cashierFragment.initGetOrder(this.lastMsg);
        getGuaDanCallback.clickListener.cashierFragment.resetShopNum();
        getGuaDanCallback.clickListener.cashierFragment.mShopLeftAdapter.notifyDataSetChanged();
        getGuaDanCallback.clickListener.cashierFragment.jisuanAllPrice(false);
    }
}
