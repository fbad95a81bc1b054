/*
 * Renders each chess-and-card room order as a list row and lets staff act on that order from the
 * row. updateUi fills the row from one order bean, shows an operation bar only when currentType is
 * non-zero, and builds a separate expandable goods list for each row. The operation buttons open
 * dialogs for cancelling, changing staff, showing details and editing the remark, and the print
 * button requests a receipt; an edited remark is posted to the server by submitRemark. After a
 * cancel, staff change or detail dialog completes, the InterfaceBack given to the constructor is
 * called so the owner can react. The inner ChessCardOrderInfoAdapter is a separate RecyclerView
 * adapter that lists one order's goods lines.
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
import com.weldetix.ysp.widget.dialog.ChessCardOrderDetailDialogNew;
import com.weldetix.ysp.widget.dialog.FtxfReturnDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ChessCardOrderAdapterNew extends CommonAdapter<KTXFVipBean.DataBean.DataListBean> {


    private Activity activity;
    /**
     * Owner callback, invoked after a cancel, a staff change or a detail dialog finishes.
     */
    private InterfaceBack back;
    /**
     * Selects the row layout mode: 0 hides the operation buttons and shows the remark text, and
     * any other value shows the buttons and hides the remark.
     */
    private int currentType;

    /**
     * Static, so one progress dialog reference is shared by every adapter instance and by the
     * static updateStaff; both network paths check it for null before showing or dismissing it.
     */
    private static Dialog dialog;
    /**
     * The dialog fields hold only the most recently opened dialog of each kind, replaced on each
     * click.
     */
    private BaseModifyStaffDialog modifyStaffDialog;
    private ChessCardOrderDetailDialogNew detailDialog;
    private FtxfReturnDialog ftxfReturnDialog;

    public ChessCardOrderAdapterNew(Activity activity, List<KTXFVipBean.DataBean.DataListBean> list, InterfaceBack back,int currentType) {
        super(list, activity);
        this.currentType = currentType;
        this.activity = activity;
        this.back = back;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_chess_card_order_detail;
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the inherited currentData is
     * emptied and refilled in place, so it holds copies of the references rather than the caller's
     * list object.
     */
    public void setParams(List<KTXFVipBean.DataBean.DataListBean> list) {
        if (list != null){
            currentData.clear();
            currentData.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void updateUi(final CommonViewHolder holder, final int position) {
        final KTXFVipBean.DataBean.DataListBean ftxfVipBean = getItem(position);

        if (currentType == 0){
            LinearLayout llRoomOperation = holder.getItemView(R.id.ll_room_operation);
            llRoomOperation.setVisibility(View.GONE);
            TextView orderRoomRemark = holder.getItemView(R.id.order_remark);
            orderRoomRemark.setVisibility(View.VISIBLE);
        } else {
            LinearLayout llRoomOperation = holder.getItemView(R.id.ll_room_operation);
            llRoomOperation.setVisibility(View.VISIBLE);
            TextView orderRoomRemark = holder.getItemView(R.id.order_remark);
            orderRoomRemark.setVisibility(View.GONE);

            TextView orderRoomDetails = holder.getItemView(R.id.order_room_details);
            TextView orderRoomPrint = holder.getItemView(R.id.order_room_print);
            TextView orderRoomReturn = holder.getItemView(R.id.order_room_return);
            TextView orderRoomStaff = holder.getItemView(R.id.order_room_staff);
            TextView orderRoomRemarkText = holder.getItemView(R.id.order_room_remark);

            // Orders whose number starts with "TB" label the button 退订, and all others label it
            // 撤单; the same click handler and dialog serve both cases.
            if (ftxfVipBean.getOrderNo().startsWith("TB")){
                orderRoomReturn.setText("退订");
            } else {
                orderRoomReturn.setText("撤单");
            }

            // INVISIBLE rather than GONE keeps the button's space, so the other buttons do not
            // shift for device 8 orders.
            if (ftxfVipBean.getDevice() == 8){
                orderRoomStaff.setVisibility(View.INVISIBLE);
            } else {
                orderRoomStaff.setVisibility(View.VISIBLE);
            }

            // State "7" is the value getOrderStatus shows as 已撤单; such orders get their return and
            // staff buttons greyed and disabled.
            if (TextUtils.equals(ftxfVipBean.getStateValue(),"7")){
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
                    // The state is checked again at click time and shows a toast instead of
                    // opening the dialog, because the bean is captured when the row is bound.
                    if (TextUtils.equals(ftxfVipBean.getStateValue(),"7")){
                        ToastUtils.showLong("已撤单，不能重复撤单");
                    } else {
                        // The return dialog receives the order number, consume way, card and GID;
                        // on completion only an empty string is passed to the owner callback, so
                        // the owner must reload instead of reading a result.
                        ftxfReturnDialog = new FtxfReturnDialog(activity, ftxfVipBean.getOrderNo(),ftxfVipBean.getTC_ConsumeWay(),ftxfVipBean.getVIP_Card(),ftxfVipBean.getGID(), new InterfaceBack() {
                            @Override
                            public void onResponse(Object response) {
                                back.onResponse("");
                            }
                        });
                        ftxfReturnDialog.show();
                    }
                }
            });

            orderRoomRemarkText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * 备注
                     */
                    AddRemarkDialogNew.addRemarkDialog(activity, "修改备注", ftxfVipBean.getRemark(), "取消", new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            // The dialog's result is treated as text: the literal "null" clears
                            // the remark and an empty result does nothing. For example, entering
                            // "abc" stores and submits "abc", and "null" stores and submits "".
                            CharSequence text = (CharSequence) response;
                            if (TextUtils.equals(text,"null")){
                                // The local bean is updated before the request is sent, and it is
                                // not reverted if submitRemark reports an error.
                                ftxfVipBean.setRemark("");
                                submitRemark("",ftxfVipBean.getGID());
                            } else if (!TextUtils.isEmpty(text)){
                                ftxfVipBean.setRemark((String)response);
                                submitRemark((String)response,ftxfVipBean.getGID());
                            }
                        }
                    });
                }
            });

            orderRoomStaff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * 员工
                     */
                    modifyStaffDialog = new BaseModifyStaffDialog(activity, 90, ftxfVipBean, new CallBack() {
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
                    /**
                     * 打印
                     */
                    HttpGetPrintContents.ZTXFTABLE(activity,ftxfVipBean.getGID(),"已完成");
                }
            });

            orderRoomDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * 详情
                     */
                    detailDialog = new ChessCardOrderDetailDialogNew(activity, ftxfVipBean.getGID(), "FTDD", new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            // Only a ReturnMsg of type 2 copies its remark into TC_Remark and
                            // refreshes the whole list; the owner callback fires for every
                            // response, including ones that are not ReturnMsg.
                            if (response instanceof ReturnMsg){
                                ReturnMsg ftxfReturnMsg = (ReturnMsg) response;
                                if (ftxfReturnMsg != null && ftxfReturnMsg.getType() == 2){
                                    ftxfVipBean.setTC_Remark(ftxfReturnMsg.getRemark());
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



        // 状态、编号、下单时间、消费金额、优惠金额、实收金额、支付方式、支付时间、会员卡号、会员抬头、电话、开单员工、消费机器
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
        TextView orderMachine = holder.getItemView(R.id.order_machine);
        TextView orderShopName = holder.getItemView(R.id.order_shop_name);
        TextView orderRemark = holder.getItemView(R.id.order_remark);
        GoodsExpandableListView goodsExpandableListView = holder.getItemView(R.id.expended_list);

        // 开台时间、台号、时长
        TextView orderRoomTime = holder.getItemView(R.id.order_room_time);
        TextView orderRoomNumber = holder.getItemView(R.id.order_room_number);
        TextView orderRoomDuration = holder.getItemView(R.id.order_room_duration);

        // The values below are bound in both modes; orderRemark is filled even when currentType
        // hides it.
        orderRoomNumber.setText(NullUtils.noNullHandle(ftxfVipBean.getTM_Name()).toString());
        // A 19-character time such as one in "yyyy-MM-dd HH:mm:ss" form loses its first five
        // characters, leaving "MM-dd HH:mm:ss"; any other length, including empty, is shown
        // unchanged.
        if (!TextUtils.isEmpty(ftxfVipBean.getOrderTime()) && ftxfVipBean.getOrderTime().length() == 19){
            orderRoomTime.setText(NullUtils.noNullHandle(ftxfVipBean.getOrderTime().substring(5)).toString());
        } else {
            orderRoomTime.setText(NullUtils.noNullHandle(ftxfVipBean.getOrderTime()).toString());
        }
        orderRoomDuration.setText(NullUtils.noNullHandle(ftxfVipBean.getTc_TimeNumber()).toString());

        orderStatus.setText(NullUtils.noNullHandle(getOrderStatus(ftxfVipBean.getStateValue())).toString());
        orderCode.setText(NullUtils.noNullHandle(ftxfVipBean.getOrderNo()).toString());
        orderTime.setText(NullUtils.noNullHandle(ftxfVipBean.getOrderTime()).toString());
        // The currency sign is concatenated before the null handling, so a null amount shows as
        // "￥null" instead of being replaced.
        orderMoney.setText(NullUtils.noNullHandle("￥"+ftxfVipBean.getTC_Monetary()).toString());
        orderDiscount.setText(NullUtils.noNullHandle("￥"+ftxfVipBean.getTC_DisAmount()).toString());
        orderAmount.setText(NullUtils.noNullHandle("￥"+ftxfVipBean.getTC_TotalPrice()).toString());
        orderType.setText(NullUtils.noNullHandle(ftxfVipBean.getPayName()).toString());
        orderPayTime.setText(NullUtils.noNullHandle(ftxfVipBean.getPayTime()).toString());

        String name = NullUtils.noNullHandle(ftxfVipBean.getVIP_Name()).toString();
        String phone = NullUtils.noNullHandle(ftxfVipBean.getVIP_Phone()).toString();
        /**
         * 处理会员数据
         */
        if (!TextUtils.isEmpty(name) && name.equals("散客")
                || TextUtils.equals(NullUtils.noNullHandle(ftxfVipBean.getVIP_Card()).toString(),"00000")){
            orderCard.setText("-");
        } else {
            //处理电话
            if (!TextUtils.isEmpty(ftxfVipBean.getVIP_Card()) && RegexUtils.isMobileExact(ftxfVipBean.getVIP_Card())) {
                orderCard.setText(CommonUtils.getHidePhone(ftxfVipBean.getVIP_Card()));
            } else {
                orderCard.setText(NullUtils.noNullHandle(ftxfVipBean.getVIP_Card()).toString());
            }
        }

        // The account label depends on the card, not the name: a card of "00000" or an empty card
        // shows 散客 even if a member name is present.
        if (TextUtils.equals(ftxfVipBean.getVIP_Card(),"00000") || TextUtils.isEmpty(ftxfVipBean.getVIP_Card())){
            orderAccount.setText("散客");
        } else {
            orderAccount.setText(name);
        }

        // Only an 11-character phone is masked; shorter or longer values are shown in full, and an
        // empty one shows "-".
        if (TextUtils.isEmpty(phone)){
            orderAccountPhone.setText("-");
        } else if (phone.length() == 11) {
            orderAccountPhone.setText(CommonUtils.getHidePhone(phone));
        } else {
            orderAccountPhone.setText(phone);
        }


        orderStaff.setText(NullUtils.noNullHandle(ftxfVipBean.getCreator()).toString());
        orderMachine.setText(CommonService.getDeviceName(ftxfVipBean.getDevice()));
        //开单门店
        orderShopName.setText(NullUtils.noNullHandle(ftxfVipBean.getSM_Name()).toString());
        // 备注
        orderRemark.setText(NullUtils.noNullHandle(ftxfVipBean.getRemark()).toString());

        // Each goods line gets a fresh random UUID on every bind, so each line becomes its own
        // group in the expandable list and group keys change every time the row is bound.
        if (ftxfVipBean.getGoodsList() != null) {
            for (KTXFVipBean.DataBean.DataListBean.GoodsListBean goodsListBean : ftxfVipBean.getGoodsList()) {
                goodsListBean.setUuid(UUID.randomUUID().toString());
            }
        }

        //展开列表
        BaseOrderExpandedAdapter baseOrderExpandedAdapter = new BaseOrderExpandedAdapter<KTXFVipBean.DataBean.DataListBean.GoodsListBean, KTXFVipBean.DataBean.DataListBean>(ftxfVipBean, context) {

            @Override
            protected View updateChildView(KTXFVipBean.DataBean.DataListBean.GoodsListBean listBean, View childView) {
                TextView tvName = childView.findViewById(R.id.tv_name);
                TextView tvNumber = childView.findViewById(R.id.tv_number);
                // Names are cut by subabstrackString to length 12; child lines get a "・ " prefix
                // and parent lines get none.
                tvName.setText(StringUtil.subabstrackString("・ ", listBean.getPM_Name(), 12));
                tvNumber.setText("X" + StringUtil.converDoubleToString(listBean.getPM_Number()));
                return childView;
            }

            @Override
            protected View updateParentView(KTXFVipBean.DataBean.DataListBean.GoodsListBean listBean, View parentView) {
                TextView tvName = parentView.findViewById(R.id.tv_name);
                TextView tvGoodsPrice = parentView.findViewById(R.id.tv_goods_price);
                TextView tvGoodsNumber = parentView.findViewById(R.id.tv_goods_number);
                tvGoodsPrice.setText("¥" + StringUtil.converDoubleToString(listBean.getPM_OriginalPrice()));
                tvGoodsNumber.setText("X" + StringUtil.converDoubleToString(listBean.getPM_Number()));
                tvName.setText(StringUtil.subabstrackString("", listBean.getPM_Name(), 12));
                return parentView;
            }

            @Override
            protected View updateParentTcView(KTXFVipBean.DataBean.DataListBean.GoodsListBean goods, View itemParentView) {
                TextView tvGroupName = itemParentView.findViewById(R.id.tv_group_name);
                TextView tvGoodsPrice = itemParentView.findViewById(R.id.tv_goods_price);
                TextView tvGoodsNumber = itemParentView.findViewById(R.id.tv_goods_number);
                tvGroupName.setText(StringUtil.subabstrackString("", goods.getPM_Name(), 12));
                tvGoodsPrice.setText("¥" + StringUtil.converDoubleToString(goods.getPM_OriginalPrice()));
                tvGoodsNumber.setText("X" + StringUtil.converDoubleToString(goods.getPM_Number()));
                return itemParentView;
            }

            @Override
            protected void initExpandedAdapter(KTXFVipBean.DataBean.DataListBean orderViewBean) {
                // Fills the inherited result map and keyGroup list. The empty check comes before
                // any grouping, so an order with no goods leaves both empty.
                List<KTXFVipBean.DataBean.DataListBean.GoodsListBean> data = orderViewBean.getGoodsList();
                Set<String> uuidSet = new LinkedHashSet<>();
                if (data == null || data.isEmpty()) {
                    return;
                }
                // LinkedHashSet keeps the first-seen order of UUIDs, so groups follow the order of
                // the goods list.
                for (int i = 0; i < data.size(); i++) {
                    uuidSet.add(data.get(i).getUuid());
                }

                for (String key : uuidSet) {
                    List<KTXFVipBean.DataBean.DataListBean.GoodsListBean> childList = new ArrayList<>();
                    for (KTXFVipBean.DataBean.DataListBean.GoodsListBean goodsListBean : data) {
                        if (TextUtils.equals(goodsListBean.getUuid(), key)) {
                            childList.add(goodsListBean);
                        }
                    }
                    // Each UUID maps to the lines that carry it, and the first of them becomes the
                    // group's parent entry. With the per-bind UUIDs every group holds exactly one
                    // line, for example three lines A, B and C give three groups of one each.
                    result.put(key, childList);
                    keyGroup.add(childList.get(0));
                }
                //把每个key中的第一个元素删除掉,因为第一个元素已经在父条目出现
                for (KTXFVipBean.DataBean.DataListBean.GoodsListBean keyGoodsBean : keyGroup) {
                    for (Map.Entry<String, List<KTXFVipBean.DataBean.DataListBean.GoodsListBean>> entry : result.entrySet()) {
                        if (TextUtils.equals(entry.getKey(), keyGoodsBean.getUuid())) {
                            // Removing the parent from its own child list leaves, in the
                            // one-line-per-UUID case, an empty child list for every group.
                            entry.getValue().remove(keyGoodsBean);
                        }
                    }
                }
            }

            @Override
            protected boolean isShowTcType(KTXFVipBean.DataBean.DataListBean.GoodsListBean data) {
                // GOD_Type 10 selects the package layout in updateParentTcView.
                return data.getGOD_Type() == 10;
            }

            @Override
            protected Object obtainGroup(KTXFVipBean.DataBean.DataListBean.GoodsListBean data) {
                // Groups are keyed by the same UUID that initExpandedAdapter used, so group lookup
                // and the result map agree.
                return data.getUuid();
            }

            @Override
            protected void expanded(boolean flag, int groupCount) {
                //逐个展开再收起所有分组
                for (int i = 0; i < groupCount; i++) {
                    goodsExpandableListView.expandGroup(i);
                    goodsExpandableListView.collapseGroup(i);
                }
            }

            @Override
            protected void expandedByGroup(boolean expand, int groupPosition) {
                if (expand) {
                    goodsExpandableListView.expandGroup(groupPosition);
                } else {
                    goodsExpandableListView.collapseGroup(groupPosition);
                }
            }
        };

        goodsExpandableListView.setAdapter(baseOrderExpandedAdapter);
    }

    private void submitRemark(String remark, String gid) {
        // The progress dialog is shown only when one exists and is not already up, so repeated
        // saves do not stack show calls.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        RequestParams params = new RequestParams();
        // The form fields are Oder_GID, EditType 26 and Remark; an empty remark is sent as "" to
        // clear the value on the server.
        params.put("Oder_GID",gid);
        params.put("EditType",26);
        params.put("Remark",remark);
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.EDITREMARK, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // The dialog is dismissed on both success and error so it never stays on screen;
                // only success shows a toast.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("修改备注成功");
            }

            @Override
            public void onErrorResponse(Object response) {
                super.onErrorResponse(response);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 将订单状态值转为显示文字
     *
     * @param stateValue
     * @return
     */
    private String getOrderStatus(String stateValue) {
        // Any value other than the four listed cases falls back to 已撤单, the same text as state
        // "7".
        String statusName = "已撤单";
        switch (stateValue) {
            case "2":
                statusName = "已完成";
                break;
            case "7":
                statusName = "已撤单";
                break;
            case "90":
                statusName = "待开台";
                break;
            case "91":
                statusName = "开台中";
                break;
        }
        return statusName;
    }


    private static void updateStaff(final KTXFVipBean.DataBean.DataListBean item, final List<String> staffGids, final List<String> proportions, final InterfaceBack back) {
        RequestParams params = new RequestParams();
        params.put("Order_GID", item.getGID());
        params.put("Staff_Type", 91);
        // The staff GIDs go as an array field, and proportions are added only when there is
        // exactly one per staff GID. For example, two GIDs and two proportions send
        // OrderDetails[0][Proportion][0] and [1], while two GIDs and one proportion send none.
        params.put("EM_GID[]", staffGids);
        if (staffGids.size() == proportions.size()){
            for (int i = 0; i < staffGids.size(); i++) {
                params.put("OrderDetails[0][Proportion][" + i + "]", proportions.get(i));
            }
        }
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.EDIT_STAFF;
        dialog.show();
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("修改提成员工成功");
                // On success the owner callback gets an empty string, so it must reload to see the
                // new staff.
                back.onResponse("");
            }

            @Override
            public void onErrorResponse(Object response) {
                super.onErrorResponse(response);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }




    /**
     * A non-static inner class, so each instance keeps a reference to its enclosing
     * ChessCardOrderAdapterNew.
     */
    public class ChessCardOrderInfoAdapter extends RecyclerView.Adapter{

        private List<KTXFVipBean.DataBean.DataListBean.GoodsListBean> goodsListBeans;
        private Context context;

        public ChessCardOrderInfoAdapter(Context context, List<KTXFVipBean.DataBean.DataListBean.GoodsListBean> goodsListBeans){
            this.goodsListBeans = goodsListBeans;
            this.context = context;
        }

        /**
         * The given list is stored by reference, not copied, so later changes to it show after the
         * next refresh; null is allowed and gives zero rows.
         */
        public void updateData(List<KTXFVipBean.DataBean.DataListBean.GoodsListBean> data){
            this.goodsListBeans = data;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ChessCardOrderInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_spxf_order_info,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ChessCardOrderInfoViewHolder infoHolder = (ChessCardOrderInfoViewHolder)holder;
            // Rows come straight from goodsListBeans, so the list must not shrink between
            // getItemCount and binding without a new refresh.
            final KTXFVipBean.DataBean.DataListBean.GoodsListBean goodsListBean = goodsListBeans.get(position);
            infoHolder.tvGoodsName.setText(NullUtils.noNullHandle(goodsListBean.getPM_Name()).toString());
            // The price and quantity are null-handled before the prefix is added, unlike the order
            // amounts in the outer adapter.
            infoHolder.tvGoodsPrice.setText("¥"+NullUtils.noNullHandle(goodsListBean.getPM_OriginalPrice()).toString());
            infoHolder.tvGoodsNumber.setText("X"+NullUtils.noNullHandle(goodsListBean.getPM_Number()).toString());
            // A blank model hides its view, and the visibility is set in both branches because the
            // holder is recycled.
            if (TextUtils.isEmpty(NullUtils.noNullHandle(goodsListBean.getPM_Modle()).toString())){
                infoHolder.tvGoodsModule.setVisibility(View.GONE);
            } else {
                infoHolder.tvGoodsModule.setVisibility(View.VISIBLE);
                infoHolder.tvGoodsModule.setText(NullUtils.noNullHandle(goodsListBean.getPM_Modle()).toString());
            }
            // This adapter has no expand behaviour, so the expand label is always hidden.
            infoHolder.tvExpand.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return goodsListBeans == null ? 0 : goodsListBeans.size();
        }

        public class ChessCardOrderInfoViewHolder extends RecyclerView.ViewHolder{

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

            public ChessCardOrderInfoViewHolder(@NonNull View itemView) {
                super(itemView);
                // Binding fills the @BindView fields through the generated view binding and throws
                // if any id is missing from item_spxf_order_info.
                ButterKnife.bind(this,itemView);
            }
        }
    }
}
