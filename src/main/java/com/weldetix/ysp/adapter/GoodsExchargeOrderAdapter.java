/*
 * Shows goods-exchange orders in a RecyclerView, using one of two row layouts that is chosen for
 * the whole list by the type passed to the constructor. onBindViewHolder copies order fields into
 * the holder views and fills a nested goods list that expands and collapses. For the layout with
 * actions, it also wires clicks for print, details, undo, staff change and remark edit. Remark
 * edits and undo post to the server through submitRemark and undoDhOrder. Results from undo, the
 * details dialog and the staff dialog are handed to the CallBack supplied by the owner. The row
 * list is the caller's own list object, and setParams refills it in place.
 */
package com.weldetix.ysp.adapter;

import static com.weldetix.ysp.http.AsyncHttpUtils.postHttp;
import static com.weldetix.ysp.tools.NullUtils.noNullHandle;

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
import com.weldetix.ysp.bean.StaffCommonBean;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI.HttpAPIOfficial;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CommonService;
import com.weldetix.ysp.widget.dialog.AddRemarkDialogNew;
import com.weldetix.ysp.widget.dialog.BaseModifyStaffDialog;
import com.weldetix.ysp.widget.dialog.GoodsExchargeDetailDialog;
import com.weldetix.ysp.widget.dialog.PasswordDialogNew;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录
 */
public class GoodsExchargeOrderAdapter extends RecyclerView.Adapter {


    /**
     * The Activity used to inflate rows, read colors and host every dialog opened from a row.
     */
    private final Activity context;

    /**
     * The constructor assigns the caller's list, so the adapter and the caller share one list
     * object. The empty list created here is replaced at that point.
     */
    private List<GoodsOrderDetailBeanNew.DataBean.DataListBean> mDatas = new ArrayList<>();

    private boolean canClick = true;//单据是否可以删除、退单等操作

    /**
     * Replaced by a new dialog on every staff click, so it holds only the most recently opened
     * one.
     */
    private BaseModifyStaffDialog modifyStaffDialog;//改员工弹框
    private final CallBack callBack; //修改员工之后回调
    private GoodsExchargeDetailDialog detailDialog;//表格详情dialog
    private PasswordDialogNew pwdDialog;
    private Dialog dialog;
    /**
     * getItemViewType returns this for every position, so all rows use the same layout: 0 gives
     * JcxfHolder and 1 gives JcxfHolderLatest.
     */
    private final int currentType;//标识当前的item的class type

    /**
     * datas is kept by reference, not copied, and type fixes the row layout for the adapter's
     * whole life.
     */
    public GoodsExchargeOrderAdapter(List<GoodsOrderDetailBeanNew.DataBean.DataListBean> datas, boolean canClick, Activity context, CallBack callBack, int type) {
        mDatas = datas;
        this.context = context;
        this.canClick = canClick;
        this.callBack = callBack;
        this.currentType = type;
    }

    /**
     * Clears the shared list and refills it from moreList. An empty moreList leaves the current
     * rows untouched, so this method cannot empty the list. Nothing is notified here, so the
     * caller must notify the adapter afterwards for the change to appear.
     */
    public void setParams(List<GoodsOrderDetailBeanNew.DataBean.DataListBean> moreList) {
        if (mDatas == null || moreList.isEmpty()) {
            return;
        }
        mDatas.clear();
        mDatas.addAll(moreList);
    }

    /**
     * Returns the live list, so any change a caller makes to it alters what the adapter binds.
     */
    public List<GoodsOrderDetailBeanNew.DataBean.DataListBean> getList() {
        return mDatas;
    }

    public void setCanClick(boolean clickable) {
        canClick = clickable;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType and so equals currentType. Value 0 inflates the
        // layout with action buttons; value 1 inflates the layout that shows the remark as text.
        if (viewType == 0) {
            return new JcxfHolder(LayoutInflater.from(context).inflate(R.layout.item_dhjl_order_group, parent, false));
        } else if (viewType == 1) {
            return new JcxfHolderLatest(LayoutInflater.from(context).inflate(R.layout.item_dhjl_order_group_latest, parent, false));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored, so every row reports the same type.
        return this.currentType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both branches fill the same order fields. They differ in the consumed-points source
        // (IEG_Score here, IEG_Number below), in how the remark appears, and in the action clicks,
        // which are wired only in this branch.
        if (holder instanceof JcxfHolder) {
            JcxfHolder jcxfHolder = (JcxfHolder) holder;
            // The status text is the label from getState, so a state value outside the three known
            // ones shows as empty.
            jcxfHolder.tvOrderStatus.setText(noNullHandle(getState(mDatas.get(position).getStateValue())).toString());
            jcxfHolder.tvOrderCode.setText(noNullHandle(mDatas.get(position).getOrderNo()).toString());
            jcxfHolder.tvOrderTime.setText(noNullHandle(mDatas.get(position).getOrderTime()).toString());
            jcxfHolder.tvOrderShopConsume.setText(noNullHandle(mDatas.get(position).getIEG_Score()).toString());
            jcxfHolder.tvOrderShopRemainder.setText(noNullHandle(mDatas.get(position).getIEG_RemainingPoints()).toString());
            jcxfHolder.tvOrderCard.setText(noNullHandle(mDatas.get(position).getVIP_Card()).toString());
            jcxfHolder.tvOrderAccount.setText(noNullHandle(mDatas.get(position).getVIP_Name()).toString());
            jcxfHolder.tvOrderAccountPhone.setText(noNullHandle(mDatas.get(position).getVIP_Phone()).toString());
            jcxfHolder.tvOrderStaffName.setText(noNullHandle(mDatas.get(position).getCreator()).toString());
            // The stored device value is converted to a display name by
            // CommonService.getDeviceName before it is shown.
            jcxfHolder.tvOrderMachine.setText(noNullHandle(CommonService.getDeviceName(mDatas.get(position).getDevice())).toString());
            jcxfHolder.tvOrderShopName.setText(noNullHandle(mDatas.get(position).getSM_Name()).toString());
            // State 1 (cancelled) disables undo and staff change, and any other state, such as
            // 0 (completed) or 2, enables them.
            if (mDatas.get(position).getStateValue() == 1) {
                jcxfHolder.tvOrderGoodsReturn.setEnabled(false);
                // Both branches set the enabled flag and the colors because a recycled holder
                // keeps whatever the previous row left in them.
                jcxfHolder.tvOrderGoodsReturn.setTextColor(context.getResources().getColor(R.color.order_order_text_disable));
                jcxfHolder.tvOrderStaff.setTextColor(context.getResources().getColor(R.color.gray));
                jcxfHolder.tvOrderStaff.setEnabled(false);
            } else {
                jcxfHolder.tvOrderGoodsReturn.setTextColor(context.getResources().getColor(R.color.order_order_text_enable));
                jcxfHolder.tvOrderGoodsReturn.setEnabled(true);
                jcxfHolder.tvOrderStaff.setEnabled(true);
                jcxfHolder.tvOrderStaff.setTextColor(context.getResources().getColor(R.color.black));
            }

            // Each listener reads mDatas at the position captured during binding, so it depends on
            // the row being rebound whenever the list changes order or size.
            jcxfHolder.tvOrderPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Printing needs only the order's GID, which is passed to
                    // HttpGetPrintContents.JFDH.
                    HttpGetPrintContents.JFDH(context, mDatas.get(position).getGID());
                }
            });

            jcxfHolder.tvOrderDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The details dialog receives the row bean. Whatever it returns is cast to
                    // BaseRes and passed on to the owner's callBack.
                    detailDialog = new GoodsExchargeDetailDialog(context, mDatas.get(position), new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            callBack.onResponse((BaseRes) response);
                        }
                    });
                    detailDialog.show();
                }
            });

            jcxfHolder.tvOrderGoodsReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is taken before the password dialog opens, so the undo applies to
                    // the row that was tapped.
                    GoodsOrderDetailBeanNew.DataBean.DataListBean undoBean = mDatas.get(position);
                    // undoDhOrder is called only from inside the dialog's callback, so nothing is
                    // posted unless the dialog responds.
                    new PasswordDialogNew(context, 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            undoDhOrder(undoBean);
                        }
                    }).show();
                }
            });

            jcxfHolder.tvOrderStaff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row bean is cast to StaffCommonBean, so this click works only while
                    // DataListBean is that type. The staff dialog's result goes straight to the
                    // owner's callBack.
                    modifyStaffDialog = new BaseModifyStaffDialog<>(context, 30, (StaffCommonBean) mDatas.get(position), new CallBack() {
                        @Override
                        public void onResponse(BaseRes response) {
                            callBack.onResponse(response);
                        }
                    });
                    modifyStaffDialog.show();
                }
            });
            jcxfHolder.tvOrderRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsOrderDetailBeanNew.DataBean.DataListBean sjxfBean = mDatas.get(position);
                    AddRemarkDialogNew.addRemarkDialog(context, "修改备注", sjxfBean.getRemark(), "取消", new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            CharSequence charSequence = (CharSequence) response;
                            // The literal text "null" means clear the remark: the bean gets an
                            // empty remark and an empty string is posted. Any other non-empty text
                            // replaces the remark and is posted. Empty text changes nothing and
                            // sends nothing.
                            if (TextUtils.equals(charSequence, "null")) {
                                // The bean is updated before the request is sent, so the local
                                // remark changes even if the post later fails.
                                sjxfBean.setRemark("");
                                submitRemark("", sjxfBean.getGID());
                            } else {
                                if (!TextUtils.isEmpty(charSequence)) {
                                    sjxfBean.setRemark((String) response);
                                    submitRemark((String) response, sjxfBean.getGID());
                                }
                            }
                        }
                    });
                }
            });

            // Only the first goods item fills the header views; the rest appear in the nested list
            // when the row is expanded. For example, with 3 goods the header shows item 0 and
            // expanding lists items 1 and 2.
            List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> goodsListBeans = mDatas.get(position).getGoodsList();
            // A new nested adapter with an empty list is created on every bind, so the nested list
            // starts empty each time a row is bound.
            SpxfOrderInfoAdapter orderInfoAdapter = new SpxfOrderInfoAdapter(context, new ArrayList<>(), "DHJL");
            jcxfHolder.orderInfo.setLayoutManager(new LinearLayoutManager(context));
            jcxfHolder.orderInfo.setAdapter(orderInfoAdapter);
            if (goodsListBeans != null && !goodsListBeans.isEmpty()) {
                GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean firstGoods = goodsListBeans.get(0);
                jcxfHolder.tvGoodsName.setText(noNullHandle(firstGoods.getPM_Name()).toString());
                // The unit price gets the 分 suffix and the quantity an X prefix, so a quantity of
                // 2 shows as X2.
                jcxfHolder.tvGoodsPrice.setText(String.format("%s分", noNullHandle(firstGoods.getPM_UnitPrice()).toString()));
                jcxfHolder.tvGoodsPrice.setVisibility(View.VISIBLE);
                jcxfHolder.tvGoodsPrice.setTextColor(context.getResources().getColor(R.color.oil_tv_color_c));
                jcxfHolder.tvGoodsNumber.setText("X" + noNullHandle(firstGoods.getPM_Number()).toString());
                // A single item leaves nothing to expand, so the toggle is hidden.
                if (goodsListBeans.size() == 1) {
                    jcxfHolder.tvExpand.setVisibility(View.GONE);
                } else {
                    jcxfHolder.tvExpand.setVisibility(View.VISIBLE);
                    jcxfHolder.tvExpand.setText("展开");
                    jcxfHolder.tvExpand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The toggle's own text holds the state. 展开 means collapsed, so a
                            // click fills the nested list; 收起 means expanded, so a click empties
                            // it.
                            if (TextUtils.equals(jcxfHolder.tvExpand.getText().toString(), "展开")) {
                                jcxfHolder.tvExpand.setText("收起");
                                int size = goodsListBeans.size();
                                // subList(1, size) is a view over the goods list starting at the
                                // second item. This branch needs more than one item, so the
                                // sublist is never empty here.
                                List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> restGoods = goodsListBeans.subList(1, size);
                                orderInfoAdapter.updateData(restGoods);
                            } else {
                                jcxfHolder.tvExpand.setText("展开");
                                // The nested views and data are cleared only when the list
                                // actually has children. A collapse with nothing shown just resets
                                // the toggle text.
                                if (jcxfHolder.orderInfo.getChildCount() > 0) {
                                    jcxfHolder.orderInfo.removeAllViews();
                                    orderInfoAdapter.updateData(new ArrayList<>());
                                }
                            }
                        }
                    });
                }
            }
        } else if (holder instanceof JcxfHolderLatest) {
            // Works like the branch above, except that consumed points come from IEG_Number, the
            // remark is shown as text, and no action clicks are wired.
            JcxfHolderLatest jcxfHolderLatest = (JcxfHolderLatest) holder;
            jcxfHolderLatest.tvOrderStatus.setText(noNullHandle(getState(mDatas.get(position).getStateValue())).toString());
            jcxfHolderLatest.tvOrderCode.setText(noNullHandle(mDatas.get(position).getOrderNo()).toString());
            jcxfHolderLatest.tvOrderTime.setText(noNullHandle(mDatas.get(position).getOrderTime()).toString());
            jcxfHolderLatest.tvOrderShopConsume.setText(noNullHandle(mDatas.get(position).getIEG_Number()).toString());
            jcxfHolderLatest.tvOrderShopRemainder.setText(noNullHandle(mDatas.get(position).getIEG_RemainingPoints()).toString());
            jcxfHolderLatest.tvOrderCard.setText(noNullHandle(mDatas.get(position).getVIP_Card()).toString());
            jcxfHolderLatest.tvOrderAccount.setText(noNullHandle(mDatas.get(position).getVIP_Name()).toString());
            jcxfHolderLatest.tvOrderAccountPhone.setText(noNullHandle(mDatas.get(position).getVIP_Phone()).toString());
            jcxfHolderLatest.tvOrderStaffName.setText(noNullHandle(mDatas.get(position).getCreator()).toString());
            jcxfHolderLatest.tvOrderMachine.setText(noNullHandle(CommonService.getDeviceName(mDatas.get(position).getDevice())).toString());
            jcxfHolderLatest.tvOrderShopName.setText(noNullHandle(mDatas.get(position).getSM_Name()).toString());
            jcxfHolderLatest.tvOrderRemark.setText(noNullHandle(mDatas.get(position).getRemark()).toString());
            List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> goodsListBeans = mDatas.get(position).getGoodsList();
            SpxfOrderInfoAdapter orderInfoAdapter = new SpxfOrderInfoAdapter(context, new ArrayList<>(), "DHJL");
            jcxfHolderLatest.orderInfo.setLayoutManager(new LinearLayoutManager(context));
            jcxfHolderLatest.orderInfo.setAdapter(orderInfoAdapter);
            if (goodsListBeans != null && !goodsListBeans.isEmpty()) {
                GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean goodsListBean = goodsListBeans.get(0);
                jcxfHolderLatest.tvGoodsName.setText(noNullHandle(goodsListBean.getPM_Name()).toString());
                jcxfHolderLatest.tvGoodsPrice.setText(String.format("%s分", noNullHandle(goodsListBean.getPM_UnitPrice()).toString()));
                jcxfHolderLatest.tvGoodsPrice.setVisibility(View.VISIBLE);
                jcxfHolderLatest.tvGoodsPrice.setTextColor(context.getResources().getColor(R.color.oil_tv_color_c));
                jcxfHolderLatest.tvGoodsNumber.setText("X" + noNullHandle(goodsListBean.getPM_Number()).toString());
                if (goodsListBeans.size() == 1) {
                    jcxfHolderLatest.tvExpand.setVisibility(View.GONE);
                } else {
                    jcxfHolderLatest.tvExpand.setVisibility(View.VISIBLE);
                    jcxfHolderLatest.tvExpand.setText("展开");
                    jcxfHolderLatest.tvExpand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.equals(jcxfHolderLatest.tvExpand.getText().toString(), "展开")) {
                                jcxfHolderLatest.tvExpand.setText("收起");
                                int size = goodsListBeans.size();
                                List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> restGoods = goodsListBeans.subList(1, size);
                                orderInfoAdapter.updateData(restGoods);
                            } else {
                                jcxfHolderLatest.tvExpand.setText("展开");
                                if (jcxfHolderLatest.orderInfo.getChildCount() > 0) {
                                    jcxfHolderLatest.orderInfo.removeAllViews();
                                    orderInfoAdapter.updateData(new ArrayList<>());
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    //提交修改后的备注
    private void submitRemark(String remark, String objectGid) {
        // The loading dialog is shown only if one is set and not already showing. Both the success
        // and the error paths dismiss it.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        RequestParams params = new RequestParams();
        params.put("Oder_GID", objectGid);
        params.put("EditType", 5);
        params.put("Remark", remark);
        // Success only dismisses the dialog and shows a toast. The owner's callBack is not called,
        // so the row keeps the remark already written to the bean when the dialog closed.
        postHttp(HttpAPIOfficial.EDITREMARK, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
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
     * The holder for layout 0. It has the order views plus the details, print, undo, staff, remark
     * and switch views, and ButterKnife.bind fills the annotated fields from itemView by id.
     */
    class JcxfHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.order_shop_consume)
        TextView tvOrderShopConsume;
        @BindView(R.id.order_shop_remainder)
        TextView tvOrderShopRemainder;
        @BindView(R.id.order_status)
        TextView tvOrderStatus;
        @BindView(R.id.order_code)
        TextView tvOrderCode;
        @BindView(R.id.order_time)
        TextView tvOrderTime;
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

        public JcxfHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The holder for layout 1. It has the order views and a remark text taken from tv_remark, with
     * no action views.
     */
    class JcxfHolderLatest extends RecyclerView.ViewHolder {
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
        @BindView(R.id.order_shop_consume)
        TextView tvOrderShopConsume;
        @BindView(R.id.order_status)
        TextView tvOrderStatus;
        @BindView(R.id.order_code)
        TextView tvOrderCode;
        @BindView(R.id.order_time)
        TextView tvOrderTime;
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
        @BindView(R.id.order_shop_remainder)
        TextView tvOrderShopRemainder;

        public JcxfHolderLatest(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Posts the order GID to the undo endpoint. On success it shows a toast, writes 已撤单 into the
     * remark only if the remark is empty, then forwards the response to the owner's callBack. The
     * row's state value is not changed here, so the status text and the disabled buttons change
     * only after the owner supplies new data.
     */
    private void undoDhOrder(GoodsOrderDetailBeanNew.DataBean.DataListBean data) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        RequestParams params = new RequestParams();
        params.put("GID", data.getGID());
        postHttp(HttpAPIOfficial.SUBMIT_DH_RETURN_ORDER, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("撤单成功");
                if (TextUtils.isEmpty(data.getRemark())) {
                    data.setRemark("已撤单");
                }
                callBack.onResponse(response);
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

    //0已完成1已撤单2挂账
    private String getState(int value) {
        // Starts as an empty string, so any value outside 0 to 2, for example 5, gives a blank
        // status.
        String string = "";
        switch (value) {
            case 0:
                string = "已完成";
                break;
            case 1:
                string = "已撤单";
                break;
            case 2:
                string = "挂账";
                break;
        }
        return string;
    }
}
