/*
 * Logs in through AppTestBase's enter and works the home screen as a user would: the back key, the
 * main menu and its saved bar, the back-office web tab, a face message over MQTT, logout, the lock
 * screen, offline sales, the cash box, the shift handover, the account centre's avatar, the
 * appearance popup, messages and shelf life, the goods refresh, an overdue shop and the reload of
 * parameters. Most tests seed or read the server's JSON through server and read the printer's
 * output file. The helpers at the end drive the main looper: click advances it by 1100 ms so
 * handlers that ignore a quick second tap accept the next one, idle adds 25 ms of looper time and
 * 25 ms of real time so answers from background threads can be posted, and await repeats idle
 * until a condition holds.
 */
package com.weldetix.ysp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldetix.ysp.AppTestBase;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.db.AllShopDB;
import com.weldetix.ysp.db.HelperSQLite;
import com.weldetix.ysp.db.OrderPayDB;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.model.ImpParamLoading;
import com.weldetix.ysp.printutil.uSharedPreferencesUtiles;
import com.weldetix.ysp.ui.LockScreenActivity;
import com.weldetix.ysp.ui.LoginActivity;
import com.weldetix.ysp.ui.fragment.MoreFragment;
import com.weldetix.ysp.widget.dialog.AccountCenterDialog;
import com.weldetix.ysp.widget.dialog.HeaderSelectDialog;
import com.weldetix.ysp.widget.dialog.JbDetailDialog;
import com.weldetix.ysp.widget.dialog.MoreConfigDialog;
import com.weldetix.ysp.widget.dialog.ShopOverdueDialog;
import com.yalantis.ucrop.UCropActivity;

import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * The home shell: logs in against a fresh server stand-in and works the home
 * screen's buttons, pop-ups, tabs and main menu as a user would.
 */
public class HomeShellTest extends AppTestBase {

    @Before
    public void startWithFreshClients() {
        freshClients();
    }

    @After
    public void answerLastCalls() {
        // what the last page still asked for is answered before the server goes
        for (int i = 0; i < 4; i++) {
            idle();
        }
    }

    @Test
    public void backPressedTwiceLeavesTheApp() {
        home("cashier");
        // The first back press only warns with a toast; the activity keeps running.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // A second press soon after the first finishes the activity.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void mainMenuOpensThePageOfEachTitle() {
        home("cashier");
        // 会员充值 opens no page and gets no row
        String[] pages = {"CashierFragment", "VipMemberInfoFragment", "OrderDetailNewFragment", "JfdhFragment", "JcxfFragmentFast",
                "JcxfFragment", "HYCCFragment", "ConsignFragment", "CardDestroyFragment", "PrintSetFragment"};
        RecyclerView menu = home.findViewById(R.id.main_menu_view);
        assertEquals(pages.length, menu.getAdapter().getItemCount());
        // The cashier page is the one shown after login, and it is also pages[0], so it starts as
        // the page that the first tap must hide.
        String last = pages[0];
        // Going from the last entry down, each tap must show its page and hide the one opened by
        // the tap before.
        for (int i = pages.length - 1; i >= 0; i--) {
            if (i == 0) {
                // the menu takes a second tap on an entry only a second after the first, here its own at the start
                sleep(1000);
            }
            click(menu.getChildAt(i).findViewById(R.id.btn_icon));
            assertShown(pages[i], last);
            last = pages[i];
        }
        // The taskbar's goods and more buttons switch pages the same way, each hiding the one
        // before.
        click(home.findViewById(R.id.btn_goods));
        assertShown("GoodsGroupFragment", last);
        click(home.findViewById(R.id.rl_more));
        assertShown("MoreFragment", "GoodsGroupFragment");
    }

    @Test
    public void chessShopStartsOnItsTablesAndBooks() {
        // The chess account starts on its tables page, and its menu's first two entries are the
        // tables and the bookings.
        home("chess");
        assertShown("ChessCardFragment", "CashierFragment");
        assertEquals("棋牌室收银系统", ((TextView) home.findViewById(R.id.shop_type_name)).getText().toString());
        RecyclerView menu = home.findViewById(R.id.main_menu_view);
        click(menu.getChildAt(1).findViewById(R.id.btn_icon));
        assertShown("ChessCardPreOrderFragment", "ChessCardFragment");
        // The first entry was already opened at login, so a real second passes before it is tapped
        // again.
        sleep(1000);
        click(menu.getChildAt(0).findViewById(R.id.btn_icon));
        assertShown("ChessCardFragment", "ChessCardPreOrderFragment");
    }

    @Test
    public void menuBarChoiceIsSavedAndKeptForTheNextLogin() {
        home("cashier");
        // the first run saves the login's menu where the menu bar and the next start read it
        assertEquals(10, uSharedPreferencesUtiles.getDataList(home, "menuconfig").size());
        click(home.findViewById(R.id.rl_more));
        RecyclerView bar = home.findViewById(R.id.menu_config);
        // The bar's last item opens the config dialog, as the cast on the next line requires.
        click(bar.getChildAt(bar.getAdapter().getItemCount() - 1));
        MoreConfigDialog dialog = (MoreConfigDialog) ShadowDialog.getLatestDialog();
        // All ten saved entries are still ticked, so the confirm is refused with the eight-entry
        // limit and the dialog stays open.
        click(dialog.findViewById(R.id.tv_sure));
        assertTrue(ShadowToast.showedCustomToast("最多设置八个菜单", android.R.id.message));
        assertTrue(dialog.isShowing());
        // Select-all clears the ticks here, so only the three ticked next are kept.
        click(dialog.findViewById(R.id.cb_select_all_view));
        RecyclerView all = dialog.findViewById(R.id.all_title_view);
        for (int i = 0; i < 3; i++) {
            CheckBox box = all.getChildAt(i).findViewById(R.id.cb_all_title);
            // Each box is marked pressed before the click, so the tap comes as a user's.
            box.setPressed(true);
            click(box);
        }
        // A real second passes before the confirm, which was tapped once already.
        sleep(1000);
        click(dialog.findViewById(R.id.tv_sure));
        assertFalse(dialog.isShowing());
        // The bar holds four items, one more than the three ticked, and the next login's main menu
        // shows only the three.
        assertEquals(4, bar.getAdapter().getItemCount());
        home.finish();
        home("cashier");
        RecyclerView menu = home.findViewById(R.id.main_menu_view);
        assertEquals(3, menu.getAdapter().getItemCount());
        // The saved list keeps the ticks' order, so the third box's entry is at index 2.
        assertEquals("订单", ((MoreFragment.ContentItem) uSharedPreferencesUtiles.getDataList(home, "menuconfig").get(2)).getTitle());
    }

    @Test
    public void backOfficeTabShowsTheWebAdminOfTheSession() throws Exception {
        home("cashier");
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        // The second tab is the back office, which loads the web admin with the session's token in
        // the query.
        assertEquals("后台管理", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        idle();
        WebView web = home.backFag.getView().findViewById(R.id.web_view);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(HttpAPI.BASE + "/manager?token=" + MyApplication.loginBean.getUM_Token(), shadowOf(web).getLastLoadedUrl());
        // a member's link on the page calls the app's script interface, which opens that member on the front desk
        Object scriptInterface = shadowOf(web).getJavascriptInterface("android");
        // The interface class is not visible here, so its method is looked up and made accessible
        // by reflection.
        Method link = scriptInterface.getClass().getMethod("showVipFragment", String.class);
        link.setAccessible(true);
        link.invoke(scriptInterface, "13800000001");
        // The call must switch back to the first tab and load the member into the member page,
        // both answered asynchronously.
        await(() -> tabs.getSelectedTabPosition() == 0 && home.shop.vipMemberInfoFragment.getView() != null
                && "张三".contentEquals(((TextView) home.shop.vipMemberInfoFragment.getView().findViewById(R.id.tv_info_name)).getText()));
        assertEquals("张三", ((TextView) home.shop.vipMemberInfoFragment.getView().findViewById(R.id.tv_info_name)).getText().toString());
        tabs.getTabAt(1).select();
        idle();
        // Going offline is refused while the back office tab is selected, and the online flag
        // stays false.
        click(home.findViewById(R.id.btn_online_layout));
        assertTrue(ShadowToast.showedCustomToast("后台管理下无法切换为离线收银", android.R.id.message));
        assertFalse(MyApplication.offineLogin);
    }

    @Test
    public void faceMessageLoadsTheMemberOnAPageShownForTheFirstTime() throws Exception {
        home("cashier");
        click(home.findViewById(R.id.btn_member));
        // The callback is a private field of the home activity, taken by reflection so a message
        // can be fed in without a broker.
        MqttCallbackExtended mqtt = ReflectionHelpers.getField(home, "mqttCallback");
        // A SearchVip message with the member's GID loads that member on the member page opened
        // just before.
        mqtt.messageArrived("face", new MqttMessage("{\"MsgType\":\"SearchVip\",\"MsgInfo\":{\"GID\":\"M5010-1\"}}".getBytes(StandardCharsets.UTF_8)));
        TextView name = home.shop.vipMemberInfoFragment.getView().findViewById(R.id.tv_info_name);
        await(() -> "张三".contentEquals(name.getText()));
        assertEquals("张三", name.getText().toString());
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        home("cashier");
        click(home.findViewById(R.id.btn_exit));
        // The exit button only asks; the dialog's confirm logs out.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // After logout the current account is the empty string.
        assertEquals("", MyApplication.currentAccount);
        // the old session is gone on the server
        String[] answer = new String[1];
        // Asking whether the session is still logged in must now end in the error callback with
        // the expired-login message.
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.IS_LOGIN, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                answer[0] = "logged in";
            }

            @Override
            public void onErrorResponse(Object error) {
                answer[0] = ((BaseRes) error).getMsg();
            }
        });
        await(() -> answer[0] != null);
        assertEquals("登录已失效，请重新登录", answer[0]);
    }

    @Test
    public void lockScreenOpensOnlyWithTheAccountPassword() {
        home("cashier");
        click(home.findViewById(R.id.btn_lock_screen));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), intent.getComponent().getClassName());
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class, intent).setup().get();
        EditText pwd = lock.findViewById(R.id.et_pwd);
        // A wrong password shows the error toast and keeps the lock screen; the account's own
        // password finishes it.
        pwd.setText("654321");
        click(lock.findViewById(R.id.btn_unlock));
        assertTrue(ShadowToast.showedCustomToast("密码错误", android.R.id.message));
        assertFalse(lock.isFinishing());
        pwd.setText("123456");
        click(lock.findViewById(R.id.btn_unlock));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void offlineSaleIsUploadedWhenGoingOnline() {
        home("cashier");
        // The online button toggles the mode, so this first click goes offline and a second click
        // later goes back online.
        click(home.findViewById(R.id.btn_online_layout));
        assertTrue(MyApplication.offineLogin);
        // offline, the member page is refused and the cashier stays
        click(home.findViewById(R.id.btn_member));
        assertTrue(ShadowToast.showedCustomToast("离线模式下无法使用该功能", android.R.id.message));
        assertShown("CashierFragment", "VipMemberInfoFragment");
        RecyclerView grid = home.findViewById(R.id.goods_list);
        await(() -> grid.getChildCount() > 0);
        // The second goods tile goes into the cart and is paid in the dialog, with no server to
        // reach.
        click(grid.getChildAt(1));
        click(home.shop.cashierFragment.getView().findViewById(R.id.tv_shoukuan));
        Dialog pay = ShadowDialog.getLatestDialog();
        click(pay.findViewById(R.id.li_50));
        click(pay.findViewById(R.id.jiesuan_layout));
        // The sale is kept in the local offline table under SPXF and the account, and is not yet
        // on the server.
        String code = OrderPayDB.queryOffinePayList(home, "SPXF", "cashier").get(0).getCO_OrderCode();
        assertNull(server.find("orders", "CO_OrderCode", code));

        // Going online uploads the stored sale; the server gets the order and the local table is
        // emptied, each waited for.
        click(home.findViewById(R.id.btn_online_layout));
        assertFalse(MyApplication.offineLogin);
        await(() -> server.find("orders", "CO_OrderCode", code) != null);
        assertNotNull(server.find("orders", "CO_OrderCode", code));
        await(() -> OrderPayDB.queryOffinePayList(home, "SPXF", "cashier").isEmpty());
        assertTrue(OrderPayDB.queryOffinePayList(home, "SPXF", "cashier").isEmpty());
    }

    @Test
    public void cashBoxButtonAndF12OpenTheDrawer() {
        home("cashier");
        click(home.findViewById(R.id.btn_cash_box));
        // Splitting with limit -1 keeps a trailing empty piece, so the count of pieces minus one
        // is the count of matches, as "a钱箱已打开" gives two pieces and one match.
        assertEquals(1, printed().split("钱箱已打开", -1).length - 1);
        // The F12 key opens the drawer again, so the printed text now holds the message twice.
        home.onKeyDown(KeyEvent.KEYCODE_F12, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F12));
        assertEquals(2, printed().split("钱箱已打开", -1).length - 1);
    }

    @Test
    public void shiftHandoverStoresTheCashSplitPrintsAndReturnsToLogin() {
        home("cashier");
        click(home.findViewById(R.id.btn_jb));
        JbDetailDialog jb = (JbDetailDialog) ShadowDialog.getLatestDialog();
        // The dialog fills its figures from the server, so the cashier's name is waited for before
        // any figure is read.
        await(() -> jb.mTvJbYg.getText().length() > 0);
        assertEquals("收银员", jb.mTvJbYg.getText().toString());
        double cash = Double.parseDouble(jb.mTvCashMoneyNum.getText().toString());
        // More than 10 in cash lets 10 stay in the drawer while the rest is handed in.
        assertTrue(cash > 10);
        click(jb.mTvPayConfirmEmployee);
        // The employee popup lists the accounts; the row whose label matches is clicked to choose
        // the next shift's cashier.
        ViewGroup names = popup().getContentView().findViewById(R.id.goods_container);
        for (int i = 0; i < names.getChildCount(); i++) {
            if ("晚班收银".contentEquals(((TextView) names.getChildAt(i).findViewById(R.id.tv_select_lable)).getText())) {
                click(names.getChildAt(i));
            }
        }
        // what is not handed in is handed on to the next shift
        jb.mEtPayConfirmDiscountMoney.setText(String.format(Locale.US, "%.2f", cash - 10));
        assertEquals("10.00", jb.mEtPayConfirmDiscount.getText().toString());
        jb.mEtRemark.setText("零钱留给晚班");
        click(jb.mTvConfirm);
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The stored shift carries state 1, the next account, the split between handed in and
        // issued, and the dialog's figures as a JSON string.
        JsonObject shift = server.list("shifts").get(0).getAsJsonObject();
        assertEquals(1, shift.get("State").getAsInt());
        assertEquals("cashier2", shift.get("NextUserAcount").getAsString());
        assertEquals(cash - 10, shift.get("HandInBusiness").getAsDouble(), 0.001);
        assertEquals(10, shift.get("IssuedBusiness").getAsDouble(), 0.001);
        JsonObject figures = JsonParser.parseString(shift.get("ShiftDataJson").getAsString()).getAsJsonObject();
        assertEquals(cash, figures.get("GrossCashReceipts").getAsDouble(), 0.001);
        // the business rows go along, 合计 last, each with its amounts by pay channel
        JsonArray rows = figures.getAsJsonArray("DataList");
        JsonObject total = rows.get(rows.size() - 1).getAsJsonObject();
        assertEquals("合计", total.get("ItemName").getAsString());
        JsonObject cashPart = total.getAsJsonArray("Subitem").get(0).getAsJsonObject();
        assertEquals("现金", cashPart.get("Name").getAsString());
        assertEquals(cash, cashPart.get("Amount").getAsDouble(), 0.001);
        // The ticket is printed after the server answers, so the wait is for its last figure, the
        // amount issued.
        await(() -> printed().contains("下发"));
        // the ticket holds what the dialog showed and what was submitted
        String ticket = printed();
        // The end time on the ticket is the one the server stored, and the next cashier appears by
        // name.
        assertTrue(ticket, ticket.contains("结束时间:" + shift.get("SA_ShiftTime").getAsString() + "\n接班人:晚班收银\n"));
        assertTrue(ticket, ticket.contains("商品消费\n现金:"));
        assertTrue(ticket, ticket.contains(String.format(Locale.US, "上交:%.2f\n下发:10.00\n", cash - 10)));
        // The ticket has no turnover line and no new-members line with a decimal count.
        assertFalse(ticket, ticket.contains("营业额") || ticket.matches("(?s).*新增会员:\\d+\\..*"));
    }

    @Test
    public void shiftHandoverThatCannotReachTheServerLeavesTheDialogOpen() {
        home("cashier");
        click(home.findViewById(R.id.btn_jb));
        JbDetailDialog jb = (JbDetailDialog) ShadowDialog.getLatestDialog();
        await(() -> jb.mTvJbYg.getText().length() > 0);
        // The server is stopped only after the dialog has loaded, so only the confirm's request
        // fails.
        server.stop();
        click(jb.mTvConfirm);
        // the client tries the request again for some seconds before it reports the failure
        for (int i = 0; i < 300; i++) {
            idle();
        }
        // With the request failed the dialog stays open and no login screen is started.
        assertTrue(jb.isShowing());
        assertNull(shadowOf(home).peekNextStartedActivity());
    }

    @Test
    public void accountCentreUploadsThePickedAvatar() {
        home("cashier");
        // The account button is worked with touch events, so tap sends a down and an up instead of
        // a click.
        tap(home.findViewById(R.id.btn_account));
        click(popup().getContentView().findViewById(R.id.account_center));
        AccountCenterDialog account = (AccountCenterDialog) ShadowDialog.getLatestDialog();
        assertEquals("示例会员店", ((TextView) account.findViewById(R.id.tv_account_shop)).getText().toString());
        click(account.findViewById(R.id.iv_head));
        HeaderSelectDialog picker = (HeaderSelectDialog) ShadowDialog.getLatestDialog();
        // The third preset avatar is picked and confirmed; the upload stores it on the account as
        // a PNG data URI.
        click(picker.findViewById(R.id.iv_three));
        click(picker.findViewById(R.id.head_confirm));
        JsonObject cashier = server.find("accounts", "UserAcount", "cashier");
        await(() -> cashier.get("UM_ChatHead").getAsString().length() > 0);
        assertTrue(cashier.get("UM_ChatHead").getAsString().startsWith("data:image/png;base64,"));
        // the next login brings the new avatar
        home("cashier");
        assertEquals(cashier.get("UM_ChatHead").getAsString(), MyApplication.loginBean.getUM_ChatHead());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarPickerConfirmsTheDefaultOrAGalleryPicture() throws Exception {
        home("cashier");
        tap(home.findViewById(R.id.btn_account));
        click(popup().getContentView().findViewById(R.id.account_center));
        AccountCenterDialog account = (AccountCenterDialog) ShadowDialog.getLatestDialog();
        click(account.findViewById(R.id.iv_head));
        // Confirming without a pick uploads the picker's default avatar, whose data URI is kept to
        // compare with the next upload.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.head_confirm));
        JsonObject cashier = server.find("accounts", "UserAcount", "cashier");
        await(() -> cashier.get("UM_ChatHead").getAsString().length() > 0);
        String first = cashier.get("UM_ChatHead").getAsString();
        assertTrue(first.startsWith("data:image/png;base64,"));
        // 本地图片: the gallery's picture goes through the crop screen into the preview
        click(account.findViewById(R.id.iv_head));
        HeaderSelectDialog picker = (HeaderSelectDialog) ShadowDialog.getLatestDialog();
        click(picker.findViewById(R.id.head_editor));
        // A 40 by 20 red PNG is written to the cache and returned as the gallery's answer to the
        // request the editor button started.
        File picture = new File(home.getCacheDir(), "gallery.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        // The gallery answer makes the app start the crop screen; it is run, and its result is fed
        // back to the home activity.
        Intent crop = shadowOf(home).getNextStartedActivityForResult().intent;
        Activity cropped = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(home).receiveResult(crop, shadowOf(cropped).getResultCode(), shadowOf(cropped).getResultIntent());
        click(picker.findViewById(R.id.head_confirm));
        // The wait ends once the stored avatar differs from the default uploaded before.
        await(() -> !first.equals(cashier.get("UM_ChatHead").getAsString()));
        byte[] png = Base64.getDecoder().decode(cashier.get("UM_ChatHead").getAsString().substring("data:image/png;base64,".length()));
        // The picture was 40 wide and 20 high, so a width of 20 shows the upload is the cropped
        // picture, not the one picked.
        assertEquals(20, BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
    }

    @Test
    public void appearancePopupHidesAndShowsGoodsImages() {
        home("cashier");
        RecyclerView grid = home.findViewById(R.id.goods_list);
        await(() -> grid.getChildCount() > 0);
        tap(home.findViewById(R.id.btn_theme));
        PopupWindow popup = popup();
        // The appearance popup's first choice sets no-image mode and hides the goods pictures; its
        // second choice shows them again.
        click(popup.getContentView().findViewById(R.id.switch_account));
        assertTrue(ShadowToast.showedCustomToast("无图模式", android.R.id.message));
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.iv_goods).getVisibility());
        click(popup.getContentView().findViewById(R.id.account_center));
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.iv_goods).getVisibility());
    }

    @Test
    public void serviceButtonShowsTheShopAndAccount() {
        home("cashier");
        click(home.findViewById(R.id.btn_service));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("门店：示例会员店", ((TextView) dialog.findViewById(R.id.tv_service_shop)).getText().toString());
        assertEquals("账号：收银员", ((TextView) dialog.findViewById(R.id.tv_service_account)).getText().toString());
    }

    @Test
    public void messageCountShowsAtLogin() {
        // The reminders are seeded before login, because the badge count is loaded at login.
        twoServiceReminders();
        home("cashier");
        TextView badge = home.findViewById(R.id.message_count_layout);
        await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void messagesListServiceExpiryAndMarkItRead() {
        JsonArray items = twoServiceReminders();
        home("cashier");
        click(home.findViewById(R.id.btn_message));
        ViewGroup types = home.findViewById(R.id.message_type_layout);
        await(() -> types.getChildCount() == 2);
        TextView service = (TextView) types.getChildAt(0);
        // The first message type counts the two count items that run out today.
        assertEquals("服务到期提醒  2", service.getText().toString());
        click(service);
        await(() -> home.findViewById(R.id.cb_single) != null);
        ((CheckBox) home.findViewById(R.id.cb_single)).setChecked(true);
        click(home.findViewById(R.id.flag_read));
        TextView badge = home.findViewById(R.id.message_count_layout);
        await(() -> badge.getVisibility() == View.VISIBLE && "1".contentEquals(badge.getText()));
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        // Items without a state count as 0, so exactly one item must have been marked read on the
        // server.
        int read = 0;
        for (JsonElement e : items) {
            read += e.getAsJsonObject().has("RemindList_State") ? e.getAsJsonObject().get("RemindList_State").getAsInt() : 0;
        }
        assertEquals(1, read);
    }

    @Test
    public void goodsShelfLifePageStocksOutTheTickedGoods() {
        JsonObject milk = server.find("goods", "GID", "G5010-05");
        // Produced ten days ago with a shelf life of fifteen days, the goods fall due in five days
        // and appear on the shelf-life page.
        milk.addProperty("SPD_ProduceDate", LocalDate.now().minusDays(10) + " 00:00:00");
        milk.addProperty("SPD_ShelfLife", 15);
        home("cashier");
        click(home.findViewById(R.id.btn_message));
        ViewGroup types = home.findViewById(R.id.message_type_layout);
        await(() -> types.getChildCount() == 2);
        click(types.getChildAt(1));
        // The shelf-life list is found through the root view of its stock-out button, under the
        // same id as other lists.
        RecyclerView rows = home.findViewById(R.id.yj_ck).getRootView().findViewById(R.id.recycler_view);
        await(() -> home.findViewById(R.id.cb_check) != null);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && "酸奶".contentEquals(name.getText())) {
                ((CheckBox) rows.getChildAt(i).findViewById(R.id.cb_check)).setChecked(true);
            }
        }
        // The stock-out takes only the ticked goods, whose stock must then reach 0.
        click(home.findViewById(R.id.yj_ck));
        await(() -> milk.get("PM_Stock").getAsDouble() == 0);
        assertEquals(0, milk.get("PM_Stock").getAsDouble(), 0.001);
    }

    @Test
    public void goodsRefreshFillsTheLocalTables() {
        home("cashier");
        click(home.findViewById(R.id.ll_refresh));
        await(() -> ShadowToast.showedCustomToast("商品数据更新成功", android.R.id.message));
        assertTrue(ShadowToast.showedCustomToast("商品数据更新成功", android.R.id.message));
        int goods = 0;
        // The local table must hold as many goods as the server has for the shop S5010.
        for (JsonElement e : server.list("goods")) {
            goods += "S5010".equals(e.getAsJsonObject().get("SM_ID").getAsString()) ? 1 : 0;
        }
        int count = goods;
        await(() -> AllShopDB.queryAllShop(home, "cashier").size() == count);
        assertEquals(count, AllShopDB.queryAllShop(home, "cashier").size());
        // The local groups start with 全部, then 套餐.
        assertEquals("全部", HelperSQLite.getInstance(home).queryGoodsGroup("cashier").get(0).getPT_Name());
        assertEquals("套餐", HelperSQLite.getInstance(home).queryGoodsGroup("cashier").get(1).getPT_Name());
    }

    @Test
    public void overdueShopIsStoppedByTheNotice() {
        // An end time in the past makes login show the overdue dialog.
        server.find("shops", "GID", "S5010").addProperty("SM_EndTime", "2020-01-01 00:00:00");
        home("cashier");
        ShopOverdueDialog overdue = null;
        // The loop keeps the last overdue dialog among all shown, or null if none was shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            overdue = d instanceof ShopOverdueDialog ? (ShopOverdueDialog) d : overdue;
        }
        assertNotNull(overdue);
        // The back key does not close the notice; only its exit button does, and it also finishes
        // the home activity.
        overdue.onBackPressed();
        assertTrue(overdue.isShowing());
        click(overdue.findViewById(R.id.tv_exit));
        assertFalse(overdue.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void shopPageReloadsTheParametersWhenShownAgain() {
        home("cashier");
        // half a second for the start's own load of the parameters to be over
        for (int i = 0; i < 20; i++) {
            idle();
        }
        // The print parameters change on the server only after the start's load is over, so that
        // load cannot pick them up.
        server.data.getAsJsonObject("PrintSet").addProperty("PS_TipPrintTimes", 3);
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        // Switching to the back office keeps the old value of 1; switching back to the shop tab
        // reloads the parameters and brings 3.
        tabs.getTabAt(1).select();
        idle();
        assertEquals(1, ImpParamLoading.REPORT_BEAN.getPrintSet().getPS_TipPrintTimes());
        tabs.getTabAt(0).select();
        await(() -> ImpParamLoading.REPORT_BEAN.getPrintSet().getPS_TipPrintTimes() == 3);
        assertEquals(3, ImpParamLoading.REPORT_BEAN.getPrintSet().getPS_TipPrintTimes());
    }

    // ---- helpers

    /** Two count items of the seed run out today, the others never; no goods run out. */
    private JsonArray twoServiceReminders() {
        // Clearing every count item's end time and every goods' production date leaves no reminder
        // but the two set below.
        for (JsonElement m : server.list("members")) {
            for (JsonElement c : m.getAsJsonObject().has("Counts") ? m.getAsJsonObject().getAsJsonArray("Counts") : new JsonArray()) {
                c.getAsJsonObject().addProperty("MCA_OverTime", "");
            }
        }
        for (JsonElement g : server.list("goods")) {
            g.getAsJsonObject().remove("SPD_ProduceDate");
        }
        // The first and third count items of this member end today, so the service reminders
        // number two.
        JsonArray items = server.find("members", "GID", "M5010-1").getAsJsonArray("Counts");
        items.get(0).getAsJsonObject().addProperty("MCA_OverTime", LocalDate.now() + " 23:59:59");
        items.get(2).getAsJsonObject().addProperty("MCA_OverTime", LocalDate.now() + " 20:00:00");
        return items;
    }

    private void home(String account) {
        enter(account);
        // Login is complete for these tests once the main menu has rows, so every test starts from
        // a filled menu.
        RecyclerView menu = home.findViewById(R.id.main_menu_view);
        await(() -> menu.getChildCount() > 0);
        idle();
    }

    /** The page of that class is shown in the shop tab and the one before is hidden. */
    private void assertShown(String page, String before) {
        // The page check reads the visible fragment's class name; the hidden check is skipped when
        // before and page are the same.
        boolean shown = false;
        for (Fragment f : home.shop.getChildFragmentManager().getFragments()) {
            String name = f.getClass().getSimpleName();
            shown |= name.equals(page) && f.isVisible();
            assertFalse(before + " still shown", !before.equals(page) && name.equals(before) && f.isVisible());
        }
        assertTrue(page + " not shown", shown);
    }

    private String printed() {
        // The printer's output file sits in the files directory, and an empty string stands for
        // nothing printed yet.
        File file = new File(home.getFilesDir(), "printer-out.txt");
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A finger's tap: down and up. */
    private static void tap(View view) {
        // Down and up share one timestamp at point (1, 1), so the view sees an immediate tap.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** Clicks, then runs a second of the main looper's time, as between two taps of a user. */
    private static void click(View view) {
        view.performClick();
        // This advances looper time only; checks that read the real clock still need the sleep
        // used in the menu tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static void idle() {
        // Looper time moves 25 ms and the thread also sleeps 25 ms, so answers from background
        // threads can be posted and run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        sleep(25);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until done holds, or about five seconds passed. */
    private static void await(BooleanSupplier done) {
        // Up to 200 idles give about five seconds of real time; the loop ends silently on time
        // out, so the assertion after it reports the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
        }
    }
}
