package com.weldetix.ysp.room;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weldetix.ysp.R;

import org.junit.Test;

/** Order goods to an untimed room (opening it), return part of them. */
public class RoomGoodsTest extends RoomTestBase {
    @Test
    public void orderGoodsThenReturnOne() {
        orderTwoColasInTheHall();
        JsonArray goods = stored("大厅1号").getAsJsonObject("S").getAsJsonArray("Goods");
        assertEquals(1, goods.size());
        assertEquals(2, goods.get(0).getAsJsonObject().get("PM_Number").getAsDouble(), 0.001);
        // The two colas share one line: number 2 and money 7, so 3.5 each.
        assertEquals(7, goods.get(0).getAsJsonObject().get("PM_Money").getAsDouble(), 0.001);

        tap("大厅1号");
        RecyclerView lines = home.findViewById(R.id.good_recycler_view);
        await(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 1);
        // 退单 opens a dialog for the count to return; 1 is typed there.
        clickText(lines, "退单");
        Dialog back = dialogWith(R.id.tv_input);
        ((TextView) back.findViewById(R.id.tv_input)).setText("1");
        click(back.findViewById(R.id.btn_sure));
        // The line is rewritten only once the dialog has closed.
        await(() -> !back.isShowing());
        JsonObject line = stored("大厅1号").getAsJsonObject("S").getAsJsonArray("Goods").get(0).getAsJsonObject();
        assertEquals(1, line.get("PM_Number").getAsDouble(), 0.001);
        // Returning 1 of 2 leaves 1 at 3.5.
        assertEquals(3.5, line.get("PM_Money").getAsDouble(), 0.001);
    }

    @Test
    public void refreshKeepsOneTabACategory() {
        login("room");
        TabLayout tabs = home.findViewById(R.id.good_tab_layout);
        await(() -> tabs.getTabCount() > 2);
        int before = tabs.getTabCount();
        // A copy of the category behind tab 2, whose tag is its GID, is added under a new GID, so
        // the refresh must add one tab and no duplicates of the existing tabs.
        JsonObject type = server.find("goodsTypes", "GID", tabs.getTabAt(2).getTag().toString()).deepCopy();
        type.addProperty("GID", "PT-refresh");
        server.list("goodsTypes").add(type);
        click(home.findViewById(R.id.ref_room));
        await(() -> tabs.getTabCount() > before);
        assertEquals(before + 1, tabs.getTabCount());
    }

    @Test
    public void priceTypedWhileTheDiscountIsClearedKeepsTheLineEditable() {
        login("room");
        tap("大厅1号");
        await(() -> ((RecyclerView) home.findViewById(R.id.goods_list)).getAdapter().getItemCount() > 0);
        clickText(floor(), "可乐330ml");
        // Two clicks put one cart line with a count of 2.
        clickText(floor(), "可乐330ml");
        RecyclerView cart = home.findViewById(R.id.recyclerview_shoplist);
        await(() -> cart.getChildCount() == 1);
        click(cart.getChildAt(0).findViewById(R.id.rl_bg));
        Dialog edit = dialogWith(R.id.et_discount);
        EditText price = edit.findViewById(R.id.et_price), discount = edit.findViewById(R.id.et_discount);
        // The steps run in this order: the discount is cleared, the price is typed while focused,
        // and then the discount is typed.
        discount.setText("");
        price.requestFocus();
        price.setText("5");
        discount.requestFocus();
        discount.setText("8");
        // 2 at 5.00, 8 of 10
        assertEquals("8.00", ((TextView) edit.findViewById(R.id.et_total)).getText().toString());
    }

    @Test
    public void orderedLinePriceTypedFromADecimalPoint() {
        orderTwoColasInTheHall();
        tap("大厅1号");
        RecyclerView lines = home.findViewById(R.id.good_recycler_view);
        await(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 1);
        // shown() lays out the window so that the row and its update button exist.
        shown(lines, "修改");
        click(lines.getChildAt(0).findViewById(R.id.item_room_good_update));
        Dialog edit = dialogWith(R.id.et_total);
        EditText price = edit.findViewById(R.id.et_price);
        price.requestFocus();
        // A lone "." is confirmed first; the line must stay editable, so ".5" can then be typed
        // and confirmed.
        price.setText(".");
        click(edit.findViewById(R.id.tv_sure));
        price.setText(".5");
        click(edit.findViewById(R.id.tv_sure));
        await(() -> stored("大厅1号").getAsJsonObject("S").getAsJsonArray("Goods").get(0).getAsJsonObject().get("PM_Price").getAsDouble() == 0.5);
        // 2 at 0.50
        assertEquals(1, stored("大厅1号").getAsJsonObject("S").getAsJsonArray("Goods").get(0).getAsJsonObject().get("PM_Money").getAsDouble(), 0.001);
    }

    /** Opens the untimed 大厅1号 by saving an order of two colas there. */
    private void orderTwoColasInTheHall() {
        login("room");
        tap("大厅1号");
        await(() -> ((RecyclerView) home.findViewById(R.id.goods_list)).getAdapter().getItemCount() > 0);
        clickText(floor(), "可乐330ml");
        clickText(floor(), "可乐330ml");
        click(home.findViewById(R.id.tv_save_order));
        await(() -> stored("大厅1号").has("S"));
    }
}
