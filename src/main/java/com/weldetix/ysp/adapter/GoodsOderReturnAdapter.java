/*
 * Shows goods orders in a RecyclerView, one row per entry of mDatas, using one of two row layouts
 * that currentType picks for the whole adapter. The owner adds rows through setParams or getList
 * and refreshes the view itself. Binding a full row writes the order's text fields, builds a
 * grouped goods list, and wires action labels. Most of these labels open dialogs whose results go
 * straight to the owner's InterfaceBack; print calls HttpGetPrintContents.SPTH with the order's
 * GID. Remark edits go instead to submitRemark, which posts the change and shows the adapter's own
 * loading dialog while the request runs.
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
import com.weldetix.ysp.bean.ReturnMsg;
import com.weldetix.ysp.bean.StaffCommonBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CommonService;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.widget.GoodsExpandableListView;
import com.weldetix.ysp.widget.dialog.AddRemarkDialogNew;
import com.weldetix.ysp.widget.dialog.BaseModifyStaffDialog;
import com.weldetix.ysp.widget.dialog.GoodsOrderDetailReturnDialog;
import com.weldetix.ysp.widget.dialog.LoadingDialog;
import com.weldetix.ysp.widget.dialog.SpxfReturnDialogNew;
import com.weldetix.ysp.widget.dialog.SwitchGoodsDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends the raw RecyclerView.Adapter, so holders arrive as the base ViewHolder type and
 * onBindViewHolder checks their class to choose which fields to fill.
 */
public class GoodsOderReturnAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, read colors and create every dialog.
     */
    private final Activity context;
    /**
     * One entry per order, in display order. It only grows through setParams, and getList hands
     * out this same list.
     */
    private final List<GoodsOrderDetailBeanNew.DataBean.DataListBean> mDatas = new ArrayList<>();
    /**
     * Each click creates a new dialog and overwrites the previous reference in this field and the
     * two below.
     */
    private SpxfReturnDialogNew spxfReturnDialog;
    private GoodsOrderDetailReturnDialog detailDialog;
    private BaseModifyStaffDialog modifyStaffDialog;
    /**
     * Owner callback that receives dialog results and remark-detail notifications.
     */
    private final InterfaceBack mBack;
    /**
     * Returned for every row by getItemViewType. A value of 0 selects the full layout and 1 the
     * compact layout.
     */
    private final int currentType;
    /**
     * Each adapter has its own loading dialog, tied to its own activity.
     */
    private Dialog dialog;

    /**
     * setHasStableIds is called here because RecyclerView rejects changing it once the adapter has
     * registered observers. The loading dialog is created once and reused by every submitRemark
     * call.
     */
    public GoodsOderReturnAdapter(Activity context, InterfaceBack back, int currentType) {
        this.context = context;
        this.mBack = back;
        this.currentType = currentType;
        setHasStableIds(true);
        dialog = LoadingDialog.loadingDialog(context, 1);
    }

    /**
     * An empty list is ignored and the current rows stay. A non-empty list is added after them.
     * Neither case notifies the view, so the caller must refresh it.
     */
    public void setParams(List<GoodsOrderDetailBeanNew.DataBean.DataListBean> s) {
        // s must be non-null, because isEmpty is called on it directly.
        if (!s.isEmpty()) {
            mDatas.addAll(s);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType always equals currentType. Type 0 inflates the full row with action labels and
        // an expandable goods list. Type 1 inflates the compact row, which shows the first good
        // and lets the rest be expanded.
        if (viewType == 0) {
            return new GroupViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_order_return_group, parent, false));
        } else if (viewType == 1) {
            return new GroupViewHolderLatest(LayoutInflater.from(context).inflate(R.layout.item_goods_order_return_group_latest, parent, false));
        }
        return null;
    }

    /**
     * Returns the backing list itself, so changes made through it change what the adapter shows
     * after the owner notifies the view.
     */
    public List<GoodsOrderDetailBeanNew.DataBean.DataListBean> getList() {
        return mDatas;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int po) {
        // Holds the row's remark. The compact branch writes it into tvOrderRemark.
        String remark;
        if (holder instanceof GroupViewHolder) {
            GroupViewHolder viewHolder = (GroupViewHolder) holder;
            viewHolder.tvOrderStatus.setText(NullUtils.noNullHandle(mDatas.get(po).getStateName()).toString());
            viewHolder.ttOrderCode.setText(NullUtils.noNullHandle(mDatas.get(po).getOrderNo()).toString());
            viewHolder.tvOrderTime.setText(NullUtils.noNullHandle(mDatas.get(po).getOrderTime()).toString());
            // Money fields join "￥" directly to the raw value, for example 12.5 becomes "￥12.5".
            viewHolder.tvOrderMoney.setText(NullUtils.noNullHandle("￥" + mDatas.get(po).getCO_Monetary()).toString());
            viewHolder.tvOrderDiscount.setText(NullUtils.noNullHandle("￥" + mDatas.get(po).getCO_DisAmount()).toString());
            viewHolder.tvOrderAmount.setText(NullUtils.noNullHandle("￥" + mDatas.get(po).getCO_TotalPrice()).toString());
            viewHolder.tvOrderType.setText(NullUtils.noNullHandle(mDatas.get(po).getPayName()).toString());
            viewHolder.tvOrderPayTime.setText(NullUtils.noNullHandle(mDatas.get(po).getPayTime()).toString());
            viewHolder.tvOriginOrderCode.setText(NullUtils.noNullHandle(mDatas.get(po).getCO_OrderCode()).toString());
            String account = NullUtils.noNullHandle(mDatas.get(po).getVIP_Name()).toString();
            String phone = NullUtils.noNullHandle(mDatas.get(po).getVIP_Phone()).toString();
            viewHolder.tvOrderAccount.setText(account);
            // A member name equal to "散客" shows "-" in place of the card. For example, that name
            // with card 8001 still shows "-".
            if (!TextUtils.isEmpty(account) && account.equals("散客")) {
                viewHolder.tvOrderCard.setText("-");
            } else {
                viewHolder.tvOrderCard.setText(NullUtils.noNullHandle(mDatas.get(po).getVIP_Card()).toString());
            }
            // An empty phone shows "-" so the field never looks blank.
            if (TextUtils.isEmpty(phone)) {
                viewHolder.tvOrderAccountPhone.setText("-");
            } else {
                viewHolder.tvOrderAccountPhone.setText(phone);
            }
            viewHolder.tvOrderStaffName.setText(NullUtils.noNullHandle(mDatas.get(po).getCreator()).toString());
            // The raw device value is turned into display text by CommonService.getDeviceName.
            viewHolder.tvOrderMachine.setText(CommonService.getDeviceName(mDatas.get(po).getDevice()));
            viewHolder.tvOrderShopName.setText(NullUtils.noNullHandle(mDatas.get(po).getSM_Name()).toString());
            remark = mDatas.get(po).getRemark();
            // State 12 greys out and disables the return and staff labels. States 99 and 11 enable
            // them. Any other state sets neither label in this block.
            if (mDatas.get(po).getStateValue() == 12) {
                viewHolder.tvOrderGoodsReturn.setTextColor(context.getResources().getColor(R.color.order_order_text_disable));
                viewHolder.tvOrderGoodsReturn.setEnabled(false);

                viewHolder.tvOrderStaff.setTextColor(context.getResources().getColor(R.color.gray));
                viewHolder.tvOrderStaff.setEnabled(false);
            } else if ((mDatas.get(po).getStateValue() == 99) || (mDatas.get(po).getStateValue() == 11)) {
                viewHolder.tvOrderGoodsReturn.setTextColor(context.getResources().getColor(R.color.order_order_text_enable));
                viewHolder.tvOrderGoodsReturn.setEnabled(true);

                viewHolder.tvOrderStaff.setEnabled(true);
                viewHolder.tvOrderStaff.setTextColor(context.getResources().getColor(R.color.black));
            }
            // The switch label is disabled for state 12, or for state 99 when the order number
            // starts with "HH". For example, 99 with "HH01" is disabled and 99 with "AB01" is
            // enabled. Because of short-circuiting, getOrderNo is read only for state 99 and must
            // then be non-null.
            if (((mDatas.get(po).getStateValue() == 99) && mDatas.get(po).getOrderNo().startsWith("HH")) || (mDatas.get(po).getStateValue() == 12)) {
                viewHolder.tvOrderGoodsSwitch.setEnabled(false);
                viewHolder.tvOrderGoodsSwitch.setTextColor(context.getResources().getColor(R.color.gray));
            } else {
                viewHolder.tvOrderGoodsSwitch.setEnabled(true);
                viewHolder.tvOrderGoodsSwitch.setTextColor(context.getResources().getColor(R.color.black));
            }

            viewHolder.tvOrderPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HttpGetPrintContents.SPTH(context, mDatas.get(po).getGID());
                }
            });
            viewHolder.tvOrderDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the detail dialog reports a ReturnMsg of type 2, the new remark is
                    // written into the row and the whole list is redrawn. The owner receives an
                    // empty string for every response, whatever its type.
                    detailDialog = new GoodsOrderDetailReturnDialog(context, mDatas.get(po), new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            if (response instanceof ReturnMsg) {
                                ReturnMsg returnMsg = (ReturnMsg) response;
                                if (returnMsg != null) {
                                    if (returnMsg.getType() == 2) {  //备注
                                        mDatas.get(po).setRemark(returnMsg.getRemark());
                                        notifyDataSetChanged();
                                    }
                                }
                            }
                            mBack.onResponse("");
                        }
                    });
                    detailDialog.show();
                }
            });
            viewHolder.tvOrderGoodsReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The return dialog gets the order, its VIP card and 0. Its result is
                    // forwarded to the owner unchanged.
                    spxfReturnDialog = new SpxfReturnDialogNew(context, mDatas.get(po), mDatas.get(po).getVIP_Card(), 0, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            mBack.onResponse(response);
                        }
                    });
                    spxfReturnDialog.show();
                }
            });
            viewHolder.tvOrderStaff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row bean is cast to StaffCommonBean, so each DataListBean must be one
                    // for this click to work. The dialog's BaseRes is forwarded to the owner.
                    modifyStaffDialog = new BaseModifyStaffDialog<>(context, 50, (StaffCommonBean) mDatas.get(po), new CallBack() {
                        @Override
                        public void onResponse(BaseRes baseRes) {
                            mBack.onResponse(baseRes);
                        }
                    });
                    modifyStaffDialog.show();
                }
            });
            viewHolder.tvOrderRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    {
                        // The callback writes into this captured bean, the one that was at po when
                        // the dialog opened. The existing remark is prefilled in the dialog.
                        GoodsOrderDetailBeanNew.DataBean.DataListBean backBean = mDatas.get(po);
                        AddRemarkDialogNew.addRemarkDialog(context, "修改备注", backBean.getRemark(), "取消", new InterfaceBack() {
                            @Override
                            public void onResponse(Object response) {
                                CharSequence remark = (CharSequence) response;
                                // the text "null" clears the remark
                                if (TextUtils.equals(remark, "null")) {
                                    backBean.setRemark("");
                                    submitRemark("", backBean.getGID());
                                } else if (!TextUtils.isEmpty(remark)) {
                                    backBean.setRemark((String) response);
                                    submitRemark((String) response, backBean.getGID());
                                }
                            }
                        });
                    }
                }
            });

            viewHolder.tvOrderGoodsSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The switch dialog's result is forwarded to the owner unchanged.
                    new SwitchGoodsDialog(context, mDatas.get(po), new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            mBack.onResponse(response);
                        }
                    }).show();
                }
            });
            // A new expandable adapter is built on every bind from this row's order, so the list
            // shows the goods of the row it is bound to.
            BaseOrderExpandedAdapter tcAdapter = new BaseOrderExpandedAdapter<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean, GoodsOrderDetailBeanNew.DataBean.DataListBean>(mDatas.get(po), context) {
                @Override
                protected View updateChildView(GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean goods, View view) {
                    TextView tvProjectName = view.findViewById(R.id.tv_name);
                    TextView tvProductNumber = view.findViewById(R.id.tv_number);
                    // Child rows prefix the name with "・ " and pass 12 to subabstrackString. The
                    // quantity is shown after "X".
                    tvProjectName.setText(StringUtil.subabstrackString("・ ", goods.getPM_Name(), 12));
                    tvProductNumber.setText("X" + StringUtil.converDoubleToString(goods.getPM_Number()));
                    return view;
                }

                @Override
                protected View updateParentView(GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean goods, View view) {
                    TextView tvProjectName = view.findViewById(R.id.tv_name);
                    TextView tvProjectPrice = view.findViewById(R.id.tv_goods_price);
                    TextView tvProjectNumber = view.findViewById(R.id.tv_goods_number);
                    tvProjectPrice.setText("¥" + StringUtil.converDoubleToString(goods.getPM_OriginalPrice()));
                    tvProjectNumber.setText("X" + StringUtil.converDoubleToString(goods.getPM_Number()));
                    tvProjectName.setText(StringUtil.subabstrackString("", goods.getPM_Name(), 12));
                    return view;
                }

                @Override
                protected View updateParentTcView(GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean goods, View view) {
                    TextView tvTcTypeName = view.findViewById(R.id.tv_group_name);
                    TextView tvTcTypePrice = view.findViewById(R.id.tv_goods_price);
                    TextView tvTcTypeNumber = view.findViewById(R.id.tv_goods_number);

                    tvTcTypeName.setText(StringUtil.subabstrackString("", goods.getPM_Name(), 12));
                    tvTcTypePrice.setText("¥" + StringUtil.converDoubleToString(goods.getPM_OriginalPrice()));
                    tvTcTypeNumber.setText("X" + StringUtil.converDoubleToString(goods.getPM_Number()));
                    return view;
                }

                // Groups the goods by PC_GID; the first item of each group becomes its head and is removed from the children
                @Override
                protected void initExpandedAdapter(GoodsOrderDetailBeanNew.DataBean.DataListBean order) {
                    // Example: goods g1(A), g2(B), g3(A) give keys [A, B], so result maps A to
                    // [g1, g3] and B to [g2], and keyGroup is [g1, g2]. After removal, A maps to
                    // [g3] and B to an empty list, so a one-item group has no children. result and
                    // keyGroup are appended to and never cleared in this method.
                    List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> list = order.getGoodsList();
                    // A LinkedHashSet drops repeated ids and keeps the order in which each id
                    // first appears, which fixes the group order. A null PC_GID is kept as one
                    // key, and TextUtils.equals matches null to null, so all goods without an id
                    // form a single group.
                    Set<String> keys = new LinkedHashSet<>();
                    if (list != null && !list.isEmpty()) {
                        for (int i = 0; i < list.size(); i++) {
                            keys.add(list.get(i).getPC_GID());
                        }
                        for (String key : keys) {
                            List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> value = new ArrayList<>();
                            for (GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean goods : list) {
                                if (TextUtils.equals(goods.getPC_GID(), key)) {
                                    value.add(goods);
                                }
                            }
                            result.put(key, value);
                            // value always has at least one item, because its key came from this
                            // same list.
                            keyGroup.add(value.get(0));
                        }
                        // Removes each head from its own group's list. remove drops the first
                        // equal element, which is the head, since the head was taken from index 0.
                        for (GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean parent : keyGroup) {
                            for (Map.Entry<String, List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean>> mapElement : result.entrySet()) {
                                if (TextUtils.equals(mapElement.getKey(), parent.getPC_GID())) {
                                    mapElement.getValue().remove(parent);
                                }
                            }
                        }
                    }
                }

                @Override
                protected boolean isShowTcType(GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean data) {
                    // Marks goods whose GOD_Type is 10. Only those goods are treated as the set
                    // type.
                    return data.getGOD_Type() == 10;
                }

                @Override
                protected Object obtainGroup(GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean parentBean) {
                    // Groups are identified by PC_GID, the same key used in result.
                    return parentBean.getPC_GID();
                }

                @Override
                protected void expanded(boolean isExpand, int groupCount) {
                    // Each group is expanded and then collapsed at once, so every group ends
                    // collapsed whatever isExpand is.
                    for (int i = 0; i < groupCount; i++) {
                        viewHolder.expandableListView.expandGroup(i);
                        viewHolder.expandableListView.collapseGroup(i);
                    }
                }

                @Override
                protected void expandedByGroup(boolean isExpand, int groupPosition) {
                    // Expands or collapses only the given group and leaves the others as they are.
                    if (isExpand) {
                        viewHolder.expandableListView.expandGroup(groupPosition);
                    } else {
                        viewHolder.expandableListView.collapseGroup(groupPosition);
                    }
                }
            };
            // Setting a new adapter replaces whatever this recycled holder showed for its earlier
            // row.
            viewHolder.expandableListView.setAdapter(tcAdapter);

        } else if (holder instanceof GroupViewHolderLatest) {
            GroupViewHolderLatest viewHolder = (GroupViewHolderLatest) holder;
            viewHolder.tvOrderStatus.setText(NullUtils.noNullHandle(mDatas.get(po).getStateName()).toString());
            // In the compact row, the order code is colored holo_green_dark and is the view that
            // opens the detail dialog below.
            viewHolder.ttOrderCode.setTextColor(context.getResources().getColor(android.R.color.holo_green_dark));
            viewHolder.ttOrderCode.setText(NullUtils.noNullHandle(mDatas.get(po).getOrderNo()).toString());
            viewHolder.tvOrderTime.setText(NullUtils.noNullHandle(mDatas.get(po).getOrderTime()).toString());
            viewHolder.tvOrderMoney.setText(NullUtils.noNullHandle("￥" + mDatas.get(po).getCO_Monetary()).toString());
            viewHolder.tvOrderDiscount.setText(NullUtils.noNullHandle("￥" + mDatas.get(po).getCO_DisAmount()).toString());
            viewHolder.tvOrderAmount.setText(NullUtils.noNullHandle("￥" + mDatas.get(po).getCO_TotalPrice()).toString());
            viewHolder.tvOrderType.setText(NullUtils.noNullHandle(mDatas.get(po).getPayName()).toString());
            viewHolder.tvOrderPayTime.setText(NullUtils.noNullHandle(mDatas.get(po).getPayTime()).toString());
            viewHolder.tvOriginOrderCode.setText(NullUtils.noNullHandle(mDatas.get(po).getCO_OrderCode()).toString());
            String account = NullUtils.noNullHandle(mDatas.get(po).getVIP_Name()).toString();
            String phone = NullUtils.noNullHandle(mDatas.get(po).getVIP_Phone()).toString();
            viewHolder.tvOrderAccount.setText(account);
            if (!TextUtils.isEmpty(account) && account.equals("散客")) {
                viewHolder.tvOrderCard.setText("-");
            } else {
                viewHolder.tvOrderCard.setText(NullUtils.noNullHandle(mDatas.get(po).getVIP_Card()).toString());
            }
            if (TextUtils.isEmpty(phone)) {
                viewHolder.tvOrderAccountPhone.setText("-");
            } else {
                viewHolder.tvOrderAccountPhone.setText(phone);
            }
            viewHolder.tvOrderStaffName.setText(NullUtils.noNullHandle(mDatas.get(po).getCreator()).toString());
            viewHolder.tvOrderMachine.setText(CommonService.getDeviceName(mDatas.get(po).getDevice()));
            viewHolder.tvOrderShopName.setText(NullUtils.noNullHandle(mDatas.get(po).getSM_Name()).toString());
            remark = mDatas.get(po).getRemark();
            viewHolder.tvOrderRemark.setText(NullUtils.noNullHandle(remark).toString());
            List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> goodsListBeans = mDatas.get(po).getGoodsList();
            // Each bind creates a new, empty adapter, so a rebound row starts collapsed, with only
            // the first good showing.
            SpxfOrderInfoAdapter spxfOrderAdapter = new SpxfOrderInfoAdapter(context, new ArrayList<>(), "SPXF");
            viewHolder.orderInfo.setLayoutManager(new LinearLayoutManager(context));
            viewHolder.orderInfo.setAdapter(spxfOrderAdapter);

            viewHolder.ttOrderCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detailDialog = new GoodsOrderDetailReturnDialog(context, mDatas.get(po), new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            if (response instanceof ReturnMsg) {
                                ReturnMsg returnMsg = (ReturnMsg) response;
                                if (returnMsg != null) {
                                    if (returnMsg.getType() == 2) {  //备注
                                        mDatas.get(po).setRemark(returnMsg.getRemark());
                                        notifyDataSetChanged();
                                    }
                                }
                            }
                            mBack.onResponse("");
                        }
                    });
                    detailDialog.show();
                }
            });

            // The first good fills the header fields. If the goods list is null or empty, these
            // fields and tvExpand are not touched.
            if (goodsListBeans != null && !goodsListBeans.isEmpty()) {
                GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean bean = goodsListBeans.get(0);
                viewHolder.tvGoodsName.setText(NullUtils.noNullHandle(bean.getPM_Name()).toString());
                viewHolder.tvGoodsPrice.setText("¥" + NullUtils.noNullHandle(bean.getPM_OriginalPrice()).toString());
                viewHolder.tvGoodsNumber.setText("X" + NullUtils.noNullHandle(bean.getPM_Number()).toString());
                // The model line is hidden when the model is empty and shown with its text
                // otherwise.
                if (TextUtils.isEmpty(NullUtils.noNullHandle(bean.getPM_Modle()).toString())) {
                    viewHolder.tvGoodsModule.setVisibility(View.GONE);
                } else {
                    viewHolder.tvGoodsModule.setVisibility(View.VISIBLE);
                    viewHolder.tvGoodsModule.setText(NullUtils.noNullHandle(bean.getPM_Modle()).toString());
                }
                // A single good needs no expand label. With 3 goods, good 0 is shown in the header
                // and the label starts as "展开".
                if (goodsListBeans.size() == 1) {
                    viewHolder.tvExpand.setVisibility(View.GONE);
                } else {
                    viewHolder.tvExpand.setVisibility(View.VISIBLE);
                    viewHolder.tvExpand.setText("展开");
                    viewHolder.tvExpand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The current label text is the only toggle state. Expanding passes
                            // subList(1, total), a view over the rest of the list; for 3 goods
                            // that is goods 1 and 2.
                            if (TextUtils.equals(viewHolder.tvExpand.getText().toString(), "展开")) {
                                viewHolder.tvExpand.setText("收起");
                                int total = goodsListBeans.size();
                                spxfOrderAdapter.updateData(goodsListBeans.subList(1, total));
                            } else {
                                viewHolder.tvExpand.setText("展开");
                                // Collapsing clears the list only when it has child views. It
                                // removes them and hands the adapter an empty list.
                                if (viewHolder.orderInfo.getChildCount() > 0) {
                                    viewHolder.orderInfo.removeAllViews();
                                    spxfOrderAdapter.updateData(new ArrayList<>());
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type, the one given to the constructor.
        return currentType;
    }

    /**
     * Posts the order's GID, EditType 10 and the remark text to EDITREMARK. An empty mark is how a
     * cleared remark is sent.
     */
    private void submitRemark(String mark, String gid) {
        // The dialog is shown only if it is not already up.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        RequestParams params = new RequestParams();
        params.put("Oder_GID", gid);
        params.put("EditType", 10);
        params.put("Remark", mark);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.EDITREMARK, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                // The loading dialog is closed on success and on error alike, so it does not stay
                // up after the request ends. Only success shows the toast.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("修改备注成功");
            }

            @Override
            public void onErrorResponse(Object error) {
                // The base callback's error handling runs before the dialog is closed.
                super.onErrorResponse(error);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per order in mDatas.
        return mDatas.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself; for example, row 3 has id 3.
        return position;
    }

    /**
     * Holder for the compact layout. ButterKnife.bind in its constructor fills the annotated
     * fields through the matching GroupViewHolderLatest binding class.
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
        @BindView(R.id.tv_origin_order_code)
        TextView tvOriginOrderCode;

        /**
         * Binding runs here, so every field is set before onBindViewHolder reads it.
         */
        GroupViewHolderLatest(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the full layout, with the action labels and the expandable goods list that type 0
     * rows use.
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
        @BindView(R.id.expended_list)
        GoodsExpandableListView expandableListView;
        @BindView(R.id.tv_origin_order_code)
        TextView tvOriginOrderCode;

        /**
         * Binding runs here, so every field, including expandableListView, is set before
         * onBindViewHolder reads it.
         */
        GroupViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
