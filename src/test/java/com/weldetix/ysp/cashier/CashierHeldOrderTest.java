/*
 * Adds two goods and holds the cart after confirming the dialog. Checks the server's guadan list,
 * the button label and the held-order count. Then restores the order through the tv_get_guadan
 * entry and checks the cart and the list again.
 */
package com.weldetix.ysp.cashier;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.weldetix.ysp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * 挂单 holds the cart on the stand-in and empties it; 取单 with an empty cart brings it back.
 */
public class CashierHeldOrderTest extends CashierTestBase {
    @Test
    public void heldOrderComesBackIntoTheCart() throws Exception {
        openCashier();
        tapGoods("可乐330ml");
        tapGoods("薯片");
        await(() -> cart().getAdapter().getItemCount() == 2);
        TextView button = cashier.getView().findViewById(R.id.btt_hung_order);
        assertEquals("挂单", button.getText().toString());
        click(button);
        // The confirmation is taken as the latest dialog shown after the tap.
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_sure));
        await(() -> cart().getAdapter().getItemCount() == 0);
        assertEquals(1, server.list("guadan").size());
        assertEquals("取单", button.getText().toString());
        assertEquals("1", ((TextView) cashier.getView().findViewById(R.id.order_count_layout)).getText().toString());

        clickAgain(button);
        // tv_get_guadan is searched in the whole activity and awaited, as it appears only after
        // the second tap.
        await(() -> cashier.getActivity().findViewById(R.id.tv_get_guadan) != null);
        click(cashier.getActivity().findViewById(R.id.tv_get_guadan));
        await(() -> cart().getAdapter().getItemCount() == 2);
        await(() -> server.list("guadan").size() == 0);
        assertEquals(0, server.list("guadan").size());
        assertEquals("挂单", button.getText().toString());
    }
}
