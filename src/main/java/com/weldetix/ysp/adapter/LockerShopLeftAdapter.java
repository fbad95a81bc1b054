/*
 * Lists the goods picked into a locker order as RecyclerView rows, each with a name, a quantity,
 * and add, subtract, delete and quantity controls. The adapter holds the caller's ShopMsg list and
 * listener and makes no edits itself. Every tap is passed to OnItemClickListener with the row's
 * position, and the caller changes the list and refreshes the adapter. Row views come from
 * item_locker_left and are bound through ButterKnife in ViewHolder.
 */
package com.weldetix.ysp.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.widget.OnNoDoubleClickListener;
import com.weldetix.ysp.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class LockerShopLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ShopMsg> list = new ArrayList<>();

    private Activity context;

    private OnItemClickListener mListener;
    private VipInfoMsg mVipMsg;

    CallBack back;
    /**
     * Static, so each new adapter replaces the loading dialog seen by any code that reads
     * LockerShopLeftAdapter.dialog.
     */
    public static Dialog dialog;

    public LockerShopLeftAdapter(Activity context, VipInfoMsg vipMsg, List<ShopMsg> list, OnItemClickListener listener) {
        //以传递进来的数据为主
        this.list = list;
        this.context = context;
        mVipMsg = vipMsg;
        mListener = listener;
        dialog = LoadingDialog.loadingDialog(context, 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //动态引入布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_locker_left, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ShopMsg shopMsg = list.get(position);
        // The quantity text is the count formatted by Decima2KeeplUtil.doubleTrans. A checked item
        // gets the item_bg background and any other item gets white.
        holder.mTvNum.setText(Decima2KeeplUtil.doubleTrans(shopMsg.getNum()));
        holder.mTvName.setText(NullUtils.noNullHandle(shopMsg.getPM_Name()).toString());
        if (shopMsg.isCheck()) {
            holder.mRlBg.setBackgroundResource(R.color.item_bg);
        } else {
            holder.mRlBg.setBackgroundResource(R.color.white);
        }

        // The color is reset on every bind because holders are recycled; without this reset, a row
        // reused after a no-GID item would keep red text. An item with an empty GID is labelled
        // 无码商品 (goods without a code) in red in place of its name.
        holder.mTvName.setTextColor(context.getResources().getColor(R.color.textcolor));
        if (TextUtils.isEmpty(shopMsg.getGID())) {
            holder.mTvName.setTextColor(context.getResources().getColor(R.color.textred));
            holder.mTvName.setText("无码商品");
        }

        // The position is captured when the row is bound, so each listener reports that index.
        // mListener must be non-null or a tap throws.
        holder.mRlBg.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mListener.onItemClick(position);
            }
        });
        //删除订单
        holder.btnDel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mListener.onDel(position);
            }
        });
        //加法
        holder.iv_add.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mListener.onAdd(position);
            }
        });
        //减法
        holder.iv_subtract.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mListener.onSubtract(position);
            }
        });
        //数量框
        holder.mTvNum.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mListener.onShowDialog(position);
            }
        });
        holder.mViewLine.setVisibility(View.GONE);
        if (position < getItemCount()) {
            holder.mViewLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, since its size is read directly.
        return list.size();
    }

    public List<ShopMsg> getList() {
        return list;
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the adapter position, so an item's id changes whenever rows are
        // inserted or removed before it.
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_add)
        ImageView iv_add;
        @BindView(R.id.tv_num)
        TextView mTvNum;
        @BindView(R.id.iv_subtract)
        ImageView iv_subtract;
        @BindView(R.id.btn_del)
        View btnDel;//删除按钮
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.rl_bg)
        RelativeLayout mRlBg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            //绑定初始化
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * item点击接口
     */
    public interface OnItemClickListener {
        /**
         * Each callback receives the position captured at bind time. onItemClick fires for the row
         * background, onDel for the delete button, onAdd and onSubtract for the two ImageViews,
         * and onShowDialog for the quantity text.
         */
        void onItemClick(int position);

        void onDel(int position);

        void onAdd(int position);

        void onSubtract(int position);

        void onShowDialog(int position);
    }

}
