/*
 * Shows a list of member top-up orders in a RecyclerView, using one of two row layouts chosen once
 * for the whole adapter by currentType. Type 0 rows show order details and wire action views.
 * These are print, a detail dialog, a cancel flow (return dialog, then an optional password
 * dialog, then undoHyczOrder's POST), a staff-change dialog, and remark editing through
 * submitRemark. Type 1 rows only display fields. Both requests share one loading dialog, shown
 * before the POST and dismissed in its callbacks. Cancel and staff-change results go to mBack, so
 * the host can reload the list.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.GoodsOrderDetailBeanNew;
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
import com.weldetix.ysp.widget.dialog.HyczDetailDialogNew;
import com.weldetix.ysp.widget.dialog.HyczModifyStaffDialog;
import com.weldetix.ysp.widget.dialog.LoadingDialog;
import com.weldetix.ysp.widget.dialog.PasswordDialogNew;

import java.util.ArrayList;
import java.util.List;

public class HyczOrderAdapterNew extends RecyclerView.Adapter {
    /**
     * The constructor replaces this with the caller's list reference. setParams and getList then
     * work on that same caller-owned list.
     */
    private List<GoodsOrderDetailBeanNew.DataBean.DataListBean> mDatas = new ArrayList<>();
    /**
     * Activity used to inflate rows, read colors and create every dialog.
     */
    private Activity context;
    /**
     * Each adapter instance keeps its own loading dialog, built for that adapter's activity.
     */
    private Dialog dialog;
    /**
     * Receives the BaseRes after a successful cancel and after a staff change. No other path calls
     * it.
     */
    private InterfaceBack mBack;
    /**
     * Each of these three dialog fields is replaced by a new instance on every click that opens
     * one.
     */
    private PasswordDialogNew pwdDialog;
    private HyczDetailDialogNew hyczDetailDialogNew;
    private HyczModifyStaffDialog modifyStaffDialog;
    /**
     * Layout selector returned for every position. Only 0 (full row with actions) and 1
     * (display-only row) have a layout in onCreateViewHolder.
     */
    private int currentType;

    public HyczOrderAdapterNew(Activity context, List<GoodsOrderDetailBeanNew.DataBean.DataListBean> dataList, InterfaceBack mBack, int currentType) {
        this.context = context;
        this.mBack = mBack;
        this.mDatas = dataList;
        this.currentType = currentType;
        // Created once per adapter and reused by both submitRemark and undoHyczOrder.
        dialog = LoadingDialog.loadingDialog(context, 1);
    }
    /**
     * An empty input is ignored and the current rows are kept; other rows are added after them.
     * Nothing is notified here, so the caller must refresh the RecyclerView after calling this.
     */
    public void setParams(List<GoodsOrderDetailBeanNew.DataBean.DataListBean> mData) {
        // A null argument throws NullPointerException at isEmpty. Rows are appended after existing
        // ones, for example 10 current rows plus 5 new rows gives 15.
        if (!mData.isEmpty()) {
            this.mDatas.addAll(mData);
        }
    }

    /**
     * Every row gets the same type, so a single adapter never mixes the two holder classes.
     */
    @Override
    public int getItemViewType(int position) {
        return currentType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType 0 inflates the full layout with action views. 1 inflates the display-only
        // layout.
        if (viewType == 0) {
            return new HyczOrderAdapterNew.GroupViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hycz_order_group_new, viewGroup, false));
        } else if (viewType == 1) {
            return new HyczOrderAdapterNew.GroupViewHolderLatest(LayoutInflater.from(context).inflate(R.layout.item_hycz_order_group_new_latest, viewGroup, false));
        } else {
            return null;
        }
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it change what the
     * adapter shows.
     */
    public List<GoodsOrderDetailBeanNew.DataBean.DataListBean> getList() {
        return mDatas;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The holder class decides which fields to fill and whether to attach click handlers.
        if (viewHolder instanceof GroupViewHolder) {
            GroupViewHolder holder = (GroupViewHolder) viewHolder;
            holder.tvOrderStatus.setText(NullUtils.noNullHandle(mDatas.get(i).getStateName()).toString());
            holder.ttOrderCode.setText(NullUtils.noNullHandle(mDatas.get(i).getOrderNo()).toString());
            holder.tvOrderTime.setText(NullUtils.noNullHandle(mDatas.get(i).getOrderTime()).toString());
            // For this layout the amounts go through Decima2KeeplUtil.format2 before the ￥ prefix.
            // The display-only branch below joins the raw value directly.
            holder.tvOrderMoney.setText(NullUtils.noNullHandle("￥" + Decima2KeeplUtil.format2(mDatas.get(i).getMR_Total())).toString());
            holder.tvOrderDiscount.setText(NullUtils.noNullHandle("￥" + Decima2KeeplUtil.format2(mDatas.get(i).getMR_GivenAmount())).toString());
            holder.tvOrderAmount.setText(NullUtils.noNullHandle("￥" + Decima2KeeplUtil.format2(mDatas.get(i).getMR_Amount())).toString());
            holder.tvOrderType.setText(NullUtils.noNullHandle(mDatas.get(i).getPayName()).toString());
            holder.tvOrderPayTime.setText(NullUtils.noNullHandle(mDatas.get(i).getPayTime()).toString());
            String account = NullUtils.noNullHandle(mDatas.get(i).getVIP_Name()).toString();
            String strAccountPhone = NullUtils.noNullHandle(mDatas.get(i).getVIP_Phone()).toString();
            holder.tvOrderAccount.setText(account);
            // An account name equal to the fixed literal shows "-" in place of a card number. Any
            // other name shows the row's VIP card.
            if (!TextUtils.isEmpty(account) && account.equals("散客")) {
                holder.tvOrderCard.setText("-");
            } else {
                holder.tvOrderCard.setText(NullUtils.noNullHandle(mDatas.get(i).getVIP_Card()).toString());
            }
            // An empty phone is shown as "-" rather than left blank.
            if (TextUtils.isEmpty(strAccountPhone)) {
                holder.tvOrderAccountPhone.setText("-");
            } else {
                holder.tvOrderAccountPhone.setText(strAccountPhone);
            }
            holder.tvOrderStaffName.setText(NullUtils.noNullHandle(mDatas.get(i).getCreator()).toString());
            // The device value is turned into display text by CommonService, not shown raw.
            holder.tvOrderMachine.setText(CommonService.getDeviceName(mDatas.get(i).getDevice()));
            holder.tvOrderShopName.setText(NullUtils.noNullHandle(mDatas.get(i).getSM_Name()).toString());

            // Holders are recycled, so each branch sets the color and the enabled state together.
            // State 1 greys out and disables the return action, and state 99 re-enables it.
            if (mDatas.get(i).getStateValue() == 1) {
                holder.tvOrderGoodsReturn.setTextColor(context.getResources().getColor(R.color.order_order_text_disable));
                holder.tvOrderGoodsReturn.setEnabled(false);
            } else if (mDatas.get(i).getStateValue() == 99) {
                holder.tvOrderGoodsReturn.setTextColor(context.getResources().getColor(R.color.order_order_text_enable));
                holder.tvOrderGoodsReturn.setEnabled(true);
            }
            String remark = mDatas.get(i).getRemark();
            holder.tvOrderPrint.setOnClickListener(v -> {
                // Print content is requested by the row's GID. The index i is read when the click
                // happens.
                HttpGetPrintContents.HYCZ(context, mDatas.get(i).getGID());
            });
            holder.tvOrderDetails.setOnClickListener(v -> {
                // A new detail dialog is built from the row object each time and kept in
                // hyczDetailDialogNew.
                hyczDetailDialogNew = new HyczDetailDialogNew(context, mDatas.get(i));
                hyczDetailDialogNew.show();
            });
            // Captured once at bind time, so the whole cancel chain below acts on this row object.
            GoodsOrderDetailBeanNew.DataBean.DataListBean returnBean = mDatas.get(i);
            // The return dialog is given the order number. Its callback result, cast to String, is
            // the refund type passed on to undoHyczOrder.
            holder.tvOrderGoodsReturn.setOnClickListener(v -> CcReturnDialogNew.CcReturnDialogNew(context, "撤单", NullUtils.noNullHandle(returnBean.getOrderNo()).toString(), 1, new InterfaceBack() {
                @Override
                public void onResponse(Object response) {
                    // A null result from the return dialog ends the flow without any request.
                    if (response != null) {
                        String refundType = (String) response;
                        // With the global IS_CANCEL_ORDER flag set, a password dialog comes first.
                        // Its callback runs undoHyczOrder without reading its own response.
                        if (MyApplication.IS_CANCEL_ORDER) {
                            pwdDialog = new PasswordDialogNew(context, 1, new InterfaceBack() {
                                @Override
                                public void onResponse(Object response) {
                                    undoHyczOrder(refundType, returnBean);
                                }
                            });
                            pwdDialog.show();
                        } else {
                            undoHyczOrder(refundType, returnBean);
                        }
                    }
                }
            }));
            holder.tvOrderStaff.setOnClickListener(v -> {
                // The staff dialog gets the row and the number 20. Whatever BaseRes it returns is
                // forwarded unchanged to mBack.
                modifyStaffDialog = new HyczModifyStaffDialog(context, 20, mDatas.get(i), new CallBack() {
                    @Override
                    public void onResponse(BaseRes res) {
                        mBack.onResponse(res);
                    }
                });
                modifyStaffDialog.show();
            });
            holder.tvOrderRemark.setOnClickListener(v -> {
                // The row object is read at click time and updated in place before the request is
                // sent.
                GoodsOrderDetailBeanNew.DataBean.DataListBean dataListBean = mDatas.get(i);
                AddRemarkDialogNew.addRemarkDialog(context, "修改备注", dataListBean.getRemark(), "取消", new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        CharSequence remark = (CharSequence) response;
                        // The literal text "null" clears the remark: the row's remark becomes ""
                        // and an empty remark is submitted. An empty or null response changes
                        // nothing. Any other text is stored on the row and submitted.
                        if (TextUtils.equals(remark, "null")) {
                            dataListBean.setRemark("");
                            submitRemark("", dataListBean.getGID());
                        } else if (!TextUtils.isEmpty(remark)) {
                            dataListBean.setRemark((String) response);
                            submitRemark((String) response, dataListBean.getGID());
                        }
                    }
                });
            });
            holder.tvOrderGoodsSwitch.setOnClickListener(v -> {

            });
        } else if (viewHolder instanceof GroupViewHolderLatest) {
            // This layout has no action views, so no listeners are set. Amounts are shown without
            // format2, and the remark is displayed as text.
            GroupViewHolderLatest holder = (GroupViewHolderLatest) viewHolder;
            holder.tvOrderStatus.setText(NullUtils.noNullHandle(mDatas.get(i).getStateName()).toString());
            holder.ttOrderCode.setText(NullUtils.noNullHandle(mDatas.get(i).getOrderNo()).toString());
            holder.tvOrderTime.setText(NullUtils.noNullHandle(mDatas.get(i).getOrderTime()).toString());
            holder.tvOrderMoney.setText(NullUtils.noNullHandle("￥" + mDatas.get(i).getMR_Total()).toString());
            holder.tvOrderDiscount.setText(NullUtils.noNullHandle("￥" + mDatas.get(i).getMR_GivenAmount()).toString());
            holder.tvOrderAmount.setText(NullUtils.noNullHandle("￥" + mDatas.get(i).getMR_Amount()).toString());
            holder.tvOrderType.setText(NullUtils.noNullHandle(mDatas.get(i).getPayName()).toString());
            holder.tvOrderPayTime.setText(NullUtils.noNullHandle(mDatas.get(i).getPayTime()).toString());
            String account = NullUtils.noNullHandle(mDatas.get(i).getVIP_Name()).toString();
            String strAccountPhone = NullUtils.noNullHandle(mDatas.get(i).getVIP_Phone()).toString();
            holder.tvOrderAccount.setText(account);
            // The same fixed-name check as the full layout, so walk-in rows show "-" for the card.
            if (!TextUtils.isEmpty(account) && account.equals("散客")) {
                holder.tvOrderCard.setText("-");
            } else {
                holder.tvOrderCard.setText(NullUtils.noNullHandle(mDatas.get(i).getVIP_Card()).toString());
            }
            if (TextUtils.isEmpty(strAccountPhone)) {
                holder.tvOrderAccountPhone.setText("-");
            } else {
                holder.tvOrderAccountPhone.setText(strAccountPhone);
            }
            holder.tvOrderStaffName.setText(NullUtils.noNullHandle(mDatas.get(i).getCreator()).toString());
            holder.tvOrderMachine.setText(CommonService.getDeviceName(mDatas.get(i).getDevice()));
            holder.tvOrderShopName.setText(NullUtils.noNullHandle(mDatas.get(i).getSM_Name()).toString());
            String remark = mDatas.get(i).getRemark();
            // Only this layout shows the remark. The full layout edits it through the remark
            // button.
            holder.tvOrderRemark.setText(NullUtils.noNullHandle(remark).toString());
        }
    }

    /**
     * Sends one remark edit for the order with this GID. The only feedback on success is a toast:
     * the adapter is not notified and mBack is not called.
     */
    private void submitRemark(String text, String gid) {
        // The isShowing check keeps show from being called again while the loader is already
        // visible.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        RequestParams params = new RequestParams();
        params.put("Oder_GID", gid);
        // EditType 12 is sent as a fixed value for every remark edit, together with the order GID
        // and the remark text.
        params.put("EditType", 12);
        params.put("Remark", text);
        AsyncHttpUtils.postHttp(HttpAPI.API().EDITREMARK, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // The shared loader is dismissed on success and on error alike, so it never stays
                // up after the request ends.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("修改备注成功");
            }

            @Override
            public void onErrorResponse(Object err) {
                // The base CallBack error handling runs first, and then the loader is closed.
                super.onErrorResponse(err);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, although setParams would still fail on a null list.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Fields are package-private so the generated ViewBinding class can assign them. Each BindView
     * id must exist in item_hycz_order_group_new or binding throws.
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
        @BindView(R.id.order_goods_switch)
        TextView tvOrderGoodsSwitch;

        GroupViewHolder(View itemView) {
            super(itemView);
            // Fills every BindView field above from itemView, before onBindViewHolder reads any of
            // them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Display-only row holder bound to item_hycz_order_group_new_latest. It has no action views,
     * and its remark uses the tv_remark id.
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
        @BindView(R.id.tv_remark)
        TextView tvOrderRemark;

        GroupViewHolderLatest(View itemView) {
            super(itemView);
            // Binds the fifteen display fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Cancels a single row's order. On success it dismisses the loader, shows a toast and passes
     * the response to mBack. On error it only dismisses the loader after the base handler runs.
     */
    private void undoHyczOrder(String returnCode, GoodsOrderDetailBeanNew.DataBean.DataListBean order) {
        // Shows the shared loader unless it is already visible, then posts the cancel request with
        // the order's GID.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        RequestParams params = new RequestParams();
        params.put("GID", order.getGID());
        // An empty or null refund type falls back to "YLTH". For example, "" sends "YLTH", while
        // any non-empty code from the return dialog is sent unchanged.
        String type = TextUtils.isEmpty(returnCode) ? "YLTH" : returnCode;
        params.put("RefundType", type);
        AsyncHttpUtils.postHttp(HttpAPI.API().CZ_UNDO_ORDER, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("撤单成功");
                // mBack is called after the toast, so the host can reload the list once the cancel
                // succeeds.
                mBack.onResponse(res);
            }

            @Override
            public void onErrorResponse(Object err) {
                super.onErrorResponse(err);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }


}
