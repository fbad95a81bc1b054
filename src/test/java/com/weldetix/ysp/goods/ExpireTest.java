/*
 * Tests two message centre pages. On the shelf-life reminder, ticking a product and running the
 * one-key stock-out clears its stock and logs a stock change. On the service expiry reminder, a
 * service due in three days appears under the week filter and can be marked read. openMessages
 * clicks the type whose label starts with the given text, so a label may carry more text after the
 * name.
 */
package com.weldetix.ysp.goods;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.weldetix.ysp.R;

import org.junit.Test;

import java.time.LocalDate;

public class ExpireTest extends GoodsTestBase {

    /** Opens the message centre and the page of the message type whose name starts so. */
    private View openMessages(String type) {
        click(home.findViewById(R.id.btn_message));
        settle();
        ViewGroup types = home.findViewById(R.id.message_type_layout);
        // Message types load after the click, and looping before they arrive would click nothing.
        await(() -> types.getChildCount() > 0);
        for (int i = 0; i < types.getChildCount(); i++) {
            if (((TextView) types.getChildAt(i)).getText().toString().startsWith(type)) {
                click(types.getChildAt(i));
            }
        }
        settle();
        return home.findViewById(R.id.message_content);
    }

    @Test
    public void oneKeyStockOutWritesOffTheTickedGoods() {
        View page = openMessages("商品保质期提醒");
        RecyclerView list = shown(page, R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() > 0);
        // Stays -1 if no row is named 面包, and then row fails when the test uses it.
        int bread = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if ("面包".equals(((TextView) row(list, i).findViewById(R.id.tv_name)).getText().toString())) {
                bread = i;
            }
        }
        // The row count is kept so the test can wait for the list to shrink by one.
        int rows = list.getAdapter().getItemCount();
        click(row(list, bread).findViewById(R.id.cb_check));
        click(page.findViewById(R.id.yj_ck));
        await(() -> toasts().contains("出库成功"));
        await(() -> list.getAdapter().getItemCount() < rows);
        // Stock drops from the full 12 to 0. The change record holds type 10 and -12.0, so the
        // whole stock was written off.
        assertEquals(0, goods("G5010-06").get("PM_Stock").getAsDouble(), 0.001);
        assertEquals(rows - 1, list.getAdapter().getItemCount());
        JsonObject change = server.find("stockChanges", "PM_GID", "G5010-06");
        assertEquals("10 -12.0", change.get("SC_ChangeType").getAsString() + " " + change.get("SC_ChangeNumber").getAsString());
    }

    @Test
    public void serviceDueWithinAWeekIsListedAndMarkedRead() {
        JsonObject count = server.find("members", "GID", "M5010-1").getAsJsonArray("Counts").get(0).getAsJsonObject();
        // LocalDate prints as yyyy-MM-dd. With the time set to the end of the day three days
        // ahead, the service falls inside the week filter at any hour the test runs.
        count.addProperty("MCA_OverTime", LocalDate.now().plusDays(3) + " 23:59:59");
        View page = openMessages("服务到期提醒");
        click(page.findViewById(R.id.week_expire));
        RecyclerView list = shown(page, R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() > 0);
        // Only this member's service qualifies, so exactly one row is listed.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("洗车", ((TextView) row.findViewById(R.id.service_name)).getText().toString());
        click(row.findViewById(R.id.cb_single));
        click(page.findViewById(R.id.flag_read));
        await(() -> toasts().contains("标记成功"));
        // count is the object the server holds, so the read flag the app sets is visible here
        // directly.
        assertEquals(1, count.get("RemindList_State").getAsInt());
    }
}
