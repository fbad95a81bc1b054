// Stand-in for AndroidPicker's CalendarPicker (com.github.gzuliyujiang.calendarpicker), not served
// by a registry here: a dialog on the platform CalendarView where the first tapped day starts the
// range and the second ends it; confirming hands the range to the listener.
package com.github.gzuliyujiang.calendarpicker;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.github.gzuliyujiang.calendarpicker.core.ColorScheme;
import com.github.gzuliyujiang.dialog.DialogConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarPicker extends Dialog {
    private final LinearLayout content;
    private final CalendarView calendarView;
    private final TextView rangeText;
    private final Button confirm;
    private OnRangeDatePickListener listener;
    private Date start, end;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;

    public CalendarPicker(FragmentActivity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        rangeText = new TextView(activity);
        rangeText.setGravity(Gravity.CENTER);
        rangeText.setPadding(0, 16, 0, 16);
        // The picker is built on the platform CalendarView, which marks a single day, so the range
        // shows only as text above it, unlike the library, which draws its own month grid with the
        // chosen range shaded.
        calendarView = new CalendarView(activity);
        calendarView.setOnDateChangeListener((view, year, month, day) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, day);
            pick(calendar.getTime());
        });
        confirm = new Button(activity);
        confirm.setText("确定");
        confirm.setTextColor(Color.WHITE);
        confirm.setOnClickListener(v -> {
            if (start != null && listener != null) listener.onRangeDatePicked(start, end == null ? start : end);
            dismiss();
        });
        content.addView(rangeText);
        content.addView(calendarView);
        content.addView(confirm);
        setContentView(content);
        setColorScheme(new ColorScheme());
    }

    private void pick(Date day) {
        if (start == null || end != null || day.before(start)) {
            start = day;
            end = null;
        } else {
            end = day;
        }
        showRange();
    }

    private void showRange() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        rangeText.setText((start == null ? "" : format.format(start)) + " ~ " + (end == null ? "" : format.format(end)));
    }

    public void setBackgroundDrawable(Drawable drawable) {
        content.setBackground(drawable);
    }

    public void setColorScheme(ColorScheme scheme) {
        rangeText.setTextColor(scheme.getDayStressTextColor());
        confirm.setBackgroundColor(scheme.getDaySelectBackgroundColor());
    }

    public void setOnRangeDatePickListener(OnRangeDatePickListener listener) {
        this.listener = listener;
    }

    public void setRangeDate(Date minDate, Date maxDate) {
        calendarView.setMinDate(minDate.getTime());
        calendarView.setMaxDate(maxDate.getTime());
    }

    public void setSelectedDate(long startMillis, long endMillis) {
        start = new Date(startMillis);
        end = new Date(endMillis);
        calendarView.setDate(startMillis);
        showRange();
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void show() {
        super.show();
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(DialogConfig.getDialogStyle() == 0 ? Gravity.BOTTOM : Gravity.CENTER);
    }
}
