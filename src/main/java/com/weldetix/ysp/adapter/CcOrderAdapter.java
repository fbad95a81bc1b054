/*
 * Shows order report rows in a RecyclerView. setParams appends entries, and onBindViewHolder fills
 * each row's amounts, member, status, device and remark, then wires the print and details buttons.
 * Print sends the entry's GID to HttpGetPrintContents.HYCC. Details opens a HyccDetailDialog whose
 * callback, when it receives a ReturnMsg of type 2, writes the new remark into the same entry and
 * redraws the list. On every response, that callback also reports an empty string through mBack.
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
import com.weldetix.ysp.bean.CcOrderReportBean;
import com.weldetix.ysp.bean.ReturnMsg;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CommonService;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.widget.dialog.HyccDetailDialog;

import java.util.ArrayList;
import java.util.List;

public class CcOrderAdapter extends RecyclerView.Adapter {


    private Activity context;

    private InterfaceBack mBack;
    private List<CcOrderReportBean.DataBean.DataListBean> mDatas = new ArrayList<>();

    public CcOrderAdapter(Activity context, InterfaceBack mBack) {
        this.context = context;
        this.mBack = mBack;
    }

    /**
     * Appends rather than replaces, and does not notify the adapter itself.
     */
    public void setParams(List<CcOrderReportBean.DataBean.DataListBean> mList) {
        mDatas.addAll(mList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_cc_order, parent, false);
        return new GroupViewHolder(inflate);
    }
    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<CcOrderReportBean.DataBean.DataListBean> getList() {
        return mDatas;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        CcOrderReportBean.DataBean.DataListBean entity = mDatas.get(position);
        groupViewHolder.ordercode.setText(NullUtils.noNullHandle(
                entity.getMC_Order())
                .toString());
        groupViewHolder.ordertime.setText(NullUtils.noNullHandle(
                entity.getMC_UpdateTime())
                .toString());
        // Amounts are shown with a "￥" prefix; for example, an amount of 12.5 is displayed as
        // "￥12.5".
        groupViewHolder.orderMonery
                .setText(NullUtils.noNullHandle(
                        "￥" + entity.getMC_Amount())
                        .toString());
        groupViewHolder.dismonery
                .setText(NullUtils.noNullHandle(
                        "￥" + entity.getMC_DisAmount())
                        .toString());
        groupViewHolder.ysmonery
                .setText(NullUtils.noNullHandle(
                        "￥" + entity.getMC_AmountDis())
                        .toString());
        String vip_name = NullUtils.noNullHandle(
                entity.getVIP_Name())
                .toString();
        groupViewHolder.vipName.setText(vip_name);
        // Only the exact name "散客" hides the card number. Any other name, including an empty one,
        // shows vipCard with the card value.
        if (!TextUtils.isEmpty(vip_name) && vip_name.equals("散客")) {
            groupViewHolder.vipCard.setVisibility(View.GONE);
        } else {
            groupViewHolder.vipCard.setVisibility(View.VISIBLE);
            groupViewHolder.vipCard
                    .setText(NullUtils.noNullHandle(
                            entity.getVCH_Card())
                            .toString());
        }
        // getState turns the state code into a label, e.g. 99 becomes "已完成" and 1 becomes "已撤单".
        // Any other code gives an empty string.
        groupViewHolder.orderStatus
                .setText(NullUtils.noNullHandle(
                        getState(entity.getMC_IdentifyingState()))
                        .toString());
        groupViewHolder.device.setText(
                CommonService.getDeviceName(
                        entity.getMC_Device())
        );
        String REMARK = entity.getMC_Remark();
        groupViewHolder.orderRemark.setText(REMARK);
        groupViewHolder.orderRemark.setTextColor(context.getResources().getColor(R.color.remark_btn));
        groupViewHolder.orderRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //打印
        groupViewHolder.print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mDatas at the position captured at bind time, so the tap prints whichever
                // entry sits at that index when it happens.
                HttpGetPrintContents.HYCC(context, mDatas.get(position).getGID());
            }
        });
        //订单详情
        groupViewHolder.orderDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // entity is the same object stored in mDatas, so editing its remark and calling
                // notifyDataSetChanged shows the new text in the list.
                detailDialog = new HyccDetailDialog(context, entity, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        if (response instanceof ReturnMsg) {
                            ReturnMsg bean = (ReturnMsg) response;
                            if (bean != null && bean.getType() == 2) { //修改订单备注
                                entity.setMC_Remark(bean.getRemark());
                                notifyDataSetChanged();
                            }
                        }
                        // Runs for every response from the dialog, not only for remark edits.
                        mBack.onResponse("");
                    }
                });

                detailDialog.show();

            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Maps the order's identifying state code to its display label. Only codes 1 and 99 have
     * labels.
     */
    private String getState(int stateCode) {
        String orderState;
        switch (stateCode) {
            case 1:
                orderState = "已撤单";
                break;
            case 99:
                orderState = "已完成";
                break;
            default:
                orderState = "";
                break;
        }
        return orderState;
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ordercode)
        TextView ordercode;
        @BindView(R.id.order_monery)
        TextView orderMonery;
        @BindView(R.id.dismonery)
        TextView dismonery;
        @BindView(R.id.ysmonery)
        TextView ysmonery;
        @BindView(R.id.vip_name)
        TextView vipName;
        @BindView(R.id.vip_card)
        TextView vipCard;
        @BindView(R.id.order_status)
        TextView orderStatus;
        @BindView(R.id.device)
        TextView device;
        @BindView(R.id.print)
        TextView print;
        @BindView(R.id.order_details)
        TextView orderDetails;
        @BindView(R.id.ordertime)
        TextView ordertime;
        @BindView(R.id.order_remark)
        TextView orderRemark;

        GroupViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds only the most recently opened detail dialog; each tap on details replaces it.
     */
    private HyccDetailDialog detailDialog;
}
