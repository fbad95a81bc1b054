/*
 * Limits the list to half the display height, or to the parent's limit if that is smaller, and
 * measures with AT_MOST so short content still wraps.
 */
package com.weldetix.ysp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that grows with its rows up to half the screen height and scrolls beyond it.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        if (View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.UNSPECIFIED) {
            // For example, on a 1920-pixel-high display the cap is 960, and an EXACTLY 600 spec
            // gives AT_MOST 600; an UNSPECIFIED size carries no limit, so it is ignored.
            maxHeight = Math.min(maxHeight, View.MeasureSpec.getSize(heightSpec));
        }
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
    }
}
