package com.weldetix.ysp.glasses;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weldetix.ysp.AppTestBase;
import com.weldetix.ysp.R;
import com.weldetix.ysp.ui.HomeActivity;
import com.weldetix.ysp.ui.fragment.ShopFagment;
import com.weldetix.ysp.widget.dialog.LoadingDialog;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The glasses and fuel tests run from the program's start: a fresh server stand-in per test, the login of the
 * shop's account, then HomeActivity's ShopFagment with the shop type's start page.
 */
public abstract class ShopTestBase extends AppTestBase {
    protected ShopFagment shop;

    /** Logs in with the seeded account and opens the home screen. */
    protected void login(String account) {
        enter(account);
        shop = home.shop;
        idle(20);
    }

    /** Clicks the row of a list that shows the text in the view of textId (0: anywhere), or that view if it takes the click. */
    protected static void clickRow(RecyclerView list, int textId, String text) {
        View label = row(list, text);
        label = textId == 0 ? label : label.findViewById(textId);
        click(label.hasOnClickListeners() ? label : row(list, text));
    }

    /** The row of a list that shows the text, scrolled into sight. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(1);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && textOf(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                b.append(textOf(((android.view.ViewGroup) view).getChildAt(i))).append('|');
            }
        }
        return b.toString();
    }

    /** Clicks and lets ButterKnife's one-click-per-frame guard open again. */
    protected static void click(View view) {
        view.performClick();
        idle(5);
    }

    /** Clicks a view and returns the dialog it opened (not the loading one its request may show). */
    protected static Dialog opens(View view) {
        java.util.List<Dialog> before = new java.util.ArrayList<>(ShadowDialog.getShownDialogs());
        click(view);
        Dialog[] opened = new Dialog[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && !before.contains(d) && !d.getClass().getName().startsWith(LoadingDialog.class.getName())) {
                    opened[0] = d;
                }
            }
            return opened[0] != null;
        });
        idle(5);
        return opened[0];
    }

    /** Pays the open pay dialog in cash, for what is due, with the receipt. */
    protected static void payCash(Dialog pay) {
        click(pay.findViewById(R.id.jiesuan_layout));
        await(() -> !pay.isShowing());
        idle(10);
    }

    protected static boolean toast(String text) {
        return ShadowToast.showedCustomToast(text, android.R.id.message);
    }

    /** The order the app stored last on the stand-in. */
    protected JsonObject lastOrder() {
        JsonArray orders = server.list("orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /** What reached the printer stand-in. */
    protected String printed() {
        File file = new File(home.getFilesDir(), "printer-out.txt");
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Runs the main looper until done holds (or about five seconds passed). */
    protected static void await(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle(1);
        }
    }

    /** Lets a second pass, after which NoDoubleClickListener takes the same button again. */
    protected static void secondLater() {
        idle(40);
    }

    protected static void idle(int times) {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
