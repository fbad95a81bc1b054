/*
 * Runs one session end to end. A class-wide server starts once, the login form is filled from the
 * ysp.account and ysp.password properties (with defaults), and login is pressed. The test polls
 * until the login queues an activity, then builds HomeActivity from that intent and lets it settle
 * before the second screenshot. If no activity comes, it only prints that and stops the server.
 */
package com.weldetix.ysp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.weldetix.ysp.server.StandInServer;
import com.weldetix.ysp.ui.HomeActivity;
import com.weldetix.ysp.ui.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start, not a test: starts the server stand-in, opens the launcher LoginActivity under
 * Robolectric (the app's host here), logs in and opens the home screen, leaving a screenshot of each
 * screen in target/screens/. Run with: mvn -B test -Dtest=ProgramStart [-Dysp.account=room]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ProgramStart {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_SEED);
        // The base address is published before any activity is built, so the screens reach this
        // server.
        System.setProperty("ysp.base", server.start(0));
    }

    @Test
    public void start() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(System.getProperty("ysp.account", "cashier"));
        ((EditText) login.findViewById(R.id.et_pwd)).setText(System.getProperty("ysp.password", "123456"));
        screenshot(login, "1-login");
        login.findViewById(R.id.btn_login).performClick();
        // Runs at most 200 rounds, about 5 s of sleeping. peek leaves the intent queued for
        // getNextStartedActivity below.
        for (int i = 0; i < 200 && shadowOf(login).peekNextStartedActivity() == null; i++) {
            idle();
        }
        Intent next = shadowOf(login).getNextStartedActivity();
        System.out.println("after login: " + (next == null ? "still the login screen" : next.getComponent().getClassName()));
        if (next != null) {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
            // Forty rounds, about 1 s, give the home screen's queued work time to finish before it
            // is drawn.
            for (int i = 0; i < 40; i++) {
                idle();
            }
            screenshot(home, "2-home");
        }
        server.stop();
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // The sleep gives other threads time to post results to the main looper before the next
        // round.
        Thread.sleep(25);
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Fixes the decor view at 1280 by 800 pixels, the size of the bitmap it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 800);
        Bitmap bitmap = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
