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
import com.weldetix.ysp.adapter.JfdhShopLeftAdapter;
import com.weldetix.ysp.bean.GiftManagerBean;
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
 * Checkout panel for two special modes. resetCCGoodsList prepares a "CC" order (type 2) and
 * resetDHGoodsList prepares an "LP" exchange order (type 3). Both empty the cart, pick the
 * right-hand list, and clear the customer display.
 */
public class JfdhFragment extends BaseFragment {

    @BindView(R.id.input_all_tc_jfdh)
    public TextView mInputAllTc;
    @BindView(R.id.input_all_discount_jfdh)
    public TextView mInputAllDiscount;
    @BindView(R.id.rl_all_discount_jfdh)
    public ConstraintLayout mRlAllDiscount;
    @BindView(R.id.rl_all_tc_jfdh)
    public ConstraintLayout mRlAllTc;
    @BindView(R.id.tv_num_total_jfdh)
    TextView tvNumTotal;
    @BindView(R.id.tv_heji_jfdh)
    TextView mTvHeji;
    @BindView(R.id.ll_member_info_jfdh)
    public LinearLayout ll_member_info;
    @BindView(R.id.layout_no_goods_jfdh)
    LinearLayout layoutNoGoods;
    @BindView(R.id.tv_remark_jfdh)
    BgTextView tvRemark;
    @BindView(R.id.tv_discount_jfdh)
    BgTextView tvDisCount;
    @BindView(R.id.tv_commission_jfdh)
    BgTextView tvCommission;
    @BindView(R.id.tv_shoukuan_jfdh)
    BgTextView tvShoukuan;
    @BindView(R.id.tv_good_unit_jfdh)
    TextView tvGoodUnit;
    @BindView(R.id.tv_heji_unit_jfdh)
    TextView tvHejiUnit;
    public JfdhShopLeftAdapter mShopLeftAdapter;
    @BindView(R.id.rl_remark_jfdh)
    public ConstraintLayout rl_remark;
    @BindView(R.id.tv_ordernum_jfdh)
    TextView tv_ordernum;
    @BindView(R.id.input_remark_jfdh)
    TextView inputRemark;
    private final GoodsListFragment goodsListFragment;
    private JfdhGoodsListFragment jfdhListFragment;
    private EditCashierGoodsNewFragment editCashierGoodsFragment;
    public VipInfoMsg mVipMsg;
    String order;
    private CharSequence ordertime;
    private final ShopFagment mfg;
    private double allDiscount;
    private String mRemark;
    private List<String> mTcProportion;
    private List<String> mTcGID;
    private int mGoodsShopType;
    @BindView(R.id.btt_hung_order_jfdh)
    BgTextView bttGetOrder;
    private String mEmNameList;
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    private int leftpos=-1;
    private DualScreen mDualScreen;
    private HyccGoodsListFragment hyccListFragment;
    private JcxfGoodsListFragment jcxfListFragment;
    /**
     * reset_vipMsg true keeps the current member; false clears the member and writes vip=false to
     * the "yunshangpu" preferences.
     */
    public void resetCCGoodsList(boolean reset_vipMsg) {

        // -1 is set together with clearing and hiding the discount input.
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

        // When switch T928 is on, the row is shown but disabled. It is only re-enabled by the cart
        // check at the end.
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

        // Clearing here means the cart check at the end normally takes the empty branch.
        mShopLeftList.clear();

        mShopLeftAdapter.notifyDataSetChanged();

        if (jcxfListFragment != null && jcxfListFragment.isShow())
            jcxfListFragment.hide();

        if (goodsListFragment != null && goodsListFragment.isShow())
            goodsListFragment.hide();

        if (jfdhListFragment != null && jfdhListFragment.isShow())
            jfdhListFragment.hide();

        // Created once and reused. An instance that is already visible only refreshes its data.
        if (hyccListFragment == null) {
            hyccListFragment = new HyccGoodsListFragment(mfg, mVipMsg, new InterfaceBack() {
                @Override
                public void onResponse(Object object) {

                    // Switches back to the ordinary goods list as type 0. resetGoodsList(true)
                    // keeps the member.
                    if (goodsListFragment != null && !goodsListFragment.isShow()) {
                        goodsListFragment.show(mfg, R.id.right_fragment_jfdh);
                        mGoodsShopType = 0;
                        resetGoodsList(true);
                    }

                }
            });
            hyccListFragment.show(mfg, R.id.right_fragment_jfdh);
        } else {
            if (!hyccListFragment.isShow()) {
                hyccListFragment.show(mfg, R.id.right_fragment_jfdh);
            } else {
                hyccListFragment.refreshData();
            }
        }

        // Set after the list is shown. A later callback from that list can change it to 0.
        mGoodsShopType = 2;

        // The printer init bytes go out only on devices that are neither Sunmi nor Landi, and only
        // when a serial port manager exists.
        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) {
            if (mfg.mSerialPortManager != null) {
                mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
            }
        }

        // Every reset starts a new order number, and getOrderTime records its time right after.
        order = CreateOrder.createOrder("CC");

        getOrderTime();
        tv_ordernum.setText(order);

        mTvHeji.setText("0.00");
        if (mGoodsShopType == 3) {
            tvHejiUnit.setText("分");
        } else {
            tvHejiUnit.setText("￥");
        }
        tvGoodUnit.setText("数量");

        tvShoukuan.setEnabled(false);
        tvShoukuan.setTag(0);
        tvShoukuan.setText("充次[Enter]");

        tvNumTotal.setText("0");
        // The cart is empty, so no left-list position exists.
        leftpos = -1;
        // Whatever updateBntGetOrder decides, the button is then forced disabled and hidden.
        updateBntGetOrder();
        bttGetOrder.setEnabled(false);
        bttGetOrder.setVisibility(View.GONE);
        // Dropped rather than kept, so the next edit builds a fresh fragment.
        if (editCashierGoodsFragment != null) {
            editCashierGoodsFragment.hide();
            editCashierGoodsFragment = null;
        }

        // Landi devices get the empty cart and "0.00" through a DualScreen broadcast. All others
        // go through GuestShowPresentation.
        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", new ArrayList<ShopMsg>());
            bundle.putString("allmoney", "0.00");
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(new ArrayList<>(), "0.00");
        }

        if (!reset_vipMsg) {
            mVipMsg = null;
            showOrHideVipInfo(mVipMsg);
            PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);
        }

        // Remark, discount, commission and checkout stay disabled until the cart has goods.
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
     * Unlike resetCCGoodsList, every view and the adapter are null-checked here, so this also runs
     * when they are not bound. The other lists are hidden without checking isShow.
     */
    public void resetDHGoodsList(boolean reset_vipMsg) {

        mShopLeftList.clear();
        if (mShopLeftAdapter != null) {
            mShopLeftAdapter.notifyDataSetChanged();
        }

        if (jcxfListFragment != null)
            jcxfListFragment.hide();
        if (goodsListFragment != null)
            goodsListFragment.hide();
        if (hyccListFragment != null)
            hyccListFragment.hide();

        if (jfdhListFragment == null) {
            jfdhListFragment = new JfdhGoodsListFragment(mVipMsg, new InterfaceBack() {
                @Override
                public void onResponse(Object object) {

                    // Returns to the ordinary goods list as type 0 and keeps the member.
                    if (goodsListFragment != null && !goodsListFragment.isShow()) {
                        goodsListFragment.show(mfg, R.id.right_fragment_jfdh);
                        mGoodsShopType = 0;
                        resetGoodsList(true);
                    }

                }
            }, new HandlerCallBack<GiftManagerBean.DataListBean>() {
                @Override
                public void onResponse(GiftManagerBean.DataListBean dataListBean, boolean order) {
                    // A gift picked in the exchange list is added to the cart.
                    addCashierList(dataListBean);
                }

                @Override
                public boolean isVipSelected() {
                    // The member panel's visibility is what counts as a selected member.
                    return ll_member_info.getVisibility() == View.VISIBLE;
                }
            });
            jfdhListFragment.show(mfg, R.id.right_fragment_jfdh);
        } else {
            if (!jfdhListFragment.isShow()) {
                jfdhListFragment.show(mfg, R.id.right_fragment_jfdh);
            } else {
                jfdhListFragment.refreshData();
            }
        }

        // Type 3 is what makes the total unit below read "分".
        mGoodsShopType = 3;

        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) {
            if (mfg.mSerialPortManager != null) {
                mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
            }
        }

        // Exchange orders use the "LP" prefix.
        order = CreateOrder.createOrder("LP");

        getOrderTime();
        if (tv_ordernum != null)
            tv_ordernum.setText(order);

        if (mTvHeji != null)
            mTvHeji.setText("0.00");

        if (tvHejiUnit != null)
            if (mGoodsShopType == 3) {
                tvHejiUnit.setText("分");
            } else {
                tvHejiUnit.setText("￥");
            }

        if (tvShoukuan != null) {
            tvShoukuan.setTag(0);
            tvShoukuan.setEnabled(false);
            tvShoukuan.setText("兑换[Enter]");
        }

        if (tvGoodUnit != null)
            tvGoodUnit.setText("数量");

        if (tvNumTotal != null)
            tvNumTotal.setText("0");

        leftpos = -1;

        updateBntGetOrder();

        if (bttGetOrder != null) {
            bttGetOrder.setEnabled(false);
            bttGetOrder.setVisibility(View.GONE);
        }

        if (editCashierGoodsFragment != null) {
            editCashierGoodsFragment.hide();
            editCashierGoodsFragment = null;
        }

        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", new ArrayList<ShopMsg>());
            bundle.putString("allmoney", "0.00");
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(new ArrayList<>(), "0.00");
        }

        if (!reset_vipMsg) {
            mVipMsg = null;
            showOrHideVipInfo(mVipMsg);
            PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);
        }

        // In exchange mode the commission and discount rows are hidden whatever T928 and T929 say.
        if (mRlAllTc != null) {
            mRlAllTc.setVisibility(View.GONE);
        }
        if (mRlAllDiscount != null) {
            mRlAllDiscount.setVisibility(View.GONE);
        }

        if (mShopLeftList.isEmpty()) {
            if (layoutNoGoods != null) {
                layoutNoGoods.setVisibility(View.VISIBLE);
            }
            if (rl_remark != null) {
                rl_remark.setEnabled(false);
            }
            if (tvRemark != null) {
                tvRemark.setEnabled(false);
            }
            if (mRlAllDiscount != null) {
                mRlAllDiscount.setEnabled(false);
            }
            if (tvDisCount != null) {
                tvDisCount.setEnabled(false);
            }
            if (mRlAllTc != null) {
                mRlAllTc.setEnabled(false);
            }
            if (tvCommission != null) {
                tvCommission.setEnabled(false);
            }
            if (tvShoukuan != null) {
                tvShoukuan.setEnabled(false);
            }
        } else {
            if (layoutNoGoods != null) {
                layoutNoGoods.setVisibility(View.GONE);
            }
            if (rl_remark != null) {
                rl_remark.setEnabled(true);
            }
            if (tvRemark != null) {
                tvRemark.setEnabled(true);
            }
            if (mRlAllDiscount != null) {
                mRlAllDiscount.setEnabled(true);
            }
            if (tvDisCount != null) {
                tvDisCount.setEnabled(true);
            }
            if (mRlAllTc != null) {
                mRlAllTc.setEnabled(true);
            }
            if (tvCommission != null) {
                tvCommission.setEnabled(true);
            }
            if (tvShoukuan != null) {
                tvShoukuan.setEnabled(true);
            }
        }
    }

    /**
     * Local time with a 24-hour clock, stored as text for the current order.
     */
    final void getOrderTime() {
        ordertime = DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }
}
