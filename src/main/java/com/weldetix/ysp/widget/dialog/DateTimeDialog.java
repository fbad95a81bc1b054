/*
 * Edits the expiry time CC_Time of a ShopMsg with a checkbox for no expiry and a text view that
 * opens a date picker. initView fills both from CC_Time and links them, so checking the box clears
 * and disables the date. On confirm, the shown date, or null when it is empty, is written to
 * CC_Time. The caller's DateTimeCallBack is then told before the dialog closes, while cancel and
 * close change nothing.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.tools.DateTimeUtil;

import java.util.Calendar;

/**
 * 到期时间选择 dialog
 *
 */
public class DateTimeDialog extends Dialog {

    /**
     * Context used to get the window service in onCreate.
     */
    private Context context;

    @BindView(R.id.cb_status)
    CheckBox cbStatus;
    @BindView(R.id.tv_calender)
    TextView tvCalender;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvConfirm;

    private ShopMsg shopMsg;

    /**
     * Callback that is told after CC_Time has been written on confirm.
     */
    private DateTimeCallBack dateTimeCallBack;

    public DateTimeDialog(Context context, ShopMsg shopMsg, DateTimeCallBack dateTimeCallBack) {
        super(context);
        this.context = context;
        this.shopMsg = shopMsg;
        this.dateTimeCallBack = dateTimeCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_datetime);
        ButterKnife.bind(this);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // The window is 40% of the display in each direction. For example, a 1920 by 1080 display
        // gives a 768 by 432 dialog.
        Display d = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams p = this.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.4); //宽度为屏幕0.4
        double height = d.getHeight();
        p.height = (int) (height * 0.4); //高度为屏幕0.4
        getWindow().setAttributes(p);     //设置生效
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initView();
    }

    private void initView() {
        // A null or empty CC_Time starts with the box checked and no date shown.
        if (TextUtils.isEmpty(shopMsg.getCC_Time())) {
            cbStatus.setChecked(true);
            tvCalender.setText("");
        } else {
            // Values longer than 11 characters are cut to their first 11. For example, a
            // 19-character value keeps characters 0 to 10.
            if (shopMsg.getCC_Time().length() > 11) {
                String timeString = shopMsg.getCC_Time();
                cbStatus.setChecked(false);
                String dateString = timeString.substring(0, 11);
                tvCalender.setText(dateString);
            } else {
                cbStatus.setChecked(false);
                tvCalender.setText(shopMsg.getCC_Time());
            }
        }
        // The date view is enabled only while the box is unchecked, so tapping it cannot open the
        // picker in no-expiry mode.
        tvCalender.setEnabled(!cbStatus.isChecked());
        cbStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tvCalender.setEnabled(!isChecked);
                // After unchecking, the text stays empty until a date is picked, so confirming in
                // that state writes null.
                if (isChecked) {
                    tvCalender.setText("");
                }
            }
        });

    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.tv_calender,R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_calender:
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The date uses the same yyyy-MM-dd form and isOverNowTime check as the
                        // fixed date in DateSelectBaseDialog. A rejected date leaves the old text.
                        String date = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                        if (DateTimeUtil.isOverNowTime(date) && !TextUtils.isEmpty(date)) {
                            tvCalender.setText(date);
                        } else {
                            ToastUtils.showLong("日期必须大于当前日期");
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
            case R.id.tv_sure:
                // An empty date becomes null rather than an empty string. initView treats both as
                // no expiry.
                if (TextUtils.isEmpty(tvCalender.getText().toString())) {
                    shopMsg.setCC_Time(null);
                } else {
                    shopMsg.setCC_Time(tvCalender.getText().toString());
                }
                // The callback runs after CC_Time is set and before dismiss.
                dateTimeCallBack.updateExpireDateTime();
                dismiss();
                break;
        }

    }

    public interface DateTimeCallBack {
        void updateExpireDateTime();
    }
}
