package com.weldetix.ysp.ui.fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import com.smartpos.dualscreen.DualScreen;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.JfdhShopLeftAdapter;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.ui.Presentation.GuestShowPresentation;
import com.weldetix.ysp.widget.BgTextView;
import java.util.ArrayList;

public class JfdhFragment extends BaseFragment {
    @BindView(R.id.layout_no_goods_jfdh)
    LinearLayout layoutNoGoods;
    public VipInfoMsg mVipMsg;
    @BindView(R.id.tv_heji_jfdh)
    TextView mTvHeji;
    @BindView(R.id.tv_num_total_jfdh)
    TextView tvNumTotal;
    @BindView(R.id.tv_heji_unit_jfdh)
    TextView tvHejiUnit;
    @BindView(R.id.tv_remark_jfdh)
    BgTextView tvRemark;
    @BindView(R.id.rl_remark_jfdh)
    public ConstraintLayout rl_remark;
    private double mPoint;
    private String allmoney;
    public JfdhShopLeftAdapter mShopLeftAdapter;
    private String totalMoney;
    private int mGoodsShopType;
    @BindView(R.id.tv_discount_jfdh)
    BgTextView tvDisCount;
    @BindView(R.id.tv_commission_jfdh)
    BgTextView tvCommission;
    @BindView(R.id.rl_all_discount_jfdh)
    public ConstraintLayout mRlAllDiscount;
    @BindView(R.id.rl_all_tc_jfdh)
    public ConstraintLayout mRlAllTc;
    @BindView(R.id.tv_shoukuan_jfdh)
    BgTextView tvShoukuan;
    private DualScreen mDualScreen;
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    private final int i;

    /**
     * 计算当前界面的折扣,总金额,积分,数量
     */
    public void jisuanAllPrice(boolean isjisuanDiscount) {
        double total = 0;
        double totaldouble = 0;
        double jifen = 0;
        double xiaoliang = 0;
        //计算折扣价格，及修改折扣
        for (ShopMsg shopMsg : mShopLeftList) {
            // Each-point is not reset when there is no member, when the grade flag is neither 0
            // nor 1, or when no category entry matches. In those cases the item keeps its previous
            // value.
            if (mVipMsg != null) {
                if (shopMsg.getPM_IsPoint() == 0 || shopMsg.getPM_IsPoint() == 3) {
                    shopMsg.setEachPoint(0);
                } else {
                    if (shopMsg.getPM_IsPoint() == 2) {//设置商品
                        shopMsg.setEachPoint(shopMsg.getPM_FixedIntegralValue());
                    } else if (shopMsg.getPM_IsPoint() == 1) {//跟随会员
                        if (mVipMsg.getVG_IsIntegral() == 0) {//该会员等级不允许积分
                            shopMsg.setEachPoint(0);
                        } else if (mVipMsg.getVG_IsIntegral() == 1) {//该会员等级允许积分
                            if (mVipMsg.getVGInfo() != null) {
                                // The loop has no break, so if several entries match the category,
                                // the last one wins.
                                for (int j = 0; j < mVipMsg.getVGInfo().size(); j++) {
                                    if (mVipMsg.getVGInfo().get(j).getPT_GID().equals(shopMsg.getPT_ID())) {//该会员等级允许该类别积分
                                        double intCMoney = mVipMsg.getVGInfo().get(j).getVS_CMoney();
                                        // A zero rate is skipped to avoid dividing by zero. The
                                        // item then keeps whatever each-point value it already
                                        // had.
                                        if (intCMoney != 0) {
                                            if (shopMsg.getPM_MemPrice() != null) {
                                                // This throws NumberFormatException if the member
                                                // price is not numeric.
                                                double mem = Double.parseDouble(shopMsg.getPM_MemPrice());
                                                // The point base is the lower of the member price
                                                // and the discounted price, divided by the money per
                                                // point. For example, a member price of 8 against a
                                                // price of 10 at discount 0.9 (which gives 9) uses
                                                // 8, so at 2 per point the item earns 4 points per
                                                // unit.
                                                if (mem < shopMsg.getJisuanPrice() * shopMsg.getPD_Discount()) {
                                                    shopMsg.setEachPoint(mem / intCMoney);
                                                } else {
                                                    shopMsg.setEachPoint((shopMsg.getJisuanPrice() * shopMsg.getPD_Discount()) / intCMoney);
                                                }
                                            } else {
                                                shopMsg.setEachPoint((shopMsg.getJisuanPrice() * shopMsg.getPD_Discount()) / intCMoney);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (isjisuanDiscount) {
                jisuanDiscount(shopMsg);
                // A null service flag is treated like "0". Only 3 and 4 give type 1; every other
                // value gives 0.
                switch (NullUtils.noNullHandle(shopMsg.getPM_IsService()).toString()) {
                    case "0":
                        shopMsg.setType(0);
                        break;
                    case "1":
                        shopMsg.setType(0);
                        break;
                    case "2":
                        shopMsg.setType(0);
                        break;
                    case "3":
                        shopMsg.setType(1);
                        break;
                    case "4":
                        shopMsg.setType(1);
                        break;
                    default:
                        shopMsg.setType(0);
                        break;
                }
            }
            total += shopMsg.getAllprice();
            totaldouble += shopMsg.getTotalPrice();
            jifen += shopMsg.getEachPoint() * shopMsg.getNum();//参与积分累计的商品参与总共积分
            double shuliang = shopMsg.getNum();//设置称重类商品数量都为1
            // && binds before ||. Weighed items count as one piece each in the quantity total
            // whatever their num is, while the points above still use the full num.
            if (GetPrintSet.HARDWARE_SETUP_IS_OPEN && shopMsg.getPM_WhetherToWeigh() == 1
                    || GetPrintSet.SALES_IS_SHOW && CommonUtils.checkWeightGood(shopMsg.getPM_Metering())) {
                shuliang = 1;
            }
            xiaoliang += shuliang;//数量统计
        }
        // Points are totaled only when the vip preference is on. Otherwise mPoint is zero whatever
        // the items earn.
        if (PreferenceHelper.readBoolean(getContext(), "yunshangpu", "vip", false)) {
            mPoint = Double.parseDouble(StringUtil.twoNum(jifen + ""));
        } else {
            mPoint = 0.0;
        }
        allmoney = StringUtil.twoNum(total + "");
        totalMoney = StringUtil.twoNum(totaldouble + "");
        mTvHeji.setText(allmoney);
        if (mGoodsShopType == 3) {
            tvHejiUnit.setText("分");
        } else {
            tvHejiUnit.setText("￥");
        }
        tvNumTotal.setText(Decima2KeeplUtil.doubleTrans(xiaoliang));
        tvShoukuan.setTag(1);
        if (mGoodsShopType == 3) {
            tvShoukuan.setText("兑换[Enter]");
        } else if (mGoodsShopType == 2) {
            tvShoukuan.setText("充次[Enter]");
        } else if (mGoodsShopType == 1) {
            tvShoukuan.setText("计次[Enter]");
        } else {
            tvShoukuan.setText("结算[Enter]");
        }
        // The list is refreshed before it is sent to the customer screen, so both show the same
        // values.
        mShopLeftAdapter.notifyDataSetChanged();
        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle sendData = new Bundle();
            ArrayList shopdata = new ArrayList<>();
            // The whole list is added as a single element, so the receiver gets a list whose only
            // item is the cart list.
            shopdata.add(mShopLeftAdapter.getList());
            sendData.putParcelableArrayList("data", shopdata);
            sendData.putString("allmoney", allmoney);
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", sendData, null);
        } else {
            GuestShowPresentation.loadData(mShopLeftAdapter.getList(), allmoney);
        }
        // An empty cart disables the discount, commission, remark and checkout controls, and shows
        // the no-goods layout.
        if (mShopLeftList.isEmpty()) {//没有商品
            layoutNoGoods.setVisibility(View.VISIBLE);
            mRlAllDiscount.setEnabled(false);
            tvDisCount.setEnabled(false);
            mRlAllTc.setEnabled(false);
            tvCommission.setEnabled(false);
            rl_remark.setEnabled(false);
            tvRemark.setEnabled(false);
            tvShoukuan.setEnabled(false);
        } else {
            layoutNoGoods.setVisibility(View.GONE);
            mRlAllDiscount.setEnabled(true);
            tvDisCount.setEnabled(true);
            mRlAllTc.setEnabled(true);
            tvCommission.setEnabled(true);
            rl_remark.setEnabled(true);
            tvRemark.setEnabled(true);
            tvShoukuan.setEnabled(true);
        }
    }

}
