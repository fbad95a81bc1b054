package com.weldetix.ysp.picker.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.weldetix.ysp.picker.wheelpicker.entity.DateEntity;
import com.weldetix.ysp.picker.wheelpicker.entity.DatimeEntity;
import com.weldetix.ysp.picker.wheelview.contract.OnWheelChangedListener;
import com.weldetix.ysp.picker.wheelview.widget.NumberWheelView;
import com.weldetix.ysp.picker.wheelview.widget.WheelView;

import java.util.Calendar;

/**
 * Year, month, day, hour, minute and second wheels side by side. The date wheels keep within the
 * range given to setRange; the time wheels run over the whole day unless the caller narrows them.
 * The second wheel shows only in time mode 1.
 */
public class DatimeWheelLayout extends LinearLayout {
    private final NumberWheelView[] wheels = new NumberWheelView[6];
    private DatimeEntity start;
    private DatimeEntity end;
    private Runnable onChangedListener;

    private final OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
        @Override
        public void onWheelScrolled(WheelView view, int offset) {
        }

        @Override
        public void onWheelSelected(WheelView view, int position) {
            // A new year or month changes which months and days exist.
            if (view == wheels[0] || view == wheels[1]) updateDateRanges();
            if (onChangedListener != null) onChangedListener.run();
        }

        @Override
        public void onWheelScrollStateChanged(WheelView view, int state) {
        }

        @Override
        public void onWheelLoopFinished(WheelView view) {
        }
    };

    public DatimeWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberWheelView(context);
            wheels[i].setOnWheelChangedListener(wheelListener);
            addView(wheels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[3].setRange(0, 23, 1);
        wheels[4].setRange(0, 59, 1);
        wheels[5].setRange(0, 59, 1);
        setTimeMode(0);
        setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(100));
    }

    public NumberWheelView getHourWheelView() {
        return wheels[3];
    }

    public NumberWheelView getMinuteWheelView() {
        return wheels[4];
    }

    public NumberWheelView getSecondWheelView() {
        return wheels[5];
    }

    /** Mode 1 shows the second wheel; other modes end at minutes. */
    public void setTimeMode(int mode) {
        wheels[5].setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
    }

    /** Limits the date wheels to start..end and selects start. */
    public void setRange(DatimeEntity start, DatimeEntity end) {
        this.start = start;
        this.end = end;
        wheels[0].setRange(start.getDate().getYear(), end.getDate().getYear(), 1);
        setDefaultValue(start);
    }

    public void setDefaultValue(DatimeEntity value) {
        wheels[0].setDefaultValue(value.getDate().getYear());
        updateDateRanges();
        wheels[1].setDefaultValue(value.getDate().getMonth());
        updateDateRanges();
        wheels[2].setDefaultValue(value.getDate().getDay());
        wheels[3].setDefaultValue(value.getTime().getHour());
        wheels[4].setDefaultValue(value.getTime().getMinute());
        wheels[5].setDefaultValue(value.getTime().getSecond());
    }

    private void updateDateRanges() {
        DateEntity first = start.getDate();
        DateEntity last = end.getDate();
        int year = wheels[0].getCurrentNumber();
        wheels[1].setRange(year == first.getYear() ? first.getMonth() : 1, year == last.getYear() ? last.getMonth() : 12, 1);
        int month = wheels[1].getCurrentNumber();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        wheels[2].setRange(year == first.getYear() && month == first.getMonth() ? first.getDay() : 1,
                year == last.getYear() && month == last.getMonth() ? last.getDay() : calendar.getActualMaximum(Calendar.DAY_OF_MONTH), 1);
    }

    /** {year, month, day, hour, minute, second}; the second is 0 while its wheel is hidden. */
    public int[] getSelected() {
        int[] values = new int[wheels.length];
        for (int i = 0; i < wheels.length; i++) {
            values[i] = wheels[i].getCurrentNumber();
        }
        if (wheels[5].getVisibility() != View.VISIBLE) values[5] = 0;
        return values;
    }

    public void setOnChangedListener(Runnable listener) {
        onChangedListener = listener;
    }
}
