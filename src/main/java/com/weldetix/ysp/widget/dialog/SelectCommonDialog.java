/*
 * A dialog that shows a list of value entries as a grid of labels under a title. It highlights the
 * entry whose value equals the default and hands the tapped entry back through InterfaceBack
 * before closing. onCreate binds the views and calls initView, which builds the grid with
 * itemCount columns and attaches the inner Adapter. The Adapter reads mList directly, and each
 * Holder binds its label view when it is created.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.SelectValueKeyValue;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.widget.MaxHeightRecyclerView;
import com.weldetix.ysp.widget.views.SpaceItemDecoration;

import java.util.List;

public class SelectCommonDialog extends Dialog {
    @BindView(R.id.notice_title)
    TextView notice_title;
    @BindView(R.id.maxRecycleView)
    MaxHeightRecyclerView maxRecycleView;
    private Adapter adapter;

    private List<SelectValueKeyValue> mList; //数据源
    private String mDefault; //默认内容
    private String mTitle;
    private InterfaceBack mBack;
    private Activity mContext;

    private double mWidth;
    private double mHeight;

    /**
     * Columns per grid row, used both as the layout manager span and for the item spacing.
     */
    private int itemCount = 5; //每行列数

    /**
     * @param title        标题
     * @param defaultValue 默认选中
     * @param list         数据源
     */
    public SelectCommonDialog(Activity context, String title, String defaultValue, List<SelectValueKeyValue> list, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        this.mTitle = title;
        this.mList = list;
        this.mDefault = defaultValue;
        this.mBack = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_common);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initView();
    }

    @Override
    public void show() {
        super.show();
    }


    /**
     * initView reads itemCount only once, when the dialog is first created, so this must be called
     * before the first show to have any effect.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }


    private void initView() {
        notice_title.setText(mTitle);
        adapter = new Adapter();
        // With the default of 5 columns, 12 entries fill two full rows and leave 2 on a third.
        maxRecycleView.setLayoutManager(new GridLayoutManager(mContext, itemCount));
        maxRecycleView.addItemDecoration(new SpaceItemDecoration(0, itemCount));
        maxRecycleView.setAdapter(adapter);
    }


    /**
     * ButterKnife.bind with the item view fills tv_item through
     * SelectCommonDialog$Holder_ViewBinding.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        TextView tv_item;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    class Adapter extends RecyclerView.Adapter<Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_common, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            SelectValueKeyValue item = mList.get(position);
            holder.tv_item.setText(item.getValue());
            // Matching is by value text, not key. Every entry whose value equals mDefault is
            // highlighted, and none is when mDefault matches nothing.
            if (item.getValue().equals(mDefault)) {
                // Both branches set the background and the text colour, because a recycled holder
                // keeps whatever its last bind left.
                holder.tv_item.setBackgroundResource(R.drawable.ysl_lab_selected);
                holder.tv_item.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.tv_item.setBackgroundResource(R.drawable.ysl_lab_unselected);
                holder.tv_item.setTextColor(mContext.getResources().getColor(R.color.title_color));
            }
            // A new listener is set on every bind, replacing the one from the holder's previous
            // position, so a recycled row reports its current item.
            holder.tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The caller receives the whole SelectValueKeyValue entry, and then the dialog
                    // closes.
                    mBack.onResponse(item);
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // All rows share one view type, so every item uses the same row layout.
            return super.getItemViewType(position);
        }

    }

}
