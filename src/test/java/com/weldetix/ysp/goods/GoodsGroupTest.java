/*
 * Tests the goods page: the seeded list and its search, the sale history tab of a selected
 * product, and which history tabs an account without admin rights sees. The last test changes the
 * cashier account and its role on the server and then logs in again, so the changes apply from
 * that login on.
 */
package com.weldetix.ysp.goods;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.weldetix.ysp.R;

import org.junit.Test;

public class GoodsGroupTest extends GoodsTestBase {

    @Test
    public void goodsPageListsAndSearchesTheShopGoods() {
        View page = openGoodsPage();
        RecyclerView list = page.findViewById(R.id.goods_list);
        // The first seeded row is 矿泉水550ml with stock 200.
        assertEquals("矿泉水550ml", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("200", ((TextView) row(list, 0).findViewById(R.id.tv_stock)).getText().toString());
        ((EditText) page.findViewById(R.id.et_goods_search)).setText("可乐");
        click(page.findViewById(R.id.tv_search));
        // The list reloads after the search, so the test waits until the one match remains.
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("可乐330ml", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void saleHistoryTabShowsTheStoredSales() {
        View page = openGoodsPage();
        click(row(page.findViewById(R.id.goods_list), 0));
        settle();
        click(page.findViewById(R.id.ll_sale_history));
        settle();
        RecyclerView sales = shown(page, R.id.recycler_view);
        await(() -> sales.getAdapter().getItemCount() > 0);
        // Member info joins card, name and phone with " | ". A sale without a member shows 散客
        // instead.
        assertEquals("SC2002", ((TextView) row(sales, 0).findViewById(R.id.order_code)).getText().toString());
        assertEquals("100002 | 李四 | 13800000002", ((TextView) row(sales, 0).findViewById(R.id.vip_info)).getText().toString());
        assertEquals("SP2001", ((TextView) row(sales, 1).findViewById(R.id.order_code)).getText().toString());
        assertEquals("散客", ((TextView) row(sales, 1).findViewById(R.id.vip_info)).getText().toString());
    }

    @Test
    public void historyTabsFollowTheRoleOfAnAccountThatIsNoAdmin() {
        JsonObject account = server.find("accounts", "UserAcount", "cashier");
        // UM_IsAmin 0 makes the role's RR_GIDList decide which history tabs are shown.
        account.addProperty("UM_IsAmin", 0);
        JsonArray allowed = server.find("roles", "GID", account.get("RoleID").getAsString()).getAsJsonArray("RR_GIDList");
        // Removing "102" hides only ll_buy_history, while the sale history and ll_rk_record stay
        // visible.
        allowed.remove(new JsonPrimitive("102"));
        // Logging in again makes the app read the changed account and role.
        login();
        View page = openGoodsPage();
        click(row(page.findViewById(R.id.goods_list), 0));
        settle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_sale_history).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_buy_history).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_rk_record).getVisibility());
    }
}
