package com.weldetix.ysp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Login against the server stand-in, which the app reaches through the ysp.base setting.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Shared by every test in the class and stopped after the last one.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_SEED);
        // start(0) returns the base address that the app reads from ysp.base.
        System.setProperty("ysp.base", server.start(0));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void rightPasswordOpensHome() {
        LoginActivity activity = login("oil", "123456", R.id.btn_login);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // A successful online login leaves the offline flag false.
        assertFalse(MyApplication.offineLogin);
        // the shop type picks the start page
        assertTrue(GetPrintSet.OIL_IS_SHOW);
        assertFalse(GetPrintSet.SALES_IS_SHOW);
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity activity = login("cashier", "654321", R.id.btn_login);
        // A wrong password starts nothing, and the activity stays open showing the server's
        // message.
        await(() -> ShadowToast.shownToastCount() > 0);
        // utilcode shows the message in its own toast view
        assertTrue(ShadowToast.showedCustomToast("账号或密码错误", android.R.id.message));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void offineLoginNeedsTheLastOnlineLogin() {
        LoginActivity before = login("chess", "123456", R.id.btn_offine_login);
        // Offline login before any online login for the account starts no activity.
        assertNull(shadowOf(before).getNextStartedActivity());
        LoginActivity online = login("chess", "123456", R.id.btn_login);
        await(() -> shadowOf(online).peekNextStartedActivity() != null);
        // After an online login by the same account, offline login starts HomeActivity at once,
        // without awaiting the server.
        LoginActivity offine = login("chess", "123456", R.id.btn_offine_login);
        assertEquals(HomeActivity.class.getName(), shadowOf(offine).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MyApplication.offineLogin);
        assertTrue(GetPrintSet.CHESS_ROOM_IS_SHOW);
    }

    /**
     * Builds and sets up a new LoginActivity, types the credentials and clicks the given button
     * without running the looper.
     */
    private static LoginActivity login(String account, String pwd, int button) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_account)).setText(account);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(pwd);
        activity.findViewById(button).performClick();
        return activity;
    }

    /** Runs the main looper until the server's answer has been handled. */
    private static void await(BooleanSupplier done) {
        // Gives up after 200 rounds of about 25 ms each, about 5 seconds, and returns silently,
        // leaving the following assertion to fail.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
