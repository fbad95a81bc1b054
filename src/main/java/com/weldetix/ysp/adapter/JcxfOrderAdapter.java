/*
 * Shows a list of order records in a RecyclerView, one row per record, and lets the user print a
 * record or open a detail dialog for it. The list passed to the constructor is kept as is and
 * shared with the caller through getList and setParams. onBindViewHolder fills each row from its
 * record and wires its buttons. The detail dialog's callback writes the new state and remark back
 * into that record and redraws every row. canClick decides whether the print button is shown and
 * is also handed to the dialog.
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
import com.weldetix.ysp.bean.JcxfReportBean;
import com.weldetix.ysp.bean.ReturnMsg;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CommonService;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.widget.dialog.JcxfDetailDialog;

import java.util.ArrayList;
import java.util.List;

public class JcxfOrderAdapter extends RecyclerView.Adapter {

    private Activity context;
    /**
     * Dialog from the most recent details tap on any row; each tap replaces it with a new one.
     */
    private JcxfDetailDialog detailDialog;

    /**
     * Same object the constructor received, so outside changes to it show up here.
     */
    private List<JcxfReportBean.DataBean.DataListBean> mDatas = new ArrayList<>();
    /**
     * Changing it with setCanClick only affects rows bound afterwards.
     */
    private boolean canClick = true;

    public JcxfOrderAdapter(List<JcxfReportBean.DataBean.DataListBean> mDatas, boolean canClick, Activity context) {
        this.mDatas = mDatas;
        this.context = context;
        this.canClick = canClick;
    }

    /**
     * Appends to the shared list without notifying, so the caller must refresh the adapter itself.
     */
    public void setParams(List<JcxfReportBean.DataBean.DataListBean> list) {
        mDatas.addAll(list);
    }

    public List<JcxfReportBean.DataBean.DataListBean> getList() {
        return mDatas;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_jcxf_order, viewGroup, false);
        return new JcxfHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        JcxfHolder jcxfHolder = (JcxfHolder) holder;
        final JcxfReportBean.DataBean.DataListBean item = mDatas.get(i);

        jcxfHolder.ordercode.setText(NullUtils.noNullHandle(item.getWO_OrderCode()).toString());
        jcxfHolder.ordertime.setText(NullUtils.noNullHandle(item.getWO_UpdateTime()).toString());
        String vipName = NullUtils.noNullHandle(item.getVIP_Name()).toString(); //名字
        jcxfHolder.vipName.setText(vipName);
        jcxfHolder.vipCard.setText(NullUtils.noNullHandle(item.getVIP_Card()).toString());
        jcxfHolder.balance.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(item.getWO_BalanceCard()).toString()));
        // The numeric state becomes a label through getState; an unknown code yields an empty
        // label.
        jcxfHolder.orderStatus.setText(NullUtils.noNullHandle(getState(item.getWO_State())).toString());

        jcxfHolder.device.setText(CommonService.getDeviceName(item.getWO_Device()));

        jcxfHolder.remark.setText(NullUtils.noNullHandle(item.getWO_Remark()).toString());

        String wo_Remark = item.getWO_Remark();

        // This replaces the text set just before, so the remark shown is the value exactly as the
        // record holds it.
        jcxfHolder.remark.setText(wo_Remark);
        jcxfHolder.remark.setTextColor(context.getResources().getColor(R.color.remark_btn));

        // GONE rather than INVISIBLE, so the hidden print button takes no room in the row.
        if (canClick) {
            jcxfHolder.print.setVisibility(View.VISIBLE);
        } else {
            jcxfHolder.print.setVisibility(View.GONE);
        }

        jcxfHolder.remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        jcxfHolder.print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Printing is looked up by the record's GID, not by row position.
                HttpGetPrintContents.JCXF(context, item.getGID());
            }
        });
        jcxfHolder.orderDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback edits the record captured for this row: reply type 1 sets state 1,
                // which getState shows as "已撤单"; the remark is copied back whatever the type.
                // notifyDataSetChanged then rebinds all rows so the new text appears.
                detailDialog = new JcxfDetailDialog(context, item, canClick, new InterfaceBack() {
                    @Override
                    public void onResponse(Object object) {
                        ReturnMsg returnMsg = (ReturnMsg) object;
                        if (returnMsg != null) {
                            int type = returnMsg.getType();
                            if (type == 1) {
                                item.setWO_State(1);
                            }
                            item.setWO_Remark(returnMsg.getRemark());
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
        // A null list counts as zero rows instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; ButterKnife.bind fills the
     * annotated fields in the constructor.
     */
    class JcxfHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ordercode)
        TextView ordercode;
        @BindView(R.id.ordertime)
        TextView ordertime;
        @BindView(R.id.vip_name)
        TextView vipName;
        @BindView(R.id.vip_card)
        TextView vipCard;
        @BindView(R.id.balance)
        TextView balance;
        @BindView(R.id.device)
        TextView device;
        @BindView(R.id.order_status)
        TextView orderStatus;
        @BindView(R.id.remark)
        TextView remark;
        @BindView(R.id.print)
        TextView print;
        @BindView(R.id.order_details)
        TextView orderDetails;

        public JcxfHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Maps a state code to its label, for example 2 to "挂账"; codes other than 0, 1 and 2 fall
     * through to the empty string.
     */
    private String getState(int state) {

        switch (state) {
            case 0:
                return "已完成";
            case 1:
                return "已撤单";
            case 2:
                return "挂账";
            default:
                break;
        }
        return "";
    }
}
