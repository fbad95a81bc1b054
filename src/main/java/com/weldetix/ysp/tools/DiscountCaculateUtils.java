/*
 * Prices cart lines, awards points and works out coupon and promotion benefits. The dealDiscount
 * and dealHalfDiscount overloads pick one pricing rule per item: special price, promotional rate,
 * member price, member-group rate or stored discount. They write the unit price, rate and totals
 * back onto the item. dealIntegral then reads the item's TotalMoney, so it has to run after
 * pricing. filterCoupon copies a member's coupons into YhqMsg objects carrying the order amount
 * that calculateCoupon uses for percentage coupons, while getCouponList fetches promotions over
 * HTTP and keeps those dealActive accepts. filterCoupon and getCouponList both read the shared
 * MyApplication.loginBean.
 */
package com.weldetix.ysp.tools;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.abs.HandlerCallBack;
import com.weldetix.ysp.bean.GoodsBean;
import com.weldetix.ysp.bean.GoodsDiscountTypeBean;
import com.weldetix.ysp.bean.LoginBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.bean.YhqMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * describe：折扣计算工具
 */
public class DiscountCaculateUtils {

    /**
     * startDate, endDate, startTime and endTime are set only by getDateForString and
     * getTimeForString; the static methods below use local variables of the same names, not these
     * fields.
     */
    private String   startDate;//活动开始日期
    private String   endDate;  //活动结束日期
    private String   startTime;//开始时间
    private String   endTime;  //结束时间
    private double   percent;//折扣百分比
    private double   tejiaPercent;//特价
    private double   zuidiPercent;//最低价格

    /**
     * Splits a comma-separated pair into startDate and endDate, taking the first two entries. The
     * "," guard matters because String.split drops trailing empty strings, so "," alone would give
     * an empty array. Null or empty input leaves both fields unchanged.
     */
    private void getDateForString(String date) {
        if (date != null && !date.equals("") && !date.equals(",")) {
            String[] dates = date.split(",");
            startDate = dates[0];
            endDate = dates[1];

        }
    }

    /**
     * Same comma-pair parsing as getDateForString, for startTime and endTime; the value "0" is
     * also treated as no range and leaves the fields unchanged.
     */
    private void getTimeForString(String time) {
        if (time != null && !time.equals("") && !time.equals(",") && !time.equals("0")) {
            String[] times = time.split(",");
            startTime = times[0];
            endTime = times[1];
        }
    }


    /**
     * 计算商品的折后单价、折扣比和总价
     */
    public static void dealDiscount(GoodsBean.DataBean.DataListBean bean, VipInfoMsg vipInfoMsg) {
        // Prices one goods item in place. The starting rate is 0 for a gift item and 1 otherwise,
        // and it survives into any branch whose own rule does not apply, such as a member-group
        // branch with no matching category.
        double percent = bean.isGive() ? 0 : 1;
        double totalMoney = 0;
        double originPrice = bean.getPM_OriginPrice();
        double discountPrice = bean.getPM_OriginPrice();
        // Quantity is clamped to at least 1, so a zero or negative count is priced as one piece
        // and the per-piece rate divisions below never divide by zero.
        double actualCount=bean.getNum();
        actualCount=Math.max(1,actualCount);

        // Default windows run from now to ten seconds ahead, at whole seconds. They are replaced
        // only when the item has a non-empty LA_GID; otherwise they are what the
        // DateTimeUtil.belongDateNew checks below receive.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        String startDate = simpleDateFormat.format(calendar.getTime());
        Calendar endDateCalendar = Calendar.getInstance();
        endDateCalendar.add(Calendar.SECOND,10);
        String endDate = simpleDateFormat.format(endDateCalendar.getTime());
        String startTime = simpleDateFormat.format(calendar.getTime());
        Calendar endTimeCalendar= Calendar.getInstance();
        endTimeCalendar.add(Calendar.SECOND,10);
        String endTime = simpleDateFormat.format(endTimeCalendar.getTime());

        if (!TextUtils.isEmpty(bean.getLA_GID())) {
            if (!TextUtils.isEmpty(bean.getPM_ActiveDate())) {
                // Both day bounds are built from the first comma-separated entry of PM_ActiveDate,
                // giving 00:00:00 to 23:59:59 of that day.
                String[] activeDates = bean.getPM_ActiveDate().split(",");
                startDate = activeDates[0] + " 00:00:00";
                endDate= activeDates[0]+" 23:59:59";
            }
            // An item with LA_GID but no active time gets the whole-day range 00:00,23:59, written
            // back onto the bean, so the following check always passes.
            if (TextUtils.isEmpty(bean.getPM_ActiveTime())) bean.setPM_ActiveTime("00:00,23:59");
            if (!TextUtils.isEmpty(bean.getPM_ActiveTime())) {
                String[] activeTimes = bean.getPM_ActiveTime().split(",");
                // The daily time window is anchored on today's date, e.g. 08:30,20:00 becomes
                // today 08:30:00 to today 20:00:59.
                startTime = String.format("%s %s%s", new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()),activeTimes[0], ":00");
                endTime = String.format("%s %s%s", new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()),activeTimes[1], ":59");
            }
        }
        // Usage limit: 0 lets everyone use the offer, 1 only calls passing member info, 2 only
        // calls without member info; any other value disables it. When false, the special-price
        // branches keep the original price.
        boolean canActive = bean.getPM_EmployLimit() == 0 ||
                            (vipInfoMsg != null && bean.getPM_EmployLimit() == 1) ||
                            (vipInfoMsg == null && bean.getPM_EmployLimit() == 2);

        // Special-price branch. It needs a discountable item and a PM_SpecialOfferMoney of at
        // least 0; the > -1 test lets a price of 0 through. It also needs either no active date or
        // both belongDateNew checks passing; an empty PM_ActiveDate skips the window checks
        // entirely.
        if (bean.getPM_IsDiscount()==1 && bean.getPM_SpecialOfferMoney()>-1 && (TextUtils.isEmpty(bean.getPM_ActiveDate()) ||
                (DateTimeUtil.belongDateNew(startDate, endDate) &&
                        DateTimeUtil.belongDateNew(startTime, endTime)))) {//判断折扣是否在促销日期时间内
            // The rate is derived from the special price, e.g. 60 against an original 80 gives
            // 0.75; a zero original price yields rate 1 instead of a division by zero.
            if (canActive) {
                discountPrice = bean.getPM_SpecialOfferMoney();
                percent = originPrice == 0 ? 1 : discountPrice / originPrice;
            }
            // Without the second-item rule the total is unit price times quantity, rounded to two
            // places; when canActive is false that unit price is still the original.
            totalMoney = DoubleMathUtil.round(DoubleMathUtil.mul(discountPrice, actualCount), 2);
            // Type "20", compared as text here, on a non-service item prices pieces in pairs: one
            // at full price and one at the special price, with an odd last piece at full price.
            if (TextUtils.equals(bean.getPM_ActiveType(), "20") && bean.getPM_IsService().intValue() == 0) {
                if (canActive) {
                    // The base here is the item's current PM_UnitPrice, which the end of this
                    // method overwrites, so the base depends on what was stored before this call.
                    discountPrice = bean.getPM_UnitPrice();
                    double secondItemPrice = bean.getPM_SpecialOfferMoney();
                    double disp = originPrice == 0 ? 1 : secondItemPrice / originPrice;
                    double doubleOffer;
                    double singleOffer;
                    // Worked example: original 100 and special 50 give disp 0.5. With 4 pieces,
                    // doubleOffer is 2 and singleOffer is 2 + 2 × 0.5 = 3, a rate of 0.75. With 3
                    // pieces, doubleOffer is 1 and singleOffer is 1 + 1 + 0.5 = 2.5, a rate of
                    // about 0.833.
                    if(actualCount%2==0)
                    {
                        doubleOffer = actualCount / 2;
                        singleOffer = doubleOffer + doubleOffer * disp;
                    }
                    else {
                        doubleOffer = ((actualCount - 1) / 2);
                        singleOffer=doubleOffer+1;
                        singleOffer += disp * doubleOffer;
                    }
                    // The rate is full-price equivalents per piece; the total applies it to base
                    // times quantity, e.g. 100 × 3 × 2.5 / 3 = 250.
                    percent = singleOffer / actualCount;
                    totalMoney = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(discountPrice, actualCount), percent), 2);
                }else{
                    // When the offer is not usable, the original price is restored as unit price
                    // and the total uses the starting rate of 0 or 1.
                    discountPrice=bean.getPM_OriginPrice();
                    totalMoney = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(discountPrice, actualCount), percent), 2);
                }
            }
        } else if (bean.getPM_IsDiscount().intValue() == 1 && bean.getPM_SpecialOfferValue() > 0 &&
                bean.getPM_SpecialOfferValue() < 1 &&
                DateTimeUtil.belongDateNew(startDate, endDate) &&
                DateTimeUtil.belongDateNew(startTime, endTime)) {
            // Promotional-rate branch: PM_SpecialOfferValue is a rate strictly between 0 and 1.
            // Unlike the special-price branch, both windows are always checked, even without an
            // active date. E.g. rate 0.8 on 50 gives a unit price of 40.
            if (canActive) {
                percent = bean.getPM_SpecialOfferValue();
                discountPrice = DoubleMathUtil.round(DoubleMathUtil.mul(originPrice, percent), 2);
            }
            // The total comes from original price, quantity and rate, not from the rounded unit
            // price, so rounding happens once on the total.
            totalMoney = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(originPrice,actualCount), percent), 2);
            // Type "21" applies the rate only to every second piece. With rate 0.6, 2 pieces give
            // 1 + 0.6 = 1.6 full-price equivalents, a rate of 0.8. 3 pieces give 1 + 1 + 0.6 =
            // 2.6, a rate of about 0.867.
            if (TextUtils.equals(bean.getPM_ActiveType(), "21") && bean.getPM_IsService().intValue() == 0) {
                if (canActive) {
                    discountPrice = bean.getPM_UnitPrice();
                    double singleOffer;
                    if(actualCount%2==0)
                    {
                        double doubleOffer = actualCount / 2;
                        singleOffer = doubleOffer + (doubleOffer * percent);
                    }
                    else {
                        double doubleOffer = ((actualCount - 1) / 2);
                        singleOffer=doubleOffer+1;
                        singleOffer += percent * doubleOffer;
                    }
                    percent = singleOffer / actualCount;
                }
                // This total uses the original price as base, while the stored unit price becomes
                // the prior PM_UnitPrice; when canActive is false the starting rate applies.
                totalMoney = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(originPrice,actualCount), percent), 2);
            }
        } else if (vipInfoMsg != null && !TextUtils.isEmpty(bean.getPM_MemPrice()) && Double.compare(Double.parseDouble(bean.getPM_MemPrice()), 0) > 0) {
            // Member-price branch, used when member info is present and PM_MemPrice parses to a
            // positive number; a non-numeric value makes Double.parseDouble throw. E.g. 45 against
            // an original 50 gives rate 0.9.
            totalMoney = Double.parseDouble(bean.getPM_MemPrice());
            discountPrice = totalMoney;
            percent = originPrice == 0 ? 1 : discountPrice / originPrice;
            totalMoney = DoubleMathUtil.round(DoubleMathUtil.mul( totalMoney, actualCount), 2);
        } else if (bean.getPM_IsDiscount().intValue() == 1 && vipInfoMsg != null && vipInfoMsg.getVG_IsDiscount() == 1) {
            // Member-group branch: the item's PT_ID is matched against the group's category
            // entries, whose PD_Discount is on a 0-100 scale, e.g. 85 becomes a rate of 0.85
            // through the divisor 100.
            List<VipInfoMsg.VGInfoBean> vgInfo = vipInfoMsg.getVGInfo();
            if (vgInfo != null && !vgInfo.isEmpty()) {
                for (VipInfoMsg.VGInfoBean vgInfoBean : vgInfo) {
                    // The loop does not stop at a match, so the last matching entry wins; with no
                    // match or no entries the starting rate of 0 or 1 remains.
                    if (TextUtils.equals(vgInfoBean.getPT_GID(), bean.getPT_ID())) {
                        //折扣商品判断
                        percent = Decima2KeeplUtil.div(vgInfoBean.getPD_Discount(), 100, 10);
                    }
                }
            }
            // The unit price follows the rate even when no category matched; it is then the
            // original price, or 0 for a gift.
            discountPrice = DoubleMathUtil.round(DoubleMathUtil.mul(originPrice, percent), 2);//策略折扣计算
            totalMoney = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(originPrice,actualCount), percent), 2);
        } else if (bean.getPM_IsDiscount().intValue() == 1) {
            // Fallback stored discount on a 0-10 scale, e.g. 8.5 becomes 0.85; both 0 and 10 mean
            // no discount. The unit price stays at the original here, and only the total is
            // discounted.
            percent = Decima2KeeplUtil.div(bean.getPD_Discount(), 10, 10);
            if (bean.getPD_Discount() == 0 || bean.getPD_Discount() == 10) {
                percent = 1;
            }
            totalMoney = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(originPrice,actualCount), percent), 2);
        } else {
            percent = bean.isGive() ? 0 : 1;
            totalMoney =DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(originPrice,actualCount), percent), 2);
        }
        // PD_Discount is stored on a 0-10 scale (rate × 10, e.g. 0.75 becomes 7.5), and TotalMoney
        // and ZHMoney receive the same total. The written PM_UnitPrice is what the pair branches
        // read as their base on a later call.
        bean.setPM_UnitPrice(discountPrice);
        bean.setPD_Discount(percent*10);
        bean.setTotalMoney(totalMoney);
        bean.setEachMoney(discountPrice);
        bean.setZHMoney(totalMoney);
    }

    /**
     * ShopMsg counterpart with the same branch order. Its active date range spans the first to the
     * second entry of PM_ActiveDate, and its fallback PD_Discount is read as a 0-1 rate. Results
     * go to JisuanPrice and a PD_Discount stored as the rate itself, so PM_UnitPrice is never
     * written here.
     */
    public static void dealDiscount(ShopMsg bean, VipInfoMsg vipInfoMsg) {
        double percent = bean.isGive() ? 0 : 1;
        double totalMoney = 0;
        double originPrice = bean.getPM_OriginPrice();
        double discountPrice = bean.getPM_OriginPrice();
        double actualCount=bean.getNum();
        actualCount=Math.max(1,actualCount);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        String startDate = simpleDateFormat.format(calendar.getTime());
        Calendar endDateCalendar = Calendar.getInstance();
        endDateCalendar.add(Calendar.SECOND,10);
        String endDate = simpleDateFormat.format(endDateCalendar.getTime());
        String startTime = simpleDateFormat.format(calendar.getTime());
        Calendar endTimeCalendar= Calendar.getInstance();
        endTimeCalendar.add(Calendar.SECOND,10);
        String endTime = simpleDateFormat.format(endTimeCalendar.getTime());
        // Holds the two day strings of PM_ActiveDate; it stays two null entries unless a date is
        // present, and the time window below is built from these entries.
        String[] activeDates=new String[2];
        if (!TextUtils.isEmpty(bean.getLA_GID())) {
            if (!TextUtils.isEmpty(bean.getPM_ActiveDate())) {
                String activeDate = bean.getPM_ActiveDate();
                activeDates=activeDate.split(",");
                // The date window runs from 00:00:00 on the first date to 23:59:59 on the second.
                startDate = activeDates[0] + " 00:00:00";
                endDate= activeDates[1]+" 23:59:59";
            }
            if (TextUtils.isEmpty(bean.getPM_ActiveTime())) bean.setPM_ActiveTime("00:00,23:59");
            if (!TextUtils.isEmpty(bean.getPM_ActiveTime())) {
                String[] activeTimes = bean.getPM_ActiveTime().split(",");
                // The time window reuses those dates, e.g. 09:00,21:00 gives first-day 09:00:00 to
                // last-day 21:00:59.
                startTime = String.format("%s %s%s", activeDates[0],activeTimes[0], ":00");
                endTime = String.format("%s %s%s", activeDates[1],activeTimes[1], ":59");
            }
        }
        boolean canActive = bean.getPM_EmployLimit() == 0 ||
                (vipInfoMsg != null && bean.getPM_EmployLimit() == 1) ||
                (vipInfoMsg == null && bean.getPM_EmployLimit() == 2);

        if (bean.getPM_IsDiscount()==1 && bean.getPM_SpecialOfferMoney()>-1 && (TextUtils.isEmpty(bean.getPM_ActiveDate()) ||
                (DateTimeUtil.belongDateNew(startDate,endDate) &&
                        DateTimeUtil.belongDateNew(startTime, endTime)))) {//判断折扣是否在促销日期时间内
            if (canActive) {
                discountPrice = bean.getPM_SpecialOfferMoney();
                percent = originPrice == 0 ? 1 : discountPrice / originPrice;
            }
            totalMoney = DoubleMathUtil.round(DoubleMathUtil.mul(discountPrice, actualCount), 2);
            if (TextUtils.equals(bean.getPM_ActiveType(), "20") && bean.getPM_IsService()==0) {
                if (canActive) {
                    // This method never writes PM_UnitPrice, so repeated calls keep the same base
                    // for the pair rule.
                    discountPrice = bean.getPM_UnitPrice();
                    double secondItemPrice = bean.getPM_SpecialOfferMoney();
                    double disp = originPrice == 0 ? 1 : secondItemPrice / originPrice;
                    double doubleOffer;
                    double singleOffer;
                    if(actualCount%2==0)
                    {
                        doubleOffer = actualCount / 2;
                        singleOffer = doubleOffer + doubleOffer * disp;
                    }
                    else {
                        doubleOffer = ((actualCount - 1) / 2);
                        singleOffer=doubleOffer+1;
                        singleOffer += disp * doubleOffer;
                    }
                    percent = singleOffer / actualCount;
                    totalMoney = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(discountPrice, actualCount), percent), 2);
                }else{
                    discountPrice=bean.getPM_OriginPrice();
                    totalMoney = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(discountPrice,actualCount), percent), 2);
                }
            }
        }else if (bean.getPM_IsDiscount() == 1 && bean.getPM_SpecialOfferValue() > 0 &&
                bean.getPM_SpecialOfferValue() < 1 &&
                DateTimeUtil.belongDateNew(startDate,endDate) &&
                DateTimeUtil.belongDateNew(startTime, endTime)) {
            if (canActive) {
                percent = bean.getPM_SpecialOfferValue();
                discountPrice = DoubleMathUtil.round(DoubleMathUtil.mul(originPrice, percent), 2);
            }
            totalMoney = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(originPrice,actualCount), percent), 2);
            if (TextUtils.equals(bean.getPM_ActiveType(), "21") &&  bean.getPM_IsService()==0) {
                if (canActive) {
                    discountPrice= bean.getPM_UnitPrice();
                    double doubleOffer;
                    double singleOffer;
                    if(actualCount%2==0)
                    {
                        doubleOffer = actualCount / 2;
                        singleOffer = doubleOffer + (doubleOffer * percent);
                    }
                    else {
                        doubleOffer = ((actualCount - 1) / 2);
                        singleOffer=doubleOffer+1;
                        singleOffer += percent * doubleOffer;
                    }
                    percent = singleOffer / actualCount;
                }
                totalMoney = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(originPrice,actualCount), percent), 2);
            }
        } else if (vipInfoMsg != null && !TextUtils.isEmpty(bean.getPM_MemPrice()) && Double.compare(Double.parseDouble(bean.getPM_MemPrice()), 0) > 0) {
            totalMoney = Double.parseDouble(bean.getPM_MemPrice());
            discountPrice = totalMoney;
            percent = originPrice == 0 ? 1 : discountPrice / originPrice;
            totalMoney = DoubleMathUtil.round(DoubleMathUtil.mul( totalMoney, actualCount), 2);
        } else if (bean.getPM_IsDiscount() == 1 && vipInfoMsg != null && vipInfoMsg.getVG_IsDiscount() == 1) {
            List<VipInfoMsg.VGInfoBean> vgInfo = vipInfoMsg.getVGInfo();
            if (vgInfo != null && !vgInfo.isEmpty()) {
                for (VipInfoMsg.VGInfoBean vgInfoBean : vgInfo) {
                    if (TextUtils.equals(vgInfoBean.getPT_GID(), bean.getPT_ID())) {
                        //折扣商品判断
                        percent = Decima2KeeplUtil.div(vgInfoBean.getPD_Discount(), 100, 10);
                    }
                }
            }
            discountPrice = DoubleMathUtil.round(DoubleMathUtil.mul(originPrice, percent), 2);//策略折扣计算
            totalMoney = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(originPrice,actualCount), percent), 2);
        } else if (bean.getPM_IsDiscount() == 1) {
            // Here PD_Discount is taken as the rate itself, e.g. 0.85, and both 0 and 1 mean no
            // discount.
            percent = bean.getPD_Discount();
            if (bean.getPD_Discount() == 0 || bean.getPD_Discount() == 1) {
                percent = 1;
            }
            totalMoney = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(originPrice,actualCount), percent), 2);
        } else {
            percent = bean.isGive() ? 0 : 1;
            totalMoney = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(originPrice,actualCount), percent), 2);
        }
        // PD_Discount is written back as the 0-1 rate, and a later call that reaches the fallback
        // branch reads that value as its rate.
        bean.setJisuanPrice(discountPrice);
        bean.setPD_Discount(percent);
        bean.setTotalMoney(totalMoney);
        bean.setEachMoney(discountPrice);
        bean.setZHMoney(totalMoney);
    }

    /**
     * 与 dealDiscount 相同，但第二件类活动按同组拼团商品的总数量计算折扣比
     */
    public static void dealHalfDiscount(ShopMsg bean, VipInfoMsg vipInfoMsg, List<ShopMsg> mShopList) {
        // Prices pair offers by counting pieces across all cart lines of the same group and unit
        // price, not this line alone. mShopList must be non-null whenever one of those pair rules
        // runs.
        double percent = bean.isGive() ? 0 : 1;
        double totalMoney = 0;
        double originPrice = bean.getPM_OriginPrice();
        double discountPrice = bean.getPM_OriginPrice();
        double actualCount=bean.getNum();
        actualCount=Math.max(1,actualCount);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        String startDate = simpleDateFormat.format(calendar.getTime());
        Calendar endDateCalendar = Calendar.getInstance();
        endDateCalendar.add(Calendar.SECOND,10);
        String endDate = simpleDateFormat.format(endDateCalendar.getTime());
        String startTime = simpleDateFormat.format(calendar.getTime());
        Calendar endTimeCalendar= Calendar.getInstance();
        endTimeCalendar.add(Calendar.SECOND,10);
        String endTime = simpleDateFormat.format(endTimeCalendar.getTime());
        String[] activeDates=new String[2];
        if (!TextUtils.isEmpty(bean.getLA_GID())) {
            if (!TextUtils.isEmpty(bean.getPM_ActiveDate())) {
                String activeDate = bean.getPM_ActiveDate();
                activeDates=activeDate.split(",");
                startDate = activeDates[0] + " 00:00:00";
                endDate= activeDates[1]+" 23:59:59";
            }
            if (TextUtils.isEmpty(bean.getPM_ActiveTime())) bean.setPM_ActiveTime("00:00,23:59");
            if (!TextUtils.isEmpty(bean.getPM_ActiveTime())) {
                String[] activeTimes = bean.getPM_ActiveTime().split(",");
                startTime = String.format("%s %s%s", activeDates[0],activeTimes[0], ":00");
                endTime = String.format("%s %s%s", activeDates[1],activeTimes[1], ":59");
            }
        }
        boolean canActive = bean.getPM_EmployLimit() == 0 ||
                (vipInfoMsg != null && bean.getPM_EmployLimit() == 1) ||
                (vipInfoMsg == null && bean.getPM_EmployLimit() == 2);

        if (bean.getPM_IsDiscount()==1 && bean.getPM_SpecialOfferMoney()>-1 && (TextUtils.isEmpty(bean.getPM_ActiveDate()) ||
                (DateTimeUtil.belongDateNew(startDate,endDate) &&
                        DateTimeUtil.belongDateNew(startTime, endTime)))) {//判断折扣是否在促销日期时间内
            if (canActive) {
                discountPrice = bean.getPM_SpecialOfferMoney();
                percent = originPrice == 0 ? 1 : discountPrice / originPrice;
            }
            totalMoney = DoubleMathUtil.round(DoubleMathUtil.mul(discountPrice, actualCount), 2);
            // The type is parsed as a number, so "20" and "20.0" both match, while a non-empty
            // non-numeric type makes parseDouble throw.
            if (!TextUtils.isEmpty(bean.getPM_ActiveType())
                    && Double.compare(Double.parseDouble(bean.getPM_ActiveType()), 20.0) == 0
                    && bean.getPM_IsService()==0) {
                if (canActive) {
                    discountPrice = bean.getPM_UnitPrice();
                    // groupNumber replaces the line's own quantity for the pair parity and the
                    // rate, e.g. group lines of 1 and 2 pieces with special 50 on original 100
                    // give groupNumber 3 and rate 2.5 / 3.
                    double groupNumber = getGroupNumber(bean, mShopList);//同组拼团商品总数
                    double secondItemPrice = bean.getPM_SpecialOfferMoney();
                    double disp = originPrice == 0 ? 1 : secondItemPrice / originPrice;
                    double doubleOffer;
                    double singleOffer;
                    if(groupNumber%2==0)
                    {
                        doubleOffer = groupNumber / 2;
                        singleOffer = doubleOffer + doubleOffer * disp;
                    }
                    else {
                        doubleOffer = ((groupNumber - 1) / 2);
                        singleOffer=doubleOffer+1;
                        singleOffer += disp * doubleOffer;
                    }
                    percent = singleOffer / groupNumber;
                }
                // The group-wide rate is applied to this line's own quantity, so each line of the
                // group gets the same rate, e.g. a 1-piece line at base 100 with rate 2.5 / 3
                // totals 83.33.
                totalMoney = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(discountPrice, actualCount), percent), 2);
            }
        }else if (bean.getPM_IsDiscount() == 1 && bean.getPM_SpecialOfferValue() > 0 &&
                bean.getPM_SpecialOfferValue() < 1 &&
                DateTimeUtil.belongDateNew(startDate,endDate) &&
                DateTimeUtil.belongDateNew(startTime, endTime)) {
            if (canActive) {
                percent = bean.getPM_SpecialOfferValue();
                discountPrice = DoubleMathUtil.round(DoubleMathUtil.mul(originPrice, percent), 2);
            }
            totalMoney = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(originPrice,actualCount), percent), 2);
            if (!TextUtils.isEmpty(bean.getPM_ActiveType())
                    && Double.compare(Double.parseDouble(bean.getPM_ActiveType()), 21.0) == 0
                    && bean.getPM_IsService()==0) {
                if (canActive) {
                    discountPrice= bean.getPM_UnitPrice();
                    // Same group count for type 21, e.g. 3 pieces across the group at rate 0.6
                    // give 2.6 / 3, about 0.867.
                    double groupNumber = getGroupNumber(bean, mShopList);//同组拼团商品总数
                    double doubleOffer;
                    double singleOffer;
                    if(groupNumber%2==0)
                    {
                        doubleOffer = groupNumber / 2;
                        singleOffer = doubleOffer + (doubleOffer * percent);
                    }
                    else {
                        doubleOffer = ((groupNumber - 1) / 2);
                        singleOffer=doubleOffer+1;
                        singleOffer += percent * doubleOffer;
                    }
                    percent = singleOffer / groupNumber;
                }
                totalMoney = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(originPrice,actualCount), percent), 2);
            }
        } else if (vipInfoMsg != null && !TextUtils.isEmpty(bean.getPM_MemPrice()) && Double.compare(Double.parseDouble(bean.getPM_MemPrice()), 0) > 0) {
            totalMoney = Double.parseDouble(bean.getPM_MemPrice());
            discountPrice = totalMoney;
            percent = originPrice == 0 ? 1 : discountPrice / originPrice;
            totalMoney = DoubleMathUtil.round(DoubleMathUtil.mul( totalMoney, actualCount), 2);
        } else if (bean.getPM_IsDiscount() == 1 && vipInfoMsg != null && vipInfoMsg.getVG_IsDiscount() == 1) {
            List<VipInfoMsg.VGInfoBean> vgInfo = vipInfoMsg.getVGInfo();
            if (vgInfo != null && !vgInfo.isEmpty()) {
                for (VipInfoMsg.VGInfoBean vgInfoBean : vgInfo) {
                    if (TextUtils.equals(vgInfoBean.getPT_GID(), bean.getPT_ID())) {
                        //折扣商品判断
                        percent = Decima2KeeplUtil.div(vgInfoBean.getPD_Discount(), 100, 10);
                    }
                }
            }
            discountPrice = DoubleMathUtil.round(DoubleMathUtil.mul(originPrice, percent), 2);//策略折扣计算
            totalMoney = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(originPrice,actualCount), percent), 2);
        } else if (bean.getPM_IsDiscount() == 1) {
            percent = bean.getPD_Discount();
            if (bean.getPD_Discount() == 0 || bean.getPD_Discount() == 1) {
                percent = 1;
            }
            totalMoney = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(originPrice,actualCount), percent), 2);
        } else {
            percent = bean.isGive() ? 0 : 1;
            totalMoney = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(originPrice,actualCount), percent), 2);
        }
        bean.setJisuanPrice(discountPrice);
        bean.setPD_Discount(percent);
        bean.setTotalMoney(totalMoney);
        bean.setEachMoney(discountPrice);
        bean.setZHMoney(totalMoney);
    }

    /**
     * Adds up Num over lines that are combination items (PM_GroupCount parses above 1), share the
     * bean's PM_GroupGID and have exactly the same PM_UnitPrice. The bean counts only if it is
     * itself in the list, and an empty list gives 0. E.g. matching lines of 1 and 2 pieces give 3.
     */
    public static double getGroupNumber(ShopMsg bean,List<ShopMsg> mShopList){
        double count = 0;//拼团数量
        for(int j=0;j<mShopList.size();j++) {
            ShopMsg shopMsg = mShopList.get(j);
            // An empty PM_GroupCount skips the line, while a non-numeric one makes parseDouble
            // throw.
            if (!TextUtils.isEmpty(shopMsg.getPM_GroupCount()) && Double.compare(Double.parseDouble(shopMsg.getPM_GroupCount()), 1) > 0) {//组合数量大于1
                if (TextUtils.equals(bean.getPM_GroupGID(), shopMsg.getPM_GroupGID())) {//指定拼团
                    if (Double.compare(shopMsg.getPM_UnitPrice(),bean.getPM_UnitPrice())==0){//单价相同
                        count = Decima2KeeplUtil.add(count, shopMsg.getNum());
                    }
                }
            }
        }
        return count;
    }

    /**
     * 积分
     */
    public static void dealIntegral(GoodsBean.DataBean.DataListBean bean,VipInfoMsg vipInfoMsg) {
        // Points need member info with the group's integral flag set. Mode 1 multiplies TotalMoney
        // by the category's VS_Number, so pricing must run first, and mode 2 multiplies the fixed
        // value by Num. Anything else gives 0, and EachPoint is always replaced.
        double totalPoint=0;
        if (vipInfoMsg != null) {
            if (vipInfoMsg.getVG_IsIntegral() == 1) {
                if (bean.getPM_IsPoint().intValue() == 1 && vipInfoMsg.getVG_IsIntegral() == 1) {
                    List<VipInfoMsg.VGInfoBean> vgInfo = vipInfoMsg.getVGInfo();
                    // Only the first category entry matching PT_ID counts, e.g. total 120 with
                    // VS_Number 0.5 gives 60 points; with no match points stay 0.
                    for (VipInfoMsg.VGInfoBean vgInfoBean : vgInfo) {
                        if (TextUtils.equals(vgInfoBean.getPT_GID(), bean.getPT_ID())) {
                            //折扣商品判断
                            totalPoint = DoubleMathUtil.round(DoubleMathUtil.mul(bean.getTotalMoney(), vgInfoBean.getVS_Number()), 2);
                            break;
                        }
                    }
                } else if (bean.getPM_IsPoint().intValue() == 2) {
                    // Num is used as stored, not clamped to 1 as in pricing, so a zero quantity
                    // earns 0 fixed points.
                    totalPoint = DoubleMathUtil.mul(bean.getPM_FixedIntegralValue(), bean.getNum());
                    totalPoint=DoubleMathUtil.round(totalPoint,2);
                }
            }
        }
        bean.setEachPoint(totalPoint);
    }

    public static void dealIntegral(ShopMsg bean,VipInfoMsg vipInfoMsg) {
        double totalPoint=0;
        if (vipInfoMsg != null) {
            if (vipInfoMsg.getVG_IsIntegral() == 1) {
                if (bean.getPM_IsPoint()==1) {
                    List<VipInfoMsg.VGInfoBean> vgInfo = vipInfoMsg.getVGInfo();
                    for (VipInfoMsg.VGInfoBean vgInfoBean : vgInfo) {
                        if (TextUtils.equals(vgInfoBean.getPT_GID(), bean.getPT_ID())) {
                            //折扣商品判断
                            totalPoint = DoubleMathUtil.round(DoubleMathUtil.mul(bean.getTotalMoney(), vgInfoBean.getVS_Number()), 2);
                            break;
                        }
                    }
                }
                else if (bean.getPM_IsPoint()==2) {
                    totalPoint = DoubleMathUtil.mul(bean.getPM_FixedIntegralValue(), bean.getNum());
                    totalPoint=DoubleMathUtil.round(totalPoint,2);
                }
            }
        }
        bean.setEachPoint(totalPoint);
    }
    /**
     * 优惠券叠加使用计算
     */
    public static Pair<Double,Double> calculateCoupon(List<YhqMsg> mYhqList, List<GoodsBean.DataBean.DataListBean> payGoods){
        // Sorts the caller's list in place. Collections.sort is stable, so after the second sort
        // by discount type, coupons of equal type keep the apply-range order of the first sort.
        Collections.sort(mYhqList, new Comparator<YhqMsg>() {
            @Override
            public int compare(YhqMsg yhqMsg, YhqMsg t1) {
                return Integer.compare(yhqMsg.getEC_ApplyRange(), t1.getEC_ApplyRange());
            }
        });//先以使用范围比较
        Collections.sort(mYhqList, new Comparator<YhqMsg>() {
            @Override
            public int compare(YhqMsg yhqMsg, YhqMsg t1) {
                return Integer.compare(yhqMsg.getEC_DiscountType(), t1.getEC_DiscountType());
            }
        });//在以折扣类型比较
        // Two running sums, order-level reductions and goods-specific reductions, returned as
        // first and second of the Pair.
        double moneyCouponCanUse = 0;
        double goodsCouponCanUse = 0;
        for(YhqMsg yhqMsg:mYhqList){//优惠券
            // Ranges 1 and 2 both count as order-level coupons.
            if(yhqMsg.getEC_ApplyRange()==1 ||yhqMsg.getEC_ApplyRange()==2){//适用范围 0指定商品 1 全场
                if(yhqMsg.getEC_DiscountType()==2){//每张优惠券的减免价格 2:打折，1：固额
                    // EC_Discount is the percentage still paid, so the reduction is the rest of
                    // OrderMoney, e.g. 200 at 90 gives 20.
                    double orderReduction = DoubleMathUtil.round(yhqMsg.getOrderMoney() * (100.0 - yhqMsg.getEC_Discount()) / 100.0, 2);
                    moneyCouponCanUse += orderReduction;
                }
                if(yhqMsg.getEC_DiscountType()==1){
                    moneyCouponCanUse += yhqMsg.getEC_Discount();
                }
            }
            // A goods coupon applies to the first paid item whose GID is in its PM_GIDList; the
            // break counts each coupon at most once, for one piece, whatever the quantity.
            if(yhqMsg.getEC_ApplyRange()==0){
                for(GoodsBean.DataBean.DataListBean noGiveBean:payGoods){//商品优惠券计算
                    if(yhqMsg.getPM_GIDList()!=null && yhqMsg.getPM_GIDList().contains(noGiveBean.getGID())){
                        if(yhqMsg.getEC_DiscountType()==2){//打折
                            // E.g. an item unit price of 50 with EC_Discount 80 gives a reduction
                            // of 10.
                            double goodsReduction = DoubleMathUtil.round(noGiveBean.getPM_UnitPrice() * (100.0 - yhqMsg.getEC_Discount()) / 100.0, 2);
                            goodsCouponCanUse += goodsReduction;
                        }else if(yhqMsg.getEC_DiscountType()==1){//满减
                            goodsCouponCanUse += yhqMsg.getEC_Discount();
                        }
                        break;
                    }
                }
            }
        }

        return new Pair<>(moneyCouponCanUse,goodsCouponCanUse);
    }
    /**
     * 把会员卡券转换为优惠券列表，并记录订单金额
     */
    public static List<YhqMsg> filterCoupon(VipInfoMsg mVipInfoMsg, double payAmount){
        // Converts coupons only when a login is present; otherwise the result is empty.
        // mVipInfoMsg and its coupon list must then be non-null.
        LoginBean loginBean = MyApplication.loginBean;
        List<YhqMsg> mYhqList = new ArrayList<>();
        if (loginBean != null && loginBean != null) {
            List<VipInfoMsg.CouponsListBean> couponsList = mVipInfoMsg.getCouponsList();
            for (VipInfoMsg.CouponsListBean bean : couponsList) {
                // A coupon with a goods list is kept only when that list contains the coupon's own
                // GID and its CY_GID equals the logged-in CY_GID; a coupon without a goods list is
                // always kept.
                if (bean.getPM_GIDList() != null) {
                    if (bean.getPM_GIDList().contains(bean.getGID()) && TextUtils.equals(loginBean.getCY_GID(), bean.getCY_GID())) {
                        // Gson serializes the member coupon and reads it back as YhqMsg, carrying
                        // fields over by matching names into a separate object.
                        YhqMsg yhqMsg = new Gson().fromJson(new Gson().toJson(bean), YhqMsg.class);
                        // OrderMoney is the base calculateCoupon uses for order-level percentage
                        // coupons.
                        yhqMsg.setOrderMoney(payAmount);
                        mYhqList.add(yhqMsg);
                    }
                }else{
                    YhqMsg yhqMsg = new Gson().fromJson(new Gson().toJson(bean), YhqMsg.class);
                    yhqMsg.setOrderMoney(payAmount);
                    mYhqList.add(yhqMsg);
                }
            }

        }
        return mYhqList;
    }
//-----------------------------促销活动------------------------------------

    /**
     * @param payGoodsTotalPrice 商品的实收价格总和
     * @param buyGoodsTotalNum   购买商品的总数量
     * @return 不满足活动条件时返回 null
     */
    public static GoodsDiscountTypeBean.DataBean.DataBeanList dealActive(GoodsDiscountTypeBean.DataBean.DataBeanList dataListBean, VipInfoMsg vipInfoMsg,
                                                                  double payGoodsTotalPrice, double buyGoodsTotalNum) {
        // Computes a promotion's money benefit and points, then applies time-slot, birthday,
        // weekday or day-of-month and validity-period gates, each able to reject with null. On
        // success the same object returns with RP_GiveMoney and RP_GivePoint overwritten by the
        // computed values.
        if (dataListBean != null) {
            // -1 means no money benefit and is stored into RP_GiveMoney as such when no rule
            // yields an amount.
            double discountMoney = -1;//优惠金额

            String promotionTheme = dataListBean.getRP_Name();//促销主题
            double rechargeMoney = dataListBean.getRP_RechargeMoney();//满足金额
            // How many times the threshold fits into the paid total, rounded down, e.g. 250
            // against 100 gives 2; a threshold of 0 counts as once. It drives doubled money and
            // doubled points.
            int rechangeTimes = rechargeMoney == 0 ? 1 : (int) Math.floor(payGoodsTotalPrice / rechargeMoney);//消费金额是满足金额的倍数

            // Rules are tried in the order give-money, reduce-money, rate, buy-more. Only the
            // first with a positive value and a met threshold is evaluated, and inside it
            // give-money can still leave -1.
            if (dataListBean.getRP_GiveMoney() > 0 && payGoodsTotalPrice >= rechargeMoney) { //赠送金额
                if (dataListBean.getRP_Type() == 1) {
                    if (dataListBean.getRP_ISDouble() != 1) {
                        discountMoney = dataListBean.getRP_GiveMoney();
                    } else {
                        // With RP_ISDouble 1 the amount multiplies, e.g. give 10 with threshold
                        // 100 on a 250 order gives 20.
                        discountMoney = rechangeTimes * dataListBean.getRP_GiveMoney();//金额倍数
                    }
                } else if (dataListBean.getRP_Type() == 2) { //无优惠券时按赠送金额计算
                    // For type 2 the money counts only when the promotion has no coupons;
                    // RP_CouponList must be non-null here.
                    if (dataListBean.getRP_CouponList().isEmpty()) {
                        if (dataListBean.getRP_ISDouble() != 1) {
                            discountMoney = dataListBean.getRP_GiveMoney();
                        } else {
                            discountMoney = rechangeTimes * dataListBean.getRP_GiveMoney();
                        }
                    }
                }

            } else if (dataListBean.getRP_ReduceMoney() > 0 && payGoodsTotalPrice >= rechargeMoney) {//立减满足的金额
                // Same single or multiplied logic, e.g. reduce 15, threshold 100, doubled, on a
                // 320 order gives 45.
                if (dataListBean.getRP_ISDouble() != 1) {
                    discountMoney = dataListBean.getRP_ReduceMoney();
                } else {
                    discountMoney = rechangeTimes * dataListBean.getRP_ReduceMoney();
                }
            } else if (dataListBean.getRP_Discount() > 0 && dataListBean.getRP_Discount() < 10 && payGoodsTotalPrice >= rechargeMoney) {//折扣
                // RP_Discount is on a 0-10 scale; the benefit is the share removed, e.g. 8 on a
                // 300 order gives 60.
                discountMoney = (10.0 - dataListBean.getRP_Discount()) / 10.0 * payGoodsTotalPrice;
            } else if (dataListBean.getRP_BuyMoreDiscount() > 0 && dataListBean.getRP_BuyMoreDiscount() < 10) {//买多折
                // Buy-more compares the item count, not the amount, with RP_RechargeMoney, e.g.
                // threshold 3, 4 items, rate 9 on 200 gives 20.
                if (dataListBean.getRP_BuyMoreDiscount() < 10 && buyGoodsTotalNum >= rechargeMoney) {
                    discountMoney = (10.0 - dataListBean.getRP_BuyMoreDiscount()) / 10.0 * payGoodsTotalPrice;
                }
            }

            // Points are RP_GivePoint with negatives taken as 0, computed even when no money rule
            // fired. A doubled promotion below its threshold gets 0 points because the count is 0,
            // while an undoubled one keeps its points.
            int givePoint = 0;

            //赠送积分
            if (dataListBean.getRP_ISDouble() == 1) {
                    givePoint = dataListBean.getRP_GivePoint() > -1 ? dataListBean.getRP_GivePoint() : 0;
                    givePoint *= rechangeTimes;
            }else{
                    givePoint = dataListBean.getRP_GivePoint() > -1 ? dataListBean.getRP_GivePoint() : 0;
            }

            // A value containing 至 is split into two times of day; with exactly two parts, today's
            // date is prefixed and the end gets :59. The promotion is dropped if
            // DateTimeUtil.belongDate rejects that window, and any other shape is ignored.
            if(!TextUtils.isEmpty(dataListBean.getRP_SalesProTime())){
                if((dataListBean.getRP_SalesProTime()).indexOf('至')!=-1){
                    String cutTime = dataListBean.getRP_SalesProTime();
                    String [] cutTimes = cutTime.split("至");
                    if(cutTimes.length==2 && !DateTimeUtil.belongDate(DateTimeUtil.getNowDate()+" "+cutTimes[0].trim()+":00",DateTimeUtil.getNowDate()+" "+cutTimes[1].trim()+":59")){
                        return null;
                    }
                }
            }
            // Birthday gates (types 4 and 5) apply only to member info whose card is not "00000";
            // without member info the gate is skipped and the promotion stays.
            if(dataListBean.getRP_ValidType()==4 || dataListBean.getRP_ValidType()==5){
                if(vipInfoMsg!=null && !TextUtils.equals(vipInfoMsg.getVCH_Card(),"00000")){
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
                    SimpleDateFormat simpleDateFormat_month = new SimpleDateFormat("MM");
                    String replaceStr =vipInfoMsg. getVIP_Birthday();
                    // Only the part before the first space is kept, dropping any time of day;
                    // VIP_Birthday must be non-null for this split.
                    String[] strings = replaceStr.split(" ");
                    replaceStr = strings[0];

                    // An empty birthday rejects the promotion.
                    if(TextUtils.isEmpty(replaceStr) || (!TextUtils.isEmpty(replaceStr) && replaceStr.indexOf(' ')!=-1)){//生日为空或格式不对，排除该营销活动
                        return null;
                    }
                    if(dataListBean.getRP_ValidType()==4){
                        try {
                            // Type 4 needs today's and the birthday's strings to match after both
                            // pass through the MM-dd pattern; a parse failure is only logged, so
                            // the promotion is kept.
                            String birthDay = simpleDateFormat.format(new Date());
                            String dd = simpleDateFormat.format(simpleDateFormat.parse(replaceStr));
                            if(!TextUtils.equals(birthDay,dd)){
                                return null;
                            }
                        } catch (ParseException e) {
                            Log.e("xxx", e.toString());
                        }
                    }

                    if(dataListBean.getRP_ValidType()==5){
                        try {
                            // Type 5 compares only the month through the MM pattern, also keeping
                            // the promotion on a parse failure.
                            String month = simpleDateFormat_month.format(new Date());
                            String mm = simpleDateFormat_month.format(simpleDateFormat_month.parse(replaceStr));
                            if(!TextUtils.equals(month,mm)){
                                return null;
                            }
                        } catch (ParseException e) {
                            Log.e("xxx", e.toString());
                        }
                    }

                }
            }

            // Types 2 and 3 restrict to listed days for members whose card is not "00000"; an
            // empty RP_ValidWeekMonth means no restriction.
            if(dataListBean.getRP_ValidType()==2 || dataListBean.getRP_ValidType()==3){
               if(vipInfoMsg!=null && !TextUtils.equals(vipInfoMsg.getVCH_Card(),"00000")){
                       if(!TextUtils.isEmpty(dataListBean.getRP_ValidWeekMonth())){
                           List<String> weeks = Arrays.asList(dataListBean.getRP_ValidWeekMonth().split(","));
                           String dayOfMonth = "";
                           // Type 3 matches the day of the month as an unpadded number, so "5"
                           // matches the fifth while "05" never matches.
                           dayOfMonth += Calendar.getInstance().get(Calendar.DATE);
                           if(dataListBean.getRP_ValidType()==2){
                               dayOfMonth = "";
                               // Converts Calendar's Sunday-first numbering to Monday 1 through
                               // Sunday 7: Wednesday is 4 - 1 = 3, Sunday is 1 - 1 = 0 and becomes
                               // 7.
                               dayOfMonth += (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)-1);
                               if(TextUtils.equals(dayOfMonth,"0")){
                                   dayOfMonth="7";
                               }
                           }
                           if(!weeks.contains(dayOfMonth)){
                               return null;
                           }
                       }
               }
            }

            // Validity period (type 1) is checked only when member info is present with card
            // "00000"; other members and calls without member info skip it.
            if(dataListBean.getRP_ValidType()==1){
               if(vipInfoMsg!=null && TextUtils.equals(vipInfoMsg.getVCH_Card(),"00000")){
                   if(!TextUtils.isEmpty(dataListBean.getRP_ValidEndTime())){
                       SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                       try {
                           Date validEnd = simpleDateFormat.parse(dataListBean.getRP_ValidEndTime());
                           Calendar calendar = Calendar.getInstance();
                           calendar.setTime(validEnd);
                           // One day forward then one second back, so an end of 00:00:00 becomes
                           // 23:59:59 of the same day; the adjusted end is written back into the
                           // promotion.
                           calendar.add(Calendar.DATE,1);
                           calendar.add(Calendar.SECOND,-1);
                           dataListBean.setRP_ValidEndTime(simpleDateFormat.format(calendar.getTime()));
                       } catch (ParseException e) {
                           Log.d("xxz",e.toString());
                       }
                    }
                   // Rejects the promotion when DateTimeUtil.belongDate refuses the window; the
                   // start time is passed as stored.
                   if(!DateTimeUtil.belongDate(dataListBean.getRP_ValidStartTime(),dataListBean.getRP_ValidEndTime())){
                       return null;
                   }
               }
            }

            // RP_Name gets the value read at the start; RP_GiveMoney now holds the computed
            // benefit, -1 when none, not the configured give amount.
            dataListBean.setRP_Name(promotionTheme);
            dataListBean.setRP_GiveMoney(DoubleMathUtil.round(discountMoney,2));
            dataListBean.setRP_GivePoint(givePoint);
            return dataListBean;
        }
        return null;
    }
//-----------------------------营销活动---------------------------------

    public static String[] parseDateForString(String str) {
        // Splits an "A至B" range. Null and the bare separator both return two nulls, the latter
        // because splitting "至" alone drops empty strings and gives an empty array. Other inputs
        // give as many parts as their separators produce.
        String[] strings = new String[2];
        if (str != null && !str.equals("至")) {
            strings = str.split("至");

        }
        return strings;
    }

    /**
     * Current time of day as HH:mm, minutes only.
     */
    private static String getDtime() {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        return df.format(date);
    }

    /**
     * Tests whether the current minute lies strictly between two HH:mm times parsed onto the same
     * day, so only times of day are compared. Equal to a bound counts as outside, e.g. now 09:00
     * with start 09:00 gives false. A range such as 22:00 to 02:00 never contains any time.
     */
    private static boolean belongCalendar(String start, String end) {

        String presenttime = getDtime();
        Date currentDate1 = null;
        Date startDate = null;
        Date endDate = null;
        try {
            SimpleDateFormat df = new SimpleDateFormat("HH:mm");
            currentDate1 = df.parse(presenttime);
            startDate = df.parse(start);
            endDate = df.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar date = Calendar.getInstance();
        date.setTime(currentDate1);

        Calendar begin = Calendar.getInstance();
        begin.setTime(startDate);

        Calendar end1 = Calendar.getInstance();
        end1.setTime(endDate);
        // after and before are both strict comparisons, so a start equal to the end matches
        // nothing.
        if (date.after(begin) && date.before(end1)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Loads promotions for the logged-in shop, or for the literal all-shops value without a login,
     * and hands the callback those dealActive accepts, each carrying its benefit in RP_GiveMoney.
     */
    public static void getCouponList(final VipInfoMsg mVipInfoMsg, final String shopTotalNum, final String payMoney, final HandlerCallBack<List<GoodsDiscountTypeBean.DataBean.DataBeanList>> handlerCallBack) {
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        // Page size Integer.MAX_VALUE asks for all promotions in a single page.
        params.put("PageSize", Integer.MAX_VALUE);
        params.put("RP_Type", 2);
        params.put("RP_Name", "");
        if (MyApplication.loginBean != null) {
            params.put("SM_GID", MyApplication.loginBean.getSM_GID());
        } else {
            params.put("SM_GID", "全部店铺");
        }
        AsyncHttpUtils.postHttp(HttpAPI.API().QUERY_ACTIVE_PROMOTION, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // The payload is deserialized into a DataBean through Gson's TypeToken; its
                // DataList is then filtered in order.
                GoodsDiscountTypeBean.DataBean data = res.getData(new TypeToken<GoodsDiscountTypeBean.DataBean>() {
                }.getType());
                List<GoodsDiscountTypeBean.DataBean.DataBeanList> yb_DiscountCanUse = data.getDataList();
                List<GoodsDiscountTypeBean.DataBean.DataBeanList> chooseActiveType = new ArrayList<>();

                //只保留满足条件的促销活动
                for(GoodsDiscountTypeBean.DataBean.DataBeanList dataListBean:yb_DiscountCanUse){
                    // payMoney and shopTotalNum are parsed once per promotion and must be numeric
                    // strings, or parseDouble throws inside the response handler.
                    GoodsDiscountTypeBean.DataBean.DataBeanList activeBean = dealActive(dataListBean, mVipInfoMsg, Double.parseDouble(payMoney), Double.parseDouble(shopTotalNum));
                    if(activeBean!=null){
                        chooseActiveType.add(activeBean);
                    }
                }
                // The callback receives the filtered list, possibly empty; it is invoked only from
                // onResponse.
                handlerCallBack.handlerData(chooseActiveType);
            }
        });
    }


    /**
     * 取两个折扣中较大的非零值，1 视为 0
     */
    private double compareTandD(double discount, double totalDiscount) {
        // Treats 1 as no discount (0), then keeps totalDiscount when discount is 0 or
        // totalDiscount is non-zero and at least as large. Examples: (0.8, 0.9) gives 0.9, (1,
        // 0.9) gives 0.9, (0.8, 1) gives 0.8, (1, 1) gives 0.
        discount = discount == 1 ? 0 : discount;
        totalDiscount = totalDiscount == 1 ? 0 : totalDiscount;
        if (discount == 0 || (totalDiscount != 0 && totalDiscount >= discount)) {
            discount = totalDiscount;
        }

        return discount;
    }
}
