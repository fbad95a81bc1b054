/*
 * Checks the cashier login's sales list (收银订单): its rows, shown totals, search, date and shop
 * filters, paging and a failed page load, and the return, exchange, remark, staff and reprint
 * actions on an order. Where a case needs other data, the test first changes the server's stored
 * data (switches, print setting, return counts, extra copies) and only then calls openOrders,
 * since the page loads what it shows while opening. The UI is then driven through clicks,
 * drop-down picks and dialogs, and results are checked in the stored orders and goods, in toasts
 * and in printed(). returnSecondOrder and exchange open the return and exchange dialogs and wait
 * for their lines, so each test starts from a loaded dialog.
 */
package com.weldetix.ysp.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.SysSwitchType;
import com.weldetix.ysp.server.StandInServer;
import com.weldetix.ysp.widget.dialog.BaseModifyStaffDialog;
import com.weldetix.ysp.widget.dialog.SPxfOrderDetailDialogNew;
import com.weldetix.ysp.widget.dialog.SpxfReturnDialogNew;
import com.weldetix.ysp.widget.dialog.StaffChooseNewDialog;
import com.weldetix.ysp.widget.dialog.SwitchGoodsChooseDialog;
import com.weldetix.ysp.widget.dialog.SwitchGoodsDetailDialog;
import com.weldetix.ysp.widget.dialog.SwitchGoodsDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The sales list (收银订单) of the order page, its totals and filters, and a return. */
public class SalesOrderTest extends OrderTestBase {

    @Test
    public void salesListShowsSeededOrdersComputedTotalsAndNarrowsBySearchAndDate() {
        openOrders("cashier");
        RecyclerView list = rows();
        // The two seeded orders come newest first: SP2002 in row 0, SP2001 in row 1.
        await(() -> size(list) == 2);
        assertEquals("SP2002", text(list, 0, R.id.order_code));
        // The totals are filled only after tv_show is toggled; its label then reads 隐藏.
        click(orders.getView(), R.id.tv_show);
        await(() -> "隐藏".equals(text(orders.getView(), R.id.tv_show)));
        // These are the totals of both seeded orders together.
        assertEquals("50.60", text(orders.getView(), R.id.order_ys_total));
        assertEquals("3.00", text(orders.getView(), R.id.order_yh_total));
        ((EditText) orders.getView().findViewById(R.id.order_seach_edt)).setText("张三");
        // Searching 张三 leaves only SP2002, and the receivable total follows the search down to
        // that order's 27.00.
        click(orders.getView(), R.id.order_seach_btn);
        await(() -> size(list) == 1);
        assertEquals("SP2002", text(list, 0, R.id.order_code));
        await(() -> "27.00".equals(text(orders.getView(), R.id.order_ys_total)));
        ((EditText) orders.getView().findViewById(R.id.order_seach_edt)).setText("");
        // The search text is cleared first so only the date range narrows the list; the day before
        // yesterday holds only SP2001.
        click(orders.getView(), R.id.select_data);
        click(latestPopup(), R.id.before_yesterday);
        await(() -> "SP2001".equals(text(list, 0, R.id.order_code)));
        assertEquals(1, size(list));
    }

    @Test
    public void returnTwoOfALineStoresTheReturnAndPutsStockBack() {
        openOrders("cashier");
        RecyclerView list = rows();
        await(() -> size(list) == 2);
        // Row 1 is order O5010-1, whose return dialog lists its two lines.
        Dialog dialog = returnSecondOrder(list, 2);
        RecyclerView lines = dialog.findViewById(R.id.rc_return_goods);
        click(row(lines, 1), R.id.ll_item_layout);
        EditText number = row(lines, 0).findViewById(R.id.tv_return_numbers);
        number.requestFocus();
        number.setText("2");
        assertEquals("4", ((TextView) dialog.findViewById(R.id.et_return_money)).getText().toString());
        // The stock is read before confirming so the return can be checked to add exactly the two
        // goods back.
        double stock = server.find("goods", "GID", "G5010-01").get("PM_Stock").getAsDouble();
        click(root(dialog), R.id.tv_confirm);
        await(() -> ShadowToast.showedCustomToast("退货成功!", android.R.id.message));
        JsonObject order = order("O5010-1");
        JsonObject ret = order.getAsJsonArray("Returns").get(0).getAsJsonObject();
        assertEquals(4, ret.get("RO_Monetary").getAsDouble(), 0);
        assertEquals(2, order.getAsJsonArray("Goods").get(0).getAsJsonObject().get("ReturnNumber").getAsDouble(), 0);
        assertEquals(0, order.getAsJsonArray("Goods").get(1).getAsJsonObject().get("ReturnNumber").getAsDouble(), 0);
        assertEquals(stock + 2, server.find("goods", "GID", "G5010-01").get("PM_Stock").getAsDouble(), 0);
        // Row 1 of the list turns to 部分退货, since only part of the order came back.
        await(() -> "部分退货".equals(text(list, 1, R.id.order_status)));
        // The printout names the return's own code, not the order's.
        await(() -> printed().contains(ret.get("RO_OrderCode").getAsString()));
        // the list's totals count the money paid back
        click(orders.getView(), R.id.tv_show);
        // Showing the totals again gives 4.00 paid back, the money of the return above.
        await(() -> "4.00".equals(text(orders.getView(), R.id.order_return_total)));
    }

    @Test
    public void aReturnWithPrintingOffInTheSettingsPrintsNothing() {
        // The print setting is turned off in the stored data before login.
        server.data.getAsJsonObject("PrintSet").addProperty("PS_IsEnabled", 0);
        openOrders("cashier");
        RecyclerView list = rows();
        await(() -> size(list) == 2);
        Dialog dialog = returnSecondOrder(list, 2);
        RecyclerView lines = dialog.findViewById(R.id.rc_return_goods);
        click(root(dialog), R.id.tv_confirm);
        await(() -> toast("退货成功!"));
        // Extra looper runs give any print a chance to arrive before the output is checked to be
        // empty.
        idle(40);
        assertEquals("", printed());
    }

    @Test
    public void detailReprintRemarkAndStaffOfAnOrder() {
        openOrders("cashier");
        RecyclerView list = rows();
        await(() -> size(list) == 2);
        click(row(list, 0), R.id.order_details);
        RecyclerView lines = dialog(SPxfOrderDetailDialogNew.class).findViewById(R.id.goods_list);
        // The detail of SP2002 holds one line, a 毛巾.
        await(() -> size(lines) == 1);
        assertEquals("毛巾", text(lines, 0, R.id.goods_name));
        // The detail is closed before the next buttons of row 0 are used.
        dialog(SPxfOrderDetailDialogNew.class).dismiss();
        click(row(list, 0), R.id.order_print);
        await(() -> printed().contains("SP2002"));
        click(row(list, 0), R.id.order_remark);
        ((EditText) latestDialog().findViewById(R.id.et_remark)).setText("送货上门");
        click(root(latestDialog()), R.id.tv_sure);
        // The remark is stored on the order as CO_Remark.
        await(() -> "送货上门".equals(order("O5010-2").get("CO_Remark").getAsString()));
        click(row(list, 0), R.id.order_staff);
        Dialog staff = dialog(BaseModifyStaffDialog.class);
        // tv_staff opens the staff chooser over the modify-staff dialog; both must be confirmed
        // for the change to be stored.
        click(root(staff), R.id.tv_staff);
        Dialog chooser = dialog(StaffChooseNewDialog.class);
        ListView people = chooser.findViewById(R.id.listview_new);
        // The chooser needs its three people and at least one laid-out child before getChildAt(0)
        // can be clicked.
        await(() -> people.getAdapter() != null && people.getAdapter().getCount() == 3 && people.getChildCount() > 0);
        people.getChildAt(0).performClick();
        click(root(chooser), R.id.rl_confirm_new);
        click(root(staff), R.id.tv_confirm);
        // Choosing the first person and confirming both dialogs stores 张敏 as the order's staff.
        await(() -> "张敏".equals(order("O5010-2").get("EM_Name").getAsString()));
    }

    @Test
    public void exchangeALineForOtherGoodsPaysTheDifference() {
        openOrders("cashier");
        RecyclerView list = rows();
        await(() -> size(list) == 2);
        SwitchGoodsDetailDialog detail = exchange(list, 1, 2, 1, "毛巾");
        assertEquals("客户需要补差价", text(root(detail), R.id.tv_switch_status));
        assertEquals("￥1.4", text(root(detail), R.id.tv_switch_price));
        // The detail dialog is given time to finish loading before it is confirmed.
        idle(20);
        click(root(detail), R.id.switch_confirm);
        await(() -> ShadowToast.showedCustomToast("换货成功", android.R.id.message));
        // The exchanged order is stored as State 2, and the stock of both goods moves to the
        // values below.
        assertEquals(2, order("O5010-1").get("State").getAsInt());
        assertEquals(82, server.find("goods", "GID", "G5010-03").get("PM_Stock").getAsDouble(), 0);
        assertEquals(39, server.find("goods", "GID", "G5010-07").get("PM_Stock").getAsDouble(), 0);
        // The exchange appears as a new order at the top whose code starts with HH, making three
        // rows.
        await(() -> size(list) == 3 && text(list, 0, R.id.order_code).startsWith("HH"));
        assertEquals("￥25.00", text(list, 0, R.id.order_amount));
    }

    @Test
    public void exchangeForCheaperGoodsRefundsByThePickedWay() {
        // Both switches are turned on in the stored switch list before login, since openOrders
        // waits for the shop's switches to load.
        server.find("SysSwitchList", "SS_Code", SysSwitchType.T101.getV()).addProperty("SS_State", 1);
        server.find("SysSwitchList", "SS_Code", SysSwitchType.T103.getV()).addProperty("SS_State", 1);
        openOrders("cashier");
        RecyclerView list = rows();
        await(() -> size(list) == 2);
        SwitchGoodsDetailDialog detail = exchange(list, 0, 1, 0, "薯片");
        assertEquals("商家需要退款", text(root(detail), R.id.tv_switch_status));
        click(root(detail), R.id.fl_pay_way);
        // Entry 1 of the pay-way drop-down is 银联退款; it is stored on the return as WayCode YLZF.
        pick(1);
        assertEquals("银联退款", text(root(detail), R.id.return_pay_way));
        idle(20);
        click(root(detail), R.id.switch_confirm);
        await(() -> ShadowToast.showedCustomToast("换货成功", android.R.id.message));
        JsonObject ret = order("O5010-2").getAsJsonArray("Returns").get(0).getAsJsonObject();
        assertEquals("YLZF", ret.get("WayCode").getAsString());
    }

    @Test
    public void salesListLoadsEachPageOnceWhileItsTotalsAreShown() {
        // 43 copies and the two seeded orders make 45, loaded as pages of 20, 20 and 5.
        copies("O5010-2", 43);
        openOrders("cashier");
        RecyclerView list = rows();
        await(() -> size(list) == 20);
        // Totals are shown before paging; if that made a page load twice, the row count would pass
        // 45.
        click(orders.getView(), R.id.tv_show);
        await(() -> "隐藏".equals(text(orders.getView(), R.id.tv_show)));
        loadMore(list);
        await(() -> size(list) == 40);
        loadMore(list);
        idle(20);
        assertEquals(45, size(list));
        // The last row, 44, is the oldest order, SP2001.
        assertEquals("SP2001", text(list, 44, R.id.order_code));
    }

    @Test
    public void aLoadMoreThatFailsIsAskedForAgainByTheNextScroll() {
        copies("O5010-2", 43);
        openOrders("cashier");
        RecyclerView list = rows();
        await(() -> size(list) == 20);
        // The normal handler is kept so it can be put back after the failure.
        StandInServer.Endpoint records = server.endpoint("QUERY_USER_RECORD");
        // From here each record query fails, so the next page load ends with the 查询失败 toast.
        server.on("QUERY_USER_RECORD", c -> {
            throw new StandInServer.Fail("查询失败");
        });
        loadMore(list);
        await(() -> ShadowToast.showedCustomToast("查询失败", android.R.id.message));
        // Only the handler is put back; the list must ask for the failed page again by itself.
        server.on("QUERY_USER_RECORD", records);
        // the rows are taller than the list: scrolled to the very end again and let go
        list.scrollBy(0, list.computeVerticalScrollRange());
        idle(1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The page that failed arrives on this scroll, bringing the list to 40.
        await(() -> size(list) == 40);
    }

    @Test
    public void aFullyReturnedLineLeavesTheOtherLinesOpenToReturn() {
        // all five of the first line are back already; the order gets six more lines like its second
        JsonArray goods = order("O5010-1").getAsJsonArray("Goods");
        goods.get(0).getAsJsonObject().addProperty("ReturnNumber", 5);
        for (int k = 0; k < 6; k++) {
            goods.add(goods.get(1).deepCopy());
        }
        openOrders("cashier");
        RecyclerView list = rows();
        await(() -> size(list) == 2);
        // The two lines plus six copies make eight return lines.
        RecyclerView lines = returnSecondOrder(list, 8).findViewById(R.id.rc_return_goods);
        // The fully returned line cannot be chosen, while each of the other seven stays open.
        assertFalse(row(lines, 0).findViewById(R.id.ll_item_layout).isEnabled());
        for (int k = 1; k < 8; k++) {
            assertTrue("line " + k, row(lines, k).findViewById(R.id.ll_item_layout).isEnabled());
        }
    }

    @Test
    public void shopPopupListsTheShopsOfTheLogin() {
        openOrders("cashier");
        RecyclerView list = rows();
        await(() -> size(list) == 2);
        // The shop label starts on the login's own shop.
        assertEquals("示例会员店", text(orders.getView(), R.id.search_shop));
        click(orders.getView(), R.id.search_shop);
        // The popup offers two entries: 全部店铺 first, then the shop itself.
        assertEquals(2, ((ListView) latestPopup()).getAdapter().getCount());
        pick(0);
        assertEquals("全部店铺", text(orders.getView(), R.id.search_shop));
        click(orders.getView(), R.id.search_shop);
        pick(1);
        assertEquals("示例会员店", text(orders.getView(), R.id.search_shop));
        // Going back to the shop still lists both orders.
        await(() -> size(list) == 2);
    }

    /** Opens the return dialog of the order in row 1 and waits for its n lines. */
    private Dialog returnSecondOrder(RecyclerView list, int n) {
        click(row(list, 1), R.id.order_goods_return);
        Dialog dialog = dialog(SpxfReturnDialogNew.class);
        // The lines come from the server after the dialog opens, so their count is awaited.
        await(() -> size(dialog.findViewById(R.id.rc_return_goods)) == n);
        return dialog;
    }

    /** Exchanges line k of the order in row r (n lines) for the one goods found by name, and returns the detail dialog. */
    private SwitchGoodsDetailDialog exchange(RecyclerView list, int r, int n, int k, String name) {
        click(row(list, r), R.id.order_goods_switch);
        SwitchGoodsDialog exchange = dialog(SwitchGoodsDialog.class);
        RecyclerView source = exchange.findViewById(R.id.switch_source_content);
        await(() -> size(source) == n);
        // Choosing line k comes before the goods search, then the single match is chosen and the
        // exchange confirmed, which opens the detail.
        click(row(source, k), R.id.switch_main_layout);
        ((EditText) exchange.findViewById(R.id.et_goods_search)).setText(name);
        click(root(exchange), R.id.tv_goods_search);
        SwitchGoodsChooseDialog choose = dialog(SwitchGoodsChooseDialog.class);
        RecyclerView goods = choose.findViewById(R.id.xr_list);
        // The search name must match exactly one goods, so row 0 is the one chosen.
        await(() -> size(goods) == 1);
        row(goods, 0).performClick();
        click(root(choose), R.id.btn_choose);
        click(root(exchange), R.id.switch_confirm);
        return dialog(SwitchGoodsDetailDialog.class);
    }

    private RecyclerView rows() {
        // Read from the order page's own view, unlike list(id), which looks among the child pages.
        return orders.getView().findViewById(R.id.spxf_order_list);
    }
}
