/*
 * Drives the cashier through member sales and checks what the server holds afterwards. Each test
 * opens the cashier and picks the member with phone 13800000001. It taps goods into the cart and
 * pays, then reads the last stored order and the member record. Tests that change seeded data
 * (member price, balance) do so before openCashier. The pay tests tick a pay method (li_yue or
 * li_yhq) in the pay dialog before tapping jiesuan_layout, which submits the payment.
 */
package com.weldetix.ysp.cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weldetix.ysp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A member picked at the cashier pays from the balance; a balance that does not cover the order
 * is refused.
 */
public class CashierMemberPayTest extends CashierTestBase {
    @Test
    public void balancePayTakesTheMemberBalance() {
        openCashier();
        pickMember("13800000001");
        tapGoods("毛巾");
        // The tap adds to the cart asynchronously, so the test waits for the one line before
        // opening the pay dialog.
        await(() -> cart().getAdapter().getItemCount() == 1);
        Dialog pay = checkout();
        click(pay.findViewById(R.id.li_yue));
        click(pay.findViewById(R.id.jiesuan_layout));
        // The pay dialog closing marks the balance payment as done; in shortBalanceIsRefused a
        // refused payment keeps it open.
        await(() -> !pay.isShowing());

        JsonObject order = lastOrder();
        assertEquals(1, order.get("State").getAsInt());
        assertEquals("100001", order.get("VIP_Card").getAsString());
        assertEquals("YEZF", order.getAsJsonArray("PayTypeList").get(0).getAsJsonObject().get("PayCode").getAsString());
        // shortBalanceIsRefused shows one 毛巾 costs this member 15 (10 held, 5.00 short), so 485 is
        // the balance left after that charge.
        assertEquals(485, server.find("members", "GID", "M5010-1").get("MA_AvailableBalance").getAsDouble(), 0.001);
    }

    @Test
    public void memberLevelDiscountsItsGoodsTypes() {
        openCashier();
        pickMember("13800000001");
        tapGoods("面包");
        tapGoods("面包");
        tapGoods("毛巾");
        await(() -> cart().getAdapter().getItemCount() == 2);
        payCash();

        // the gold level's 9折 on 面包 ×2, none on 毛巾 (no discount goods)
        assertEquals(29.4, lastOrder().get("CO_TotalPrice").getAsDouble(), 0.001);
        // The two 面包 taps merge into one line, which is why the cart holds 2 lines; that line
        // carries 0.9 and 毛巾 carries 1.
        for (JsonElement e : lastOrder().getAsJsonArray("Goods")) {
            JsonObject line = e.getAsJsonObject();
            assertEquals("面包".equals(line.get("PM_Name").getAsString()) ? 0.9 : 1, line.get("PM_Discount").getAsDouble(), 0.001);
        }
    }

    @Test
    public void zeroMemberPriceChargesTheUnitPrice() {
        // Zeroing the member price before the cashier opens shows that 0 is not charged as a
        // price: the line falls back to the unit price, 15.
        server.find("goods", "GID", "G5010-07").addProperty("PM_MemPrice", "0");
        openCashier();
        pickMember("13800000001");
        tapGoods("毛巾");
        await(() -> cart().getAdapter().getItemCount() == 1);
        payCash();

        assertEquals(15, lastOrder().get("CO_TotalPrice").getAsDouble(), 0.001);
    }

    @Test
    public void wholeOrderCouponIsTakenOff() {
        openCashier();
        pickMember("13800000001");
        // Three taps of the same goods merge into one cart line, 3 × 15 = 45 before the coupon.
        for (int i = 0; i < 3; i++) {
            tapGoods("毛巾");
        }
        await(() -> cart().getAdapter().getItemCount() == 1);
        Dialog pay = checkout();
        click(pay.findViewById(R.id.li_yhq));
        // The coupon list opens as a second dialog, so the wait needs both that the latest dialog
        // is not the pay dialog and that its 10元代金券 row is drawn.
        await(() -> ShadowDialog.getLatestDialog() != pay
                && textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "10元代金券") != null);
        click(textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "10元代金券"));
        click(pay.findViewById(R.id.jiesuan_layout));
        await(() -> !pay.isShowing());

        // 45 for three 毛巾, less the 10 coupon.
        assertEquals(35, lastOrder().get("CO_TotalPrice").getAsDouble(), 0.001);
        // The spent coupon is removed from the member's CouponsList, leaving one.
        assertEquals(1, server.find("members", "GID", "M5010-1").getAsJsonArray("CouponsList").size());
    }

    @Test
    public void shortBalanceIsRefused() {
        // A balance of 10 against a 15 order leaves it 5.00 short.
        server.find("members", "GID", "M5010-1").addProperty("MA_AvailableBalance", 10);
        openCashier();
        pickMember("13800000001");
        tapGoods("毛巾");
        await(() -> cart().getAdapter().getItemCount() == 1);
        Dialog pay = checkout();
        click(pay.findViewById(R.id.li_yue));
        click(pay.findViewById(R.id.jiesuan_layout));

        // A refused payment leaves the pay dialog open, shows the shortfall with two decimals, and
        // leaves the balance as it was.
        assertTrue(pay.isShowing());
        assertTrue(ShadowToast.showedCustomToast("支付金额不足，还差 5.00", android.R.id.message));
        assertEquals(10, server.find("members", "GID", "M5010-1").get("MA_AvailableBalance").getAsDouble(), 0.001);
    }
}
