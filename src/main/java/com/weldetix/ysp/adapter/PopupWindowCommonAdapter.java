/*
 * Base for ListView adapters that inflate a row only when there is no view to recycle. Each new
 * row keeps a ViewHolder as its tag, and updateUi gets that holder on every bind. On each bind the
 * row's click listener is replaced with one for the current position, which forwards to whichever
 * listener was registered last.
 */
package com.weldetix.ysp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base ListView adapter of the drop-down popups. A subclass supplies the row layout and binds each
 * row in updateUi; a tapped row is reported to the PopUpItemClickListener.
 */
public abstract class PopupWindowCommonAdapter<T> extends BaseAdapter {
    /**
     * May be null, and getCount then reports no rows.
     */
    protected List<T> list;
    protected Context context;
    /**
     * Optional: while it is unset, taps on a row do nothing.
     */
    private PopUpItemClickListener popUpItemClickListener;

    public PopupWindowCommonAdapter(List<T> list, Context context) {
        this.list = list;
        this.context = context;
    }

    protected abstract int getLayoutId();

    protected abstract void updateUi(ViewHolder holder, int position);

    /**
     * Replaces any earlier listener, since only one is held.
     */
    public void registerPopUpItemClickListener(PopUpItemClickListener listener) {
        this.popUpItemClickListener = listener;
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
            // The holder is made only with a new view, so a recycled view keeps and reuses its
            // tag.
            convertView.setTag(new ViewHolder(convertView));
        }
        updateUi((ViewHolder) convertView.getTag(), position);
        // Set again on every bind because a recycled view would otherwise report the position it
        // was first bound to.
        convertView.setOnClickListener(v -> {
            if (popUpItemClickListener != null) popUpItemClickListener.handlerItemClickListener(v, position);
        });
        return convertView;
    }

    public interface PopUpItemClickListener {
        void handlerItemClickListener(View itemView, int position);
    }
}
