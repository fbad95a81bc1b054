/*
 * Shows a list of order records, one row per entry of a shared list, using one of two row layouts
 * chosen once by the constructor's type argument. onBindViewHolder copies order and member details
 * into the row, shows the first goods line, and lets a label expand the rest into a nested list.
 * Rows of the first layout also carry actions: print, a details dialog, a password-guarded goods
 * return, a staff change and a remark edit. Results of the details dialog, the staff change and a
 * successful return reach the owner through the CallBack passed in. Remark edits and returns are
 * posted to the server by submitRemark and undoJcxfOrder, which share an optional progress dialog.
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
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.GoodsOrderDetailBeanNew;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CommonService;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.widget.dialog.AddRemarkDialogNew;
import com.weldetix.ysp.widget.dialog.BaseModifyStaffDialog;
import com.weldetix.ysp.widget.dialog.JcxfOrderDetailDialogNew;
import com.weldetix.ysp.widget.dialog.PasswordDialogNew;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder tells the two holder types apart with
 * instanceof.
 */
public class JcxfOrderAdapterNew extends RecyclerView.Adapter {
    /**
     * Holds the list given to the constructor itself, not a copy, so the caller, setParams and
     * getList all share it. It may be null, which getItemCount treats as empty.
     */
    private List<GoodsOrderDetailBeanNew.DataBean.DataListBean> mDatas = new ArrayList<>();
    /**
     * Receives the server results forwarded from the details dialog, the staff dialog and a
     * successful return, so the owner can react to them, for example by reloading.
     */
    private final CallBack callBack;
    /**
     * 0 selects the layout with action labels and 1 the layout that shows the remark as plain
     * text; getItemViewType returns this value for every position.
     */
    private final int currentType;
    private boolean canClick = true;
    private final Activity context;
    /**
     * Keeps the most recently opened details dialog; each click replaces the reference with a new
     * dialog.
     */
    private JcxfOrderDetailDialogNew detailDialog;
    private PasswordDialogNew pwdDialog;
    private BaseModifyStaffDialog modifyStaffDialog;

    /**
     * Adds the rows of a later page after the current ones. An empty list is ignored. This method
     * does not notify the RecyclerView.
     */
    public void setParams(List<GoodsOrderDetailBeanNew.DataBean.DataListBean> list) {
        if (mDatas != null && !list.isEmpty()) {
            mDatas.addAll(list);
        }
    }

    /**
     * Returns the live list, so changes made through it show up once the RecyclerView is notified.
     */
    public List<GoodsOrderDetailBeanNew.DataBean.DataListBean> getList() {
        return mDatas;
    }

    public void setCanClick(boolean b) {
        canClick = b;
    }

    /**
     * openClick fills canClick, and currentType fixes the layout of every row for the adapter's
     * lifetime.
     */
    public JcxfOrderAdapterNew(List<GoodsOrderDetailBeanNew.DataBean.DataListBean> list, boolean openClick,
                               Activity context, CallBack callBack, int currentType) {
        this.mDatas = list;
        this.context = context;
        this.canClick = openClick;
        this.callBack = callBack;
        this.currentType = currentType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType always equals currentType; only 0 and 1 map to a layout here.
        if (viewType == 0) {
            holder = new JcxfHolder(LayoutInflater.from(context).inflate(R.layout.item_jc_order_group_new, parent, false));
        } else if (viewType == 1) {
            holder = new JcxfHolderLatest(LayoutInflater.from(context).inflate(R.layout.item_jc_order_group_new_latest, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof JcxfHolder) {
            JcxfHolder jcxfHolder = (JcxfHolder) holder;
            // getState turns the numeric state into its label; any value other than 0, 1 or 2
            // yields an empty string.
            jcxfHolder.tvOrderStatus.setText(NullUtils.noNullHandle(getState(mDatas.get(position).getStateValue())).toString());
            jcxfHolder.tvOrderCode.setText(NullUtils.noNullHandle(mDatas.get(position).getOrderNo()).toString());
            jcxfHolder.tvOrderTime.setText(NullUtils.noNullHandle(mDatas.get(position).getOrderTime()).toString());
            // Both the shop account view and the shop name view show getSM_Name.
            jcxfHolder.tvOrderShopAccount.setText(NullUtils.noNullHandle(mDatas.get(position).getSM_Name()).toString());
            jcxfHolder.tvOrderCard.setText(NullUtils.noNullHandle(mDatas.get(position).getVIP_Card()).toString());
            jcxfHolder.tvOrderAccount.setText(NullUtils.noNullHandle(mDatas.get(position).getVIP_Name()).toString());
            jcxfHolder.tvOrderAccountPhone.setText(NullUtils.noNullHandle(mDatas.get(position).getVIP_Phone()).toString());
            jcxfHolder.tvOrderStaffName.setText(NullUtils.noNullHandle(mDatas.get(position).getCreator()).toString());
            // The device value is passed through CommonService.getDeviceName before it is
            // displayed.
            jcxfHolder.tvOrderMachine.setText(NullUtils.noNullHandle(CommonService.getDeviceName(mDatas.get(position).getDevice())).toString());
            jcxfHolder.tvOrderShopName.setText(NullUtils.noNullHandle(mDatas.get(position).getSM_Name()).toString());

            // 1 is the cancelled state in getState, so returning goods or changing staff is
            // disabled. Any other state enables both again.
            if (mDatas.get(position).getStateValue() == 1) {
                jcxfHolder.tvOrderGoodsReturn.setEnabled(false);
                jcxfHolder.tvOrderGoodsReturn.setTextColor(context.getResources().getColor(R.color.order_order_text_disable));
                jcxfHolder.tvOrderStaff.setTextColor(context.getResources().getColor(R.color.gray));
                jcxfHolder.tvOrderStaff.setEnabled(false);
            } else {
                jcxfHolder.tvOrderGoodsReturn.setTextColor(context.getResources().getColor(R.color.order_order_text_enable));
                jcxfHolder.tvOrderGoodsReturn.setEnabled(true);
                jcxfHolder.tvOrderStaff.setEnabled(true);
                jcxfHolder.tvOrderStaff.setTextColor(context.getResources().getColor(R.color.black));
            }

            // Each click hands the row's GID, together with the context, to
            // HttpGetPrintContents.JCXF.
            jcxfHolder.tvOrderPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HttpGetPrintContents.JCXF(context, mDatas.get(position).getGID());
                }
            });

            jcxfHolder.tvOrderDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog receives the row's bean. Whatever it reports is cast to BaseRes
                    // and passed to the owner's CallBack, so the dialog must report a BaseRes.
                    detailDialog = new JcxfOrderDetailDialogNew(context, mDatas.get(position), new InterfaceBack() {
                        @Override
                        public void onResponse(Object object) {
                            callBack.onResponse((BaseRes) object);
                        }
                    });
                    detailDialog.show();
                }
            });
            jcxfHolder.tvOrderGoodsReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is taken when the label is clicked, before the password dialog
                    // opens, and this same bean is what undoJcxfOrder later posts and updates.
                    GoodsOrderDetailBeanNew.DataBean.DataListBean undoBean = mDatas.get(position);
                    // The return request is sent only from this dialog's response, so no request
                    // goes out unless the password dialog reports back.
                    new PasswordDialogNew(context, 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object object) {
                            undoJcxfOrder(undoBean);
                        }
                    }).show();
                }
            });


            jcxfHolder.tvOrderStaff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The staff dialog receives the row and the value 30, and its result goes
                    // straight to the owner's CallBack.
                    modifyStaffDialog = new BaseModifyStaffDialog<GoodsOrderDetailBeanNew.DataBean.DataListBean>(context, 30,
                            mDatas.get(position), new CallBack() {
                        @Override
                        public void onResponse(BaseRes res) {
                            callBack.onResponse(res);
                        }
                    });
                    modifyStaffDialog.show();
                }
            });


            jcxfHolder.tvOrderRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsOrderDetailBeanNew.DataBean.DataListBean dataListBean = mDatas.get(position);
                    // The dialog opens with the current remark prefilled, a title and a cancel
                    // label.
                    AddRemarkDialogNew.addRemarkDialog(context, "修改备注", dataListBean.getRemark(), "取消", new InterfaceBack() {
                        @Override
                        public void onResponse(Object object) {
                            // The reply decides the action. The literal text "null" clears the
                            // remark, so the bean gets "" and "" is posted. Any other non-empty
                            // text is stored and posted, and an empty or null reply changes
                            // nothing. For example, a reply of "late" sets the bean's remark to
                            // "late" and posts it with the row's GID.
                            if (TextUtils.equals((CharSequence) object, "null")) {
                                dataListBean.setRemark("");
                                submitRemark("", dataListBean.getGID());
                            } else if (!TextUtils.isEmpty((CharSequence) object)) {
                                dataListBean.setRemark((String) object);
                                submitRemark((String) object, dataListBean.getGID());
                            }
                        }
                    });
                }
            });

            // A fresh nested adapter with an empty list is created on every bind, so an expansion
            // from an earlier binding of a recycled row is not carried over.
            List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> goodsListBeans = mDatas.get(position).getGoodsList();
            SpxfOrderInfoAdapter infoAdapter = new SpxfOrderInfoAdapter(context, new ArrayList<>(), "JCXF");
            jcxfHolder.orderInfo.setLayoutManager(new LinearLayoutManager(context));
            jcxfHolder.orderInfo.setAdapter(infoAdapter);
            if (goodsListBeans != null && !goodsListBeans.isEmpty()) {

                // The first goods line is shown in the row itself; the nested list is kept for the
                // remaining lines.
                GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean goodsListBean = goodsListBeans.get(0);
                jcxfHolder.tvGoodsName.setText(NullUtils.noNullHandle(goodsListBean.getPM_Name()).toString());
                jcxfHolder.tvGoodsPrice.setText("¥" + NullUtils.noNullHandle(goodsListBean.getPM_OriginalPrice()).toString());
                // The price text is set, but the view is hidden with INVISIBLE, so it still takes
                // up its space in the layout.
                jcxfHolder.tvGoodsPrice.setVisibility(View.INVISIBLE);
                jcxfHolder.tvGoodsNumber.setText("X" + NullUtils.noNullHandle(goodsListBean.getPM_Number()).toString());
                // With one goods line there is nothing to expand. With two or more, the label is
                // reset to "展开" on every bind, which also resets the toggle below.
                if (goodsListBeans.size() == 1) {
                    jcxfHolder.tvExpand.setVisibility(View.GONE);
                } else {
                    jcxfHolder.tvExpand.setVisibility(View.VISIBLE);
                    jcxfHolder.tvExpand.setText("展开");

                    jcxfHolder.tvExpand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.equals(jcxfHolder.tvExpand.getText().toString(), "展开")) {
                                jcxfHolder.tvExpand.setText("收起");
                                int size = goodsListBeans.size();
                                // subList is a view backed by goodsListBeans, not a copy.
                                infoAdapter.updateData(goodsListBeans.subList(1, size));
                            } else {
                                jcxfHolder.tvExpand.setText("展开");
                                // Collapsing removes the child views and empties the nested
                                // adapter only when something is shown; the label flips back
                                // either way.
                                if (jcxfHolder.orderInfo.getChildCount() > 0) {
                                    jcxfHolder.orderInfo.removeAllViews();
                                    infoAdapter.updateData(new ArrayList<>());
                                }
                            }
                        }
                    });
                }

            }

        } else if (holder instanceof JcxfHolderLatest) {
            // The second layout has no action labels; it shows the same order fields plus the
            // remark as text.
            JcxfHolderLatest jcxfHolder = (JcxfHolderLatest) holder;
            jcxfHolder.tvOrderStatus.setText(NullUtils.noNullHandle(getState(mDatas.get(position).getStateValue())).toString());
            jcxfHolder.tvOrderCode.setText(NullUtils.noNullHandle(mDatas.get(position).getOrderNo()).toString());
            jcxfHolder.tvOrderTime.setText(NullUtils.noNullHandle(mDatas.get(position).getOrderTime()).toString());
            jcxfHolder.tvOrderShopAccount.setText(NullUtils.noNullHandle(mDatas.get(position).getSM_Name()).toString());
            jcxfHolder.tvOrderCard.setText(NullUtils.noNullHandle(mDatas.get(position).getVIP_Card()).toString());
            jcxfHolder.tvOrderAccount.setText(NullUtils.noNullHandle(mDatas.get(position).getVIP_Name()).toString());
            jcxfHolder.tvOrderAccountPhone.setText(NullUtils.noNullHandle(mDatas.get(position).getVIP_Phone()).toString());
            jcxfHolder.tvOrderStaffName.setText(NullUtils.noNullHandle(mDatas.get(position).getCreator()).toString());
            jcxfHolder.tvOrderMachine.setText(NullUtils.noNullHandle(CommonService.getDeviceName(mDatas.get(position).getDevice())).toString());
            jcxfHolder.tvOrderShopName.setText(NullUtils.noNullHandle(mDatas.get(position).getSM_Name()).toString());
            // In this layout the remark is only displayed; the row offers no way to edit it.
            jcxfHolder.tvOrderRemark.setText(NullUtils.noNullHandle(mDatas.get(position).getRemark()).toString());

            // Same goods summary and expand toggle as the first layout, applied to this holder's
            // views.
            List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> goodsListBeans = mDatas.get(position).getGoodsList();
            SpxfOrderInfoAdapter infoAdapter = new SpxfOrderInfoAdapter(context, new ArrayList<>(), "JCXF");
            jcxfHolder.orderInfo.setLayoutManager(new LinearLayoutManager(context));
            jcxfHolder.orderInfo.setAdapter(infoAdapter);
            if (goodsListBeans != null && !goodsListBeans.isEmpty()) {

                GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean goodsListBean = goodsListBeans.get(0);
                jcxfHolder.tvGoodsName.setText(NullUtils.noNullHandle(goodsListBean.getPM_Name()).toString());
                jcxfHolder.tvGoodsPrice.setText("¥" + NullUtils.noNullHandle(goodsListBean.getPM_OriginalPrice()).toString());
                jcxfHolder.tvGoodsPrice.setVisibility(View.INVISIBLE);
                jcxfHolder.tvGoodsNumber.setText("X" + NullUtils.noNullHandle(goodsListBean.getPM_Number()).toString());
                if (goodsListBeans.size() == 1) {
                    jcxfHolder.tvExpand.setVisibility(View.GONE);
                } else {
                    jcxfHolder.tvExpand.setVisibility(View.VISIBLE);
                    jcxfHolder.tvExpand.setText("展开");

                    jcxfHolder.tvExpand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.equals(jcxfHolder.tvExpand.getText().toString(), "展开")) {
                                jcxfHolder.tvExpand.setText("收起");
                                int size = goodsListBeans.size();
                                infoAdapter.updateData(goodsListBeans.subList(1, size));
                            } else {
                                jcxfHolder.tvExpand.setText("展开");
                                if (jcxfHolder.orderInfo.getChildCount() > 0) {
                                    jcxfHolder.orderInfo.removeAllViews();
                                    infoAdapter.updateData(new ArrayList<>());
                                }
                            }
                        }
                    });
                }

            }
        }

    }

    /**
     * Returns currentType whatever the position, so every row uses the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return currentType;
    }

    /**
     * Progress dialog shared by submitRemark and undoJcxfOrder. Each request shows it only if it
     * exists and is hidden, and each response, success or error, dismisses it if it is showing.
     */
    private Dialog dialog;

    /**
     * Posts a remark change for one order. The caller has already updated the bean, so success
     * only shows a toast and does not call the owner's CallBack.
     */
    private void submitRemark(String remark, String gid) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        RequestParams params = new RequestParams();
        params.put("Oder_GID", gid);
        // The order id goes under the key "Oder_GID" with EditType 4; the key is spelled exactly
        // as written, and changing it changes the request.
        params.put("EditType", 4);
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
            public void onErrorResponse(Object object) {
                // Runs the base CallBack's error handling first, then closes the progress dialog.
                super.onErrorResponse(object);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }


    /**
     * Posts a return for the order, sending the bean's GID as WO_GID. On success it shows a toast,
     * marks an empty remark as "已撤单" and hands the response to the owner's CallBack. The bean's
     * state value is not changed here, so the row shows the new status only after the owner
     * refreshes the data.
     */
    private void undoJcxfOrder(GoodsOrderDetailBeanNew.DataBean.DataListBean dataListBean) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        RequestParams params = new RequestParams();
        params.put("WO_GID", dataListBean.getGID());
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.SUBMIT_JC_RETURN_ORDER, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("撤单成功");
                // An existing remark is kept; only an empty or null one is replaced.
                if (TextUtils.isEmpty(dataListBean.getRemark())) {
                    dataListBean.setRemark("已撤单");
                }
                callBack.onResponse(res);
            }

            @Override
            public void onErrorResponse(Object object) {
                // On error only the base handling runs and the dialog closes; the owner's CallBack
                // is not called.
                super.onErrorResponse(object);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Maps 0, 1 and 2 to the completed, cancelled and on-account labels; any other value gives "".
     */
    private String getState(int state) {
        String result = "";
        switch (state) {
            case 0:
                result = "已完成";
                break;
            case 1:
                result = "已撤单";
                break;
            case 2:
                result = "挂账";
                break;
        }
        return result;
    }

    /**
     * Holder for layout 0. The fields must keep these ids, because the binding class looks them up
     * by the same ids.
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
        @BindView(R.id.order_shop_account)
        TextView tvOrderShopAccount;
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

        public JcxfHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from itemView and throws if a required
            // view is absent, so the holder is fully wired once constructed.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for layout 1. It has no action views and takes its remark view from R.id.tv_remark.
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
        @BindView(R.id.order_shop_account)
        TextView tvOrderShopAccount;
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

        public JcxfHolderLatest(View itemView) {
            super(itemView);
            // Same binding step as in JcxfHolder, applied to this holder's fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
