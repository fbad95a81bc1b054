/*
 * Builds, shows and returns a dialog that edits one RoomGoodBean's price, quantity, discount and
 * subtotal, prefilled from the bean. While a field has focus, a text watcher keeps the values
 * consistent. Editing price, quantity or discount recomputes the subtotal as price × quantity ×
 * discount, and editing the subtotal derives the discount from it. Confirm validates all four
 * fields, writes the parsed values back into the given bean, dismisses the dialog and then calls
 * the callback. Close and cancel only dismiss.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.RoomGoodBean;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.widget.views.ExtendedEditText;

/**
 * 修改商品的dialog
 */

public class UpdateRoomGoodDialog {


    /**
     * The bean is changed in place, and only on a confirm that passes every check. call receives
     * an empty string, so the caller reads the new values from the bean it passed in. The returned
     * dialog is already showing.
     */
    public static Dialog updateRoomGoodDialog(Activity activity, RoomGoodBean roomGoodBean, final InterfaceBack call) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_update_room_good, null);
        final TextView tv_good_name = view.findViewById(R.id.good_name);
        final ExtendedEditText et_price = view.findViewById(R.id.et_price);
        final ExtendedEditText et_num = view.findViewById(R.id.et_num);
        final ExtendedEditText et_discount = view.findViewById(R.id.et_discount);
        final ExtendedEditText et_total = view.findViewById(R.id.et_total);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_sure);

        tv_good_name.setText("修改商品："+roomGoodBean.getPM_Name());
        // Each bean value goes through NullUtils.noNullHandle and is formatted by
        // StringUtil.twoNum before display. The price cursor is then placed at the end of its
        // text.
        et_price.setText(StringUtil.twoNum(NullUtils.noNullHandle(roomGoodBean.getPM_Price()).toString()));
        et_price.setSelection(et_price.getText().length());
        et_num.setText(StringUtil.twoNum(NullUtils.noNullHandle(roomGoodBean.getPM_Number()).toString()));
        et_discount.setText(StringUtil.twoNum(NullUtils.noNullHandle(roomGoodBean.getPM_Discount()).toString()));
        et_total.setText(StringUtil.twoNum(NullUtils.noNullHandle(roomGoodBean.getPM_Money()).toString()));
        // The anonymous Dialog subclass exists only to override key handling.
        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyleNew) {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                // Enter and numpad Enter both go through the confirm button, so its validation still
                // applies.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    case KeyEvent.KEYCODE_ENTER:
                        tv_confirm.performClick();
                        return true;
                    default:
                        return super.onKeyDown(keyCode, event);
                }
            }
        };
        // Back and outside taps dismiss without confirming, which leaves the bean untouched.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.show();
        // A watcher is added each time price gains focus, and clearTextChangedListeners is called
        // when it loses focus. With watchers only on the focused field, a setText that one watcher
        // makes on another field does not start that field's own recalculation.
        et_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_price.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Empty, non-positive or unparsable price leaves the subtotal as it is.
                            try {
                                // The other fields are read as they stand, so an empty or
                                // non-numeric quantity or discount throws and lands in the catch.
                                // Example: price 10, quantity 3 and discount 0.8 give 24.0, which
                                // passes through twoDouble and stringToDecimal before being
                                // written to the subtotal.
                                if (!TextUtils.isEmpty(s.toString())&&!(Double.parseDouble(s.toString())<=0)) {
                                    double price = Double.parseDouble(s.toString());
                                    double num = Double.parseDouble(et_num.getText().toString());
                                    double discount = Double.parseDouble(et_discount.getText().toString());
                                    double subtotal = Decima2KeeplUtil.twoDouble(price * num * discount);
                                    et_total.setText(Decima2KeeplUtil.stringToDecimal("" + subtotal));
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    et_price.clearTextChangedListeners();
                }

            }
        });
        // Same focus-scoped watcher pattern as price.
        et_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_num.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Same rule as price: empty, non-positive or unparsable quantity
                            // leaves the subtotal unchanged.
                            try {
                                // The factors are multiplied in a different order than in the
                                // price watcher, but the product is the same: 3 × 10 × 0.8 = 24.0.
                                if (!TextUtils.isEmpty(s.toString())&&!(Double.parseDouble(s.toString())<=0)) {
                                    double num = Double.parseDouble(s.toString());
                                    double price = Double.parseDouble(et_price.getText().toString());
                                    double discount = Double.parseDouble(et_discount.getText().toString());
                                    double subtotal = Decima2KeeplUtil.twoDouble(num * price * discount);
                                    et_total.setText(Decima2KeeplUtil.stringToDecimal("" + subtotal));
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    et_num.clearTextChangedListeners();
                }
            }
        });
        // Same focus-scoped watcher pattern as price.
        et_discount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_discount.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // As in the other watchers, unparsable text in any of the three fields
                            // is only logged, and the subtotal stays unchanged.
                            try {
                                // A discount of 0 fails this guard, so typing 0 keeps the old
                                // subtotal, yet confirm accepts 0. Values above 1 still produce a
                                // subtotal here; only confirm rejects them.
                                if (!TextUtils.isEmpty(s.toString())&&!(Double.parseDouble(s.toString())<=0)) {
                                    double discount = Double.parseDouble(s.toString());
                                    double num = Double.parseDouble(et_num.getText().toString());
                                    double price = Double.parseDouble(et_price.getText().toString());
                                    double subtotal = Decima2KeeplUtil.twoDouble(num * price * discount);
                                    et_total.setText(Decima2KeeplUtil.stringToDecimal("" + subtotal));
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                        }
                    });
                } else {
                    et_discount.clearTextChangedListeners();
                }
            }
        });
        // The subtotal watcher runs the calculation in reverse, deriving the discount.
        et_total.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_total.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            try {
                                if (!TextUtils.isEmpty(s.toString())&&!(Double.parseDouble(s.toString())<=0)) {
                                    double total = Double.parseDouble(s.toString());
                                    double num = Double.parseDouble(et_num.getText().toString());
                                    double price = Double.parseDouble(et_price.getText().toString());
                                    // fullPrice is the undiscounted amount, and the discount is
                                    // the subtotal's share of it.
                                    double fullPrice = num * price;
                                    double result = total / fullPrice;
                                    double discount = Decima2KeeplUtil.twoDouble(result);
                                    // Example: price 10, quantity 3 and subtotal 24 give 24 / 30 =
                                    // 0.8, which is written as the discount. A subtotal of 45
                                    // gives 1.5, which is out of range, so the discount is forced
                                    // to 1 and the subtotal is reset to 30.0.
                                    if (discount >= 0 && discount <= 1) {
                                        et_discount.setText(Decima2KeeplUtil.stringToDecimal("" + discount));
                                    } else {
                                        et_discount.setText("1");
                                        // et_total still has focus, so this setText re-enters the
                                        // same watcher, which sets the discount again from the
                                        // reset subtotal.
                                        et_total.setText("" + Decima2KeeplUtil.twoDouble(fullPrice * 1));
                                        et_total.setSelection(et_total.getText().length());
                                    }

                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    et_total.clearTextChangedListeners();
                }
            }
        });
        // NoDoubleClickListener filters repeated taps. Close and cancel both dismiss without
        // touching the bean.
        iv_close.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The keyboard is closed before validation, so it is hidden even when a check
                // fails.
                CommonUtils.closeSoftKeyboard(v);
                // Checks run in field order and stop at the first failure, with one toast naming
                // that field. Discount is only checked for emptiness here; its number form and 0–1
                // range are checked by parsing below.
                if (TextUtils.isEmpty(et_price.getText().toString()) || !Decima2KeeplUtil.isNumber(et_price.getText().toString())) {
                    ToastUtils.showLong("请输入单价");
                    return;
                }
                if (TextUtils.isEmpty(et_num.getText().toString()) || !Decima2KeeplUtil.isNumber(et_num.getText().toString())) {
                    ToastUtils.showLong("请输入数量");
                    return;
                }
                if (TextUtils.isEmpty(et_discount.getText().toString())) {
                    ToastUtils.showLong("请输入折扣");
                    return;
                }
                if (TextUtils.isEmpty(et_total.getText().toString()) || !Decima2KeeplUtil.isNumber(et_total.getText().toString())) {
                    ToastUtils.showLong("请输入小计");
                    return;
                }
                // A non-numeric discount lands in the catch and gets the same range toast. For
                // example, 0.5 passes, while 1.2 and abc are rejected.
                try {
                    double discount = Double.parseDouble(et_discount.getText().toString());
                    if (discount < 0 || discount > 1) {
                        ToastUtils.showLong("输入折扣不正确 0-1");
                        return;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    ToastUtils.showLong("输入折扣不正确 0-1");
                    return;
                }

                // Values reach the bean only after every check has passed, so a rejected confirm
                // leaves it unchanged. The subtotal is stored as entered, not recomputed from the
                // other three.
                roomGoodBean.setPM_Price(Double.parseDouble(et_price.getText().toString()));
                roomGoodBean.setPM_Number(Double.parseDouble(et_num.getText().toString()));
                roomGoodBean.setPM_Discount(Double.parseDouble(et_discount.getText().toString()));
                roomGoodBean.setPM_Money(Double.parseDouble(et_total.getText().toString()));
                dialog.dismiss();
                // The callback runs after dismiss, and its only argument is an empty string.
                call.onResponse("");
            }
        });
        return dialog;
    }

}
