package com.weldetix.ysp.adapter;

import android.view.View;

/**
 * Row holder of the ListView adapters, kept as the row's tag.
 */
public class ViewHolder {
    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public <T extends View> T getItemView(int id) {
        return convertView.findViewById(id);
    }
}
