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
import com.weldetix.ysp.bean.GiftManagerBean;
import com.weldetix.ysp.bean.JiCiBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.SysSwitchRes;
import com.weldetix.ysp.bean.SysSwitchType;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.HandlerCallBack;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CreateOrder;
import com.weldetix.ysp.tools.EpsonPosPrinterCommand;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.ui.Presentation.GuestShowPresentation;
import com.weldetix.ysp.widget.BgTextView;
import java.util.ArrayList;
import java.util.List;

/**
 * Checkout screen for the three member modes: 计次 (type 1), 充次 (type 2) and 积分兑换 (type 3). Each
 * reset empties the cart, shows its own list in right_fragment_jcxf, hides the other lists and
 * starts a new order number.
 */
public class JcxfFragment extends BaseFragment {

    //总界面
    private final ShopFagment mfg;
    //选品界面
    private final GoodsListFragment goodsListFragment;
    //计次消费
    private JcxfGoodsListFragment jcxfListFragment;
    //充次
    private HyccGoodsListFragment hyccListFragment;
    //积分兑换
    private JfdhGoodsListFragment jfdhListFragment;
    //编辑商品界面
    private JcxfCashierGoodsNewFragment editCashierGoodsFragment;
    //显示会员信息的布局
    @BindView(R.id.ll_member_info_jcxf)
    public LinearLayout ll_member_info;
    @BindView(R.id.rl_remark_jcxf)
    public ConstraintLayout rl_remark;
    @BindView(R.id.layout_no_goods_jcxf)
    LinearLayout layoutNoGoods;
    @BindView(R.id.tv_remark_jcxf)
    BgTextView tvRemark;
    @BindView(R.id.tv_discount_jcxf)
    BgTextView tvDisCount;
    @BindView(R.id.tv_commission_jcxf)
    BgTextView tvCommission;
    @BindView(R.id.tv_shoukuan_jcxf)
    BgTextView tvShoukuan;
    @BindView(R.id.btt_hung_order_jcxf)
    BgTextView bttGetOrder;
    //合计
    @BindView(R.id.tv_heji_jcxf)
    TextView mTvHeji;
    @BindView(R.id.tv_heji_unit_jcxf)
    TextView tvHejiUnit;
    @BindView(R.id.tv_good_unit_jcxf)
    TextView tvGoodUnit;
    @BindView(R.id.tv_num_total_jcxf)
    TextView tvNumTotal;
    @BindView(R.id.tv_ordernum_jcxf)
    TextView tv_ordernum;
    @BindView(R.id.input_remark_jcxf)
    TextView inputRemark;
    @BindView(R.id.rl_all_discount_jcxf)
    public ConstraintLayout mRlAllDiscount;
    @BindView(R.id.input_all_discount_jcxf)
    public TextView mInputAllDiscount;
    @BindView(R.id.rl_all_tc_jcxf)
    public ConstraintLayout mRlAllTc;
    @BindView(R.id.input_all_tc_jcxf)
    public TextView mInputAllTc;
    public JcxfShopLeftAdapter mShopLeftAdapter;
    public VipInfoMsg mVipMsg;
    private DualScreen mDualScreen;
    String order;
    //购物车商品
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    private int leftpos = -1;
    private String mRemark;
    private double allDiscount;
    private List<String> mTcGID, mTcProportion;
    private String mEmNameList;
    //商品类型：0 商品，1 计次，2 充次，3 兑换
    private int mGoodsShopType;

    //重置计次消费
    public void resetJCGoodsList(boolean isHaveVip) {
        // Every view access here is null-checked, so this reset can run before the views are
        // bound. resetCCGoodsList and resetDHGoodsList dereference the views directly and need
        // them bound first.
        allDiscount = -1;
        if (mInputAllDiscount != null) {
            mInputAllDiscount.setText("");
            mInputAllDiscount.setVisibility(View.GONE);
        }
        mTcGID = null;
        mTcProportion = null;
        mEmNameList = "";
        if (mInputAllTc != null) {
            mInputAllTc.setText("");
            mInputAllTc.setVisibility(View.GONE);
        }
        if (inputRemark != null) {
            inputRemark.setText("");
            inputRemark.setVisibility(View.GONE);
        }
        mRemark = "";
        if (mRlAllDiscount != null) {
            mRlAllDiscount.setVisibility(View.GONE);
        }
        // When switch T929 has state 1, the commission row is visible but disabled until the cart
        // has goods. This reset always hides the discount row.
        if (SysSwitchRes.getSwitch(SysSwitchType.T929.getV()).getSS_State() == 1) {
            if (mRlAllTc != null) {
                mRlAllTc.setVisibility(View.VISIBLE);
                mRlAllTc.setEnabled(false);
            }
            if (tvCommission != null) {
                tvCommission.setEnabled(false);
            }
        } else {
            if (mRlAllTc != null) {
                mRlAllTc.setVisibility(View.GONE);
            }
        }

        mShopLeftList.clear();
        if (mShopLeftAdapter != null) {
            mShopLeftAdapter.notifyDataSetChanged();
        }

        if (goodsListFragment != null && goodsListFragment.isShow()) {
            goodsListFragment.hide();
        }

        if (jfdhListFragment != null && jfdhListFragment.isShow()) {
            jfdhListFragment.hide();
        }

        if (hyccListFragment != null && hyccListFragment.isShow()) {
            hyccListFragment.hide();
        }

        // The list fragment is built once and kept. Later calls either show it again with the
        // current member through setVipMsg, or refresh it when it is already visible.
        if (jcxfListFragment == null) {
            jcxfListFragment = new JcxfGoodsListFragment(mfg, mVipMsg, new InterfaceBack() {
                @Override
                public void onResponse(Object response) {
                    // Switches this screen to plain goods (type 0) in the same container and keeps
                    // the selected member.
                    if (goodsListFragment != null && !goodsListFragment.isShow()) {
                        goodsListFragment.show(mfg, R.id.right_fragment_jcxf);
                        mGoodsShopType = 0; //商品
                        resetGoodsList(true);
                    }
                }
            }, new JcxfGoodsListFragment.CallBackListener<JiCiBean>() {
                @Override
                public boolean add(JiCiBean item) {
                    // Rejects the item once the cart already holds the same GID at a quantity
                    // equal to or above MCA_HowMany. For example, with MCA_HowMany 3, a fourth add
                    // of that GID returns false.
                    for (ShopMsg shopMsg : mShopLeftList) {
                        if (TextUtils.equals(shopMsg.getGID(),
                                item.getGID()) && Double.compare(shopMsg.getNum(),
                                item.getMCA_HowMany()) >= 0) {
                            return false;
                        }
                    }
                    //添加商品
                    return addCashierList(item);
                }

                @Override
                public void clear() {
                    clearShopLeft();
                }
            });
            jcxfListFragment.show(mfg, R.id.right_fragment_jcxf);
        } else if (!jcxfListFragment.isShow()) {
            jcxfListFragment.show(mfg, R.id.right_fragment_jcxf);
            jcxfListFragment.setVipMsg(mVipMsg);
        } else {
            jcxfListFragment.refreshData();
        }
        // Must be set before the unit check below, which reads it. Type 1 gives "￥".
        mGoodsShopType = 1;
        // ESC_INIT goes to the serial printer only on devices that are neither Sunmi nor Landi,
        // and only when a serial port manager exists.
        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE && mfg.mSerialPortManager != null) {
            mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
        }
        // The prefix marks the mode: JC for 计次, CC for 充次, LP for 兑换.
        order = CreateOrder.createOrder("JC");
        getOrderTime();
        if (tv_ordernum != null) {
            tv_ordernum.setText(order);
        }
        if (mTvHeji != null) {
            mTvHeji.setText("0.00");
        }
        if (tvHejiUnit != null) {
            if (mGoodsShopType == 3) {
                tvHejiUnit.setText("积分");
            } else {
                tvHejiUnit.setText("￥");
            }
        }
        if (tvGoodUnit != null) {
            tvGoodUnit.setText("数量");
        }
        if (tvShoukuan != null) {
            tvShoukuan.setEnabled(false);
            // The checkout button tag is 1 in 计次 mode and 0 in 充次 and 兑换 modes.
            tvShoukuan.setTag(1);
            tvShoukuan.setText("计次[Enter]");
        }
        if (tvNumTotal != null) {
            tvNumTotal.setText("0");
        }
        // Restored to -1, the same value the field starts with.
        leftpos = -1;

        // The explicit disable and hide below override whatever updateBntGetOrder set, so a new
        // order never starts with that button available.
        updateBntGetOrder();
        if (bttGetOrder != null) {
            bttGetOrder.setEnabled(false);
            bttGetOrder.setVisibility(View.GONE);
        }

        // Dropped rather than only hidden, so the next edit builds a fresh fragment.
        if (editCashierGoodsFragment != null) {
            editCashierGoodsFragment.hide();
            editCashierGoodsFragment = null;
        }
        // Clears the customer display. Landi devices get an empty list and "0.00" through a
        // broadcast and need mDualScreen set beforehand. Other devices use GuestShowPresentation.
        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", new ArrayList<>());
            bundle.putString("allmoney", "0.00");
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(new ArrayList<>(), "0.00");
        }
        // With isHaveVip true the current member survives the reset. Otherwise the member, its
        // info panel and the stored "vip" flag are cleared.
        if (!isHaveVip) {
            mVipMsg = null;
            showOrHideVipInfo(null);
            PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);
        }
        //没有商品
        if (mShopLeftList.isEmpty()) {
            // The cart was cleared above, so this branch disables remark, discount, commission and
            // checkout, and shows the empty-cart layout.
            if (layoutNoGoods != null) layoutNoGoods.setVisibility(View.VISIBLE);
            if (rl_remark != null) rl_remark.setEnabled(false);
            if (tvRemark != null) tvRemark.setEnabled(false);
            if (mRlAllDiscount != null) mRlAllDiscount.setEnabled(false);
            if (tvDisCount != null) tvDisCount.setEnabled(false);
            if (mRlAllTc != null) mRlAllTc.setEnabled(false);
            if (tvCommission != null) tvCommission.setEnabled(false);
            if (tvShoukuan != null) tvShoukuan.setEnabled(false);
        } else {
            if (layoutNoGoods != null) layoutNoGoods.setVisibility(View.GONE);
            if (rl_remark != null) rl_remark.setEnabled(true);
            if (tvRemark != null) tvRemark.setEnabled(true);
            if (mRlAllDiscount != null) mRlAllDiscount.setEnabled(true);
            if (tvDisCount != null) tvDisCount.setEnabled(true);
            if (mRlAllTc != null) mRlAllTc.setEnabled(true);
            if (tvCommission != null) tvCommission.setEnabled(true);
            if (tvShoukuan != null) tvShoukuan.setEnabled(true);
        }

    }

    //重置充次
    public void resetCCGoodsList(boolean isHaveVip) {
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

        // Switch T928 controls the discount row the same way T929 controls the commission row.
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

        mShopLeftList.clear();
        // Notified after clearing so the cart list shows no rows.
        mShopLeftAdapter.notifyDataSetChanged();

        if (jcxfListFragment != null && jcxfListFragment.isShow()) {
            jcxfListFragment.hide();
        }

        if (goodsListFragment != null && goodsListFragment.isShow()) {
            goodsListFragment.hide();
        }

        if (jfdhListFragment != null && jfdhListFragment.isShow()) {
            jfdhListFragment.hide();
        }

        if (hyccListFragment == null) {
            // The member is passed in only when this fragment is first built. Unlike the 计次 list,
            // re-showing it does not pass the current member.
            hyccListFragment = new HyccGoodsListFragment(mfg, mVipMsg, new InterfaceBack() {
                @Override
                public void onResponse(Object response) {
                    if (goodsListFragment != null && !goodsListFragment.isShow()) {
                        goodsListFragment.show(mfg, R.id.right_fragment_jcxf);
                        mGoodsShopType = 0; //商品
                        resetGoodsList(true);
                    }
                }
            });
            hyccListFragment.show(mfg, R.id.right_fragment_jcxf);
        } else if (!hyccListFragment.isShow()) {
            hyccListFragment.show(mfg, R.id.right_fragment_jcxf);
        } else {
            hyccListFragment.refreshData();
        }
        mGoodsShopType = 2;
        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE && mfg.mSerialPortManager != null) {
            mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
        }
        order = CreateOrder.createOrder("CC");
        getOrderTime();
        tv_ordernum.setText(order);
        mTvHeji.setText("0.00");
        // mGoodsShopType is 2 here, so the unit is always "￥".
        if (mGoodsShopType == 3) {
            tvHejiUnit.setText("积分");
        } else {
            tvHejiUnit.setText("￥");
        }
        tvGoodUnit.setText("数量");
        tvShoukuan.setEnabled(false);
        tvShoukuan.setTag(0);
        tvShoukuan.setText("充次[Enter]");
        tvNumTotal.setText("0");
        leftpos = -1;

        updateBntGetOrder();
        bttGetOrder.setEnabled(false);
        bttGetOrder.setVisibility(View.GONE);

        if (editCashierGoodsFragment != null) {
            editCashierGoodsFragment.hide();
            editCashierGoodsFragment = null;
        }
        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", new ArrayList<>());
            bundle.putString("allmoney", "0.00");
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(new ArrayList<>(), "0.00");
        }
        if (!isHaveVip) {
            mVipMsg = null;
            showOrHideVipInfo(null);
            PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);
        }

        //没有商品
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

    //重置兑换商品
    public void resetDHGoodsList(boolean isHaveVip) {
        // Unlike the other two resets, allDiscount, commission, remark and their rows are not
        // reset here. Whatever the previous mode left in them stays.
        mShopLeftList.clear();
        mShopLeftAdapter.notifyDataSetChanged();
        if (jcxfListFragment != null && jcxfListFragment.isShow()) {
            jcxfListFragment.hide();
        }
        if (goodsListFragment != null && goodsListFragment.isShow()) {
            goodsListFragment.hide();
        }
        if (hyccListFragment != null && hyccListFragment.isShow()) {
            hyccListFragment.hide();
        }

        if (jfdhListFragment == null) {
            // This list is built without the ShopFagment, and the member is passed in only when it
            // is first built.
            jfdhListFragment = new JfdhGoodsListFragment(mVipMsg, new InterfaceBack() {
                @Override
                public void onResponse(Object response) {
                    if (goodsListFragment != null && !goodsListFragment.isShow()) {
                        goodsListFragment.show(mfg, R.id.right_fragment_jcxf);
                        mGoodsShopType = 0; //商品
                        resetGoodsList(true);
                    }
                }
            }, new HandlerCallBack<GiftManagerBean.DataListBean>() {
                @Override
                public void onResponse(GiftManagerBean.DataListBean data, boolean isAdd) {
                    // The boolean from addCashierList is not used, and isAdd is ignored.
                    addCashierList(data);
                }

                @Override
                public boolean isVipSelected() {
                    // A member counts as selected exactly when the member info layout is visible.
                    return ll_member_info.getVisibility() == View.VISIBLE;
                }
            });
            jfdhListFragment.show(mfg, R.id.right_fragment_jcxf);
        } else if (!jfdhListFragment.isShow()) {
            jfdhListFragment.show(mfg, R.id.right_fragment_jcxf);
        } else {
            jfdhListFragment.refreshData();
        }
        mGoodsShopType = 3;
        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE && mfg.mSerialPortManager != null) {
            mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
        }
        order = CreateOrder.createOrder("LP");
        getOrderTime();
        tv_ordernum.setText(order);
        mTvHeji.setText("0.00");
        // mGoodsShopType is 3 here, so the total is shown in 积分 rather than "￥".
        if (mGoodsShopType == 3) {
            tvHejiUnit.setText("积分");
        } else {
            tvHejiUnit.setText("￥");
        }
        tvShoukuan.setTag(0);
        tvShoukuan.setEnabled(false);
        tvGoodUnit.setText("数量");
        tvShoukuan.setText("兑换[Enter]");
        tvNumTotal.setText("0");
        leftpos = -1;

        updateBntGetOrder();
        bttGetOrder.setEnabled(false);
        bttGetOrder.setVisibility(View.GONE);

        if (editCashierGoodsFragment != null) {
            editCashierGoodsFragment.hide();
            editCashierGoodsFragment = null;
        }

        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", new ArrayList<>());
            bundle.putString("allmoney", "0.00");
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(new ArrayList<>(), "0.00");
        }
        if (!isHaveVip) {
            mVipMsg = null;
            showOrHideVipInfo(null);
            PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);
        }
        //没有商品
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
