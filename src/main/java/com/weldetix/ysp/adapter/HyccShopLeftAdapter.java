/*
 * Shows a list of ShopMsg goods rows in a RecyclerView. Each row shows the name, a badge for the
 * item kind, the expiry, the staff, the quantity, the unit price, the total and the counting rule.
 * The list comes from the caller, either through the constructor or through updateData, and
 * getList returns that same list. The reduce, plus, delete, quantity, row and staff controls do
 * not change any data. They only pass the row's position to the OnItemClickListener supplied at
 * construction, so every change to quantity or selection happens outside the adapter and needs a
 * later notify or updateData before it shows.
 */
package com.weldetix.ysp.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.widget.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class HyccShopLeftAdapter extends RecyclerView.Adapter<HyccShopLeftAdapter.ViewHolder> {
    /**
     * Holds the caller's list as a reference, not a copy. The ArrayList created here is replaced
     * in the constructor.
     */
    private List<ShopMsg> shopMsgList = new ArrayList<>();
    private Activity activity;
    private VipInfoMsg vip;
    private int mType;

    private OnItemClickListener onItemClickListener;

    public void setType(int type) {
        this.mType = type;
    }

    public HyccShopLeftAdapter(Activity activity, VipInfoMsg vip, List<ShopMsg> shopMsgList, OnItemClickListener onItemClickListener) {
        this.activity = activity;
        this.vip = vip;
        this.shopMsgList = shopMsgList;
        this.onItemClickListener = onItemClickListener;

    }

    /**
     * Returns the live list the rows are drawn from, so changes a caller makes to it appear after
     * the next notify.
     */
    public List<ShopMsg> getList() {
        return shopMsgList;
    }

    /**
     * Swaps in a new list reference and redraws every row. No diff is computed.
     */
    public void updateData(ArrayList<ShopMsg> list) {
        this.shopMsgList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HyccShopLeftAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_hycc_left, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopMsg shopMsg = shopMsgList.get(position);
        // initGoods is called on every bind, before any getter is read.
        shopMsg.initGoods();
        String name = shopMsg.getPM_Name();
        // Names longer than 15 characters keep their first 15 characters plus "...", so a
        // 20-character name shows as 18 characters. An empty name leaves the text view as it was.
        if (!TextUtils.isEmpty(name)) {
            if (name.length() > 15) {
                name = String.format("%s...", name.substring(0, 15));
            }
            holder.tvJfName.setText(name);
        }

        // Only values 1 and 4 of PM_IsService show the one-character badge, with a white label on
        // an orange or a green background. Any other value hides it with GONE, so it takes no
        // space.
        if (shopMsg.getPM_IsService() == 1) { //是项目的
            holder.tvIvState.setVisibility(View.VISIBLE);
            holder.tvIvState.setText("服");
            holder.tvIvState.setTextColor(ContextCompat.getColor(activity, R.color.white));
            holder.tvIvState.setBackgroundColor(ContextCompat.getColor(activity, R.color.origecolor));

        } else if (shopMsg.getPM_IsService() == 4) { //套卡
            holder.tvIvState.setVisibility(View.VISIBLE);
            holder.tvIvState.setText("套");
            holder.tvIvState.setTextColor(ContextCompat.getColor(activity, R.color.white));
            holder.tvIvState.setBackgroundColor(ContextCompat.getColor(activity, R.color.green));

        } else {
            holder.tvIvState.setVisibility(View.GONE);
        }

        // A checked item gets the item_bg tint. Otherwise the row goes back to white, which
        // matters when views are reused.
        if (shopMsg.isCheck()) {
            holder.rlBg.setBackgroundResource(R.color.item_bg);
        } else {
            holder.rlBg.setBackgroundResource(R.color.white);
        }

        // With no CC_Time the row says the item is valid permanently. Longer values are cut to
        // their first 11 characters, so a 19-character time shows only 11. The label is drawn in
        // grey through Html.fromHtml.
        if (TextUtils.isEmpty(shopMsg.getCC_Time())) {
            holder.tvJfScore.setText(Html.fromHtml("<font color=\"#CCCCCC\">到期时间：</font>" + " 永久有效"));
        } else {
            if (shopMsg.getCC_Time().length() > 11) {
                String time = shopMsg.getCC_Time();
                holder.tvJfScore.setText(Html.fromHtml("<font color=\"#CCCCCC\">到期时间：</font>" + time.substring(0, 11)));
            } else {
                holder.tvJfScore.setText(Html.fromHtml("<font color=\"#CCCCCC\">到期时间：</font>" + shopMsg.getCC_Time()));
            }
        }

        // Names are split on "、", and only the first one is shown. When more than one name exists,
        // a ">" is appended: "A、B" shows "A>" and "A" shows "A". INVISIBLE keeps the label's space
        // when there are no names.
        if (shopMsg.getEM_NameList() != null && !shopMsg.getEM_NameList().equals("")) {
            holder.tvJfStaff.setVisibility(View.VISIBLE);
            String arr[] = shopMsg.getEM_NameList().split("、");

            if (arr.length > 1) {
                holder.tvJfStaff.setText(String.format("%s>", arr[0]));
            } else {
                holder.tvJfStaff.setText(String.format("%s", arr[0]));
            }
        } else {
            holder.tvJfStaff.setVisibility(View.INVISIBLE);
        }
        holder.tvJfNum.setText(CommonUtils.convertDoubleToString(shopMsg.getNum()));
        // The unit price gets a ¥ prefix, while the total from getAllprice is shown without a
        // symbol. Both are formatted by Decima2KeeplUtil.doubleTrans.
        holder.tvCurrentPrice.setText("¥" + Decima2KeeplUtil.doubleTrans(shopMsg.getPM_UnitPrice()));

        holder.tvDiscountPrice.setText(Decima2KeeplUtil.doubleTrans(shopMsg.getAllprice()));

        // The counting-rule line appears only when WR_Name is non-empty. Otherwise it is GONE.
        if (!TextUtils.isEmpty(shopMsg.getWR_Name())) {
            holder.tvJcRuler.setVisibility(View.VISIBLE);
            holder.tvJcRuler.setText(Html.fromHtml("<font color=\"#CCCCCC\">计次规则：</font>" + shopMsg.getWR_Name()));
        } else {
            holder.tvJcRuler.setVisibility(View.GONE);
        }


        // New listeners are attached on every bind and capture the position given to this bind.
        // That use of the position is what the RecyclerView lint suppression above covers.
        holder.ivJfReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onSubtract(position);
            }
        });
        holder.ivJfPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onAdd(position);
            }
        });

        // Delete goes through OnNoDoubleClickListener and its onNoDoubleClick, not a plain click
        // listener.
        holder.btnDel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onItemClickListener.onDel(position);
            }
        });

        // Tapping the quantity asks the listener to show a dialog. It does not edit the number in
        // place.
        holder.tvJfNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onShowDialog(position);
            }
        });

        holder.rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);
            }
        });


        // onKey returns true for every key, so this view consumes all key events, not only Enter.
        // The keyboard is hidden only while the input method manager reports it is active.
        holder.tvJfNum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter or numpad Enter hides the soft keyboard.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(
                                v.getRootView().getWindowToken(), 0);
                    }

                }
                return true;
            }
        });
        // Tapping the staff label raises the same onItemClick as tapping the row background.
        holder.tvJfStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);
            }
        });


    }


    @Override
    public int getItemCount() {
        return shopMsgList.size();
    }

    /**
     * Every callback receives the adapter position of the row that was tapped, as it was at bind
     * time.
     */
    public interface OnItemClickListener {

        void onAdd(int position);

        void onSubtract(int position);

        void onDel(int position);

        void onItemClick(int position);

        void onShowDialog(int position);
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through the generated
     * HyccShopLeftAdapter$ViewHolder_ViewBinding. The fields are package-private so that binding
     * can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_current_price)
        TextView tvCurrentPrice; //原价
        @BindView(R.id.tv_discount_price)
        TextView tvDiscountPrice; //现价
        @BindView(R.id.tv_zhekou)
        TextView tvZhekou;
        @BindView(R.id.tv_jc_ruler)
        TextView tvJcRuler;
        @BindView(R.id.iv_state)
        TextView tvIvState;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


}
