/*
 * Shows ShopMsg goods as checkable rows in a RecyclerView and tracks which rows are selected.
 * Selection is kept in two places that move together: each ShopMsg's check flag and the
 * checkStatus map from position to flag. initMap rebuilds that map whenever the list or the flags
 * change in bulk. onBindViewHolder reads the checkbox state from the map, and its row-tap and
 * checkbox listeners write back to both. Callers add items with setParams, select or clear
 * everything with setAllChecked, and read the result back through getList.
 */
package com.weldetix.ysp.adapter;

import android.app.Activity;
import android.text.TextUtils;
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

public class RkGoodChooseAdapter extends RecyclerView.Adapter {

    private Activity context;
    private List<ShopMsg> mDatas = new ArrayList<>();
    private InterfaceBack mBack;
    /**
     * Position-keyed copy of each item's check flag; onBindViewHolder unboxes
     * checkStatus.get(position), so every position in mDatas needs an entry here.
     */
    private Map<Integer, Boolean> checkStatus = new HashMap<>();


    public RkGoodChooseAdapter(Activity context, InterfaceBack back) {
        this.context = context;
        this.mBack = back;
        initMap();
    }

    /**
     * Rebuilds from scratch so the keys run 0 to size-1 in list order; in the constructor mDatas
     * is still empty, so the map starts empty.
     */
    private void initMap(){
        checkStatus.clear();
        for(int i=0;i < mDatas.size(); i++){
            checkStatus.put(i,mDatas.get(i).isCheck());
        }
    }

    /**
     * Appends rather than replaces: two calls with 3 items each give 6 rows, and initMap then
     * holds keys 0 to 5.
     */
    public void setParams(List<ShopMsg> list) {
        mDatas.addAll(list);
        initMap();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_rk_good_list, parent, false);
        return new GroupViewHolder(view);
    }

    public List<ShopMsg> getList() {
        return mDatas;
    }

    /**
     * Writes the flag into every item first, so that initMap copies the new value into every map
     * entry before all rows are redrawn.
     */
    public void setAllChecked(boolean checked) {
        if (mDatas != null) {
            for (ShopMsg shopMsg : mDatas) {
                shopMsg.setCheck(checked);
            }
            initMap();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        final GroupViewHolder holder = (GroupViewHolder) holder1;
        final ShopMsg shop = mDatas.get(position);
        // Detached before setChecked so that restoring a recycled row's state does not fire the
        // listener left from its previous position and write that value into the wrong item.
        holder.cbSingle.setOnCheckedChangeListener(null);
        holder.cbSingle.setChecked(checkStatus.get(position));
        // PM_IsService selects the tag text and its colour; any value other than 0, 1 or 2 leaves
        // tvService unchanged.
        switch (shop.getPM_IsService()) {
            case 0:
                holder.tvService.setText("普"); //服:1,礼:2,普:0
                holder.tvService.setTextColor(context.getResources().getColor(R.color.blue));
                break;
            case 1:
                holder.tvService.setText("服"); //服:1,礼:2,普:0
                holder.tvService.setTextColor(context.getResources().getColor(R.color.textgreen));
                break;
            case 2:
                holder.tvService.setText("礼"); //服:1,礼:2,普:0
                holder.tvService.setTextColor(context.getResources().getColor(R.color.orange));
                break;
            default:
                break;
        }

        ImgUrlTools.loadImage(shop.getPM_BigImg(), holder.goodPic);
        //操作信息相关
        holder.goodCode.setText(NullUtils.noNullHandle(shop.getPM_Code()).toString());
        holder.goodName.setText(NullUtils.noNullHandle(shop.getPM_Name()).toString());
        holder.goodModel.setText(NullUtils.noNullHandle(shop.getPM_Modle()).toString());
        holder.goodGroup.setText(NullUtils.noNullHandle(shop.getPT_Name()).toString());
        holder.goodJm.setText(NullUtils.noNullHandle(shop.getPM_SimpleCode()).toString());
        // A discount value of 0 shows "未开启"; any other value is shown as its string form through
        // concatenation.
        holder.goodDiscount.setText(shop.getPM_IsDiscount() ==0? "未开启":""+shop.getPM_IsDiscount());

        // The stock shown is the available count plus the blocked count; for example 10 and 2 give
        // 12, formatted by stringToDecimalNew.
        double num = shop.getStock_Number() + shop.getSP_BlockedStock();
        holder.goodStock.setText(Decima2KeeplUtil.stringToDecimalNew(NullUtils.noNullHandle(Double.valueOf(num)).toString()));
        holder.goodPrice.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(Double.valueOf(shop.getPM_PurchasePrice())).toString()));
        holder.goodMakeTime.setText("生产日期:" + NullUtils.noNullHandle(shop.getSPD_ProduceDate()).toString());
        // TextUtils.isEmpty counts null as empty, so a missing shelf life shows only the label.
        String shelfLife = !TextUtils.isEmpty(shop.getSPD_ShelfLife()) ? Decima2KeeplUtil.stringToDecimalNew(shop.getSPD_ShelfLife()): "";
        holder.goodShelfLife.setText("保质期/天:" + shelfLife);
        // A tap anywhere on the row flips the checkbox. setChecked also fires the checkbox
        // listener attached below, so the item and the map receive the same value from both
        // places.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.cbSingle.isChecked()){
                    holder.cbSingle.setChecked(false);
                    mDatas.get(position).setCheck(false);
                    checkStatus.put(position,false);
                }else {
                    holder.cbSingle.setChecked(true);
                    mDatas.get(position).setCheck(true);
                    checkStatus.put(position,true);
                }
            }
        });
        // Keeps the item flag and the map in step with any direct checkbox change, using the
        // position captured when the row was bound.
        holder.cbSingle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mDatas.get(position).setCheck(isChecked);
                checkStatus.put(position,isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }


    /**
     * Fields are package-visible so the binding class can assign them.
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
        @BindView(R.id.good_discount)
        TextView goodDiscount;
        @BindView(R.id.good_price)
        TextView goodPrice;
        @BindView(R.id.good_make_time)
        TextView goodMakeTime;
        @BindView(R.id.good_shelf_life)
        TextView goodShelfLife;
        @BindView(R.id.good_stock)
        TextView goodStock;
        /**
         * Whole item view, kept so onBindViewHolder can make the entire row toggle the checkbox.
         */
        View rootView;

        GroupViewHolder(View view) {
            super(view);
            // Fills every @BindView field; the fields stay null until this call.
            ButterKnife.bind(this, view);
            rootView = view;
        }
    }
}
