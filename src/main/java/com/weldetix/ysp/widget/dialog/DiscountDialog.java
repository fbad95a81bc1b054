/*
 * Shows a fixed-size keypad dialog where the user enters either a discount rate out of 10 or a
 * discount amount measured against realMoney, then returns one of them to a DiscountListener. The
 * on-screen keypad writes into whichever of the two NumInputView fields was last focused. After
 * each digit or delete, calculateSummery picks a calculation from the unit label text and the
 * edited field's id, and writes the derived value into the other field. The unit label, set from
 * the popup, is shared state: it decides both that calculation and which field the ok key reports.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.PopupWindowCommonAdapter;
import com.weldetix.ysp.adapter.PopupWindowSelectAdapter;
import com.weldetix.ysp.adapter.ViewHolder;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.widget.NumInputView;
import com.weldetix.ysp.widget.NumKeyboardNewUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 描述：优惠dialog
 */
public class DiscountDialog extends Dialog implements NumKeyboardNewUtils.ClickListener, View.OnClickListener {

    @BindView(R.id.tv_real_money)
    TextView tvRealMoney;
    @BindView(R.id.tv_discount_unit)
    TextView tvDiscountUnit;
    @BindView(R.id.iv_indicator)
    ImageView ivIndicator;
    @BindView(R.id.et_discount)
    NumInputView etDiscount;
    @BindView(R.id.et_discount_money)
    NumInputView etDiscountMoney;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_discount)
    LinearLayout lLDiscount;
    @BindView(R.id.discount_type)
    TextView tvDiscountType;
    /**
     * Keypad helper attached to both input fields; setEditView changes which field receives its
     * keys.
     */
    private NumKeyboardNewUtils numKeyboardNewUtils;
    /**
     * Holds the most recently shown unit popup so the item listener can dismiss it.
     */
    private PopupWindow popupWindow;
    private PopupWindowSelectAdapter popAdapter;
    private final DiscountListener interfaceBack;
    /**
     * Amount the discount is measured against; every calculation parses it with
     * Double.parseDouble, so it must hold a plain number.
     */
    private final String realMoney;
    private final Activity activity;

    public DiscountDialog(Activity activity, String realMoney, DiscountListener interfaceBack) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
        this.realMoney = realMoney;
        this.interfaceBack = interfaceBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_discount);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // Example: on a 1920 by 1080 display the dialog is 768 pixels wide and 648 pixels tall.
        p.width = (int) (d.getWidth() * 0.4); // 宽度设置为屏幕的0.4
        p.height = (int) (d.getHeight() * 0.6); // 高度设置为屏幕的0.6
        getWindow().setAttributes(p);
        // Keeps the system soft keyboard hidden so input comes from the dialog's own keypad.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initView();
    }

    private void showPopupSelect(View view, List<String> list) {
        ListView listView = new ListView(getContext());
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.background_card_pop);
        DiscountPopupWindowSelectAdapter adapter = new DiscountPopupWindowSelectAdapter(list, getContext());
        adapter.registerPopUpItemClickListener(new PopupWindowCommonAdapter.PopUpItemClickListener() {
            @Override
            public void handlerItemClickListener(View itemView, int position) {
                // The label is set first so the comparison below reads the chosen entry.
                tvDiscountUnit.setText(list.get(position));
                etDiscount.requestFocus();
                numKeyboardNewUtils.setEditView(etDiscount);
                // Choosing the amount entry makes the amount field editable and resets the
                // discount field to 0. Choosing the rate entry locks the amount field with a gray
                // background and resets the discount field to 10.
                if (TextUtils.equals(tvDiscountUnit.getText().toString(), "金额")) {
                    tvDiscountUnit.setText("金额");
                    tvDiscountType.setText("优惠金额");
                    etDiscountMoney.setEnabled(true);
                    etDiscountMoney.setHint("请输入");
                    etDiscountMoney.setBackground(activity.getResources().getDrawable(R.drawable.discount_background_white));
                    etDiscount.setText("0");
                } else {
                    tvDiscountUnit.setText("折扣");
                    tvDiscountType.setText("优惠折扣");
                    etDiscountMoney.setEnabled(false);
                    etDiscountMoney.setBackground(activity.getResources().getDrawable(R.drawable.discount_background_gray));
                    etDiscountMoney.setHint("");
                    etDiscount.setText("10");
                }
                popupWindow.dismiss();
                //关闭菜单
                popupWindow.dismiss();
            }
        });
        listView.setAdapter(adapter);
        // The popup matches the anchor row's width and drops directly beneath it; focusable and
        // outside-touchable means a tap elsewhere closes it.
        popupWindow = new PopupWindow(listView, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, 0);
    }

    private void initView() {
        tvRealMoney.setText(realMoney);
        // The keypad starts bound to the discount field; the amount field is added next, and the
        // end of this method moves focus to it.
        numKeyboardNewUtils = new NumKeyboardNewUtils(activity, rootView, etDiscount, true);
        numKeyboardNewUtils.setOnClickListener(this);
        etDiscount.setOnClickListener(this);
        etDiscount.setCheckNum(false);
        etDiscount.setKeyEventCallback((keyCode, event) -> {
            // A hardware Enter acts like the keypad's ok key.
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                onNumberClickListener("ok", null);
            }
            return false;
        });
        numKeyboardNewUtils.addEditView(etDiscountMoney);
        etDiscountMoney.setOnClickListener(this);
        etDiscountMoney.setCheckNum(false);
        etDiscountMoney.setKeyEventCallback((keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                onNumberClickListener("ok", null);
            }
            return false;
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        lLDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupSelect(view, Arrays.asList("金额", "折扣"));
            }
        });
        // Highlighted while focused, otherwise white if editable or gray if disabled, matching the
        // colors the popup applies when the unit changes.
        etDiscountMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    etDiscountMoney.setBackground(activity.getResources().getDrawable(R.drawable.lab_selected));
                } else if (etDiscountMoney.isEnabled()) {
                    etDiscountMoney.setBackground(activity.getResources().getDrawable(R.drawable.discount_background_white));
                } else {
                    etDiscountMoney.setBackground(activity.getResources().getDrawable(R.drawable.discount_background_gray));
                }
            }
        });

        etDiscount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    etDiscount.setBackground(activity.getResources().getDrawable(R.drawable.lab_selected));
                } else {
                    etDiscount.setBackground(activity.getResources().getDrawable(R.drawable.discount_background_white));
                }
            }
        });
        etDiscount.setOnClickListener(this);
        etDiscountMoney.setOnClickListener(this);
        // Starts with the amount field focused and the keypad pointing at it, so the first key
        // presses go to the amount.
        etDiscountMoney.requestFocus();
        numKeyboardNewUtils.setEditView(etDiscountMoney);
    }

    @Override
    public void onClick(View v) {
        // Tapping either input field focuses it and sends keypad output there; any other view
        // passed here is ignored.
        if (v instanceof NumInputView) {
            v.requestFocus();
            numKeyboardNewUtils.setEditView(((NumInputView) v));
        }
    }

    @Override
    public void onNumberClickListener(String tab, NumInputView editView) {
        // ok reports and closes. An empty discount field sends the literal string "null" with type
        // 0. Rate mode sends the discount text with type 0. Any other unit label sends the amount
        // text with type 1.
        if (StringUtils.equals("ok", tab)) {
            if (TextUtils.isEmpty(etDiscount.getText().toString())) {
                interfaceBack.onResponse("null", 0);
            } else if (TextUtils.equals(tvDiscountUnit.getText().toString(), "折扣")) {
                interfaceBack.onResponse(etDiscount.getText().toString(), 0);
            } else {
                interfaceBack.onResponse(etDiscountMoney.getText().toString(), 1);
            }
            dismiss();
        } else if (StringUtils.equals("del", tab)) {
            //删除按钮
            editView.popBack();
            // Recalculates after removing the last character so the other field follows, including
            // being cleared when this field becomes empty.
            calculateSummery(editView);
        } else if (StringUtils.equals("dot", tab)) {
            // A decimal point alone triggers no recalculation; the other field updates on the next
            // digit.
            editView.addText(".");
        } else {
            // Any other key text is appended as typed, then the paired field is recomputed.
            editView.addText(tab);
            calculateSummery(editView);
        }
    }

    /**
     * 描述： 当前EditText 为优惠折扣计算合计价格
     */
    private void calculateDiscount(NumInputView editView) {
        // A rate from 0 to 10 inclusive becomes an amount: for realMoney 100 and input 8, 8
        // divided by 10 is 0.8, and 0.8 times 100 gives 80 for the amount field. Out-of-range
        // input loses its last character and shows a toast. Non-empty text that isNumber rejects
        // changes nothing.
        String content = editView.getText().toString();
        if (!TextUtils.isEmpty(content) && Decima2KeeplUtil.isNumber(content)) {
            if (Double.compare(Double.parseDouble(content), 0) >= 0 && Double.compare(Double.parseDouble(content), 10) <= 0) {
                //输入格式正确，即合计输入优惠折扣
                //优惠金额 = （合计金额 * 优惠折扣） / 10
                double discountMoney = CommonUtils.mul(CommonUtils.div(Double.parseDouble(content), 10, 10), Double.parseDouble(realMoney));
                etDiscountMoney.setText(Decima2KeeplUtil.doubleTrans(discountMoney));
            } else {
                editView.popBack();
                ToastUtils.showLong("折扣数不能必须大于10");
            }
        } else if (TextUtils.isEmpty(content)) {
            etDiscountMoney.setText("");
        }
    }

    /**
     * 描述： 当前EditText 为优惠金额计算合计价格
     */
    private void calculateDiscountMoney(NumInputView editView) {
        // An amount not above realMoney becomes a rate: for realMoney 200 and input 50, 50 divided
        // by 200 is 0.25, and 0.25 times 10 gives 2.5 in the discount field. A larger amount loses
        // its last character and shows a toast.
        String content = editView.getText().toString();
        if (!TextUtils.isEmpty(content) && Decima2KeeplUtil.isNumber(content)) {
            if (Double.compare(Double.parseDouble(content), Double.parseDouble(realMoney)) <= 0) {
                //输入格式正确,即编辑EditText 合计为优惠金额
                //优惠折扣 = 优惠金额/实收金额*10
                double discountRate = CommonUtils.div(Double.parseDouble(content), Double.parseDouble(realMoney), 100) * 10;
                etDiscount.setText(Decima2KeeplUtil.doubleTrans(discountRate));
            } else {
                editView.popBack();
                ToastUtils.showLong("优惠金额不能大于应收金额");
            }
        } else if (TextUtils.isEmpty(content)) {
            etDiscount.setText("");
        }
    }

    /**
     * 描述： 计算实收金额
     */
    private void calculateMoney(NumInputView editView, NumInputView textView) {
        // Used in amount mode for both fields: the other field gets realMoney minus the input, so
        // realMoney 100 and input 30 shows 70. Input that would go below zero loses its last
        // character and shows a toast instead.
        String content = editView.getText().toString();
        if (!TextUtils.isEmpty(content) && Decima2KeeplUtil.isNumber(content)) {
            //如果输入优惠折扣或者优惠金额
            //实收金额 = 应收金额 - 优惠金额
            double del = CommonUtils.del(Double.parseDouble(realMoney), Double.parseDouble(editView.getText().toString()));
            if (del < 0) {
                editView.popBack();
                ToastUtils.showLong("优惠金额不能大于实收金额");
            } else {
                textView.setText(Decima2KeeplUtil.doubleTrans(del));
            }

        } else if (TextUtils.isEmpty(editView.getText().toString())) {
            textView.setText("");
        }
    }

    /**
     * 描述： 合计金额计算
     */
    private void calculateSummery(NumInputView editView) {
        // Only the exact rate label selects the rate calculations; every other label text uses
        // calculateMoney for both fields. A view whose id matches neither field changes nothing.
        if (TextUtils.equals(tvDiscountUnit.getText().toString(), "折扣")) {
            switch (editView.getId()) {
                case R.id.et_discount:
                    calculateDiscount(editView); //当前EditText 为优惠折扣
                    break;
                case R.id.et_discount_money:
                    calculateDiscountMoney(editView); //当前EditText 为优惠金额
                    break;
            }
        } else {
            switch (editView.getId()) {
                case R.id.et_discount:
                    calculateMoney(editView, etDiscountMoney); //当前EditText 为优惠折扣
                    break;
                case R.id.et_discount_money:
                    calculateMoney(editView, etDiscount); //当前EditText 为优惠金额
                    break;
            }
        }
    }


    /**
     * Receives the dialog's result: input is the chosen field's text, and type is 0 for a rate or
     * an empty discount field, and 1 for an amount.
     */
    public interface DiscountListener {
        void onResponse(String input, int type);//金额或折扣
    }

    //title选择popup适配器
    private class DiscountPopupWindowSelectAdapter extends PopupWindowCommonAdapter<String> {

        public DiscountPopupWindowSelectAdapter(List<String> data, Context context) {
            super(data, context);
        }

        @Override
        protected void updateUi(ViewHolder holder, int position) {
            // Draws each string into the row text and clears the row background so the list's card
            // background shows through.
            TextView textView = holder.getItemView(R.id.pup_text);
            textView.setText(getItem(position));
            holder.getItemView(R.id.layout).setBackgroundResource(R.color.transparent);
        }

        @Override
        protected int getLayoutId() {
            // Row layout inflated for each entry; it must contain the pup_text and layout ids used
            // above.
            return R.layout.item_popup_layout;
        }
    }


}
