/*
 * Runs sales on the glasses shop's page. openWithMember logs in and loads a member by card,
 * fillRightEye fills the prescription, and chooseGoods adds goods. The sale is then paid or hung
 * with 挂单. The prescription must be saved with tv_pt_save before fl_submit leads to payment. The
 * stored order and the hung records link to it through the prescription's OP_OrderNO. hang and
 * hungOrders share fl_guadan, which hangs the sale when goods are on the page and lists hung
 * orders when none are.
 */
package com.weldetix.ysp.glasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weldetix.ysp.R;

import org.junit.Test;

/**
 * The glasses shop's start page, GlassesFragment: member, prescription, goods,
 * pay or hang.
 */
public class GlassesSaleTest extends ShopTestBase {
    /**
     * Root view of GlassesFragment, set by openWithMember and read by the view helpers below.
     */
    private View page;

    /** Logs in as the glasses shop and finds the member by card. */
    private void openWithMember(String card) {
        login("glasses");
        page = shop.glassesFragment.getView();
        ((EditText) page.findViewById(R.id.edit_text_layout)).setText(card);
        click(page.findViewById(R.id.li_search));
        // The age shows - until a member is loaded, so another value plus a non-empty name marks
        // the search as done.
        await(() -> !"-".equals(text(R.id.vip_age)) && text(R.id.vip_name).length() > 0);
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Fills the right eye's sphere from its list and its axis on the keypad. */
    private void fillRightEye(String sphere, int... axisKeys) {
        Dialog spheres = opens(page.findViewById(R.id.select_right_pt_qj));
        // The sphere is picked by its row text, so the value must match a listed entry such as
        // -3.00.
        clickRow(spheres.findViewById(R.id.maxRecycleView), R.id.tv_item, sphere);
        Dialog keypad = opens(page.findViewById(R.id.et_pt_right_zx));
        // Keys are clicked in order: 1, 8, 0 types axis 180, while passing no keys leaves the axis
        // as it was, as the later 180 check shows.
        for (int key : axisKeys) {
            click(keypad.findViewById(key));
        }
        click(keypad.findViewById(R.id.li_confirm));
    }

    /** Picks goods by name in the glasses goods chooser. */
    private void chooseGoods(String... names) {
        Dialog chooser = opens(page.findViewById(R.id.tv_select_goods));
        RecyclerView goods = chooser.findViewById(R.id.rv_goods);
        // The goods list fills asynchronously, so rows are only clicked once the adapter has
        // items.
        await(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        for (String name : names) {
            clickRow(goods, R.id.good_name, name);
        }
        click(chooser.findViewById(R.id.btn_choose));
    }

    private JsonObject lastPrescription() {
        JsonArray all = server.list("prescriptions");
        return all.get(all.size() - 1).getAsJsonObject();
    }

    @Test
    public void saleWithSavedPrescriptionStoresTheLinkAndPrints() {
        openWithMember("200001");
        assertEquals("王五", text(R.id.vip_name));
        fillRightEye("-3.00", R.id.num_keyboard_1, R.id.num_keyboard_8, R.id.num_keyboard_0);
        chooseGoods("钛合金全框镜架");
        click(page.findViewById(R.id.fl_submit));
        // Submitting before the prescription is saved is refused with this toast.
        assertTrue(toast("请录入并保存验光信息"));

        click(page.findViewById(R.id.tv_pt_save));
        await(() -> toast("保存成功"));
        JsonObject prescription = lastPrescription();
        assertEquals("-3.00", prescription.get("OP_NRightS").getAsString());
        assertEquals("180", prescription.get("OP_NRightA").getAsString());
        assertEquals("M5020-1", prescription.get("VIP_GID").getAsString());
        // Once the prescription is saved, fl_submit opens the pay dialog, and the sale is paid in
        // cash through it.
        payCash(opens(page.findViewById(R.id.fl_submit)));

        JsonObject order = lastOrder();
        assertEquals("SPXF", order.get("CO_Type").getAsString());
        assertEquals(1, order.get("State").getAsInt());
        // The order's OP_GID holds the prescription's OP_OrderNO, which links the sale to the
        // record.
        assertEquals(prescription.get("OP_OrderNO").getAsString(), order.get("OP_GID").getAsString());
        // the member pays the member price, 358 for 398
        assertEquals(358, order.get("CO_TotalPrice").getAsDouble(), 0.001);
        await(() -> printed().contains(order.get("CO_OrderCode").getAsString()));
        assertTrue(printed(), printed().contains("钛合金全框镜架"));
        // A paid sale empties the goods list on the page.
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void hungOrderIsPrintedResumedWithItsPrescriptionAndClosed() {
        openWithMember("200001");
        // The count before this test's saves lets the check below tell its record apart from
        // seeded ones.
        int records = server.list("prescriptions").size();
        fillRightEye("-3.00", R.id.num_keyboard_1, R.id.num_keyboard_8, R.id.num_keyboard_0);
        click(page.findViewById(R.id.tv_pt_save));
        await(() -> server.list("prescriptions").size() > records);
        // a second save edits the same record
        fillRightEye("-3.25");
        click(page.findViewById(R.id.tv_pt_save));
        await(() -> "-3.25".equals(lastPrescription().get("OP_NRightS").getAsString()));
        // Both saves together add only one record.
        assertEquals(records + 1, server.list("prescriptions").size());
        String number = lastPrescription().get("OP_OrderNO").getAsString();

        chooseGoods("钛合金全框镜架");
        hang();
        // The check after resuming reads hung again without fetching it anew, so it relies on this
        // object being the one the server updates.
        JsonObject hung = server.list("glassesHung").get(0).getAsJsonObject();
        assertEquals(number, hung.get("OP_GID").getAsString());
        // A freshly hung order holds 2; resuming moves it to 3, and deleting a hung order moves it
        // to 4, as the checks below show.
        assertEquals(2, hung.get("CO_IdentifyingState").getAsInt());
        // Hanging clears the prescription fields on the page.
        assertEquals("", text(R.id.select_right_pt_qj));

        Dialog list = hungOrders();
        // Each list action (print, resume, delete) opens a confirm dialog whose tv_sure carries it
        // out.
        click(opens(list.findViewById(R.id.tv_print)).findViewById(R.id.tv_sure));
        await(() -> printed().contains(hung.get("CO_OrderCode").getAsString()));
        assertTrue(printed(), printed().contains("钛合金全框镜架"));
        click(opens(list.findViewById(R.id.tv_jiegua)).findViewById(R.id.tv_sure));
        // the prescription is loaded by its number
        await(() -> "-3.25".equals(text(R.id.select_right_pt_qj)));
        assertEquals(number, text(R.id.tv_yg_order));
        assertEquals("180", text(R.id.et_pt_right_zx));
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // Resuming marks the hung record 3.
        assertEquals(3, hung.get("CO_IdentifyingState").getAsInt());

        secondLater();
        hang();
        // The second hang is stored at index 1 of glassesHung.
        JsonObject again = server.list("glassesHung").get(1).getAsJsonObject();
        list = hungOrders();
        click(opens(list.findViewById(R.id.tv_del)).findViewById(R.id.tv_sure));
        await(() -> again.get("CO_IdentifyingState").getAsInt() == 4);
        assertEquals(4, again.get("CO_IdentifyingState").getAsInt());
    }

    /** Hangs the sale on the screen (挂单 with goods). */
    private void hang() {
        // Counting first lets the wait end exactly when this hang's record is stored.
        int before = server.list("glassesHung").size();
        click(opens(page.findViewById(R.id.fl_guadan)).findViewById(R.id.tv_sure));
        await(() -> server.list("glassesHung").size() > before);
        idle(10);
        secondLater();
    }

    /** Opens the hung orders (挂单 with no goods) and selects the only one. */
    private Dialog hungOrders() {
        // With no goods on the page, fl_guadan opens the hung-order list instead of hanging.
        Dialog list = opens(page.findViewById(R.id.fl_guadan));
        RecyclerView orders = list.findViewById(R.id.orders_list);
        // The wait also needs the first row's order-number view, so a bound row is clicked.
        await(() -> orders.getChildCount() > 0 && orders.getChildAt(0).findViewById(R.id.tv_order_no) != null);
        click(orders.getChildAt(0));
        return list;
    }
}
