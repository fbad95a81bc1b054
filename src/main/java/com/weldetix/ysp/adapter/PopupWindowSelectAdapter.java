/*
 * Binds a list of strings to item_popup_select rows, writing each label into pup_text and setting
 * each row's background to either the highlight or transparent.
 */
package com.weldetix.ysp.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldetix.ysp.R;

import java.util.List;

/**
 * Rows of a drop-down list of labels; the ListView's item click listener handles the choice.
 * With markChecked 1 the row at checkedPosition is shown as the chosen one.
 */
public class PopupWindowSelectAdapter extends BaseAdapter {
    private final List<String> list;
    private final int checkedPosition;
    private final int markChecked;

    public PopupWindowSelectAdapter(List<String> list) {
        // The defaults, -1 and 0, highlight no row.
        this(list, -1, 0);
    }

    public PopupWindowSelectAdapter(List<String> list, int checkedPosition, int markChecked) {
        this.list = list;
        this.checkedPosition = checkedPosition;
        this.markChecked = markChecked;
    }

    @Override
    public int getCount() {
        // A null list shows as no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated from the parent's context, because this adapter holds no context of its
            // own.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_select, parent, false);
        }
        TextView text = convertView.findViewById(R.id.pup_text);
        text.setText(list.get(position));
        // Both branches set a colour, so a recycled view never keeps an earlier highlight; e.g.
        // with checkedPosition 2 and markChecked 1, only row 2 is tinted, and with markChecked 0
        // no row is.
        text.setBackgroundColor(markChecked == 1 && position == checkedPosition ? 0xFFE3F2FD : Color.TRANSPARENT);
        return convertView;
    }
}
