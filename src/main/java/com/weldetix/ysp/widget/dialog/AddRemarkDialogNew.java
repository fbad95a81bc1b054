/*
 * Builds a centered remark editor from a layout, wires its close, cancel and confirm clicks to one
 * Dialog, and returns that dialog already showing so the caller can also dismiss it.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weldetix.ysp.R;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.SystemUIUtils;

/**
 * 添加备注
 */
public class AddRemarkDialogNew {

    /**
     * Shows the remark editor filled with remark. Confirm hands back the typed text, or the text
     * "null" when the field is left empty, which callers take as "remove the remark". The cancel
     * button, labelled cancelText, and the close icon only dismiss.
     */
    public static Dialog addRemarkDialog(Activity activity, String title, String remark, String cancelText, InterfaceBack back) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_add_remark, null);
        TextView tvTitle = view.findViewById(R.id.notice_title);
        EditText etRemark = view.findViewById(R.id.et_remark);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvTitle.setText(title);
        tvCancel.setText(cancelText);
        // A null or empty remark starts the field blank, so the editor never shows text the caller
        // did not pass.
        etRemark.setText(TextUtils.isEmpty(remark) ? "" : remark);
        // Puts the cursor after any existing remark so typing appends to it.
        etRemark.setSelection(etRemark.getText().length());

        Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyleNew);
        dialog.setContentView(view);
        // The back key closes the dialog; a touch outside it does nothing.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        SystemUIUtils.fullScreenImmersive(dialog.getWindow().getDecorView());
        dialog.getWindow().setGravity(Gravity.CENTER);
        View.OnClickListener close = v -> dialog.dismiss();
        view.findViewById(R.id.iv_close).setOnClickListener(close);
        tvCancel.setOnClickListener(close);
        tvSure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Trimmed, so a field of only spaces counts as empty and is sent as "null", while
                // " note " is sent as "note".
                String text = etRemark.getText().toString().trim();
                // Dismissed before the callback, so the callback runs with the dialog already
                // closed.
                dialog.dismiss();
                back.onResponse(TextUtils.isEmpty(text) ? "null" : text);
            }
        });
        dialog.show();
        return dialog;
    }
}
