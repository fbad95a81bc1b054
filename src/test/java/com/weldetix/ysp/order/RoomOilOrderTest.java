package com.weldetix.ysp.order;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.dialog.FtxfReturnDialog;
import com.weldetix.ysp.widget.dialog.PayDialog;

import org.junit.Test;

/** D12-D14: the business (room and table) orders, the on-account records of a chess shop, and the fuel orders. */
public class RoomOilOrderTest extends OrderTestBase {

    @Test
    public void roomOrderIsReprintedAndUndone() {
        openOrders("room");
        assertEquals("营业订单", text(orders.getView(), R.id.search_sale_type));
        RecyclerView list = list(R.id.spxf_order_list);
        await(() -> size(list) == 1);
        assertEquals("FT2001", text(list, 0, R.id.order_code));
        click(row(list, 0), R.id.order_room_print);
        await(() -> printed().contains("FT2001"));
        click(row(list, 0), R.id.order_room_return);
        Dialog undo = dialog(FtxfReturnDialog.class);
        enter(undo, R.id.et_remark, "客人取消", R.id.tv_sure);
        await(() -> toast("撤单成功"));
        assertEquals(3, order("O5030-1").get("State").getAsInt());
        await(() -> "已撤单".equals(text(list, 0, R.id.order_status)));
    }

    @Test
    public void onAccountTableBillIsSettled() {
        openOrders("chess");
        tab("挂账记录");
        RecyclerView list = list(R.id.registered_order_list);
        await(() -> size(list) == 1);
        assertEquals("ZT2001", text(list, 0, R.id.order_code));
        click(row(list, 0), R.id.order_room_pay_info);
        Dialog pay = dialog(PayDialog.class);
        click(root(pay), R.id.li_100);
        click(root(pay), R.id.jiesuan_layout);
        await(() -> order("O5050-1").get("State").getAsInt() == 1);
        // the list is hidden once nothing is left on account
        await(() -> list.getVisibility() == View.GONE);
    }

    @Test
    public void fuelOrdersAreListedAndFiltered() {
        openOrders("oil");
        RecyclerView list = list(R.id.spxf_order_list);
        await(() -> size(list) == 1);
        assertEquals("JY2001", text(list, 0, R.id.tv_order_code));
        ((EditText) list.getRootView().findViewById(R.id.search_goods)).setText("95#");
        click(list.getRootView(), R.id.spxf_order_seach_btn);
        await(() -> size(list) == 0);
        ((EditText) list.getRootView().findViewById(R.id.search_goods)).setText("92#");
        click(list.getRootView(), R.id.spxf_order_seach_btn);
        await(() -> size(list) == 1);
    }
}
