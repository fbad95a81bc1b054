/*
 * Keeps one colour Style for each state (default, pressed, focused, checked, not enabled) plus the
 * view's state flags. Every state change reselects the current Style and invalidates the host. The
 * host forwards touches, focus and enabled changes to this class, and calls dispatchDraw before
 * drawing its own content so the background lies underneath. initBgStyle fills the Styles from
 * BgLLayout attributes, overrides radius and stroke width, and recycles the array it is given.
 */
package com.weldetix.ysp.widget;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.weldetix.ysp.R;

/**
 * Draws the background of BgLLayout and BgTextView: a rounded rectangle whose fill and stroke run
 * from a start to an end colour, one Style per state. A state whose Style has no colour shows the
 * default Style. Without attributes a press darkens the view and the checked state is green.
 */
public class ViewBgControl {

    /**
     * Equal start and end colours paint a flat colour; different ones paint a left-to-right
     * gradient across the view.
     */
    public static class Style {
        public int solid_start_color;
        public int solid_end_color;
        public int stroke_start_color;
        public int stroke_end_color;

        private boolean isEmpty() {
            // True only when all four colours are 0, so a state set to fully transparent counts as
            // unset and falls back to defStyle.
            return (solid_start_color | solid_end_color | stroke_start_color | stroke_end_color) == 0;
        }
    }

    public Style defStyle = new Style();
    public Style pressedStyle = new Style();
    public Style focusedStyle = new Style();
    public Style checkedStyle = new Style();
    public Style noEnabledStyle = new Style();
    public boolean checked;
    private boolean pressed;
    private boolean focused;
    private boolean enabled = true;
    private Style currentStyle = defStyle;
    private float radius;
    private float strokeWidth;
    private final View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ViewBgControl(View view) {
        this.view = view;
        // Views that skip drawing would never call onDraw, and then the background would not
        // appear.
        view.setWillNotDraw(false);
        float density = view.getResources().getDisplayMetrics().density;
        // Defaults in pixels are a 4 dp radius and a 1 dp stroke; for example, density 2 gives 8
        // px and 2 px, and the attributes may override both.
        radius = 4 * density;
        strokeWidth = density;
    }

    public void initBgStyle(TypedArray ta) {
        Style[] styles = {defStyle, pressedStyle, focusedStyle, checkedStyle, noEnabledStyle};
        int[] solids = {R.styleable.BgLLayout_solid_color, R.styleable.BgLLayout_solid_color_pressed,
                R.styleable.BgLLayout_solid_color_focused, R.styleable.BgLLayout_solid_color_checked,
                R.styleable.BgLLayout_solid_color_no_enabled};
        int[] strokes = {R.styleable.BgLLayout_stroke_color, R.styleable.BgLLayout_stroke_color_pressed,
                R.styleable.BgLLayout_stroke_color_focused, R.styleable.BgLLayout_stroke_color_checked,
                R.styleable.BgLLayout_stroke_color_no_enabled};
        // Entries match the styles array by index, so only pressed and checked have colours
        // without attributes.
        int[] solidDefaults = {0, 0x33000000, 0, 0xFFC8E6C9, 0};
        int[] strokeDefaults = {0, 0, 0, 0xFF43A047, 0};
        for (int i = 0; i < styles.length; i++) {
            // Each attribute gives one colour for both ends, so a gradient only appears when code
            // assigns the start and end fields differently.
            styles[i].solid_start_color = styles[i].solid_end_color = ta.getColor(solids[i], solidDefaults[i]);
            styles[i].stroke_start_color = styles[i].stroke_end_color = ta.getColor(strokes[i], strokeDefaults[i]);
        }
        radius = ta.getDimension(R.styleable.BgLLayout_bg_radius, radius);
        strokeWidth = ta.getDimension(R.styleable.BgLLayout_bg_stroke_width, strokeWidth);
        // ta is recycled here, so callers must not read it afterwards.
        ta.recycle();
        refresh();
    }

    /** The style of the strongest state that has one: not enabled, pressed, checked, focused. */
    private void refresh() {
        Style style = defStyle;
        if (!enabled) style = noEnabledStyle;
        else if (pressed) style = pressedStyle;
        else if (checked) style = checkedStyle;
        else if (focused) style = focusedStyle;
        // For example, a view that is enabled, pressed and checked picks pressedStyle; if
        // pressedStyle is empty it falls back to defStyle, not to checkedStyle.
        setCurrentStyle(style.isEmpty() ? defStyle : style);
    }

    /**
     * Bypasses the state choice, and the next state change's refresh replaces whatever was set
     * here.
     */
    public void setCurrentStyle(Style style) {
        currentStyle = style;
        view.invalidate();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    public void SetPressed(boolean pressed) {
        this.pressed = pressed;
        refresh();
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
        refresh();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        refresh();
    }

    public void dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Masked actions ignore extra pointers. A move that leaves the view keeps the pressed look
        // until UP or CANCEL.
        if (action == MotionEvent.ACTION_DOWN) {
            SetPressed(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            SetPressed(false);
        }
    }

    public void dispatchDraw(Canvas canvas) {
        Style style = currentStyle;
        // The rectangle is inset by half the stroke so a stroke centred on its edge stays inside
        // the view.
        float half = strokeWidth / 2;
        // The canvas is offset by the scroll position, so adding it keeps the background over the
        // visible area.
        rect.set(half + view.getScrollX(), half + view.getScrollY(),
                view.getWidth() - half + view.getScrollX(), view.getHeight() - half + view.getScrollY());
        // Fill and stroke are checked separately, so a Style may draw only an outline or only a
        // fill.
        if ((style.solid_start_color | style.solid_end_color) != 0) {
            paint.setStyle(Paint.Style.FILL);
            shade(style.solid_start_color, style.solid_end_color);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        if ((style.stroke_start_color | style.stroke_end_color) != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            shade(style.stroke_start_color, style.stroke_end_color);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }

    private void shade(int startColor, int endColor) {
        paint.setColor(startColor);
        // The shader is cleared for flat colours because the Paint is shared, and a gradient from
        // an earlier draw would otherwise still apply.
        paint.setShader(startColor == endColor ? null
                : new LinearGradient(rect.left, 0, rect.right, 0, startColor, endColor, Shader.TileMode.CLAMP));
    }
}
