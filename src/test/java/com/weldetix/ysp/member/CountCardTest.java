/*
 * Drives the count-card screens from the main menu: each test logs in, opens a page, types a card
 * number and clicks through lines and dialogs, running the main looper with idle or await between
 * steps so that server answers and posted UI work get handled. Results are checked against the
 * server's JSON member records, whose Counts array is summed by counts or searched by GID in
 * count, and against toasts, printed text and the shown views. line scrolls a RecyclerView before
 * taking a holder, and the tests lean on the cart order that line exposes (the newest line at
 * position 0).
 */
package com.weldetix.ysp.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.SysSwitchType;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Count cards: selling count packages, spending counts and the count tabs of the fuel page's member view. */
public class CountCardTest extends MemberTestBase {

    /**
     * Sells the ten-wash package to card 100003, checks the stored total and the receipt, then
     * spends one wash on the consumption page so the total goes from 10 to 9.
     */
    @Test
    public void countTopUpThenConsumption() {
        View page = topUpForWangFang();
        clickText(page, "洗车10次卡");
        page.findViewById(R.id.tv_shoukuan_hycc).performClick();
        // The pay dialog is shown by posted work, so the looper runs before getLatestDialog is
        // read.
        idle(10);
        Dialog pay = ShadowDialog.getLatestDialog();
        click(pay, R.id.jiesuan_layout);
        // Waits on both the stored total and the printout, since the server update and the
        // printing are separate steps that can finish at different times.
        await(() -> counts("100003") == 10 && printed().contains("会员充次"));
        // Counts are whole numbers held as doubles, so a delta of 0 demands an exact match.
        assertEquals(10, counts("100003"), 0);
        assertTrue(printed().contains("洗车10次卡"));
        page = open("计次消费");
        enter(page, R.id.et_login_account_jcxf, "100003");
        TextView jcName = page.findViewById(R.id.tv_member_name_jcxf);
        await(() -> jcName.getText().toString().equals("王芳"));
        clickText(page, "洗车");
        page.findViewById(R.id.tv_shoukuan_jcxf).performClick();
        await(() -> toast("计次消费成功"));
        assertEquals(9, counts("100003"), 0);
    }

    @Test
    public void expiryPickedForTheSecondLineShowsOnThatLine() {
        View page = topUpForWangFang();
        clickText(page, "洗车");
        clickText(page, "理发");
        RecyclerView cart = page.findViewById(R.id.recyclerview_shoplist_hycc);
        line(cart, 0).findViewById(R.id.rl_bg).performClick();
        idle(10);
        line(cart, 1).findViewById(R.id.rl_bg).performClick();
        idle(10);
        expiryInDays(page, "3");
        assertFalse(((TextView) line(cart, 1).findViewById(R.id.tv_jf_score)).getText().toString().contains("永久有效"));
    }

    /**
     * A day count of "-" is no number, so the line must keep showing its permanent-validity text.
     */
    @Test
    public void expiryCountThatIsNoNumberLeavesTheLineAsItWas() {
        View page = topUpForWangFang();
        clickText(page, "洗车");
        RecyclerView cart = page.findViewById(R.id.recyclerview_shoplist_hycc);
        line(cart, 0).findViewById(R.id.rl_bg).performClick();
        idle(10);
        expiryInDays(page, "-");
        assertTrue(((TextView) line(cart, 0).findViewById(R.id.tv_jf_score)).getText().toString().contains("永久有效"));
    }

    /** Logs in and opens the count top-up with 王芳 (card 100003) picked. */
    private View topUpForWangFang() {
        login();
        View page = open("会员充次");
        enter(page, R.id.et_login_account_hycc, "100003");
        TextView name = page.findViewById(R.id.tv_member_name_hycc);
        await(() -> name.getText().toString().equals("王芳"));
        return page;
    }

    /** Gives the line edited last an expiry that many days ahead, typed into the expiry dialog. */
    private void expiryInDays(View page, String days) {
        // Opens the expiry dialog for the line clicked last; the looper runs first because
        // getLatestDialog only sees the dialog once it has been shown.
        page.findViewById(R.id.bn_edit_time).performClick();
        idle(10);
        Dialog date = ShadowDialog.getLatestDialog();
        click(date, R.id.tv_select_date);
        type(date, R.id.et_date_time, days);
        click(date, R.id.tv_create_confirm);
    }

    /**
     * 洗车 is clicked first, so after 理发 is added the cart holds 理发 at 0 and 洗车 at 1; clicking 1 and
     * then 0 leaves 理发 as the edited line, and spending 2 of card 100001's 3 MC103 counts leaves
     * 1.
     */
    @Test
    public void countTypedInTheEditorGoesToTheLineClickedLast() {
        login();
        View page = open("计次消费");
        enter(page, R.id.et_login_account_jcxf, "100001");
        await(() -> findText(page, "理发") != null);
        clickText(page, "洗车");
        clickText(page, "理发");
        // the line added last, 理发, is on top
        RecyclerView cart = page.findViewById(R.id.recyclerview_shoplist_jcxf);
        line(cart, 1).findViewById(R.id.rl_bg).performClick();
        idle(10);
        line(cart, 0).findViewById(R.id.rl_bg).performClick();
        idle(10);
        TextView count = page.findViewById(R.id.tv_modify_count);
        count.setText("2");
        // The typed count only takes effect once Enter is dispatched to the editor.
        count.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle(10);
        page.findViewById(R.id.tv_shoukuan_jcxf).performClick();
        await(() -> toast("计次消费成功"));
        assertEquals(1, count("100001", "MC103"), 0);
    }

    /**
     * With switch T928 on, an 8 whole-order discount is set and then cleared with an empty field,
     * and the total must read exactly the text captured before.
     */
    @Test
    public void wholeOrderDiscountTakenOffLeavesTheCountTotal() {
        switchOn(SysSwitchType.T928.getV());
        login();
        View page = open("计次消费");
        enter(page, R.id.et_login_account_jcxf, "100001");
        await(() -> findText(page, "理发") != null);
        clickText(page, "理发");
        TextView total = page.findViewById(R.id.tv_heji_jcxf);
        // The total text is captured before any discount so it can be compared after the discount
        // is removed.
        String full = total.getText().toString();
        page.findViewById(R.id.rl_all_discount_jcxf).performClick();
        idle(5);
        Dialog discount = ShadowDialog.getLatestDialog();
        type(discount, R.id.et_all_discount, "8");
        click(discount, R.id.tv_sure);
        // an empty field takes it off again
        page.findViewById(R.id.rl_all_discount_jcxf).performClick();
        idle(5);
        click(ShadowDialog.getLatestDialog(), R.id.tv_sure);
        assertEquals(full, total.getText().toString());
    }

    /**
     * F2 in the card field must open the member picker; the dialog captured before is compared so
     * that an older dialog cannot pass the check.
     */
    @Test
    public void f2OnTheCountTopUpOpensTheMemberPicker() {
        login();
        View page = open("会员充次");
        Dialog before = ShadowDialog.getLatestDialog();
        page.findViewById(R.id.et_login_account_hycc).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F2));
        idle(10);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker != before && picker.findViewById(R.id.et_membercard) != null);
    }

    /**
     * After card 100001's items are shown, card 100002 is looked up; its member has no 理发 count,
     * so the old item must be gone from the page.
     */
    @Test
    public void countItemsOfTheLastMemberGoWhenTheNextHasNone() {
        login();
        View page = open("计次消费");
        enter(page, R.id.et_login_account_jcxf, "100001");
        TextView name = page.findViewById(R.id.tv_member_name_jcxf);
        await(() -> findText(page, "理发") != null);
        enter(page, R.id.et_login_account_jcxf, "100002");
        await(() -> name.getText().toString().equals("李四"));
        // The name can change before the item list is redrawn, so the looper runs further before
        // the absence check.
        idle(10);
        assertNull(findText(page, "理发"));
    }

    /** The quick deduction page with the car wash project picked for card 100001. */
    private View quickDeductionOfWashes() {
        login();
        View page = open("快速扣次");
        page.findViewById(R.id.tv_select_project).performClick();
        idle(10);
        Dialog projects = ShadowDialog.getLatestDialog();
        clickRow(projects.findViewById(R.id.rv_goods), R.id.good_name, "洗车");
        click(projects, R.id.btn_choose);
        clickText(page.findViewById(R.id.scroll_content), "洗车");
        ((TextView) page.findViewById(R.id.et_input_card)).setText("100001");
        return page;
    }

    /**
     * The 15 washes lie on MC101 (7) and MC102 (8); asking 16 fails, asking 7 empties MC101 and
     * leaves MC102 at 8 and the 理发 item MC103 at 3.
     */
    @Test
    public void quickDeductionUsesTheBillsExpiringSoonestFirst() {
        View page = quickDeductionOfWashes();
        // 15 washes are left on two bills
        ((TextView) page.findViewById(R.id.et_timer_num)).setText("16");
        page.findViewById(R.id.tv_search).performClick();
        await(() -> toast("次数不足请充次"));
        // await ends without failing when it times out, so the toast is asserted again.
        assertTrue(toast("次数不足请充次"));
        ((TextView) page.findViewById(R.id.et_timer_num)).setText("7");
        page.findViewById(R.id.tv_search).performClick();
        await(() -> toast("扣次成功"));
        assertEquals(0, count("100001", "MC101"), 0);
        assertEquals(8, count("100001", "MC102"), 0);
        assertEquals(3, count("100001", "MC103"), 0);
    }

    /**
     * Leaving the page and opening it again clears the chosen project, so a search with only the
     * card filled gives the pick-a-project toast and the total stays as it was.
     */
    @Test
    public void quickDeductionAfterTheScreenIsOpenedAgainNeedsAProjectAgain() {
        View page = quickDeductionOfWashes();
        page.findViewById(R.id.tv_search).performClick();
        await(() -> toast("扣次成功"));
        double left = counts("100001");
        open("计次消费");
        page = open("快速扣次");
        ((TextView) page.findViewById(R.id.et_input_card)).setText("100001");
        page.findViewById(R.id.tv_search).performClick();
        // There is no success to wait for, so the looper runs a fixed number of rounds.
        idle(20);
        assertTrue(toast("请选择计次项目"));
        assertEquals(left, counts("100001"), 0);
    }

    /**
     * With switch T217 on, spending a count asks for an SMS code; the wrong code "x" leaves MC103
     * at 3, and the code the server recorded for the member's phone takes it to 2.
     */
    @Test
    public void countConsumptionNeedsTheSmsCodeWhenSwitchedOn() {
        switchOn(SysSwitchType.T217.getV());
        login();
        View page = open("计次消费");
        enter(page, R.id.et_login_account_jcxf, "100001");
        TextView name = page.findViewById(R.id.tv_member_name_jcxf);
        await(() -> name.getText().toString().equals("张三"));
        clickText(page, "理发");
        page.findViewById(R.id.tv_shoukuan_jcxf).performClick();
        idle(5);
        Dialog verify = ShadowDialog.getLatestDialog();
        click(verify, R.id.get_vip_sms_verify);
        // The code is readable only after the server has stored it under SmsVerify.
        await(() -> server.data.has("SmsVerify"));
        type(verify, R.id.lz_edit_view, "x");
        click(verify, R.id.ly_yz_ok);
        await(() -> toast("验证码错误"));
        assertEquals(3, count("100001", "MC103"), 0);
        type(verify, R.id.lz_edit_view, server.data.getAsJsonObject("SmsVerify").get("13800000001").getAsString());
        click(verify, R.id.ly_yz_ok);
        await(() -> toast("计次消费成功"));
        assertEquals(2, count("100001", "MC103"), 0);
    }

    /**
     * Opens the fuel shop member's quick view, selects tab 4 and then the count-record tab 5, and
     * expects its empty state for member 400001.
     */
    @Test
    public void fuelQuickViewShowsTheCountTabs() {
        Dialog info = oilQuickView();
        TabLayout tabs = info.findViewById(R.id.tab_layout);
        tabs.getTabAt(4).select();
        idle(10);
        tabs.getTabAt(5).select();
        idle(10);
        ViewPager pager = info.findViewById(R.id.view_pager);
        View records = ((FragmentPagerAdapter) pager.getAdapter()).getItem(5).getView();
        // The record list gets its adapter only after the server answer is handled, so the
        // visibility check waits for it.
        await(() -> ((RecyclerView) records.findViewById(R.id.jcxf_order_list)).getAdapter() != null);
        assertEquals(View.VISIBLE, records.findViewById(R.id.empty_state_layout).getVisibility());
    }

    /**
     * Finds the count item by GID and throws when it is absent, so a wrong GID fails the test
     * instead of reading as 0.
     */
    private double count(String card, String gid) {
        for (JsonElement e : member(card).getAsJsonArray("Counts")) {
            if (e.getAsJsonObject().get("GID").getAsString().equals(gid)) {
                return e.getAsJsonObject().get("MCA_HowMany").getAsDouble();
            }
        }
        throw new AssertionError("no count item " + gid);
    }

    /**
     * Adds MCA_HowMany over every count item; an empty Counts array gives 0.
     */
    private double counts(String card) {
        double n = 0;
        for (JsonElement e : member(card).getAsJsonArray("Counts")) {
            n += e.getAsJsonObject().get("MCA_HowMany").getAsDouble();
        }
        return n;
    }

    /**
     * findViewHolderForAdapterPosition is null for a position that is not laid out, so the list
     * scrolls there and the looper runs first.
     */
    private static View line(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(2);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
