/*
 * Binds order rows to one of two row layouts and drives the actions on them. The caller appends
 * pages with setParams and refreshes the adapter itself. getItemViewType returns the type given to
 * the constructor, so every row in the list uses the same holder class. Type-0 rows get buttons
 * that open the detail, print, return, staff and remark dialogs. The return and remark paths end
 * in POST requests from undoCcOrder and submitRemark, which share one loading dialog. Results that
 * change an order are passed back to the caller through mBack.
 */
package com.weldetix.ysp.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.GoodsOrderDetailBeanNew;
import com.weldetix.ysp.bean.ReturnMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CommonService;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.widget.dialog.AddRemarkDialogNew;
import com.weldetix.ysp.widget.dialog.CcReturnDialogNew;
import com.weldetix.ysp.widget.dialog.HYccOrderDetailDialogNew;
import com.weldetix.ysp.widget.dialog.LoadingDialog;
import com.weldetix.ysp.widget.dialog.ModifyStaffDialog;
import com.weldetix.ysp.widget.dialog.PasswordDialogNew;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe :充次消费记录适配器
 */
public class CcOrderAdapterNew extends RecyclerView.Adapter {

    /**
     * Rows in display order. Only setParams adds to this list, and getList hands out this same
     * list so the caller can read or clear it.
     */
    private final List<GoodsOrderDetailBeanNew.DataBean.DataListBean> mDatas = new ArrayList<>();
    private final Activity context;
    /**
     * Each of these three fields keeps the dialog most recently opened for its action. A new
     * dialog is built on every click, replacing the previous reference.
     */
    private HYccOrderDetailDialogNew detailDialog;
    private ModifyStaffDialog modifyStaffDialog;
    private PasswordDialogNew pwdDialog;
    /**
     * Loading indicator shown while a remark or return request runs and dismissed on success or
     * error. Both request methods share it, so overlapping requests drive one indicator.
     */
    private final Dialog dialog;
    private final InterfaceBack mBack;
    /**
     * View type used for every row: 0 selects GroupViewHolder and 1 selects GroupViewHolderLatest.
     */
    private final int currentType;

    public CcOrderAdapterNew(Activity context, InterfaceBack back, int type) {
        this.context = context;
        this.mBack = back;
        this.currentType = type;
        // Stable ids are declared, but getItemId returns the position, so an id stays tied to a
        // slot in the list rather than to an order.
        setHasStableIds(true);
        dialog = LoadingDialog.loadingDialog(context, 1);
    }

    /**
     * An empty list is ignored and the current rows stay. A non-empty list is added after them;
     * the caller clears them for a first page. No notify is sent here, so the caller must refresh
     * the adapter.
     */
    public void setParams(List<GoodsOrderDetailBeanNew.DataBean.DataListBean> list) {
        if (!list.isEmpty()) {
            mDatas.addAll(list);
        }
    }

    /**
     * 保存备注
     */
    private void submitRemark(String remark, String gid) {
        // The loading dialog is shown only when it is not already visible, because a return
        // request may be using it at the same time.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        RequestParams params = new RequestParams();
        // The order id, the value 13 and the remark are posted as given. remark is an empty string
        // when the remark dialog reported the text "null".
        params.put("Oder_GID", gid);
        params.put("EditType", 13);
        params.put("Remark", remark);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.EDITREMARK, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The caller has already written the new remark into the row's bean before this
                // request, so success only needs the dialog dismissed and a toast. No refresh is
                // triggered.
                ToastUtils.showLong("修改备注成功");
            }

            @Override
            public void onErrorResponse(Object res) {
                // Any error handling beyond dismissing the dialog comes from the base CallBack.
                // The bean keeps the remark that was written before the request.
                super.onErrorResponse(res);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view types 0 and 1 produce a holder. Because getItemViewType returns currentType
        // for every position, the type passed to the constructor decides the layout for the whole
        // list.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_cc_order_group_new, parent, false);
            return new GroupViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_cc_order_group_new_latest, parent, false);
            return new GroupViewHolderLatest(view);
        }
        return null;
    }

    /**
     * Returns the backing list itself, not a copy. Changes the caller makes appear only after the
     * caller notifies the adapter.
     */
    public List<GoodsOrderDetailBeanNew.DataBean.DataListBean> getList() {
        return mDatas;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both branches fill the same order fields, and the type-0 branch also wires the action
        // buttons. Each click listener captures the position of this bind, so every rebind
        // replaces the listeners with ones for the row's current position.
        if (holder instanceof GroupViewHolder) {
            GroupViewHolder viewHolder = (GroupViewHolder) holder;
            //订单状态
            viewHolder.tvOrderStatus.setText(NullUtils.noNullHandle(mDatas.get(position).getStateName()).toString());
            //订单编号
            viewHolder.ttOrderCode.setText(NullUtils.noNullHandle(mDatas.get(position).getOrderNo()).toString());
            //下单时间
            viewHolder.tvOrderTime.setText(NullUtils.noNullHandle(mDatas.get(position).getOrderTime()).toString());
            //订单金额
            viewHolder.tvOrderMoney.setText(NullUtils.noNullHandle("￥" + Decima2KeeplUtil.format2(mDatas.get(position).getMC_Amount())).toString());
            //订单优惠
            viewHolder.tvOrderDiscount.setText(NullUtils.noNullHandle("￥" + Decima2KeeplUtil.format2(mDatas.get(position).getMC_DisAmount())).toString());
            //实收金额
            viewHolder.tvOrderAmount.setText(NullUtils.noNullHandle("￥" + Decima2KeeplUtil.format2(mDatas.get(position).getMC_AmountDis())).toString());
            //支付方式
            viewHolder.tvOrderType.setText(NullUtils.noNullHandle(mDatas.get(position).getPayName()).toString());
            //支付时间
            viewHolder.tvOrderPayTime.setText(NullUtils.noNullHandle(mDatas.get(position).getPayTime()).toString());

            // name and phone are read once here and reused by the card and phone checks below.
            String name = NullUtils.noNullHandle(mDatas.get(position).getVIP_Name()).toString();
            String phone = NullUtils.noNullHandle(mDatas.get(position).getVIP_Phone()).toString();
            //客户名称
            viewHolder.tvOrderAccount.setText(name);
            // A row whose customer name is exactly "散客" shows "-" as the card number, whatever
            // card value the order carries. Any other name, including an empty one, shows the card
            // field.
            if (!TextUtils.isEmpty(name) && name.equals("散客")) {
                viewHolder.tvOrderCard.setText("-");
            } else {
                //会员卡号
                viewHolder.tvOrderCard.setText(NullUtils.noNullHandle(mDatas.get(position).getVIP_Card()).toString());
            }
            //客户电话
            if (TextUtils.isEmpty(phone)) {
                // An empty phone is shown as "-" rather than left blank.
                viewHolder.tvOrderAccountPhone.setText("-");
            } else {
                viewHolder.tvOrderAccountPhone.setText(phone);
            }
            //员工姓名
            viewHolder.tvOrderStaffName.setText(NullUtils.noNullHandle(mDatas.get(position).getCreator()).toString());

            //下单设备
            viewHolder.tvOrderMachine.setText(CommonService.getDeviceName(mDatas.get(position).getDevice()));
            //门店名称
            viewHolder.tvOrderShopName.setText(NullUtils.noNullHandle(mDatas.get(position).getSM_Name()).toString());

            //打印
            viewHolder.tvOrderPrint.setOnClickListener(v -> HttpGetPrintContents.HYCC(context, mDatas.get(position).getGID()));

            //查看详情
            viewHolder.tvOrderDetails.setOnClickListener(v -> {
                // The detail dialog receives the order bean itself. A ReturnMsg of type 2 from its
                // callback writes the returned remark into that bean and redraws the list. mBack
                // is called with an empty string in every case, even when the object is not a
                // ReturnMsg.
                detailDialog = new HYccOrderDetailDialogNew(context, mDatas.get(position), new InterfaceBack() {
                    @Override
                    public void onResponse(Object object) {
                        if (object instanceof ReturnMsg) {
                            ReturnMsg data = (ReturnMsg) object;
                            if (data != null) {
                                int type = data.getType();
                                if (type == 2) {
                                    mDatas.get(position).setRemark(data.getRemark());
                                    notifyDataSetChanged();
                                }
                            }
                        }
                        mBack.onResponse("");
                    }
                });
                detailDialog.show();
            });
            //判断订单状态
            //订单状态 1:已撤单 99:已完成
            if (mDatas.get(position).getStateValue() == 1) {
                //已撤单
                viewHolder.tvOrderGoodsReturn.setEnabled(false);
                // Only state values 1 and 99 change the return and staff buttons. State 1 disables
                // both and greys their text. State 99 enables them again, which a recycled row
                // needs after it showed a state-1 order.
                viewHolder.tvOrderGoodsReturn.setTextColor(context.getResources().getColor(R.color.order_order_text_disable));
                viewHolder.tvOrderStaff.setEnabled(false);
                viewHolder.tvOrderStaff.setTextColor(context.getResources().getColor(R.color.gray));
            } else if (mDatas.get(position).getStateValue() == 99) {
                //已完成
                viewHolder.tvOrderGoodsReturn.setTextColor(context.getResources().getColor(R.color.order_order_text_enable));
                viewHolder.tvOrderGoodsReturn.setEnabled(true);
                viewHolder.tvOrderStaff.setEnabled(true);
                viewHolder.tvOrderStaff.setTextColor(context.getResources().getColor(R.color.black));
            }
            //撤单
            GoodsOrderDetailBeanNew.DataBean.DataListBean returnBean = mDatas.get(position);
            // returnBean is captured so the request later targets this order object, not whatever
            // sits at the position then. A null object from the dialog ends the flow; otherwise
            // the object must be the refund type as a String.
            viewHolder.tvOrderGoodsReturn.setOnClickListener(v -> CcReturnDialogNew.CcReturnDialogNew(context, "撤单", NullUtils.noNullHandle(returnBean.getOrderNo()).toString(), 1, new InterfaceBack() {
                @Override
                public void onResponse(Object object) {
                    if (object == null) {
                        return;
                    }
                    String refundType = (String) object;

                    // When MyApplication.IS_CANCEL_ORDER is set, the password dialog runs first
                    // and sends the return request from its callback, whatever object that
                    // callback passes. Otherwise the request is sent at once.
                    if (MyApplication.IS_CANCEL_ORDER) {
                        pwdDialog = new PasswordDialogNew(context, 1, new InterfaceBack() {
                            @Override
                            public void onResponse(Object object) {
                                undoCcOrder(refundType, returnBean);
                            }
                        });
                        pwdDialog.show();
                    } else {
                        undoCcOrder(refundType, returnBean);
                    }
                }
            }));
            //修改员工
            viewHolder.tvOrderStaff.setOnClickListener(v -> {
                // The staff dialog receives the order bean and the value 30. Whatever response it
                // yields is forwarded to mBack unchanged.
                modifyStaffDialog = new ModifyStaffDialog(context, 30, mDatas.get(position), new CallBack() {
                    @Override
                    public void onResponse(BaseRes response) {
                        mBack.onResponse(response);
                    }
                });
                modifyStaffDialog.show();
            });
            //备注
            viewHolder.tvOrderRemark.setOnClickListener(v -> {
                // The bean is fetched at click time and updated in place before submitRemark runs.
                // A failed request therefore still leaves the new remark in the local row.
                GoodsOrderDetailBeanNew.DataBean.DataListBean dataListBean = mDatas.get(position);
                AddRemarkDialogNew.addRemarkDialog(context, "修改备注", dataListBean.getRemark(), "取消",
                        new InterfaceBack() {
                            @Override
                            public void onResponse(Object object) {
                                CharSequence remark = (CharSequence) object;
                                // The text "null" clears the remark: the bean gets an empty string
                                // and an empty string is posted. An empty result changes nothing,
                                // and any other text is stored in the bean and posted as it is.
                                if (TextUtils.equals(remark,"null")) {
                                    dataListBean.setRemark("");
                                    submitRemark("", dataListBean.getGID());
                                } else if (!TextUtils.isEmpty(remark)) {
                                    dataListBean.setRemark((String) object);
                                    submitRemark((String) object, dataListBean.getGID());
                                }
                            }
                        });
            });


            //商品列表
            List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> goodsListBeans = mDatas.get(position).getGoodsList();
            //商品
            SpxfOrderInfoAdapter spxfOrderInfoAdapter = new SpxfOrderInfoAdapter(context, new ArrayList<>(), "HYCC");
            // A new nested adapter with an empty list is attached on every bind. A recycled row
            // therefore always starts collapsed and never shows goods from the order it held
            // before.
            viewHolder.orderInfo.setLayoutManager(new LinearLayoutManager(context));
            viewHolder.orderInfo.setAdapter(spxfOrderInfoAdapter);
            // An order without goods stops here with an empty nested list. The first-goods views
            // are cleared and the expand toggle is hidden.
            if (goodsListBeans == null || goodsListBeans.isEmpty()) {
                viewHolder.tvGoodsName.setText("");
                viewHolder.tvGoodsPrice.setText("");
                viewHolder.tvGoodsNumber.setText("");
                viewHolder.tvExpand.setVisibility(View.GONE);
                viewHolder.tvExpand.setOnClickListener(null);
                return;
            }
            // The first goods entry is shown in the row's own views. Entries from the second on
            // appear in the nested list only while the row is expanded.
            GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean goodsListBean = goodsListBeans.get(0);
            //商品名
            viewHolder.tvGoodsName.setText(NullUtils.noNullHandle(goodsListBean.getPM_Name()).toString());
            // Price and count are shown behind the ¥ and X prefixes without formatting; for
            // example, a price of 12.5 and a count of 2 display as ¥12.5 and X2.
            viewHolder.tvGoodsPrice.setText("¥" + NullUtils.noNullHandle(goodsListBean.getPM_OriginalPrice()).toString());
            viewHolder.tvGoodsNumber.setText("X" + NullUtils.noNullHandle(goodsListBean.getPM_Number()).toString());

            if (goodsListBeans.size() == 1) {
                viewHolder.tvExpand.setVisibility(View.GONE);
            } else {
                // The toggle's own text holds the expanded state. It is reset to "展开" here because
                // a recycled row may still read "收起" from its earlier order.
                viewHolder.tvExpand.setVisibility(View.VISIBLE);
                viewHolder.tvExpand.setText("展开");
                viewHolder.tvExpand.setOnClickListener(v -> {
                    // 判断是否需要展开
                    if (TextUtils.equals(viewHolder.tvExpand.getText().toString(), "展开")) {
                        viewHolder.tvExpand.setText("收起");
                        int size = goodsListBeans.size();
                        // subList is a view of entries 1 to size-1 in the bean's own list. With
                        // three goods it passes entries 1 and 2, so the first entry is not
                        // repeated under the row views.
                        List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> goodsListBeanList = goodsListBeans.subList(1, size);
                        spxfOrderInfoAdapter.updateData(goodsListBeanList);
                    } else {
                        viewHolder.tvExpand.setText("展开");

                        // Collapsing clears the nested list only when it has child views. It then
                        // gives the adapter an empty list, so a later expand starts from nothing.
                        int childCount = viewHolder.orderInfo.getChildCount();
                        if (childCount > 0) {
                            viewHolder.orderInfo.removeAllViews();
                            spxfOrderInfoAdapter.updateData(new ArrayList<>());
                        }
                    }
                });
            }
        } else if (holder instanceof GroupViewHolderLatest) {
            // Type-1 rows repeat the shared fields with some differences. Amounts are shown after
            // "￥" without format2, so a value is printed exactly as its string form. The remark is
            // shown as text, and no listener is attached other than the goods toggle.
            GroupViewHolderLatest viewHolder = (GroupViewHolderLatest) holder;
            //订单状态
            viewHolder.tvOrderStatus.setText(NullUtils.noNullHandle(mDatas.get(position).getStateName()).toString());
            //订单编号
            viewHolder.ttOrderCode.setText(NullUtils.noNullHandle(mDatas.get(position).getOrderNo()).toString());
            //下单时间
            viewHolder.tvOrderTime.setText(NullUtils.noNullHandle(mDatas.get(position).getOrderTime()).toString());
            //订单金额
            viewHolder.tvOrderMoney.setText(NullUtils.noNullHandle("￥" + mDatas.get(position).getMC_Amount()).toString());
            //订单优惠
            viewHolder.tvOrderDiscount.setText(NullUtils.noNullHandle("￥" + mDatas.get(position).getMC_DisAmount()).toString());
            //实收金额
            viewHolder.tvOrderAmount.setText(NullUtils.noNullHandle("￥" + mDatas.get(position).getMC_AmountDis()).toString());
            //支付方式
            viewHolder.tvOrderType.setText(NullUtils.noNullHandle(mDatas.get(position).getPayName()).toString());
            //支付时间
            viewHolder.tvOrderPayTime.setText(NullUtils.noNullHandle(mDatas.get(position).getPayTime()).toString());

            String name = NullUtils.noNullHandle(mDatas.get(position).getVIP_Name()).toString();
            String phone = NullUtils.noNullHandle(mDatas.get(position).getVIP_Phone()).toString();
            //客户名称
            viewHolder.tvOrderAccount.setText(name);
            if (!TextUtils.isEmpty(name) && name.equals("散客")) {
                viewHolder.tvOrderCard.setText("-");
            } else {
                //会员卡号
                viewHolder.tvOrderCard.setText(NullUtils.noNullHandle(mDatas.get(position).getVIP_Card()).toString());
            }
            //客户电话
            if (TextUtils.isEmpty(phone)) {
                viewHolder.tvOrderAccountPhone.setText("-");
            } else {
                viewHolder.tvOrderAccountPhone.setText(phone);
            }
            //员工姓名
            viewHolder.tvOrderStaffName.setText(NullUtils.noNullHandle(mDatas.get(position).getCreator()).toString());
            //下单设备
            viewHolder.tvOrderMachine.setText(CommonService.getDeviceName(mDatas.get(position).getDevice()));
            //门店名称
            viewHolder.tvOrderShopName.setText(NullUtils.noNullHandle(mDatas.get(position).getSM_Name()).toString());
            //备注
            String remarkLatest = mDatas.get(position).getRemark();
            // The remark is only displayed in this holder. It has no remark button or other order
            // actions.
            viewHolder.tvOrderRemark.setText(NullUtils.noNullHandle(remarkLatest).toString());

            //商品列表
            List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> goodsListBeans = mDatas.get(position).getGoodsList();
            //商品
            SpxfOrderInfoAdapter spxfOrderInfoAdapter = new SpxfOrderInfoAdapter(context, new ArrayList<>(), "HYCC");
            // As in the type-0 branch, a fresh empty nested adapter on each bind keeps recycled
            // rows collapsed.
            viewHolder.orderInfo.setLayoutManager(new LinearLayoutManager(context));
            viewHolder.orderInfo.setAdapter(spxfOrderInfoAdapter);
            if (goodsListBeans == null || goodsListBeans.isEmpty()) {
                viewHolder.tvGoodsName.setText("");
                viewHolder.tvGoodsPrice.setText("");
                viewHolder.tvGoodsNumber.setText("");
                viewHolder.tvExpand.setVisibility(View.GONE);
                viewHolder.tvExpand.setOnClickListener(null);
                return;
            }
            GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean goodsListBean = goodsListBeans.get(0);
            //商品名
            viewHolder.tvGoodsName.setText(NullUtils.noNullHandle(goodsListBean.getPM_Name()).toString());
            viewHolder.tvGoodsPrice.setText("¥" + NullUtils.noNullHandle(goodsListBean.getPM_OriginalPrice()).toString());
            viewHolder.tvGoodsNumber.setText("X" + NullUtils.noNullHandle(goodsListBean.getPM_Number()).toString());
            // The toggle follows the type-0 rules: a single entry hides it, and two or more show
            // it reset to "展开".
            if (goodsListBeans.size() == 1) {
                viewHolder.tvExpand.setVisibility(View.GONE);
            } else {
                viewHolder.tvExpand.setVisibility(View.VISIBLE);
                viewHolder.tvExpand.setText("展开");
                viewHolder.tvExpand.setOnClickListener(v -> {
                    // 判断是否需要展开
                    if (TextUtils.equals(viewHolder.tvExpand.getText().toString(), "展开")) {
                        viewHolder.tvExpand.setText("收起");
                        int size = goodsListBeans.size();
                        // Same slicing as in the type-0 branch: with four goods, entries 1 to 3
                        // fill the nested list while the first stays in the row views.
                        List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> goodsListBeanList = goodsListBeans.subList(1, size);
                        spxfOrderInfoAdapter.updateData(goodsListBeanList);
                    } else {
                        viewHolder.tvExpand.setText("展开");

                        int childCount = viewHolder.orderInfo.getChildCount();
                        if (childCount > 0) {
                            viewHolder.orderInfo.removeAllViews();
                            spxfOrderInfoAdapter.updateData(new ArrayList<>());
                        }
                    }
                });
            }
        }
    }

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
        @BindView(R.id.order_goods_switch)
        TextView tvOrderGoodsSwitch;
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

        GroupViewHolder(View itemList) {
            super(itemList);
            ButterKnife.bind(this, itemList);
        }
    }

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
        @BindView(R.id.tv_remark)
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

        GroupViewHolderLatest(View itemList) {
            super(itemList);
            ButterKnife.bind(this, itemList);
        }
    }

    /**
     * 根据状态获取状态文字
     *
     * @param state 状态值
     * @return 状态文字
     */
    private String getState(int state) {
        // Maps state 1 and state 99 to their text. Any other value yields an empty string.
        String stateStr = "";
        switch (state) {
            case 1:
                stateStr = "已撤单";
                break;
            case 99:
                stateStr = "已完成";
                break;
        }
        return stateStr;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself; for example, the third row always has id 2, whatever
        // order it holds.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets currentType, so one list never mixes the two row layouts.
        return currentType;
    }

    /**
     * 撤单
     */
    private void undoCcOrder(String type, GoodsOrderDetailBeanNew.DataBean.DataListBean dataListBean) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        RequestParams params = new RequestParams();
        params.put("GID", dataListBean.getGID());
        // An empty refund type from the return dialog is replaced by "YLTH" before posting.
        params.put("RefundType", TextUtils.isEmpty(type) ? "YLTH" : type);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.CC_UNDO_ORDER, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("撤单成功");
                // mBack receives the server response. The row itself is not changed here, so any
                // update to mDatas is left to the caller.
                mBack.onResponse(res);
            }

            @Override
            public void onErrorResponse(Object res) {
                super.onErrorResponse(res);
                // On error only the loading dialog is dismissed, and the row keeps its current
                // state.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per order held in mDatas.
        return mDatas == null ? 0 : mDatas.size();
    }
}
