/*
 * Lists the goods of one order as flat RecyclerView rows showing name, price, quantity and model.
 * The type string fixed at construction picks how the price shows. SPXF shows the original price
 * with a ¥ sign, DHJL replaces it with the unit price followed by 分 in another color, and any
 * other value hides the price while keeping its space. updateData swaps in a whole new list and
 * redraws every row.
 */
package com.weldetix.ysp.adapter;

import android.content.Context;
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
import com.weldetix.ysp.bean.GoodsOrderDetailBeanNew;
import com.weldetix.ysp.tools.NullUtils;

import java.util.List;

public class SpxfOrderInfoAdapter extends RecyclerView.Adapter {

    private List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> goodsListBeans;
    private final Context context;
    /**
     * Compared only against the literals SPXF and DHJL. Because it is final, every row takes the
     * same branch, so recycled holders never carry a color or visibility from a different mode.
     */
    private final String type;

    /**
     * The list is kept by reference here and in updateData and may be null, which getItemCount
     * treats as zero rows.
     */
    public SpxfOrderInfoAdapter(Context context, List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> goodsListBeans, String type) {
        this.goodsListBeans = goodsListBeans;
        this.context = context;
        this.type = type;
    }

    public void updateData(List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> goodsListBeans) {
        this.goodsListBeans = goodsListBeans;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_spxf_order_info, parent, false);
        return new SpxfOrderInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SpxfOrderInfoViewHolder viewHolder = (SpxfOrderInfoViewHolder) holder;
        GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean goodsListBean = goodsListBeans.get(position);
        viewHolder.tvGoodsName.setText(NullUtils.noNullHandle(goodsListBean.getPM_Name()).toString());
        // Set for every type first; the DHJL branch overwrites this text.
        viewHolder.tvGoodsPrice.setText("¥" + NullUtils.noNullHandle(goodsListBean.getPM_OriginalPrice()).toString());
        if (TextUtils.equals(type, "SPXF")) {
            viewHolder.tvGoodsPrice.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(type, "DHJL")) {
            viewHolder.tvGoodsPrice.setVisibility(View.VISIBLE);
            viewHolder.tvGoodsPrice.setTextColor(context.getResources().getColor(R.color.oil_tv_color_c));
            viewHolder.tvGoodsPrice.setText(String.format("%s分", NullUtils.noNullHandle(goodsListBean.getPM_UnitPrice()).toString()));
        } else {
            // INVISIBLE rather than GONE keeps the space the price takes in the row's layout.
            viewHolder.tvGoodsPrice.setVisibility(View.INVISIBLE);
        }
        viewHolder.tvGoodsNumber.setText("X" + NullUtils.noNullHandle(goodsListBean.getPM_Number()).toString());
        String goodsModule = NullUtils.noNullHandle(goodsListBean.getPM_Modle()).toString();
        // The model line is hidden entirely when the model, after null handling, is empty.
        if (!TextUtils.isEmpty(goodsModule)) {
            viewHolder.tvGoodsModule.setVisibility(View.VISIBLE);
            viewHolder.tvGoodsModule.setText(NullUtils.noNullHandle(goodsListBean.getPM_Modle()).toString());
        } else {
            viewHolder.tvGoodsModule.setVisibility(View.GONE);
        }
        // The expand marker in this layout is always hidden for these rows.
        viewHolder.tvExpand.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return goodsListBeans == null ? 0 : goodsListBeans.size();
    }

    /**
     * Fields are package-visible so the generated binding class can set them when ButterKnife.bind
     * runs in the constructor.
     */
    public class SpxfOrderInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_expand)
        TextView tvExpand;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_goods_number)
        TextView tvGoodsNumber;
        @BindView(R.id.tv_goods_module)
        TextView tvGoodsModule;

        public SpxfOrderInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
