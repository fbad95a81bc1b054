package com.weldetix.ysp.room;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.picker.wheelpicker.DatimePicker;
import com.weldetix.ysp.picker.wheelpicker.widget.DatimeWheelLayout;
import com.weldetix.ysp.ui.fragment.MoreFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** Book a room and arrive from its booking list; cancel a chess pre-order and refund a paid one. */
public class RoomBookingTest extends RoomTestBase {
    /**
     * Searches the list linearly by TB_Name and returns null when no booking has that name, which
     * the awaits read as "not stored yet".
     */
    private JsonObject book(String name) {
        for (JsonElement e : server.list("roomBooks")) {
            if (name.equals(e.getAsJsonObject().get("TB_Name").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void bookThenArrive() {
        login("room");
        tap("V02");
        View form = page(dialogWith(R.id.view_pager), 2);
        // The current time, to the minute, is typed straight into the time field, bypassing the
        // picker.
        String at = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        ((TextView) form.findViewById(R.id.tv_room_time)).setText(at);
        ((TextView) form.findViewById(R.id.et_name)).setText("李雷");
        ((TextView) form.findViewById(R.id.et_phone)).setText("13700000009");
        click(form.findViewById(R.id.tv_confirm));
        await(() -> book("李雷") != null);
        // A fresh booking is stored with state 89; arriving later changes it to 1.
        assertEquals(89, book("李雷").get("TB_State").getAsInt());

        tap("V02");
        Dialog open = dialogWith(R.id.view_pager);
        View list = page(open, 3);
        RecyclerView rows = list.findViewById(R.id.rcy_list);
        // The booking list holds the new booking and the seeded one for 王先生.
        await(() -> rows.getAdapter().getItemCount() == 2);
        // A RecyclerView creates its row views only when laid out, so measure and lay out before
        // reading its children.
        rows.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        rows.layout(0, 0, 800, 800);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Only the row whose info starts with 李雷 gets its arrive button clicked.
            if (((TextView) row.findViewById(R.id.tv_room_info)).getText().toString().startsWith("李雷")) click(row.findViewById(R.id.tv_room_reach));
        }
        // Arriving leads to the open form on page 0, whose confirm opens V02.
        View first = page(open, 0);
        await(() -> ((TextView) first.findViewById(R.id.tv_room_rule)).getText().length() > 0);
        click(first.findViewById(R.id.btn_confirm));
        await(() -> stored("V02").has("S"));
        assertEquals(1, book("李雷").get("TB_State").getAsInt());
        // Arriving for one booking leaves the other booking's state at 89.
        assertEquals(89, book("王先生").get("TB_State").getAsInt());
    }

    @Test
    public void bookingForAMemberIsTheirs() {
        login("room");
        tap("V02");
        View form = page(dialogWith(R.id.view_pager), 2);
        ((TextView) form.findViewById(R.id.tv_room_time)).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        ((TextView) form.findViewById(R.id.et_name)).setText("13800000001");
        // tv_member looks up the member by the phone number typed in the name field and replaces
        // it with the member's name, so the booking carries the member's VIP_GID.
        click(form.findViewById(R.id.tv_member));
        await(() -> "张三".contentEquals(((TextView) form.findViewById(R.id.et_name)).getText()));
        click(form.findViewById(R.id.tv_confirm));
        await(() -> book("张三") != null);
        assertEquals("M5010-1", book("张三").get("VIP_GID").getAsString());
    }

    @Test
    public void preOrdersCancelAndRefund() throws Exception {
        RecyclerView rows = preOrders();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if ("李四".contentEquals(((TextView) row.findViewById(R.id.tv_pre_order_people)).getText())) {
                // Cancelling 李四's booking needs the notice accepted too; the booking ends in state
                // 2 and leaves the list.
                click(row.findViewById(R.id.tv_pre_order_cancel));
                click(dialogWith(R.id.tv_notice_msg).findViewById(R.id.tv_sure));
            }
        }
        await(() -> book("李四").get("TB_State").getAsInt() == 2);
        await(() -> rows.getAdapter().getItemCount() == 1);
        // The adapter changed, so lay out again before reading the remaining row.
        rows.layout(0, 0, 1000, 1000);
        // The remaining booking, 张三丰's, shows 退订 on its cancel button, and cancelling it opens a
        // refund dialog prefilled with 50.
        assertEquals("退订", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_pre_order_cancel)).getText().toString());
        click(rows.getChildAt(0).findViewById(R.id.tv_pre_order_cancel));
        click(dialogWith(R.id.tv_notice_msg).findViewById(R.id.tv_sure));
        Dialog refund = dialogWith(R.id.return_btn);
        assertEquals("50", ((TextView) refund.findViewById(R.id.return_money)).getText().toString());
        click(refund.findViewById(R.id.return_pay_way));
        pick("按原路返回");
        click(refund.findViewById(R.id.return_btn));
        // After a refund the booking is in state 3 with its refund amount stored.
        await(() -> book("张三丰").get("TB_State").getAsInt() == 3);
        assertEquals(50, book("张三丰").get("TB_RefundMoney").getAsDouble(), 0.001);
    }

    @Test
    public void aLaterDayCanBeBookedAtAnyTime() throws Exception {
        login("room");
        tap("V02");
        // Tapping the time field shows the DatimePicker that nextYearOpensTheWholeDay reads as the
        // latest dialog.
        click(page(dialogWith(R.id.view_pager), 2).findViewById(R.id.tv_room_time));
        nextYearOpensTheWholeDay();
    }

    @Test
    public void aPreOrderMovesToAnyTimeOfALaterDay() throws Exception {
        RecyclerView rows = preOrders();
        click(rows.getChildAt(0).findViewById(R.id.tv_pre_order_modify));
        click(dialogWith(R.id.edit_remark).findViewById(R.id.tv_room_time));
        nextYearOpensTheWholeDay();
    }

    /** Logs in to the chess shop and lays out its pre-order list (预约) with the two seeded bookings. */
    private RecyclerView preOrders() throws Exception {
        login("chess");
        menu("预约");
        RecyclerView rows = home.findViewById(R.id.chess_card_list);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        rows.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        rows.layout(0, 0, 1000, 1000);
        return rows;
    }

    /** Picks next year in the date-time picker shown last, as a user turning its year wheel. */
    private static void nextYearOpensTheWholeDay() throws Exception {
        DatimeWheelLayout wheels = ((DatimePicker) ShadowDialog.getLatestDialog()).getWheelLayout();
        // setValueInternal is private to NumberPicker; calling it with notify set to true fires
        // the wheel's change listener as a scroll would.
        Method pick = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        pick.setAccessible(true);
        // Child 0 of the wheel layout is set to value 1.
        pick.invoke(wheels.getChildAt(0), 1, true);
        // For that later day, the hour and minute wheels begin at 00 instead of at the current
        // time.
        assertEquals("00", wheels.getHourWheelView().getDisplayedValues()[0]);
        assertEquals("00", wheels.getMinuteWheelView().getDisplayedValues()[0]);
    }

    /** Clicks the entry of ShopFagment's main menu with that title. */
    private void menu(String title) throws Exception {
        RecyclerView menu = home.findViewById(R.id.main_menu_view);
        // The menu entries are read from CommonAdapter's private currentData to find the position
        // of the title.
        Field data = CommonAdapter.class.getDeclaredField("currentData");
        data.setAccessible(true);
        List<?> items = (List<?>) data.get(menu.getAdapter());
        for (int i = 0; i < items.size(); i++) {
            if (((MoreFragment.ContentItem) items.get(i)).getTitle().equals(title)) {
                // A holder exists only for a position that has been laid out, so scroll and idle
                // before findViewHolderForAdapterPosition.
                menu.scrollToPosition(i);
                idle();
                click(menu.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.btn_icon));
                return;
            }
        }
        // Reached only when no entry has that title.
        throw new AssertionError("no menu entry " + title);
    }
}
