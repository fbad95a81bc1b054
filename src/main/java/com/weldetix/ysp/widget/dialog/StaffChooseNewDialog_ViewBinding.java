/*
 * Looks up the nine views of a StaffChooseNewDialog by resource id and stores them in the dialog's
 * fields, some as the app's own widget types. It registers no listeners, so unbind only has to
 * null those fields. A missing id or a view of another class makes the constructor throw.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.views.GtEditText;

public class StaffChooseNewDialog_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that null is what makes a second unbind call throw.
     */
    private StaffChooseNewDialog target;

    public StaffChooseNewDialog_ViewBinding(StaffChooseNewDialog target) {
        // Searches under the window's decor view, so it must be called after the dialog's content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required. The message string only names the field in the exception when the
     * view is missing or is not the expected class.
     */
    public StaffChooseNewDialog_ViewBinding(StaffChooseNewDialog target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listview_new, "field 'listView'", ListView.class);
        target.rl_confirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm_new, "field 'rl_confirm'", BgTextView.class);
        target.rl_cancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel_new, "field 'rl_cancel'", ImageView.class);
        target.editTextLayout = Utils.findRequiredViewAsType(source, R.id.edit_text_layout_new, "field 'editTextLayout'", GtEditText.class);
        target.li_search = Utils.findRequiredViewAsType(source, R.id.li_search_new, "field 'li_search'", BgLLayout.class);
        target.iv_base_choose = Utils.findRequiredViewAsType(source, R.id.iv_base_chose, "field 'iv_base_choose'", CheckBox.class);
        target.tvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvStaff'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'layoutTitle'", FrameLayout.class);
        // Must be a BgLLayout, or the cast inside the lookup throws.
        target.keyBoard = Utils.findRequiredViewAsType(source, R.id.keymap, "field 'keyBoard'", BgLLayout.class);
    }

    @Override
    public void unbind() {
        StaffChooseNewDialog target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // No listeners were set here, so nulling the fields is the whole release step.
        target.listView = null;
        target.rl_confirm = null;
        target.rl_cancel = null;
        target.editTextLayout = null;
        target.li_search = null;
        target.iv_base_choose = null;
        target.tvStaff = null;
        target.layoutTitle = null;
        target.keyBoard = null;
    }
}
