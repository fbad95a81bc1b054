/*
 * Tests the points exchange and coupon write-off pages by driving them as a cashier and checking
 * the server's member and gift records and the shown views afterwards.
 */
package com.weldetix.ysp.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.weldetix.ysp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Points exchange and coupon write-off. */
public class PointsCouponTest extends MemberTestBase {

    /**
     * The member is picked by phone 13800000001 (card 100001); one 抽纸 exchange must leave 1100
     * available points and take gift GF2's stock down to 49.
     */
    @Test
    public void pointsExchangeTakesPointsAndStock() {
        login();
        View page = open("积分兑换");
        pickMember(page.findViewById(R.id.member_bg_layout_jfdh), "13800000001", "张三");
        TextView name = page.findViewById(R.id.tv_member_name_jfdh);
        await(() -> name.getText().toString().equals("张三"));
        clickText(page, "抽纸");
        page.findViewById(R.id.tv_shoukuan_jfdh).performClick();
        idle(5);
        click(ShadowDialog.getLatestDialog(), R.id.tv_sure);
        await(() -> toast("兑换成功"));
        assertEquals(1100, number(member("100001"), "MA_AvailableIntegral"), 0.001);
        assertEquals(49, number(server.find("gifts", "GID", "GF2"), "GM_Acount"), 0);
    }

    /**
     * One coupon is written off by card number and one by coupon code, so the member's CouponsList
     * goes from 2 to 1 to 0.
     */
    @Test
    public void couponWriteOffByMemberAndByCode() {
        login();
        View page = open("卡券核销");
        ((TextView) page.findViewById(R.id.et_input_card)).setText("100001");
        page.findViewById(R.id.tv_search_card).performClick();
        await(() -> findText(page, "10元代金券") != null);
        clickText(page, "10元代金券");
        page.findViewById(R.id.card_confirm).performClick();
        await(() -> toast("核销成功"));
        assertEquals(1, member("100001").getAsJsonArray("CouponsList").size());
        // 1: 券码信息
        choose(page.findViewById(R.id.tv_select_card), 1);
        ((TextView) page.findViewById(R.id.et_input_card)).setText("Q10002");
        page.findViewById(R.id.tv_search_card).performClick();
        await(() -> findText(page, "9折优惠券") != null);
        clickText(page, "9折优惠券");
        page.findViewById(R.id.card_confirm).performClick();
        // The empty-state view shows once the list has been reloaded with no coupons left.
        await(() -> page.findViewById(R.id.rl_coupon_empty).isShown());
        assertTrue(page.findViewById(R.id.rl_coupon_empty).isShown());
        assertEquals(0, member("100001").getAsJsonArray("CouponsList").size());
    }
}
