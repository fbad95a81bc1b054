/*
 * Shows a whole-order discount editor that previews the discounted total as the user types and
 * returns the rate through the callback on confirm. The live preview and the confirm button both
 * parse the field through rate(), so they accept the same range. Unparseable or out-of-range text
 * blanks the preview; on confirm it shows a toast and keeps the dialog open.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.R;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.SystemUIUtils;

import java.math.BigDecimal;

/**
 * 整单折扣: the discount is typed in 折 (0.1 to 10, 8.5 meaning 85%) and handed back as the
 * price multiplier ("0.85"); an empty field hands back "null", which removes the discount.
 */
public class AllDiscountDialog {

    public static Dialog allDiscountDialog(Activity activity, String totalMoney, InterfaceBack back) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_all_discount, null);
        TextView tvTotal = view.findViewById(R.id.tv_total_money);
        TextView tvAfter = view.findViewById(R.id.tv_discount_money);
        EditText etDiscount = view.findViewById(R.id.et_all_discount);
        tvTotal.setText("合计：" + totalMoney);
        etDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit; empty, unparseable or out-of-range text gives a null rate
                // and a blank preview.
                BigDecimal rate = rate(s.toString());
                try {
                    // E.g. totalMoney "100" and input "8.5": 100 × 0.85 = 85.00, shown as
                    // "折后：85.00"; half-up rounding to two places turns 28.3305 into 28.33.
                    tvAfter.setText(rate == null ? "" : "折后：" + new BigDecimal(totalMoney).multiply(rate)
                            .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                } catch (NumberFormatException e) {
                    // Reached when totalMoney is not a decimal number; the preview is blanked
                    // instead of failing.
                    tvAfter.setText("");
                }
            }
        });
        Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyleNew);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        SystemUIUtils.fullScreenImmersive(dialog.getWindow().getDecorView());
        dialog.getWindow().setGravity(Gravity.CENTER);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tv_sure).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String text = etDiscount.getText().toString().trim();
                // An empty field closes the dialog and reports "null" without any range check.
                if (TextUtils.isEmpty(text)) {
                    dialog.dismiss();
                    back.onResponse("null");
                    return;
                }
                BigDecimal rate = rate(text);
                // Invalid input keeps the dialog open so the user can correct it.
                if (rate == null) {
                    ToastUtils.showLong("请输入0.1到10之间的折扣");
                    return;
                }
                dialog.dismiss();
                // Trailing zeros are stripped: "8.50" gives 0.850, sent as "0.85", and "10" is
                // sent as "1".
                back.onResponse(rate.stripTrailingZeros().toPlainString());
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * 折 to multiplier, or null when the text is not a discount between 0.1 and 10.
     */
    private static BigDecimal rate(String text) {
        try {
            // Empty or non-numeric text throws NumberFormatException here and yields null.
            BigDecimal zhe = new BigDecimal(text);
            // Both ends are inclusive: 0.1 and 10 are accepted, 0.09 and 10.5 are not.
            if (zhe.compareTo(new BigDecimal("0.1")) < 0 || zhe.compareTo(BigDecimal.TEN) > 0) {
                return null;
            }
            // Dividing by ten always terminates, so this exact divide never throws; 0.1 becomes
            // 0.01.
            return zhe.divide(BigDecimal.TEN);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
