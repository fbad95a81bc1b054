/*
 * Read-only list of consignment detail records with no click handling. Each row shows the creation
 * time, member, product name, code and model, a type label, the count, a device name, the remark,
 * the operator and the shop. The type code is turned into text by getType, and the device code by
 * CommonService.getDeviceName. Rows are filled through ButterKnife-bound holder fields. Extra
 * pages are appended by setParams onto the list the host passed in.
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
import com.weldetix.ysp.bean.GonsignDetailBean;
import com.weldetix.ysp.tools.CommonService;
import com.weldetix.ysp.tools.NullUtils;

import java.util.ArrayList;
import java.util.List;

public class ConsignDetailOrderAdapter extends RecyclerView.Adapter{
    /**
     * The empty default is replaced by the list passed to the constructor.
     */
    private List<GonsignDetailBean.DataBean.DataListBean> mDatas = new ArrayList<>();
    private Activity context;
    public ConsignDetailOrderAdapter(List<GonsignDetailBean.DataBean.DataListBean> mDatas,Activity context){
        // The list is kept by reference, so the host and the adapter share it.
        this.mDatas = mDatas;;
        this.context = context;
    }


    public void setParams(List<GonsignDetailBean.DataBean.DataListBean> list){
        // Appends in place with no notify call, so rows already shown stay the same until a notify
        // call runs.
        mDatas.addAll(list);
    }

    public List<GonsignDetailBean.DataBean.DataListBean> getList(){
        // Returns the live list, not a copy.
        return mDatas;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_consign_detail_order, parent, false);
        return new ConsignDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConsignDetailHolder detailHolder = (ConsignDetailHolder) holder;
        GonsignDetailBean.DataBean.DataListBean bean = mDatas.get(position);
        // Plain fields go through NullUtils.noNullHandle and toString. The type and device fields
        // are mapped to labels instead.
        detailHolder.createTime.setText(NullUtils.noNullHandle(bean.getCD_CreateTime()).toString());
        detailHolder.vipName.setText(NullUtils.noNullHandle(bean.getVIP_Name()).toString());
        detailHolder.vipCard.setText(NullUtils.noNullHandle(bean.getVIP_Card()).toString());
        detailHolder.goodName.setText(NullUtils.noNullHandle(bean.getPM_Name()).toString());
        detailHolder.goodCode.setText(NullUtils.noNullHandle(bean.getPM_Code()).toString());
        detailHolder.goodModel.setText(NullUtils.noNullHandle(bean.getPM_Modle()).toString());
        // For example, type 1 shows "领取"; a code outside 0 and 1 leaves the cell empty.
        detailHolder.consignType.setText(getType(bean.getCD_Type()));
        detailHolder.consignNum.setText(NullUtils.noNullHandle(bean.getCD_Number()).toString());
        detailHolder.device.setText(CommonService.getDeviceName(bean.getCD_Device()));
        detailHolder.remark.setText(NullUtils.noNullHandle(bean.getCD_Remark()).toString());
        detailHolder.operator.setText(NullUtils.noNullHandle(bean.getCD_Creator()).toString());
        detailHolder.shopName.setText(NullUtils.noNullHandle(bean.getSM_Name()).toString());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Each annotated field is filled by ButterKnife.bind in the constructor, so the fields are set
     * before onBindViewHolder uses them.
     */
    class ConsignDetailHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.create_time)TextView createTime;
        @BindView(R.id.vip_name) TextView vipName;
        @BindView(R.id.vip_card) TextView vipCard;
        @BindView(R.id.good_name) TextView goodName;
        @BindView(R.id.good_code) TextView goodCode;
        @BindView(R.id.good_model) TextView goodModel;
        @BindView(R.id.consign_type) TextView consignType;
        @BindView(R.id.consign_num) TextView consignNum;
        @BindView(R.id.remark) TextView remark;
        @BindView(R.id.device)TextView device;
        @BindView(R.id.operator)TextView operator;
        @BindView(R.id.shop_name)TextView shopName;
        public ConsignDetailHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Turns the type code into its label: 0 gives "寄存", 1 gives "领取", and any other value gives
     * the empty string set at the start.
     */
    private String getType(int type){
        String typeName = "";
        switch (type){
            case 0:
                typeName = "寄存";
                break;
            case 1:
                typeName = "领取";
                break;
        }
        return typeName;
    }

}
