/*
 * Shows a keypad dialog for entering the price and quantity of an item without a barcode, fills
 * the given ShopMsg from them and passes it to the registered EmptyCodeCallBack. onCreate sizes
 * the window to a fraction of the screen, attaches a NumKeyboardNewUtils keypad to both
 * NumInputView fields, and adds watchers that undo keystrokes exceeding each field's limits.
 * Keypad presses arrive in onNumberClickListener, which edits the target field and refreshes the
 * total through calculateSummery, or validates and submits on "ok". Tapping a field goes through
 * onClick to make it the keypad's target.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.widget.NumInputView;
import com.weldetix.ysp.widget.NumKeyboardNewUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class EmptyCodeDialog extends Dialog implements NumKeyboardNewUtils.ClickListener, View.OnClickListener {
    @BindView(R.id.tv_summer)
    TextView tvSummer;
    @BindView(R.id.edit_number)
    NumInputView niNumber;
    @BindView(R.id.edit_price)
    NumInputView niPrice;
    @BindView(R.id.empty_root_view)
    LinearLayout rootView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private Activity mContext;
    private NumKeyboardNewUtils numKeyboardNewUtils;
    /**
     * Optional; when none is registered, confirming still closes the dialog but reports nothing.
     */
    private EmptyCodeCallBack emptyCodeCallBack;

    /**
     * Supplied by the caller, filled in place on confirm, then handed back through the callback.
     */
    private ShopMsg shopMsg;

    public EmptyCodeDialog(Activity mContext, ShopMsg shopMsg) {
        super(mContext, R.style.MyDialog);
        this.mContext = mContext;
        this.shopMsg = shopMsg;
    }

    public void registerEmptyCodeCallBack(EmptyCodeCallBack emptyCodeCallBack){
        this.emptyCodeCallBack = emptyCodeCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_empty_code);

        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Display d = mContext.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // The window becomes 40% of the screen width and 60% of its height; a 1920 by 1080 display
        // gives 768 by 648.
        p.width = (int) (d.getWidth() * 0.4); // 宽度设置为屏幕的0.4
        p.height = (int) (d.getHeight() * 0.6);
        getWindow().setAttributes(p); // 设置生效
        // The keypad starts out targeting the price field; the quantity field is added later, and
        // each field's click listener switches the target.
        numKeyboardNewUtils = new NumKeyboardNewUtils(mContext, rootView, niPrice, true);
        numKeyboardNewUtils.setOnClickListener(this);
        niPrice.setCheckNum(false);
        // Hardware Enter on either field acts like the keypad's ok key; null is passed as the
        // field because the ok branch never uses it.
        niPrice.setKeyEventCallback((keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                onNumberClickListener("ok", null);
            }
            return false;
        });
        niPrice.setOnClickListener(this);
        niPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Undoes the last keystroke when the price exceeds 100000 or grows past 8
                // characters: 100000 stays, while 100001 loses its last digit.
                if (!TextUtils.isEmpty(s) && (Double.compare(Double.parseDouble(s.toString()),100000) > 0 || s.length() > 8)) {
                    niPrice.popBack();
                }
            }
        });
        niNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same guard for quantity, with limits of 1000 and 3 characters; since "1000"
                // already has 4 characters, the largest whole quantity kept is 999.
                if (!TextUtils.isEmpty(s) && (Double.compare(Double.parseDouble(s.toString()),1000) > 0 || s.length() > 3)){
                    niNumber.popBack();
                }
            }
        });
        numKeyboardNewUtils.addEditView(niNumber);
        niNumber.setOnClickListener(this);
        niNumber.setCheckNum(false);
        niNumber.setKeyEventCallback((keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                onNumberClickListener("ok", null);
            }
            return false;
        });
        // The price field gets focus with its text selected when the dialog opens.
        niPrice.requestFocus();
        niPrice.selectAll();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void calculateSummery() {
        // The total is updated only when both fields hold text; otherwise the previous total stays
        // on screen.
        if (!TextUtils.isEmpty(niPrice.getText().toString().trim()) && !TextUtils.isEmpty(niNumber.getText().toString().trim())) {
            DecimalFormat df = new DecimalFormat("0.00");
            // Price times quantity, formatted to two decimals: 12.5 and 3 give 37.5, formatted as
            // "37.50" before convertDoubleToString.
            BigDecimal bigDecimal = BigDecimal.valueOf(CommonUtils.multiply(niPrice.getText().toString(), niNumber.getText().toString()));
            tvSummer.setText(CommonUtils.convertDoubleToString(df.format(bigDecimal)));
        }
    }

    @Override
    public void onNumberClickListener(String content, NumInputView editText) {
        if (StringUtils.equals("ok",content)) {//确定
            // Confirm does nothing while either field is empty.
            if (TextUtils.isEmpty(niNumber.getText().toString().trim()) || TextUtils.isEmpty(niPrice.getText().toString().trim())) {
                return;
            }
            // The entered price becomes both the unit price and the calculation price, with a
            // discount of 1.
            shopMsg.setPM_Name("无码商品");
            shopMsg.setNum(Double.parseDouble(niNumber.getText().toString()));
            shopMsg.setJisuanPrice(Double.parseDouble(niPrice.getText().toString()));
            shopMsg.setPM_UnitPrice(Double.parseDouble(niPrice.getText().toString()));
            shopMsg.setPD_Discount(1);
            // Totals above 100000 are refused with a toast and the dialog stays open; the fields
            // above have already been written to shopMsg by then.
            if (CommonUtils.multiply(Double.parseDouble(niNumber.getText().toString()),Double.parseDouble(niPrice.getText().toString())) > 100000) {
                ToastUtils.showShort("最大金额不超过99999.99");
                return;
            }
            // The dialog closes before the callback runs.
            dismiss();
            if (emptyCodeCallBack != null) {
                emptyCodeCallBack.onResponse(shopMsg);
            }
        } else if (StringUtils.equals("del",content)) {//回退键
            editText.popBack();
            calculateSummery();
        } else if (StringUtils.equals("dot",content)){//点
            // A dot is appended without recalculating the total.
            editText.addText(".");
        } else {
            editText.addText(content);
            calculateSummery();
        }
    }

    @Override
    public void onClick(View v) {
        // Only taps on a NumInputView change the keypad's target.
        if (v instanceof NumInputView) {
            numKeyboardNewUtils.setEditView((NumInputView) v);
        }
    }

    public interface EmptyCodeCallBack{
        void onResponse(ShopMsg shopMsg);
    }
}
