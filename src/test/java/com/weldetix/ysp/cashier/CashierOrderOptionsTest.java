/*
 * Checks order-level options through the pay path. The whole-order discount dialog takes its unit
 * from a popup list: 折扣 as a rate or 金额 as an amount off. That dialog, the remark dialog and the
 * order-number dialog are filled before payCash, and the last stored order must carry the result.
 * In the discount tests, the T928 shop switch is set on the server record before openCashier, so
 * the login reads it switched on.
 */
package com.weldetix.ysp.cashier;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.SysSwitchType;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Whole-order discount, remark and order number: set on the cart, carried by the paid order.
 */
public class CashierOrderOptionsTest extends CashierTestBase {
    @Test
    public void wholeOrderDiscountLowersWhatIsPaid() {
        twoGoodsAtEightyPercent();
        payCash();

        JsonObject order = lastOrder();
        // (3.50 + 6.80) at 8折
        assertEquals(8.24, order.get("CO_TotalPrice").getAsDouble(), 0.001);
        // The whole-order rate is also written onto the goods lines as PM_Discount; the first line
        // is checked.
        assertEquals(0.8, order.getAsJsonArray("Goods").get(0).getAsJsonObject().get("PM_Discount").getAsDouble(), 0.001);
    }

    @Test
    public void wholeOrderAmountOffLowersWhatIsPaid() {
        // T928 must be on before openCashier, because setSwitch only changes the server record
        // that the login reads.
        setSwitch(SysSwitchType.T928.getV(), 1);
        openCashier();
        tapGoods("可乐330ml");
        tapGoods("可乐330ml");
        tapGoods("薯片");
        await(() -> cart().getAdapter().getItemCount() == 2);
        // 金额: 3.80 off
        Dialog discount = wholeOrderDiscount(0);
        // The delete clears the field, 3 . 8 types 3.8, and confirm applies it as an amount off.
        key(discount, R.id.num_keyboard_delete);
        key(discount, R.id.num_keyboard_3);
        key(discount, R.id.num_keyboard_dot);
        key(discount, R.id.num_keyboard_8);
        key(discount, R.id.num_keyboard_confirm);
        payCash();

        // 13.80 less 3.80
        assertEquals(10, lastOrder().get("CO_TotalPrice").getAsDouble(), 0.001);
    }

    @Test
    public void wholeOrderDiscountTakenOffChargesTheFullPrice() {
        twoGoodsAtEightyPercent();
        // an empty 折扣 takes it off again
        Dialog discount = wholeOrderDiscount(1);
        // Two deletes with nothing typed leave the field empty, and confirming an empty rate
        // removes the 8折 set by twoGoodsAtEightyPercent.
        key(discount, R.id.num_keyboard_delete);
        key(discount, R.id.num_keyboard_delete);
        key(discount, R.id.num_keyboard_confirm);
        payCash();

        // 3.50 + 6.80 with no discount.
        assertEquals(10.30, lastOrder().get("CO_TotalPrice").getAsDouble(), 0.001);
    }

    /** Puts 可乐330ml and 薯片 in the cart and gives the whole order 8折. */
    private void twoGoodsAtEightyPercent() {
        setSwitch(SysSwitchType.T928.getV(), 1);
        openCashier();
        tapGoods("可乐330ml");
        tapGoods("薯片");
        await(() -> cart().getAdapter().getItemCount() == 2);
        // Unit 1 is 折扣: two deletes clear the field, 8 sets 8折, and confirm applies it to the
        // whole order.
        Dialog discount = wholeOrderDiscount(1);
        key(discount, R.id.num_keyboard_delete);
        key(discount, R.id.num_keyboard_delete);
        key(discount, R.id.num_keyboard_8);
        key(discount, R.id.num_keyboard_confirm);
    }

    /** Opens 整单折扣 and picks its unit (0 金额, 1 折扣). */
    private Dialog wholeOrderDiscount(int unit) {
        // 整单折扣 opens a dialog; ll_discount inside it opens the unit list as a popup window,
        // reached through the application's shadow.
        click(cashier.getView().findViewById(R.id.rl_all_discount));
        Dialog discount = ShadowDialog.getLatestDialog();
        click(discount.findViewById(R.id.ll_discount));
        ListView units = (ListView) shadowOf(home.getApplication()).getLatestPopupWindow().getContentView();
        // getView builds the row for that position, and performClick fires that row's own click
        // listener rather than the ListView's item-click dispatch.
        units.getAdapter().getView(unit, null, units).performClick();
        return discount;
    }

    @Test
    public void remarkAndOrderNumberGoWithTheOrder() {
        openCashier();
        tapGoods("可乐330ml");
        await(() -> cart().getAdapter().getItemCount() == 1);
        click(cashier.getView().findViewById(R.id.rl_remark));
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.et_remark)).setText("少冰");
        // Each dialog is confirmed with tv_sure before the next one opens, so getLatestDialog then
        // returns the order-number dialog and not the remark one.
        click(remark.findViewById(R.id.tv_sure));
        click(cashier.getView().findViewById(R.id.tv_ordernum));
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.et_order_code)).setText("SP0001");
        click(code.findViewById(R.id.tv_sure));
        payCash();

        JsonObject order = lastOrder();
        // The typed order number replaces the generated one, and the remark is stored as typed.
        assertEquals("SP0001", order.get("CO_OrderCode").getAsString());
        assertEquals("少冰", order.get("CO_Remark").getAsString());
    }
}
