package com.weldetix.ysp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.server.StandInServer;
import com.weldetix.ysp.ui.HomeActivity;
import com.weldetix.ysp.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The program's start for the tests: a fresh server stand-in per test, and the login of a seeded
 * account from the launcher LoginActivity into the HomeActivity that it starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public abstract class AppTestBase {
    protected StandInServer server;
    protected HomeActivity home;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_SEED);
        System.setProperty("ysp.base", server.start(0));
        // the application read the setting before this test's server had its port
        HttpAPI.API();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The app's HTTP clients keep the cookie store of the application they were made in, which a
     * screen's own request with a new cookie store doesn't share: a test that needs both starts them anew.
     */
    protected static void freshClients() {
        for (String client : new String[]{"client", "syncClient", "cookieStore"}) {
            ReflectionHelpers.setStaticField(AsyncHttpUtils.class, client, null);
        }
    }

    /** Logs in with a seeded account (password 123456) and opens the home screen the login starts. */
    protected ActivityController<HomeActivity> enter(String account) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        for (int i = 0; i < 400 && shadowOf(login).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        home = controller.get();
        return controller;
    }
}
