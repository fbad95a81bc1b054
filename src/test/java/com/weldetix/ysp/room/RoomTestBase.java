package com.weldetix.ysp.room;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.weldetix.ysp.AppTestBase;
import com.weldetix.ysp.R;
import com.weldetix.ysp.model.ChessCardParamSetting;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.ui.HomeActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the server stand-in and logs in with the room shop's or the chess shop's account; their
 * start page is the floor (营业) inside HomeActivity.
 */
public abstract class RoomTestBase extends AppTestBase {

    /** Logs in and waits until the floor shows its tables. */
    protected void login(String account) {
        enter(account);
        // the settings are loaded once a process; this process ran other shops' tests before
        ChessCardParamSetting.getInstance().obtainRoomParam(null);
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

    /** Taps the table of that name on the floor (the chess floor reads the touches themselves). */
    protected void tap(String name) {
        if (!GetPrintSet.CHESS_ROOM_IS_SHOW) {
            click(table(name));
            return;
        }
        // its GestureDetector takes a second tap within the double-tap time of the last (by the looper's clock, which
        // idle() leaves standing) as a double tap and drops it; let that time pass, as it does between a user's taps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout()));
        View cell = table(name);
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        floor().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        floor().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The latest dialog still showing that holds a view with that id. */
    protected static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        throw new AssertionError("no dialog shows " + id);
    }

    /** Page i (开台, 占用, 预定, 预定列表) of the floor's open dialog, shown. */
    protected static View page(Dialog dialog, int i) {
        ViewPager pager = dialog.findViewById(R.id.view_pager);
        pager.setCurrentItem(i);
        idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** Opens an idle timed table with its own rule through the floor's open dialog. */
    protected void open(String name) {
        open(name, "");
    }

    /** Opens it with a reminder after that many minutes. */
    protected void open(String name, String remind) {
        tap(name);
        Dialog dialog = dialogWith(R.id.view_pager);
        View page = page(dialog, 0);
        await(() -> ((TextView) page.findViewById(R.id.tv_room_rule)).getText().length() > 0);
        ((TextView) page.findViewById(R.id.et_timer_num)).setText(remind);
        click(page.findViewById(R.id.btn_confirm));
        await(() -> stored(name).has("S") && !dialog.isShowing());
        // the chess floor then reloads and shows the table it has just opened: done reading it before a test changes it
        if (GetPrintSet.CHESS_ROOM_IS_SHOW) await(() -> name.contentEquals(((TextView) home.findViewById(R.id.room_info_name)).getText()));
        idle();
    }

    protected static String ago(int minutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - minutes * 60000L));
    }

    /** Moves the stored start of a table's visit back by that many minutes. */
    protected void startedAgo(String name, int minutes) {
        JsonObject s = stored(name).getAsJsonObject("S");
        String at = ago(minutes);
        s.addProperty("TM_StartTime", at);
        s.getAsJsonArray("Segs").get(0).getAsJsonObject().addProperty("ST", at);
    }

    protected String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    protected JsonObject stored(String name) {
        return server.find("tables", "TM_Name", name);
    }

    /** What reached the printer stand-in. */
    protected String printed() {
        File file = new File(home.getFilesDir(), "printer-out.txt");
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Lays out the window of root at the test screen's size and clicks the view that shows text. */
    protected static void clickText(View root, String text) {
        View found = shown(root, text);
        if (found == null) throw new AssertionError("nothing shows " + text);
        while (!found.hasOnClickListeners()) found = (View) found.getParent();
        click(found);
    }

    /** The view that shows text in the window of root, laid out at the test screen's size, or null. */
    protected static View shown(View root, String text) {
        View window = root.getRootView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1280, 800);
        return find(window, text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) view).getText())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Picks the entry that shows text in the pop-up list shown last. */
    protected static void pick(String text) {
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (find(item, text) != null) {
                list.performItemClick(item, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    /** Clicks and lets the main looper run (ButterKnife takes one click per loop). */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Runs the main looper until done holds; fails after a minute. */
    protected static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
        }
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
