/*
 * Shows a member's remaining count-based products as a RecyclerView list, one item_times_order row
 * per DataListBean. The adapter keeps the list reference passed to the constructor, so setParams
 * appends into the caller's own list and getList returns that same object. setParams does not
 * notify, so the caller must refresh the view after calling it. Each bind copies one bean's fields
 * into the seven TextViews of a TimesHolder, whose views ButterKnife looks up when the holder is
 * built.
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
import com.weldetix.ysp.bean.MeberLastTimesBean;
import com.weldetix.ysp.tools.NullUtils;

import java.util.ArrayList;
import java.util.List;

public class LastTimesOrderAdapter extends RecyclerView.Adapter {
    private List<MeberLastTimesBean.DataBean.DataListBean> mDatas = new ArrayList<>();

    public LastTimesOrderAdapter(List<MeberLastTimesBean.DataBean.DataListBean> mDatas, Activity context) {
        this.mDatas = mDatas;
        this.context = context;
    }

    public void setParams(List<MeberLastTimesBean.DataBean.DataListBean> mDatas) {
        this.mDatas.addAll(mDatas);
    }

    public List<MeberLastTimesBean.DataBean.DataListBean> getList() {
        return mDatas;
    }

    /**
     * Activity used only to obtain the LayoutInflater for new rows.
     */
    private Activity context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_times_order, viewGroup, false);
        return new TimesHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        TimesHolder timesHolder = (TimesHolder) viewHolder;
        // Null values pass through NullUtils.noNullHandle before toString. An empty or null expiry
        // shows 永久有效 (permanently valid). Otherwise only the part before the first space is shown,
        // so "A B" displays "A".
        MeberLastTimesBean.DataBean.DataListBean dataListBean = mDatas.get(i);
        timesHolder.ptCode.setText(NullUtils.noNullHandle(dataListBean.getPM_Code()).toString());
        timesHolder.pmName.setText(NullUtils.noNullHandle(dataListBean.getPM_Name()).toString());
        //过期时间
        timesHolder.overTime.setText(TextUtils.isEmpty(dataListBean.getMCA_OverTime()) ? "永久有效" : dataListBean.getMCA_OverTime().split(" ")[0]);
        //消耗规则
        timesHolder.consumeRule.setText(NullUtils.noNullHandle(dataListBean.getWR_Name()).toString());
        //可用次数
        timesHolder.availableNum.setText(NullUtils.noNullHandle(dataListBean.getMCA_HowMany()).toString());
        //总次数
        timesHolder.totalNum.setText(NullUtils.noNullHandle(dataListBean.getMCA_TotalCharge()).toString());
        //所属门店
        timesHolder.mShopName.setText(NullUtils.noNullHandle(dataListBean.getShopName()).toString());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    class TimesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pt_code)
        TextView ptCode;
        @BindView(R.id.pm_name)
        TextView pmName;
        @BindView(R.id.over_time)
        TextView overTime;
        @BindView(R.id.consume_rule)
        TextView consumeRule;
        @BindView(R.id.available_num)
        TextView availableNum;
        @BindView(R.id.total_num)
        TextView totalNum;
        @BindView(R.id.shop_name)
        public TextView mShopName;

        public TimesHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
