/*
 * Builds a two-level option chooser: an outer row for each key of modelMap, each holding an inner
 * grid adapter over that key's GoodsModelBean list. The checked state lives in the beans inside
 * modelMap, which both levels read and write. After each pick the whole map is sent to the
 * InterfaceBack. Row order follows the map's key iteration order, fixed into mKeys at
 * construction.
 */
package com.weldetix.ysp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.GoodsModelBean;
import com.weldetix.ysp.http.InterfaceBack;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Shows one row per key of modelMap, each with a grid of that key's options. Picking an option
 * clears the other options under the same key, so at most one option per key is checked.
 */
public class RoomShopRulesAdapter extends RecyclerView.Adapter<RoomShopRulesAdapter.MyHolder> {
    private Context mContext;
    private Map<String, List<GoodsModelBean>> modelMap;
    /**
     * Holds only the most recently bound inner adapter, because every bind creates a new one.
     */
    private ShopRuleItemAdapter mshopRuleItemAdapter;
    /**
     * Column count of each inner grid. The constructor always overwrites the default of 5.
     */
    private int mSpanCount = 5;

    /**
     * Bound positions index into this snapshot while getItemCount reads the map's size, so the map
     * must keep the same keys for as long as the adapter is used.
     */
    private String[] mKeys;

    private InterfaceBack mBack;


    public RoomShopRulesAdapter(Context mContext, Map<String, List<GoodsModelBean>> modelMap, int mSpanCount, InterfaceBack mBack) {
        this.mContext = mContext;
        this.modelMap = modelMap;
        this.mBack = mBack;
        this.mSpanCount = mSpanCount;
        mKeys = modelMap.keySet().toArray(new String[modelMap.size()]);

    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_room_goods_rule_pop_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        String key = mKeys[position];
        List<GoodsModelBean> beans = modelMap.get(mKeys[position]);
        holder.tvItemsName.setText(key);
        // A fresh layout manager and adapter on every bind make a recycled row show the new key's
        // options instead of the old ones.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, mSpanCount));
        mshopRuleItemAdapter = new ShopRuleItemAdapter(beans, mBack, position);
        mshopRuleItemAdapter.setCategoryBeans(beans);
        holder.recyclerView.setAdapter(mshopRuleItemAdapter);
    }

    @Override
    public int getItemCount() {
        return modelMap == null ? 0 : modelMap.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvItemsName;
        private RecyclerView recyclerView;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvItemsName = itemView.findViewById(R.id.item_name);
            recyclerView = itemView.findViewById(R.id.re_rule_level);
        }
    }


    /**
     * One tag per option of a single key. Its drawing depends on each bean's enabled and checked
     * flags, and a click changes those flags in the shared beans.
     */
    public class ShopRuleItemAdapter extends RecyclerView.Adapter<ShopRuleItemAdapter.ItemHolder> {
        private List<GoodsModelBean> models;
        private InterfaceBack mBack;
        private int mposition;

        public ShopRuleItemAdapter(List<GoodsModelBean> models, InterfaceBack back, int mposition) {
            this.models = models;
            this.mBack = back;
            this.mposition = mposition;
        }

        public void setCategoryBeans(List<GoodsModelBean> models) {
            this.models = models;
            notifyDataSetChanged();

        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.room_rule_pop_item, parent, false);
            return new ItemHolder(rootView);

        }

        @Override
        public void onBindViewHolder(final ItemHolder holder, final int position) {
            final GoodsModelBean model = models.get(position);
            holder.cbWeek.setText(model.getPM_Properties());
            // The tag mirrors the checked flag and is read back by the click handler.
            holder.cbWeek.setTag(model.isChecked());
            // A disabled option is greyed and made unclickable whatever its checked flag is.
            if (!model.isEnable()) {
                holder.cbWeek.setBackgroundResource(R.drawable.shap_enable_not);
                holder.cbWeek.setEnabled(false);
                holder.cbWeek.setTextColor(mContext.getResources().getColor(R.color.title_color));
            } else {
                holder.cbWeek.setEnabled(true);
                if (model.isChecked()) {
                    holder.cbWeek.setBackgroundResource(R.drawable.ysl_lab_selected);
                    holder.cbWeek.setTextColor(mContext.getResources().getColor(R.color.white));

                } else {
                    holder.cbWeek.setBackgroundResource(R.drawable.ysl_lab_unselected);
                    holder.cbWeek.setTextColor(mContext.getResources().getColor(R.color.title_color));
                }
            }
            holder.cbWeek.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an option that is already checked does nothing, so once a key has a
                    // pick it cannot be cleared from here.
                    if (model.isChecked()) {
                        return;
                    }
                    model.setChecked(!model.isChecked());
                    holder.cbWeek.setTag(model.isChecked());
                    if ((boolean) holder.cbWeek.getTag()) {
                        holder.cbWeek.setBackgroundResource(R.drawable.ysl_lab_selected);
                        holder.cbWeek.setTextColor(mContext.getResources().getColor(R.color.white));
                    } else {
                        holder.cbWeek.setBackgroundResource(R.drawable.ysl_lab_unselected);
                        holder.cbWeek.setTextColor(mContext.getResources().getColor(R.color.title_color));
                    }
                    // Clearing compares each map key with the clicked bean's PM_Name, so it
                    // depends on beans being filed under their PM_Name. The loop also clears the
                    // clicked bean, which is why it is set back afterwards. Example: Red checked
                    // and Blue not; tapping Blue sets Blue, the loop clears both, then Blue is
                    // checked again.
                    Set<String> keySet = modelMap.keySet();
                    for (String key : keySet) {
                        if (model.getPM_Name().equals(key)) {
                            List<GoodsModelBean> modelBeans = modelMap.get(key);
                            for (GoodsModelBean b : modelBeans) {
                                b.setChecked(false);
                            }
                        }
                    }
                    if ((Boolean) holder.cbWeek.getTag()) {
                        model.setChecked(true);
                    }
                    // Only this grid is redrawn, since only beans under this key changed.
                    mBack.onResponse(modelMap);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // models must be non-null, because its size is read directly.
            return models.size();
        }

        class ItemHolder extends RecyclerView.ViewHolder {
            private TextView cbWeek;

            public ItemHolder(@NonNull View itemView) {
                super(itemView);
                cbWeek = itemView.findViewById(R.id.cb_week_item);
            }
        }
    }

    public interface modelItemListener {
        public void modelItemChecked(GoodsModelBean bean, boolean isChecked, int mposition);
    }
}
