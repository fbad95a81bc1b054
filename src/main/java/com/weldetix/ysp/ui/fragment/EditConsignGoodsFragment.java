/*
 * Edits the quantity of one line in ConsignFragment's deposit list, or deletes the line. setData
 * gives the shared ShopMsg, its position and whether it came from a sale order, and the form shows
 * once the view exists. confirm writes the new quantity into that same object and asks
 * ConsignFragment to recompute totals. Enter and Esc map to confirm and close.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.tools.StringUtil;

/**
 * Edits one line of the deposit list on ConsignFragment: quantity or removal. A line taken from a
 * sale order cannot exceed what was bought.
 */
public class EditConsignGoodsFragment extends BaseFragment {

    private final ShopFagment mfg;
    private ShopMsg shopBean;
    /**
     * The index of the line in the deposit list, used only by delete, so it must still match the
     * list when delete is pressed.
     */
    private int position;
    /**
     * True for a line taken from a sale order. Its quantity is then capped at getStock_Number.
     */
    private boolean isReceived;
    private EditText etNumber;

    public EditConsignGoodsFragment(ShopFagment mfg) {
        this.mfg = mfg;
        setFragment(mfg);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_edit_consign_goods;
    }

    @Override
    public void onCreated() {
        etNumber = rootView.findViewById(R.id.et_number);
        rootView.findViewById(R.id.tv_back).setOnClickListener(v -> hide());
        rootView.findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
        rootView.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            // The line is removed by position, then the totals are recomputed.
            mfg.consignFragment.notifyDataLeftList(position);
            mfg.consignFragment.jisuanAllPrice();
            hide();
        });
        showData();
    }

    public void setData(ShopMsg shopBean, int position, boolean isReceived) {
        this.shopBean = shopBean;
        this.position = position;
        this.isReceived = isReceived;
        // Before onCreated the view is absent, so onCreated's own showData fills the form.
        if (etNumber != null) showData();
    }

    public ShopMsg getShopBean() {
        return shopBean;
    }

    private void showData() {
        if (shopBean == null) return;
        ((TextView) rootView.findViewById(R.id.tv_title)).setText(shopBean.getPM_Name());
        etNumber.setText(StringUtil.onlyTwoNum(shopBean.getNum() + ""));
        // The cursor is placed at the end so typing adds to the shown quantity.
        etNumber.setSelection(etNumber.getText().length());
    }

    private void confirm() {
        double number;
        try {
            // Empty or non-numeric text such as "abc" becomes 0 and is rejected below. Decimals
            // such as "1.5" are accepted.
            number = Double.parseDouble(etNumber.getText().toString());
        } catch (NumberFormatException e) {
            number = 0;
        }
        if (number <= 0) {
            ToastUtils.showLong("请输入寄存数量");
            return;
        }
        // Example: a received line with getStock_Number 3 rejects 4 with 数量不足 and accepts 3.
        if (isReceived && number > shopBean.getStock_Number()) {
            ToastUtils.showLong("数量不足");
            return;
        }
        // The quantity is written into the shared ShopMsg, so the deposit list sees it without a
        // copy being handed back.
        shopBean.setNum(number);
        mfg.consignFragment.jisuanAllPrice();
        hide();
    }

    /**
     * Returns true when the key was used (Enter confirms, Esc closes) and false for any other key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            confirm();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_ESCAPE) {
            hide();
            return true;
        }
        return false;
    }
}
