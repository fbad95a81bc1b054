/*
 * Shows a dialog that asks the user to retype a known password and reports a match through a
 * callback. The constructor stores the expected password and the callback. onCreate inflates the
 * layout and binds the views with ButterKnife, which routes clicks on the four listed ids to
 * onViewClicked. Confirm compares the typed text with the stored password, and the eye button
 * switches the field between masked and plain text.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.R;
import com.weldetix.ysp.abs.HandlerCallBack;

public class ConfirmPasswordDialog extends Dialog {
    @BindView(R.id.lz_edit_view)
    EditText lzEditView;
    @BindView(R.id.passw_confirm_btn)
    ImageView btnPasswdConfirm;
    private String confirmPasswd;
    /**
     * True while the field shows plain text; it starts false, so the first click on the eye button
     * reveals the text.
     */
    private boolean isPasswordShown = false;
    private HandlerCallBack<Boolean> mBack;

    public ConfirmPasswordDialog(Activity mContext, String passwd, HandlerCallBack<Boolean> back) {
        super(mContext, R.style.ActionSheetDialogStyle);
        this.mBack = back;
        this.confirmPasswd = passwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_password);
        // Must follow setContentView, because the binding looks the views up in the window; before
        // it, lzEditView and btnPasswdConfirm are still null.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        lzEditView.requestFocus();
        lzEditView.requestFocusFromTouch();
    }

    @OnClick({R.id.cancel, R.id.confirm, R.id.passw_confirm_btn,R.id.iv_chose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
            case R.id.iv_chose:
                dismiss();
                break;
            case R.id.confirm:
                // An empty entry only shows a toast and never reaches the callback.
                if (!TextUtils.isEmpty(lzEditView.getText().toString())) {
                    // TextUtils.equals accepts nulls, so a null stored password matches no
                    // non-empty entry; a mismatch keeps the dialog open for another try.
                    if (TextUtils.equals(lzEditView.getText().toString(), confirmPasswd)) {
                        // The callback is only ever called with true; a failed or cancelled
                        // attempt never calls it.
                        mBack.handlerData(true);
                        dismiss();
                    } else {
                        ToastUtils.showLong("密码错误请重新输入");
                    }
                } else {
                    ToastUtils.showLong("请输入撤单密码");
                }

                break;
            case R.id.passw_confirm_btn:
                if (isPasswordShown) {
                    //隐藏密码
                    btnPasswdConfirm.setImageResource(R.mipmap.l_pwd_no);
                    lzEditView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    //显示密码
                    btnPasswdConfirm.setImageResource(R.mipmap.l_pwd_yes);
                    lzEditView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Flipped after the new transformation is applied, so the flag always describes
                // what is now on screen.
                isPasswordShown = !isPasswordShown;
                // Puts the cursor after the last character; for a 6-character entry the selection
                // becomes 6.
                lzEditView.setSelection(lzEditView.getText().length());
                break;
        }
    }
}
