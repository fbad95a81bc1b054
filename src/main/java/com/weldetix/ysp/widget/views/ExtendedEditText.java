package com.weldetix.ysp.widget.views;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * EditText that keeps its TextWatchers, so that clearTextChangedListeners can remove them all
 * before new ones are added for the next item.
 */
public class ExtendedEditText extends EditText {
    private List<TextWatcher> watchers;

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // May run from EditText's constructor, before the field is initialised.
        if (watchers == null) watchers = new ArrayList<>();
        watchers.add(watcher);
        super.addTextChangedListener(watcher);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if (watchers != null) watchers.remove(watcher);
        super.removeTextChangedListener(watcher);
    }

    public void clearTextChangedListeners() {
        if (watchers == null) return;
        for (TextWatcher watcher : watchers) {
            super.removeTextChangedListener(watcher);
        }
        watchers.clear();
    }
}
