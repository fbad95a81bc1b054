/*
 * Tests the dialog that adds a product from the goods page, opened from tv_add_goods and taken as
 * the latest shown dialog. One test scans a known barcode and expects the name to fill in. It then
 * picks a category and price and expects the product to be stored and listed last. The other shows
 * the form marking missing fields and then refusing a code the server already holds, with the
 * goods count unchanged.
 */
package com.weldetix.ysp.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.weldetix.ysp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AddGoodsTest extends GoodsTestBase {

    @Test
    public void scannedKnownCodeIsAddedAsAProduct() {
        View page = openGoodsPage();
        RecyclerView list = page.findViewById(R.id.goods_list);
        // The count before adding is also the index where the new row appears at the end of the
        // list.
        int before = list.getAdapter().getItemCount();
        click(page.findViewById(R.id.tv_add_goods));
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText code = dialog.findViewById(R.id.et_create_code);
        // the scanner types the code and ends it with Enter
        for (char c : "6920000000019\n".toCharArray()) {
            // Each digit becomes a key code by offset, so '6' gives KEYCODE_0 + 6, which is
            // KEYCODE_6, and the newline becomes Enter. Both down and up events are sent, as a
            // hardware scanner would send them.
            int key = c == '\n' ? KeyEvent.KEYCODE_ENTER : KeyEvent.KEYCODE_0 + (c - '0');
            code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        EditText name = dialog.findViewById(R.id.et_create_name);
        // The name is looked up only after Enter, so the test waits for the field to fill.
        await(() -> name.length() > 0);
        assertEquals("纯牛奶250ml", name.getText().toString());
        click(dialog.findViewById(R.id.et_create_signal_code));
        // The category chooser is a popup whose content is a ListView. Position 1 is clicked, and
        // the server stores it as PT_ID T2.
        ListView types = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        types.performItemClick(null, 1, 1);
        ((EditText) dialog.findViewById(R.id.et_create_price)).setText("4.5");
        click(dialog.findViewById(R.id.tv_create_confirm));
        await(() -> toasts().contains("添加成功"));
        await(() -> list.getAdapter().getItemCount() > before);
        settle();
        assertFalse(dialog.isShowing());
        JsonObject added = server.find("goods", "PM_Code", "6920000000019");
        assertEquals("纯牛奶250ml", added.get("PM_Name").getAsString());
        assertEquals("T2", added.get("PT_ID").getAsString());
        assertEquals(4.5, added.get("PM_UnitPrice").getAsDouble(), 0.001);
        assertEquals("S5010", added.get("SM_ID").getAsString());
        // The new product sits at the old item count, which is the last row.
        assertEquals("纯牛奶250ml", ((TextView) row(list, before).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void incompleteFormIsKeptAndAKnownCodeIsRefused() {
        View page = openGoodsPage();
        int goods = server.list("goods").size();
        click(page.findViewById(R.id.tv_add_goods));
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_create_code)).setText("6901234500011");
        ((EditText) dialog.findViewById(R.id.et_create_name)).setText("矿泉水");
        click(dialog.findViewById(R.id.tv_create_confirm));
        settle();
        // no category or price: the form marks them and sends nothing
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_input_create_signal_code).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_input_create_price).getVisibility());
        click(dialog.findViewById(R.id.et_create_signal_code));
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 1);
        ((EditText) dialog.findViewById(R.id.et_create_price)).setText("2");
        click(dialog.findViewById(R.id.tv_create_confirm));
        // 6901234500011 is already on the server, so the add is refused, the dialog stays open,
        // and no goods record is added.
        await(() -> toasts().contains("商品编码已存在"));
        assertTrue(dialog.isShowing());
        assertEquals(goods, server.list("goods").size());
    }
}
