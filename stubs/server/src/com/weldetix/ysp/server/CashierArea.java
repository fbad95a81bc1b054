package com.weldetix.ysp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * Endpoints of goods, categories, specs, the cashier's orders and payments, held orders, stock, deposits and lockers.
 * Own lists: goods (PM_Stock is the stock), orders, goodsTypes, models, staff, departments, suppliers, guadan,
 * stockRecords, stockChanges, consigns, consignOrders, promotions, barcodes, listMenu, roles.
 */
public class CashierArea {
    private StandInServer server;
    private int seq;

    public void register(StandInServer server) {
        this.server = server;
        // goods, categories, specs
        server.on("COMBOGOODS", c -> page(filterGoods(c, true), c));
        server.on("ALL_COMBOGOODS", c -> page(filterGoods(c, false), c));
        server.on("PRODUCTTYPE", c -> rows("goodsTypes", t -> shared(t, c)));
        server.on("CREATE_NEW_GOODS_BY_SM_ID", c -> rows("goodsTypes", t -> shared(t, c)));
        server.on("GOODSMODEL", c -> rows("models", m -> shared(m, c)));
        server.on("GROUPGOODS_LIST", c -> out(rows("goods", g -> inShop(g, c) && str(g, "PM_GroupGID").equals(c.param("GroupGID")))));
        server.on("SHOP_LIST_DETAILS", c -> page(out(rows("goods", g -> inShop(g, c)
                && Arrays.asList(c.param("PM_GIDS").split(",")).contains(str(g, "GID")))), null));
        server.on("OBTAIN_GOODS_BY_CODE", this::goodsByCode);
        server.on("ADD_NEW_PRODUCT", this::addProduct);
        server.on("GET_LIST_MENU", c -> rows("listMenu", m -> true));
        server.on("GET_ROLE", c -> find("roles", "GID", c.param("GID")));
        // staff and their commission rules
        server.on("GET_EMPLLIST", c -> page(staff(c), c));
        server.on("GET_EMPLLIST_NEW", this::staff);
        server.on("GET_VALIDRULE", c -> rows("departments", d -> d.getAsJsonArray("Types").contains(new JsonPrimitive(c.param("Type")))));
        // orders: submit, hold, on account, pay, scan pay, offline upload, deposit
        server.on("SUBMIT_ORDER", c -> submit(c, newOrder(c, c.param("CO_OrderCode"), tree(c), c.param("VIP_Card")), "orders"));
        server.on("GUA_DAN_ORDER", this::hold);
        server.on("GUADAN_LIST", this::heldList);
        server.on("GUADAN_DEL", c -> {
            JsonObject held = mine("guadan", "CO_OrderCode", c.param("CO_OrderCode"), c, "挂单不存在");
            return server.list("guadan").remove(held);
        });
        server.on("GUAZHANG_ORDER", this::onAccount);
        server.on("ORDER_PAY", this::orderPay);
        // Never completes a scan payment: after the order check it always refuses as still waiting
        // for the customer, whereas a real payment service reports success once the customer has
        // paid.
        server.on("SAOMA_PAY", c -> {
            mine("orders", "GID", c.param("OrderGID"), c, "订单不存在");
            throw new StandInServer.Fail("410004", "等待顾客支付，未收到付款");
        });
        server.on("SAOMA_PAY_QUERY", c -> {
            mine("orders", "GID", c.param("OrderGID"), c, "订单不存在");
            throw new StandInServer.Fail("订单未支付");
        });
        server.on("UPLOAD_OFFINE_ORDER", this::uploadOffline);
        server.on("CONSIGN_ORDER", this::consign);
        // promotions in pricing
        server.on("QUERY_ACTIVE_PROMOTION", c -> page(rows("promotions", p -> shared(p, c) && active(p)
                && (c.param("RP_Type").isEmpty() || c.param("RP_Type").equals(str(p, "RP_Type"))) && has(str(p, "RP_Name"), c.param("RP_Name"))), c));
        // stock in and out, their histories and prints
        server.on("SUPPLIER_LIST", c -> rows("suppliers", s -> true));
        server.on("GOODS_STOCK_IN", this::stockIn);
        server.on("ONE_KEY_STOCK_OUT", this::scrap);
        server.on("GET_EXPIRATION_LIST", this::expiring);
        server.on("PRODUCT_PURCHASE", this::purchases);
        server.on("GOODS_SALE_HISTORY", this::sales);
        server.on("GOODS_STOCK_CHANGE", c -> page(newest(rows("stockChanges", s -> inShop(s, c) && str(s, "PM_GID").equals(c.param("PM_GID"))
                && (c.param("SC_ChangeType").isEmpty() || Arrays.asList(c.param("SC_ChangeType").split(",")).contains(str(s, "SC_ChangeType")))
                && has(str(s, "SC_OrderNo"), c.param("SC_OrderNo")) && between(str(s, "SC_ChangeTime"), c))), c));
        server.on("PRINT_STOCK_IN_REPORT", c -> stockPrint(c, "RK"));
        server.on("PRINT_STOCK_OUT_REPORT", c -> stockPrint(c, "CK"));
        server.on("STOCK_CHECK_PRINT", c -> stockPrint(c, "PD"));
        // deposits and lockers
        server.on("LOCKER_GOODS", c -> locker(c, true));
        server.on("PICKUP_GOODS", c -> locker(c, false));
        server.on("GOODS_GET_ORDER", this::lockerOrders);
        server.on("LOCKER_STOCK_LIST", this::deposited);
        server.on("LOCKER_PRINT", this::lockerPrint);
        server.on("DEL_CONSIGN_ACCOUNT", c -> server.list("consigns").remove(mine("consigns", "GID", c.param("GID"), c, "寄存记录不存在")));
    }

    /** Goods of the shop by category ("combo" = packages), kind (DataType), code/name/simple code, one row per spec group. */
    private List<JsonObject> filterGoods(StandInServer.Call c, boolean shown) {
        String type = c.param("PT_GID"), key = c.param("PM_CodeOrNameOrSimpleCode"), dataType = c.param("DataType");
        Set<String> groups = new LinkedHashSet<>();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : rows("goods", g -> inShop(g, c))) {
            int service = (int) num(g, "PM_IsService");
            if (shown && ("10".equals(dataType) ? service != 1 && service != 3 : "6".equals(dataType) ? service != 0 : service > 3)
                    || "combo".equals(type) && service != 3 || !type.isEmpty() && !"combo".equals(type) && !inType(str(g, "PT_ID"), type)
                    || !key.isEmpty() && !key.equals(str(g, "PM_Code")) && !has(str(g, "PM_Name"), key) && !has(str(g, "PM_SimpleCode"), key)) {
                continue;
            }
            String group = str(g, "PM_GroupGID");
            if (!shown || !"1".equals(c.param("showGroupPro")) || group.isEmpty() || key.equals(str(g, "PM_Code")) || groups.add(group)) {
                list.add(g);
            }
        }
        return out(list);
    }

    private boolean inType(String type, String wanted) {
        for (JsonObject t = find("goodsTypes", "GID", type); t != null; t = find("goodsTypes", "GID", str(t, "PT_Parent"))) {
            if (str(t, "GID").equals(wanted)) {
                return true;
            }
        }
        return false;
    }

    /** The goods with the fields it leaves out at their defaults. */
    private JsonObject full(JsonObject g) {
        JsonObject o = server.data.getAsJsonObject("goodsDefaults").deepCopy();
        g.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /** Goods as the app reads them (ShopMsg): stock as Stock_Number, the category name, the size of its spec group. */
    private List<JsonObject> out(List<JsonObject> goods) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods) {
            JsonObject o = full(g);
            o.add("Stock_Number", g.has("PM_Stock") ? g.get("PM_Stock") : new JsonPrimitive(0));
            JsonObject type = find("goodsTypes", "GID", str(g, "PT_ID"));
            o.addProperty("PT_Name", type == null ? "" : str(type, "PT_Name"));
            if (!str(g, "PM_GroupGID").isEmpty()) {
                o.addProperty("GroupCount", String.valueOf(rows("goods", x -> str(x, "PM_GroupGID").equals(str(g, "PM_GroupGID"))).size()));
            }
            list.add(o);
        }
        return list;
    }

    private Object goodsByCode(StandInServer.Call c) {
        JsonObject known = find("barcodes", "GID", c.param("code"));
        JsonObject goods = find("goods", "PM_Code", c.param("code"));
        if (known == null && goods == null) {
            throw new StandInServer.Fail("未查询到该条码的商品");
        }
        if (known == null) {
            known = new JsonObject();
            known.addProperty("GID", str(goods, "PM_Code"));
            known.addProperty("Name", str(goods, "PM_Name"));
            known.addProperty("Image", str(goods, "PM_BigImg"));
        }
        return known;
    }

    /** Adds a product to the shop, or changes it when GID names one. */
    private Object addProduct(StandInServer.Call c) {
        JsonObject goods = c.param("GID").isEmpty() ? null : mine("goods", "GID", c.param("GID"), c, "商品不存在");
        String code = c.param("PM_Code");
        if (code.isEmpty() || c.param("PM_Name").isEmpty()) {
            throw new StandInServer.Fail("商品编码和名称不能为空");
        }
        for (JsonObject g : rows("goods", g -> inShop(g, c) && str(g, "PM_Code").equals(code))) {
            if (g != goods) {
                throw new StandInServer.Fail("商品编码已存在");
            }
        }
        if (find("goodsTypes", "GID", c.param("PT_ID")) == null) {
            throw new StandInServer.Fail("请选择商品分类");
        }
        if (goods == null) {
            goods = new JsonObject();
            goods.addProperty("GID", newId("G"));
            goods.addProperty("SM_ID", c.shop().get("GID").getAsString());
            goods.addProperty("PM_Stock", 0);
            server.list("goods").add(goods);
        }
        for (Map.Entry<String, String> p : c.params.entrySet()) {
            if (p.getKey().startsWith("PM_") || p.getKey().equals("PT_ID")) {
                boolean number = p.getValue().matches("-?\\d+(\\.\\d+)?") && !p.getKey().matches("PM_(Code|Name|SimpleCode|MemPrice)");
                goods.add(p.getKey(), number ? new JsonPrimitive(new java.math.BigDecimal(p.getValue())) : new JsonPrimitive(p.getValue()));
            }
        }
        return str(goods, "GID");
    }

    private List<JsonObject> staff(StandInServer.Call c) {
        String shop = c.shop().get("GID").getAsString();
        return rows("staff", s -> !s.has("SM_GID") || str(s, "SM_GID").equals(shop));
    }

    /** A new unpaid order from the cashier's form: Goods[i][...] lines, member, remark, time. */
    private JsonObject newOrder(StandInServer.Call c, String code, JsonObject form, String card) {
        JsonObject member = member(card);
        if (!card.isEmpty() && !"00000".equals(card) && member == null) {
            throw new StandInServer.Fail("会员不存在");
        }
        JsonArray lines = new JsonArray();
        double due = 0, points = 0;
        Set<String> staff = new LinkedHashSet<>();
        for (JsonObject line : list(form.get("Goods"))) {
            JsonObject goods = line.has("PM_GID") ? find("goods", "GID", str(line, "PM_GID")) : null;
            if (!str(line, "PM_GID").isEmpty() && goods == null) {
                throw new StandInServer.Fail("商品不存在");
            }
            JsonObject l = new JsonObject();
            for (String k : new String[]{"PM_GID", "PM_Code", "PM_Name", "PM_Modle"}) {
                l.addProperty(k, str(line, k).isEmpty() && goods != null ? str(goods, k) : str(line, k));
            }
            for (String k : new String[]{"PM_UnitPrice", "PM_Number", "PM_Discount", "PM_Money"}) {
                l.addProperty(k, num(line, k));
            }
            l.addProperty("PM_IsService", goods == null ? 0 : num(goods, "PM_IsService"));
            l.addProperty("ReturnNumber", 0);
            List<String> names = names(strings(line.get("EM_GIDList")));
            l.addProperty("EM_GID", String.join(",", strings(line.get("EM_GIDList"))));
            l.addProperty("EM_Name", String.join(",", names));
            l.addProperty("EM_Pro", String.join(",", strings(line.get("GOD_Proportion"))));
            staff.addAll(strings(line.get("EM_GIDList")));
            due += num(l, "PM_Money");
            points += goods == null ? 0 : points(full(goods), member, num(l, "PM_Money"), num(l, "PM_Number"));
            lines.add(l);
        }
        if (lines.size() == 0) {
            throw new StandInServer.Fail("请选择商品");
        }
        JsonObject account = c.account();
        JsonObject o = new JsonObject();
        o.addProperty("GID", newId("O"));
        o.addProperty("CO_OrderCode", code.isEmpty() ? newId("SP") : code);
        o.addProperty("CO_Type", str(lines.get(0).getAsJsonObject(), "PM_GID").isEmpty() && lines.size() == 1 ? "KSXF" : "SPXF");
        o.addProperty("ShopID", str(account, "ShopID"));
        o.addProperty("SM_Name", str(c.shop(), "SM_Name"));
        o.addProperty("UserAcount", str(account, "UserAcount"));
        o.addProperty("CO_Creator", str(account, "UM_Name"));
        o.addProperty("CreateTime", time(str(form, "OrderTime")));
        o.addProperty("CO_Monetary", round(due));
        o.addProperty("CO_TotalPrice", 0);
        o.addProperty("CO_DisAmount", 0);
        o.addProperty("CO_Integral", round(points));
        o.addProperty("CO_Remark", str(form, "CO_Remark"));
        o.addProperty("VIP_GID", member == null ? "" : str(member, "GID"));
        o.addProperty("VIP_Card", member == null ? "00000" : str(member, "VCH_Card"));
        o.addProperty("VIP_Name", member == null ? "" : str(member, "VIP_Name"));
        o.addProperty("VIP_Phone", member == null ? "" : str(member, "VIP_CellPhone"));
        o.addProperty("EM_GID", String.join(",", staff));
        o.addProperty("EM_Name", String.join(",", names(staff)));
        o.addProperty("State", 0);
        o.add("Goods", lines);
        o.add("PayTypeList", new JsonArray());
        return o;
    }

    private List<String> names(Iterable<String> staff) {
        List<String> names = new ArrayList<>();
        for (String id : staff) {
            JsonObject s = find("staff", "GID", id);
            names.add(s == null ? id : str(s, "EM_Name"));
        }
        return names;
    }

    /** Points a line earns: its fixed points, or the money over the rate of the member's level. */
    private double points(JsonObject goods, JsonObject member, double money, double number) {
        JsonObject level = member == null ? null : find("memberLevels", "GID", str(member, "VG_GID"));
        if (member == null || num(goods, "PM_IsPoint") == 2) {
            return member == null ? 0 : num(goods, "PM_FixedIntegralValue") * number;
        }
        return num(goods, "PM_IsPoint") == 1 && num(level, "VG_IsIntegral") == 1 && num(level, "VS_CMoney") > 0 ? money / num(level, "VS_CMoney") : 0;
    }

    /** Stores the order in the list, replacing an unpaid or held one of the same code; answers OrderCanshu. */
    private Object submit(StandInServer.Call c, JsonObject order, String list) {
        for (String name : new String[]{"orders", "guadan"}) {
            JsonObject old = find(name, "CO_OrderCode", str(order, "CO_OrderCode"));
            if (old != null && num(old, "State") != 0) {
                throw new StandInServer.Fail("订单号已存在");
            }
            server.list(name).remove(old);
        }
        server.list(list).add(order);
        JsonObject res = new JsonObject();
        res.add("GID", order.get("GID"));
        res.add("CO_OrderCode", order.get("CO_OrderCode"));
        return res;
    }

    /** 挂单: the cart kept on the server until it is taken back. */
    private Object hold(StandInServer.Call c) {
        JsonObject o = newOrder(c, c.param("CO_OrderCode"), tree(c), c.param("VIP_Card"));
        JsonObject member = member(str(o, "VIP_GID"));
        JsonObject held = new JsonObject();
        held.add("GID", o.get("GID"));
        held.add("CO_OrderCode", o.get("CO_OrderCode"));
        held.add("ShopID", o.get("ShopID"));
        held.add("SM_Name", o.get("SM_Name"));
        held.add("CO_Creator", o.get("CO_Creator"));
        held.addProperty("CO_UpdateTime", now());
        held.addProperty("CO_Monetary", c.param("CO_Monetary").isEmpty() ? num(o, "CO_Monetary") : num(c.param("CO_Monetary")));
        held.add("CO_Remark", o.get("CO_Remark"));
        held.add("VIP_Card", o.get("VIP_Card"));
        held.add("VCH_Card", o.get("VIP_Card"));
        held.add("VIP_Name", o.get("VIP_Name"));
        held.add("VIP_Phone", o.get("VIP_Phone"));
        held.addProperty("VIP_FaceNumber", member == null ? "" : str(member, "VIP_FaceNumber"));
        JsonArray shop = new JsonArray(), details = new JsonArray();
        for (JsonObject l : list(o.get("Goods"))) {
            JsonObject s = new JsonObject();
            s.add("GID", l.get("PM_GID"));
            s.add("PM_Name", l.get("PM_Name"));
            s.add("PM_Code", l.get("PM_Code"));
            s.add("PM_UnitPrice", l.get("PM_UnitPrice"));
            s.add("Num", l.get("PM_Number"));
            s.add("Allprice", l.get("PM_Money"));
            shop.add(s);
            JsonObject d = l.deepCopy();
            d.add("GOD_EMGID", l.get("EM_GID"));
            d.add("GOD_EMName", l.get("EM_Name"));
            d.add("GOD_Proportion", l.get("EM_Pro"));
            d.addProperty("GOD_DiscountPrice", num(l, "PM_Money"));
            d.addProperty("GOD_OriginalTotal", round(num(l, "PM_UnitPrice") * num(l, "PM_Number")));
            d.addProperty("GOD_Type", 0);
            details.add(d);
        }
        held.add("shop", shop);
        held.add("ViewGoodsDetail", details);
        return submit(c, held, "guadan");
    }

    private Object heldList(StandInServer.Call c) {
        String cond = c.param("CondOrderNo");
        return page(rows("guadan", h -> str(h, "ShopID").equals(str(c.account(), "ShopID")) && between(str(h, "CO_UpdateTime"), c)
                && (has(str(h, "CO_OrderCode"), cond) || has(str(h, "VIP_Card"), cond) || has(str(h, "VIP_Name"), cond) || has(str(h, "VIP_Phone"), cond))
                && has(str(h, "CO_OrderCode"), c.param("CO_OrderCode")) && has(str(h, "CO_Creator"), c.param("CO_Creator"))
                && has(h.get("shop").toString(), c.param("PM_Name"))
                && (c.param("MonetaryMin").isEmpty() || num(h, "CO_Monetary") >= num(c.param("MonetaryMin")))
                && (c.param("MonetaryMax").isEmpty() || num(h, "CO_Monetary") <= num(c.param("MonetaryMax")))), c);
    }

    /** 挂账: the goods leave now, the order stays unpaid on the member's account until ORDER_PAY settles it. */
    private Object onAccount(StandInServer.Call c) {
        JsonObject o = newOrder(c, c.param("CO_OrderCode"), tree(c), c.param("VIP_Card"));
        o.addProperty("IsGuaZhang", 1);
        Object res = submit(c, o, "orders");
        stockOut(o);
        return res;
    }

    private Object orderPay(StandInServer.Call c) {
        JsonObject order = find("orders", "GID", c.param("GID"));
        if (order == null && !c.param("OrderCode").isEmpty()) {
            order = find("orders", "CO_OrderCode", c.param("OrderCode"));
        }
        if (order == null || !str(order, "ShopID").equals(str(c.account(), "ShopID"))) {
            throw new StandInServer.Fail("订单不存在");
        }
        String type = c.param("OrderType");
        if (!type.isEmpty() && !"GUAZHANG_ORDER".equals(type)) {
            order.addProperty("CO_Type", type);
        }
        if (!c.param("Remark").isEmpty()) {
            order.addProperty("CO_Remark", c.param("Remark"));
        }
        if (!c.param("YG_Order").isEmpty()) {
            // a glasses sale: the number of its prescription, which QUERY_GLASSES_INFO looks up
            order.addProperty("OP_GID", c.param("YG_Order"));
        }
        pay(order, tree(c).getAsJsonObject("PayResult"));
        return str(order, "GID");
    }

    /**
     * Settles an unpaid order: the ways must cover what is due; balance and points paid come off the member,
     * the coupons used are spent, goods leave the stock, the points earned and the counts bought go to the member.
     */
    private void pay(JsonObject order, JsonObject result) {
        if (num(order, "State") != 0) {
            throw new StandInServer.Fail("订单已结算");
        }
        result = result == null ? new JsonObject() : result;
        JsonObject member = member(str(order, "VIP_GID"));
        double due = result.has("PayTotalMoney") ? num(result, "PayTotalMoney") : num(order, "CO_Monetary");
        double paid = 0, balance = 0, points = 0;
        JsonArray ways = new JsonArray();
        for (JsonObject p : list(result.get("PayTypeList"))) {
            JsonObject way = new JsonObject();
            way.addProperty("PayCode", str(p, "PayCode"));
            way.addProperty("PayName", str(p, "PayName"));
            way.addProperty("PayMoney", num(p, "PayMoney"));
            way.addProperty("PayPoint", num(p, "PayPoint"));
            ways.add(way);
            paid += num(p, "PayMoney");
            balance += "YEZF".equals(str(p, "PayCode")) ? num(p, "PayMoney") : 0;
            points += "JFZF".equals(str(p, "PayCode")) ? num(p, "PayPoint") : 0;
        }
        if (paid + 0.005 < due) {
            throw new StandInServer.Fail(ways.size() == 0 ? "请选择支付方式" : "支付金额不足");
        }
        if ((balance > 0 || points > 0) && member == null) {
            throw new StandInServer.Fail("请先选择会员");
        }
        if (balance > 0 && num(member, "VIP_State") != 0) {
            throw new StandInServer.Fail("会员卡不可用");
        }
        if (balance > num(member, "MA_AvailableBalance") + 0.005) {
            throw new StandInServer.Fail("会员余额不足");
        }
        if (points > num(member, "MA_AvailableIntegral") + 0.005) {
            throw new StandInServer.Fail("会员积分不足");
        }
        String type = str(order, "CO_Type");
        if ("HYCC".equals(type) && member == null) {
            throw new StandInServer.Fail("请先选择会员");
        }
        List<JsonElement> coupons = new ArrayList<>();
        for (String id : strings(result.get("GIDList"))) {
            JsonElement found = null;
            for (JsonElement e : member != null && member.has("CouponsList") ? member.getAsJsonArray("CouponsList") : new JsonArray()) {
                found = str(e.getAsJsonObject(), "GID").equals(id) ? e : found;
            }
            if (found == null) {
                throw new StandInServer.Fail("优惠券不存在或已使用");
            }
            coupons.add(found);
        }
        if (member != null) {
            coupons.forEach(member.getAsJsonArray("CouponsList")::remove);
            // what a recharge or an extension gives the member is applied by MemberArea once paid
            double earned = "HYCZ".equals(type) || "HYYQ".equals(type) ? 0 : num(order, "CO_Integral");
            member.addProperty("MA_AvailableBalance", round(num(member, "MA_AvailableBalance") - balance));
            member.addProperty("MA_AvailableIntegral", round(num(member, "MA_AvailableIntegral") - points + earned));
        }
        order.add("PayTypeList", ways);
        order.addProperty("CO_TotalPrice", round(due));
        order.addProperty("CO_DisAmount", num(result, "DisMoney"));
        order.addProperty("CO_EraseOdd", num(result, "EraseOdd"));
        order.addProperty("GiveChange", num(result, "GiveChange"));
        order.addProperty("CO_PayTime", now());
        order.addProperty("State", 1);
        if ("HYCC".equals(type)) {
            addCounts(order, member);
        }
        stockOut(order);
    }

    /** Ordinary goods of the order, and those inside its packages, leave the stock once. */
    private void stockOut(JsonObject order) {
        if (order.has("StockOut")) {
            return;
        }
        order.addProperty("StockOut", 1);
        for (JsonObject l : list(order.get("Goods"))) {
            JsonObject goods = find("goods", "GID", str(l, "PM_GID"));
            if (goods != null && num(goods, "PM_IsService") == 0) {
                stock(goods, -num(l, "PM_Number"), 11, str(order, "CO_OrderCode"));
            }
            for (JsonObject item : goods == null ? new ArrayList<JsonObject>() : list(goods.get("PC_ProductJson"))) {
                JsonObject part = find("goods", "GID", str(item, "GID"));
                if (part != null && num(part, "PM_IsService") == 0) {
                    stock(part, -num(item, "PM_Number") * num(l, "PM_Number"), 11, str(order, "CO_OrderCode"));
                }
            }
        }
    }

    /** 充次: each service bought, or each service in a package bought, adds a count item to the member. */
    private void addCounts(JsonObject order, JsonObject member) {
        for (JsonObject l : list(order.get("Goods"))) {
            JsonObject goods = find("goods", "GID", str(l, "PM_GID"));
            List<JsonObject> parts = goods == null ? new ArrayList<>() : list(goods.get("PC_ProductJson"));
            if (parts.isEmpty() && goods != null) {
                parts.add(new JsonObject());
                parts.get(0).add("GID", goods.get("GID"));
                parts.get(0).addProperty("PM_Number", 1);
            }
            for (JsonObject part : parts) {
                JsonObject service = find("goods", "GID", str(part, "GID"));
                if (service != null) {
                    countItem(member, service, goods, num(part, "PM_Number") * num(l, "PM_Number"));
                }
            }
        }
    }

    /** A count item under the member's Counts, in JiCiBean's names as MemberArea keeps them. */
    private void countItem(JsonObject member, JsonObject service, JsonObject bought, double number) {
        if (!member.has("Counts")) {
            member.add("Counts", new JsonArray());
        }
        JsonObject type = find("goodsTypes", "GID", str(service, "PT_ID"));
        JsonObject item = new JsonObject();
        item.addProperty("GID", newId("MC"));
        item.add("VIP_GID", member.get("GID"));
        item.add("SG_GID", service.get("GID"));
        item.add("SG_Name", service.get("PM_Name"));
        item.add("SG_Code", service.get("PM_Code"));
        item.addProperty("SG_Metering", str(service, "PM_Metering"));
        item.addProperty("SG_Price", num(service, "PM_UnitPrice"));
        item.addProperty("SGC_ClasName", type == null ? "" : str(type, "PT_Name"));
        item.addProperty("MCA_HowMany", number);
        item.addProperty("MCA_TotalCharge", number);
        item.addProperty("MCA_OverTime", overTime(bought));
        item.addProperty("WR_GID", "");
        item.addProperty("WR_Name", "");
        member.getAsJsonArray("Counts").add(item);
    }

    /** The end of a count item bought: PM_ExpireTime days, months or years on, or "" for no end. */
    private static String overTime(JsonObject goods) {
        int n = (int) num(goods, "PM_ExpireTime");
        if (n <= 0) {
            return "";
        }
        Calendar cal = Calendar.getInstance();
        String unit = str(goods, "PM_ExpiryTimeUnit");
        cal.add("年".equals(unit) ? Calendar.YEAR : "月".equals(unit) ? Calendar.MONTH : Calendar.DATE, n);
        return new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(cal.getTime());
    }

    /** Offline sales (SPXF/KSXF), each stored and settled as if it had been paid online; known codes are skipped. */
    private Object uploadOffline(StandInServer.Call c) {
        int n = 0;
        for (JsonObject off : list(JsonParser.parseString(c.param("OrderList").isEmpty() ? "[]" : c.param("OrderList")))) {
            if (find("orders", "CO_OrderCode", str(off, "CO_OrderCode")) != null) {
                continue;
            }
            List<JsonObject> results = list(off.get("PayResult"));
            JsonObject result = results.isEmpty() ? new JsonObject() : results.get(0);
            JsonObject form = new JsonObject();
            form.add("OrderTime", off.get("OrderTime"));
            form.add("CO_Remark", off.get("CO_Remark"));
            JsonArray lines = new JsonArray();
            for (JsonObject g : list(off.get("Goods"))) {
                JsonObject l = new JsonObject();
                l.addProperty("PM_GID", str(g, "GID"));
                l.addProperty("PM_Code", str(g, "PM_Code"));
                l.addProperty("PM_Name", str(g, "PM_Name"));
                l.addProperty("PM_UnitPrice", num(g, "PM_UnitPrice"));
                l.addProperty("PM_Number", num(g, "Num"));
                l.addProperty("PM_Discount", num(g, "PD_Discount"));
                l.addProperty("PM_Money", num(g, "Allprice"));
                lines.add(l);
            }
            if (lines.size() == 0) {
                JsonObject l = new JsonObject();
                l.addProperty("PM_Name", "快速消费");
                l.addProperty("PM_Number", 1);
                l.addProperty("PM_UnitPrice", num(result, "TotalMoney"));
                l.addProperty("PM_Money", num(result, "TotalMoney"));
                lines.add(l);
            }
            form.add("Goods", lines);
            JsonObject order = newOrder(c, str(off, "CO_OrderCode"), form, str(off, "VIP_Card"));
            order.addProperty("CO_Type", str(off, "CO_OrderType").isEmpty() ? str(order, "CO_Type") : str(off, "CO_OrderType"));
            result.addProperty("EraseOdd", num(result, "molingMoney"));
            pay(order, result);
            server.list("orders").add(order);
            n++;
        }
        return n;
    }

    /** 商品寄存: goods left at the shop for a member, one deposit account per goods. */
    private Object consign(StandInServer.Call c) {
        JsonObject member = member(c.param("VIP_Card"));
        if (member == null) {
            throw new StandInServer.Fail("请先选择会员");
        }
        return deposit(c, member, c.param("CO_OrderCode"), "", list(tree(c).get("Goods")));
    }

    /** 按商品/订单寄存 and 取件 from the locker screen; the answer is the movement's GID, which LOCKER_PRINT prints. */
    private Object locker(StandInServer.Call c, boolean in) {
        JsonObject form = tree(c);
        JsonObject member = member(str(form, "VIP_GID"));
        if (member == null) {
            throw new StandInServer.Fail("请先选择会员");
        }
        List<JsonObject> goods = list(form.get("GoodsList"));
        if (in || goods.isEmpty()) {
            return deposit(c, member, str(form, "OrderCode"), str(form, "Remark"), goods);
        }
        List<List<JsonObject>> from = new ArrayList<>();
        for (JsonObject g : goods) {
            JsonObject first = mine("consigns", "GID", str(g, "CA_GID"), c, "寄存记录不存在");
            List<JsonObject> accounts = accounts(c, member, str(first, "PM_GID"));
            accounts.remove(first);
            accounts.add(0, first);
            double left = 0;
            for (JsonObject a : accounts) {
                left += num(a, "CA_SurplusNumber");
            }
            if (!str(first, "VIP_GID").equals(str(member, "GID")) || num(g, "PM_Number") <= 0 || num(g, "PM_Number") > left + 0.0001) {
                throw new StandInServer.Fail(str(first, "PM_Name") + " 取件数量超过寄存数量");
            }
            from.add(accounts);
        }
        JsonObject m = movement(c, member, "SPLQ", str(form, "OrderCode"), str(form, "Remark"));
        for (int i = 0; i < goods.size(); i++) {
            double need = num(goods.get(i), "PM_Number");
            for (JsonObject account : from.get(i)) {
                double take = Math.min(need, num(account, "CA_SurplusNumber"));
                if (take > 0) {
                    account.addProperty("CA_SurplusNumber", num(account, "CA_SurplusNumber") - take);
                    account.addProperty("CA_FetchedNumber", num(account, "CA_FetchedNumber") + take);
                    account.addProperty("CA_NextFetchTime", now());
                    line(m, account, take);
                    need -= take;
                }
            }
        }
        return str(m, "GID");
    }

    /** The member's deposit accounts in this shop with goods left, oldest first; of one goods when pm is given. */
    private List<JsonObject> accounts(StandInServer.Call c, JsonObject member, String pm) {
        return rows("consigns", a -> inShop(a, c) && str(a, "VIP_GID").equals(str(member, "GID")) && num(a, "CA_SurplusNumber") > 0
                && (pm == null || pm.equals(str(a, "PM_GID"))));
    }

    /** 取件 list: one row per goods the member has left here (ShopMsg with PmNumber left and the oldest CaGid). */
    private Object deposited(StandInServer.Call c) {
        JsonObject member = member(c.param("VIP_GID"));
        if (member == null) {
            throw new StandInServer.Fail("请先选择会员");
        }
        Map<String, JsonObject> rows = new java.util.LinkedHashMap<>();
        for (JsonObject a : accounts(c, member, null)) {
            JsonObject goods = find("goods", "GID", str(a, "PM_GID"));
            if (goods != null && (has(str(a, "PM_Name"), c.param("PM_CodeOrName")) || has(str(a, "PM_Code"), c.param("PM_CodeOrName")))) {
                JsonObject row = rows.computeIfAbsent(str(a, "PM_GID"), k -> out(Collections.singletonList(goods)).get(0));
                row.addProperty("GroupCount", "1");
                row.addProperty("CaGid", row.has("CaGid") ? str(row, "CaGid") : str(a, "GID"));
                row.addProperty("PmNumber", num(row, "PmNumber") + num(a, "CA_SurplusNumber"));
            }
        }
        return page(new ArrayList<>(rows.values()), c);
    }

    /** Each goods deposited opens a deposit account of the member (ConsignAccountListBean fields). */
    private String deposit(StandInServer.Call c, JsonObject member, String code, String remark, List<JsonObject> goods) {
        if (goods.isEmpty()) {
            throw new StandInServer.Fail("请选择商品");
        }
        for (JsonObject g : goods) {
            if (find("goods", "GID", str(g, "PM_GID")) == null || num(g, "PM_Number") <= 0) {
                throw new StandInServer.Fail("寄存商品或数量有误: " + str(g, "PM_Name"));
            }
        }
        JsonObject m = movement(c, member, "SPJC", code, remark);
        for (JsonObject g : goods) {
            JsonObject item = find("goods", "GID", str(g, "PM_GID"));
            JsonObject a = new JsonObject();
            a.addProperty("GID", newId("CA"));
            a.add("SM_GID", m.get("SM_GID"));
            a.addProperty("SM_Name", str(c.shop(), "SM_Name"));
            for (String[] k : new String[][]{{"VIP_GID", "GID"}, {"VIP_Card", "VCH_Card"}, {"VIP_Name", "VIP_Name"},
                    {"VIP_Phone", "VIP_CellPhone"}, {"VIP_FaceNumber", "VIP_FaceNumber"}}) {
                a.addProperty(k[0], str(member, k[1]));
            }
            for (String k : new String[]{"GID", "PM_Name", "PM_Code", "PM_Modle", "PM_Metering", "PM_BigImg"}) {
                a.addProperty(k.equals("GID") ? "PM_GID" : k, str(item, k));
            }
            JsonObject type = find("goodsTypes", "GID", str(item, "PT_ID"));
            a.addProperty("PT_Name", type == null ? "" : str(type, "PT_Name"));
            a.addProperty("CA_TotalNumber", num(g, "PM_Number"));
            a.addProperty("CA_SurplusNumber", num(g, "PM_Number"));
            a.addProperty("CA_FetchedNumber", 0);
            a.addProperty("CA_Remark", remark);
            a.addProperty("CA_CreateTime", now());
            a.addProperty("CA_NextFetchTime", "");
            a.add("OrderCode", m.get("OrderCode"));
            server.list("consigns").add(a);
            line(m, a, num(g, "PM_Number"));
        }
        return str(m, "GID");
    }

    /** One deposit (SPJC) or pickup (SPLQ) with its goods lines, as the locker ticket prints it. */
    private JsonObject movement(StandInServer.Call c, JsonObject member, String type, String code, String remark) {
        JsonObject d = new JsonObject();
        d.addProperty("GID", newId("CD"));
        d.addProperty("Type", type);
        d.addProperty("OrderCode", code.isEmpty() ? newId(type) : code);
        d.add("VIP_GID", member.get("GID"));
        d.addProperty("VIP_Card", str(member, "VCH_Card"));
        d.addProperty("VIP_Name", str(member, "VIP_Name"));
        d.addProperty("SM_GID", str(c.shop(), "GID"));
        d.addProperty("UserAcount", str(c.account(), "UserAcount"));
        d.addProperty("Creator", str(c.account(), "UM_Name"));
        d.addProperty("CreateTime", now());
        d.addProperty("Remark", remark);
        d.add("Goods", new JsonArray());
        server.list("consignOrders").add(d);
        return d;
    }

    private static void line(JsonObject movement, JsonObject account, double number) {
        JsonObject l = new JsonObject();
        l.add("CA_GID", account.get("GID"));
        for (String k : new String[]{"PM_GID", "PM_Name", "PM_Code", "PM_Modle", "PM_Metering"}) {
            l.add(k, account.get(k));
        }
        l.addProperty("PM_Number", number);
        l.addProperty("CD_LastNum", num(account, "CA_SurplusNumber"));
        movement.getAsJsonArray("Goods").add(l);
    }

    /** The ticket of deposits or pickups (Print_SPJC_Bean): the movements named in CDGIDList, their goods together. */
    private Object lockerPrint(StandInServer.Call c) {
        JsonObject p = null;
        for (String id : c.param("CDGIDList").split(",")) {
            JsonObject m = mine("consignOrders", "GID", id.trim(), c, "寄存记录不存在");
            if (p == null) {
                JsonObject member = member(str(m, "VIP_GID"));
                JsonObject level = member == null ? null : find("memberLevels", "GID", str(member, "VG_GID"));
                p = new JsonObject();
                p.add("Cashier", m.get("Creator"));
                p.add("CheckoutDate", m.get("CreateTime"));
                p.add("OrderCode", m.get("OrderCode"));
                p.add("Remark", m.get("Remark"));
                p.addProperty("CD_Type", "SPJC".equals(str(m, "Type")) ? 1 : 2);
                p.add("VCH_Card", m.get("VIP_Card"));
                p.add("VIP_Name", m.get("VIP_Name"));
                p.addProperty("VG_Name", str(level, "VG_Name"));
                p.addProperty("VIP_Phone", str(member, "VIP_CellPhone"));
                p.addProperty("VCH_Money", num(member, "MA_AvailableBalance"));
                p.addProperty("VCH_Point", num(member, "MA_AvailableIntegral"));
                p.add("GoodsList", new JsonArray());
            }
            for (JsonObject g : list(m.get("Goods"))) {
                JsonObject l = g.deepCopy();
                l.add("CD_Number", g.get("PM_Number"));
                p.getAsJsonArray("GoodsList").add(l);
            }
        }
        return p;
    }

    /** The member's paid goods orders of the period, to deposit by order. */
    private Object lockerOrders(StandInServer.Call c) {
        String card = c.param("VIPInfo");
        return page(newest(rows("orders", o -> str(o, "ShopID").equals(str(c.account(), "ShopID")) && num(o, "State") == 1
                && "SPXF".equals(str(o, "CO_Type")) && between(payTime(o), c) && has(str(o, "CO_OrderCode"), c.param("OrderNo"))
                && (card.isEmpty() || card.equals(str(o, "VIP_Card"))))), c);
    }

    /** 入库: stock of each goods goes up at its purchase price; the record GID is answered for the ticket. */
    private Object stockIn(StandInServer.Call c) {
        JsonObject supplier = find("suppliers", "GID", c.param("SL_GID"));
        if (supplier == null) {
            throw new StandInServer.Fail("请选择供应商");
        }
        List<JsonObject> lines = list(JsonParser.parseString(c.param("Goods").isEmpty() ? "[]" : c.param("Goods")));
        if (lines.isEmpty()) {
            throw new StandInServer.Fail("请选择商品");
        }
        for (JsonObject l : lines) {
            if (num(l, "PM_Number") <= 0) {
                throw new StandInServer.Fail("入库数量须大于0");
            }
            mine("goods", "GID", str(l, "PM_GID"), c, "商品不存在");
        }
        String code = c.param("OrderCode").isEmpty() ? newId("RK") : c.param("OrderCode");
        JsonObject r = record(c, "RK", code, lines, 1);
        r.add("SL_GID", supplier.get("GID"));
        r.add("SL_Name", supplier.get("SL_Name"));
        r.addProperty("PayCode", c.param("PayCode"));
        if (!c.param("Creator").isEmpty()) {
            r.addProperty("Creator", c.param("Creator"));
        }
        r.addProperty("Remark", c.param("Remark"));
        return str(r, "GID");
    }

    /** A stock-in (RK), stock-out (CK) or check (PD) record; its lines change the stock by sign. */
    private JsonObject record(StandInServer.Call c, String type, String code, List<JsonObject> lines, int sign) {
        JsonObject r = new JsonObject();
        r.addProperty("GID", newId(type));
        r.addProperty("Type", type);
        r.addProperty("OrderCode", code);
        r.addProperty("SM_GID", str(c.shop(), "GID"));
        r.addProperty("SM_Name", str(c.shop(), "SM_Name"));
        r.addProperty("Creator", str(c.account(), "UM_Name"));
        r.addProperty("CreateTime", now());
        JsonArray goods = new JsonArray();
        double total = 0;
        for (JsonObject l : lines) {
            JsonObject g = find("goods", "GID", str(l, "PM_GID"));
            double price = l.has("PM_PurchasePrice") ? num(l, "PM_PurchasePrice") : num(g, "PM_PurchasePrice");
            JsonObject line = new JsonObject();
            line.add("PM_GID", g.get("GID"));
            line.add("PM_Name", g.get("PM_Name"));
            line.add("PM_Code", g.get("PM_Code"));
            line.addProperty("PM_Number", num(l, "PM_Number"));
            line.addProperty("PM_UnitPrice", price);
            line.addProperty("DiscountPrice", round(price * num(l, "PM_Number")));
            goods.add(line);
            total += price * num(l, "PM_Number");
            stock(g, sign * num(l, "PM_Number"), "RK".equals(type) ? 1 : 10, code);
            if ("RK".equals(type)) {
                g.addProperty("PM_PurchasePrice", price);
            }
        }
        r.add("Goods", goods);
        r.addProperty("Amount", round(total));
        server.list("stockRecords").add(r);
        return r;
    }

    /** 一键出库: the checked goods' whole stock is written off as scrap. */
    private Object scrap(StandInServer.Call c) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement id : listOf(tree(c).get("GIDList"))) {
            JsonObject g = mine("goods", "GID", id.getAsString(), c, "商品不存在");
            if (num(g, "PM_Stock") > 0) {
                JsonObject l = new JsonObject();
                l.add("PM_GID", g.get("GID"));
                l.addProperty("PM_Number", num(g, "PM_Stock"));
                lines.add(l);
            }
        }
        if (lines.isEmpty()) {
            throw new StandInServer.Fail("所选商品没有库存");
        }
        return str(record(c, "CK", newId("CK"), lines, -1), "GID");
    }

    /** Goods in stock whose shelf life ends today (0), within 7 days (1), 30 days (2), already (3), or any time (-1). */
    private Object expiring(StandInServer.Call c) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int days = "1".equals(c.param("DayType")) ? 7 : "2".equals(c.param("DayType")) ? 30 : 0;
        String limit = day(today, days);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : out(rows("goods", g -> inShop(g, c) && num(g, "PM_Stock") > 0 && !str(g, "SPD_ProduceDate").isEmpty()
                && (has(str(g, "PM_Name"), c.param("PM_NameCode")) || has(str(g, "PM_Code"), c.param("PM_NameCode")))))) {
            String end = day(str(g, "SPD_ProduceDate"), (int) num(g, "SPD_ShelfLife"));
            boolean hit = "-1".equals(c.param("DayType")) || ("3".equals(c.param("DayType")) ? end.compareTo(today) < 0
                    : end.compareTo(today) >= 0 && end.compareTo(limit) <= 0);
            if (hit) {
                g.addProperty("SPD_ExpireDate", end);
                list.add(g);
            }
        }
        return page(list, c);
    }

    private Object purchases(StandInServer.Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : rows("stockRecords", r -> "RK".equals(str(r, "Type")) && inShop(r, c) && has(str(r, "SL_Name"), c.param("SL_Name"))
                && between(str(r, "CreateTime"), c))) {
            for (JsonObject l : list(r.get("Goods"))) {
                if (str(l, "PM_GID").equals(c.param("PM_GID"))) {
                    JsonObject row = new JsonObject();
                    row.add("OrderNo", r.get("OrderCode"));
                    row.add("SID_Amount", l.get("PM_Number"));
                    row.add("SID_CreateTime", r.get("CreateTime"));
                    row.add("SL_Name", r.get("SL_Name"));
                    row.add("SM_Name", r.get("SM_Name"));
                    list.add(row);
                }
            }
        }
        return page(newest(list), c);
    }

    private Object sales(StandInServer.Call c) {
        String key = c.param("OrderCodeOrVip");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : rows("orders", o -> num(o, "State") == 1 && str(o, "ShopID").equals(str(c.account(), "ShopID"))
                && between(payTime(o), c) && (has(str(o, "CO_OrderCode"), key) || has(str(o, "VIP_Card"), key)
                || has(str(o, "VIP_Name"), key) || has(phone(o), key)))) {
            for (JsonObject l : list(o.get("Goods"))) {
                if (str(l, "PM_GID").equals(c.param("PM_GID"))) {
                    JsonObject row = new JsonObject();
                    row.add("OrderCode", o.get("CO_OrderCode"));
                    row.addProperty("GOD_UpdateTime", payTime(o));
                    row.addProperty("PM_Number", num(l, "PM_Number") - num(l, "ReturnNumber"));
                    row.addProperty("SM_Name", str(c.shop(), "SM_Name"));
                    row.add("VIP_Card", o.get("VIP_Card"));
                    row.add("VIP_Name", o.get("VIP_Name"));
                    row.addProperty("VIP_Phone", phone(o));
                    list.add(row);
                }
            }
        }
        return page(newest(list), c);
    }

    /** Ticket of a stock record, in the print bean's names (RK_Success_Bean and its kin). */
    private Object stockPrint(StandInServer.Call c, String type) {
        JsonObject r = mine("stockRecords", "GID", c.param("OrderGID"), c, "单据不存在");
        if (!type.equals(str(r, "Type"))) {
            throw new StandInServer.Fail("单据不存在");
        }
        JsonObject p = new JsonObject();
        p.add("SA_OrderCode", r.get("OrderCode"));
        p.add("CheckoutDate", r.get("CreateTime"));
        p.add("Cashier", r.get("Creator"));
        p.add(type.equals("RK") ? "SA_InShop" : "SA_OutShop", r.get("SM_Name"));
        p.add("SA_TotalPrice", r.get("Amount"));
        p.add("GoodsMoney", r.get("Amount"));
        p.addProperty("SA_Remark", str(r, "Remark"));
        p.add("GoodsList", r.get("Goods"));
        return p;
    }

    /** Changes the stock of one goods and notes the change (StockChangeAdapter's types: 1 in, 10 scrap, 11 sale …). */
    private void stock(JsonObject goods, double delta, int type, String code) {
        goods.addProperty("PM_Stock", round(num(goods, "PM_Stock") + delta));
        JsonObject shop = find("shops", "GID", str(goods, "SM_ID"));
        JsonObject s = new JsonObject();
        s.addProperty("GID", newId("SC"));
        s.add("SM_GID", goods.get("SM_ID"));
        s.addProperty("SM_Name", shop == null ? "" : str(shop, "SM_Name"));
        s.add("PM_GID", goods.get("GID"));
        s.addProperty("SC_ChangeType", type);
        s.addProperty("SC_ChangeNumber", delta);
        s.addProperty("SC_ChangeEndNumber", num(goods, "PM_Stock"));
        s.addProperty("SC_ChangeTime", now());
        s.addProperty("SC_OrderNo", code);
        server.list("stockChanges").add(s);
    }

    // ---- small helpers ----

    private JsonObject find(String list, String field, String value) {
        return server.data.has(list) ? server.find(list, field, value) : null;
    }

    private JsonObject member(String key) {
        if (key.isEmpty() || "00000".equals(key) || !server.data.has("members")) {
            return null;
        }
        JsonObject m = find("members", "GID", key);
        m = m != null ? m : find("members", "VCH_Card", key);
        return m != null ? m : find("members", "VIP_Card", key);
    }

    /** The entry of the list with field = value that belongs to the caller's shop, else refuses with msg. */
    private JsonObject mine(String list, String field, String value, StandInServer.Call c, String msg) {
        JsonObject o = value.isEmpty() ? null : find(list, field, value);
        if (o == null || !inShop(o, c) && !str(o, "ShopID").equals(str(c.account(), "ShopID"))) {
            throw new StandInServer.Fail(msg);
        }
        return o;
    }

    private boolean inShop(JsonObject o, StandInServer.Call c) {
        String shop = str(c.account(), "ShopID");
        return shop.equals(str(o, "SM_ID")) || shop.equals(str(o, "SM_GID"));
    }

    /** Chain-wide entries (no shop named) and those of the caller's shop. */
    private boolean shared(JsonObject o, StandInServer.Call c) {
        return !o.has("SM_ID") && !o.has("SM_GID") || inShop(o, c);
    }

    private List<JsonObject> rows(String name, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        if (server.data.has(name)) {
            for (JsonElement e : server.list(name)) {
                if (keep.test(e.getAsJsonObject())) {
                    list.add(e.getAsJsonObject());
                }
            }
        } else {
            server.data.add(name, new JsonArray());
        }
        return list;
    }

    private static boolean active(JsonObject p) {
        String now = now();
        return (str(p, "RP_ValidStartTime").isEmpty() || str(p, "RP_ValidStartTime").compareTo(now) <= 0)
                && (str(p, "RP_ValidEndTime").isEmpty() || (str(p, "RP_ValidEndTime").substring(0, 10) + " 23:59:59").compareTo(now) >= 0);
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        Collections.reverse(rows);
        return rows;
    }

    /** PageIndex (from 1) and PageSize of the rows, as BasePageRes; all rows when c is null. */
    private static JsonObject page(List<JsonObject> rows, StandInServer.Call c) {
        long size = c == null || c.param("PageSize").isEmpty() ? Integer.MAX_VALUE : (long) num(c.param("PageSize"));
        long from = c == null ? 0 : Math.max(0, ((long) num(c.param("PageIndex")) - 1) * size);
        JsonArray list = new JsonArray();
        for (long i = from; i < rows.size() && i < from + size; i++) {
            list.add(rows.get((int) i));
        }
        JsonObject page = new JsonObject();
        page.add("DataList", list);
        page.addProperty("DataCount", rows.size());
        return page;
    }

    /** Form params as a tree: "Goods[0][PM_GID]" becomes Goods.0.PM_GID. */
    private static JsonObject tree(StandInServer.Call c) {
        JsonObject root = new JsonObject();
        for (Map.Entry<String, String> e : c.params.entrySet()) {
            String k = e.getKey();
            int b = k.indexOf('[');
            List<String> path = new ArrayList<>();
            path.add(b < 0 ? k : k.substring(0, b));
            if (b > 0 && k.endsWith("]")) {
                path.addAll(Arrays.asList(k.substring(b + 1, k.length() - 1).split("\\]\\[")));
            }
            JsonObject o = root;
            for (String p : path.subList(0, path.size() - 1)) {
                if (!o.has(p) || !o.get(p).isJsonObject()) {
                    o.add(p, new JsonObject());
                }
                o = o.getAsJsonObject(p);
            }
            o.addProperty(path.get(path.size() - 1), e.getValue());
        }
        return root;
    }

    /** A list given as a JSON array, as JSON text, or as an object keyed 0, 1, … . */
    private static List<JsonElement> listOf(JsonElement e) {
        List<JsonElement> list = new ArrayList<>();
        if (e != null && e.isJsonPrimitive() && e.getAsString().trim().startsWith("[")) {
            e = JsonParser.parseString(e.getAsString());
        }
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(list::add);
        } else if (e != null && e.isJsonObject()) {
            Map<Integer, JsonElement> sorted = new TreeMap<>();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                if (x.getKey().matches("\\d+")) {
                    sorted.put(Integer.parseInt(x.getKey()), x.getValue());
                }
            }
            list.addAll(sorted.values());
        }
        return list;
    }

    private static List<JsonObject> list(JsonElement e) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement x : listOf(e)) {
            if (x.isJsonObject()) {
                list.add(x.getAsJsonObject());
            }
        }
        return list;
    }

    private static List<String> strings(JsonElement e) {
        List<String> list = new ArrayList<>();
        for (JsonElement x : listOf(e)) {
            list.add(x.isJsonPrimitive() ? x.getAsString() : "");
        }
        return list;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(JsonObject o, String k) {
        return num(str(o, k));
    }

    private static double num(String s) {
        try {
            return s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return "true".equals(s) ? 1 : 0;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static boolean has(String text, String key) {
        return key.isEmpty() || text.toLowerCase().contains(key.toLowerCase());
    }

    private static boolean between(String time, StandInServer.Call c) {
        return (c.param("StartTime").isEmpty() || time.compareTo(c.param("StartTime")) >= 0)
                && (c.param("EndTime").isEmpty() || time.compareTo(c.param("EndTime")) <= 0);
    }

    /** The member's phone of an order; a seeded order gives only the card. */
    private String phone(JsonObject o) {
        return o.has("VIP_Phone") ? str(o, "VIP_Phone") : str(member(str(o, "VIP_Card")), "VIP_CellPhone");
    }

    /** When an order was paid; a seeded order gives only its CreateTime. */
    private static String payTime(JsonObject o) {
        return str(o, "CO_PayTime").isEmpty() ? str(o, "CreateTime") : str(o, "CO_PayTime");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String time(String given) {
        return given.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}") ? given : now();
    }

    private static String day(String date, int days) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();
            cal.setTime(f.parse(date));
            cal.add(Calendar.DATE, days);
            return f.format(cal.getTime());
        } catch (java.text.ParseException e) {
            return date;
        }
    }

    private String newId(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
    }
}
