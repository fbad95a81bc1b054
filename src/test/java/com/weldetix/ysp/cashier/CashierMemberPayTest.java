package com.weldetix.ysp.cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.weldetix.ysp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * B2: a member picked at the cashier pays from the balance; a balance that does not cover the order
 * is refused.
 */
public class CashierMemberPayTest extends CashierTestBase {
    @Test
    public void balancePayTakesTheMemberBalance() {
        openCashier();
        pickMember("13800000001");
        tapGoods("毛巾");
        await(() -> cart().getAdapter().getItemCount() == 1);
        Dialog pay = checkout();
        click(pay.findViewById(R.id.li_yue));
        click(pay.findViewById(R.id.jiesuan_layout));
        await(() -> !pay.isShowing());

        JsonObject order = lastOrder();
        assertEquals(1, order.get("State").getAsInt());
        assertEquals("100001", order.get("VIP_Card").getAsString());
        assertEquals("YEZF", order.getAsJsonArray("PayTypeList").get(0).getAsJsonObject().get("PayCode").getAsString());
        assertEquals(485, server.find("members", "GID", "M5010-1").get("MA_AvailableBalance").getAsDouble(), 0.001);
    }

    @Test
    public void shortBalanceIsRefused() {
        server.find("members", "GID", "M5010-1").addProperty("MA_AvailableBalance", 10);
        openCashier();
        pickMember("13800000001");
        tapGoods("毛巾");
        await(() -> cart().getAdapter().getItemCount() == 1);
        Dialog pay = checkout();
        click(pay.findViewById(R.id.li_yue));
        click(pay.findViewById(R.id.jiesuan_layout));

        assertTrue(pay.isShowing());
        assertTrue(ShadowToast.showedCustomToast("支付金额不足，还差 5.00", android.R.id.message));
        assertEquals(10, server.find("members", "GID", "M5010-1").get("MA_AvailableBalance").getAsDouble(), 0.001);
    }
}
