/*
 * Builds and shows a centered dialog with the order code and time prefilled, then on confirm
 * checks that the trimmed code is non-empty and that the trimmed time parses strictly as
 * yyyy-MM-dd HH:mm:ss. Only input passing both checks dismisses the dialog and reaches back, as a
 * HashMap holding the code and time strings under "code" and "time".
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.R;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.SystemUIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;

/**
 * 修改单号与时间: hands back a map with "code" and "time".
 */
public class UpdateOrderCodeAndTimeDialog {

    public static Dialog updateOrderCodeAndTimeDialog(Activity activity, String code, String time, InterfaceBack back) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_update_order_code_time, null);
        EditText etCode = view.findViewById(R.id.et_order_code);
        EditText etTime = view.findViewById(R.id.et_order_time);
        etCode.setText(code);
        etTime.setText(time);
        Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyleNew);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        // The back key closes the dialog; a tap outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        SystemUIUtils.fullScreenImmersive(dialog.getWindow().getDecorView());
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Closing this way never calls back.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tv_sure).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String newCode = etCode.getText().toString().trim();
                String newTime = etTime.getText().toString().trim();
                if (TextUtils.isEmpty(newCode)) {
                    ToastUtils.showLong("请输入单号");
                    return;
                }
                // Non-lenient parsing rejects out-of-range fields such as a 13th month or minute
                // 61 instead of rolling them over; an empty time also fails to parse and gets the
                // same toast.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                format.setLenient(false);
                try {
                    format.parse(newTime);
                } catch (ParseException e) {
                    ToastUtils.showLong("时间格式应为 yyyy-MM-dd HH:mm:ss");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", newCode);
                map.put("time", newTime);
                // The dialog is dismissed before back runs, so back sees it already closed.
                dialog.dismiss();
                back.onResponse(map);
            }
        });
        dialog.show();
        // The dialog is returned already showing, so the caller needs it only to dismiss it early.
        return dialog;
    }
}
