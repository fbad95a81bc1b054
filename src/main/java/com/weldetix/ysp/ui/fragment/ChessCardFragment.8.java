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
import com.weldetix.ysp.widget.FloatWindow;
import com.weldetix.ysp.widget.views.ShapedImageView;
import java.util.List;

/**
 * Computes line prices for shop items from item promotions, the selected member's grade discount
 * and a whole-order discount, and shows the selected member's details.
 */
public class ChessCardFragment extends BaseFragment {
    @BindView(R.id.ll_member_info)
    public LinearLayout ll_member_info;

    @BindView(R.id.iv_member_img)
    public ShapedImageView iv_member_img;
    @BindView(R.id.tv_member_name)
    public TextView tv_member_name;
    @BindView(R.id.tv_member_level)
    public TextView tv_member_level;
    @BindView(R.id.tv_member_phone)
    public TextView tv_member_phone;
    @BindView(R.id.tv_member_integral)
    public TextView tv_member_integral;
    @BindView(R.id.tv_member_blance)
    public TextView tv_member_blance;


    //vip折扣比例
    private double mPD_Discount = 0.0;
    private VipInfoMsg mVipMsg;
    /**
     * -1 means no whole-order discount; any other value is used directly as the rate for items
     * whose own discount is marked changed.
     */
    private double allDiscount = -1;

    /**
     * Fills PD_Discount (1.0 means full price), hasvipDiscount and jisuanPrice on shopMsg, then
     * Allprice = jisuanPrice * num * PD_Discount and TotalPrice = unit price * num. Example: price
     * 10, num 3, rate 0.8 gives Allprice 24 and TotalPrice 30.
     */
    private void jisuanDiscount(ShopMsg shopMsg) {
        boolean hasVip = false;
        if (mVipMsg != null) {
            hasVip = true;
            // Replaces the grade-only rate set in selectedVIP with the rate matching both this
            // item's PT_ID and the member grade, or 0 if there is no such match.
            mPD_Discount = obtainVipPD_Discount1(shopMsg.getPT_ID(),mVipMsg.getVG_GID(), mVipMsg.getVGInfo());
        }
        if (!shopMsg.isIschanged()) {
            if (NullUtils.noNullHandle(shopMsg.getPM_IsDiscount()).toString().equals("1")) {
                if (!TextUtils.isEmpty(shopMsg.getPM_ActiveType())) {
                    double discount = shopMsg.getPM_SpecialOfferValue();
                    //有折扣商品
                    int activetype = (int) Double.parseDouble(shopMsg.getPM_ActiveType());
                    // A service item (PM_IsService 1) always takes this branch, whatever its
                    // activity type.
                    if (activetype == 0 || shopMsg.getPM_IsService() == 1) {
                        // -1 marks an unset special-offer price. When it is set, the rate is price
                        // over unit price: 8 against 10 gives 0.8. It takes precedence over
                        // SpecialOfferValue and member pricing.
                        if (shopMsg.getPM_SpecialOfferMoney() != -1) {
                            shopMsg.setPD_Discount(shopMsg.getPM_SpecialOfferMoney() / shopMsg.getPM_UnitPrice());
                            shopMsg.setHasvipDiscount(false);
                            shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                        } else {
                            if (shopMsg.getPM_SpecialOfferValue() > 0) {
                                // PM_MinDisCountValue is a floor on the rate: offer 0.6 with
                                // minimum 0.7 gives 0.7.
                                if (shopMsg.getPM_SpecialOfferValue() > shopMsg.getPM_MinDisCountValue()) {
                                    shopMsg.setPD_Discount(shopMsg.getPM_SpecialOfferValue());
                                    shopMsg.setHasvipDiscount(false);
                                    shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                } else {
                                    shopMsg.setPD_Discount(shopMsg.getPM_MinDisCountValue());
                                    shopMsg.setHasvipDiscount(false);
                                    shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                }
                            } else {
                                //查看会员是否有会员价  如果有这会员价 获取会员价  如果没有 则查看是否有折扣
                                if (hasVip) {
                                    // A member price wins over the grade rate. The rate stays 1.0
                                    // and the member price becomes the calculation price.
                                    if (shopMsg.getPM_MemPrice() != null) {
                                        shopMsg.setPD_Discount(1.0);
                                        shopMsg.setHasvipDiscount(true);
                                        shopMsg.setJisuanPrice(Double.parseDouble(shopMsg.getPM_MemPrice()));
                                    } else if (mPD_Discount > 0 && shopMsg.getPM_IsService() != 4) {
                                        // The grade rate is stored as a percentage and scaled to
                                        // two decimals here: 85 becomes 0.85. It is then floored
                                        // by PM_MinDisCountValue.
                                        if (CommonUtils.div(mPD_Discount, 100.0, 2) > shopMsg.getPM_MinDisCountValue()) {
                                            shopMsg.setPD_Discount(CommonUtils.div(mPD_Discount, 100.0, 2));
                                            shopMsg.setHasvipDiscount(true);
                                            shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                        } else {
                                            shopMsg.setPD_Discount(shopMsg.getPM_MinDisCountValue());
                                            shopMsg.setHasvipDiscount(true);
                                            shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                        }
                                    } else {
                                        shopMsg.setPD_Discount(1.0);
                                        shopMsg.setHasvipDiscount(false);
                                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                    }
                                } else  {
                                    shopMsg.setPD_Discount(1.0);
                                    shopMsg.setHasvipDiscount(false);
                                    shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                }
                            }
                        }
                    } else if (activetype == 11) {
                        // Only a rate strictly between 0 and 1 counts as an offer. 0 or 1 and
                        // above fall through to member pricing.
                        if (discount > 0 && discount < 1) {
                            if (shopMsg.getPM_SpecialOfferValue() > shopMsg.getPM_MinDisCountValue()) {
                                shopMsg.setPD_Discount(shopMsg.getPM_SpecialOfferValue());
                                shopMsg.setHasvipDiscount(false);
                                shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                            } else {
                                shopMsg.setPD_Discount(shopMsg.getPM_MinDisCountValue());
                                shopMsg.setHasvipDiscount(false);
                                shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                            }
                        } else {
                            //查看会员是否有会员价  如果有这会员价 获取会员价  如果没有 则查看是否有折扣
                            if (hasVip) {
                                if (shopMsg.getPM_MemPrice() != null) {
                                    shopMsg.setPD_Discount(1.0);
                                    shopMsg.setHasvipDiscount(true);
                                    shopMsg.setJisuanPrice(Double.parseDouble(shopMsg.getPM_MemPrice()));
                                } else if (mPD_Discount > 0 && shopMsg.getPM_IsService() != 4) {
                                    if (CommonUtils.div(mPD_Discount, 100.0, 2) > shopMsg.getPM_MinDisCountValue()) {
                                        shopMsg.setPD_Discount(CommonUtils.div(mPD_Discount, 100.0, 2));
                                        shopMsg.setHasvipDiscount(true);
                                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                    } else {
                                        shopMsg.setPD_Discount(shopMsg.getPM_MinDisCountValue());
                                        shopMsg.setHasvipDiscount(true);
                                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                    }
                                } else {
                                    shopMsg.setPD_Discount(1.0);
                                    shopMsg.setHasvipDiscount(false);
                                    shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                }
                            } else  {
                                shopMsg.setPD_Discount(1.0);
                                shopMsg.setHasvipDiscount(false);
                                shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                            }
                        }
                    } else if (activetype == 20) {
                        if (shopMsg.getPM_SpecialOfferMoney() != -1) {
                            // Half the quantity, rounded down, is charged at the special-offer
                            // price and the rest at unit price, blended into one rate. Example:
                            // num 5, unit 10, offer 6 gives freeNum 2 and (2*6 + 3*10) / 50 =
                            // 0.84, so Allprice is 42.
                            double allNum = shopMsg.getNum();
                            double allPrice = CommonUtils.multiply(allNum, shopMsg.getPM_UnitPrice());
                            double freeNum = (int) (allNum / 2);
                            shopMsg.setPD_Discount((CommonUtils.multiply(freeNum, shopMsg.getPM_SpecialOfferMoney()) + CommonUtils.multiply((allNum - freeNum), shopMsg.getPM_UnitPrice())) / allPrice);
                            shopMsg.setHasvipDiscount(false);
                            shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                        } else {
                            //查看会员是否有会员价  如果有这会员价 获取会员价  如果没有 则查看是否有折扣
                            if (hasVip) {
                                if (shopMsg.getPM_MemPrice() != null) {
                                    shopMsg.setPD_Discount(1.0);
                                    shopMsg.setHasvipDiscount(true);
                                    shopMsg.setJisuanPrice(Double.parseDouble(shopMsg.getPM_MemPrice()));
                                } else if (mPD_Discount > 0 && shopMsg.getPM_IsService() != 4) {
                                    if (CommonUtils.div(mPD_Discount, 100.0, 2) > shopMsg.getPM_MinDisCountValue()) {
                                        shopMsg.setPD_Discount(CommonUtils.div(mPD_Discount, 100.0, 2));
                                        shopMsg.setHasvipDiscount(true);
                                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                    } else {
                                        shopMsg.setPD_Discount(shopMsg.getPM_MinDisCountValue());
                                        shopMsg.setHasvipDiscount(true);
                                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                    }
                                } else {
                                    shopMsg.setPD_Discount(1.0);
                                    shopMsg.setHasvipDiscount(false);
                                    shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                }
                            } else {
                                shopMsg.setPD_Discount(1.0);
                                shopMsg.setHasvipDiscount(false);
                                shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                            }
                        }
                    } else if (activetype == 21) {
                        if (discount > 0 && discount < 1) {
                            double allNum = shopMsg.getNum();
                            double allPrice = CommonUtils.multiply(allNum, shopMsg.getPM_UnitPrice());
                            // Half the quantity, rounded down, gets the percentage rate and the
                            // rest pays full price. Example: num 4, unit 10, rate 0.5 (above the
                            // minimum) gives (2*5 + 2*10) / 40 = 0.75.
                            double hpl = (int) (allNum / 2);
                            if (shopMsg.getPM_SpecialOfferValue() > shopMsg.getPM_MinDisCountValue()) {
                                shopMsg.setPD_Discount((CommonUtils.multiply(hpl, CommonUtils.multiply(shopMsg.getPM_UnitPrice(), shopMsg.getPM_SpecialOfferValue())) + CommonUtils.multiply((allNum - hpl), shopMsg.getPM_UnitPrice())) / allPrice);
                                shopMsg.setHasvipDiscount(false);
                                shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                            } else {
                                shopMsg.setPD_Discount((CommonUtils.multiply(hpl, CommonUtils.multiply(shopMsg.getPM_UnitPrice(), shopMsg.getPM_MinDisCountValue())) + CommonUtils.multiply((allNum - hpl), shopMsg.getPM_UnitPrice())) / allPrice);
                                shopMsg.setHasvipDiscount(false);
                                shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                            }
                        } else {
                            //查看会员是否有会员价  如果有这会员价 获取会员价  如果没有 则查看是否有折扣
                            if (hasVip) {
                                if (shopMsg.getPM_MemPrice() != null) {
                                    shopMsg.setPD_Discount(1.0);
                                    shopMsg.setHasvipDiscount(true);
                                    shopMsg.setJisuanPrice(Double.parseDouble(shopMsg.getPM_MemPrice()));
                                } else if (mPD_Discount > 0 && shopMsg.getPM_IsService() != 4) {
                                    if (CommonUtils.div(mPD_Discount, 100.0, 2) > shopMsg.getPM_MinDisCountValue()) {
                                        shopMsg.setPD_Discount(CommonUtils.div(mPD_Discount, 100.0, 2));
                                        shopMsg.setHasvipDiscount(true);
                                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                    } else {
                                        shopMsg.setPD_Discount(shopMsg.getPM_MinDisCountValue());
                                        shopMsg.setHasvipDiscount(true);
                                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                    }
                                } else {
                                    shopMsg.setPD_Discount(1.0);
                                    shopMsg.setHasvipDiscount(false);
                                    shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                }
                            } else {
                                shopMsg.setPD_Discount(1.0);
                                shopMsg.setHasvipDiscount(false);
                                shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                            }
                        }
                    } else if (activetype == 10) {
                        if (shopMsg.getPM_SpecialOfferMoney() != -1) {
                            shopMsg.setPD_Discount(shopMsg.getPM_SpecialOfferMoney() / shopMsg.getPM_UnitPrice());
                            shopMsg.setHasvipDiscount(false);
                            shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                        } else {
                            //查看会员是否有会员价  如果有这会员价 获取会员价  如果没有 则查看是否有折扣
                            if (hasVip) {
                                if (shopMsg.getPM_MemPrice() != null) {
                                    shopMsg.setPD_Discount(1.0);
                                    shopMsg.setHasvipDiscount(true);
                                    shopMsg.setJisuanPrice(Double.parseDouble(shopMsg.getPM_MemPrice()));
                                } else if (mPD_Discount > 0 && shopMsg.getPM_IsService() != 4) {
                                    if (CommonUtils.div(mPD_Discount, 100.0, 2) > shopMsg.getPM_MinDisCountValue()) {
                                        shopMsg.setPD_Discount(CommonUtils.div(mPD_Discount, 100.0, 2));
                                        shopMsg.setHasvipDiscount(true);
                                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                    } else {
                                        shopMsg.setPD_Discount(shopMsg.getPM_MinDisCountValue());
                                        shopMsg.setHasvipDiscount(true);
                                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                    }
                                } else {
                                    shopMsg.setPD_Discount(1.0);
                                    shopMsg.setHasvipDiscount(false);
                                    shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                }
                            } else {
                                shopMsg.setPD_Discount(1.0);
                                shopMsg.setHasvipDiscount(false);
                                shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                            }
                        }
                    }
                } else {
                    //没有优惠
                    //查看会员是否有会员价  如果有这会员价 获取会员价  如果没有 则查看是否有折扣
                    if (shopMsg.getPM_SpecialOfferMoney() != -1) {
                        shopMsg.setPD_Discount(shopMsg.getPM_SpecialOfferMoney() / shopMsg.getPM_UnitPrice());
                        shopMsg.setHasvipDiscount(false);
                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                    } else {
                        // Without an activity type, a positive SpecialOfferValue still applies as
                        // a rate, floored by the minimum, before any member pricing.
                        if (shopMsg.getPM_SpecialOfferValue() > 0) {
                            if (shopMsg.getPM_SpecialOfferValue() > shopMsg.getPM_MinDisCountValue()) {
                                shopMsg.setPD_Discount(shopMsg.getPM_SpecialOfferValue());
                                shopMsg.setHasvipDiscount(false);
                                shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                            } else {
                                shopMsg.setPD_Discount(shopMsg.getPM_MinDisCountValue());
                                shopMsg.setHasvipDiscount(false);
                                shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                            }
                        } else {
                            if (hasVip) {
                                if (shopMsg.getPM_MemPrice() != null) {
                                    shopMsg.setPD_Discount(1.0);
                                    shopMsg.setHasvipDiscount(true);
                                    shopMsg.setJisuanPrice(Double.parseDouble(shopMsg.getPM_MemPrice()));
                                } else if (mPD_Discount > 0 && shopMsg.getPM_IsService() != 4) {
                                    if (CommonUtils.div(mPD_Discount, 100.0, 2) > shopMsg.getPM_MinDisCountValue()) {
                                        shopMsg.setPD_Discount(CommonUtils.div(mPD_Discount, 100.0, 2));
                                        shopMsg.setHasvipDiscount(true);
                                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                    } else {
                                        shopMsg.setPD_Discount(shopMsg.getPM_MinDisCountValue());
                                        shopMsg.setHasvipDiscount(true);
                                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                    }
                                } else {
                                    shopMsg.setPD_Discount(1.0);
                                    shopMsg.setHasvipDiscount(false);
                                    shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                }
                            } else {
                                shopMsg.setPD_Discount(1.0);
                                shopMsg.setHasvipDiscount(false);
                                shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                            }
                        }
                    }
                }
            } else if ("".equals(shopMsg.getGID())) {
                if (hasVip && mVipMsg != null && mVipMsg.getVG_IsDiscount() == 1) {
                    shopMsg.setPD_Discount(mVipMsg.getDS_Value());
                    shopMsg.setHasvipDiscount(true);
                    shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                } else {
                    shopMsg.setPD_Discount(1.0);
                    shopMsg.setHasvipDiscount(false);
                    shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                }
            } else {
                if (hasVip) {
                    // Here an empty or null member price means unit price with no member flag.
                    // This check runs only for items not marked for discount.
                    if (NullUtils.noNullHandle(shopMsg.getPM_MemPrice()).toString().equals("")) {
                        shopMsg.setPD_Discount(1.0);
                        shopMsg.setHasvipDiscount(false);
                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                    } else {
                        shopMsg.setPD_Discount(1.0);
                        shopMsg.setHasvipDiscount(true);
                        shopMsg.setJisuanPrice(Double.parseDouble(shopMsg.getPM_MemPrice()));
                    }
                } else {
                    shopMsg.setPD_Discount(1.0);
                    shopMsg.setHasvipDiscount(false);
                    shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                }
            }
            // Runs after the calculation price is chosen. A stored member price of "0" is
            // rewritten to the unit price, so later passes read the unit price instead.
            if (NullUtils.noNullHandle(shopMsg.getPM_MemPrice()).toString().equals("0")) {
                shopMsg.setPM_MemPrice(shopMsg.getPM_UnitPrice() + "");
            }
            shopMsg.setAllprice(CommonUtils.multiply(CommonUtils.multiply(shopMsg.getJisuanPrice(), shopMsg.getNum()), shopMsg.getPD_Discount()));
            shopMsg.setTotalPrice(CommonUtils.multiply(shopMsg.getPM_UnitPrice(), shopMsg.getNum()));
        } else {
            //单商品折扣无效 查看整单折扣
            if (allDiscount != -1) {
                shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                shopMsg.setAllprice(CommonUtils.multiply(CommonUtils.multiply(shopMsg.getJisuanPrice(), shopMsg.getNum()), allDiscount));
                shopMsg.setTotalPrice(CommonUtils.multiply(shopMsg.getPM_UnitPrice(), shopMsg.getNum()));
            } else {
                shopMsg.setJisuanPrice(shopMsg.getJisuanPrice());
                shopMsg.setAllprice(CommonUtils.multiply(CommonUtils.multiply(shopMsg.getJisuanPrice(), shopMsg.getNum()), shopMsg.getPD_Discount()));
                shopMsg.setTotalPrice(CommonUtils.multiply(shopMsg.getPM_UnitPrice(), shopMsg.getNum()));
            }
        }
    }

    /**
     * Returns the PD_Discount of the grade entry whose VG_GID equals gid. There is no early exit,
     * so the last match wins. An empty gid, a null list or no match gives 0, which callers treat
     * as no grade discount.
     */
    private double obtainVipPD_Discount(String gid, List<VipInfoMsg.VGInfoBean> vgInfo) {
        double pD_Discount = 0;
        if (TextUtils.isEmpty(gid) || vgInfo == null)
            return pD_Discount;
        for (int i = 0; i < vgInfo.size(); i++) {
            if (vgInfo.get(i) != null && vgInfo.get(i).getVG_GID() != null) {
                if (vgInfo.get(i).getVG_GID().equals(gid)) {
                    pD_Discount = vgInfo.get(i).getPD_Discount();
                }
            }
        }
        return pD_Discount;
    }

    /**
     * Like obtainVipPD_Discount, but an entry must match both the grade and the item's PT_GID.
     * Entries with a null grade or PT_GID are skipped, and an empty pt_gid returns 0.
     */
    private double obtainVipPD_Discount1(String pt_gid,String vg_gid, List<VipInfoMsg.VGInfoBean> vgInfo) {
        double pD_Discount = 0;
        if (TextUtils.isEmpty(vg_gid) || vgInfo == null)
            return pD_Discount;
        if (TextUtils.isEmpty(pt_gid))
            return pD_Discount;

        for (int i = 0; i < vgInfo.size(); i++) {
            if (vgInfo.get(i) != null && vgInfo.get(i).getVG_GID() != null && vgInfo.get(i).getPT_GID() != null) {
                if (vg_gid.equals(vgInfo.get(i).getVG_GID())&&pt_gid.equals(vgInfo.get(i).getPT_GID())) {
                    pD_Discount = vgInfo.get(i).getPD_Discount();
                }
            }
        }
        return pD_Discount;
    }

    /**
     * A null member clears mVipMsg. It does not hide the member panel or recalculate prices.
     */
    public void selectedVIP(VipInfoMsg vipInfoMsg) {
        mVipMsg = vipInfoMsg;
        if (mVipMsg != null) {
            // Records in preferences that a member is selected for this shop session.
            PreferenceHelper.write(getContext(), "yunshangpu", "vip", true);
            // Set before the whole-order recalculation so it has a grade rate available.
            // jisuanDiscount then overwrites it per item with the rate for that item's type.
            mPD_Discount = obtainVipPD_Discount(mVipMsg.getVG_GID(), mVipMsg.getVGInfo());
            //开单需要计算整单商品
            jisuanAllPrice(true);
            showOrHideVipInfo(mVipMsg);
        }
    }

    @Override
    public void showOrHideVipInfo(VipInfoMsg vipInfoMsg) {
        // Every field passes through noNullHandle so a missing value never reaches setText as
        // null.
        if (vipInfoMsg != null) {
            ll_member_info.setVisibility(View.VISIBLE);
            // The head image is center-cropped with 4-unit rounded corners. The placeholder shows
            // while it loads or when there is no URL.
            Glide.with(getContext()).load(ImgUrlTools.obtainUrl(NullUtils.noNullHandle(vipInfoMsg.getVIP_HeadImg()).toString())).placeholder(R.mipmap.member_head_nohead).transform(new CenterCrop(), new GlideTransform.GlideCornersTransform(getContext(), 4.0F)).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_member_img);
            tv_member_name.setText(NullUtils.noNullHandle(vipInfoMsg.getVIP_Name()).toString());
            tv_member_level.setText(NullUtils.noNullHandle(vipInfoMsg.getVG_Name()).toString());
            // The card number is shown masked by getHidePhone, not in full.
            tv_member_phone.setText(CommonUtils.getHidePhone(NullUtils.noNullHandle(vipInfoMsg.getVCH_Card()).toString()));
            tv_member_blance.setText(NullUtils.noNullHandle(vipInfoMsg.getMA_AvailableBalance()).toString());
            tv_member_integral.setText(NullUtils.noNullHandle(vipInfoMsg.getMA_AvailableIntegral()).toString());

        } else {
            ll_member_info.setVisibility(View.GONE);
        }
    }

    private FloatWindow messageWindow;

    @Override
    public void onResume() {
        super.onResume();
        // One window is kept for the life of the fragment and reused on every resume.
        if (messageWindow == null) {
            messageWindow = new FloatWindow(getActivity());
        }
        // Closed before showing, so repeated resumes leave a single floating window rather than
        // stacking them.
        messageWindow.close();
        messageWindow.showFloat();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The window exists only after the first onResume, so a stop before that finds it null.
        if (messageWindow != null) {
            messageWindow.close();
        }
    }

}
