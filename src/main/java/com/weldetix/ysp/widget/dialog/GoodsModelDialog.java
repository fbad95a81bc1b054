/*
 * Shows a model picker in which each non-empty group of GoodsModelBean values becomes a label and
 * a row of selectable values. A summary line shows the goods matching the current choice. The
 * choice lives in the beans' checked flag, and clicks rewrite it in the caller's own lists, so it
 * persists in those beans after the dialog closes. findGoods turns all checked values into a set
 * and matches it against each goods' "|"-separated PM_Modle. Confirm passes the match to the
 * callback unless it is missing or out of stock.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.GoodsModelBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.SystemUIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 规格选择: one row per model group, one value checked in each. The goods whose PM_Modle
 * ("Red|L") holds exactly the checked values is handed back.
 */
public class GoodsModelDialog {

    /**
     * @param modelList  groups of values, the first enabled value of each already checked
     * @param goodsList  the goods of the group, one per model combination
     * @param isZeroStock true when goods out of stock may not be sold
     */
    public static Dialog goodsModelDialog(Activity activity, List<List<GoodsModelBean>> modelList, List<ShopMsg> goodsList,
                                          boolean isZeroStock, InterfaceBack back) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_goods_model, null);
        LinearLayout liModel = view.findViewById(R.id.li_model);
        TextView tvGoods = view.findViewById(R.id.tv_model_goods);
        Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyleNew);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        SystemUIUtils.fullScreenImmersive(dialog.getWindow().getDecorView());
        dialog.getWindow().setGravity(Gravity.CENTER);

        // Recomputes the match and its label; it runs once after the rows are built and again
        // after each value click.
        Runnable refresh = new Runnable() {
            @Override
            public void run() {
                ShopMsg goods = findGoods(modelList, goodsList);
                // Stock appears only when PM_IsService is 0; service items show only name and
                // price.
                tvGoods.setText(goods == null ? "该规格无商品" : goods.getPM_Name() + "  ￥" + goods.getPM_UnitPrice()
                        + (goods.getPM_IsService() == 0 ? "  库存 " + goods.getStock_Number() : ""));
            }
        };
        for (List<GoodsModelBean> group : modelList) {
            // An empty group gets no label or row, and having no checked bean it adds nothing to
            // the match.
            if (group.isEmpty()) {
                continue;
            }
            TextView tvName = new TextView(activity);
            tvName.setText(group.get(0).getPM_Name());
            liModel.addView(tvName);
            LinearLayout row = new LinearLayout(activity);
            liModel.addView(row);
            for (GoodsModelBean bean : group) {
                TextView tvValue = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_goods_model_value, row, false);
                tvValue.setText(bean.getPM_Properties());
                tvValue.setSelected(bean.isChecked());
                tvValue.setOnClickListener(v -> {
                    // Row child i is the view for group bean i, because each row holds one view
                    // per bean, added in the same order; the loop leaves exactly the clicked value
                    // checked and selected within its group.
                    for (int i = 0; i < group.size(); i++) {
                        group.get(i).setChecked(group.get(i) == bean);
                        row.getChildAt(i).setSelected(group.get(i) == bean);
                    }
                    refresh.run();
                });
                row.addView(tvValue);
            }
        }
        // Shows the match for the pre-checked values before any click.
        refresh.run();

        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tv_sure).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ShopMsg goods = findGoods(modelList, goodsList);
                if (goods == null) {
                    ToastUtils.showLong("该规格商品不存在");
                    return;
                }
                // Only non-service goods are stock-checked, and only when isZeroStock is true;
                // stock 0 or -2 blocks, stock 1 passes.
                if (isZeroStock && goods.getPM_IsService() == 0 && goods.getStock_Number() <= 0) {
                    ToastUtils.showLong("当前库存不足");
                    return;
                }
                dialog.dismiss();
                back.onResponse(goods);
            }
        });
        dialog.show();
        return dialog;
    }

    private static ShopMsg findGoods(List<List<GoodsModelBean>> modelList, List<ShopMsg> goodsList) {
        // With "Red" and "L" checked the set is {"Red","L"}: PM_Modle "Red|L" or "L|Red" matches,
        // while "Red|L|XL" or "Red" does not. Goods with an empty PM_Modle are skipped, the first
        // match in goodsList wins, and with no match the result is null.
        Set<String> checked = new HashSet<>();
        for (List<GoodsModelBean> group : modelList) {
            for (GoodsModelBean bean : group) {
                if (bean.isChecked()) {
                    checked.add(bean.getPM_Properties());
                }
            }
        }
        for (ShopMsg goods : goodsList) {
            if (!TextUtils.isEmpty(goods.getPM_Modle())
                    && new HashSet<>(Arrays.asList(goods.getPM_Modle().split("\\|"))).equals(checked)) {
                return goods;
            }
        }
        return null;
    }
}
