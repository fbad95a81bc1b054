/*
 * Shows recharge report entries in a RecyclerView, one order per row, with order number, time,
 * member, card, amounts, status, device and remark. The print control sends the row's GID to
 * HttpGetPrintContents.HYCZ. The details control opens a HyczDetailDialog for that entry. The
 * dialog's callback changes the entry in place and redraws the list, so a cancelled order or a new
 * remark shows without reloading.
 */
package com.weldetix.ysp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.RechargeMoneyReportBean;
import com.weldetix.ysp.bean.ReturnMsg;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CommonService;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.widget.dialog.HyczDetailDialog;

import java.util.ArrayList;
import java.util.List;

public class HyczOrderAdapter extends RecyclerView.Adapter {

    private Activity context;
    /**
     * Refers to the caller's list directly. setParams appends to this same list, so the caller's
     * list grows too.
     */
    private List<RechargeMoneyReportBean.DataBean.DataListBean> mDatas = new ArrayList<>();
    /**
     * Only the most recently opened details dialog is kept. Each tap replaces it.
     */
    private HyczDetailDialog detailDialog;

    public HyczOrderAdapter(List<RechargeMoneyReportBean.DataBean.DataListBean> list, Activity context) {
        this.mDatas = list;
        this.context = context;
    }

    /**
     * Appends rows but does not notify the RecyclerView, so the caller must call a notify method
     * before the new rows show.
     */
    public void setParams(List<RechargeMoneyReportBean.DataBean.DataListBean> dataList) {
        mDatas.addAll(dataList);
    }

    public List<RechargeMoneyReportBean.DataBean.DataListBean> getList() {
        return mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hycz_order, parent, false);
        return new KsxfHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        KsxfHolder ksxfHolder = (KsxfHolder) holder;
        RechargeMoneyReportBean.DataBean.DataListBean dataBean = mDatas.get(position);

        // Each value goes through NullUtils.noNullHandle and then toString before it is set.
        ksxfHolder.ordercode.setText(NullUtils.noNullHandle(dataBean.getMR_Order()).toString());
        ksxfHolder.ordertime.setText(NullUtils.noNullHandle(dataBean.getMR_PrepaidTime()).toString());
        String vipName = dataBean.getVIP_Name();
        vipName=NullUtils.noNullHandle(vipName).toString();
        ksxfHolder.vipName.setText(vipName);
        ksxfHolder.vipCard.setText(NullUtils.noNullHandle(dataBean.getVCH_Card()).toString());
        ksxfHolder.czMonery.setText(NullUtils.noNullHandle("￥" + dataBean.getMR_Amount()).toString());
        ksxfHolder.giveMonery.setText(NullUtils.noNullHandle("￥" + dataBean.getMR_GivenAmount()).toString());
        ksxfHolder.czCount.setText(NullUtils.noNullHandle("￥" + dataBean.getMR_Total()).toString());
        ksxfHolder.orderStatus.setText(NullUtils.noNullHandle(dataBean.getMR_Identifying()).toString());
        // The raw MR_Device value is turned into a display name by CommonService.getDeviceName.
        ksxfHolder.device.setText(CommonService.getDeviceName(dataBean.getMR_Device()));
        ksxfHolder.remark.setText(NullUtils.noNullHandle(dataBean.getMR_Remark()).toString());
        String remark = dataBean.getMR_Remark();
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
                // The print request is keyed only by the entry's GID.
                HttpGetPrintContents.HYCZ(context, dataBean.getGID());
            }
        });

        ksxfHolder.orderDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback receives a ReturnMsg, and a null result changes nothing.
                detailDialog = new HyczDetailDialog(context, dataBean, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        ReturnMsg returnMsg = (ReturnMsg) response;
                        if (returnMsg != null) {
                            // A type of 1 marks the order as cancelled: state 1, the cancelled
                            // status text, and an empty staff list and staff name.
                            if (returnMsg.getType() == 1) {
                                dataBean.setMR_IdentifyingState(1);
                                dataBean.setMR_Identifying("已撤单");
                                dataBean.setEM_GIDList("");
                                dataBean.setMR_EMName("");
                            }
                            // The remark is copied from the result for any non-null response,
                            // cancelled or not. notifyDataSetChanged then redraws every row, not
                            // just this one.
                            dataBean.setMR_Remark(returnMsg.getRemark());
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
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }


    /**
     * Inner class, so each holder keeps a reference to its adapter. ButterKnife.bind fills the
     * fields through HyczOrderAdapter$KsxfHolder_ViewBinding.
     */
    class KsxfHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ordercode)
        TextView ordercode; //编号
        @BindView(R.id.ordertime)
        TextView ordertime; //时间
        @BindView(R.id.vip_name)
        TextView vipName; //会员名
        @BindView(R.id.vip_card)
        TextView vipCard; //会员卡
        @BindView(R.id.cz_monery)
        TextView czMonery; //充值金额
        @BindView(R.id.give_monery)
        TextView giveMonery; //赠送金额
        @BindView(R.id.cz_count)
        TextView czCount; //充值合计
        @BindView(R.id.order_status)
        TextView orderStatus; //订单状态
        @BindView(R.id.device)
        TextView device; // 设备
        @BindView(R.id.print)
        TextView print; //打印
        @BindView(R.id.order_details)
        TextView orderDetails; //订单详情
        @BindView(R.id.remark)
        TextView remark;  // 备注


        public KsxfHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
