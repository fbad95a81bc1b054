/*
 * Sells one no-code line. tv_no_code opens a keypad where 1 2 types the price 12. Tapping
 * edit_number moves input to the quantity, and delete then 3 makes it 3. Paying stores a KSXF
 * order of 12 × 3 = 36.
 */
package com.weldetix.ysp.cashier;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.weldetix.ysp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * 无码商品 — price and quantity typed on the keypad; the single no-code line settles as KSXF.
 */
public class CashierQuickSaleTest extends CashierTestBase {
    @Test
    public void noCodeLineSettlesAsQuickSale() {
        openCashier();
        click(cashier.getActivity().findViewById(R.id.tv_no_code));
        Dialog keypad = ShadowDialog.getLatestDialog();
        key(keypad, R.id.num_keyboard_1);
        key(keypad, R.id.num_keyboard_2);
        click(keypad.findViewById(R.id.edit_number));
        key(keypad, R.id.num_keyboard_delete);
        key(keypad, R.id.num_keyboard_3);
        key(keypad, R.id.num_keyboard_confirm);
        Dialog pay = checkout();
        click(pay.findViewById(R.id.jiesuan_layout));
        await(() -> !pay.isShowing());

        JsonObject order = lastOrder();
        assertEquals("KSXF", order.get("CO_Type").getAsString());
        assertEquals(36, order.get("CO_TotalPrice").getAsDouble(), 0.001);
        // State 1 is the paid state, as in the other cashier sale tests.
        assertEquals(1, order.get("State").getAsInt());
    }
}
