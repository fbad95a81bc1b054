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
import com.weldetix.ysp.adapter.JfdhShopLeftAdapter;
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
import com.weldetix.ysp.widget.dialog.AllDiscountDialog;
import com.weldetix.ysp.widget.dialog.MemberRechargeDialog;
import com.weldetix.ysp.widget.dialog.SelectMemberDialog;
import com.weldetix.ysp.widget.dialog.UpdateOrderCodeAndTimeDialog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import woyou.aidlservice.jiuiv5.ICallback;

/**
 * Cashier fragment that keeps a left-hand cart (mShopLeftList), the selected member, order code
 * and time, whole-order discount and remark, and routes keys, member changes and last-order
 * printing. Several actions are refused while MyApplication.offineLogin is set.
 */
public class JfdhFragment extends BaseFragment {
    @BindView(R.id.base_view)
    public LinearLayout rootView;//收银界面的根视图

    String order;
    @BindView(R.id.tv_ordernum_jfdh)
    TextView tv_ordernum;
    /**
     * 备注
     */
    @BindView(R.id.input_remark_jfdh)
    TextView inputRemark;

    public VipInfoMsg mVipMsg;

    @BindView(R.id.input_all_discount_jfdh)
    public TextView mInputAllDiscount;

    @BindView(R.id.tv_scale_money_jfdh)
    public TextView tv_scale_money;

    private CharSequence ordertime;
    private final ShopFagment mfg;

    public JfdhShopLeftAdapter mShopLeftAdapter;
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    private QudanFragment qudanFragment;
    private JcxfGoodsListFragment jcxfListFragment;
    /**
     * 合计
     */
    @BindView(R.id.tv_heji_jfdh)
    TextView mTvHeji;
    /**
     * 收款
     */
    @BindView(R.id.tv_shoukuan_jfdh)
    BgTextView tvShoukuan;

    private final int i;
    private double mPD_Discount;
    private String mRemark;

    /**
     * -1 means no whole-order discount (set when the discount dialog returns "null").
     */
    private double allDiscount;
    private int mGoodsShopType;
    private EditCashierGoodsNewFragment editCashierGoodsFragment;
    private final AddOrEditMemberFragment addOrEditMemberFragment;

    @OnClick({R.id.tv_ordernum_jfdh, R.id.add_member_jfdh,
            R.id.member_bg_layout_jfdh, R.id.tv_member_cz_jfdh,
            R.id.jc_xf_jfdh, R.id.btn_hycc_jfdh, R.id.btn_jfdh_jfdh, R.id.im_clear_jfdh, R.id.tv_member_clear_jfdh,
            R.id.rl_all_discount_jfdh, R.id.rl_all_tc_jfdh, R.id.rl_remark_jfdh, R.id.last_order_jfdh})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.add_member_jfdh:
                addOrEditMemberFragment.show(mfg, R.id.cashier_vip_content_jfdh);
                addOrEditMemberFragment.setData(null);
                break;
            case R.id.tv_ordernum_jfdh:
                // The dialog returns a map with "code" and "time". Only the code is shown; the
                // time is kept for the next time this dialog opens. A null response leaves both
                // unchanged.
                UpdateOrderCodeAndTimeDialog.updateOrderCodeAndTimeDialog(getActivity(), order, ordertime.toString(), new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        if (response != null) {
                            HashMap<String, CharSequence> m = (HashMap<String, CharSequence>) response;
                            order = (String) m.get("code");
                            ordertime = m.get("time");
                            tv_ordernum.setText(order);
                        }
                    }
                });
                break;
            case R.id.jc_xf_jfdh:  //寄存消费
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                resetJCGoodsList(true);
                break;
            case R.id.btn_hycc_jfdh:  //会员充次
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                resetCCGoodsList(true);
                break;
            case R.id.btn_jfdh_jfdh:  //积分兑换
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                resetDHGoodsList(true);
                break;
            case R.id.member_bg_layout_jfdh:  //会员按钮
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                selectMemberDialog = new SelectMemberDialog(getActivity(), "", new SelectMemberDialog.HandlerMemberCallback() {
                    @Override
                    public void handlerCallBackMessage(VipInfoMsg msg) {
                        // 需加载一遍最新的 会员信息
                        ImpOnlyVipMsg impOnlyVipMsg = new ImpOnlyVipMsg();
                        impOnlyVipMsg.vipMsgFuzzyByCard(msg.getVCH_Card(), new InterfaceBack() {
                            @Override
                            public void onResponse(Object response) {
                                if (response instanceof VipInfoMsg) {
                                    selectedVIP((VipInfoMsg) response);
                                }
                            }
                        });
                    }
                });
                selectMemberDialog.show(getChildFragmentManager(), "selectMember");
                break;
            case R.id.im_clear_jfdh:  //清空购物车
                // mGoodsShopType selects which cart is reset: 1, 2 and 3 use their own reset
                // methods, anything else the plain goods list. Only type 1 passes true.
                if (mGoodsShopType==1){
                    resetJCGoodsList(true);
                }else if (mGoodsShopType==2){
                    resetCCGoodsList(false);
                }else if (mGoodsShopType==3){
                    resetDHGoodsList(false);
                }else {
                    resetGoodsList(false);
                }

                // Clearing the cart also drops the remark and zeroes the amount shown at the
                // bottom right.
                inputRemark.setText("");
                inputRemark.setVisibility(View.GONE);
                mRemark = "";
                //右下角清空合计金额
                tv_scale_money.setText("0.00");

                break;
            case R.id.tv_member_cz_jfdh:  //会员充值
                if (null != mVipMsg) {
                    new MemberRechargeDialog(getActivity(), mVipMsg, new InterfaceBack() {
                        @Override
                        public void onResponse(Object o) {
                            ImpOnlyVipMsg impOnlyVipMsg = new ImpOnlyVipMsg();
                            // After a recharge the member is reloaded by card to show the new
                            // balance. If the reload fails, the member is cleared rather than
                            // keeping stale data.
                            impOnlyVipMsg.vipMsgSelect(mVipMsg.getVCH_Card(), new InterfaceBack<VipInfoMsg>() {
                                @Override
                                public void onResponse(VipInfoMsg response) {
                                    mVipMsg = response;
                                    selectedVIP(mVipMsg);
                                }

                                @Override
                                public void onErrorResponse(Object error) {
                                    super.onErrorResponse(error);
                                    mVipMsg = null;
                                    selectedVIP(mVipMsg);
                                }
                            });
                        }
                    }).show();
                }
                break;
            case R.id.tv_member_clear_jfdh:
                mVipMsg = null;
                showOrHideVipInfo(mVipMsg);
                // The "vip" preference flag follows whether a member is selected; selectedVIP sets
                // it back to true.
                PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);
                if (mShopLeftList.size() > 0) {

                    // Only lines carrying a member discount are reset, to discount 1.0 and their
                    // unit price. Lines without one keep their current price. The total is then
                    // recomputed before the list is redrawn.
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
                // While the stored-goods consumption list is open, its goods belong to the member
                // just removed. The list gets the null member and the cart is emptied.
                if (null != jcxfListFragment && jcxfListFragment.isShow()) {
                    jcxfListFragment.setVipMsg(mVipMsg);
                    mShopLeftList.clear();
                    mShopLeftAdapter.notifyDataSetChanged();
                }

                break;

            case R.id.rl_all_discount_jfdh:  //折扣
                if (mShopLeftList.size() <= 0) {
                    ToastUtils.showLong("请选择商品");
                    return;
                }
                AllDiscountDialog.allDiscountDialog(getActivity(), mTvHeji.getText().toString(), new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        // An empty result leaves everything unchanged. The text "null" clears the
                        // discount, and allDiscount is set to -1 to mean none. Any other text must
                        // be numeric, since it goes through Double.parseDouble. updateLeftDiscount
                        // runs for both the clear and the set case.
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
                            updateLeftDiscount();
                        }
                    }
                });
                break;
            case R.id.rl_all_tc_jfdh:  //员工提成
                if (mShopLeftList.size() <= 0) {
                    ToastUtils.showLong("请选择商品");
                    return;
                }
                ShowStaffEmptyCodeDialog();
                break;
            case R.id.rl_remark_jfdh:  //备注操作
                AddRemarkDialogNew.addRemarkDialog(getActivity(), "订单备注", mRemark, "取消", new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        // Same convention as the discount dialog: empty means no change and "null"
                        // clears the remark. The full text is kept in mRemark, while the label
                        // shows only that a remark exists.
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
            case R.id.last_order_jfdh:  //上一单
                // May be null when no previous order was saved; printLastOrder reports that with a
                // toast.
                LastOrderBean lastOrder = PreferenceHelper.getLastOrder(getActivity(), "yunshangpu");
                printLastOrder(lastOrder);
                break;

        }
    }

    /**
     * 点击显示的poopwindow, 点击后 打开钱箱和锁屏功能
     *
     * @param targetView 弹出窗口所依附的视图
     */
    public PopupWindow showTipPopupWindow(final View targetView) {
        View contentView = LayoutInflater.from(targetView.getContext()).inflate(R.layout.popuw_content_top_arrow_layout, null);
        TextView openBox = contentView.findViewById(R.id.open_box);
        TextView lockScreen = contentView.findViewById(R.id.locak_screen);
        // 测量View的宽高
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final PopupWindow popupWindow = new PopupWindow(contentView, contentView.getMeasuredWidth(),
                contentView.getMeasuredHeight(), false);
        //设置显示动画
        popupWindow.setAnimationStyle(R.style.popup_anim_style);

        // A PopupWindow needs a background drawable for outside touches to dismiss it on older
        // Android versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        SystemUIUtils.fullScreenImmersive(popupWindow.getContentView());

        // The window is built non-focusable and made focusable here, before it is shown.
        popupWindow.setFocusable(true);
        //设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        //作为下拉视图显示
        popupWindow.showAsDropDown(targetView);

        openBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCarshBox();
                popupWindow.dismiss();
            }
        });
        lockScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LockScreenActivity.class));
                popupWindow.dismiss();
            }
        });

        return popupWindow;
    }

    /**
     * 打开钱箱
     */
    private void openCarshBox() {
        // The drawer goes through the AIDL print service when it is connected, and through
        // PrinterUtils otherwise. The AIDL result is ignored.
        if (AidlUtil.getInstance().isConnect()) {
            AidlUtil.getInstance().openDrawer(new ICallback.Stub() {
                @Override
                public void onRunResult(boolean isSuccess, int code, String msg) throws RemoteException {
                }
            });
        }else {
            PrinterUtils printerUtils = new PrinterUtils();
            printerUtils.openCarshBox();
        }
    }


    private void printLastOrder(LastOrderBean lastOrderBean) {
        if (null == lastOrderBean) {
            ToastUtils.showLong("无上一单数据");
            return;
        }
        String gid = lastOrderBean.getGID();
        String orderType = lastOrderBean.getOrderType();
        boolean isOffine = lastOrderBean.isOffine();
        // Both the GID and the order type are needed to pick a print task; if either is empty
        // nothing happens and no toast is shown.
        if (!TextUtils.isEmpty(gid) && !TextUtils.isEmpty(orderType)) {
            // An offline order can only be reprinted while still in offline login. Once back
            // online the toast treats it as already submitted and nothing is printed. Offline
            // reprint handles only SPXF and KSXF; other types are ignored.
            if (isOffine) {
                // 离线订单
                if (MyApplication.offineLogin) {
                    // 为离线收银登入状态
                    switch (orderType) {
                        case "SPXF":
                            // 商品消费
                            new HttpGetPrintContents.OFFINE_SPXF_PrintDataAsyncTask().execute(gid);
                            break;
                        case "KSXF":
                            // 快速消费
                            new HttpGetPrintContents.OFFINE_KSXF_PrintDataAsyncTask().execute(gid);
                            break;
                    }

                } else {
                    ToastUtils.showLong("上一单为离线收银的本地订单已经提交服务器,无法进行打印");
                }
            } else {
                //在线订单
                if (GetPrintSet.PRINT_IS_OPEN) {
                    switch (orderType) {
                        case "SPXF":
                            // 商品消费
                            HttpGetPrintContents.SPXF(getContext(), gid);
                            break;
                        case "HYKK":
                            // 会员开卡
                            HttpGetPrintContents.HYKK(getContext(), gid);
                            break;
                        case "KSXF":
                            // 快速消费
                            HttpGetPrintContents.KSXF(getContext(), gid);
                            break;
                        case "HYCZ":
                            //会员充值
                            HttpGetPrintContents.HYCZ(getContext(), gid);
                            break;
                        case "HYCC":
                            //会员充次
                            HttpGetPrintContents.HYCC(getContext(), gid);
                            break;
                        case "JCXF":
                            // 寄存消费
                            HttpGetPrintContents.JCXF(getContext(), gid);
                            break;
                        case "JFDH":
                            // 积分兑换
                            HttpGetPrintContents.JFDH(getContext(), gid);
                            break;
                        case "RKJLXQ":
                            // 入库
                            HttpGetPrintContents.RK(getContext(), gid);
                            break;
                        case "CKJLXQ":
                            //出库
                            HttpGetPrintContents.CK(getContext(), gid);
                            break;
                        case "SPTH":
                            //商品退货
                            HttpGetPrintContents.SPTH(getContext(), gid);
                            break;
                        case "JB":
                            //交班
                            HttpGetPrintContents.JB(getContext(), gid, "");
                            break;
                        case "HYDJ":
                            HttpGetPrintContents.HYDJ(getContext(), gid);
                            break;
                        case "JSXF":
                            //计时消费
                            HttpGetPrintContents.JSXF(getContext(), gid);
                            break;
                    }
                }
            }
        }
    }


    /*会员回调*/
    public void selectedVIP(VipInfoMsg vipMsg) {
        mVipMsg = vipMsg;

        // A null member leaves the preference flag, mPD_Discount and the displayed member info
        // unchanged. The steps below still run: the edit page is hidden and the stored-goods list
        // gets the null member.
        if (null != mVipMsg) {
            PreferenceHelper.write(getContext(), "yunshangpu", "vip", true);
            mPD_Discount = obtainVipPD_Discount(mVipMsg.getVG_GID(),mVipMsg.getVGInfo());
            jisuanAllPrice();
            showOrHideVipInfo(mVipMsg);
        }
        if (null != editCashierGoodsFragment && editCashierGoodsFragment.isShow()) {
            editCashierGoodsFragment.hide();
        }
        //寄存消费的时候添加了会员
        if (null != jcxfListFragment && jcxfListFragment.isShow()) {
            jcxfListFragment.setVipMsg(mVipMsg);
            // With a member attached, the stored-goods list is rebuilt for that member.
            resetJCGoodsList(true);
        }

    }

    //获取会员等级对应的折扣
    private double obtainVipPD_Discount(String VG_GID, List<VipInfoMsg.VGInfoBean> listVGInfo){
        // 0.00 is returned both for missing input and when no level matches the GID. If several
        // entries match, the last one in the list wins.
        if (TextUtils.isEmpty(VG_GID)||null==listVGInfo){
            return 0.00;
        }
       double d = 0.00;
        for (int i = 0; i < listVGInfo.size(); i++) {
            if (null!=listVGInfo.get(i)){
                if (null!=listVGInfo.get(i).getVG_GID()){
                    if (listVGInfo.get(i).getVG_GID().equals(VG_GID)){
                        d = listVGInfo.get(i).getPD_Discount();
                    }
                }
            }
        }
        return d;
    }

    //获取会员等级中与 PT_GID 对应的折扣
    private double obtainVipPD_Discount1(String PT_GID, String VG_GID, List<VipInfoMsg.VGInfoBean> listVGInfo){
        // Like obtainVipPD_Discount, but an entry must match both the level GID and PT_GID. Any
        // empty argument returns 0.00.
        if (TextUtils.isEmpty(VG_GID)||null==listVGInfo||TextUtils.isEmpty(PT_GID)){
            return 0.00;
        }
        double d = 0.00;
        for (int i = 0; i < listVGInfo.size(); i++) {
            if (null!=listVGInfo.get(i)){
                if (null!=listVGInfo.get(i).getVG_GID()&&null!=listVGInfo.get(i).getPT_GID()){
                    if (VG_GID.equals(listVGInfo.get(i).getVG_GID())&&PT_GID.equals(listVGInfo.get(i).getPT_GID())){
                        d = listVGInfo.get(i).getPD_Discount();
                    }
                }
            }
        }

        return d;
    }
    /*按键监听事件*/
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 编辑商品页面显示时, 交给它处理按键
        if (null != editCashierGoodsFragment && editCashierGoodsFragment.isShow()) {
            editCashierGoodsFragment.onKeyDown(keyCode, event);
            return true;
        }
        // 取单页面显示时, 交给它处理按键
        if (null != qudanFragment && qudanFragment.isShow()) {
            qudanFragment.onKeyDown(keyCode, event);
            return true;
        }
        // 结算页面显示时, 交给结算页面处理按键
        if (mfg.jiesuanBFragment.isShow()) {
            mfg.jiesuanBFragment.onKeyDown(keyCode, event);
            return true;
        }
        // F1 is consumed without any action.
        if (KeyEvent.KEYCODE_F1 == keyCode) {
            return true;
        }
        // 输入 F2, 打开会员查询页面
        if (KeyEvent.KEYCODE_F2 == keyCode) {
            if (null != qudanFragment && qudanFragment.isShow()) {
                // 取单页面已经显示了的话, 不打开会员查询功能
            } else {

                // Reuses the member button's click path, so the offline-mode check and dialog
                // setup stay in one place.
                rootView.findViewById(R.id.member_bg_layout_jfdh).performClick();
                return true;
            }
        }
        // 输入enter键, 触发收款
        if (KeyEvent.KEYCODE_ENTER == keyCode) {
            // Enter acts as a click on the collect-payment button.
            tvShoukuan.performClick();
            return true;
        }

        return false;
    }

    /**
     * 打开新增商品页面
     */
    public void showAddGoodsFragment() {
        // A new fragment is created on each call, and its result callback does nothing.
        AddOrEditGoodsFragment addOrEditGoodsFragment = new AddOrEditGoodsFragment(mfg);
        addOrEditGoodsFragment.show(mfg, R.id.fragment_content);
        addOrEditGoodsFragment.setData(null, 3, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
            }
        });
    }

}
