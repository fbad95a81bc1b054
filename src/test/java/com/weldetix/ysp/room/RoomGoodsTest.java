package com.weldetix.ysp.room;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weldetix.ysp.R;

import org.junit.Test;

/** Order goods to an untimed room (opening it), return part of them. */
public class RoomGoodsTest extends RoomTestBase {
    @Test
    public void orderGoodsThenReturnOne() {
        login("room");
        tap("大厅1号");
        await(() -> ((RecyclerView) home.findViewById(R.id.goods_list)).getAdapter().getItemCount() > 0);
        clickText(floor(), "可乐330ml");
        clickText(floor(), "可乐330ml");
        click(home.findViewById(R.id.tv_save_order));
        await(() -> stored("大厅1号").has("S"));
        JsonArray goods = stored("大厅1号").getAsJsonObject("S").getAsJsonArray("Goods");
        assertEquals(1, goods.size());
        assertEquals(2, goods.get(0).getAsJsonObject().get("PM_Number").getAsDouble(), 0.001);
        assertEquals(7, goods.get(0).getAsJsonObject().get("PM_Money").getAsDouble(), 0.001);

        tap("大厅1号");
        RecyclerView lines = home.findViewById(R.id.good_recycler_view);
        await(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 1);
        clickText(lines, "退单");
        Dialog back = dialogWith(R.id.tv_input);
        ((TextView) back.findViewById(R.id.tv_input)).setText("1");
        click(back.findViewById(R.id.btn_sure));
        await(() -> !back.isShowing());
        JsonObject line = stored("大厅1号").getAsJsonObject("S").getAsJsonArray("Goods").get(0).getAsJsonObject();
        assertEquals(1, line.get("PM_Number").getAsDouble(), 0.001);
        assertEquals(3.5, line.get("PM_Money").getAsDouble(), 0.001);
    }
}
