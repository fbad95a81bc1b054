package com.weldetix.ysp.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.weldetix.ysp.R;

import org.junit.Test;

/** The room drawer's actions: switch a timed or an untimed room, edit its info, clear it. */
public class RoomActionsTest extends RoomTestBase {
    /** Opens the untimed room with a bottle of water and its drawer. */
    private void openHall(String name) {
        tap(name);
        // clickText fails when nothing shows the name, so wait until the goods list has filled.
        await(() -> ((RecyclerView) home.findViewById(R.id.goods_list)).getAdapter().getItemCount() > 0);
        clickText(floor(), "矿泉水550ml");
        // Saving the order is what opens an untimed table, so its stored record gains S.
        click(home.findViewById(R.id.tv_save_order));
        await(() -> stored(name).has("S"));
        // The second tap loads the drawer, and the name check confirms the drawer belongs to this
        // table before callers press its buttons.
        tap(name);
        await(() -> name.contentEquals(((TextView) home.findViewById(R.id.room_info_name)).getText()));
    }

    @Test
    public void switchATimedRoomTakesItsBillAlong() {
        login("room");
        open("V01");
        tap("V01");
        await(() -> "V01".contentEquals(((TextView) home.findViewById(R.id.room_info_name)).getText()));
        // A timed room's switch dialog takes a class, a room and a rule, each chosen from a pop-up
        // list by pick().
        click(home.findViewById(R.id.ll_replace_room));
        Dialog move = dialogWith(R.id.fl_room_class);
        click(move.findViewById(R.id.fl_room_class));
        pick("普通包厢");
        click(move.findViewById(R.id.fl_room_info));
        pick("M02");
        click(move.findViewById(R.id.rl_room_rule));
        pick("标准计时");
        click(move.findViewById(R.id.tv_sure));
        await(() -> stored("M02").has("S"));
        assertFalse(stored("V01").has("S"));
        // The moved visit carries the id of the rule chosen in the dialog, not the rule V01 was
        // opened with.
        assertEquals("RR5030-1", stored("M02").getAsJsonObject("S").get("TM_TRGID").getAsString());
    }

    @Test
    public void switchEditAndClear() {
        login("room");
        openHall("大厅1号");
        click(home.findViewById(R.id.ll_replace_room));
        // The untimed switch dialog is a different one, with tabs of room types; on tab 2 exactly
        // one room, 大厅2号, is expected.
        Dialog change = dialogWith(R.id.btn_confirm);
        TabLayout types = change.findViewById(R.id.tab_layout);
        types.getTabAt(2).select();
        RecyclerView rooms = change.findViewById(R.id.recycler_view);
        await(() -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() == 1);
        clickText(rooms, "大厅2号");
        click(change.findViewById(R.id.btn_confirm));
        // Confirming first shows a notice that must be accepted before the move is sent.
        click(dialogWith(R.id.tv_notice_msg).findViewById(R.id.tv_sure));
        await(() -> stored("大厅2号").has("S"));
        assertFalse(stored("大厅1号").has("S"));
        // The goods line ordered to 大厅1号 travels with the visit.
        assertEquals("矿泉水550ml", stored("大厅2号").getAsJsonObject("S").getAsJsonArray("Goods").get(0).getAsJsonObject().get("PM_Name").getAsString());

        tap("大厅2号");
        await(() -> "大厅2号".contentEquals(((TextView) home.findViewById(R.id.room_info_name)).getText()));
        click(home.findViewById(R.id.ll_edit_info));
        Dialog edit = dialogWith(R.id.remark_input);
        ((TextView) edit.findViewById(R.id.et_people_num)).setText("3");
        ((TextView) edit.findViewById(R.id.remark_input)).setText("靠窗");
        click(edit.findViewById(R.id.btn_sure));
        // The remark is written on the table record itself, while the people count lands inside
        // the visit S.
        await(() -> "靠窗".equals(stored("大厅2号").get("TM_Remark").getAsString()));
        JsonObject visit = stored("大厅2号").getAsJsonObject("S");
        assertEquals(3, visit.get("TM_ActualPeople").getAsInt());
        await(() -> "靠窗".contentEquals(((TextView) home.findViewById(R.id.room_info_remark)).getText()));

        click(home.findViewById(R.id.ll_clear_room));
        click(dialogWith(R.id.tv_notice_msg).findViewById(R.id.tv_sure));
        await(() -> !stored("大厅2号").has("S"));
        // Clearing drops the visit and sets the table's state back to 0.
        assertEquals(0, stored("大厅2号").get("TM_State").getAsInt());
    }

    @Test
    public void staffTakenOffInTheInfoEditAreNotSentAgain() {
        login("room");
        tap("V01");
        // Opens V01 from page 0 of the open dialog with the first listed staff member picked, so
        // its visit holds one staff entry.
        View page = page(dialogWith(R.id.view_pager), 0);
        await(() -> ((TextView) page.findViewById(R.id.tv_room_rule)).getText().length() > 0);
        click(page.findViewById(R.id.tv_room_staff));
        Dialog staff = dialogWith(R.id.listview_new);
        ListView people = staff.findViewById(R.id.listview_new);
        await(() -> people.getChildCount() > 0);
        people.getChildAt(0).performClick();
        click(staff.findViewById(R.id.rl_confirm_new));
        click(page.findViewById(R.id.btn_confirm));
        await(() -> stored("V01").has("S"));
        assertEquals(1, stored("V01").getAsJsonObject("S").getAsJsonArray("TM_EMInfo").size());

        tap("V01");
        await(() -> "V01".contentEquals(((TextView) home.findViewById(R.id.room_info_name)).getText()));
        click(home.findViewById(R.id.ll_edit_info));
        Dialog edit = dialogWith(R.id.remark_input);
        click(edit.findViewById(R.id.tv_staff));
        // bgReset_new clears the staff selection in the picker; saving must then send an empty
        // staff list rather than the member chosen at opening.
        click(dialogWith(R.id.bgReset_new).findViewById(R.id.bgReset_new));
        ((TextView) edit.findViewById(R.id.remark_input)).setText("无人");
        click(edit.findViewById(R.id.btn_sure));
        await(() -> "无人".equals(stored("V01").get("TM_Remark").getAsString()));
        assertEquals(0, stored("V01").getAsJsonObject("S").getAsJsonArray("TM_EMInfo").size());
    }
}
