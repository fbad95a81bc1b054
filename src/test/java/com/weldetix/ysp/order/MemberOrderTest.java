/*
 * Tests the order page's member lists through OrderTestBase helpers. A test opens the orders as
 * cashier, picks a tab by title and waits for the list size. It then clicks undo on a row and goes
 * through the pay-way or password dialog that follows. It checks that the order's State is 3 and
 * that the member's balance, points, gift stock or counts went back. copies adds 44 orders to the
 * original for paging tests, making 45, loaded 20 at a time. The private helpers read member
 * M5010-1 and its count lines.
 */
package com.weldetix.ysp.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.SysSwitchType;
import com.weldetix.ysp.ui.fragment.JcxfOrderFragmentNew;
import com.weldetix.ysp.widget.dialog.PasswordDialogNew;

import org.junit.Test;

/** The member lists of the order page (count consumption, count top-up, recharge, points exchange) and their undo. */
public class MemberOrderTest extends OrderTestBase {

    /** The shop asks for its undo password (switch 215) before an order is undone. */
    private void undoPassword(String password) {
        // The switch is found by its code and turned on with the password as its value.
        JsonObject s = server.find("SysSwitchList", "SS_Code", SysSwitchType.T215.getV());
        s.addProperty("SS_State", 1);
        s.addProperty("SS_Value", password);
    }

    private JsonObject member() {
        return server.find("members", "GID", "M5010-1");
    }

    /**
     * Returns MCA_HowMany of the member's count line with this GID. A GID not found fails the test
     * with an AssertionError naming it.
     */
    private double count(String gid) {
        for (com.google.gson.JsonElement e : member().getAsJsonArray("Counts")) {
            if (gid.equals(e.getAsJsonObject().get("GID").getAsString())) {
                return e.getAsJsonObject().get("MCA_HowMany").getAsDouble();
            }
        }
        throw new AssertionError(gid);
    }

    @Test
    public void rechargeListKeepsItsOrdersWhenItsTabIsChosenAgain() {
        openOrders("cashier");
        tab("充值记录");
        await(() -> size(list(R.id.hycz_order_list)) == 1);
        tab("充次记录");
        tab("充值记录");
        idle(40);
        assertEquals(1, size(list(R.id.hycz_order_list)));
    }

    @Test
    public void countConsumptionUndoNeedsThePasswordAndGivesTheCountBack() {
        undoPassword("6666");
        openOrders("cashier");
        tab("计次订单");
        RecyclerView list = list(R.id.jcxf_order_list);
        await(() -> size(list) == 1);
        click(row(list, 0), R.id.order_goods_return);
        Dialog pwd = dialog(PasswordDialogNew.class);
        enter(pwd, R.id.lz_edit_view, "1234", R.id.ly_yz_ok);
        assertTrue(toast("密码错误请重新输入"));
        assertTrue(pwd.isShowing());
        enter(pwd, R.id.lz_edit_view, "6666", R.id.ly_yz_ok);
        await(() -> toast("撤单成功"));
        assertEquals(3, order("O5010-6").get("State").getAsInt());
        assertEquals(6, count("MC101"), 0);
    }

    @Test
    public void countConsumptionListLoadsEachPageOnceWithTotalsShownAndAfterASearch() {
        copies("O5010-6", 44);
        openOrders("cashier");
        tab("计次订单");
        RecyclerView list = list(R.id.jcxf_order_list);
        await(() -> size(list) == 20);
        // Showing the totals turns tv_show to 隐藏, which is awaited before paging.
        click(page(R.id.jcxf_order_list), R.id.tv_show);
        await(() -> "隐藏".equals(text(page(R.id.jcxf_order_list), R.id.tv_show)));
        loadMore(list);
        await(() -> size(list) == 40);
        loadMore(list);
        idle(20);
        assertEquals(45, size(list));
        // a new search starts again at the first page
        click(orders.getView(), R.id.order_seach_btn);
        await(() -> size(list) == 20);
        loadMore(list);
        await(() -> size(list) == 40);
    }

    @Test
    public void aMembersCountConsumptionListShowsTheirOrdersAndItsOperators() throws Exception {
        freshClients();
        openOrders("cashier");
        android.view.View page = memberPage(new JcxfOrderFragmentNew(vip("M5010-1")));
        RecyclerView list = page.findViewById(R.id.jcxf_order_list);
        await(() -> size(list) == 1);
        click(page, R.id.search_creater);
        pick(1);
        assertEquals("收银员", text(page, R.id.search_creater));
    }

    @Test
    public void rechargeListLoadsEachPageOnceWhenItsTotalsAreShownAfterPaging() {
        copies("O5010-4", 44);
        openOrders("cashier");
        tab("充值记录");
        pageThrough(page(R.id.hycz_order_list), R.id.hycz_order_list);
    }

    @Test
    public void countTopUpListKeepsItsLoadedPages() {
        copies("O5010-5", 44);
        openOrders("cashier");
        tab("充次记录");
        pageThrough(page(R.id.spxf_order_list), R.id.spxf_order_list);
    }

    @Test
    public void countTopUpUndoTakesTheBoughtCountsOffTheMember() {
        openOrders("cashier");
        tab("充次记录");
        RecyclerView list = list(R.id.spxf_order_list);
        await(() -> size(list) == 1);
        click(row(list, 0), R.id.order_goods_return);
        click(root(dialogWith(R.id.select_pay_way)), R.id.tv_sure);
        await(() -> toast("撤单成功"));
        assertEquals(3, order("O5010-5").get("State").getAsInt());
        assertEquals(0, count("MC102"), 0);
        assertEquals(5, count("MC101"), 0);
    }

    @Test
    public void rechargeUndoWithThePasswordTakesTheMoneyOffTheBalance() {
        undoPassword("6666");
        openOrders("cashier");
        tab("充值记录");
        RecyclerView list = list(R.id.hycz_order_list);
        await(() -> size(list) == 1);
        click(row(list, 0), R.id.order_goods_return);
        click(root(dialogWith(R.id.select_pay_way)), R.id.tv_sure);
        enter(dialog(PasswordDialogNew.class), R.id.lz_edit_view, "6666", R.id.ly_yz_ok);
        await(() -> toast("撤单成功"));
        assertEquals(3, order("O5010-4").get("State").getAsInt());
        assertEquals(280, member().get("MA_AvailableBalance").getAsDouble(), 0);
    }

    @Test
    public void aPayWayPickedForOneUndoIsNotUsedForTheNext() {
        server.find("SysSwitchList", "SS_Code", SysSwitchType.T101.getV()).addProperty("SS_State", 1);
        openOrders("cashier");
        tab("充次记录");
        RecyclerView counts = list(R.id.spxf_order_list);
        await(() -> size(counts) == 1);
        click(row(counts, 0), R.id.order_goods_return);
        Dialog first = dialogWith(R.id.select_pay_way);
        click(root(first), R.id.select_pay_way);
        pick(1);
        click(root(first), R.id.tv_sure);
        await(() -> toast("撤单成功"));
        assertEquals("XJZF", order("O5010-5").getAsJsonArray("Returns").get(0).getAsJsonObject().get("WayCode").getAsString());
        tab("充值记录");
        RecyclerView recharges = list(R.id.hycz_order_list);
        await(() -> size(recharges) == 1);
        click(row(recharges, 0), R.id.order_goods_return);
        click(root(dialogWith(R.id.select_pay_way)), R.id.tv_sure);
        await(() -> order("O5010-4").get("State").getAsInt() == 3);
        assertEquals("YLTH", order("O5010-4").getAsJsonArray("Returns").get(0).getAsJsonObject().get("WayCode").getAsString());
    }

    @Test
    public void pointsExchangeUndoGivesThePointsAndTheGiftBack() {
        undoPassword("6666");
        openOrders("cashier");
        tab("兑换记录");
        RecyclerView list = list(R.id.dhjl_order_list);
        await(() -> size(list) == 1);
        double gifts = server.find("gifts", "GID", "GF2").get("GM_Acount").getAsDouble();
        click(row(list, 0), R.id.order_goods_return);
        enter(dialog(PasswordDialogNew.class), R.id.lz_edit_view, "6666", R.id.ly_yz_ok);
        await(() -> toast("撤单成功"));
        assertEquals(3, order("O5010-7").get("State").getAsInt());
        assertEquals(1300, member().get("MA_AvailableIntegral").getAsDouble(), 0);
        assertEquals(gifts + 1, server.find("gifts", "GID", "GF2").get("GM_Acount").getAsDouble(), 0);
    }
}
