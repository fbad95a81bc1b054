/*
 * Restores a held order into the CashierFragment much like GetGuaDanCallback does. The
 * RevokeGuaDanBean branch rebuilds cart lines from the local database on the serial pool and
 * applies them through RevokeGuaDanRunnable. It leaves the remark untouched. The GuaDanBean branch
 * only updates the remark display from getRemark and does not change the cart. A successful
 * response does not refresh the fetch-order button.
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
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.tools.ThreadPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class RevokeGuaDanCallback extends QudanFragment.HandlerEventCallBack {
    /**
     * Fragment held directly, not through a click listener; the runnable reads it back through
     * this field.
     */
    final CashierFragment cashierFragment;

    RevokeGuaDanCallback(CashierFragment cashierFragment) {
        this.cashierFragment = cashierFragment;
    }

    @Override
    public void updateGuadanStatus() {
        cashierFragment.updateBntGetOrder();
    }

    @Override
    public void onResponse(Object o) {
        // Hidden first, so the panel closes for any response type.
        cashierFragment.qudanFragment.hide();

        if (o instanceof RevokeGuaDanBean) {
            cashierFragment.homeActivity.dialog.dismiss();
            cashierFragment.getOrderTime();
            RevokeGuaDanBean bean = (RevokeGuaDanBean) o;

            // The server order code is reused, so the restored cart keeps its original order
            // number.
            cashierFragment.order = bean.getCO_OrderCode();
            // A card that is null, "00000" or empty, or offline mode, skips initVIP and writes the
            // stored vip flag as false.
            if (bean.getVIP_Card() != null && !bean.getVIP_Card().equals("00000") && !bean.getVIP_Card().equals("") && !MyApplication.offineLogin) {
                cashierFragment.initVIP(bean.getVIP_Card());
            } else {
                PreferenceHelper.write(cashierFragment.getContext(), "yunshangpu", "vip", false);
            }

            if (bean.getViewGoodsDetail() != null) {
                // Lookups run on the serial pool off the UI thread. A null detail list means no
                // cart is loaded at all.
                ThreadPool.getInstantiation().addSerialTask(() -> {
                    List<ShopMsg> lastMsg = new ArrayList<>();
                    List<ShopMsg> allOrderGood = new ArrayList<>();
                    allOrderGood.clear();
                    for (RevokeGuaDanBean.ViewGoodsDetailBean good : bean.getViewGoodsDetail()) {
                        String pm_GID = good.getPM_GID();
                        // A goods id not found locally gives null, and that detail is dropped from
                        // the restored cart.
                        ShopMsg shopMsg = AllShopDB.queryGoodsByGid(cashierFragment.getActivity(), MyApplication.currentAccount, pm_GID);
                        if (shopMsg != null) {
                            List<String> emid = new ArrayList<>();
                            shopMsg.setGID(pm_GID);//商品GID
                            shopMsg.setEM_NameList(good.getGOD_EMName());//员工名称
                            // Empty ids become an empty mutable list. "a,b" becomes the fixed-size
                            // list [a, b], which rejects add and remove.
                            if (TextUtils.isEmpty(good.getGOD_EMGID())) {
                                shopMsg.setEM_GIDList(emid);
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
                                // A zero or negative discount leaves the database record's
                                // discount in place.
                                shopMsg.setPD_Discount(good.getPM_Discount());
                            }
                            shopMsg.setJisuanPrice(good.getPM_UnitPrice());//商品单价
                            shopMsg.setNum(good.getPM_Number());//商品数量
                            shopMsg.setPM_Modle(good.getPM_Modle());
                            shopMsg.setGOD_Type(good.getGOD_Type());
                            shopMsg.setPC_GID(good.getPC_GID());
                            //类型10为组合商品，11为其子商品，记录所属组合
                            if (good.getGOD_Type() == 10) {
                                // GOD_Type 10 maps to type 1 with its own GID as combo key, 11
                                // maps to type 2 keyed by PC_GID, and other types map to type 0.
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
                    // Type-11 children are kept out of the top-level list. For example, [A(10,
                    // g1), B(11, parent g1), C(0)] becomes [A, C] with B attached to A below.
                    for (ShopMsg shopMsg : allOrderGood) {
                        if (shopMsg.getGOD_Type() != 11) {
                            lastGood.add(shopMsg);
                        }
                    }
                    for (ShopMsg shopMsg : lastGood) {
                        if (shopMsg.getGOD_Type() == 10) {//说明这个商品是启用了组合商品的商品
                            List<ShopMsg> tcGoods = new ArrayList<>();
                            for (ShopMsg good : allOrderGood) {
                                // The parent's GID here is the PM_GID set earlier. A null GID
                                // yields an empty tcGoods list.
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
                    // The list is applied to the fragment only on the main thread.
                    ThreadUtils.runOnUiThread(new RevokeGuaDanRunnable(this, lastMsg));
                });
            }

        } else if (o instanceof GuaDanBean) {
            GuaDanBean bean = (GuaDanBean) o;
            // A non-empty remark shows "已添加"; an empty or null one clears and hides the remark
            // button.
            cashierFragment.mRemark = bean.getRemark();
            if (!TextUtils.isEmpty(cashierFragment.mRemark)) {
                cashierFragment.inputRemark.setText("已添加");
                cashierFragment.inputRemark.setVisibility(View.VISIBLE);
            } else {
                cashierFragment.inputRemark.setText("");
                cashierFragment.inputRemark.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onErrorResponse(Object o) {
        // On failure the cart is kept, the panel closes and the button refreshes.
        cashierFragment.qudanFragment.hide();
        cashierFragment.updateBntGetOrder();
    }
}
