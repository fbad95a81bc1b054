/*
 * Drives the glasses screen from login through Robolectric, with every test working on the member
 * whose card is 200001. The tests search or open that member, use the optometry record lists, and
 * check the sale fields and server records that change. The record list is the
 * GlassessReportFragment among the shop's child fragments, or the GlassessOrderFragment under the
 * member info screen. Its rows are matched by the text of R.id.yg_order_no. The member search must
 * finish, shown by the name appearing, before the records button is clicked.
 */
package com.weldetix.ysp.glasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.ui.fragment.GlassessOrderFragment;
import com.weldetix.ysp.ui.fragment.GlassessReportFragment;
import com.weldetix.ysp.ui.fragment.MoreFragment;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

/**
 * A member's optometry records, in the glasses screen (验光记录) and in the member screen's tab; the
 * prescription of a linked sale, from the order page.
 */
public class OptometryRecordsTest extends ShopTestBase {

    /** The row of the list that shows the text. */
    private static View record(ViewGroup list, String text) {
        // Waits for the row and then looks it up again. If await gives up, this returns null and
        // the caller's findViewById throws a NullPointerException.
        await(() -> find(list, text) != null);
        return find(list, text);
    }

    /**
     * Scans only the children the RecyclerView has laid out, unlike ShopTestBase.row, which
     * scrolls through the adapter, so a row out of sight is not found. The match is a substring
     * test, so "YG2001" would also match a longer number that contains it.
     */
    private static View find(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView no = list.getChildAt(i).findViewById(R.id.yg_order_no);
            if (no != null && no.getText().toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Returns the first attached fragment of the class, or fails the test if there is none.
     */
    private <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Works for EditText ids as well, because EditText extends TextView.
     */
    private String glassesText(int id) {
        return ((TextView) shop.glassesFragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void recordIsPrintedTakenIntoTheSaleAndDeleted() {
        login("glasses");
        View page = shop.glassesFragment.getView();
        ((EditText) page.findViewById(R.id.edit_text_layout)).setText("200001");
        click(page.findViewById(R.id.li_search));
        // The member search answers later. Waiting for the name makes sure the record list opened
        // next belongs to this member.
        await(() -> "王五".contentEquals(((TextView) page.findViewById(R.id.vip_name)).getText()));
        click(page.findViewById(R.id.tv_yg_jl));
        GlassessReportFragment records = fragment(shop.getChildFragmentManager().getFragments(), GlassessReportFragment.class);
        RecyclerView list = records.getView().findViewById(R.id.recycler_view);

        // Printing finishes after the click, so the printer output is polled until the record
        // number appears in it.
        click(record(list, "YG2001").findViewById(R.id.yg_order_print));
        await(() -> printed().contains("YG2001"));
        // The whole printout is the failure message, so a mismatch shows what was printed.
        assertTrue(printed(), printed().contains("王五"));

        // Selecting a record closes the list and copies its number and both eyes' values into the
        // select_right_pt_qj and select_left_pt_qj fields.
        click(record(list, "YG2001").findViewById(R.id.yg_order_sel));
        assertFalse(records.isShow());
        assertEquals("YG2001", glassesText(R.id.tv_yg_order));
        assertEquals("-3.00", glassesText(R.id.select_right_pt_qj));
        assertEquals("-2.75", glassesText(R.id.select_left_pt_qj));

        // The selection closed the list, so it is opened again. The delete button only opens a
        // confirm dialog, and its tv_sure carries out the delete.
        click(page.findViewById(R.id.tv_yg_jl));
        click(opens(record(list, "YG2001").findViewById(R.id.yg_order_del)).findViewById(R.id.tv_sure));
        await(() -> find(list, "YG2001") == null);
        // After the row is gone, the server holds no prescription with that number. The visible
        // empty view shows YG2001 was this member's only record.
        assertNull(server.find("prescriptions", "OP_OrderNO", "YG2001"));
        assertEquals(View.VISIBLE, records.getView().findViewById(R.id.ll_empty_view).getVisibility());
    }

    @Test
    public void savedContactLensRecordIsListedAndTakenBackAsEntered() {
        login("glasses");
        View page = shop.glassesFragment.getView();
        ((EditText) page.findViewById(R.id.edit_text_layout)).setText("200001");
        click(page.findViewById(R.id.li_search));
        await(() -> "王五".contentEquals(((TextView) page.findViewById(R.id.vip_name)).getText()));
        // Switches the form to the rb_yx_yj mode, whose et_yx_ fields are filled next.
        click(page.findViewById(R.id.rb_yx_yj));
        // diameter 14, add 2, pupil height 18
        keyIn(page.findViewById(R.id.et_yx_right_zj), R.id.num_keyboard_1, R.id.num_keyboard_4);
        keyIn(page.findViewById(R.id.et_yx_right_zjds), R.id.num_keyboard_2);
        keyIn(page.findViewById(R.id.et_yx_right_tg), R.id.num_keyboard_1, R.id.num_keyboard_8);
        click(page.findViewById(R.id.tv_yx_save));
        await(() -> toast("保存成功"));
        // The app generates the saved record's number, so the test reads it from the last entry in
        // the server's prescriptions list.
        String number = server.list("prescriptions").get(server.list("prescriptions").size() - 1)
                .getAsJsonObject().get("OP_OrderNO").getAsString();
        click(page.findViewById(R.id.tv_yg_jl));
        GlassessReportFragment records = fragment(shop.getChildFragmentManager().getFragments(), GlassessReportFragment.class);
        View row = record(records.getView().findViewById(R.id.recycler_view), number);
        assertEquals("14", ((TextView) row.findViewById(R.id.zhijing_r)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.zhuijiadushu_r)).getText().toString());

        // Taking the record back refills all three fields, including pupil height, which the row
        // check above does not cover.
        click(row.findViewById(R.id.yg_order_sel));
        assertEquals(number, glassesText(R.id.tv_yg_order));
        assertEquals("14", glassesText(R.id.et_yx_right_zj));
        assertEquals("2", glassesText(R.id.et_yx_right_zjds));
        assertEquals("18", glassesText(R.id.et_yx_right_tg));
    }

    /** Types the keys on the keypad the field opens. */
    private static void keyIn(View field, int... keys) {
        // opens skips the loading dialog, so this is the keypad itself. Pressing li_confirm after
        // the keys ends the entry.
        Dialog keypad = opens(field);
        for (int key : keys) {
            click(keypad.findViewById(key));
        }
        click(keypad.findViewById(R.id.li_confirm));
    }

    @Test
    public void memberTabTakesARecordIntoTheGlassesSale() throws Exception {
        login("glasses");
        RecyclerView menu = shop.getView().findViewById(R.id.main_menu_view);
        // The adapter's item list is private, so reflection reads it to find the position of the
        // 会员 entry.
        Field data = CommonAdapter.class.getDeclaredField("currentData");
        data.setAccessible(true);
        List<?> items = (List<?>) data.get(menu.getAdapter());
        for (int i = 0; i < items.size(); i++) {
            if ("会员".equals(((MoreFragment.ContentItem) items.get(i)).getTitle())) {
                // Scrolling first gives position i a view holder. Without one,
                // findViewHolderForAdapterPosition returns null.
                menu.scrollToPosition(i);
                idle(2);
                click(menu.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.btn_icon));
            }
        }
        idle(10);
        View member = shop.vipMemberInfoFragment.getView();
        EditText search = member.findViewById(R.id.edit_text_layout);
        search.setText("200001");
        // An Enter key-down on the search field starts the search on this screen, which has no
        // search button to click.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle(10);
        TabLayout tabs = member.findViewById(R.id.tab_layout);
        // Tab index 1 holds the GlassessOrderFragment looked up next.
        tabs.getTabAt(1).select();
        idle(10);
        GlassessOrderFragment records = fragment(shop.vipMemberInfoFragment.getChildFragmentManager().getFragments(), GlassessOrderFragment.class);
        click(record(records.getView().findViewById(R.id.recycler_view), "YG2001").findViewById(R.id.yg_order_sel));
        idle(10);
        // Selecting a record here switches to the glasses fragment and fills its sale with the
        // record.
        assertTrue(shop.glassesFragment.isShow());
        assertEquals("YG2001", glassesText(R.id.tv_yg_order));
        assertEquals("180", glassesText(R.id.et_pt_right_zx));
        // The member name arrives after the order fields, so it is awaited. The assert below still
        // fails if the wait ran out.
        await(() -> "王五".equals(glassesText(R.id.vip_name)));
        assertEquals("王五", glassesText(R.id.vip_name));
    }

    @Test
    public void linkedSaleShowsItsPrescription() {
        login("glasses");
        click(home.findViewById(R.id.btn_sale));
        RecyclerView list = shop.orderDetailNewFragment.getView().findViewById(R.id.spxf_order_list);
        await(() -> list.getChildCount() > 0);
        // row scrolls the adapter until the SP5020 row is shown, and its order_details view opens
        // the detail dialog.
        Dialog detail = opens(row(list, "SP5020").findViewById(R.id.order_details));
        TextView link = detail.findViewById(R.id.guanlian_order);
        // The linked order number is filled in after loading, so the test waits for it before
        // opening the link.
        await(() -> link.getText().toString().contains("YG2001"));
        Dialog glasses = opens(link);
        assertTrue(text(glasses, R.id.order_code).contains("YG2001"));
        assertTrue(text(glasses, R.id.member_name).contains("王五"));
        assertTrue(text(glasses, R.id.op_type).contains("框架眼镜"));
        // value_1 puts the left eye first and the right second, separated by a blank line. These
        // are the -2.75 and -3.00 that the first test selects.
        assertEquals("L:-2.75\n\nR:-3.00", text(glasses, R.id.value_1));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
