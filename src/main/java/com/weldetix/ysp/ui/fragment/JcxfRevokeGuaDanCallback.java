/*
 * Handles a RevokeGuaDanBean reply. It hides qudanNewFragment, restores the order code and VIP
 * state on the fragment, then rebuilds the cart on a serial background task. Each returned goods
 * detail is matched to locally stored goods by PM_GID, overwritten with the reply's values, and
 * grouped so that type-10 entries carry their type-11 children. The grouped list is handed to
 * JcxfRevokeGuaDanRunnable on the UI thread.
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

class JcxfRevokeGuaDanCallback extends InterfaceBack {
    /**
     * The fragment whose state this callback rewrites; JcxfRevokeGuaDanRunnable also reaches the
     * fragment through this field.
     */
    final JcxfFragment fragment;

    JcxfRevokeGuaDanCallback(final JcxfFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object object) {
        // This panel is hidden for any reply, including null or a different type. Everything below
        // runs only for a RevokeGuaDanBean.
        fragment.qudanNewFragment.hide();
        if (object != null && (object instanceof RevokeGuaDanBean)) {
            fragment.homeActivity.dialog.dismiss();
            fragment.getOrderTime();
            RevokeGuaDanBean bean = (RevokeGuaDanBean) object;
            fragment.order = bean.getCO_OrderCode();
            // initVIP runs only for a card that is non-null, non-empty and not the literal
            // "00000", and only when not in offline login. Otherwise the vip preference is written
            // as false.
            if (bean.getVIP_Card() != null && !bean.getVIP_Card().equals("00000") && !bean.getVIP_Card().equals("") && !MyApplication.offineLogin) {
                fragment.initVIP(bean.getVIP_Card());
            } else {
                PreferenceHelper.write(fragment.getContext(), "yunshangpu", "vip", false);
            }
            if (bean.getViewGoodsDetail() != null) {
                // Database lookups run on the serial pool, so lists from two quick replies are
                // built one after another rather than interleaved. A null detail list skips the
                // rebuild entirely.
                ThreadPool.getInstantiation().addSerialTask(() -> {
                    List lastMsg = new ArrayList();
                    List<ShopMsg> allMsgs = new ArrayList();
                    allMsgs.clear();
                    for (RevokeGuaDanBean.ViewGoodsDetailBean detail : bean.getViewGoodsDetail()) {
                        String pm_GID = detail.getPM_GID();
                        ShopMsg msg = AllShopDB.queryGoodsByGid(fragment.getActivity(), MyApplication.currentAccount, pm_GID);
                        // Details with no matching local goods are dropped silently, so the
                        // rebuilt cart can hold fewer lines than the reply.
                        if (msg != null) {
                            ArrayList<String> noEmIds = new ArrayList();
                            msg.setGID(pm_GID);
                            msg.setEM_NameList(detail.getGOD_EMName());
                            // A null or empty id or proportion string becomes an empty list.
                            // Otherwise it is split on commas into a fixed-size Arrays.asList
                            // list, so "a,b" gives [a, b], and adding to that list later throws.
                            if (TextUtils.isEmpty(detail.getGOD_EMGID())) {
                                msg.setEM_GIDList(noEmIds);
                            } else {
                                msg.setEM_GIDList(Arrays.asList(detail.getGOD_EMGID().split(",")));
                            }
                            ArrayList<String> noProportion = new ArrayList();
                            if (TextUtils.isEmpty(detail.getGOD_Proportion())) {
                                msg.setGOD_Proportion(noProportion);
                            } else {
                                msg.setGOD_Proportion(Arrays.asList(detail.getGOD_Proportion().split(",")));
                            }
                            msg.setTotalPrice(detail.getGOD_OriginalTotal());
                            msg.setAllprice(detail.getGOD_DiscountPrice());
                            // A zero or negative discount keeps whatever PD_Discount the stored
                            // goods already had.
                            if (detail.getPM_Discount() > 0.0d) {
                                msg.setPD_Discount(detail.getPM_Discount());
                            }
                            msg.setJisuanPrice(detail.getPM_UnitPrice());
                            msg.setNum(detail.getPM_Number());
                            msg.setPM_Modle(detail.getPM_Modle());
                            msg.setGOD_Type(detail.getGOD_Type());
                            msg.setPC_GID(detail.getPC_GID());
                            // Type 10 becomes type 1 tied to its own GID, and type 11 becomes type
                            // 2 tied to its PC_GID. Any other type becomes type 0 tied to its own
                            // GID. init() runs only after all of these fields are set.
                            if (detail.getGOD_Type() == 10) {
                                msg.setType(1);
                                msg.setBelongCombo(detail.getGID());
                            } else if (detail.getGOD_Type() == 11) {
                                msg.setType(2);
                                msg.setBelongCombo(detail.getPC_GID());
                            } else {
                                msg.setBelongCombo(detail.getGID());
                                msg.setType(0);
                            }
                            msg.init();
                            allMsgs.add(msg);
                        }
                    }
                    List<ShopMsg> topMsgs = new ArrayList();
                    for (ShopMsg shopMsg : allMsgs) {
                        // Example: detail P (type 10, PM_GID "p1") and details C1 and C2 (type 11,
                        // PC_GID "p1") give topMsgs [P], and the loop below sets P's tcGoods to
                        // [C1, C2].
                        if (shopMsg.getGOD_Type() != 11) {
                            topMsgs.add(shopMsg);
                        }
                    }
                    // Attach type-11 items to the type-10 entry whose GID they reference
                    for (ShopMsg topMsg : topMsgs) {
                        if (topMsg.getGOD_Type() == 10) {
                            List<ShopMsg> tcGoods = new ArrayList();
                            for (ShopMsg childMsg : allMsgs) {
                                if (topMsg.getGID() != null) {
                                    // Matching uses the GID set from PM_GID earlier in this task.
                                    // A type-11 item whose PC_GID matches no type-10 GID appears
                                    // nowhere in the final list.
                                    if (topMsg.getGID().equals(childMsg.getPC_GID()) && childMsg.getGOD_Type() == 11) {
                                        tcGoods.add(childMsg);
                                    }
                                }
                            }
                            topMsg.setTcGoods(tcGoods);
                        }
                    }
                    lastMsg.clear();
                    lastMsg.addAll(topMsgs);
                    // Fragment and adapter updates have to happen on the main thread, so the
                    // finished list is posted there through ThreadUtils.
                    ThreadUtils.runOnUiThread(new JcxfRevokeGuaDanRunnable(this, lastMsg));
                });
            }
        }
    }
}
