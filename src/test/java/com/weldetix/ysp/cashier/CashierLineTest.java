/*
 * Each test opens the cashier, builds a cart by tapping goods and changes it through the line
 * editor, the staff dialog or the payment dialog. It then reads back what the server recorded,
 * mostly through lastOrder after payCash. The line editor is driven by edit and press on the
 * keypad inside right_fragment_layout.
 */
package com.weldetix.ysp.cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldetix.ysp.R;
import com.weldetix.ysp.ui.Presentation.GuestShowPresentation;
import com.weldetix.ysp.widget.dialog.StaffChooseNewDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * One cart line edited, staff commission, customer display, the shop's active promotion at payment.
 */
public class CashierLineTest extends CashierTestBase {
    @Test
    public void editedLineIsWhatTheOrderCarries() {
        // 商品消费改单价, which price and discount edits need
        server.list("SysSwitchList").add(JsonParser.parseString("{\"SS_Code\":\"202\",\"SS_State\":1,\"SS_Value\":\"\"}"));
        openCashier();
        tapGoods("可乐330ml");
        await(() -> cart().getChildCount() == 1);
        // Tapping a cart row opens its line editor in right_fragment_layout.
        click(cart().getChildAt(0).findViewById(R.id.rl_bg));
        edit(R.id.ll_number, R.id.tv_number, R.id.num_keyboard_3);
        edit(R.id.ll_price, R.id.tv_danjia, R.id.num_keyboard_4);
        // the discount is typed as the price after it
        edit(R.id.ll_zhekou, R.id.tv_zhekou, R.id.num_keyboard_6);
        // The keypad's confirm key ends the edit before payment.
        press(home.findViewById(R.id.right_fragment_layout).findViewById(R.id.num_keyboard_confirm));
        payCash();

        JsonObject line = lastOrder().getAsJsonArray("Goods").get(0).getAsJsonObject();
        assertEquals(3, line.get("PM_Number").getAsDouble(), 0.001);
        assertEquals(4, line.get("PM_UnitPrice").getAsDouble(), 0.001);
        assertEquals(0.5, line.get("PM_Discount").getAsDouble(), 0.001);
        // 3 at the changed price 4.00, half off
        assertEquals(6, line.get("PM_Money").getAsDouble(), 0.001);
        // With only one line, the order total equals that line's money.
        assertEquals(6, lastOrder().get("CO_TotalPrice").getAsDouble(), 0.001);
    }

    @Test
    public void givenLineIsChargedNothing() {
        openCashier();
        tapGoods("薯片");
        await(() -> cart().getChildCount() == 1);
        click(cart().getChildAt(0).findViewById(R.id.rl_bg));
        TextView give = home.findViewById(R.id.right_fragment_layout).findViewById(R.id.bn_edit_give);
        assertEquals("赠送", give.getText().toString());
        click(give);
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals("是否赠送此商品？", ((TextView) sure.findViewById(R.id.tv_notice_msg)).getText().toString());
        click(sure.findViewById(R.id.tv_sure));
        // The second goods is added after the gift is confirmed, so only 薯片 is given.
        tapGoods("可乐330ml");
        await(() -> cart().getAdapter().getItemCount() == 2);
        payCash();

        for (JsonElement e : lastOrder().getAsJsonArray("Goods")) {
            if ("薯片".equals(e.getAsJsonObject().get("PM_Name").getAsString())) {
                assertEquals(0, e.getAsJsonObject().get("PM_Money").getAsDouble(), 0.001);
            }
        }
        // Only the cola is charged: 3.5, the same price that makes two colas 7.00 on the customer
        // display.
        assertEquals(3.5, lastOrder().get("CO_TotalPrice").getAsDouble(), 0.001);
    }

    @Test
    public void wholeOrderStaffGoesWithTheOrder() {
        openCashier();
        tapGoods("可乐330ml");
        await(() -> cart().getChildCount() == 1);
        click(cashier.getView().findViewById(R.id.rl_all_tc));
        Dialog staff = null;
        // Keeps the last StaffChooseNewDialog among the shown dialogs.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            staff = d instanceof StaffChooseNewDialog ? d : staff;
        }
        ListView rows = staff.findViewById(R.id.listview_new);
        // Rows arrive after the dialog opens, so the adapter is awaited before use.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        // A row view is built for position 1 and clicked; the asserts expect E2 on the order and
        // on its line.
        rows.getAdapter().getView(1, null, rows).performClick();
        click(staff.findViewById(R.id.rl_confirm_new));
        payCash();

        JsonObject order = lastOrder();
        assertEquals("E2", order.get("EM_GID").getAsString());
        assertEquals("E2", order.getAsJsonArray("Goods").get(0).getAsJsonObject().get("EM_GID").getAsString());
    }

    @Test
    public void promotionTakesTenOffAHundred() {
        openCashier();
        for (int i = 0; i < 7; i++) {
            tapGoods("毛巾");
        }
        Dialog pay = checkout();
        click(pay.findViewById(R.id.li_promotion));
        // Waits for a dialog other than pay that shows the 满100减10 entry.
        await(() -> ShadowDialog.getLatestDialog() != pay
                && textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "满100减10") != null);
        click(textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "满100减10"));
        assertTrue(((TextView) pay.findViewById(R.id.tv_promotion)).getText().toString().endsWith("-10.00"));
        click(pay.findViewById(R.id.jiesuan_layout));
        await(() -> !pay.isShowing());

        assertEquals(105, lastOrder().get("CO_Monetary").getAsDouble(), 0.001);
        // Seven at 15 make the 105 before the promotion, and 105 − 10 gives 95.
        assertEquals(95, lastOrder().get("CO_TotalPrice").getAsDouble(), 0.001);
    }

    /**
     * A virtual display with the presentation flag, 640 by 400 at 160 dpi, exists before
     * openCashier, so the cashier can show GuestShowPresentation on it.
     */
    @Test
    public void customerDisplayShowsTheCart() {
        ((DisplayManager) RuntimeEnvironment.getApplication().getSystemService(Context.DISPLAY_SERVICE)).createVirtualDisplay(
                "guest", 640, 400, 160, null, DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION);
        openCashier();
        tapGoods("可乐330ml");
        tapGoods("可乐330ml");
        Dialog guest = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            guest = d instanceof GuestShowPresentation ? d : guest;
        }
        assertEquals("合计：￥7.00", ((TextView) guest.findViewById(R.id.tv_guest_money)).getText().toString());
        // The quantity is shown as a decimal, x2.0 for two taps.
        assertTrue(((TextView) guest.findViewById(R.id.tv_guest_goods)).getText().toString().startsWith("可乐330ml  x2.0"));
    }

    /** Opens a row of the line editor, clears its field and types one digit on the editor's keypad. */
    private void edit(int row, int field, int digit) {
        // Row, field and digit are view ids inside the editor.
        View editor = home.findViewById(R.id.right_fragment_layout);
        click(editor.findViewById(row));
        // Focus decides which field the keypad's deletes and digit change.
        editor.findViewById(field).requestFocus();
        // Five deletes empty any field of up to five characters before the digit goes in.
        for (int i = 0; i < 5; i++) {
            press(editor.findViewById(R.id.num_keyboard_delete));
        }
        press(editor.findViewById(digit));
    }

    /** A key of the line editor's keypad, which acts when it is pressed down. */
    private static void press(View key) {
        // Only a down event at (0, 0) with zero times is sent, with no up after it; idle then runs
        // what the key queued.
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle();
    }
}
