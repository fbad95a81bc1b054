/*
 * Checks the ways a chess table is settled without closing it through payment. Putting it on
 * account closes the visit into an unpaid FTXF order, while pre-printing and prepaying leave the
 * table open. Each test opens 麻将1号, backdates its start by 50 minutes and waits until the drawer's
 * total reads 30.
 */
package com.weldetix.ysp.room;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weldetix.ysp.R;

import org.junit.Test;

/** A chess table put on account, pre-printed, prepaid. */
public class ChessCheckoutTest extends RoomTestBase {
    @Test
    public void onAccountMakesUnpaidOrder() {
        login("chess");
        open("麻将1号");
        startedAgo("麻将1号", 50);
        tap("麻将1号");
        // 50 minutes gives 15 for the first half hour; the 20 minutes left begin two quarters at
        // 7.5 each, so the total is 30.
        await(() -> text(R.id.tv_info_total_money).equals("30"));
        clickText(floor(), "挂账");
        Dialog confirm = dialogWith(R.id.tv_sure);
        click(confirm.findViewById(R.id.tv_sure));
        await(() -> !stored("麻将1号").has("S"));
        JsonArray orders = server.list("orders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("FTXF", order.get("CO_Type").getAsString());
        // State 0 marks the order as not yet paid.
        assertEquals(0, order.get("State").getAsInt());
        // 棋牌按时: 15 for the first half hour, then 7.5 for each begun quarter
        assertEquals(30, order.get("CO_Monetary").getAsDouble(), 0.001);
    }

    @Test
    public void prePrintAndPrepayKeepTableOpen() {
        login("chess");
        int orders = server.list("orders").size();
        open("麻将1号", "120");
        startedAgo("麻将1号", 50);
        tap("麻将1号");
        await(() -> text(R.id.tv_info_total_money).equals("30"));
        clickText(floor(), "预打");
        await(() -> printed().contains("麻将1号"));
        tap("麻将1号");
        clickText(floor(), "预付");
        Dialog pay = dialogWith(R.id.jiesuan_layout);
        click(pay.findViewById(R.id.li_xianjin));
        click(pay.findViewById(R.id.jiesuan_layout));
        await(() -> stored("麻将1号").getAsJsonObject("S").has("PrePaid"));
        assertEquals(30, stored("麻将1号").getAsJsonObject("S").get("PrePaid").getAsDouble(), 0.001);
        // A prepayment records PrePaid on the visit but creates no order.
        assertEquals(0, server.list("orders").size() - orders);
        // the prepayment's receipt
        await(() -> printed().contains("现金支付:30"));
    }
}
