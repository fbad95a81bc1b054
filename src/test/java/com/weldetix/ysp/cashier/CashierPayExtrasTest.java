/*
 * Covers four paths off the plain sale. A goods with specs opens a model dialog whose choice
 * decides the goods line, and last_order prints the previous receipt again. An 18-digit code in
 * the scan field is turned away while scan pay is off. The 寄存 tick in the pay dialog hands over to
 * LockerFragment unless a service is in the cart. Each test starts from openCashier and, where it
 * pays, checks the server's stored orders or the printer output.
 */
package com.weldetix.ysp.cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.weldetix.ysp.R;
import com.weldetix.ysp.ui.fragment.LockerFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The spec dialog, a reprint of the last order, the scan-pay gate and the pay dialog's 寄存 tick.
 */
public class CashierPayExtrasTest extends CashierTestBase {
    @Test
    public void specIsPickedInTheModelDialog() {
        openCashier();
        tapGoods("T恤 红 L");
        // The wait ends only once the latest dialog is the one holding li_model.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.li_model) != null);
        Dialog spec = ShadowDialog.getLatestDialog();
        click(textView(spec.findViewById(R.id.li_model), "XL"));
        click(spec.findViewById(R.id.tv_sure));
        payCash();

        JsonObject line = lastOrder().getAsJsonArray("Goods").get(0).getAsJsonObject();
        // The stored line names the goods chosen in the dialog, G5010-09.
        assertEquals("G5010-09", line.get("PM_GID").getAsString());
    }

    @Test
    public void lastOrderIsPrintedAgain() {
        openCashier();
        tapGoods("可乐330ml");
        payCash();
        String code = lastOrder().get("CO_OrderCode").getAsString();
        await(() -> printedText().contains(code));
        click(cashier.getView().findViewById(R.id.last_order));
        // With limit -1, split keeps the trailing empty piece, so a code printed twice gives 3
        // pieces: once after payment, once for the reprint.
        await(() -> printedText().split(code, -1).length == 3);
        assertEquals(3, printedText().split(code, -1).length);
    }

    @Test
    public void scannedPayCodeNeedsScanPaySwitchedOn() {
        openCashier();
        int orders = server.list("orders").size();
        tapGoods("可乐330ml");
        EditText code = cashier.getView().findViewById(R.id.et_login_account);
        // An 18-digit entry confirmed with Done is taken as a pay code; with scan pay off it only
        // raises the toast.
        code.setText("134567890123456789");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertTrue(ShadowToast.showedCustomToast("未开启扫码支付", android.R.id.message));
        // No order is stored for the refused code.
        assertEquals(orders, server.list("orders").size());
    }

    @Test
    public void consignTickHandsOverToTheLocker() {
        openCashier();
        tapGoods("可乐330ml");
        Dialog pay = checkout();
        click(pay.findViewById(R.id.cb_consign));
        click(pay.findViewById(R.id.jiesuan_layout));
        await(() -> !pay.isShowing());
        idle();
        assertFalse(cashier.isVisible());
        boolean locker = false;
        for (Fragment f : home.shop.getChildFragmentManager().getFragments()) {
            // The |= collects over every child fragment, so one visible LockerFragment makes the
            // check pass.
            locker |= f instanceof LockerFragment && f.isVisible();
        }
        assertTrue(locker);
    }

    @Test
    public void consignTickWithAServiceInTheCartStaysOnTheCashier() {
        openCashier();
        int orders = server.list("orders").size();
        tapGoods("可乐330ml");
        tapGoods("洗车");
        Dialog pay = checkout();
        click(pay.findViewById(R.id.cb_consign));
        click(pay.findViewById(R.id.jiesuan_layout));
        await(() -> !pay.isShowing());
        idle();
        // The order is still stored, but with a service in the cart the cashier stays on screen
        // instead of handing over to the locker.
        assertEquals(orders + 1, server.list("orders").size());
        assertTrue(cashier.isVisible());
    }
}
