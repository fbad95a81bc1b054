/*
 * Lists consignment account entries, one row per bean, showing member, product and count text.
 * Each row has two actions: pickup opens a ConsignFetchDialog and details opens a
 * ConsignAccountDetailDialog, both for that row's bean. Whatever either dialog sends back is
 * passed on to the host's InterfaceBack as an empty string. The holder's TextView fields are
 * filled by ButterKnife binding in its constructor. More pages are added through setParams onto
 * the same list the host passed in.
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
import com.weldetix.ysp.bean.ConsignAccountListBean;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.widget.dialog.ConsignAccountDetailDialog;
import com.weldetix.ysp.widget.dialog.ConsignFetchDialog;

import java.util.ArrayList;
import java.util.List;

public class ConsignAccountOrderAdapter extends RecyclerView.Adapter{
    /**
     * The empty default is replaced by the list passed to the constructor.
     */
    private List<ConsignAccountListBean.DataBean.DataListBean> mDatas = new ArrayList<>();
    private Activity context;
    private InterfaceBack mBack;
    /**
     * These two fields hold the dialog most recently opened from any row; each click creates a new
     * one and overwrites the field.
     */
    private ConsignFetchDialog fetchDialog;
    private ConsignAccountDetailDialog detailDialog;
    public ConsignAccountOrderAdapter(List<ConsignAccountListBean.DataBean.DataListBean> mDatas,Activity context,InterfaceBack mBack){
        // The list is kept by reference, so the host and the adapter share it.
        this.mDatas = mDatas;;
        this.context = context;
        this.mBack = mBack;
    }


    public void setParams(List<ConsignAccountListBean.DataBean.DataListBean> list){
        // Appends in place and makes no notify call; because the list is shared, the caller's list
        // grows as well.
        mDatas.addAll(list);
    }

    public List<ConsignAccountListBean.DataBean.DataListBean> getList(){
        // Returns the live list, not a copy.
        return mDatas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_consign_account_order, parent, false);
        return new ConsginHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConsginHolder consginHolder = (ConsginHolder) holder;
        ConsignAccountListBean.DataBean.DataListBean bean = mDatas.get(position);
        // Each value goes through NullUtils.noNullHandle and then toString, so string and numeric
        // fields become display text in the same way.
        String vipName = NullUtils.noNullHandle(bean.getVIP_Name()).toString();
        consginHolder.vipName.setText(vipName);
        consginHolder.vipCard.setText(NullUtils.noNullHandle(bean.getVIP_Card()).toString());
        consginHolder.goodsGroup.setText(NullUtils.noNullHandle(bean.getPT_Name()).toString());
        consginHolder.goodsTitle.setText(NullUtils.noNullHandle(bean.getPM_Name()).toString());
        consginHolder.goodsModel.setText(NullUtils.noNullHandle(bean.getPM_Modle()).toString());
        consginHolder.totalNumber.setText(NullUtils.noNullHandle(bean.getCA_TotalNumber()).toString());
        consginHolder.getNumber.setText(NullUtils.noNullHandle(bean.getCA_FetchedNumber()).toString());
        consginHolder.surplusNumber.setText(NullUtils.noNullHandle(bean.getCA_SurplusNumber()).toString());
        consginHolder.remark.setText(NullUtils.noNullHandle(bean.getCA_Remark()).toString());
        // Both listeners are set again on every bind, replacing any listener a recycled holder had
        // from an earlier row. Each captures this row's bean.
        consginHolder.toGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchDialog = new ConsignFetchDialog(context,bean, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        // The dialog's response object is dropped; the host only gets an empty
                        // string.
                        mBack.onResponse("");
                    }
                });
                fetchDialog.show();
            }
        });
        consginHolder.orderDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailDialog = new ConsignAccountDetailDialog(context, bean, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        mBack.onResponse("");
                    }
                });
                detailDialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ConsginHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.vip_name)TextView vipName;
        @BindView(R.id.vip_card)TextView vipCard;;
        @BindView(R.id.goods_group)TextView goodsGroup;
        @BindView(R.id.goods_title)TextView goodsTitle;
        @BindView(R.id.goods_model)TextView goodsModel;
        @BindView(R.id.total_number)TextView totalNumber;
        @BindView(R.id.get_number)TextView getNumber;
        @BindView(R.id.surplus_number)TextView surplusNumber;
        @BindView(R.id.remark)TextView remark;
        @BindView(R.id.to_get)TextView toGet;
        @BindView(R.id.order_details)TextView orderDetails;
        public ConsginHolder(@NonNull View itemView) {
            super(itemView);
            // Binding here, in the constructor, fills every annotated field before
            // onBindViewHolder first reads them.
            ButterKnife.bind(this,itemView);
        }
    }

}
