/*
 * Tests depositing goods for a member to collect later. The member is chosen by phone, goods rows
 * are clicked, tv_shoukuan submits, and the server's consigns list is checked. Other tests cover
 * the locker page's pickup tab, a member without a name, the refusal without a member, and a
 * deposit from a sale order that cannot exceed what was bought. Each test opens the page from
 * btn_consign and settles before reading it.
 */
package com.weldetix.ysp.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.android.material.tabs.TabLayout;
import com.weldetix.ysp.R;
import com.weldetix.ysp.ui.fragment.LockerFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class DepositTest extends GoodsTestBase {

    @Test
    public void depositForAMemberShowsInTheirPickupList() {
        click(shop.getView().findViewById(R.id.btn_consign));
        settle();
        View page = shop.consignFragment.getView();
        pickMember(page, "13800000001");
        RecyclerView goods = shown(page, R.id.goods_list);
        // Each click on a row adds one unit, so row 0 twice and row 1 once gives the expected 2 of
        // 矿泉水550ml and 1 of 可乐330ml.
        click(row(goods, 0));
        click(row(goods, 0));
        click(row(goods, 1));
        click(page.findViewById(R.id.tv_shoukuan));
        await(() -> toasts().contains("寄存成功"));
        // One "card name remaining" string per deposit, in server order, lets a single assert
        // compare all of them. The count is read as a double, hence 2.0.
        List<String> left = new ArrayList<>();
        for (JsonElement e : server.list("consigns")) {
            JsonObject a = e.getAsJsonObject();
            left.add(a.get("VIP_Card").getAsString() + " " + a.get("PM_Name").getAsString() + " " + a.get("CA_SurplusNumber").getAsDouble());
        }
        assertEquals("[100001 可乐330ml 1.0, 100001 矿泉水550ml 2.0]", left.toString());
        // the member's deposits, on the locker's pickup tab
        shop.showConsignFragment();
        settle();
        // The locker page is found by its class, and the member has to be chosen again there.
        View locker = page(LockerFragment.class);
        pickMember(locker, "13800000001");
        // Tab index 2 is the pickup list, clicked through the tab's own view as a user would.
        click(((TabLayout) locker.findViewById(R.id.tab_layout)).getTabAt(2).view);
        settle();
        RecyclerView deposited = shown(locker, R.id.order_list);
        // Each row is a single TextView that holds the name, the code and the deposited count. The
        // two deposits give two rows.
        assertEquals("矿泉水550ml  6901234500011\n寄存数量:2", ((TextView) row(deposited, 1)).getText().toString());
        assertEquals(2, deposited.getAdapter().getItemCount());
    }

    @Test
    public void aMemberWithoutANameShowsTheFirstCharacterOfTheCard() {
        // Blanks the stored name before the page loads the member. With card 100001, the character
        // shown is "1".
        server.find("members", "GID", "M5010-1").addProperty("VIP_Name", "");
        click(shop.getView().findViewById(R.id.btn_consign));
        settle();
        View page = shop.consignFragment.getView();
        pickMember(page, "13800000001");
        assertEquals("1", ((TextView) page.findViewById(R.id.vip_name_layout)).getText().toString());
    }

    @Test
    public void depositNeedsAMember() {
        click(shop.getView().findViewById(R.id.btn_consign));
        settle();
        View page = shop.consignFragment.getView();
        // Goods are picked but no member, so the submit must be refused with 请先选择会员.
        click(row(shown(page, R.id.goods_list), 0));
        click(page.findViewById(R.id.tv_shoukuan));
        settle();
        assertTrue(toasts().contains("请先选择会员"));
        assertEquals(0, server.list("consigns").size());
    }

    @Test
    public void depositOfASaleOrderKeepsToWhatWasBought() {
        click(shop.getView().findViewById(R.id.btn_consign));
        settle();
        View page = shop.consignFragment.getView();
        EditText order = page.findViewById(R.id.et_order_code);
        order.setText("SP2002");
        // An Enter key-down on the order code field loads that order's bought lines into
        // list_view.
        order.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
        RecyclerView bought = shown(page, R.id.list_view);
        assertEquals("毛巾  6901234500066\n数量:2  单价:13.50", ((TextView) row(bought, 0)).getText().toString());
        click(row(bought, 0));
        // the line's panel takes no more than the order holds
        click(row(page.findViewById(R.id.recyclerview_shoplist), 0));
        settle();
        // The order bought 2, so 3 is refused with 数量不足 and 2 is accepted.
        EditText number = shown(page, R.id.et_number);
        number.setText("3");
        click(shown(page, R.id.tv_confirm));
        assertTrue(toasts().contains("数量不足"));
        number.setText("2");
        click(shown(page, R.id.tv_confirm));
        click(page.findViewById(R.id.tv_shoukuan));
        await(() -> toasts().contains("寄存成功"));
        // The deposit is found by product GID G5010-07 and must belong to card 100001 with 2 left.
        JsonObject account = server.find("consigns", "PM_GID", "G5010-07");
        assertEquals("100001 2.0", account.get("VIP_Card").getAsString() + " " + account.get("CA_SurplusNumber").getAsString());
    }
}
