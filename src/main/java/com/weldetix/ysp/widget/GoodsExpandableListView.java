/*
 * Makes an expandable list measure the full height of all its items instead of a height capped by
 * its parent, by swapping in its own height spec before the stock measurement runs.
 */
package com.weldetix.ysp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class GoodsExpandableListView extends ExpandableListView {
    public GoodsExpandableListView(Context context) {
        super(context);
    }

    public GoodsExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with an unbounded height so every item is laid out (e.g. inside a scroll view)
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // The size is shifted right by two because a MeasureSpec keeps its mode in the top two
        // bits, so a larger value would overflow into them.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
