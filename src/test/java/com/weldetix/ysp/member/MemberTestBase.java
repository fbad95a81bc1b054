package com.weldetix.ysp.member;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.weldetix.ysp.R;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.server.StandInServer;
import com.weldetix.ysp.ui.HomeActivity;
import com.weldetix.ysp.ui.LoginActivity;
import com.weldetix.ysp.ui.fragment.ShopFagment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Member jobs run from the program's start: a fresh server stand-in per test, the cashier account's
 * login, then HomeActivity's ShopFagment and its taskbar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public abstract class MemberTestBase {
    protected StandInServer server;
    protected HomeActivity home;
    protected ShopFagment shop;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_SEED);
        System.setProperty("ysp.base", server.start(0));
        // the application has read the setting before this runs
        HttpAPI.API();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in as the seeded cashier and opens the home screen. */
    protected ShopFagment login() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("cashier");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        shop = home.shop;
        idle(20);
        return shop;
    }

    /** Clicks a taskbar button of ShopFagment and waits for its page. */
    protected View open(int button) {
        shop.getView().findViewById(button).performClick();
        idle(20);
        return shop.getView();
    }

    /** Clicks the row of a RecyclerView whose TextView of the given id shows text. */
    protected void clickRow(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(2);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && text.equals(((TextView) holder.itemView.findViewById(textId)).getText().toString())) {
                holder.itemView.performClick();
                idle(5);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Logs in and opens the member screen (taskbar 会员). */
    protected View memberPage() {
        login();
        return open(R.id.btn_member);
    }

    /** Types a card (or phone) into the member screen and presses Enter, as a card reader does. */
    protected void lookUp(View page, String text) {
        EditText search = page.findViewById(R.id.edit_text_layout);
        search.setText(text);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle(10);
    }

    /** One of the member screen's action buttons. */
    protected Dialog action(View page, String label) {
        Dialog before = ShadowDialog.getLatestDialog();
        clickRow(page.findViewById(R.id.recy_function_list), R.id.tv_title, label);
        await(() -> ShadowDialog.getLatestDialog() != before);
        idle(5);
        return ShadowDialog.getLatestDialog();
    }

    protected static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle(10);
    }

    protected static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    protected static boolean toast(String text) {
        return ShadowToast.showedCustomToast(text, android.R.id.message);
    }

    protected JsonObject member(String card) {
        JsonObject m = server.find("members", "VIP_Card", card);
        assertNotNull(m);
        return m;
    }

    protected static double number(JsonObject o, String field) {
        return o.get(field).getAsDouble();
    }

    protected static void idle(int times) {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            sleep();
        }
    }

    /** Runs the main looper, its clock keeping pace, until the server's answer has been handled. */
    protected static void await(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
