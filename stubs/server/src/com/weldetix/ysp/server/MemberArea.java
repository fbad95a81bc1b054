package com.weldetix.ysp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Endpoints of members, recharges, balance work, points, count cards and coupons. A member's count items are kept
 * under Counts (JiCiBean fields) and shown as MA_List. A recharge (HYCZ) or extension (HYYQ) made here is paid through
 * the cashier's ORDER_PAY, which then applies it to the member (settle). SMS codes are not sent: they are kept in data
 * "SmsVerify" and printed.
 */
public class MemberArea {
    private static final String MULTIPLE = "ReturnMmultipleResults";
    private static final String BALANCE = "MA_AvailableBalance";
    private static final String POINTS = "MA_AvailableIntegral";
    private static final String[] EXACT = {"VIP_Card", "VCH_Card", "VIP_CellPhone", "VIP_FaceNumber", "VIP_ICCard"};
    private static final String[] FUZZY = {"VIP_Card", "VIP_CellPhone", "VIP_Name", "VIP_FaceNumber", "VIP_NumberPlate", "VIP_Code"};
    private StandInServer server;

    public void register(StandInServer server) {
        this.server = server;
        StandInServer.Endpoint orderPay = server.endpoint("ORDER_PAY");
        server.on("ORDER_PAY", call -> {
            Object paid = orderPay.answer(call);
            settle();
            return paid;
        });
        // look-ups and lists
        on("QUERY_VIP_SWIPE", call -> view(one(find(m -> call.param("VIP_GID").isEmpty()
                ? is(m, call.param("VIP_Card"), EXACT) : s(m, "GID").equals(call.param("VIP_GID"))))));
        on("GET_VIP_SINGLE", call -> view(one(find(m -> call.param("AccurateOfCard").isEmpty()
                ? has(m, call.param("VCH_Card"), FUZZY) : is(m, call.param("AccurateOfCard"), EXACT) || is(m, call.param("AccurateOfCard"), "VIP_Name")))));
        on("SEARCH_MEMBER", call -> {
            JsonArray list = new JsonArray();
            find(m -> s(m, "SM_GID").equals(s(call.account(), "ShopID")) && matches(call, m)).forEach(m -> list.add(view(m)));
            return list;
        });
        on("QUERYALL_VIP_LIST", this::vipOrders);
        on("QUERY_CHARGE", call -> charges(member(call.param("Card"))));
        on("QUERY_ACCOUNT_LIST", call -> charges(member(call.param("Card"))));
        on("OBTAIN_REMAIN_TIMES", call -> charges(one(find(m -> s(m, "GID").equals(call.param("VIP_GID"))))));
        on("QUERY_VIP_LAST_TIMES", call -> page(call, charges(member(call.param("VIP_Card")))));
        on("GET_CHARGE_EXPIRE_LIST", this::expiring);
        on("MARK_READ_MSG", call -> {
            for (JsonObject row : rows(call, "RemindList")) {
                locate("Counts", "GID", s(row, "RemindTypeOrGID"))[1].addProperty("RemindList_State", 1);
            }
            return null;
        });
        // recharge activities (the promotions the app shows are RP_Type 1) and SMS switches
        on("DISSCOUNT_ACTIVITY", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : server.list("promotions")) {
                JsonObject p = e.getAsJsonObject();
                if (now().compareTo(s(p, "RP_ValidStartTime")) >= 0 && (s(p, "RP_ValidEndTime").isEmpty() || now().compareTo(s(p, "RP_ValidEndTime")) <= 0)) {
                    list.add(p);
                }
            }
            return list;
        });
        on("SMS_LIST", call -> server.list("SmsSwitchList"));
        // add or edit a member, card state and password
        on("ADD_MEMBER", this::save);
        on("VIP_REPORT_LOSS", call -> {
            JsonObject m = member(call.param("VIP_Card"));
            m.addProperty("VIP_State", "1".equals(call.param("Type")) ? 2 : 0);
            return null;
        });
        on("VIP_CHANGE_CARD", this::changeCard);
        on("VIP_UPDATE_PASSWORD", call -> {
            member(call.param("VIP_Card")).addProperty("VIP_Password", call.param("VIP_Password"));
            return null;
        });
        on("VIP_RETURN_CARD", call -> {
            JsonObject m = member(call.param("VIP_Card"));
            if (number(call.param("RefundMoney")) > d(m, BALANCE)) {
                throw new StandInServer.Fail("退款金额不能大于会员余额");
            }
            server.list("members").remove(m);
            return null;
        });
        // consume verification
        on("PASSWORD_VERIFY", call -> {
            if (!s(member(call.param("VCH_Card")), "VIP_Password").equals(call.param("VCH_Pwd"))) {
                throw new StandInServer.Fail("密码错误");
            }
            return null;
        });
        on("GET_VIP_SMS_VERIFY", this::sendCode);
        on("CHECK_VERIFY", call -> {
            JsonObject codes = server.data.getAsJsonObject("SmsVerify");
            if (codes == null || call.param("Verify").isEmpty() || !call.param("Verify").equals(s(codes, call.param("Phone")))) {
                throw new StandInServer.Fail("验证码错误");
            }
            codes.remove(call.param("Phone"));
            return null;
        });
        // balance: recharge, extension, deduction, withdrawal, transfer, clearing; points
        on("RECHARGE_ORDER", this::recharge);
        on("VIP_DELAY", this::delay);
        on("VIP_DEDUCTION", call -> {
            JsonObject m = usable(member(call.param("VCH_Card")), false);
            double money = take(m, amount(call.param("Money")));
            JsonObject o = order(call, "HYKOU", "", m, money, 1, call.param("Remark")), pay = new JsonObject();
            pay.addProperty("PayCode", "YEZF");
            pay.addProperty("PayName", "余额");
            pay.addProperty("PayMoney", money);
            o.getAsJsonArray("PayTypeList").add(pay);
            return ref(o);
        });
        on("VIP_WITHDRAWALS", call -> {
            take(usable(member(call.param("VIP_Card")), false), amount(call.param("MAW_Money")));
            return null;
        });
        on("VIP_ADDTRANSFER", call -> {
            JsonObject out = usable(member(call.param("Out_VIP_Card")), false);
            JsonObject in = usable(member(call.param("In_VIP_Card")), false);
            if (out == in) {
                throw new StandInServer.Fail("转入卡号不能与转出卡号相同");
            }
            add(in, BALANCE, take(out, amount(call.param("MAT_Money"))));
            return null;
        });
        on("CLEAR_BALANCE_EMPTY", call -> {
            for (String gid : values(call, "VipGIDList")) {
                one(find(m -> s(m, "GID").equals(gid))).addProperty(BALANCE, 0);
            }
            return null;
        });
        on("VIP_INTEGRAL_CHANGE", call -> {
            JsonObject m = member(call.param("VIP_Card"));
            double points = amount(call.param("Integral"));
            if ("2".equals(call.param("ChangeType")) && points > d(m, POINTS)) {
                throw new StandInServer.Fail("扣除积分不能大于当前积分");
            }
            add(m, POINTS, "2".equals(call.param("ChangeType")) ? -points : points);
            return null;
        });
        // count items: spend, extend, delete
        on("ADD_WOULD_ORDER", this::count);
        on("FAST_COUNTING", this::count);
        on("JC_DELAY_NEW", call -> {
            String time = call.param("DelayTime");
            locate("Counts", "GID", call.param("MCA_GID"))[1].addProperty("MCA_OverTime", time.length() == 10 ? time + " 23:59:59" : time);
            return null;
        });
        on("JC_DEL", call -> {
            JsonObject[] found = locate("Counts", "GID", call.param("GID"));
            found[0].getAsJsonArray("Counts").remove(found[1]);
            return null;
        });
        // points exchange and coupons
        on("GIFT_MANAGER_LIST", this::gifts);
        on("QUERY_GIFT_BY_TAB", this::gifts);
        on("INTEGRAL_EXCHANGE_GIFTS", this::exchange);
        on("SEARCH_COUPON_BY_CODE", call -> {
            for (JsonObject m : find(m -> true)) {
                for (JsonElement c : arr(m, "CouponsList")) {
                    if (!call.param("CouponCode").isEmpty() && s(c.getAsJsonObject(), "VCR_Code").equals(call.param("CouponCode"))) {
                        return c;
                    }
                }
            }
            return null;
        });
        on("DESTROY_CARD", call -> {
            JsonObject[] found = locate("CouponsList", "GID", call.param("VCR_GID"));
            JsonObject c = found[1];
            if (d(c, "VCR_IsForver") != 1 && now().compareTo(end(s(c, "VCR_EndTime"))) > 0) {
                throw new StandInServer.Fail("该优惠券已过期");
            }
            if (d(c, "VCR_IsForver") != 1 && now().compareTo(s(c, "VCR_StatrTime")) < 0) {
                throw new StandInServer.Fail("该优惠券未到使用时间");
            }
            found[0].getAsJsonArray("CouponsList").remove(c);
            return null;
        });
    }

    /** Every endpoint here needs a login. */
    private void on(String name, StandInServer.Endpoint endpoint) {
        server.on(name, call -> {
            call.account();
            return endpoint.answer(call);
        });
    }

    /** Applies a paid recharge (balance, gift, points) or extension made here (MemberDone false) to its member. */
    private void settle() {
        for (JsonElement e : server.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!"1".equals(s(o, "State")) || !"false".equals(s(o, "MemberDone"))) {
                continue;
            }
            JsonObject m = one(find(x -> s(x, "GID").equals(s(o, "VIP_GID"))));
            o.addProperty("MemberDone", true);
            if (s(o, "CO_Type").equals("HYCZ")) {
                add(m, BALANCE, d(o, "MR_Amount") + d(o, "MR_GivenAmount"));
                add(m, POINTS, d(o, "CO_Integral"));
            } else {
                m.addProperty("VIP_Overdue", later(s(m, "VIP_Overdue"), (int) d(o, "DelayNumber"), s(o, "DelayUnit")));
            }
        }
    }

    private List<JsonObject> find(Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.list("members")) {
            if (test.test(e.getAsJsonObject())) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** The one member found; several are answered with the code the app opens its picker on. */
    private static JsonObject one(List<JsonObject> found) {
        if (found.isEmpty()) {
            throw new StandInServer.Fail("未查询到该会员");
        }
        if (found.size() > 1) {
            throw new StandInServer.Fail(MULTIPLE);
        }
        return found.get(0);
    }

    /** The member of a card, as the action dialogs send it. */
    private JsonObject member(String card) {
        return one(find(m -> !card.isEmpty() && is(m, card, "VIP_Card", "VCH_Card")));
    }

    /** The member list that holds an element whose field has the value, and that element. */
    private JsonObject[] locate(String list, String field, String value) {
        for (JsonObject m : find(m -> true)) {
            for (JsonElement e : arr(m, list)) {
                if (s(e.getAsJsonObject(), field).equals(value)) {
                    return new JsonObject[]{m, e.getAsJsonObject()};
                }
            }
        }
        throw new StandInServer.Fail(list.equals("Counts") ? "计次项目不存在" : "优惠券不存在或已核销");
    }

    private static boolean is(JsonObject m, String text, String... fields) {
        for (String f : fields) {
            if (!text.isEmpty() && s(m, f).equals(text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean has(JsonObject m, String text, String... fields) {
        for (String f : fields) {
            if (!text.isEmpty() && s(m, f).toUpperCase().contains(text.toUpperCase())) {
                return true;
            }
        }
        return false;
    }

    /** SEARCH_MEMBER: the picker sends one of these keys; a phone may be given by its last 4 digits. */
    private static boolean matches(StandInServer.Call call, JsonObject m) {
        String phone = call.param("VIP_Phone");
        if (!phone.isEmpty()) {
            return s(m, "VIP_CellPhone").equals(phone) || phone.length() == 4 && s(m, "VIP_CellPhone").endsWith(phone);
        }
        String[][] keys = {{"VIP_Card", "VIP_Card", "VIP_CellPhone", "VIP_Name"}, {"VIP_Plate", "VIP_NumberPlate"},
                {"VIP_Code", "VIP_Code"}, {"VIP_Name", "VIP_Name"}, {"VIP_Face", "VIP_FaceNumber"}};
        for (String[] k : keys) {
            if (!call.param(k[0]).isEmpty()) {
                return has(m, call.param(k[0]), Arrays.copyOfRange(k, 1, k.length));
            }
        }
        return false;
    }

    /** A member as the app reads it (VipInfoMsg, and MemberInfoBean in lists): level, totals and shop added. */
    private JsonObject view(JsonObject m) {
        JsonObject v = m.deepCopy(), level = level(m);
        v.remove("VIP_Password");
        for (String k : new String[]{"VG_Name", "VG_IsDiscount", "DS_Value", "VG_IsIntegral", "RS_Value"}) {
            v.add(k, level.get(k));
        }
        // per oil what a unit costs less at the level's rate, then per goods type the rate as a percentage (90 for 0.9);
        // the goods types come last, as the level's own discount is read from the last entry
        JsonArray vg = new JsonArray();
        for (JsonElement e : server.data.has("oils") ? server.list("oils") : new JsonArray()) {
            JsonObject oil = e.getAsJsonObject();
            vg.add(levelInfo(m, level, s(oil, "OM_GID"), Math.round(d(oil, "OM_Price") * (1 - d(level, "DS_Value")) * 100) / 100.0));
        }
        Set<String> types = new HashSet<>();
        for (JsonElement g : server.data.has("goods") ? server.list("goods") : new JsonArray()) {
            String type = s(g.getAsJsonObject(), "PT_ID");
            if (!type.isEmpty() && types.add(type)) {
                vg.add(levelInfo(m, level, type, Math.round(d(level, "DS_Value") * 10000) / 100.0));
            }
        }
        v.add("VGInfo", vg);
        JsonArray items = new JsonArray();
        double counts = 0;
        for (JsonElement e : arr(m, "Counts")) {
            JsonObject c = e.getAsJsonObject(), item = new JsonObject();
            String[][] keys = {{"GID", "GID"}, {"McaHowMany", "MCA_HowMany"}, {"mCAovertime", "MCA_OverTime"}, {"sGgid", "SG_GID"},
                    {"sGname", "SG_Name"}, {"SgCode", "SG_Code"}, {"SgPrice", "SG_Price"}, {"sGcClassName", "SGC_ClasName"},
                    {"PM_Metering", "SG_Metering"}, {"wRgid", "WR_GID"}, {"wRname", "WR_Name"}};
            for (String[] k : keys) {
                item.add(k[0], c.get(k[1]));
            }
            item.add("mRegularResiduals", c.has("RegularResiduals") ? c.get("RegularResiduals") : c.get("MCA_HowMany"));
            items.add(item);
            counts += d(c, "MCA_HowMany");
        }
        v.remove("Counts");
        v.add("MA_List", items);
        v.addProperty("MA_HowMany", counts);
        v.add("MA_Balance", m.get(BALANCE));
        v.add("MA_Integral", m.get(POINTS));
        v.add("VIP_Phone", m.get("VIP_CellPhone"));
        v.addProperty("SM_Name", shopName(m));
        return v;
    }

    private static JsonObject levelInfo(JsonObject m, JsonObject level, String id, double discount) {
        JsonObject info = new JsonObject();
        info.add("VG_GID", m.get("VG_GID"));
        info.addProperty("PT_GID", id);
        info.addProperty("PD_Discount", discount);
        info.add("VS_CMoney", level.get("VS_CMoney"));
        info.add("VG_IsDiscount", level.get("VG_IsDiscount"));
        info.add("VG_IsIntegral", level.get("VG_IsIntegral"));
        return info;
    }

    private JsonObject level(JsonObject m) {
        JsonObject level = server.find("memberLevels", "GID", s(m, "VG_GID"));
        return level == null ? new JsonObject() : level;
    }

    private String shopName(JsonObject m) {
        JsonObject shop = server.find("shops", "GID", s(m, "SM_GID"));
        return shop == null ? "" : s(shop, "SM_Name");
    }

    /** A lost, locked or stopped card (and, where asked, an expired one) is refused. */
    private static JsonObject usable(JsonObject m, boolean expiry) {
        int state = (int) d(m, "VIP_State");
        if (state != 0) {
            throw new StandInServer.Fail(state == 1 ? "该会员卡已锁定" : state == 2 ? "该会员卡已挂失" : "该会员卡不可用");
        }
        String now = now(), stop = s(m, "VIP_StopStartTime");
        if (!stop.isEmpty() && now.compareTo(stop) > 0 && now.compareTo(end(s(m, "VIP_StopEndTime"))) < 0) {
            throw new StandInServer.Fail("该会员停卡中");
        }
        if (expiry && d(m, "VIP_IsForver") != 1 && !s(m, "VIP_Overdue").isEmpty() && now.compareTo(end(s(m, "VIP_Overdue"))) > 0) {
            throw new StandInServer.Fail("该会员卡已过期");
        }
        return m;
    }

    /** AddOrEditMemberFragment: a new card (VCH_Card), or the member VIP_GID edited; a new card makes its HYKK order. */
    private Object save(StandInServer.Call call) {
        String card = call.param("VCH_Card");
        List<JsonObject> same = find(m -> s(m, "GID").equals(call.param("VIP_GID")));
        JsonObject m = same.isEmpty() ? new JsonObject() : same.get(0);
        if (card.isEmpty()) {
            throw new StandInServer.Fail("请输入会员卡号");
        }
        if (!find(o -> o != m && is(o, card, "VIP_Card", "VCH_Card")).isEmpty()) {
            throw new StandInServer.Fail("该卡号已存在");
        }
        if (same.isEmpty()) {
            m.addProperty("GID", UUID.randomUUID().toString());
            m.addProperty("VIP_State", 0);
            m.addProperty("VIP_IsForver", 1);
            m.addProperty(BALANCE, 0);
            m.addProperty(POINTS, 0);
            m.add("SM_GID", call.account().get("ShopID"));
            m.addProperty("VCH_CreateTime", now());
            m.addProperty("VIP_OpenTime", now());
            m.add("VG_GID", server.list("memberLevels").get(0).getAsJsonObject().get("GID"));
            server.list("members").add(m);
        }
        for (String k : new String[]{"VIP_Name", "VIP_CellPhone", "VIP_Sex", "VIP_Birthday", "VIP_Remark"}) {
            m.addProperty(k, call.param(k));
        }
        if (!call.param("VCH_Pwd").isEmpty()) {
            m.addProperty("VIP_Password", call.param("VCH_Pwd"));
        }
        m.addProperty("VIP_Card", card);
        m.addProperty("VCH_Card", card);
        if (same.isEmpty()) {
            // the open-card order carries the member's GID, which the app prints HYKK by
            order(call, "HYKK", "", m, 0, 1, s(m, "VIP_Remark")).add("GID", m.get("GID"));
        }
        return view(m);
    }

    private Object changeCard(StandInServer.Call call) {
        JsonObject m = member(call.param("VIP_Card"));
        String card = call.param("NewCard");
        if (card.isEmpty() || !find(o -> is(o, card, "VIP_Card", "VCH_Card")).isEmpty()) {
            throw new StandInServer.Fail(card.isEmpty() ? "请输入新卡号" : "该卡号已存在");
        }
        m.addProperty("VIP_Card", card);
        m.addProperty("VCH_Card", card);
        if (d(m, "VIP_State") == 2) {
            m.addProperty("VIP_State", 0);
        }
        return null;
    }

    private Object sendCode(StandInServer.Call call) {
        String phone = call.param("Phone");
        if (find(m -> is(m, phone, "VIP_CellPhone")).isEmpty()) {
            throw new StandInServer.Fail("未查询到该会员");
        }
        if (!server.data.has("SmsVerify")) {
            server.data.add("SmsVerify", new JsonObject());
        }
        String code = String.format("%06d", new Random().nextInt(1000000));
        server.data.getAsJsonObject("SmsVerify").addProperty(phone, code);
        System.out.println("短信验证码 " + phone + ": " + code);
        return null;
    }

    /** An unpaid HYCZ order; once ORDER_PAY has paid it, settle() adds the recharge, the gift and its points (CO_Integral). */
    private Object recharge(StandInServer.Call call) {
        JsonObject m = usable(member(call.param("VIP_Card")), false);
        double money = amount(call.param("MR_Amount"));
        JsonObject o = order(call, "HYCZ", call.param("CO_OrderCode"), m, money, 0, call.param("MR_Remark"));
        o.addProperty("MemberDone", false);
        o.addProperty("MR_Amount", money);
        o.addProperty("MR_GivenAmount", number(call.param("MR_Present")));
        o.addProperty("CO_Integral", number(call.param("MR_Integral")) + money * d(level(m), "RS_Value"));
        o.addProperty("RP_GID", call.param("RP_GID"));
        return ref(o);
    }

    /** An unpaid HYYQ order; the expiry moves once it is paid. */
    private Object delay(StandInServer.Call call) {
        JsonObject m = usable(member(call.param("VIP_Card")), false);
        if (d(m, "VIP_IsForver") == 1) {
            throw new StandInServer.Fail("会员为永久会员");
        }
        double number = amount(call.param("DelayNumber"));
        JsonObject o = order(call, "HYYQ", "", m, number(call.param("DelayMoney")), 0, call.param("Remark"));
        o.addProperty("MemberDone", false);
        o.addProperty("DelayNumber", number);
        o.addProperty("DelayUnit", call.param("DelayUnit"));
        JsonObject r = ref(o);
        r.add("MDR_Order", o.get("CO_OrderCode"));
        return r;
    }

    /** Deducts the counts of each chosen bill; all are checked before any is changed. */
    private Object count(StandInServer.Call call) {
        JsonObject m = usable(member(call.param("VIP_Card")), true);
        List<JsonObject> lines = rows(call, "wouldOrderDetail"), items = new ArrayList<>();
        if (lines.isEmpty()) {
            throw new StandInServer.Fail("请选择计次项目");
        }
        for (JsonObject line : lines) {
            JsonObject item = null;
            for (JsonElement e : arr(m, "Counts")) {
                item = s(e.getAsJsonObject(), "GID").equals(s(line, "GID")) ? e.getAsJsonObject() : item;
            }
            double n = d(line, "WOD_UseNumber");
            if (item == null || n <= 0) {
                throw new StandInServer.Fail(item == null ? "计次项目不存在" : "扣次数量必须大于0");
            }
            if (n > d(item, "MCA_HowMany")) {
                throw new StandInServer.Fail(s(item, "SG_Name") + "剩余次数不足");
            }
            if (!s(item, "MCA_OverTime").isEmpty() && now().compareTo(end(s(item, "MCA_OverTime"))) > 0) {
                throw new StandInServer.Fail(s(item, "SG_Name") + "已过期");
            }
            items.add(item);
        }
        JsonObject o = order(call, "JCXF", call.param("WO_OrderCode"), m, 0, 1, call.param("WO_Remark"));
        JsonArray detail = new JsonArray();
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i), row = new JsonObject();
            double n = d(lines.get(i), "WOD_UseNumber");
            add(item, "MCA_HowMany", -n);
            if (item.has("RegularResiduals")) {
                item.addProperty("RegularResiduals", Math.max(0, d(item, "RegularResiduals") - n));
            }
            o.getAsJsonArray("Goods").add(line(s(item, "SG_GID"), s(item, "SG_Code"), s(item, "SG_Name"), d(item, "SG_Price"), n, 0));
            row.add("SG_Name", item.get("SG_Name"));
            row.addProperty("WOD_UseNumber", n);
            row.add("WOD_ResidueDegree", item.get("MCA_HowMany"));
            row.addProperty("WOD_UpdateTime", now());
            detail.add(row);
        }
        JsonObject r = ref(o);
        r.add("VIP_Card", m.get("VIP_Card"));
        r.add("VIP_Name", m.get("VIP_Name"));
        r.add("WO_OrderCode", o.get("CO_OrderCode"));
        r.add("WouldOrderDetail", detail);
        return r;
    }

    private Object gifts(StandInServer.Call call) {
        String type = call.param("GT_GID"), text = call.param("GM_CodeOrName");
        JsonArray list = new JsonArray();
        for (JsonElement g : server.list("gifts")) {
            if ((type.isEmpty() || s(g.getAsJsonObject(), "GT_GID").equals(type))
                    && (text.isEmpty() || has(g.getAsJsonObject(), text, "GM_Code", "GM_Name"))) {
                list.add(g);
            }
        }
        return page(call, list);
    }

    /** Points exchange: the member pays Score points; each gift's stock goes down. */
    private Object exchange(StandInServer.Call call) {
        JsonObject m = usable(member(call.param("VIP_Card")), true);
        List<JsonObject> lines = rows(call, "GiftsDetail");
        double score = number(call.param("Score"));
        if (lines.isEmpty() || score < 0 || score > d(m, POINTS)) {
            throw new StandInServer.Fail(lines.isEmpty() ? "请选择礼品" : "会员积分不足");
        }
        List<JsonObject> gifts = new ArrayList<>();
        for (JsonObject line : lines) {
            JsonObject gift = server.find("gifts", "GID", s(line, "GM_GID"));
            if (gift == null || d(line, "GM_Acount") > d(gift, "GM_Acount")) {
                throw new StandInServer.Fail(gift == null ? "礼品不存在" : s(gift, "GM_Name") + "库存不足");
            }
            gifts.add(gift);
        }
        add(m, POINTS, -score);
        JsonObject o = order(call, "JFDH", call.param("OrderNo"), m, 0, 1, call.param("Remark"));
        for (int i = 0; i < gifts.size(); i++) {
            JsonObject gift = gifts.get(i);
            double n = d(lines.get(i), "GM_Acount");
            add(gift, "GM_Acount", -n);
            o.getAsJsonArray("Goods").add(line(s(gift, "GID"), s(gift, "GM_Code"), s(gift, "GM_Name"), d(gift, "GM_Integral"), n, d(gift, "GM_Integral") * n));
        }
        return ref(o);
    }

    /** The old record tabs: one member's orders of a type (CCJL = HYCC), newest first, one page. */
    private Object vipOrders(StandInServer.Call call) {
        String type = call.param("OrderCode").equals("CCJL") ? "HYCC" : call.param("OrderCode");
        JsonArray list = new JsonArray();
        for (JsonElement e : server.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (s(o, "VIP_GID").equals(call.param("VIP_Card")) && s(o, "CO_Type").equals(type)) {
                JsonObject row = o.deepCopy();
                row.add("CO_UpdateTime", o.get("CreateTime"));
                list.add(row);
            }
        }
        JsonArray newest = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            newest.add(list.get(i));
        }
        return page(call, newest).get("DataList");
    }

    /** A member's count items as the count screens read them (JiCiBean, ShopMsg, MeberLastTimesBean). */
    private JsonArray charges(JsonObject m) {
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(m, "Counts")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.add("PM_Name", c.get("SG_Name"));
            c.add("PM_Code", c.get("SG_Code"));
            c.add("RegularResiduals", c.has("RegularResiduals") ? c.get("RegularResiduals") : c.get("MCA_HowMany"));
            c.addProperty("ShopName", shopName(m));
            list.add(c);
        }
        return list;
    }

    /** Count items that run out today (RemindType 0), within a week (1) or within a month (2). */
    private Object expiring(StandInServer.Call call) {
        Calendar limit = Calendar.getInstance();
        limit.add(Calendar.DAY_OF_MONTH, new int[]{0, 7, 30}[(int) number(call.param("RemindType")) % 3]);
        String from = now().substring(0, 10), to = day(limit) + " 23:59:59", text = call.param("CardOrNameOrCellPhoneOrFace");
        JsonArray list = new JsonArray();
        for (JsonObject m : find(m -> text.isEmpty() || has(m, text, "VCH_Card", "VIP_Name", "VIP_CellPhone", "VIP_FaceNumber"))) {
            JsonObject v = view(m);
            for (JsonElement e : arr(m, "Counts")) {
                JsonObject item = e.getAsJsonObject(), row = new JsonObject();
                String time = s(item, "MCA_OverTime");
                if (time.isEmpty() || time.compareTo(from) < 0 || time.compareTo(to) > 0 || d(item, "MCA_HowMany") <= 0) {
                    continue;
                }
                for (String k : new String[]{"VIP_Name", "VCH_Card", "VIP_CellPhone", "VIP_FaceNumber", "VG_Name", BALANCE, POINTS}) {
                    row.add(k, v.get(k));
                }
                row.add("GID", item.get("GID"));
                row.add("VIP_GID", m.get("GID"));
                row.add("SG_Name", item.get("SG_Name"));
                row.add("MCA_HowMany", item.get("MCA_HowMany"));
                row.addProperty("MCA_OverTime", time);
                row.addProperty("RemindList_State", (int) d(item, "RemindList_State"));
                list.add(row);
            }
        }
        return page(call, list);
    }

    /** A new order of the member in the shared shape (see StandInServer). */
    private JsonObject order(StandInServer.Call call, String type, String code, JsonObject m, double money, int state, String remark) {
        JsonObject o = new JsonObject();
        o.addProperty("GID", UUID.randomUUID().toString());
        o.addProperty("CO_OrderCode", code.isEmpty() ? type + new SimpleDateFormat("yyMMddHHmmss").format(new Date()) + new Random().nextInt(1000) : code);
        o.addProperty("CO_Type", type);
        o.add("ShopID", call.account().get("ShopID"));
        o.add("UserAcount", call.account().get("UserAcount"));
        o.addProperty("CreateTime", now());
        o.addProperty("CO_Monetary", money);
        o.addProperty("CO_TotalPrice", state == 1 ? money : 0);
        o.addProperty("CO_DisAmount", 0);
        o.addProperty("CO_Remark", remark);
        o.add("VIP_GID", m.get("GID"));
        o.add("VIP_Card", m.get("VIP_Card"));
        o.add("VIP_Name", m.get("VIP_Name"));
        o.addProperty("EM_Name", "");
        o.addProperty("State", state);
        o.add("Goods", new JsonArray());
        o.add("PayTypeList", new JsonArray());
        server.list("orders").add(o);
        return o;
    }

    private static JsonObject line(String gid, String code, String name, double price, double number, double money) {
        JsonObject line = new JsonObject();
        line.addProperty("PM_GID", gid);
        line.addProperty("PM_Code", code);
        line.addProperty("PM_Name", name);
        line.addProperty("PM_UnitPrice", price);
        line.addProperty("PM_Number", number);
        line.addProperty("PM_Money", money);
        line.addProperty("ReturnNumber", 0);
        return line;
    }

    /** An order as OrderCanshu / the success beans read it. */
    private static JsonObject ref(JsonObject order) {
        JsonObject r = new JsonObject();
        r.add("GID", order.get("GID"));
        r.add("CO_OrderCode", order.get("CO_OrderCode"));
        return r;
    }

    private static double take(JsonObject m, double money) {
        if (money > d(m, BALANCE)) {
            throw new StandInServer.Fail("会员余额不足");
        }
        add(m, BALANCE, -money);
        return money;
    }

    /** Indexed form rows prefix[i][Field]; a list value under a field keeps its last item. */
    private static List<JsonObject> rows(StandInServer.Call call, String prefix) {
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, String> p : call.params.entrySet()) {
            if (p.getKey().startsWith(prefix + "[")) {
                String[] path = p.getKey().substring(prefix.length() + 1).split("]\\[|]");
                int i = Integer.parseInt(path[0]);
                while (rows.size() <= i) {
                    rows.add(new JsonObject());
                }
                if (path.length > 1) {
                    rows.get(i).addProperty(path[1], p.getValue());
                }
            }
        }
        return rows;
    }

    /** The items of a list param (Name[][0], Name[1] …). */
    private static List<String> values(StandInServer.Call call, String prefix) {
        List<String> values = new ArrayList<>();
        for (Map.Entry<String, String> p : call.params.entrySet()) {
            if (p.getKey().startsWith(prefix + "[")) {
                values.add(p.getValue());
            }
        }
        return values;
    }

    private static JsonObject page(StandInServer.Call call, JsonArray all) {
        int size = (int) number(call.param("PageSize")), from = Math.max(0, (int) number(call.param("PageIndex")) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < all.size() && (size <= 0 || i < from + size); i++) {
            list.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("DataList", list);
        page.addProperty("DataCount", all.size());
        return page;
    }

    private static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double d(JsonObject o, String key) {
        return number(s(o, key));
    }

    private static void add(JsonObject o, String key, double delta) {
        o.addProperty(key, Math.round((d(o, key) + delta) * 100) / 100.0);
    }

    /** A number param; empty counts as 0. */
    private static double number(String text) {
        try {
            return text.trim().isEmpty() ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            throw new StandInServer.Fail("请输入正确的数值");
        }
    }

    private static double amount(String text) {
        double amount = number(text);
        if (amount <= 0) {
            throw new StandInServer.Fail("请输入大于0的数值");
        }
        return amount;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String day(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** A date without a time lasts to the end of that day. */
    private static String end(String time) {
        return time.length() == 10 ? time + " 23:59:59" : time;
    }

    /** The expiry moved on by number days, months (月) or years (年), from today when there is none. */
    private static String later(String overdue, int number, String unit) {
        Calendar c = Calendar.getInstance();
        try {
            if (overdue.length() >= 10) {
                c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(overdue.substring(0, 10)));
            }
        } catch (ParseException e) {
            throw new StandInServer.Fail("过期时间格式错误");
        }
        c.add(unit.equals("年") ? Calendar.YEAR : unit.equals("月") ? Calendar.MONTH : Calendar.DAY_OF_MONTH, number);
        return day(c) + " 23:59:59";
    }
}
