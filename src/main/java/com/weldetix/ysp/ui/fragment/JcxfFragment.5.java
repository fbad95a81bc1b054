package com.weldetix.ysp.ui.fragment;

import android.text.TextUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.adapter.JcxfShopLeftAdapter;
import com.weldetix.ysp.bean.GiftManagerBean;
import com.weldetix.ysp.bean.JiCiBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.model.BasicEucalyptusPresnter;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.PreferenceHelper;
import java.util.ArrayList;

public class JcxfFragment extends BaseFragment {
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    public JcxfShopLeftAdapter mShopLeftAdapter;


    private final int i;
    public VipInfoMsg mVipMsg;
    private double mPD_Discount;
    private double allDiscount;

    /**
     * Sets the discount, price basis, line amount and total price of one cart line. Items not
     * marked as changed are priced from their own promotion and member rules. Changed items use
     * the whole-order discount instead, or are left untouched when that discount is -1.
     */
    private void jisuanDiscount(ShopMsg msg) {
        // The member flag is read from preferences on each call and defaults to false when absent.
        boolean vip = PreferenceHelper.readBoolean(getContext(), "yunshangpu", "vip", false);
        if (mVipMsg!=null) {
            // The member group discount is refreshed only when a member is set. Otherwise the
            // value from an earlier call stays in the field and is still used below.
            mPD_Discount = obtainVipPD_Discount1(msg.getPT_ID(),mVipMsg.getVG_GID() ,mVipMsg.getVGInfo());
        }

        if (!msg.isIschanged()){
            if (NullUtils.noNullHandle(msg.getPM_IsDiscount()).toString().equals("1")){
                if (!TextUtils.isEmpty(msg.getPM_ActiveType())) {
                    double pm_specialOfferValue = msg.getPM_SpecialOfferValue();
                    // The activity type is parsed as a double and then truncated, so "10" and
                    // "10.0" both select case 10. Text that is not a number throws
                    // NumberFormatException.
                    int type = (int) Double.parseDouble(msg.getPM_ActiveType());

                    // Type 0, and any item whose PM_IsService is 1, take the plain special-price
                    // rules whatever the activity type is.
                    if (type==0 || msg.getPM_IsService() == 1) {
                        // -1 means no special amount. The discount becomes the ratio of special
                        // amount to unit price, so 8 / 10 = 0.8. A unit price of 0 yields Infinity
                        // or NaN from the double division.
                        if (msg.getPM_SpecialOfferMoney() != -1) {
                            //商品有特价金额
                            msg.setPD_Discount((double) msg.getPM_SpecialOfferMoney() / (double) msg.getPM_UnitPrice());
                            msg.setHasvipDiscount(false);
                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                        } else if (msg.getPM_SpecialOfferValue() > 0) {
                            //商品有特价折扣
                            if (msg.getPM_SpecialOfferValue() > msg.getPM_MinDisCountValue()) {
                                msg.setPD_Discount(msg.getPM_SpecialOfferValue());
                                msg.setHasvipDiscount(false);
                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                            } else {
                                msg.setPD_Discount(msg.getPM_MinDisCountValue());
                                msg.setHasvipDiscount(false);
                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                            }
                        } else {
                            if (vip) {
                                // A member price wins over every rate. The discount stays 1.0 and
                                // the member price itself becomes the price basis. It must parse
                                // as a number.
                                if (msg.getPM_MemPrice() != null) {
                                    msg.setPD_Discount(1.0);
                                    msg.setHasvipDiscount(true);
                                    msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                                } else if (mPD_Discount > 0 && (msg.getPM_IsService() != 4)) {
                                    // The member group discount is held as a percentage: 85
                                    // becomes 0.85, rounded to two places, then floored at the
                                    // minimum discount. Items whose PM_IsService is 4 never get
                                    // it.
                                    if (CommonUtils.div(mPD_Discount, 100, 2) > (msg.getPM_MinDisCountValue())) {
                                        msg.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                        msg.setHasvipDiscount(true);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    } else {
                                        msg.setPD_Discount(msg.getPM_MinDisCountValue());
                                        msg.setHasvipDiscount(true);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                } else {
                                    msg.setPD_Discount(1.0);
                                    msg.setHasvipDiscount(false);
                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                }
                            } else {
                                msg.setPD_Discount(1.0);
                                msg.setHasvipDiscount(false);
                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                            }
                        }
                    } else {
                        switch (type) {
                            case 10:
                                if (msg.getPM_SpecialOfferMoney() != -1) {
                                    //商品有特价金额
                                    msg.setPD_Discount((double) msg.getPM_SpecialOfferMoney() / (double) msg.getPM_UnitPrice());
                                    msg.setHasvipDiscount(false);
                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                } else {
                                    if (vip) {
                                        if (msg.getPM_MemPrice() != null) {
                                            msg.setPD_Discount(1.0);
                                            msg.setHasvipDiscount(true);
                                            msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                                        } else if (mPD_Discount > 0 && (msg.getPM_IsService() != 4)) {
                                            if (CommonUtils.div(mPD_Discount, 100, 2) > (msg.getPM_MinDisCountValue())) {
                                                msg.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                                msg.setHasvipDiscount(true);
                                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                                            } else {
                                                msg.setPD_Discount(msg.getPM_MinDisCountValue());
                                                msg.setHasvipDiscount(true);
                                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                                            }
                                        } else {
                                            msg.setPD_Discount(1.0);
                                            msg.setHasvipDiscount(false);
                                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                                        }
                                    } else {
                                        msg.setPD_Discount(1.0);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                }
                                break;
                            case 11:
                                // Only a rate strictly between 0 and 1 counts as an offer here.
                                // Any other value falls through to member pricing.
                                if (pm_specialOfferValue > 0 && pm_specialOfferValue < 1) {
                                    //商品有特价折扣
                                    if (msg.getPM_SpecialOfferValue() > msg.getPM_MinDisCountValue()) {
                                        msg.setPD_Discount(msg.getPM_SpecialOfferValue());
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    } else {
                                        msg.setPD_Discount(msg.getPM_MinDisCountValue());
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                } else {
                                    if (vip) {
                                        if (msg.getPM_MemPrice() != null) {
                                            msg.setPD_Discount(1.0);
                                            msg.setHasvipDiscount(true);
                                            msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                                        } else if (mPD_Discount > 0 && (msg.getPM_IsService() != 4)) {
                                            if (CommonUtils.div(mPD_Discount, 100, 2) > (msg.getPM_MinDisCountValue())) {
                                                msg.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                                msg.setHasvipDiscount(true);
                                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                                            } else {
                                                msg.setPD_Discount(msg.getPM_MinDisCountValue());
                                                msg.setHasvipDiscount(true);
                                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                                            }
                                        } else {
                                            msg.setPD_Discount(1.0);
                                            msg.setHasvipDiscount(false);
                                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                                        }
                                    } else {
                                        msg.setPD_Discount(1.0);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                }
                                break;
                            case 20:
                                if (msg.getPM_SpecialOfferMoney() != -1) {
                                    //商品有买几件满足金额
                                    double pmNumber = msg.getNum();
                                    double allprice = CommonUtils.multiply(pmNumber, msg.getPM_UnitPrice());
                                    // Every second item is charged the special amount and the rest
                                    // the unit price. For example, 3 items at 10 with special 6: m
                                    // = 1, (6 + 2 × 10) / 30 ≈ 0.867. A fractional quantity such
                                    // as 2.5 still gives m = 1. A quantity of 0 makes allprice 0,
                                    // so the division gives NaN.
                                    int m = (int) (pmNumber / 2);
                                    double discontPrice = CommonUtils.multiply(m, msg.getPM_SpecialOfferMoney());
                                    double egularPrice = pmNumber - m;
                                    double multiply = CommonUtils.multiply(egularPrice, msg.getPM_UnitPrice());
                                    msg.setPD_Discount((discontPrice + multiply) / allprice);
                                    msg.setHasvipDiscount(false);
                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                } else {
                                    if (vip) {
                                        if (msg.getPM_MemPrice() != null) {
                                            msg.setPD_Discount(1.0);
                                            msg.setHasvipDiscount(true);
                                            msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                                        } else if (mPD_Discount > 0 && (msg.getPM_IsService() != 4)) {
                                            if (CommonUtils.div(mPD_Discount, 100, 2) > (msg.getPM_MinDisCountValue())) {
                                                msg.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                                msg.setHasvipDiscount(true);
                                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                                            } else {
                                                msg.setPD_Discount(msg.getPM_MinDisCountValue());
                                                msg.setHasvipDiscount(true);
                                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                                            }
                                        } else {
                                            msg.setPD_Discount(1.0);
                                            msg.setHasvipDiscount(false);
                                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                                        }
                                    } else {
                                        msg.setPD_Discount(1.0);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                }
                                break;
                            case 21:
                                if (pm_specialOfferValue > 0 && pm_specialOfferValue < 1) {
                                    //商品有买几件打折
                                    double pmNumber = msg.getNum();
                                    // Every second item is charged the unit price times the offer
                                    // rate, floored at the minimum discount. For example, 4 items
                                    // at 10 with rate 0.5: m = 2, (2 × 5 + 2 × 10) / 40 = 0.75.
                                    int m = (int) (pmNumber / 2);
                                    double allprice = CommonUtils.multiply(pmNumber, msg.getPM_UnitPrice());
                                    if (msg.getPM_SpecialOfferValue() > msg.getPM_MinDisCountValue()) {
                                        double discontPrice = CommonUtils.multiply(m, CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getPM_SpecialOfferValue()));
                                        double egularPrice = pmNumber - m;
                                        double multiply = CommonUtils.multiply(egularPrice, msg.getPM_UnitPrice());
                                        msg.setPD_Discount((discontPrice + multiply) / allprice);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    } else {
                                        double discontPrice = CommonUtils.multiply(m, CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getPM_MinDisCountValue()));
                                        double egularPrice = pmNumber - m;
                                        double multiply = CommonUtils.multiply(egularPrice, msg.getPM_UnitPrice());
                                        msg.setPD_Discount((discontPrice + multiply) / allprice);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                } else {
                                    if (vip) {
                                        if (msg.getPM_MemPrice() != null) {
                                            msg.setPD_Discount(1.0);
                                            msg.setHasvipDiscount(true);
                                            msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                                        } else if (mPD_Discount > 0 && (msg.getPM_IsService() != 4)) {
                                            if (CommonUtils.div(mPD_Discount, 100, 2) > (msg.getPM_MinDisCountValue())) {
                                                msg.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                                msg.setHasvipDiscount(true);
                                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                                            } else {
                                                msg.setPD_Discount(msg.getPM_MinDisCountValue());
                                                msg.setHasvipDiscount(true);
                                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                                            }
                                        } else {
                                            msg.setPD_Discount(1.0);
                                            msg.setHasvipDiscount(false);
                                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                                        }
                                    } else {
                                        msg.setPD_Discount(1.0);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                }
                                break;
                            // Other activity types leave the discount and price basis as they
                            // were. The totals below are still recomputed from those old values.
                            default:
                                break;
                        }
                    }
                } else {
                    // With no activity type, the same special-amount, special-rate and member
                    // rules apply as for type 0, without the PM_IsService check.
                    if (msg.getPM_SpecialOfferMoney() != -1) {
                        //商品有特价金额
                        msg.setPD_Discount((double) msg.getPM_SpecialOfferMoney() / (double) msg.getPM_UnitPrice());
                        msg.setHasvipDiscount(false);
                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                    } else {
                        if (msg.getPM_SpecialOfferValue() > 0) {
                            //商品有特价折扣
                            if (msg.getPM_SpecialOfferValue() > msg.getPM_MinDisCountValue()) {
                                msg.setPD_Discount(msg.getPM_SpecialOfferValue());
                                msg.setHasvipDiscount(false);
                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                            } else {
                                msg.setPD_Discount(msg.getPM_MinDisCountValue());
                                msg.setHasvipDiscount(false);
                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                            }
                        }else {
                            if (vip) {
                                if (msg.getPM_MemPrice() != null) {
                                    msg.setPD_Discount(1.0);
                                    msg.setHasvipDiscount(true);
                                    msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                                } else if (mPD_Discount>0&&(msg.getPM_IsService() != 4)) {
                                        if (CommonUtils.div(mPD_Discount,100,2)> msg.getPM_MinDisCountValue()) {
                                            msg.setPD_Discount(CommonUtils.div(mPD_Discount,100,2));
                                            msg.setHasvipDiscount(true);
                                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                                        }else {
                                            msg.setPD_Discount(msg.getPM_MinDisCountValue());
                                            msg.setHasvipDiscount(true);
                                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                                        }
                                } else {
                                    msg.setPD_Discount(1.0);
                                    msg.setHasvipDiscount(false);
                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                }
                            }else {
                                msg.setPD_Discount(1.0);
                                msg.setHasvipDiscount(false);
                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                            }

                        }

                    }
                }
            }else {
                // An item with an empty GID takes the member level's DS_Value directly as its
                // rate, with no division by 100 and no minimum floor. This applies only when that
                // level has discounting switched on.
                if ("".equals(msg.getGID())) {
                    if (vip) {
                        if (mVipMsg != null && mVipMsg.getVG_IsDiscount() == 1) {
                            msg.setPD_Discount(mVipMsg.getDS_Value());
                            msg.setHasvipDiscount(true);
                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                        } else {
                            msg.setPD_Discount(1.0);
                            msg.setHasvipDiscount(false);
                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                        }
                    } else {
                        msg.setPD_Discount(1.0);
                        msg.setHasvipDiscount(false);
                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                    }
                } else {
                    // Items not marked for discount can only get the member price. Any non-empty
                    // member price counts, and it must parse as a number.
                    if (vip && !NullUtils.noNullHandle(msg.getPM_MemPrice()).toString().equals("")) {//会员制无折扣
                        msg.setPD_Discount(1.0);
                        msg.setHasvipDiscount(true);
                        msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                    } else {
                        msg.setPD_Discount(1.0);
                        msg.setHasvipDiscount(false);
                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                    }
                }
            }
            // A member price of "0" is replaced with the unit price only after the price basis is
            // set. A member taking the member-price branch in this call is therefore still priced
            // at 0; only later calls see the unit price.
            if (NullUtils.noNullHandle(msg.getPM_MemPrice()).toString().equals("0")){
                msg.setPM_MemPrice(msg.getPM_UnitPrice()+"");
            }
            // The line amount is the price basis times quantity times discount. For example, 10 ×
            // 2 × 0.8 = 16. The total price below uses the undiscounted unit price.
            msg.setAllprice(CommonUtils.multiply(CommonUtils.multiply(msg.getJisuanPrice(),msg.getNum()),msg.getPD_Discount()));
            msg.setTotalPrice(CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getNum()));
        } else {
            // -1 means no whole-order discount is set. The changed line then keeps its previous
            // amounts.
            if (allDiscount != -1) {
                msg.setJisuanPrice(msg.getPM_UnitPrice());
                msg.setAllprice(CommonUtils.multiply(CommonUtils.multiply(msg.getJisuanPrice(), msg.getNum()), allDiscount));
                msg.setTotalPrice(CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getNum()));
            }

        }


    }

    /**
     * Empties the cart and refreshes the list. The adapter has to be set before this is called.
     */
    public void clearShopLeft() {
        mShopLeftList.clear();
        mShopLeftAdapter.notifyDataSetChanged();

    }

    /**
     * Adds one counted-use card item to the cart. It returns false, after a toast, when the cart
     * holds any other kind of item or no uses are left.
     */
    public boolean addCashierList(JiCiBean model) {
        // The adapter mode is switched before the checks, so it changes even when the item is
        // rejected.
        mShopLeftAdapter.setType(1);
        if (mShopLeftList.size() > 0) {
            for (ShopMsg msg : mShopLeftList) {
                // Counted-use items cannot share the cart with other purchases. An empty cart
                // always passes this check.
                if (msg.getJiciGoods() != 1) {
                    ToastUtils.showLong("计次消费不能和其它消费同时进行");
                    return false;
                }
            }
        }

        if (model.getMCA_HowMany() <= 0) {
            ToastUtils.showLong("计次次数不足");
            return false;
        }


        ShopMsg msg = new ShopMsg();
        msg.setGID(model.getGID());
        // The line quantity starts at the full number of remaining uses.
        msg.setNum(model.getMCA_HowMany());
        // 5 marks the line as a counted-use service, and JiciGoods = 1 is what the check above
        // looks for.
        msg.setPM_IsService(5);
        msg.setPM_WhetherToWeigh(0);
        msg.setPM_Name(model.getSG_Name());
        msg.setJiciGoods(1);
        msg.setPM_Metering(model.getSG_Metering());
        msg.setPM_UnitPrice(model.getSG_Price());
        msg.setPM_SimpleCode(model.getSG_Code());
        msg.setSG_Price(model.getSG_Price());
        msg.setSG_GID(model.getSG_GID());
        msg.setSGC_ClasName(model.getSGC_ClasName());
        msg.setWR_GID(model.getWR_GID());
        msg.setCC_Time(model.getMCA_OverTime());
        msg.setWR_Name(model.getWR_Name());
        msg.setMCA_HowMany(model.getMCA_HowMany());
        msg.setPM_BigImg(model.getPM_BigImg());
        msg.setRegularResiduals(model.getRegularResiduals());
        msg.setMCA_TotalCharge(model.getMCA_TotalCharge());
        msg.init();
        // The item is added with a quantity of 1, separate from the remaining uses stored on the
        // line.
        addShopLeftList(msg, 1);

        return true;
    }

    /**
     * Adds one gift to the cart, priced in points rather than money. It returns false only when
     * the zero-stock flag is set and the gift count is 0 or less.
     */
    public boolean addCashierList(GiftManagerBean.DataListBean shopMsg) {
        mShopLeftAdapter.setType(3);

        double number = 1.0;

        //获取0库存
        boolean zero = BasicEucalyptusPresnter.isZeroStock;
        // Stock is checked only when the zero-stock flag is set. Otherwise any count, including 0
        // or negative, is accepted with a quantity of 1.
        if (zero) {
            if (shopMsg.getGM_Acount() <= 0) {
                ToastUtils.showLong("礼品数量不足");
                return false;
            }


            // A count between 0 and 1, such as 0.5, becomes the added quantity, because a full
            // unit is not available.
            if (shopMsg.getGM_Acount() < 1) {
                number = shopMsg.getGM_Acount();
            }


        }

        ShopMsg msg = new ShopMsg();
        msg.setGID(shopMsg.getGID());
        msg.setPM_IsService(2);
        msg.setNum(shopMsg.getGM_Acount());
        msg.setPmNumber(shopMsg.getGM_Acount());
        msg.setPM_WhetherToWeigh(0);
        msg.setPM_Name(shopMsg.getGM_Name());
        msg.setPT_Name(shopMsg.getGT_Name());
        msg.setPM_BigImg(shopMsg.getGM_PictureUrl());
        msg.setPM_SimpleCode(shopMsg.getGM_Code());
        msg.setPM_Metering(shopMsg.getGM_Metering());
        // The unit price carries the points value, so totals for this line are in points.
        msg.setPM_UnitPrice(shopMsg.getGM_Integral());
        msg.init();
        addShopLeftList(msg, number);

        return true;


    }
}
