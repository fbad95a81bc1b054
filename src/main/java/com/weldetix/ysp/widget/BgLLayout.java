/*
 * Draws a LinearLayout's background through a ViewBgControl that keeps one style object per state:
 * default, pressed, focused, checked and not enabled. The constructor builds the controller and
 * hands it the BgLLayout XML attributes; touch, click, focus and enable callbacks forward the
 * matching state to it. The controller draws first, then the children. Setters for the default
 * style switch the controller back to that style and repaint, while setters for the other states
 * only store colours and request no redraw.
 */
package com.weldetix.ysp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.weldetix.ysp.R;

public class BgLLayout extends LinearLayout {


    /**
     * Kept beside the wrapper installed in setOnClickListener so dispatchTouchEvent can check
     * whether a caller listener exists.
     */
    private View.OnClickListener onClickListener;
    /**
     * Every colour setter below writes straight into one of this controller's style objects, so
     * they all share its state.
     */
    public ViewBgControl viewBgControl;

    public BgLLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BgLLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewBgControl = new ViewBgControl(this);
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BgLLayout);
        viewBgControl.initBgStyle(ta);
    }

    @Override
    public void setOnClickListener(final OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        // The caller's listener is wrapped, so every click first flips the checked state and then
        // calls it; passing null still installs the wrapper, leaving the view clickable with
        // toggling only.
        super.setOnClickListener(v -> {
            // For example, a click on an unchecked layout makes it checked, and the next click
            // unchecks it.
            viewBgControl.setChecked(!viewBgControl.checked);
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        });
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        // The controller paints before super.dispatchDraw so the children draw on top of the
        // background.
        viewBgControl.dispatchDraw(canvas);
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each event reaches the controller before children or click handling, whatever the view
        // later returns.
        viewBgControl.dispatchTouchEvent(ev);
        if (onClickListener != null && !this.hasOnClickListeners()) {
            return !super.dispatchTouchEvent(ev) ? true : super.dispatchTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Focus can change without setFocused being called, so the controller is synced here from
        // the framework callback.
        viewBgControl.setFocused(focused);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Forwarding after super keeps the controller's enabled flag matching the view's.
        viewBgControl.setEnabled(enabled);
    }

    public void setChecked(boolean checked) {
        viewBgControl.setChecked(checked);
    }

    /**
     * Capital S means this is not View.setPressed; it changes only the controller's state, not the
     * framework's pressed flag.
     */
    public void SetPressed(boolean pressed) {
        viewBgControl.SetPressed(pressed);
    }

    public void setFocused(boolean focused) {
        viewBgControl.setFocused(focused);
    }


    public void setCurrentStyle(ViewBgControl.Style style) {
        viewBgControl.setCurrentStyle(style);
    }


    @Override
    public void setBackgroundColor(int color) {
        // super is not called, so no framework background is set; the colour fills both ends of
        // the default style instead.
        setBackgroundColors(color);
    }

    /**
     * One colour fills both gradient ends and two give start and end, so setBackgroundColors(red,
     * blue) paints a red-to-blue fill; any other count leaves the colours as they were but still
     * reapplies the default style and redraws.
     */
    public void setBackgroundColors(int... colors) {

        if (colors == null) {
            return;
        }
        if (colors.length == 1) {
            viewBgControl.defStyle.solid_start_color = colors[0];
            viewBgControl.defStyle.solid_end_color = colors[0];
        } else if (colors.length == 2) {
            viewBgControl.defStyle.solid_start_color = colors[0];
            viewBgControl.defStyle.solid_end_color = colors[1];
        }
        // This switches the current style back to default even if a pressed, focused or checked
        // style was showing.
        viewBgControl.setCurrentStyle(viewBgControl.defStyle);
        invalidate();
    }

    public void setSolid_start_color(int solid_start_color) {
        viewBgControl.defStyle.solid_start_color = solid_start_color;
        invalidateDef();
    }

    public void setSolid_end_color(int solid_end_color) {
        viewBgControl.defStyle.solid_end_color = solid_end_color;
        invalidateDef();
    }

    public void setSolid_color(int solid_color) {
        viewBgControl.defStyle.solid_start_color = solid_color;
        viewBgControl.defStyle.solid_end_color = solid_color;
        invalidateDef();
    }

    public void setStroke_start_color(int strokeColor) {
        viewBgControl.defStyle.stroke_start_color = strokeColor;
        invalidateDef();
    }

    public void setStroke_end_color(int strokeColor) {
        viewBgControl.defStyle.stroke_end_color = strokeColor;
        invalidateDef();
    }

    public void setStroke_color(int strokeColor) {
        viewBgControl.defStyle.stroke_start_color = strokeColor;
        viewBgControl.defStyle.stroke_end_color = strokeColor;
        invalidateDef();
    }

    /**
     * Shared by the default-style setters: reset the controller to defStyle, then request a
     * repaint so the new colours show at once.
     */
    public void invalidateDef() {
        viewBgControl.setCurrentStyle(viewBgControl.defStyle);
        invalidate();
    }

    /**
     * Pressed colours are only stored; no style switch or redraw happens here.
     */
    public void setSolid_start_color_pressed(int solid_start_color) {
        viewBgControl.pressedStyle.solid_start_color = solid_start_color;
    }

    public void setSolid_end_color_pressed(int solid_end_color) {
        viewBgControl.pressedStyle.solid_end_color = solid_end_color;
    }

    public void setSolid_color_pressed(int solid_color) {
        viewBgControl.pressedStyle.solid_start_color = solid_color;
        viewBgControl.pressedStyle.solid_end_color = solid_color;
    }

    public void setStroke_start_color_pressed(int stroke_color) {
        viewBgControl.pressedStyle.stroke_start_color = stroke_color;
    }

    public void setStroke_end_color_pressed(int stroke_color) {
        viewBgControl.pressedStyle.stroke_end_color = stroke_color;
    }

    public void setStroke_color_pressed(int stroke_color) {
        viewBgControl.pressedStyle.stroke_start_color = stroke_color;
        viewBgControl.pressedStyle.stroke_end_color = stroke_color;
    }

    /***********************Focused****************/

    public void setSolid_start_color_focused(int solid_start_color) {
        // Same for focused colours: stored without a redraw.
        viewBgControl.focusedStyle.solid_start_color = solid_start_color;
    }

    public void setSolid_end_color_focused(int solid_end_color) {
        viewBgControl.focusedStyle.solid_end_color = solid_end_color;
    }

    public void setSolid_color_focused(int solid_color) {
        viewBgControl.focusedStyle.solid_start_color = solid_color;
        viewBgControl.focusedStyle.solid_end_color = solid_color;
    }

    public void setStroke_start_color_focused(int stroke_color) {
        viewBgControl.focusedStyle.stroke_start_color = stroke_color;
    }

    public void setStroke_end_color_focused(int stroke_color) {
        viewBgControl.focusedStyle.stroke_end_color = stroke_color;
    }

    public void setStroke_color_focused(int stroke_color) {
        viewBgControl.focusedStyle.stroke_start_color = stroke_color;
        viewBgControl.focusedStyle.stroke_end_color = stroke_color;
    }


    /***********************Checked****************/

    public void setSolid_start_color_checked(int solid_start_color) {
        // Checked colours are also stored silently; the click toggle in setOnClickListener changes
        // the checked state.
        viewBgControl.checkedStyle.solid_start_color = solid_start_color;
    }

    public void setSolid_end_color_checked(int solid_end_color) {
        viewBgControl.checkedStyle.solid_end_color = solid_end_color;
    }

    public void setSolid_color_checked(int solid_color) {
        viewBgControl.checkedStyle.solid_start_color = solid_color;
        viewBgControl.checkedStyle.solid_end_color = solid_color;
    }

    public void setStroke_start_color_checked(int stroke_color) {
        viewBgControl.checkedStyle.stroke_start_color = stroke_color;
    }

    public void setStroke_end_color_checked(int stroke_color) {
        viewBgControl.checkedStyle.stroke_end_color = stroke_color;
    }

    public void setStroke_color_checked(int stroke_color) {
        viewBgControl.checkedStyle.stroke_start_color = stroke_color;
        viewBgControl.checkedStyle.stroke_end_color = stroke_color;
    }

    /***********************disEnabled****************/

    public void setSolid_start_color_no_enabled(int solid_start_color) {
        // Colours for the not-enabled state are stored the same way; setEnabled is what passes the
        // state to the controller.
        viewBgControl.noEnabledStyle.solid_start_color = solid_start_color;
    }

    public void setSolid_end_color_no_enabled(int solid_end_color) {
        viewBgControl.noEnabledStyle.solid_end_color = solid_end_color;
    }

    public void setSolid_color_no_enabled(int solid_color) {
        viewBgControl.noEnabledStyle.solid_start_color = solid_color;
        viewBgControl.noEnabledStyle.solid_end_color = solid_color;
    }

    public void setStroke_start_color_no_enabled(int stroke_color) {
        viewBgControl.noEnabledStyle.stroke_start_color = stroke_color;
    }

    public void setStroke_end_color_no_enabled(int stroke_color) {
        viewBgControl.noEnabledStyle.stroke_end_color = stroke_color;
    }

    public void setStroke_color_no_enabled(int stroke_color) {
        viewBgControl.noEnabledStyle.stroke_start_color = stroke_color;
        viewBgControl.noEnabledStyle.stroke_end_color = stroke_color;
    }
}
