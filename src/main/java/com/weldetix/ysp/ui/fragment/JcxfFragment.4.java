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
import com.weldetix.ysp.adapter.JcxfShopLeftAdapter;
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

public class JcxfFragment extends BaseFragment{
    @BindView(R.id.tv_shoukuan_jcxf)
    BgTextView tvShoukuan;
    @BindView(R.id.tv_commission_jcxf)
    BgTextView tvCommission;
    @BindView(R.id.tv_discount_jcxf)
    BgTextView tvDisCount;
    @BindView(R.id.tv_remark_jcxf)
    BgTextView tvRemark;
    @BindView(R.id.rl_remark_jcxf)
    public ConstraintLayout rl_remark;
    @BindView(R.id.rl_all_discount_jcxf)
    public ConstraintLayout mRlAllDiscount;
    @BindView(R.id.rl_all_tc_jcxf)
    public ConstraintLayout mRlAllTc;
    @BindView(R.id.tv_heji_jcxf)
    TextView mTvHeji;
    @BindView(R.id.tv_num_total_jcxf)
    TextView tvNumTotal;
    @BindView(R.id.tv_heji_unit_jcxf)
    TextView tvHejiUnit;
    @BindView(R.id.layout_no_goods_jcxf)
    LinearLayout layoutNoGoods;
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    public JcxfShopLeftAdapter mShopLeftAdapter;
    public VipInfoMsg mVipMsg;
    /**是否可以计次, 1可计次，2可充次*/
    private int mGoodsShopType;
    private String allmoney;
    private String totalMoney;
    private double mPoint;
    private DualScreen mDualScreen;
    private final int i;

    /**计算总金额*/
    public void jisuanAllPrice(boolean isCount){
        double allprice = 0;
        double totalPrecis=0;
        double ponit=0;
        double mNum=0;
        for(ShopMsg good:mShopLeftList){
            // With no member, EachPoint is not reset and still counts toward the point total.
            if(mVipMsg!=null) {
                switch (good.getPM_IsPoint()) {
                    case 0:
                    case 3:
                        good.setEachPoint(0);
                        break;
                    case 1:
                        //跟随分类获得积分
                        if(mVipMsg.getVG_IsIntegral()==0){
                            good.setEachPoint(0);
                        }else if (mVipMsg.getVG_IsIntegral()==1&&mVipMsg.getVGInfo()!=null){
                            // Every matching category entry overwrites EachPoint, so the last
                            // match wins. If nothing matches, the earlier value is left unchanged.
                            for (int i = 0; i <mVipMsg.getVGInfo().size() ; i++) {
                                if(mVipMsg.getVGInfo().get(i).getPT_GID().equals(good.getPT_ID())){
                                    double vs_cmoney = mVipMsg.getVGInfo().get(i).getVS_CMoney();
                                    // A zero VS_CMoney is skipped so there is no division by zero.
                                    // EachPoint then keeps its earlier value.
                                    if(vs_cmoney!=0){
                                        if(good.getPM_MemPrice()!=null) {
                                            double memPriceTemp = Double.parseDouble(good.getPM_MemPrice());
                                            // Points per unit use the lower of the member price
                                            // and the discounted price, divided by VS_CMoney. For
                                            // example, price 20 at discount 0.9 gives 18; with
                                            // member price 15 and VS_CMoney 5, that is 15/5 = 3
                                            // points.
                                            if (memPriceTemp<good.getJisuanPrice()*good.getPD_Discount()){
                                                good.setEachPoint(memPriceTemp/vs_cmoney);
                                            }else{
                                                good.setEachPoint(good.getJisuanPrice()*good.getPD_Discount()/vs_cmoney);
                                            }
                                        }else{
                                            good.setEachPoint(good.getJisuanPrice()*good.getPD_Discount()/vs_cmoney);
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case 2:
                        //固定积分设置的值获得积分
                        good.setEachPoint(good.getPM_FixedIntegralValue());
                        break;
                }
            }
            // Discount and item type are recomputed only when isCount is true. Otherwise the
            // totals use each item's existing prices.
            if(isCount) {
                jisuanDiscount(good);
                // A null PM_IsService goes through noNullHandle. Codes 3 and 4 map to type 1, and
                // every other value to type 0.
                switch (NullUtils.noNullHandle(good.getPM_IsService()).toString()){
                    case "0":
                    case "1":
                    case "2":
                        good.setType(0);
                        break;
                    case "3":
                    case "4":
                        good.setType(1);
                        break;
                    default:
                        good.setType(0);
                        break;
                }
            }
            allprice = allprice+good.getAllprice();
            totalPrecis = totalPrecis+good.getTotalPrice();
            // The point total is points per unit times quantity.
            ponit = ponit+good.getEachPoint()*good.getNum();
            // 称重商品按一件计数
            if(GetPrintSet.HARDWARE_SETUP_IS_OPEN&&good.getPM_WhetherToWeigh()==1){
                mNum+=1;
            }else if(GetPrintSet.SALES_IS_SHOW&&CommonUtils.checkWeightGood(good.getPM_Metering())){
                mNum+=1;
            }else{
                mNum += good.getNum();
            }
        }
        if(!PreferenceHelper.readBoolean(getContext(), "yunshangpu", "vip", false)){
            this.mPoint=0;
        }
        // Points and both money totals are rounded to two decimals before they are stored or
        // shown.
        mPoint = Double.parseDouble(StringUtil.twoNum(ponit+""));
        allmoney = StringUtil.twoNum(allprice+"");
        totalMoney = StringUtil.twoNum(totalPrecis+"");
        mTvHeji.setText(allmoney);
        // Type 3 shows the total in points rather than yuan. It also labels the button as an
        // exchange.
        if (mGoodsShopType == 3) {
            tvHejiUnit.setText("积分");
        } else {
            tvHejiUnit.setText("￥");
        }
        tvNumTotal.setText(Decima2KeeplUtil.doubleTrans(mNum));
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
        mShopLeftAdapter.notifyDataSetChanged();
        if (MyApplication.IS_LANDI_POS_DEVICE) {
            // 如果是使用的蓝迪POS
            Bundle bundle = new Bundle();
            // The whole item list goes in as a single element of the parcelable list.
            ArrayList data = new ArrayList<>();
            data.add(mShopLeftAdapter.getList());
            bundle.putParcelableArrayList("data", data);
            bundle.putString("allmoney", allmoney);
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(mShopLeftAdapter.getList(), allmoney);
        }
        // An empty cart shows the placeholder and disables discount, commission, remark and
        // checkout. A non-empty cart enables them again.
        if(mShopLeftList.isEmpty()){
            layoutNoGoods.setVisibility(View.VISIBLE);
            mRlAllDiscount.setEnabled(false);
            tvDisCount.setEnabled(false);
            mRlAllTc.setEnabled(false);
            tvCommission.setEnabled(false);
            rl_remark.setEnabled(false);
            tvRemark.setEnabled(false);
            tvShoukuan.setEnabled(false);
        }else{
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
