package com.weldetix.ysp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Item views of a BaseHorizontalScrollView. A subclass supplies the layout, binds each item in
 * updateUi and handles taps in onItemClick.
 */
public abstract class HorizontalAdapter<T> extends BaseAdapter {
    private final Context context;
    private List<T> list;

    public HorizontalAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public abstract int getLayoutId();

    public abstract void onItemClick(View v, int position);

    public abstract void updateUi(View commonView, int position);

    /** Shows the given list from now on; the caller rebuilds the scroll view. */
    public void updateCommonList(List<T> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        }
        updateUi(convertView, position);
        convertView.setOnClickListener(v -> onItemClick(v, position));
        return convertView;
    }
}
