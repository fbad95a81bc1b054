/*
 * Fills the return-list row holder's view fields by looking each one up by resource id in the
 * inflated row, and nulls them again on unbind. ButterKnife.bind, called from the holder
 * constructor, creates this binding. Construction throws if any listed view is missing or has
 * another type, and unbind may run only once per binding.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class SpxfReturnAdapter$SpxfReturnViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets this to null, which marks the binding as cleared.
     */
    private SpxfReturnAdapter.SpxfReturnViewHolder target;

    public SpxfReturnAdapter$SpxfReturnViewHolder_ViewBinding(SpxfReturnAdapter.SpxfReturnViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the row or the view is not of the given
        // class; the quoted text names the field in that error.
        target.ivBaseChoose = Utils.findRequiredViewAsType(source, R.id.cb_single, "field 'ivBaseChoose'", CheckBox.class);
        target.tvGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tvGoodsCode'", TextView.class);
        target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
        target.tvGoodsDescription = Utils.findRequiredViewAsType(source, R.id.tv_goods_description, "field 'tvGoodsDescription'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvGoodsNumber'", TextView.class);
        target.tvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvGoodsAmount'", TextView.class);
        target.tvGoodsScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvGoodsScore'", TextView.class);
        target.tvReturnNumber = Utils.findRequiredViewAsType(source, R.id.tv_return_number, "field 'tvReturnNumber'", TextView.class);
        // The editable return count comes from tv_return_numbers, a different id from the
        // read-only tv_return_number on the line above.
        target.etGoodsReturnNumbers = Utils.findRequiredViewAsType(source, R.id.tv_return_numbers, "field 'etGoodsReturnNumbers'", EditText.class);
        target.llItemLayout = Utils.findRequiredViewAsType(source, R.id.ll_item_layout, "field 'llItemLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SpxfReturnAdapter.SpxfReturnViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBaseChoose = null;
        target.tvGoodsCode = null;
        target.tvGoodsInfo = null;
        target.tvGoodsDescription = null;
        target.tvGoodsPrice = null;
        target.tvGoodsNumber = null;
        target.tvGoodsAmount = null;
        target.tvGoodsScore = null;
        target.tvReturnNumber = null;
        target.etGoodsReturnNumbers = null;
        target.llItemLayout = null;
    }
}
