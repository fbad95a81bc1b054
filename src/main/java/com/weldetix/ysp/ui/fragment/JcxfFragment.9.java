package com.weldetix.ysp.ui.fragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.JcxfShopLeftAdapter;
import com.weldetix.ysp.bean.LastOrderBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ImpJcxfOrderPay;
import com.weldetix.ysp.model.ImpOnlyVipMsg;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.printutil.PrinterUtils;
import com.weldetix.ysp.tools.AidlUtil;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.ui.LockScreenActivity;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.TTSUtil;
import com.weldetix.ysp.widget.dialog.AddRemarkDialogNew;
import com.weldetix.ysp.widget.dialog.AllDiscountDialog;
import com.weldetix.ysp.widget.dialog.ConsumePasswordDialogNew;
import com.weldetix.ysp.widget.dialog.MemberRechargeDialog;
import com.weldetix.ysp.widget.dialog.SelectMemberDialog;
import com.weldetix.ysp.widget.dialog.UpdateOrderCodeAndTimeDialog;
import com.weldetix.ysp.widget.views.ClearEditText;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import woyou.aidlservice.jiuiv5.ICallback;

public class JcxfFragment extends BaseFragment {

    @BindView(R.id.et_login_account_jcxf)
    ClearEditText mEtLoginAccount;    //计次消费 搜索

    private JcxfCashierGoodsNewFragment editCashierGoodsFragment;
    private JcxfGoodsListFragment jcxfListFragment;
    private final AddOrEditMemberFragment addOrEditMemberFragment;


    private final ShopFagment mfg;

    private int mGoodsShopType;


    /**
     * The result is a 24-hour "yyyy-MM-dd HH:mm:ss" string of 19 characters. The order-number
     * dialog reads ordertime, so this must have run before that click.
     */
    final void getOrderTime() {
        ordertime = DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }

    @OnClick({R.id.add_member_jcxf, R.id.member_bg_layout_jcxf, R.id.rl_remark_jcxf, R.id.rl_all_discount_jcxf,
            R.id.rl_all_tc_jcxf, R.id.tv_member_cz_jcxf, R.id.tv_member_clear_jcxf,
            R.id.btn_jfdh_jcxf, R.id.jc_xf_jcxf, R.id.btn_hycc_jcxf,
            R.id.im_clear_jcxf, R.id.tv_ordernum_jcxf, R.id.last_order_jcxf})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_member_jcxf://添加会员
                addOrEditMemberFragment.show(mfg, R.id.cashier_vip_content_jcxf);
                addOrEditMemberFragment.setData(null);
                break;
            case R.id.btn_hycc_jcxf://会员撤次
                // This needs the server, so it is blocked while logged in offline.
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }

                resetCCGoodsList(true);
                break;
            case R.id.btn_jfdh_jcxf://积分兑换
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }

                resetDHGoodsList(true);
                break;
            case R.id.im_clear_jcxf://清空全部
                // The clear action resets whichever list is active: 1 count consume, 2 member
                // count reversal, 3 points redemption, anything else the normal goods list.
                if (mGoodsShopType == 1) {
                    resetJCGoodsList(true);
                } else if (mGoodsShopType == 2) {
                    resetCCGoodsList(false);
                } else if (mGoodsShopType == 3) {
                    resetDHGoodsList(false);
                } else {
                    resetGoodsList(false);
                }
                // The remark and the "0.00" amount are reset for every list type, not only the
                // active one.
                inputRemark.setText("");
                inputRemark.setVisibility(View.GONE);
                mRemark = "";
                tv_scale_money.setText("0.00");
                break;
            case R.id.jc_xf_jcxf://计次消费
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }

                resetJCGoodsList(true);
                break;
            case R.id.last_order_jcxf:
                // The last order is read from the "yunshangpu" preferences and may be null when
                // none was saved.
                LastOrderBean bean = PreferenceHelper.getLastOrder(getActivity(), "yunshangpu");
                printLastOrder(bean);
                break;
            case R.id.member_bg_layout_jcxf://查询会员
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }

                selectMemberDialog = new SelectMemberDialog(getActivity(), mEtLoginAccount.getText().toString(), new SelectMemberDialog.HandlerMemberCallback() {
                    @Override
                    public void handlerCallBackMessage(VipInfoMsg mMsg) {

                        // The member picked in the dialog is looked up again by card, and the
                        // fresh copy is what gets applied.
                        new ImpOnlyVipMsg().vipMsgFuzzyByCard(mMsg.getVCH_Card(), new InterfaceBack() {
                            @Override
                            public void onResponse(Object response) {
                                // Only a VipInfoMsg reply is applied. Any other response leaves
                                // the current member unchanged.
                                if (response instanceof VipInfoMsg){
                                    selectedVIP((VipInfoMsg) response);
                                }
                            }
                        });
                    }
                });
                selectMemberDialog.show(getChildFragmentManager(), "selectMember");
                break;

            case R.id.rl_all_discount_jcxf://全单折扣
                // A whole-order discount needs at least one item in the cart.
                if (mShopLeftList.size() <= 0) {
                    ToastUtils.showLong("请选择商品");
                    return;
                }

                AllDiscountDialog.allDiscountDialog(getActivity(), mTvHeji.getText().toString(), new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        // An empty result leaves the discount untouched. The literal text "null"
                        // clears it, with -1 meaning no whole-order discount. Anything else must
                        // parse as a double, or parseDouble throws NumberFormatException.
                        if (!TextUtils.isEmpty(response.toString())) {
                            if ("null".equals(response.toString())) {
                                allDiscount = -1;
                                mInputAllDiscount.setText("");
                                mInputAllDiscount.setVisibility(View.GONE);
                            } else {
                                allDiscount = Double.parseDouble(response.toString());
                                mInputAllDiscount.setText("折扣: " + allDiscount);
                                mInputAllDiscount.setVisibility(View.VISIBLE);
                            }
                            // This runs after both set and clear, so the line items always follow
                            // the current allDiscount.
                            updateLeftDiscount();
                        }
                    }
                });
                break;
            case R.id.rl_all_tc_jcxf:  //全单提成
                if (mShopLeftList.size() <= 0) {
                    ToastUtils.showLong("请选择商品");
                    return;
                }
                ShowStaffEmptyCodeDialog(null);
                break;

            case R.id.rl_remark_jcxf:  //订单备注
                AddRemarkDialogNew.addRemarkDialog(getActivity(), "订单备注", mRemark, "取消", new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        // An empty result keeps the old remark and the literal "null" clears it.
                        // The label shows only "已添加", never the remark text itself.
                        if (!TextUtils.isEmpty(response.toString())) {
                            if ("null".equals(response.toString())) {
                                mRemark = "";
                                inputRemark.setText("");
                                inputRemark.setVisibility(View.GONE);
                            } else {
                                mRemark = response.toString();
                                inputRemark.setText("已添加");
                                inputRemark.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                break;

            case R.id.tv_member_clear_jcxf: //清空会员信息
                // The persisted "vip" flag is cleared as well, so the state kept in preferences
                // matches the screen.
                mVipMsg = null;
                showOrHideVipInfo(mVipMsg);
                PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);
                if (mShopLeftList.size() > 0) {
                    for (int i = 0; i < mShopLeftList.size(); i++) {
                        // Only items discounted by the member lose their discount. They go back to
                        // a factor of 1 and unit price, and then the total is recomputed.
                        if (mShopLeftList.get(i).isHasvipDiscount()) {
                            mShopLeftList.get(i).setHasvipDiscount(false);
                            mShopLeftList.get(i).setPD_Discount(1);
                            mShopLeftList.get(i).setJisuanPrice(mShopLeftList.get(i).getPM_UnitPrice());
                        }
                    }

                    jisuanAllPrice();
                    mShopLeftAdapter.notifyDataSetChanged();
                }

                // While the count-consume list is open, the cart is emptied outright, because its
                // items belong to the cleared member.
                if (jcxfListFragment != null && jcxfListFragment.isShow()) {
                    jcxfListFragment.setVipMsg(mVipMsg);
                    mShopLeftList.clear();
                    mShopLeftAdapter.notifyDataSetChanged();
                }

                break;
            case R.id.tv_member_cz_jcxf:
                if (mVipMsg != null)
                    new MemberRechargeDialog(getActivity(), mVipMsg, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            // After a recharge the member is fetched again by card to show the new
                            // balance. If that fetch fails, the member is dropped instead of
                            // showing stale data.
                            new ImpOnlyVipMsg().vipMsgSelect(mVipMsg.getVCH_Card(), new InterfaceBack<VipInfoMsg>() {
                                @Override
                                public void onResponse(VipInfoMsg msg) {
                                    mVipMsg = msg;
                                    selectedVIP(mVipMsg);
                                }

                                @Override
                                public void onErrorResponse(Object response) {
                                    super.onErrorResponse(response);
                                    mVipMsg = null;
                                    selectedVIP(mVipMsg);
                                }
                            });
                        }
                    }).show();
                break;
            case R.id.tv_ordernum_jcxf:
                UpdateOrderCodeAndTimeDialog.updateOrderCodeAndTimeDialog(getActivity(), order, ordertime.toString(), new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        if (response != null) {
                            // The dialog hands back a map with "code" and "time". These replace
                            // the order number and time used at checkout.
                            HashMap<String, Object> map = (HashMap<String, Object>) response;
                            order = (String) map.get("code");
                            ordertime = (CharSequence) map.get("time");
                            tv_ordernum.setText(order);
                        }
                    }
                });
                break;

        }
    }

    private void printLastOrder(LastOrderBean bean) {
        if (bean == null) {
            ToastUtils.showLong("无上一单数据");
            return;
        }

        String gid = bean.getGID();
        String type = bean.getOrderType();
        boolean offine = bean.isOffine();

        // Missing GID or type returns without any toast, unlike the null case above.
        if (TextUtils.isEmpty(gid)
                || TextUtils.isEmpty(type)) {
            return;
        }

        int order_type = -1;

        // An order made during offline checkout can be reprinted only while still offline, because
        // the local copy is gone once submitted. An online order is reprinted only when
        // GetPrintSet.PRINT_IS_OPEN is set.
        if (offine) {
            if (MyApplication.offineLogin) {
                switch (type) {
                    case "SPXF":
                        order_type = 0;
                        break;
                    case "KSXF":
                        order_type = 1;
                        break;
                    default:
                        break;
                }

                // This stage maps only the offline order types; any other type leaves order_type
                // at -1 and nothing is printed. Both switches must be changed together to add a
                // type.
                switch (order_type) {
                    case 0:
                        new HttpGetPrintContents.OFFINE_SPXF_PrintDataAsyncTask().execute(gid);
                        break;
                    case 1:
                        new HttpGetPrintContents.OFFINE_KSXF_PrintDataAsyncTask().execute(gid);
                        break;
                }
            } else {
                ToastUtils.showLong("上一单为离线收银的本地订单已经提交服务器,无法进行打印");
            }
        } else {
            if (GetPrintSet.PRINT_IS_OPEN) {
                switch (type) {
                    case "SPXF":
                        order_type = 0;
                        break;
                    case "HYKK":
                        order_type = 1;
                        break;
                    case "HYCZ":
                        order_type = 2;
                        break;
                    case "KSXF":
                        order_type = 3;
                        break;
                    case "HYCC":
                        order_type = 4;
                        break;
                    case "JCXF":
                        order_type = 5;
                        break;
                    case "JFDH":
                        order_type = 6;
                        break;
                    case "RKJLXQ":
                        order_type = 7;
                        break;
                    case "CKJLXQ":
                        order_type = 8;
                        break;
                    case "SPTH":
                        order_type = 9;
                        break;
                    case "JB":
                        order_type = 10;
                        break;
                    case "HYDJ":
                        order_type = 11;
                        break;
                    case "JSXF":
                        order_type = 12;
                        break;
                    default:
                        break;
                }

                // Each code from the switch above must select the matching HttpGetPrintContents
                // call. An unknown type stays at -1 and falls through silently.
                switch (order_type) {
                    case 0:
                        HttpGetPrintContents.SPXF(getContext(), gid);
                        break;
                    case 1:
                        HttpGetPrintContents.HYKK(getContext(), gid);
                        break;
                    case 2:
                        HttpGetPrintContents.HYCZ(getContext(), gid);
                        break;
                    case 3:
                        HttpGetPrintContents.KSXF(getContext(), gid);
                        break;
                    case 4:
                        HttpGetPrintContents.HYCC(getContext(), gid);
                        break;
                    case 5:
                        HttpGetPrintContents.JCXF(getContext(), gid);
                        break;
                    case 6:
                        HttpGetPrintContents.JFDH(getContext(), gid);
                        break;
                    case 7:
                        HttpGetPrintContents.RK(getContext(), gid);
                        break;
                    case 8:
                        HttpGetPrintContents.CK(getContext(), gid);
                        break;
                    case 9:
                        HttpGetPrintContents.SPTH(getContext(), gid);
                        break;

                    case 10:
                        HttpGetPrintContents.JB(getContext(), gid, "");
                        break;

                    case 11:
                        HttpGetPrintContents.HYDJ(getContext(), gid);
                        break;
                    case 12:
                        HttpGetPrintContents.JSXF(getContext(), gid);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public PopupWindow showTipPopupWindow(View attachView) {
        View popupView = LayoutInflater.from(attachView.getContext()).inflate(R.layout.popuw_content_top_arrow_layout, null);
        TextView open_box = popupView.findViewById(R.id.open_box);
        TextView locak_screen = popupView.findViewById(R.id.locak_screen);

        // measure(0, 0) passes UNSPECIFIED specs, so the window is sized to its content.
        popupView.measure(0, 0);
        final PopupWindow popupWindow = new PopupWindow(popupView, popupView.getMeasuredWidth(),
                popupView.getMeasuredHeight(), false);

        popupWindow.setAnimationStyle(R.style.popup_anim_style);
        // A background drawable together with outside-touchable lets a tap outside dismiss the
        // popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        SystemUIUtils.fullScreenImmersive(popupWindow.getContentView());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.showAsDropDown(attachView);

        open_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCarshBox();
                popupWindow.dismiss();
            }
        });

        locak_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LockScreenActivity.class));
                popupWindow.dismiss();
            }
        });

        // The window is returned so the caller can dismiss it itself.
        return popupWindow;
    }

    /**
     * The built-in printer service is preferred when it is connected. Otherwise the drawer is
     * opened through PrinterUtils. The callback result is ignored.
     */
    private void openCarshBox() {
        if (AidlUtil.getInstance().isConnect()) {
            AidlUtil.getInstance().openDrawer(new ICallback.Stub() {
                @Override
                public void onRunResult(boolean success, int code, String msg) throws RemoteException {
                }
            });
        } else {
            PrinterUtils printer = new PrinterUtils();
            printer.openCarshBox();
        }
    }

    /**
     * A null member still hides the edit panel and refreshes the count list. It leaves the
     * persisted flag, mPD_Discount and the member panel as they were.
     */
    public void selectedVIP(VipInfoMsg msg) {


        mVipMsg = msg;
        if (mVipMsg != null) {
            PreferenceHelper.write(getContext(), "yunshangpu", "vip", true);
            mPD_Discount = obtainVipPD_Discount(mVipMsg.getVG_GID(), mVipMsg.getVGInfo());
            jisuanAllPrice();
            showOrHideVipInfo(mVipMsg);

        }

        if (editCashierGoodsFragment != null && editCashierGoodsFragment.isShow()) {
            editCashierGoodsFragment.hide();
        }

        if (jcxfListFragment != null && jcxfListFragment.isShow()) {
            jcxfListFragment.setVipMsg(mVipMsg);
            // The count list is rebuilt, because the items it offers depend on the member.
            resetJCGoodsList(true);
        }
    }


    /**
     * 获取会员折扣
     */
    private double obtainVipPD_Discount(String VG_GID, List<VipInfoMsg.VGInfoBean> list) {
        double PD_Discount = 0;
        if (TextUtils.isEmpty(VG_GID) || list == null) {
            return PD_Discount;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null && list.get(i).getVG_GID() != null && list.get(i).getVG_GID().equals(VG_GID)) {
                PD_Discount = list.get(i).getPD_Discount();
            }
        }
        return PD_Discount;
    }

    /**
     * Both the product-type id and the group id must match. It otherwise behaves like the
     * single-key version, including 0 on no match.
     */
    private double obtainVipPD_Discount1(String PT_GID, String VG_GID, List<VipInfoMsg.VGInfoBean> list) {
        double PD_Discount = 0;
        if (TextUtils.isEmpty(VG_GID) || list == null || TextUtils.isEmpty(PT_GID)) {
            return PD_Discount;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null && list.get(i).getVG_GID() != null &&
                    list.get(i).getPT_GID() != null &&
                    VG_GID.equals(list.get(i).getVG_GID()) &&
                    PT_GID.equals(list.get(i).getPT_GID())) {
                PD_Discount = list.get(i).getPD_Discount();
            }
        }
        return PD_Discount;
    }

    private double mPD_Discount;
    public JcxfShopLeftAdapter mShopLeftAdapter;
    private String mRemark;
    public VipInfoMsg mVipMsg;
    private double allDiscount;
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();

    private CharSequence ordertime;
    String order;
    private QudanFragment qudanFragment;

    private final int i;

    /**
     * Open overlays take every key first: the edit panel, then the pending-order screen, then
     * checkout. After that, F1 (131) is swallowed, F2 (132) opens member search and Enter (66)
     * triggers collection.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (editCashierGoodsFragment != null && editCashierGoodsFragment.isShow()) {
            editCashierGoodsFragment.onKeyDown(keyCode, event);
            return true;
        }

        if (qudanFragment != null && qudanFragment.isShow()) {
            qudanFragment.onKeyDown(keyCode, event);
            return true;
        }

        if (mfg.jiesuanBFragment.isShow()) {
            mfg.jiesuanBFragment.onKeyDown(keyCode, event);
            return true;
        }

        if (keyCode == 131) {
            return true;
        }

        if (keyCode == 132) {
            if (qudanFragment == null || !qudanFragment.isShow()) {
                View view = rootView.findViewById(R.id.member_bg_layout_jcxf);
                view.performClick();
            }

            return true;
        }

        if (keyCode == 66) {
            tvShoukuan.performClick();
            return true;
        }

        // Returning false leaves unhandled keys to the caller.
        return false;
    }

    public void showAddGoodsFragment() {
        AddOrEditGoodsFragment addGoods = new AddOrEditGoodsFragment(mfg);
        addGoods.show(mfg, R.id.fragment_content);
        addGoods.setData(null, 3, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {

            }
        });
    }

    @BindView(R.id.tv_scale_money_jcxf)
    public TextView tv_scale_money;

    @BindView(R.id.input_all_discount_jcxf)
    public TextView mInputAllDiscount;

    @BindView(R.id.base_view)
    public LinearLayout rootView;

    @BindView(R.id.tv_shoukuan_jcxf)
    BgTextView tvShoukuan;              //收款

    @BindView(R.id.tv_ordernum_jcxf)   //订单号
            TextView tv_ordernum;

    @BindView(R.id.input_remark_jcxf)  //备注
            TextView inputRemark;

    @BindView(R.id.cb_print)  //收款打印
            CheckBox cbPrint;

    @BindView(R.id.tv_heji_jcxf)  //合计
            TextView mTvHeji;


    private void jcxfPayOrder(String ordernum, String ordertimes, ArrayList<ShopMsg> mShopPayList) {
        new ImpJcxfOrderPay().orderpay(mShopPayList, mVipMsg, mRemark, ordernum, ordertimes, new InterfaceBack<String>() {
            @Override
            public void onResponse(String response) {
                // An empty response counts as failure, so the remark and cart are kept for a
                // retry.
                if (!TextUtils.isEmpty(response)) {
                    mRemark = "";
                    inputRemark.setText("");
                    inputRemark.setVisibility(View.GONE);
                    resetJCGoodsList(true);

                    LastOrderBean bean = new LastOrderBean();
                    bean.setGID(response);
                    bean.setOffine(MyApplication.offineLogin);
                    bean.setOrderType("JCXF");

                    TTSUtil.startTTS("扣次成功");
                    ToastUtils.showLong("计次消费成功");
                    // A receipt prints only if the print box is checked at the moment payment
                    // succeeds.
                    if (cbPrint.isChecked()) {
                        HttpGetPrintContents.JCXF(getContext(), response);
                    }
                }
            }
        });
    }

    private void checkVerify(int id, int state, VipInfoMsg vipMsg, String ordernum, String ordertimes, ArrayList<ShopMsg> mShopPayList) {
        new ConsumePasswordDialogNew(getActivity(), id, state, vipMsg, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                // A result of 1 pays as count consumption; any other value goes to points
                // redemption.
                if ((int) response == 1) {
                    jcxfPayOrder(ordernum, ordertimes, mShopPayList);
                } else {
                    jfdhPay(ordernum, ordertimes, mShopPayList);
                }
            }
        }).show();
    }

}
