/*
 * Connects a goods-row holder's seven TextView fields to views inside its row layout, and later
 * releases them. The constructor looks up each view by id and requires it to exist and to be a
 * TextView. unbind() nulls the same fields and may run only once.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class FtxfOrderDetailDialog$SpxfDetailAdapter$Holder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled. unbind() sets this to null, which marks the bindings as
     * released.
     */
    private FtxfOrderDetailDialog.SpxfDetailAdapter.Holder target;

    public FtxfOrderDetailDialog$SpxfDetailAdapter$Holder_ViewBinding(FtxfOrderDetailDialog.SpxfDetailAdapter.Holder target, View source) {
        this.target = target;

        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
        target.goodsCode = Utils.findRequiredViewAsType(source, R.id.goods_code, "field 'goodsCode'", TextView.class);
        target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
        target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
        target.goods_discount = Utils.findRequiredViewAsType(source, R.id.goods_discount, "field 'goods_discount'", TextView.class);
        target.goodsDisMonery = Utils.findRequiredViewAsType(source, R.id.goods_dis_monery, "field 'goodsDisMonery'", TextView.class);
        target.goodsStaff = Utils.findRequiredViewAsType(source, R.id.goods_staff, "field 'goodsStaff'", TextView.class);
    }

    @Override
    public void unbind() {
        FtxfOrderDetailDialog.SpxfDetailAdapter.Holder target = this.target;
        // The reference is cleared before the holder's views, so this check trips on any later
        // call instead of clearing an already-released holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference lets the row's views be collected while the holder object
        // itself lives on.
        target.goodsName = null;
        target.goodsCode = null;
        target.goods_price = null;
        target.goodsNum = null;
        target.goods_discount = null;
        target.goodsDisMonery = null;
        target.goodsStaff = null;
    }
}
