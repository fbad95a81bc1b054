package com.weldetix.ysp.member;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weldetix.ysp.AppTestBase;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.ui.HomeActivity;
import com.weldetix.ysp.ui.fragment.MoreFragment;
import com.weldetix.ysp.ui.fragment.ShopFagment;

import org.junit.After;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The member tests run from the program's start: a fresh server stand-in per test, a seeded account's login,
 * then HomeActivity's ShopFagment and its main menu.
 */
public abstract class MemberTestBase extends AppTestBase {
    protected ShopFagment shop;
    private ActivityController<HomeActivity> homeController;

    @After
    public void closeHome() {
        // the test's home screen goes, as logging out ends it, so that its pages no longer take the next test's members
        if (homeController != null) {
            homeController.pause().stop().destroy();
        }
    }

    /** Turns a system switch on in the server's settings, which the app reads at login. */
    protected void switchOn(String code) {
        for (JsonElement e : server.list("SysSwitchList")) {
            if (e.getAsJsonObject().get("SS_Code").getAsString().equals(code)) {
                e.getAsJsonObject().addProperty("SS_State", 1);
            }
        }
    }

    /** Logs in as the seeded cashier and opens the home screen. */
    protected ShopFagment login() {
        return login("cashier");
    }

    /** Logs in with a seeded account (its shop type picks the start page) and opens the home screen. */
    protected ShopFagment login(String account) {
        homeController = enter(account);
        shop = home.shop;
        idle(20);
        return shop;
    }

    /** Clicks the entry of ShopFagment's main menu with that title and waits for its page. */
    protected View open(String title) {
        RecyclerView menu = shop.getView().findViewById(R.id.main_menu_view);
        List<?> items;
        try {
            Field data = CommonAdapter.class.getDeclaredField("currentData");
            data.setAccessible(true);
            items = (List<?>) data.get(menu.getAdapter());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0; i < items.size(); i++) {
            if (((MoreFragment.ContentItem) items.get(i)).getTitle().equals(title)) {
                menu.scrollToPosition(i);
                idle(2);
                menu.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.btn_icon).performClick();
                idle(20);
                return page();
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** Logs in at the fuel shop, finds its member 400001 and opens the member's quick view (VipInfoDialog). */
    protected Dialog oilQuickView() {
        login("oil");
        View page = page();
        enter(page, R.id.edit_text_layout, "400001");
        idle(10);
        page.findViewById(R.id.tv_open_zk).performClick();
        idle(10);
        return ShadowDialog.getLatestDialog();
    }

    /** The view of the page now shown in ShopFagment's page area. */
    protected View page() {
        for (Fragment f : shop.getChildFragmentManager().getFragments()) {
            if (f.isVisible() && ((View) f.getView().getParent()).getId() == R.id.subsidiary_fragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Clicks the row of a RecyclerView whose TextView of the given id shows text. */
    protected static void clickRow(RecyclerView list, int textId, String text) {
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
        return open("会员");
    }

    /** Types a card (or phone) into the member screen and presses Enter, as a card reader does. */
    protected void lookUp(View page, String text) {
        enter(page, R.id.edit_text_layout, text);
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

    /** What the printer stand-in has printed in this test. */
    protected static String printed() {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "printer-out.txt");
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected static boolean toast(String text) {
        return ShadowToast.showedCustomToast(text, android.R.id.message);
    }

    /** Clicks the nearest clickable view around the first TextView under root that shows text. */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(10);
    }

    protected static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the member picker with the given view and picks the member of that phone by name. */
    protected static void pickMember(View opener, String phone, String name) {
        opener.performClick();
        idle(10);
        Dialog picker = ShadowDialog.getLatestDialog();
        type(picker, R.id.et_membercard, phone);
        click(picker, R.id.rl_confirm);
        RecyclerView list = picker.findViewById(R.id.search_list);
        await(() -> list.getAdapter().getItemCount() > 0);
        clickRow(list, R.id.vip_name, name);
    }

    /** Clicks a drop-down's anchor, then the item at position of the list it pops up. */
    protected static void choose(View anchor, int position) {
        anchor.performClick();
        ListView popup = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.getAdapter().getView(position, null, popup).performClick();
        idle(2);
    }

    /** Types into a screen's input field and presses Enter. */
    protected static void enter(View page, int id, String text) {
        EditText input = page.findViewById(id);
        input.setText(text);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle(10);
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
