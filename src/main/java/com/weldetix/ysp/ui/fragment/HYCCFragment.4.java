package com.weldetix.ysp.ui.fragment;

import android.text.TextUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.adapter.HyccShopLeftAdapter;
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
 * Holds the cashier's left-hand item list and computes per-row discounts and totals.
 */
public class HYCCFragment extends BaseFragment {
    private final int i;
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    public HyccShopLeftAdapter mShopLeftAdapter;
    public VipInfoMsg mVipMsg;
    /**
     * This is a percentage, not a ratio; it is divided by 100 before use.
     */
    private double mPD_Discount;//优惠百分比
    //总单折扣
    private double allDiscount;
    //当前单是否是总单折扣
    private boolean isTotalDiscount;

    /**
     * 进行折扣计算与商品价格计算
     */
    private void jisuanDiscount(ShopMsg msg) {
        // VIP status comes from the stored preference, not from mVipMsg, so a VIP can be priced
        // without a loaded member. mPD_Discount is refreshed only when mVipMsg is non-null;
        // otherwise the value from an earlier call stays in use.
        boolean isVip = PreferenceHelper.readBoolean(getContext(), "yunshangpu", "vip", false);
        if (mVipMsg != null) {
            mPD_Discount = obtainVipPD_Discount1(msg.getPT_ID(), mVipMsg.getVG_GID(), mVipMsg.getVGInfo());
        }

        // Rows marked as changed skip every promotion rule. Only their totals are recomputed, from
        // the discount already stored on the row or from the whole-order discount.
        if (!msg.isIschanged()) {
            if (NullUtils.noNullHandle(msg.getPM_IsDiscount()).toString().equals("1")) {
                if (!TextUtils.isEmpty(msg.getPM_ActiveType())) {
                    double pM_SpecialOfferValue = msg.getPM_SpecialOfferValue();
                    // The active type is parsed as a double and truncated, so "10.0" becomes 10. A
                    // non-numeric string throws NumberFormatException.
                    int i = (int) Double.parseDouble(msg.getPM_ActiveType());
                    // Type 0 and service type 1 use the general chain: fixed offer money first,
                    // then the offer ratio, then member pricing.
                    if (i == 0 || msg.getPM_IsService() == 1) {
                        // -1.0 means no offer money is set. The offer money becomes a ratio of the
                        // unit price, e.g. 8 / 10 = 0.8, while JisuanPrice stays at the unit
                        // price.
                        if (msg.getPM_SpecialOfferMoney() != -1.0d) {
                            msg.setPD_Discount(msg.getPM_SpecialOfferMoney() / msg.getPM_UnitPrice());
                            msg.setHasvipDiscount(false);
                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                        } else if (msg.getPM_SpecialOfferValue() > 0) {
                            // The minimum discount value is a floor. For example, an offer of 0.5
                            // with a minimum of 0.7 yields 0.7.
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
                            if (isVip) {
                                // A member price replaces the unit price outright, with the
                                // discount fixed at 1. It must parse as a number.
                                if (msg.getPM_MemPrice() != null) {
                                    msg.setPD_Discount(1);
                                    msg.setHasvipDiscount(true);
                                    msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                                } else if (mPD_Discount > 0 && msg.getPM_IsService() != 4) {
                                    // vip强制价
                                    if (CommonUtils.div(mPD_Discount, 100, 2) > msg.getPM_MinDisCountValue()) {
                                        // mPD_Discount is a percentage scaled to a ratio at two
                                        // decimals, e.g. 85 becomes 0.85, then floored at the
                                        // minimum discount. Service type 4 never gets this group
                                        // discount.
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
                                msg.setPD_Discount(1);
                                msg.setHasvipDiscount(false);
                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                            }
                        }
                    } else {
                        // Active types other than 10, 11, 20 and 21 match no case. PD_Discount and
                        // JisuanPrice then keep whatever the row already held, and the totals
                        // below are built from those.
                        switch (i) {
                            // The fixed offer money takes priority. Unlike type 0, there is no
                            // offer-ratio fallback before member pricing.
                            case 10:
                                //固定折扣

                                if (msg.getPM_SpecialOfferMoney() != -1.0d) {
                                    msg.setPD_Discount(msg.getPM_SpecialOfferMoney() / msg.getPM_UnitPrice());
                                    msg.setHasvipDiscount(false);
                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                } else if (isVip) {
                                    if (msg.getPM_MemPrice() != null) {
                                        msg.setPD_Discount(1);
                                        msg.setHasvipDiscount(true);
                                        msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                                    } else if (mPD_Discount > 0 && msg.getPM_IsService() != 4) {
                                        // vip强制价
                                        if (CommonUtils.div(mPD_Discount, 100, 2) > msg.getPM_MinDisCountValue()) {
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
                                    msg.setPD_Discount(1);
                                    msg.setHasvipDiscount(false);
                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                }
                                break;
                            // The ratio counts only when strictly between 0 and 1. Otherwise
                            // member pricing decides.
                            case 11:
                                //百分比折扣
                                if (pM_SpecialOfferValue > 0 && pM_SpecialOfferValue < 1) {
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
                                    if (isVip) {
                                        if (msg.getPM_MemPrice() != null) {
                                            msg.setPD_Discount(1);
                                            msg.setHasvipDiscount(true);
                                            msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                                        } else if (mPD_Discount > 0 && msg.getPM_IsService() != 4) {
                                            // vip强制价
                                            if (CommonUtils.div(mPD_Discount, 100, 2) > msg.getPM_MinDisCountValue()) {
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
                                        msg.setPD_Discount(1);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                }
                                break;
                            // Half the quantity, rounded down, is sold at the offer money and the
                            // rest at the unit price. For example, with num 5, unit 10 and offer
                            // 6: 2*6 + 3*10 = 42 against 50, giving a discount of 0.84.
                            case 20:
                                //半数商品按特价计算
                                if (msg.getPM_SpecialOfferMoney() != -1.0d) {
                                    double sumDou = msg.getNum();
                                    double originTotalPrice = CommonUtils.multiply(sumDou, msg.getPM_UnitPrice());//原来的总价
                                    int i1 = (int) (sumDou / 2);//按特价计算的商品数量

                                    double zh = CommonUtils.multiply((i1 * 1.0), msg.getPM_SpecialOfferMoney()) + CommonUtils.multiply((sumDou - i1), msg.getPM_UnitPrice());
                                    msg.setPD_Discount(zh / originTotalPrice);
                                    msg.setHasvipDiscount(false);
                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                } else {
                                    if (isVip) {
                                        if (msg.getPM_MemPrice() != null) {
                                            msg.setPD_Discount(1);
                                            msg.setHasvipDiscount(true);
                                            msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                                        } else if (mPD_Discount > 0 && msg.getPM_IsService() != 4) {
                                            // vip强制价
                                            if (CommonUtils.div(mPD_Discount, 100, 2) > msg.getPM_MinDisCountValue()) {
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
                                        msg.setPD_Discount(1);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                }
                                break;
                            // Half the quantity, rounded down, gets the offer ratio, clamped to
                            // the minimum discount, and the rest pays the unit price. For example,
                            // with num 4, unit 10 and ratio 0.8: 2*8 + 2*10 = 36 against 40,
                            // giving a discount of 0.9.
                            case 21:
                                //半数商品按折扣计算
                                if (pM_SpecialOfferValue > 0 && pM_SpecialOfferValue < 1) {
                                    //原来的总价
                                    double sumDou = msg.getNum();
                                    double originTotalPrice = CommonUtils.multiply(sumDou, msg.getPM_UnitPrice());
                                    //按折扣计算的数量
                                    int giveCount = (int) (sumDou / 2);
                                    //按原价计算的数量
                                    double goodsCount = sumDou - giveCount;
                                    if (msg.getPM_SpecialOfferValue() > msg.getPM_MinDisCountValue()) {
                                        //折扣部分的价格
                                        double price1 = CommonUtils.multiply(giveCount, CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getPM_SpecialOfferValue()));
                                        double totalPrice = price1 + CommonUtils.multiply(goodsCount, msg.getPM_UnitPrice());

                                        msg.setPD_Discount(totalPrice / originTotalPrice);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());

                                    } else {
                                        //折扣部分的价格
                                        double price1 = CommonUtils.multiply(giveCount, CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getPM_MinDisCountValue()));
                                        double price2 = CommonUtils.multiply(goodsCount, msg.getPM_UnitPrice());
                                        double totalPrice = price1 + price2;
                                        msg.setPD_Discount(totalPrice / originTotalPrice);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                } else {
                                    if (isVip) {
                                        if (msg.getPM_MemPrice() != null) {
                                            msg.setPD_Discount(1);
                                            msg.setHasvipDiscount(true);
                                            msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                                        } else if (mPD_Discount > 0 && msg.getPM_IsService() != 4) {
                                            // vip强制价
                                            if (CommonUtils.div(mPD_Discount, 100, 2) > msg.getPM_MinDisCountValue()) {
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
                                        msg.setPD_Discount(1);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                }
                                break;
                        }
                    }
                } else {
                    // Without an active type, the same chain as type 0 applies.
                    if (msg.getPM_SpecialOfferMoney() != -1.0d) {
                        msg.setPD_Discount(msg.getPM_SpecialOfferMoney() / msg.getPM_UnitPrice());
                        msg.setHasvipDiscount(false);
                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                    } else if (msg.getPM_SpecialOfferValue() > 0) {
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
                        if (isVip) {
                            if (msg.getPM_MemPrice() != null) {
                                msg.setPD_Discount(1);
                                msg.setHasvipDiscount(true);
                                msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                            } else if (mPD_Discount > 0 && msg.getPM_IsService() != 4) {
                                // vip强制价
                                if (CommonUtils.div(mPD_Discount, 100, 2) > msg.getPM_MinDisCountValue()) {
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
                            msg.setPD_Discount(1);
                            msg.setHasvipDiscount(false);
                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                        }
                    }
                }
            } else if ("".equals(msg.getGID())) {//GID为空，为空时才用vipDS，不为空时vip强制价为主
                if (isVip) {//vipDS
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
                if (isVip) {
                    // A non-empty member price is used as the price. Otherwise the unit price
                    // stands with no discount.
                    if (!NullUtils.noNullHandle(msg.getPM_MemPrice()).toString().equals("")) {//vip强制价
                        msg.setPD_Discount(1.0);
                        msg.setHasvipDiscount(true);
                        msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                    } else {//递补显示
                        msg.setPD_Discount(1.0);
                        msg.setHasvipDiscount(false);
                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                    }
                } else {//全部按原来的显示
                    msg.setPD_Discount(1.0);
                    msg.setHasvipDiscount(false);
                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                }
            }

            // The "0" member price is rewritten only after pricing, so it changes the next call
            // for this row, not this one.
            if (NullUtils.noNullHandle(msg.getPM_MemPrice()).toString().equals("0")) {
                msg.setPM_MemPrice(msg.getPM_UnitPrice() + "");
            }

            // Allprice is JisuanPrice * num * discount. TotalPrice always uses the unit price, so
            // the gap between them includes any member-price saving.
            double v1 = CommonUtils.multiply(msg.getJisuanPrice(), msg.getNum());
            msg.setAllprice(CommonUtils.multiply(v1, msg.getPD_Discount()));//折后价
            msg.setTotalPrice(CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getNum()));//原价

        } else {

            // The whole-order discount applies only to rows that are not gifts. JisuanPrice is
            // reset to the unit price in both branches, so any member price set earlier is dropped
            // for changed rows.
            if (isTotalDiscount && !msg.isIsgive()) {
                msg.setJisuanPrice(msg.getPM_UnitPrice());
                msg.setAllprice(CommonUtils.multiply(CommonUtils.multiply(msg.getJisuanPrice(), msg.getNum()), allDiscount));
                msg.setTotalPrice(CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getNum()));//原价
            } else {
                msg.setJisuanPrice(msg.getPM_UnitPrice());
                msg.setAllprice(CommonUtils.multiply(CommonUtils.multiply(msg.getJisuanPrice(), msg.getNum()), msg.getPD_Discount()));
                msg.setTotalPrice(CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getNum()));//原价
            }
        }
    }

    /**
     * The adapter must already be set, since it is notified right after clearing.
     */
    public void clearShopLeft() {
        mShopLeftList.clear();
        mShopLeftAdapter.notifyDataSetChanged();
    }

    /**
     * 添加计次次数
     *
     * @param jiCiBean 计次商品
     * @return 是否添加成功
     */
    public boolean addCashierList(JiCiBean jiCiBean) {
        // The adapter type is switched before the checks, so it changes even when the add is
        // rejected.
        mShopLeftAdapter.setType(1);
        if (mShopLeftList.size() > 0) {
            // Count-based items cannot be mixed with other items. One row that is not count-based
            // rejects the add.
            for (ShopMsg shopMsg : mShopLeftList) {
                if (shopMsg.getJiciGoods() != 1) {
                    ToastUtils.showLong("计次消费不能和其它消费同时进行");
                    return false;
                }
            }
        }
        // Zero or negative remaining counts are rejected before a row is built.
        if (jiCiBean.getMCA_HowMany() <= 0) {
            ToastUtils.showLong("计次次数不足");
            return false;
        }

        ShopMsg msg = new ShopMsg();
        msg.setGID(jiCiBean.getGID());
        // Num holds the full remaining count, while 1 is the quantity passed to addShopLeftList.
        msg.setNum(jiCiBean.getMCA_HowMany());
        msg.setPM_IsService(5);
        msg.setPM_WhetherToWeigh(0);
        msg.setPM_Name(jiCiBean.getSG_Name());
        msg.setJiciGoods(1);
        msg.setPM_Metering(jiCiBean.getSG_Metering());
        // Count-based rows carry a zero unit price; SG_Price keeps the item's own price.
        msg.setPM_UnitPrice(0);
        msg.setPM_SimpleCode(jiCiBean.getSG_Code());
        msg.setSG_Price(jiCiBean.getSG_Price());
        msg.setSG_GID(jiCiBean.getSG_GID());
        msg.setSGC_ClasName(jiCiBean.getSGC_ClasName());
        msg.setWR_GID(jiCiBean.getWR_GID());
        msg.setCC_Time(jiCiBean.getMCA_OverTime());
        msg.setWR_Name(jiCiBean.getWR_Name());
        msg.setMCA_HowMany(jiCiBean.getMCA_HowMany());
        msg.init();
        addShopLeftList(msg, 1);
        return true;
    }

    /**
     * 礼品
     *
     * @param bean 礼品
     * @return 是否添加成功
     */
    public boolean addCashierList(GiftManagerBean.DataListBean bean) {
        mShopLeftAdapter.setType(3);
        double shuliang = 1;
        // Stock is checked only when zero-stock checking is on. A positive count below 1 becomes
        // the added quantity; otherwise 1 is added.
        if (BasicEucalyptusPresnter.isZeroStock) {
            if (bean.getGM_Acount() <= 0) {
                ToastUtils.showLong("礼品数量不足");
                return false;
            } else if (bean.getGM_Acount() < 1) {
                shuliang = bean.getGM_Acount();
            }
        }
        ShopMsg msg = new ShopMsg();
        msg.setGID(bean.getGID());
        msg.setPM_IsService(2);
        // Num holds the available gift count, separate from the quantity passed below.
        msg.setNum(bean.getGM_Acount());
        msg.setPM_WhetherToWeigh(0);
        msg.setPM_Name(bean.getGM_Name());
        msg.setPT_Name(bean.getGT_Name());
        msg.setPM_BigImg(bean.getGM_PictureUrl());
        msg.setPM_SimpleCode(bean.getGM_Code());
        msg.setPM_Metering(bean.getGM_Metering());
        // The gift's integral value serves as its unit price, with no discount.
        msg.setPM_UnitPrice(bean.getGM_Integral());
        msg.setPD_Discount(1);
        msg.init();
        addShopLeftList(msg, shuliang);
        return true;
    }

}
