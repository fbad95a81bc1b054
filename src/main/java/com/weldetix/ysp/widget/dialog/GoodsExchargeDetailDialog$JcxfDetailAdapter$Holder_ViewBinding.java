/*
 * Connects each row holder of the goods list adapter to its six text views by looking them up by
 * id in the row view, and later clears those references. The constructor fills the holder's
 * fields; unbind empties them and may be called only once.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class GoodsExchargeDetailDialog$JcxfDetailAdapter$Holder_ViewBinding implements Unbinder {
    private GoodsExchargeDetailDialog.JcxfDetailAdapter.Holder target;

    @UiThread
    public GoodsExchargeDetailDialog$JcxfDetailAdapter$Holder_ViewBinding(GoodsExchargeDetailDialog.JcxfDetailAdapter.Holder target, View source) {
        // The holder is kept so unbind can null its fields later; a null here marks the bindings
        // as already cleared.
        this.target = target;

        // Each lookup is required: a missing id, or a view that is not a TextView, makes the
        // lookup throw with the field name in its message.
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
        target.goodsCode = Utils.findRequiredViewAsType(source, R.id.goods_code, "field 'goodsCode'", TextView.class);
        target.goodsType = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'goodsType'", TextView.class);
        target.goodsScore = Utils.findRequiredViewAsType(source, R.id.goods_score, "field 'goodsScore'", TextView.class);
        target.goodsNumbers = Utils.findRequiredViewAsType(source, R.id.goods_numbers, "field 'goodsNumbers'", TextView.class);
        target.goodsConsumeScore = Utils.findRequiredViewAsType(source, R.id.goods_consume_score, "field 'goodsConsumeScore'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodsExchargeDetailDialog.JcxfDetailAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsName = null;
        target.goodsCode = null;
        target.goodsType = null;
        target.goodsScore = null;
        target.goodsNumbers = null;
        target.goodsConsumeScore = null;
    }
}
