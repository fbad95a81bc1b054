/*
 * Asks a member for a consumption password or an SMS verification code, verifies it with the
 * server, and reports success through the InterfaceBack given to the constructor. onCreate binds
 * the views and builds the loading dialog, initView sets the hint and the get-code button for the
 * mode, and onViewClicked handles the close, get-code and confirm buttons. Requesting a code
 * starts a once-per-second countdown held in mTimer and count, which are shared between the Timer
 * thread and the UI thread. While that countdown runs, further code requests are refused. A
 * successful check clears the input, calls mBack and closes the dialog.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.weldetix.ysp.widget.BgTextView;

import java.util.Timer;
import java.util.TimerTask;

//会员消费密码
public class ConsumePasswordDialogNew extends Dialog {
    /**
     * Loading indicator created in onCreate. It is shown before each verify request and dismissed
     * in both callbacks, so clicks depend on onCreate having run first.
     */
    private Dialog dialog;
    private Activity mContext;
    private VipInfoMsg mVipMsg;
    /**
     * Mode 1 checks the consumption password and mode 2 an SMS code. Other values set no hint and
     * leave the confirm button inert.
     */
    private int mType;
    /**
     * Result code for mBack. Only 1 and 3 are forwarded, and other values close the dialog on
     * success without a callback.
     */
    private int orderType;
    private InterfaceBack mBack;



    @BindView(R.id.notice_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivChose;
    @BindView(R.id.lz_edit_view)
    EditText lzEditView;
    @BindView(R.id.get_vip_sms_verify)
    TextView getVipSmsVerify;  //获取验证码 和 倒计时。
    @BindView(R.id.ly_yz_ok)
    BgTextView lyYzOk;
    @BindView(R.id.lz_layout)
    LinearLayout lzLayout;


    public ConsumePasswordDialogNew(Activity context, int type, int orderType, VipInfoMsg mVipMsg, InterfaceBack mBack) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        this.mBack = mBack;
        this.mType = type;
        this.mVipMsg = mVipMsg;
        this.orderType = orderType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to precede ButterKnife.bind, which finds the ids in this layout.
        // initView comes after bind since it touches the bound views.
        setContentView(R.layout.dialog_password_input);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initView();
        dialog = LoadingDialog.loadingDialog(mContext, 1);
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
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



    @OnClick({R.id.get_vip_sms_verify, R.id.iv_close, R.id.ly_yz_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_vip_sms_verify:
                // In password mode this button is hidden, so the branch only runs for SMS codes.
                if (mType == 2) {
                    if (TextUtils.isEmpty(mVipMsg.getVIP_CellPhone())) {
                        ToastUtils.showLong("没有会员手机号");
                        return;
                    }
                    // While a countdown is running no new code is requested.
                    if (mTimer != null && count > 0) {
                        // A first request passes because mTimer starts null. Once count has
                        // reached 0, a new request is also allowed even before the last tick
                        // clears mTimer.
                        return;
                    }
                    RequestParams params = new RequestParams();
                    params.put("Phone", mVipMsg.getVIP_CellPhone());
                    HttpAPI.API();
                    AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GET_VIP_SMS_VERIFY, params, new CallBack() {
                        @Override
                        public void onResponse(BaseRes res) {
                            // Resetting count and cancelling any earlier timer before storing the
                            // new one keeps a single countdown working on the shared count.
                            count = 60;
                            if (mTimer != null) {
                                mTimer.cancel();
                            }
                            Timer timer = new Timer();
                            mTimer = timer;
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // The task runs at once and then every 1000 ms. The first tick
                                    // shows 59, the sixtieth (after 59 s) reaches 0 and restores
                                    // the label, and the next tick stops the timer.
                                    if (count > 0) {
                                        count--;
                                    } else {
                                        timer.cancel();
                                        // Clearing mTimer lets the guard above accept the next
                                        // request.
                                        mTimer = null;
                                    }
                                    // Timer tasks run off the UI thread, so the label change is
                                    // posted to it.
                                    mContext.runOnUiThread(new Runnable() { // UI thread
                                        @Override
                                        public void run() {
                                            getVipSmsVerify.setText(count == 0? "获取验证码" : count + "秒后再试");
                                        }
                                    });
                                }
                            }, 0, 1000);
                        }
                        @Override
                        public void onErrorResponse(Object error) {
                            // Only a BaseRes error whose message contains BuySms produces a toast
                            // about SMS balance. Every other failure is silent.
                            if (error instanceof BaseRes) {
                                if (((BaseRes) error).getMsg().contains("BuySms")) {
                                    ToastUtils.showLong("短信余额不足，请前往后台充值");
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.ly_yz_ok:
                if (mType == 1) {
                    if (TextUtils.isEmpty(lzEditView.getText())) {
                        ToastUtils.showShort("请输入密码");
                        return;
                    }
                    dialog.show();
                    RequestParams params = new RequestParams();
                    // Password mode sends the card number with the typed password.
                    params.put("VCH_Card", mVipMsg.getVCH_Card());
                    params.put("VCH_Pwd", lzEditView.getText().toString());
                    HttpAPI.API();
                    AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.PASSWORD_VERIFY, params, new CallBack() {
                        @Override
                        public void onResponse(BaseRes res) {
                            dialog.dismiss();
                            // The field is emptied so a reshown dialog does not keep the old
                            // entry.
                            lzEditView.setText("");
                            if (orderType == 1) {
                                mBack.onResponse(1);
                            } else if (orderType == 3) {
                                mBack.onResponse(3);
                            }
                            dismiss();
                        }
                        @Override
                        public void onErrorResponse(Object error) {
                            // A failed check keeps the dialog open for another attempt.
                            dialog.dismiss();
                            ToastUtils.showShort("密码错误");
                        }
                    });

                } else if (mType == 2) {
                    if (TextUtils.isEmpty(lzEditView.getText())) {
                        ToastUtils.showShort("请输入验证码");
                        return;
                    }
                    dialog.show();
                    RequestParams params = new RequestParams();
                    // SMS mode sends the phone the code went to together with the typed code.
                    params.put("Phone", mVipMsg.getVIP_CellPhone());
                    params.put("Verify", lzEditView.getText().toString());
                    HttpAPI.API();
                    AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.CHECK_VERIFY, params, new CallBack() {
                        @Override
                        public void onResponse(BaseRes res) {
                            dialog.dismiss();
                            lzEditView.setText("");
                            if (orderType == 1) {
                                mBack.onResponse(1);
                            } else if (orderType == 3) {
                                mBack.onResponse(3);
                            }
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
            case R.id.iv_close:
                // Closing here calls no callback.
                dismiss();
                break;
        }
    }

    /**
     * Seconds left on the countdown. It is changed on the Timer thread and read on the UI thread
     * by the label update and by the request guard.
     */
    private int count = 60;

    /**
     * The running countdown timer, or null when none is running.
     */
    private volatile Timer mTimer;

}
