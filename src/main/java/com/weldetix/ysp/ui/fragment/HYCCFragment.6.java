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
import com.weldetix.ysp.adapter.HyccShopLeftAdapter;
import com.weldetix.ysp.bean.ClassMsg;
import com.weldetix.ysp.bean.JiCiBean;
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
import java.util.List;
import java.util.Timer;

public class HYCCFragment extends BaseFragment {

    @BindView(R.id.layout_no_goods_hycc)
    LinearLayout layoutNoGoods;

    @BindView(R.id.input_remark_hycc)
    TextView inputRemark;

    @BindView(R.id.tv_ordernum_hycc)
    TextView tv_ordernum;

    @BindView(R.id.tv_heji_hycc)
    TextView mTvHeji;

    @BindView(R.id.tv_num_total_hycc)
    TextView tvNumTotal;

    @BindView(R.id.tv_remark_hycc)
    BgTextView tvRemark;

    @BindView(R.id.rl_remark_hycc)
    public ConstraintLayout rl_remark;

    @BindView(R.id.tv_commission_hycc)
    BgTextView tvCommission;

    @BindView(R.id.tv_discount_hycc)
    BgTextView tvDisCount;

    @BindView(R.id.tv_shoukuan_hycc)
    BgTextView tvShoukuan;

    @BindView(R.id.tv_heji_unit_hycc)
    TextView tvHejiUnit;

    @BindView(R.id.tv_good_unit_hycc)
    TextView tvGoodUnit;

    @BindView(R.id.input_all_discount_hycc)
    public TextView mInputAllDiscount;

    @BindView(R.id.input_all_tc_hycc)
    public TextView mInputAllTc;

    @BindView(R.id.rl_all_discount_hycc)
    public ConstraintLayout mRlAllDiscount;

    @BindView(R.id.rl_all_tc_hycc)
    public ConstraintLayout mRlAllTc;

    private static Timer timertask;
    private String allmoney;
    private String totalMoney;
    private EditHyccCashierGoodsNewFragment editCashierGoodsFragment;
    public HyccShopLeftAdapter mShopLeftAdapter;
    String order;
    private PayDialog payDialog;
    /**
     * -1 means no cart row is selected. Every reset puts it back.
     */
    private int leftpos = -1;
    private int mGoodsShopType;
    private final ShopFagment mfg;
    private final GoodsListFragment goodsListFragment;

    private final int i;
    private String mRemark;//本单备注
    private double allDiscount;//全部折扣
    public VipInfoMsg mVipMsg;//会员信息
    private DualScreen mDualScreen;// 副屏

    private List<String> mTcGID;//全部提成
    private List<String> mTcProportion;
    private String mEmNameList;


    private void toJieSuan(String dz, String LockerNo, ArrayList<ShopMsg> mShopList, PayDialog.OrderType orderType) {
        payDialog = new PayDialog(getActivity(), 1, totalMoney, allmoney, tvNumTotal.getText().toString(), mVipMsg, mShopList, LockerNo, dz, orderType, mRemark, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                // The per-order remark, whole-order discount and commission are cleared as soon as
                // the dialog answers, whatever the response is.
                payDialog.dismiss();
                mRemark = "";
                inputRemark.setText("");
                inputRemark.setVisibility(View.GONE);
                allDiscount = -1;
                mInputAllDiscount.setText("");
                mInputAllDiscount.setVisibility(View.GONE);
                mTcGID = null;
                mTcProportion = null;
                mEmNameList = "";
                mInputAllTc.setText("");
                mInputAllTc.setVisibility(View.GONE);
                String str = "";
                String orderNo = "";
                String printParam = "";
                String lockFlag = "";
                // A non-null response means payment finished and carries print data. Null leaves
                // the cart as it is and only refreshes the serial customer display.
                if (response != null) {  // 打印数据不为空

                    // Sunmi and Landi devices drive their own customer display. Other devices
                    // reset the serial display before printing.
                    if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) {
                        if (shopFragmentSerialReady())
                            mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
                    }

                    // A String[] response must hold at least four entries: receipt payload, order
                    // number, print flag and lock flag. Any other response type is used whole as
                    // the payload, and the other three stay "", so no receipt prints and no
                    // consign screen opens.
                    if (response instanceof String[]) {
                        String[] printData = (String[]) response;
                        str = printData[0];
                        orderNo = printData[1];
                        printParam = printData[2];
                        lockFlag = printData[3];
                    } else {
                        str = response.toString();
                    }

                    // A receipt prints only when the lock flag is exactly "1". Offline, only SPXF
                    // and KSXF have print tasks, so other order types print nothing while offline.
                    if (!TextUtils.isEmpty(lockFlag) && "1".equals(lockFlag)) {
                        if (MyApplication.offineLogin) {
                            switch (orderType) {
                                case SPXF:
                                    new HttpGetPrintContents.OFFINE_SPXF_PrintDataAsyncTask().execute(str);
                                    break;
                                case KSXF:
                                    new HttpGetPrintContents.OFFINE_KSXF_PrintDataAsyncTask().execute(str);
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            switch (orderType) {
                                case SPXF:
                                    HttpGetPrintContents.SPXF(getContext(), str);
                                    break;
                                case KSXF:
                                    HttpGetPrintContents.KSXF(getContext(), str);
                                    break;
                                case JCXF:
                                    HttpGetPrintContents.JCXF(getContext(), str);
                                    break;
                                case HYCC:
                                    HttpGetPrintContents.HYCC(getContext(), str);
                                    break;
                                case JFDH:
                                    HttpGetPrintContents.JFDH(getContext(), str);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    //标签打印
                    if (GetPrintSet.ISLABELCONNECT && GetPrintSet.LABELPRINT_IS_OPEN
                            && GetPrintSet.LABEL_FOR_RECEIPTS_PRINT) {
                        // Label printing reads mShopLeftList, so it has to run before resetCashier
                        // below, which clears that list through resetGoodsList. An item gets
                        // labels only if the printer is connected, label printing is on and
                        // receipt labels are enabled.
                        for (int i = 0; i < mShopLeftList.size(); i++) {
                            // A null or empty class list prints no labels. A single "全部" entry
                            // prints every item. Otherwise an item is printed only when its PT_ID
                            // is in the list, and the break keeps duplicate entries from printing
                            // it twice.
                            if (GetPrintSet.LABEL_CLASS_NAME != null && GetPrintSet.LABEL_CLASS_NAME.size() > 0) {
                                if (GetPrintSet.LABEL_CLASS_NAME.size() == 1 &&
                                        "全部".equals(GetPrintSet.LABEL_CLASS_NAME.get(0))) {
                                    ConnectPrinter.labelPrint(mShopLeftList.get(i), GetPrintSet.LABEL_PRINT_NUM);
                                } else {
                                    for (String ptid : GetPrintSet.LABEL_CLASS_NAME) {
                                        if (ptid.equals(mShopLeftList.get(i).getPT_ID())) {//匹配商品类型
                                            ConnectPrinter.labelPrint(mShopLeftList.get(i), GetPrintSet.LABEL_PRINT_NUM);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Member count consumption resets only the count goods list. Every other order
                    // type goes through resetCashier(true).
                    if (orderType == PayDialog.OrderType.HYCC) {
                        resetCCGoodsList(false);
                    } else {
                        resetCashier(true);
                    }

                    if (!MyApplication.offineLogin) {
                        if (!TextUtils.isEmpty(printParam) && orderType == PayDialog.OrderType.SPXF
                                && "1".equals(printParam)) {

                            boolean isService = false;
                            int len = 0;
                            for (; len < mShopLeftList.size(); len++) {
                                if (mShopLeftList.get(len).getPM_IsService() != 0) {
                                    isService = true;
                                }
                            }
                            if (!isService) {
                                mfg.cashierFragment.hide();
                                mfg.showConsignFragment();
                                mfg.consignFragment.setOrderData(orderNo);
                            }
                        }
                    }
                } else {
                    if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) {
                        // 副显
                        if (mfg.mSerialPortManager != null) {
                            if (mShopLeftList.size() > 0) {
                                // The serial display goes back to the first item's unit price. An
                                // empty cart gets an init command instead.
                                String msg = String.valueOf(mShopLeftList.get(0).getPM_UnitPrice());
                                if (TextUtils.isEmpty(msg)) return;
                                byte[] disBytes = PriceShowUtil.getShowByte(msg, '1');
                                mfg.mSerialPortManager.sendBytes(disBytes);
                            } else {
                                mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
                            }
                        }
                    }
                }
            }

            private boolean shopFragmentSerialReady() {
                return mfg.mSerialPortManager != null;
            }
        });
        payDialog.show();
    }


    /**
     * Drops the current member, pushes null to the count list only while it is showing, then
     * empties the cart.
     */
    private void resetCashier(boolean resetVip) {
        mVipMsg = null;
        showOrHideVipInfo(null);
        // Persists that no member is attached, under the "yunshangpu" preferences.
        PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);
        if (jcxfListFragment != null && jcxfListFragment.isShow()) {
            jcxfListFragment.setVipMsg(mVipMsg);
        }
        resetGoodsList(resetVip);
    }

    /**
     * Only reloads the goods grid. It leaves the cart and order number alone, unlike
     * resetGoodsList.
     */
    public void resetGoodslist() {
        goodsListFragment.obtainHomeShop(false, true);
    }

    public void addGoodsGroup(ClassMsg mGroupMsg) {
        if (mGroupMsg != null) {
            goodsListFragment.addTab(mGroupMsg);
        }
    }

    /**
     * Brings the normal goods list back into the right pane if another list replaced it, then
     * starts a fresh cart.
     */
    public void resetKsxfGoodList() {
        if (goodsListFragment != null && !goodsListFragment.isShow()) {
            goodsListFragment.show(mfg, R.id.right_fragment_hycc);
            mGoodsShopType = 0;
        }
        resetGoodsList(false);
        tvShoukuan.performClick();
    }

    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();

    private void resetGoodsList(boolean resetVipData) {
        // The timer is static, so cancelling it here stops one that any instance of this fragment
        // started.
        if (timertask != null) {
            timertask.cancel();
            timertask = null;
        }
        // -1 is the value every reset path gives allDiscount.
        allDiscount = -1;
        mInputAllDiscount.setText("");
        mInputAllDiscount.setVisibility(View.GONE);
        mTcGID = null;
        mTcProportion = null;
        mEmNameList = "";
        mInputAllTc.setText("");
        mInputAllTc.setVisibility(View.GONE);
        //根据开关显示全部折扣
        SysSwitchRes allDiscountSwitch = SysSwitchRes.getSwitch(SysSwitchType.T928.getV());
        // Switch T928 shows the whole-order discount row, but it starts disabled because the cart
        // is empty after a reset.
        if (allDiscountSwitch.getSS_State() == 1) {
            mRlAllDiscount.setVisibility(View.VISIBLE);
            mRlAllDiscount.setEnabled(false);
            tvDisCount.setEnabled(false);
        } else {
            mRlAllDiscount.setVisibility(View.GONE);
        }
        //根据开关显示提成
        SysSwitchRes tcSwitch = SysSwitchRes.getSwitch(SysSwitchType.T929.getV());
        // Switch T929 does the same for the commission row.
        if (tcSwitch.getSS_State() == 1) {
            mRlAllTc.setVisibility(View.VISIBLE);
            mRlAllTc.setEnabled(false);
            tvCommission.setEnabled(false);
        } else {
            mRlAllTc.setVisibility(View.GONE);
        }
        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) {
            if (mfg.mSerialPortManager != null)
                mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
        }
        mShopLeftList.clear();
        mShopLeftAdapter.notifyDataSetChanged();
        goodsListFragment.obtainHomeShop(false, resetVipData);  // 需要重新刷新商品列表
        // A sale order number takes the "SP" prefix. resetJCGoodsList uses "JC" instead.
        order = CreateOrder.createOrder("SP");
        getOrderTime();
        tv_ordernum.setText(order);
        mTvHeji.setText("0.00");
        // Type 3 totals in points (积分). Every other type totals in yuan.
        if (mGoodsShopType == 3) {
            tvHejiUnit.setText("积分");
        } else {
            tvHejiUnit.setText("￥");
        }
        tvGoodUnit.setText("数量");
        tvShoukuan.setEnabled(false);
        // The tag marks the checkout button's mode: 0 for a sale, 1 for count consumption ("计次").
        tvShoukuan.setTag(0);
        tvShoukuan.setText("结算[Enter]");
        tvNumTotal.setText("0");
        leftpos = -1;

        // The edit panel belongs to the previous cart, so it is hidden and dropped rather than
        // reused.
        if (editCashierGoodsFragment != null) {
            editCashierGoodsFragment.hide();
            editCashierGoodsFragment = null;
        }
        // Landi's secondary screen is reached by a broadcast through DualScreen. Other devices
        // clear the guest presentation directly. Both get an empty list and "0.00".
        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle mBundle = new Bundle();
            mBundle.putParcelableArrayList("data", new ArrayList<>());
            mBundle.putString("allmoney", "0.00");
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", mBundle, null);
        } else {
            GuestShowPresentation.loadData(new ArrayList<>(), "0.00");
        }
        // This runs right after mShopLeftList.clear(), so it always takes the disabled branch
        // here. Remark, discount, commission and checkout stay off until goods are added.
        if (mShopLeftList.isEmpty()) {// 没有商品不能使用这些功能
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

    private HyccGoodsListFragmentNew hyccListFragment;

    /**
     * Switches the right pane to the count-consumption list and starts an empty "JC" order. The
     * member is kept when resetVip is true and cleared when it is false.
     */
    public void resetJCGoodsList(boolean resetVip) {
        allDiscount = -1;
        mInputAllDiscount.setText("");
        mInputAllDiscount.setVisibility(View.GONE);
        mTcGID = null;
        mTcProportion = null;
        mEmNameList = "";
        mInputAllTc.setText("");
        mInputAllTc.setVisibility(View.GONE);
        inputRemark.setText("");
        inputRemark.setVisibility(View.GONE);
        mRemark = "";
        // The whole-order discount row is always hidden in count mode. Only the commission switch
        // applies here.
        mRlAllDiscount.setVisibility(View.GONE);
        //根据开关显示提成
        SysSwitchRes tcSwitch = SysSwitchRes.getSwitch(SysSwitchType.T929.getV());
        if (tcSwitch.getSS_State() == 1) {
            mRlAllTc.setVisibility(View.VISIBLE);
            mRlAllTc.setEnabled(false);
            tvCommission.setEnabled(false);
        } else {
            mRlAllTc.setVisibility(View.GONE);
        }
        mShopLeftList.clear();
        mShopLeftAdapter.notifyDataSetChanged();
        // The goods, points-exchange and member lists are hidden first so that only the count list
        // occupies R.id.right_fragment_hycc.
        if (goodsListFragment != null && goodsListFragment.isShow()) {
            goodsListFragment.hide();
        }
        if (jfdhListFragment != null && jfdhListFragment.isShow()) {
            jfdhListFragment.hide();
        }

        if (hyccListFragment != null && hyccListFragment.isShow()) {
            hyccListFragment.hide();
        }
        // The count list is created once and reused afterwards.
        if (jcxfListFragment == null) {
            jcxfListFragment = new JcxfGoodsListFragment(mfg, mVipMsg, new InterfaceBack() {
                @Override
                public void onResponse(Object response) {
                    // Leaving the count list puts the normal goods list back and resets the cart
                    // with resetVipData true.
                    if (goodsListFragment != null && !goodsListFragment.isShow()) {
                        goodsListFragment.show(mfg, R.id.right_fragment_hycc);
                        mGoodsShopType = 0;
                        resetGoodsList(true);
                    }
                }
            }, new JcxfGoodsListFragment.CallBackListener<JiCiBean>() {

                @Override
                public boolean add(JiCiBean RespBean) {
                    return addCashierList(RespBean);
                }

                @Override
                public void clear() {
                    clearShopLeft();
                }
            });

            jcxfListFragment.show(mfg, R.id.right_fragment_hycc);
        } else {
            // A hidden list is shown and given the current member. A visible one is only
            // refreshed.
            if (!jcxfListFragment.isShow()) {
                jcxfListFragment.show(mfg, R.id.right_fragment_hycc);
                jcxfListFragment.setVipMsg(mVipMsg);

            } else {
                jcxfListFragment.refreshData();
            }
        }
        // Set before the unit check below, so count orders always show "￥".
        mGoodsShopType = 1;
        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) {
            if (mfg.mSerialPortManager != null)
                mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
        }
        order = CreateOrder.createOrder("JC");
        getOrderTime();
        tv_ordernum.setText(order);
        mTvHeji.setText("0.00");
        if (mGoodsShopType == 3) {
            tvHejiUnit.setText("积分");
        } else {
            tvHejiUnit.setText("￥");
        }
        tvGoodUnit.setText("数量");
        tvShoukuan.setEnabled(false);
        tvShoukuan.setTag(1);
        tvShoukuan.setText("计次[Enter]");
        tvNumTotal.setText("0");
        leftpos = -1;

        if (editCashierGoodsFragment != null) {
            editCashierGoodsFragment.hide();
            editCashierGoodsFragment = null;
        }
        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle mBundle = new Bundle();
            mBundle.putParcelableArrayList("data", new ArrayList<>());
            mBundle.putString("allmoney", "0.00");
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", mBundle, null);
        } else {
            GuestShowPresentation.loadData(new ArrayList<>(), "0.00");
        }
        // Clearing the member comes last, after the count list has already been handed mVipMsg
        // above.
        if (!resetVip) {
            mVipMsg = null;
            showOrHideVipInfo(null);
            PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);
        }

        if (mShopLeftList.isEmpty()) {// 没有商品不能使用这些功能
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

    private JcxfGoodsListFragment jcxfListFragment;
    private JfdhGoodsListFragment jfdhListFragment;
}
