/*
 * Shows points-exchange order records in a RecyclerView, one row per record, with order number,
 * time, member name and card, exchanged count, points used and left, state, device and remark. The
 * adapter keeps the caller's list object itself, so setParams appends pages onto that same list
 * and getList hands it back. Print passes the record's GID to HttpGetPrintContents.JFDH. The
 * details button opens a JfdhDetailDialog. When the dialog answers, the record is edited in place
 * and every row is redrawn, so rows depend only on the list's contents.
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
import com.weldetix.ysp.bean.ExchangeGiftsReportBean;
import com.weldetix.ysp.bean.ReturnMsg;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CommonService;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.widget.dialog.JfdhDetailDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分兑换订单report
 */
public class JfdhOrderAdapter extends RecyclerView.Adapter {

    private Activity context;
    /**
     * The initializer is replaced by the constructor argument, so this is the caller's list. If
     * the caller passes null, getItemCount returns zero but setParams throws.
     */
    private List<ExchangeGiftsReportBean.DataBean.DataListBean> mDatas = new ArrayList<>();
    /**
     * Keeps only the dialog most recently opened; each details click overwrites it.
     */
    private JfdhDetailDialog detailDialog;//详情dialog
    public JfdhOrderAdapter(List<ExchangeGiftsReportBean.DataBean.DataListBean> mDatas, Activity context) {
        this.mDatas = mDatas;
        this.context = context;
    }

    /**
     * Appends without notifying the RecyclerView. The caller must call a notify method afterwards,
     * or the new rows do not appear.
     */
    public void setParams(List<ExchangeGiftsReportBean.DataBean.DataListBean> mlist) {
        mDatas.addAll(mlist);
    }

    public List<ExchangeGiftsReportBean.DataBean.DataListBean> getList() {
        return mDatas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jfdh_order, parent, false);
        return new JfdhHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder always returning a JfdhHolder; this adapter has a
        // single view type.
        final JfdhHolder jfdhholder = (JfdhHolder) holder;
        final ExchangeGiftsReportBean.DataBean.DataListBean item = mDatas.get(position);
        // Each value goes through NullUtils.noNullHandle, and toString is called on that helper's
        // result rather than on the raw getter value.
        jfdhholder.ordercode.setText(NullUtils.noNullHandle(item.getIEG_OrderNo()).toString());
        jfdhholder.ordertime.setText(NullUtils.noNullHandle(item.getIEG_UpdateTime()).toString());
        String vipName = NullUtils.noNullHandle(item.getVIP_Name()).toString();
        jfdhholder.vipName.setText(vipName);
        jfdhholder.vipCard.setText(NullUtils.noNullHandle(item.getVIP_Card()).toString());
        jfdhholder.dhCount.setText(NullUtils.noNullHandle(item.getIEG_Number()).toString());
        jfdhholder.consumptionPoints.setText(NullUtils.noNullHandle(item.getIEG_Score()).toString());
        jfdhholder.remainingPoints.setText(NullUtils.noNullHandle(item.getIEG_RemainingPoints()).toString());
        // The numeric state is mapped to a label first. For example, 0 gives the completed label,
        // 1 gives the cancelled label, and 5 gives empty text.
        jfdhholder.orderStatus.setText(NullUtils.noNullHandle(getState(item.getIEG_State())).toString());
        jfdhholder.device.setText(CommonService.getDeviceName(item.getIEG_Device()));
        // This text is replaced a few lines below by the raw remark, so what the row shows is the
        // raw value.
        jfdhholder.remark.setText(NullUtils.noNullHandle(item.getIEG_Remark()).toString());

        final String remark = item.getIEG_Remark();
        // Sets the raw remark, which may be null; TextView shows null as empty text.
        jfdhholder.remark.setText(remark);
        jfdhholder.remark.setTextColor(context.getResources().getColor(R.color.remark_btn));
        jfdhholder.remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        jfdhholder.print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Printing is keyed only by the record's GID, read when the button is clicked.
                HttpGetPrintContents.JFDH(context, item.getGID());
            }
        });

        jfdhholder.orderDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailDialog = new JfdhDetailDialog(context, item, new InterfaceBack() {
                    @Override
                    public void onResponse(Object object) {
                        // The dialog reports a ReturnMsg. Type 1 marks the order cancelled, and
                        // any non-null reply replaces the remark with the one returned.
                        ReturnMsg returnMsg = (ReturnMsg) object;
                        if (returnMsg != null) {
                            if (returnMsg.getType() == 1) {
                                // State 1 is the value getState labels as cancelled, so the row
                                // shows the cancellation after the redraw.
                                item.setIEG_State(1);
                            }
                            item.setIEG_Remark(returnMsg.getRemark());
                            // item is the same object held in mDatas, so redrawing all rows shows
                            // the edited state and remark without replacing any list entry.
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
        // The null check matches a constructor that accepts a null list.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * An inner, non-static holder. ButterKnife.bind fills its package-private fields by view id.
     */
    class JfdhHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ordercode)
        TextView ordercode;
        @BindView(R.id.ordertime)
        TextView ordertime;
        @BindView(R.id.vip_name)
        TextView vipName;
        @BindView(R.id.vip_card)
        TextView vipCard;
        @BindView(R.id.dh_count)
        TextView dhCount;
        @BindView(R.id.consumption_points)
        TextView consumptionPoints;
        @BindView(R.id.remaining_points)
        TextView remainingPoints;
        @BindView(R.id.order_status)
        TextView orderStatus;
        @BindView(R.id.device)
        TextView device;
        @BindView(R.id.remark)
        TextView remark;
        @BindView(R.id.print)
        TextView print;
        @BindView(R.id.order_details)
        TextView orderDetails;

        public JfdhHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns an empty string for any code other than 0 or 1, because states starts empty and only
     * those two cases assign it.
     */
    private String getState(int state) { //0 已完成，1 已撤单
        String states = "";
        switch (state) {
            case 0:
                states = "已完成";
                break;
            case 1:
                states = "已撤单";
                break;
        }
        return states;
    }

}
