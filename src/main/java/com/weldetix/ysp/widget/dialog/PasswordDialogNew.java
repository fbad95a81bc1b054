/*
 * Asks for the cancel password in a dialog sized to part of the screen and placed below the top,
 * using the same checks as PasswordDialog. A match with MyApplication.CANCEL_PAW calls
 * mBack.onResponse with an empty string and dismisses; empty or wrong input shows a toast.
 * onCreate sizes and positions the window, and dispatchKeyEvent turns the Enter key into a
 * keyboard hide instead of passing it to the field.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.widget.BgTextView;

public class PasswordDialogNew extends Dialog {
    private Activity mContext;
    private InterfaceBack mBack;
    private int mType;
    @BindView(R.id.notice_title)
    TextView tvTitle;
    @BindView(R.id.lz_edit_view)
    EditText lzEditView;
    @BindView(R.id.get_vip_sms_verify)
    TextView getVipSmsVerify;
    @BindView(R.id.lz_layout)
    LinearLayout lzLayout;
    @BindView(R.id.ly_yz_ok)
    BgTextView lyYzOk;

    public PasswordDialogNew(Activity context, int type, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        this.mBack = back;
        this.mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_password_input);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // mContext must be an Activity for getWindowManager. Sizes are fractions of the default
        // display, e.g. 1920 x 1080 gives a 960 x 432 window.
        Display dialogWindowDisplay = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = (int) (dialogWindowDisplay.getWidth() * 0.5);   //宽度设置为屏幕的0.5
        lp.height = (int) (dialogWindowDisplay.getHeight() * 0.4); //设置为屏幕的0.4
        // Keeps the soft keyboard from popping up as the window opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());

        // With TOP gravity, lp.y becomes the offset from the top edge, so the dialog starts a
        // quarter of the screen down.
        lp.gravity = Gravity.TOP;
        // The quarter screen height is already in pixels, so it is used as is.
        // Example: height 1080 gives 270 px.
        lp.y = (int) (dialogWindowDisplay.getHeight() * 0.25);
        Log.d("xxxx", lp.y + "");
        // The width, height, gravity and y changes take effect only once the params are set back
        // on the window here.
        this.getWindow().setAttributes(lp);

        initView();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keycode = event.getKeyCode();
        // Any Enter event other than key-up hides the keyboard and returns true, so it never
        // reaches the EditText or the default handling; the key-up still goes to super.
        if (keycode == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_UP) {
            InputMethodManager manager = ((InputMethodManager) mContext
                    .getSystemService(Activity.INPUT_METHOD_SERVICE));
            if (manager.isActive()) {
                manager.hideSoftInputFromWindow(getWindow().getDecorView()
                        .getWindowToken(), 0);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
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

    @OnClick({R.id.iv_close, R.id.ly_yz_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ly_yz_ok:
                if (!lzEditView.getText().toString().isEmpty()) {
                    if (lzEditView.getText().toString().equals(MyApplication.CANCEL_PAW)) {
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


    /**
     * Converts dp to px by screen density, adding 0.5 before truncating so the result rounds, e.g.
     * 9 dp at density 1.5 gives 13.5 + 0.5 = 14.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
