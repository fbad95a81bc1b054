/*
 * Builds its whole view in code: a title-less dialog holding a white vertical panel with the
 * two-button bar above the wheel layout. The wheels keep the selection; the dialog only reads it
 * when confirm is pressed.
 */
package com.weldetix.ysp.picker.wheelpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.weldetix.ysp.picker.wheelpicker.contract.OnDatimePickedListener;
import com.weldetix.ysp.picker.wheelpicker.widget.DatimeWheelLayout;

/**
 * Dialog with a DatimeWheelLayout under a cancel / confirm bar; confirming hands the chosen day
 * and time to the OnDatimePickedListener.
 */
public class DatimePicker extends Dialog {
    private final DatimeWheelLayout wheelLayout;
    private OnDatimePickedListener onDatimePickedListener;

    public DatimePicker(Context context) {
        super(context);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        wheelLayout = new DatimeWheelLayout(context);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        // Cancelling closes the dialog without calling the listener.
        cancel.setOnClickListener(v -> cancel());
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            // Six values in wheel order; the second is 0 while its wheel is hidden.
            int[] value = wheelLayout.getSelected();
            // Without a listener, confirm only closes the dialog.
            if (onDatimePickedListener != null) {
                onDatimePickedListener.onDatimePicked(value[0], value[1], value[2], value[3], value[4], value[5]);
            }
            dismiss();
        });
        // Zero width with weight 1 gives each button half the bar.
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(bar);
        content.addView(wheelLayout);
        setContentView(content);
    }

    /**
     * Exposes the wheels so callers can set the range, default value or time mode before showing.
     */
    public DatimeWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnDatimePickedListener(OnDatimePickedListener listener) {
        onDatimePickedListener = listener;
    }
}
