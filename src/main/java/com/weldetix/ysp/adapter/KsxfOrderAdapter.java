/*
 * Shows quick-consumption order records in a RecyclerView, one row per record, with order code,
 * time, member name and card, amount, discount, amount due, status text and device. The caller's
 * list is kept by reference; setParams appends to it and getList returns it. Print passes the
 * record's GID to HttpGetPrintContents.KSXF. Details opens a KsxfDetailDialog. A cancellation
 * reported back edits the record in place and redraws every row.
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
import com.weldetix.ysp.bean.GoodsOrderReportBean;
import com.weldetix.ysp.bean.ReturnMsg;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CommonService;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.widget.dialog.KsxfDetailDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速消费订单report
 */
public class KsxfOrderAdapter extends RecyclerView.Adapter {

    private Activity context;
    /**
     * Replaced by the constructor argument, so this is the caller's list. A null list gives zero
     * items but makes setParams throw.
     */
    private List<GoodsOrderReportBean.DataBean.DataListBean> mDatas = new ArrayList<>();
    /**
     * Only the most recently opened dialog is kept here.
     */
    private KsxfDetailDialog detailDialog;//详情dialog

    public KsxfOrderAdapter(List<GoodsOrderReportBean.DataBean.DataListBean> mDatas, Activity context) {
        this.mDatas = mDatas;
        this.context = context;
    }

    /**
     * Appends without a notify call, so the caller must notify the RecyclerView for new rows to
     * appear.
     */
    public void setParams(List<GoodsOrderReportBean.DataBean.DataListBean> mlist) {
        mDatas.addAll(mlist);
    }

    public List<GoodsOrderReportBean.DataBean.DataListBean> getList() {
        return mDatas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ksxf_order, parent, false);
        return new KsxfHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final KsxfHolder ksxfHolder = (KsxfHolder) holder;
        final GoodsOrderReportBean.DataBean.DataListBean item = mDatas.get(position);
        ksxfHolder.ordercode.setText(NullUtils.noNullHandle(item.getCO_OrderCode()).toString());
        ksxfHolder.ordertime.setText(NullUtils.noNullHandle(item.getCO_UpdateTime()).toString());
        String vipName = NullUtils.noNullHandle(item.getVIP_Name()).toString();
        ksxfHolder.vipName.setText(vipName);
        // The name "散客" (walk-in customer) hides the card view. Every other name shows it again,
        // and that else branch is needed because recycled rows may have been hidden before.
        if (!TextUtils.isEmpty(vipName) && vipName.equals("散客")) {
            ksxfHolder.vipCard.setVisibility(View.GONE);
        } else {
            ksxfHolder.vipCard.setVisibility(View.VISIBLE);
            ksxfHolder.vipCard.setText(NullUtils.noNullHandle(item.getVIP_Card()).toString());
        }
        // The "￥" prefix is joined before noNullHandle, so the helper never receives null. A null
        // amount is shown as "￥null".
        ksxfHolder.orderMonery.setText(NullUtils.noNullHandle("￥" + item.getCO_Monetary()).toString());
        ksxfHolder.dismonery.setText(NullUtils.noNullHandle("￥" + item.getCO_DisAmount()).toString());
        ksxfHolder.ysmonery.setText(NullUtils.noNullHandle("￥" + item.getCO_TotalPrice()).toString());
        // The status label is shown as stored in the record, with no mapping from a state code.
        ksxfHolder.orderStatus.setText(NullUtils.noNullHandle(item.getCO_Identifying()).toString());
        ksxfHolder.device.setText(CommonService.getDeviceName(item.getCO_Device()));

        final String remark = item.getCO_Remark();
        // The raw remark is shown, and a null remark appears as empty text.
        ksxfHolder.remark.setText(remark);
        ksxfHolder.remark.setTextColor(context.getResources().getColor(R.color.remark_btn));
        ksxfHolder.remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ksxfHolder.print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpGetPrintContents.KSXF(context, item.getGID());
            }
        });

        ksxfHolder.orderDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailDialog = new KsxfDetailDialog(context, item, new InterfaceBack() {
                    @Override
                    public void onResponse(Object object) {
                        // A non-null ReturnMsg always replaces the remark. Type 1 also marks the
                        // order cancelled.
                        ReturnMsg returnMsg = (ReturnMsg) object;
                        if (returnMsg != null) {
                            if (returnMsg.getType() == 1) {
                                // Cancellation sets state 7 and the label "撤单" (cancelled), and
                                // clears the employee name and GID. The redraw then shows the new
                                // label through CO_Identifying.
                                item.setCO_IdentifyingState(7);
                                item.setCO_Identifying("撤单");
                                item.setCO_EMName("");
                                item.setCO_EMGID("");
                            }
                            item.setCO_Remark(returnMsg.getRemark());
                            // item is the object stored in mDatas, so redrawing all rows is enough
                            // to show the change.
                            notifyDataSetChanged();
                        }
                    }
                });
                detailDialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, matching a constructor that accepts null.
        return mDatas == null ? 0 : mDatas.size();
    }


    /**
     * An inner holder whose package-private fields ButterKnife.bind fills from the row view by id.
     */
    class KsxfHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ordercode)
        TextView ordercode;
        @BindView(R.id.ordertime)
        TextView ordertime;
        @BindView(R.id.vip_name)
        TextView vipName;
        @BindView(R.id.vip_card)
        TextView vipCard;
        @BindView(R.id.order_monery)
        TextView orderMonery;
        @BindView(R.id.dismonery)
        TextView dismonery;
        @BindView(R.id.ysmonery)
        TextView ysmonery;
        @BindView(R.id.order_status)
        TextView orderStatus;
        @BindView(R.id.device)
        TextView device;
        @BindView(R.id.print)
        TextView print;
        @BindView(R.id.order_details)
        TextView orderDetails;
        @BindView(R.id.remark)
        TextView remark;

        public KsxfHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
