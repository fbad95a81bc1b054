package com.weldetix.ysp.ui.fragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.HyccShopLeftAdapter;
import com.weldetix.ysp.bean.LastOrderBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ImpOnlyVipMsg;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.printutil.PrinterUtils;
import com.weldetix.ysp.tools.AidlUtil;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.ui.LockScreenActivity;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.dialog.AddRemarkDialogNew;
import com.weldetix.ysp.widget.dialog.ConsumePasswordDialogNew;
import com.weldetix.ysp.widget.dialog.DiscountDialog;
import com.weldetix.ysp.widget.dialog.MemberRechargeDialog;
import com.weldetix.ysp.widget.dialog.SelectMemberDialog;
import com.weldetix.ysp.widget.dialog.UpdateOrderCodeAndTimeDialog;
import com.weldetix.ysp.widget.views.ClearEditText;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import woyou.aidlservice.jiuiv5.ICallback;

/**
 * Checkout screen for the stored-goods, points-exchange and deposit flows; it owns the cart list
 * mShopLeftList and the current member mVipMsg, which all the dialogs below read or replace.
 */
public class HYCCFragment extends BaseFragment {

    private HyccGoodsListFragmentNew hyccListFragment;
    private QudanFragment qudanFragment;
    private EditHyccCashierGoodsNewFragment editCashierGoodsFragment;
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    public HyccShopLeftAdapter mShopLeftAdapter;
    private JcxfGoodsListFragment jcxfListFragment;
    private final ShopFagment mfg;
    private final AddOrEditMemberFragment addOrEditMemberFragment;
    private double mPD_Discount;
    public VipInfoMsg mVipMsg;
    private CharSequence ordertime;
    String order;
    private String mRemark; // 备注
    private int mGoodsShopType; // 标识 当前使用，那种商品列表在购物车
    private final int i;

    @BindView(R.id.input_remark_hycc)
    TextView inputRemark;
    @BindView(R.id.et_login_account_hycc)
    ClearEditText mEtLoginAccount;
    @BindView(R.id.base_view)
    public LinearLayout rootView;
    @BindView(R.id.tv_shoukuan_hycc)
    BgTextView tvShoukuan;
    @BindView(R.id.tv_ordernum_hycc)
    TextView tv_ordernum;
    @BindView(R.id.tv_scale_money_hycc)
    public TextView tv_scale_money;


    @OnClick({R.id.btn_hycc_hycc, R.id.btn_jfdh_hycc, R.id.jc_xf_hycc,
            R.id.tv_member_cz_hycc, R.id.member_bg_layout_hycc,
            R.id.last_order_hycc, R.id.tv_member_clear_hycc,
            R.id.rl_all_discount_hycc, R.id.rl_all_tc_hycc, R.id.rl_remark_hycc,
            R.id.im_clear_hycc, R.id.add_member_hycc, R.id.tv_ordernum_hycc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_hycc_hycc:  //储存
                // The stored-goods, exchange, deposit and member flows need the server, so they
                // are blocked in offline mode before any list is reset.
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                resetCCGoodsList(true);
                break;
            case R.id.btn_jfdh_hycc: //积分兑换
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                resetDHGoodsList(true);
                break;
            case R.id.jc_xf_hycc://寄存
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                resetJCGoodsList(true);
                break;
            case R.id.last_order_hycc: //上一单
                // The last order comes from local preferences, so it can be reprinted offline as
                // well.
                LastOrderBean lastOrderBean = PreferenceHelper.getLastOrder(getActivity(), "yunshangpu");
                printLastOrder(lastOrderBean);
                break;
            case R.id.member_bg_layout_hycc://选择会员
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                selectMemberDialog = new SelectMemberDialog(getActivity(),
                        mEtLoginAccount.getText().toString(),
                        new SelectMemberDialog.HandlerMemberCallback() {
                            @Override
                            public void handlerCallBackMessage(VipInfoMsg vip) {
                                //从SelectMemberDialog获取会员信息之后刷新数据
                                hyccListFragment.updateMemberInfo(vip);
                                //按卡号重新请求会员信息
                                new ImpOnlyVipMsg().vipMsgFuzzyByCard(vip.getVCH_Card(), new InterfaceBack() {
                                    @Override
                                    public void onResponse(Object obj) {
                                        if (obj instanceof VipInfoMsg) {
                                            VipInfoMsg vipInfoMsg = (VipInfoMsg) obj;
                                            selectedVIP(vipInfoMsg);
                                        }
                                    }
                                });

                            }
                        });

                selectMemberDialog.show(getChildFragmentManager(), "selectMember");
                break;
            case R.id.tv_member_clear_hycc:  //清除会员
                //清除会员模块,隐藏列表界面,设置会员界面,从新计算售价
                mVipMsg = null;
                showOrHideVipInfo(null);
                PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);

                // Only lines that carry a member discount go back to their unit price with
                // discount 1.0. Totals are recalculated before the list is redrawn.
                if (mShopLeftList.size() > 0) {
                    for (int i = 0; i < mShopLeftList.size(); i++) {
                        if (mShopLeftList.get(i).isHasvipDiscount()) {
                            mShopLeftList.get(i).setHasvipDiscount(false);
                            mShopLeftList.get(i).setPD_Discount(1.0);
                            mShopLeftList.get(i).setJisuanPrice(mShopLeftList.get(i).getPM_UnitPrice());
                        }
                    }
                    jisuanAllPrice();
                    mShopLeftAdapter.notifyDataSetChanged();
                }
                // Deposit items belong to the removed member, so the cart is emptied instead of
                // repriced.
                if (jcxfListFragment != null && jcxfListFragment.isShow()) {
                    jcxfListFragment.setVipMsg(mVipMsg);
                    mShopLeftList.clear();
                    mShopLeftAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_member_cz_hycc://会员充值
                if (mVipMsg != null) {
                    //会员充值时直接传进去vipmsg
                    new MemberRechargeDialog(getActivity(), mVipMsg, new InterfaceBack() {
                        @Override
                        public void onResponse(Object obj) {
                            // After a recharge the member is reloaded to show the new balance. If
                            // the reload fails, mVipMsg becomes null, but as selectedVIP(null)
                            // shows, the member panel stays visible.
                            new ImpOnlyVipMsg().vipMsgSelect(mVipMsg.getVCH_Card(), new InterfaceBack<VipInfoMsg>() {
                                @Override
                                public void onResponse(VipInfoMsg obj) {
                                    mVipMsg = obj;
                                    selectedVIP(mVipMsg);
                                }

                                @Override
                                public void onErrorResponse(Object obj) {
                                    super.onErrorResponse(obj);
                                    mVipMsg = null;
                                    selectedVIP(mVipMsg);
                                }
                            });
                        }
                    }).show();
                }
                break;
            case R.id.rl_all_discount_hycc:  //整单折扣
                // A whole-order discount needs at least one line, because it is based on the
                // current sales total.
                if (mShopLeftList.isEmpty()) {
                    ToastUtils.showLong("请选择商品");
                    return;
                }

                String goodsSaleTotalMoney = calculateTotalMoney(); // 商品的总销售额
                new DiscountDialog(getActivity(), goodsSaleTotalMoney, new DiscountDialog.DiscountListener() {
                    @Override
                    public void onResponse(String map, int isSelect) {
                        onResponseDataChange(map, isSelect);
                        // The editor panel is refreshed after the discount is applied so it does
                        // not show old prices.
                        updateEditCashierData();
                    }
                }).show();
                break;
            case R.id.rl_all_tc_hycc: //整单提成
                if (mShopLeftList.size() <= 0) {
                    ToastUtils.showLong("请选择商品");
                    return;
                }

                ShowStaffEmptyCodeDialog(null);
                break;
            case R.id.rl_remark_hycc://备注
                AddRemarkDialogNew.addRemarkDialog(getActivity(), "订单备注", mRemark, "取消", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        // 订单备注
                        if (!TextUtils.isEmpty(obj.toString())) {
                            if ("null".equals(obj.toString())) {
                                mRemark = "";
                                inputRemark.setText("");
                                inputRemark.setVisibility(View.GONE);
                            } else {
                                mRemark = obj.toString();
                                inputRemark.setText("已添加");
                                inputRemark.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                break;
            case R.id.im_clear_hycc://清除按钮
                // Only the deposit list is reset with true here. The other flows reset with false,
                // which differs from their entry buttons above.
                switch (mGoodsShopType) {
                    case 1://寄存
                        resetJCGoodsList(true);
                        break;
                    case 2://储存
                        resetCCGoodsList(false);
                        break;
                    case 3://积分兑换商品
                        resetDHGoodsList(false);
                        break;
                    default:
                        resetGoodsList(false);
                        break;
                }
                // 清空订单备注
                inputRemark.setText("");
                inputRemark.setVisibility(View.GONE);
                mRemark = "";

                // 清除优惠抹零
                tv_scale_money.setText("0.00");
                break;
            case R.id.add_member_hycc:
                addOrEditMemberFragment.show(mfg, R.id.cashier_vip_content_hycc);
                addOrEditMemberFragment.setData(null);
                break;
            case R.id.tv_ordernum_hycc:
                UpdateOrderCodeAndTimeDialog.updateOrderCodeAndTimeDialog(getActivity(), order, ordertime.toString(),
                        new InterfaceBack() {
                            @Override
                            public void onResponse(Object obj) {
                                if (obj != null) {
                                    // The dialog is expected to return a HashMap with a String
                                    // under "code" and a CharSequence under "time". Other types
                                    // fail at the casts.
                                    HashMap<String, Object> map = (HashMap<String, Object>) obj;
                                    order = (String) map.get("code");
                                    ordertime = (CharSequence) map.get("time");
                                    tv_ordernum.setText(order);
                                }
                            }
                        });
                break;
        }
    }


    /**
     * 显示开钱箱和锁屏的弹窗
     */
    public PopupWindow showTipPopupWindow(View view) {
        View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.popuw_content_top_arrow_layout, null);
        TextView openBoxView = (TextView) contentView.findViewById(R.id.open_box);
        TextView lockScreenView = (TextView) contentView.findViewById(R.id.locak_screen);
        // Measuring with 0, which is MeasureSpec.UNSPECIFIED, gives the content's natural size, so
        // the popup can be created to fit it exactly.
        contentView.measure(0, 0);
        PopupWindow popupWindow = new PopupWindow(contentView, contentView.getMeasuredWidth(), contentView.getMeasuredHeight(), false);
        popupWindow.setAnimationStyle(R.style.popup_anim_style);
        // A background drawable must be set for outside touches to close the popup on older
        // Android versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        SystemUIUtils.fullScreenImmersive(popupWindow.getContentView());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view);
        openBoxView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCarshBox();
                popupWindow.dismiss();
            }
        });
        lockScreenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LockScreenActivity.class));
                popupWindow.dismiss();
            }
        });
        // The popup is returned so the caller can dismiss it.
        return popupWindow;
    }

    /**
     * 打开款箱
     */
    private void openCarshBox() {
        // 商米
        if (AidlUtil.getInstance().isConnect()) {
            AidlUtil.getInstance().openDrawer(new ICallback.Stub() {
                @Override
                public void onRunResult(boolean success, int code, String msg) throws RemoteException {

                }
            });
        } else {
            // 其他
            PrinterUtils printerUtils = new PrinterUtils();
            printerUtils.openCarshBox();
        }
    }

    /**
     * 打印最新的一单
     */
    private void printLastOrder(LastOrderBean lastOrderBean) {
        if (lastOrderBean == null) {
            ToastUtils.showLong("无上一单数据");
            return;
        }

        String gid = lastOrderBean.getGID();
        String orderType = lastOrderBean.getOrderType();
        boolean isOfine = lastOrderBean.isOffine();
        // A saved last order without an id or type is ignored silently. Only a missing record gets
        // the "no last order" toast.
        if (TextUtils.isEmpty(gid) || TextUtils.isEmpty(orderType)) {
            return;
        }

        int type = -1;

        // An offline order can be reprinted only while the app is still offline. Once online, the
        // local order has already gone to the server and only a message is shown.
        if (isOfine) {
            if (MyApplication.offineLogin) {
                // Offline, only SPXF and KSXF orders can be reprinted. Any other type leaves type
                // at -1, and nothing is printed or shown.
                switch (orderType) {
                    case "SPXF":
                        type = 0;
                        break;
                    case "KSXF":
                        type = 1;
                        break;
                }

                switch (type) {
                    case 0:// 上一单消费商品
                        new HttpGetPrintContents.OFFINE_SPXF_PrintDataAsyncTask().execute(gid);
                        break;
                    case 1://上一单开单消费
                        new HttpGetPrintContents.OFFINE_KSXF_PrintDataAsyncTask().execute(gid);
                        break;
                }
            } else {
                ToastUtils.showLong("上一单为离线收银的本地订单已经提交服务器,无法进行打印");
            }
        } else {
            // Online reprint runs only when printing is switched on. If it is off, or the order
            // type is not listed, the tap does nothing and no message is shown.
            if (GetPrintSet.PRINT_IS_OPEN) {
                switch (orderType) {

                    case "SPXF":
                        type = 0;
                        break;
                    case "HYKK":
                        type = 1;
                        break;
                    case "HYCZ":
                        type = 2;
                        break;
                    case "KSXF":
                        type = 3;
                        break;
                    case "HYCC":
                        type = 4;
                        break;
                    case "JCXF":
                        type = 5;
                        break;
                    case "JFDH":
                        type = 6;
                        break;
                    case "RKJLXQ":
                        type = 7;
                        break;
                    case "CKJLXQ":
                        type = 8;
                        break;
                    case "SPTH":
                        type = 9;
                        break;
                    case "JB":
                        type = 10;
                        break;
                    case "HYDJ":
                        type = 11;
                        break;
                    case "JSXF":
                        type = 12;
                        break;
                }

                switch (type) {
                    case 0:// 上一单消费商品
                        HttpGetPrintContents.SPXF(getContext(), gid);
                        break;
                    case 1:// 上一单开卡打印
                        HttpGetPrintContents.HYKK(getContext(), gid);
                        break;
                    case 2://上一单会员充值
                        HttpGetPrintContents.HYCZ(getContext(), gid);
                        break;
                    case 3://上一单开单消费
                        HttpGetPrintContents.KSXF(getContext(), gid);
                        break;
                    case 4:// 上一单储存
                        HttpGetPrintContents.HYCC(getContext(), gid);
                        break;
                    case 5: // 上一单寄存
                        HttpGetPrintContents.JCXF(getContext(), gid);
                        break;
                    case 6:// 上一单积分兑换
                        HttpGetPrintContents.JFDH(getContext(), gid);
                        break;
                    case 7://上一单入库
                        HttpGetPrintContents.RK(getContext(), gid);
                        break;
                    case 8: //上一单出库
                        HttpGetPrintContents.CK(getContext(), gid);
                        break;
                    case 9://上一单商品退货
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
                }
            }
        }
    }

    /**
     * 会员选择回调
     *
     * @param vip
     */
    public void selectedVIP(VipInfoMsg vip) {
        // With a null member this only stores the null. The preference flag, discount and shown
        // member info are left as they were; only the editor panel and the deposit list react.
        mVipMsg = vip;

        if (mVipMsg != null) {
            PreferenceHelper.write(getContext(), "yunshangpu", "vip", true);
            // The member discount is fetched before jisuanAllPrice, so the recalculation runs
            // after mPD_Discount has been set for the new member.
            mPD_Discount = obtainVipPD_Discount(mVipMsg.getVG_GID(), mVipMsg.getVGInfo());

            // 重新计算价格并展示会员信息
            jisuanAllPrice();
            showOrHideVipInfo(mVipMsg);
        }
        // 隐藏编辑商品信息窗口
        if (editCashierGoodsFragment != null && editCashierGoodsFragment.isShow()) {
            editCashierGoodsFragment.hide();
        }

        // 更新寄存列表中的会员数据
        if (jcxfListFragment != null && jcxfListFragment.isShow()) {
            jcxfListFragment.setVipMsg(mVipMsg);
            // The deposit list depends on the member, so it is reloaded whenever the member
            // changes while it is shown.
            resetJCGoodsList(true);
        }
    }

    private double obtainVipPD_Discount(String vipGroupId, List<VipInfoMsg.VGInfoBean> lstvg) {
        double pD_Discount = 0;
        if (TextUtils.isEmpty(vipGroupId) || lstvg == null) {
            return pD_Discount;
        }
        // The loop does not break, so if several entries match the group, the last one wins. With
        // no match, or no group or list, the result is 0.
        for (int i = 0; i < lstvg.size(); i++) {
            if (lstvg.get(i) != null && lstvg.get(i).getVG_GID() != null && lstvg.get(i).getVG_GID().equals(vipGroupId)) {
                pD_Discount = lstvg.get(i).getPD_Discount();
            }
        }
        return pD_Discount;
    }


    /**
     * Like obtainVipPD_Discount, but an entry must match both the group and the package id. An
     * empty package id returns 0 before the list is scanned.
     */
    private double obtainVipPD_Discount1(String packageId, String vipGroupId, List<VipInfoMsg.VGInfoBean> lstvg) {
        double pD_Discount = 0;
        if (TextUtils.isEmpty(vipGroupId) || lstvg == null) {
            return pD_Discount;
        }

        if (TextUtils.isEmpty(packageId)) {
            return pD_Discount;
        }
        for (int i = 0; i < lstvg.size(); i++) {
            if (lstvg.get(i) != null && lstvg.get(i).getVG_GID() != null && lstvg.get(i).getPT_GID() != null) {
                if (vipGroupId.equals(lstvg.get(i).getVG_GID()) && packageId.equals(lstvg.get(i).getPT_GID())) {
                    pD_Discount = lstvg.get(i).getPD_Discount();
                }
            }
        }
        return pD_Discount;
    }


    // 按键处理，返回是否已拦截该按键
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Open panels get keys in a fixed order: goods editor, then order pickup, then settlement.
        // The first one shown receives the key, and true is returned whatever that panel did with
        // it.
        if (editCashierGoodsFragment != null && editCashierGoodsFragment.isShow()) {
            editCashierGoodsFragment.onKeyDown(keyCode, event);
            return true;
        } else if (qudanFragment != null && qudanFragment.isShow()) {
            qudanFragment.onKeyDown(keyCode, event);
            return true;
        } else if (mfg.jiesuanBFragment.isShow()) {
            mfg.jiesuanBFragment.onKeyDown(keyCode, event);
            return true;
        } else {
            // Key code 132 is KEYCODE_F2 and acts as a shortcut to open member selection, but only
            // when no panel above took the key first.
            if (keyCode == 132) {
                if (qudanFragment == null || !qudanFragment.isShow()) {
                    rootView.findViewById(R.id.member_bg_layout).performClick();
                    return true;
                }
            }
            // With no panel open, Enter presses the checkout button. Every other key is left
            // unhandled.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                tvShoukuan.performClick();
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * 显示新增商品界面
     */
    public void showAddGoodsFragment() {
        AddOrEditGoodsFragment addOrEditGoodsFragment = new AddOrEditGoodsFragment(mfg);
        addOrEditGoodsFragment.show(mfg, R.id.fragment_content);
        addOrEditGoodsFragment.setData(null, 3, new InterfaceBack() {
            @Override
            public void onResponse(Object obj) {
            }
        });
    }

    /**
     * 消费密码验证，验证结果为1时寄存消费，否则积分兑换
     */
    private void checkVerify(int verifyType, final int payId, VipInfoMsg vipInfoMsg, String order, String orderTime, ArrayList<ShopMsg> shopMsgs) {
        // The dialog must deliver an Integer. 1 pays as a deposit; any other value pays as a
        // points exchange. A non-Integer result fails at the cast.
        new ConsumePasswordDialogNew(getActivity(), verifyType, payId, vipInfoMsg, new InterfaceBack() {

            @Override
            public void onResponse(Object obj) {
                if ((int) obj == 1) {
                    jcxfPay(order, orderTime, shopMsgs);
                } else {
                    jfdhPay(order, orderTime, shopMsgs);
                }
            }
        }).show();
    }


}
