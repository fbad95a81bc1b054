package com.weldetix.ysp.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.weldetix.ysp.AppTestBase;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.model.ImpParamLoading;
import com.weldetix.ysp.ui.fragment.OrderDetailNewFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the server stand-in, logs in with a seeded account and opens the order page (订单) the way
 * the task bar does.
 */
public abstract class OrderTestBase extends AppTestBase {
    protected OrderDetailNewFragment orders;

    /** Logs in and opens the order page; its start list has loaded when this returns. */
    protected void openOrders(String account) {
        Object params = ImpParamLoading.REPORT_BEAN;
        enter(account);
        // the shop's parameters and switches come on a thread of their own
        await(() -> ImpParamLoading.REPORT_BEAN != params);
        idle(40);
        home.findViewById(R.id.btn_sale).performClick();
        orders = home.shop.orderDetailNewFragment;
        idle(20);
    }

    /** Chooses a tab of the order page by its text. */
    protected void tab(String name) {
        TabLayout tabs = orders.getView().findViewById(R.id.order_tab);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                idle(1);
                return;
            }
        }
        throw new AssertionError("no tab " + name);
    }

    /** The list of the shown child page of the order page. */
    protected RecyclerView list(int id) {
        return page(id).findViewById(id);
    }

    /** The shown child page of the order page that holds a view with this id. */
    protected View page(int id) {
        for (Fragment f : orders.getChildFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no list shown");
    }

    /** Stores n more orders like a stored one, each with its own GID and code (its lines keep theirs, which its returns name). */
    protected void copies(String gid, int n) {
        for (int k = 1; k <= n; k++) {
            JsonObject o = order(gid).deepCopy();
            for (int l = 0; l < o.getAsJsonArray("Goods").size(); l++) {
                o.getAsJsonArray("Goods").get(l).getAsJsonObject().addProperty("GID", gid + "-" + l);
            }
            o.addProperty("GID", gid + "-c" + k);
            o.addProperty("CO_OrderCode", o.get("CO_OrderCode").getAsString() + "-" + k);
            server.list("orders").add(o);
        }
    }

    /** Loads the three pages of a page's list of 45 orders, showing the totals after the second. */
    protected static void pageThrough(View page, int id) {
        RecyclerView list = page.findViewById(id);
        await(() -> size(list) == 20);
        loadMore(list);
        await(() -> size(list) == 40);
        click(page, R.id.tv_show);
        await(() -> "隐藏".equals(text(page, R.id.tv_show)));
        loadMore(list);
        idle(20);
        assertEquals(45, size(list));
    }

    /** Scrolls a list to its end and lets go, so that it asks for its next page. */
    protected static void loadMore(RecyclerView list) {
        list.scrollToPosition(size(list) - 1);
        idle(1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Rows of a list, -1 before it has its adapter. */
    protected static int size(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Shows a list page built for one member, as the member screen builds its tabs, and returns its view. */
    protected View memberPage(Fragment page) {
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle(20);
        return page.getView();
    }

    protected VipInfoMsg vip(String gid) {
        return new Gson().fromJson(server.find("members", "GID", gid), VipInfoMsg.class);
    }

    protected JsonObject order(String gid) {
        return server.find("orders", "GID", gid);
    }

    /** Picks entry k of the latest drop-down list. */
    protected static void pick(int k) {
        ListView lv = (ListView) latestPopup();
        lv.performItemClick(null, k, k);
        idle(1);
    }

    /** The latest shown dialog that holds a view with this id. */
    protected static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog with " + id);
    }

    /** Types into a field of a dialog and clicks a button of it. */
    protected static void enter(Dialog dialog, int field, String text, int button) {
        ((EditText) dialog.findViewById(field)).setText(text);
        click(root(dialog), button);
    }

    protected static boolean toast(String text) {
        return ShadowToast.showedCustomToast(text, android.R.id.message);
    }

    /** What the printer stand-in has been sent so far. */
    protected String printed() {
        try {
            File file = new File(home.getFilesDir(), "printer-out.txt");
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The latest shown dialog of a class (a loading dialog may have come after it). */
    protected static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) {
                return type.cast(shown.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** The view of row k of a list, scrolled into sight. */
    protected static View row(RecyclerView list, int k) {
        list.scrollToPosition(k);
        idle(1);
        RecyclerView.ViewHolder h = list.findViewHolderForLayoutPosition(k);
        assertTrue("no row " + k, h != null);
        return h.itemView;
    }

    protected static String text(RecyclerView list, int k, int id) {
        return text(row(list, k), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static View latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    protected static void click(View root, int id) {
        View v = root.findViewById(id);
        assertTrue("view " + id, v != null);
        v.performClick();
        // ButterKnife takes no other click until the main looper has run once
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the server's answer has been handled. */
    protected static void await(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle(1);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    protected static void idle(int times) {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
