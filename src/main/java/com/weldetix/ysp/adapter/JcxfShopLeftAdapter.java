/*
 * Shows the chosen goods as rows with name, a validity text, staff, quantity and edit controls.
 * Every tap is passed with the row's position to the OnItemClickListener given to the constructor.
 * The shown code never changes the list itself, so it is up to the listener to act on these taps.
 * getList returns the same list the constructor received. Each item's check flag picks the row
 * background, marking the selected row.
 */
package com.weldetix.ysp.adapter;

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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.widget.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class JcxfShopLeftAdapter extends RecyclerView.Adapter<JcxfShopLeftAdapter.ViewHolder>{
    private Activity activity;
    private VipInfoMsg vip;
    /**
     * Replaced by the constructor's list, which is then shared with the caller.
     */
    private List<ShopMsg> shopMsgList=new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private int mType;

    public JcxfShopLeftAdapter(Activity activity, VipInfoMsg vip,List<ShopMsg> shopMsgList,OnItemClickListener clickListener) {
        this.activity = activity;
        this.vip=vip;
        this.shopMsgList=shopMsgList;
        this.onItemClickListener=clickListener;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public List<ShopMsg> getList(){
        return shopMsgList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_jcxf_left, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position is captured when the row is bound and is what each listener below reports.
        final ShopMsg shopMsg=shopMsgList.get(position);
        String shopName = shopMsg.getPM_Name();
        if (!TextUtils.isEmpty(shopName)){
            // Names over 15 characters are cut: a 20-character name shows its first 15 characters
            // followed by "...".
            if (shopName.length()>15){
                shopName = String.format("%s...",shopName.substring(0,15));
            }
            holder.tvJfName.setText(shopName);
        }
        // Checked items get the item_bg colour and all others white, so a recycled row loses its
        // old highlight.
        if (shopMsg.isCheck()){
            holder.rlBg.setBackgroundResource(R.color.item_bg);
        }else {
            holder.rlBg.setBackgroundResource(R.color.white);
        }
        // An empty time shows "永久有效"; a value longer than 11 characters keeps only its first 11,
        // for example a 19-character value is cut to 11, and shorter values show as they are.
        if (TextUtils.isEmpty(shopMsg.getCC_Time())){
            holder.tvJfScore.setText("永久有效");
        }else if (shopMsg.getCC_Time().length()>11){
            String time = shopMsg.getCC_Time();
            holder.tvJfScore.setText(time.substring(0,11));
        }else {
            holder.tvJfScore.setText(shopMsg.getCC_Time());
        }
        // The staff list is split on "、": "A、B" shows "A>" to signal more names, while a single
        // name shows plain. Null or empty hides the text as INVISIBLE, which keeps its space in
        // the row.
        if (shopMsg.getEM_NameList()!=null&&!shopMsg.getEM_NameList().equals("")){
            holder.tvJfStaff.setVisibility(View.VISIBLE);
            String[] staffNames = shopMsg.getEM_NameList().split("、");
            if (staffNames.length>1){
                holder.tvJfStaff.setText(String.format("%s>",staffNames[0]));
            }else {
                holder.tvJfStaff.setText(String.format("%s",staffNames[0]));
            }
        }else {
            holder.tvJfStaff.setVisibility(View.INVISIBLE);
        }
        // The quantity is a double turned into text by CommonUtils.convertDoubleToString.
        holder.tvJfNum.setText(CommonUtils.convertDoubleToString(shopMsg.getNum()));
        holder.ivJfReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onSubtract(position);
            }
        });
        holder.ivJfPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onAdd(position);
            }
        });
        // Delete goes through OnNoDoubleClickListener, unlike the other controls here.
        holder.btnDel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onItemClickListener.onDel(position);
            }
        });
        holder.tvJfNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onShowDialog(position);
            }
        });
        holder.rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position);
            }
        });
        holder.tvJfNum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter or numpad Enter hides the soft keyboard if the input method is active.
                if (keyCode == KeyEvent.KEYCODE_ENTER||keyCode==KeyEvent.KEYCODE_NUMPAD_ENTER) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getRootView().getWindowToken(), 0);
                    }
                }
                return true;
            }
        });
        //点击员工
        holder.tvJfStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // No null check: the list given to the constructor must not be null.
        return shopMsgList.size();
    }

    /**
     * Static, so it holds no reference to the adapter; its fields are filled by ButterKnife.bind
     * in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_jf_name)
        TextView tvJfName;
        @BindView(R.id.tv_jf_score)
        TextView tvJfScore;
        @BindView(R.id.tv_staff)
        TextView tvJfStaff;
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
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Each callback gets the position captured at bind time; the implementer must change the list
     * and notify the adapter for the rows to update.
     */
    public interface OnItemClickListener {
        //点击条目、员工
        void onItemClick(int position);
        //显示输入框
        void onShowDialog(int position);
        //删除
        void onDel(int position);
        //增加数量
        void onAdd(int position);
        //减数量
        void onSubtract(int position);
    }
}
