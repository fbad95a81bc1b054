package com.weldetix.ysp.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * GridLayout whose cells can be taken out and put back: the remaining cells close up without
 * gaps, and a cell put back returns to its place in the order saved by saveViews.
 */
public class AutoGridLayout extends GridLayout {
    private final List<View> savedViews = new ArrayList<>();

    public AutoGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void saveViews() {
        savedViews.clear();
        for (int i = 0; i < getChildCount(); i++) {
            savedViews.add(getChildAt(i));
        }
    }

    public void hideView(View view) {
        removeView(view);
    }

    public void showView(View view) {
        if (view.getParent() != null) return;
        int index = 0;
        for (View saved : savedViews) {
            if (saved == view) break;
            if (saved.getParent() == this) index++;
        }
        addView(view, index);
    }
}
