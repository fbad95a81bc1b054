/*
 * Binds and releases the two views of one row holder of the shared selection-popup adapter. The
 * constructor looks up the text and container views in an inflated row and assigns them to the
 * holder, while unbind clears them.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class ChessCardSwitchDialog$CommonPopupAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChessCardSwitchDialog.CommonPopupAdapter.ViewHolder target;

    public ChessCardSwitchDialog$CommonPopupAdapter$ViewHolder_ViewBinding(ChessCardSwitchDialog.CommonPopupAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once, naming the field, if the row layout lacks that id or the view
        // has another type, instead of leaving a null field to fail later in getView.
        target.pupText = Utils.findRequiredViewAsType(source, R.id.pup_text, "field 'pupText'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChessCardSwitchDialog.CommonPopupAdapter.ViewHolder target = this.target;
        // Unbinding is one-shot: the target is nulled first, so a second call finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pupText = null;
        target.layout = null;
    }
}
