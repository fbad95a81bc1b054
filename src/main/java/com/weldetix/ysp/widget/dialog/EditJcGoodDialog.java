/*
 * Shows a dialog for one counted-service item on a member card (a JiCiBean), letting the user
 * either change its expiry date or delete it, then reports success through the InterfaceBack
 * passed to the constructor. onCreate binds the views and calls initView, which fills the name,
 * image, expiry and rule texts and chooses between the delete link and the edit layout from the
 * remaining count. Taps arrive in onViewClicked, which opens showDate, runs delayJcGood, or asks
 * through NoticeDialog before delJcGood. Both requests show the loading dialog created in
 * initView, and on success they close this dialog, call the callback with an empty string and show
 * a toast.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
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
import com.weldetix.ysp.bean.JiCiBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CreateOrder;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.NullUtils;

import java.util.Calendar;

public class EditJcGoodDialog extends Dialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.good_name)
    TextView goodName;
    @BindView(R.id.jc_over_time)
    TextView jcOverTime;
    @BindView(R.id.jc_rule)
    TextView jcRule;
    @BindView(R.id.del_jc_good)
    TextView delJcGood;
    @BindView(R.id.over_time)
    TextView overTime;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.cb_forever)
    CheckBox cbForever;
    @BindView(R.id.remark_input)
    EditText remarkInput;
    @BindView(R.id.ll_edit_layout)
    LinearLayout llEditLayout;
    private Activity mContext;
    private JiCiBean mJcbean;
    /**
     * Member identifiers sent with the requests: mVipGid goes into both the expiry and delete
     * requests, mVipCard only into the expiry one.
     */
    private String mVipGid;
    private String mVipCard;
    private InterfaceBack mBack;
    /**
     * Loading dialog created in initView; it is shown before each request and must be dismissed on
     * every exit path, including the empty-date early return and both error callbacks.
     */
    public Dialog dialog;

    public EditJcGoodDialog(Activity mContext, JiCiBean mJcbean, String mVipGid, String mVipCard, InterfaceBack mBack) {
        super(mContext, R.style.ActionSheetDialogStyle);
        this.mContext = mContext;
        this.mJcbean = mJcbean;
        this.mVipGid = mVipGid;
        this.mVipCard = mVipCard;
        this.mBack = mBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_jc_good);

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
        // Created here during onCreate, so the request methods can use it only once the dialog has
        // been shown.
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        goodName.setText(NullUtils.noNullHandle(mJcbean.getSG_Name()).toString());
        ImgUrlTools.loadImage(mJcbean.getPM_BigImg(), ivShop);
        // A null expiry means the item never expires: the forever box starts checked and the date
        // field is cleared and disabled, so taps on it do not reach the date picker.
        if (mJcbean.getMCA_OverTime() == null) {
            jcOverTime.setText("到期时间：永久有效");
            overTime.setText("");
            cbForever.setChecked(true);
            overTime.setEnabled(false);
        } else {
            // Values longer than 11 characters are cut to their first 11, so a 19-character
            // date-time keeps only its leading 11 characters in both the label and the editable
            // field; shorter values are shown whole.
            if (mJcbean.getMCA_OverTime().toString().length() > 11) {
                String time = mJcbean.getMCA_OverTime().toString();
                jcOverTime.setText("到期时间：" + time.substring(0, 11));
                overTime.setText(time.substring(0, 11));
                cbForever.setChecked(false);
                overTime.setEnabled(true);
            } else {
                jcOverTime.setText("到期时间：" + mJcbean.getMCA_OverTime().toString());
                overTime.setText(mJcbean.getMCA_OverTime().toString());
                cbForever.setChecked(false);
                overTime.setEnabled(true);
            }

        }
        // A zero or negative remaining count shows only the delete link and hides the edit layout;
        // a positive count shows the editor and hides delete.
        if (mJcbean.getMCA_HowMany() <= 0) {
            delJcGood.setVisibility(View.VISIBLE);
            llEditLayout.setVisibility(View.GONE);
        } else {
            delJcGood.setVisibility(View.GONE);
            llEditLayout.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(mJcbean.getWR_Name())) {
            jcRule.setText("计次规则：无规则");
        } else {
            jcRule.setText("计次规则：" + mJcbean.getWR_Name());
        }
        // Both branches clear the date, so unchecking the box leaves an empty field the user must
        // fill, and delayJcGood then rejects an empty date with a toast.
        cbForever.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    overTime.setText("");
                    overTime.setEnabled(false);
                } else {
                    overTime.setText("");
                    overTime.setEnabled(true);
                }
            }
        });
    }

    /**
     * One handler for every clickable view; the binding class forwards each listed id here, and
     * the id picks the action.
     */
    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.over_time, R.id.tv_sure, R.id.del_jc_good})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.del_jc_good://删除项目
                // Deletion does not run directly; delJcGood is called from the NoticeDialog
                // callback.
                NoticeDialog.noticeDialog(mContext, "删除提示", "是否删除该项目？", 1, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        delJcGood();
                    }
                });
                break;
            case R.id.over_time://过期时间
                showDate();
                break;
            case R.id.tv_sure://确定
                // The past-date check runs only when a date is present, so an empty date passes
                // through to delayJcGood, which decides between forever and a missing date. When
                // isCurTime returns false, the toast is shown and no request is sent.
                if (!TextUtils.isEmpty(overTime.getText().toString())) {
                    if (!DateTimeUtil.isCurTime(mContext, overTime.getText().toString())) {
                        ToastUtils.showLong("选择日期不能小于当前时间，请重新选择时间！");
                        return;
                    }
                }
                delayJcGood();
                break;
            default:
                break;
        }
    }

    /**
     * 选择日期
     */
    private void showDate() {
        // The picker opens at today's date from the calendar, not at the date already in the
        // field.
        Calendar c = Calendar.getInstance();
        Dialog datePicker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            //绑定监听器(How the parent is notified that the date is set.)
            public void onDateSet(DatePicker view, int year, int month,
                                  int dayOfMonth) {
                // DatePicker months are zero-based, hence month + 1; month and day are
                // zero-padded, so month index 0 and day 5 end in "-01-05".
                String date = String.format("%d-%02d-%02d", year, month + 1,
                        dayOfMonth);
                overTime.setText(date);
            }
        }, c.get(Calendar.YEAR), // 传入年份
                c.get(Calendar.MONTH), // 传入月份
                c.get(Calendar.DAY_OF_MONTH) // 传入天数
        );
        datePicker.show();
    }

    /**
     * 延期
     */
    private void delayJcGood() {
        // The loading dialog appears before validation, so the empty-date branch below must
        // dismiss it before returning.
        dialog.show();
        RequestParams params = new RequestParams();
        params.put("AC_GID", mJcbean.getGID());
        params.put("CNumber", mJcbean.getRegularResiduals());
        params.put("MCA_GID", mJcbean.getGID());
        params.put("OrderCode",
                CreateOrder.createOrder("YQ"));
        // The remark falls back to an empty string when the input is blank.
        params.put("Remark", TextUtils.isEmpty(remarkInput.getText().toString()) ? "" : remarkInput.getText().toString());
        params.put("TNumber", mJcbean.getMCA_TotalCharge());
        params.put("VIP_Card", mVipCard);
        params.put("VIP_GID", mVipGid);
        // A checked forever box sends DelayTime as an empty string; otherwise a date is required
        // and is sent exactly as shown in the field.
        if (cbForever.isChecked()) {
            params.put("DelayTime", "");
        } else {
            if (TextUtils.isEmpty(overTime.getText().toString())) {
                ToastUtils.showLong("请设置到期时间");
                dialog.dismiss();
                return;
            }
            params.put("DelayTime", overTime.getText().toString());
        }

        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.JC_DELAY_NEW, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {

                // On success this dialog closes first, then the caller is notified with an empty
                // string, then the loading dialog is hidden if it is still visible.
                dismiss();
                mBack.onResponse("");
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("修改过期时间成功");
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                // Errors only hide the loading dialog; this dialog stays open so the user can try
                // again.
                dialog.dismiss();
            }
        });


    }

    /**
     * 删除计次项目
     */
    private void delJcGood() {
        dialog.show();
        RequestParams params = new RequestParams();
        // The delete request carries only the item GID and the member GID.
        params.put("GID", mJcbean.getGID());
        params.put("VIPGID", mVipGid);
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.JC_DEL, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                dismiss();
                mBack.onResponse("");
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("删除成功");
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                dialog.dismiss();
            }
        });


    }
}
