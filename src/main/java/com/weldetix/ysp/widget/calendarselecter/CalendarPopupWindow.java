/*
 * A popup window that fills 60% of the screen height and holds a calendar view with cancel and
 * confirm buttons, whose views are bound by ButterKnife. The constructor inflates the layout,
 * binds the fields, sizes the window, preselects today as the start date and then registers the
 * calendar listeners. Those listeners keep mStartTime and mEndTime as yyyy-MM-dd strings, or empty
 * strings once a date is cleared.
 */
package com.weldetix.ysp.widget.calendarselecter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.dialog.CalendarView;
import com.weldetix.ysp.widget.dialog.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class CalendarPopupWindow extends PopupWindow {


    @BindView(R.id.cancel_button)
    TextView cancelButton;
    @BindView(R.id.confirm_button)
    TextView confirmButton;
    @BindView(R.id.calendarview)
    CalendarView calendarview;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;

    private String mStartTime;
    private String mEndTime;

    public CalendarPopupWindow(Activity context) {
        super(context);
        View view = View.inflate(context, R.layout.popup_calendar, null);
        // Binding has to run before the next lines, because calendarview stays null until
        // ButterKnife fills it in.
        ButterKnife.bind(this, view);
        setContentView(view);
        DisplayMetrics dm = calendarview.getResources().getDisplayMetrics();
        double defaultDisplayHeight = dm.heightPixels;
        // Only the height is set here; for example, a 1920px-tall screen gives 1920 * 0.6 =
        // 1152px.
        setHeight((int) (defaultDisplayHeight * 0.6));
        //       设置点击窗口以外的区域
        setOutsideTouchable(true);
        calendarview.selectSDate(Calendar.getInstance().getTime());
        setListener();
    }

    /**
     * Both buttons route here, but only the confirm button has a branch, so a cancel click does
     * nothing in this method.
     */
    @OnClick({R.id.cancel_button, R.id.confirm_button})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.confirm_button) {
            HashMap<String, String> map = new HashMap<>();

        }
    }

    private void setListener() {
        calendarview.setETimeSelListener(new CalendarView.CalendatEtimSelListener() {
            @Override
            public void onETimeSelect(Date date) {
                // A null date stands for a cleared end selection and is stored as an empty string,
                // so this listener never writes null.
                if (date!=null) {
                    mEndTime = DateUtils.formatData(date, "yyyy-MM-dd");
                } else {
                    mEndTime = "";
                }
                Log.d("xxx","end:"+mEndTime);
            }
        });
        calendarview.setSTimeSelListener(new CalendarView.CalendarSTimeSelListener() {
            @Override
            public void onSTimeSelect(Date date) {
                // A null start date is stored as an empty string in the same way.
                if (date!=null) {
                    mStartTime = DateUtils.formatData(date, "yyyy-MM-dd");
                } else {
                    mStartTime = "";
                }

                Log.d("xxx","start:"+mStartTime);
            }
        });
        calendarview.setCalendaSelListener(new CalendarView.CalendaSelListener() {
            @Override
            public void selectStatus(boolean status) {

            }
        });
    }

}
