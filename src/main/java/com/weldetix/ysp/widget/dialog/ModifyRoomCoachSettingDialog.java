/*
 * Lets the user pick an end time that starts from a CoachDetailBean's start time, and hands the
 * chosen text back through an InterfaceBack callback. onCreate sizes the window, then initView
 * fills the start and end fields. After that, initDateSettingAdapter builds four quick-hour
 * options whose rows and clicks read currentDateTime. Tapping an enabled option writes start plus
 * that many hours into the end field. Tapping the end field opens a date-time wheel picker that
 * rejects times before the start, and confirm passes the end field's text to the callback and
 * closes the dialog.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.CommonViewHolder;
import com.weldetix.ysp.bean.CoachDetailBean;
import com.weldetix.ysp.bean.RoomTimeOrderBean;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.picker.wheelpicker.DatimePicker;
import com.weldetix.ysp.picker.wheelpicker.contract.OnDatimePickedListener;
import com.weldetix.ysp.picker.wheelpicker.entity.DateEntity;
import com.weldetix.ysp.picker.wheelpicker.entity.DatimeEntity;
import com.weldetix.ysp.picker.wheelpicker.entity.TimeEntity;
import com.weldetix.ysp.picker.wheelpicker.widget.DatimeWheelLayout;
import com.weldetix.ysp.picker.wheelview.widget.NumberWheelView;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.NoDoubleClickListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 调整结束时间的设置弹窗，带快捷小时选项
 */
public class ModifyRoomCoachSettingDialog extends Dialog {

    /**
     * Receives the end-time text on confirm; when null, confirm only dismisses.
     */
    private InterfaceBack<String> back;
    private Activity activity;

    /**
     * Shows the start time; it is display only and is not read back.
     */
    @BindView(R.id.tv_origin_money)
    TextView tvOriginMoney;
    /**
     * Holds the end time despite its name: initView sets it, quick options and the picker
     * overwrite it, the picker parses it back to open at that value, and confirm returns it as is.
     */
    @BindView(R.id.et_discount_money)
    TextView etDiscountMoney;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Start time as formatted text, set in initView; every quick option adds its hours to this
     * value and is enabled or disabled against it.
     */
    private String currentDateTime;
    private CoachDetailBean coachDetailBean;
    private TimeOrderAdapter timeOrderAdapter;
    /**
     * Quick-hour options shown by the adapter, refilled in initDateSettingAdapter.
     */
    private List<RoomTimeOrderBean.TimeFastBean> timeFastBeanList = new ArrayList<RoomTimeOrderBean.TimeFastBean>() {
    };

    public ModifyRoomCoachSettingDialog(Activity context, CoachDetailBean coachDetailBean, InterfaceBack<String> back) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.activity = context;
        this.back = back;
        this.coachDetailBean = coachDetailBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room_coach_modify_setting);
        ButterKnife.bind(this);
        //点击外部和返回键的时候，可以取消dialog
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The window takes 40% of the display's width and 50% of its height, e.g. a 1920x1080
        // display gives a 768x540 dialog.
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (display.getWidth() * 0.4);
        params.height = (int) (display.getHeight() * 0.5);
        getWindow().setAttributes(params);
        //默认键盘是隐藏的
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // initView must run first, because the adapter's row binding and click handler both parse
        // currentDateTime, which initView sets.
        initView();
        initDateSettingAdapter();

    }

    /**
     * 添加快捷小时选项
     *
     * @param hour
     */
    private void addTimeFast(int hour) {
        // Type 1 makes the adapter label the row in hours, and name is the hour count the click
        // handler adds to the start time.
        RoomTimeOrderBean.TimeFastBean bean = new RoomTimeOrderBean.TimeFastBean();
        bean.setName(hour);
        bean.setType(1);
        timeFastBeanList.add(bean);
    }

    /**
     * 时间设置适配器
     */
    private void initDateSettingAdapter() {
        // The list is cleared first so that a second onCreate does not show the options twice.
        timeFastBeanList.clear();
        addTimeFast(1);
        addTimeFast(2);
        addTimeFast(3);
        addTimeFast(4);
        timeOrderAdapter = new TimeOrderAdapter(timeFastBeanList, getContext());
        timeOrderAdapter.registerClickListener(new CommonAdapter.OnItemClickListener<RoomTimeOrderBean.TimeFastBean>() {
            @Override
            public void onItemClickListenerCallBack(RoomTimeOrderBean.TimeFastBean bean, View view) {
                //以开始时间为基准
                Calendar calendar = updateCalendar(currentDateTime);
                //设置时间后续的时间小时数
                calendar.add(Calendar.HOUR_OF_DAY, (int) bean.getName());
                // Example: a start of 14:30 with the 3-hour option gives 17:30 on the same day;
                // rows that would pass 23 o'clock are disabled, so they don't receive clicks.
                etDiscountMoney.setText(DateTimeUtil.formatDateTimeMinuteToString(calendar.getTimeInMillis()));
            }
        });
        //横向排列
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each item gets a 10 px left gap except positions 0, 4, 8…; with the four options
                // built here, only the first sits flush.
                outRect.set(10, 0, 0, 0);
                if (parent.getChildLayoutPosition(view) % 4 == 0) {
                    outRect.left = 0;
                }
            }
        });
        recyclerView.setAdapter(timeOrderAdapter);
    }

    private class TimeOrderAdapter extends CommonAdapter<RoomTimeOrderBean.TimeFastBean> {

        public TimeOrderAdapter(List<RoomTimeOrderBean.TimeFastBean> dataList, Context context) {
            super(dataList, context);
        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.item_timer_order;
        }

        @Override
        protected void updateUi(CommonViewHolder holder, int position) {
            // Enabled state is recomputed on every bind from the start hour alone, ignoring
            // minutes: with a start of 22:50, the 1-hour option gives 23 and stays enabled (end
            // 23:50), while the 2-hour option gives 24, which is over 23, so it is disabled.
            RoomTimeOrderBean.TimeFastBean timeOrderBean = getItem(position);
            Calendar calendar = updateCalendar(currentDateTime);
            if (calendar.get(Calendar.HOUR_OF_DAY) + timeOrderBean.getName() > 23) {
                timeOrderBean.setActive(0);
            } else {
                timeOrderBean.setActive(1);
            }
            TextView tvTimeOrder = holder.getItemView(R.id.tv_order_time);
            // Type 0 is labelled in minutes, 1 in hours and 2 in days; any other type leaves the
            // view's text untouched, and only type 1 is created in this dialog.
            switch (timeOrderBean.getType()) {
                case 0:
                    tvTimeOrder.setText(String.format("%s分钟", timeOrderBean.getName()));
                    break;
                case 1:
                    tvTimeOrder.setText(String.format("%s小时", timeOrderBean.getName()));
                    break;
                case 2:
                    tvTimeOrder.setText(String.format("%s天", timeOrderBean.getName()));
                    break;
            }

            // Enabled rows are green and clickable; disabled rows are gray and set disabled.
            if (timeOrderBean.getActive() == 1) {
                tvTimeOrder.setEnabled(true);
                tvTimeOrder.setTextColor(activity.getResources().getColor(R.color.sunmi_green));
                tvTimeOrder.setBackgroundResource(R.drawable.background_room_order_time);
            } else {
                tvTimeOrder.setEnabled(false);
                tvTimeOrder.setTextColor(activity.getResources().getColor(R.color.color_device_line_gray));
                tvTimeOrder.setBackgroundResource(R.drawable.discount_background_gray);
            }
            // Forwards the bound bean to the adapter's onClickListener, which
            // initDateSettingAdapter registers; without one, the click does nothing.
            tvTimeOrder.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    if (onClickListener != null) {
                        onClickListener.onItemClickListenerCallBack(timeOrderBean, view);
                    }
                }
            });
        }
    }

    /**
     * 将时间字符串转换为日历，解析失败时使用当前时间
     *
     * @param dateTime
     * @return
     */
    private Calendar updateCalendar(String dateTime) {
        Calendar calendar = Calendar.getInstance();
        try {
            long startmills = DateTimeUtil.convertDateToMillis(dateTime);
            calendar.setTime(new Date(startmills));
        } catch (ParseException e) {
            calendar.setTime(new Date());
        }
        return calendar;
    }

    private void initView() {
        // The end field starts at the current time, while the start comes from the bean and falls
        // back to now when it can't be parsed.
        String endTime = DateTimeUtil.formatDateTimeMinuteToString(Calendar.getInstance().getTimeInMillis());
        etDiscountMoney.setText(endTime);
        Calendar calendar = updateCalendar(coachDetailBean.getTC_StartTime());
        // The start is reformatted so that it uses the same text form as the end field.
        currentDateTime = DateTimeUtil.formatDateTimeMinuteToString(calendar.getTimeInMillis());
        tvOriginMoney.setText(currentDateTime);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm, R.id.iv_close, R.id.et_discount_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_confirm:
                if (back != null) {
                    // Nothing is checked here; the end text was already limited when it was
                    // picked, and a quick option is always at or after the start.
                    back.onResponse(etDiscountMoney.getText().toString());
                }
                dismiss();
                break;
            case R.id.et_discount_money:
                DatimePicker picker = new DatimePicker(activity);
                DatimeEntity now = new DatimeEntity();
                Calendar calendar = Calendar.getInstance();
                try {
                    long end = DateTimeUtil.convertDateToMillis(etDiscountMoney.getText().toString());
                    calendar.setTime(new Date(end));
                    // The picker writes months into the text as 1-based numbers (see
                    // onDatimePicked), while Calendar.MONTH is 0-based. One is added to
                    // Calendar.MONTH when the month is read, e.g. March (2) becomes 3.
                } catch (ParseException e) {
                    calendar.setTime(new Date());
                }
                now.setDate(DateEntity.target(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
                now.setTime(TimeEntity.target(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)));
                DatimeWheelLayout wheelLayout = picker.getWheelLayout();
                // The earliest selectable moment is the end time now shown, up to 100 years ahead,
                // so the picker can only move the end later; the hour and minute wheels open on
                // that same value.
                wheelLayout.setRange(now, DatimeEntity.yearOnFuture(100));
                NumberWheelView minuteWheelView = wheelLayout.getMinuteWheelView();
                wheelLayout.getHourWheelView().setDefaultValue(now.getTime().getHour());
                minuteWheelView.setDefaultValue(now.getTime().getMinute());
                picker.setOnDatimePickedListener(new OnDatimePickedListener() {
                    @Override
                    public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                        // Locale.CHINA fixes the digits used, and the month from the picker is
                        // already 1-based, so it goes into the text unchanged.
                        String result = String.format(Locale.CHINA, "%d-%02d-%02d %02d:%02d", year, month, day, hour, minute);
                        try {
                            long startTime = DateTimeUtil.convertDateToMillis(coachDetailBean.getTC_StartTime());
                            long endTime = DateTimeUtil.convertDateToMillis(result);
                            // An end equal to the start is accepted; an earlier one keeps the old
                            // text and shows a toast, and if either time fails to parse, the
                            // failure is only logged and the field stays as it was.
                            if (startTime <= endTime) {
                                etDiscountMoney.setText(result);
                            } else {
                                ToastUtils.showShort("结束时间不能小于开始时间");
                            }
                        } catch (ParseException e) {
                            Log.d("zxxx", "exception:" + e);
                        }
                    }
                });
                picker.show();
                break;
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter's down and repeat events are consumed here, so Enter never reaches the views. Only
        // the key-up goes on to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_UP) {
            // 按下回车键时，隐藏软键盘
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View focus = getCurrentFocus();
            if (imm.isActive() && focus != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
