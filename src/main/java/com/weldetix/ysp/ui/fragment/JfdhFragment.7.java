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
import com.weldetix.ysp.adapter.JfdhShopLeftAdapter;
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

public class JfdhFragment extends BaseFragment {

    private static Timer timertask;
    @BindView(R.id.rl_remark_jfdh) public ConstraintLayout rl_remark;
    @BindView(R.id.btt_hung_order_jfdh) BgTextView bttGetOrder;
    @BindView(R.id.tv_shoukuan_jfdh) BgTextView tvShoukuan;
    @BindView(R.id.order_count_layout_jfdh) BgTextView orderCountLayout;
    @BindView(R.id.tv_ordernum_jfdh) TextView tv_ordernum;
    @BindView(R.id.input_all_discount_jfdh) public TextView mInputAllDiscount;
    @BindView(R.id.tv_discount_jfdh) BgTextView tvDisCount;
    @BindView(R.id.input_all_tc_jfdh) public TextView mInputAllTc;
    @BindView(R.id.tv_commission_jfdh) BgTextView tvCommission;
    @BindView(R.id.tv_heji_jfdh) TextView mTvHeji;
    @BindView(R.id.rl_all_discount_jfdh) public ConstraintLayout mRlAllDiscount;
    @BindView(R.id.rl_all_tc_jfdh) public ConstraintLayout mRlAllTc;
    @BindView(R.id.tv_remark_jfdh) BgTextView tvRemark;
    @BindView(R.id.input_remark_jfdh) TextView inputRemark;
    @BindView(R.id.tv_heji_unit_jfdh) TextView tvHejiUnit;
    @BindView(R.id.tv_good_unit_jfdh) TextView tvGoodUnit;
    @BindView(R.id.tv_num_total_jfdh) TextView tvNumTotal;
    @BindView(R.id.layout_no_goods_jfdh) LinearLayout layoutNoGoods;
    private final ShopFagment mfg;
    private final GoodsListFragment goodsListFragment;
    private final int i;
    String order;
    public VipInfoMsg mVipMsg;
    public JfdhShopLeftAdapter mShopLeftAdapter;
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    private int leftpos = -1;
    private String totalMoney, allmoney;
    private DualScreen mDualScreen;
    private String mRemark;
    private int mGoodsShopType;
    private PayDialog payDialog;
    private JfdhGoodsListFragment jfdhListFragment;
    private HyccGoodsListFragment hyccListFragment;
    private JcxfGoodsListFragment jcxfListFragment;
    private EditCashierGoodsNewFragment editCashierGoodsFragment;
    private double allDiscount;

    private List<String> mTcGID;
    private List<String> mTcProportion;
    private String mEmNameList;

    /**
     * 结算
     */
    private void toJieSuan(String vipId, String totalMoney, ArrayList<ShopMsg> shopList, PayDialog.OrderType orderType) {
        // PayDialog gets both totals: the field this.totalMoney third, and the parameter of the
        // same name later in the list.
        payDialog = new PayDialog(getActivity(), 1, this.totalMoney, allmoney,
                tvNumTotal.getText().toString(), mVipMsg, shopList, totalMoney, vipId,
                orderType, mRemark, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                // The remark, discount and commission reset below runs on both outcomes, so a
                // payment that returns null also drops what was entered.
                payDialog.dismiss();
                //重置备注和折扣
                mRemark = "";
                inputRemark.setText(mRemark);
                inputRemark.setVisibility(View.GONE);
                // -1 marks "no global discount set".
                allDiscount = -1; // 全局折扣默认值
                mInputAllDiscount.setText("");
                mInputAllDiscount.setVisibility(View.GONE);
                //重置全局提成
                mTcGID = null;
                mTcProportion = null;
                mEmNameList = "";
                mInputAllTc.setText("");
                mInputAllTc.setVisibility(View.GONE);

                if (response != null) {
                    if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) {
                        if (mfg.mSerialPortManager != null) {
                            //复位打印机
                            mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
                        }
                    }
                    //拿到data数据
                    String data = "", data2 = "", data3 = "",isJpushService = "";
                    // A String[] must hold at least four entries: data, data2 (order data for
                    // dispatch), data3 (service flag) and the print flag at index 3. Any other
                    // type fills only data.
                    if (response instanceof String[]) {
                        data = ((String[]) response)[0];
                        data2 = ((String[]) response)[1];
                        data3 = ((String[]) response)[2];
                        isJpushService = ((String[]) response)[3];
                    } else {
                        data = response.toString();
                    }
                    // Receipts print only when the flag is exactly "1", which a non-array response
                    // never sets.
                    if(!TextUtils.isEmpty(isJpushService)&&"1".equals(isJpushService)){
                        if (MyApplication.offineLogin) {
                            // Offline, only SPXF and KSXF have print tasks; other order types
                            // print no receipt.
                            switch (orderType) {
                                case SPXF:
                                    HttpGetPrintContents.OFFINE_SPXF_PrintDataAsyncTask offine_spxf_printDataAsyncTask = new HttpGetPrintContents.OFFINE_SPXF_PrintDataAsyncTask();
                                    offine_spxf_printDataAsyncTask.execute(data);
                                    break;
                                case KSXF:
                                    HttpGetPrintContents.OFFINE_KSXF_PrintDataAsyncTask offine_ksxf_printDataAsyncTask = new HttpGetPrintContents.OFFINE_KSXF_PrintDataAsyncTask();
                                    offine_ksxf_printDataAsyncTask.execute(data);
                                    break;
                            }
                        } else {
                            switch (orderType) {
                                case SPXF:
                                    HttpGetPrintContents.SPXF(getContext(), data);
                                    break;
                                case KSXF:
                                    HttpGetPrintContents.KSXF(getContext(), data);
                                    break;
                                case JCXF:
                                    HttpGetPrintContents.JCXF(getContext(), data);
                                    break;
                                case HYCC:
                                    HttpGetPrintContents.HYCC(getContext(), data);
                                    break;
                                case JFDH:
                                    HttpGetPrintContents.JFDH(getContext(), data);
                                    break;
                            }
                        }
                    }
                    //标签打印
                    if (GetPrintSet.ISLABELCONNECT) {
                        if (GetPrintSet.LABELPRINT_IS_OPEN) {
                            if (GetPrintSet.LABEL_FOR_RECEIPTS_PRINT) {
                                //单据打印标签
                                for (int i = 0; i < mShopLeftList.size(); i++) {
                                    // A null or empty class list prints no labels at all.
                                    if (GetPrintSet.LABEL_CLASS_NAME == null || GetPrintSet.LABEL_CLASS_NAME.size() <= 0) {
                                        break;
                                    }
                                    // A single "全部" entry prints every item; otherwise only items
                                    // whose PT_ID is in the list print.
                                    if (GetPrintSet.LABEL_CLASS_NAME.size() == 1 && "全部".equals(GetPrintSet.LABEL_CLASS_NAME.get(0))) {
                                        ConnectPrinter.labelPrint(mShopLeftList.get(i), GetPrintSet.LABEL_PRINT_NUM);
                                    } else {
                                        for (String id : GetPrintSet.LABEL_CLASS_NAME) {
                                            if (id.equals(mShopLeftList.get(i).getPT_ID())) {
                                                ConnectPrinter.labelPrint(mShopLeftList.get(i), GetPrintSet.LABEL_PRINT_NUM);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    //重置
                    if (orderType == PayDialog.OrderType.HYCC) {
                        resetCCGoodsList(false);

                    } else {
                        resetCashier(true);

                    }
                    //服务派送
                    if(!MyApplication.offineLogin){
                        if(!TextUtils.isEmpty(data3)&& orderType == PayDialog.OrderType.SPXF){
                            if("1".equals(data3)) {//是否存在服务
                                boolean isServer = false;
                                for (int i = 0; i < mShopLeftList.size(); i++) {
                                    ShopMsg msg = mShopLeftList.get(i);
                                    if(msg.getPM_IsService()!=0){
                                        isServer = true;
                                    }
                                }
                                if(!isServer){
                                   // 弹出完成派单页面
                                    mfg.cashierFragment.hide();
                                    mfg.showConsignFragment();
                                    // data2 from the response array is handed on as the order
                                    // data.
                                    mfg.consignFragment.setOrderData(data2);
                                }
                            }
                        }

                    }
                } else {
                    //清屏
                    if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) {
                        if (mfg.mSerialPortManager != null) {
                            if (mShopLeftList.size() > 0) {
                                String price = String.valueOf(mShopLeftList.get(0).getPM_UnitPrice());
                                if (TextUtils.isEmpty(price)) {
                                    return;
                                }
                                mfg.mSerialPortManager.sendBytes(PriceShowUtil.getShowByte(price, '1'));
                            } else {
                                //复位打印机
                                mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
                            }
                        }
                    }
                }
            }
        });
        payDialog.show();
    }

    /**
     * 更新挂单按钮的状态
     */
    public void updateBntGetOrder() {
        if (orderCountLayout != null) {
            orderCountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the member first, so the "vip" preference and the count-consumption list see no
     * member before the goods are reset.
     */
    private void resetCashier(boolean refreshHomeData) {
        mVipMsg = null;
        showOrHideVipInfo(mVipMsg);
        PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);
        if (jcxfListFragment != null && jcxfListFragment.isShow()) {
            jcxfListFragment.setVipMsg(mVipMsg);
        }
        resetGoodsList(refreshHomeData);
    }

    /**
     * 重新加载首页商品
     */
    public void resetGoodslist() {
        goodsListFragment.obtainHomeShop(false, true);
    }

    /**
     * 添加商品分组
     */
    public void addGoodsGroup(ClassMsg mClassMsg) {
        // A null group is ignored.
        if (mClassMsg != null) {
            goodsListFragment.addTab(mClassMsg);
        }
    }

    /**
     * 从快速消费商品列表刷新
     */
    public void resetKsxfGoodList() {
        // Brings back the home goods list if another list replaced it, then resets the cart
        // without refreshing home data.
        if (goodsListFragment != null && !goodsListFragment.isShow()) {
            goodsListFragment.show(mfg, R.id.right_fragment_jfdh);
            mGoodsShopType = 0;
        }
        resetGoodsList(false);
        //更新快速消费界面
        tvShoukuan.performClick();
    }

    /**
     * Starts a new SP order: clears the cart, totals, global discount and commission, and the
     * customer displays.
     */
    private void resetGoodsList(boolean refreshHomeData) {
        // The timer is static, so this cancels one started by any instance of this fragment.
        if (timertask != null) {
            timertask.cancel();
            timertask = null;
        }
        //重置全局折扣
        allDiscount = -1; // 全局折扣默认值
        mInputAllDiscount.setText("");
        mInputAllDiscount.setVisibility(View.GONE);
        //重置全局提成
        mTcGID = null;
        mTcProportion = null;
        mEmNameList = "";
        mInputAllTc.setText("");
        mInputAllTc.setVisibility(View.GONE);
        //全局折扣采集开关为开时可显示
        if (SysSwitchRes.getSwitch(SysSwitchType.T928.getV()).getSS_State() == 1) {
            mRlAllDiscount.setVisibility(View.VISIBLE);
            mRlAllDiscount.setEnabled(false);
            tvDisCount.setEnabled(false);
        } else {
            mRlAllDiscount.setVisibility(View.GONE);
        }
        //全局提成采集开关为开时可显示
        if (SysSwitchRes.getSwitch(SysSwitchType.T929.getV()).getSS_State() == 1) {
            mRlAllTc.setVisibility(View.VISIBLE);
            mRlAllTc.setEnabled(false);
            tvCommission.setEnabled(false);
        } else {
            mRlAllTc.setVisibility(View.GONE);
        }

        //如果不是sunmi的机子，还需要发送指令让客显重置
        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) {
            if (mfg.mSerialPortManager != null) {
                //复位打印机
                mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
            }
        }

        mShopLeftList.clear();
        mShopLeftAdapter.notifyDataSetChanged();
        goodsListFragment.obtainHomeShop(false, refreshHomeData);
        // The "SP" prefix marks a regular sale; resetJCGoodsList uses "JC".
        order = CreateOrder.createOrder("SP");
        getOrderTime();
        tv_ordernum.setText(order);
        mTvHeji.setText("0.00");
        if (mGoodsShopType == 3) { //积分兑换 总件数加分数
            // Points exchange shows its total in points, other modes in currency.
            tvHejiUnit.setText("分");
        } else {
            tvHejiUnit.setText("￥");
        }
        tvGoodUnit.setText("数量");
        tvShoukuan.setEnabled(false);
        // The tag records the checkout mode: 0 for quick checkout here, 1 for count consumption.
        tvShoukuan.setTag(0);
        tvShoukuan.setText("快速收银[Enter]");
        tvNumTotal.setText("0");
        // Reset to -1 together with the cart.
        leftpos = -1;
        updateBntGetOrder();
        bttGetOrder.setEnabled(true);
        if (editCashierGoodsFragment != null) {
            editCashierGoodsFragment.hide();
            editCashierGoodsFragment = null;
        }
        //重置副屏界面
        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", new ArrayList<>());
            bundle.putString("allmoney", "0.00");
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(new ArrayList<>(), "0.00");
        }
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

    /**
     * Switches to count consumption. keepVip keeps the current member, so the member-bound count
     * items stay available.
     */
    public void resetJCGoodsList(boolean keepVip) {
        allDiscount = -1; // 全局折扣默认值
        mInputAllDiscount.setText("");
        mInputAllDiscount.setVisibility(View.GONE);
        //重置全局提成
        mTcGID = null;
        mTcProportion = null;
        mEmNameList = "";
        mInputAllTc.setText("");
        mInputAllTc.setVisibility(View.GONE);
        inputRemark.setText("");
        inputRemark.setVisibility(View.GONE);
        //重置备注
        mRemark = "";
        // In count-consumption mode the global discount panel stays hidden whatever the T928
        // switch says.
        mRlAllDiscount.setVisibility(View.GONE);
        //全局提成采集开关为开时可显示
        if (SysSwitchRes.getSwitch(SysSwitchType.T929.getV()).getSS_State() == 1) {
            mRlAllTc.setVisibility(View.VISIBLE);
            mRlAllTc.setEnabled(false);
            tvCommission.setEnabled(false);
        } else {
            mRlAllTc.setVisibility(View.GONE);
        }
        mShopLeftList.clear();
        mShopLeftAdapter.notifyDataSetChanged();
        // Only one goods list is visible at a time, so the others are hidden before the count list
        // is shown.
        if (goodsListFragment != null && goodsListFragment.isShow()) {
            goodsListFragment.hide();
        }
        if (jfdhListFragment != null && jfdhListFragment.isShow()) {
            jfdhListFragment.hide();
        }
        if (hyccListFragment != null && hyccListFragment.isShow()) {
            hyccListFragment.hide();
        }
        if (jcxfListFragment == null) {
            //计次消费列表
            jcxfListFragment = new JcxfGoodsListFragment(mfg, mVipMsg, new InterfaceBack() {
                @Override
                public void onResponse(Object response) {//首页
                    // The list's "home" action returns to regular selling with a full refresh of
                    // the home goods.
                    if (goodsListFragment != null && !goodsListFragment.isShow()) {
                        goodsListFragment.show(mfg, R.id.right_fragment_jfdh);
                        mGoodsShopType = 0;
                        resetGoodsList(true);
                    }
                }
            }, new JcxfGoodsListFragment.CallBackListener<JiCiBean>() {
                @Override
                public boolean add(JiCiBean bean) {
                    // The list adds items through the cart, and the return value reports whether
                    // the add succeeded.
                    return addCashierList(bean);
                }

                @Override
                public void clear() {
                    clearShopLeft();
                }
            });
            jcxfListFragment.show(mfg, R.id.right_fragment_jfdh);
        } else {
            // A second tap on count consumption only refreshes the list data, keeping the existing
            // page.
            if (!jcxfListFragment.isShow()) { //重复点击计次消费时不重新实例化页面
                jcxfListFragment.show(mfg, R.id.right_fragment_jfdh);
                // A reused page is handed the current member, which may have changed since it was
                // built.
                jcxfListFragment.setVipMsg(mVipMsg);
            } else {
                jcxfListFragment.refreshData();
            }
        }
        mGoodsShopType = 1;
        //如果不是sunmi的机子，还需要发送指令让客显重置
        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) {
            if (mfg.mSerialPortManager != null) {
                //复位打印机
                mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
            }
        }
        order = CreateOrder.createOrder("JC");
        getOrderTime();
        tv_ordernum.setText(order);
        mTvHeji.setText("0.00");
        if (mGoodsShopType == 3) { //积分兑换 总件数加分数
            tvHejiUnit.setText("分");
        } else {
            tvHejiUnit.setText("￥");
        }
        tvGoodUnit.setText("数量");
        tvShoukuan.setEnabled(false);
        tvShoukuan.setTag(1);
        tvShoukuan.setText("计次[Enter]");
        tvNumTotal.setText("0");
        leftpos = -1;
        updateBntGetOrder();
        // Pending orders do not apply to count consumption, so the button is disabled and hidden.
        bttGetOrder.setEnabled(false);
        bttGetOrder.setVisibility(View.GONE);
        if (editCashierGoodsFragment != null) {
            editCashierGoodsFragment.hide();
            editCashierGoodsFragment = null;
        }
        //重置副屏界面
        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", new ArrayList<>());
            bundle.putString("allmoney", "0.00");
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(new ArrayList<>(), "0.00");
        }
        // The member is cleared after the count list has already been given it; setVipMsg is not
        // called again here.
        if (!keepVip) {
            mVipMsg = null;
            showOrHideVipInfo(mVipMsg);
            PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);
        }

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
