/*
 * Shows each string as one row in the platform's one-line list item and highlights the row at the
 * selected index. A tap reports the row's position to the listener.
 */
package com.weldetix.ysp.ui.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of text per row, with the selected row highlighted; used by the plain lists of the
 * held-order, order and oil pages.
 */
class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.Holder> {

    interface OnRowClick {
        void onRowClick(int position);
    }

    private final List<String> rows = new ArrayList<>();
    private final OnRowClick onRowClick;
    /**
     * Index of the highlighted row, or -1 for none. It is package-visible so the owning page can
     * read or reset it; setRows leaves it unchanged.
     */
    int selected = -1;

    TextListAdapter(OnRowClick onRowClick) {
        this.onRowClick = onRowClick;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not show until setRows is called again.
     */
    void setRows(List<String> list) {
        rows.clear();
        rows.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.text.setText(rows.get(position));
        holder.itemView.setBackgroundColor(position == selected ? Color.parseColor("#D7F0E0") : Color.TRANSPARENT);
        // Without a listener, taps do nothing and rows are never highlighted. With one, every row
        // is redrawn so the old highlight clears before the listener hears the new position.
        holder.itemView.setOnClickListener(v -> {
            if (onRowClick != null) {
                selected = position;
                notifyDataSetChanged();
                onRowClick.onRowClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View view) {
            super(view);
            text = view.findViewById(android.R.id.text1);
        }
    }
}
