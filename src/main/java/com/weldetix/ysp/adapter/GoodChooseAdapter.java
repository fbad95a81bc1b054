/*
 * Backs a multi-select RecyclerView list of goods. Pages are appended through setParams, and each
 * item's check flag is copied into a position-keyed map that onBindViewHolder reads. Row taps and
 * check-box changes write the new state back to both the item and the map. Selection lives on the
 * ShopMsg objects themselves, so callers read it through getList.
 */
package com.weldetix.ysp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NullUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodChooseAdapter extends RecyclerView.Adapter {
    private Activity context;
    private List<ShopMsg> mDatas = new ArrayList<>();
    /**
     * Maps position to checked state. Binding unboxes the entry for each position, so initMap must
     * run after every append.
     */
    private Map<Integer, Boolean> checkStatus = new HashMap<>();
    private InterfaceBack mBack;

    public GoodChooseAdapter(Activity context, InterfaceBack back) {
        this.context = context;
        this.mBack = back;
        initMap();
    }

    private void initMap() {
        checkStatus.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            checkStatus.put(i, mDatas.get(i).isCheck());
        }
    }

    /**
     * Appends rather than replaces, and new items keep their own isCheck; the map is rebuilt so
     * the new positions have entries before they are bound.
     */
    public void setParams(List<ShopMsg> list) {
        mDatas.addAll(list);
        initMap();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_choose_good_list, viewGroup, false);
        return new GroupViewHolder(rootView);
    }

    public List<ShopMsg> getList() {
        return mDatas;
    }

    /**
     * 全选或者全不选
     */
    public void setAllChecked(boolean b) {
        // notifyDataSetChanged makes every visible row rebind from the rebuilt map.
        if (mDatas != null) {
            for (ShopMsg listBean : mDatas) {
                listBean.setCheck(b);
            }
            initMap();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final GroupViewHolder viewHolder = (GroupViewHolder) holder;
        final ShopMsg bean = mDatas.get(i);
        final int position = i;
        // Clearing the listener first keeps the restore below from firing the listener left by the
        // holder's previous binding, which would write into that older position.
        viewHolder.cbSingle.setOnCheckedChangeListener(null);
        viewHolder.cbSingle.setChecked(checkStatus.get(position));
        ImgUrlTools.loadImage(bean.getPM_BigImg(), viewHolder.goodPic);

        // Only types 0 and 1 set the service badge.
        switch (bean.getPM_IsService()) {
            case 0:         //普通商品
                viewHolder.tvService.setText("普");
                viewHolder.tvService.setTextColor(context.getResources().getColor(R.color.blue));
                break;
            case 1:         //服务商品
                viewHolder.tvService.setText("服");
                viewHolder.tvService.setTextColor(context.getResources().getColor(R.color.textgreen));
                break;
        }

        //商品信息展示
        viewHolder.goodCode.setText(NullUtils.noNullHandle(bean.getPM_Code()).toString());
        viewHolder.goodName.setText(NullUtils.noNullHandle(bean.getPM_Name()).toString());

        viewHolder.goodModel.setText(NullUtils.noNullHandle(bean.getPM_Modle()).toString());

        // Here the group column shows the good's PT_Name rather than a type label.
        viewHolder.goodGroup.setText(NullUtils.noNullHandle(bean.getPT_Name()).toString());         //商品分组
        viewHolder.goodJm.setText(NullUtils.noNullHandle(bean.getPM_SimpleCode()).toString());

        // Shown stock is on-hand plus blocked stock; for example 5 and 2 give 7 before formatting.
        double stockNumber = bean.getStock_Number() + bean.getSP_BlockedStock();
        viewHolder.goodStock.setText(Decima2KeeplUtil.stringToDecimalNew(NullUtils.noNullHandle(stockNumber).toString()));

        viewHolder.goodPurchasePrice.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(bean.getPM_PurchasePrice()).toString()));

        // The listeners capture position at bind time. mDatas is only appended to, so the index
        // still points at the same item later.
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
     * Fields are filled by ButterKnife.bind from the row view; rootView is the whole row, used for
     * row taps.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_single)
        CheckBox cbSingle;
        @BindView(R.id.good_pic)
        ImageView goodPic;
        @BindView(R.id.tv_service)
        TextView tvService;
        @BindView(R.id.good_name)
        TextView goodName;
        @BindView(R.id.good_code)
        TextView goodCode;
        @BindView(R.id.good_group)
        TextView goodGroup;
        @BindView(R.id.good_jm)
        TextView goodJm;
        @BindView(R.id.good_model)
        TextView goodModel;
        @BindView(R.id.good_purchase_price)
        TextView goodPurchasePrice;
        @BindView(R.id.good_stock)
        TextView goodStock;

        View rootView;

        GroupViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rootView = view;
        }
    }
}
