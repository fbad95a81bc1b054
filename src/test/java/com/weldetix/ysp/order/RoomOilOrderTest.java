/*
 * Drives the order page through the seeded logins "room", "chess" and "oil" and checks the
 * business (营业订单), on-account (挂账记录) and fuel lists against the server's stored orders. Each test
 * calls openOrders first, waits for the first load with await, then acts through row buttons,
 * tabs, drop-downs and dialogs, and reads the outcome back from the stored order and the printer
 * output. Tests keep a list found before a tab change and wait on it after switching back, so they
 * rely on that view surviving the switch.
 */
package com.weldetix.ysp.order;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetix.ysp.R;
import com.weldetix.ysp.ui.fragment.YjjyOrderFragmentNew;
import com.weldetix.ysp.widget.dialog.FtxfOrderDetailDialogNew;
import com.weldetix.ysp.widget.dialog.FtxfReturnDialog;
import com.weldetix.ysp.widget.dialog.PayDialog;

import org.junit.Test;

/** The business (room and table) orders, the on-account records of a chess shop, and the fuel orders. */
public class RoomOilOrderTest extends OrderTestBase {

    @Test
    public void roomOrderIsReprintedAndUndone() {
        openOrders("room");
        // The sale-type label tells which list sits under spxf_order_list; for this login it is
        // the business orders.
        assertEquals("营业订单", text(orders.getView(), R.id.search_sale_type));
        RecyclerView list = list(R.id.spxf_order_list);
        // The list fills only once the server's answer is handled on the main looper, so a plain
        // assert here could see no adapter (size -1).
        await(() -> size(list) == 1);
        assertEquals("FT2001", text(list, 0, R.id.order_code));
        // Printing is seen only through the printer output file, so the test polls printed() until
        // the order code shows up.
        click(row(list, 0), R.id.order_room_print);
        await(() -> printed().contains("FT2001"));
        click(row(list, 0), R.id.order_room_return);
        Dialog undo = dialog(FtxfReturnDialog.class);
        // The undo goes through only with a remark typed before the sure button is clicked.
        enter(undo, R.id.et_remark, "客人取消", R.id.tv_sure);
        await(() -> toast("撤单成功"));
        // The stored order moves to State 3, the value the row then shows as 已撤单.
        assertEquals(3, order("O5030-1").get("State").getAsInt());
        await(() -> "已撤单".equals(text(list, 0, R.id.order_status)));
    }

    @Test
    public void roomOrdersFollowARangeChosenOnAnotherTab() {
        openOrders("room");
        RecyclerView list = list(R.id.spxf_order_list);
        await(() -> size(list) == 1);
        tab("收银订单");
        click(orders.getView(), R.id.select_data);
        // The range is chosen while the sales tab shows; the business list then ends hidden, which
        // happens only if that range carries over to it.
        click(latestPopup(), R.id.today);
        tab("营业订单");
        await(() -> list.getVisibility() == View.GONE);
    }

    @Test
    public void onAccountTableBillIsSettled() {
        openOrders("chess");
        // an unpaid on-account bill is no business order until it is settled
        RecyclerView done = list(R.id.spxf_order_list);
        // The chess login starts with nothing on its business list, and an empty list is hidden
        // rather than shown blank.
        await(() -> done.getVisibility() == View.GONE);
        tab("挂账记录");
        RecyclerView list = list(R.id.registered_order_list);
        await(() -> size(list) == 1);
        assertEquals("ZT2001", text(list, 0, R.id.order_code));
        click(row(list, 0), R.id.order_room_pay_info);
        Dialog pay = dialog(PayDialog.class);
        click(root(pay), R.id.li_100);
        click(root(pay), R.id.jiesuan_layout);
        // Settling through the pay dialog stores the bill as State 1.
        await(() -> order("O5050-1").get("State").getAsInt() == 1);
        // the list is hidden once nothing is left on account
        await(() -> list.getVisibility() == View.GONE);
        tab("营业订单");
        // The settled bill now turns up as the one business order.
        await(() -> done.getVisibility() == View.VISIBLE && size(done) == 1);
        assertEquals("已完成", text(done, 0, R.id.order_status));
    }

    @Test
    public void fuelOrdersAreListedAndFiltered() {
        openOrders("oil");
        RecyclerView list = list(R.id.spxf_order_list);
        await(() -> size(list) == 1);
        // Fuel rows show their code in tv_order_code, not order_code.
        assertEquals("JY2001", text(list, 0, R.id.tv_order_code));
        ((EditText) list.getRootView().findViewById(R.id.search_goods)).setText("95#");
        // The goods search field lives in the root view; "95#" matches no goods of the seeded fuel
        // order, so the list empties.
        click(list.getRootView(), R.id.spxf_order_seach_btn);
        await(() -> size(list) == 0);
        ((EditText) list.getRootView().findViewById(R.id.search_goods)).setText("92#");
        click(list.getRootView(), R.id.spxf_order_seach_btn);
        await(() -> size(list) == 1);
    }

    @Test
    public void aMembersFuelListShowsTheirOrders() {
        openOrders("oil");
        copies("O5040-1", 1);
        // Only the copy carries the card 400001, so the member list built from M5040-1 is expected
        // to hold exactly one row.
        order("O5040-1-c1").addProperty("VIP_Card", "400001");
        // The member page is added straight to the activity's content, outside the order page.
        RecyclerView list = memberPage(new YjjyOrderFragmentNew(vip("M5040-1"))).findViewById(R.id.spxf_order_list);
        await(() -> size(list) == 1);
    }

    @Test
    public void fuelListFollowsTheDateRange() {
        openOrders("oil");
        RecyclerView list = list(R.id.spxf_order_list);
        await(() -> size(list) == 1);
        click(orders.getView(), R.id.select_data);
        // The seeded fuel order lies outside yesterday's range, so the list drops to no rows.
        click(latestPopup(), R.id.yesterday);
        await(() -> size(list) == 0);
    }

    @Test
    public void roomOrderDetailNamesItsDevice() {
        openOrders("room");
        RecyclerView list = list(R.id.spxf_order_list);
        await(() -> size(list) == 1);
        click(row(list, 0), R.id.order_room_details);
        Dialog detail = dialog(FtxfOrderDetailDialogNew.class);
        // The device name arrives with the detail after the dialog shows, so it is awaited.
        await(() -> text(root(detail), R.id.device).contains("Android收银"));
    }
}
