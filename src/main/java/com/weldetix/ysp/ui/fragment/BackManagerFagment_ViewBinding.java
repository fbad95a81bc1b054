/*
 * Binds the web view, loading image and empty-state layout of a BackManagerFagment from its root
 * view, and clears those fields again on unbind.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class BackManagerFagment_ViewBinding implements Unbinder {
  private BackManagerFagment target;

  public BackManagerFagment_ViewBinding(BackManagerFagment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.webLoading = Utils.findRequiredViewAsType(source, R.id.web_loading, "field 'webLoading'", ImageView.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BackManagerFagment target = this.target;
    // A second unbind finds target already null and throws, so the binding can be released only
    // once; in the constructor, findRequiredViewAsType likewise throws if any of the three ids is
    // missing or has another view type.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.webLoading = null;
    target.emptyStateLayout = null;
  }
}
