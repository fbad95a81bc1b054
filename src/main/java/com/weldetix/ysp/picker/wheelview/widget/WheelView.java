package com.weldetix.ysp.picker.wheelview.widget;

import android.content.Context;
import android.widget.NumberPicker;

import com.weldetix.ysp.picker.wheelview.contract.OnWheelChangedListener;

import java.util.List;

/**
 * Scrolling wheel of text items, built on the platform NumberPicker. It does not loop, so
 * onWheelLoopFinished is never called; a selection the user makes is reported by position.
 */
public class WheelView extends NumberPicker {
    private OnWheelChangedListener onWheelChangedListener;

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldPosition, position) -> {
            if (onWheelChangedListener != null) onWheelChangedListener.onWheelSelected(this, position);
        });
        setOnScrollListener((picker, state) -> {
            if (onWheelChangedListener != null) onWheelChangedListener.onWheelScrollStateChanged(this, state);
        });
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        onWheelChangedListener = listener;
    }

    /** Shows the items with the one at position selected; the listener is not told. */
    protected void setData(List<String> items, int position) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.size() - 1);
        setDisplayedValues(items.toArray(new String[0]));
        setValue(position);
        setWrapSelectorWheel(false);
    }

    public int getItemCount() {
        return getMaxValue() - getMinValue() + 1;
    }
}
