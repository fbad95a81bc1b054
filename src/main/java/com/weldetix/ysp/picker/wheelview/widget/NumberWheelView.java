package com.weldetix.ysp.picker.wheelview.widget;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Wheel of the numbers min, min + step, ... up to max, shown with at least two digits.
 */
public class NumberWheelView extends WheelView {
    private int min;
    private int step = 1;

    public NumberWheelView(Context context) {
        super(context);
    }

    /** A new range keeps the chosen number if it is still in it, else the nearest end. */
    public void setRange(int min, int max, int step) {
        int current = getItemCount() > 0 && getDisplayedValues() != null ? getCurrentNumber() : min;
        this.min = min;
        this.step = step;
        List<String> items = new ArrayList<>();
        // An empty range would leave the wheel without items, so it shows min at least.
        for (int value = min; value <= Math.max(min, max); value += step) {
            items.add(String.format(Locale.getDefault(), "%02d", value));
        }
        setData(items, positionOf(current, items.size()));
    }

    public void setDefaultValue(int value) {
        setValue(positionOf(value, getItemCount()));
    }

    public int getCurrentNumber() {
        return min + getValue() * step;
    }

    private int positionOf(int value, int count) {
        return Math.max(0, Math.min(count - 1, (value - min) / step));
    }
}
