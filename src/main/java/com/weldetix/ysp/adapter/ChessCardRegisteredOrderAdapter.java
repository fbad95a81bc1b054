/*
 * Binds one registered order per row. It always shows the order's status, amounts, member, staff,
 * device and shop fields, plus an expandable list of its goods. The type given at construction
 * picks between a remark-only row and a row with print, detail and pay actions. Pay and detail
 * open dialogs whose completion callbacks go back to the caller's InterfaceBack. Each bind tags
 * every goods line with a fresh UUID, and the nested expandable adapter groups lines by that UUID.
 */
package com.weldetix.ysp.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.RegisteredBean;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CommonService;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.CreateOrder;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.widget.GoodsExpandableListView;
import com.weldetix.ysp.widget.dialog.ChessCardOrderDetailDialogNew;
import com.weldetix.ysp.widget.dialog.PayDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * 登记订单适配器
 */
public class ChessCardRegisteredOrderAdapter extends CommonAdapter<RegisteredBean.DataBean.DataListBean> {
    /**
     * Caller's callback: receives "" after the detail dialog reports back, and receives the paid
     * bean after a pay attempt finishes.
     */
    private InterfaceBack interfaceBack;
    /**
     * 0 means show the remark and hide the room operation bar; any other value does the opposite
     * and wires the three actions.
     */
    private int currentType;
    private Activity activity;
    private VipInfoMsg vipInfoMsg;
    /**
     * Held in a field so the payment callback can dismiss the dialog it belongs to; each pay tap
     * replaces it.
     */
    private PayDialog payDialog;
    /**
     * Replaced by a new dialog on each detail tap.
     */
    private ChessCardOrderDetailDialogNew detailDialog;

    /**
     * Two contexts are kept: the Activity hosts the dialogs, while the Context passed to the
     * superclass is used for printing and the goods adapter.
     */
    public ChessCardRegisteredOrderAdapter(Activity activity, Context mContext, VipInfoMsg vipInfoMsg, List<RegisteredBean.DataBean.DataListBean> mData, InterfaceBack interfaceBack, int type) {
        super(mData, mContext);
        this.interfaceBack = interfaceBack;
        this.currentType = type;
        this.activity = activity;
        this.vipInfoMsg = vipInfoMsg;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_chess_card_order_registered_detail;
    }

    @Override
    protected void updateUi(CommonViewHolder holder, int position) {
        // The row's item is final so the click listeners and the goods adapter created below can
        // capture it.
        final RegisteredBean.DataBean.DataListBean registeredBean = getItem(position);
        // Visibility is set on both branches, so a recycled row switches correctly between the two
        // layouts.
        if (currentType == 0) {
            LinearLayout llOrderRoomOperation = holder.getItemView(R.id.ll_room_operation);
            TextView orderRemark = holder.getItemView(R.id.order_remark);
            llOrderRoomOperation.setVisibility(View.GONE);
            orderRemark.setVisibility(View.VISIBLE);
        } else {
            LinearLayout llOrderRoomOperation = holder.getItemView(R.id.ll_room_operation);
            TextView orderRemark = holder.getItemView(R.id.order_remark);
            llOrderRoomOperation.setVisibility(View.VISIBLE);
            orderRemark.setVisibility(View.GONE);
            final TextView orderRoomDetails = holder.getItemView(R.id.order_room_details);
            TextView orderRoomPrint = holder.getItemView(R.id.order_room_print);
            TextView orderRoomPayInfo = holder.getItemView(R.id.order_room_pay_info);

            // Prints this order by GID with the status text "已完成".
            orderRoomPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 打印。
                    HttpGetPrintContents.ZTXFTABLE(context, registeredBean.getGID(), "已完成");
                }
            });

            // The detail dialog is keyed by the order GID plus the "FTGZ" string.
            orderRoomDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 显示订单详情。
                    detailDialog = new ChessCardOrderDetailDialogNew(activity,
                            registeredBean.getGID(), "FTGZ",
                            new InterfaceBack() {
                                @Override
                                public void onResponse(Object response) {
                                    // The dialog's own response is dropped; the caller only
                                    // receives "" as a refresh signal.
                                    interfaceBack.onResponse("");
                                }
                            });
                    detailDialog.show();
                }
            });

            orderRoomPayInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转支付；
                    jumpToPay(registeredBean);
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
        TextView orderCard = holder.getItemView(R.id.order_card);
        TextView orderAccount = holder.getItemView(R.id.order_account);
        TextView orderAccountPhone = holder.getItemView(R.id.order_account_phone);
        TextView orderStaffName = holder.getItemView(R.id.order_staff_name);
        TextView orderMachine = holder.getItemView(R.id.order_machine);
        TextView orderShopName = holder.getItemView(R.id.order_shop_name);
        TextView orderRemark = holder.getItemView(R.id.order_remark);
        GoodsExpandableListView expandableListView = holder.getItemView(R.id.expended_list);

        final TextView orderRoomTime = holder.getItemView(R.id.order_room_time);
        final TextView orderRoomNumber = holder.getItemView(R.id.order_room_number);
        TextView orderRoomDuration = holder.getItemView(R.id.order_room_duration);
        orderRoomNumber.setText(NullUtils.noNullHandle(registeredBean.getTM_Name()).toString());
        // A time exactly 19 characters long is shown with its first five characters dropped. Any
        // other length, or an empty value, is shown whole.
        if (!TextUtils.isEmpty(registeredBean.getOrderTime()) && registeredBean.getOrderTime().length() == 19) {
            orderRoomTime.setText(NullUtils.noNullHandle(registeredBean.getOrderTime().substring(5)).toString());
        } else {
            orderRoomTime.setText(NullUtils.noNullHandle(registeredBean.getOrderTime()).toString());
        }
        orderRoomDuration.setText(NullUtils.noNullHandle(registeredBean.getTC_TimeNumber()).toString());

        // The numeric state code becomes a label through getOrderStatus below.
        orderStatus.setText(NullUtils.noNullHandle(getOrderStatus(registeredBean.getStateValue())).toString());
        orderCode.setText(NullUtils.noNullHandle(registeredBean.getOrderNo()).toString());
        orderTime.setText(NullUtils.noNullHandle(registeredBean.getOrderTime()).toString());
        // Amounts are concatenated after "￥" before the null check, so the string passed in is
        // never null.
        orderMoney.setText(NullUtils.noNullHandle("￥" + registeredBean.getTC_Monetary()).toString());
        orderDiscount.setText(NullUtils.noNullHandle("￥" + registeredBean.getTC_DisAmount()).toString());
        orderAmount.setText(NullUtils.noNullHandle("￥" + registeredBean.getTC_TotalPrice()).toString());
        orderType.setText(NullUtils.noNullHandle(registeredBean.getEMName()).toString());

        String oriAccount = NullUtils.noNullHandle(registeredBean.getVIP_Name()).toString();
        String oriPhone = NullUtils.noNullHandle(registeredBean.getVIP_Phone()).toString();
        // Because && binds tighter than ||, the card shows "-" either when the name is "散客" or
        // when the card is "00000". Otherwise a card that is an exact mobile number is masked by
        // getHidePhone, and anything else is shown as stored.
        if (!TextUtils.isEmpty(oriAccount) && oriAccount.equals("散客") || TextUtils.equals(NullUtils.noNullHandle(registeredBean.getVIP_Card()).toString(), "00000")) {
            orderCard.setText("-");
        } else {
            if (TextUtils.isEmpty(registeredBean.getVIP_Card()) || !RegexUtils.isMobileExact(registeredBean.getVIP_Card())) {
                orderCard.setText(NullUtils.noNullHandle(registeredBean.getVIP_Card()).toString());
            } else {
                String replacePhone = CommonUtils.getHidePhone(registeredBean.getVIP_Card());
                orderCard.setText(replacePhone);
            }
        }

        // The member name is shown only for a real card. An empty card or "00000" always shows
        // "散客", whatever name is stored.
        if (!TextUtils.isEmpty(registeredBean.getVIP_Card()) && !TextUtils.equals(registeredBean.getVIP_Card(), "00000")) {
            orderAccount.setText(oriAccount);
        } else {
            orderAccount.setText("散客");
        }
        // An empty phone shows "-". An 11-character phone is masked. Any other length is shown as
        // stored.
        if (TextUtils.isEmpty(oriPhone)) {
            orderAccountPhone.setText("-");
        } else {
            if (oriPhone.length() == 11) {
                String replacePhone = CommonUtils.getHidePhone(oriPhone);
                orderAccountPhone.setText(replacePhone);
            } else {
                orderAccountPhone.setText(oriPhone);
            }
        }
        orderStaffName.setText(NullUtils.noNullHandle(registeredBean.getCreator()).toString());
        // The device field is mapped to a display name by CommonService rather than shown raw.
        orderMachine.setText(CommonService.getDeviceName(registeredBean.getDevice()));
        orderShopName.setText(NullUtils.noNullHandle(registeredBean.getSM_Name()).toString());
        orderRemark.setText(NullUtils.noNullHandle(registeredBean.getRemark()).toString());
        // Handle the expandable list view.
        if (registeredBean.getGoodsList() != null) {
            for (RegisteredBean.DataBean.DataListBean.GoodsListBean goodsListBean : registeredBean.getGoodsList()) {
                goodsListBean.setUuid(UUID.randomUUID().toString());
            }
        }
        // The adapter's inherited result map and keyGroup list are filled by initExpandedAdapter
        // from this order.
        expandableListView.setAdapter(new BaseOrderExpandedAdapter<RegisteredBean.DataBean.DataListBean.GoodsListBean, RegisteredBean.DataBean.DataListBean>(registeredBean, context) {
            @Override
            protected boolean isShowTcType(RegisteredBean.DataBean.DataListBean.GoodsListBean goodsListBean) {
                // A GOD_Type of 10 selects the package-style parent view (updateParentTcView);
                // other types use updateParentView.
                int type = goodsListBean.getGOD_Type();
                return type == 10;
            }

            @Override
            protected Object obtainGroup(RegisteredBean.DataBean.DataListBean.GoodsListBean goodsListBean) {
                // The group key is the UUID assigned above, so grouping follows that tagging.
                return goodsListBean.getUuid();
            }

            @Override
            protected View updateParentTcView(RegisteredBean.DataBean.DataListBean.GoodsListBean parent, View convertView) {
                TextView tvGroupName = convertView.findViewById(R.id.tv_group_name);
                TextView tvParentGoodsPrice = convertView.findViewById(R.id.tv_goods_price);
                TextView tvParentGoodsNumber = convertView.findViewById(R.id.tv_goods_number);
                // Names pass through subabstrackString with 12 as the limit. Price and count go
                // through converDoubleToString.
                tvGroupName.setText(StringUtil.subabstrackString("", parent.getPM_Name(), 12));
                tvParentGoodsPrice.setText("¥" + StringUtil.converDoubleToString(parent.getPM_OriginalPrice()));
                tvParentGoodsNumber.setText("X" + StringUtil.converDoubleToString(parent.getPM_Number()));
                return convertView;
            }

            @Override
            protected View updateParentView(RegisteredBean.DataBean.DataListBean.GoodsListBean parent, View convertView) {
                TextView tvParentName = convertView.findViewById(R.id.tv_name);
                TextView tvParentGoodsPrice = convertView.findViewById(R.id.tv_goods_price);
                TextView tvParentGoodsNumber = convertView.findViewById(R.id.tv_goods_number);
                tvParentGoodsPrice.setText("¥" + StringUtil.converDoubleToString(parent.getPM_OriginalPrice()));
                tvParentGoodsNumber.setText("X" + StringUtil.converDoubleToString(parent.getPM_Number()));
                tvParentName.setText(StringUtil.subabstrackString("", parent.getPM_Name(), 12));
                return convertView;
            }

            @Override
            protected View updateChildView(RegisteredBean.DataBean.DataListBean.GoodsListBean child, View view) {
                TextView tvName = view.findViewById(R.id.tv_name);
                TextView tvNumber = view.findViewById(R.id.tv_number);
                // Child lines get the "・ " prefix and show only name and count, without a price.
                tvName.setText(StringUtil.subabstrackString("・ ", child.getPM_Name(), 12));
                tvNumber.setText("X" + StringUtil.converDoubleToString(child.getPM_Number()));
                return view;
            }


            @Override
            protected void initExpandedAdapter(RegisteredBean.DataBean.DataListBean order) {
                // Distinct UUIDs are collected in first-seen order, and each one gets the list of
                // goods carrying it. The first good of each list becomes its group header and is
                // then removed from that list. Example: lines A (u1) and B (u2) give keyGroup [A,
                // B] and result {u1: [], u2: []}. A null or empty list returns early and leaves
                // both collections unfilled.
                List<RegisteredBean.DataBean.DataListBean.GoodsListBean> goodsList = order.getGoodsList();
                Set<String> groupSet = new LinkedHashSet<>();
                if (goodsList == null || goodsList.isEmpty()) {
                    return;
                }
                for (int i = 0; i < goodsList.size(); i++) {
                    groupSet.add(goodsList.get(i).getUuid());
                }
                List<RegisteredBean.DataBean.DataListBean.GoodsListBean> childGoodsList;
                for (String uuid : groupSet) {
                    childGoodsList = new ArrayList<>();
                    for (RegisteredBean.DataBean.DataListBean.GoodsListBean goods : goodsList) {
                        if (TextUtils.equals(goods.getUuid(), uuid)) {
                            childGoodsList.add(goods);
                        }
                    }
                    result.put(uuid, childGoodsList);
                    // get(0) cannot fail here, because every UUID in groupSet came from some line
                    // in goodsList, so its list holds at least that line.
                    keyGroup.add(childGoodsList.get(0));
                }
                for (RegisteredBean.DataBean.DataListBean.GoodsListBean header : keyGroup) {
                    for (Map.Entry<String, List<RegisteredBean.DataBean.DataListBean.GoodsListBean>> entry : result.entrySet()) {
                        if (TextUtils.equals(entry.getKey(), header.getUuid())) {
                            entry.getValue().remove(header);
                        }
                    }

                }
            }

            @Override
            protected void expanded(boolean expanded, int groupCount) {
                // Each group is expanded and then collapsed, so all groups end collapsed; the
                // expanded flag is not read.
                for (int i = 0; i < groupCount; i++) {
                    expandableListView.expandGroup(i);
                    expandableListView.collapseGroup(i);
                }
            }

            @Override
            protected void expandedByGroup(boolean isExpanded, int groupPosition) {
                // Follows the flag for the one group given.
                if (isExpanded) {
                    expandableListView.expandGroup(groupPosition);
                } else {
                    expandableListView.collapseGroup(groupPosition);
                }
            }
        });
    }

    /**
     * Returns the inherited currentData list itself.
     */
    public List<RegisteredBean.DataBean.DataListBean> getRegisteredList() {
        return currentData;
    }

    /**
     * Opens a PayDialog for this order with its TC_Monetary and TC_TotalPrice as strings, the
     * member info, GUAZHANG_ORDER, the order GID and a new number from
     * CreateOrder.createOrder("TM").
     */
    private void jumpToPay(RegisteredBean.DataBean.DataListBean registeredBean) {
        payDialog = new PayDialog(activity, 3,
                String.valueOf(registeredBean.getTC_Monetary()),
                String.valueOf(registeredBean.getTC_TotalPrice()),
                vipInfoMsg,
                PayDialog.OrderType.GUAZHANG_ORDER,
                registeredBean.getGID(),
                CreateOrder.createOrder("TM"),
                new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        // Dismisses through the field, then reads the result. A String[] is read
                        // as {cashierID, print flag} and needs at least two elements. Any other
                        // non-null object becomes the cashier ID with no print flag.
                        payDialog.dismiss();
                        if (response != null) {
                            String cashierID = "";
                            String shouldPrint = "";
                            if (response instanceof String[]){
                                String[] responseArr = (String[]) response;
                                cashierID = responseArr[0];
                                shouldPrint = responseArr[1];
                            } else {
                                cashierID = response.toString();
                            }
                            // Prints only when the flag is exactly "1", so a plain-object response
                            // never prints.
                            if (!TextUtils.isEmpty(shouldPrint) && "1".equals(shouldPrint)) {
                                HttpGetPrintContents.ZTXFTABLE(activity, cashierID, "已完成");
                            }
                        }
                        // The caller is notified with the order bean whether or not the response
                        // was null or printing happened.
                        interfaceBack.onResponse(registeredBean);
                    }
                });
        payDialog.show();
    }

    private String getOrderStatus(String stateValue) {
        // "已撤单" is the default, so codes other than 4, 7, 90 and 91 also read as cancelled. A null
        // stateValue throws NullPointerException from the String switch.
        String orderState = "已撤单";
        switch (stateValue) {
            case "4":
                orderState = "待结算";
                break;
            case "7":
                orderState = "已撤单";
                break;
            case "90":
                orderState = "待开台";
                break;
            case "91":
                orderState = "开台中";
                break;
        }
        return orderState;
    }
}
