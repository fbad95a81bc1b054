/*
 * Lists purchase-history rows in a RecyclerView. setParams appends entries to mDatas, and
 * onCreateViewHolder inflates item_good_buy_history into a GroupViewHolder whose TextViews
 * ButterKnife binds. onBindViewHolder then writes five fields of the entry at that position into
 * those views, passing each through NullUtils.noNullHandle and toString.
 */
package com.weldetix.ysp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.GoodBuyHistoryBean;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.NullUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyHistoryAdapter extends RecyclerView.Adapter {


    private Activity context;
    private InterfaceBack mBack;
    private List<GoodBuyHistoryBean.DataBean.DataListBean> mDatas = new ArrayList<>();


    public BuyHistoryAdapter(Activity context, InterfaceBack mBack) {
        this.context = context;
        this.mBack = mBack;
    }

    /**
     * Appends rather than replaces, so repeated calls accumulate rows. It does not notify the
     * adapter, so the caller has to do that before new rows appear.
     */
    public void setParams(List<GoodBuyHistoryBean.DataBean.DataListBean> mList) {
        mDatas.addAll(mList);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without being attached, so the layout's params apply inside
        // the RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_good_buy_history, parent, false);
        return new GroupViewHolder(inflate);
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it change what is
     * displayed.
     */
    public List<GoodBuyHistoryBean.DataBean.DataListBean> getList() {
        return mDatas;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        // position indexes mDatas directly, so it must be below getItemCount().
        GoodBuyHistoryBean.DataBean.DataListBean entity = mDatas.get(position);
        groupViewHolder.buyTime.setText(
                NullUtils.noNullHandle(entity.getSID_CreateTime())
                        .toString());
        groupViewHolder.orderCode
                .setText(NullUtils.noNullHandle(entity.getOrderNo())
                        .toString());

        groupViewHolder.provider.setText(NullUtils.noNullHandle(
                entity.getSL_Name())
                .toString());
        groupViewHolder.buyNumber.setText(NullUtils.noNullHandle(
                entity.getSID_Amount())
                .toString());
        groupViewHolder.buyShop.setText(NullUtils.noNullHandle(
                entity.getSM_Name())
                .toString());
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.buy_time)
        TextView buyTime;
        @BindView(R.id.order_code)
        TextView orderCode;
        @BindView(R.id.provider)
        TextView provider;
        @BindView(R.id.buy_number)
        TextView buyNumber;
        @BindView(R.id.buy_shop)
        TextView buyShop;

        /**
         * Keeps the inflated item view alongside the bound TextViews.
         */
        View rootView;

        GroupViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields from itemView through the matching ViewBinding class.
            // This must run before onBindViewHolder touches any of them.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

}
