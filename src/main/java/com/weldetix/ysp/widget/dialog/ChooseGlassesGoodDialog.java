/*
 * Extends the good picker with GlassesGoodChooseAdapter and a running list of checked goods that
 * outlives each adapter. Every reload builds a new adapter, so newAdapter first copies the old
 * adapter's check list into checked. addGoods then re-checks incoming goods with a matching GID,
 * and checkedGoods returns a copy of that list.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetix.ysp.adapter.GlassesGoodChooseAdapter;
import com.weldetix.ysp.bean.ClassMsg;
import com.weldetix.ysp.bean.GoodsModelBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.http.InterfaceBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择眼镜商品: as ChooseGoodDialog, with the spec of a grouped good picked from its row; the
 * choice is kept across categories and searches.
 */
public class ChooseGlassesGoodDialog extends ChooseGoodDialog {

    private final List<GoodsModelBean> mModelList;
    private GlassesGoodChooseAdapter adapter;
    /**
     * Checked goods merged across adapters, with at most one entry per GID.
     */
    private final List<ShopMsg> checked = new ArrayList<>();

    public ChooseGlassesGoodDialog(Activity context, List<ShopMsg> chosen, int type, List<ClassMsg> classList,
                                   List<GoodsModelBean> modelList, InterfaceBack back) {
        super(context, chosen, type, classList, back);
        this.mModelList = modelList == null ? new ArrayList<>() : modelList;
    }

    @Override
    protected RecyclerView.Adapter newAdapter() {
        // Must run before the adapter field is replaced, or checks made in the current list are
        // lost.
        keepChecked();
        adapter = new GlassesGoodChooseAdapter(mContext, mModelList, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
            }

            @Override
            public void onErrorResponse(Object spec) {
                // The adapter hands the good picked in its spec dialog here.
                ShopMsg msg = (ShopMsg) spec;
                msg.setCheck(true);
                adapter.setCheckList(msg);
            }
        });
        return adapter;
    }

    private void keepChecked() {
        if (adapter == null) {
            return;
        }
        for (ShopMsg msg : adapter.getCheckList()) {
            // Any earlier entry for the same GID is replaced, and an unchecked one is dropped, so
            // unchecking a good in a later view removes it.
            checked.removeIf(m -> m.getGID().equals(msg.getGID()));
            if (msg.isCheck()) {
                checked.add(msg);
            }
        }
    }

    @Override
    protected void addGoods(List<ShopMsg> list) {
        for (ShopMsg msg : list) {
            for (ShopMsg c : checked) {
                if (c.getGID().equals(msg.getGID())) {
                    msg.setCheck(true);
                    // Registers the re-checked good with the new adapter so the next keepChecked
                    // sees it.
                    adapter.setCheckList(msg);
                }
            }
        }
        adapter.setParams(list);
    }

    @Override
    protected void setAllChecked(boolean all) {
        adapter.setAllChecked(all);
        // Each shown good goes into the adapter's check list, so select-all and deselect-all both
        // reach checked on the next keepChecked.
        for (ShopMsg msg : adapter.getList()) {
            adapter.setCheckList(msg);
        }
    }

    @Override
    protected List<ShopMsg> checkedGoods() {
        keepChecked();
        // one piece of each, as the sale adds one to a line picked again
        for (ShopMsg msg : checked) {
            msg.setNum(1);
        }
        // A copy, so later changes to checked do not alter the list handed to the callback.
        return new ArrayList<>(checked);
    }
}
