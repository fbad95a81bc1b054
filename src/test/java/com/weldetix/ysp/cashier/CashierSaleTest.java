/*
 * Walks one cash sale end to end. Two taps of 可乐330ml merge into one cart line, and the barcode
 * typed into et_login_account and confirmed with Done adds a second line. li_50 then tenders 50 in
 * the pay dialog. After jiesuan_layout the test checks the stored order, the stock of both goods,
 * the printed receipt and the emptied cart.
 */
package com.weldetix.ysp.cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weldetix.ysp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Goods are tapped in the grid or scanned, 结算 opens the pay dialog, cash pays with change.
 */
public class CashierSaleTest extends CashierTestBase {
    @Test
    public void cashSaleStoresOrderTakesStockAndPrints() throws Exception {
        openCashier();
        tapGoods("可乐330ml");
        tapGoods("可乐330ml");
        EditText code = cashier.getView().findViewById(R.id.et_login_account);
        code.setText("6901234500035");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(() -> cart().getAdapter().getItemCount() == 2);
        Dialog pay = checkout();
        click(pay.findViewById(R.id.li_50));
        // The change shows before paying: 50 less 13.80 (2 × 3.50 + 6.80) is 36.20.
        assertEquals("36.20", ((TextView) pay.findViewById(R.id.tv_zhaoling)).getText().toString());
        click(pay.findViewById(R.id.jiesuan_layout));
        await(() -> !pay.isShowing());

        JsonObject order = lastOrder();
        assertEquals("SPXF", order.get("CO_Type").getAsString());
        assertEquals(1, order.get("State").getAsInt());
        assertEquals(13.8, order.get("CO_TotalPrice").getAsDouble(), 0.001);
        assertEquals(36.2, order.get("GiveChange").getAsDouble(), 0.001);
        assertEquals(2, order.getAsJsonArray("Goods").size());
        // Both stocks are read back from the server's goods records after the sale took its sold
        // quantities off.
        assertEquals(118, stock("G5010-02"), 0.001);
        assertEquals(79, stock("G5010-03"), 0.001);
        // Printing runs after the order is stored, so the test waits for the order code to reach
        // the printer output file.
        await(() -> printedText().contains(order.get("CO_OrderCode").getAsString()));
        String receipt = printedText();
        assertTrue(receipt, receipt.contains("可乐330ml") && receipt.contains("薯片") && receipt.contains("13.80"));
        assertEquals(0, cart().getAdapter().getItemCount());
    }
}
