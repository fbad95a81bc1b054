/*
 * Binds each order record in the list to a card row that shows amounts, customer, staff, device,
 * shop and the ordered goods in an expandable list. updateUi reads currentType: 0 shows only the
 * remark line, and any other value shows an action bar whose buttons open the return, remark,
 * staff and detail dialogs or print the order. Changes made in those dialogs reach the hosting
 * screen through the InterfaceBack passed at construction. Remark edits are written into the row's
 * bean and posted directly by submitRemark. The nested FtxfOrderInfoAdapter is a separate
 * RecyclerView adapter for flat goods rows.
 */
package com.weldetix.ysp.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.KTXFVipBean;
import com.weldetix.ysp.bean.ReturnMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CommonService;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.widget.GoodsExpandableListView;
import com.weldetix.ysp.widget.dialog.AddRemarkDialogNew;
import com.weldetix.ysp.widget.dialog.BaseModifyStaffDialog;
import com.weldetix.ysp.widget.dialog.FtxfOrderDetailDialogNew;
import com.weldetix.ysp.widget.dialog.FtxfReturnDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class FtxfOrderAdapterNew extends CommonAdapter<KTXFVipBean.DataBean.DataListBean> {
    /**
     * Shared by every adapter instance; submitRemark and updateStaff show it before posting and
     * dismiss it in both callbacks, and submitRemark skips it when it is null.
     */
    private static Dialog dialog;
    /**
     * Fixed at construction; 0 hides the action bar in each row, and any other value shows it and
     * wires its buttons.
     */
    private int currentType;
    /**
     * Caller's callback, told to refresh after a return finishes, after the staff dialog responds,
     * or after the detail dialog reports back.
     */
    private InterfaceBack back;
    private Activity activity;
    /**
     * These three fields hold the most recently opened dialog of each kind; each click replaces
     * the reference.
     */
    private FtxfReturnDialog ftxfReturnDialog;
    private BaseModifyStaffDialog modifyStaffDialog;
    private FtxfOrderDetailDialogNew detailDialog;

    public FtxfOrderAdapterNew(Activity activity, List<KTXFVipBean.DataBean.DataListBean> currentData, InterfaceBack back, int currentType) {
        super(currentData, activity);
        this.currentType = currentType;
        this.activity = activity;
        this.back = back;
    }

    /**
     * Replaces the rows in place and redraws the whole list; a null list leaves the current rows
     * untouched, while an empty list clears them.
     */
    public void setParams(List<KTXFVipBean.DataBean.DataListBean> list) {
        if (list != null) {
            currentData.clear();
            currentData.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Posts the new remark for one order and toasts 修改备注成功 on success; a failure only closes the
     * dialog, and the bean keeps the remark the caller already set.
     */
    private void submitRemark(String Remark, String Oder_GID) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        RequestParams mReqParams = new RequestParams();
        mReqParams.put("Oder_GID", Oder_GID);
        mReqParams.put("EditType", 26);            //26
        mReqParams.put("Remark", Remark);
        AsyncHttpUtils.postHttp(HttpAPI.API().EDITREMARK, mReqParams, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();   //备注
                }
                ToastUtils.showLong("修改备注成功");
            }

            @Override
            public void onErrorResponse(Object res) {
                // Runs the base CallBack error handling first, then closes the dialog if it is
                // showing.
                super.onErrorResponse(res);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();   //备注
                }
            }
        });
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Every row uses the same layout, whatever the viewType.
        return R.layout.item_ftxf_order_detail;
    }

    @Override
    protected void updateUi(CommonViewHolder holder, int position) {
        // Every listener below captures this bean, so a click acts on the order the row showed
        // when it was bound.
        KTXFVipBean.DataBean.DataListBean ftxfVipBean = getItem(position);
        // With currentType 0, only the remark line is shown and no button listeners are set here.
        if (currentType == 0) {
            holder.getItemView(R.id.ll_room_operation).setVisibility(View.GONE);
            holder.getItemView(R.id.order_remark).setVisibility(View.VISIBLE);
        } else {
            holder.getItemView(R.id.ll_room_operation).setVisibility(View.VISIBLE);
            holder.getItemView(R.id.order_remark).setVisibility(View.GONE);
            TextView orderRoomDetails = holder.getItemView(R.id.order_room_details);
            TextView orderRoomPrint = holder.getItemView(R.id.order_room_print);
            TextView orderRoomReturn = holder.getItemView(R.id.order_room_return);
            TextView orderRoomStaff = holder.getItemView(R.id.order_room_staff);
            TextView orderRoomRemark = holder.getItemView(R.id.order_room_remark);
            // State "7" is the code getOrderStatus labels 已撤单; such orders get greyed, disabled
            // return and staff buttons.
            if (TextUtils.equals(ftxfVipBean.getStateValue(), "7")) {
                orderRoomReturn.setTextColor(context.getResources().getColor(R.color.order_order_text_disable));
                orderRoomReturn.setEnabled(false);
                orderRoomStaff.setTextColor(context.getResources().getColor(R.color.gray));
                orderRoomStaff.setEnabled(false);
            } else {
                orderRoomReturn.setTextColor(context.getResources().getColor(R.color.order_order_text_enable));
                orderRoomReturn.setEnabled(true);
                orderRoomStaff.setEnabled(true);
                orderRoomStaff.setTextColor(context.getResources().getColor(R.color.black));
            }

            orderRoomReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeats the state check at click time and only toasts, so a cancelled order
                    // never opens the return dialog.
                    if (TextUtils.equals(ftxfVipBean.getStateValue(), "7")) {
                        ToastUtils.showLong("已撤单，不能重复撤单");
                    } else {
                        // The return dialog gets the order number, consume way, card and GID; when
                        // it reports a result, the host is asked to reload with an empty payload.
                        ftxfReturnDialog = new FtxfReturnDialog(
                                activity,
                                ftxfVipBean.getOrderNo(),
                                ftxfVipBean.getTC_ConsumeWay(),
                                ftxfVipBean.getVIP_Card(),
                                ftxfVipBean.getGID(),
                                new InterfaceBack<String>() {
                                    @Override
                                    public void onResponse(String result) {
                                        back.onResponse("");
                                    }
                                });
                        ftxfReturnDialog.show();
                    }
                }
            });

            orderRoomRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback receives the dialog text: the literal string "null" clears the
                    // remark, any other non-empty text replaces it, and empty text changes
                    // nothing. The bean is updated before the request, so it holds the new remark
                    // even if posting fails.
                    AddRemarkDialogNew.addRemarkDialog(activity, "修改备注", ftxfVipBean.getRemark(), "取消", new InterfaceBack<Object>() {
                        @Override
                        public void onResponse(Object obj) {
                            CharSequence result = (CharSequence) obj;
                            if (TextUtils.equals(result, "null")) {
                                ftxfVipBean.setRemark("");
                                submitRemark("", ftxfVipBean.getGID());
                            } else if (!TextUtils.isEmpty(result)) {
                                String remark = (String) obj;
                                ftxfVipBean.setRemark(remark);
                                submitRemark(remark, ftxfVipBean.getGID());
                            }
                        }
                    });
                }
            });

            orderRoomStaff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The staff dialog works on the whole order bean, and its CallBack response is
                    // forwarded unchanged to the host.
                    modifyStaffDialog = new BaseModifyStaffDialog<>(activity, 90, ftxfVipBean, new CallBack() {
                        @Override
                        public void onResponse(BaseRes res) {
                            back.onResponse(res);
                        }
                    });
                    modifyStaffDialog.show();
                }
            });

            orderRoomPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Prints this order by GID with the fixed label 已完成, whatever the order's
                    // actual state.
                    HttpGetPrintContents.FTXFTABLE(activity, ftxfVipBean.getGID(), "已完成");
                }
            });


            orderRoomDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail dialog can close with a ReturnMsg or another object; only a
                    // ReturnMsg of type 2 copies its remark into TC_Remark and redraws the list,
                    // and the host is told to refresh in every case.
                    detailDialog = new FtxfOrderDetailDialogNew(activity, ftxfVipBean.getGID(), new InterfaceBack<Object>() {
                        @Override
                        public void onResponse(Object obj) {
                            if (obj instanceof ReturnMsg) {
                                ReturnMsg response = (ReturnMsg) obj;
                                if (response != null && response.getType() == 2) {
                                    ftxfVipBean.setTC_Remark(response.getRemark());
                                    notifyDataSetChanged();
                                }
                            }
                            back.onResponse("");
                        }
                    });
                    detailDialog.show();
                }
            });
        }

        TextView orderStatus = holder.getItemView(R.id.order_status);
        TextView orderCode = holder.getItemView(R.id.order_code);
        TextView orderTime = holder.getItemView(R.id.order_time);
        TextView orderMoney = holder.getItemView(R.id.order_money);
        TextView orderDiscount = holder.getItemView(R.id.order_discount);
        TextView orderAmount = holder.getItemView(R.id.order_amount);
        TextView orderType = holder.getItemView(R.id.order_type);
        TextView orderPayTime = holder.getItemView(R.id.order_pay_time);
        TextView orderCard = holder.getItemView(R.id.order_card);
        TextView orderAccount = holder.getItemView(R.id.order_account);
        TextView orderAccountPhone = holder.getItemView(R.id.order_account_phone);
        TextView orderStaff = holder.getItemView(R.id.order_staff_name);
        TextView orderDevice = holder.getItemView(R.id.order_machine);
        TextView orderShopName = holder.getItemView(R.id.order_shop_name);
        TextView orderRemark = holder.getItemView(R.id.order_remark);
        GoodsExpandableListView expandableListView = holder.getItemView(R.id.expended_list);
        TextView orderRoomTime = holder.getItemView(R.id.order_room_time);
        TextView orderRoomNumber = holder.getItemView(R.id.order_room_number);
        TextView orderRoomDuration = holder.getItemView(R.id.order_room_duration);

        // Text values below go through NullUtils.noNullHandle before toString, so a null field
        // never reaches toString directly.
        orderRoomNumber.setText(NullUtils.noNullHandle(ftxfVipBean.getTM_Name()).toString());
        // A 19-character time, as in the yyyy-MM-dd HH:mm:ss layout, loses its first five
        // characters and becomes MM-dd HH:mm:ss; a value of any other length is shown whole.
        if (!TextUtils.isEmpty(ftxfVipBean.getOrderTime()) && ftxfVipBean.getOrderTime().length() == 19) {
            orderRoomTime.setText(NullUtils.noNullHandle(ftxfVipBean.getOrderTime().substring(5)).toString());
        } else {
            orderRoomTime.setText(NullUtils.noNullHandle(ftxfVipBean.getOrderTime()).toString());
        }

        orderRoomDuration.setText(NullUtils.noNullHandle(ftxfVipBean.getTc_TimeNumber()).toString());

        // The status text comes from getOrderStatus; for example, "2" becomes 已完成.
        orderStatus.setText(NullUtils.noNullHandle(getOrderStatus(ftxfVipBean.getStateValue())).toString());
        orderCode.setText(NullUtils.noNullHandle(ftxfVipBean.getOrderNo()).toString());
        orderTime.setText(NullUtils.noNullHandle(ftxfVipBean.getOrderTime()).toString());
        // The currency sign is joined before the null check, so a null amount still yields the
        // sign followed by "null".
        orderMoney.setText(NullUtils.noNullHandle("￥" + ftxfVipBean.getTC_Monetary()).toString());
        orderDiscount.setText(NullUtils.noNullHandle("￥" + ftxfVipBean.getTC_DisAmount()).toString());
        orderAmount.setText(NullUtils.noNullHandle("￥" + ftxfVipBean.getTC_TotalPrice()).toString());
        orderType.setText(NullUtils.noNullHandle(ftxfVipBean.getPayName()).toString());
        orderPayTime.setText(NullUtils.noNullHandle(ftxfVipBean.getPayTime()).toString());
        String name = NullUtils.noNullHandle(ftxfVipBean.getVIP_Name()).toString();
        String phone = NullUtils.noNullHandle(ftxfVipBean.getVIP_Phone()).toString();
        // The card shows "-" when the name is 散客 or the card is "00000". Otherwise, a card
        // matching RegexUtils.isMobileExact goes through CommonUtils.getHidePhone, and any other
        // card is shown as stored.
        if ((!TextUtils.isEmpty(name) && name.equals("散客")) || TextUtils.equals(NullUtils.noNullHandle(ftxfVipBean.getVIP_Card()).toString(), "00000")) {
            orderCard.setText("-");
        } else {
            if (!TextUtils.isEmpty(ftxfVipBean.getVIP_Card()) && RegexUtils.isMobileExact(ftxfVipBean.getVIP_Card())) {
                orderCard.setText(CommonUtils.getHidePhone(ftxfVipBean.getVIP_Card()));
            } else {
                orderCard.setText(NullUtils.noNullHandle(ftxfVipBean.getVIP_Card()).toString());
            }
        }
        // Only card "00000" forces the account label 散客; every other order shows the customer
        // name.
        if (TextUtils.equals(NullUtils.noNullHandle(ftxfVipBean.getVIP_Card()).toString(), "00000")) {
            orderAccount.setText("散客");
        } else {
            orderAccount.setText(name);
        }

        // An empty phone shows "-", an 11-character phone goes through CommonUtils.getHidePhone,
        // and any other length is shown as stored.
        if (TextUtils.isEmpty(phone)) {
            orderAccountPhone.setText("-");
        } else {
            if (phone.length() == 11) {
                orderAccountPhone.setText(CommonUtils.getHidePhone(phone));
            } else {
                orderAccountPhone.setText(phone);
            }
        }

        orderStaff.setText(NullUtils.noNullHandle(ftxfVipBean.getCreator()).toString());
        // CommonService.getDeviceName turns the device value into display text, without the
        // NullUtils wrapping used on the other fields.
        orderDevice.setText(CommonService.getDeviceName(ftxfVipBean.getDevice()));
        orderShopName.setText(NullUtils.noNullHandle(ftxfVipBean.getSM_Name()).toString());
        orderRemark.setText(NullUtils.noNullHandle(ftxfVipBean.getRemark()).toString());
        // Each goods item gets a new random UUID on every bind, so no two items share a group key
        // when grouping below.
        for (KTXFVipBean.DataBean.DataListBean.GoodsListBean goodsListBean : ftxfVipBean.getGoodsList()) {
            goodsListBean.setUuid(UUID.randomUUID().toString());
        }
        // A new expandable adapter is built from the whole order bean on each bind; its overrides
        // decide the grouping, which items count as Tc type, and how header and child rows are
        // filled.
        expandableListView.setAdapter(new BaseOrderExpandedAdapter<KTXFVipBean.DataBean.DataListBean.GoodsListBean, KTXFVipBean.DataBean.DataListBean>(ftxfVipBean, context) {
            @Override
            protected Object obtainGroup(KTXFVipBean.DataBean.DataListBean.GoodsListBean goodsListBean) {
                return goodsListBean.getUuid();
            }

            @Override
            protected boolean isShowTcType(KTXFVipBean.DataBean.DataListBean.GoodsListBean goodsListBean) {
                // Returns true only for items whose GOD_Type is 10.
                return goodsListBean.getGOD_Type() == 10;
            }

            //分组
            @Override
            protected void initExpandedAdapter(KTXFVipBean.DataBean.DataListBean data) {
                // Fills the inherited result map and keyGroup list: result maps each distinct
                // UUID, in first-seen order, to the items carrying it, and keyGroup holds each
                // group's first item. That first item is then removed from its own list, so it
                // appears only as the header. With one UUID per item, three goods give three
                // headers and three empty child lists.
                List<KTXFVipBean.DataBean.DataListBean.GoodsListBean> list = data.getGoodsList();
                //先用LinkedHashSet来去重
                LinkedHashSet set = new LinkedHashSet();
                // A null or empty goods list leaves result and keyGroup unfilled.
                if (list == null || list.isEmpty()) {
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    KTXFVipBean.DataBean.DataListBean.GoodsListBean goodsListBean = list.get(i);
                    set.add(goodsListBean.getUuid());   //根据uuid分组
                }
                //每组第一项作为keyGroup
                for (Object uuid : set) {
                    List<KTXFVipBean.DataBean.DataListBean.GoodsListBean> temp = new ArrayList<>();
                    for (KTXFVipBean.DataBean.DataListBean.GoodsListBean goodsListBean : list) {
                        // Groups are built by iterating the set, so the order in which UUIDs were
                        // first seen also fixes the order of the groups.
                        if (TextUtils.equals(goodsListBean.getUuid(), (String) uuid)) {
                            temp.add(goodsListBean);
                        }
                    }
                    result.put((String) uuid, temp);
                    keyGroup.add(temp.get(0));
                }
                //list去掉 keyGroup的数据
                for (KTXFVipBean.DataBean.DataListBean.GoodsListBean indexGroup : keyGroup) {
                    for (Map.Entry<String, List<KTXFVipBean.DataBean.DataListBean.GoodsListBean>> entry : result.entrySet()) {
                        if (TextUtils.equals(entry.getKey(), indexGroup.getUuid())) {
                            // remove(Object) matches by equals, dropping the header item from the
                            // children listed under it.
                            entry.getValue().remove(indexGroup);
                        }
                    }
                }
            }

            @Override
            protected void expanded(boolean expanded, int groupSize) {
                // Expands and then collapses each group in turn, so groups 0 to groupSize - 1 all
                // end collapsed, whatever the flag.
                for (int i = 0; i < groupSize; i++) {
                    expandableListView.expandGroup(i);
                    expandableListView.collapseGroup(i);
                }
            }

            @Override
            protected void expandedByGroup(boolean expanded, int groupPosition) {
                // Opens or closes only the given group, according to the flag.
                if (expanded) {
                    expandableListView.expandGroup(groupPosition);
                } else {
                    expandableListView.collapseGroup(groupPosition);
                }
            }


            @Override
            protected View updateParentTcView(KTXFVipBean.DataBean.DataListBean.GoodsListBean goodsListBean, View view) {
                TextView tvGroupName = view.findViewById(R.id.tv_group_name);
                TextView tvPrice = view.findViewById(R.id.tv_goods_price);
                TextView tvGoodsNumber = view.findViewById(R.id.tv_goods_number);
                // Header row: the name is passed through StringUtil.subabstrackString with an
                // empty prefix and 12, the price from PM_OriginalPrice follows ¥, and the quantity
                // follows X.
                tvGroupName.setText(StringUtil.subabstrackString("", goodsListBean.getPM_Name(), 12));
                tvPrice.setText("¥" + StringUtil.converDoubleToString(goodsListBean.getPM_OriginalPrice()));
                tvGoodsNumber.setText("X" + StringUtil.converDoubleToString(goodsListBean.getPM_Number()));
                return view;
            }

            @Override
            protected View updateParentView(KTXFVipBean.DataBean.DataListBean.GoodsListBean goodsListBean, View view) {
                // Fills the same fields as updateParentTcView, except that the name goes into
                // tv_name instead of tv_group_name.
                TextView tvName = view.findViewById(R.id.tv_name);
                TextView tvPrice = view.findViewById(R.id.tv_goods_price);
                TextView tvGoodsNumber = view.findViewById(R.id.tv_goods_number);
                tvPrice.setText("¥" + StringUtil.converDoubleToString(goodsListBean.getPM_OriginalPrice()));
                tvGoodsNumber.setText("X" + StringUtil.converDoubleToString(goodsListBean.getPM_Number()));
                tvName.setText(StringUtil.subabstrackString("", goodsListBean.getPM_Name(), 12));
                return view;
            }

            @Override
            protected View updateChildView(KTXFVipBean.DataBean.DataListBean.GoodsListBean goodsListBean, View view) {
                TextView tvName = view.findViewById(R.id.tv_name);
                TextView tvGoodsNumber = view.findViewById(R.id.tv_number);
                // Child rows show the name with a leading "・ " prefix and the quantity, with no
                // price.
                tvName.setText(StringUtil.subabstrackString("・ ", goodsListBean.getPM_Name(), 12));
                tvGoodsNumber.setText("X" + StringUtil.converDoubleToString(goodsListBean.getPM_Number()));
                return view;
            }
        });
    }

    /**
     * Maps a state code to its label: "2" 已完成, "7" 已撤单, "90" 待开台, "91" 开台中; any other code keeps
     * the starting value, so "5" also shows 已撤单.
     */
    private String getOrderStatus(String s) {
        String statusValue = "已撤单";
        switch (s) {
            case "2":
                statusValue = "已完成";
                break;
            case "7":
                statusValue = "已撤单";
                break;
            case "90":
                statusValue = "待开台";
                break;
            case "91":
                statusValue = "开台中";
                break;
        }
        return statusValue;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing FtxfOrderAdapterNew; it shows
     * goods items as flat item_spxf_order_info rows and inflates them with its own context.
     */
    public class FtxfOrderInfoAdapter extends RecyclerView.Adapter {

        private List<KTXFVipBean.DataBean.DataListBean.GoodsListBean> goodsListBeans;
        private Context context;

        public FtxfOrderInfoAdapter(Context context, List<KTXFVipBean.DataBean.DataListBean.GoodsListBean> goodsListBeans) {
            this.goodsListBeans = goodsListBeans;
            this.context = context;
        }

        /**
         * Keeps the given list reference instead of copying it, then redraws every row; passing
         * null makes the adapter empty.
         */
        public void updateData(List<KTXFVipBean.DataBean.DataListBean.GoodsListBean> goodsListBeanList) {
            this.goodsListBeans = goodsListBeanList;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FtxfOrderInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_spxf_order_info, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FtxfOrderInfoViewHolder viewHolder = (FtxfOrderInfoViewHolder) holder;
            // Positions stay below getItemCount, which returns 0 for a null list, so get is not
            // reached on a null list.
            KTXFVipBean.DataBean.DataListBean.GoodsListBean goodsListBean = goodsListBeans.get(position);
            viewHolder.tvGoodsName.setText(NullUtils.noNullHandle(goodsListBean.getPM_Name()).toString());
            // Price and count get ¥ and X prefixes; the model line is hidden when PM_Modle is
            // empty, and tvExpand is hidden on every row.
            viewHolder.tvGoodsPrice.setText("¥" + NullUtils.noNullHandle(goodsListBean.getPM_OriginalPrice()).toString());
            viewHolder.tvGoodsNumber.setText("X" + NullUtils.noNullHandle(goodsListBean.getPM_Number()).toString());
            if (TextUtils.isEmpty(NullUtils.noNullHandle(goodsListBean.getPM_Modle()).toString())) {
                viewHolder.tvGoodsModule.setVisibility(View.GONE);
            } else {
                viewHolder.tvGoodsModule.setVisibility(View.VISIBLE);
                viewHolder.tvGoodsModule.setText(NullUtils.noNullHandle(goodsListBean.getPM_Modle()).toString());
            }
            viewHolder.tvExpand.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return goodsListBeans == null ? 0 : goodsListBeans.size();
        }

        public class FtxfOrderInfoViewHolder extends RecyclerView.ViewHolder {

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

            /**
             * ButterKnife.bind fills the five annotated fields from itemView as soon as the holder
             * is built.
             */
            public FtxfOrderInfoViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    //更新员工
    private static void updateStaff(KTXFVipBean.DataBean.DataListBean dataListBean, List<String> EM_GIDList, List<String> ProportionList, InterfaceBack back) {
        // Sends Order_GID, Staff_Type and the EM_GID[] list, plus one
        // OrderDetails[0][Proportion][i] entry per employee only when both lists are the same
        // length. For example, two ids with two shares send indexes 0 and 1, while two ids with
        // one share send no shares.
        RequestParams mReqParams = new RequestParams();
        mReqParams.put("Order_GID", dataListBean.getGID());
        mReqParams.put("Staff_Type", 91);
        mReqParams.put("EM_GID[]", EM_GIDList);
        if (EM_GIDList.size() == ProportionList.size()) {
            for (int i = 0; i < EM_GIDList.size(); i++) {
                mReqParams.put("OrderDetails[0][Proportion][" + i + "]", ProportionList.get(i));
            }
        }
        String url = HttpAPI.API().EDIT_STAFF;
        dialog.show();
        AsyncHttpUtils.postHttp(url, mReqParams, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("修改提成员工成功");
                // On success, toasts 修改提成员工成功 and tells the caller to refresh with an empty
                // payload; an error only closes the dialog.
                back.onResponse("");
            }

            @Override
            public void onErrorResponse(Object res) {
                super.onErrorResponse(res);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
