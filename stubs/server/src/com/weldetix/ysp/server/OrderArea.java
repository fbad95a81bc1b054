package com.weldetix.ysp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Endpoints of order lists, details, returns and exchanges, reports, and the print contents of stored orders.
 * An order keeps its returns and undo in "Returns" [{GID, RO_OrderCode, RO_CreateTime, UserAcount, RO_Monetary,
 * WayCode, RO_Remark, Undo, Goods, PayTypeList (the money paid back)}]; shift handovers are kept in "shifts".
 */
public class OrderArea {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[][] PAY = {{"XJZF", "现金", "MAI_CashChange"}, {"YEZF", "余额", "MAI_BalanceChange"},
            {"YLZF", "银联", "MAI_UnionChange"}, {"JFZF", "积分", "MAI_IntegralChange"}, {"WX_JZ", "微信", "MAI_WeChatPayChange"},
            {"ZFB_JZ", "支付宝", "MAI_AlipayPayChange"}, {"SMZF", "扫码", "MAI_BarCodePayChange"}, {"YHJZF", "优惠券", "MAI_CouponPayChange"},
            {"MTJ_JZ", "美团券", "MAI_MeituanChange"}, {"DZJ_JZ", "大众券", "MAI_PublicChange"}, {"DJJ_JZ", "代金券", "MAI_DaikinChange"},
            {"DYZF", "抖音", "MAI_TiktokChange"}, {"QTZF", "其他", "MAI_OtherChange"}, {"MLZF", "抹零", "MAI_EraseZeroChange"}};
    private static final String[][] ALIAS = {{"CO_OrderCode", "OrderNo"}, {"OrderCode", "OrderNo"}, {"Operator", "Creator"},
            {"VIP_CardName", "VIPInfo"}, {"VIP_Card", "VIPInfo"}, {"CO_WayCode", "PayCode"}, {"DeviceType", "Device"},
            {"CO_StartUpdateTime", "StarTime"}, {"StartTime", "StarTime"}, {"CO_EndUpdateTime", "EndTime"}, {"CO_EMName", "EMName"},
            {"IdentifyingState", "Status"}, {"State", "Status"}, {"OM_Name", "GoodsInfo"}, {"CO_GtMonetary", "Min"},
            {"ConsumeMoneyMin", "Min"}, {"CO_LessMonetary", "Max"}, {"ConsumeMoneyMax", "Max"}};
    private static final Map<String, String> TYPE_NAME = map("SPXF", "商品消费", "KSXF", "快速消费", "HYCZ", "充值", "HYCC", "充次",
            "JCXF", "计次消费", "JFDH", "积分兑换", "HYYQ", "延期费用", "HYKK", "开卡费用", "FTXF", "开台消费", "YJJY", "一键加油", "SCDD", "微信订单");
    private StandInServer server;
    private int serial;

    public void register(StandInServer server) {
        this.server = server;
        if (!server.data.has("orders")) {
            server.data.add("orders", new JsonArray());
        }
        seedDates(server.data.get("orders"));
        // order lists and their totals
        server.on("QUERY_USER_RECORD", c -> page(c, records(c, c.param("OrderType")), o -> row(o, c.param("OrderType"))));
        server.on("ONLINE_SHOP_ORDER", c -> page(c, records(c, "SCDD"), o -> row(o, "SCDD")));
        server.on("QUERYALL_LIST", c -> page(c, records(c, c.param("CO_TypeCode")), o -> report(o, c.param("CO_TypeCode"))));
        server.on("OIL_ORDER_PAGE", c -> page(c, records(c, "YJJY"), o -> report(o, "YJJY")));
        server.on("ORDER_STATIC_ORDER", c -> totals(records(c, c.param("OrderType")), c.param("OrderType")));
        server.on("SHOP_ORDER_STATIC", c -> totals(records(c, "SCDD"), "SCDD"));
        server.on("QUERY_ORDER_STATICS", c -> totals(records(c, c.param("CO_TypeCode")), c.param("CO_TypeCode")));
        // one order: detail, remark, staff, returns, undo, exchange, shipping
        server.on("QUERY_ORDER_DETAIL", this::detail);
        server.on("EDITREMARK", this::editRemark);
        server.on("EDIT_STAFF", this::editStaff);
        server.on("SUBMIT_RETURN_ORDER", this::returnGoods);
        server.on("RETURE_ORDER", this::returnGoods);
        server.on("UNDO_FAST_ORDER", c -> undo(c, c.param("GID"), "YLTH"));
        server.on("CC_UNDO_ORDER", c -> undo(c, c.param("GID"), c.param("RefundType")));
        server.on("CZ_UNDO_ORDER", c -> undo(c, c.param("GID"), c.param("RefundType")));
        server.on("SUBMIT_JC_RETURN_ORDER", c -> undo(c, c.param("WO_GID"), "YLTH"));
        server.on("SUBMIT_DH_RETURN_ORDER", c -> undo(c, c.param("GID"), "YLTH"));
        server.on("FTXF_UNDO_ORDER", c -> undo(c, c.param("GID"), c.param("PayCode")));
        server.on("SWITCH_GOODS", this::switchGoods);
        server.on("SWITCH_PAY_GOODS", this::switchPay);
        server.on("DELIVER_GOODS", this::deliver);
        server.on("SHOP_ORDER_PICKUP", this::pickup);
        // shift handover
        server.on("JB_SHIFT_OVER", c -> shift(c, pendingShift(c)));
        server.on("JB_QUICK_OVER", this::handOver);
        server.on("JB_PRINT_SHIFT_OVER", this::printShift);
        server.on("GET_HOME_MESSAGE", this::homeMessages);
        // print contents of stored orders and records (stock and deposit prints are the cashier area's)
        for (String name : new String[]{"GET_GOODS_PRINT_DATA", "PRINT_VIP_RECHARGE_CARD", "VIP_DELAY_PRINT", "PRINT_VIP_RECHARG_TIME",
                "PRINT_CONSUME_TIME", "PRINT_INTEGRAL_EXCHANGE", "JJJF_PRINT", "PRINT_VIP_OPEN_CARD", "PRINT_VIP_OPEN_CARD_OLD", "VIP_OUT_MONEY",
                "PRINT_MBER_CHECKIN", "PRINT_TIME_CONSUME", "YJJY_PRINT", "GLASSES_PRINT_DATA"}) {
            server.on(name, c -> printRecord(record(c, c.param("OrderGID")), null));
        }
        server.on("PRINT_RETURN_ODER", this::printReturn);
    }

    // ---- lists

    /** The orders of one list (OrderType / CO_TypeCode) that pass the filters the list sends, newest first. */
    private List<JsonObject> records(StandInServer.Call c, String list) {
        Map<String, String> f = new LinkedHashMap<>(c.params);
        // 全部店铺 means the shops of the account's shop list, which is its own shop
        String shop = s(c.account(), "ShopID");
        for (String[] a : ALIAS) {
            if (!c.param(a[0]).isEmpty()) {
                f.put(a[1], c.param(a[0]));
            }
        }
        String from = time(f.get("StarTime"), " 00:00:00"), to = time(f.get("EndTime"), " 23:59:59");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : orders()) {
            JsonObject o = e.getAsJsonObject();
            JsonObject last = lastReturn(o, false);
            String t = "THJL".equals(list) && last != null ? s(last, "RO_CreateTime") : s(o, "CreateTime");
            if (shop.equals(s(o, "ShopID")) && in(o, list) && (from.isEmpty() || t.compareTo(from) >= 0) && (to.isEmpty() || t.compareTo(to) <= 0) && match(o, list, f)) {
                out.add(o);
            }
        }
        out.sort((a, b) -> s(b, "CreateTime").compareTo(s(a, "CreateTime")));
        return out;
    }

    private static boolean in(JsonObject o, String list) {
        String t = s(o, "CO_Type");
        if (b(o, "Pending") || i(o, "State") == 0 && i(o, "IsGuaZhang") != 1) {
            return false;
        }
        switch (list) {
            case "SYDD": return t.equals("SPXF");
            case "JCDD": return t.equals("JCXF");
            case "CCJL": return t.equals("HYCC");
            case "CZJL": return t.equals("HYCZ");
            case "DHJL": return t.equals("JFDH");
            case "THJL": return (t.equals("SPXF") || t.equals("SCDD")) && lastReturn(o, false) != null;
            case "FTDD": return t.equals("FTXF") && i(o, "State") != 0;
            case "FTGZ": return t.equals("FTXF") && i(o, "State") == 0;
            default: return t.equals(list);
        }
    }

    private boolean match(JsonObject o, String list, Map<String, String> f) {
        String v;
        if (!(v = f.getOrDefault("SM_GID", "")).isEmpty() && !v.equals("全部店铺") && !v.equals(s(o, "ShopID"))) {
            return false;
        }
        if (!(v = f.getOrDefault("Status", "")).isEmpty()
                && !(v.equals("10") ? returned(o) > 0 : v.equals(String.valueOf(state(o, list))))) {
            return false;
        }
        if (!(v = f.getOrDefault("VIPInfo", "")).isEmpty()
                && !(s(o, "VIP_Card") + "|" + s(o, "VIP_Name") + "|" + phone(o)).contains(v)) {
            return false;
        }
        StringBuilder codes = new StringBuilder(s(o, "CO_OrderCode")), pays = new StringBuilder(), goods = new StringBuilder();
        for (JsonElement r : arr(o, "Returns")) {
            codes.append('|').append(s(r.getAsJsonObject(), "RO_OrderCode"));
            pays.append('|').append(s(r.getAsJsonObject(), "WayCode"));
            for (JsonElement p : arr(r.getAsJsonObject(), "PayTypeList")) {
                pays.append('|').append(s(p.getAsJsonObject(), "PayCode"));
            }
        }
        for (JsonElement p : "THJL".equals(list) ? new JsonArray() : arr(o, "PayTypeList")) {
            pays.append('|').append(s(p.getAsJsonObject(), "PayCode"));
        }
        for (JsonElement g : arr(o, "Goods")) {
            goods.append('|').append(s(g.getAsJsonObject(), "PM_Name")).append('|').append(s(g.getAsJsonObject(), "PM_Code"))
                    .append('|').append(s(g.getAsJsonObject(), "GOD_EMName"));
        }
        return ((v = f.getOrDefault("OrderNo", "")).isEmpty() || codes.toString().contains(v))
                && ((v = f.getOrDefault("FullOrderCode", "")).isEmpty() || v.equals(s(o, "CO_OrderCode")))
                && ((v = f.getOrDefault("OrderNoOrg", "")).isEmpty() || s(o, "CO_OrderCode").contains(v))
                && ((v = f.getOrDefault("PayCode", "")).isEmpty() || (pays + "|").contains("|" + v + "|"))
                && ((v = f.getOrDefault("GoodsInfo", "")).isEmpty() || goods.toString().contains(v))
                && ((v = f.getOrDefault("Device", "")).isEmpty() || v.equals(String.valueOf(device(o))))
                && ((v = f.getOrDefault("Creator", "")).isEmpty() || v.equals(creator(o)))
                && ((v = f.getOrDefault("Remark", "")).isEmpty() || s(o, "CO_Remark").contains(v))
                && ((v = f.getOrDefault("EMName", "")).isEmpty() || (s(o, "EM_Name") + goods).contains(v))
                && ((v = f.getOrDefault("TM_Name", "")).isEmpty() || s(o, "TM_Name").contains(v))
                && ((v = f.getOrDefault("Min", "")).isEmpty() || d(o, "CO_TotalPrice") >= num(v))
                && ((v = f.getOrDefault("Max", "")).isEmpty() || d(o, "CO_TotalPrice") <= num(v));
    }

    private static Object page(StandInServer.Call c, List<JsonObject> rows, Function<JsonObject, JsonObject> map) {
        int size = Math.max(1, (int) num(c.param("PageSize"), 20)), index = Math.max(1, (int) num(c.param("PageIndex"), 1));
        JsonArray list = new JsonArray();
        for (int k = (index - 1) * size; k < Math.min(rows.size(), index * size); k++) {
            list.add(map.apply(rows.get(k)));
        }
        JsonObject page = new JsonObject();
        page.add("DataList", list);
        page.addProperty("DataCount", rows.size());
        page.addProperty("PageIndex", index);
        page.addProperty("PageSize", size);
        page.addProperty("PageTotal", (rows.size() + size - 1) / size);
        return page;
    }

    /** Totals of the listed orders, undone ones left out. */
    private Object totals(List<JsonObject> rows, String list) {
        double[] t = new double[9];
        for (JsonObject o : rows) {
            if (i(o, "State") == 3) {
                continue;
            }
            double n = 0;
            for (JsonElement g : arr(o, "Goods")) {
                n += d(g.getAsJsonObject(), "PM_Number");
            }
            double[] add = {d(o, "CO_Monetary"), d(o, "CO_TotalPrice"), d(o, "CO_DisAmount"), refunded(o), n, n, recharge(o), given(o), 0};
            for (int k = 0; k < t.length; k++) {
                t[k] += add[k];
            }
        }
        String[] keys = {"OrderMoney", "PlanMoney", "DisMoney", "RefundMoney", "TimesNum", "IEG_Number", "RechargeTotalMoney", "GiveTotalMoney"};
        JsonObject r = new JsonObject();
        for (int k = 0; k < keys.length; k++) {
            r.addProperty(keys[k], n(t[k]));
        }
        r.addProperty("Monetary", n(t[1]));
        r.addProperty("DiscountMoney", n(t[2]));
        return r;
    }

    /** A row of the order lists (GoodsOrderDetailBeanNew), or of the room and on-account lists. */
    private JsonObject row(JsonObject o, String list) {
        int st = state(o, list);
        JsonObject r = new JsonObject(), last = lastReturn(o, false);
        boolean room = list.equals("FTDD") || list.equals("FTGZ");
        put(r, "GID", s(o, "GID"), "OrderNo", s(o, "CO_OrderCode"), "CO_OrderCode", s(o, "CO_OrderCode"), "StateValue", room ? String.valueOf(st) : st,
                "StateName", stateName(o, list, st), "OrderTime", s(o, "CreateTime"), "PayTime", payTime(o), "PayName", payText(arr(o, "PayTypeList")),
                "CO_Monetary", d(o, "CO_Monetary"), "CO_DisAmount", d(o, "CO_DisAmount"), "CO_TotalPrice", d(o, "CO_TotalPrice"),
                "CO_Integral", d(o, "CO_Integral"), "CO_DisAmountDetail", s(o, "CO_DisAmountDetail"), "VIP_GID", s(o, "VIP_GID"), "VIP_Card", s(o, "VIP_Card"),
                "VIP_Name", s(o, "VIP_Name").isEmpty() ? "散客" : s(o, "VIP_Name"), "VIP_Phone", phone(o), "Creator", creator(o),
                "Device", device(o), "SM_Name", shopName(o), "Remark", s(o, "CO_Remark"), "EMGID", s(o, "EM_GID"), "EMName", s(o, "EM_Name"),
                "EMPro", s(o, "EM_Pro"), "OP_GID", s(o, "OP_GID"), "RO_Monetary", refunded(o), "MC_Amount", d(o, "CO_Monetary"),
                "MC_DisAmount", d(o, "CO_DisAmount"), "MC_AmountDis", d(o, "CO_TotalPrice"), "MC_Integral", d(o, "CO_Integral"),
                "MR_Amount", recharge(o), "MR_GivenAmount", given(o), "MR_Total", recharge(o) + given(o), "MR_Integral", d(o, "CO_Integral"),
                "MA_ArBalance", o.has("MA_ArBalance") ? d(o, "MA_ArBalance") : d(member(o), "MA_AvailableBalance"));
        if ("THJL".equals(list) && last != null) {
            put(r, "GID", s(last, "GID"), "OrderNo", s(last, "RO_OrderCode"), "OrderTime", s(last, "RO_CreateTime"), "PayName", payText(arr(last, "PayTypeList")),
                    "CO_Monetary", d(last, "RO_Monetary"), "CO_DisAmount", 0, "CO_TotalPrice", d(last, "RO_Monetary"), "RO_Monetary", d(last, "RO_Monetary"),
                    "Remark", s(last, "RO_Remark"));
        }
        if (o.has("SM_Addr")) {
            r.addProperty("SM_Addr", s(o, "SM_Addr"));
        }
        double n = 0, score = 0;
        JsonArray goods = new JsonArray();
        for (int k = 0; k < arr(o, "Goods").size(); k++) {
            JsonObject l = line(o, k);
            goods.add(l);
            n += d(l, "PM_Number");
            score += d(l, "PM_Number") * d(l, "PM_UnitPrice");
        }
        r.add("GoodsList", "THJL".equals(list) && last != null ? returnedLines(o, last) : goods);
        put(r, "WO_UseNum", n, "IEG_Number", n, "IEG_Score", spent(o) > 0 ? spent(o) : score,
                "IEG_RemainingPoints", d(member(o), "MA_AvailableIntegral"));
        if (room) {
            double goodsMoney = 0;
            for (JsonElement g : goods) {
                goodsMoney += d(g.getAsJsonObject(), "PlanMoney");
            }
            put(r, "TC_OrderCode", s(o, "CO_OrderCode"), "TM_Name", s(o, "TM_Name"), "TM_GID", s(o, "TM_GID"), "SM_GID", s(o, "ShopID"),
                    "TC_Monetary", d(o, "CO_Monetary"), "TC_DisAmount", d(o, "CO_DisAmount"), "TC_TotalPrice", d(o, "CO_TotalPrice"),
                    "TC_SSMoney", d(o, "CO_TotalPrice"), "TC_Integral", d(o, "CO_Integral"), "TC_ConsumeWay", payText(arr(o, "PayTypeList")),
                    "TC_Remark", s(o, "CO_Remark"), "TC_EMName", s(o, "EM_Name"), "TC_PayTime", payTime(o), "TC_Creator", creator(o),
                    "TC_TimeNumber", s(o, "TC_TimeNumber"), "GoodsMoney", n(goodsMoney),
                    "TableMoney", o.has("TableMoney") ? d(o, "TableMoney") : n(d(o, "CO_Monetary") - goodsMoney));
        }
        return r;
    }

    /** The lines of a return as order lines, with the number and money given back. */
    private JsonArray returnedLines(JsonObject o, JsonObject ret) {
        JsonArray lines = new JsonArray();
        for (JsonElement e : arr(ret, "Goods")) {
            JsonObject g = e.getAsJsonObject(), l = line(o, lineIndex(o, s(g, "GID")));
            put(l, "PM_Number", d(g, "PM_Number"), "ReturnNum", d(g, "PM_Number"), "RefundNum", d(g, "PM_Number"), "ReturnMoney", d(g, "DiscountPrice"));
            lines.add(l);
        }
        return lines;
    }

    /** A row of the report lists (GoodsOrderReportBean, YjjyOrderBean). */
    private JsonObject report(JsonObject o, String list) {
        int st = state(o, list);
        JsonObject r = new JsonObject();
        JsonArray pays = arr(o, "PayTypeList"), goods = new JsonArray();
        put(r, "GID", s(o, "GID"), "CO_OrderCode", s(o, "CO_OrderCode"), "CO_CreateTime", s(o, "CreateTime"), "CO_UpdateTime", s(o, "CreateTime"),
                "CO_PayTime", payTime(o), "CO_Creator", creator(o), "CO_Device", device(o), "CO_Monetary", d(o, "CO_Monetary"),
                "CO_DisAmount", d(o, "CO_DisAmount"), "CO_TotalPrice", d(o, "CO_TotalPrice"), "CO_Integral", d(o, "CO_Integral"),
                "CO_ConsumeWay", payText(pays), "CO_WayCode", pays.size() > 0 ? s(pays.get(0).getAsJsonObject(), "PayCode") : "",
                "CO_EMGID", s(o, "EM_GID"), "CO_EMName", s(o, "EM_Name"), "CO_Identifying", stateName(o, list, st), "CO_IdentifyingState", st,
                "CO_Remark", s(o, "CO_Remark"), "SM_Name", shopName(o), "ShopID", s(o, "ShopID"), "VIP_GID", s(o, "VIP_GID"),
                "VIP_Card", s(o, "VIP_Card"), "VIP_Name", s(o, "VIP_Name").isEmpty() ? "散客" : s(o, "VIP_Name"), "OM_Name", s(o, "OM_Name"));
        for (int k = 0; k < arr(o, "Goods").size(); k++) {
            goods.add(line(o, k));
        }
        r.add("ViewGoodsDetail", goods);
        return r;
    }

    /** Order line k in the shapes the lines, details and returns read. */
    static JsonObject line(JsonObject o, int k) {
        JsonObject g = arr(o, "Goods").get(k).getAsJsonObject(), l = new JsonObject();
        double price = d(g, "PM_UnitPrice"), number = d(g, "PM_Number"), back = d(g, "ReturnNumber");
        double orig = g.has("PM_OriginalPrice") ? d(g, "PM_OriginalPrice") : price, money = lineMoney(g), all = 0;
        for (JsonElement e : arr(o, "Goods")) {
            all += lineMoney(e.getAsJsonObject());
        }
        double integral = g.has("Integral") ? d(g, "Integral") : all > 0 ? r2(d(o, "CO_Integral") * money / all) : 0;
        for (String key : new String[]{"PM_GID", "PM_Code", "PM_Name", "PM_Modle", "PM_Metering", "PT_Name", "PT_GID", "PC_GID", "EndTime", "RuleName"}) {
            if (g.has(key)) {
                l.add(key, g.get(key));
            }
        }
        put(l, "GID", lineGid(o, k), "CO_GID", s(o, "GID"), "PM_UnitPrice", price, "PM_Number", number, "PM_OriginalPrice", orig,
                "PM_Discount", orig > 0 ? r2(price / orig) : 1, "PlanMoney", money, "TotalMoney", money, "DisMoney", r2(orig * number - money),
                "ReturnMoney", r2(back * price), "RefundNum", back, "ReturnNum", back, "Integral", integral, "GOD_Integral", Math.round(integral),
                "PM_IsService", i(g, "PM_IsService"), "GOD_Type", i(g, "GOD_Type"), "EMGID", s(g, "GOD_EMGID"), "GOD_EMGID", s(g, "GOD_EMGID"),
                "EMName", s(g, "GOD_EMName"), "GOD_EMName", s(g, "GOD_EMName"), "EMPro", s(g, "GOD_Proportion"), "GOD_Proportion", s(g, "GOD_Proportion"),
                "Check", false);
        if (g.has("RemainNum")) {
            l.add("RemainNum", g.get("RemainNum"));
        }
        return l;
    }

    /** The state code each list shows and filters by. */
    private static int state(JsonObject o, String list) {
        int st = i(o, "State");
        double all = 0;
        for (JsonElement g : arr(o, "Goods")) {
            all += d(g.getAsJsonObject(), "PM_Number");
        }
        switch (list) {
            case "JCDD": case "DHJL": return st == 3 ? 1 : st == 0 ? 2 : 0;
            case "CCJL": case "CZJL": return st == 3 ? 1 : 99;
            case "FTDD": case "FTGZ": return st == 3 ? 7 : st == 0 ? 4 : 2;
            default:
                if (st == 3) {
                    return 7;
                }
                if (returned(o) > 0) {
                    return returned(o) >= all - 1e-9 ? 12 : 11;
                }
                if (o.has("ShipState") && i(o, "ShipState") != 99) {
                    return i(o, "ShipState");
                }
                return st == 0 ? 9 : 99;
        }
    }

    private static String stateName(JsonObject o, String list, int st) {
        if (list.equals("JCDD") || list.equals("DHJL")) {
            return st == 1 ? "已撤单" : st == 2 ? "挂账" : "已完成";
        }
        switch (st) {
            case 1: case 7: return "已撤单";
            case 4: return "待结算";
            case 9: return "已完成-挂账";
            case 11: return "部分退货";
            case 12: return "全部退货";
            case 90: return "待发货";
            case 91: return pickupOrder(o) ? "待提货" : "已发货";
            default: return "已完成";
        }
    }

    // ---- one order

    private Object detail(StandInServer.Call c) {
        JsonObject o = order(c, c.param("CO_GID"));
        JsonArray lines = new JsonArray();
        for (int k = 0; k < arr(o, "Goods").size(); k++) {
            lines.add(line(o, k));
        }
        return lines;
    }

    /** The remark of an order (CO_Remark), or of another record by its own *Remark fields. */
    private Object editRemark(StandInServer.Call c) {
        JsonObject o = record(c, c.param("Oder_GID"));
        List<String> keys = new ArrayList<>();
        for (String key : o.keySet()) {
            if (key.endsWith("Remark")) {
                keys.add(key);
            }
        }
        for (String key : keys.isEmpty() ? Arrays.asList(o.has("CO_Type") ? "CO_Remark" : "Remark") : keys) {
            o.addProperty(key, c.param("Remark"));
        }
        return null;
    }

    /** Staff of the whole order (EM_GID) or of the lines named in OrderDetails[i][GOD_GID]. */
    private Object editStaff(StandInServer.Call c) {
        JsonObject o = record(c, c.param("Order_GID"));
        boolean lines = false;
        for (int k = 0; !c.param("OrderDetails[" + k + "][GOD_GID]").isEmpty(); k++) {
            int at = lineIndex(o, c.param("OrderDetails[" + k + "][GOD_GID]"));
            if (at >= 0) {
                staff(arr(o, "Goods").get(at).getAsJsonObject(), "GOD_", values(c, "OrderDetails[" + k + "][EM_GID]"), values(c, "OrderDetails[" + k + "][Proportion]"));
            }
            lines = true;
        }
        if (!lines) {
            List<String> gids = values(c, "EM_GID");
            gids = gids.isEmpty() ? values(c, "EM_GID[]") : gids;
            staff(o, "", gids.isEmpty() ? values(c, "OrderDetails[0][EM_GID]") : gids, values(c, "OrderDetails[0][Proportion]"));
        }
        return null;
    }

    private void staff(JsonObject target, String prefix, List<String> gids, List<String> pros) {
        List<String> names = new ArrayList<>();
        for (String gid : gids) {
            JsonObject em = deepFind(server.data, gid);
            names.add(em == null ? gid : s(em, "EM_Name"));
        }
        put(target, prefix.isEmpty() ? "EM_GID" : "GOD_EMGID", String.join(",", gids), prefix.isEmpty() ? "EM_Name" : "GOD_EMName", String.join(",", names),
                prefix.isEmpty() ? "EM_Pro" : "GOD_Proportion", String.join(",", pros));
    }

    /** Returns chosen lines (GoodsInfo[i][RD_GID], [RO_Number]; the old dialog: RD_GID, RO_Number or ReturnType 1 for all). */
    private Object returnGoods(StandInServer.Call c) {
        JsonObject o = order(c, c.param("CO_GID"));
        if (i(o, "State") == 3 || i(o, "State") == 0) {
            throw new StandInServer.Fail(i(o, "State") == 3 ? "订单已撤单，不能退货" : "订单未结账，不能退货");
        }
        JsonArray goods = arr(o, "Goods"), back = new JsonArray();
        double money = 0;
        for (int k = 0; k < goods.size(); k++) {
            JsonObject g = goods.get(k).getAsJsonObject();
            double left = d(g, "PM_Number") - d(g, "ReturnNumber"), n = 0;
            for (int x = 0; !c.param("GoodsInfo[" + x + "][RD_GID]").isEmpty(); x++) {
                if (c.param("GoodsInfo[" + x + "][RD_GID]").equals(lineGid(o, k))) {
                    n += num(c.param("GoodsInfo[" + x + "][RO_Number]"));
                }
            }
            if (c.param("RD_GID").equals(lineGid(o, k))) {
                n = num(c.param("RO_Number"));
            }
            n = "1".equals(c.param("ReturnType")) ? left : n;
            if (n > left + 1e-9) {
                throw new StandInServer.Fail(s(g, "PM_Name") + " 退货数量超过可退数量");
            }
            if (n > 0) {
                back.add(returnLine(o, k, n));
                money += n * d(g, "PM_UnitPrice");
            }
        }
        if (back.size() == 0) {
            throw new StandInServer.Fail("请选择退货商品");
        }
        String amount = c.param("RefundAmount").isEmpty() ? c.param("RO_MonetaryMoney") : c.param("RefundAmount");
        JsonObject r = addReturn(c, o, "TH", amount.isEmpty() ? r2(money) : num(amount), c.param("WayCode"), c.param("RO_Remark"), back);
        JsonObject m = member(o);
        if (m != null) {
            add(m, "MA_AvailableIntegral", -Math.min(d(m, "MA_AvailableIntegral"), num(c.param("DeductIntegral").isEmpty() ? c.param("RO_Integral") : c.param("DeductIntegral"))));
        }
        for (JsonElement e : back) {
            JsonObject l = e.getAsJsonObject(), g = goods.get(lineIndex(o, s(l, "GID"))).getAsJsonObject();
            add(g, "ReturnNumber", d(l, "PM_Number"));
            if ("true".equals(c.param("IsStockIn"))) {
                stock(s(g, "PM_GID"), d(l, "PM_Number"));
            }
        }
        if (returned(o) >= count(o) - 1e-9) {
            o.addProperty("State", 2);
        }
        return s(r, "GID");
    }

    /** Undoes a whole order: money the chosen way, balance, points, counts and stock back as the order took them. */
    private Object undo(StandInServer.Call c, String gid, String way) {
        JsonObject o = order(c, gid), m = member(o);
        String type = s(o, "CO_Type");
        if (i(o, "State") == 3 || returned(o) > 0) {
            throw new StandInServer.Fail(i(o, "State") == 3 ? "订单已撤单" : "订单已退货，不能撤单");
        }
        JsonArray goods = arr(o, "Goods");
        if (type.equals("HYCZ") && (m == null || d(m, "MA_AvailableBalance") < recharge(o) + given(o) - 1e-9)) {
            throw new StandInServer.Fail("会员余额不足，不能撤单");
        }
        // counts bought (HYCC) go off the member, unused; counts spent (JCXF) come back
        List<JsonObject> bought = type.equals("HYCC") ? counts(m, "", s(o, "CO_OrderCode")) : new ArrayList<>();
        for (JsonObject x : bought) {
            if (d(x, how(x)) < d(x, "MCA_TotalCharge") - 1e-9) {
                throw new StandInServer.Fail(s(x, "SG_Name") + " 次数已使用，不能撤单");
            }
        }
        for (JsonElement e : (type.equals("HYCC") && bought.isEmpty()) || type.equals("JCXF") ? goods : new JsonArray()) {
            double left = 0;
            for (JsonObject x : counts(m, s(e.getAsJsonObject(), "PM_GID"), "")) {
                left += d(x, how(x));
            }
            if (type.equals("JCXF") ? counts(m, s(e.getAsJsonObject(), "PM_GID"), "").isEmpty() : left < d(e.getAsJsonObject(), "PM_Number") - 1e-9) {
                throw new StandInServer.Fail(s(e.getAsJsonObject(), "PM_Name") + (type.equals("JCXF") ? " 会员没有该计次项目" : " 次数已使用，不能撤单"));
            }
        }
        JsonArray back = new JsonArray();
        for (int k = 0; k < goods.size(); k++) {
            back.add(returnLine(o, k, d(goods.get(k).getAsJsonObject(), "PM_Number")));
        }
        addReturn(c, o, "CD", d(o, "CO_TotalPrice"), way, c.param("Remark"), back).addProperty("Undo", true);
        for (JsonObject x : bought) {
            x.addProperty(how(x), 0);
        }
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            double n = d(g, "PM_Number");
            List<JsonObject> items = counts(m, s(g, "PM_GID"), "");
            if (type.equals("JCXF")) {
                add(items.get(0), how(items.get(0)), n);
            } else if (type.equals("HYCC")) {
                for (int k = items.size() - 1; k >= 0 && bought.isEmpty() && n > 0; k--) {
                    double take = Math.min(n, d(items.get(k), how(items.get(k))));
                    add(items.get(k), how(items.get(k)), -take);
                    n -= take;
                }
            } else if (!type.equals("HYCZ")) {
                stock(s(g, "PM_GID"), n);
            }
        }
        if (m != null) {
            double points = type.equals("JFDH") ? (spent(o) > 0 ? spent(o) : d(row(o, "DHJL"), "IEG_Score")) : 0;
            double earned = type.equals("JFDH") ? 0 : d(o, "CO_Integral") + d(o, "MR_Integral");
            add(m, "MA_AvailableBalance", type.equals("HYCZ") ? -recharge(o) - given(o) : 0);
            add(m, "MA_AvailableIntegral", points - Math.min(d(m, "MA_AvailableIntegral") + points, earned));
        }
        o.addProperty("State", 3);
        if (s(o, "CO_Remark").isEmpty()) {
            o.addProperty("CO_Remark", "已撤单");
        }
        return null;
    }

    /** Exchange, step one: a pending HH order of the kept lines (isExchange 0) and the new goods (isExchange 1). */
    private Object switchGoods(StandInServer.Call c) {
        JsonObject o = order(c, c.param("GID")), acc = c.account();
        if (i(o, "State") == 3 || returned(o) >= count(o) - 1e-9) {
            throw new StandInServer.Fail("该订单不能再互换商品");
        }
        orders().remove(findPending(s(o, "GID")));
        JsonArray goods = new JsonArray();
        double total = 0;
        for (int k = 0; !c.param("Goods[" + k + "][PM_GID]").isEmpty() || !c.param("Goods[" + k + "][PM_Name]").isEmpty(); k++) {
            String at = "Goods[" + k + "]";
            double price = num(c.param(at + "[PM_UnitPrice]")), n = num(c.param(at + "[PM_Number]")), money = num(c.param(at + "[PM_Money]"));
            boolean fresh = "1".equals(c.param(at + "[isExchange]"));
            JsonObject g = new JsonObject();
            put(g, "PM_GID", c.param(at + "[PM_GID]"), "PM_Name", c.param(at + "[PM_Name]"), "PM_Number", n, "PM_UnitPrice", price,
                    "PM_Money", r2(money), "Exchange", fresh, "ReturnNumber", 0);
            JsonObject item = find("goods", "GID", s(g, "PM_GID"));
            if (item != null) {
                put(g, "PM_Code", s(item, "PM_Code"), "PM_Modle", s(item, "PM_Modle"));
            }
            goods.add(g);
            total += d(g, "PM_Money");
        }
        JsonObject h = new JsonObject();
        put(h, "GID", "HH" + id(), "CO_OrderCode", "HH" + code(), "CO_Type", s(o, "CO_Type"), "ShopID", s(o, "ShopID"),
                "UserAcount", s(acc, "UserAcount"), "CreateTime", now(), "CO_Monetary", r2(total), "CO_TotalPrice", r2(total), "CO_DisAmount", 0,
                "CO_Remark", "", "VIP_GID", s(o, "VIP_GID"), "VIP_Card", s(o, "VIP_Card"), "VIP_Name", s(o, "VIP_Name"), "EM_Name", s(o, "EM_Name"),
                "State", 0, "Pending", true, "SourceGID", s(o, "GID"));
        h.add("Goods", goods);
        h.add("PayTypeList", new JsonArray());
        orders().add(h);
        return report(h, "SPXF");
    }

    /** Exchange, step two: settles the difference (PayMoney, negative for a refund) and closes the old order. */
    private Object switchPay(StandInServer.Call c) {
        JsonObject o = order(c, c.param("Return_GID")), h = find("orders", "GID", c.param("GID"));
        if (h == null || !b(h, "Pending") || !s(h, "SourceGID").equals(s(o, "GID"))) {
            throw new StandInServer.Fail("换货单不存在，请重新选择商品");
        }
        double diff = num(c.param("PayMoney")), total = d(h, "CO_TotalPrice");
        String way = c.param("PayWay");
        JsonObject m = member(o);
        if (diff > 0 && way.equals("YEZF") && (m == null || d(m, "MA_AvailableBalance") < diff)) {
            throw new StandInServer.Fail("会员余额不足");
        }
        JsonArray back = new JsonArray(), pays = new JsonArray();
        JsonArray goods = arr(o, "Goods");
        for (int k = 0; k < goods.size(); k++) {
            JsonObject g = goods.get(k).getAsJsonObject();
            double kept = 0, left = d(g, "PM_Number") - d(g, "ReturnNumber");
            for (JsonElement e : arr(h, "Goods")) {
                JsonObject line = e.getAsJsonObject();
                if (!b(line, "Exchange") && s(line, "PM_GID").equals(s(g, "PM_GID")) && kept < left) {
                    kept += d(line, "PM_Number");
                }
            }
            if (left - kept > 1e-9) {
                back.add(returnLine(o, k, left - kept));
            }
        }
        JsonObject r = addReturn(c, o, "HH", Math.max(0, -diff), way, "换货 " + s(h, "CO_OrderCode"), back);
        r.addProperty("RO_OrderCode", s(h, "CO_OrderCode"));
        for (JsonElement e : back) {
            stock(s(e.getAsJsonObject(), "PM_GID"), d(e.getAsJsonObject(), "PM_Number"));
        }
        for (JsonElement e : goods) {
            e.getAsJsonObject().add("ReturnNumber", e.getAsJsonObject().get("PM_Number"));
        }
        o.addProperty("State", 2);
        for (JsonElement e : arr(h, "Goods")) {
            if (b(e.getAsJsonObject(), "Exchange")) {
                stock(s(e.getAsJsonObject(), "PM_GID"), -d(e.getAsJsonObject(), "PM_Number"));
            }
        }
        pays.add(pay("YDDK", "原单抵扣", r2(total - Math.max(0, diff))));
        if (diff > 0) {
            pays.add(pay(way, payName(way), diff));
            if (way.equals("YEZF")) {
                add(m, "MA_AvailableBalance", -diff);
            }
        }
        h.add("PayTypeList", pays);
        h.remove("Pending");
        put(h, "State", 1, "CreateTime", now());
        return s(h, "GID");
    }

    private Object deliver(StandInServer.Call c) {
        JsonObject o = order(c, c.param("MO_GID"));
        if (i(o, "ShipState") != 90 || pickupOrder(o)) {
            throw new StandInServer.Fail("该订单不是待发货订单");
        }
        if (c.param("DeliveryNo").trim().isEmpty()) {
            throw new StandInServer.Fail("请输入快递单号");
        }
        JsonObject addr = o.has("SM_Addr") && o.get("SM_Addr").isJsonObject() ? o.getAsJsonObject("SM_Addr") : new JsonObject();
        put(addr, "KD_Name", c.param("DeliveryName"), "KD_Code", c.param("DeliveryCode"), "KD_OrderNo", c.param("DeliveryNo"));
        o.add("SM_Addr", addr);
        o.addProperty("ShipState", 91);
        return null;
    }

    private Object pickup(StandInServer.Call c) {
        JsonObject o = order(c, c.param("MO_GID"));
        if (i(o, "ShipState") != 91 || !pickupOrder(o)) {
            throw new StandInServer.Fail("该订单不是待提货订单");
        }
        if (!c.param("PickupCode").equals(s(o, "PickupCode"))) {
            throw new StandInServer.Fail("取货码错误");
        }
        o.addProperty("ShipState", 99);
        return null;
    }

    private static boolean pickupOrder(JsonObject o) {
        return o.has("SM_Addr") && o.get("SM_Addr").isJsonObject() && "DDZQ".equals(s(o.getAsJsonObject("SM_Addr"), "PS_Way"));
    }

    /** Records a return (or undo) of lines, paying money back: YLTH the way the order was paid, otherwise by WayCode. */
    private JsonObject addReturn(StandInServer.Call c, JsonObject o, String prefix, double money, String way, String remark, JsonArray goods) {
        JsonObject m = member(o), r = new JsonObject();
        JsonArray pays = new JsonArray();
        if (way.equals("YEZF") && money > 0 && m == null) {
            throw new StandInServer.Fail("散客订单不能退款到会员余额");
        }
        if (way.isEmpty() || way.equals("YLTH")) {
            double paid = 0, left = money;
            JsonArray from = arr(o, "PayTypeList");
            for (JsonElement p : from) {
                paid += d(p.getAsJsonObject(), "PayMoney");
            }
            for (int k = 0; k < from.size() && money > 0; k++) {
                JsonObject p = from.get(k).getAsJsonObject();
                double part = k == from.size() - 1 ? left : paid > 0 ? r2(money * d(p, "PayMoney") / paid) : 0;
                left = r2(left - part);
                pays.add(pay(s(p, "PayCode"), s(p, "PayName"), part));
                if (m != null && s(p, "PayCode").equals("YEZF")) {
                    add(m, "MA_AvailableBalance", part);
                } else if (m != null && s(p, "PayCode").equals("JFZF")) {
                    add(m, "MA_AvailableIntegral", d(p, "PayMoney") > 0 ? d(p, "PayPoint") * part / d(p, "PayMoney") : 0);
                }
            }
            if (from.size() == 0 && money > 0) {
                pays.add(pay("XJZF", "现金", money));
            }
        } else if (money > 0) {
            pays.add(pay(way, payName(way), money));
            if (way.equals("YEZF")) {
                add(m, "MA_AvailableBalance", money);
            }
        }
        put(r, "GID", prefix + id(), "RO_OrderCode", prefix + code(), "RO_CreateTime", now(), "UserAcount", s(c.account(), "UserAcount"),
                "RO_Monetary", r2(money), "WayCode", way.isEmpty() ? "YLTH" : way, "RO_Remark", remark);
        r.add("Goods", goods);
        r.add("PayTypeList", pays);
        if (!o.has("Returns")) {
            o.add("Returns", new JsonArray());
        }
        o.getAsJsonArray("Returns").add(r);
        return r;
    }

    private JsonObject returnLine(JsonObject o, int k, double n) {
        JsonObject g = arr(o, "Goods").get(k).getAsJsonObject(), l = new JsonObject();
        put(l, "GID", lineGid(o, k), "PM_GID", s(g, "PM_GID"), "PM_Code", s(g, "PM_Code"), "PM_Name", s(g, "PM_Name"),
                "PM_UnitPrice", d(g, "PM_UnitPrice"), "PM_Number", n, "DiscountPrice", r2(n * d(g, "PM_UnitPrice")));
        return l;
    }

    // ---- shift handover

    /** The shift record being handed over by this account, made on first ask. */
    private JsonObject pendingShift(StandInServer.Call c) {
        JsonObject acc = c.account();
        if (!server.data.has("shifts")) {
            server.data.add("shifts", new JsonArray());
        }
        for (JsonElement e : server.list("shifts")) {
            JsonObject sh = e.getAsJsonObject();
            if (i(sh, "State") == 0 && s(sh, "UserAcount").equals(s(acc, "UserAcount")) && s(sh, "ShopID").equals(s(acc, "ShopID"))) {
                return sh;
            }
        }
        JsonObject sh = new JsonObject();
        put(sh, "GID", "JB" + id(), "UserAcount", s(acc, "UserAcount"), "ShopID", s(acc, "ShopID"), "State", 0);
        server.list("shifts").add(sh);
        return sh;
    }

    /** Per pay channel totals of the account's orders and refunds since its last handover. */
    private JsonObject shift(StandInServer.Call c, JsonObject sh) {
        JsonObject acc = c.account(), last = null;
        String user = s(acc, "UserAcount"), shop = s(acc, "ShopID"), first = "";
        for (JsonElement e : server.list("shifts")) {
            JsonObject x = e.getAsJsonObject();
            if (i(x, "State") == 1 && s(x, "UserAcount").equals(user) && s(x, "ShopID").equals(shop)
                    && (last == null || s(x, "SA_ShiftTime").compareTo(s(last, "SA_ShiftTime")) > 0)) {
                last = x;
            }
        }
        String start = last == null ? "" : s(last, "SA_ShiftTime");
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonElement e : orders()) {
            JsonObject o = e.getAsJsonObject();
            if (!shop.equals(s(o, "ShopID")) || b(o, "Pending")) {
                continue;
            }
            if (user.equals(s(o, "UserAcount")) && s(o, "CreateTime").compareTo(start) > 0 && i(o, "State") != 0) {
                String type = TYPE_NAME.getOrDefault(s(o, "CO_Type"), s(o, "CO_Type"));
                channels(rows, type, arr(o, "PayTypeList"));
                add(rows.get(type), "MAI_PreferentialTot", d(o, "CO_DisAmount"));
                first = first.isEmpty() || s(o, "CreateTime").compareTo(first) < 0 ? s(o, "CreateTime") : first;
            }
            for (JsonElement r : arr(o, "Returns")) {
                if (user.equals(s(r.getAsJsonObject(), "UserAcount")) && s(r.getAsJsonObject(), "RO_CreateTime").compareTo(start) > 0) {
                    channels(rows, "撤单", arr(r.getAsJsonObject(), "PayTypeList"));
                }
            }
        }
        int members = 0;
        for (JsonElement e : server.data.has("members") ? server.list("members") : new JsonArray()) {
            JsonObject m = e.getAsJsonObject();
            String t = s(m, "VCH_CreateTime").isEmpty() ? s(m, "VIP_OpenTime") : s(m, "VCH_CreateTime");
            members += !t.isEmpty() && t.compareTo(start) > 0 && (s(m, "SM_GID").isEmpty() || s(m, "SM_GID").equals(shop)) ? 1 : 0;
        }
        JsonObject info = new JsonObject(), data = new JsonObject(), shopInfo = find("shops", "GID", shop);
        put(info, "GID", s(sh, "GID"), "CY_GID", s(shopInfo, "CY_GID"), "SA_IssuedBusiness", d(last, "IssuedBusiness"), "SA_NewMemberNumber", members,
                "SA_ShiftName", s(acc, "UM_Name"), "SA_CreateTime", !start.isEmpty() ? start : first.isEmpty() ? now() : first);
        JsonArray list = new JsonArray();
        rows.values().forEach(list::add);
        data.add("DataList", list);
        data.add("StatisticsInfo", info);
        return data;
    }

    private static void channels(Map<String, JsonObject> rows, String name, JsonArray pays) {
        JsonObject row = rows.get(name);
        if (row == null) {
            rows.put(name, row = new JsonObject());
            put(row, "MAI_Identifying", name, "Name", name, "MAI_PreferentialTot", 0, "MAI_ReturnGoods", 0);
            for (String[] p : PAY) {
                row.addProperty(p[2], 0);
            }
        }
        for (JsonElement e : pays) {
            for (String[] p : PAY) {
                if (p[0].equals(s(e.getAsJsonObject(), "PayCode"))) {
                    add(row, p[2], d(e.getAsJsonObject(), "PayMoney"));
                }
            }
        }
    }

    private Object handOver(StandInServer.Call c) {
        JsonObject sh = pendingShift(c), data = shift(c, sh);
        sh.add("Data", data);
        put(sh, "State", 1, "SA_ShiftTime", now(), "HandInBusiness", num(c.param("HandInBusiness")), "IssuedBusiness", num(c.param("IssuedBusiness")),
                "NextUserAcount", c.param("UserAcount"), "NextEmplName", c.param("EmplName"), "Remark", c.param("Remark"),
                "ShiftDataJson", c.param("ShiftDataJson"));
        return s(sh, "GID");
    }

    /** The print of a handover: its stored figures, or the live ones before it is handed over. */
    private Object printShift(StandInServer.Call c) {
        JsonObject sh = record(c, c.param("GID"));
        JsonObject data = sh.has("Data") ? sh.getAsJsonObject("Data").deepCopy() : shift(c, sh);
        put(data.getAsJsonObject("StatisticsInfo"), "SA_ShiftTime", s(sh, "SA_ShiftTime").isEmpty() ? now() : s(sh, "SA_ShiftTime"),
                "SA_HandInBusiness", d(sh, "HandInBusiness"), "SA_HandOutBusiness", d(sh, "IssuedBusiness"),
                "SA_NextShiftName", s(sh, "NextEmplName"), "Remark", s(sh, "Remark"));
        return data;
    }

    // ---- home messages

    /** Reminder counts as the message pages list them: members' count items running out within 30 days (unread), goods of the shop in stock expiring within 30 days. */
    private Object homeMessages(StandInServer.Call c) {
        String today = LocalDate.now().toString(), limit = LocalDate.now().plusDays(30).toString(), shop = s(c.account(), "ShopID");
        int[] n = new int[2];
        for (JsonElement m : server.data.has("members") ? server.list("members") : new JsonArray()) {
            for (JsonObject x : counts(m.getAsJsonObject(), null, "")) {
                String t = s(x, "MCA_OverTime") + s(x, "mCAovertime");
                n[0] += !t.isEmpty() && t.compareTo(today) >= 0 && t.compareTo(limit + " 23:59:59") <= 0 && d(x, how(x)) > 0
                        && i(x, "RemindList_State") != 1 ? 1 : 0;
            }
        }
        for (JsonElement e : server.data.has("goods") ? server.list("goods") : new JsonArray()) {
            JsonObject g = e.getAsJsonObject();
            String t = s(g, "SPD_ProduceDate");
            n[1] += t.length() >= 10 && d(g, "PM_Stock") > 0 && (s(g, "SM_ID").isEmpty() || s(g, "SM_ID").equals(shop))
                    && LocalDate.parse(t.substring(0, 10)).plusDays((long) d(g, "SPD_ShelfLife")).toString().compareTo(limit) <= 0 ? 1 : 0;
        }
        JsonArray list = new JsonArray();
        String[] names = {"服务到期提醒", "商品保质期提醒"};
        for (int k = 0; k < names.length; k++) {
            JsonObject t = new JsonObject();
            put(t, "TypeCode", names[k], "RemindCount", n[k]);
            list.add(t);
        }
        return list;
    }

    // ---- prints

    /** Receipt data of a stored order or record in the print beans' fields (Print_SPXF_Bean, Print_HYKK_Bean). */
    private JsonObject printRecord(JsonObject o, JsonObject ret) {
        JsonObject p = new JsonObject(), m = member(o);
        JsonArray goods = new JsonArray();
        for (JsonElement e : ret != null ? arr(ret, "Goods") : arr(o, "Goods").size() > 0 ? arr(o, "Goods") : anyGoods(o)) {
            JsonObject g = e.getAsJsonObject(), l = new JsonObject();
            double price = d(g, "PM_UnitPrice", "PM_PurchasePrice", "Price"), n = d(g, "PM_Number", "Number", "Num");
            put(l, "PM_Name", s(g, "PM_Name"), "PM_Code", s(g, "PM_Code"), "PM_Modle", s(g, "PM_Modle"), "PM_UnitPrice", price, "PM_Number", n,
                    "DiscountPrice", g.has("DiscountPrice") ? d(g, "DiscountPrice") : g.has("PM_Money") ? d(g, "PM_Money") : r2(price * n));
            goods.add(l);
        }
        String code = "", time = "";
        for (String k : new String[]{"CO_OrderCode", "OrderCode", "SA_OrderCode", "OrderNo", "TC_OrderCode", "WO_OrderCode"}) {
            code = code.isEmpty() ? s(o, k) : code;
        }
        for (String k : new String[]{"CO_PayTime", "CreateTime", "CO_CreateTime", "SA_CreateTime", "UpdateTime"}) {
            time = time.isEmpty() ? s(o, k) : time;
        }
        put(p, "OrderCode", ret != null ? s(ret, "RO_OrderCode") : code, "CheckoutDate", ret != null ? s(ret, "RO_CreateTime") : time,
                "Cashier", ret != null ? accountName(s(ret, "UserAcount")) : creator(o), "EMName", s(o, "EM_Name"), "VIP_Name", s(o, "VIP_Name"),
                "VCH_Card", (s(o, "VIP_Card").isEmpty() ? s(o, "VCH_Card") : s(o, "VIP_Card")).replace("00000", ""), "VIP_Phone", phone(o),
                "YSMoney", ret != null ? d(ret, "RO_Monetary") : d(o, "CO_Monetary"), "DiscountAmount", ret != null ? 0 : d(o, "CO_DisAmount"),
                "SSMoney", ret != null ? d(ret, "RO_Monetary") : d(o, "CO_TotalPrice"), "ZLMoney", d(o, "CO_GiveChange"),
                "PayInfo", payText(arr(ret != null ? ret : o, "PayTypeList")), "IntegralAdd", ret != null ? 0 : d(o, "CO_Integral"),
                "RechargeTotal", recharge(o), "GiveMoney", given(o), "VCH_Money", d(m, "MA_AvailableBalance"),
                "VCH_Point", d(m, "MA_AvailableIntegral"), "Remark", ret != null ? s(ret, "RO_Remark") : s(o, "CO_Remark"));
        p.add("GoodsList", goods);
        return p;
    }

    /** A return's receipt, by the return's GID or by its order's GID (then the latest return). */
    private Object printReturn(StandInServer.Call c) {
        c.account();
        String gid = c.param("ReturnGID");
        for (JsonElement e : orders()) {
            JsonObject o = e.getAsJsonObject();
            for (JsonElement r : arr(o, "Returns")) {
                if (s(r.getAsJsonObject(), "GID").equals(gid)) {
                    return printRecord(o, r.getAsJsonObject());
                }
            }
            if (s(o, "GID").equals(gid) && lastReturn(o, true) != null) {
                return printRecord(o, lastReturn(o, true));
            }
        }
        throw new StandInServer.Fail("退货单不存在");
    }

    private static JsonArray anyGoods(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() > 0 && e.getValue().getAsJsonArray().get(0).isJsonObject()
                    && e.getValue().getAsJsonArray().get(0).getAsJsonObject().has("PM_Name")) {
                return e.getValue().getAsJsonArray();
            }
        }
        return new JsonArray();
    }

    // ---- data helpers

    private JsonArray orders() {
        return server.list("orders");
    }

    private JsonObject order(StandInServer.Call c, String gid) {
        c.account();
        JsonObject o = find("orders", "GID", gid);
        for (JsonElement e : o == null ? orders() : new JsonArray()) {
            for (JsonElement r : arr(e.getAsJsonObject(), "Returns")) {
                o = s(r.getAsJsonObject(), "GID").equals(gid) ? e.getAsJsonObject() : o;
            }
        }
        if (o == null || b(o, "Pending")) {
            throw new StandInServer.Fail("订单不存在");
        }
        return o;
    }

    /** An order, or any other stored record, by its GID. */
    private JsonObject record(StandInServer.Call c, String gid) {
        c.account();
        JsonObject o = gid.isEmpty() ? null : find("orders", "GID", gid);
        o = o != null ? o : gid.isEmpty() ? null : deepFind(server.data, gid);
        if (o == null) {
            throw new StandInServer.Fail("单据不存在");
        }
        return o;
    }

    private JsonObject find(String list, String field, String value) {
        return server.data.has(list) ? server.find(list, field, value) : null;
    }

    private JsonObject findPending(String source) {
        for (JsonElement e : orders()) {
            if (b(e.getAsJsonObject(), "Pending") && s(e.getAsJsonObject(), "SourceGID").equals(source)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject member(JsonObject o) {
        if (o == null) {
            return null;
        }
        JsonObject m = s(o, "VIP_GID").isEmpty() ? null : find("members", "GID", s(o, "VIP_GID"));
        return m != null || s(o, "VIP_Card").isEmpty() ? m : find("members", "VCH_Card", s(o, "VIP_Card"));
    }

    /** The member's count items: all (pm null), of a service, or those an order bought (keys MCA_HowMany/SG_GID or McaHowMany/sGgid). */
    private static List<JsonObject> counts(JsonObject m, String pm, String code) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : m == null ? new JsonObject().entrySet() : m.entrySet()) {
            for (JsonElement x : e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : new JsonArray()) {
                JsonObject item = x.isJsonObject() ? x.getAsJsonObject() : new JsonObject();
                if ((item.has("MCA_HowMany") || item.has("McaHowMany")) && (pm == null || (code.isEmpty()
                        ? pm.equals(s(item, "SG_GID")) || pm.equals(s(item, "sGgid")) : code.equals(s(item, "CO_OrderCode"))))) {
                    out.add(item);
                }
            }
        }
        return out;
    }

    private static String how(JsonObject item) {
        return item.has("McaHowMany") ? "McaHowMany" : "MCA_HowMany";
    }

    /** Goods (PM_Stock) or gifts (GM_Acount) back to or out of stock. */
    private void stock(String pm, double n) {
        JsonObject g = find("goods", "GID", pm), gift = find("gifts", "GID", pm);
        if (g != null && i(g, "PM_IsService") == 0) {
            add(g, "PM_Stock", n);
        } else if (g == null) {
            add(gift, "GM_Acount", n);
        }
    }

    private String creator(JsonObject o) {
        return o.has("CO_Creator") ? s(o, "CO_Creator") : accountName(s(o, "UserAcount"));
    }

    private String accountName(String user) {
        JsonObject a = find("accounts", "UserAcount", user);
        return a == null ? user : s(a, "UM_Name");
    }

    private String shopName(JsonObject o) {
        return s(find("shops", "GID", s(o, "ShopID")), "SM_Name");
    }

    private String phone(JsonObject o) {
        return o.has("VIP_Phone") ? s(o, "VIP_Phone") : s(member(o), "VIP_CellPhone");
    }

    private static String payTime(JsonObject o) {
        return s(o, "CO_PayTime").isEmpty() ? s(o, "CreateTime") : s(o, "CO_PayTime");
    }

    static int device(JsonObject o) {
        return o.has("Device") ? i(o, "Device") : s(o, "CO_Type").equals("SCDD") ? 8 : 5;
    }

    private static double recharge(JsonObject o) {
        return s(o, "CO_Type").equals("HYCZ") ? d(o, "MR_Amount", "RechargeMoney", "CO_TotalPrice") : 0;
    }

    private static double given(JsonObject o) {
        return d(o, "MR_GivenAmount", "MR_Present", "GiveMoney");
    }

    /** Points the order was paid with. */
    private static double spent(JsonObject o) {
        double n = 0;
        for (JsonElement p : arr(o, "PayTypeList")) {
            n += s(p.getAsJsonObject(), "PayCode").equals("JFZF") ? d(p.getAsJsonObject(), "PayPoint") : 0;
        }
        return n;
    }

    private static double returned(JsonObject o) {
        double n = 0;
        for (JsonElement g : arr(o, "Goods")) {
            n += d(g.getAsJsonObject(), "ReturnNumber");
        }
        return n;
    }

    private static double count(JsonObject o) {
        double n = 0;
        for (JsonElement g : arr(o, "Goods")) {
            n += d(g.getAsJsonObject(), "PM_Number");
        }
        return n;
    }

    private static double refunded(JsonObject o) {
        double n = 0;
        for (JsonElement r : arr(o, "Returns")) {
            n += b(r.getAsJsonObject(), "Undo") ? 0 : d(r.getAsJsonObject(), "RO_Monetary");
        }
        return r2(n);
    }

    private static JsonObject lastReturn(JsonObject o, boolean withUndo) {
        JsonObject last = null;
        for (JsonElement r : arr(o, "Returns")) {
            last = withUndo || !b(r.getAsJsonObject(), "Undo") ? r.getAsJsonObject() : last;
        }
        return last;
    }

    private static double lineMoney(JsonObject g) {
        return g.has("PM_Money") ? d(g, "PM_Money") : r2(d(g, "PM_UnitPrice") * d(g, "PM_Number"));
    }

    private static String lineGid(JsonObject o, int k) {
        String gid = s(arr(o, "Goods").get(k).getAsJsonObject(), "GID");
        return gid.isEmpty() ? s(o, "GID") + "-" + k : gid;
    }

    private static int lineIndex(JsonObject o, String gid) {
        for (int k = 0; k < arr(o, "Goods").size(); k++) {
            if (lineGid(o, k).equals(gid)) {
                return k;
            }
        }
        return -1;
    }

    private static JsonObject pay(String code, String name, double money) {
        JsonObject p = new JsonObject();
        put(p, "PayCode", code, "PayName", name, "PayMoney", r2(money));
        return p;
    }

    private static String payName(String code) {
        for (String[] p : PAY) {
            if (p[0].equals(code)) {
                return p[1];
            }
        }
        return code;
    }

    private static String payText(JsonArray pays) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : pays) {
            JsonObject p = e.getAsJsonObject();
            sb.append(sb.length() > 0 ? "," : "").append(s(p, "PayName").isEmpty() ? payName(s(p, "PayCode")) : s(p, "PayName"))
                    .append(':').append(String.format("%.2f", d(p, "PayMoney")));
        }
        return sb.toString();
    }

    /** Values of a list param: NAME[0], NAME[1] … as the app's RequestParams sends a List. */
    private static List<String> values(StandInServer.Call c, String name) {
        List<String> out = new ArrayList<>();
        for (int k = 0; c.params.containsKey(name + "[" + k + "]"); k++) {
            out.add(c.param(name + "[" + k + "]"));
        }
        return out;
    }

    private static JsonObject deepFind(JsonElement e, String gid) {
        JsonObject[] found = new JsonObject[1];
        walk(e, o -> found[0] = found[0] == null && s(o, "GID").equals(gid) ? o : found[0]);
        return found[0];
    }

    private static void walk(JsonElement e, java.util.function.Consumer<JsonObject> visit) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> walk(x, visit));
        } else if (e.isJsonObject()) {
            visit.accept(e.getAsJsonObject());
            e.getAsJsonObject().entrySet().forEach(x -> walk(x.getValue(), visit));
        }
    }

    /** Seed dates written "D-n HH:mm:ss" become n days before today, so that a fresh start shows recent orders. */
    private static void seedDates(JsonElement e) {
        walk(e, o -> {
            for (Map.Entry<String, JsonElement> x : o.entrySet()) {
                String v = x.getValue().isJsonPrimitive() ? x.getValue().getAsString() : "";
                if (v.matches("D-\\d+ .*")) {
                    o.addProperty(x.getKey(), LocalDate.now().minusDays(Integer.parseInt(v.substring(2, v.indexOf(' ')))) + v.substring(v.indexOf(' ')));
                }
            }
        });
    }

    private String id() {
        return Long.toString(System.currentTimeMillis(), 36).toUpperCase() + (++serial);
    }

    private String code() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%03d", ++serial % 1000);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String time(String t, String day) {
        t = t == null ? "" : t.trim();
        return !t.matches("\\d{4}-\\d{2}-\\d{2}.*") ? "" : t.length() >= 19 ? t.substring(0, 19) : t.substring(0, 10) + day;
    }

    private static void put(JsonObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v instanceof Double) {
                o.addProperty((String) kv[k], n((Double) v));
            } else if (v instanceof Number) {
                o.addProperty((String) kv[k], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[k], (Boolean) v);
            } else {
                o.addProperty((String) kv[k], (String) v);
            }
        }
    }

    private static void add(JsonObject o, String key, double delta) {
        if (o != null) {
            o.addProperty(key, n(r2(d(o, key) + delta)));
        }
    }

    /** A whole number as an integer (for int fields of the beans), else the number. */
    private static Number n(double v) {
        return v == Math.rint(v) && Math.abs(v) < 1e15 ? (Number) (long) v : (Number) r2(v);
    }

    private static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double d(JsonObject o, String... keys) {
        for (String key : keys) {
            if (o != null && o.has(key) && !s(o, key).isEmpty()) {
                return num(s(o, key));
            }
        }
        return 0;
    }

    private static int i(JsonObject o, String key) {
        return (int) d(o, key);
    }

    private static boolean b(JsonObject o, String key) {
        return "true".equals(s(o, key));
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static double num(String v) {
        return num(v, 0);
    }

    private static double num(String v, double dflt) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) {
            m.put(kv[k], kv[k + 1]);
        }
        return m;
    }
}
