package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.blankj.utilcode.util.ToastUtils;
import com.kongqw.serialportlibrary.SerialPortManager;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.JcxfShopLeftAdapter;
import com.weldetix.ysp.bean.OrderCanshu;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.SysSwitchRes;
import com.weldetix.ysp.bean.SysSwitchType;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ImpSubmitOrder;
import com.weldetix.ysp.model.ImpSubmitOrder_Guazhang;
import com.weldetix.ysp.scales.ScalePresenter;
import com.weldetix.ysp.tools.ByteUtil;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.MyOnEditorActionListener;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.dialog.NoticeDialog;
import com.weldetix.ysp.widget.dialog.PayDialog;
import com.weldetix.ysp.widget.views.ClearEditText;
import java.util.ArrayList;

/**
 * Cashier screen for member consumption. It keeps the cart in mShopLeftList, routes checkout by
 * mGoodsShopType, and drives a scale through the Sunmi presenter or a serial port.
 */
public class JcxfFragment extends BaseFragment {
    @BindView(R.id.back_jcxf)
    RelativeLayout backJfdh;
    @BindView(R.id.btt_hung_order_jcxf)
    BgTextView bttGetOrder;
    @BindView(R.id.btt_hung_money_jcxf)
    Button bttHungMoney;
    private Dialog dialog;
    @BindView(R.id.input_remark_jcxf)
    TextView inputRemark;
    @BindView(R.id.et_login_account_jcxf)
    ClearEditText mEtLoginAccount;
    @BindView(R.id.tv_shoukuan_jcxf)
    BgTextView tvShoukuan;
    private final ShopFagment mfg;
    public VipInfoMsg mVipMsg;
    /**
     * 0 means no verification; 1 is chosen when switch T204 is on and 2 when only T217 is on, and
     * T204 wins when both are on.
     */
    private int consumeCheck; // 是否是验证核销模式
    private int mGoodsShopType;

    private String mRemark;

    private ScalePresenter scalePresenter;
    private double mWeight = 0;
    @BindView(R.id.tv_scale_weight_jcxf)
    public TextView tv_scale_weight;
    @BindView(R.id.tv_qupi_jcxf)
    public TextView tv_qupi;
    @BindView(R.id.tv_zero_jcxf)
    public TextView tv_zero;
    public JcxfShopLeftAdapter mShopLeftAdapter;
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    private final int i;
    /**
     * 收银台的订单号
     */
    String order;
    private CharSequence ordertime;
    private String allmoney;
    /**
     * 记住上次选中的商品
     */
    private int leftpos = -1;
    /**
     * 重载
     */
    @BindView(R.id.rl_reload_jcxf)
    public RelativeLayout rl_reload;
    /**
     * 挂单
     */

    QudanNewFragment qudanNewFragment;

    private void initEvent() {
        mEtLoginAccount.setOnEditorActionListener(new MyOnEditorActionListener(getActivity()) {
            @Override
            public void onEditorAction(String s) {
                // Blank input is ignored; the field is cleared after each query so the next scan
                // starts empty.
                if (!TextUtils.isEmpty(mEtLoginAccount.getText().toString())) {
                    doQuery(mEtLoginAccount.getText().toString());
                    mEtLoginAccount.setText("");
                }
            }
        });
        mEtLoginAccount.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Either key code triggers the query and consumes the event; every other key goes
                // to onKeyDown.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == 160) {
                    if (!TextUtils.isEmpty(mEtLoginAccount.getText().toString())) {
                        doQuery(mEtLoginAccount.getText().toString());
                        mEtLoginAccount.setText("");
                    }
                } else {
                    return onKeyDown(keyCode, event);
                }
                return true;
            }
        });
        tvShoukuan.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mEtLoginAccount.setText("");
                // Runs before any branch below reads order or ordertime.
                getOrderTime();
                if (mShopLeftList.size() > 0) {
                    // This check comes before the shop-type branches, so a single item with an
                    // empty GID always settles as a quick consume (KSXF), whatever the type.
                    if (mShopLeftList.size() == 1 && TextUtils.isEmpty(mShopLeftList.get(0).getGID())) {
                        toJieSuan(order, ordertime.toString(), mShopLeftList, PayDialog.OrderType.KSXF);
                    } else if (mGoodsShopType == 1) {
                        if (SysSwitchRes.getSwitch(SysSwitchType.T204.getV()).getSS_State() == 1) {
                            consumeCheck = 1;
                        } else if (SysSwitchRes.getSwitch(SysSwitchType.T217.getV()).getSS_State() == 1) {
                            consumeCheck = 2;
                        }
                        // Types 1 and 3 need a selected member; without one only a toast is shown
                        // and nothing is paid.
                        if (mVipMsg != null) {
                            // When verification is on, payment goes through checkVerify; the
                            // second argument (1 or 3) carries the shop type into it.
                            if (consumeCheck > 0) { // 消费验证优先
                                checkVerify(consumeCheck, 1, mVipMsg, order, ordertime.toString(), mShopLeftList);
                            } else { // 直接支付
                                jcxfPayOrder(order, ordertime.toString(), mShopLeftList);
                            }
                        } else {
                            ToastUtils.showLong("请先选择会员");
                        }

                    } else if (mGoodsShopType == 2) {
                        if (mVipMsg != null) {
                            toJieSuan(order, ordertime.toString(), mShopLeftList, PayDialog.OrderType.HYCC);
                        } else {
                            ToastUtils.showLong("请先选择会员");
                        }
                    } else if (mGoodsShopType == 3) {
                        if (SysSwitchRes.getSwitch(SysSwitchType.T204.getV()).getSS_State() == 1) {
                            consumeCheck = 1;
                        } else if (SysSwitchRes.getSwitch(SysSwitchType.T217.getV()).getSS_State() == 1) {
                            consumeCheck = 2;
                        }
                        if (mVipMsg != null) {
                            if (consumeCheck > 0) { // 消费验证优先
                                checkVerify(consumeCheck, 3, mVipMsg, order, ordertime.toString(), mShopLeftList);
                            } else { // 直接支付
                                jfdhPay(order, ordertime.toString(), mShopLeftList);
                            }
                        } else {
                            ToastUtils.showLong("请先选择会员");
                        }
                    } else {
                        // Any type other than 1, 2 or 3 settles as ordinary goods consumption
                        // (SPXF).
                        toJieSuan(order, ordertime.toString(), mShopLeftList, PayDialog.OrderType.SPXF);
                    }
                }
            }
        });
        bttHungMoney.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // An empty cart shows a toast instead of the confirmation dialog.
                if (mShopLeftList.size() > 0) {
                    NoticeDialog.noticeDialog(getActivity(), "收银台挂账提示", "你确定要挂账吗？", 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            new ImpSubmitOrder_Guazhang().submitOrder(order, ordertime.toString(),
                                    mVipMsg == null ? "00000" : mVipMsg.getVCH_Card(), mShopLeftList, true, new InterfaceBack() {
                                        @Override
                                        public void onResponse(Object response) {
                                            homeActivity.dialog.dismiss();
                                            ToastUtils.showLong("挂账成功");
                                            // Only a successful submit resets the cashier; on
                                            // error the cart is kept.
                                            resetCashier(false);
                                        }

                                        @Override
                                        public void onErrorResponse(Object reponse) {
                                            homeActivity.dialog.dismiss();
                                        }
                                    });
                        }

                        @Override
                        public void onErrorResponse(Object reponse) {

                        }
                    });
                } else {
                    ToastUtils.showLong("请选择商品");
                }
            }
        });
        bttGetOrder.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Pending orders are unavailable in offline login mode.
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式无法使用挂单");
                    return;
                }
                // With an empty cart the button opens the pending-order list; with items it saves
                // the cart as a pending order.
                if (mShopLeftList.size() == 0) {
                    qudanNewFragment.show(mfg, R.id.fragment_content);
                } else {
                    NoticeDialog.noticeDialog(getActivity(), "挂单提示", "你确定要挂单吗", 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            homeActivity.dialog.show();
                            new ImpSubmitOrder().submitGuaOrder(order, ordertime.toString(), allmoney,
                                    mVipMsg == null ? "00000" : mVipMsg.getVCH_Card(), mShopLeftList, mRemark, new InterfaceBack<OrderCanshu>() {
                                        @Override
                                        public void onResponse(OrderCanshu response) {
                                            homeActivity.dialog.dismiss();
                                            ToastUtils.showLong("挂单成功");
                                            // The remark is cleared here so it is not carried into
                                            // the next order.
                                            mRemark = "";
                                            inputRemark.setText("");
                                            inputRemark.setVisibility(View.GONE);
                                            resetCashier(false);
                                        }

                                        @Override
                                        public void onErrorResponse(Object reponse) {
                                            super.onErrorResponse(reponse);
                                            homeActivity.dialog.dismiss();
                                        }
                                    });
                        }
                    });


                }
            }
        });
        tv_zero.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Sunmi devices zero through the scale presenter; Rock devices send serial command
                // "24" with no data; other devices have no scale path.
                if (MyApplication.IS_SUNMI_POS_DEVICE) {
                    if (scalePresenter == null || !scalePresenter.isScaleSuccess()) {
                        ToastUtils.showLong("请连接电子秤");
                    } else {
                        scalePresenter.zero();
                    }
                } else if (MyApplication.IS_ROCK_POS_DEVICE) {
                    if (SerialPortManager.getInstance().getConnectState()) {
                        byte[] sendbyte = sendCmd("24", "");
                        SerialPortManager.getInstance().sendBytes(sendbyte);
                    } else {
                        ToastUtils.showLong("请连接电子秤");
                    }
                } else {
                    ToastUtils.showLong("请连接电子秤");
                }
            }
        });
        tv_qupi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (MyApplication.IS_SUNMI_POS_DEVICE) {
                    if (scalePresenter == null || !scalePresenter.isScaleSuccess()) {
                        ToastUtils.showLong("请连接电子秤");
                    } else {
                        scalePresenter.tare();
                    }
                } else if (MyApplication.IS_ROCK_POS_DEVICE) {
                    if (SerialPortManager.getInstance().getConnectState()) {
                        // Tare uses serial command "22", sent only while the serial port reports
                        // connected.
                        byte[] sendbyte = sendCmd("22", "");
                        SerialPortManager.getInstance().sendBytes(sendbyte);
                    } else {
                        ToastUtils.showLong("请连接电子秤");
                    }
                } else {
                    ToastUtils.showLong("请连接电子秤");
                }
            }
        });
        rl_reload.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Log.e("zxxx", "leftpos = " + leftpos + " size = " + mShopLeftList.size());
                // The last scale weight is applied only to the remembered item, only when that
                // index is still in the list and only when its metering marks it as weighed.
                if (leftpos >= 0 && mShopLeftList != null && mShopLeftList.size() > leftpos && CommonUtils.checkWeightGood(mShopLeftList.get(leftpos).getPM_Metering())) {
                    mShopLeftList.get(leftpos).setNum(mWeight);
                    mShopLeftList.get(leftpos).setCheck(true);
                    mShopLeftAdapter.notifyDataSetChanged();
                    // Totals are recomputed before calculateByScale runs.
                    jisuanAllPrice();
                    calculateByScale();
                }
            }
        });
        // Sunmi devices use their built-in scale service; all others listen for serial scale data.
        if (MyApplication.IS_SUNMI_POS_DEVICE) {
            initSunMiScales();
        } else {
            initScaleLister();
        }
        backJfdh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mfg.resetMoreFragment();
            }
        });
    }

    /**
     * 生成指令方法
     *
     * @param cmd
     * @param data
     */
    public byte[] sendCmd(String cmd, String data) {
        String length = ByteUtil.getTenToHex(ByteUtil.getHexByteLength(data) + ByteUtil.getHexByteLength(cmd));
        StringBuffer sb = new StringBuffer();
        sb.append("AA");
        sb.append(length);
        sb.append(cmd);
        sb.append(data);
        // The checksum covers everything appended so far, including "AA" and the length field, but
        // not the trailing "2F"; only its low 8 bits go into the frame.
        sb.append(ByteUtil.getLow8(ByteUtil.makeChecksum(sb.toString())));
        sb.append("2F");
        print(sb.toString());
        return ByteUtil.hexStr2Bytes(sb.toString());
    }

    /**
     * Logs a hex string as colon-separated pairs, such as "AA0124" as "AA:01:24". The input is
     * read two characters at a time.
     */
    public void print(String string) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < string.length(); i = i + 2) {
            sb.append(string.substring(i, i + 2));
            // Leaves out the colon after the final pair.
            if (i + 1 != string.length() - 1) {
                sb.append(":");
            }
        }
        Log.i("zxxx", sb.toString());
    }

    public void setGoodsWeigh(double weight) {
        // The weight is stored even when the view is not bound, so a later reload can still apply
        // it.
        mWeight = weight;
        // Display and recalculation happen only while the weight view is bound.
        if (tv_scale_weight != null) {
            tv_scale_weight.setText(mWeight + "");
            calculateByScale();
        }
    }

    /**
     * Shorthand for jisuanAllPrice(true).
     */
    public void jisuanAllPrice() {
        jisuanAllPrice(true);
    }

}
