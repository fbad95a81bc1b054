package com.weldetix.ysp.ui.fragment;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.widget.dialog.AddNewGoodsDialog;

/**
 * 新增商品 as a page: the form is AddNewGoodsDialog; the page closes with it and reports a new
 * product to the caller.
 */
public class AddOrEditGoodsFragment extends BaseFragment {

    public AddOrEditGoodsFragment(ShopFagment mfg) {
        setFragment(mfg);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_empty;
    }

    public void setData(ShopMsg shopMsg, int type, InterfaceBack back) {
        AddNewGoodsDialog dialog = new AddNewGoodsDialog(homeFragment.homeActivity, null, () -> back.onResponse(""));
        dialog.setOnDismissListener(d -> hide());
        dialog.show();
    }
}
