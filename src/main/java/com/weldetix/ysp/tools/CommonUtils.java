/*
 * Collects money arithmetic, text and view helpers, and the cashier's payment-way lookup.
 * Arithmetic converts each double through its decimal string into BigDecimal and back. Payment
 * names come from the PAY_WAYS table, filtered by each way's switch in SysSwitchRes. They are
 * turned back into codes by matching the same name plus suffix. setPdDiscount resets each goods
 * entry's price and discount in place.
 */
package com.weldetix.ysp.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.SysSwitchRes;
import com.weldetix.ysp.bean.SysSwitchType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommonUtils {

    // 支付方式: 名称, 编码, 开关
    private static final Object[][] PAY_WAYS = {
            {"现金", "XJZF", SysSwitchType.T101},
            {"余额", "YEZF", SysSwitchType.T102},
            {"银联", "YLZF", SysSwitchType.T103},
            {"微信", "WX_JZ", SysSwitchType.T105},
            {"支付宝", "ZFB_JZ", SysSwitchType.T106},
            {"扫码", "SMZF", SysSwitchType.T111},
            {"其他", "QTZF", SysSwitchType.T113},
            {"美团券", "MTJ_JZ", SysSwitchType.T114},
            {"大众券", "DZJ_JZ", SysSwitchType.T115},
            {"代金券", "DJJ_JZ", SysSwitchType.T116},
            {"抖音", "DYZF", SysSwitchType.T117}};

    /**
     * Going through decimal strings makes 0.1 + 0.2 give 0.3 rather than 0.30000000000000004.
     */
    public static double add(double v1, double v2) {
        return big(v1).add(big(v2)).doubleValue();
    }

    /**
     * Null or non-numeric text counts as 0, so add("5", "abc") is 5.0.
     */
    public static double add(String v1, String v2) {
        return add(toDouble(v1), toDouble(v2));
    }

    public static double del(double v1, double v2) {
        return big(v1).subtract(big(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return multiply(v1, v2);
    }

    public static double multiply(double v1, double v2) {
        return big(v1).multiply(big(v2)).doubleValue();
    }

    public static double multiply(String v1, String v2) {
        return multiply(toDouble(v1), toDouble(v2));
    }

    // 除法, 四舍五入保留scale位
    public static double div(double v1, double v2, int scale) {
        // 10 / 3 at scale 2 gives 3.33. A v2 of 0 makes BigDecimal throw ArithmeticException.
        return big(v1).divide(big(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static String convertDoubleToString(double value) {
        return Decima2KeeplUtil.convertDoubleToString(value);
    }

    public static String convertDoubleToString(String value) {
        return Decima2KeeplUtil.convertDoubleToString(value);
    }

    public static String formatNullString(String value) {
        return value == null ? "" : value;
    }

    // 隐藏中间四位: 13812345678 -> 138****5678
    public static String getHidePhone(String phone) {
        if (phone == null) return "";
        // From seven characters up, the first three and last four are kept around four stars, so
        // the result is always eleven characters long.
        if (phone.length() < 7) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    // "1天2小时5分钟" -> 1565
    public static int convertTimeToMinute(String time) {
        return DateTimeUtil.stringConvertMin(time);
    }

    public static String createProCode() {
        // Two-digit year through milliseconds, 15 digits in all. Two calls within the same
        // millisecond give the same code.
        return new SimpleDateFormat("yyMMddHHmmssSSS", Locale.CHINA).format(new Date());
    }

    // 微信(10-15开头18位)或支付宝(25-30开头16-24位)的付款码
    public static boolean checkProCodeText(String code) {
        // matches needs the whole string. The first form is 1, then 0-5, then 16 digits, 18 in
        // all. The second starts with 25-29 or 30 and has 16 to 24 digits in all.
        return code != null && (code.matches("1[0-5]\\d{16}") || code.matches("(2[5-9]|30)\\d{14,22}"));
    }

    // 按重量计量的商品
    public static boolean checkWeightGood(String metering) {
        if (metering == null) return false;
        // The unit is trimmed and lower-cased first, so " KG " matches. Chinese units are
        // unaffected by lower-casing.
        switch (metering.trim().toLowerCase(Locale.ROOT)) {
            case "kg":
            case "g":
            case "千克":
            case "公斤":
            case "克":
            case "斤":
            case "两":
                return true;
            default:
                return false;
        }
    }

    public static boolean checkNet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager and no active network both give false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void closeSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // 给布局里除输入框以外的所有控件设置触摸监听
    public static void depthTravelView(View view, View.OnTouchListener listener) {
        // Returns before setting the listener so input fields keep their own touch handling. The
        // walk is recursive and depth-first over every child.
        if (view instanceof EditText) return;
        view.setOnTouchListener(listener);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                depthTravelView(group.getChildAt(i), listener);
            }
        }
    }

    // 已开启的支付方式, 余额只给会员, 不含except
    public static List<String> getPayWayList(boolean isVip, String except) {
        return payWays(isVip, except, "支付");
    }

    public static List<String> getPayWayReturnList(boolean isVip, String except) {
        return payWays(isVip, except, "退款");
    }

    public static String getPayWayCode(String name) {
        // Reverse of getPayWayList: "现金支付" gives "XJZF".
        return payCode(name, "支付");
    }

    public static String getPayWayReturnCode(String name) {
        return payCode(name, "退款");
    }

    /**
     * 非会员价: 不打折的商品按单价; 打折商品先用特价金额, 再用特价折扣(不低于最低折扣).
     */
    public static void setPdDiscount(List<ShopMsg> list) {
        if (list == null) return;
        for (ShopMsg shop : list) {
            // Every entry is first reset to unit price, no member discount and a discount of 1, so
            // values from earlier passes do not carry over.
            shop.setJisuanPrice(shop.getPM_UnitPrice());
            shop.setHasvipDiscount(false);
            shop.setPD_Discount(1);
            // Only entries whose discount flag reads "1" go further; the rest stay at full price.
            if (!"1".equals(NullUtils.noNullHandle(shop.getPM_IsDiscount()).toString())) continue;
            // A special-offer money of -1 means there is no fixed price. Otherwise the discount is
            // the price ratio: an offer of 8 on a unit price of 10 gives 0.8. A zero unit price
            // falls through to the rate branch.
            if (shop.getPM_SpecialOfferMoney() != -1 && shop.getPM_UnitPrice() != 0) {
                shop.setPD_Discount(shop.getPM_SpecialOfferMoney() / shop.getPM_UnitPrice());
            } else if (shop.getPM_SpecialOfferValue() != 0) {
                // The rate is floored at the minimum discount: a value of 0.6 with a minimum of
                // 0.7 gives 0.7.
                shop.setPD_Discount(Math.max(shop.getPM_SpecialOfferValue(), shop.getPM_MinDisCountValue()));
            }
        }
    }

    /**
     * Walks PAY_WAYS in table order, dropping the excepted code, and balance payment for
     * non-members. It keeps ways whose switch state is 1 and appends the suffix: "微信" with "支付"
     * gives "微信支付".
     */
    private static List<String> payWays(boolean isVip, String except, String suffix) {
        List<String> list = new ArrayList<>();
        for (Object[] way : PAY_WAYS) {
            if (way[1].equals(except) || ("YEZF".equals(way[1]) && !isVip)) continue;
            if (SysSwitchRes.getSwitch(((SysSwitchType) way[2]).getV()).getSS_State() == 1) list.add(way[0] + suffix);
        }
        return list;
    }

    private static String payCode(String name, String suffix) {
        for (Object[] way : PAY_WAYS) {
            if ((way[0] + suffix).equals(name)) return (String) way[1];
        }
        // No matching name gives an empty code.
        return "";
    }

    // 空或不是数字按0算
    private static double toDouble(String value) {
        try {
            // parseDouble throws NullPointerException on null and NumberFormatException on bad
            // text. Both are RuntimeException, so both give 0.
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static BigDecimal big(double value) {
        // Double.toString gives the shortest decimal form, so 0.1 becomes exactly 0.1, not the
        // long binary expansion new BigDecimal(0.1) would hold.
        return new BigDecimal(Double.toString(value));
    }
}
