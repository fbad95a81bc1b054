/*
 * Asks a member for a consumption password or an SMS verification code, checks it against the
 * server, and reports success through the InterfaceBack passed in. The constructor fixes the mode
 * (mType) and the result code (orderType). onCreate binds the views and builds the loading dialog,
 * initView adapts the hint and the get-code button to the mode, and onViewClicked handles the
 * three bound buttons. A successful check clears the input, calls mBack and closes the dialog. A
 * failed one shows a toast and leaves the dialog open for another try.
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
public class ConsumePasswordDialog extends Dialog {
    /**
     * Loading indicator built in onCreate. It is shown before each verify request and dismissed in
     * both callbacks, so onViewClicked relies on onCreate having run.
     */
    private Dialog dialog;
    private Activity mContext;
    private VipInfoMsg mVipMsg;
    /**
     * Mode 1 checks the consumption password and mode 2 checks an SMS code sent to the member's
     * phone. Any other value sets no hint and makes the confirm button do nothing.
     */
    private int mType;
    /**
     * Only 1 and 3 are passed on to mBack. With any other value a successful check still closes
     * the dialog but calls nothing.
     */
    private int orderType;
    private InterfaceBack mBack;



    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_chose)
    ImageView ivChose;
    @BindView(R.id.lz_edit_view)
    EditText lzEditView;
    @BindView(R.id.get_vip_sms_verify)
    TextView getVipSmsVerify;  //获取验证码 和 倒计时。
    @BindView(R.id.ly_yz_ok)
    BgTextView lyYzOk;
    @BindView(R.id.lz_layout)
    FrameLayout lzLayout;


    public ConsumePasswordDialog(Activity context, int type, int orderType, VipInfoMsg mVipMsg, InterfaceBack mBack) {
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
        // The layout must be set before ButterKnife.bind, which looks the bound ids up in it.
        // initView must follow bind because it uses the bound views.
        setContentView(R.layout.dialog_password);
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
        // Mode 1 hides the get-code button because no SMS is involved; mode 2 shows it.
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



    @OnClick({R.id.get_vip_sms_verify, R.id.iv_chose, R.id.ly_yz_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_vip_sms_verify:
                // Only the SMS mode sends a code. In password mode the button is hidden and a
                // click here does nothing.
                if (mType == 2) {
                    if (TextUtils.isEmpty(mVipMsg.getVIP_CellPhone())) {
                        ToastUtils.showLong("没有会员手机号");
                        return;
                    }
                    RequestParams params = new RequestParams();
                    params.put("Phone", mVipMsg.getVIP_CellPhone());
                    HttpAPI.API();
                    AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GET_VIP_SMS_VERIFY, params, new CallBack() {
                        @Override
                        public void onResponse(BaseRes res) {
                            // Starts a 60-second countdown once the server accepts the request.
                            // The task runs at once and then every 1000 ms, so the first tick
                            // shows 59. The sixtieth tick, after 59 s, brings count to 0 and
                            // restores the button label, and the next tick cancels the timer.
                            count = 60;
                            Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    if (count > 0) {
                                        count--;
                                    } else {
                                        timer.cancel();
                                    }
                                    // Timer tasks run on the timer's own thread, so the label is
                                    // changed on the UI thread.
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
                            // Only a BaseRes error whose message contains BuySms gets a toast,
                            // about the SMS balance. Any other failure is silent.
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
                    // Password mode sends the member card number together with the typed password.
                    params.put("VCH_Card", mVipMsg.getVCH_Card());
                    params.put("VCH_Pwd", lzEditView.getText().toString());
                    HttpAPI.API();
                    AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.PASSWORD_VERIFY, params, new CallBack() {
                        @Override
                        public void onResponse(BaseRes res) {
                            dialog.dismiss();
                            // Clearing the field means the dialog opens empty if it is shown
                            // again.
                            lzEditView.setText("");
                            if (orderType == 1) {
                                // The code passed to mBack is orderType itself, limited to 1 or 3.
                                mBack.onResponse(1);
                            } else if (orderType == 3) {
                                mBack.onResponse(3);
                            }
                            dismiss();
                        }
                        @Override
                        public void onErrorResponse(Object error) {
                            // On failure the dialog stays open so the user can retype.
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
                    // SMS mode sends the member phone, the same number the code was requested for,
                    // together with the typed code.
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
            case R.id.iv_chose:
                // Closing this way calls no callback.
                dismiss();
                break;
        }
    }

    /**
     * Seconds left on the countdown. It is written on the Timer thread and read on the UI thread
     * when the label is refreshed.
     */
    private int count = 60;

}
