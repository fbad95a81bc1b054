/*
 * Drives the locker page of the shop screen: a member is picked, goods are deposited either item
 * by item or from one of the member's orders, and part of a deposit is then taken back. Each step
 * checks the server's consign records, the toasts and the printed ticket. The requests answer
 * asynchronously, so every action that reaches the server is followed by settle or await before
 * the page or the server data is read.
 */
package com.weldetix.ysp.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.weldetix.ysp.R;
import com.weldetix.ysp.ui.fragment.LockerFragment;

import org.junit.Test;

public class LockerTest extends GoodsTestBase {

    @Test
    public void pickupOfMoreThanLeftIsRefusedAndLessIsStored() throws Exception {
        // a sale's deposit tick ends on the locker page
        shop.showConsignFragment();
        settle();
        View locker = page(LockerFragment.class);
        // 按商品寄存: three of one goods
        pickMember(locker, "13800000001");
        // The locker tabs reuse list ids, so shown picks the goods list that is visible instead of
        // the first view with that id.
        RecyclerView goods = shown(locker, R.id.goods_list);
        for (int i = 0; i < 3; i++) {
            // Each tap on the first goods row adds one of it, so three taps deposit a count of
            // three.
            click(row(goods, 0));
        }
        click(locker.findViewById(R.id.tv_locker));
        // The toast only appears once the server has answered, so this waits for it rather than
        // for a fixed time.
        await(() -> toasts().contains("寄存成功"));
        settle();
        JsonObject account = server.find("consigns", "PM_GID", "G5010-01");
        assertEquals(3, account.get("CA_SurplusNumber").getAsDouble(), 0.001);
        assertTrue(printed().contains("单号:" + account.get("OrderCode").getAsString()));
        // 取件: a fourth is refused, two are taken
        pickMember(locker, "13800000001");
        // The third tab lists the member's deposits; its first row opens the deposit made above,
        // with its lines below.
        click(((TabLayout) locker.findViewById(R.id.tab_layout)).getTabAt(2).view);
        settle();
        click(row(shown(locker, R.id.order_list), 0));
        RecyclerView lines = locker.findViewById(R.id.recyclerview_shoplist);
        // Three taps on add try to pass the three deposited; the count stops at 3 and the shortage
        // toast shows.
        for (int i = 0; i < 3; i++) {
            click(row(lines, 0).findViewById(R.id.iv_add));
        }
        assertTrue(toasts().contains("矿泉水550ml寄存数量不足"));
        assertEquals("3", ((TextView) row(lines, 0).findViewById(R.id.tv_num)).getText().toString());
        // One tap down takes two, so the deposit keeps 3 − 2 = 1 and records 2 as fetched.
        click(row(lines, 0).findViewById(R.id.iv_subtract));
        click(locker.findViewById(R.id.tv_locker));
        await(() -> toasts().contains("取件成功"));
        settle();
        assertEquals(1, account.get("CA_SurplusNumber").getAsDouble(), 0.001);
        assertEquals(2, account.get("CA_FetchedNumber").getAsDouble(), 0.001);
        // the pickup's ticket follows the deposit's
        String pickup = server.list("consignOrders").get(1).getAsJsonObject().get("OrderCode").getAsString();
        assertTrue(pickup.startsWith("SPLQ") && printed().contains("单号:" + pickup));
    }

    @Test
    public void depositByOrderTakesNoMoreThanWasBought() {
        shop.showConsignFragment();
        settle();
        View locker = page(LockerFragment.class);
        pickMember(locker, "13800000001");
        // The second tab deposits from a bought order instead of by goods.
        click(((TabLayout) locker.findViewById(R.id.tab_layout)).getTabAt(1).view);
        settle();
        click(row(shown(locker, R.id.order_list), 0));
        settle();
        RecyclerView bought = shown(locker, R.id.list_view);
        // The row shows that two of this goods can be deposited, so the third of the three taps
        // below is refused.
        assertEquals("毛巾\n可寄存:2  单价:13.50", ((TextView) row(bought, 0)).getText().toString());
        for (int i = 0; i < 3; i++) {
            click(row(bought, 0));
        }
        assertTrue(toasts().contains("毛巾寄存数量不足"));
        // Only the two accepted taps are submitted, so the stored deposit is 2, booked to the
        // picked member's card.
        click(locker.findViewById(R.id.tv_locker));
        await(() -> toasts().contains("寄存成功"));
        JsonObject account = server.find("consigns", "PM_GID", "G5010-07");
        assertEquals(2, account.get("CA_SurplusNumber").getAsDouble(), 0.001);
        assertEquals("100001", account.get("VIP_Card").getAsString());
    }
}
