/*
 * Shows a drop-down popup under an anchor view where the user picks an order date range, either
 * with preset buttons or with a date-time picker dialog for each end. The constructor stores the
 * anchor, callback and starting range, then opens the popup at once. mStartTime and mEndTime are
 * the shared state. A preset overwrites both, reports them through back.onResponse as a
 * two-element array in start-then-end order, and closes the popup. A picker changes only one of
 * them and updates its label, and that change is reported only when submit is tapped. Cancel
 * closes the popup without calling back.
 */
package com.weldetix.ysp.ui.popwin;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetix.ysp.R;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.widget.pickerview.builder.TimePickerBuilder;
import com.weldetix.ysp.widget.pickerview.listener.OnTimeSelectChangeListener;
import com.weldetix.ysp.widget.pickerview.listener.OnTimeSelectListener;
import com.weldetix.ysp.widget.pickerview.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PopOrderDateSelect {


    @BindView(R.id.today)
    TextView today;
    @BindView(R.id.yesterday)
    TextView yesterday;
    @BindView(R.id.before_yesterday)
    TextView beforeYesterday;
    @BindView(R.id.this_week)
    TextView thisWeek;
    @BindView(R.id.last_month)
    TextView lastMonth;
    @BindView(R.id.this_month)
    TextView thisMonth;
    @BindView(R.id.one_layout)
    LinearLayout oneLayout;
    @BindView(R.id.seven_days)
    TextView sevenDays;
    @BindView(R.id.thirty_day)
    TextView thirtyDay;
    @BindView(R.id.start_date_layout)
    LinearLayout startDateLayout;
    @BindView(R.id.end_date_layout)
    LinearLayout endDateLayout;
    @BindView(R.id.two_layout)
    LinearLayout twoLayout;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.submit)
    TextView submit;

    @BindView(R.id.start_date)
    TextView startDate;
    @BindView(R.id.end_date)
    TextView endDate;

    private Context context;
    private View view;
    private PopupWindow mPopupWindow;

    /**
     * The callback and both range strings are assigned before show() runs, because show() copies
     * the range into the start and end labels.
     */
    public PopOrderDateSelect(Context context, View view, String mStartTime, String mEndTime, InterfaceBack back) {
        this.context = context;
        this.view = view;
        this.back = back;
        this.mStartTime = mStartTime;
        this.mEndTime = mEndTime;
        show();
    }

    private InterfaceBack back;
    private String mStartTime;
    private String mEndTime;

    public void show() {
        // ButterKnife.bind fills the annotated fields and the click handler from this content
        // view, so those fields are null until show() has run.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_order_date_selector, null);
        ButterKnife.bind(this, contentView);
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With clipping off the popup may extend past the screen edges instead of being shifted to
        // fit.
        mPopupWindow.setClippingEnabled(false);
        startDate.setText(mStartTime);
        endDate.setText(mEndTime);
        mPopupWindow.showAsDropDown(view);
    }

    /**
     * One handler serves all twelve clickable ids. The nine preset and submit branches call back
     * with the current range, then close the popup if it is still showing. The start_date and
     * end_date branches only open a picker.
     */
    @OnClick({R.id.cancel, R.id.submit, R.id.today, R.id.yesterday, R.id.before_yesterday, R.id.seven_days, R.id.thirty_day, R.id.this_week, R.id.last_month, R.id.this_month, R.id.start_date, R.id.end_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.submit:
                // Submit reports whatever the fields hold, which is either the constructor's
                // values or values chosen in the pickers.
                back.onResponse(new String[]{mStartTime, mEndTime});
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.today:
                mStartTime = DateTimeUtil.getNowDate();
                mEndTime = DateTimeUtil.getNowDate();
                back.onResponse(new String[]{mStartTime, mEndTime});
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.yesterday:
                mStartTime = DateTimeUtil.getLastDate();
                mEndTime = DateTimeUtil.getLastDate();
                back.onResponse(new String[]{mStartTime, mEndTime});
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.before_yesterday:
                mStartTime = DateTimeUtil.getbeforeLastDate();
                mEndTime = DateTimeUtil.getbeforeLastDate();
                back.onResponse(new String[]{mStartTime, mEndTime});
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.seven_days:
                // The seven-day and thirty-day presets end at getNowDate and pass 7 or 30 to
                // getPastDate for the start.
                mStartTime = DateTimeUtil.getPastDate(7);
                mEndTime = DateTimeUtil.getNowDate();
                back.onResponse(new String[]{mStartTime, mEndTime});
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.thirty_day:
                mStartTime = DateTimeUtil.getPastDate(30);
                mEndTime = DateTimeUtil.getNowDate();
                back.onResponse(new String[]{mStartTime, mEndTime});
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.this_week:
                mStartTime = DateTimeUtil.getNowWeekFirstDate();
                mEndTime = DateTimeUtil.getNowWeekFinalDate();
                back.onResponse(new String[]{mStartTime, mEndTime});
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.last_month:
                mStartTime = DateTimeUtil.getLastMothFirstDate();
                mEndTime = DateTimeUtil.getLastMothFinalDate();
                back.onResponse(new String[]{mStartTime, mEndTime});
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.this_month:
                mStartTime = DateTimeUtil.getNowMothFirstDate();
                // This month ends at getNowDate, while this week and last month take their end
                // from the matching final-date helpers.
                mEndTime = DateTimeUtil.getNowDate();
                back.onResponse(new String[]{mStartTime, mEndTime});
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.start_date:
                // The flag selects the field to edit: 0 edits the start and 1 edits the end.
                showDate(0);
                break;
            case R.id.end_date:
                showDate(1);
                break;
        }
    }

    /**
     * The output pattern matches the one getDateTimeDialog parses, so a picked value reopens in
     * the picker at the same moment.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }

    private void showDate(final int flag) {
        //时间选择器
        getDateTimeDialog(flag).show();

    }

    /**
     * Builds, without showing, a picker dialog that starts at the current start or end value,
     * chosen by the flag.
     */
    private Dialog getDateTimeDialog(final int flag) {
        Calendar selectedDate = Calendar.getInstance();// 系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Date date;
        // A string that does not fit the pattern raises ParseException, and the picker then opens
        // at the current time instead.
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(flag == 0 ? mStartTime : mEndTime);
        } catch (ParseException e) {
            date = new Date();
        }
        selectedDate.setTime(date);
        // The selectable span runs from four years before now to a hundred years after now,
        // measured from the time of the call and not from the parsed date.
        startDate.add(Calendar.YEAR, -4);
        endDate.add(Calendar.YEAR, 100);

        // The builder turns on all six columns in its type array, shows five rows per wheel with
        // doubled line spacing and fading edges, and runs as a dialog. Only the confirm listener
        // changes state; the change and cancel listeners only log.
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // Inside this listener the local Calendars named startDate and endDate hide the
                // TextView fields, so the labels are reached through PopOrderDateSelect.this.
                if (flag == 0) {
                    mStartTime = getTime(date);
                    PopOrderDateSelect.this.startDate.setText(mStartTime);
                } else {
                    mEndTime = getTime(date);
                    PopOrderDateSelect.this.endDate.setText(mEndTime);
                }


                Log.i("pvTime", "onTimeSelect");
            }

        })

                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                }).setType(new boolean[]{true, true, true, true, true, true}).isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                }).setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .setDate(selectedDate).setRangDate(startDate, endDate)
                .isAlphaGradient(true).build();

        Dialog mDialog = pvTime.getDialog();
        // getDialog can return null, so the layout and window adjustments run only when a dialog
        // exists. In that case this method returns null.
        if (mDialog != null) {

            // The picker container is centred with zero side margins, so the dialog sits in the
            // middle of the screen rather than spanning its width.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // The window slides in with the picker animation, is centred, and dims what is
                // behind it by a factor of 0.3.
                dialogWindow.setWindowAnimations(com.weldetix.ysp.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.CENTER);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        return mDialog;
    }

}
