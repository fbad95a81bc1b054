package com.weldetix.ysp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Endpoints of rooms, chess tables, their billing rules, opening, goods, check-out and bookings.
 * Data: "roomTypes", "roomRules", "roomSettings", "tables" (an open table keeps its visit in "S":
 * start, rule segments, pauses, goods, coaches, staff, member, merge target), "coaches", "roomBooks"
 * (TB_State 89/90 pending, 1 arrived, 2 cancelled, 3 refunded) and "lightCommands"; a check-out or an
 * on-account bill adds an FTXF order to "orders".
 */
public class RoomArea {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private StandInServer server;

    public void register(StandInServer server) {
        this.server = server;
        // seed booking days written "D+n" are n days after today
        for (JsonElement e : list("roomBooks")) {
            for (String k : new String[]{"TB_STime", "TimeDay"}) {
                String[] v = s(e.getAsJsonObject(), k).split(" ", 2);
                if (v[0].startsWith("D+")) {
                    e.getAsJsonObject().addProperty(k, LocalDate.now().plusDays(Integer.parseInt(v[0].substring(2))) + (v.length > 1 ? " " + v[1] : ""));
                }
            }
        }
        // floors, rules and settings
        server.on("ROOM_TYPE_LIST", call -> mine(call, "roomTypes"));
        server.on("TABLE_RULES_NEW", call -> mine(call, "roomRules"));
        server.on("OBTAIN_ROOM_SETTING", call -> find("roomSettings", "SM_GID", shop(call)));
        server.on("BOOK_PARAM", call -> find("roomSettings", "SM_GID", shop(call)));
        server.on("FIND_HOUSE", this::floor);
        server.on("TABLE_INFO", call -> view(table(call, "TM_GID"), true));
        server.on("GET_TABLE_SINGLE", call -> view(table(call, "TM_GID"), true));
        // opening and the table's state
        server.on("OPEN_TABLE", this::open);
        server.on("OPEN_TABLE_NO_TIME", this::openNoTime);
        server.on("OCCUPY_TABLE", call -> mark(call, 3));
        server.on("SERVICE_TABLE", call -> mark(call, 4));
        server.on("CLEAR_TABLE", this::clear);
        server.on("STOP_RUN_ROOM", this::pause);
        server.on("TABLE_SWITCH_LIGHT", this::light);
        server.on("ADD_TABLE_TIME", this::addTime);
        server.on("EDIT_TABLE", this::edit);
        server.on("EDIT_TABLE_VIP", this::editVip);
        server.on("SWITCH_ROOM", call -> move(call, false));
        server.on("SWITCH_TABLE", call -> move(call, true));
        server.on("ROOM_MERGE", this::merge);
        server.on("ROOM_CANCEL", this::unmerge);
        // goods and coaches of a table
        server.on("EDIT_ROOM_GOODS", this::editGoods);
        server.on("OBTAIN_COACH_LIST", this::coachList);
        server.on("ADD_COACH_LIST", this::addCoaches);
        server.on("EDIT_COACH_ORDER", this::editCoach);
        // bookings
        server.on("OPEN_BOOK", call -> book(call, new JsonObject()));
        server.on("EDIT_BOOK_LIST", call -> book(call, pendingBook(call)));
        server.on("OBTAIN_BOOK_LIST", this::bookList);
        server.on("CHESS_GET_BOOK_LIST", this::bookList);
        server.on("CANCEL_BOOK", this::cancelBook);
        server.on("CANCEL_PRE_BOOK", this::cancelBook);
        server.on("REFUND_BOOK", this::refundBook);
        // check-out (also on account, pre-print, prepay), orders and prints
        server.on("CHESS_CARD_REGISTERED", this::checkOut);
        server.on("ROOM_PRINT", this::roomPrint);
        server.on("PRINT_HOUSE", call -> print(call.account(), order(call.param("OrderGID"))));
        server.on("TABLE_RECORD_PAGE", this::records);
        server.on("TABLE_RECORD_INFO", call -> record(order(call.param("GID"))));
        // the order detail of the order lists' room and table dialogs
        server.on("CHESS_RECORD_INFO", call -> record(order(call.param("GID"))));
    }

    private Object floor(StandInServer.Call call) {
        String type = call.param("TT_GID"), state = call.param("State");
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(call, "tables")) {
            JsonObject t = e.getAsJsonObject();
            if ((type.isEmpty() || type.equals(s(t, "TT_GID"))) && (state.isEmpty() || state.equals(s(t, "TM_State")))) {
                out.add(view(t, false));
            }
        }
        return out;
    }

    /** A table as the app reads it (RoomBean, RoomInfoBean.DataBean): its visit, time and money now. */
    private JsonObject view(JsonObject t, boolean detail) {
        JsonObject v = new JsonObject(), type = find("roomTypes", "GID", s(t, "TT_GID"));
        for (Map.Entry<String, JsonElement> e : t.entrySet()) {
            if (!e.getKey().equals("S")) v.add(e.getKey(), e.getValue());
        }
        v.add("TT_Name", type == null ? null : type.get("TT_Name"));
        v.add("TT_Type", type == null ? null : type.get("TT_Type"));
        v.addProperty("TM_MergeOrder", "");
        for (String k : new String[]{"TM_MoneyGoods", "TM_MoneyTable", "TM_MoneyTableTotal", "TM_CoachMoney", "TM_MergeMoney"}) {
            v.addProperty(k, 0);
        }
        if (!t.has("S")) {
            // an occupied table or one in maintenance shows how long it has been so
            if (t.has("TM_StartTime")) v.addProperty("TM_Time", text((System.currentTimeMillis() - time(s(t, "TM_StartTime"))) / 60000));
            JsonArray booked = books(s(t, "GID"));
            if (booked.size() > 0) v.add("TB_BookTime", booked.get(0).getAsJsonObject().get("TB_STime"));
            return v;
        }
        JsonObject s = t.getAsJsonObject("S"), rule = find("roomRules", "GID", s(s, "TM_TRGID"));
        long now = System.currentTimeMillis(), min = minutes(s, now);
        for (String k : new String[]{"TM_StartTime", "TM_ActualPeople", "TM_RemindType", "TM_TRGID", "TC_GID", "TM_No", "TB_GID"}) {
            v.add(k, s.get(k));
        }
        if (s.has("TM_RemindNumber")) {
            v.add("TM_RemindNumber", s.get("TM_RemindNumber"));
            v.addProperty("TM_RemindDone", i(s, "TM_RemindNumber") - min);
            v.addProperty("TM_EndTime", fmt(time(s(s, "TM_StartTime")) + i(s, "TM_RemindNumber") * 60000L));
        }
        v.addProperty("TM_Time", text(min));
        v.addProperty("TM_TimeInt", min);
        v.addProperty("TM_TRName", s(rule, "TR_Name"));
        JsonArray rows = rows(s, now), coaches = coaches(s, now), merged = new JsonArray(), pauses = s.getAsJsonArray("Pauses");
        double table = sum(rows, "Money"), merge = 0;
        for (JsonObject c : children(t)) {
            JsonObject cv = view(c, false);
            merged.add(cv);
            merge += d(cv, "TM_MoneyTable") + d(cv, "TM_MoneyGoods");
        }
        v.addProperty("TM_MergeOrder", detail ? (merged.size() == 0 ? "" : merged.toString()) : merged.size() > 0 || s.has("MergeTo") ? "1" : "");
        v.addProperty("TM_MoneyTable", n(table));
        v.addProperty("TM_MoneyTableTotal", n(table));
        v.addProperty("TM_MoneyGoods", n(sum(s.getAsJsonArray("Goods"), "PM_Money")));
        v.addProperty("TM_CoachMoney", n(sum(coaches, "TC_DiscountMoney")));
        v.addProperty("TM_MergeMoney", n(merge));
        v.addProperty("TM_PaidAmount", n(d(s, "PrePaid")));
        v.addProperty("TM_MoneyList", rows.toString());
        v.addProperty("TM_GoodsList", s.getAsJsonArray("Goods").toString());
        v.addProperty("TM_CoachList", coaches.toString());
        v.addProperty("TM_EMInfo", s.get("TM_EMInfo").toString());
        v.addProperty("TM_StopTime2", pauses.size() == 0 ? "" : pauses.toString());
        if (i(t, "TM_State") == 2) v.add("TM_StopTime", pauses.get(pauses.size() - 1).getAsJsonObject().get("ST"));
        JsonObject vip = find("members", "GID", s(s, "VIP_GID"));
        v.addProperty("VIP_GID", s(vip, "GID"));
        v.addProperty("VIP_Card", vip == null ? "00000" : s(vip, "VCH_Card"));
        v.addProperty("VIP_Name", vip == null ? "散客" : s(vip, "VIP_Name"));
        if (vip != null) {
            v.addProperty("VG_Name", levelName(vip));
            v.addProperty("VIP_Balance", d(vip, "MA_AvailableBalance"));
            v.addProperty("VIP_Integral", d(vip, "MA_AvailableIntegral"));
        }
        return v;
    }

    /** Billed minutes of a visit: from its start to now, less its pauses. */
    private static long minutes(JsonObject s, long now) {
        long ms = now - time(s(s, "TM_StartTime"));
        for (JsonElement e : s.getAsJsonArray("Pauses")) {
            JsonObject p = e.getAsJsonObject();
            ms -= (p.has("ET") ? time(s(p, "ET")) : now) - time(s(p, "ST"));
        }
        return Math.max(0, ms / 60000);
    }

    /** The time charge rows (RoomListInfoBean): closed rule segments keep their money, the open one runs. */
    private JsonArray rows(JsonObject s, long now) {
        JsonArray rows = new JsonArray();
        long open = openMinutes(s, now);
        for (JsonElement e : s.getAsJsonArray("Segs")) {
            JsonObject g = e.getAsJsonObject(), rule = find("roomRules", "GID", s(g, "TR_GID")), r = new JsonObject();
            long m = g.has("ET") ? (long) d(g, "Min") : open;
            double money = g.has("ET") ? d(g, "Money") : price(rule, m);
            r.add("Name", g.get("Name"));
            r.add("ST", g.get("ST"));
            r.add("ET", g.get("ET"));
            r.addProperty("TN", text(m));
            r.addProperty("Money", n(money));
            r.addProperty("MoneyTotal", n(money));
            r.addProperty("State", 0);
            r.addProperty("PS", 0);
            r.addProperty("TRName", s(rule, "TR_Name"));
            rows.add(r);
        }
        return rows;
    }

    private static long openMinutes(JsonObject s, long now) {
        long m = minutes(s, now);
        for (JsonElement e : s.getAsJsonArray("Segs")) m -= (long) d(e.getAsJsonObject(), "Min");
        return Math.max(0, m);
    }

    /**
     * Time charge of a rule: TR_StartCust covers the first TR_StartTime minutes (a package rule,
     * TR_RuleType 2, covers its TR_StepRule Hours for its Money), then each begun cycle of
     * TR_HourMinute minutes costs its share of TR_EveryHour; TR_Highest 1 caps it at TR_HeightestCust.
     */
    private static double price(JsonObject rule, long min) {
        if (rule == null) return 0;
        double money = d(rule, "TR_StartCust");
        long rest = min - (long) d(rule, "TR_StartTime");
        if (i(rule, "TR_RuleType") == 2) {
            JsonObject step = JsonParser.parseString(s(rule, "TR_StepRule")).getAsJsonObject();
            money = d(step, "Money");
            rest = min - (long) (d(step, "Hours") * 60);
        }
        long cycle = d(rule, "TR_HourMinute") > 0 ? (long) d(rule, "TR_HourMinute") : 60;
        if (rest > 0) money += Math.ceil(rest / (double) cycle) * d(rule, "TR_EveryHour") * cycle / 60;
        if (i(rule, "TR_Highest") == 1) money = Math.min(money, d(rule, "TR_HeightestCust"));
        return round(money);
    }

    /** Coach lines (CoachDetailBean) with their minutes and money now. */
    private JsonArray coaches(JsonObject s, long now) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("Coaches")) {
            JsonObject c = e.getAsJsonObject().deepCopy(), coach = find("coaches", "GID", s(c, "CM_GID"));
            long end = c.has("TC_EndTime") ? Math.min(now, time(s(c, "TC_EndTime"))) : now;
            long min = Math.max(0, (end - time(s(c, "TC_StartTime"))) / 60000);
            long cycle = d(coach, "CM_HourMinute") > 0 ? (long) d(coach, "CM_HourMinute") : 60;
            double money = round(Math.ceil(min / (double) cycle) * d(coach, "CM_HourCost") * cycle / 60);
            c.addProperty("TC_Duration", min);
            c.addProperty("TC_CoachMoney", n(money));
            c.addProperty("TC_CoachState", end < now ? 1 : 0);
            if (!c.has("TC_DiscountMoney")) c.addProperty("TC_DiscountMoney", n(money));
            out.add(c);
        }
        return out;
    }

    /** Open tables merged into table t. */
    private List<JsonObject> children(JsonObject t) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("tables")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("S") && s(c.getAsJsonObject("S"), "MergeTo").equals(s(t, "GID"))) out.add(c);
        }
        return out;
    }

    // opening, state changes

    private Object open(StandInServer.Call call) {
        JsonObject t = idle(table(call, "TM_GID")), rule = find("roomRules", "GID", call.param("TR_GID"));
        if (i(t, "TM_IsTime") == 1 && rule == null) throw new StandInServer.Fail("请选择计费规则");
        JsonObject s = start(call, t, call.param("TM_STime"));
        s.addProperty("TM_ActualPeople", (int) num(call.param("TM_ActualPeople")));
        s.addProperty("TM_RemindType", (int) num(call.param("TM_RemindType")));
        if (num(call.param("TM_RemindNumber")) > 0) s.addProperty("TM_RemindNumber", (int) num(call.param("TM_RemindNumber")));
        s.add("TM_EMInfo", arr(call, "TM_EMInfo"));
        s.addProperty("VIP_GID", "00000".equals(call.param("VIP_GID")) ? "" : call.param("VIP_GID"));
        t.addProperty("TM_Remark", call.param("TM_Remark"));
        if (rule != null) {
            s.add("TM_TRGID", rule.get("GID"));
            segment(s, s(t, "TM_Name"), s(rule, "GID"), s(s, "TM_StartTime"));
        }
        for (JsonElement c : arr(call, "TM_CoachInfo")) addCoach(s, c.getAsJsonObject());
        // opening from a booking: the one named, else the table's booking with the same rule and
        // the same remark or for today (the guest has arrived)
        JsonObject booked = find("roomBooks", "TB_GID", call.param("TB_GID"));
        for (JsonElement e : books(s(t, "GID"))) {
            JsonObject b = e.getAsJsonObject();
            if (booked == null && s(b, "TR_GID").equals(call.param("TR_GID"))
                    && (s(b, "TB_Remark").equals(call.param("TM_Remark")) || s(b, "TB_STime").startsWith(LocalDate.now().toString()))) booked = b;
        }
        if (booked != null) {
            booked.addProperty("TB_State", 1);
            s.add("TB_GID", booked.get("TB_GID"));
        }
        return s(s, "TC_GID");
    }

    /** An untimed room opened with its first goods. */
    private Object openNoTime(StandInServer.Call call) {
        JsonObject t = table(call, "TM_GID");
        if (i(t, "TM_State") == 0) {
            start(call, t, "");
            t.addProperty("TM_Remark", call.param("Remark"));
        }
        return editGoods(call);
    }

    private JsonObject start(StandInServer.Call call, JsonObject t, String at) {
        JsonObject s = new JsonObject();
        s.addProperty("TM_StartTime", at.isEmpty() ? now() : fmt(time(at)));
        s.addProperty("TC_GID", UUID.randomUUID().toString());
        s.addProperty("TM_No", code("KT"));
        s.addProperty("VIP_GID", "");
        for (String k : new String[]{"TM_EMInfo", "Goods", "Coaches", "Pauses", "Segs", "PrePays"}) s.add(k, new JsonArray());
        t.add("S", s);
        t.addProperty("TM_State", 1);
        return s;
    }

    private static void segment(JsonObject s, String name, String rule, String at) {
        JsonObject g = new JsonObject();
        g.addProperty("Name", name);
        g.addProperty("TR_GID", rule);
        g.addProperty("ST", at);
        s.getAsJsonArray("Segs").add(g);
    }

    /** Occupy (3) or maintenance (4) of an idle table. */
    private Object mark(StandInServer.Call call, int state) {
        JsonObject t = idle(table(call, "TM_GID"));
        t.addProperty("TM_State", state);
        t.addProperty("TM_Remark", call.param("TM_Remark"));
        t.addProperty("TM_StartTime", now());
        return null;
    }

    /** Clears a visit without charge (TM_Type 1), or ends an occupation or maintenance (TM_Type 3). */
    private Object clear(StandInServer.Call call) {
        JsonObject t = table(call, "TM_GID");
        int state = i(t, "TM_State");
        if (state == 0 || (num(call.param("TM_Type")) == 3) != (state >= 3)) throw new StandInServer.Fail("当前状态不能执行该操作");
        free(t);
        return null;
    }

    private void free(JsonObject t) {
        for (JsonObject c : children(t)) c.getAsJsonObject("S").remove("MergeTo");
        t.remove("S");
        t.remove("TM_StartTime");
        t.addProperty("TM_State", 0);
        t.addProperty("TM_Remark", "");
    }

    /** Pauses a running visit (IsPowerOut 1 also switches the light off) or resumes a paused one. */
    private Object pause(StandInServer.Call call) {
        JsonObject t = table(call, "TM_GID"), s = visit(t);
        JsonArray pauses = s.getAsJsonArray("Pauses");
        String user = s(call.account(), "UM_Name");
        if (i(t, "TM_State") == 1) {
            JsonObject p = new JsonObject();
            p.addProperty("ST", now());
            p.addProperty("SUName", user);
            pauses.add(p);
            t.addProperty("TM_State", 2);
            if (num(call.param("IsPowerOut")) == 1 && "在线".equals(s(t, "TL_RelayState"))) switchLight(t, "0");
        } else {
            JsonObject p = pauses.get(pauses.size() - 1).getAsJsonObject();
            p.addProperty("ET", now());
            p.addProperty("EUName", user);
            p.addProperty("STime", text((time(s(p, "ET")) - time(s(p, "ST"))) / 60000));
            t.addProperty("TM_State", 1);
        }
        return null;
    }

    /** The light relay is a device: its command is recorded and the table shows the new state. */
    private Object light(StandInServer.Call call) {
        JsonObject t = table(call, "TM_GID");
        if (!"在线".equals(s(t, "TL_RelayState"))) throw new StandInServer.Fail("未绑定灯控设备或灯控设备不在线");
        switchLight(t, "1".equals(call.param("TL_SwitchState")) ? "1" : "0");
        return null;
    }

    private void switchLight(JsonObject t, String state) {
        t.addProperty("TL_State", state);
        JsonObject cmd = new JsonObject();
        cmd.add("TL_GID", t.get("TL_GID"));
        cmd.addProperty("TL_SwitchState", state);
        cmd.addProperty("Time", now());
        list("lightCommands").add(cmd);
    }

    private Object addTime(StandInServer.Call call) {
        JsonObject s = visit(table(call, "TM_GID"));
        double add = num(call.param("AddMinute"));
        if (add < 1 || add > 9999) throw new StandInServer.Fail("加时时长为1-9999分钟");
        s.addProperty("TM_RemindNumber", i(s, "TM_RemindNumber") + (int) add);
        return null;
    }

    /** People, remark, staff and rule of an open table. */
    private Object edit(StandInServer.Call call) {
        JsonObject t = table(call, "TM_GID"), s = visit(t);
        if (!call.param("TM_ActualPeople").isEmpty()) s.addProperty("TM_ActualPeople", (int) num(call.param("TM_ActualPeople")));
        t.addProperty("TM_Remark", call.param("TM_Remark"));
        s.add("TM_EMInfo", arr(call, "TM_EMInfo"));
        String rule = call.param("TR_GID");
        if (!rule.isEmpty() && !rule.equals(s(s, "TM_TRGID"))) {
            if (find("roomRules", "GID", rule) == null) throw new StandInServer.Fail("计费规则不存在");
            s.addProperty("TM_TRGID", rule);
            JsonObject seg = openSegment(s);
            if (seg != null) seg.addProperty("TR_GID", rule);
        }
        return null;
    }

    private Object editVip(StandInServer.Call call) {
        JsonObject s = visit(table(call, "TM_GID"));
        String vip = call.param("VIP_GID");
        if (!"00000".equals(vip) && find("members", "GID", vip) == null) throw new StandInServer.Fail("会员不存在");
        s.addProperty("VIP_GID", "00000".equals(vip) ? "" : vip);
        return null;
    }

    /** Moves a visit to an idle table; a timed switch takes a rule and may start new billing there. */
    private Object move(StandInServer.Call call, boolean timed) {
        JsonObject t = table(call, "TM_GID"), s = visit(t), target = idle(table(call, "TM_GID_New"));
        if (timed) {
            JsonObject rule = find("roomRules", "GID", call.param("TR_GID")), seg = openSegment(s);
            if (rule == null) throw new StandInServer.Fail("请选择计费规则");
            if (seg != null && num(call.param("IsNewBilling")) == 1) {
                long min = openMinutes(s, System.currentTimeMillis());
                seg.addProperty("ET", now());
                seg.addProperty("Min", min);
                seg.addProperty("Money", n(price(find("roomRules", "GID", s(seg, "TR_GID")), min)));
                segment(s, s(target, "TM_Name"), s(rule, "GID"), now());
            } else if (seg != null) {
                seg.add("TR_GID", rule.get("GID"));
                seg.add("Name", target.get("TM_Name"));
            }
            s.add("TM_TRGID", rule.get("GID"));
        }
        for (JsonObject c : children(t)) c.getAsJsonObject("S").add("MergeTo", target.get("GID"));
        target.add("S", s);
        target.add("TM_State", t.get("TM_State"));
        target.add("TM_Remark", t.get("TM_Remark"));
        t.remove("S");
        t.addProperty("TM_State", 0);
        t.addProperty("TM_Remark", "");
        return null;
    }

    private static JsonObject openSegment(JsonObject s) {
        JsonObject open = null;
        for (JsonElement e : s.getAsJsonArray("Segs")) if (!e.getAsJsonObject().has("ET")) open = e.getAsJsonObject();
        return open;
    }

    /** Merges the open tables TM_GIDList into the open table TM_GID: they are checked out with it. */
    private Object merge(StandInServer.Call call) {
        JsonObject t = table(call, "TM_GID");
        if (visit(t).has("MergeTo")) throw new StandInServer.Fail(s(t, "TM_Name") + "已合并到其他房台");
        JsonArray ids = arr(call, "TM_GIDList");
        if (ids.size() == 0) throw new StandInServer.Fail("请选择要合并的房台");
        for (JsonElement id : ids) {
            JsonObject c = find("tables", "GID", id.getAsString());
            if (c == null || c == t || !s(c, "SM_GID").equals(s(t, "SM_GID"))) throw new StandInServer.Fail("请选择其他已开台的房台");
            for (JsonObject grand : children(c)) grand.getAsJsonObject("S").add("MergeTo", t.get("GID"));
            visit(c).add("MergeTo", t.get("GID"));
        }
        return null;
    }

    private Object unmerge(StandInServer.Call call) {
        for (JsonObject c : children(table(call, "TM_GID"))) {
            if (s(c.getAsJsonObject("S"), "TM_No").equals(call.param("TM_No"))) {
                c.getAsJsonObject("S").remove("MergeTo");
                return null;
            }
        }
        throw new StandInServer.Fail("合并记录不存在");
    }

    // goods and coaches

    /**
     * Operation 0 adds the TableGoods lines to the table, 1 replaces its lines with them; a line
     * sent back with a new number and its old money (a return) is charged for what is left.
     */
    private Object editGoods(StandInServer.Call call) {
        JsonObject s = visit(table(call, "TM_GID"));
        JsonArray old = s.getAsJsonArray("Goods");
        if (num(call.param("Operation")) == 1) s.add("Goods", new JsonArray());
        for (JsonElement e : arr(call, "TableGoods")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            for (String k : new String[]{"PM_Price", "PM_Number", "PM_Discount", "PM_Money", "PM_DisMoney", "PM_Point", "PM_IsPoint", "PM_Type", "PM_IsGive"}) {
                if (g.has(k)) g.addProperty(k, n(d(g, k)));
            }
            for (JsonElement o : old) {
                JsonObject was = o.getAsJsonObject();
                if (s(was, "PM_GID").equals(s(g, "PM_GID")) && s(was, "OTime").equals(s(g, "OTime")) && d(was, "PM_Number") > 0
                        && d(was, "PM_Money") == d(g, "PM_Money") && d(was, "PM_Number") != d(g, "PM_Number")) {
                    g.addProperty("PM_Money", n(round(d(was, "PM_Money") / d(was, "PM_Number") * d(g, "PM_Number"))));
                }
            }
            if (!g.has("PM_Money")) g.addProperty("PM_Money", n(round(d(g, "PM_Price") * d(g, "PM_Number"))));
            if (!g.has("OTime")) g.addProperty("OTime", now());
            if (!g.has("TM_EMInfo") || !g.get("TM_EMInfo").isJsonArray()) g.add("TM_EMInfo", new JsonArray());
            if (d(g, "PM_Number") > 0) s.getAsJsonArray("Goods").add(g);
        }
        return null;
    }

    private Object coachList(StandInServer.Call call) {
        String key = call.param("NameOrPhone"), state = call.param("State");
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(call, "coaches")) {
            JsonObject c = e.getAsJsonObject();
            if ((s(c, "CM_Name").contains(key) || s(c, "CM_Phone").contains(key)) && (state.isEmpty() || num(state) == d(c, "CM_State"))) out.add(c);
        }
        return out;
    }

    private Object addCoaches(StandInServer.Call call) {
        JsonObject s = visit(table(call, "TM_GID"));
        JsonArray coaches = arr(call, "CoachList");
        if (coaches.size() == 0) throw new StandInServer.Fail("请选择助教");
        for (JsonElement c : coaches) addCoach(s, c.getAsJsonObject());
        return null;
    }

    private static void addCoach(JsonObject s, JsonObject c) {
        JsonObject line = new JsonObject();
        line.addProperty("GID", UUID.randomUUID().toString());
        line.add("CM_GID", c.get("CM_GID"));
        line.add("CM_Name", c.get("CM_Name"));
        line.addProperty("TC_StartTime", now());
        s.getAsJsonArray("Coaches").add(line);
    }

    /** Operate 1 sets the end time, 2 the charged money, 3 ends the billing now, 4 deletes the line. */
    private Object editCoach(StandInServer.Call call) {
        JsonObject s = visit(table(call, "TM_GID"));
        JsonArray lines = s.getAsJsonArray("Coaches");
        for (int i = 0; i < lines.size(); i++) {
            JsonObject c = lines.get(i).getAsJsonObject();
            if (!s(c, "GID").equals(call.param("GID"))) continue;
            int operate = (int) num(call.param("Operate"));
            if (operate == 1) c.addProperty("TC_EndTime", fmt(time(call.param("EndTime"))));
            if (operate == 2) c.addProperty("TC_DiscountMoney", n(num(call.param("DiscountMoney"))));
            if (operate == 3) c.addProperty("TC_EndTime", now());
            if (operate == 4) lines.remove(i);
            return coaches(s, System.currentTimeMillis());
        }
        throw new StandInServer.Fail("助教记录不存在");
    }

    // bookings

    private Object book(StandInServer.Call call, JsonObject b) {
        JsonObject t = b.has("TM_GID") ? find("tables", "GID", s(b, "TM_GID")) : table(call, "TM_GID");
        JsonObject vip = find("members", "GID", call.param("VIP_GID"));
        String name = call.param("Name"), phone = call.param("Phone");
        if (call.param("StartTime").isEmpty()) throw new StandInServer.Fail("请选择预定时间");
        if (vip != null && name.isEmpty()) name = s(vip, "VIP_Name");
        if (vip != null && phone.isEmpty()) phone = s(vip, "VIP_CellPhone");
        if (name.isEmpty() && phone.isEmpty()) throw new StandInServer.Fail("请输入预定人姓名或电话");
        String at = fmt(time(call.param("StartTime")));
        for (JsonElement e : books(s(t, "GID"))) {
            if (e != b && at.equals(s(e.getAsJsonObject(), "TB_STime"))) throw new StandInServer.Fail("该时间已有预定");
        }
        if (!b.has("TB_GID")) {
            b.addProperty("TB_GID", UUID.randomUUID().toString());
            b.addProperty("TB_OrderCode", code("YD"));
            b.add("SM_GID", t.get("SM_GID"));
            b.add("TM_GID", t.get("GID"));
            b.add("TM_Name", t.get("TM_Name"));
            b.add("TR_GID", t.get("TR_GID"));
            b.addProperty("TB_State", 89);
            b.addProperty("TB_Device", 0);
            b.addProperty("TB_SSMoney", 0);
            list("roomBooks").add(b);
        }
        JsonObject rule = find("roomRules", "GID", call.param("TR_GID").isEmpty() ? s(b, "TR_GID") : call.param("TR_GID"));
        b.add("TR_GID", rule == null ? b.get("TR_GID") : rule.get("GID"));
        b.addProperty("TR_Name", s(rule, "TR_Name"));
        b.addProperty("TB_STime", at);
        b.addProperty("TimeDay", at.substring(0, 10));
        b.addProperty("TB_Name", name);
        b.addProperty("TB_Phone", phone);
        b.addProperty("VIP_GID", s(vip, "GID"));
        b.addProperty("VIP_Card", s(vip, "VCH_Card"));
        b.addProperty("TB_Remark", call.param("Remark"));
        return null;
    }

    /** Pending bookings of the shop: of one table, by name or phone, in a time span. */
    private Object bookList(StandInServer.Call call) {
        String table = call.param("TM_GID"), key = call.param("LinkInfo"), from = call.param("StartTime"), to = call.param("EndTime");
        JsonArray out = new JsonArray();
        for (JsonElement e : books(null)) {
            JsonObject b = e.getAsJsonObject();
            long at = time(s(b, "TB_STime"));
            if (shop(call).equals(s(b, "SM_GID")) && (table.isEmpty() || table.equals(s(b, "TM_GID")))
                    && (s(b, "TB_Name").contains(key) || s(b, "TB_Phone").contains(key))
                    && (from.isEmpty() || at >= time(from)) && (to.isEmpty() || at <= time(to) + (to.length() <= 10 ? 86399999 : 0))) {
                out.add(b);
            }
        }
        return out;
    }

    /** Pending bookings (of one table), earliest first. */
    private JsonArray books(String table) {
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement e : list("roomBooks")) {
            JsonObject b = e.getAsJsonObject();
            if (i(b, "TB_State") >= 89 && (table == null || table.equals(s(b, "TM_GID")))) found.add(b);
        }
        found.sort(Comparator.comparing(e -> s(e.getAsJsonObject(), "TB_STime")));
        JsonArray out = new JsonArray();
        for (JsonElement e : found) out.add(e);
        return out;
    }

    private Object cancelBook(StandInServer.Call call) {
        pendingBook(call).addProperty("TB_State", 2);
        return null;
    }

    private JsonObject pendingBook(StandInServer.Call call) {
        JsonObject b = find("roomBooks", "TB_GID", call.param("TB_GID"));
        if (b == null || i(b, "TB_State") < 89 || !shop(call).equals(s(b, "SM_GID"))) throw new StandInServer.Fail("预定不存在或已处理");
        return b;
    }

    /** Refunds a paid booking, to the member's balance for YEZF. */
    private Object refundBook(StandInServer.Call call) {
        JsonObject b = pendingBook(call), vip = find("members", "GID", s(b, "VIP_GID"));
        double money = num(call.param("Money"));
        if (money < 0 || money > d(b, "TB_SSMoney") + 0.005) throw new StandInServer.Fail("退款金额不能大于已付金额");
        if ("YEZF".equals(call.param("RefundType"))) {
            if (vip == null) throw new StandInServer.Fail("散客不能退款到余额");
            vip.addProperty("MA_AvailableBalance", n(round(d(vip, "MA_AvailableBalance") + money)));
        }
        b.addProperty("TB_State", 3);
        b.addProperty("TB_RefundMoney", n(money));
        b.addProperty("TB_RefundType", call.param("RefundType"));
        return null;
    }

    // check-out, orders, prints

    /**
     * IsBrPay 1 settles the table (with IsPrePay true it only books a prepayment), 2 puts it on
     * account as an unpaid order, 3 answers its pre-print; 1 and 2 free the table and its merged ones.
     */
    private Object checkOut(StandInServer.Call call) {
        JsonObject t = table(call, "TM_GID"), s = visit(t);
        double roomDiscount = 0;
        for (JsonElement e : arr(call, "DisMoneyList")) roomDiscount += Math.max(0, num(e.getAsString()));
        JsonObject o = bill(call, t, roomDiscount);
        int type = (int) num(call.param("IsBrPay"));
        if (type == 3) {
            JsonArray print = new JsonArray();
            print.add(print(call.account(), o));
            return print;
        }
        JsonElement result = tree(call, "PayResult");
        JsonObject pay = result.isJsonObject() ? result.getAsJsonObject() : new JsonObject();
        JsonArray ways = new JsonArray(), given = pay.has("PayTypeList") && pay.get("PayTypeList").isJsonArray() ? pay.getAsJsonArray("PayTypeList") : new JsonArray();
        double paid = 0, balance = 0;
        for (JsonElement e : given) {
            JsonObject w = new JsonObject(), g = e.getAsJsonObject();
            w.add("PayCode", g.get("PayCode"));
            w.add("PayName", g.get("PayName"));
            w.addProperty("PayMoney", n(d(g, "PayMoney")));
            ways.add(w);
            paid += d(g, "PayMoney");
            balance += "YEZF".equals(s(g, "PayCode")) ? d(g, "PayMoney") : 0;
        }
        if (type == 1 && paid + 0.005 < d(pay, "PayTotalMoney")) throw new StandInServer.Fail("支付金额不足");
        if (balance > 0) {
            JsonObject vip = find("members", "GID", s(s, "VIP_GID"));
            if (vip == null) throw new StandInServer.Fail("散客不能使用余额支付");
            if (d(vip, "MA_AvailableBalance") + 0.005 < balance) throw new StandInServer.Fail("会员余额不足");
            vip.addProperty("MA_AvailableBalance", n(round(d(vip, "MA_AvailableBalance") - balance)));
        }
        s.getAsJsonArray("PrePays").addAll(ways);
        s.addProperty("PrePaid", n(round(d(s, "PrePaid") + paid)));
        JsonObject answer = new JsonObject();
        answer.add("GID", s.get("TC_GID"));
        if (type == 1 && "true".equals(call.param("IsPrePay"))) return answer;
        o.add("PayTypeList", s.get("PrePays"));
        o.addProperty("CO_TotalPrice", n(d(s, "PrePaid")));
        o.addProperty("CO_DisAmount", n(round(roomDiscount + d(pay, "DisMoney"))));
        o.addProperty("GiveChange", n(d(pay, "GiveChange")));
        o.addProperty("State", type == 1 ? 1 : 0);
        if (type == 1) o.addProperty("CO_PayTime", now());
        if (type == 2) o.addProperty("IsGuaZhang", 1);
        list("orders").add(o);
        stockOut(o);
        for (JsonObject c : children(t)) free(c);
        free(t);
        return answer;
    }

    /** The FTXF order (shared "orders" shape plus the room's charges) of an open table and its merged ones. */
    private JsonObject bill(StandInServer.Call call, JsonObject t, double roomDiscount) {
        JsonObject s = visit(t), v = view(t, true), o = new JsonObject();
        JsonArray goods = new JsonArray(), rows = new JsonArray();
        List<JsonObject> tables = children(t);
        tables.add(0, t);
        double table = 0, goodsMoney = 0;
        for (JsonObject x : tables) {
            JsonObject xv = view(x, false);
            table += d(xv, "TM_MoneyTable");
            goodsMoney += d(xv, "TM_MoneyGoods");
            rows.addAll(JsonParser.parseString(s(xv, "TM_MoneyList")).getAsJsonArray());
            for (JsonElement e : x.getAsJsonObject("S").getAsJsonArray("Goods")) {
                JsonObject g = e.getAsJsonObject(), line = new JsonObject();
                for (String k : new String[]{"PM_GID", "PM_Code", "PM_Name", "PM_Modle", "PM_Number", "PM_Money", "PM_Discount"}) line.add(k, g.get(k));
                line.add("PM_UnitPrice", g.get("PM_Price"));
                line.addProperty("ReturnNumber", 0);
                goods.add(line);
            }
        }
        o.add("GID", s.get("TC_GID"));
        o.add("CO_OrderCode", s.get("TM_No"));
        o.addProperty("CO_Type", "FTXF");
        o.addProperty("ShopID", shop(call));
        o.addProperty("UserAcount", s(call.account(), "UserAcount"));
        o.addProperty("CreateTime", now());
        o.addProperty("CO_Monetary", n(round(table - roomDiscount + goodsMoney + d(v, "TM_CoachMoney"))));
        o.addProperty("CO_TotalPrice", 0);
        o.addProperty("CO_DisAmount", n(roomDiscount));
        o.addProperty("CO_Integral", 0);
        o.add("CO_Remark", t.get("TM_Remark"));
        for (String k : new String[]{"VIP_GID", "VIP_Card", "VIP_Name", "TM_Name"}) o.add(k, v.get(k));
        o.add("TM_GID", t.get("GID"));
        o.add("TR_Name", v.get("TM_TRName"));
        StringBuilder staff = new StringBuilder();
        for (JsonElement e : s.getAsJsonArray("TM_EMInfo")) staff.append(staff.length() == 0 ? "" : ",").append(s(e.getAsJsonObject(), "EM_Name"));
        o.addProperty("EM_Name", staff.toString());
        o.addProperty("State", 0);
        o.add("Goods", goods);
        o.add("PayTypeList", new JsonArray());
        o.add("TC_StartTime", s.get("TM_StartTime"));
        o.add("TC_TimeNumber", v.get("TM_Time"));
        o.add("TC_UseNumber", s.get("TM_ActualPeople"));
        o.addProperty("TC_HouseMoney", n(round(table)));
        o.addProperty("TC_HousesDisMoney", n(roomDiscount));
        o.addProperty("TableMoney", n(round(table - roomDiscount)));
        o.addProperty("TC_GoodsMoney", n(round(goodsMoney)));
        o.add("TC_CoachMoney", v.get("TM_CoachMoney"));
        o.addProperty("TC_MoneyList", rows.toString());
        o.add("TC_CoachList", v.get("TM_CoachList"));
        return o;
    }

    /** The order's goods leave the stock (StockOut, as the cashier's sales record it). */
    private void stockOut(JsonObject o) {
        o.addProperty("StockOut", 1);
        for (JsonElement e : o.getAsJsonArray("Goods")) {
            JsonObject line = e.getAsJsonObject(), goods = find("goods", "GID", s(line, "PM_GID")), change = new JsonObject();
            if (goods == null || i(goods, "PM_IsService") != 0) continue;
            goods.addProperty("PM_Stock", n(round(d(goods, "PM_Stock") - d(line, "PM_Number"))));
            change.addProperty("GID", UUID.randomUUID().toString());
            change.add("SM_GID", goods.get("SM_ID"));
            change.add("PM_GID", goods.get("GID"));
            change.addProperty("SC_ChangeType", 11);
            change.addProperty("SC_ChangeNumber", n(-d(line, "PM_Number")));
            change.add("SC_ChangeEndNumber", goods.get("PM_Stock"));
            change.addProperty("SC_ChangeTime", now());
            change.add("SC_OrderNo", o.get("CO_OrderCode"));
            list("stockChanges").add(change);
        }
    }

    private JsonObject order(String gid) {
        JsonObject o = find("orders", "GID", gid);
        if (o == null || !"FTXF".equals(s(o, "CO_Type"))) throw new StandInServer.Fail("订单不存在");
        return o;
    }

    /** A stored order's print, or the running bill of an open visit (after a prepayment). */
    private JsonObject roomPrint(StandInServer.Call call) {
        for (JsonElement e : mine(call, "tables")) {
            JsonObject t = e.getAsJsonObject();
            if (t.has("S") && s(t.getAsJsonObject("S"), "TC_GID").equals(call.param("GID"))) {
                JsonObject o = bill(call, t, 0), s = t.getAsJsonObject("S");
                o.add("PayTypeList", s.get("PrePays"));
                o.addProperty("CO_TotalPrice", n(d(s, "PrePaid")));
                return print(call.account(), o);
            }
        }
        return print(call.account(), order(call.param("GID")));
    }

    /** Print data of a room/table order (Print_ZTXF_Bean, Print_FTXF_Bean). */
    private JsonObject print(JsonObject account, JsonObject o) {
        JsonObject p = new JsonObject(), vip = find("members", "GID", s(o, "VIP_GID"));
        StringBuilder payInfo = new StringBuilder();
        for (JsonElement e : o.getAsJsonArray("PayTypeList")) {
            payInfo.append(s(e.getAsJsonObject(), "PayName")).append(':').append(s(e.getAsJsonObject(), "PayMoney")).append(' ');
        }
        JsonArray goods = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("Goods")) {
            JsonObject g = e.getAsJsonObject(), line = new JsonObject();
            for (String k : new String[]{"PM_Name", "PM_Code", "PM_Modle", "PM_UnitPrice", "PM_Discount", "PM_Number"}) line.add(k, g.get(k));
            line.add("PM_OriginalPrice", g.get("PM_UnitPrice"));
            line.add("DiscountPrice", g.get("PM_Money"));
            goods.add(line);
        }
        p.addProperty("Cashier", s(account, "UM_Name"));
        p.add("CheckoutDate", o.get("CreateTime"));
        p.add("OrderCode", o.get("CO_OrderCode"));
        p.add("YSMoney", o.get("CO_Monetary"));
        p.add("SSMoney", o.get("CO_TotalPrice"));
        p.add("ZLMoney", o.get("GiveChange"));
        p.addProperty("PayInfo", payInfo.toString().trim());
        p.add("Remark", o.get("CO_Remark"));
        p.add("EMName", o.get("EM_Name"));
        p.add("VCH_Card", o.get("VIP_Card"));
        p.add("VIP_Name", o.get("VIP_Name"));
        if (vip != null) {
            p.addProperty("VG_Name", levelName(vip));
            p.add("VIP_Phone", vip.get("VIP_CellPhone"));
            p.add("VCH_Money", vip.get("MA_AvailableBalance"));
            p.add("VCH_Point", vip.get("MA_AvailableIntegral"));
        }
        p.add("TM_Name", o.get("TM_Name"));
        p.add("TC_STime", o.get("TC_StartTime"));
        p.add("TC_TimeNum", o.get("TC_TimeNumber"));
        p.add("TC_MRoom", o.get("TableMoney"));
        p.add("TC_CoachMoney", o.get("TC_CoachMoney"));
        p.add("TC_Monetary", o.get("CO_Monetary"));
        p.add("TC_DisAmount", o.get("CO_DisAmount"));
        p.add("GoodsList", goods);
        return p;
    }

    private Object records(StandInServer.Call call) {
        String from = call.param("PayTime_StartTime"), to = call.param("PayTime_EndTime"), no = call.param("OrderNo");
        String card = call.param("VIP_Card"), vip = call.param("VIPInfo"), state = call.param("Status");
        JsonArray rows = new JsonArray();
        for (int k = list("orders").size() - 1; k >= 0; k--) {
            JsonObject o = list("orders").get(k).getAsJsonObject();
            long at = time(s(o, "CreateTime"));
            if ("FTXF".equals(s(o, "CO_Type")) && shop(call).equals(s(o, "ShopID")) && s(o, "CO_OrderCode").contains(no)
                    && (from.isEmpty() || at >= time(from)) && (to.isEmpty() || at <= time(to)) && (card.isEmpty() || card.equals(s(o, "VIP_Card")))
                    && (s(o, "VIP_Card").contains(vip) || s(o, "VIP_Name").contains(vip)) && (state.isEmpty() || state.equals(s(o, "State")))) {
                rows.add(record(o));
            }
        }
        int size = Math.max(1, (int) num(call.param("PageSize"))), first = (Math.max(1, (int) num(call.param("PageIndex"))) - 1) * size;
        JsonArray page = new JsonArray();
        for (int k = first; k < Math.min(rows.size(), first + size); k++) page.add(rows.get(k));
        JsonObject answer = new JsonObject();
        answer.add("DataList", page);
        answer.addProperty("DataCount", rows.size());
        return answer;
    }

    /** A room/table order as its record beans read it (KTXFBean rows, RoomOrderInfoBean). */
    private JsonObject record(JsonObject o) {
        JsonObject r = new JsonObject();
        StringBuilder ways = new StringBuilder();
        for (JsonElement e : o.getAsJsonArray("PayTypeList")) ways.append(ways.length() == 0 ? "" : ",").append(s(e.getAsJsonObject(), "PayName"));
        JsonArray goods = new JsonArray();
        for (int k = 0; k < o.getAsJsonArray("Goods").size(); k++) {
            JsonObject line = o.getAsJsonArray("Goods").get(k).getAsJsonObject().deepCopy();
            line.add("DiscountPrice", line.get("PM_Money"));
            line.add("SumPrice", line.get("PM_Money"));
            // the fields of an order line that the detail reads (prices, discount, staff)
            for (Map.Entry<String, JsonElement> f : OrderArea.line(o, k).entrySet()) if (!line.has(f.getKey())) line.add(f.getKey(), f.getValue());
            goods.add(line);
        }
        String[][] keys = {{"GID", "GID"}, {"TC_OrderCode", "CO_OrderCode"}, {"OrderNo", "CO_OrderCode"}, {"TC_StateKey", "State"},
                {"TM_GID", "TM_GID"}, {"TM_Name", "TM_Name"}, {"TR_Name", "TR_Name"}, {"TC_UseNumber", "TC_UseNumber"}, {"TC_Remark", "CO_Remark"},
                {"Remark", "CO_Remark"}, {"TC_EMName", "EM_Name"}, {"EMName", "EM_Name"}, {"TC_UpdateTime", "CreateTime"}, {"OrderTime", "CreateTime"},
                {"TC_PayTime", "CreateTime"}, {"PayTime", "CreateTime"}, {"TC_ExpireTime", "TC_StartTime"}, {"TC_MoneyList", "TC_MoneyList"},
                {"TC_HouseMoney", "TC_HouseMoney"}, {"TC_HousesDisMoney", "TC_HousesDisMoney"}, {"TableMoney", "TableMoney"},
                {"TC_GoodsMoney", "TC_GoodsMoney"}, {"GoodsMoney", "TC_GoodsMoney"}, {"TC_Monetary", "CO_Monetary"},
                {"TC_DisAmount", "CO_DisAmount"}, {"TC_Integral", "CO_Integral"}, {"TC_TotalPrice", "CO_TotalPrice"}, {"TC_SSMoney", "CO_TotalPrice"},
                {"TC_TimeNumber", "TC_TimeNumber"}, {"VIP_Card", "VIP_Card"}, {"VIP_Name", "VIP_Name"}, {"SM_GID", "ShopID"}, {"Creator", "UserAcount"},
                {"TC_CoachList", "TC_CoachList"}, {"TC_CoachMoney", "TC_CoachMoney"}};
        for (String[] k : keys) r.add(k[0], o.get(k[1]));
        r.addProperty("TC_ConsumeWay", ways.toString());
        r.addProperty("PayName", ways.toString());
        r.addProperty("Device", OrderArea.device(o));
        r.addProperty("StateName", new String[]{"未结账", "已完成", "已退货", "已撤单"}[Math.min(3, i(o, "State"))]);
        r.add("StateValue", r.get("StateName"));
        r.add("GoodsList", goods);
        r.add("TC_GoodsList", goods);
        return r;
    }

    // helpers

    private String shop(StandInServer.Call call) {
        return s(call.account(), "ShopID");
    }

    private JsonArray list(String name) {
        if (!server.data.has(name)) server.data.add(name, new JsonArray());
        return server.data.getAsJsonArray(name);
    }

    private JsonArray mine(StandInServer.Call call, String name) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(name)) {
            if (shop(call).equals(s(e.getAsJsonObject(), "SM_GID"))) out.add(e);
        }
        return out;
    }

    private JsonObject find(String name, String field, String value) {
        for (JsonElement e : list(name)) {
            if (!value.isEmpty() && value.equals(s(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    private String levelName(JsonObject vip) {
        return s(find("memberLevels", "GID", s(vip, "VG_GID")), "VG_Name");
    }

    private JsonObject table(StandInServer.Call call, String param) {
        JsonObject t = find("tables", "GID", call.param(param));
        if (t == null || !shop(call).equals(s(t, "SM_GID"))) throw new StandInServer.Fail("房台不存在");
        return t;
    }

    private static JsonObject idle(JsonObject t) {
        if (i(t, "TM_State") != 0) throw new StandInServer.Fail(s(t, "TM_Name") + "当前不是空闲状态");
        return t;
    }

    private static JsonObject visit(JsonObject t) {
        if (!t.has("S")) throw new StandInServer.Fail(s(t, "TM_Name") + "未开台");
        return t.getAsJsonObject("S");
    }

    /** Form params name[i][field]… (or a JSON text sent as name) as a JSON tree. */
    private static JsonElement tree(StandInServer.Call call, String name) {
        String raw = call.param(name).trim();
        if (raw.startsWith("[") || raw.startsWith("{")) return JsonParser.parseString(raw);
        JsonObject root = new JsonObject();
        for (Map.Entry<String, String> p : call.params.entrySet()) {
            if (!p.getKey().startsWith(name + "[") || !p.getKey().endsWith("]")) continue;
            String[] path = p.getKey().substring(name.length() + 1, p.getKey().length() - 1).split("\\]\\[");
            JsonObject at = root;
            for (int k = 0; k < path.length - 1; k++) {
                if (!at.has(path[k])) at.add(path[k], new JsonObject());
                at = at.getAsJsonObject(path[k]);
            }
            at.addProperty(path[path.length - 1], p.getValue());
        }
        return arrays(root);
    }

    private static JsonElement arrays(JsonElement e) {
        if (!e.isJsonObject() || e.getAsJsonObject().size() == 0) return e;
        JsonObject o = e.getAsJsonObject();
        if (!o.has("0")) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> m : o.entrySet()) out.add(m.getKey(), arrays(m.getValue()));
            return out;
        }
        JsonArray a = new JsonArray();
        for (int k = 0; o.has(String.valueOf(k)); k++) a.add(arrays(o.get(String.valueOf(k))));
        return a;
    }

    private static JsonArray arr(StandInServer.Call call, String name) {
        JsonElement e = tree(call, name);
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String s(JsonObject o, String k) {
        JsonElement v = o == null ? null : o.get(k);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    private static double d(JsonObject o, String k) {
        return num(s(o, k));
    }

    private static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    private static double num(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double sum(JsonArray rows, String k) {
        double total = 0;
        for (JsonElement e : rows) total += d(e.getAsJsonObject(), k);
        return round(total);
    }

    private static double round(double x) {
        return Math.round(x * 100) / 100.0;
    }

    /** A whole number without its ".0", so that int fields of the beans read it too. */
    private static Number n(double x) {
        return x == Math.rint(x) ? (Number) (long) x : (Number) x;
    }

    private static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    private static String fmt(long millis) {
        return new SimpleDateFormat(TIME).format(new Date(millis));
    }

    private static long time(String text) {
        for (String f : new String[]{TIME, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(f).parse(text.trim()).getTime();
            } catch (java.text.ParseException e) {
                // try the next form
            }
        }
        return System.currentTimeMillis();
    }

    /** Minutes as the app writes them: 1天2小时5分钟. */
    private static String text(long min) {
        StringBuilder b = new StringBuilder();
        if (min / 1440 > 0) b.append(min / 1440).append("天");
        if (min % 1440 / 60 > 0) b.append(min % 1440 / 60).append("小时");
        if (min % 60 > 0 || b.length() == 0) b.append(min % 60).append("分钟");
        return b.toString();
    }

    private static String code(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
    }
}
