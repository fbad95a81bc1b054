package com.weldetix.ysp.ui.fragment;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import com.smartpos.dualscreen.DualScreen;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.HyccShopLeftAdapter;
import com.weldetix.ysp.bean.GiftManagerBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.SysSwitchRes;
import com.weldetix.ysp.bean.SysSwitchType;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.HandlerCallBack;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.CreateOrder;
import com.weldetix.ysp.tools.EpsonPosPrinterCommand;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.ui.Presentation.GuestShowPresentation;
import com.weldetix.ysp.widget.BgTextView;
import java.util.ArrayList;
import java.util.List;

public class HYCCFragment extends BaseFragment {

    private String mRemark, mEmNameList;
    private int mGoodsShopType;
    private int leftpos = -1;
    private boolean isTotalDiscount; // 是否整单优惠
    private double allDiscount;
    private List<String> mTcProportion;
    private List<String> mTcGID;
    private CharSequence ordertime;
    private DualScreen mDualScreen;
    String order;
    private HyccGoodsListFragmentNew hyccListFragment;
    private JcxfGoodsListFragment jcxfListFragment;
    private final GoodsListFragment goodsListFragment;
    private JfdhGoodsListFragment jfdhListFragment;
    private final ShopFagment mfg;
    private EditHyccCashierGoodsNewFragment editCashierGoodsFragment;
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    public HyccShopLeftAdapter mShopLeftAdapter;
    private final HyccShopLeftAdapter.OnItemClickListener onItemClickListener;


    @BindView(R.id.layout_no_goods_hycc) LinearLayout layoutNoGoods;
    @BindView(R.id.tv_shoukuan_hycc) BgTextView tvShoukuan;
    @BindView(R.id.tv_heji_hycc) TextView mTvHeji;
    @BindView(R.id.tv_num_total_hycc) TextView tvNumTotal;
    @BindView(R.id.tv_good_unit_hycc) TextView tvGoodUnit;
    @BindView(R.id.tv_heji_unit_hycc) TextView tvHejiUnit;
    @BindView(R.id.tv_remark_hycc) BgTextView tvRemark;
    @BindView(R.id.tv_discount_hycc) BgTextView tvDisCount;
    @BindView(R.id.tv_commission_hycc) BgTextView tvCommission;
    @BindView(R.id.input_remark_hycc) TextView inputRemark;
    @BindView(R.id.input_all_discount_hycc) public TextView mInputAllDiscount;
    @BindView(R.id.input_all_tc_hycc) public TextView mInputAllTc;
    @BindView(R.id.rl_all_tc_hycc) public ConstraintLayout mRlAllTc;
    @BindView(R.id.rl_all_discount_hycc) public ConstraintLayout mRlAllDiscount;
    @BindView(R.id.rl_remark_hycc) public ConstraintLayout rl_remark;
    @BindView(R.id.tv_ordernum_hycc) TextView tv_ordernum;
    private final int i;
    @BindView(R.id.ll_member_info_hycc)
    public LinearLayout ll_member_info;
    public VipInfoMsg mVipMsg;


    public void resetCCGoodsList(boolean clearVip) {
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
        isTotalDiscount = false;
        // When the switch is on, the whole-order discount row is shown but disabled, because the
        // cart was just emptied.
        SysSwitchRes res = SysSwitchRes.getSwitch(SysSwitchType.T928.getV());
        if (res.getSS_State() == 1) {
            if (mRlAllDiscount != null) {
                mRlAllDiscount.setVisibility(View.VISIBLE);
                mRlAllDiscount.setEnabled(false);
            }
            if (tvDisCount != null) {
                tvDisCount.setEnabled(false);
            }
        } else {
            if (mRlAllDiscount != null) {
                mRlAllDiscount.setVisibility(View.GONE);
            }
        }
        // Same rule for the whole-order commission row.
        SysSwitchRes res2 = SysSwitchRes.getSwitch(SysSwitchType.T929.getV());
        if (res2.getSS_State() == 1) {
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
        if (mShopLeftAdapter != null) mShopLeftAdapter.notifyDataSetChanged();

        if (jcxfListFragment != null && jcxfListFragment.isShow()) jcxfListFragment.hide();
        if (goodsListFragment != null && goodsListFragment.isShow()) goodsListFragment.hide();
        if (jfdhListFragment != null && jfdhListFragment.isShow()) jfdhListFragment.hide();
        // The top-up list fragment is created once and reused. Later resets only show it again or,
        // if it is already visible, refresh its data.
        if (hyccListFragment == null) {
            hyccListFragment = new HyccGoodsListFragmentNew(mVipMsg, new InterfaceBack() {
                @Override
                public void onResponse(Object object) {
                    // This callback switches to the general goods list, sets type 0 and resets
                    // that list, but only if that list is not already showing.
                    if (goodsListFragment != null && !goodsListFragment.isShow()) {
                        goodsListFragment.show(mfg, R.id.right_fragment_hycc);
                        mGoodsShopType = 0;
                        resetGoodsList(true);
                    }
                }
            }, new HandlerCallBack<ShopMsg>() {
                @Override
                public void onResponse(ShopMsg data, boolean isVip) {
                    // Items picked for a top-up start at full price (discount 1.0) and unmodified,
                    // so no earlier edit carries over into the cart.
                    data.setPD_Discount(1.0);
                    data.setIschanged(false);
                    addCashierList(data, isVip);
                }

                @Override
                public boolean isVipSelected() {
                    // Member mode is read from whether the member info panel is visible, not from
                    // mVipMsg.
                    boolean vip = ll_member_info.getVisibility() == View.VISIBLE;
                    return vip;
                }
            }, 0);
            hyccListFragment.show(mfg, R.id.right_fragment_hycc);
        } else {
            if (!hyccListFragment.isShow()) hyccListFragment.show(mfg, R.id.right_fragment_hycc);
            else hyccListFragment.refreshData();
        }
        mGoodsShopType = 2;

        // The printer init command goes over the serial port only on devices that are neither
        // Sunmi nor Landi POS.
        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE){
            if (mfg.mSerialPortManager != null) {
                mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
            }
        }
        // The "CC" prefix marks a top-up order, and the order time is taken at the same moment.
        order = CreateOrder.createOrder("CC");
        getOrderTime();
        if (tv_ordernum != null) tv_ordernum.setText(order);
        if (mTvHeji != null) mTvHeji.setText("0.00");
        if (tvHejiUnit != null) {
            // mGoodsShopType was set to 2 just above, so this screen shows the currency sign. The
            // points unit appears only in exchange mode (type 3).
            if (mGoodsShopType == 3) {
                tvHejiUnit.setText("积分");
            } else {
                tvHejiUnit.setText("￥");
            }
        }
        if (tvGoodUnit != null) tvGoodUnit.setText("数量");
        if (tvShoukuan != null) {
            tvShoukuan.setEnabled(false);
            // The tag is reset to 0 together with disabling the button.
            tvShoukuan.setTag(0);
            tvShoukuan.setText("充次[Enter]");
        }
        if (tvNumTotal != null) tvNumTotal.setText("0");
        // -1 means no cart row is selected.
        leftpos = -1;
        // The edit panel is dropped, not just hidden, so the next edit builds a fresh one for the
        // new cart.
        if (editCashierGoodsFragment != null) {
            editCashierGoodsFragment.hide();
            editCashierGoodsFragment = null;
        }
        // Landi devices push an empty list and "0.00" to the customer screen by broadcast. Other
        // devices push them through the presentation.
        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle bundle = new Bundle();
            ArrayList<ShopMsg> cashierList = new ArrayList<>();
            bundle.putParcelableArrayList("data", cashierList);
            bundle.putString("allmoney", "0.00");
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(new ArrayList<>(), "0.00");
        }
        // Member data is cleared only when clearVip is false; passing true keeps the current
        // member and the saved "vip" flag.
        if (!clearVip) {
            mVipMsg = null;
            showOrHideVipInfo(mVipMsg);
            PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);
        }
        // Remark, discount, commission and checkout stay enabled only while the cart has items.
        if (mShopLeftList.isEmpty()) {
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

    /**
     * Unlike resetCCGoodsList, this dereferences the adapter and bound views without null checks,
     * so it must only run after the view is bound.
     */
    public void resetDHGoodsList(boolean clearVip) {
        mShopLeftList.clear();
        mShopLeftAdapter.notifyDataSetChanged();
        if (jcxfListFragment != null && jcxfListFragment.isShow()) jcxfListFragment.hide();
        if (goodsListFragment != null && goodsListFragment.isShow()) goodsListFragment.hide();
        if (hyccListFragment != null && hyccListFragment.isShow()) hyccListFragment.hide();

        if (jfdhListFragment == null) {
            jfdhListFragment = new JfdhGoodsListFragment(mVipMsg, new InterfaceBack() {
                @Override
                public void onResponse(Object object) {
                    if (goodsListFragment != null && !goodsListFragment.isShow()) {
                        goodsListFragment.show(mfg, R.id.right_fragment_hycc);
                        mGoodsShopType = 0;
                        resetGoodsList(true);
                    }
                }
            }, new HandlerCallBack<GiftManagerBean.DataListBean>() {
                @Override
                public void onResponse(GiftManagerBean.DataListBean data, boolean isVip) {
                    addCashierList(data);
                }

                @Override
                public boolean isVipSelected() {
                    boolean vip = ll_member_info.getVisibility() == View.VISIBLE;
                    return vip;
                }
            });
            jfdhListFragment.show(mfg, R.id.right_fragment_hycc);
        } else {
            if (!jfdhListFragment.isShow())
                jfdhListFragment.show(mfg, R.id.right_fragment_hycc);
            else jfdhListFragment.refreshData();
        }
        // Type 3 marks points exchange. It drives the points unit below and the "LP" order prefix.
        mGoodsShopType = 3;

        if (!MyApplication.IS_SUNMI_POS_DEVICE&&!MyApplication.IS_LANDI_POS_DEVICE){
            if (mfg.mSerialPortManager != null) {
                mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
            }
        }
        order = CreateOrder.createOrder("LP");
        getOrderTime();
        tv_ordernum.setText(order);
        mTvHeji.setText("0.00");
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
        if (editCashierGoodsFragment != null) {
            editCashierGoodsFragment.hide();
            editCashierGoodsFragment = null;
        }
        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle bundle = new Bundle();
            ArrayList<ShopMsg> cashierList = new ArrayList<>();
            bundle.putParcelableArrayList("data", cashierList);
            bundle.putString("allmoney", "0.00");
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(new ArrayList<>(), "0.00");
        }
        if (!clearVip) {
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

    /**
     * Order time is kept as 24-hour local time, down to the second.
     */
    final void getOrderTime() {
        // 当前时间
        ordertime = DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }

    /**
     * 合计：所有商品的总金额（数量*单价）
     */
    private String calculateTotalMoney() {
        // Sums unit price times quantity with a plain double add, and String.valueOf gives no
        // fixed decimals. For example, 2 × 3.5 plus 1 × 4 returns "11.0", and an empty cart
        // returns "0.0".
        double result = 0D;
        for (ShopMsg shopMsg : mShopLeftList) {
            double sum = CommonUtils.mul(shopMsg.getPM_UnitPrice(), shopMsg.getNum());
            result += sum;
        }
        return String.valueOf(result);
    }

    /**
     * Replays a click on the first checked row so its edit panel shows current data. If the cart
     * is empty or nothing is checked, nothing happens.
     */
    private void updateEditCashierData() {
        if (mShopLeftList != null && !mShopLeftList.isEmpty()) {
            // The loop index shadows the field i.
            for (int i = 0; i < mShopLeftList.size(); i++) {
                if (mShopLeftList.get(i).isCheck()) {
                    onItemClickListener.onItemClick(i);
                    return;
                }
            }
        }
    }
}
