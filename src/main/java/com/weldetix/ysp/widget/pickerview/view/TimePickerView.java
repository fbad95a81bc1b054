/*
 * Wraps a DatimePicker dialog. The constructor hides wheels according to type, sets the range and
 * initial value, and routes the dialog's pick, wheel-change and cancel events to the given
 * listeners. Each date callback rebuilds a Date from the wheel layout's current selection, not
 * from values the event carries.
 */
package com.weldetix.ysp.widget.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.weldetix.ysp.picker.wheelpicker.DatimePicker;
import com.weldetix.ysp.picker.wheelpicker.entity.DatimeEntity;
import com.weldetix.ysp.picker.wheelpicker.widget.DatimeWheelLayout;
import com.weldetix.ysp.widget.pickerview.listener.OnTimeSelectChangeListener;
import com.weldetix.ysp.widget.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Date and time picker built by TimePickerBuilder, shown in a DatimePicker dialog.
 */
public class TimePickerView {
    private final DatimePicker dialog;
    private View clickView;

    public TimePickerView(Context context, OnTimeSelectListener timeSelectListener, OnTimeSelectChangeListener changeListener,
                          boolean[] type, View.OnClickListener cancelListener, Calendar date, Calendar start, Calendar end) {
        dialog = new DatimePicker(context);
        DatimeWheelLayout wheelLayout = dialog.getWheelLayout();
        // Entry i shows or hides child i of the wheel layout, so type must not be longer than the
        // layout's child count.
        for (int i = 0; i < type.length; i++) {
            wheelLayout.getChildAt(i).setVisibility(type[i] ? View.VISIBLE : View.GONE);
        }
        wheelLayout.setRange(DatimeEntity.target(start), DatimeEntity.target(end));
        wheelLayout.setDefaultValue(DatimeEntity.target(date));
        // The lambda's own values are ignored. clickView is read when the date is picked, so it is
        // the view given to the latest show.
        dialog.setOnDatimePickedListener((year, month, day, hour, minute, second) ->
                timeSelectListener.onTimeSelect(toDate(wheelLayout), clickView));
        if (changeListener != null) {
            wheelLayout.setOnChangedListener(() -> changeListener.onTimeSelectChanged(toDate(wheelLayout)));
        }
        if (cancelListener != null) {
            // The cancel listener receives the wheel layout as its view.
            dialog.setOnCancelListener(d -> cancelListener.onClick(wheelLayout));
        }
    }

    private static Date toDate(DatimeWheelLayout wheelLayout) {
        int[] value = wheelLayout.getSelected();
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time's milliseconds, so equal wheel values give equal Dates.
        // Wheel months count from 1, so month 3 becomes Calendar's 2.
        calendar.clear();
        calendar.set(value[0], value[1] - 1, value[2], value[3], value[4], value[5]);
        return calendar.getTime();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** The dialog's content: the button bar above the wheels. */
    public ViewGroup getDialogContainerLayout() {
        return (ViewGroup) dialog.getWheelLayout().getParent();
    }

    /** Opens the picker for view v, which onTimeSelect then receives. */
    public void show(View v) {
        clickView = v;
        dialog.show();
    }
}
