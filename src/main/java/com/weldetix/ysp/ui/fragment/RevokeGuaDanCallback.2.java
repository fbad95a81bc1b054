/*
 * Handles the reply that restores a held order in JfdhFragment. It hides qudanNewFragment and,
 * only for a RevokeGuaDanBean, sets the order code and either starts initVIP with the member card
 * or writes vip=false. It then rebuilds the cart lines in a serial task: each detail line is
 * looked up by PM_GID in AllShopDB and filled in from the detail, and lines with no match are
 * dropped. Lines of type 11 are moved under the type-10 line whose GID equals their PC_GID, and
 * ApplyRevokeRunnable applies the result on the UI thread.
 */
package com.weldetix.ysp.ui.fragment;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.bean.RevokeGuaDanBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.db.AllShopDB;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.tools.ThreadPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class RevokeGuaDanCallback extends InterfaceBack {
    final JfdhFragment fragment;

    RevokeGuaDanCallback(JfdhFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object object) {
        // Hidden even when the reply is null or of another type.
        this.fragment.qudanNewFragment.hide();
        if (object != null && object instanceof RevokeGuaDanBean) {
            this.fragment.homeActivity.dialog.dismiss();
            this.fragment.getOrderTime();
            RevokeGuaDanBean bean = (RevokeGuaDanBean) object;
            this.fragment.order = bean.getCO_OrderCode();
            // initVIP runs only when the card is non-null, not empty, not "00000", and the login
            // is not offline. Otherwise the "vip" flag in "yunshangpu" is set to false.
            if (bean.getVIP_Card() != null && !bean.getVIP_Card().equals("00000") && !bean.getVIP_Card().equals("") && !MyApplication.offineLogin) {
                this.fragment.initVIP(bean.getVIP_Card());
            } else {
                PreferenceHelper.write(this.fragment.getContext(), "yunshangpu", "vip", false);
            }
            if (bean.getViewGoodsDetail() != null) {
                // The lookups and grouping happen in this task, and the finished list reaches the
                // fragment only through runOnUiThread at the end.
                ThreadPool.getInstantiation().addSerialTask(() -> {
                    List list = new ArrayList<ShopMsg>();
                    List list1 = new ArrayList<ShopMsg>();
                    list1.clear();
                    for (RevokeGuaDanBean.ViewGoodsDetailBean viewGoodsDetailBean : bean.getViewGoodsDetail()) {
                        String gid = viewGoodsDetailBean.getPM_GID();
                        // Null when the goods are not in the local database; that detail line is
                        // then skipped.
                        ShopMsg newItem = AllShopDB.queryGoodsByGid(this.fragment.getActivity(), MyApplication.currentAccount, gid);
                        if (newItem != null) {
                            List EMNames = new ArrayList<String>();
                            newItem.setGID(gid);
                            newItem.setEM_NameList(viewGoodsDetailBean.getGOD_EMName());
                            // An empty GOD_EMGID gives an empty list, while "a,b" gives ["a","b"].
                            if (TextUtils.isEmpty(viewGoodsDetailBean.getGOD_EMGID())) {
                                newItem.setEM_GIDList(EMNames);
                            } else {
                                newItem.setEM_GIDList(Arrays.asList(viewGoodsDetailBean.getGOD_EMGID().split(",")));
                            }
                            // A new list, so the proportion list and the EM GID list are never the
                            // same object.
                            EMNames = new ArrayList<String>();
                            if (TextUtils.isEmpty(viewGoodsDetailBean.getGOD_Proportion())) {
                                newItem.setGOD_Proportion(EMNames);
                            } else {
                                newItem.setGOD_Proportion(Arrays.asList(viewGoodsDetailBean.getGOD_Proportion().split(",")));
                            }
                            newItem.setTotalPrice(viewGoodsDetailBean.getGOD_OriginalTotal());
                            newItem.setAllprice(viewGoodsDetailBean.getGOD_DiscountPrice());
                            // A discount of zero or below keeps the discount the database record
                            // already had.
                            if (viewGoodsDetailBean.getPM_Discount() > 0) {
                                newItem.setPD_Discount(viewGoodsDetailBean.getPM_Discount());
                            }
                            newItem.setJisuanPrice(viewGoodsDetailBean.getPM_UnitPrice());
                            newItem.setNum(viewGoodsDetailBean.getPM_Number());
                            newItem.setPM_Modle(viewGoodsDetailBean.getPM_Modle());
                            newItem.setGOD_Type(viewGoodsDetailBean.getGOD_Type());
                            newItem.setPC_GID(viewGoodsDetailBean.getPC_GID());
                            // Type 10 becomes type 1 and belongs to its own GID. Type 11 becomes
                            // type 2 and belongs to its PC_GID. Every other type becomes 0 and
                            // belongs to its own GID.
                            if (viewGoodsDetailBean.getGOD_Type() == 10) {
                                newItem.setType(1);
                                newItem.setBelongCombo(viewGoodsDetailBean.getGID());
                            } else if (viewGoodsDetailBean.getGOD_Type() == 11) {
                                newItem.setType(2);
                                newItem.setBelongCombo(viewGoodsDetailBean.getPC_GID());
                            } else {
                                newItem.setBelongCombo(viewGoodsDetailBean.getGID());
                                newItem.setType(0);
                            }
                            newItem.init();
                            list1.add(newItem);
                        }
                    }
                    List<ShopMsg> mLastShopMsgs = new ArrayList<>();
                    // Type-11 lines never appear at the top level of the result.
                    for (ShopMsg shopMsg : (List<ShopMsg>) list1) {
                        if (shopMsg.getGOD_Type() != 11) {
                            mLastShopMsgs.add(shopMsg);
                        }
                    }
                    // For example, package "P1" of type 10 gets every type-11 line with PC_GID
                    // "P1" as its tcGoods. A type-11 line whose PC_GID matches no type-10 GID is
                    // dropped completely.
                    for (ShopMsg shopMsg1 : mLastShopMsgs) {
                        if (shopMsg1.getGOD_Type() == 10) {
                            List<ShopMsg> shop = new ArrayList<ShopMsg>();
                            for (ShopMsg shopMsg2 : (List<ShopMsg>) list1) {
                                // A package with a null GID ends up with an empty tcGoods list.
                                if (shopMsg1.getGID() != null) {
                                    if (shopMsg1.getGID().equals(shopMsg2.getPC_GID()) && shopMsg2.getGOD_Type() == 11) {
                                        shop.add(shopMsg2);
                                    }
                                }
                            }
                            shopMsg1.setTcGoods(shop);
                        }
                    }
                    list.clear();
                    list.addAll(mLastShopMsgs);
                    // The finished list goes to the UI thread.
                    Utils.runOnUiThread(new ApplyRevokeRunnable(this, list));
                });
            }
        }
    }
}
