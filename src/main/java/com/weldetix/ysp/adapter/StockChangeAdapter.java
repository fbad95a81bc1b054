/*
 * Shows stock change records, one row per record, with the time, order number, a label for the
 * change type, the signed change amount, the stock after the change and the store name. Records
 * only accumulate: setParams appends each batch to the list, and getList hands out that live list.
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
import com.weldetix.ysp.bean.StockChangeBean;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NullUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：库存变动记录适配器
 */
public class StockChangeAdapter extends RecyclerView.Adapter {

    private Activity context;
    /**
     * Grows only through setParams; nothing in the adapter removes records.
     */
    private List<StockChangeBean.DataBean.DataListBean> mDatas = new ArrayList<>();
    private InterfaceBack mBack;

    public StockChangeAdapter(Activity context, InterfaceBack mBack) {
        this.context = context;
        this.mBack = mBack;
    }

    /**
     * Appends rather than replaces: two calls with 10 records each leave 20 rows.
     */
    public void setParams(List<StockChangeBean.DataBean.DataListBean> mGoodsFilter) {
        mDatas.addAll(mGoodsFilter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_stock_change, parent, false);
        return new GroupViewHolder(itemView);
    }

    /**
     * Returns the adapter's own list, so changes made through it change what the adapter shows.
     */
    public List<StockChangeBean.DataBean.DataListBean> getList() {
        return mDatas;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GroupViewHolder groupHolder = (GroupViewHolder) holder;
        final StockChangeBean.DataBean.DataListBean changeBean = mDatas.get(position);
        //交易时间
        groupHolder.stockChangeTime.setText(NullUtils.noNullHandle(changeBean.getSC_ChangeTime()).toString());
        //订单编号
        groupHolder.orderCode.setText(NullUtils.noNullHandle(changeBean.getSC_OrderNo()).toString());
        //库存类型
        String type = "";
        // Maps each known change-type code to its Chinese label, e.g. 1 to purchase stock-in and
        // 30 to stock count. Codes without a case, such as 6, 7 or 9, leave the label empty.
        switch (changeBean.getSC_ChangeType()) {
            case 1:
                type = "采购进货";
                break;
            case 2:
                type = "调拨入库";
                break;
            case 3:
                type = "商品退货";
                break;
            case 4:
                type = "商品寄存";
                break;
            case 5:
                type = "商品导入";
                break;
            case 8:
                type = "拆分组合";
                break;
            case 10:
                type = "商品报废";
                break;
            case 11:
                type = "商品消费";
                break;
            case 12:
                type = "采购退货";
                break;
            case 13:
                type = "调拨出库";
                break;
            case 14:
                type = "其他";
                break;
            case 15:
                type = "商品领取";
                break;
            case 16:
                type = "批发出售";
                break;
            case 17:
                type = "内部消耗";
                break;
            case 30:
                type = "库存盘点";
                break;

        }
        groupHolder.stockChangeType.setText(type);
        // 库存变化数量
        if (changeBean.getSC_ChangeNumber() > 0) {
            groupHolder.stockChangeNumber.setText("+" + Decima2KeeplUtil.stringToDecimalNew(NullUtils.noNullHandle(changeBean.getSC_ChangeNumber()).toString()));
        } else {
            groupHolder.stockChangeNumber.setText(Decima2KeeplUtil.stringToDecimalNew(NullUtils.noNullHandle(changeBean.getSC_ChangeNumber()).toString()));
        }

        //库存变化后数量
        groupHolder.stockChangeAfterNumber.setText(Decima2KeeplUtil.stringToDecimalNew(NullUtils.noNullHandle(changeBean.getSC_ChangeEndNumber()).toString()));
        groupHolder.stockChangeShop.setText(NullUtils.noNullHandle(changeBean.getSM_Name()).toString());
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }


    /**
     * Holder for one stock change row; ButterKnife fills its six text fields when it is
     * constructed.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.stock_change_time)
        TextView stockChangeTime;
        @BindView(R.id.order_code)
        TextView orderCode;
        @BindView(R.id.stock_change_type)
        TextView stockChangeType;
        @BindView(R.id.stock_change_number)
        TextView stockChangeNumber;
        @BindView(R.id.stock_change_after_number)
        TextView stockChangeAfterNumber;
        @BindView(R.id.stock_change_shop)
        TextView stockChangeShop;


        /**
         * The row's root view, as passed to the constructor.
         */
        View rootView;

        GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

}
