package com.weldetix.ysp.ui.fragment;

import android.text.TextUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.adapter.JfdhShopLeftAdapter;
import com.weldetix.ysp.bean.GiftManagerBean;
import com.weldetix.ysp.bean.JiCiBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.model.BasicEucalyptusPresnter;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.PreferenceHelper;
import java.util.ArrayList;

/**
 * Keeps the left-hand item list for counted-service and gift entries, and prices each item through
 * jisuanDiscount.
 */
public class JfdhFragment extends BaseFragment {

    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    private final int i;
    /**
     * The card discount is held on a 0 to 100 scale and divided by 100 before use.
     */
    private double mPD_Discount;
    /**
     * A value of -1 means no whole-order discount is set.
     */
    private double allDiscount;//整单折扣
    public JfdhShopLeftAdapter mShopLeftAdapter;
    public VipInfoMsg mVipMsg;

    /**
     * Prices one ShopMsg in place. It chooses PD_Discount, JisuanPrice and HasvipDiscount, then
     * sets Allprice and TotalPrice from them.
     */
    private void jisuanDiscount(ShopMsg beijTemp) {
        // isvip is a store-level flag read on every call, and it is false when the key is absent.
        boolean isvip = PreferenceHelper.readBoolean(getContext(), "yunshangpu", "vip", false);
        if (mVipMsg != null) {
            // mPD_Discount is refreshed only while mVipMsg is set. Otherwise the member branches
            // keep using the value from an earlier call.
            mPD_Discount = obtainVipPD_Discount1(beijTemp.getPT_ID(), mVipMsg.getVG_GID(), mVipMsg.getVGInfo());
        }
        // Items flagged Ischanged skip per-item pricing and take the whole-order allDiscount
        // instead.
        if (!beijTemp.isIschanged()) {
            // PM_IsDiscount is compared as text after null handling, so only the exact string "1"
            // enters the member-discount path.
            if (NullUtils.noNullHandle(beijTemp.getPM_IsDiscount()).toString().equals("1")) {//是否参与会员折扣 0为不参与
                if (!TextUtils.isEmpty(beijTemp.getPM_ActiveType())) {

                    double PM_SpecialOfferValue = beijTemp.getPM_SpecialOfferValue();
                    // PM_ActiveType is held as a string. Parsing it as a double before the int
                    // cast lets "10.0" match case 10, while non-numeric text throws
                    // NumberFormatException.
                    int PM_ActiveType = (int) Double.parseDouble(beijTemp.getPM_ActiveType());
                    // Items with PM_IsService 1 are priced as ordinary goods even when an active
                    // type is set.
                    if (PM_ActiveType == 0 || beijTemp.getPM_IsService() == 1) {//普通商品直接构建
                        if (beijTemp.getPM_SpecialOfferMoney() != -1) {
                            // A PM_SpecialOfferMoney of -1 means there is no special price.
                            // Otherwise the special price becomes a ratio of the unit price (8
                            // over 10 gives 0.8). JisuanPrice stays the unit price, so Allprice
                            // works out to 8 per unit.
                            beijTemp.setPD_Discount(beijTemp.getPM_SpecialOfferMoney() / beijTemp.getPM_UnitPrice());
                            beijTemp.setHasvipDiscount(false);
                            beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                        } else if (beijTemp.getPM_SpecialOfferValue() > 0) {
                            // The offer rate is floored at PM_MinDisCountValue, so an offer of 0.6
                            // with a floor of 0.7 is charged at 0.7.
                            if (beijTemp.getPM_SpecialOfferValue() > beijTemp.getPM_MinDisCountValue()) {
                                beijTemp.setPD_Discount(beijTemp.getPM_SpecialOfferValue());
                                beijTemp.setHasvipDiscount(false);
                                beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                            } else {
                                beijTemp.setPD_Discount(beijTemp.getPM_MinDisCountValue());
                                beijTemp.setHasvipDiscount(false);
                                beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                            }
                        } else {
                            if (isvip) {//只有店里有会员的情况
                                // A member price takes precedence over the card discount.
                                // PD_Discount stays 1, JisuanPrice becomes the parsed member
                                // price, and HasvipDiscount is still true. Text that is not a
                                // number throws NumberFormatException.
                                if (beijTemp.getPM_MemPrice() != null) {//而且有会员价的情况下
                                    beijTemp.setPD_Discount(1);
                                    beijTemp.setHasvipDiscount(true);
                                    beijTemp.setJisuanPrice(Double.parseDouble(beijTemp.getPM_MemPrice()));
                                } else {//没有会员价
                                    if (mPD_Discount > 0) {//正常的情况  不是折扣为0；
                                        // Items with PM_IsService 4 never take the card discount.
                                        // For other items the card value is divided by 100 (85
                                        // becomes 0.85) and used only if it is strictly above
                                        // PM_MinDisCountValue. Otherwise the floor is used, so
                                        // PD_Discount never goes below it.
                                        if (beijTemp.getPM_IsService() == 4) {
                                            beijTemp.setPD_Discount(1);
                                            beijTemp.setHasvipDiscount(false);
                                            beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                        } else if (CommonUtils.div(mPD_Discount, 100, 2) > beijTemp.getPM_MinDisCountValue()) {
                                            //会员卡折扣大于商品最低折扣
                                            beijTemp.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                            beijTemp.setHasvipDiscount(true);
                                            beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                        } else { //不大于最低折扣 按照最低折扣算
                                            beijTemp.setPD_Discount(beijTemp.getPM_MinDisCountValue());
                                            beijTemp.setHasvipDiscount(true);
                                            beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                        }
                                    } else {//替补情况
                                        beijTemp.setPD_Discount(1);
                                        beijTemp.setHasvipDiscount(false);
                                        beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                    }
                                }
                            } else {//这种情况就是没有会员的情况
                                beijTemp.setPD_Discount(1);
                                beijTemp.setHasvipDiscount(false);
                                beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                            }
                        }
                    } else {//参加活动的商品
                        // Only types 10, 20, 11 and 21 are handled. Any other non-zero
                        // PM_ActiveType sets none of PD_Discount, HasvipDiscount or JisuanPrice,
                        // so Allprice below is built from the values the item already held.
                        switch (PM_ActiveType) {
                            case 10:
                                // Case 10 checks only the special price. PM_SpecialOfferValue is
                                // not consulted here, unlike the ordinary branch.
                                if (beijTemp.getPM_SpecialOfferMoney() != -1) {
                                    beijTemp.setPD_Discount(beijTemp.getPM_SpecialOfferMoney() / beijTemp.getPM_UnitPrice());
                                    beijTemp.setHasvipDiscount(false);
                                    beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                } else {
                                    if (isvip) {//只有店里有会员的情况
                                        if (beijTemp.getPM_MemPrice() != null) {//而且有会员价的情况下
                                            beijTemp.setPD_Discount(1);
                                            beijTemp.setHasvipDiscount(true);
                                            beijTemp.setJisuanPrice(Double.parseDouble(beijTemp.getPM_MemPrice()));
                                        } else {//没有会员价
                                            if (mPD_Discount > 0) {//正常的情况  不是折扣为0；
                                                if (beijTemp.getPM_IsService() == 4) {
                                                    beijTemp.setPD_Discount(1);
                                                    beijTemp.setHasvipDiscount(false);
                                                    beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                                } else if (CommonUtils.div(mPD_Discount, 100, 2) > beijTemp.getPM_MinDisCountValue()) {
                                                    //会员卡折扣大于商品最低折扣
                                                    beijTemp.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                                    beijTemp.setHasvipDiscount(true);
                                                    beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                                } else { //不大于最低折扣 按照最低折扣算
                                                    beijTemp.setPD_Discount(beijTemp.getPM_MinDisCountValue());
                                                    beijTemp.setHasvipDiscount(true);
                                                    beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                                }
                                            } else {//替补情况
                                                beijTemp.setPD_Discount(1);
                                                beijTemp.setHasvipDiscount(false);
                                                beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                            }
                                        }
                                    } else {//这种情况就是没有会员的情况
                                        beijTemp.setPD_Discount(1);
                                        beijTemp.setHasvipDiscount(false);
                                        beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                    }
                                }
                                break;
                            case 20:
                                if (beijTemp.getPM_SpecialOfferMoney() != -1) {
                                    double AllNum = beijTemp.getNum();//总数
                                    // The offer covers every second unit: floor(Num/2) units are
                                    // charged PM_SpecialOfferMoney and the rest pay the unit
                                    // price. Example: Num 5, unit price 10, offer 6 gives 2*6 +
                                    // 3*10 = 42 against a full 50. PD_Discount becomes 0.84, so
                                    // Allprice below comes back to 42. When Num is below 2 no unit
                                    // is discounted and the ratio is 1.
                                    int AllBeishu = (int) (AllNum / 2);//倍数
                                    double DanjiaAll = CommonUtils.multiply(AllNum, beijTemp.getPM_UnitPrice());//全价总价
                                    double BeishuAll = CommonUtils.multiply(AllBeishu, beijTemp.getPM_SpecialOfferMoney());//根据倍数折扣后总价
                                    BeishuAll = BeishuAll + CommonUtils.multiply(AllNum - AllBeishu, beijTemp.getPM_UnitPrice());//加上多余数量全价
                                    beijTemp.setPD_Discount(BeishuAll / DanjiaAll);
                                    beijTemp.setHasvipDiscount(false);
                                    beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                } else {
                                    if (isvip) {//只有店里有会员的情况
                                        if (beijTemp.getPM_MemPrice() != null) {//而且有会员价的情况下
                                            beijTemp.setPD_Discount(1);
                                            beijTemp.setHasvipDiscount(true);
                                            beijTemp.setJisuanPrice(Double.parseDouble(beijTemp.getPM_MemPrice()));
                                        } else {//没有会员价
                                            if (mPD_Discount > 0) {//正常的情况  不是折扣为0；
                                                if (beijTemp.getPM_IsService() == 4) {
                                                    beijTemp.setPD_Discount(1);
                                                    beijTemp.setHasvipDiscount(false);
                                                    beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                                } else if (CommonUtils.div(mPD_Discount, 100, 2) > beijTemp.getPM_MinDisCountValue()) {
                                                    //会员卡折扣大于商品最低折扣
                                                    beijTemp.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                                    beijTemp.setHasvipDiscount(true);
                                                    beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                                } else { //不大于最低折扣 按照最低折扣算
                                                    beijTemp.setPD_Discount(beijTemp.getPM_MinDisCountValue());
                                                    beijTemp.setHasvipDiscount(true);
                                                    beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                                }
                                            } else {//替补情况
                                                beijTemp.setPD_Discount(1);
                                                beijTemp.setHasvipDiscount(false);
                                                beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                            }
                                        }
                                    } else {//这种情况就是没有会员的情况
                                        beijTemp.setPD_Discount(1);
                                        beijTemp.setHasvipDiscount(false);
                                        beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                    }
                                }
                                break;
                            case 11: //商品折扣
                                // Only a rate strictly between 0 and 1 counts as an offer. A rate
                                // of 0, 1 or above falls through to member pricing.
                                if (PM_SpecialOfferValue > 0 && PM_SpecialOfferValue < 1) {
                                    if (beijTemp.getPM_SpecialOfferValue() > beijTemp.getPM_MinDisCountValue()){
                                        beijTemp.setPD_Discount(beijTemp.getPM_SpecialOfferValue());
                                        beijTemp.setHasvipDiscount(false);
                                        beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                    }else {
                                        beijTemp.setPD_Discount(beijTemp.getPM_MinDisCountValue());
                                        beijTemp.setHasvipDiscount(false);
                                        beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                    }
                                } else {//活动不打折的话，把这商品会员折扣算进去
                                    if (isvip) {//只有店里有会员的情况
                                        if (beijTemp.getPM_MemPrice() != null) {//而且有会员价的情况下
                                            beijTemp.setPD_Discount(1);
                                            beijTemp.setHasvipDiscount(true);
                                            beijTemp.setJisuanPrice(Double.parseDouble(beijTemp.getPM_MemPrice()));
                                        } else {//没有会员价
                                            if (mPD_Discount > 0) {//正常的情况  不是折扣为0；
                                                if (beijTemp.getPM_IsService() == 4) {
                                                    beijTemp.setPD_Discount(1);
                                                    beijTemp.setHasvipDiscount(false);
                                                    beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                                } else if (CommonUtils.div(mPD_Discount, 100, 2) > beijTemp.getPM_MinDisCountValue()) {
                                                    //会员卡折扣大于商品最低折扣
                                                    beijTemp.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                                    beijTemp.setHasvipDiscount(true);
                                                    beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                                } else { //不大于最低折扣 按照最低折扣算
                                                    beijTemp.setPD_Discount(beijTemp.getPM_MinDisCountValue());
                                                    beijTemp.setHasvipDiscount(true);
                                                    beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                                }
                                            } else {//替补情况
                                                beijTemp.setPD_Discount(1);
                                                beijTemp.setHasvipDiscount(false);
                                                beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                            }
                                        }
                                    } else {//这种情况就是没有会员的情况
                                        beijTemp.setPD_Discount(1);
                                        beijTemp.setHasvipDiscount(false);
                                        beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                    }
                                }
                                break;
                            case 21:
                                if (PM_SpecialOfferValue > 0 && PM_SpecialOfferValue < 1) {
                                    double AllNum = beijTemp.getNum();//总数
                                    // This uses the same pairing as case 20, but the second unit
                                    // costs the unit price times PM_SpecialOfferValue, floored at
                                    // PM_MinDisCountValue. Example: Num 4, unit price 10, rate 0.5
                                    // and floor 0.3 give 2*5 + 2*10 = 30 against 40, so
                                    // PD_Discount is 0.75.
                                    int AllBeishu = (int) (AllNum / 2);
                                    double DanjiaAll = CommonUtils.multiply(AllNum, beijTemp.getPM_UnitPrice());//全价总价
                                    double BeishuAll;

                                    if (beijTemp.getPM_SpecialOfferValue() > beijTemp.getPM_MinDisCountValue()) {
                                        BeishuAll = CommonUtils.multiply(AllBeishu, CommonUtils.multiply(beijTemp.getPM_UnitPrice(), beijTemp.getPM_SpecialOfferValue()));
                                        BeishuAll = BeishuAll + CommonUtils.multiply(AllNum - AllBeishu, beijTemp.getPM_UnitPrice());
                                        beijTemp.setPD_Discount(BeishuAll / DanjiaAll);
                                        beijTemp.setHasvipDiscount(false);
                                        beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                    } else {
                                        BeishuAll = CommonUtils.multiply(AllBeishu, CommonUtils.multiply(beijTemp.getPM_UnitPrice(), beijTemp.getPM_MinDisCountValue()));
                                        BeishuAll = BeishuAll + CommonUtils.multiply(AllNum - AllBeishu, beijTemp.getPM_UnitPrice());
                                        beijTemp.setPD_Discount(BeishuAll / DanjiaAll);
                                        beijTemp.setHasvipDiscount(false);
                                        beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                    }
                                } else {//活动不打折的话，把这商品会员折扣算进去
                                    if (isvip) {//只有店里有会员的情况
                                        if (beijTemp.getPM_MemPrice() != null) {//而且有会员价的情况下
                                            beijTemp.setPD_Discount(1);
                                            beijTemp.setHasvipDiscount(true);
                                            beijTemp.setJisuanPrice(Double.parseDouble(beijTemp.getPM_MemPrice()));
                                        } else {//没有会员价
                                            if (mPD_Discount > 0) {//正常的情况  不是折扣为0；
                                                if (beijTemp.getPM_IsService() == 4) {
                                                    beijTemp.setPD_Discount(1);
                                                    beijTemp.setHasvipDiscount(false);
                                                    beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                                } else if (CommonUtils.div(mPD_Discount, 100, 2) > beijTemp.getPM_MinDisCountValue()) {
                                                    //会员卡折扣大于商品最低折扣
                                                    beijTemp.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                                    beijTemp.setHasvipDiscount(true);
                                                    beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                                } else { //不大于最低折扣 按照最低折扣算
                                                    beijTemp.setPD_Discount(beijTemp.getPM_MinDisCountValue());
                                                    beijTemp.setHasvipDiscount(true);
                                                    beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                                }
                                            } else {//替补情况
                                                beijTemp.setPD_Discount(1);
                                                beijTemp.setHasvipDiscount(false);
                                                beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                            }
                                        }
                                    } else {//这种情况就是没有会员的情况
                                        beijTemp.setPD_Discount(1);
                                        beijTemp.setHasvipDiscount(false);
                                        beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                    }
                                }
                                break;
                        } //switch
                    }
                } else {//商品参加活动的代码段结束  其他商品代码段
                    if (beijTemp.getPM_SpecialOfferMoney() != -1) {
                        beijTemp.setPD_Discount(beijTemp.getPM_SpecialOfferMoney() / beijTemp.getPM_UnitPrice());
                        beijTemp.setHasvipDiscount(false);
                        beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                    } else if (beijTemp.getPM_SpecialOfferValue() > 0) {
                        if (beijTemp.getPM_SpecialOfferValue() > beijTemp.getPM_MinDisCountValue()) {
                            beijTemp.setPD_Discount(beijTemp.getPM_SpecialOfferValue());
                            beijTemp.setHasvipDiscount(false);
                            beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                        } else {
                            beijTemp.setPD_Discount(beijTemp.getPM_MinDisCountValue());
                            beijTemp.setHasvipDiscount(false);
                            beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                        }
                    } else {
                        if (isvip) {//只有店里有会员的情况
                            if (beijTemp.getPM_MemPrice() != null) {//而且有会员价的情况下
                                beijTemp.setPD_Discount(1);
                                beijTemp.setHasvipDiscount(true);
                                beijTemp.setJisuanPrice(Double.parseDouble(beijTemp.getPM_MemPrice()));
                            } else {//没有会员价
                                if (mPD_Discount > 0) {//正常的情况  不是折扣为0；
                                    if (beijTemp.getPM_IsService() == 4) {
                                        beijTemp.setPD_Discount(1);
                                        beijTemp.setHasvipDiscount(false);
                                        beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                    } else if (CommonUtils.div(mPD_Discount, 100, 2) > beijTemp.getPM_MinDisCountValue()) {
                                        //会员卡折扣大于商品最低折扣
                                        beijTemp.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                        beijTemp.setHasvipDiscount(true);
                                        beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                    } else { //不大于最低折扣 按照最低折扣算
                                        beijTemp.setPD_Discount(beijTemp.getPM_MinDisCountValue());
                                        beijTemp.setHasvipDiscount(true);
                                        beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                    }
                                } else {//替补情况
                                    beijTemp.setPD_Discount(1);
                                    beijTemp.setHasvipDiscount(false);
                                    beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                                }
                            }
                        } else {//这种情况就是没有会员的情况
                            beijTemp.setPD_Discount(1);
                            beijTemp.setHasvipDiscount(false);
                            beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                        }
                    }
                }
            } else {//商品不参与会员折扣代码段
                // When GID is empty, the card's DS_Value becomes PD_Discount directly, provided
                // VG_IsDiscount is 1. No PM_MinDisCountValue floor applies here.
                if ("".equals(beijTemp.getGID()))
                {
                    if (isvip) {
                        if (mVipMsg != null && mVipMsg.getVG_IsDiscount() == 1) {
                            beijTemp.setPD_Discount(mVipMsg.getDS_Value());
                            beijTemp.setHasvipDiscount(true);
                            beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                        } else {
                            beijTemp.setPD_Discount(1);
                            beijTemp.setHasvipDiscount(false);
                            beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                        }
                    } else {//这种情况就是没有会员的情况
                        beijTemp.setPD_Discount(1);
                        beijTemp.setHasvipDiscount(false);
                        beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                    }
                } else {
                    // The member-price checks above test only for null, but this one also treats
                    // an empty string as no member price.
                    if (isvip && !NullUtils.noNullHandle(beijTemp.getPM_MemPrice()).toString().equals("")) {//店里有会员且有会员价的情况
                        beijTemp.setPD_Discount(1);
                        beijTemp.setHasvipDiscount(true);
                        beijTemp.setJisuanPrice(Double.parseDouble(beijTemp.getPM_MemPrice()));
                    } else {
                        beijTemp.setPD_Discount(1);
                        beijTemp.setHasvipDiscount(false);
                        beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                    }
                }

            }
            // A member price of "0" is rewritten to the unit price as text. This step runs after
            // JisuanPrice has been chosen above. Next, Allprice is JisuanPrice * Num *
            // PD_Discount, for example 10 * 3 * 0.85 = 25.5, and TotalPrice is the undiscounted 10
            // * 3 = 30.
            if (NullUtils.noNullHandle(beijTemp.getPM_MemPrice()).toString().equals("0")) {
                beijTemp.setPM_MemPrice("" + beijTemp.getPM_UnitPrice());
            }
            //这个是会员的优惠价格(享受了打折)
            beijTemp.setAllprice(CommonUtils.multiply(CommonUtils.multiply(beijTemp.getJisuanPrice(), beijTemp.getNum()), beijTemp.getPD_Discount()));
            //这个是商品总价(未打折)
            beijTemp.setTotalPrice(CommonUtils.multiply(beijTemp.getPM_UnitPrice(), beijTemp.getNum()));
        } else {//商品是整单折扣
            // An allDiscount of -1 means no whole-order discount, and the item is then left as it
            // was. Otherwise member prices and item offers are ignored: unit price 10, Num 2 and
            // allDiscount 0.9 give Allprice 18 and TotalPrice 20.
            if (allDiscount != -1) {
                beijTemp.setJisuanPrice(beijTemp.getPM_UnitPrice());
                beijTemp.setAllprice(CommonUtils.multiply(CommonUtils.multiply(beijTemp.getJisuanPrice(), beijTemp.getNum()), allDiscount));
                beijTemp.setTotalPrice(CommonUtils.multiply(beijTemp.getPM_UnitPrice(), beijTemp.getNum()));
            }
        }
    }


    /**
     * mShopLeftAdapter must be assigned before this is called. The final list is cleared in place
     * and the adapter is told to redraw.
     */
    public void clearShopLeft(){
        mShopLeftList.clear();
        mShopLeftAdapter.notifyDataSetChanged();
    }

    /**
     * 添加计次消费数据
     *
     * @param bean 项信息
     * @return 是否添加成功
     */
    public boolean addCashierList(JiCiBean bean) {
        // setType runs before the checks, so the adapter switches to type 1 even when the add is
        // rejected.
        mShopLeftAdapter.setType(1);
        if (mShopLeftList.size() > 0) {
            // Counted items can share the list only with other counted items. An empty list always
            // passes.
            for (ShopMsg shopMsg : mShopLeftList) {
                if (shopMsg.getJiciGoods() != 1) {
                    ToastUtils.showLong("计次消费不能和其它消费同时进行");
                    return false;
                }
            }

        }
        // A remaining count of zero or below is rejected.
        if (bean.getMCA_HowMany() <= 0.0) {
            ToastUtils.showLong("计次次数不足");
            return false;
        }
        ShopMsg shopMsgTemp2 = new ShopMsg();
        shopMsgTemp2.setGID(bean.getGID());
        // Num holds the full remaining count, while addShopLeftList is given 1.0.
        shopMsgTemp2.setNum(bean.getMCA_HowMany());//将计次的数量传入到列表
        shopMsgTemp2.setPM_IsService(5);
        shopMsgTemp2.setPM_WhetherToWeigh(0);//设置不可称重
        shopMsgTemp2.setPM_Name(bean.getSG_Name());//商品名
        shopMsgTemp2.setJiciGoods(1);
        shopMsgTemp2.setPM_Metering(bean.getSG_Metering());//单位
        // The unit price is 0 because a counted item is drawn from the count. SG_Price carries the
        // item amount.
        shopMsgTemp2.setPM_UnitPrice(0);//单价
        shopMsgTemp2.setPM_SimpleCode(bean.getSG_Code());//商品编码
        shopMsgTemp2.setSG_Price(bean.getSG_Price());//计次服务项金额
        shopMsgTemp2.setSG_GID(bean.getSG_GID());
        shopMsgTemp2.setSGC_ClasName(bean.getSGC_ClasName());
        shopMsgTemp2.setWR_GID(bean.getWR_GID());
        shopMsgTemp2.setCC_Time(bean.getMCA_OverTime());
        shopMsgTemp2.setWR_Name(bean.getWR_Name());
        shopMsgTemp2.setMCA_HowMany(bean.getMCA_HowMany());
        shopMsgTemp2.init();
        addShopLeftList(shopMsgTemp2, 1.0);

        return true;
    }

    /**
     * 添加礼品兑换数据
     *
     * @param data 项信息
     * @return 是否添加成功
     */
    public boolean addCashierList(GiftManagerBean.DataListBean data) {
        // setType runs before the stock checks, so a rejected gift still leaves the adapter on
        // type 3.
        mShopLeftAdapter.setType(3);
        double goodsNumber = 1;
        // Stock is checked only when isZeroStock is true. A count of zero or below is then
        // rejected, and a count below 1, such as 0.5, is passed as the quantity instead of 1. When
        // the flag is false, any count is accepted and the quantity is 1.
        if (BasicEucalyptusPresnter.isZeroStock) {
            if (data.getGM_Acount() <= 0.0) {
                ToastUtils.showLong("礼品数量不足");
                return false;
            }
            if (data.getGM_Acount() < 1.0) {
                goodsNumber = data.getGM_Acount();
            }
        }

        ShopMsg shopMsgTemp2 = new ShopMsg();
        shopMsgTemp2.setGID(data.getGID());
        shopMsgTemp2.setPM_IsService(2);//2礼品
        shopMsgTemp2.setNum(data.getGM_Acount());//将礼品的数量传入到列表
        shopMsgTemp2.setPmNumber(data.getGM_Acount());
        shopMsgTemp2.setPM_WhetherToWeigh(0);//设置不可称重
        shopMsgTemp2.setPM_Name(data.getGM_Name());//商品名
        shopMsgTemp2.setPT_Name(data.getGT_Name());//礼品类别名
        shopMsgTemp2.setPM_BigImg(data.getGM_PictureUrl());//商品图片
        shopMsgTemp2.setPM_SimpleCode(data.getGM_Code());//商品编码
        shopMsgTemp2.setPM_Metering(data.getGM_Metering());//单位
        // The unit price is the points needed per unit, while Num holds the full GM_Acount.
        shopMsgTemp2.setPM_UnitPrice(data.getGM_Integral());//单价为兑换所需积分
        shopMsgTemp2.init();
        addShopLeftList(shopMsgTemp2, goodsNumber);

        return true;
    }
}
