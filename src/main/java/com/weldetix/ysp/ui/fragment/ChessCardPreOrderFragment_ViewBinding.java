/*
 * Connects the fragment's layout views to its fields and click handler. The constructor looks up
 * the views it needs in the inflated source view and assigns six fields on the fragment: three
 * clickable labels, the search box, the list and the empty-state layout. The three labels and the
 * search button each forward clicks to onViewClicked through a DebouncingOnClickListener. The four
 * clickable views are also kept here so unbind can remove their listeners. unbind clears the
 * fragment's fields and the kept views, and a second call throws.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldetix.ysp.R;

public class ChessCardPreOrderFragment_ViewBinding implements Unbinder {
    private ChessCardPreOrderFragment target;

    /**
     * Held only so unbind can detach click listeners from these views.
     */
    private View viewSelectData;
    private View viewSearchShop;
    private View viewChessCardTable;
    private View viewOrderSearchBtn;

    public ChessCardPreOrderFragment_ViewBinding(final ChessCardPreOrderFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the ID is missing from the layout; the description string
        // names the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.select_data, "field 'mSelectData' and method 'onViewClicked'");
        target.mSelectData = Utils.castView(view, R.id.select_data, "field 'mSelectData'", TextView.class);
        viewSelectData = view;
        // The debouncing listener drops repeat clicks that come too quickly, so a double tap does
        // not open two popups or send two searches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_shop, "field 'mSearchShop' and method 'onViewClicked'");
        target.mSearchShop = Utils.castView(view, R.id.search_shop, "field 'mSearchShop'", TextView.class);
        viewSearchShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.chess_card_table, "field 'mChessCardTable' and method 'onViewClicked'");
        target.mChessCardTable = Utils.castView(view, R.id.chess_card_table, "field 'mChessCardTable'", TextView.class);
        viewChessCardTable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etOrderSearchEdt = Utils.findRequiredViewAsType(source, R.id.order_seach_edt, "field 'etOrderSearchEdt'", EditText.class);
        target.chessCardList = Utils.findRequiredViewAsType(source, R.id.chess_card_list, "field 'chessCardList'", XRecyclerView.class);
        target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
        // The search button has no field on the fragment; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.order_seach_btn, "method 'onViewClicked'");
        viewOrderSearchBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChessCardPreOrderFragment target = this.target;
        // target is cleared on the first unbind, so calling unbind again throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields means it no longer holds references to the destroyed
        // layout; code that uses them after unbind would fail.
        target.mSelectData = null;
        target.mSearchShop = null;
        target.mChessCardTable = null;
        target.etOrderSearchEdt = null;
        target.chessCardList = null;
        target.emptyStateLayout = null;

        // Listeners are removed before the references are dropped, so the views no longer hold a
        // listener that points back to the fragment.
        viewSelectData.setOnClickListener(null);
        viewSelectData = null;
        viewSearchShop.setOnClickListener(null);
        viewSearchShop = null;
        viewChessCardTable.setOnClickListener(null);
        viewChessCardTable = null;
        viewOrderSearchBtn.setOnClickListener(null);
        viewOrderSearchBtn = null;
    }
}
