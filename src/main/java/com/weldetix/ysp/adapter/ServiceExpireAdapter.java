/*
 * Shows member service records in a RecyclerView, one row each with a checkbox for selection, plus
 * card, balance, points, remaining count, service name, end date and read state. Records are
 * appended through setParams. Selection lives in two places: each bean's check flag and the
 * checkStatus map keyed by position. initMap rebuilds the map from the flags after every bulk
 * change. Binding reads the map, while row clicks and checkbox changes write both places, so
 * getList lets the caller read the current selection from the beans.
 */
package com.weldetix.ysp.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ServiceExpireListBean;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NullUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceExpireAdapter  extends RecyclerView.Adapter {
    private Activity context;
    /**
     * Records shown, in row order; setParams appends rather than replaces.
     */
    private List<ServiceExpireListBean.DataBean.DataListBean> mDatas = new ArrayList<>();
    /**
     * Position to checked state; it must hold an entry for every index of mDatas, because
     * onBindViewHolder unboxes the value and a missing entry would throw.
     */
    private Map<Integer, Boolean> checkStatus = new HashMap<>();
    private InterfaceBack mBack;

    public ServiceExpireAdapter(Activity context, InterfaceBack mBack) {
        this.context = context;
        this.mBack = mBack;
    }

    /**
     * Does not notify the adapter, so rows redraw only when the caller notifies it.
     */
    public void setParams(List<ServiceExpireListBean.DataBean.DataListBean> list) {
        this.mDatas.addAll(list);
        initMap();
    }

    /**
     * Rebuilds positions from the bean flags; for example, flags false, true, false give {0=false,
     * 1=true, 2=false}.
     */
    private void initMap() {
        checkStatus.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            checkStatus.put(i, mDatas.get(i).isCheck());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_expire, parent, false);
        return new GroupViewHolder(view);
    }

    /**
     * Returns the live list, so each bean's check flag shows the selection made in the rows.
     */
    public  List<ServiceExpireListBean.DataBean.DataListBean> getList(){
        return mDatas;
    }

    /**
     * Sets every bean's flag, then rebuilds the map and redraws every row so all checkboxes match.
     */
    public void setAllChecked(boolean isAllChecked ){
        if(mDatas != null){
            for (ServiceExpireListBean.DataBean.DataListBean bean : mDatas) {
                bean.setCheck(isAllChecked);
            }
            initMap();
            notifyDataSetChanged();

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ServiceExpireAdapter.GroupViewHolder viewHolder = (ServiceExpireAdapter.GroupViewHolder) holder;
        ServiceExpireListBean.DataBean.DataListBean bean = mDatas.get(position);
        // A recycled holder still carries the listener for its old position, so it is removed
        // before setChecked; otherwise it would write this row's state into the old row.
        viewHolder.cbSingle.setOnCheckedChangeListener(null);
        viewHolder.cbSingle.setChecked(checkStatus.get(position));

        viewHolder.vipCard.setText(NullUtils.noNullHandle(bean.getVCH_Card()).toString());
        viewHolder.vipFaceCard.setText(NullUtils.noNullHandle(bean.getVIP_FaceNumber()).toString());
        viewHolder.vipLv.setText(NullUtils.noNullHandle(bean.getVG_Name()).toString());
        viewHolder.vipName.setText(NullUtils.noNullHandle(bean.getVIP_Name()).toString());
        viewHolder.vipPhone.setText(NullUtils.noNullHandle(bean.getVIP_CellPhone()).toString());
        viewHolder.vipYue.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(bean.getMA_AvailableBalance()).toString()));
        viewHolder.vipIntegral.setText(NullUtils.noNullHandle(bean.getMA_AvailableIntegral()).toString());
        viewHolder.vipHowMany.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(bean.getMCA_HowMany()).toString()));
        viewHolder.serviceName.setText(NullUtils.noNullHandle(bean.getSG_Name()).toString());
        // Shows only the text before the first space, dropping any time part. The else branch
        // clears text left over from a recycled row.
        if(!TextUtils.isEmpty(bean.getMCA_OverTime())) {
            viewHolder.overTime.setText(NullUtils.noNullHandle(bean.getMCA_OverTime().split(" ")[0]).toString());
        } else {
            viewHolder.overTime.setText("");
        }
        // A state of 0 shows as unread; any other value shows as read.
        String  readState = bean.getRemindList_State() == 0? "未读":"已读";
        viewHolder.vipState.setText(readState);

        // Clicking anywhere in the row toggles the checkbox. That setChecked also fires the
        // checkbox listener below, which writes the same values, so both stores stay in step.
        // position is the one captured at bind time.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.cbSingle.isChecked()) {
                    viewHolder.cbSingle.setChecked(false);
                    mDatas.get(position).setCheck(false);
                    checkStatus.put(position, false);

                } else {
                    viewHolder.cbSingle.setChecked(true);
                    mDatas.get(position).setCheck(true);
                    checkStatus.put(position, true);
                }

            }
        });
        
        // Attached only after the initial setChecked, so restoring state does not write back into
        // the stores.
        viewHolder.cbSingle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mDatas.get(position).setCheck(isChecked);
                checkStatus.put(position, isChecked);
            }
        });
    }



    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }


    /**
     * rootView keeps the whole row so it can take the click that toggles selection.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.cb_single)
        CheckBox cbSingle;//单选框
        @BindView(R.id.vip_name)
        TextView vipName;//会员名称
        @BindView(R.id.vip_card)
        TextView vipCard;//卡号
        @BindView(R.id.vip_face_card)
        TextView vipFaceCard;//会员卡面号
        @BindView(R.id.vip_lv)
        TextView vipLv;//会员等级
        @BindView(R.id.vip_phone)
        TextView vipPhone;//会员电话
        @BindView(R.id.vip_yue)
        TextView vipYue;//余额
        @BindView(R.id.vip_integral)
        TextView vipIntegral;//积分
        @BindView(R.id.vip_how_many)
        TextView vipHowMany;  //剩余次数

        @BindView(R.id.service_name)
        TextView serviceName;//服务名称
        @BindView(R.id.over_time)
        TextView overTime;//结束日期
        @BindView(R.id.vip_state)
        TextView vipState;//是否已读

        GroupViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated binding; a missing id throws here.
            ButterKnife.bind(this, view);
            this.rootView = view;
        }
    }
}
