/*
 * Lists selected items with quantity controls. Each row shows a name cut to 15 characters, a
 * computed price formatted by StringUtil.twoNum, and the quantity. Every user action is reported
 * to OnItemClickListener by position: minus, plus, delete, a tap on the quantity, and a tap on the
 * row. The adapter never changes shopMsgList itself, so the listener has to update the list and
 * notify the adapter. Pressing Enter on the quantity view hides the soft keyboard.
 */
package com.weldetix.ysp.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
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
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.widget.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class JfdhShopLeftAdapter extends RecyclerView.Adapter<JfdhShopLeftAdapter.ViewHolder> {
    private Activity activity;
    private VipInfoMsg vip;
    private List<ShopMsg> shopMsgList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private int mType;

    public void setType(int type) {
        this.mType = type;
    }

    /**
     * Returns the same list object given to the constructor, not a copy.
     */
    public List<ShopMsg> getList() {
        return shopMsgList;
    }

    /**
     * The list is held by reference, so changes made through getList or by the caller show up on
     * the next bind.
     */
    public JfdhShopLeftAdapter(Activity activity, VipInfoMsg vip, List<ShopMsg> list, OnItemClickListener onItemClickListener) {
        this.vip = vip;
        this.activity = activity;
        this.shopMsgList = list;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_jfdh_left, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        ShopMsg shopMsg = shopMsgList.get(position);
        String name = shopMsg.getPM_Name();
        // When the name is null or empty, setText is skipped and a recycled row keeps its previous
        // text.
        if (!TextUtils.isEmpty(name)) {
            if (name.length() > 15) {
                // A 20-character name becomes its first 15 characters plus "...", 18 characters in
                // all.
                name = String.format("%s...", name.substring(0, 15));
            }
            holder.tvJfName.setText(name);
        }
        holder.tvJfScore.setText(StringUtil.twoNum(NullUtils.noNullHandle(shopMsg.getJisuanPrice()).toString()));
        holder.tvJfNum.setText(CommonUtils.convertDoubleToString(shopMsg.getNum()));

        //减
        holder.ivJfReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each callback receives the position captured at bind time. After adding or
                // removing items, the listener must notify the adapter so rows rebind with current
                // positions.
                onItemClickListener.onSubtract(position);
            }
        });
        //加
        holder.ivJfPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onAdd(position);
            }
        });
        //删除
        holder.btnDel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onItemClickListener.onDel(position);
            }
        });

        //点击修改数量
        holder.tvJfNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onShowDialog(position);
            }
        });

        //item 进行编辑
        holder.rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position);
            }
        });

        //软键盘监听利器
        holder.tvJfNum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter or numpad Enter hides the soft keyboard if the input method is active.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                    InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // hideSoftInputFromWindow is called only while an input method is active. It
                    // uses the root view's window token, so it works regardless of which view
                    // holds focus.
                    if (im.isActive()) {
                        im.hideSoftInputFromWindow(v.getRootView().getWindowToken(), 0);
                    }
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // No null check here, so a null list from the constructor throws on the first layout pass.
        return shopMsgList.size();
    }

    /**
     * A static nested holder, so it holds no reference to the adapter. ButterKnife.bind fills its
     * fields by view id.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_jf_name)
        TextView tvJfName;
        @BindView(R.id.tv_jf_score)
        TextView tvJfScore;
        @BindView(R.id.iv_jf_reduce)
        ImageView ivJfReduce;
        @BindView(R.id.tv_jf_num)
        TextView tvJfNum;
        @BindView(R.id.iv_jf_plus)
        ImageView ivJfPlus;
        @BindView(R.id.btn_del)
        FrameLayout btnDel;
        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Every callback takes the adapter position of the row that raised it.
     */
    public interface OnItemClickListener {
        void onSubtract(int position);       //数量减

        void onAdd(int position);            //数量加

        void onShowDialog(int position);     //弹出dialog 修改数量

        void onItemClick(int position);     //编辑单项

        void onDel(int position);
    }
}
