/*
 * Shows an original price and an editable price, and on confirm returns the edited price as text
 * through an InterfaceBack callback. The constructor stores both amounts, and onCreate sizes the
 * window and writes them into the two fields. Confirm parses both fields back: empty input counts
 * as 0, and text that is not a number does nothing. A price above the original shows a toast and
 * keeps the dialog open; otherwise the dialog closes and the callback gets the number.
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.R;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonUtils;

public class ModifyRoomConsumePriceDialog extends Dialog {

    private InterfaceBack back;
    private double originalPrice, price;
    private Activity activity;


    private Dialog dialog;
    @BindView(R.id.tv_origin_money)
    TextView tvOriginMoney;
    @BindView(R.id.et_discount_money)
    EditText etDiscountMoney;

    /**
     * originalPrice is shown as the original price and is the ceiling on confirm. price fills the
     * editable field.
     */
    public ModifyRoomConsumePriceDialog(Activity context, double originalPrice, double price, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.activity = context;
        this.originalPrice = originalPrice;
        this.back = back;
        this.price = price;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room_modify_price);
        ButterKnife.bind(this);
        //点击外部和返回键的时候，可以取消dialog
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // As in the other dialogs here, the size is 40% of the display's width and 50% of its
        // height.
        params.width = (int) (display.getWidth() * 0.4);
        params.height = (int) (display.getHeight() * 0.5);
        getWindow().setAttributes(params);
        dialog = LoadingDialog.loadingDialog(activity, 1);
        //默认键盘是隐藏的
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initView();
    }

    private void initView() {
        // The ceiling used on confirm is parsed back from this text, not taken from the stored
        // double, so the limit is whatever CommonUtils printed.
        tvOriginMoney.setText(CommonUtils.convertDoubleToString(originalPrice));
        etDiscountMoney.setText(CommonUtils.convertDoubleToString(price));
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_confirm:
                if (back != null) {
                    // Without a callback, confirm does nothing and the dialog stays open.
                    double originPrice = Double.parseDouble(tvOriginMoney.getText().toString());
                    double newPrice;
                    try {
                        newPrice = TextUtils.isEmpty(etDiscountMoney.getText().toString()) ? 0 : Double.parseDouble(etDiscountMoney.getText().toString());
                    } catch (NumberFormatException e) {
                        // Non-numeric input leaves the switch with no message, and the dialog
                        // stays open.
                        break;
                    }
                    // Example: original 100 and input 80 pass, and the callback gets "80.0"; an
                    // input of 100 also passes; an input of 120 shows the toast; empty input sends
                    // "0.0".
                    if (Double.compare(originPrice, newPrice) >= 0) {
                        // The dialog is dismissed before the callback runs.
                        dismiss();
                        back.onResponse("" + newPrice);
                    } else {
                        ToastUtils.showShort("折后价不能大于原价");
                    }

                }
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter's down and repeat events are consumed here to hide the keyboard. Only the key-up
        // goes on to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_UP) {
            // 按下回车键时，隐藏软键盘
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View focus = getCurrentFocus();
            if (imm.isActive() && focus != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
