/*
 * Lays children out in wrapping rows, using one routine, place(), for both passes. onMeasure runs
 * it in measuring mode to size each child, record the widest line in widest and total the height;
 * onLayout runs it again on the final width to position children from their stored measured sizes.
 * Children must carry MarginLayoutParams, which the layout-param overrides ensure.
 */
package com.weldetix.ysp.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps to a new line when a child no longer fits.
 */
public class FlowLayout extends ViewGroup {
    private int widest;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified width is replaced by a very large one, so no line wraps.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? 0x3FFFFFFF : MeasureSpec.getSize(widthMeasureSpec);
        int height = place(maxWidth, false);
        // An exact width is taken as given; otherwise the width is the widest line, which
        // resolveSize caps to an AT_MOST limit.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? maxWidth : widest;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width actually assigned and the sizes stored by onMeasure, since children are
        // not measured again here.
        place(r - l, true);
    }

    /** Measures (or, with layout, places) the children in lines; returns the total height. */
    private int place(int maxWidth, boolean layout) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int right = maxWidth - getPaddingRight();
        widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // A height spec of 0 is UNSPECIFIED, so each child takes its own height; its width is
            // capped at maxWidth less padding and margins.
            if (!layout) measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), 0, 0, 0);
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Wraps when the child would pass the right padding edge, e.g. right 300, x 200, w 150
            // gives 350; a child at the start of a line stays there even if wider than the line.
            if (x + w > right && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            if (layout) {
                int left = x + lp.leftMargin;
                int top = y + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            x += w;
            lineHeight = Math.max(lineHeight, h);
            // widest includes the right padding so it can be used directly as a measured width.
            widest = Math.max(widest, x + getPaddingRight());
        }
        return y + lineHeight + getPaddingBottom();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Other params are converted through generateLayoutParams(p), so the cast in place()
        // holds.
        return p instanceof MarginLayoutParams;
    }
}
