/*
 * Asks for a password and calls back only when the entry equals MyApplication.CANCEL_PAW. Type 1
 * changes the hint to the cancel-password text and hides the SMS verify view; other types keep the
 * inflated layout. A match calls mBack.onResponse with an empty string and then dismisses. An
 * empty entry or a mismatch shows a toast and leaves the dialog open.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.widget.BgTextView;

public class PasswordDialog extends Dialog {
    private Activity mContext;
    private InterfaceBack mBack;
    private int mType;
    @BindView(R.id.iv_chose)
    ImageView ivChose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lz_edit_view)
    EditText lzEditView;
    @BindView(R.id.get_vip_sms_verify)
    TextView getVipSmsVerify;
    @BindView(R.id.lz_layout)
    FrameLayout lzLayout;
    @BindView(R.id.ly_yz_ok)
    BgTextView lyYzOk;

    public PasswordDialog(Activity context, int type, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        this.mBack = back;
        this.mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_password);
        // Binding needs the content view set above and must come before initView, which touches
        // the bound views.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initView();
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        if (mType == 1) {
            lzEditView.setHint("请输入撤单密码");
            getVipSmsVerify.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_chose, R.id.ly_yz_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_chose:
                dismiss();
                break;
            case R.id.ly_yz_ok:
                // Empty input is checked first so it gets its own prompt instead of the
                // wrong-password toast.
                if (!lzEditView.getText().toString().isEmpty()) {
                    if (lzEditView.getText().toString().equals(MyApplication.CANCEL_PAW)) {
                        // The callback runs before dismiss and carries no data, since reaching it
                        // already means the password matched.
                        mBack.onResponse("");
                        dismiss();
                    } else {
                        ToastUtils.showLong("密码错误请重新输入");
                    }
                } else {
                    ToastUtils.showLong("请输入撤单密码");
                }
                break;
        }
    }
}
