/*
 * Shows a checkable list of goods records (ShopMsg) in a RecyclerView, with each row's checked
 * state kept in two places. These are the check flag on each ShopMsg and a map from row position
 * to that flag. setParams appends records and rebuilds the map, and it must run before any row is
 * bound, because binding reads the map by position. onBindViewHolder fills one GroupViewHolder
 * with the service type, prices, promotion text, stock and purchase price. It also wires the row,
 * the checkbox and the code label, so that changes to the check state are written back to both
 * stores. A click on the code label hands the record to the InterfaceBack given at construction.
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

import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NullUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品列表适配器
 */
public class GoodlistNewAdapter extends RecyclerView.Adapter {
    /**
     * Backing list; it starts empty and is never replaced, so getList() exposes the live list that
     * the adapter displays.
     */
    private List<ShopMsg> mDatas=new ArrayList<>();
    private Activity context;
    /**
     * Check state keyed by adapter position; it is created in setParams, so it is null until the
     * first setParams call.
     */
    private Map<Integer, Boolean> checkStatus;
    /**
     * Receives the ShopMsg of a row whose code label is clicked.
     */
    private InterfaceBack mBack;

    public GoodlistNewAdapter(Activity context, InterfaceBack mBack) {
        this.context = context;
        this.mBack=mBack;
    }
    /**
     * New records are appended to the existing ones rather than replacing them, and the map is
     * then rebuilt for every index of the combined list.
     */
    public void setParams(List<ShopMsg> list){
        mDatas.addAll(list);
        checkStatus = new HashMap<>();
        initMap();
    }
    /**
     * 初始化每一个item的isChecked状态
     */
    private void initMap() {
        // Copies each record's own check flag, so that positions 0..size-1 all have an entry,
        // which onBindViewHolder relies on when it unboxes the value.
        for (int i = 0; i < mDatas.size(); i++) {
            checkStatus.put(i, mDatas.get(i).isCheck());
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView, not the inflater, adds the row to
        // the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_good_list_new, parent, false);
        return new GroupViewHolder(view);
    }
    public List<ShopMsg> getList(){
        return mDatas;
    }
    /**
     * 全选与全不选
     *
     * @param isChecked true:全选  false:全不选
     */
    public void setAllChecked(boolean isChecked) {
        // Sets the flag on every record, then rebuilds the map from those flags and redraws all
        // rows, so both stores agree afterwards.
        if (mDatas != null) {
            for (ShopMsg model : mDatas) {
                model.setCheck(isChecked);
            }
            initMap();
            notifyDataSetChanged();
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final GroupViewHolder viewHolder = (GroupViewHolder) holder;

        // The listener is detached before setChecked; otherwise a recycled holder's old listener
        // would write this row's state into the position it was bound to before.
        viewHolder.cbSingle.setOnCheckedChangeListener(null);
        final ShopMsg bean = mDatas.get(position);
        viewHolder.cbSingle.setChecked(checkStatus.get(position));

        // PM_IsService values 0 to 3 each get their own label and colour, and any other value
        // falls back to the same output as 0.
        int isService=bean.getPM_IsService();
        switch (isService) {
            case 0:
                viewHolder.tvService.setText("普");
                viewHolder.tvService.setTextColor(context.getResources().getColor(R.color.blue));
                break;
            case 1:
                viewHolder.tvService.setText("服");
                viewHolder.tvService.setTextColor(context.getResources().getColor(R.color.textgreen));
                break;
            case 2:
                viewHolder.tvService.setText("礼");
                viewHolder.tvService.setTextColor(context.getResources().getColor(R.color.orange));
                break;
            case 3:
                viewHolder.tvService.setText("套");
                viewHolder.tvService.setTextColor(context.getResources().getColor(R.color.red_botton));
                break;
            default:
                viewHolder.tvService.setText("普");
                viewHolder.tvService.setTextColor(context.getResources().getColor(R.color.blue));
                break;
        }
        ImgUrlTools.loadImage(bean.getPM_BigImg(), viewHolder.goodPic);
        viewHolder.goodCode.setText(NullUtils.noNullHandle(bean.getPM_Code()).toString());
        viewHolder.goodName.setText(NullUtils.noNullHandle(bean.getPM_Name()).toString());
        viewHolder.goodModel.setText(NullUtils.noNullHandle(bean.getPM_Modle()).toString());
        viewHolder.goodGroup.setText(NullUtils.noNullHandle(bean.getPT_Name()).toString());
        viewHolder.goodJm.setText(NullUtils.noNullHandle(bean.getPM_SimpleCode()).toString());


        // The unit is added only when PM_Metering is non-empty; for example, price 12 and unit
        // "kg" give "销售价:12/kg", while an empty unit gives "销售价:12".
        viewHolder.goodPrice.setText("销售价:"+ NullUtils.noNullHandle(bean.getPM_UnitPrice()).toString()+(TextUtils.isEmpty(bean.getPM_Metering())?"":("/"+bean.getPM_Metering())));
        viewHolder.goodVipPrice.setText("会员价:"+(TextUtils.isEmpty(bean.getPM_MemPrice())?"无":bean.getPM_MemPrice()));

        // PM_IsDiscount 0 turns off the promotion text, whatever the other offer fields hold.
        if (bean.getPM_IsDiscount()==0){
            viewHolder.goodSpecialOffer.setText("未开启");
        } else {
            // A non-empty PM_ActiveType selects one of four promotion kinds; an empty one falls
            // back to the money/value pair.
            if (!TextUtils.isEmpty(bean.getPM_ActiveType())){//存在新方案
                int pm_ActiveType=0;
                try {
                    // The string is parsed as a double and truncated, so "10.0" selects case 10; a
                    // string that cannot be parsed leaves 0, which falls to the default "未开启".
                    pm_ActiveType=(int)Double.parseDouble(bean.getPM_ActiveType());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                switch (pm_ActiveType){
                    case 10:
                        // A special-offer money of -1 means no fixed price is set for this record.
                        if (bean.getPM_SpecialOfferMoney()==-1){
                            viewHolder.goodSpecialOffer.setText("未开启");
                        }else {
                            viewHolder.goodSpecialOffer.setText("商品特价：￥"+Decima2KeeplUtil.stringToDecimalNew(NullUtils.noNullHandle(bean.getPM_SpecialOfferMoney()).toString()));
                        }
                        break;
                    case 11:
                        // A discount value counts as set only when it is non-zero and below 1,
                        // since it is a fraction that is shown after multiplying by 10.
                        if (bean.getPM_SpecialOfferValue()==0||bean.getPM_SpecialOfferValue()>=1){
                            viewHolder.goodSpecialOffer.setText("未开启");
                        }else {
                            // The fraction is passed with "10" to CommonUtils.multiply before
                            // formatting, so a stored fraction is shown in the 折 (tenths) form.
                            viewHolder.goodSpecialOffer.setText("商品折扣："+Decima2KeeplUtil.stringToDecimalNew(CommonUtils.multiply(NullUtils.noNullHandle(bean.getPM_SpecialOfferValue()).toString(),"10")+"")+"折");
                        }
                        break;
                    case 20:
                        if (bean.getPM_SpecialOfferMoney()==-1){
                            viewHolder.goodSpecialOffer.setText("未开启");
                        }else {
                            viewHolder.goodSpecialOffer.setText("第二件：￥"+Decima2KeeplUtil.stringToDecimalNew(NullUtils.noNullHandle(bean.getPM_SpecialOfferMoney()).toString()));
                        }
                        break;
                    case 21:
                        if (bean.getPM_SpecialOfferValue()==0||bean.getPM_SpecialOfferValue()>=1){
                            viewHolder.goodSpecialOffer.setText("未开启");
                        }else {
                            viewHolder.goodSpecialOffer.setText("第二件："+Decima2KeeplUtil.stringToDecimalNew(CommonUtils.multiply(NullUtils.noNullHandle(bean.getPM_SpecialOfferValue()).toString(),"10")+"")+"折");
                        }
                        break;
                    default:
                        viewHolder.goodSpecialOffer.setText("未开启");
                        break;
                }
            }else {//原方案
                // "未开启" is shown only when neither a fixed price nor a usable discount fraction
                // exists.
                if (bean.getPM_SpecialOfferMoney()==-1&&(bean.getPM_SpecialOfferValue()==0||bean.getPM_SpecialOfferValue()>=1)){
                    viewHolder.goodSpecialOffer.setText("未开启");
                }else {
                    // When both a price and a fraction are set, both setText calls run and the
                    // discount text written second is the one left on screen.
                    if (bean.getPM_SpecialOfferMoney()!=-1){
                        viewHolder.goodSpecialOffer.setText("￥"+Decima2KeeplUtil.stringToDecimalNew(NullUtils.noNullHandle(bean.getPM_SpecialOfferMoney()).toString()));
                    }
                    if (bean.getPM_SpecialOfferValue()!=0&&bean.getPM_SpecialOfferValue()<1){
                        viewHolder.goodSpecialOffer.setText(Decima2KeeplUtil.stringToDecimalNew(CommonUtils.multiply(NullUtils.noNullHandle(bean.getPM_SpecialOfferValue()).toString(),"10")+"")+"折");
                    }
                }
            }
        }

        // The stock shown is the sum of the two quantities; for example, 5 in stock plus 2 blocked
        // displays as 7.
        double stock=bean.getStock_Number()+bean.getSP_BlockedStock();
        viewHolder.goodStock.setText(Decima2KeeplUtil.stringToDecimalNew(NullUtils.noNullHandle(stock).toString()));


        viewHolder.goodPurchasePrice.setText("￥"+NullUtils.noNullHandle(bean.getPM_PurchasePrice()).toString());
        // Visibility is set on both branches because holders are recycled and would otherwise keep
        // the previous row's visibility.
        if (MyApplication.isCkjj) {
            viewHolder.goodPurchasePrice.setVisibility(View.VISIBLE);
        } else {
            viewHolder.goodPurchasePrice.setVisibility(View.GONE);
        }

        //控制item点击事件
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row toggles the checkbox and stores the new state in the record and
                // the map. By this point the checkbox listener below is attached, so it records
                // the same value as well.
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

        // The listener is attached only after setChecked above, so it reacts only to user or
        // row-click changes and writes them to both the record and the map at this position.
        viewHolder.cbSingle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mDatas.get(position).setCheck(b);
                checkStatus.put(position, b);
            }
        });

        // Clicking the code label hands the record bound here to the callback; the click does not
        // change the check state.
        viewHolder.goodCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBack.onResponse(bean);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list is never null here, so this returns its size, which is 0 before the first
        // setParams.
        return mDatas == null ? 0 : mDatas.size();
    }
    public class GroupViewHolder extends RecyclerView.ViewHolder {
        /**
         * Item root, kept so the whole row can take the click that toggles the checkbox.
         */
        View rootView;
        @BindView(R.id.cb_single)
        CheckBox cbSingle;
        @BindView(R.id.good_pic)
        ImageView goodPic;
        @BindView(R.id.tv_service)
        TextView tvService;
        @BindView(R.id.good_code)
        TextView goodCode;
        @BindView(R.id.good_name)
        TextView goodName;
        @BindView(R.id.good_model)
        TextView goodModel;
        @BindView(R.id.good_group)
        TextView goodGroup;
        @BindView(R.id.good_jm)
        TextView goodJm;
        @BindView(R.id.good_price)
        TextView goodPrice;
        @BindView(R.id.good_vip_price)
        TextView goodVipPrice;
        @BindView(R.id.good_special_offer)
        TextView goodSpecialOffer;
        @BindView(R.id.good_stock)
        TextView goodStock;
        @BindView(R.id.good_purchase_price)
        TextView goodPurchasePrice;

        GroupViewHolder(View view) {
            super(view);
            // Runs the generated binding that fills the annotated fields from this item view.
            ButterKnife.bind( this, view);
            rootView = view;
        }
    }
}
