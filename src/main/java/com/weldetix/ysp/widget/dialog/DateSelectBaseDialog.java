/*
 * Lets the user set the expiry time CC_Time of a ShopMsg in one of five modes: a count of days,
 * months or years added to now, no expiry, or a fixed date picked from a calendar. onCreate sizes
 * the window and calls initView, which replays a click on the no-expiry or fixed option depending
 * on whether CC_Time is empty. Each mode click goes through onViewClicked, which records the
 * option in lastClickView and switches between the number field and the date row. On confirm,
 * updateDate reads lastClickView to decide how CC_Time is written, and then the dialog closes.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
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
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.Decima2KeeplUtil;

import java.util.Calendar;

/**
 * 日期选择 dialog
 *
 */
public class DateSelectBaseDialog extends Dialog {

    /**
     * These are the mode options for days, months, years, no expiry and fixed date. The chosen
     * option gets the hycc_select_date background, and the one chosen before it goes back to
     * hycc_select_date_gray.
     */
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.tv_select_month)
    TextView tvSelectMonth;
    @BindView(R.id.tv_select_year)
    TextView tvSelectYear;
    @BindView(R.id.tv_select_forever)
    TextView tvSelectForever;
    @BindView(R.id.tv_select_fix)
    TextView tvSelectFix;

    /**
     * Number field that holds the count for the day, month and year modes. It is visible only in
     * those modes.
     */
    @BindView(R.id.et_date_time)
    EditText etDateTime;
    /**
     * Row that opens the date picker in fixed mode. In no-expiry mode it is shown but disabled and
     * greyed.
     */
    @BindView(R.id.ll_select_date)
    LinearLayout llSelectDate;
    /**
     * Holds the fixed date shown in the row. In fixed mode its text is copied into CC_Time.
     */
    @BindView(R.id.tv_select_base_date)
    TextView tvSelectBaseDate;

    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;

    /**
     * Mode option clicked last. updateDate makes no change while it is null.
     */
    private View lastClickView;
    /**
     * Activity used for the date picker, the display size and the input method service.
     */
    private Activity activity;

    /**
     * Record whose CC_Time is read in initView and written in updateDate. Only the first
     * constructor sets it.
     */
    private ShopMsg shopMsg;

    public DateSelectBaseDialog(Activity activity, ShopMsg shopMsg) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
        this.shopMsg = shopMsg;
    }

    public DateSelectBaseDialog(Activity activity, int theme) {
        super(activity, theme);
        this.activity = activity;
    }

    /**
     * One handler serves every bound click. In each mode case the previous option is reset to grey
     * only when a different option was clicked, so clicking the same option again keeps its
     * highlight.
     */
    @OnClick({R.id.tv_select_date, R.id.tv_select_month, R.id.tv_select_year, R.id.tv_select_forever,
            R.id.tv_select_fix, R.id.ll_select_date,R.id.tv_create_cancel,R.id.tv_create_confirm,R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_create_cancel:
                dismiss();
                break;
            case R.id.tv_create_confirm:
                // The keyboard is hidden before the dialog closes, while etDateTime still has a
                // window token.
                hideSoftInputMethod();
                // CC_Time is written before dismiss. Cancel and close skip this step, so they
                // leave CC_Time as it was.
                updateDate();
                dismiss();
                break;
            case R.id.tv_select_date:
                if (lastClickView != null && lastClickView != view) {
                    lastClickView.setBackgroundResource(R.drawable.hycc_select_date_gray);
                }
                lastClickView = view;
                tvSelectDate.setBackgroundResource(R.drawable.hycc_select_date);
                etDateTime.setVisibility(View.VISIBLE);
                // Focus moves to the number field so the count can be typed right away.
                etDateTime.requestFocus();
                llSelectDate.setVisibility(View.GONE);
                break;
            case R.id.tv_select_month:
                if (lastClickView != null && lastClickView != view) {
                    lastClickView.setBackgroundResource(R.drawable.hycc_select_date_gray);
                }
                lastClickView = view;
                tvSelectMonth.setBackgroundResource(R.drawable.hycc_select_date);
                etDateTime.setVisibility(View.VISIBLE);
                etDateTime.requestFocus();
                llSelectDate.setVisibility(View.GONE);
                break;
            case R.id.tv_select_year:
                if (lastClickView != null && lastClickView != view) {
                    lastClickView.setBackgroundResource(R.drawable.hycc_select_date_gray);
                }
                lastClickView = view;
                tvSelectYear.setBackgroundResource(R.drawable.hycc_select_date);
                etDateTime.setVisibility(View.VISIBLE);
                etDateTime.requestFocus();
                llSelectDate.setVisibility(View.GONE);
                break;
            case R.id.tv_select_forever:
                if (lastClickView != null && lastClickView != view) {
                    lastClickView.setBackgroundResource(R.drawable.hycc_select_date_gray);
                }
                lastClickView = view;
                tvSelectForever.setBackgroundResource(R.drawable.hycc_select_date);
                etDateTime.setVisibility(View.GONE);
                llSelectDate.setVisibility(View.VISIBLE);
                // In no-expiry mode the date row stays visible only as a disabled grey
                // placeholder.
                llSelectDate.setEnabled(false);
                llSelectDate.setBackgroundResource(R.drawable.hycc_select_date_disable);
                break;
            case R.id.tv_select_fix:
                if (lastClickView != null && lastClickView != view) {
                    lastClickView.setBackgroundResource(R.drawable.hycc_select_date_gray);
                }
                lastClickView = view;
                tvSelectFix.setBackgroundResource(R.drawable.hycc_select_date);
                etDateTime.setVisibility(View.GONE);
                llSelectDate.setVisibility(View.VISIBLE);
                // Fixed mode enables the row again so a click opens the picker. Any date already
                // shown is kept.
                llSelectDate.setEnabled(true);
                llSelectDate.setBackgroundResource(R.drawable.hycc_select_date_gray);
                break;
            case R.id.ll_select_date:
                // A new picker is built on each click, and it starts at today's date.
                getDatePickerDialog().show();
                break;
            default:
                break;
        }
    }


    private DatePickerDialog getDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        return new DatePickerDialog(activity, (datePicker, year, month, dayOfMonth) -> {
            // The picker's month is zero-based, so month 0 with day 5 is written as "-01-05" after
            // the year, giving the yyyy-MM-dd form.
            String date = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
            // Only a date that DateTimeUtil.isOverNowTime accepts reaches tvSelectBaseDate. Any
            // other date shows a long toast and leaves the old text in place.
            if (DateTimeUtil.isOverNowTime(date) && !TextUtils.isEmpty(date)) {
                tvSelectBaseDate.setText(date);
            } else {
                ToastUtils.showLong("日期必须大于当前日期");
            }
        },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 更新时间
     */
    private void updateDate() {
        // Nothing is written until a mode has been chosen.
        if (lastClickView == null) {
            return;
        }
        // Counts are added to the current moment, not to the old CC_Time.
        Calendar calendar = Calendar.getInstance();
        switch (lastClickView.getId()) {
            case R.id.tv_select_date:
                // An empty count, or one that is no number, leaves CC_Time unchanged. The count
                // is parsed as a double and truncated, so "2.9" adds 2 days.
                if (!TextUtils.isEmpty(etDateTime.getText().toString()) && Decima2KeeplUtil.isNumber(etDateTime.getText().toString())) {
                    calendar.add(Calendar.DAY_OF_MONTH, Double.valueOf(etDateTime.getText().toString()).intValue());
                    shopMsg.setCC_Time(DateTimeUtil.formatDateToString(calendar.getTimeInMillis()));
                }
                break;
            case R.id.tv_select_month:
                if (!TextUtils.isEmpty(etDateTime.getText().toString()) && Decima2KeeplUtil.isNumber(etDateTime.getText().toString())) {
                    // Calendar.add clamps the day of month, so adding 1 month to the 31st gives
                    // the last day of the next month.
                    calendar.add(Calendar.MONTH, Double.valueOf(etDateTime.getText().toString()).intValue());
                    shopMsg.setCC_Time(DateTimeUtil.formatDateToString(calendar.getTimeInMillis()));
                }
                break;
            case R.id.tv_select_year:
                if (!TextUtils.isEmpty(etDateTime.getText().toString()) && Decima2KeeplUtil.isNumber(etDateTime.getText().toString())) {
                    // Adding whole years also clamps: the 29th of February plus 1 year gives the
                    // 28th of February.
                    calendar.add(Calendar.YEAR, Double.valueOf(etDateTime.getText().toString()).intValue());
                    shopMsg.setCC_Time(DateTimeUtil.formatDateToString(calendar.getTimeInMillis()));
                }
                break;
            case R.id.tv_select_forever:
                // An empty string marks no expiry and matches the isEmpty check in initView.
                shopMsg.setCC_Time("");
                break;
            case R.id.tv_select_fix:
                // Fixed mode copies whatever the row shows, either the value loaded in initView or
                // a date picked since then.
                shopMsg.setCC_Time(tvSelectBaseDate.getText().toString());
                break;

        }
    }

    /**
     * 隐藏小键盘
     */
    private void hideSoftInputMethod() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow is called only while the input method is active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(etDateTime.getWindowToken(), 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hycc_date_select);
        ButterKnife.bind(this);
        // The width is 35% of the activity's display width. For example, a display 1920 px wide
        // gives a 672 px dialog.
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.35);
        getWindow().setAttributes(lp);
        // The keyboard starts hidden, and the window resizes when the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // initView must run after ButterKnife.bind because it uses the bound views through
        // onViewClicked.
        initView();
    }

    private void initView() {
        if (TextUtils.isEmpty(shopMsg.getCC_Time())) {
            // Replaying the click reuses the mode logic, which sets lastClickView and the visible
            // controls.
            onViewClicked(tvSelectForever);
        } else {
            onViewClicked(tvSelectFix);
            // The stored value is shown as it is, so confirming without changes writes the same
            // text back.
            tvSelectBaseDate.setText(shopMsg.getCC_Time());
        }
    }


    public interface HandlerSelectDataCallback {
        void handlerDataCallback();
    }
}
