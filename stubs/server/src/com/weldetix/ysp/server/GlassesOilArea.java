package com.weldetix.ysp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

/**
 * Endpoints of glasses sales with prescriptions, hung glasses orders, and fuel sales.
 * Data: "prescriptions" (optometry records), "glassesHung" (hung glasses orders: CO_IdentifyingState
 * 2 hung, 3 resumed, 4 closed), "oils" and "oilGuns" (pumps with their oil and staff); a fuel sale or
 * an on-account fuel order adds an unpaid YJJY order to "orders" for ORDER_PAY to settle.
 */
public class GlassesOilArea {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private StandInServer server;

    public void register(StandInServer server) {
        this.server = server;
        for (JsonElement e : list("prescriptions")) {
            if (s(e.getAsJsonObject(), "OP_UpdateTime").isEmpty()) e.getAsJsonObject().addProperty("OP_UpdateTime", now());
        }
        // prescriptions (optometry records)
        server.on("ADD_POTOMERTY_PRESCRIPTION", call -> savePrescription(call, new JsonObject()));
        server.on("EDIT_POTOMERTY_PRESCRIPTION", call -> savePrescription(call, prescription(call, call.param("GID"))));
        server.on("DEL_POTOMERTY_PRESCRIPTION", call -> list("prescriptions").remove(prescription(call, call.param("GID"))));
        server.on("QUERY_POTOMERTY_PRESCRIPTION", this::prescriptions);
        server.on("OBTAIN_GLASS_List", this::prescriptions);
        server.on("GLASSES_YGORDER_BY_NO", call -> find(call, "prescriptions", call.param("OrderNO")));
        server.on("QUERY_GLASSES_INFO", call -> find(call, "prescriptions", call.param("GID")));
        // hung glasses orders
        server.on("GLASSES_GUA_DAN", this::hang);
        server.on("GLASSES_GUA_ORDER", this::hungList);
        server.on("GLASSES_GUA_INFO", call -> hung(call, call.param("CO_GID"), -1).get("Goods"));
        server.on("GLASSES_REVOKE_GUA", this::resume);
        server.on("GLASSES_GUA_CLOSE", this::close);
        server.on("GLASSES_GUA_PRINT", this::print);
        // fuel
        server.on("OIL_LIST", this::oilList);
        server.on("YJJY_SUBMIT_ORDER", call -> fuel(call, false));
        server.on("YJJY_GUAZHANG_ORDER", call -> fuel(call, true));
    }

    // prescriptions

    /** Saves the OP_N… values of a prescription for the member with card VIP_Card. */
    private Object savePrescription(StandInServer.Call call, JsonObject p) {
        JsonObject vip = member(call.param("VIP_Card"));
        if (vip == null) throw new StandInServer.Fail("请选择会员");
        if (!p.has("GID")) {
            p.addProperty("GID", UUID.randomUUID().toString());
            p.addProperty("SM_GID", shop(call));
            p.addProperty("OP_OrderNO", call.param("OP_OrderNO").isEmpty() ? "YG" + System.currentTimeMillis() : call.param("OP_OrderNO"));
            p.addProperty("OP_OrderState", 0);
            list("prescriptions").add(p);
        }
        for (Map.Entry<String, String> e : call.params.entrySet()) {
            if (e.getKey().startsWith("OP_N")) p.addProperty(e.getKey(), e.getValue());
        }
        for (String k : new String[]{"OP_NType", "OP_NDataFrom"}) p.addProperty(k, (int) num(call.param(k)));
        p.add("VIP_GID", vip.get("GID"));
        p.add("VIP_Card", vip.get("VCH_Card"));
        p.add("VIP_Name", vip.get("VIP_Name"));
        p.add("VIP_Phone", vip.get("VIP_CellPhone"));
        p.add("VIP_FaceNumber", vip.get("VIP_FaceNumber"));
        p.addProperty("OP_Creator", s(call.account(), "UM_Name"));
        p.addProperty("OP_UpdateTime", now());
        JsonObject answer = new JsonObject();
        answer.add("GID", p.get("GID"));
        answer.add("OP_OrderNO", p.get("OP_OrderNO"));
        return answer;
    }

    private JsonObject prescription(StandInServer.Call call, String key) {
        JsonObject p = find(call, "prescriptions", key);
        if (p == null) throw new StandInServer.Fail("验光单不存在");
        return p;
    }

    /** Records of the shop, newest first: of a member (VIP_GID), by card, name or phone, saved in a span. */
    private Object prescriptions(StandInServer.Call call) {
        String vip = call.param("VIP_GID"), key = call.param("CardOrNameOrCellPhoneOrFace"), from = call.param("StartDate"), to = call.param("EndDate");
        JsonArray rows = new JsonArray();
        for (int k = list("prescriptions").size() - 1; k >= 0; k--) {
            JsonObject p = list("prescriptions").get(k).getAsJsonObject();
            String at = s(p, "OP_UpdateTime");
            if (shop(call).equals(s(p, "SM_GID")) && (vip.isEmpty() || vip.equals(s(p, "VIP_GID")))
                    && (s(p, "VIP_Card").contains(key) || s(p, "VIP_Name").contains(key) || s(p, "VIP_Phone").contains(key) || s(p, "VIP_FaceNumber").contains(key))
                    && (from.trim().length() < 10 || at.compareTo(from) >= 0) && (to.trim().length() < 10 || at.compareTo(to) <= 0)) {
                rows.add(p);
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

    // hung glasses orders

    /** Hangs a glasses sale with its goods, tied to a saved prescription (OP_GID, its number). */
    private Object hang(StandInServer.Call call) {
        JsonObject vip = member(call.param("VIP_Card")), p = find(call, "prescriptions", call.param("OP_GID")), o = new JsonObject();
        JsonElement lines = JsonParser.parseString(call.param("Goods").isEmpty() ? "[]" : call.param("Goods"));
        if (vip == null) throw new StandInServer.Fail("请选择会员");
        if (p == null) throw new StandInServer.Fail("请先保存验光单");
        if (!lines.isJsonArray() || lines.getAsJsonArray().size() == 0) throw new StandInServer.Fail("请选择商品");
        JsonArray goods = new JsonArray();
        double total = 0;
        for (JsonElement e : lines.getAsJsonArray()) {
            JsonObject l = e.getAsJsonObject(), g = find(call, "goods", s(l, "PM_GID")), line = new JsonObject();
            if (g == null) throw new StandInServer.Fail("商品不存在");
            for (String k : new String[]{"PM_Code", "PM_Name", "PM_BigImg", "PM_Modle", "PM_Metering", "PM_SimpleCode", "PM_Brand", "PM_PurchasePrice", "PT_Name"}) {
                line.add(k, g.get(k));
            }
            line.addProperty("PM_IsService", i(g, "PM_IsService"));
            line.addProperty("GID", UUID.randomUUID().toString());
            line.add("PM_GID", g.get("GID"));
            line.add("PT_GID", g.get("PT_ID"));
            line.add("SM_GID", g.get("SM_ID"));
            line.add("PM_Img", g.get("PM_BigImg"));
            line.add("PM_OriginalPrice", g.get("PM_UnitPrice"));
            line.addProperty("PM_UnitPrice", d(l, "PM_UnitPrice"));
            line.addProperty("PM_Number", d(l, "PM_Number"));
            line.addProperty("PM_Discount", d(l, "PM_Discount"));
            line.addProperty("GOD_DiscountPrice", d(l, "PM_Money"));
            line.addProperty("GOD_OriginalTotal", round(d(g, "PM_UnitPrice") * d(l, "PM_Number")));
            line.addProperty("GOD_DisAmount", round(d(g, "PM_UnitPrice") * d(l, "PM_Number") - d(l, "PM_Money")));
            line.addProperty("GOD_EMGID", join(l.get("EM_GIDList")));
            line.addProperty("GOD_Proportion", join(l.get("GOD_Proportion")));
            line.addProperty("PM_Description", s(l, "PM_Desc"));
            goods.add(line);
            total += d(l, "PM_Money");
        }
        o.addProperty("GID", UUID.randomUUID().toString());
        o.addProperty("CO_OrderCode", call.param("CO_OrderCode").isEmpty() ? "SP" + System.currentTimeMillis() : call.param("CO_OrderCode"));
        o.addProperty("CO_Identifying", "挂单");
        o.addProperty("CO_IdentifyingState", 2);
        o.addProperty("CO_Monetary", round(total));
        o.addProperty("CO_TotalPrice", round(total));
        o.addProperty("CO_DisAmount", 0);
        o.addProperty("CO_TypeCode", "SPXF");
        o.addProperty("CO_Remark", call.param("CO_Remark"));
        o.addProperty("CO_Creator", s(call.account(), "UM_Name"));
        o.addProperty("CO_UpdateTime", now());
        o.addProperty("SM_GID", shop(call));
        o.add("SM_Name", call.shop().get("SM_Name"));
        o.add("OP_GID", p.get("OP_OrderNO"));
        o.add("VIP_GID", vip.get("GID"));
        o.add("VIP_Card", vip.get("VCH_Card"));
        o.add("VIP_Name", vip.get("VIP_Name"));
        o.add("VIP_Phone", vip.get("VIP_CellPhone"));
        o.add("VIP_FaceNumber", vip.get("VIP_FaceNumber"));
        o.add("Goods", goods);
        list("glassesHung").add(o);
        return o.get("GID");
    }

    /** Hung orders of the shop (State as CO_IdentifyingState), by card, name, phone, number or remark. */
    private Object hungList(StandInServer.Call call) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list("glassesHung")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.remove("Goods");
            if (shop(call).equals(s(o, "SM_GID")) && (call.param("State").isEmpty() || call.param("State").equals(s(o, "CO_IdentifyingState")))
                    && s(o, "VIP_Card").contains(call.param("VIP_Card")) && s(o, "VIP_Name").contains(call.param("VIP_Name"))
                    && s(o, "VIP_Phone").contains(call.param("VIP_Phone")) && s(o, "CO_OrderCode").contains(call.param("OrderNo"))
                    && s(o, "CO_Remark").contains(call.param("Remark"))) {
                out.add(o);
            }
        }
        return out;
    }

    /** A hung order of the shop, which must be in the given state (-1: any). */
    private JsonObject hung(StandInServer.Call call, String gid, int state) {
        JsonObject o = find(call, "glassesHung", gid);
        if (o == null) throw new StandInServer.Fail("挂单不存在");
        if (state >= 0 && i(o, "CO_IdentifyingState") != state) throw new StandInServer.Fail("该挂单已处理");
        return o;
    }

    private Object close(StandInServer.Call call) {
        hung(call, call.param("GID"), 2).addProperty("CO_IdentifyingState", 4);
        return null;
    }

    /** Resumes a hung order: the sale takes back its member, goods and prescription (GlassesRevokeBean). */
    private Object resume(StandInServer.Call call) {
        JsonObject o = hung(call, call.param("GID"), 2), bean = o.deepCopy(), vip = member(s(o, "VIP_Card"));
        o.addProperty("CO_IdentifyingState", 3);
        bean.add("ViewGoodsDetail", bean.remove("Goods"));
        bean.addProperty("VCH_Money", d(vip, "MA_AvailableBalance"));
        bean.addProperty("VCH_Point", d(vip, "MA_AvailableIntegral"));
        return bean;
    }

    /** Print data of a hung order (CO_GID, GlassesGuaPrintBean) or of a prescription (OP_GID). */
    private Object print(StandInServer.Call call) {
        JsonObject o = call.param("CO_GID").isEmpty() ? null : hung(call, call.param("CO_GID"), -1);
        JsonObject p = prescription(call, o == null ? call.param("OP_GID") : s(o, "OP_GID")), vip = member(s(p, "VIP_Card")), bean = new JsonObject();
        bean.add("VCH_Card", p.get("VIP_Card"));
        bean.add("VIP_Name", p.get("VIP_Name"));
        bean.add("VIP_Phone", p.get("VIP_Phone"));
        bean.add("VIP_FaceNumber", p.get("VIP_FaceNumber"));
        bean.addProperty("VG_Name", s(find(call, "memberLevels", s(vip, "VG_GID")), "VG_Name"));
        bean.addProperty("VCH_Money", s(vip, "MA_AvailableBalance"));
        bean.addProperty("VCH_Point", s(vip, "MA_AvailableIntegral"));
        bean.add("OptInfo", p);
        if (o != null) {
            JsonObject info = o.deepCopy();
            info.remove("Goods");
            bean.add("OrderInfo", info);
            bean.add("GoodsInfo", o.get("Goods"));
        }
        return bean;
    }

    // fuel

    /** The shop's pumps with their oil, price and staff (OilListBean.DataBean). */
    private Object oilList(StandInServer.Call call) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list("oilGuns")) {
            JsonObject gun = e.getAsJsonObject(), oil = find(call, "oils", s(gun, "OM_GID")), row = gun.deepCopy();
            if (!shop(call).equals(s(gun, "SM_GID")) || oil == null) continue;
            for (String k : new String[]{"OM_Name", "OM_Type", "OM_Price", "OM_Unit"}) row.add(k, oil.get(k));
            out.add(row);
        }
        return out;
    }

    /** A refuel order (YJJYPostBean) stored unpaid; on account (挂账) it stays so until it is paid. */
    private Object fuel(StandInServer.Call call, boolean onAccount) {
        JsonObject account = call.account(), gun = find(call, "oilGuns", call.param("OGM_GID")), oil = find(call, "oils", call.param("OM_GID"));
        JsonObject vip = member(call.param("VIP_Card")), line = new JsonObject(), o = new JsonObject();
        boolean allowed = i(account, "UM_IsAmin") == 1;
        for (JsonElement e : account.has("AuthorityList") ? account.getAsJsonArray("AuthorityList") : new JsonArray()) {
            allowed |= "SY5040".equals(s(e.getAsJsonObject(), "MM_Code"));
        }
        double litres = num(call.param("Number")), amount = num(call.param("OrderAmount")), discount = num(call.param("DisAmount"));
        if (onAccount && !allowed) throw new StandInServer.Fail("没有挂账权限");
        if (gun == null || oil == null) throw new StandInServer.Fail("请选择油枪");
        if (litres <= 0) throw new StandInServer.Fail("失败，油品数量必须大于0");
        if (amount <= 0 || discount > amount) throw new StandInServer.Fail("加油金额不正确");
        JsonElement staff = JsonParser.parseString(call.param("CO_EMInfo").isEmpty() ? "[]" : call.param("CO_EMInfo"));
        StringBuilder names = new StringBuilder(), gids = new StringBuilder();
        for (JsonElement e : staff.isJsonArray() ? staff.getAsJsonArray() : new JsonArray()) {
            names.append(names.length() == 0 ? "" : ",").append(s(e.getAsJsonObject(), "EM_Name"));
            gids.append(gids.length() == 0 ? "" : ",").append(s(e.getAsJsonObject(), "GID"));
        }
        line.add("PM_GID", oil.get("OM_GID"));
        line.add("PM_Code", gun.get("OGM_Name"));
        line.add("PM_Name", oil.get("OM_Name"));
        line.add("PM_UnitPrice", oil.get("OM_Price"));
        line.addProperty("PM_Number", litres);
        line.addProperty("PM_Money", amount);
        line.addProperty("ReturnNumber", 0);
        JsonArray goods = new JsonArray();
        goods.add(line);
        o.addProperty("GID", UUID.randomUUID().toString());
        o.addProperty("CO_OrderCode", call.param("OrderCode").isEmpty() ? "JY" + System.currentTimeMillis() : call.param("OrderCode"));
        o.addProperty("CO_Type", "YJJY");
        o.addProperty("ShopID", shop(call));
        o.add("UserAcount", account.get("UserAcount"));
        o.addProperty("CreateTime", call.param("OrderTime").length() < 19 ? now() : call.param("OrderTime"));
        o.addProperty("CO_Monetary", round(amount - discount));
        o.addProperty("CO_TotalPrice", round(amount - discount));
        o.addProperty("CO_DisAmount", discount);
        o.addProperty("CO_Integral", num(call.param("CO_Integral")));
        o.addProperty("CO_Remark", call.param("CO_Remark"));
        o.addProperty("VIP_GID", s(vip, "GID"));
        o.addProperty("VIP_Card", vip == null ? "00000" : s(vip, "VCH_Card"));
        o.addProperty("VIP_Name", s(vip, "VIP_Name"));
        o.addProperty("VIP_NumberPlate", call.param("VIP_NumberPlate"));
        o.addProperty("EM_Name", names.toString());
        o.addProperty("EM_GID", gids.toString());
        o.addProperty("State", 0);
        if (onAccount) o.addProperty("IsGuaZhang", 1);
        o.add("OGM_GID", gun.get("OGM_GID"));
        o.add("OGM_Name", gun.get("OGM_Name"));
        o.add("OM_GID", oil.get("OM_GID"));
        o.add("OM_Name", oil.get("OM_Name"));
        o.add("Goods", goods);
        o.add("PayTypeList", new JsonArray());
        list("orders").add(o);
        return s(o, "GID");
    }

    // helpers

    private String shop(StandInServer.Call call) {
        return s(call.account(), "ShopID");
    }

    private JsonArray list(String name) {
        if (!server.data.has(name)) server.data.add(name, new JsonArray());
        return server.data.getAsJsonArray(name);
    }

    /** The entry of a list whose GID (or number, or GID field of its kind) is key, within the shop where it has one. */
    private JsonObject find(StandInServer.Call call, String name, String key) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            String shop = o.has("SM_GID") ? s(o, "SM_GID") : o.has("SM_ID") ? s(o, "SM_ID") : shop(call);
            boolean match = key.equals(s(o, "GID")) || key.equals(s(o, "OP_OrderNO")) || key.equals(s(o, "OGM_GID")) || key.equals(s(o, "OM_GID"));
            if (!key.isEmpty() && match && (shop.isEmpty() || shop.equals(shop(call)))) return o;
        }
        return null;
    }

    private JsonObject member(String card) {
        for (JsonElement e : list("members")) {
            if (!card.isEmpty() && card.equals(s(e.getAsJsonObject(), "VCH_Card"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static String join(JsonElement values) {
        StringBuilder b = new StringBuilder();
        for (JsonElement v : values != null && values.isJsonArray() ? values.getAsJsonArray() : new JsonArray()) {
            b.append(b.length() == 0 ? "" : ",").append(v.getAsString());
        }
        return b.toString();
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

    private static double round(double x) {
        return Math.round(x * 100) / 100.0;
    }

    private static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }
}
