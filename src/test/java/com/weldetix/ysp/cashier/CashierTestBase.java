package com.weldetix.ysp.cashier;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weldetix.ysp.AppTestBase;
import com.weldetix.ysp.R;
import com.weldetix.ysp.ui.HomeActivity;
import com.weldetix.ysp.ui.fragment.CashierFragment;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Logs in as the ordinary shop's cashier against a fresh server stand-in and opens the start page,
 * the cashier, inside HomeActivity.
 */
public abstract class CashierTestBase extends AppTestBase {
    protected CashierFragment cashier;
    protected ActivityController<HomeActivity> homeController;

    /** Logs in as the cashier and waits for the goods grid of the start page. */
    protected void openCashier() {
        homeController = enter("cashier");
        cashier = home.shop.cashierFragment;
        await(() -> goods() != null && goods().getAdapter() != null && goods().getAdapter().getItemCount() > 0);
    }

    /** The goods grid of the cashier. */
    protected RecyclerView goods() {
        return cashier.getView() == null ? null : cashier.getActivity().findViewById(R.id.goods_list);
    }

    /** Taps the goods of that name in the grid. */
    protected void tapGoods(String name) {
        RecyclerView grid = goods();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            TextView text = item.findViewById(R.id.tv_name);
            if (text != null && name.contentEquals(text.getText())) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no goods " + name);
    }

    /** Picks a member through 选择会员: the search dialog, the phone typed, the row tapped. */
    protected void pickMember(String phone) {
        click(cashier.getView().findViewById(R.id.member_bg_layout));
        DialogFragment search = (DialogFragment) cashier.getChildFragmentManager().findFragmentByTag("selectMember");
        ((EditText) search.getView().findViewById(R.id.et_membercard)).setText(phone);
        click(search.getView().findViewById(R.id.rl_confirm));
        RecyclerView rows = search.getView().findViewById(R.id.search_list);
        await(() -> rows.getChildCount() > 0);
        click(rows.getChildAt(0));
        await(() -> cashier.mVipMsg != null);
    }

    /** The cart on the left. */
    protected RecyclerView cart() {
        return cashier.getView().findViewById(R.id.recyclerview_shoplist);
    }

    /** Clicks and lets ButterKnife's one-click-per-frame guard open again. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Waits out NoDoubleClickListener's one second (it reads the wall clock) before a view is clicked again. */
    protected static void clickAgain(View view) throws InterruptedException {
        Thread.sleep(1000);
        click(view);
    }

    /** Presses a key of a dialog's number keypad, which acts when the finger is lifted. */
    protected static void key(Dialog dialog, int id) {
        dialog.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    /** Taps 结算 and returns the pay dialog. */
    protected Dialog checkout() {
        click(cashier.getView().findViewById(R.id.tv_shoukuan));
        return ShadowDialog.getLatestDialog();
    }

    /** Pays the open cart in cash, for what is due. */
    protected void payCash() {
        Dialog pay = checkout();
        click(pay.findViewById(R.id.jiesuan_layout));
        await(() -> !pay.isShowing());
    }

    /** Sets a shop switch on the stand-in, before the app reads it at login. */
    protected void setSwitch(String code, int state) {
        server.find("SysSwitchList", "SS_Code", code).addProperty("SS_State", state);
    }

    /** The order the app stored last on the stand-in. */
    protected JsonObject lastOrder() {
        JsonArray orders = server.list("orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    protected double stock(String gid) {
        return server.find("goods", "GID", gid).get("PM_Stock").getAsDouble();
    }

    /** What reached the printer stand-in. */
    protected String printedText() {
        File file = new File(home.getFilesDir(), "printer-out.txt");
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The first TextView under root that shows text. */
    protected static View textView(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until done holds (or about ten seconds passed). */
    protected static void await(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle();
        }
    }

    /** Runs what is due on the main looper, moving its clock on a little for delayed work. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
