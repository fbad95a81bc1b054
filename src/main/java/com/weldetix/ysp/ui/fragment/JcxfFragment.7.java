package com.weldetix.ysp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import com.smartpos.dualscreen.DualScreen;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.JcxfShopLeftAdapter;
import com.weldetix.ysp.bean.ClassMsg;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.SysSwitchRes;
import com.weldetix.ysp.bean.SysSwitchType;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.printutil.ConnectPrinter;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CreateOrder;
import com.weldetix.ysp.tools.EpsonPosPrinterCommand;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.tools.PriceShowUtil;
import com.weldetix.ysp.ui.Presentation.GuestShowPresentation;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.dialog.PayDialog;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

public class JcxfFragment extends BaseFragment {
    private static Timer timertask;
    @BindView(R.id.rl_all_tc_jcxf)
    public ConstraintLayout mRlAllTc;
    @BindView(R.id.input_all_tc_jcxf)
    public TextView mInputAllTc;
    @BindView(R.id.rl_all_discount_jcxf)
    public ConstraintLayout mRlAllDiscount;
    @BindView(R.id.input_all_discount_jcxf)
    public TextView mInputAllDiscount;
    @BindView(R.id.btt_hung_order_jcxf)
    BgTextView bttGetOrder;
    @BindView(R.id.layout_no_goods_jcxf)
    LinearLayout layoutNoGoods;
    @BindView(R.id.tv_heji_jcxf)
    TextView mTvHeji;
    @BindView(R.id.order_count_layout_jcxf)
    BgTextView orderCountLayout;
    @BindView(R.id.tv_commission_jcxf)
    BgTextView tvCommission;
    @BindView(R.id.tv_discount_jcxf)
    BgTextView tvDisCount;
    @BindView(R.id.tv_good_unit_jcxf)
    TextView tvGoodUnit;
    @BindView(R.id.tv_heji_unit_jcxf)
    TextView tvHejiUnit;
    @BindView(R.id.tv_num_total_jcxf)
    TextView tvNumTotal;
    @BindView(R.id.tv_shoukuan_jcxf)
    BgTextView tvShoukuan;
    @BindView(R.id.tv_ordernum_jcxf)
    TextView tv_ordernum;
    private DualScreen mDualScreen;
    private JcxfGoodsListFragment jcxfListFragment;
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    public JcxfShopLeftAdapter mShopLeftAdapter;
    private final int i;
    private int leftpos = -1;
    String order;
    @BindView(R.id.rl_remark_jcxf)
    public ConstraintLayout rl_remark;
    @BindView(R.id.input_remark_jcxf)
    TextView inputRemark;
    @BindView(R.id.tv_remark_jcxf)
    BgTextView tvRemark;
    private String mRemark;
    //整单最大折扣额
    private double allDiscount;
    private int mGoodsShopType;//商品类型
    private String allmoney;
    private String totalMoney;
    private String mEmNameList;
    private List<String> mTcGID;
    private List<String> mTcProportion;
    public VipInfoMsg mVipMsg;

    private final ShopFagment mfg;
    private final GoodsListFragment goodsListFragment;
    private PayDialog payDialog;
    private JcxfCashierGoodsNewFragment editCashierGoodsFragment;

    /**
     * Opens the payment dialog for the current basket. A non-null response means the order went
     * through, so every whole-order setting is cleared before the basket is reset. A null response
     * leaves the basket as it is.
     */
    private void toJieSuan(final String vipCardTypeId, final String golds, ArrayList<ShopMsg> shopMsgList, final PayDialog.OrderType orderType) {
        payDialog = new PayDialog(getActivity(), 1, totalMoney, allmoney, tvNumTotal.getText().toString(), mVipMsg, shopMsgList, golds, vipCardTypeId, orderType, mRemark, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                payDialog.dismiss();
                mRemark = "";
                inputRemark.setText("");
                inputRemark.setVisibility(View.GONE);
                // -1 is the value both reset paths leave in the whole-order discount, alongside
                // the emptied discount field.
                allDiscount = -1;
                mInputAllDiscount.setText("");
                mInputAllDiscount.setVisibility(View.GONE);
                mTcGID = null;
                mTcProportion = null;
                mEmNameList = "";
                mInputAllTc.setText("");
                mInputAllTc.setVisibility(View.GONE);
                if (response != null) {
                    if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE &&
                            mfg.mSerialPortManager != null) {
                        //发送初始化指令
                        mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
                    }
                    String consignmentJson = "";
                    String consignmentIncomplete = "";
                    String payMoneyText = "";
                    String orderId = "";
                    // An array response must hold at least four entries: pay text, consignment
                    // JSON, consignment flag and receipt flag. A plain response only carries the
                    // pay text, so orderId stays empty and no receipt is printed.
                    if (response instanceof String[]) {//消费成功，是否有消费单信息
                        String[] strings = (String[]) response;
                        payMoneyText = strings[0];
                        consignmentJson = strings[1];
                        consignmentIncomplete = strings[2];
                        orderId = strings[3];
                    } else {
                        payMoneyText = response.toString();
                    }
                    // A receipt is printed only when the fourth entry is exactly "1".
                    if (!TextUtils.isEmpty(orderId) && "1".equals(orderId)) {
                        // Offline, only SPXF and KSXF have a print task, so other order types
                        // print nothing.
                        if (MyApplication.offineLogin) {
                            switch (orderType) {
                                case SPXF:
                                    new HttpGetPrintContents.OFFINE_SPXF_PrintDataAsyncTask().execute(payMoneyText);
                                    break;
                                case KSXF:
                                    new HttpGetPrintContents.OFFINE_KSXF_PrintDataAsyncTask().execute(payMoneyText);
                                    break;
                            }
                        } else {
                            switch (orderType) {
                                case SPXF:
                                    HttpGetPrintContents.SPXF(getContext(), payMoneyText);
                                    break;
                                case KSXF:
                                    HttpGetPrintContents.KSXF(getContext(), payMoneyText);
                                    break;
                                case JCXF:
                                    HttpGetPrintContents.JCXF(getContext(), payMoneyText);
                                    break;
                                case HYCC:
                                    HttpGetPrintContents.HYCC(getContext(), payMoneyText);
                                    break;
                                case JFDH:
                                    HttpGetPrintContents.JFDH(getContext(), payMoneyText);
                                    break;
                            }
                        }

                    }
                    //是否启用标签打印小票连带打印
                    if (GetPrintSet.ISLABELCONNECT && GetPrintSet.LABELPRINT_IS_OPEN && GetPrintSet.LABEL_FOR_RECEIPTS_PRINT) {
                        // This has to run before the basket is reset below, because the reset
                        // clears mShopLeftList. A single "全部" entry labels every line; otherwise a
                        // line is labelled only when its PT_ID matches one of the configured class
                        // names.
                        for (int i = 0; i < mShopLeftList.size(); i++) {
                            if (GetPrintSet.LABEL_CLASS_NAME != null && GetPrintSet.LABEL_CLASS_NAME.size() > 0) {
                                if (GetPrintSet.LABEL_CLASS_NAME.size() == 1 && "全部".equals(GetPrintSet.LABEL_CLASS_NAME.get(0))) {
                                    ConnectPrinter.labelPrint(mShopLeftList.get(i), GetPrintSet.LABEL_PRINT_NUM);
                                } else {
                                    for (String className : GetPrintSet.LABEL_CLASS_NAME) {
                                        if (className.equals(mShopLeftList.get(i).getPT_ID())) {
                                            ConnectPrinter.labelPrint(mShopLeftList.get(i), GetPrintSet.LABEL_PRINT_NUM);
                                            break;
                                        }
                                    }
                                }

                            }
                        }
                    }
                    // HYCC orders reset their own goods list and leave the member attached. Every
                    // other type drops the member as well.
                    if (orderType == PayDialog.OrderType.HYCC) {
                        resetCCGoodsList(false);
                    } else {
                        resetCashier(true);
                    }
                    if (!MyApplication.offineLogin && !TextUtils.isEmpty(consignmentIncomplete) && orderType == PayDialog.OrderType.SPXF && "1".equals(consignmentIncomplete)) {
                        boolean isPopService = false;
                        for (int i = 0; i < mShopLeftList.size(); i++) {
                            if (mShopLeftList.get(i).getPM_IsService() != 0 && !isPopService) {
                                isPopService = true;
                            }
                        }
                        if (!isPopService) {
                            mfg.cashierFragment.hide();
                            mfg.showConsignFragment();
                            mfg.consignFragment.setOrderData(consignmentJson);
                        }
                    }
                } else {
                    // With no payment, the serial customer display shows the first line's unit
                    // price, or is reinitialised when the basket is empty.
                    if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE &&
                            mfg.mSerialPortManager != null) {
                        if (mShopLeftList.size() > 0) {
                            String unitPriceStr = String.valueOf(mShopLeftList.get(0).getPM_UnitPrice());
                            if (TextUtils.isEmpty(unitPriceStr)) {
                                return;
                            }
                            byte[] showBytes = PriceShowUtil.getShowByte(unitPriceStr, '1');
                            mfg.mSerialPortManager.sendBytes(showBytes);
                        } else {
                            //发送初始化指令
                            mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
                        }

                    }
                }
            }
        });
        payDialog.show();
    }

    /**
     * The view is null until binding has run, hence the check.
     */
    public void updateBntGetOrder() {
        if (orderCountLayout != null) {
            orderCountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the member everywhere it is shown, including the stored "vip" preference. The list
     * fragment only gets the member while it is visible.
     */
    private void resetCashier(boolean isNeedVip) {
        mVipMsg = null;
        showOrHideVipInfo(mVipMsg);
        PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);
        if (jcxfListFragment != null && jcxfListFragment.isShow()) {
            jcxfListFragment.setVipMsg(mVipMsg);
        }
        resetGoodsList(isNeedVip);
    }

    public void resetGoodslist() {
        goodsListFragment.obtainHomeShop(false, true);
    }

    public void addGoodsGroup(ClassMsg classMsg) {
        if (classMsg != null) {
            goodsListFragment.addTab(classMsg);
        }
    }

    /**
     * Brings back the default goods list if it is hidden, and type 0 makes the total show in ￥.
     * The basket is then reset without refreshing the member.
     */
    public void resetKsxfGoodList() {
        if (goodsListFragment != null && !goodsListFragment.isShow()) {
            goodsListFragment.show(mfg, R.id.right_fragment_jcxf);
            mGoodsShopType = 0;
        }
        resetGoodsList(false);
        tvShoukuan.performClick();
    }

    private void resetGoodsList(boolean isNeedReset) {
        // The timer is static and shared by every instance, so it is cancelled and dropped before
        // a new basket starts.
        if (timertask != null) {
            timertask.cancel();
            timertask = null;
        }
        allDiscount = -1;
        mInputAllDiscount.setText("");
        mInputAllDiscount.setVisibility(View.GONE);
        mTcGID = null;
        mTcProportion = null;
        mEmNameList = "";
        mInputAllTc.setText("");
        mInputAllTc.setVisibility(View.GONE);
        // When these switches are on, the discount and commission rows stay visible but disabled
        // until goods are added.
        if (SysSwitchRes.getSwitch(SysSwitchType.T928.getV()).getSS_State() == 1) {
            mRlAllDiscount.setVisibility(View.VISIBLE);
            mRlAllDiscount.setEnabled(false);
            tvDisCount.setEnabled(false);
        } else {
            mRlAllDiscount.setVisibility(View.GONE);
        }
        if (SysSwitchRes.getSwitch(SysSwitchType.T929.getV()).getSS_State() == 1) {
            mRlAllTc.setVisibility(View.VISIBLE);
            mRlAllTc.setEnabled(false);
            tvCommission.setEnabled(false);
        } else {
            mRlAllTc.setVisibility(View.GONE);
        }
        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE &&
                mfg.mSerialPortManager != null) {
            //发送初始化指令
            mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
        }
        // Clearing the list must come before the customer displays are updated below, so they show
        // the same empty basket.
        mShopLeftList.clear();
        mShopLeftAdapter.notifyDataSetChanged();
        goodsListFragment.obtainHomeShop(false, isNeedReset);
        // Every reset starts a new order number with the "SP" prefix.
        order = CreateOrder.createOrder("SP");
        getOrderTime();
        tv_ordernum.setText(order);
        mTvHeji.setText("0.00");
        // Type 3 totals are counted in points (积分) instead of money.
        if (mGoodsShopType == 3) {
            tvHejiUnit.setText("积分");
        } else {
            tvHejiUnit.setText("￥");
        }
        tvGoodUnit.setText("数量");
        tvShoukuan.setEnabled(false);
        // Tag 0 marks the pay button as being in its quick-cashier state.
        tvShoukuan.setTag(0);
        tvShoukuan.setText("快速收银[Enter]");
        tvNumTotal.setText("0");
        leftpos = -1;

        updateBntGetOrder();

        bttGetOrder.setEnabled(true);
        // Any open line editor refers to the old basket, so it is hidden and released.
        if (editCashierGoodsFragment != null) {
            editCashierGoodsFragment.hide();
            editCashierGoodsFragment = null;
        }

        // On Landi devices the second screen is updated through a broadcast. Other devices use the
        // guest presentation. Both get an empty list and "0.00".
        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", new ArrayList<ShopMsg>());
            bundle.putString("allmoney", "0.00");
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(new ArrayList<ShopMsg>(), "0.00");
        }
        // The list was cleared above, so here it is always empty. Remark, discount, commission and
        // pay controls all end up disabled.
        if (mShopLeftList.isEmpty()) {
            layoutNoGoods.setVisibility(View.VISIBLE);
            rl_remark.setEnabled(false);
            tvRemark.setEnabled(false);
            mRlAllDiscount.setEnabled(false);
            tvDisCount.setEnabled(false);
            mRlAllTc.setEnabled(false);
            tvCommission.setEnabled(false);
            tvShoukuan.setEnabled(false);
        } else {
            layoutNoGoods.setVisibility(View.GONE);
            rl_remark.setEnabled(true);
            tvRemark.setEnabled(true);
            mRlAllDiscount.setEnabled(true);
            tvDisCount.setEnabled(true);
            mRlAllTc.setEnabled(true);
            tvCommission.setEnabled(true);
            tvShoukuan.setEnabled(true);
        }
    }
}
