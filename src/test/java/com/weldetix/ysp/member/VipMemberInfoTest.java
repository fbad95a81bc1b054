package com.weldetix.ysp.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.SysSwitchType;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The member screen, its picker and actions, and the oil screen's member quick view. */
public class VipMemberInfoTest extends MemberTestBase {

    /**
     * Looking up a card fills the info panel. The name is awaited first so that the level and card
     * fields are read only after the panel has been filled.
     */
    @Test
    public void cardLookUpShowsTheMember() {
        View page = memberPage();
        lookUp(page, "100001");
        TextView name = page.findViewById(R.id.tv_info_name);
        await(() -> name.getText().toString().equals("张三"));
        assertEquals("张三", name.getText().toString());
        assertEquals("金卡会员", ((TextView) page.findViewById(R.id.tv_info_vg_Name)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.tv_info_card)).getText().toString().contains("100001"));
    }

    @Test
    public void rechargeWithGiftAddsBalanceAndPoints() {
        View page = memberPage();
        lookUp(page, "100001");
        Dialog recharge = action(page, "会员充值");
        // switch 219 is off: no free amount
        assertTrue(toast("线下自由充值已关闭"));
        clickRow(recharge.findViewById(R.id.recycler_view), R.id.tv_RechargeMoney, "100元");
        // The 100元 row fills the total with 110: the 100 paid plus the 10 the row gives. The later
        // balance of 500 + 110 = 610 matches this.
        assertEquals("110", ((TextView) recharge.findViewById(R.id.et_total_money)).getText().toString());
        click(recharge, R.id.btn_confirm);
        // The pay dialog is the latest dialog only once it differs from the recharge dialog.
        // Awaiting that keeps the jiesuan_layout click from landing on the recharge dialog.
        Dialog pay = ShadowDialog.getLatestDialog();
        await(() -> pay != recharge);
        click(pay, R.id.jiesuan_layout);
        await(() -> !recharge.isShowing());
        // Idling lets the stored update and the receipt finish before the member record is read.
        idle(10);
        // 100 paid, 10 given; points at the gold level's rate of 1 a yuan
        assertEquals(610, number(member("100001"), "MA_AvailableBalance"), 0.001);
        // 1200 points before, plus 100 for the 100 paid, gives 1300. The 10 given earns nothing,
        // otherwise the total would be 1310.
        assertEquals(1300, number(member("100001"), "MA_AvailableIntegral"), 0.001);
        // The receipt may come after the pay dialog closes, so its text is awaited before its
        // lines are checked.
        await(() -> printed().contains("余额:610.00"));
        assertTrue(printed().contains("会员充值"));
        assertTrue(printed().contains("余额:610.00"));
    }

    @Test
    public void deductionOverTheBalanceIsRefused() {
        View page = memberPage();
        lookUp(page, "100001");
        Dialog deduct = action(page, "会员扣款");
        type(deduct, R.id.et_deduction, "600");
        click(deduct, R.id.tv_sure);
        // The first tv_sure opens a confirmation dialog, and this second click confirms on it.
        click(ShadowDialog.getLatestDialog(), R.id.tv_sure);
        await(() -> toast("会员余额不足"));
        assertTrue(toast("会员余额不足"));
        assertEquals(500, number(member("100001"), "MA_AvailableBalance"), 0.001);
        type(deduct, R.id.et_deduction, "120.5");
        click(deduct, R.id.tv_sure);
        click(ShadowDialog.getLatestDialog(), R.id.tv_sure);
        await(() -> toast("扣款成功"));
        assertEquals(379.5, number(member("100001"), "MA_AvailableBalance"), 0.001);
    }

    @Test
    public void deductionTypedOverASelectionIsTaken() {
        View page = memberPage();
        lookUp(page, "100001");
        Dialog deduct = action(page, "会员扣款");
        EditText money = deduct.findViewById(R.id.et_deduction);
        // the whole amount selected and typed over
        money.setText("99999");
        money.getText().replace(0, money.length(), "5");
        assertEquals("5", money.getText().toString());
        money.setText("12.50");
        money.getText().replace(0, money.length(), "3");
        click(deduct, R.id.tv_sure);
        click(ShadowDialog.getLatestDialog(), R.id.tv_sure);
        await(() -> toast("扣款成功"));
        assertEquals(497, number(member("100001"), "MA_AvailableBalance"), 0.001);
    }

    @Test
    public void withdrawalAndTransfer() {
        View page = memberPage();
        lookUp(page, "100001");
        Dialog deduct = action(page, "会员扣款");
        ((RadioButton) deduct.findViewById(R.id.rb_ye_tx)).setChecked(true);
        type(deduct, R.id.et_tx_money, "50");
        click(deduct, R.id.tv_sure);
        // A withdrawal needs the shop's pay way. Confirming before one is picked only gives this
        // toast.
        assertTrue(toast("请选择商家支付方式"));
        click(deduct, R.id.select_pay_way);
        // The pay-way choices come up as a dialog, and the option is found by its text in that
        // dialog's decor view.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信");
        click(deduct, R.id.tv_sure);
        await(() -> toast("提现成功"));
        assertEquals(450, number(member("100001"), "MA_AvailableBalance"), 0.001);
        // A new deduct dialog is opened for the transfer rather than reusing the one from the
        // withdrawal.
        deduct = action(page, "会员扣款");
        ((RadioButton) deduct.findViewById(R.id.rb_ye_zz)).setChecked(true);
        type(deduct, R.id.et_zc_money, "100");
        type(deduct, R.id.et_zr_card, "100003");
        click(deduct, R.id.tv_sure);
        await(() -> toast("转账成功"));
        // 450 − 100 = 350 stays on 100001, and 100003 goes from 50 to 150.
        assertEquals(350, number(member("100001"), "MA_AvailableBalance"), 0.001);
        assertEquals(150, number(member("100003"), "MA_AvailableBalance"), 0.001);
    }

    @Test
    public void phoneOfTwoCardsOpensThePicker() {
        View page = memberPage();
        lookUp(page, "13800000006");
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView list = picker.findViewById(R.id.search_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        clickRow(list, R.id.vip_name, "王芳(副卡)");
        TextView card = page.findViewById(R.id.tv_info_card);
        await(() -> card.getText().toString().contains("100004"));
        assertTrue(card.getText().toString().contains("100004"));
    }

    @Test
    public void pickerRefusesALostCardThatHasAnExpiryDate() {
        member("100002").addProperty("VIP_IsForver", 0);
        member("100002").addProperty("VIP_Overdue", "2099-12-31 23:59:59");
        Dialog picker = pickLiSi(memberPage());
        assertTrue(toast("该会员卡已挂失!"));
        assertTrue(picker.isShowing());
    }

    /** Opens the page's member picker, finds 李四 (the lost card 100002) by name and picks him. */
    private Dialog pickLiSi(View page) {
        // Opens the member picker from the page's search button.
        page.findViewById(R.id.li_search).performClick();
        // Idling lets the picker show, so that it is the latest dialog when fetched.
        idle(10);
        Dialog picker = ShadowDialog.getLatestDialog();
        // 4: 会员姓名
        choose(picker.findViewById(R.id.tv_search_type), 4);
        type(picker, R.id.et_membercard, "李");
        click(picker, R.id.rl_confirm);
        // Waiting for exactly one row makes sure the name search for 李 has returned before the row
        // is clicked.
        await(() -> ((RecyclerView) picker.findViewById(R.id.search_list)).getAdapter().getItemCount() == 1);
        clickRow(picker.findViewById(R.id.search_list), R.id.vip_name, "李四");
        return picker;
    }

    @Test
    public void pickerFindsByNameAndRefusesALostCard() {
        View page = memberPage();
        Dialog picker = pickLiSi(page);
        assertTrue(toast("该会员卡已挂失!"));
        assertTrue(picker.isShowing());
        type(picker, R.id.et_membercard, "王");
        click(picker, R.id.rl_confirm);
        RecyclerView list = picker.findViewById(R.id.search_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        // 王五 of the glasses shop is not this shop's member
        assertEquals(2, list.getAdapter().getItemCount());
        clickRow(list, R.id.vip_name, "王芳");
        TextView name = page.findViewById(R.id.tv_info_name);
        await(() -> name.getText().toString().equals("王芳"));
        assertEquals("王芳", name.getText().toString());
    }

    @Test
    public void addMemberIsStored() {
        View page = memberPage();
        page.findViewById(R.id.iv_add_member).performClick();
        idle(10);
        ((TextView) page.findViewById(R.id.et_card)).setText("100088");
        ((TextView) page.findViewById(R.id.et_name)).setText("王小明");
        ((TextView) page.findViewById(R.id.et_phone)).setText("13900000088");
        page.findViewById(R.id.rb_female).performClick();
        page.findViewById(R.id.tv_confirm).performClick();
        TextView name = page.findViewById(R.id.tv_info_name);
        await(() -> name.getText().toString().equals("王小明"));
        assertEquals("王小明", name.getText().toString());
        assertEquals("13900000088", member("100088").get("VIP_CellPhone").getAsString());
        assertEquals(1, member("100088").get("VIP_Sex").getAsInt());
        // the next new member opens on the default sex, not the one picked for the last
        page.findViewById(R.id.iv_add_member).performClick();
        idle(10);
        // rb_male is the default the form returns to.
        assertTrue(((RadioButton) page.findViewById(R.id.rb_male)).isChecked());
    }

    @Test
    public void clearBalanceAsksForTheConsumePassword() {
        switchOn(SysSwitchType.T227.getV());
        View page = memberPage();
        lookUp(page, "100001");
        Dialog notice = action(page, "余额清零");
        click(notice, R.id.tv_sure);
        Dialog password = ShadowDialog.getLatestDialog();
        type(password, R.id.lz_edit_view, "000000");
        click(password, R.id.ly_yz_ok);
        await(() -> toast("密码错误"));
        assertEquals(500, number(member("100001"), "MA_AvailableBalance"), 0.001);
        type(password, R.id.lz_edit_view, "123456");
        click(password, R.id.ly_yz_ok);
        await(() -> toast("余额清零成功"));
        assertEquals(0, number(member("100001"), "MA_AvailableBalance"), 0.001);
    }

    @Test
    public void pointsChangeAddsAndRefusesTakingMoreThanThereAre() {
        View page = memberPage();
        lookUp(page, "100001");
        Dialog change = action(page, "积分变动");
        type(change, R.id.et_integral, "100");
        click(change, R.id.tv_sure);
        await(() -> toast("积分变动成功"));
        assertEquals(1300, number(member("100001"), "MA_AvailableIntegral"), 0.001);
        change = action(page, "积分变动");
        ((RadioButton) change.findViewById(R.id.rb_reduce)).setChecked(true);
        type(change, R.id.et_integral, "1301");
        click(change, R.id.tv_sure);
        assertTrue(toast("扣除积分不能大于当前积分"));
        assertEquals(1300, number(member("100001"), "MA_AvailableIntegral"), 0.001);
    }

    @Test
    public void extendMovesTheExpiryOnceItIsPaid() {
        View page = memberPage();
        lookUp(page, "100001");
        clickRow(page.findViewById(R.id.recy_function_list), R.id.tv_title, "延期");
        assertTrue(toast("会员为永久会员"));
        lookUp(page, "200001");
        Dialog delay = action(page, "延期");
        type(delay, R.id.et_yanqi_time, "1");
        payDelay(delay);
        assertEquals("2027-07-01 23:59:59", member("200001").get("VIP_Overdue").getAsString());
    }

    @Test
    public void extendToAPickedDateEndsOnThatDate() {
        View page = memberPage();
        lookUp(page, "200001");
        Dialog delay = action(page, "延期");
        click(delay, R.id.select_over_time);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2027, 7, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
        assertEquals("2027-08-01", ((TextView) delay.findViewById(R.id.select_over_time)).getText().toString());
        payDelay(delay);
        assertEquals("2027-08-01 23:59:59", member("200001").get("VIP_Overdue").getAsString());
    }

    /** Pays 20 for the extension set in the delay dialog. */
    private void payDelay(Dialog delay) {
        // The fee is typed before confirming because confirming opens the pay dialog.
        type(delay, R.id.et_yanqi_monery, "20");
        click(delay, R.id.tv_sure);
        Dialog pay = ShadowDialog.getLatestDialog();
        // The same wait as in the recharge test, so that the click goes to the pay dialog and not
        // to the delay dialog.
        await(() -> pay != delay);
        click(pay, R.id.jiesuan_layout);
        await(() -> toast("会员延期成功！"));
        // Idling lets the new expiry be stored before the caller reads it.
        idle(10);
    }

    @Test
    public void lostCardRefusesBalanceWorkUntilItIsReplaced() {
        View page = memberPage();
        lookUp(page, "100001");
        click(action(page, "挂失"), R.id.tv_sure);
        await(() -> toast("挂失成功"));
        assertEquals(2, number(member("100001"), "VIP_State"), 0);
        Dialog deduct = action(page, "会员扣款");
        type(deduct, R.id.et_deduction, "50");
        click(deduct, R.id.tv_sure);
        click(ShadowDialog.getLatestDialog(), R.id.tv_sure);
        await(() -> toast("该会员卡已挂失"));
        assertTrue(toast("该会员卡已挂失"));
        assertEquals(500, number(member("100001"), "MA_AvailableBalance"), 0.001);
        // The deduct dialog is cancelled so that the next action opens its own dialog.
        click(deduct, R.id.tv_cancel);
        Dialog change = action(page, "换卡");
        type(change, R.id.et_new_card, "100009");
        click(change, R.id.tv_sure);
        TextView card = page.findViewById(R.id.tv_info_card);
        await(() -> card.getText().toString().contains("100009"));
        assertEquals(0, number(member("100009"), "VIP_State"), 0);
    }

    @Test
    public void passwordChangeAndReturnCard() {
        View page = memberPage();
        lookUp(page, "100001");
        Dialog password = action(page, "改密码");
        type(password, R.id.et_password, "888888");
        type(password, R.id.et_password_again, "888889");
        click(password, R.id.tv_sure);
        assertTrue(toast("两次输入的密码不一致"));
        type(password, R.id.et_password_again, "888888");
        click(password, R.id.tv_sure);
        await(() -> toast("密码修改成功"));
        assertEquals("888888", member("100001").get("VIP_Password").getAsString());
        Dialog back = action(page, "退卡");
        click(back, R.id.tv_sure);
        await(() -> toast("退卡成功"));
        assertEquals(null, server.find("members", "VIP_Card", "100001"));
    }

    @Test
    public void infoTabRemainingCountsCouponsAndRecords() {
        View page = memberPage();
        lookUp(page, "100001");
        TextView remain = page.findViewById(R.id.tv_info_remain);
        await(() -> remain.getText().toString().equals("18"));
        assertEquals("18", remain.getText().toString());
        page.findViewById(R.id.tv_info_remain_times).performClick();
        idle(10);
        RecyclerView counts = ShadowDialog.getLatestDialog().findViewById(R.id.vip_member_remain);
        await(() -> counts.getAdapter().getItemCount() == 3);
        assertEquals(3, counts.getAdapter().getItemCount());
        page.findViewById(R.id.tv_info_coupon_time).performClick();
        idle(10);
        assertEquals(2, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.vip_coupon_remain)).getAdapter().getItemCount());
        // Each pair is a tab title and an order code that only that tab's list should show.
        for (String[] tab : new String[][]{{"充值记录", "CZ2001"}, {"计次记录", "JC2001"}, {"充次记录", "CC2001"}, {"收银记录", "SP2002"}}) {
            TabLayout tabs = page.findViewById(R.id.tab_layout);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                // Tabs are found by their title rather than by position. getText gives a
                // CharSequence, hence String.valueOf.
                if (tab[0].equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                    tabs.getTabAt(i).select();
                }
            }
            await(() -> findText(page, tab[1]) != null);
            // The tab title is the assertion message, so a failure names the tab.
            assertTrue(tab[0], findText(page, tab[1]) != null);
        }
    }

    @Test
    public void chessShopShowsTheMembersChessOrders() {
        login("chess");
        View page = open("会员");
        // a chess table paid earlier by 张三丰
        JsonObject order = server.find("orders", "CO_OrderCode", "ZT2001").deepCopy();
        // The copy gets its own code and is tied to card 500001 as a paid order, so only it can
        // make ZT2002 appear.
        order.addProperty("CO_OrderCode", "ZT2002");
        order.addProperty("VIP_GID", "M5050-1");
        order.addProperty("VIP_Card", "500001");
        order.addProperty("VIP_Name", "张三丰");
        order.addProperty("State", 1);
        // The on-account flag is taken off the copy.
        order.remove("IsGuaZhang");
        server.list("orders").add(order);
        lookUp(page, "500001");
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        // The tabs are built after the lookup, so they are awaited before one is searched for.
        await(() -> tabs.getTabCount() > 0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("棋牌消费".equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        await(() -> findText(page, "ZT2002") != null);
        assertTrue(findText(page, "ZT2002") != null);
    }

    @Test
    public void oilQuickViewRechargesAFreeAmount() {
        // With switch T219 on, a free amount can be entered. 50 typed plus 5 given makes the total
        // 55, and the balance goes from 1000 to 1055.
        switchOn(SysSwitchType.T219.getV());
        Dialog info = oilQuickView();
        assertEquals("赵六", ((TextView) info.findViewById(R.id.tv_info_name)).getText().toString());
        click(info, R.id.tv_vip_recharge);
        Dialog recharge = ShadowDialog.getLatestDialog();
        click(recharge, R.id.ed_RechargeMoney);
        Dialog free = ShadowDialog.getLatestDialog();
        type(free, R.id.et_recharge_money, "50");
        click(free, R.id.tv_sure);
        type(recharge, R.id.et_give_money, "5");
        assertEquals("55", ((TextView) recharge.findViewById(R.id.et_total_money)).getText().toString());
        click(recharge, R.id.btn_confirm);
        click(ShadowDialog.getLatestDialog(), R.id.jiesuan_layout);
        TextView balance = info.findViewById(R.id.tv_info_yue);
        // startsWith is used because the balance text may carry decimals after 1055.
        await(() -> balance.getText().toString().startsWith("1055"));
        assertEquals(1055, number(member("400001"), "MA_AvailableBalance"), 0.001);
        // the silver level earns half a point a yuan
        assertEquals(105, number(member("400001"), "MA_AvailableIntegral"), 0.001);
    }

    @Test
    public void oilQuickViewRechargesAgainWhenTheRefreshFails() {
        // The same recharge is done twice through the quick view, with another member added to the
        // server list in between.
        Dialog info = oilQuickView();
        // card 4000012 is given out meanwhile, so the refresh by card 400001 finds two members
        JsonObject other = member("400001").deepCopy();
        other.addProperty("GID", "M5040-2");
        other.addProperty("VIP_Card", "4000012");
        other.addProperty("VCH_Card", "4000012");
        other.addProperty("VIP_CellPhone", "13800000012");
        other.addProperty("VIP_Name", "赵七");
        server.list("members").add(other);
        // Each pass opens a fresh recharge dialog from the quick view and waits for it to close
        // before the next pass.
        for (int i = 0; i < 2; i++) {
            click(info, R.id.tv_vip_recharge);
            Dialog recharge = ShadowDialog.getLatestDialog();
            clickRow(recharge.findViewById(R.id.recycler_view), R.id.tv_RechargeMoney, "100元");
            click(recharge, R.id.btn_confirm);
            Dialog pay = ShadowDialog.getLatestDialog();
            await(() -> pay != recharge);
            click(pay, R.id.jiesuan_layout);
            await(() -> !recharge.isShowing());
            idle(10);
        }
        // 100 paid and 10 given each time
        assertEquals(1220, number(member("400001"), "MA_AvailableBalance"), 0.001);
    }
}
