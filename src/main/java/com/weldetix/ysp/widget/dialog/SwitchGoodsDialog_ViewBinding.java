/*
 * Butter Knife binding for SwitchGoodsDialog: it assigns the dialog's two lists, the search box,
 * the check box and four clickable views, and routes clicks on cancel, confirm, search and close
 * to onViewClicked(View). Each clickable view is found once and then both cast into its field and
 * given a listener, so the field and the listener refer to the same view. unbind() reverses both
 * steps and throws if called a second time.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class SwitchGoodsDialog_ViewBinding implements Unbinder {
  private SwitchGoodsDialog target;

  private View ivCloseView;

  private View switchCancelView;

  private View switchConfirmView;

  private View tvGoodsSearchView;

  /**
   * Uses the window's decor view, so this must run after the dialog's content view is set.
   */
  public SwitchGoodsDialog_ViewBinding(SwitchGoodsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SwitchGoodsDialog_ViewBinding(final SwitchGoodsDialog target, View source) {
    this.target = target;

    View view;
    target.switchContent = Utils.findRequiredViewAsType(source, R.id.switch_source_content, "field 'switchContent'", RecyclerView.class);
    target.switchGoods = Utils.findRequiredViewAsType(source, R.id.switch_goods, "field 'switchGoods'", RecyclerView.class);
    // The description names both the field and the method, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.switch_cancel, "field 'tvSwitchCancel' and method 'onViewClicked'");
    // castView reuses the view just found and throws if it is not a TextView; the listener is
    // attached only after this cast succeeds.
    target.tvSwitchCancel = Utils.castView(view, R.id.switch_cancel, "field 'tvSwitchCancel'", TextView.class);
    switchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_confirm, "field 'tvSwitchConfirm' and method 'onViewClicked'");
    target.tvSwitchConfirm = Utils.castView(view, R.id.switch_confirm, "field 'tvSwitchConfirm'", TextView.class);
    switchConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box gets a field but no listener; only the search text view bound below triggers
    // onViewClicked.
    target.etGoodsSearch = Utils.findRequiredViewAsType(source, R.id.et_goods_search, "field 'etGoodsSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_search, "field 'tvGoodsSearch' and method 'onViewClicked'");
    target.tvGoodsSearch = Utils.castView(view, R.id.tv_goods_search, "field 'tvGoodsSearch'", TextView.class);
    tvGoodsSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check box is bound under the id iv_base_chose and gets no click binding in this class.
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.iv_base_chose, "field 'cbSelect'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SwitchGoodsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind() hit the check above.
    this.target = null;

    target.switchContent = null;
    target.switchGoods = null;
    target.tvSwitchCancel = null;
    target.tvSwitchConfirm = null;
    target.etGoodsSearch = null;
    target.tvGoodsSearch = null;
    target.ivClose = null;
    target.cbSelect = null;

    // Four listeners are removed, matching the four views that were given one in the constructor.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    switchCancelView.setOnClickListener(null);
    switchCancelView = null;
    switchConfirmView.setOnClickListener(null);
    switchConfirmView = null;
    tvGoodsSearchView.setOnClickListener(null);
    tvGoodsSearchView = null;
  }
}
