/*
 * Fills SelectCommonDialog's title and grid fields from the dialog's view tree and clears them in
 * unbind. No listeners are attached here, because item clicks are set up by the dialog's adapter.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.MaxHeightRecyclerView;

public class SelectCommonDialog_ViewBinding implements Unbinder {
    private SelectCommonDialog target;

    /**
     * Uses the window decor view as the root, which holds these ids only after the content view is
     * set.
     */
    public SelectCommonDialog_ViewBinding(SelectCommonDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectCommonDialog_ViewBinding(SelectCommonDialog target, View source) {
        this.target = target;

        target.notice_title = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'notice_title'", TextView.class);
        target.maxRecycleView = Utils.findRequiredViewAsType(source, R.id.maxRecycleView, "field 'maxRecycleView'", MaxHeightRecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectCommonDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        this.target = null;

        target.notice_title = null;
        target.maxRecycleView = null;
    }
}
