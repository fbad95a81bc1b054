/*
 * Builds the text of a 32-column receipt from JSON print data and sends the chosen number of
 * copies in one buffer through PrinterUtils.send. content first runs collect, which splits the
 * JSON into three parts: first-seen primitive fields, goods items and handover items. It then
 * prints header fields, goods rows, each handover item's payment channels and footer fields, in
 * the order of the HEAD, CHANNELS and FOOT tables rather than the order of the data. The offline
 * entry points rebuild a local order as JSON with the same keys these tables use, so they go
 * through the same content path. The layout helpers count a character below 0x100 as one column
 * and any other character as two, and they right-align text by padding on the left.
 */
package com.weldetix.ysp.printutil;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.bean.OffineConsumeOrderBean;
import com.weldetix.ysp.bean.OffineOrderPayResult;
import com.weldetix.ysp.bean.PayType;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.tools.EpsonPosPrinterCommand;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 小票内容：把打印数据排成 58mm 小票（每行 32 个半角字符）送去打印
 */
public class PrinterSetContentsImpl {

    /**
     * Only center reads this value; row hard-codes the same total as its column ends 12, 22 and
     * 32.
     */
    private static final int WIDTH = 32;
    private static final String LINE = "--------------------------------\n";

    /**
     * 商品明细之前打印的字段：接口字段名、名称
     */
    private static final String[][] HEAD = {
            {"OrderCode", "单号"}, {"CO_OrderCode", "单号"}, {"SA_OrderCode", "单号"}, {"OP_OrderNO", "单号"},
            {"CheckoutDate", "时间"}, {"CO_PayTime", "时间"}, {"Cashier", "收银员"}, {"EMName", "员工"},
            {"SA_ShiftName", "交班人"}, {"SA_CreateTime", "开始时间"}, {"SA_ShiftTime", "结束时间"},
            {"SA_NextShiftName", "接班人"}, {"SA_OutShop", "调出"}, {"SA_InShop", "调入"},
            {"VIP_Name", "会员"}, {"VCH_Card", "卡号"}, {"VG_Name", "等级"}, {"VIP_Phone", "电话"},
            {"TM_Name", "计费方式"}, {"TC_STime", "开台时间"}, {"TC_TimeNum", "计时"},
            {"OP_NOptometrist", "验光师"}, {"OP_NOptometryTime", "验光时间"},
            {"OP_NRightS", "右球镜"}, {"OP_NRightC", "右柱镜"}, {"OP_NRightA", "右轴位"}, {"OP_NRightADD", "右ADD"},
            {"OP_NLeftS", "左球镜"}, {"OP_NLeftC", "左柱镜"}, {"OP_NLeftA", "左轴位"}, {"OP_NLeftADD", "左ADD"},
            {"OP_NFarPD", "远用瞳距"}, {"OP_NNearPD", "近用瞳距"}
    };

    /**
     * 商品明细之后打印的字段
     */
    private static final String[][] FOOT = {
            {"GoodsMoney", "商品合计"}, {"TC_MRoom", "房费"}, {"TC_MService", "服务费"}, {"TC_Monetary", "总金额"},
            {"ConsumeMoney", "消费金额"}, {"RechargeTotal", "充值金额"}, {"GiveMoney", "赠送金额"},
            {"DiscountAmount", "优惠"}, {"TC_DisAmount", "优惠"}, {"CO_TotalPrice", "合计"},
            {"YSMoney", "应收"}, {"CutMoney", "抹零"}, {"SSMoney", "实收"}, {"ZLMoney", "找零"}, {"PayInfo", "支付方式"},
            {"OutMoney", "扣款金额"}, {"SA_IssuedBusiness", "备用金"}, {"SA_HandInBusiness", "上交"},
            {"SA_HandOutBusiness", "下发"}, {"SA_NewMemberNumber", "新增会员", "人数"},
            {"IntegralAdd", "获得积分"}, {"IntegralDeduct", "扣除积分"}, {"TS_SurplusTimes", "剩余次数"},
            {"TS_OverTime", "到期时间"}, {"VCH_Money", "余额"}, {"VCH_Point", "积分"},
            {"Remark", "备注"}, {"CO_Remark", "备注"}
    };

    /**
     * 交班各业务（有 MAI_Identifying 的列表项）按支付方式的金额，同交班界面
     */
    private static final String[][] CHANNELS = {
            {"MAI_CashChange", "现金"}, {"MAI_UnionChange", "银联"}, {"MAI_WeChatPayChange", "微信"},
            {"MAI_AlipayPayChange", "支付宝"}, {"MAI_BarCodePayChange", "扫码"}, {"MAI_BalanceChange", "余额"},
            {"MAI_IntegralChange", "积分"}, {"MAI_OtherChange", "其他支付"}, {"MAI_MeituanChange", "美团券"},
            {"MAI_PublicChange", "大众券"}, {"MAI_DaikinChange", "代金券"}, {"MAI_TiktokChange", "抖音"},
            {"MAI_PreferentialTot", "优惠汇总"}
    };

    private final Context mContext;

    public PrinterSetContentsImpl(Context context) {
        mContext = context;
    }

    /**
     * 小票文字：店名、标题、单据信息、商品明细（有 PM_Name 的列表项）、交班各业务、金额
     */
    public String content(String title, JsonObject data) {
        // collect fills these three containers in one pass. For each key, fields keeps the first
        // value seen, however deeply it was nested.
        Map<String, JsonPrimitive> fields = new HashMap<>();
        List<JsonObject> goods = new ArrayList<>();
        List<Map<String, JsonPrimitive>> shifts = new ArrayList<>();
        collect(data, fields, goods, shifts);
        StringBuilder sb = new StringBuilder();
        // center returns an empty string for a null or empty shop name or title, so that line is
        // left out rather than printed blank.
        sb.append(center(MyApplication.SHOP_NAME)).append(center(title)).append(LINE);
        // HEAD lists several keys under one label, such as four order-number keys; each key that
        // is present prints its own line.
        lines(sb, HEAD, fields);
        if (!goods.isEmpty()) {
            sb.append(LINE).append(row("商品", "数量", "单价", "小计"));
            for (JsonObject good : goods) {
                // The name goes on its own line; the row that follows has an empty name cell, so
                // the quantity ends at column 12.
                sb.append(text(good.get("PM_Name"))).append('\n');
                // Quantity falls back from PM_Number to CD_Number and subtotal from DiscountPrice
                // to GOD_DiscountPrice. A missing cell prints empty, and numbers get two decimals,
                // so a quantity of 3 prints as 3.00.
                sb.append(row("", text(good.has("PM_Number") ? good.get("PM_Number") : good.get("CD_Number")),
                        text(good.get("PM_UnitPrice")),
                        text(good.has("DiscountPrice") ? good.get("DiscountPrice") : good.get("GOD_DiscountPrice"))));
            }
        }
        for (Map<String, JsonPrimitive> shift : shifts) {
            // Channels go into a separate builder so an item is printed only when at least one
            // amount is non-zero and non-empty; otherwise its separator and name are skipped too.
            StringBuilder pays = new StringBuilder();
            lines(pays, CHANNELS, shift);
            if (pays.length() > 0) {
                // Name is read from the handover item's own flattened map, not from the receipt
                // fields.
                sb.append(LINE).append(text(shift.get("Name"))).append('\n').append(pays);
            }
        }
        sb.append(LINE);
        lines(sb, FOOT, fields);
        // The extra newline adds a blank line after the footer, before the cut command that
        // printBlueTooth appends.
        return sb.append('\n').toString();
    }

    /**
     * 展开嵌套的对象；值取第一次出现的
     */
    private static void collect(JsonObject data, Map<String, JsonPrimitive> fields, List<JsonObject> goods,
                                List<Map<String, JsonPrimitive>> shifts) {
        // Keys are visited in the object's own order, and that order decides which duplicate key
        // wins.
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonObject()) {
                // Nested objects write into the same fields map, so their keys sit at the same
                // level as top-level keys.
                collect(value.getAsJsonObject(), fields, goods, shifts);
            } else if (value.isJsonArray()) {
                for (JsonElement item : value.getAsJsonArray()) {
                    // PM_Name is checked first, so an item that has both keys counts as goods.
                    // Goods objects are kept whole, so their keys never compete with the receipt
                    // fields.
                    if (item.isJsonObject() && item.getAsJsonObject().has("PM_Name")) {
                        goods.add(item.getAsJsonObject());
                    } else if (item.isJsonObject() && item.getAsJsonObject().has("MAI_Identifying")) {
                        Map<String, JsonPrimitive> shift = new HashMap<>();
                        // The recursion shares the goods and shifts lists, so arrays inside a
                        // handover item add to the same lists. Array elements that are primitives
                        // or objects without either key are dropped.
                        collect(item.getAsJsonObject(), shift, goods, shifts);
                        shifts.add(shift);
                    }
                }
            } else if (value.isJsonPrimitive() && !fields.containsKey(entry.getKey())) {
                fields.put(entry.getKey(), value.getAsJsonPrimitive());
            }
        }
    }

    /**
     * 空值与为 0 的数字不打印；有第三项的是人数、次数，不带小数
     */
    private static void lines(StringBuilder sb, String[][] labels, Map<String, JsonPrimitive> fields) {
        for (String[] label : labels) {
            JsonPrimitive value = fields.get(label[0]);
            // Only a JSON number is tested for zero: a ZLMoney of 0 prints nothing, but the string
            // "0" still prints.
            if (value == null || (value.isNumber() && value.getAsDouble() == 0) || TextUtils.isEmpty(text(value))) {
                continue;
            }
            // A label with a third entry rounds a number to a whole value, e.g. 12 prints as 12
            // instead of 12.00, and 4.5 prints as 5.
            sb.append(label[1]).append(':').append(label.length > 2 && value.isNumber()
                    ? new BigDecimal(value.getAsString()).setScale(0, RoundingMode.HALF_UP).toPlainString() : text(value)).append('\n');
        }
    }

    private static String text(JsonElement value) {
        // Null, JSON null, arrays and objects all give an empty string. Callers use this to leave
        // a cell blank or to skip a line.
        if (value == null || !value.isJsonPrimitive()) {
            return "";
        }
        if (value.getAsJsonPrimitive().isNumber()) {
            // Numbers are rounded half up to two decimals, e.g. 12.345 gives 12.35 and 8 gives
            // 8.00; toPlainString keeps large values out of exponent form.
            return new BigDecimal(value.getAsString()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        }
        return value.getAsString();
    }

    /**
     * 半角字符占 1 列，其余占 2 列
     */
    private static int width(String s) {
        int w = 0;
        for (int i = 0; i < s.length(); i++) {
            // Example: "单号:8" measures 2+2+1+1 = 6 columns.
            w += s.charAt(i) < 0x100 ? 1 : 2;
        }
        return w;
    }

    private static String pad(String s, int width) {
        StringBuilder sb = new StringBuilder();
        // If s is already as wide as the target or wider, no padding is added and nothing is cut.
        // Example: pad("3.00", 12) adds 8 spaces.
        for (int i = width(s); i < width; i++) {
            sb.append(' ');
        }
        return sb.append(s).toString();
    }

    private static String center(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        // Target width is (32 + w) / 2. For "商品消费", w = 8 gives 20, so 12 spaces are added. When
        // the free space is odd, the left margin rounds down: w = 5 gives 13 spaces and leaves 14
        // on the right.
        return pad(s, (WIDTH + width(s)) / 2) + "\n";
    }

    /**
     * 数量、单价、小计右对齐在 12、22、32 列
     */
    private static String row(String name, String num, String price, String total) {
        // Header trace: "商品" is 4 columns, so "数量" is padded to 8 and ends at column 12; "单价" ends
        // at 22 and "小计" at 32. A cell wider than its column is not cut and pushes the later cells
        // to the right.
        return name + pad(num, 12 - width(name)) + pad(price, 10) + pad(total, 10) + "\n";
    }

    //离线商品消费
    public String printBlueTooth_OFFINE_SPXF(List<OffineConsumeOrderBean> printData) {
        return offine("商品消费", printData);
    }

    //离线快速消费
    public String printBlueTooth_OFFINE_KSXF(List<OffineConsumeOrderBean> printData) {
        return offine("快速消费", printData);
    }

    private String offine(String title, List<OffineConsumeOrderBean> printData) {
        // The empty string returned here makes printBlueTooth print nothing.
        if (printData == null || printData.isEmpty()) {
            return "";
        }
        // Only the first order in the list is printed.
        OffineConsumeOrderBean order = printData.get(0);
        JsonObject data = new JsonObject();
        // These keys match HEAD and FOOT entries, so content labels them like server data.
        data.addProperty("OrderCode", order.getCO_OrderCode());
        data.addProperty("CheckoutDate", order.getOrderTime());
        data.addProperty("VCH_Card", order.getVIP_Card());
        data.addProperty("Remark", order.getCO_Remark());
        JsonArray goods = new JsonArray();
        if (order.getGoods() != null) {
            for (ShopMsg shop : order.getGoods()) {
                JsonObject good = new JsonObject();
                good.addProperty("PM_Name", shop.getPM_Name());
                good.addProperty("PM_Number", shop.getNum());
                good.addProperty("PM_UnitPrice", shop.getJisuanPrice());
                // Subtotal is price times quantity in BigDecimal, e.g. 2.5 × 3 = 7.5, which prints
                // as 7.50.
                good.addProperty("DiscountPrice", BigDecimal.valueOf(shop.getJisuanPrice()).multiply(BigDecimal.valueOf(shop.getNum())));
                goods.add(good);
            }
        }
        // content finds goods by their PM_Name key, not by this array's name.
        data.add("GoodsList", goods);
        if (order.getPayResult() != null && !order.getPayResult().isEmpty()) {
            // Only the first payment result is used; without one, the footer has no amounts and no
            // PayInfo.
            OffineOrderPayResult pay = order.getPayResult().get(0);
            data.addProperty("YSMoney", pay.getTotalMoney());
            data.addProperty("SSMoney", pay.getPayTotalMoney());
            data.addProperty("ZLMoney", pay.getGiveChange());
            StringBuilder payInfo = new StringBuilder();
            if (pay.getPayTypeList() != null) {
                for (PayType payType : pay.getPayTypeList()) {
                    // Each entry adds "name amount "; text gives a numeric amount two decimals.
                    payInfo.append(payType.getPayName()).append(' ').append(text(new JsonPrimitive(payType.getPayMoney()))).append(' ');
                }
            }
            // trim drops the trailing space; an empty list yields "", which lines skips.
            data.addProperty("PayInfo", payInfo.toString().trim());
        }
        return content(title + "(离线)", data);
    }

    /**
     * 打印 times 份：初始化、文字（GBK）、走纸切纸
     */
    public void printBlueTooth(String content, int times) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The text is encoded once and the same bytes are reused for every copy.
        byte[] text = content.getBytes(Charset.forName("GBK"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each copy is init, text, cut; a times of zero or less leaves the buffer empty, and it is
        // still passed to send.
        for (int i = 0; i < times; i++) {
            out.write(EpsonPosPrinterCommand.ESC_INIT, 0, EpsonPosPrinterCommand.ESC_INIT.length);
            out.write(text, 0, text.length);
            out.write(EpsonPosPrinterCommand.GS_CUT_PAPER, 0, EpsonPosPrinterCommand.GS_CUT_PAPER.length);
        }
        PrinterUtils.send(out.toByteArray());
    }
}
