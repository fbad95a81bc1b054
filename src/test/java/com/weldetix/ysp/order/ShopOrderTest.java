/*
 * Checks the quick-sale list (快速消费), picked through the sale-type drop-down, the return records
 * (退货记录) on the order page and on a member's page, and the online-shop list (商城订单) with its
 * creator filter, returns, paging, shipping and pickup. Several tests first post a return of one
 * towel straight to the server with returnATowel, without the return dialog, so the return lists
 * have a record to show; copies then adds enough records to page through. Results are read back
 * from the stored orders, the toasts and the printer output, as in the other order tests.
 */
package com.weldetix.ysp.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.ui.fragment.GoodsReturnOrderFragment;
import com.weldetix.ysp.widget.dialog.GoodsOrderDetailReturnDialog;
import com.weldetix.ysp.widget.dialog.KsxfDetailDialog;
import com.weldetix.ysp.widget.dialog.ScjlFechGoodsDialog;
import com.weldetix.ysp.widget.dialog.ScjlReturnDialog;
import com.weldetix.ysp.widget.dialog.ScjlSendGoodsDialog;

import org.junit.Test;

/** The quick-sale, return and online-shop lists of the order page. */
public class ShopOrderTest extends OrderTestBase {

    @Test
    public void quickSaleUndoFromItsDetail() {
        openOrders("cashier");
        click(orders.getView(), R.id.search_sale_type);
        // Entry 1 of the sale-type drop-down switches the page to quick sales, shown in
        // ksxf_order_list.
        pick(1);
        assertEquals("快速消费", text(orders.getView(), R.id.search_sale_type));
        RecyclerView list = list(R.id.ksxf_order_list);
        await(() -> size(list) == 1);
        assertEquals("KS2001", text(list, 0, R.id.ordercode));
        click(row(list, 0), R.id.order_details);
        click(root(dialog(KsxfDetailDialog.class)), R.id.order_return);
        // The confirm notice is found by its message view, as the newest shown dialog holding
        // tv_notice_msg.
        click(root(dialogWith(R.id.tv_notice_msg)), R.id.tv_sure);
        await(() -> toast("撤单成功"));
        // The order is stored as State 3 and its row reads 撤单.
        assertEquals(3, order("O5010-3").get("State").getAsInt());
        assertEquals("撤单", text(list, 0, R.id.order_status));
    }

    @Test
    public void quickSaleListFollowsTheSearch() {
        openOrders("cashier");
        click(orders.getView(), R.id.search_sale_type);
        pick(1);
        RecyclerView list = list(R.id.ksxf_order_list);
        await(() -> size(list) == 1);
        ((EditText) orders.getView().findViewById(R.id.order_seach_edt)).setText("无此人XYZ");
        // A search text that matches nobody empties the quick-sale list.
        click(orders.getView(), R.id.order_seach_btn);
        await(() -> size(list) == 0);
    }

    /** Gives back one towel of the order O5010-2, with the remark 退货备注A. */
    private void returnATowel() {
        RequestParams params = new RequestParams();
        params.put("CO_GID", "O5010-2");
        params.put("GoodsInfo[0][RD_GID]", "O5010-2-0");
        // One of line O5010-2-0 is given back, paid back by way YEZF.
        params.put("GoodsInfo[0][RO_Number]", 1);
        params.put("RO_Remark", "退货备注A");
        params.put("WayCode", "YEZF");
        // A one-element array lets the callback mark the answer as handled.
        boolean[] done = {false};
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.SUBMIT_RETURN_ORDER, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                done[0] = true;
            }
        });
        // The main looper is run until the callback has fired, so the return is stored before the
        // test goes on.
        await(() -> done[0]);
    }

    @Test
    public void returnRecordIsListedReprintedAndShownInDetail() {
        openOrders("cashier");
        returnATowel();
        // The return's code is read from the stored order to match it against the row and the
        // printout.
        String code = order("O5010-2").getAsJsonArray("Returns").get(0).getAsJsonObject().get("RO_OrderCode").getAsString();
        tab("退货记录");
        RecyclerView list = list(R.id.goods_return_order_list);
        await(() -> size(list) == 1);
        assertEquals(code, text(list, 0, R.id.order_code));
        // the row is the return: one towel of the two, 13.50 of 27.00
        assertEquals("￥13.5", text(list, 0, R.id.order_amount));
        click(row(list, 0), R.id.order_remark);
        // The remark dialog opens holding the return's own remark.
        assertEquals("退货备注A", text(root(latestDialog()), R.id.et_remark));
        ((EditText) latestDialog().findViewById(R.id.et_remark)).setText("退货备注B");
        click(root(latestDialog()), R.id.tv_sure);
        JsonObject ret = order("O5010-2").getAsJsonArray("Returns").get(0).getAsJsonObject();
        await(() -> "退货备注B".equals(ret.get("RO_Remark").getAsString()));
        // Editing changes only the return's remark; the order's CO_Remark stays empty.
        assertEquals("", order("O5010-2").get("CO_Remark").getAsString());
        click(row(list, 0), R.id.order_print);
        await(() -> printed().contains(code));
        click(row(list, 0), R.id.order_details);
        RecyclerView lines = dialog(GoodsOrderDetailReturnDialog.class).findViewById(R.id.goods_list);
        await(() -> size(lines) == 1);
        // The detail lists the one towel given back, shown as 1.0.
        assertEquals("1.0", text(lines, 0, R.id.goods_num));
    }

    @Test
    public void returnListLoadsEachPageOnceWhenItsTotalsAreShownAfterPaging() {
        openOrders("cashier");
        returnATowel();
        // Each copy keeps the order's return, so the one return and 44 copies make 45 records for
        // three pages.
        copies("O5010-2", 44);
        tab("退货记录");
        // Pages of 20 come in, the totals are shown after the second, and the third must bring
        // exactly 45.
        pageThrough(page(R.id.goods_return_order_list), R.id.goods_return_order_list);
    }

    @Test
    public void aMembersReturnListShowsTheReturns() {
        openOrders("cashier");
        returnATowel();
        // The towel return is the one record on member M5010-1's return page.
        RecyclerView list = memberPage(new GoodsReturnOrderFragment(vip("M5010-1"))).findViewById(R.id.goods_return_order_list);
        await(() -> size(list) == 1);
    }

    @Test
    public void onlineOrdersAreFilteredByAChosenCreator() throws Exception {
        freshClients();
        openOrders("cashier");
        tab("商城订单");
        RecyclerView list = list(R.id.scjl_order_list);
        await(() -> size(list) == 2);
        click(page(R.id.scjl_order_list), R.id.search_creater);
        // Entry 2 of the creator drop-down is 晚班收银; the creator sits on the child page but the
        // search button is on the order page.
        pick(2);
        assertEquals("晚班收银", text(page(R.id.scjl_order_list), R.id.search_creater));
        click(orders.getView(), R.id.order_seach_btn);
        // No online order was created by that creator, so the search empties the list.
        await(() -> size(list) == 0);
    }

    @Test
    public void anOnlineOrderReturnWithPrintingOffInTheSettingsPrintsNothing() {
        server.data.getAsJsonObject("PrintSet").addProperty("PS_IsEnabled", 0);
        openOrders("cashier");
        tab("商城订单");
        RecyclerView list = list(R.id.scjl_order_list);
        await(() -> size(list) == 2);
        click(row(list, 0), R.id.order_goods_return);
        Dialog dialog = dialog(ScjlReturnDialog.class);
        RecyclerView lines = dialog.findViewById(R.id.rc_return_goods);
        // The lines arrive after the dialog opens; confirming with them as shown is enough for a
        // return.
        await(() -> size(lines) > 0);
        click(root(dialog), R.id.tv_confirm);
        await(() -> toast("退货成功!"));
        // Extra looper runs give any print a chance to arrive before the output is checked to be
        // empty.
        idle(40);
        assertEquals("", printed());
    }

    @Test
    public void onlineOrderListLoadsEachPageOnceWhenItsTotalsAreShownAfterPaging() {
        // 43 copies and the two seeded online orders make 45, three pages of the list.
        copies("O5010-8", 43);
        openOrders("cashier");
        tab("商城订单");
        pageThrough(page(R.id.scjl_order_list), R.id.scjl_order_list);
    }

    @Test
    public void onlineOrdersAreShippedAndHandedOverWithThePickupCode() {
        openOrders("cashier");
        tab("商城订单");
        RecyclerView list = list(R.id.scjl_order_list);
        await(() -> size(list) == 2);
        // The row's button reads 发货 for the order to ship, and 提货 for the one to pick up.
        assertEquals("发货", text(list, 0, R.id.order_details));
        click(row(list, 0), R.id.order_details);
        Dialog ship = dialog(ScjlSendGoodsDialog.class);
        click(root(ship), R.id.et_order_status);
        pick(0);
        // With entry 0 picked as the state and a courier number typed, the order is stored as
        // ShipState 91 with that number in SM_Addr.
        enter(ship, R.id.et_order_code, "SF1234567", R.id.tv_confirm);
        await(() -> order("O5010-8").get("ShipState").getAsInt() == 91);
        JsonObject addr = order("O5010-8").getAsJsonObject("SM_Addr");
        assertEquals("SF1234567", addr.get("KD_OrderNo").getAsString());
        assertEquals("提货", text(list, 1, R.id.order_details));
        click(row(list, 1), R.id.order_details);
        Dialog pickup = dialog(ScjlFechGoodsDialog.class);
        enter(pickup, R.id.et_pickup_code, "1234", R.id.tv_sure);
        // A wrong pickup code gives a toast and leaves the dialog open.
        await(() -> toast("取货码错误"));
        assertTrue(pickup.isShowing());
        enter(pickup, R.id.et_pickup_code, "8888", R.id.tv_sure);
        await(() -> toast("取货成功"));
        // The right code stores ShipState 99, and the row then reads 已完成.
        assertEquals(99, order("O5010-9").get("ShipState").getAsInt());
        await(() -> "已完成".equals(text(list, 1, R.id.order_status)));
    }
}
