package com.weldetix.ysp.ui.fragment;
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
import com.weldetix.ysp.adapter.JfdhShopLeftAdapter;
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
 * Cashier screen: the cart is held in mShopLeftList, the settlement path is chosen by
 * mGoodsShopType, and the screen also handles scale zero, tare and reload.
 */
public class JfdhFragment extends BaseFragment {
    /**
     * 挂账，结算
     */
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    public JfdhShopLeftAdapter mShopLeftAdapter;
    public VipInfoMsg mVipMsg;
    /**
     * Index of the selected cart row, or -1 when none is selected.
     */
    private int leftpos = -1;

    /**
     * 结算用的
     */
    String order;
    private CharSequence ordertime;//订单时间

    /**
     * 电子秤
     */
    private ScalePresenter scalePresenter;
    private double mWeight = 0;

    @BindView(R.id.tv_scale_weight_jfdh)
    public TextView tv_scale_weight;
    @BindView(R.id.tv_zero_jfdh)
    public TextView tv_zero;
    @BindView(R.id.tv_qupi_jfdh)
    public TextView tv_qupi;
    @BindView(R.id.rl_reload_jfdh)
    public RelativeLayout rl_reload;


    @BindView(R.id.et_login_account_jfdh)
    ClearEditText mEtLoginAccount;       //输入框
    private final int startIndex;


    @BindView(R.id.tv_shoukuan_jfdh)
    BgTextView tvShoukuan;// 结算
    @BindView(R.id.input_remark_jfdh)
    TextView inputRemark;// 备注
    @BindView(R.id.btt_hung_money_jfdh)
    Button bttHungMoney;// 挂账按钮
    @BindView(R.id.btt_hung_order_jfdh)
    BgTextView bttGetOrder;// 拿单


    private final ShopFagment mfg;
    private final GoodsListFragment goodsListFragment;
    private JfdhGoodsListFragment jfdhListFragment;
    private HyccGoodsListFragment hyccListFragment;
    QudanNewFragment qudanNewFragment;

    private String allmoney;
    private String mRemark;
    private int mGoodsShopType;
    private int consumeCheck;


    @BindView(R.id.back_jfdh)
    RelativeLayout backJfdh;

    private void initEvent() {
        //回车和点击事件
        mEtLoginAccount.setOnEditorActionListener(new MyOnEditorActionListener(getActivity()) {
            @Override
            public void onEditorAction(String barCode) {
                if (!TextUtils.isEmpty(mEtLoginAccount.getText().toString())) {

                    switch (mGoodsShopType) {
                        case 0://搜索全部类型
                            if (CommonUtils.checkProCodeText(mEtLoginAccount.getText().toString())) {
                                saoMaSubmit(barCode);
                            } else {
                                goodsListFragment.obtainHomeShop(barCode, 1, false, true, false, true, true);
                            }
                            break;
                        case 2:
                            hyccListFragment.setSearchText(barCode);
                            break;
                        case 3:
                            jfdhListFragment.setSearchText(barCode);
                            break;
                    }
                    // The field is cleared after every non-empty entry, including type 1, which
                    // starts no search.
                    mEtLoginAccount.setText("");
                }
            }
        });
        mEtLoginAccount.setOnKeyListener((v, keyCode, event) -> {
            // Enter is consumed here by returning true; every other key is passed on to onKeyDown.
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                // Because the field is cleared after a search, a second Enter callback for the
                // same entry finds it empty and does nothing.
                if (!TextUtils.isEmpty(mEtLoginAccount.getText().toString())) {

                    switch (mGoodsShopType) {
                        case 0://搜索全部类型
                            if (CommonUtils.checkProCodeText(mEtLoginAccount.getText().toString())) {
                                saoMaSubmit(mEtLoginAccount.getText().toString());
                            } else {
                                goodsListFragment.obtainHomeShop(mEtLoginAccount.getText().toString(), 1, false, true, false, true, true);
                            }
                            break;
                        case 2:
                            hyccListFragment.setSearchText(mEtLoginAccount.getText().toString());
                            break;
                        case 3:
                            jfdhListFragment.setSearchText(mEtLoginAccount.getText().toString());
                            break;
                    }
                    mEtLoginAccount.setText("");
                }
                return true;
            }

            return onKeyDown(keyCode, event);
        });
        tvShoukuan.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                mEtLoginAccount.setText("");
                // ordertime must be set by this point, because toString() is called on it in every
                // settlement branch below.
                getOrderTime();
                if (mShopLeftList.size() > 0) {//有商品才能点击结算
                    // A cart holding a single item with no GID is settled as KSXF, whatever
                    // mGoodsShopType is.
                    if (mShopLeftList.size() == 1 && TextUtils.isEmpty(mShopLeftList.get(0).getGID())) {
                        //只有一个无GID的商品时按快速消费结算
                        toJieSuan(order, ordertime.toString(), mShopLeftList, PayDialog.OrderType.KSXF);
                    } else {
                        // Types 1, 2 and 3 need a selected member; any other type settles as SPXF.
                        if (mGoodsShopType == 1) {
                            // T204 is checked before T217, so when both are on, consumeCheck
                            // becomes 1. consumeCheck is not cleared here, so a value set on an
                            // earlier click still applies when both switches are later off.
                            if (SysSwitchRes.getSwitch(SysSwitchType.T204.getV()).getSS_State() == 1) {
                                consumeCheck = 1;
                            } else if (SysSwitchRes.getSwitch(SysSwitchType.T217.getV()).getSS_State() == 1) {
                                consumeCheck = 2;
                            }
                            if (mVipMsg != null) {
                                // Any nonzero consumeCheck sends settlement through checkVerify,
                                // which is told the shop type (1 here, 3 below), instead of paying
                                // directly.
                                if (consumeCheck > 0) {
                                    checkVerify(consumeCheck, 1, mVipMsg, order, ordertime.toString(), mShopLeftList);
                                } else {
                                    jcxfPay(order, ordertime.toString(), mShopLeftList);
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
                                if (consumeCheck > 0) {
                                    checkVerify(consumeCheck, 3, mVipMsg, order, ordertime.toString(), mShopLeftList);
                                } else {
                                    jfdhPay(order, ordertime.toString(), mShopLeftList);
                                }
                            } else {
                                ToastUtils.showLong("请先选择会员");
                            }
                        } else {
                            toJieSuan(order, ordertime.toString(), mShopLeftList, PayDialog.OrderType.SPXF);
                        }
                    }
                }

            }
        });
        //挂账
        bttHungMoney.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (mShopLeftList.size() > 0) {
                    NoticeDialog.noticeDialog(getActivity(), "收银台挂账提示", "你确定要挂账吗？", 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            // Without a selected member, the order is filed under card "00000".
                            new ImpSubmitOrder_Guazhang().submitOrder(order, ordertime.toString(), mVipMsg == null ? "00000" : mVipMsg.getVCH_Card(), mShopLeftList, true, new InterfaceBack() {
                                @Override
                                public void onResponse(Object response) {
                                    homeActivity.dialog.dismiss();
                                    ToastUtils.showLong("挂账成功");
                                    resetCashier(false);
                                }

                                @Override
                                public void onErrorResponse(Object errorMsg) {
                                    homeActivity.dialog.dismiss();
                                }
                            });
                        }

                        @Override
                        public void onErrorResponse(Object errorMsg) {

                        }
                    });
                } else {
                    ToastUtils.showLong("请选择商品");
                }
            }
        });
        //拿单
        bttGetOrder.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Offline login blocks both retrieving and filing orders.
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式无法使用挂单");
                } else {
                    // With an empty cart, the button opens the order list instead of filing an
                    // order.
                    if (mShopLeftList.size() == 0) {
                        qudanNewFragment.show(mfg, R.id.fragment_content);
                    } else {
                        NoticeDialog.noticeDialog(getActivity(), "挂单提示", "你确定要挂单吗", 1, new InterfaceBack() {
                            @Override
                            public void onResponse(Object response) {
                                homeActivity.dialog.show();
                                new ImpSubmitOrder().submitGuaOrder(order, ordertime.toString(), allmoney, mVipMsg == null ? "00000" : mVipMsg.getVCH_Card(), mShopLeftList, mRemark, new InterfaceBack<OrderCanshu>() {
                                    @Override
                                    public void onResponse(OrderCanshu response) {
                                        homeActivity.dialog.dismiss();
                                        ToastUtils.showLong("挂单成功");
                                        // The remark is cleared in both the stored field and the
                                        // view, so it is not carried into the next order.
                                        mRemark = "";
                                        inputRemark.setText("");
                                        inputRemark.setVisibility(View.GONE);
                                        resetCashier(false);
                                    }

                                    @Override
                                    public void onErrorResponse(Object errorMsg) {
                                        super.onErrorResponse(errorMsg);
                                        homeActivity.dialog.dismiss();
                                    }
                                });

                            }
                        });
                    }
                }
            }
        });
        //零位
        tv_zero.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (MyApplication.IS_SUNMI_POS_DEVICE) {
                    if (scalePresenter != null && scalePresenter.isScaleSuccess()) {
                        scalePresenter.zero();
                    } else {
                        ToastUtils.showLong("请连接电子秤");
                    }
                } else if (MyApplication.IS_ROCK_POS_DEVICE) {
                    if (SerialPortManager.getInstance().getConnectState()) {
                        // On Rock devices, zero and tare are serial frames built by sendCmd. A
                        // disconnected port only shows a toast.
                        byte[] data = sendCmd("24", "");
                        SerialPortManager.getInstance().sendBytes(data);
                    } else {
                        ToastUtils.showLong("请连接电子秤");
                    }
                } else {
                    ToastUtils.showLong("请连接电子秤");
                }

            }
        });
        //去皮
        tv_qupi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (MyApplication.IS_SUNMI_POS_DEVICE) {
                    if (scalePresenter != null && scalePresenter.isScaleSuccess()) {
                        scalePresenter.tare();
                    } else {
                        ToastUtils.showLong("请连接电子秤");
                    }
                } else if (MyApplication.IS_ROCK_POS_DEVICE) {
                    if (SerialPortManager.getInstance().getConnectState()) {
                        byte[] data = sendCmd("22", "");
                        SerialPortManager.getInstance().sendBytes(data);
                    } else {
                        ToastUtils.showLong("请连接电子秤");
                    }
                } else {
                    ToastUtils.showLong("请连接电子秤");
                }

            }
        });
        //重秤
        rl_reload.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                Log.e("zxxx", "leftpos = " + leftpos + " size = " + mShopLeftList.size());
                // leftpos is -1 when nothing is selected. The bounds check stops a stale index
                // from reading past a list that has shrunk. Only weighed goods take the scale
                // reading.
                if (leftpos >= 0 && mShopLeftList != null && mShopLeftList.size() > leftpos && CommonUtils.checkWeightGood(mShopLeftList.get(leftpos).getPM_Metering())) {
                    //只支持计量商品重秤模式
                    mShopLeftList.get(leftpos).setNum(mWeight);
                    mShopLeftList.get(leftpos).setCheck(true);
                    // The adapter is refreshed and the totals recomputed before calculateByScale
                    // runs on the new quantity.
                    mShopLeftAdapter.notifyDataSetChanged();
                    jisuanAllPrice();
                    calculateByScale();
                }

            }
        });

        // Sunmi devices use the scale presenter; all other devices set up a scale listener
        // instead.
        if (MyApplication.IS_SUNMI_POS_DEVICE) {
            //商米电子秤初始化
            initSunMiScales();
        } else {
            //初始化电子秤监听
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
     * 向电子秤发送命令
     *
     * @param cmd 命令
     * @param dat 附加参数
     * @return 返回值二进制串
     */
    public byte[] sendCmd(String cmd, String dat) {
        byte b[] = null;
        // The length field is derived only from cmd and dat. The header, checksum and trailer are
        // not counted.
        String data_size = ByteUtil.getTenToHex(ByteUtil.getHexByteLength(dat) + ByteUtil.getHexByteLength(cmd));
        StringBuffer sb = new StringBuffer();
        sb.append("AA");
        sb.append(data_size);
        sb.append(cmd);
        sb.append(dat);
        // The checksum covers everything appended so far, including the "AA" header and the length
        // field. It must therefore be computed after dat is added and before the checksum byte and
        // the "2F" trailer. Only the low 8 bits are sent.
        String cust = ByteUtil.makeChecksum(sb.toString());
        String data = ByteUtil.getLow8(cust);
        sb.append(data);
        sb.append("2F");
        print(sb.toString());
        b = ByteUtil.hexStr2Bytes(sb.toString());

        return b;
    }

    public void print(String line) {
        StringBuffer buffer = new StringBuffer();
        // Walks the string two characters at a time, so line must have an even length. With an odd
        // length the last substring runs past the end and throws.
        for (int i = 0; i < line.length(); i = i + 2) {
            buffer.append(line.substring(i, i + 2));
            // Adds a colon after every pair except the last. For example, "AA01" logs as "AA:01":
            // at i = 2, i + 1 equals length - 1, so the colon is skipped.
            if (i + 1 != line.length() - 1) {
                buffer.append(":");
            }
        }

        Log.i("zxxx", buffer.toString());
    }

    /**
     * @param weigh 读取电子秤数据
     */

    public void setGoodsWeigh(double weigh) {
        // The reading is stored even when the view is not bound, so a later reload still uses it.
        // Only the display update and recalculation are skipped.
        this.mWeight = weigh;
        if (tv_scale_weight != null) {
            tv_scale_weight.setText("" + mWeight);
            calculateByScale();
        }
    }

    /**
     * 重新计算所有价格
     */
    public void jisuanAllPrice() {
        // Same as calling jisuanAllPrice(true).
        jisuanAllPrice(true);
    }


}
