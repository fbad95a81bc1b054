/*
 * Modal dialog that checks a member before an order goes on, either by consumption password (type
 * 1) or by an SMS code sent to the member's phone (type 2). The constructor stores the mode, order
 * type, member info and callback. onCreate inflates and binds the views, and initView sets the
 * hint and whether the SMS button shows. The confirm button posts the entered value to the
 * password or code check endpoint behind a loading dialog, and on success reports the order type
 * back through InterfaceBack. The SMS button asks for a code and starts a one-second countdown
 * that blocks repeat requests until it reaches zero.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.widget.BgTextView;

import java.util.Timer;
import java.util.TimerTask;

public class ConsumePasswordNewDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_chose)
    ImageView ivChose;
    @BindView(R.id.lz_edit_view)
    EditText lzEditView;
    @BindView(R.id.get_vip_sms_verify)
    TextView getVipSmsVerify;
    @BindView(R.id.ly_yz_ok)
    BgTextView lyYzOk;
    @BindView(R.id.lz_layout)
    FrameLayout lzLayout;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.input_password)
    LinearLayout input_password;
    @BindView(R.id.ll_close)
    LinearLayout  ll_close;
    /**
     * Receives 1 or 3 after a successful check, matching orderType; any other order type gets no
     * callback.
     */
    private InterfaceBack mBack;
    private Activity mContext;
    /**
     * 1 selects password mode and 2 selects SMS mode; any other value keeps the layout's default
     * button visibility, and the confirm button then does nothing.
     */
    private int mType;
    private int orderType ;
    private VipInfoMsg mVipMsg;
    /**
     * Seconds left before another code may be requested; reset to 60 each time the server accepts
     * a send.
     */
    private int count = 60;
    /**
     * Null until the first code is sent; after that it holds the latest countdown timer, running
     * or finished.
     */
    private Timer timer;
    /**
     * Loading indicator built in onCreate and reused by both confirm paths, so clicks depend on
     * onCreate having run.
     */
    private Dialog dialog;

    /**
     * Only stores the arguments; the views do not exist until onCreate binds them.
     */
    public ConsumePasswordNewDialog(Activity context, int type,int orderType, VipInfoMsg vipMsg, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mContext = context;
        this.mBack = back;
        this.mType = type;
        this.mVipMsg = vipMsg;
        this.orderType = orderType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_password_new);
        // Binding must follow setContentView so the annotated fields can find their views in the
        // inflated layout.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        initView();
        // Created once per dialog; each request shows it, and both callbacks of every check
        // dismiss it.
        dialog = LoadingDialog.loadingDialog(mContext, 1);
    }

    @Override
    public void show() {
        super.show();


    }

    private void initView() {
        // Every creation starts on the input panel with the close panel hidden; a correct password
        // swaps the two.
        input_password.setVisibility(View.VISIBLE);
        ll_close.setVisibility(View.GONE);
        switch (mType) {
            case 1:
                lzEditView.setHint("请输入会员消费密码");
                getVipSmsVerify.setVisibility(View.GONE);
                break;
            case 2:
                lzEditView.setHint("请输入验证码");
                getVipSmsVerify.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * iv_chose and tv_close both only dismiss; the other two ids branch on mType.
     */
    @OnClick({R.id.iv_chose, R.id.ly_yz_ok, R.id.get_vip_sms_verify, R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_chose:
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.ly_yz_ok:
                switch (mType) {
                    case 1:
                        // An empty field only shows a toast, so no request is sent and the loading
                        // dialog is never shown.
                        if (TextUtils.isEmpty(lzEditView.getText())) {
                            ToastUtils.showShort("请输入密码");
                        } else {
                            dialog.show();
                            RequestParams params = new RequestParams();
                            params.put("VCH_Card", mVipMsg.getVIP_Card());
                            params.put("VCH_Pwd", lzEditView.getText().toString());
                            // Called before the endpoint constant is read, in all three request
                            // paths.
                            HttpAPI.API();
                            AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.PASSWORD_VERIFY, params, new CallBack() {
                                @Override
                                public void onResponse(BaseRes response) {
                                    dialog.dismiss();
                                    // After a correct password the dialog stays open, with the
                                    // input panel hidden and the close panel shown, until the user
                                    // dismisses it.
                                    ll_close.setVisibility(View.VISIBLE);
                                    input_password.setVisibility(View.GONE);
                                    lzEditView.setText("");
                                    // Only order types 1 and 3 are forwarded, each as its own
                                    // value.
                                    if (orderType == 1) {
                                        mBack.onResponse(1);
                                    }else if(orderType == 3){
                                        mBack.onResponse(3);
                                    }
                                }

                                @Override
                                public void onErrorResponse(Object error) {
                                    dialog.dismiss();
                                    // Every failure, whatever its cause, is reported to the user
                                    // as a wrong password.
                                    ToastUtils.showShort("密码错误");
                                }
                            });
                        }
                        break;
                    case 2:
                        if (TextUtils.isEmpty(lzEditView.getText())) {
                            ToastUtils.showShort("请输入验证码");
                        } else {
                            dialog.show();
                            RequestParams params = new RequestParams();
                            // The code is checked against the member's phone, which is the same
                            // number the code was sent to.
                            params.put("Phone", mVipMsg.getVIP_CellPhone());
                            params.put("Verify", lzEditView.getText().toString());
                            HttpAPI.API();
                            AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.CHECK_VERIFY, params, new CallBack() {
                                @Override
                                public void onResponse(BaseRes response) {
                                    dialog.dismiss();
                                    lzEditView.setText("");
                                    if (orderType == 1) {
                                        mBack.onResponse(1);
                                    }else if(orderType == 3){
                                        mBack.onResponse(3);
                                    }
                                    // Unlike the password path, a correct code closes the dialog
                                    // right after the callback.
                                    dismiss();
                                }

                                @Override
                                public void onErrorResponse(Object error) {
                                    dialog.dismiss();
                                    ToastUtils.showShort("验证码错误");
                                }
                            });
                        }
                        break;
                }
                break;
            case R.id.get_vip_sms_verify:
                // A send is allowed only in SMS mode, and only before the first send or after the
                // countdown has hit zero. Taps during a countdown are ignored.
                if (mType == 2 && (timer == null || count == 0)) {
                    if (TextUtils.isEmpty(mVipMsg.getVIP_CellPhone())) {
                        ToastUtils.showLong("没有会员手机号");
                    } else {
                        RequestParams params = new RequestParams();
                        params.put("Phone", mVipMsg.getVIP_CellPhone());
                        HttpAPI.API();
                        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GET_VIP_SMS_VERIFY, params, new CallBack() {
                            @Override
                            public void onResponse(BaseRes response) {
                                // The countdown starts only once the server accepts the request,
                                // so a failed send leaves the button ready for another try.
                                count = 60;
                                if (timer != null) timer.cancel();
                                // The task cancels this local reference, so it stops its own timer
                                // even if the field is later replaced.
                                final Timer countTimer = new Timer();
                                timer = countTimer;
                                // Fires at once and then every second. Starting from 60, the first
                                // tick shows 59, the 60th tick brings count to 0 and restores the
                                // request text, and the next tick cancels the timer.
                                countTimer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        if (count > 0) count--;
                                        else countTimer.cancel();
                                        // TimerTask runs on a background thread, so the label
                                        // change is posted to the UI thread.
                                        mContext.runOnUiThread(() ->
                                                getVipSmsVerify.setText((count == 0 ? "获取验证码" : count + "秒后再试")));
                                    }
                                }, 0, 1000);
                            }

                            @Override
                            public void onErrorResponse(Object error) {
                                // Only a BaseRes error whose message contains BuySms shows a
                                // toast, which says the SMS balance is too low. Every other
                                // failure is silent.
                                if (error instanceof BaseRes)
                                    if (((BaseRes) error).getMsg().contains("BuySms"))
                                        ToastUtils.showLong("短信余额不足，请前往后台充值");
                            }
                        });
                    }
                }
                break;
        }
    }
}
