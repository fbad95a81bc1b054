package com.weldetix.ysp.widget.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.weldetix.ysp.widget.pickerview.listener.OnTimeSelectChangeListener;
import com.weldetix.ysp.widget.pickerview.listener.OnTimeSelectListener;
import com.weldetix.ysp.widget.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Collects the options of a TimePickerView. Without setRangDate the range runs from 100 years
 * back to 100 years ahead; without setDate now is selected.
 */
public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener timeSelectListener;
    private OnTimeSelectChangeListener timeSelectChangeListener;
    private boolean[] type = {true, true, true, true, true, false};
    private View.OnClickListener cancelListener;
    private Calendar date = Calendar.getInstance();
    private Calendar startDate;
    private Calendar endDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        timeSelectChangeListener = listener;
        return this;
    }

    /** Which of year, month, day, hour, minute and second are shown. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /** The picker always opens as a dialog. */
    public TimePickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    /** The wheels keep the platform's look, so the look options below change nothing. */
    public TimePickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public TimePickerBuilder isAlphaGradient(boolean alphaGradient) {
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerView build() {
        Calendar start = startDate;
        if (start == null) {
            start = Calendar.getInstance();
            start.add(Calendar.YEAR, -100);
        }
        Calendar end = endDate;
        if (end == null) {
            end = Calendar.getInstance();
            end.add(Calendar.YEAR, 100);
        }
        return new TimePickerView(context, timeSelectListener, timeSelectChangeListener, type, cancelListener, date, start, end);
    }
}
