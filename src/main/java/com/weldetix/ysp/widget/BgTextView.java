package com.weldetix.ysp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.weldetix.ysp.R;

/**
 * TextView counterpart of BgLLayout: ViewBgControl draws its background for the pressed, focused,
 * checked and enabled states, read from the BgLLayout attributes.
 */
public class BgTextView extends TextView {
    public ViewBgControl viewBgControl;

    public BgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewBgControl = new ViewBgControl(this);
        viewBgControl.initBgStyle(context.obtainStyledAttributes(attrs, R.styleable.BgLLayout));
        viewBgControl.setEnabled(isEnabled());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background goes under the text.
        viewBgControl.dispatchDraw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        viewBgControl.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        viewBgControl.setFocused(focused);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // TextView's constructor already sets the enabled state, before the control exists.
        if (viewBgControl != null) viewBgControl.setEnabled(enabled);
    }

    public void setChecked(boolean checked) {
        viewBgControl.setChecked(checked);
    }

    public void setSolid_color(int solid_color) {
        viewBgControl.defStyle.solid_start_color = solid_color;
        viewBgControl.defStyle.solid_end_color = solid_color;
        viewBgControl.setCurrentStyle(viewBgControl.defStyle);
    }
}
