package com.weldetix.ysp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Endpoints of the program's start: login, logout and the session, shop info and the parameters the app
 * loads after login.
 */
public class LoginArea {
    private StandInServer server;

    public void register(StandInServer server) {
        this.server = server;
        server.on("LOGIN", this::login);
        server.on("LOGIN_OUT", call -> {
            call.logout();
            return null;
        });
        server.on("IS_LOGIN", call -> call.account().get("UserAcount"));
        server.on("GET_SHOP_INFO", call -> shopInfo(call.shop()));
        server.on("GET_SHOPS_INFO", this::shopsInfo);
        server.on("PRE_LOAD", this::preLoad);
        server.on("USER_MANAGER_LIST", this::users);
        // the avatar picker's upload: the picture becomes the account's avatar, answered as its address
        server.on("UPLOAD_IMAGE_BY_BASE64", call -> {
            String image = call.param("DataBase64").replaceAll("\\s", "");
            if (!image.startsWith("data:image/")) {
                throw new StandInServer.Fail("图片格式错误");
            }
            call.account().addProperty("UM_ChatHead", image);
            return image;
        });
        server.on("manager", this::managerPage);
    }

    /** The accounts of a shop (SM_GID; empty or 全部店铺 for all shops of the company). */
    private Object users(StandInServer.Call call) {
        String shop = call.param("SM_GID"), company = call.shop().get("CY_GID").getAsString();
        JsonArray list = new JsonArray();
        for (JsonElement e : server.list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject s = server.find("shops", "GID", a.get("ShopID").getAsString());
            if (shop.isEmpty() || shop.equals("全部店铺") ? company.equals(s.get("CY_GID").getAsString()) : shop.equals(a.get("ShopID").getAsString())) {
                JsonObject user = new JsonObject();
                user.add("GID", a.get("GID"));
                user.add("UM_Acount", a.get("UserAcount"));
                user.add("UM_Name", a.get("UM_Name"));
                user.addProperty("RM_Name", a.has("RM_Name") ? a.get("RM_Name").getAsString() : "");
                list.add(user);
            }
        }
        return list;
    }

    /** The back office's web page (BackManagerFagment): the members of the session's shop, each a link to its page on the front desk. */
    private Object managerPage(StandInServer.Call call) {
        String shop = call.shop().get("GID").getAsString();
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>后台管理</title></head><body><h2>")
                .append(call.shop().get("SM_Name").getAsString()).append(" 会员</h2><ul>");
        for (JsonElement e : server.data.has("members") ? server.list("members") : new JsonArray()) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("SM_GID") && shop.equals(m.get("SM_GID").getAsString()) && m.has("VIP_CellPhone")) {
                page.append("<li><a href=\"javascript:android.showVipFragment('").append(m.get("VIP_CellPhone").getAsString()).append("')\">")
                        .append(m.get("VIP_Name").getAsString()).append(" ").append(m.get("VIP_CellPhone").getAsString()).append("</a></li>");
            }
        }
        return page.append("</ul></body></html>").toString();
    }

    /** UserAcount and PassWord must match an account; the answer is the app's LoginBean. */
    private Object login(StandInServer.Call call) {
        JsonObject account = server.find("accounts", "UserAcount", call.param("UserAcount"));
        if (account == null || !account.get("PassWord").getAsString().equals(call.param("PassWord"))) {
            throw new StandInServer.Fail("账号或密码错误");
        }
        JsonObject shop = server.find("shops", "GID", account.get("ShopID").getAsString());
        JsonObject bean = account.deepCopy();
        bean.remove("PassWord");
        bean.addProperty("UM_Token", call.login(account));
        bean.addProperty("SM_GID", shop.get("GID").getAsString());
        bean.add("SM_Name", shop.get("SM_Name"));
        bean.add("CY_GID", shop.get("CY_GID"));
        JsonArray shopList = new JsonArray();
        shopList.add(shopInfo(shop));
        bean.add("ShopList", shopList);
        JsonArray menus = new JsonArray();
        for (JsonElement name : shop.getAsJsonArray("Menus")) {
            JsonObject menu = new JsonObject();
            menu.addProperty("GID", shop.get("GID").getAsString() + "-" + menus.size());
            menu.add("MM_Name", name);
            menu.addProperty("MM_ParentID", "");
            menus.add(menu);
        }
        bean.add("MenuCashList", menus);
        return bean;
    }

    private Object shopsInfo(StandInServer.Call call) {
        call.account();
        JsonObject shop = server.find("shops", "GID", call.param("GID"));
        if (shop == null) {
            throw new StandInServer.Fail("门店不存在");
        }
        return shopInfo(shop);
    }

    /** The print settings and system switches stored for the shops. */
    private Object preLoad(StandInServer.Call call) {
        call.account();
        JsonObject report = new JsonObject();
        report.add("PrintSet", server.data.get("PrintSet"));
        report.add("GetSysSwitchList", server.data.get("SysSwitchList"));
        return report;
    }

    private static JsonObject shopInfo(JsonObject shop) {
        JsonObject info = shop.deepCopy();
        info.remove("Menus");
        return info;
    }
}
