/*
 * Drives the fuel station page after logging in as the oil shop. A pump is picked from the list on
 * the home view, and litres or an amount is typed into one of two linked fields. The cashier or
 * on-account button then opens the dialogs that payCash settles. Tests read the page's fields
 * straight off the fragment, then check the last stored order and the printed text. Both pumps
 * used price at 7.50 a litre, so 150 gives 20 litres and 10 litres give 75.00.
 */
package com.weldetix.ysp.oil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.weldetix.ysp.R;
import com.weldetix.ysp.glasses.ShopTestBase;
import com.weldetix.ysp.ui.fragment.OilFragment;

import org.junit.Test;

/**
 * The fuel station's start page, OilFragment, with its pump list beside it.
 */
public class OilSaleTest extends ShopTestBase {
    /**
     * Set at login, so the tests can read the page's fields and member data straight off the
     * fragment.
     */
    private OilFragment oil;

    /** Logs in as the station and picks the pump. */
    private View pickPump(String pump) {
        login("oil");
        oil = shop.oilFragment;
        RecyclerView pumps = home.findViewById(R.id.oil_list);
        // The pump list fills after login, so its adapter is awaited before a row is clicked.
        await(() -> pumps.getAdapter() != null && pumps.getAdapter().getItemCount() > 0);
        clickRow(pumps, 0, pump);
        return oil.getView();
    }

    /** Types into one of the two entry fields, which works out the other while it has the focus. */
    private static void enter(EditText field, String text) {
        // The focus is taken before the text is set so that the linked field is worked out from
        // this one.
        field.requestFocus();
        field.setText(text);
        // Idling lets the other field be updated before it is read.
        idle(2);
    }

    @Test
    public void refuelByAmountStoresLitresFromThePriceAndPrints() {
        View page = pickPump("1号枪");
        enter(oil.et_add_oil_money, "150");
        // 150 at 7.50 a litre gives 20.0 litres.
        assertEquals("20.0", oil.et_add_oil_number.getText().toString());
        // the pump comes with its attendant; another one is picked in his place
        Dialog staff = opens(page.findViewById(R.id.tv_sel_yg));
        ListView people = staff.findViewById(R.id.listview_new);
        await(() -> people.getChildCount() > 1);
        // The second row of the staff list is picked, and the stored order then names 李强.
        people.getChildAt(1).performClick();
        click(staff.findViewById(R.id.rl_confirm_new));
        Dialog pay = opens(page.findViewById(R.id.tv_shoukuan));
        payCash(pay);

        JsonObject order = lastOrder();
        assertEquals("YJJY", order.get("CO_Type").getAsString());
        assertEquals(1, order.get("State").getAsInt());
        assertEquals("1号枪", order.get("OGM_Name").getAsString());
        assertEquals("李强", order.get("EM_Name").getAsString());
        assertEquals(150, order.get("CO_TotalPrice").getAsDouble(), 0.001);
        assertEquals(20, order.getAsJsonArray("Goods").get(0).getAsJsonObject().get("PM_Number").getAsDouble(), 0.001);
        await(() -> printed().contains(order.get("CO_OrderCode").getAsString()));
        assertTrue(printed(), printed().contains("92#汽油"));
        // After paying, the pump's tv_oil_yq field shows "-".
        assertEquals("-", oil.tv_oil_yq.getText().toString());
    }

    @Test
    public void memberLevelTakesItsDiscountOffEachLitre() {
        login("oil");
        oil = shop.oilFragment;
        ((EditText) oil.getView().findViewById(R.id.edit_text_layout)).setText("400001");
        click(oil.getView().findViewById(R.id.li_search));
        await(() -> oil.mVipMsg != null);
        RecyclerView pumps = home.findViewById(R.id.oil_list);
        await(() -> pumps.getAdapter() != null && pumps.getAdapter().getItemCount() > 0);
        clickRow(pumps, 0, "1号枪");
        enter(oil.et_add_oil_number, "10");
        // 银卡 9.5折 of 7.50: 0.38 off each of 10 litres
        assertEquals("0.38", oil.et_dis_price.getText().toString());
        assertEquals("3.80", oil.et_dis_total.getText().toString());
        payCash(opens(oil.getView().findViewById(R.id.tv_shoukuan)));
        // 10 × 7.50 = 75.00, less 3.80, is 71.20.
        assertEquals(71.2, lastOrder().get("CO_TotalPrice").getAsDouble(), 0.001);
    }

    @Test
    public void onAccountNeedsItsPermission() {
        JsonObject account = server.find("accounts", "GID", "U5040");
        account.addProperty("UM_IsAmin", 0);
        View page = pickPump("1号枪");
        // The order count is taken before the button is clicked so that any added order would
        // show.
        int before = server.list("orders").size();
        enter(oil.et_add_oil_number, "10");
        click(page.findViewById(R.id.btt_hung_order));
        assertTrue(toast("无加油挂账权限"));
        assertEquals(before, server.list("orders").size());
    }

    @Test
    public void onAccountOrderIsStoredListedAndPaidLater() {
        // The 加油挂账 right is added to the account's list, so the on-account order is let through.
        JsonObject account = server.find("accounts", "GID", "U5040"), right = new JsonObject();
        account.addProperty("UM_IsAmin", 0);
        right.addProperty("MM_Name", "加油挂账");
        right.addProperty("MM_Code", "SY5040");
        account.getAsJsonArray("AuthorityList").add(right);
        View page = pickPump("2号枪");
        enter(oil.et_add_oil_number, "10");
        // 10 litres at 7.50 make 75.00.
        assertEquals("75.00", oil.tv_heji.getText().toString());
        click(opens(page.findViewById(R.id.btt_hung_order)).findViewById(R.id.tv_sure));
        await(() -> toast("挂单成功"));
        JsonObject order = lastOrder();
        assertEquals(1, order.get("IsGuaZhang").getAsInt());
        assertEquals(0, order.get("State").getAsInt());
        assertEquals(75, order.get("CO_TotalPrice").getAsDouble(), 0.001);

        // with no pump picked the button lists what is on account
        click(page.findViewById(R.id.im_clear));
        secondLater();
        Dialog list = opens(page.findViewById(R.id.btt_hung_order));
        RecyclerView rows = list.findViewById(R.id.rv_orders);
        await(() -> rows.getAdapter().getItemCount() == 1);
        clickRow(rows, R.id.tv_order_code, order.get("CO_OrderCode").getAsString());
        payCash(opens(list.findViewById(R.id.tv_pay)));
        // order is the stored record itself, so after paying from the list its State reads 1.
        assertEquals(1, order.get("State").getAsInt());
        await(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void quickCashierWithNoPumpTakesTheAmount() {
        login("oil");
        View page = shop.oilFragment.getView();
        Dialog amount = opens(page.findViewById(R.id.tv_shoukuan));
        ((EditText) amount.findViewById(R.id.et_pay_input)).setText("66.6");
        payCash(opens(amount.findViewById(R.id.tv_sure)));
        JsonObject order = lastOrder();
        assertEquals("KSXF", order.get("CO_Type").getAsString());
        assertEquals(1, order.get("State").getAsInt());
        assertEquals(66.6, order.get("CO_TotalPrice").getAsDouble(), 0.001);
        // one line of 1 × 66.60
        JsonObject line = order.getAsJsonArray("Goods").get(0).getAsJsonObject();
        assertEquals(1, line.get("PM_Number").getAsDouble(), 0.001);
        assertEquals(66.6, line.get("PM_Money").getAsDouble(), 0.001);
        await(() -> printed().contains(order.get("CO_OrderCode").getAsString()));
        assertTrue(printed(), printed().contains("66.60"));
    }

    @Test
    public void memberIsShownRechargedAndTakenToTheCountPages() {
        login("oil");
        oil = shop.oilFragment;
        View page = oil.getView();
        ((EditText) page.findViewById(R.id.edit_text_layout)).setText("400001");
        click(page.findViewById(R.id.li_search));
        await(() -> oil.mVipMsg != null);
        assertEquals("赵六", oil.tv_member_name.getText().toString());
        assertEquals("粤A12345", oil.tv_car_no.getText().toString());
        Dialog recharge = opens(page.findViewById(R.id.tv_member_cz));
        clickRow(recharge.findViewById(R.id.recycler_view), R.id.tv_RechargeMoney, "100");
        payCash(opens(recharge.findViewById(R.id.btn_confirm)));
        await(() -> oil.tv_member_blance.getText().toString().startsWith("1110"));
        assertEquals(1110, server.find("members", "GID", "M5040-1").get("MA_AvailableBalance").getAsDouble(), 0.001);
        assertTrue(oil.tv_member_blance.getText().toString().startsWith("1110"));

        click(page.findViewById(R.id.btn_hycc));
        idle(20);
        assertTrue(shop.cashierFragment.isShow());
        assertTrue(!oil.isShow());
        assertEquals("400001", shop.cashierFragment.mVipMsg.getVCH_Card());
    }
}
