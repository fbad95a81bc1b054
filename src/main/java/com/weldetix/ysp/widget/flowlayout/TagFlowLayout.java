/*
 * Builds one child view per adapter item and keeps the set of selected child positions in step
 * with each child's selected state. Each tap first runs toggle, which applies maxSelectCount,
 * updates the set and the views and reports a copy of the set. Only then is the tag click listener
 * called, so it already sees the new selection.
 */
package com.weldetix.ysp.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * FlowLayout of tags from a TagAdapter. A tapped tag is reported to the OnTagClickListener and,
 * unless maxSelectCount is 0, toggles its selection: with a limit of 1 a new tag replaces the
 * selected one, a higher limit refuses tags beyond it, and -1 (the default) has no limit.
 */
public class TagFlowLayout extends FlowLayout {
    /**
     * Holds child indices of selected tags; these are valid because setAdapter adds exactly one
     * child per item, in item order.
     */
    private final Set<Integer> selected = new HashSet<>();
    private int maxSelectCount = -1;
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            // The return value of onTagClick is ignored, so a tag is toggled whatever the listener
            // answers.
            tag.setOnClickListener(v -> {
                toggle(position);
                if (onTagClickListener != null) onTagClickListener.onTagClick(v, position, this);
            });
            addView(tag);
        }
    }

    private void toggle(int position) {
        if (maxSelectCount == 0) return;
        if (selected.remove(position)) {
            getChildAt(position).setSelected(false);
        } else {
            // With limit 1 and tag 2 selected, tapping tag 5 clears 2 and selects 5. With limit 3
            // and three selected, a fourth tap returns below without notifying. Any negative limit
            // passes both checks.
            if (maxSelectCount == 1 && !selected.isEmpty()) {
                int previous = selected.iterator().next();
                selected.clear();
                getChildAt(previous).setSelected(false);
            } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
                return;
            }
            selected.add(position);
            getChildAt(position).setSelected(true);
        }
        // Listeners get a copy, so later taps don't change a set they kept.
        if (onSelectListener != null) onSelectListener.onSelected(new HashSet<>(selected));
    }
}
