/*
 * Shows goods sale records, one row each, built up from batches handed to setParams. Each row
 * shows the update time, order code, buyer text, quantity and shop name, and null values are
 * passed through NullUtils before display.
 */
package com.weldetix.ysp.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.GoodSaleHistoryBean;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.NullUtils;

import java.util.ArrayList;
import java.util.List;

public class SaleHistoryAdapter extends RecyclerView.Adapter {

    private List<GoodSaleHistoryBean.DataBean.DataListBean> mDatas = new ArrayList<>();

    private Activity context;

    private InterfaceBack mBack;

    public SaleHistoryAdapter(Activity context, InterfaceBack mBack) {
        this.context = context;
        this.mBack = mBack;
    }

    /**
     * Appends rather than replaces, so repeated calls build one growing list. It does not notify,
     * so the caller must refresh the adapter afterwards. ArrayList.addAll throws on a null list.
     */
    public void setParams(List<GoodSaleHistoryBean.DataBean.DataListBean> list) {
        this.mDatas.addAll(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_good_sale_history, parent, false);
        return new GroupViewHolder(view);
    }

    /**
     * Returns the internal list itself, so changes to it change what the adapter shows.
     */
    public List<GoodSaleHistoryBean.DataBean.DataListBean> getList() {
        return mDatas;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroupViewHolder groupHolder = (GroupViewHolder) holder;
        GoodSaleHistoryBean.DataBean.DataListBean bean = mDatas.get(position);
        groupHolder.saleTime.setText(NullUtils.noNullHandle(bean.getGOD_UpdateTime()).toString());
        groupHolder.orderCode.setText(NullUtils.noNullHandle(bean.getOrderCode()).toString());
        String vipName = NullUtils.noNullHandle(bean.getVIP_Name()).toString();
        String vipCard = NullUtils.noNullHandle(bean.getVIP_Card()).toString();
        String vipPhone = NullUtils.noNullHandle(bean.getVIP_Phone()).toString();
        // An empty card or the card "00000" gives a fixed label. Otherwise the card is followed by
        // name and phone, each prefixed by " | " only when non-empty: card 123, no name and phone
        // 555 give "123 | 555".
        String vipInfo = (TextUtils.isEmpty(vipCard) || "00000".equals(vipCard)) ? "散客" : (vipCard + (TextUtils.isEmpty(vipName) ? "" : " | " + vipName) + (TextUtils.isEmpty(vipPhone) ? "" : " | " + vipPhone));
        groupHolder.vipInfo.setText(vipInfo);
        groupHolder.saleNumber.setText(NullUtils.noNullHandle(bean.getPM_Number()).toString());
        groupHolder.saleShop.setText(NullUtils.noNullHandle(bean.getSM_Name()).toString());
    }


    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sale_time)
        TextView saleTime;
        @BindView(R.id.order_code)
        TextView orderCode;
        @BindView(R.id.vip_info)
        TextView vipInfo;
        @BindView(R.id.sale_number)
        TextView saleNumber;
        @BindView(R.id.sale_shop)
        TextView saleShop;
        /**
         * Keeps the row's root view alongside the bound child views.
         */
        View rootView;

        GroupViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
        }
    }
}
