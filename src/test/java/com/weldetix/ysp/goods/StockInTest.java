/*
 * Covers the stock-in form of the goods page: a supplier is chosen from an alert dialog, two goods
 * from a choose dialog, quantities are typed into the added lines and the form is submitted with
 * printing on. The test then checks the raised stock, the stock record and the ticket on the
 * server and printer, and reads the same order back in the goods' stock-in and purchase tabs. A
 * second test checks that submitting is refused until a supplier and then goods are chosen.
 */
package com.weldetix.ysp.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.weldetix.ysp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class StockInTest extends GoodsTestBase {

    @Test
    public void stockInTwoGoodsRaisesTheirStockAndPrints() throws Exception {
        View page = openGoodsPage();
        click(page.findViewById(R.id.tv_stock_in));
        settle();
        click(page.findViewById(R.id.sel_gys));
        // The supplier list arrives from the server, so the alert dialog is waited for before its
        // first item is chosen.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        click(page.findViewById(R.id.sel_good));
        Dialog choose = ShadowDialog.getLatestDialog();
        RecyclerView found = choose.findViewById(R.id.xr_list);
        click(row(found, 0));
        click(row(found, 1));
        // Both ticked rows are added as lines of the form, in the order of the two rows.
        click(choose.findViewById(R.id.btn_choose));
        settle();
        RecyclerView lines = page.findViewById(R.id.recycler_view);
        ((EditText) row(lines, 0).findViewById(R.id.et_number)).setText("5");
        ((EditText) row(lines, 1).findViewById(R.id.et_number)).setText("3");
        ((CheckBox) page.findViewById(R.id.cb_print)).setChecked(true);
        click(page.findViewById(R.id.fl_submit));
        await(() -> toasts().contains("入库成功"));
        settle();
        assertEquals(205, goods("G5010-01").get("PM_Stock").getAsDouble(), 0.001);
        assertEquals(123, goods("G5010-02").get("PM_Stock").getAsDouble(), 0.001);
        JsonObject record = server.list("stockRecords").get(0).getAsJsonObject();
        // Name and pay code are joined so one assertion checks both fields of the stored record.
        assertEquals("本地食品批发 XJZF", record.get("SL_Name").getAsString() + " " + record.get("PayCode").getAsString());
        String code = record.get("OrderCode").getAsString();
        assertTrue(printed().contains("商品入库") && printed().contains("单号:" + code));
        // the goods' stock-in and purchase tabs show it
        click(page.findViewById(R.id.fl_cancel));
        click(row(page.findViewById(R.id.goods_list), 0));
        settle();
        click(page.findViewById(R.id.ll_rk_record));
        settle();
        // The record tabs share the recycler_view id with the stock-in form, so only the shown
        // list is read.
        View in = row(shown(page, R.id.recycler_view), 0);
        assertEquals(code, ((TextView) in.findViewById(R.id.order_code)).getText().toString());
        // The stock-in tab shows the same order code and the 5 added, signed.
        assertEquals("+5", ((TextView) in.findViewById(R.id.stock_change_number)).getText().toString());
        click(page.findViewById(R.id.ll_buy_history));
        settle();
        assertEquals("本地食品批发", ((TextView) row(shown(page, R.id.recycler_view), 0).findViewById(R.id.provider)).getText().toString());
    }

    /**
     * Submitting is checked in order: with nothing chosen the supplier is asked for first, and
     * once a supplier is chosen the goods are asked for.
     */
    @Test
    public void stockInNeedsASupplierAndGoods() {
        View page = openGoodsPage();
        click(page.findViewById(R.id.tv_stock_in));
        settle();
        click(page.findViewById(R.id.fl_submit));
        assertTrue(toasts().contains("请选择供应商"));
        click(page.findViewById(R.id.sel_gys));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        click(page.findViewById(R.id.fl_submit));
        assertTrue(toasts().contains("请选择商品"));
        // The settle lets any request the two refused submits might have sent reach the server
        // before the record list is checked as empty.
        settle();
        assertEquals(0, server.list("stockRecords").size());
    }
}
