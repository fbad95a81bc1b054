package com.weldetix.ysp.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weldetix.ysp.R;

import org.junit.Test;

/** Check out a timed room with goods ordered to it; the time charge follows its rule and the minutes. */
public class RoomCheckoutTest extends RoomTestBase {
    @Test
    public void checkOutChargesRuleAndGoodsAndPrints() {
        login("room");
        open("V01");
        tap("V01");
        await(() -> "V01".contentEquals(((TextView) home.findViewById(R.id.room_info_name)).getText()));
        click(home.findViewById(R.id.ll_add_good));
        await(() -> ((RecyclerView) home.findViewById(R.id.goods_list)).getAdapter().getItemCount() > 0);
        clickText(floor(), "薯片");
        click(home.findViewById(R.id.tv_save_order));
        await(() -> stored("V01").getAsJsonObject("S").getAsJsonArray("Goods").size() == 1);
        // 标准计时: 60 for the first hour, then 30 for each begun half hour
        startedAgo("V01", 95);
        // The tap reloads the drawer, so its total reflects the moved start time.
        tap("V01");
        await(() -> text(R.id.tv_info_total_money).equals("126.8"));
        click(home.findViewById(R.id.ll_to_pay));
        Dialog pay = dialogWith(R.id.jiesuan_layout);
        click(pay.findViewById(R.id.li_xianjin));
        // li_xianjin picks cash, and clicking jiesuan_layout settles the bill.
        click(pay.findViewById(R.id.jiesuan_layout));
        await(() -> !stored("V01").has("S"));
        JsonArray orders = server.list("orders");
        // The order just settled is the last one in the server's list.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("FTXF", order.get("CO_Type").getAsString());
        assertEquals(120, order.get("TC_HouseMoney").getAsDouble(), 0.001);
        assertEquals(6.8, order.get("TC_GoodsMoney").getAsDouble(), 0.001);
        assertEquals(126.8, order.get("CO_TotalPrice").getAsDouble(), 0.001);
        assertEquals(79, server.find("goods", "GID", "G5030-03").get("PM_Stock").getAsDouble(), 0.001);
        assertEquals(0, stored("V01").get("TM_State").getAsInt());
        // Printing can finish after the table is cleared, so wait for the order code to appear in
        // the output.
        await(() -> printed().contains(order.get("CO_OrderCode").getAsString()));
        assertTrue(printed().contains("薯片"));
    }
}
