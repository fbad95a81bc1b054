/*
 * Exercises the buttons of a table's side drawer through RoomTestBase helpers and checks each
 * result against the table record the server stores. The S entry of that record holds the table's
 * running visit, read here through visit; tests check that it gains fields, moves to another table
 * or disappears. Each test logs in as chess and opens the drawer. It then clicks a button by its
 * text on floor(), confirms the dialog found by dialogWith, and polls with await until the server
 * record changes.
 */
package com.weldetix.ysp.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.weldetix.ysp.R;

import org.junit.Test;

/** The chess table drawer's actions: switch, merge, clear, pause/resume, light, add time, member. */
public class ChessActionsTest extends RoomTestBase {
    private JsonObject visit(String name) {
        return stored(name).getAsJsonObject("S");
    }

    /** Opens the table (with a reminder after an hour) and its drawer. */
    private void drawer(String name) {
        // A reminder of 60 minutes, which the add-time test raises by 30 to 90.
        open(name, "60");
        tap(name);
        // The drawer is ready once its header shows this table's name.
        await(() -> name.contentEquals(((TextView) home.findViewById(R.id.room_info_name)).getText()));
    }

    @Test
    public void pauseThenResume() {
        login("chess");
        drawer("麻将1号");
        clickText(floor(), "暂停");
        click(dialogWith(R.id.cb_pause).findViewById(R.id.tv_sure));
        // TM_State 2 marks a paused table; after resuming it goes back to 1.
        await(() -> stored("麻将1号").get("TM_State").getAsInt() == 2);
        // the floor reloads after the answer; tap once its cell shows the table paused (item type 1 << TM_State 2)
        await(() -> floor().getChildViewHolder(table("麻将1号")).getItemViewType() == 4);
        tap("麻将1号");
        await(() -> shown(floor(), "恢复") != null);
        clickText(floor(), "恢复");
        click(dialogWith(R.id.tv_notice_msg).findViewById(R.id.tv_sure));
        await(() -> stored("麻将1号").get("TM_State").getAsInt() == 1);
        // The pause and resume leave exactly one entry in the visit's Pauses.
        assertEquals(1, visit("麻将1号").getAsJsonArray("Pauses").size());
    }

    @Test
    public void lightOnAndAddTime() {
        login("chess");
        drawer("麻将1号");
        clickText(floor(), "开灯");
        // lightCommands may not exist before the first command, hence the null check.
        await(() -> server.list("lightCommands") != null && server.list("lightCommands").size() == 1);
        assertEquals("1", stored("麻将1号").get("TL_State").getAsString());
        clickText(floor(), "加时");
        Dialog add = dialogWith(R.id.et_add_time);
        ((TextView) add.findViewById(R.id.et_add_time)).setText("30");
        click(add.findViewById(R.id.btn_confirm));
        // The 60-minute reminder from drawer plus the 30 added gives 90.
        await(() -> visit("麻将1号").get("TM_RemindNumber").getAsInt() == 90);
    }

    @Test
    public void switchToAnotherTable() {
        login("chess");
        drawer("麻将1号");
        clickText(floor(), "换台");
        Dialog move = dialogWith(R.id.fl_room_class);
        // Chooses the area, then the target table, then its billing rule, each from its own
        // picker.
        click(move.findViewById(R.id.fl_room_class));
        pick("棋牌区");
        click(move.findViewById(R.id.fl_room_info));
        pick("麻将3号");
        click(move.findViewById(R.id.rl_room_rule));
        pick("棋牌4小时套餐");
        click(move.findViewById(R.id.tv_sure));
        // The visit moves: 麻将3号 gains S, 麻将1号 loses it, and the new visit carries the chosen
        // rule's id.
        await(() -> stored("麻将3号").has("S"));
        assertFalse(stored("麻将1号").has("S"));
        assertEquals("RR5050-2", visit("麻将3号").get("TM_TRGID").getAsString());
    }

    @Test
    public void mergeThenClear() {
        login("chess");
        // The second table is opened first so the merge dialog offers it.
        open("麻将2号");
        drawer("麻将1号");
        clickText(floor(), "合并");
        Dialog merge = dialogWith(R.id.merge_confirm);
        clickText(page(merge, 0), "麻将2号");
        click(merge.findViewById(R.id.merge_confirm));
        click(dialogWith(R.id.tv_notice_msg).findViewById(R.id.tv_sure));
        await(() -> visit("麻将2号").has("MergeTo"));
        // The merged table's visit points at the id of 麻将1号, the table it was merged into.
        assertEquals("TM5050-1", visit("麻将2号").get("MergeTo").getAsString());
        tap("麻将1号");
        // Waits for the drawer's function list to fill before 清台 can be clicked.
        await(() -> ((RecyclerView) home.findViewById(R.id.recy_setting_function)).getAdapter().getItemCount() > 0);
        clickText(floor(), "清台");
        click(dialogWith(R.id.tv_notice_msg).findViewById(R.id.tv_sure));
        await(() -> !stored("麻将1号").has("S"));
        // Clearing the main table also drops the merge mark from the other table's visit.
        assertFalse(visit("麻将2号").has("MergeTo"));
    }

    @Test
    public void memberThenGuest() {
        login("chess");
        drawer("麻将1号");
        click(home.findViewById(R.id.info_vip_button));
        Dialog members = dialogWith(R.id.et_membercard);
        ((TextView) members.findViewById(R.id.et_membercard)).setText("13800000005");
        click(members.findViewById(R.id.rl_confirm));
        RecyclerView found = members.findViewById(R.id.search_list);
        await(() -> found.getAdapter().getItemCount() == 1);
        clickText(found, "张三丰");
        await(() -> "M5050-1".equals(visit("麻将1号").get("VIP_GID").getAsString()));
        await(() -> "散客".contentEquals(((TextView) home.findViewById(R.id.info_vip_button)).getText()));
        click(home.findViewById(R.id.info_vip_button));
        click(dialogWith(R.id.tv_notice_msg).findViewById(R.id.tv_sure));
        // The second tap on the member button, once confirmed, empties VIP_GID.
        await(() -> visit("麻将1号").get("VIP_GID").getAsString().isEmpty());
    }

    @Test
    public void coachBilling() {
        login("chess");
        drawer("台球1号");
        clickText(floor(), "助教");
        Dialog coaches = dialogWith(R.id.recycler_coach);
        RecyclerView list = coaches.findViewById(R.id.recycler_coach);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        clickText(list, "小周");
        click(coaches.findViewById(R.id.btn_confirm));
        await(() -> visit("台球1号").getAsJsonArray("Coaches").size() == 1);
        // the coach started 40 minutes ago: 80 an hour, billed by the begun half hour
        visit("台球1号").getAsJsonArray("Coaches").get(0).getAsJsonObject().addProperty("TC_StartTime", ago(40));
        tap("台球1号");
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // Tab 3 holds the coach fees; its title carries the total, which is read before the tab is
        // selected.
        await(() -> tabs.getTabCount() > 3 && "助教费用(80)".contentEquals(tabs.getTabAt(3).getText()));
        tabs.getTabAt(3).select();
        idle();
        RecyclerView lines = home.findViewById(R.id.coach_recycler_view);
        await(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 1);
        clickText(lines, "结束");
        click(dialogWith(R.id.tv_notice_msg).findViewById(R.id.tv_sure));
        // Once the line is ended, it offers 改价 and its record gains TC_EndTime.
        await(() -> shown(lines, "改价") != null);
        JsonObject line = visit("台球1号").getAsJsonArray("Coaches").get(0).getAsJsonObject();
        assertTrue(line.has("TC_EndTime"));
        clickText(lines, "改价");
        Dialog price = dialogWith(R.id.et_discount_money);
        assertEquals("80", ((TextView) price.findViewById(R.id.tv_origin_money)).getText().toString());
        ((TextView) price.findViewById(R.id.et_discount_money)).setText("70");
        click(price.findViewById(R.id.btn_confirm));
        await(() -> line.has("TC_DiscountMoney"));
        assertEquals(70, line.get("TC_DiscountMoney").getAsDouble(), 0.001);
    }

    @Test
    public void selectAllTakesAtMostFiveCoaches() {
        login("chess");
        // Four copies of CM5050-1 are added as coaches 3 to 6, which together with the two already
        // there makes six.
        for (int i = 3; i <= 6; i++) {
            JsonObject coach = server.find("coaches", "GID", "CM5050-1").deepCopy();
            coach.addProperty("GID", "CM5050-" + i);
            coach.addProperty("CM_Name", "助教" + i);
            server.list("coaches").add(coach);
        }
        drawer("台球1号");
        clickText(floor(), "助教");
        Dialog coaches = dialogWith(R.id.recycler_coach);
        RecyclerView list = coaches.findViewById(R.id.recycler_coach);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        // iv_base_choose selects all six, but only five are assigned to the table.
        click(coaches.findViewById(R.id.iv_base_choose));
        click(coaches.findViewById(R.id.btn_confirm));
        await(() -> visit("台球1号").getAsJsonArray("Coaches").size() > 0);
        assertEquals(5, visit("台球1号").getAsJsonArray("Coaches").size());
    }

    @Test
    public void tablePriceEditOutlivesReloadedTabs() {
        login("chess");
        open("麻将1号");
        startedAgo("麻将1号", 50);
        // a later booking of the same table
        JsonObject book = server.find("roomBooks", "TB_GID", "TB5050-2").deepCopy();
        book.addProperty("TB_GID", "TB5050-9");
        book.addProperty("TM_GID", "TM5050-1");
        server.list("roomBooks").add(book);
        tap("麻将1号");
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        await(() -> tabs.getTabCount() > 3 && ((RecyclerView) home.findViewById(R.id.room_order_recycler_view)).getAdapter().getItemCount() == 1);
        Dialog price = editTablePrice();
        String origin = ((TextView) price.findViewById(R.id.tv_origin_money)).getText().toString();
        ((TextView) price.findViewById(R.id.et_discount_money)).setText("20");
        click(price.findViewById(R.id.btn_confirm));
        // cancelling the table's booking reloads the tabs
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        idle();
        RecyclerView books = home.findViewById(R.id.room_order_recycler_view);
        // Measuring and laying out by hand makes the RecyclerView create its rows, so a child view
        // exists to click.
        books.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        books.layout(0, 0, 800, 800);
        click(books.getChildAt(0).findViewById(R.id.tv_room_modify_price));
        click(dialogWith(R.id.tv_notice_msg).findViewById(R.id.tv_sure));
        await(() -> ((RecyclerView) home.findViewById(R.id.room_order_recycler_view)).getAdapter().getItemCount() == 0);
        // The edited fee of 20 survives the reload of the tabs, and the dialog's original price is
        // unchanged.
        assertEquals("桌台费用(20)", tabs.getTabAt(0).getText().toString());
        assertEquals(origin, ((TextView) editTablePrice().findViewById(R.id.tv_origin_money)).getText().toString());
    }

    /** Opens the price dialog of the first line of the table fee tab. */
    private Dialog editTablePrice() {
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(0).select();
        idle();
        RecyclerView lines = home.findViewById(R.id.room_info_recycler_view);
        await(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() > 0);
        lines.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        lines.layout(0, 0, 800, 800);
        click(lines.getChildAt(0).findViewById(R.id.tv_room_modify_price));
        return dialogWith(R.id.et_discount_money);
    }
}
