package com.weldetix.ysp.ui.fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import com.smartpos.dualscreen.DualScreen;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.HyccShopLeftAdapter;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.tools.ByteUtil;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.ui.Presentation.GuestShowPresentation;
import com.weldetix.ysp.widget.BgTextView;
import java.util.ArrayList;

public class HYCCFragment extends BaseFragment {


    @BindView(R.id.tv_shoukuan_hycc)
    BgTextView tvShoukuan;
    @BindView(R.id.tv_commission_hycc)
    BgTextView tvCommission;
    @BindView(R.id.tv_discount_hycc)
    BgTextView tvDisCount;
    @BindView(R.id.rl_remark_hycc)
    public ConstraintLayout rl_remark;
    @BindView(R.id.tv_remark_hycc)
    BgTextView tvRemark;


    /**
     * 重量显示
     */
    @BindView(R.id.tv_scale_weight_hycc)
    public TextView tv_scale_weight;

    @BindView(R.id.rl_all_discount_hycc)
    public ConstraintLayout mRlAllDiscount;

    @BindView(R.id.rl_all_tc_hycc)
    public ConstraintLayout mRlAllTc;

    @BindView(R.id.input_all_discount_hycc)
    public TextView mInputAllDiscount;

    @BindView(R.id.tv_heji_hycc)
    TextView mTvHeji;

    public HyccShopLeftAdapter mShopLeftAdapter;
    private final int i;
    public VipInfoMsg mVipMsg;// 会员信息

    @BindView(R.id.tv_heji_unit_hycc)
    TextView tvHejiUnit;// 计算合计的单位（钱 或 者积分）
    @BindView(R.id.tv_num_total_hycc)
    TextView tvNumTotal;// 商品总数量

    // 金额说明
    private String allmoney;
    private String totalMoney;
    // 积分说明
    private double mPoint;

    private int mGoodsShopType;// 商品的类型  0 商品 ， 1 计次，

    @BindView(R.id.layout_no_goods_hycc)
    LinearLayout layoutNoGoods;
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();

    private DualScreen mDualScreen;

    /**
     * Builds one frame as hex text: "AA", a length, begin, body, a checksum, then "2F". The length
     * counts only the bytes of begin and body, so a 1-byte begin with a 2-byte body gives a length
     * of 3. The checksum is taken after the header and length are appended, so it covers them too
     * and must stay last before the trailer.
     */
    public byte[] sendCmd(String begin, String body) {
        String length = ByteUtil.getTenToHex(ByteUtil.getHexByteLength(body) + ByteUtil.getHexByteLength(begin));

        StringBuffer sb = new StringBuffer();
        sb.append("AA");//帧头
        sb.append(length);//长度
        sb.append(begin);//命令称
        sb.append(body);//命令数据
        sb.append(ByteUtil.getLow8(ByteUtil.makeChecksum(sb.toString())));//校验和
        sb.append("2F");//帧尾
        print(sb.toString());
        return ByteUtil.hexStr2Bytes(sb.toString());
    }

    /**
     * Logs the frame as colon-separated byte pairs, so "AA03" becomes "AA:03" with no trailing
     * colon. The message must have even length, or substring throws on the last pair.
     */
    public void print(String msg) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < msg.length(); i += 2) {
            sb.append(msg.substring(i, i + 2));
            if (i + 1 != msg.length() - 1) {
                sb.append(":");
            }
        }

        Log.i("zxxx", sb.toString());
    }


    private double mWeight = 0;

    /**
     * The weight is always stored. Display and calculateByScale only run once tv_scale_weight is
     * bound.
     */
    public void setGoodsWeigh(double weigh) {
        mWeight = weigh;
        if (tv_scale_weight != null) {
            tv_scale_weight.setText(mWeight + "");
            calculateByScale();
        }

    }


    public void jisuanAllPrice() {
        jisuanAllPrice(true);
    }

    /**
     * 计算所有价格以及积分
     */
    public void jisuanAllPrice(boolean isCalculateDiscount) {

        double allPrice = 0;
        double totalPrice = 0.00;
        double allPoint = 0;    //总积分
        double goodsOneIntegral;  //单品积分
        double totlaNum = 0;    //总数量（计重的，数量为1）

        for (int i = 0; i < mShopLeftList.size(); i++) {
            ShopMsg shopMsg = mShopLeftList.get(i);
            // Without a member, each item's point value is not touched here, and whatever it
            // already holds still feeds the total.
            if (mVipMsg != null) {
                if ((shopMsg.getPM_IsPoint() == 0) || (shopMsg.getPM_IsPoint() == 3)) {
                    goodsOneIntegral = 0;
                    shopMsg.setEachPoint(goodsOneIntegral);
                } else if (shopMsg.getPM_IsPoint() == 2) {
                    goodsOneIntegral = shopMsg.getPM_FixedIntegralValue();
                    shopMsg.setEachPoint(goodsOneIntegral);
                } else if (shopMsg.getPM_IsPoint() == 1) {
                    if (mVipMsg.getVG_IsIntegral() == 0) {
                        goodsOneIntegral = 0;
                        shopMsg.setEachPoint(goodsOneIntegral);
                    } else if (mVipMsg.getVG_IsIntegral() == 1) {
                        // The first matching group entry whose scale is non-zero sets the points,
                        // and later matches overwrite it. A zero scale is skipped to avoid
                        // dividing by it and leaves the item's points unchanged.
                        if (mVipMsg.getVGInfo() != null) {
                            for (int j = 0; j < mVipMsg.getVGInfo().size(); j++) {
                                double scale;
                                if (mVipMsg.getVGInfo().get(j).getPT_GID().equals(shopMsg.getPT_ID())) {
                                    scale = mVipMsg.getVGInfo().get(j).getVS_CMoney();
                                    if (scale != 0) {
                                        // The lower of the member price and price × discount is
                                        // used. For example, price 50 × 0.8 = 40 against a member
                                        // price of 35 gives 35 / 10 = 3.5 points at scale 10.
                                        if (shopMsg.getPM_MemPrice() != null) {// 会员价小于基础价，优先使用会员价
                                            double memPrice = Double.parseDouble(shopMsg.getPM_MemPrice());
                                            if (memPrice < shopMsg.getJisuanPrice() * shopMsg.getPD_Discount()) {
                                                goodsOneIntegral = memPrice / scale;
                                            } else {
                                                goodsOneIntegral = shopMsg.getJisuanPrice() * shopMsg.getPD_Discount() / scale;
                                            }
                                        } else {
                                            goodsOneIntegral = shopMsg.getJisuanPrice() * shopMsg.getPD_Discount() / scale;
                                        }
                                        shopMsg.setEachPoint(goodsOneIntegral);
                                    }
                                }
                            }
                        }

                    }
                }
            }

            if (isCalculateDiscount) {
                jisuanDiscount(shopMsg);

                // Service values other than "0" to "4", including null, map to -1 and end up as
                // type 0.
                String serviceVal = NullUtils.noNullHandle(shopMsg.getPM_IsService()).toString();
                int service;
                switch (serviceVal) {
                    case "0":
                        service = 0;
                        break;
                    case "1":
                        service = 1;
                        break;
                    case "2":
                        service = 2;
                        break;
                    case "3":
                        service = 3;
                        break;
                    case "4":
                        service = 4;
                        break;
                    default:
                        service = -1;
                        break;
                }

                // 服务类型 3、4 为类型 1，其余（含未知）为类型 0
                if (service == 3 || service == 4) {
                    shopMsg.setType(1);
                } else {
                    shopMsg.setType(0);
                }
            }
            allPrice = allPrice + shopMsg.getAllprice();
            totalPrice = totalPrice + shopMsg.getTotalPrice();
            allPoint = allPoint + (shopMsg.getEachPoint() * shopMsg.getNum());

            // 计算商品总数的时候，计重是以1进行的
            double goodsNum = shopMsg.getNum();
            // && binds tighter than ||, so an item counts as weighed when the hardware setting is
            // on and it is a weigh item, or when the sales setting is on and its metering unit is
            // a weight. Each weighed line counts as 1, so 2.35 kg plus 3 pieces totals 4.
            if (GetPrintSet.HARDWARE_SETUP_IS_OPEN && shopMsg.getPM_WhetherToWeigh() == 1 || GetPrintSet.SALES_IS_SHOW && CommonUtils.checkWeightGood(shopMsg.getPM_Metering())) {
                goodsNum = 1;
            }
            totlaNum = totlaNum + goodsNum;
        }
        if (!PreferenceHelper.readBoolean(getContext(), "yunshangpu", "vip", false)) {
            mPoint = 0;
        }
        mPoint = Double.parseDouble(StringUtil.twoNum("" + allPoint));
        allmoney = StringUtil.twoNum("" + allPrice);
        totalMoney = StringUtil.twoNum("" + totalPrice);
        mTvHeji.setText(allmoney);

        // The raw sums are compared, but the shown difference uses the two-decimal strings. A
        // total of 100.00 against 85.00 shows "金额: 15".
        if (Double.compare(totalPrice, allPrice) != 0) {
            mInputAllDiscount.setVisibility(View.VISIBLE);
            mInputAllDiscount.setText("金额: " + CommonUtils.convertDoubleToString(CommonUtils.del(Double.parseDouble(totalMoney), Double.parseDouble(allmoney))));
        } else {
            mInputAllDiscount.setVisibility(View.GONE);
        }

        // 合计金额类型的单位
        if (mGoodsShopType == 3) {
            tvHejiUnit.setText("积分");
        } else {
            tvHejiUnit.setText("￥");
        }

        // 商品数量合计
        tvNumTotal.setText(Decima2KeeplUtil.doubleTrans(totlaNum));
        tvShoukuan.setTag(1);

        // 按钮显示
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
        // On this device the whole list goes as the single element of "data", together with the
        // rounded total.
        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle bundle = new Bundle();
            ArrayList objects = new ArrayList<>();
            objects.add(mShopLeftAdapter.getList());
            bundle.putParcelableArrayList("data", objects);
            bundle.putString("allmoney", allmoney);
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(mShopLeftAdapter.getList(), allmoney);
        }

        // An empty cart disables discount, commission, remark and checkout, so none can act on no
        // goods.
        if (mShopLeftList.isEmpty()) {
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
