/*
 * Shows order records in a RecyclerView, one row per record appended through setParams. Binding
 * fills each row from its record and prefixes amounts with a currency sign. It hides the member
 * card when the name is 散客 and wires two buttons: print passes the record's GID to
 * HttpGetPrintContents.SPXF, and details opens a SpxfOrderDetailDialog. When that dialog answers,
 * a type 2 ReturnMsg writes its remark into the record and redraws the list, and every answer is
 * then forwarded to the owner's InterfaceBack as an empty string.
 */
package com.weldetix.ysp.adapter;

import android.annotation.SuppressLint;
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
import com.weldetix.ysp.widget.dialog.SpxfOrderDetailDialog;

import java.util.ArrayList;
import java.util.List;

public class SpxfOrderAdapter extends RecyclerView.Adapter {
    private Activity context;
    /**
     * Only ever grows: setParams appends and nothing here removes. getList hands out this same
     * instance, so callers that edit it change what the adapter shows.
     */
    private List<GoodsOrderReportBean.DataBean.DataListBean> mDatas = new ArrayList<>();
    /**
     * Holds only the most recently opened details dialog; each details click replaces it.
     */
    private SpxfOrderDetailDialog detailDialog;
    /**
     * Receives an empty string after every details-dialog callback, whatever the dialog returned.
     */
    private InterfaceBack mBack;

    public SpxfOrderAdapter(Activity context, InterfaceBack mBack) {
        this.context = context;
        this.mBack = mBack;
    }

    /**
     * Appends without notifying the RecyclerView, so new rows appear only after the caller
     * triggers a refresh. A null list makes addAll throw NullPointerException.
     */
    public void setParams(List<GoodsOrderReportBean.DataBean.DataListBean> list) {
        this.mDatas.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_spxf_order_group, parent, false);
        return new GroupViewHolder(inflate);
    }

    /**
     * Returns the live backing list rather than a copy.
     */
    public List<GoodsOrderReportBean.DataBean.DataListBean> getList(){
        return mDatas;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        GroupViewHolder itemViewHolder = (GroupViewHolder) holder;
        itemViewHolder.ordercode.setText(NullUtils.noNullHandle(mDatas.get(position).getCO_OrderCode()).toString());
        itemViewHolder.ordertime.setText(NullUtils.noNullHandle(mDatas.get(position).getCO_UpdateTime()).toString());
        // The currency sign is joined before noNullHandle runs, so the argument here is always a
        // non-null String.
        itemViewHolder.orderMonery.setText(NullUtils.noNullHandle("￥" + mDatas.get(position).getCO_Monetary()).toString());
        itemViewHolder.dismonery.setText(NullUtils.noNullHandle("￥" + mDatas.get(position).getCO_DisAmount()).toString());
        itemViewHolder.ysmonery.setText(NullUtils.noNullHandle("￥" + mDatas.get(position).getCO_TotalPrice()).toString());
        String vipName = NullUtils.noNullHandle(mDatas.get(position).getVIP_Name()).toString();
        itemViewHolder.vipName.setText(vipName);
        // Both branches set the card's visibility because holders are recycled. A holder that hid
        // the card for the name 散客 would otherwise keep it hidden when a member record is later
        // bound into it.
        if (!TextUtils.isEmpty(vipName) && vipName.equals("散客")) {
            itemViewHolder.vipCard.setVisibility(View.GONE);
        } else {
            itemViewHolder.vipCard.setVisibility(View.VISIBLE);
            itemViewHolder.vipCard.setText(NullUtils.noNullHandle(mDatas.get(position).getVIP_Card()).toString());
        }
        itemViewHolder.orderStatus.setText(NullUtils.noNullHandle(mDatas.get(position).getCO_Identifying()).toString());
        itemViewHolder.device.setText(CommonService.getDeviceName(mDatas.get(position).getCO_Device()));

        String remarksFormat = mDatas.get(position).getCO_Remark();  //--备注
        itemViewHolder.orderRemark.setText(remarksFormat);
        itemViewHolder.orderRemark.setTextColor(context.getResources().getColor(R.color.remark_btn));

        itemViewHolder.orderRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The click handlers read mDatas at click time but use the position captured at bind time,
        // which is what the suppressed RecyclerView lint warning concerns. They therefore depend
        // on rows being rebound whenever the list changes.
        itemViewHolder.print.setOnClickListener(new View.OnClickListener() { //--打印
            @Override
            public void onClick(View v) {
                HttpGetPrintContents.SPXF(context, mDatas.get(position).getGID());
            }
        });

        itemViewHolder.orderDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailDialog = new SpxfOrderDetailDialog(context, mDatas.get(position), new InterfaceBack() {
                    @Override
                    public void onResponse(Object object) {
                        // Only a ReturnMsg of type 2 carries a new remark. It is stored on the
                        // record and the whole list is redrawn so the remark column shows it; any
                        // other object or type changes nothing locally.
                        if (object instanceof ReturnMsg) {
                            ReturnMsg returnMsg = (ReturnMsg) object;
                            if (returnMsg != null && returnMsg.getType() == 2) {
                                mDatas.get(position).setCO_Remark(returnMsg.getRemark());
                                notifyDataSetChanged();
                            }
                        }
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
     * Fields are package-visible so the generated GroupViewHolder binding can assign them.
     * ButterKnife.bind in the constructor fills all twelve before any onBindViewHolder call.
     */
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


        GroupViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
