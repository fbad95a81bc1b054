/*
 * Shows the goods of a room order, one row per ShopMsg, and lets each row be deleted, edited,
 * marked as given free or assigned staff. The adapter works on the very list passed to its
 * constructor. Some row actions write straight into that row's ShopMsg and then redraw every row;
 * delete and edit instead report to the InterfaceBack given by the caller. setType picks how the
 * price column is drawn, and takes effect on the next bind.
 */
package com.weldetix.ysp.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.widget.OnNoDoubleClickListener;
import com.weldetix.ysp.widget.dialog.LoadingDialog;
import com.weldetix.ysp.widget.dialog.StaffChooseNewDialog;
import com.weldetix.ysp.widget.dialog.UpdateGoodDialog;

import java.util.ArrayList;
import java.util.List;

public class RoomShopLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private List<ShopMsg> list = new ArrayList<>();

    /**
     * Static, so all instances share it, and each constructor call replaces it with a new loading
     * dialog for that activity.
     */
    public static Dialog dialog;

    /**
     * Read in onBindViewHolder: 0 and 2 show getJisuanPrice with two decimals, 1 shows a fixed
     * label, and 3 shows the price after a prefix. Any other value leaves the price text the
     * recycled view already had.
     */
    private int mType = 0;


    InterfaceBack back;

    private VipInfoMsg mVipMsg;

    public RoomShopLeftAdapter(Activity context, VipInfoMsg mVipMsg, List<ShopMsg> list, InterfaceBack mInterfaceBack) {
        this.list = list;
        this.context = context;
        this.mVipMsg = mVipMsg;
        this.back = mInterfaceBack;
        dialog = LoadingDialog.loadingDialog(context, 1);
    }

    public void setType(int type){
        this.mType = type;
    }


      @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_room_left, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The click listeners below capture this ShopMsg, so their edits change the list entry
        // itself.
        ShopMsg shopMsg = list.get(position);
        holder.mTvNum.setText(shopMsg.getNum() + "");
        holder.mTvName.setText(NullUtils.noNullHandle(shopMsg.getPM_Name()).toString());
        holder.mTvTeprice.setText(StringUtil.twoNum(NullUtils.noNullHandle(shopMsg.getPD_Discount()).toString()));
        ImgUrlTools.loadImage(shopMsg.getPM_BigImg(), holder.goodImg);
        // Reset on every bind because a recycled row may still carry the red colour that is set
        // below for rows without a GID.
        holder.mTvName.setTextColor(context.getResources().getColor(R.color.textcolor));
        switch (mType) {
            case 0:
                holder.mTvVipprice.setText(StringUtil.twoNum(NullUtils.noNullHandle((Double.valueOf(shopMsg.getJisuanPrice()))).toString()));
                break;
            case 1:
                holder.mTvVipprice.setText("计次");
                break;
            case 2:
                holder.mTvVipprice.setText(StringUtil.twoNum(NullUtils.noNullHandle(shopMsg.getJisuanPrice()).toString()));
                break;
            case 3:
                holder.mTvVipprice.setText("积分:" + StringUtil.twoNum(NullUtils.noNullHandle(shopMsg.getJisuanPrice()).toString()));
                break;
        }
        // A null or empty GID overrides the type-based price text with a fixed label and turns the
        // name red.
        if (TextUtils.isEmpty(shopMsg.getGID())) {
            holder.mTvName.setTextColor(context.getResources().getColor(R.color.textred));
            holder.mTvVipprice.setText("无码商品");
        }
        // The empty-string concatenation turns the double allprice into a string before twoNum
        // formats it.
        holder.mTvPrice.setText(StringUtil.twoNum("" + shopMsg.getAllprice()));
        if (shopMsg.isIsgive()) {
            holder.mTvZeng.setVisibility(View.VISIBLE);
        } else {
            holder.mTvZeng.setVisibility(View.GONE);
        }
        // A null or empty staff name list shows a fixed placeholder in place of names.
        if (shopMsg.getEM_NameList() != null && !shopMsg.getEM_NameList().equals("")) {
            holder.tvStaff.setText(shopMsg.getEM_NameList());
        } else {
            holder.tvStaff.setText("选择");
        }
        // For a package item the names of its tcGoods are joined by commas, with none after the
        // last, so names A, B and C give "A,B,C" after the prefix. Otherwise the model text is
        // shown.
        if (shopMsg.getTcGoods() != null && shopMsg.getTcGoods().size() > 0) {
            StringBuilder tcNames = new StringBuilder("");
            for (int i = 0; i < shopMsg.getTcGoods().size(); i++) {
                if (i == shopMsg.getTcGoods().size() - 1) {
                    tcNames.append(shopMsg.getTcGoods().get(i).getPM_Name());
                } else {
                    tcNames.append(shopMsg.getTcGoods().get(i).getPM_Name() + ",");
                }
            }
            holder.mTvSt.setText("套餐：" + tcNames);
        } else {
            holder.mTvSt.setText(NullUtils.noNullHandle(shopMsg.getPM_Modle()).toString());
        }
        // Delete leaves the list unchanged here and passes the bound position to
        // back.onErrorResponse.
        holder.btnDel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                back.onErrorResponse(position);
            }
        });
        holder.btnUpdate.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The edit dialog gets the ShopMsg itself. When it reports, its result is passed
                // on to the caller and every row is redrawn to show any changes.
                UpdateGoodDialog.updateRoomGoodDialog(context, shopMsg, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        back.onResponse(response);
                        notifyDataSetChanged();
                    }
                }).show();
            }
        });
        holder.btnZeng.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Marking as given sets the free flag, zeroes both discount and line total, flags
                // the item as changed and redraws all rows.
                shopMsg.setIschanged(true);
                shopMsg.setIsgive(true);
                shopMsg.setPD_Discount(0.0);
                shopMsg.setAllprice(0.0);
                notifyDataSetChanged();
            }
        });
        holder.tvStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the staff picker with the member's VG_GID (or an empty string when there
                // is no member), the row's current staff GIDs, the login shop id, and the staff
                // type from getStaffType with index 0.
                new StaffChooseNewDialog(context, null, shopMsg, (mVipMsg == null ? "" : mVipMsg.getVG_GID()), shopMsg.getEM_GIDList(), MyApplication.loginBean.getShopID(), getStaffType(shopMsg, 0), new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        List<EmplMsg> list = (List<EmplMsg>) response;
                        StringBuilder sb = new StringBuilder("");
                        List<String> gids = new ArrayList<>();
                        List<String> props = new ArrayList<>();
                        // Only chosen employees are collected. gids and props are filled in the
                        // same pass so each proportion sits at the same index as its GID. Names
                        // are joined with a separator that is left off only after the last entry
                        // of the returned list.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isIschose()) {
                                gids.add(list.get(i).getGID());
                                props.add(list.get(i).getStaffProportion());
                                if (i == list.size() - 1) {
                                    sb.append(list.get(i).getEM_Name());
                                } else {
                                    sb.append(list.get(i).getEM_Name() + "、");
                                }
                            }
                        }
                        shopMsg.setEM_GIDList(gids);
                        shopMsg.setGOD_Proportion(props);
                        shopMsg.setEM_NameList(sb.toString());
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onErrorResponse(Object response) {

                    }
                }).show();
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
     * The id is the position itself, so ids follow the row's place rather than the item in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * ButterKnife.bind fills these fields by id through the binding class, so field names and ids
     * must match it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_good_img)
        ImageView goodImg;
        @BindView(R.id.tv_zeng)
        TextView mTvZeng;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_st)
        TextView mTvSt;
        @BindView(R.id.tv_vipprice)
        TextView mTvVipprice;
        @BindView(R.id.tv_teprice)
        TextView mTvTeprice;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_num)
        TextView mTvNum;
        @BindView(R.id.tv_staff)
        TextView tvStaff;
        @BindView(R.id.btn_update)
        TextView btnUpdate;
        @BindView(R.id.btn_zeng)
        TextView btnZeng;
        @BindView(R.id.btn_del)
        TextView btnDel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Maps index 0 to 40 when the item has no GID and to 50 otherwise. Index 1 maps to 60, index 2
     * to 30, and any other index to 0. In this class it is only called with 0.
     */
    private int getStaffType(ShopMsg shopMsg, int index) {
        int staffType = 0;
        switch (index) {
            case 0:
                if (TextUtils.isEmpty(shopMsg.getGID()))
                    staffType = 40;
                else
                    staffType = 50;
                break;
            case 1:
                staffType = 60;
                break;
            case 2:
                staffType = 30;
                break;
        }
        return staffType;
    }

}
