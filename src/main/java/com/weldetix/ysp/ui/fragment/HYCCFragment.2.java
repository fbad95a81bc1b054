package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.kongqw.serialportlibrary.SerialPortManager;
import com.smartpos.dualscreen.DualScreen;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.HyccShopLeftAdapter;
import com.weldetix.ysp.bean.GoodsModelBean;
import com.weldetix.ysp.bean.HyccRuleBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.SysSwitchRes;
import com.weldetix.ysp.bean.SysSwitchType;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.db.HelperSQLite;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ImpSubmitOrder_Guazhang;
import com.weldetix.ysp.scales.ScalePresenter;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.CreateOrder;
import com.weldetix.ysp.tools.MyOnEditorActionListener;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.dialog.LoadingDialog;
import com.weldetix.ysp.widget.dialog.NoticeDialog;
import com.weldetix.ysp.widget.dialog.PayDialog;
import com.weldetix.ysp.widget.views.ClearEditText;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Cashier screen with the cart on the left and a goods list on the right. It handles checkout for
 * several shop types, hanging orders on account, retrieving them, and scale weighing.
 */
public class HYCCFragment extends BaseFragment {

    @BindView(R.id.base_view)
    public LinearLayout rootView;
    @BindView(R.id.recyclerview_shoplist_hycc)
    RecyclerView mRecyclerviewShoplist;

    @BindView(R.id.et_login_account_hycc)
    ClearEditText mEtLoginAccount;

    @BindView(R.id.tv_discount_hycc)
    BgTextView tvDisCount;
    @BindView(R.id.tv_commission_hycc)
    BgTextView tvCommission;
    @BindView(R.id.tv_remark_hycc)
    BgTextView tvRemark;
    @BindView(R.id.tv_shoukuan_hycc)
    BgTextView tvShoukuan;
    @BindView(R.id.btt_hung_money_hycc)
    Button bttHungMoney;
    //  挂账

    public HyccShopLeftAdapter mShopLeftAdapter;

    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();

    private int leftpos = -1;
    @BindView(R.id.tv_ordernum_hycc)
    TextView tv_ordernum;
    @BindView(R.id.layout_no_goods_hycc)
    LinearLayout layoutNoGoods;
    @BindView(R.id.rl_remark_hycc)
    public ConstraintLayout rl_remark;
    @BindView(R.id.tv_zero_hycc)
    public TextView tv_zero;
    @BindView(R.id.tv_qupi_hycc)
    public TextView tv_qupi;
    @BindView(R.id.rl_reload_hycc)
    public RelativeLayout rl_reload;
    @BindView(R.id.tv_member_clear_hycc)
    public TextView tv_member_clear;
    @BindView(R.id.tv_zero_flag_hycc)
    public ImageView tv_zero_flag;
    @BindView(R.id.tv_wd_flag_hycc)
    public ImageView tv_wd_flag;
    @BindView(R.id.tv_jz_flag_hycc)
    public ImageView tv_jz_flag;


    @BindView(R.id.rl_all_discount_hycc)
    public ConstraintLayout mRlAllDiscount;
    @BindView(R.id.rl_all_tc_hycc)
    public ConstraintLayout mRlAllTc;

    @BindView(R.id.back_hycc)
    RelativeLayout backLayout;

    public VipInfoMsg mVipMsg;
    @BindView(R.id.ll_scale_cashier_hycc)
    public LinearLayout ll_scale_cashier;
    private double mWeight = 0;

    private Dialog dialog;
    private ScalePresenter scalePresenter;

    String order;
    private CharSequence ordertime;
    QudanNewFragment qudanNewFragment;
    private int consumeCheck;//消费验证方式 0：不验证
    private boolean isTotalDiscount = false;//是否启用整单折扣
    private final int i;

    private final HyccShopLeftAdapter.OnItemClickListener onItemClickListener;

    private final ShopFagment mfg;
    private final GoodsListFragment goodsListFragment;
    private final AddOrEditMemberFragment addOrEditMemberFragment;
    private int mGoodsShopType;

    public void initView() {
        backLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                mfg.resetMoreFragment();
            }
        });

        dialog = LoadingDialog.loadingDialog(getContext(), 1);

        // The setting is stored as a string, and only an exact "true" enables the scale status
        // flags. The scale panel itself is hidden either way.
        String showWeightCashierScale = CacheDoubleUtils.getInstance().getString("SHOWWEIGHCASHIER", "false");
        boolean showWeightScale = TextUtils.equals("true", showWeightCashierScale);
        ll_scale_cashier.setVisibility(View.GONE);

        //整单折扣开关 T928
        String data = SysSwitchRes.getSwitch(SysSwitchType.T928.getV()).getSS_State() == 1 ? "1" : "0";
        if (data.equals("0")) {//不显示 整单折扣功能
            mRlAllDiscount.setVisibility(View.GONE);
        } else {
            mRlAllDiscount.setVisibility(View.VISIBLE);
            mRlAllDiscount.setEnabled(false);
            tvDisCount.setEnabled(false);
        }
        isTotalDiscount = false;
        //整单提成开关 T929
        String data2 = SysSwitchRes.getSwitch(SysSwitchType.T929.getV()).getSS_State() == 1 ? "1" : "0";
        if (data2.equals("0")) {//不显示 整单提成功能
            mRlAllTc.setVisibility(View.GONE);
        } else {
            mRlAllTc.setVisibility(View.VISIBLE);
            mRlAllTc.setEnabled(false);
            tvCommission.setEnabled(false);
        }


        mDualScreen = new DualScreen(getContext());

        // Each entry starts a new order number with the "SP" prefix.
        order = CreateOrder.createOrder("SP");
        getOrderTime();
        tv_ordernum.setText(order);

        // The adapter receives the member object as it is now and shares this list instance, which
        // is why the list is only ever cleared and refilled.
        mShopLeftAdapter = new HyccShopLeftAdapter(getActivity(), mVipMsg, mShopLeftList, onItemClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.item_divder));
        mRecyclerviewShoplist.addItemDecoration(dividerItemDecoration);
        mRecyclerviewShoplist.setLayoutManager(layoutManager);
        mRecyclerviewShoplist.setAdapter(mShopLeftAdapter);
        mEtLoginAccount.requestFocus();
        // The goods list is shown in the right-hand container of this screen.
        goodsListFragment.show(mfg, R.id.right_fragment_hycc);
        qudanNewFragment = new QudanNewFragment(mfg, mfg.getActivity(), new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                //拿取单
                order = response.toString();
                getOrderTime();
                mShopLeftList.clear();
                // The retrieved lines are copied out of the static list before it is cleared.
                // Clearing first would leave this order empty, and not clearing would let a later
                // retrieval reuse stale lines.
                mShopLeftList.addAll(QudanNewFragment.mShopMsgList);
                QudanNewFragment.mShopMsgList.clear();
                mShopLeftAdapter.updateData(mShopLeftList);
                jisuanAllPrice();


            }

            @Override
            public void onErrorResponse(Object response) {

            }
        });


        rootView.findViewById(R.id.member_bg_layout_hycc).setEnabled(true);

        // The flags mirror the serial-port connection state only when scale display is enabled;
        // otherwise they keep their layout state.
        if (showWeightScale) {
            if (SerialPortManager.getInstance().getConnectState()) {
                tv_wd_flag.setActivated(true);
                tv_jz_flag.setActivated(true);
                tv_zero_flag.setActivated(true);
            } else {
                tv_wd_flag.setActivated(false);
                tv_jz_flag.setActivated(false);
                tv_zero_flag.setActivated(false);
            }
        }

        // Remark, discount, commission and checkout are usable only while the cart has lines.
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

        // From now on reset() clears the screen on each later entry. The first entry is skipped
        // because initView has just built a fresh state.
        isFirstEnter = false;
    }

    @Override
    public void reset() {
        if (!isFirstEnter) {
            //恢复界面会员信息
            if (addOrEditMemberFragment != null) {
                addOrEditMemberFragment.hide();
            }
            // Clicking the clear control runs its own handler, so member state is reset the same
            // way as a user tap.
            tv_member_clear.performClick();
            //进入页面后 清空商品
            resetCCGoodsList(true);
            // Focus returns to the input field so a scanner can add goods right away.
            mEtLoginAccount.requestFocus();
            mEtLoginAccount.requestFocusFromTouch();
        }
    }

    private DualScreen mDualScreen;

    public void addMemberLoadinfo(String memberInfoWithString) {
        //加载会员信息
        initVIP(memberInfoWithString);
    }

    /**
     * This only removes the item; the caller must refresh the adapter and totals. An index outside
     * 0..size-1 throws.
     */
    public void notifyDataLeftList(int leftposition) {
        mShopLeftList.remove(leftposition);
    }

    /**
     * Applies one rule to every cart line, replacing any per-line rule. The adapter is refreshed
     * even when the cart is empty.
     */
    public void upDateAllGoodsJcRule(HyccRuleBean.DataBean.DataListBean bean) {
        if (mShopLeftList != null && mShopLeftList.size() > 0) {
            for (ShopMsg value : mShopLeftList) {
                value.setWR_GID(bean.getGID());
                value.setWR_Name(bean.getWR_Name());
            }
        }
        mShopLeftAdapter.notifyDataSetChanged();
    }


    private List<GoodsModelBean> ModelList;

    /**
     * Models are read from the local database first. The network is asked only when that yields
     * nothing and the login is not offline.
     */
    private void getProductModel() {
        ModelList = HelperSQLite.getInstance(getContext()).queryModel(MyApplication.currentAccount);
        if (!(ModelList != null && ModelList.size() > 0)) {
            if (!MyApplication.offineLogin) {
                AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GOODSMODEL, new CallBack() {
                    @Override
                    public void onResponse(BaseRes response) {
                        HelperSQLite db = HelperSQLite.getInstance(getContext());
                        // The table is cleared before the new list is inserted, so it holds only
                        // the latest response for this account.
                        db.clearModelTable(getContext(), MyApplication.currentAccount);
                        Type type = new TypeToken<List<GoodsModelBean>>() {
                        }.getType();
                        ModelList = (List<GoodsModelBean>) response.getData(type);
                        for (GoodsModelBean data : ModelList) {
                            db.insertModelDate(data, MyApplication.currentAccount);
                        }
                    }
                });
            }
        }
    }

    private void initEvent() {
        mEtLoginAccount.setOnEditorActionListener(new MyOnEditorActionListener(getActivity()) {
            @Override
            public void onEditorAction(String TextViewText) {
                // The field's own text is checked rather than the passed value. The field is
                // cleared after each query so the next scanned code starts from an empty field.
                if (!TextUtils.isEmpty(mEtLoginAccount.getText().toString())) {
                    //商品条码添加
                    doQuery(TextViewText);
                    mEtLoginAccount.setText("");
                }
            }
        });

        mEtLoginAccount.setOnKeyListener((v, keyCode, event) -> {
            // Code 160 is the platform's numeric-keypad Enter, so either Enter key submits the
            // code. Both are consumed even when the field is empty, and every other key goes to
            // onKeyDown.
            if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == 160)) {
                if (!TextUtils.isEmpty(mEtLoginAccount.getText().toString())) {
                    //商品条码添加
                    doQuery(mEtLoginAccount.getText().toString());
                    mEtLoginAccount.setText("");
                }
                return true;
            } else {
                return onKeyDown(keyCode, event);
            }
        });


        tvShoukuan.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The order time is refreshed on every checkout attempt. All branches below call
                // ordertime.toString(), which relies on getOrderTime having set it.
                mEtLoginAccount.setText("");
                getOrderTime();
                //进入收银
                if (mShopLeftList.size() > 0) {
                    // A single line with an empty GID is settled as a quick-consumption order
                    // (KSXF) before any shop-type branching.
                    if (mShopLeftList.size() == 1 && TextUtils.isEmpty(mShopLeftList.get(0).getGID())) {
                        toJieSuan(order, ordertime.toString(), mShopLeftList, PayDialog.OrderType.KSXF);
                    } else {
                        if (mGoodsShopType == 1) {
                            //计次消费  判断是否启用验证
                            if (SysSwitchRes.getSwitch(SysSwitchType.T204.getV()).getSS_State() == 1) {
                                consumeCheck = 1;
                            } else if (SysSwitchRes.getSwitch(SysSwitchType.T217.getV()).getSS_State() == 1) {
                                consumeCheck = 2;
                            }
                            if (mVipMsg != null) {
                                if (consumeCheck > 0) {
                                    // The second argument matches the shop type (1 here, 3 for
                                    // points redemption) so verification continues with the
                                    // matching payment.
                                    checkVerify(consumeCheck, 1, mVipMsg, order, ordertime.toString(), mShopLeftList);
                                } else {
                                    jcxfPay(order, ordertime.toString(), mShopLeftList);
                                }
                            } else {
                                ToastUtils.showLong("请先选择会员");
                            }

                        } else if (mGoodsShopType == 2) {//充次  没有会员不允许进入结算
                            if (mVipMsg != null) {
                                toJieSuan(order, ordertime.toString(), mShopLeftList, PayDialog.OrderType.HYCC);
                            } else {
                                ToastUtils.showLong("请先选择会员");
                            }
                        } else if (mGoodsShopType == 3) {//积分兑换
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


        //收银台挂账
        bttHungMoney.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Hanging an order on account needs at least one line and a confirmation. Checkout
                // above silently does nothing on an empty list, but this button shows a toast.
                if (mShopLeftList.size() > 0) {
                    NoticeDialog.noticeDialog(getActivity(), "收银台挂账提示", "你确定要挂账吗？", 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {

                            // "00000" is sent as the card number when no member is selected.
                            new ImpSubmitOrder_Guazhang().submitOrder(order, ordertime.toString(), mVipMsg == null ? "00000" : mVipMsg.getVCH_Card(), mShopLeftList, true, new InterfaceBack() {
                                @Override
                                public void onResponse(Object response) {
                                    // The shared loading dialog is dismissed on both success and
                                    // error so it never stays on screen. Only success resets the
                                    // cashier.
                                    homeActivity.dialog.dismiss();
                                    ToastUtils.showLong("挂账成功");

                                    HYCCFragment.this.resetCashier(false);
                                }

                                @Override
                                public void onErrorResponse(Object response) {
                                    homeActivity.dialog.dismiss();
                                }
                            });
                        }

                        @Override
                        public void onErrorResponse(Object response) {

                        }
                    });
                } else {
                    ToastUtils.showLong("请选择商品");
                }
            }
        });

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
                        // On Rock devices the scale is driven by raw serial commands. The command
                        // code is passed to sendCmd as is, and Sunmi devices go through
                        // scalePresenter instead.
                        byte[] cmd = sendCmd("24", "");
                        SerialPortManager.getInstance().sendBytes(cmd);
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
            protected void onNoDoubleClick(View view) {
                if (MyApplication.IS_SUNMI_POS_DEVICE) {
                    if (scalePresenter != null && scalePresenter.isScaleSuccess()) {
                        scalePresenter.tare();
                    } else {
                        ToastUtils.showLong("请连接电子秤");
                    }

                } else if (MyApplication.IS_ROCK_POS_DEVICE) {
                    if (SerialPortManager.getInstance().getConnectState()) {
                        byte[] cmd = sendCmd("22", "");
                        SerialPortManager.getInstance().sendBytes(cmd);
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
            protected void onNoDoubleClick(View view) {
                Log.e("zxxx", "leftpos = " + leftpos + " size = " + mShopLeftList.size());
                // 直接进行换算
                if (leftpos >= 0 && mShopLeftList != null && mShopLeftList.size() > leftpos && CommonUtils.checkWeightGood(mShopLeftList.get(leftpos).getPM_Metering())) {
                    // The quantity is overwritten with the last weight read. The adapter is
                    // refreshed first, then totals are recomputed, then calculateByScale runs on
                    // the updated list.
                    mShopLeftList.get(leftpos).setNum(mWeight);
                    mShopLeftList.get(leftpos).setCheck(true);
                    mShopLeftAdapter.notifyDataSetChanged();
                    jisuanAllPrice();
                    calculateByScale();
                }
            }
        });

        // Sunmi devices use their own scale setup; every other device listens on the serial port.
        if (MyApplication.IS_SUNMI_POS_DEVICE) {
            initSunMiScales();
        } else {
            initScaleLister();
        }

    }

}
