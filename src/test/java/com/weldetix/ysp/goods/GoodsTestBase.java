package com.weldetix.ysp.goods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.weldetix.ysp.AppTestBase;
import com.weldetix.ysp.R;
import com.weldetix.ysp.ui.fragment.ShopFagment;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Logs in as the ordinary shop's cashier against a fresh server stand-in and opens the home screen.
 */
public abstract class GoodsTestBase extends AppTestBase {
    protected ShopFagment shop;

    @Before
    public void openHome() {
        login();
    }

    /** Logs in as the cashier and opens the home screen (again, after a test changed the account). */
    protected void login() {
        enter("cashier");
        shop = home.shop;
        settle();
    }

    /** Runs the main looper until the condition holds (the async HTTP answers arrive there). */
    protected static void await(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            step();
        }
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A user's tap; the main loop then runs, as ButterKnife takes one tap a loop. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the pending requests finish. */
    protected static void settle() {
        for (int i = 0; i < 40; i++) {
            step();
        }
    }

    /** Opens the 商品 page from the taskbar and waits for its goods list. */
    protected View openGoodsPage() {
        shop.onTaskbarClick(shop.getView().findViewById(R.id.btn_goods));
        settle();
        View page = shop.goodsGroupFragment.getView();
        RecyclerView list = page.findViewById(R.id.goods_list);
        await(() -> list.getAdapter().getItemCount() > 0);
        return page;
    }

    /** The row at position, scrolled to and laid out. */
    protected static View row(RecyclerView list, int position) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 800), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(list.getHeight(), 400), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of the shown page of that class in the shop screen. */
    protected View page(Class<? extends Fragment> type) {
        for (Fragment f : shop.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return f.getView();
            }
        }
        return null;
    }

    /** Picks a member by phone in the member dialog that the page's member button opens. */
    protected static void pickMember(View page, String phone) {
        click(page.findViewById(R.id.member_bg_layout));
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_membercard)).setText(phone);
        click(dialog.findViewById(R.id.rl_confirm));
        click(row(dialog.findViewById(R.id.search_list), 0));
        settle();
    }

    /** What the printer stand-in has printed. */
    protected static String printed() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "printer-out.txt");
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }

    /** The goods of the stand-in with that GID. */
    protected JsonObject goods(String gid) {
        return server.find("goods", "GID", gid);
    }

    /** The texts of the toasts shown so far (utilcode shows them in its own view). */
    protected static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
            texts.add(message == null ? "" : message.getText().toString());
        }
        return texts;
    }

    /** The shown view with that id under root (pages that share a layout repeat its ids). */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T shown(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return (T) found;
                }
            }
        }
        return null;
    }
}
