package com.weldetix.ysp.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weldetix.ysp.R;

import org.junit.Test;

/** E10: check out a room; the time charge follows its rule and the minutes. */
public class RoomCheckoutTest extends RoomTestBase {
    @Test
    public void checkOutChargesRuleAndPrints() {
        login("room");
        open("V01");
        // 标准计时: 60 for the first hour, then 30 for each begun half hour
        startedAgo("V01", 95);
        table("V01").performClick();
        await(() -> text(R.id.tv_info_total_money).startsWith("120"));
        click(home.findViewById(R.id.ll_to_pay));
        Dialog pay = dialogWith(R.id.jiesuan_layout);
        click(pay.findViewById(R.id.li_xianjin));
        idle();
        click(pay.findViewById(R.id.jiesuan_layout));
        await(() -> !stored("V01").has("S"));
        JsonArray orders = server.list("orders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("FTXF", order.get("CO_Type").getAsString());
        assertEquals(120, order.get("TC_HouseMoney").getAsDouble(), 0.001);
        assertEquals(120, order.get("CO_TotalPrice").getAsDouble(), 0.001);
        assertEquals(0, stored("V01").get("TM_State").getAsInt());
        await(() -> printed().contains(order.get("CO_OrderCode").getAsString()));
        assertTrue(printed().contains("V01"));
    }
}
