package com.weldetix.ysp.room;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.weldetix.ysp.R;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.server.StandInServer;
import com.weldetix.ysp.ui.HomeActivity;
import com.weldetix.ysp.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;

/**
 * Starts the server stand-in and logs in with the room shop's or the chess shop's account; their
 * start page is the floor (营业) inside HomeActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public abstract class RoomTestBase {
    protected StandInServer server;
    protected HomeActivity home;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_SEED);
        System.setProperty("ysp.base", server.start(0));
        HttpAPI.API();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in and waits until the floor shows its tables. */
    protected void login(String account) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        await(() -> table(account.equals("room") ? "V01" : "麻将1号") != null);
    }

    protected RecyclerView floor() {
        return home.findViewById(R.id.recycler_view);
    }

    /** The floor's cell of the table of that name, or null. */
    protected View table(String name) {
        RecyclerView grid = floor();
        if (grid == null) return null;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 4000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            TextView text = cell.findViewById(R.id.room_name);
            if (text != null && name.contentEquals(text.getText())) return cell;
        }
        return null;
    }

    /** Taps the table of that name on the floor as a finger does (the chess floor reads touches). */
    protected void tap(String name) {
        View cell = table(name);
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        floor().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        floor().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Page i (开台, 占用, 预定, 预定列表) of the floor's open dialog, shown. */
    protected static View page(Dialog dialog, int i) {
        ViewPager pager = dialog.findViewById(R.id.view_pager);
        pager.setCurrentItem(i);
        idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** Opens an idle timed table with its own rule through the floor's open dialog (E3). */
    protected void open(String name) {
        tap(name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View page = page(dialog, 0);
        await(() -> ((TextView) page.findViewById(R.id.tv_room_rule)).getText().length() > 0);
        click(page.findViewById(R.id.btn_confirm));
        await(() -> stored(name).has("S") && !dialog.isShowing());
        idle();
    }

    /** Moves the stored start of a table's visit back by that many minutes. */
    protected void startedAgo(String name, int minutes) {
        JsonObject s = stored(name).getAsJsonObject("S");
        String at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - minutes * 60000L));
        s.addProperty("TM_StartTime", at);
        s.getAsJsonArray("Segs").get(0).getAsJsonObject().addProperty("ST", at);
    }

    protected String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    protected JsonObject stored(String name) {
        return server.find("tables", "TM_Name", name);
    }

    protected String printed() throws Exception {
        File file = new File(home.getFilesDir(), "printer-out.txt");
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }

    /** Clicks and lets the main looper run (ButterKnife takes one click per loop). */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void await(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
