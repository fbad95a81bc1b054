/*
 * Binds the dialog's avatar, name and shop views to their fields. It also sends clicks on the
 * avatar and close views to onViewClicked through debouncing listeners. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. unbind
 * clears the fields and listeners and throws on a second call.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class AccountCenterDialog_ViewBinding implements Unbinder {
    private AccountCenterDialog target;

    private View ivHeadView;

    private View ivCloseView;

    public AccountCenterDialog_ViewBinding(AccountCenterDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountCenterDialog_ViewBinding(final AccountCenterDialog target, View source) {
        this.target = target;
        // Throws if iv_head is absent; the description names both the field and the method in the
        // error.
        View view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        // Fails if the view found under iv_head is not an ImageView.
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        ivHeadView = view;
        // The debouncing listener drops a rapid repeated click, so one double tap does not open
        // two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
        target.tvAccountShop = Utils.findRequiredViewAsType(source, R.id.tv_account_shop, "field 'tvAccountShop'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is kept in a local variable so its fields can still be cleared after the
        // binding forgets it.
        AccountCenterDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivHead = null;
        target.tvAccountName = null;
        target.tvAccountShop = null;
        // Removing the listeners stops the views from holding references to the dialog through
        // this binding.
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
