/*
 * Handles the RevokeGuaDanBean response for HYCCFragment. It closes the related panel and dialog,
 * takes over the order code and member card, and then rebuilds the goods list from the local goods
 * database. Each returned line is matched to a local ShopMsg by PM_GID and filled with the line's
 * staff, prices, quantity and type. The list building is queued through ThreadPool, and only the
 * hand-off to the fragment runs on the UI thread. Combination lines (type 10) end up carrying
 * their component lines (type 11), which are taken out of the top-level list.
 */
package com.weldetix.ysp.ui.fragment;

import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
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

class HyccRevokeGuaDanCallback extends InterfaceBack {
    final HYCCFragment fragment;


    /**
     * qudanNewFragment is hidden for every response, including null or another type; everything
     * else runs only for a RevokeGuaDanBean.
     */
    @Override
    public void onResponse(Object obj) {
        fragment.qudanNewFragment.hide();
        if (obj != null && obj instanceof RevokeGuaDanBean) {
            fragment.homeActivity.dialog.dismiss();
            fragment.getOrderTime();
            RevokeGuaDanBean revokeGuaDanBean = (RevokeGuaDanBean)obj;

            // The response's order code replaces the fragment's current one, so later actions on
            // this order use it.
            fragment.order = revokeGuaDanBean.getCO_OrderCode();

            // The member loads only when the card is non-null, non-empty and not the literal
            // "00000", and offline login is off; in every other case the "vip" preference is
            // written as false.
            if (revokeGuaDanBean.getVIP_Card() != null && !revokeGuaDanBean.getVIP_Card().equals("00000") && !revokeGuaDanBean.getVIP_Card().equals("") && !MyApplication.offineLogin)
                fragment.initVIP(revokeGuaDanBean.getVIP_Card());
            else
                PreferenceHelper.write(fragment.getContext(), "yunshangpu", "vip", false);

            if (revokeGuaDanBean.getViewGoodsDetail() != null) {
                // The list is built in this queued task and handed back to the UI thread at the
                // end, because the fragment's list and adapter are changed there.
                ThreadPool.getInstantiation().addSerialTask(() -> {
                    List lastMsg = new ArrayList();
                    List shopGoodList = new ArrayList();

                    for (RevokeGuaDanBean.ViewGoodsDetailBean viewGoodsDetailBean : revokeGuaDanBean.getViewGoodsDetail()) {
                        String pm_GID = viewGoodsDetailBean.getPM_GID();
                        //商品详情
                        ShopMsg shopinfo = AllShopDB.queryGoodsByGid(fragment.getActivity(), MyApplication.currentAccount, pm_GID);
                        // A line whose PM_GID is missing from the local database for the current
                        // account is skipped, so the rebuilt order can hold fewer items than the
                        // response.
                        if (shopinfo != null) {
                            ArrayList noEmIds = new ArrayList();
                            //设置商品ID
                            shopinfo.setGID(pm_GID);
                            //设置员工名字
                            shopinfo.setEM_NameList(viewGoodsDetailBean.getGOD_EMName());
                            // GOD_EMGID is comma-separated: "e1,e2" becomes [e1, e2], while null
                            // or empty gives an empty list rather than the one-element [""] that
                            // split would return.
                            if (TextUtils.isEmpty(viewGoodsDetailBean.getGOD_EMGID())) {
                                //设置员工ID集合
                                shopinfo.setEM_GIDList(noEmIds);
                            } else {
                                //设置员工ID集合
                                shopinfo.setEM_GIDList(Arrays.asList(viewGoodsDetailBean.getGOD_EMGID().split(",")));
                            }
                            ArrayList noProportion = new ArrayList();
                            if (TextUtils.isEmpty(viewGoodsDetailBean.getGOD_Proportion())) {
                                shopinfo.setGOD_Proportion(noProportion);
                            } else {
                                //设置所选员工提成提成比例
                                shopinfo.setGOD_Proportion(Arrays.asList(viewGoodsDetailBean.getGOD_Proportion().split(",")));
                            }
                            //原总价
                            shopinfo.setTotalPrice(viewGoodsDetailBean.getGOD_OriginalTotal());
                            //优惠后价格
                            shopinfo.setAllprice(viewGoodsDetailBean.getGOD_DiscountPrice());
                            // A discount of zero or less keeps whatever PD_Discount the database
                            // record already had.
                            if (viewGoodsDetailBean.getPM_Discount() > 0.0D)
                                //折扣
                                shopinfo.setPD_Discount(viewGoodsDetailBean.getPM_Discount());
                            //单价
                            shopinfo.setJisuanPrice(viewGoodsDetailBean.getPM_UnitPrice());
                            //数量
                            shopinfo.setNum(viewGoodsDetailBean.getPM_Number());
                            //Model
                            shopinfo.setPM_Modle(viewGoodsDetailBean.getPM_Modle());
                            //GOD_Type
                            shopinfo.setGOD_Type(viewGoodsDetailBean.getGOD_Type());
                            //PC_GID
                            shopinfo.setPC_GID(viewGoodsDetailBean.getPC_GID());
                            // Type 10 maps to type 1 and type 11 to type 2, and any other value
                            // maps to 0; components point belongCombo at PC_GID, and all other
                            // lines point it at the line's own GID.
                            if (viewGoodsDetailBean.getGOD_Type() == 10) {
                                //组合商品
                                shopinfo.setType(1);
                                shopinfo.setBelongCombo(viewGoodsDetailBean.getGID());
                            } else if (viewGoodsDetailBean.getGOD_Type() == 11) {
                                //组合商品内单品
                                shopinfo.setType(2);
                                //所属的组合商品
                                shopinfo.setBelongCombo(viewGoodsDetailBean.getPC_GID());
                            } else {
                                shopinfo.setBelongCombo(viewGoodsDetailBean.getGID());
                                shopinfo.setType(0);
                            }
                            shopinfo.init();
                            shopGoodList.add(shopinfo);
                        }
                    }
                    //排除组合商品内单品
                    List temTc = new ArrayList();
                    // Type-11 lines are left out of the top level and reach the final list only
                    // through a combination.
                    for (ShopMsg shopmsg : (List<ShopMsg>) shopGoodList) {
                        if (shopmsg.getGOD_Type() != 11) {
                            temTc.add(shopmsg);
                        }
                    }

                    //给组合商品挂上其内单品
                    for (ShopMsg shopinfo : (List<ShopMsg>) temTc){
                        if(shopinfo.getGOD_Type() == 10){
                            List temTc2 = new ArrayList();
                            // A component belongs to a combination when its PC_GID equals the
                            // combination's GID, which was set above from PM_GID. For example, a
                            // combination with PM_GID C1 collects every type-11 line with PC_GID
                            // C1. Components that match no combination in this response are
                            // dropped.
                            for (ShopMsg shopinfo2 : (List<ShopMsg>)shopGoodList) {
                                if(shopinfo.getGID()!=null && shopinfo.getGID().equals(shopinfo2.getPC_GID())
                                        && shopinfo2.getGOD_Type() == 11){
                                    temTc2.add(shopinfo2);
                                }
                            }
                            shopinfo.setTcGoods(temTc2);
                        }
                    }
                    lastMsg.clear();
                    lastMsg.addAll(temTc);
                    // The list is loaded before resetShopNum and the adapter refresh, so both see
                    // the new items; the total is computed last.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        public void run() {
                            fragment.initGetOrder(lastMsg);
                            fragment.resetShopNum();
                            fragment.mShopLeftAdapter.notifyDataSetChanged();

                            fragment.jisuanAllPrice(false);
                        }
                    });
                });
            }
        }
    }

    HyccRevokeGuaDanCallback(HYCCFragment fragment) {
        this.fragment = fragment;
    }
}
