/*
 * Handles the panel's reply after the current cart has been sent to it as a held order. Every
 * response hides the panel and clears the remark. A GuaDanBean reply then loads its cart lines
 * under a new order number, and any other reply resets the cashier. The CashierFragment is reached
 * through the chain SubmitGuaDanResponseCallback, SubmitGuaDanCallback, GuaDanClickListener.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;

import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.bean.GuaDanBean;
import com.weldetix.ysp.tools.CreateOrder;
import com.weldetix.ysp.tools.PreferenceHelper;

class GuaDanCallback extends QudanFragment.HandlerEventCallBack {
    /**
     * Used only as the route back to the CashierFragment.
     */
    final SubmitGuaDanResponseCallback submitGuaDanResponseCallback;

    GuaDanCallback(SubmitGuaDanResponseCallback submitGuaDanResponseCallback) {
        this.submitGuaDanResponseCallback = submitGuaDanResponseCallback;
    }

    @Override
    public void updateGuadanStatus() {
        submitGuaDanResponseCallback.submitGuaDanCallback.clickListener.cashierFragment.updateBntGetOrder();
    }

    @Override
    public void onResponse(Object o) {
        submitGuaDanResponseCallback.submitGuaDanCallback.clickListener.cashierFragment.qudanFragment.hide();
        // Cleared before the type check, so even a GuaDanBean cart is loaded with no remark.
        submitGuaDanResponseCallback.submitGuaDanCallback.clickListener.cashierFragment.mRemark = "";
        submitGuaDanResponseCallback.submitGuaDanCallback.clickListener.cashierFragment.inputRemark.setText("");
        submitGuaDanResponseCallback.submitGuaDanCallback.clickListener.cashierFragment.inputRemark.setVisibility(View.GONE);
        if (o instanceof GuaDanBean) {
            submitGuaDanResponseCallback.submitGuaDanCallback.clickListener.cashierFragment.qudanFragment.hide();
            submitGuaDanResponseCallback.submitGuaDanCallback.clickListener.cashierFragment.homeActivity.dialog.dismiss();
            submitGuaDanResponseCallback.submitGuaDanCallback.clickListener.cashierFragment.order = CreateOrder.createOrder("SP");//创建订单号
            submitGuaDanResponseCallback.submitGuaDanCallback.clickListener.cashierFragment.getOrderTime();
            GuaDanBean guaDanBean = (GuaDanBean) o;
            submitGuaDanResponseCallback.submitGuaDanCallback.clickListener.cashierFragment.initGetOrder(guaDanBean.getShop());
            submitGuaDanResponseCallback.submitGuaDanCallback.clickListener.cashierFragment.resetShopNum();
            // A card that is null, "00000" or empty, or offline mode, skips initVIP and stores vip
            // as false.
            if (guaDanBean.getVCH_Card() != null && !guaDanBean.getVCH_Card().equals("00000") && !guaDanBean.getVCH_Card().equals("") && !MyApplication.offineLogin) {
                submitGuaDanResponseCallback.submitGuaDanCallback.clickListener.cashierFragment.initVIP(guaDanBean.getVCH_Card());
            } else {
                PreferenceHelper.write(submitGuaDanResponseCallback.submitGuaDanCallback.clickListener.cashierFragment.getContext(), "yunshangpu", "vip", false);
            }
            submitGuaDanResponseCallback.submitGuaDanCallback.clickListener.cashierFragment.mShopLeftAdapter.notifyDataSetChanged();
            submitGuaDanResponseCallback.submitGuaDanCallback.clickListener.cashierFragment.jisuanAllPrice(false);
            submitGuaDanResponseCallback.submitGuaDanCallback.clickListener.cashierFragment.updateBntGetOrder();
        } else {
            // Any other response, including null, resets the cashier, and the fetch-order button
            // is not refreshed on this path.
            submitGuaDanResponseCallback.submitGuaDanCallback.clickListener.cashierFragment.resetCashier(false);
        }
    }

    @Override
    public void onErrorResponse(Object o) {
        // A failure leaves the cart as it is and only closes the panel and refreshes the button.
        submitGuaDanResponseCallback.submitGuaDanCallback.clickListener.cashierFragment.qudanFragment.hide();
        submitGuaDanResponseCallback.submitGuaDanCallback.clickListener.cashierFragment.updateBntGetOrder();
    }
}
