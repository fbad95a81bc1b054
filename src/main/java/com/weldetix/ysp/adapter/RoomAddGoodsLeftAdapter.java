/*
 * Shows a room's chosen goods as rows with name, model, remark, two prices and a quantity, and
 * passes each tap to an OnItemClickListener together with the row's position. The adapter keeps
 * the caller's list object itself, so changes made through getList or the caller's own reference
 * appear on the next refresh. Each tap target (the row, plus, minus, and the quantity) maps to
 * exactly one listener method, and the adapter changes no item data itself.
 */
package com.weldetix.ysp.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.widget.OnNoDoubleClickListener;
import com.weldetix.ysp.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class RoomAddGoodsLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    /**
     * Replaced by the constructor argument; a null list makes getItemCount and onBindViewHolder
     * throw.
     */
    private List<ShopMsg> list = new ArrayList<>();
    private OnItemClickListener mListener;
    private VipInfoMsg mVipMsg;
    private int mType =0;
    /**
     * Static, so every new adapter overwrites the dialog that all other code sees through this
     * field.
     */
    public static Dialog dialog;



    public void setType(int type) {
        mType = type;
    }

    public RoomAddGoodsLeftAdapter(Activity context,VipInfoMsg msg, List<ShopMsg> list, OnItemClickListener listener) {
        this.list = list;
        this.context = context;
        this.mVipMsg = msg;
        this.mListener = listener;
        dialog = LoadingDialog.loadingDialog(context, 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_good_left, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        ShopMsg msg = list.get(position);

        // The quantity is passed through Double.valueOf and doubleTrans before being displayed.
        viewHolder.mTvNum.setText(Decima2KeeplUtil.doubleTrans(Double.valueOf(msg.getNum())));

        viewHolder.tv_shop_name.setText(NullUtils.noNullHandle(msg.getPM_Name()).toString());
        // The colour is reset on every bind so that a recycled row that showed the red no-code
        // label does not keep red for a normal item.
        viewHolder.tv_shop_name.setTextColor(context.getResources().getColor(R.color.textcolor));
        // An item without a GID shows the red "无码商品" label in place of its name.
        if (TextUtils.isEmpty(msg.getGID())) {
            viewHolder.tv_shop_name.setTextColor(context.getResources().getColor(R.color.textred));
            viewHolder.tv_shop_name.setText("无码商品");
        }
        viewHolder.tv_shop_modle.setText(NullUtils.noNullHandle(msg.getPM_Modle()).toString());
        viewHolder.tv_shop_remark.setText(NullUtils.noNullHandle(msg.getRoomAddGoodRemark()).toString());
        // Allprice fills the discount field, while TotalPrice is shown struck through as the
        // original price; both are formatted by StringUtil.twoNum.
        viewHolder.tv_shop_discount_money.setText(StringUtil.twoNum(msg.getAllprice() + ""));
        viewHolder.tv_shop_money.setText(StringUtil.twoNum(msg.getTotalPrice() + ""));
        //给TextView添加一个删除线
        viewHolder.tv_shop_money.setPaintFlags(viewHolder.tv_shop_money.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A PD_Discount of 1 hides the struck-through price; any other value shows it.
        if (msg.getPD_Discount() == 1) {
            viewHolder.tv_shop_money.setVisibility(View.GONE);
        } else {
            viewHolder.tv_shop_money.setVisibility(View.VISIBLE);
        }
        // Every listener uses the position captured at bind time, not a position looked up at
        // click time.
        viewHolder.mRlBg.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mListener.onItemClick(position);
            }
        });
        viewHolder.iv_add.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mListener.onAdd(position);
            }
        });
        viewHolder.iv_subtract.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mListener.onSubtract(position);
            }
        });

        viewHolder.mTvNum.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mListener.onShowDialog(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<ShopMsg> getList() {
        return list;
    }

    /**
     * The id equals the position, so an item's id changes whenever items before it are removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_bg)
        RelativeLayout mRlBg;
        @BindView(R.id.tv_shop_name)
        TextView tv_shop_name;
        @BindView(R.id.tv_shop_modle)
        TextView tv_shop_modle;
        @BindView(R.id.tv_shop_remark)
        TextView tv_shop_remark;//备注
        @BindView(R.id.tv_shop_discount_money)
        TextView tv_shop_discount_money;
        @BindView(R.id.tv_shop_money)
        TextView tv_shop_money;
        @BindView(R.id.iv_add)
        ImageView iv_add;
        @BindView(R.id.tv_num)
        TextView mTvNum;
        @BindView(R.id.iv_subtract)
        ImageView iv_subtract;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Each method receives the adapter position of the row that was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onAdd(int position);

        void onSubtract(int position);

        void onShowDialog( int position);

    }

}
