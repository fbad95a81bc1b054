package com.weldetix.ysp.ui.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.GlideTransform;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.widget.views.ShapedImageView;
import java.util.List;

/**
 * Shows the selected member and prices each cart item from activity, product and member discount
 * rules.
 */
public class RoomFragment extends BaseFragment {

    @BindView(R.id.iv_member_img)
    public ShapedImageView iv_member_img;
    @BindView(R.id.tv_member_name)
    public TextView tv_member_name;
    @BindView(R.id.tv_member_level)
    public TextView tv_member_level;
    @BindView(R.id.tv_member_phone)
    public TextView tv_member_phone;
    @BindView(R.id.tv_member_blance)
    public TextView tv_member_blance;
    @BindView(R.id.tv_member_integral)
    public TextView tv_member_integral;

    @BindView(R.id.ll_member_info)
    public LinearLayout ll_member_info;


    /**
     * Null means no member is selected, which turns off all member pricing in the calculation.
     */
    private VipInfoMsg mVipMsg;

    /**
     * 会员折扣
     */
    private double mPD_Discount = 0.0;

    /**
     * 整单折扣
     */
    private double allDiscount = -1;

    /**
     * 计算折扣，售价信息
     *
     * @param mShopMsg
     */
    private void jisuanDiscount(ShopMsg mShopMsg){
        // Each branch below sets PD_Discount, HasvipDiscount and JisuanPrice together. Allprice
        // and TotalPrice are then derived from them, so a new branch must set all three.
        boolean isHasVipDiscount = false;
        if(mVipMsg != null){
            isHasVipDiscount = true;
            // The member rate is looked up per product type and group and is on a 0-100 scale; 0
            // means no rate. Without a member the field keeps its earlier value, but every branch
            // that reads it first checks isHasVipDiscount.
            mPD_Discount = obtainVipPD_Discount1(mShopMsg.getPT_ID() ,mVipMsg.getVG_GID(),mVipMsg.getVGInfo());
        }
        // A hand-edited price skips all rules and reuses the stored price and discount.
        if(!mShopMsg.isIschanged()) {//售价没有变更的话
            //是否参与折扣
//       0=不打折：不计算商品折扣；
//         1=促销打折：享受限时打折优惠;
            if (NullUtils.noNullHandle(mShopMsg.getPM_IsDiscount()).toString().equals("1")) {
                if (!TextUtils.isEmpty(mShopMsg.getPM_ActiveType())) {
                    double d_Discount = mShopMsg.getPM_SpecialOfferValue();
                    // The type is parsed as a double and truncated, so "10.0" gives 10; a
                    // non-numeric value throws NumberFormatException. A type other than 0, 10, 11,
                    // 20 or 21 matches no case and leaves the item's discount and price as they
                    // were.
                    int activeType = (int) Double.parseDouble(mShopMsg.getPM_ActiveType());
                    // Service items (PM_IsService 1) ignore any activity and are priced as if none
                    // were set.
                    if (mShopMsg.getPM_IsService() == 1) {//服务类商品按没有活动处理
                        activeType = 0;
                    }
                    switch (activeType) {
                        case 0://没有活动
                            // -1 means no fixed offer price. Otherwise the ratio is offer / unit
                            // price; for example, 8 / 10 gives 0.8. A unit price of 0 yields
                            // Infinity or NaN in double division rather than an exception.
                            if (mShopMsg.getPM_SpecialOfferMoney() != -1) {//可能有固定折扣但是没有活动
                                mShopMsg.setPD_Discount(mShopMsg.getPM_SpecialOfferMoney() / mShopMsg.getPM_UnitPrice());
                                mShopMsg.setHasvipDiscount(false);
                                mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                            }else if(mShopMsg.getPM_SpecialOfferValue() > 0){
                                //没有活动的话  查询商品是否有折扣
                                if(mShopMsg.getPM_SpecialOfferValue() > mShopMsg.getPM_MinDisCountValue()){
                                    mShopMsg.setPD_Discount(mShopMsg.getPM_SpecialOfferValue());
                                    mShopMsg.setHasvipDiscount(false);
                                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                }else{
                                    mShopMsg.setPD_Discount(mShopMsg.getPM_MinDisCountValue());
                                    mShopMsg.setHasvipDiscount(false);
                                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                }
                            } else{
                                //没有活动的话  查询是否有会员折扣
                                if (isHasVipDiscount) {
                                    //是会员
                                    if(mShopMsg.getPM_MemPrice() != null){
                                        mShopMsg.setPD_Discount(1.0);
                                        mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                        mShopMsg.setJisuanPrice(Double.parseDouble(mShopMsg.getPM_MemPrice()));
                                    }else if (mPD_Discount > 0 && mShopMsg.getPM_IsService() != 4){
                                        // The member rate is scaled to a ratio before comparing
                                        // with the floor; for example, 85 becomes 0.85.
                                        if (CommonUtils.div(mPD_Discount,100,2) > mShopMsg.getPM_MinDisCountValue()){
                                            //  mShopMsg.getPM_MemPrice() null 如果会员价格是空则看mPD_Discount
                                            mShopMsg.setPD_Discount(CommonUtils.div(mPD_Discount,100,2));
                                            mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                            mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                        }else {
                                            mShopMsg.setPD_Discount(mShopMsg.getPM_MinDisCountValue());
                                            mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                            mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                        }
                                    }else {//没有会员价格,没有折扣
                                        mShopMsg.setPD_Discount(1);
                                        mShopMsg.setHasvipDiscount(false);
                                        mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                    }
                                } else {//不是会员
                                    mShopMsg.setPD_Discount(1);
                                    mShopMsg.setHasvipDiscount(false);
                                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                }
                            }

                            break;
                        case 10://固定金额活动
                            if(mShopMsg.getPM_SpecialOfferMoney() != -1){
                                mShopMsg.setPD_Discount(mShopMsg.getPM_SpecialOfferMoney() / mShopMsg.getPM_UnitPrice());
                                mShopMsg.setHasvipDiscount(false);
                                mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                            }else {//活动规则没有制定打折  但是还有其他优惠
                                if (isHasVipDiscount) {
                                    //是会员
                                    if(mShopMsg.getPM_MemPrice() != null){
                                        mShopMsg.setPD_Discount(1.0);
                                        mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                        mShopMsg.setJisuanPrice(Double.parseDouble(mShopMsg.getPM_MemPrice()));
                                    }else if (mPD_Discount > 0 && mShopMsg.getPM_IsService() != 4){
                                        if (CommonUtils.div(mPD_Discount,100,2) > mShopMsg.getPM_MinDisCountValue()){
                                            mShopMsg.setPD_Discount(CommonUtils.div(mPD_Discount,100,2));
                                            mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                            mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                        }else {
                                            mShopMsg.setPD_Discount(mShopMsg.getPM_MinDisCountValue());
                                            mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                            mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                        }
                                    }else {//没有会员价格,没有折扣
                                        mShopMsg.setPD_Discount(1);
                                        mShopMsg.setHasvipDiscount(false);
                                        mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                    }
                                } else {//不是会员
                                    mShopMsg.setPD_Discount(1);
                                    mShopMsg.setHasvipDiscount(false);
                                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                }
                            }
                            break;
                        case 11://打折活动
                            // Only a rate strictly between 0 and 1 counts as an activity discount.
                            // Otherwise pricing falls back to member rules.
                            if(d_Discount>0&&d_Discount<1){//参与折扣率
                                // 折扣比较  如果折扣不包含最低折扣的话就包含最低折扣
                                if(mShopMsg.getPM_SpecialOfferValue()>mShopMsg.getPM_MinDisCountValue()){
                                    mShopMsg.setPD_Discount(mShopMsg.getPM_SpecialOfferValue());
                                    mShopMsg.setHasvipDiscount(false);
                                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                }else{
                                    mShopMsg.setPD_Discount(mShopMsg.getPM_MinDisCountValue());
                                    mShopMsg.setHasvipDiscount(false);
                                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                }
                            }else {
                                if (isHasVipDiscount) {
                                    //是会员
                                    if(mShopMsg.getPM_MemPrice() != null){
                                        mShopMsg.setPD_Discount(1.0);
                                        mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                        mShopMsg.setJisuanPrice(Double.parseDouble(mShopMsg.getPM_MemPrice()));
                                    }else if (mPD_Discount > 0 && mShopMsg.getPM_IsService() != 4){
                                        if (CommonUtils.div(mPD_Discount,100,2) > mShopMsg.getPM_MinDisCountValue()){
                                            //  mShopMsg.getPM_MemPrice() null 如果会员价格是空则看mPD_Discount
                                            mShopMsg.setPD_Discount(CommonUtils.div(mPD_Discount,100,2));
                                            mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                            mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                        }else {
                                            mShopMsg.setPD_Discount(mShopMsg.getPM_MinDisCountValue());
                                            mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                            mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                        }
                                    }else {//没有会员价格,没有折扣
                                        mShopMsg.setPD_Discount(1);
                                        mShopMsg.setHasvipDiscount(false);
                                        mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                    }
                                } else {//不是会员
                                    mShopMsg.setPD_Discount(1);
                                    mShopMsg.setHasvipDiscount(false);
                                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                }
                            }
                            break;
                        case 20://第二件固定金额
                            if(mShopMsg.getPM_SpecialOfferMoney() != -1){
                                // Second-item fixed price: every second unit sells at
                                // PM_SpecialOfferMoney, and the result is folded into one average
                                // ratio. For example, num 3, unit 10, offer 6: num1 = 1, price1 =
                                // 6, num2 = 2, price2 = 20, ratio 26/30 ≈ 0.867. With num 1 the
                                // ratio is 1, and a fractional num such as 2.5 gives num1 = 1 and
                                // num2 = 1.5.
                                double num=mShopMsg.getNum();
                                double d_allPrice=CommonUtils.multiply(num,mShopMsg.getPM_UnitPrice());
                                int num1=(int)(num/2);
                                double price1=CommonUtils.multiply(num1,mShopMsg.getPM_SpecialOfferMoney());
                                double num2=num-num1;
                                double price2=CommonUtils.multiply(num2,mShopMsg.getPM_UnitPrice());
                                mShopMsg.setPD_Discount((price1+price2)/d_allPrice);
                                mShopMsg.setHasvipDiscount(false);
                                // JisuanPrice stays at the unit price because the whole offer is
                                // already inside PD_Discount. Changing it here would apply the
                                // offer twice in Allprice.
                                mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                            }else{
                                //固定金额打折
                                if (isHasVipDiscount) {
                                    //是会员
                                    if(mShopMsg.getPM_MemPrice() != null) {
                                        mShopMsg.setPD_Discount(1.0);
                                        mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                        mShopMsg.setJisuanPrice(Double.parseDouble(mShopMsg.getPM_MemPrice()));
                                    }else if (mPD_Discount > 0 && mShopMsg.getPM_IsService() != 4){
                                        if (CommonUtils.div(mPD_Discount,100,2) > mShopMsg.getPM_MinDisCountValue()){
                                            //  mShopMsg.getPM_MemPrice() null 如果会员价格是空则看mPD_Discount
                                            mShopMsg.setPD_Discount(CommonUtils.div(mPD_Discount,100,2));
                                            mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                            mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                        }else {
                                            mShopMsg.setPD_Discount(mShopMsg.getPM_MinDisCountValue());
                                            mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                            mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                        }
                                    }else {//没有会员价格,没有折扣
                                        mShopMsg.setPD_Discount(1);
                                        mShopMsg.setHasvipDiscount(false);
                                        mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                    }
                                } else {//不是会员
                                    mShopMsg.setPD_Discount(1);
                                    mShopMsg.setHasvipDiscount(false);
                                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                }
                            }
                            break;
                        case 21://    第二件打折
                            if(d_Discount>0&&d_Discount<1){//参与折扣率 判断一下数量
                                // Second-item discount: half the units, rounded down, take the
                                // rate and the rest pay full price, giving an average ratio. For
                                // example, num 4, unit 10, rate 0.5: 2 units at 5 plus 2 units at
                                // 10 is 30 of 40, so the ratio is 0.75.
                                double num=mShopMsg.getNum();
                                int dou_Num1=(int)(num/2);//折扣商品数
                                double dou_Num2=num-dou_Num1;//非折扣商品数
                                double d_allPrice=CommonUtils.multiply(num,mShopMsg.getPM_UnitPrice());
                                if(mShopMsg.getPM_SpecialOfferValue()>mShopMsg.getPM_MinDisCountValue()){
                                    double d_Sum1=CommonUtils.multiply(dou_Num1,CommonUtils.multiply(mShopMsg.getPM_UnitPrice(),mShopMsg.getPM_SpecialOfferValue()));
                                    double d_Sum2=CommonUtils.multiply(dou_Num2,mShopMsg.getPM_UnitPrice());
                                    mShopMsg.setPD_Discount((d_Sum1+d_Sum2)/d_allPrice);
                                    mShopMsg.setHasvipDiscount(false);
                                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                }else{
                                    double d_Sum1=CommonUtils.multiply(dou_Num1,CommonUtils.multiply(mShopMsg.getPM_UnitPrice(),mShopMsg.getPM_MinDisCountValue()));
                                    double d_Sum2=CommonUtils.multiply(dou_Num2,mShopMsg.getPM_UnitPrice());
                                    mShopMsg.setPD_Discount((d_Sum1+d_Sum2)/d_allPrice);
                                    mShopMsg.setHasvipDiscount(false);
                                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                }
                            }else{
                                if (isHasVipDiscount) {
                                    //是会员
                                    if(mShopMsg.getPM_MemPrice() != null){
                                        mShopMsg.setPD_Discount(1.0);
                                        mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                        mShopMsg.setJisuanPrice(Double.parseDouble(mShopMsg.getPM_MemPrice()));
                                    }else if (mPD_Discount > 0 && mShopMsg.getPM_IsService() != 4){
                                        if (CommonUtils.div(mPD_Discount,100,2) > mShopMsg.getPM_MinDisCountValue()){
                                            //  mShopMsg.getPM_MemPrice() null 如果会员价格是空则看mPD_Discount
                                            mShopMsg.setPD_Discount(CommonUtils.div(mPD_Discount,100,2));
                                            mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                            mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                        }else {
                                            mShopMsg.setPD_Discount(mShopMsg.getPM_MinDisCountValue());
                                            mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                            mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                        }
                                    }else {//没有会员价格,没有折扣
                                        mShopMsg.setPD_Discount(1);
                                        mShopMsg.setHasvipDiscount(false);
                                        mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                    }
                                } else {//不是会员
                                    mShopMsg.setPD_Discount(1);
                                    mShopMsg.setHasvipDiscount(false);
                                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                }
                            }
                            break;
                    }
                }else{
                    // Without an activity type the order is the same as case 0: fixed offer price
                    // first, then the product rate, then member pricing.
                    if(mShopMsg.getPM_SpecialOfferMoney() != -1){
                        mShopMsg.setPD_Discount(mShopMsg.getPM_SpecialOfferMoney() / mShopMsg.getPM_UnitPrice());
                        mShopMsg.setHasvipDiscount(false);
                        mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                    }else if(mShopMsg.getPM_SpecialOfferValue() > 0){
                        //查询商品是否有折扣
                        if(mShopMsg.getPM_SpecialOfferValue() > mShopMsg.getPM_MinDisCountValue()){
                            mShopMsg.setPD_Discount(mShopMsg.getPM_SpecialOfferValue());
                            mShopMsg.setHasvipDiscount(false);
                            mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                        }else{
                            mShopMsg.setPD_Discount(mShopMsg.getPM_MinDisCountValue());
                            mShopMsg.setHasvipDiscount(false);
                            mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                        }
                    }else {//活动规则没有制定打折  但是还有其他优惠
                        if (isHasVipDiscount) {
                            //是会员
                            if(mShopMsg.getPM_MemPrice() != null){
                                mShopMsg.setPD_Discount(1.0);
                                mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                mShopMsg.setJisuanPrice(Double.parseDouble(mShopMsg.getPM_MemPrice()));
                            }else if (mPD_Discount > 0 && mShopMsg.getPM_IsService() != 4){
                                if (CommonUtils.div(mPD_Discount,100,2) > mShopMsg.getPM_MinDisCountValue()){
                                    //  mShopMsg.getPM_MemPrice() null 如果会员价格是空则看mPD_Discount
                                    mShopMsg.setPD_Discount(CommonUtils.div(mPD_Discount,100,2));
                                    mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                }else {
                                    mShopMsg.setPD_Discount(mShopMsg.getPM_MinDisCountValue());
                                    mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                }
                            }else {//没有会员价格,没有折扣
                                mShopMsg.setPD_Discount(1);
                                mShopMsg.setHasvipDiscount(false);
                                mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                            }
                        } else {//不是会员
                            mShopMsg.setPD_Discount(1);
                            mShopMsg.setHasvipDiscount(false);
                            mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                        }
                    }
                }
            } else if ("".equals(mShopMsg.getGID())) {//商品GID为空
                if (isHasVipDiscount && mVipMsg != null && mVipMsg.getVG_IsDiscount() == 1) {//是会员并且会员组有折扣
                    mShopMsg.setPD_Discount(mVipMsg.getDS_Value());
                    mShopMsg.setHasvipDiscount(true);
                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                } else {
                    //不是会员
                    mShopMsg.setPD_Discount(1);
                    mShopMsg.setHasvipDiscount(false);
                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                }
            } else {
                //不参与折扣的商品
                if (isHasVipDiscount && !NullUtils.noNullHandle(mShopMsg.getPM_MemPrice()).toString().equals("")) {//是会员并且有会员价
                    mShopMsg.setPD_Discount(1);
                    mShopMsg.setHasvipDiscount(true);
                    mShopMsg.setJisuanPrice(Double.parseDouble(mShopMsg.getPM_MemPrice()));
                } else {
                    mShopMsg.setPD_Discount(1);
                    mShopMsg.setHasvipDiscount(false);
                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                }
            }
            // This runs after the price is chosen, so replacing a "0" member price with the unit
            // price affects only later recalculations, not this one.
            if(NullUtils.noNullHandle(mShopMsg.getPM_MemPrice()).toString().equals("0")){
                mShopMsg.setPM_MemPrice(mShopMsg.getPM_UnitPrice()+"");
            }
            // Allprice = JisuanPrice × num × PD_Discount; for example, 10 × 3 × 0.8 = 24.
            // TotalPrice stays the undiscounted 30.
            mShopMsg.setAllprice(CommonUtils.multiply(CommonUtils.multiply(mShopMsg.getJisuanPrice(),mShopMsg.getNum()),mShopMsg.getPD_Discount()));
            mShopMsg.setTotalPrice(CommonUtils.multiply(mShopMsg.getPM_UnitPrice(),mShopMsg.getNum()));

        }else{//售价已经变更
            // -1 means no whole-order discount. When one is set it replaces the item's own
            // discount, and the basis resets to the unit price.
            if(allDiscount!=-1){//整单折扣
                mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                mShopMsg.setAllprice(CommonUtils.multiply(CommonUtils.multiply(mShopMsg.getJisuanPrice(),mShopMsg.getNum()),allDiscount));
                mShopMsg.setTotalPrice(CommonUtils.multiply(mShopMsg.getPM_UnitPrice(),mShopMsg.getNum()));
            }else {
                // Keeps the hand-edited price; only the totals are recomputed.
                mShopMsg.setJisuanPrice(mShopMsg.getJisuanPrice());
                mShopMsg.setAllprice(CommonUtils.multiply(CommonUtils.multiply(mShopMsg.getJisuanPrice(),mShopMsg.getNum()),mShopMsg.getPD_Discount()));
                mShopMsg.setTotalPrice(CommonUtils.multiply(mShopMsg.getPM_UnitPrice(),mShopMsg.getNum()));
            }
        }
    }


    /**
     * Matches on member group only. If several entries match, the last one wins; no match or
     * missing input returns 0, which callers read as no member rate.
     */
    private double obtainVipPD_Discount(String vgGid , List<VipInfoMsg.VGInfoBean> vgInfoBeanList){
        double result = 0.0;
        if (TextUtils.isEmpty(vgGid) || vgInfoBeanList == null){
            return result;
        }


        for (int i = 0; i < vgInfoBeanList.size(); i ++){
            if (vgInfoBeanList.get(i) != null){
                if (vgInfoBeanList.get(i).getVG_GID() != null && vgInfoBeanList.get(i).getVG_GID().equals(vgGid)){
                    result = vgInfoBeanList.get(i).getPD_Discount();
                }
            }
        }

        return result;
    }


    /**
     * Like the method above, but both the product type and the group must match. Either id empty
     * or the list null returns 0.
     */
    private double obtainVipPD_Discount1(String ptGid ,String vgGid , List<VipInfoMsg.VGInfoBean> vgInfoBeanList){
        double result = 0.0;
        if (TextUtils.isEmpty(vgGid) || vgInfoBeanList == null || TextUtils.isEmpty(ptGid)){
            return result;
        }


        for (int i = 0; i < vgInfoBeanList.size(); i ++){
            if (vgInfoBeanList.get(i) != null){
                if (vgInfoBeanList.get(i).getVG_GID() != null
                        && vgInfoBeanList.get(i).getPT_GID() != null
                        && vgGid.equals(vgInfoBeanList.get(i).getVG_GID())
                        && ptGid.equals(vgInfoBeanList.get(i).getPT_GID())){
                    result = vgInfoBeanList.get(i).getPD_Discount();
                }
            }
        }

        return result;
    }

    /**
     * 选择VIP
     * @param vipMsg
     */
    public void selectedVIP(VipInfoMsg vipMsg) {
        mVipMsg = vipMsg;
        if(mVipMsg != null ){
            PreferenceHelper.write(getContext(), "yunshangpu", "vip", true);
            // The rate is set before recalculating because the totals are derived from it.
            mPD_Discount = obtainVipPD_Discount(mVipMsg.getVG_GID(), mVipMsg.getVGInfo());
            jisuanAllPrice(true);
            showOrHideVipInfo(mVipMsg);
        }
    }

    @Override
    public void showOrHideVipInfo(VipInfoMsg vipMsg) {
        // A null member hides the whole info block; otherwise every field is filled, with nulls
        // turned into text by NullUtils.
        if(vipMsg != null){
            ll_member_info.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(ImgUrlTools.obtainUrl(NullUtils.noNullHandle(vipMsg.getVIP_HeadImg()).toString()))
                    .placeholder(R.mipmap.member_head_nohead)
                    .transform(new CenterCrop(),new GlideTransform.GlideCornersTransform(getContext(), 4.0f))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_member_img);
            tv_member_name.setText(NullUtils.noNullHandle(vipMsg.getVIP_Name()).toString());
            tv_member_level.setText(NullUtils.noNullHandle(vipMsg.getVG_Name()).toString());
            // The card number, not a phone field, goes through the masking helper into the phone
            // view.
            tv_member_phone.setText(CommonUtils.getHidePhone(NullUtils.noNullHandle(vipMsg.getVCH_Card()).toString()));
            // Balance and points are boxed so they can pass through the same null handling as the
            // text fields.
            tv_member_blance.setText(NullUtils.noNullHandle(Double.valueOf(vipMsg.getMA_AvailableBalance())).toString());
            tv_member_integral.setText(NullUtils.noNullHandle(Double.valueOf(vipMsg.getMA_AvailableIntegral())).toString());
        }else {
            ll_member_info.setVisibility(View.GONE);
        }
    }
}
