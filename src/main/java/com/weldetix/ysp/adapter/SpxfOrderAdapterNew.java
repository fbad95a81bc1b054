/*
 * Shows a list of goods-sale orders in one of two row layouts, chosen once by the type given to
 * the constructor. Callers append pages with setParams, or clear the list through getList, and
 * then notify. onBindViewHolder fills the row from the bean at that position and wires the row's
 * buttons to dialogs. The dialogs report back through the caller's InterfaceBack. The full layout
 * groups each order's goods by PC_GID into an expandable list. The compact layout shows the first
 * goods item and lists the rest on demand. Remark edits are posted to the server while a static
 * loading dialog shows.
 */
package com.weldetix.ysp.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.GoodsOrderDetailBeanNew;
import com.weldetix.ysp.bean.ReturnMsg;
import com.weldetix.ysp.bean.StaffCommonBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CommonService;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.widget.GoodsExpandableListView;
import com.weldetix.ysp.widget.dialog.AddRemarkDialogNew;
import com.weldetix.ysp.widget.dialog.BaseModifyStaffDialog;
import com.weldetix.ysp.widget.dialog.LoadingDialog;
import com.weldetix.ysp.widget.dialog.SPxfOrderDetailDialogNew;
import com.weldetix.ysp.widget.dialog.SpxfReturnDialogNew;
import com.weldetix.ysp.widget.dialog.SwitchGoodsDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The adapter is declared with the raw RecyclerView.Adapter type, so it creates and binds plain
 * RecyclerView.ViewHolder instances and tells them apart with instanceof.
 */
public class SpxfOrderAdapterNew extends RecyclerView.Adapter  {
    private final Activity context;
    private final InterfaceBack mBack;
    /**
     * Fixed at construction. getItemViewType returns it for every position, so all rows share one
     * layout: 0 gives GroupViewHolder and 1 gives GroupViewHolderLatest.
     */
    private final int currentType;
    /**
     * Backing list for all rows. It is final and created here, so it is never null; getList hands
     * this same instance to callers.
     */
    private final List<GoodsOrderDetailBeanNew.DataBean.DataListBean> mDatas = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this adapter. Each constructor replaces it with
     * a new loading dialog for its own Activity. submitRemark shows and dismisses whichever dialog
     * was set most recently.
     */
    private static Dialog dialog;


    /**
     * Each click on the matching button replaces these fields with a new dialog. Only the most
     * recent dialog of each kind stays referenced.
     */
    private SPxfOrderDetailDialogNew detailDialog;
    private SpxfReturnDialogNew spxfReturnDialog;
    private BaseModifyStaffDialog modifyStaffDialog;

    public SpxfOrderAdapterNew(Activity context, InterfaceBack mBack, int currentType) {
        this.context = context;
        this.mBack = mBack;
        this.currentType = currentType;
        // Pairs with getItemId, which returns the position. Each row's ID is therefore its index,
        // and appended rows do not change the IDs of rows already present.
        setHasStableIds(true);
        dialog = LoadingDialog.loadingDialog(context, 1);
    }
    public void setParams(List<GoodsOrderDetailBeanNew.DataBean.DataListBean> list) {
        if (mDatas == null) return;
        // An empty page is ignored, so setParams never clears the list; clearing is done through
        // getList.
        if (list.isEmpty()) return;
        // The given elements are added to the adapter's own list, so later changes to the caller's
        // list are not seen here. The caller clears it for a first page, and still has to call a
        // notify method to redraw.
        mDatas.addAll(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type always equals currentType, so only one branch here is ever used per
        // adapter instance.
        if(viewType==0){
            return new GroupViewHolder(LayoutInflater.from(context).inflate(R.layout.item_spxf_order_group_new, parent, false));
        } else if (viewType == 1) {
            return new GroupViewHolderLatest(LayoutInflater.from(context).inflate(R.layout.item_spxf_order_group_latest, parent, false));
        }
        return null;
    }

    /**
     * Returns the live backing list, not a copy. A caller's clear or edit changes the adapter's
     * data directly and must be followed by a notify call.
     */
    public List<GoodsOrderDetailBeanNew.DataBean.DataListBean> getList() {
        return mDatas;
    }

    /**
     * Holder for the full row: order fields, action texts (details, print, return, staff, remark,
     * switch) and a GoodsExpandableListView for goods grouped by PC_GID.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_status)
        TextView tvOrderStatus;
        @BindView(R.id.order_code)
        TextView ttOrderCode;
        @BindView(R.id.order_time)
        TextView tvOrderTime;
        @BindView(R.id.order_money)
        TextView tvOrderMoney;
        @BindView(R.id.order_discount)
        TextView tvOrderDiscount;
        @BindView(R.id.order_amount)
        TextView tvOrderAmount;
        @BindView(R.id.order_type)
        TextView tvOrderType;
        @BindView(R.id.order_pay_time)
        TextView tvOrderPayTime;
        @BindView(R.id.order_card)
        TextView tvOrderCard;
        @BindView(R.id.order_account)
        TextView tvOrderAccount;
        @BindView(R.id.order_account_phone)
        TextView tvOrderAccountPhone;
        @BindView(R.id.order_staff_name)
        TextView tvOrderStaffName;
        @BindView(R.id.order_machine)
        TextView tvOrderMachine;
        @BindView(R.id.order_shop_name)
        TextView tvOrderShopName;
        @BindView(R.id.order_details)
        TextView tvOrderDetails;
        @BindView(R.id.order_print)
        TextView tvOrderPrint;
        @BindView(R.id.order_goods_return)
        TextView tvOrderGoodsReturn;
        @BindView(R.id.order_staff)
        TextView tvOrderStaff;
        @BindView(R.id.order_remark)
        TextView tvOrderRemark;
        @BindView(R.id.order_info)
        RecyclerView orderInfo;
        @BindView(R.id.order_goods_switch)
        TextView tvOrderGoodsSwitch;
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
        @BindView(R.id.expended_list)
        GoodsExpandableListView expandableListView;
        @BindView(R.id.order_tips)
        TextView tvOrderTips;

        /**
         * ButterKnife.bind fills the annotated fields through the matching binding class. A
         * missing ID throws here, at inflation time.
         */
        GroupViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the compact row: order fields, the first goods item and a nested RecyclerView
     * that lists the remaining goods when expanded.
     */
    public class GroupViewHolderLatest extends RecyclerView.ViewHolder {

        @BindView(R.id.order_status)
        TextView tvOrderStatus;
        @BindView(R.id.order_code)
        TextView ttOrderCode;
        @BindView(R.id.order_time)
        TextView tvOrderTime;
        @BindView(R.id.order_money)
        TextView tvOrderMoney;
        @BindView(R.id.order_discount)
        TextView tvOrderDiscount;
        @BindView(R.id.order_amount)
        TextView tvOrderAmount;
        @BindView(R.id.order_type)
        TextView tvOrderType;
        @BindView(R.id.order_pay_time)
        TextView tvOrderPayTime;
        @BindView(R.id.order_card)
        TextView tvOrderCard;
        @BindView(R.id.order_account)
        TextView tvOrderAccount;
        @BindView(R.id.order_account_phone)
        TextView tvOrderAccountPhone;
        @BindView(R.id.order_staff_name)
        TextView tvOrderStaffName;
        @BindView(R.id.order_machine)
        TextView tvOrderMachine;
        @BindView(R.id.order_shop_name)
        TextView tvOrderShopName;
        @BindView(R.id.order_remark)
        TextView tvOrderRemark;
        @BindView(R.id.order_info)
        RecyclerView orderInfo;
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




        GroupViewHolderLatest(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each branch reads its data from mDatas.get(position), and every click listener captures
        // this same bind-time position.
        if (holder instanceof GroupViewHolder) {

            GroupViewHolder viewHolder = (GroupViewHolder) holder;

            viewHolder.tvOrderStatus.setText(NullUtils.noNullHandle(mDatas.get(position).getStateName()).toString());
            viewHolder.ttOrderCode.setText(NullUtils.noNullHandle(mDatas.get(position).getOrderNo()).toString());
            viewHolder.tvOrderTime.setText(NullUtils.noNullHandle(mDatas.get(position).getOrderTime()).toString());
            // Amounts go through Decima2KeeplUtil.format2 and get the ￥ prefix. The concatenated
            // string is never null, so noNullHandle always receives a value here.
            viewHolder.tvOrderMoney.setText(NullUtils.noNullHandle("￥"
                    + Decima2KeeplUtil.format2(mDatas.get(position).getCO_Monetary())).toString());
            viewHolder.tvOrderDiscount.setText(NullUtils.noNullHandle("￥"
                    + Decima2KeeplUtil.format2(mDatas.get(position).getCO_DisAmount())).toString());
            viewHolder.tvOrderAmount.setText(NullUtils.noNullHandle("￥"
                    + Decima2KeeplUtil.format2(mDatas.get(position).getCO_TotalPrice())).toString());
            viewHolder.tvOrderType.setText(NullUtils.noNullHandle(mDatas.get(position).getPayName()).toString());
            viewHolder.tvOrderPayTime.setText(NullUtils.noNullHandle(mDatas.get(position).getPayTime()).toString());
            String vipName = NullUtils.noNullHandle(mDatas.get(position).getVIP_Name()).toString();
            String vipPhone = NullUtils.noNullHandle(mDatas.get(position).getVIP_Phone()).toString();
            //会员信息
            viewHolder.tvOrderAccount.setText(vipName);

            //会员卡号
            if (!TextUtils.isEmpty(vipName) && vipName.equals("散客")) {
                viewHolder.tvOrderCard.setText("-");
            } else {
                viewHolder.tvOrderCard.setText(NullUtils.noNullHandle(mDatas.get(position).getVIP_Card()).toString());
            }

            //会员手机号
            if (TextUtils.isEmpty(vipPhone)) {
                viewHolder.tvOrderAccountPhone.setText("-");
            } else {
                viewHolder.tvOrderAccountPhone.setText(vipPhone);
            }
            viewHolder.tvOrderStaffName.setText(NullUtils.noNullHandle(mDatas.get(position).getCreator()).toString());
            viewHolder.tvOrderMachine.setText(CommonService.getDeviceName(mDatas.get(position).getDevice()));
            viewHolder.tvOrderShopName.setText(NullUtils.noNullHandle(mDatas.get(position).getSM_Name()).toString());

            String remark = mDatas.get(position).getRemark();
            //已退单的单据
            if (mDatas.get(position).getStateValue() == 12) {
                viewHolder.tvOrderGoodsReturn.setTextColor(context.getResources().getColor(R.color.order_order_text_disable));
                viewHolder.tvOrderGoodsReturn.setEnabled(false);
                viewHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.red_botton));
                viewHolder.tvOrderStaff.setTextColor(context.getResources().getColor(R.color.gray));
                viewHolder.tvOrderStaff.setEnabled(false);
            } else if (mDatas.get(position).getStateValue() == 99
                    || mDatas.get(position).getStateValue() == 11) {
                viewHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.title_color));
                viewHolder.tvOrderGoodsReturn.setTextColor(context.getResources().getColor(R.color.order_order_text_enable));
                viewHolder.tvOrderGoodsReturn.setEnabled(true);
                viewHolder.tvOrderStaff.setEnabled(true);
                viewHolder.tvOrderStaff.setTextColor(context.getResources().getColor(R.color.black));
            }
            // This runs after the else-if above, so for state 11 it overrides the title colour set
            // there. The status ends red, while the actions stay enabled.
            if (mDatas.get(position).getStateValue() == 11) {
                viewHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.red_botton));
            }
            // The tips line is shown only for order numbers that begin with "HH".
            if (mDatas.get(position).getOrderNo().startsWith("HH")) {
                viewHolder.tvOrderTips.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvOrderTips.setVisibility(View.GONE);
            }

            //已完成的互换单和已退单的单据不能再互换商品
            if ((mDatas.get(position).getStateValue() == 99 && mDatas.get(position).getOrderNo().startsWith("HH"))
                    || mDatas.get(position).getStateValue() == 12) {
                viewHolder.tvOrderGoodsSwitch.setEnabled(false);
                viewHolder.tvOrderGoodsSwitch.setTextColor(context.getResources().getColor(R.color.gray));
            } else {
                viewHolder.tvOrderGoodsSwitch.setEnabled(true);
                viewHolder.tvOrderGoodsSwitch.setTextColor(context.getResources().getColor(R.color.black));
            }

            //打印票据
            viewHolder.tvOrderPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes only the order's GID, so HttpGetPrintContents fetches and prints the
                    // content itself.
                    HttpGetPrintContents.SPXF(context, mDatas.get(position).getGID());
                }
            });

            //订单详情
            viewHolder.tvOrderDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    detailDialog = new SPxfOrderDetailDialogNew(context, mDatas.get(position), new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            if (response instanceof ReturnMsg) {
                                ReturnMsg msg = (ReturnMsg) response;
                                // Only a ReturnMsg of type 2 copies its remark into the bean and
                                // redraws every row. Every response, of any kind, then sends "" to
                                // the caller's callback.
                                if (msg != null && msg.getType() == 2) {
                                    mDatas.get(position).setRemark(msg.getRemark());
                                    notifyDataSetChanged();
                                }
                            }
                            mBack.onResponse("");
                        }
                    });
                    detailDialog.show();

                }
            });

            //退货
            viewHolder.tvOrderGoodsReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the order bean, its VIP card and 0. Whatever the dialog returns is
                    // forwarded unchanged to the caller.
                    spxfReturnDialog = new SpxfReturnDialogNew(context, mDatas.get(position), mDatas.get(position).getVIP_Card(),
                            0, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            mBack.onResponse(response);
                        }
                    });
                    spxfReturnDialog.show();

                }
            });

            //修改导购
            viewHolder.tvOrderStaff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cast requires the row bean to be a StaffCommonBean; any other class
                    // throws ClassCastException at click time. The dialog's BaseRes result is
                    // forwarded to the caller.
                    modifyStaffDialog = new BaseModifyStaffDialog(context, 50, (StaffCommonBean) mDatas.get(position), new CallBack() {
                        @Override
                        public void onResponse(BaseRes res) {
                            mBack.onResponse(res);
                        }
                    });
                    modifyStaffDialog.show();
                }
            });

            //修改或增加备注
            viewHolder.tvOrderRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsOrderDetailBeanNew.DataBean.DataListBean dataListBean = mDatas.get(position);
                    AddRemarkDialogNew.addRemarkDialog(context, "修改备注", dataListBean.getRemark(),
                            "取消", new InterfaceBack() {
                                @Override
                                public void onResponse(Object response) {
                                    // A literal "null" response clears the remark and sends an
                                    // empty string to the server. An empty or null response does
                                    // nothing. Any other text becomes the new remark. The bean is
                                    // changed before the request, so it keeps the new value even
                                    // if the request fails.
                                    if (TextUtils.equals((CharSequence) response, "null")) {
                                        dataListBean.setRemark("");
                                        submitRemark("", dataListBean.getGID());
                                    } else if (!TextUtils.isEmpty((CharSequence) response)) {
                                        //修改备注
                                        dataListBean.setRemark((String) response);
                                        submitRemark((String) response, dataListBean.getGID());
                                    }

                                }


                            });
                }
            });

            //商品互换
            viewHolder.tvOrderGoodsSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This local dialog hides the static loading dialog field inside this method.
                    // The switch dialog's response goes straight to the caller.
                    SwitchGoodsDialog dialog = new SwitchGoodsDialog(context, mDatas.get(position), new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            mBack.onResponse(response);
                        }
                    });
                    dialog.show();
                }
            });



            // A new expanded adapter is built on every bind. Its grouping comes from
            // initExpandedAdapter, and its row views come from the update methods below.
            BaseOrderExpandedAdapter orderAdapter = new BaseOrderExpandedAdapter<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean,
                    GoodsOrderDetailBeanNew.DataBean.DataListBean>(mDatas.get(position), context) {

                @Override
                protected boolean isShowTcType(GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean goodsListBean) {
                    // Returns true only when GOD_Type is 10. The base adapter uses this to decide
                    // whether a goods item takes the Tc parent view.
                    return goodsListBean.getGOD_Type() == 10;
                }

                @Override
                protected Object obtainGroup(GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean goodsListBean) {
                    return goodsListBean.getPC_GID();
                }

                @Override
                protected void initExpandedAdapter(GoodsOrderDetailBeanNew.DataBean.DataListBean parent) {
                    List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> list = parent.getGoodsList();
                    // A LinkedHashSet removes duplicate keys while keeping the order in which each
                    // PC_GID first appears. That order becomes the group order.
                    Set<String> keys = new LinkedHashSet<>();
                    if (list != null && !list.isEmpty()) {
                        for (int i = 0; i < list.size(); i++) {
                            keys.add(list.get(i).getPC_GID());
                        }

                        for (String key : keys) {
                            List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> tempList = new ArrayList<>();
                            for (GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean child : list) {
                                if (TextUtils.equals(child.getPC_GID(), key)) {
                                    tempList.add(child);
                                }
                            }
                            result.put(key, tempList);
                            // tempList can never be empty here, because each key was taken from an
                            // item in list. So get(0) always finds that group's first item.
                            keyGroup.add(tempList.get(0));
                        }

                        // Removes each head from its own group's child list, so a head is not
                        // shown again as a child. Only the entry whose key equals the head's
                        // PC_GID is changed.
                        for (GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean goodsListBean : keyGroup) {
                            for (Map.Entry entry : result.entrySet()) {
                                if (TextUtils.equals((String) entry.getKey(), goodsListBean.getPC_GID())) {
                                    List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> children = result.get(entry.getKey());
                                    children.remove(goodsListBean);
                                }
                            }
                        }
                    }

                }

                @Override
                protected View updateParentTcView(GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean goodsListBean, View convertView) {
                    TextView tvName = convertView.findViewById(R.id.tv_group_name);
                    TextView tvPrice = convertView.findViewById(R.id.tv_goods_price);
                    TextView tvNumber = convertView.findViewById(R.id.tv_goods_number);
                    tvName.setText(StringUtil.subabstrackString("", goodsListBean.getPM_Name(), 12));
                    // Price and number are both read through doubleValue, so these getters must
                    // return non-null values.
                    tvPrice.setText("¥" + StringUtil.converDoubleToString(goodsListBean.getPM_OriginalPrice().doubleValue()));
                    tvNumber.setText("X" + StringUtil.converDoubleToString(goodsListBean.getPM_Number().doubleValue()));
                    return convertView;
                }

                @Override
                protected View updateParentView(GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean goodsListBean, View convertView) {
                    TextView tvName = convertView.findViewById(R.id.tv_name);
                    TextView tvPrice = convertView.findViewById(R.id.tv_goods_price);
                    TextView tvNumber = convertView.findViewById(R.id.tv_goods_number);

                    tvPrice.setText("¥" + StringUtil.converDoubleToString(goodsListBean.getPM_OriginalPrice().doubleValue()));
                    tvNumber.setText("X" + StringUtil.converDoubleToString(goodsListBean.getPM_Number().doubleValue()));
                    tvName.setText(StringUtil.subabstrackString("", goodsListBean.getPM_Name(), 12));

                    return convertView;
                }

                @Override
                protected View updateChildView(GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean goodsListBean, View convertView) {
                    TextView tvName = convertView.findViewById(R.id.tv_name);
                    TextView tvNumber = convertView.findViewById(R.id.tv_number);

                    // Child names get a prefix string, whereas parent names are passed an empty
                    // one. All names go through the same limit of 12.
                    String goodsName = StringUtil.subabstrackString("\u30fb ", goodsListBean.getPM_Name(), 12);
                    tvName.setText(goodsName);
                    tvNumber.setText("X" + StringUtil.converDoubleToString(goodsListBean.getPM_Number().doubleValue()));

                    return convertView;
                }

                @Override
                protected void expanded(boolean expanded, int groupCount) {
                    // Each group from 0 to groupCount - 1 is expanded and then collapsed, so after
                    // the loop every group is collapsed.
                    for (int i = 0; i < groupCount; i++) {
                        viewHolder.expandableListView.expandGroup(i);
                        viewHolder.expandableListView.collapseGroup(i);
                    }
                }

                @Override
                protected void expandedByGroup(boolean expanded, int position) {
                    if (expanded) {
                        viewHolder.expandableListView.expandGroup(position);
                    } else {
                        viewHolder.expandableListView.collapseGroup(position);
                    }
                }
            };

            viewHolder.expandableListView.setAdapter(orderAdapter);
        } else if (holder instanceof GroupViewHolderLatest) {
            GroupViewHolderLatest viewHolder = (GroupViewHolderLatest) holder;

            viewHolder.tvOrderStatus.setText(NullUtils.noNullHandle(mDatas.get(position).getStateName()).toString());
            // In this layout the order number is coloured green and, unlike the full row, acts as
            // the button that opens the details dialog.
            viewHolder.ttOrderCode.setTextColor(context.getResources().getColor(android.R.color.holo_green_dark));
            viewHolder.ttOrderCode.setText(NullUtils.noNullHandle(mDatas.get(position).getOrderNo()).toString());
            viewHolder.tvOrderTime.setText(NullUtils.noNullHandle(mDatas.get(position).getOrderTime()).toString());
            // Unlike the full row, amounts here are appended to ￥ as they are, without format2.
            viewHolder.tvOrderMoney.setText(NullUtils.noNullHandle("￥"
                    + mDatas.get(position).getCO_Monetary()).toString());
            viewHolder.tvOrderDiscount.setText(NullUtils.noNullHandle("￥"
                    + mDatas.get(position).getCO_DisAmount()).toString());
            viewHolder.tvOrderAmount.setText(NullUtils.noNullHandle("￥"
                    + mDatas.get(position).getCO_TotalPrice()).toString());
            viewHolder.tvOrderType.setText(NullUtils.noNullHandle(mDatas.get(position).getPayName()).toString());
            viewHolder.tvOrderPayTime.setText(NullUtils.noNullHandle(mDatas.get(position).getPayTime()).toString());
            String vipName = NullUtils.noNullHandle(mDatas.get(position).getVIP_Name()).toString();
            String vipPhone = NullUtils.noNullHandle(mDatas.get(position).getVIP_Phone()).toString();
            //会员信息
            viewHolder.tvOrderAccount.setText(vipName);

            //会员卡号
            if (!TextUtils.isEmpty(vipName) && vipName.equals("散客")) {
                viewHolder.tvOrderCard.setText("-");
            } else {
                viewHolder.tvOrderCard.setText(NullUtils.noNullHandle(mDatas.get(position).getVIP_Card()).toString());
            }

            //会员手机号
            if (TextUtils.isEmpty(vipPhone)) {
                viewHolder.tvOrderAccountPhone.setText("-");
            } else {
                viewHolder.tvOrderAccountPhone.setText(vipPhone);
            }
            viewHolder.tvOrderStaffName.setText(NullUtils.noNullHandle(mDatas.get(position).getCreator()).toString());
            viewHolder.tvOrderMachine.setText(CommonService.getDeviceName(mDatas.get(position).getDevice()));
            viewHolder.tvOrderShopName.setText(NullUtils.noNullHandle(mDatas.get(position).getSM_Name()).toString());

            String remark = mDatas.get(position).getRemark();
            viewHolder.tvOrderRemark.setText(NullUtils.noNullHandle(remark).toString());

            viewHolder.ttOrderCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    detailDialog = new SPxfOrderDetailDialogNew(context, mDatas.get(position), new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            if (response instanceof ReturnMsg) {
                                ReturnMsg msg = (ReturnMsg) response;
                                if (msg != null && msg.getType() == 2) {
                                    mDatas.get(position).setRemark(msg.getRemark());
                                    notifyDataSetChanged();
                                }
                            }
                            mBack.onResponse("");
                        }
                    });
                    detailDialog.show();
                }
            });


            List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> goodsListBeans = mDatas.get(position).getGoodsList();
            // A fresh, empty list adapter is attached on every bind. A rebound row therefore
            // starts with no extra goods listed, and the label below is reset to "展开".
            SpxfOrderInfoAdapter spxfOrderInfoAdapter = new SpxfOrderInfoAdapter(context, new ArrayList<>(), "SPXF");
            viewHolder.orderInfo.setLayoutManager(new LinearLayoutManager(context));
            viewHolder.orderInfo.setAdapter(spxfOrderInfoAdapter);

            // Without goods the method returns here. The goods fields and the expand label keep
            // whatever they showed before.
            if (goodsListBeans == null || goodsListBeans.isEmpty()) return;
            // Only the first goods item fills the header fields; the others appear in orderInfo
            // when the row is expanded.
            GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean bean = goodsListBeans.get(0);
            viewHolder.tvGoodsName.setText(NullUtils.noNullHandle(bean.getPM_Name()).toString());
            viewHolder.tvGoodsPrice.setText("¥" + NullUtils.noNullHandle(bean.getPM_OriginalPrice()).toString());
            viewHolder.tvGoodsNumber.setText("X" + NullUtils.noNullHandle(bean.getPM_Number()).toString());
            // The model line is hidden when the model is null or empty.
            if (TextUtils.isEmpty(NullUtils.noNullHandle(bean.getPM_Modle()).toString())){
                viewHolder.tvGoodsModule.setVisibility(View.GONE);
            }else {
                viewHolder.tvGoodsModule.setVisibility(View.VISIBLE);
                viewHolder.tvGoodsModule.setText(NullUtils.noNullHandle(bean.getPM_Modle()).toString());
            }

            // A single goods item has nothing more to list, so the expand label is hidden.
            if (goodsListBeans.size() == 1) {
                viewHolder.tvExpand.setVisibility(View.GONE);
            } else {
                viewHolder.tvExpand.setVisibility(View.VISIBLE);
                viewHolder.tvExpand.setText("展开");
                viewHolder.tvExpand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The current label is the toggle state. "展开" expands and switches the
                        // label to "收起", and any other text collapses. For 3 goods, expanding
                        // shows subList(1, 3), which holds the second and third items.
                        String text = viewHolder.tvExpand.getText().toString();
                        if (TextUtils.equals(text, "展开")) {
                            viewHolder.tvExpand.setText("收起");
                            spxfOrderInfoAdapter.updateData(goodsListBeans.subList(1, goodsListBeans.size()));
                        } else {
                            viewHolder.tvExpand.setText("展开");
                            int childCount = viewHolder.orderInfo.getChildCount();
                            // If orderInfo has drawn no child views, the method returns after
                            // resetting the label and leaves the info adapter's data unchanged.
                            if (childCount <= 0) return;
                            viewHolder.orderInfo.removeAllViews();
                            spxfOrderInfoAdapter.updateData(new ArrayList<>());

                        }
                    }
                });
            }

        }
    }
    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, which is the value given to the constructor.
        return currentType;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the stable ID, matching setHasStableIds(true) in the
        // constructor.
        return position;
    }

    /**
     * Shows the shared loading dialog unless it is already showing. Then it posts the order GID,
     * EditType 1 and the remark. Both the success and the error paths dismiss the dialog, but only
     * success shows a toast. The list is not redrawn here.
     */
    private void submitRemark(String remark, String orderGid) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        RequestParams params = new RequestParams();
        params.put("Oder_GID", orderGid); // 订单Gid
        params.put("EditType", 1);
        params.put("Remark", remark);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.EDITREMARK, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("修改备注成功");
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




    @Override
    public int getItemCount() {
        // mDatas is final and set at declaration, so the null branch never applies, and the count
        // is simply the list size.
        return mDatas == null ? 0 : mDatas.size();
    }

}
