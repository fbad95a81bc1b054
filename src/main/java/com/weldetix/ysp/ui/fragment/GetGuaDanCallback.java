/*
 * Restores a held order picked from the pending-order panel into the cashier screen. A
 * RevokeGuaDanBean keeps the server order code and rebuilds cart lines by looking up each goods
 * detail in the local goods database on a serial background task. It then hands the finished list
 * to LoadGuaDanOrderRunnable on the UI thread. A GuaDanBean already carries cart lines and gets a
 * fresh order number. All responses hide the panel and refresh the fetch-order button through the
 * CashierFragment reached via the stored click listener.
 */
package com.weldetix.ysp.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ThreadUtils;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.bean.GuaDanBean;
import com.weldetix.ysp.bean.RevokeGuaDanBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.db.AllShopDB;
import com.weldetix.ysp.tools.CreateOrder;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.tools.ThreadPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class GetGuaDanCallback extends QudanFragment.HandlerEventCallBack {
    /**
     * Path to the CashierFragment whose order, remark, cart list and adapter these callbacks
     * overwrite.
     */
    final GuaDanClickListener clickListener;

    GetGuaDanCallback(GuaDanClickListener guaDanClickListener) {
        this.clickListener = guaDanClickListener;
    }

    @Override
    public void updateGuadanStatus() {
        clickListener.cashierFragment.updateBntGetOrder();
    }

    @Override
    public void onResponse(Object o) {
        // Hidden before the type checks, so the panel closes whatever kind of response arrives.
        clickListener.cashierFragment.qudanFragment.hide();
        if (o instanceof RevokeGuaDanBean) {
            clickListener.cashierFragment.homeActivity.dialog.dismiss();
            clickListener.cashierFragment.getOrderTime();
            RevokeGuaDanBean bean = (RevokeGuaDanBean) o;
            clickListener.cashierFragment.mRemark = bean.getCO_Remark();
            // A non-empty remark shows the remark button labelled "已添加". An empty or null one
            // clears and hides it, so the previous order's remark state does not carry over.
            if (!TextUtils.isEmpty(clickListener.cashierFragment.mRemark)) {
                clickListener.cashierFragment.inputRemark.setText("已添加");
                clickListener.cashierFragment.inputRemark.setVisibility(View.VISIBLE);
            } else {
                clickListener.cashierFragment.inputRemark.setText("");
                clickListener.cashierFragment.inputRemark.setVisibility(View.GONE);
            }
            // Keeps the held order's own code, unlike the GuaDanBean branch, which creates a new
            // one.
            clickListener.cashierFragment.order = bean.getCO_OrderCode();
            // A card is restored only when it is non-null, not "00000", not empty and the app is
            // online. For example, card "00000" takes the else branch, which writes the stored vip
            // flag as false.
            if (bean.getVIP_Card() != null && !bean.getVIP_Card().equals("00000") && !bean.getVIP_Card().equals("") && !MyApplication.offineLogin) {
                clickListener.cashierFragment.initVIP(bean.getVIP_Card());
            } else {
                PreferenceHelper.write(clickListener.cashierFragment.getContext(), "yunshangpu", "vip", false);
            }
            if (bean.getViewGoodsDetail() != null) {
                // Database lookups run on the serial pool off the UI thread, and the result
                // reaches the fragment only through runOnUiThread. With a null detail list nothing
                // is loaded.
                ThreadPool.getInstantiation().addSerialTask(() -> {
                    List<ShopMsg> lastMsg = new ArrayList<>();
                    List<ShopMsg> allOrderGood = new ArrayList<>();
                    allOrderGood.clear();
                    for (RevokeGuaDanBean.ViewGoodsDetailBean good : bean.getViewGoodsDetail()) {
                        String pm_GID = good.getPM_GID();
                        // A PM_GID missing from the local database returns null and that line is
                        // skipped, so the restored cart can be shorter than the held order.
                        ShopMsg shopMsg = AllShopDB.queryGoodsByGid(clickListener.cashierFragment.getActivity(),
                                MyApplication.currentAccount, pm_GID);
                        if (shopMsg != null) {
                            List<String> noEmIds = new ArrayList<>();
                            shopMsg.setGID(pm_GID);//商品GID
                            shopMsg.setEM_NameList(good.getGOD_EMName());//员工名称
                            // An empty or null id string becomes an empty mutable list. Otherwise
                            // "a,b" splits into the fixed-size Arrays.asList list [a, b], which
                            // rejects add and remove.
                            if (TextUtils.isEmpty(good.getGOD_EMGID())) {
                                shopMsg.setEM_GIDList(noEmIds);
                            } else {
                                shopMsg.setEM_GIDList(Arrays.asList(good.getGOD_EMGID().split(",")));
                            }
                            List<String> bfb = new ArrayList<>();
                            if (TextUtils.isEmpty(good.getGOD_Proportion())) {
                                shopMsg.setGOD_Proportion(bfb);
                            } else {
                                shopMsg.setGOD_Proportion(Arrays.asList(good.getGOD_Proportion().split(",")));
                            }
                            shopMsg.setTotalPrice(good.getGOD_OriginalTotal());//商品总额
                            shopMsg.setAllprice(good.getGOD_DiscountPrice());//折后价格
                            //折扣大于0时记录折扣
                            if (good.getPM_Discount() > 0) {
                                // With a zero or negative discount, whatever discount the database
                                // record already had is kept.
                                shopMsg.setPD_Discount(good.getPM_Discount());
                            }
                            shopMsg.setJisuanPrice(good.getPM_UnitPrice());//商品单价
                            shopMsg.setNum(good.getPM_Number());//商品数量
                            shopMsg.setPM_Modle(good.getPM_Modle());
                            shopMsg.setGOD_Type(good.getGOD_Type());
                            shopMsg.setPC_GID(good.getPC_GID());
                            //类型10为组合商品，11为其子商品，记录所属组合
                            if (good.getGOD_Type() == 10) {
                                // GOD_Type 10 maps to type 1 keyed by its own detail GID, 11 maps
                                // to type 2 keyed by its parent PC_GID, and anything else maps to
                                // type 0.
                                shopMsg.setType(1);
                                shopMsg.setBelongCombo(good.getGID());
                            } else if (good.getGOD_Type() == 11) {
                                shopMsg.setType(2);
                                shopMsg.setBelongCombo(good.getPC_GID());
                            } else {
                                shopMsg.setBelongCombo(good.getGID());
                                shopMsg.setType(0);
                            }
                            shopMsg.init();
                            allOrderGood.add(shopMsg);
                        }
                    }
                    //筛除组合子商品，并把子商品保存入组合商品对象中
                    List<ShopMsg> lastGood = new ArrayList<>();
                    // Example: A (type 10, GID g1), B (type 11, PC_GID g1) and C (type 0) give the
                    // top-level list [A, C], and the next loop sets A's tcGoods to [B].
                    for (ShopMsg shopMsg : allOrderGood) {
                        if (shopMsg.getGOD_Type() != 11) {
                            lastGood.add(shopMsg);
                        }
                    }
                    for (ShopMsg shopMsg : lastGood) {
                        if (shopMsg.getGOD_Type() == 10) {//说明这个商品是启用了组合商品的商品
                            List<ShopMsg> tcGoods = new ArrayList<>();
                            for (ShopMsg good : allOrderGood) {
                                // Children are matched against the parent's GID, which was set to
                                // PM_GID above. A parent whose GID is null gets an empty child
                                // list.
                                if (shopMsg.getGID() != null) {
                                    if (shopMsg.getGID().equals(good.getPC_GID()) && good.getGOD_Type() == 11) {
                                        tcGoods.add(good);
                                    }
                                }
                            }
                            shopMsg.setTcGoods(tcGoods);
                        }
                    }
                    lastMsg.clear();
                    lastMsg.addAll(lastGood);
                    ThreadUtils.runOnUiThread(new LoadGuaDanOrderRunnable(this, lastMsg));
                });
            }

        } else if (o instanceof GuaDanBean) {//取出挂单
            GuaDanBean bean = (GuaDanBean) o;
            clickListener.cashierFragment.mRemark = bean.getCO_Remark();
            if (!TextUtils.isEmpty(clickListener.cashierFragment.mRemark)) {
                clickListener.cashierFragment.inputRemark.setText("已添加");
                clickListener.cashierFragment.inputRemark.setVisibility(View.VISIBLE);
            } else {
                clickListener.cashierFragment.inputRemark.setText("");
                clickListener.cashierFragment.inputRemark.setVisibility(View.GONE);
            }
            clickListener.cashierFragment.homeActivity.dialog.dismiss();
            // A new "SP" order number is generated here, so the held order's code is not reused.
            clickListener.cashierFragment.order = CreateOrder.createOrder("SP");//创建订单号
            clickListener.cashierFragment.getOrderTime();
            // The bean's shop list is applied directly, with no database lookup or thread switch.
            clickListener.cashierFragment.initGetOrder(bean.getShop());
            clickListener.cashierFragment.resetShopNum();
            if (bean.getVCH_Card() != null && !bean.getVCH_Card().equals("00000") && !bean.getVCH_Card().equals("") && !MyApplication.offineLogin) {
                clickListener.cashierFragment.initVIP(bean.getVCH_Card());
            } else {
                PreferenceHelper.write(clickListener.cashierFragment.getContext(), "yunshangpu", "vip", false);
            }
            clickListener.cashierFragment.mShopLeftAdapter.notifyDataSetChanged();
            clickListener.cashierFragment.jisuanAllPrice(false);
        }
        // Runs for both response types. For RevokeGuaDanBean it runs before the background task
        // has loaded the cart.
        clickListener.cashierFragment.updateBntGetOrder();
    }

    @Override
    public void onErrorResponse(Object o) {
        // On failure only the panel closes and the button refreshes; the cart, order code and
        // remark are left untouched.
        clickListener.cashierFragment.qudanFragment.hide();
        clickListener.cashierFragment.updateBntGetOrder();
    }
}
