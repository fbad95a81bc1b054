/*
 * Builds a translucent vertical panel of dismissable text rows and pins it to the bottom-end
 * corner of the activity's content frame. showFloat attaches the panel only when it has no parent,
 * and close detaches it. addMessage adds rows whether or not the panel is attached. Visibility
 * follows whether any rows remain, so an attached panel with no messages takes no space.
 */
package com.weldetix.ysp.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

/**
 * Reminder panel floating at the bottom right of the activity's content. Messages stay until
 * tapped away; close takes the panel off the screen and showFloat puts it back.
 */
public class FloatWindow {
    private final FragmentActivity activity;
    private final LinearLayout panel;

    public FloatWindow(FragmentActivity activity) {
        this.activity = activity;
        panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xCC333333);
        // Hidden until the first message, so showFloat alone shows nothing.
        panel.setVisibility(View.GONE);
    }

    public void showFloat() {
        // A view can have only one parent, and adding it a second time throws, so repeated
        // showFloat calls must skip the add.
        if (panel.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
    }

    public void close() {
        if (panel.getParent() != null) {
            ((ViewGroup) panel.getParent()).removeView(panel);
        }
    }

    public void addMessage(String title, String message) {
        TextView item = new TextView(activity);
        item.setText(title + "  " + message);
        item.setTextColor(Color.WHITE);
        item.setPadding(24, 12, 24, 12);
        // When the last row is tapped away the panel goes back to GONE, and only the next
        // addMessage shows it again.
        item.setOnClickListener(v -> {
            panel.removeView(v);
            if (panel.getChildCount() == 0) panel.setVisibility(View.GONE);
        });
        panel.addView(item);
        // Visible only matters while attached; messages added after close are kept and appear on
        // the next showFloat.
        panel.setVisibility(View.VISIBLE);
    }
}
