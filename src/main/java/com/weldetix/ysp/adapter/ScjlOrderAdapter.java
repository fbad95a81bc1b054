/*
 * Shows order records as cards in a RecyclerView, with one of two layouts picked by the type given
 * to the constructor. Callers append rows with setParams or reach the backing list through
 * getList, and notify the view themselves. onBindViewHolder fills each card from its row,
 * including delivery lines decoded from the SM_Addr JSON string and a status label. Type 0 cards
 * also enable action buttons by state, open dialogs whose results pass unchanged to the caller's
 * InterfaceBack, and list goods grouped by PC_GID. Type 1 cards show the first goods item and can
 * unfold the rest. Remark edits are posted to the server behind a loading dialog.
 */
package com.weldetix.ysp.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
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
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.GoodsOrderDetailBeanNew;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.widget.GoodsExpandableListView;
import com.weldetix.ysp.widget.dialog.AddRemarkDialogNew;
import com.weldetix.ysp.widget.dialog.BaseModifyStaffDialog;
import com.weldetix.ysp.widget.dialog.LoadingDialog;
import com.weldetix.ysp.widget.dialog.ScjlFechGoodsDialog;
import com.weldetix.ysp.widget.dialog.ScjlReturnDialog;
import com.weldetix.ysp.widget.dialog.ScjlSendGoodsDialog;
import com.weldetix.ysp.widget.dialog.SwitchGoodsDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder receives a plain ViewHolder and picks
 * its branch with instanceof checks on the two inner holder classes.
 */
public class ScjlOrderAdapter extends RecyclerView.Adapter {

    /**
     * Each instance holds its own loading dialog, built for its own Activity in the constructor.
     */
    private Dialog dialog;
    /**
     * Backing rows in display order. setParams only appends to this list, and nothing in this
     * class removes from it. getList hands out this same object.
     */
    private final List<GoodsOrderDetailBeanNew.DataBean.DataListBean> mDatas = new ArrayList<>();
    private final Activity context;
    /**
     * Receives the result of the send, fetch, return, staff and goods-switch dialogs as each one
     * reports it. The adapter itself neither inspects those results nor refreshes any row on them.
     */
    private final InterfaceBack mBack;
    /**
     * getItemViewType returns this for every position. 0 builds GroupViewHolder cards and 1 builds
     * GroupViewHolderLatest cards.
     */
    private final int currentType;
    /**
     * Holds the most recent return dialog. Each click on the return button replaces it with a new
     * instance.
     */
    private ScjlReturnDialog scjlReturnDialog;
    /**
     * Same for the staff dialog opened from tvOrderStaff.
     */
    private BaseModifyStaffDialog modifyStaffDialog;

    public ScjlOrderAdapter(Activity context, InterfaceBack mBack, int type) {
        this.context = context;
        this.mBack = mBack;
        this.currentType = type;
        // With stable ids on, getItemId uses the row position as the id. A row therefore keeps its
        // id only while no row before it is inserted or removed.
        setHasStableIds(true);
        // Built once here and reused by every submitRemark call, which shows it before the request
        // and dismisses it in both callbacks.
        dialog = LoadingDialog.loadingDialog(context, 1);
    }

    /**
     * An empty list is ignored, and the rows already held stay in place. A non-empty list is added
     * after them. This method does not notify the RecyclerView, so the caller must do that.
     */
    public void setParams(List<GoodsOrderDetailBeanNew.DataBean.DataListBean> title) {
        // title must not be null, because isEmpty is called on it directly.
        if (!title.isEmpty()) {
            mDatas.addAll(title);
        }



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is whatever getItemViewType returned, and that is always currentType, so every
        // row of one adapter gets the same layout. Only types 0 and 1 have a layout here.
        if (viewType == 0)
            return new GroupViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scjl_order_group, viewGroup, false));
        else if (viewType == 1) {
            return new GroupViewHolderLatest(LayoutInflater.from(context).inflate(R.layout.item_scjl_order_group_new, viewGroup, false));
        }
        return null;
    }

    /**
     * Returns the live backing list, not a copy. A caller that changes it must notify the
     * RecyclerView, and the ids from getItemId move with the positions.
     */
    public List<GoodsOrderDetailBeanNew.DataBean.DataListBean> getList() {
        return mDatas;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Type 0 branch: the card with action buttons and an expandable goods list. The else
        // branch below fills type 1 cards.
        if (viewHolder instanceof GroupViewHolder) {

            GroupViewHolder groupHolder = (GroupViewHolder) viewHolder;
            groupHolder.ttOrderCode.setText(NullUtils.noNullHandle(mDatas.get(position).getOrderNo()).toString());

            groupHolder.tvOrderTime.setText(NullUtils.noNullHandle(mDatas.get(position).getOrderTime()).toString());
            // In this card the amounts pass through Decima2KeeplUtil.format2 before the ￥ sign is
            // prepended. The type 1 card below joins the raw getter values instead.
            groupHolder.tvOrderMoney.setText(NullUtils.noNullHandle("￥" + Decima2KeeplUtil.format2(mDatas.get(position).getCO_Monetary())).toString());
            groupHolder.tvOrderDiscount.setText(NullUtils.noNullHandle("￥"+ Decima2KeeplUtil.format2(mDatas.get(position).getCO_DisAmount())).toString());
            groupHolder.tvOrderAmount.setText(NullUtils.noNullHandle("￥" + Decima2KeeplUtil.format2(mDatas.get(position).getCO_TotalPrice())).toString());

            groupHolder.tvOrderType.setText(NullUtils.noNullHandle(mDatas.get(position).getPayName()).toString());

            groupHolder.tvOrderPayTime.setText(NullUtils.noNullHandle(mDatas.get(position).getPayTime()).toString());

            groupHolder.tvBaseOrderRemark.setText(NullUtils.noNullHandle(mDatas.get(position).getRemark()).toString());

            // Name and phone are read once because both drive the fallback text set just below.
            String vipName = NullUtils.noNullHandle(mDatas.get(position).getVIP_Name()).toString();
            String vipPhone = NullUtils.noNullHandle(mDatas.get(position).getVIP_Phone()).toString();
            groupHolder.tvOrderAccount.setText(vipName);

            // A member named 散客 gets '-' as card number whatever VIP_Card holds. Every other name,
            // including an empty one, shows the card field.
            if (!TextUtils.isEmpty(vipName) && vipName.equals("散客")){
                groupHolder.tvOrderCard.setText("-");
            }else{
                groupHolder.tvOrderCard.setText(NullUtils.noNullHandle(mDatas.get(position).getVIP_Card()).toString());
            }

            // An empty phone string shows '-' rather than leaving the field blank.
            if (TextUtils.isEmpty(vipPhone)) {
                groupHolder.tvOrderAccountPhone.setText("-");
            } else {
                groupHolder.tvOrderAccountPhone.setText(vipPhone);
            }


            String orderState = "";
            // Gson returns null for a null or empty SM_Addr string, which leads to the branch that
            // hides all five delivery lines. A string that is not valid JSON throws
            // JsonSyntaxException during binding.
            GoodsOrderDetailBeanNew.DataBean.SMAddr smAddr = new Gson().fromJson(mDatas.get(position).getSM_Addr(), GoodsOrderDetailBeanNew.DataBean.SMAddr.class);
            // Each status code only sets the label when StateName matches one of the names
            // expected for that code. On a mismatch, or for a code not listed, the status stays
            // blank and the details button stays hidden.
            groupHolder.tvOrderStatus.setText(orderState);
            // The label and details button are reset before the switch because holders are reused.
            // Without this reset, a row could keep the label or button of the order it showed
            // before.
            groupHolder.tvOrderDetails.setVisibility(View.INVISIBLE);
            // Worked example: StateValue 90 with StateName 已支付 shows 已支付, makes the return button
            // visible and shows details as 发货. StateValue 90 with StateName 已完成 matches no branch
            // and leaves the label blank.
            switch (mDatas.get(position).getStateValue()) {
                case -1:
                    if (TextUtils.equals(mDatas.get(position).getStateName(), "已下单")) {
                        orderState = mDatas.get(position).getStateName();
                        groupHolder.tvOrderStatus.setText(orderState);
                    } else if (TextUtils.equals(mDatas.get(position).getStateName(), "待支付")) {
                        orderState = mDatas.get(position).getStateName();
                        groupHolder.tvOrderStatus.setText(orderState);
                    }
                    break;
                case 0:
                    if (TextUtils.equals(mDatas.get(position).getStateName(), "已取消")) {
                        orderState = mDatas.get(position).getStateName();
                        groupHolder.tvOrderStatus.setText(orderState);
                    }
                    break;
                case 11:
                    //部分退货
                    if (TextUtils.equals(mDatas.get(position).getStateName(), "部分退货")) {
                        orderState = mDatas.get(position).getStateName();
                        groupHolder.tvOrderStatus.setText(orderState);
                    }
                    break;
                case 12:
                    //全部退货
                    if (TextUtils.equals(mDatas.get(position).getStateName(), "全部退货")) {
                        orderState = mDatas.get(position).getStateName();
                        groupHolder.tvOrderDetails.setVisibility(View.INVISIBLE);
                        groupHolder.tvOrderStatus.setText(orderState);
                    }
                    break;
                case 90:
                    if (TextUtils.equals(mDatas.get(position).getStateName(), "待发货")) {
                        orderState = mDatas.get(position).getStateName();
                        groupHolder.tvOrderGoodsReturn.setVisibility(View.VISIBLE);
                        groupHolder.tvOrderDetails.setVisibility(View.VISIBLE);
                        // The text 发货 written here is what the details click handler below tests
                        // before opening ScjlSendGoodsDialog.
                        groupHolder.tvOrderDetails.setText("发货");
                        groupHolder.tvOrderStatus.setText(orderState);
                    } else if (TextUtils.equals(mDatas.get(position).getStateName(), "已支付")) {
                        orderState = mDatas.get(position).getStateName();
                        groupHolder.tvOrderGoodsReturn.setVisibility(View.VISIBLE);
                        groupHolder.tvOrderDetails.setVisibility(View.VISIBLE);
                        groupHolder.tvOrderDetails.setText("发货");
                        groupHolder.tvOrderStatus.setText(orderState);
                    }
                    break;
                case 91:
                    if (TextUtils.equals(mDatas.get(position).getStateName(), "待提货")) {
                        orderState = mDatas.get(position).getStateName();
                        groupHolder.tvOrderGoodsReturn.setVisibility(View.VISIBLE);
                        groupHolder.tvOrderDetails.setVisibility(View.VISIBLE);
                        // 提货 here leads the same click handler to ScjlFechGoodsDialog instead.
                        groupHolder.tvOrderDetails.setText("提货");
                        groupHolder.tvOrderStatus.setText(orderState);
                    } else if (TextUtils.equals(mDatas.get(position).getStateName(), "已发货")) {
                        orderState = mDatas.get(position).getStateName();
                        groupHolder.tvOrderDetails.setVisibility(View.INVISIBLE);
                        groupHolder.tvOrderGoodsReturn.setVisibility(View.VISIBLE);
                        groupHolder.tvOrderStatus.setText(orderState);
                    } else if (TextUtils.equals(mDatas.get(position).getStateName(), "待收货")) {
                        orderState = mDatas.get(position).getStateName();
                        groupHolder.tvOrderStatus.setText(orderState);
                    }
                    break;
                case 99:
                    if (TextUtils.equals(mDatas.get(position).getStateName(), "已完成")) {
                        orderState = mDatas.get(position).getStateName();
                        groupHolder.tvOrderDetails.setVisibility(View.INVISIBLE);
                        groupHolder.tvOrderStatus.setText(orderState);
                    } else if (TextUtils.equals(mDatas.get(position).getStateName(), "待评价")) {
                        orderState = mDatas.get(position).getStateName();
                        groupHolder.tvOrderStatus.setText(orderState);
                    }
                    break;
                default:
                    break;
            }

            // For self pickup (PS_Way DDZQ), PS_Name1 is shown as the arrival time. For every
            // other way, PS_Name1 is the recipient, PS_Name2 the phone and PS_Name3 the address.
            if (smAddr != null) {
                if (TextUtils.equals("DDZQ", smAddr.getPS_Way())) {
                    groupHolder.tvOrderOne.setText("到店自取");
                    groupHolder.tvOrderOne.setVisibility(View.VISIBLE);
                    // Html.fromHtml renders &emsp; as a wide space between the label and the
                    // value.
                    groupHolder.tvOrderTwo.setText(Html.fromHtml(String.format("到店时间:&emsp;%s", smAddr.getPS_Name1())));
                    groupHolder.tvOrderTwo.setVisibility(View.VISIBLE);
                    groupHolder.tvOrderThree.setVisibility(View.GONE);
                    groupHolder.tvOrderFour.setVisibility(View.GONE);
                    groupHolder.tvOrderFive.setVisibility(View.GONE);
                } else {
                    // Outside self pickup, each of the five lines is shown only when its source
                    // field is non-empty. A courier order without a tracking number therefore
                    // hides the second line, and GONE lets the following lines take its space.
                    if (!TextUtils.isEmpty(smAddr.getKD_Name())) {
                        groupHolder.tvOrderOne.setText(Html.fromHtml(String.format("快递:&emsp;%s", converNullString(smAddr.getKD_Name()))));
                        groupHolder.tvOrderOne.setVisibility(View.VISIBLE);
                    } else {
                        groupHolder.tvOrderOne.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(smAddr.getKD_OrderNo())) {
                        groupHolder.tvOrderTwo.setText(Html.fromHtml(String.format("单号:&emsp;%s", smAddr.getKD_OrderNo())));
                        groupHolder.tvOrderTwo.setVisibility(View.VISIBLE);
                    } else {
                        groupHolder.tvOrderTwo.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(smAddr.getPS_Name1())) {
                        groupHolder.tvOrderThree.setText(Html.fromHtml(String.format("收件人:&emsp;%s", smAddr.getPS_Name1())));
                        groupHolder.tvOrderThree.setVisibility(View.VISIBLE);
                    } else {
                        groupHolder.tvOrderThree.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(smAddr.getPS_Name2())) {
                        groupHolder.tvOrderFour.setText(Html.fromHtml(String.format("电话:&emsp;%s", smAddr.getPS_Name2())));
                        groupHolder.tvOrderFour.setVisibility(View.VISIBLE);
                    } else {
                        groupHolder.tvOrderFour.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(smAddr.getPS_Name3())) {
                        groupHolder.tvOrderFive.setText(Html.fromHtml(String.format("地址:&emsp;%s", smAddr.getPS_Name3())));
                        groupHolder.tvOrderFive.setVisibility(View.VISIBLE);
                    } else {
                        groupHolder.tvOrderFive.setVisibility(View.GONE);
                    }
                }
            } else {
                groupHolder.tvOrderOne.setVisibility(View.GONE);
                groupHolder.tvOrderTwo.setVisibility(View.GONE);
                groupHolder.tvOrderThree.setVisibility(View.GONE);
                groupHolder.tvOrderFour.setVisibility(View.GONE);
                groupHolder.tvOrderFive.setVisibility(View.GONE);
            }

            String orderRemark = mDatas.get(position).getRemark();

            // 12 disables return and staff. 99, 11, 91, 90 and 0 enable them. Any other code leaves
            // both as they were last set.
            if (mDatas.get(position).getStateValue() == 12) {
                groupHolder.tvOrderGoodsReturn.setTextColor(context.getResources().getColor(R.color.order_order_text_disable));
                groupHolder.tvOrderGoodsReturn.setEnabled(false);
                groupHolder.tvOrderStaff.setTextColor(context.getResources().getColor(R.color.gray));
                groupHolder.tvOrderStaff.setEnabled(false);
            } else if (mDatas.get(position).getStateValue() == 99 || mDatas.get(position).getStateValue() == 11 ||
                    mDatas.get(position).getStateValue() == 91 || mDatas.get(position).getStateValue() == 0 ||
                    mDatas.get(position).getStateValue() == 90) {
                groupHolder.tvOrderGoodsReturn.setTextColor(context.getResources().getColor(R.color.order_order_text_enable));
                groupHolder.tvOrderGoodsReturn.setEnabled(true);
                groupHolder.tvOrderStaff.setEnabled(true);
                groupHolder.tvOrderStaff.setTextColor(context.getResources().getColor(R.color.black));
            }

            // && binds tighter than ||, so this reads (state 99 and order number starting with HH)
            // or state 12. Example: 99 with HH0001 disables switching, 99 with any other prefix
            // enables it, and 12 disables it whatever the number. With state 99, a null order
            // number throws here.
            if (mDatas.get(position).getStateValue() == 99 && mDatas.get(position).getOrderNo().startsWith(
                    "HH") || mDatas.get(position).getStateValue() == 12) {
                groupHolder.tvOrderGoodsSwitch.setEnabled(false);
                groupHolder.tvOrderGoodsSwitch.setTextColor(context.getResources().getColor(R.color.gray));
            } else {
                groupHolder.tvOrderGoodsSwitch.setEnabled(true);
                groupHolder.tvOrderGoodsSwitch.setTextColor(context.getResources().getColor(R.color.black));
            }

            // Printing hands only the order GID to HttpGetPrintContents.SPXF; nothing here waits
            // for or reports its result.
            groupHolder.tvOrderPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HttpGetPrintContents.SPXF(context, mDatas.get(position).getGID());
                }
            });

            // Chooses the dialog from the button's current text, as set by the status switch
            // above. 发货 opens the send dialog, 提货 or 取货 open the fetch dialog, and any other text
            // does nothing.
            groupHolder.tvOrderDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.equals(groupHolder.tvOrderDetails.getText().toString(), "发货")) {
                        //发货
                        new ScjlSendGoodsDialog(context, mDatas.get(position), new InterfaceBack() {
                            @Override
                            public void onResponse(Object response) {
                                mBack.onResponse(response);
                            }
                        }).show();
                    } else if (TextUtils.equals(groupHolder.tvOrderDetails.getText().toString(), "取货") || TextUtils.equals(groupHolder.tvOrderDetails.getText().toString(), "提货")) {
                        //取货提货
                        new ScjlFechGoodsDialog(context, mDatas.get(position), new InterfaceBack() {
                            @Override
                            public void onResponse(Object response) {
                                mBack.onResponse(response);
                            }
                        }).show();
                    }
                }
            });

            groupHolder.tvOrderGoodsReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog gets the whole row plus its VIP_Card as a separate argument. Its
                    // result goes to mBack as is.
                    scjlReturnDialog = new ScjlReturnDialog(context, mDatas.get(position), mDatas.get(position).getVIP_Card(), 0, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            mBack.onResponse(response);
                        }
                    });

                    scjlReturnDialog.show();
                }
            });

            groupHolder.tvOrderStaff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The staff dialog reports through CallBack with a BaseRes, which is passed to
                    // mBack like the other dialog results.
                    modifyStaffDialog = new BaseModifyStaffDialog(context, 50, mDatas.get(position), new CallBack() {
                        @Override
                        public void onResponse(BaseRes baseRes) {
                            mBack.onResponse(baseRes);
                        }
                    });

                    modifyStaffDialog.show();
                }
            });

            groupHolder.tvOrderRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsOrderDetailBeanNew.DataBean.DataListBean dataListBean = mDatas.get(position);
                    // The dialog opens with the current remark, and its answer is handled in three
                    // ways. The text null clears the remark and sends an empty one. An empty
                    // answer changes nothing. Any other text is stored in the row and sent.
                    AddRemarkDialogNew.addRemarkDialog(context, "修改备注", dataListBean.getRemark(), "取消", new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            CharSequence remark = (CharSequence) response;
                            if (TextUtils.equals(remark, "null")) {
                                // The row is changed before the server replies, so it keeps the
                                // new remark even if the post fails. tvBaseOrderRemark shows the
                                // change only after the row is bound again.
                                dataListBean.setRemark("");
                                submitRemark("", dataListBean.getGID());
                            } else {
                                if (!TextUtils.isEmpty(remark)) {
                                    // response is cast to String here, so the dialog must answer
                                    // with a String and not another CharSequence type.
                                    dataListBean.setRemark((String) response);
                                    submitRemark((String) response, dataListBean.getGID());
                                }
                            }
                        }
                    });
                }
            });

            groupHolder.tvOrderGoodsSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The switch dialog works on the whole row and is reachable only while the
                    // enable rule above leaves the button enabled.
                    new SwitchGoodsDialog(context, mDatas.get(position), new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            mBack.onResponse(response);
                        }
                    }).show();
                }
            });

            // A new expandable adapter is built for this row on every bind. Its hooks below fill
            // the goods rows, split the goods into PC_GID groups, and open or close groups on the
            // holder's list.
            BaseOrderExpandedAdapter<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean, GoodsOrderDetailBeanNew.DataBean.DataListBean> mAdapter = new BaseOrderExpandedAdapter<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean, GoodsOrderDetailBeanNew.DataBean.DataListBean>(mDatas.get(position),
                    context) {

                @Override
                protected View updateChildView(GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean bean, View convertView) {
                    TextView tv_name = convertView.findViewById(R.id.tv_name);
                    TextView tv_number = convertView.findViewById(R.id.tv_number);
                    // Child rows and parent rows format name and count the same way, except that
                    // child rows pass a prefix to subabstrackString and parent rows pass an empty
                    // one.
                    tv_name.setText(StringUtil.subabstrackString("\u30fb ", bean.getPM_Name(), 12));
                    tv_number.setText("X" + StringUtil.converDoubleToString(bean.getPM_Number()));
                    return convertView;
                }

                @Override
                protected View updateParentView(GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean bean, View convertView) {
                    TextView tv_goods_name = convertView.findViewById(R.id.tv_name);
                    TextView tv_goods_price = convertView.findViewById(R.id.tv_goods_price);
                    TextView tv_goods_number = convertView.findViewById(R.id.tv_goods_number);
                    tv_goods_price.setText("¥" + StringUtil.converDoubleToString(bean.getPM_OriginalPrice()));
                    tv_goods_number.setText("X" + StringUtil.converDoubleToString(bean.getPM_Number()));
                    tv_goods_name.setText(StringUtil.subabstrackString("", bean.getPM_Name(), 12));
                    return convertView;

                }

                @Override
                protected View updateParentTcView(GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean bean, View convertView) {
                    // This variant reads the name view from tv_group_name instead of tv_name.
                    // Price and count are filled as in updateParentView.
                    TextView tv_goods_name = convertView.findViewById(R.id.tv_group_name);
                    TextView tv_goods_price = convertView.findViewById(R.id.tv_goods_price);
                    TextView tv_goods_number = convertView.findViewById(R.id.tv_goods_number);

                    tv_goods_name.setText(StringUtil.subabstrackString("", bean.getPM_Name(), 12));
                    tv_goods_price.setText("¥" + StringUtil.converDoubleToString(bean.getPM_OriginalPrice()));
                    tv_goods_number.setText("X" + StringUtil.converDoubleToString(bean.getPM_Number()));
                    return convertView;
                }

                @Override
                protected void initExpandedAdapter(GoodsOrderDetailBeanNew.DataBean.DataListBean group) {
                    // Groups the goods by PC_GID. The LinkedHashSet keeps each key once, in
                    // first-appearance order, so the groups follow the order of the goods list. A
                    // null or empty goods list adds nothing.
                    List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> goodsListBeans = group.getGoodsList();
                    Set<String> keys = new LinkedHashSet<>();
                    if (goodsListBeans != null && !goodsListBeans.isEmpty()) {
                        for (int i = 0; i < goodsListBeans.size(); i++) {
                            keys.add(goodsListBeans.get(i).getPC_GID());
                        }

                        Iterator<String> keyIterator = keys.iterator();
                        while (keyIterator.hasNext()) {
                            String pcGid = keyIterator.next();
                            List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> groupGoods = new ArrayList<>();
                            for (GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean goodsListBean : goodsListBeans) {
                                if (TextUtils.equals(goodsListBean.getPC_GID(), pcGid)) {
                                    groupGoods.add(goodsListBean);
                                }
                            }
                            // result maps each PC_GID to all of its goods, and keyGroup receives
                            // the first item of each group.
                            result.put(pcGid, groupGoods);
                            // groupGoods is never empty here, because every key came from an item in
                            // the same list.
                            keyGroup.add(groupGoods.get(0));
                        }

                        // Next, each group's first item is removed from its list in result, so
                        // result keeps only the remaining items. Example: goods A(p1), B(p2),
                        // C(p1) give keyGroup [A, B], then result p1 → [C] and p2 → [].
                        Iterator<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> goodsIterator = keyGroup.iterator();
                        while (goodsIterator.hasNext()) {
                            GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean goodsListBean = goodsIterator.next();

                            // For each head item, this loop walks every entry of result and
                            // removes from the one whose key equals the item's PC_GID.
                            // remove(Object) takes out the first element equal to that item.
                            Iterator<Map.Entry<String, List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean>>> dataIterator = result.entrySet().iterator();

                            while (dataIterator.hasNext()) {
                                Map.Entry<String, List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean>> groupEntry = dataIterator.next();
                                if (TextUtils.equals(groupEntry.getKey(), goodsListBean.getPC_GID())) {
                                    groupEntry.getValue().remove(goodsListBean);
                                }
                            }
                        }
                    }

                }

                @Override
                protected boolean isShowTcType(GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean goods) {
                    // True only when GOD_Type is 0; any other value gives false.
                    return goods.getGOD_Type() == 0;
                }

                @Override
                protected Object obtainGroup(GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean goods) {
                    // Returns the same PC_GID key that initExpandedAdapter groups by.
                    return goods.getPC_GID();
                }

                @Override
                protected void expanded(boolean isExpandAll, int size) {
                    // Each group is expanded and then collapsed at once, so all size groups end
                    // collapsed whatever isExpandAll says.
                    for (int i = 0; i < size; i++) {
                        groupHolder.expandableListView.expandGroup(i);
                        groupHolder.expandableListView.collapseGroup(i);
                    }
                }

                @Override
                protected void expandedByGroup(boolean isExpandAll, int position) {
                    if (isExpandAll) {
                        groupHolder.expandableListView.expandGroup(position);
                    } else {
                        groupHolder.expandableListView.collapseGroup(position);
                    }
                }
            };

            // Setting a fresh adapter replaces any adapter left on a reused holder.
            groupHolder.expandableListView.setAdapter(mAdapter);

        } else if (viewHolder instanceof GroupViewHolderLatest) {

            GroupViewHolderLatest groupHolderLatest = (GroupViewHolderLatest) viewHolder;
            // The type 1 label comes from getOrderStatus on StateValue alone, so StateName is not
            // checked as it is for type 0. An unlisted code such as 99 reads 已完成.
            groupHolderLatest.tvOrderStatus.setText(NullUtils.noNullHandle(getOrderStatus(mDatas.get(position).getStateValue())).toString());
            // The order number is drawn in the platform's dark green on this card.
            groupHolderLatest.ttOrderCode.setTextColor(context.getResources().getColor(android.R.color.holo_green_dark));
            groupHolderLatest.ttOrderCode.setText(NullUtils.noNullHandle(mDatas.get(position).getOrderNo()).toString());

            groupHolderLatest.tvOrderTime.setText(NullUtils.noNullHandle(mDatas.get(position).getOrderTime()).toString());
            // Amounts are joined to ￥ exactly as the getters return them, without format2.
            groupHolderLatest.tvOrderMoney.setText(NullUtils.noNullHandle("￥" + mDatas.get(position).getCO_Monetary()).toString());
            groupHolderLatest.tvOrderDiscount.setText(NullUtils.noNullHandle("￥"+ mDatas.get(position).getCO_DisAmount()).toString());
            groupHolderLatest.tvOrderAmount.setText(NullUtils.noNullHandle("￥"+ mDatas.get(position).getCO_TotalPrice()).toString());
            groupHolderLatest.tvOrderType.setText(NullUtils.noNullHandle(mDatas.get(position).getPayName()).toString());

            groupHolderLatest.tvOrderPayTime.setText(NullUtils.noNullHandle(mDatas.get(position).getPayTime()).toString());

            groupHolderLatest.tvBaseOrderRemark.setText(NullUtils.noNullHandle(mDatas.get(position).getRemark()).toString());

            String vipName = NullUtils.noNullHandle(mDatas.get(position).getVIP_Name()).toString();
            String vipPhone = NullUtils.noNullHandle(mDatas.get(position).getVIP_Phone()).toString();
            groupHolderLatest.tvOrderAccount.setText(vipName);

            if (!TextUtils.isEmpty(vipName) && vipName.equals("散客")){
                groupHolderLatest.tvOrderCard.setText("-");
            }else{
                groupHolderLatest.tvOrderCard.setText(NullUtils.noNullHandle(mDatas.get(position).getVIP_Card()).toString());
            }

            if (TextUtils.isEmpty(vipPhone)) {
                groupHolderLatest.tvOrderAccountPhone.setText("-");
            } else {
                groupHolderLatest.tvOrderAccountPhone.setText(vipPhone);
            }

            GoodsOrderDetailBeanNew.DataBean.SMAddr smAddr = new Gson().fromJson(mDatas.get(position).getSM_Addr(), GoodsOrderDetailBeanNew.DataBean.SMAddr.class);
            // In this layout, each view is shown when its field is set and hidden otherwise.
            if (smAddr != null) {
                if (TextUtils.equals("DDZQ", smAddr.getPS_Way())) {
                    groupHolderLatest.tvOrderOne.setText("到店自取");
                    groupHolderLatest.tvOrderOne.setVisibility(View.VISIBLE);
                    groupHolderLatest.tvOrderTwo.setText(Html.fromHtml(String.format("到店时间:&emsp;%s", smAddr.getPS_Name1())));
                    groupHolderLatest.tvOrderTwo.setVisibility(View.VISIBLE);
                    groupHolderLatest.tvOrderThree.setVisibility(View.GONE);
                    groupHolderLatest.tvOrderFour.setVisibility(View.GONE);
                    groupHolderLatest.tvOrderFive.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(smAddr.getKD_Name())) {
                        groupHolderLatest.tvOrderOne.setText(Html.fromHtml(String.format("快递:&emsp;%s", converNullString(smAddr.getKD_Name()))));
                        groupHolderLatest.tvOrderOne.setVisibility(View.VISIBLE);
                    } else {
                        groupHolderLatest.tvOrderOne.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(smAddr.getKD_OrderNo())) {
                        groupHolderLatest.tvOrderTwo.setText(Html.fromHtml(String.format("单号:&emsp;%s", smAddr.getKD_OrderNo())));
                        groupHolderLatest.tvOrderTwo.setVisibility(View.VISIBLE);
                    } else {
                        groupHolderLatest.tvOrderTwo.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(smAddr.getPS_Name1())) {
                        groupHolderLatest.tvOrderThree.setText(Html.fromHtml(String.format("收件人:&emsp;%s", smAddr.getPS_Name1())));
                        groupHolderLatest.tvOrderThree.setVisibility(View.VISIBLE);
                    } else {
                        groupHolderLatest.tvOrderThree.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(smAddr.getPS_Name2())) {
                        groupHolderLatest.tvOrderFour.setText(Html.fromHtml(String.format("电话:&emsp;%s", smAddr.getPS_Name2())));
                        groupHolderLatest.tvOrderFour.setVisibility(View.VISIBLE);
                    } else {
                        groupHolderLatest.tvOrderFour.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(smAddr.getPS_Name3())) {
                        groupHolderLatest.tvOrderFive.setText(Html.fromHtml(String.format("地址:&emsp;%s", smAddr.getPS_Name3())));
                        groupHolderLatest.tvOrderFive.setVisibility(View.VISIBLE);
                    } else {
                        groupHolderLatest.tvOrderFive.setVisibility(View.GONE);
                    }
                }
            } else {
                groupHolderLatest.tvOrderOne.setVisibility(View.GONE);
                groupHolderLatest.tvOrderTwo.setVisibility(View.GONE);
                groupHolderLatest.tvOrderThree.setVisibility(View.GONE);
                groupHolderLatest.tvOrderFour.setVisibility(View.GONE);
                groupHolderLatest.tvOrderFive.setVisibility(View.GONE);
            }

            String orderRemark = mDatas.get(position).getRemark();
            // This card shows the remark in both tvOrderRemark and tvBaseOrderRemark.
            groupHolderLatest.tvOrderRemark.setText(NullUtils.noNullHandle(orderRemark).toString());


            groupHolderLatest.ttOrderCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });


            // The nested list starts empty on each bind. The first goods item goes into the fixed
            // views below, and the rest are loaded only when the user expands.
            List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> goodsListBeans = mDatas.get(position).getGoodsList();
            SpxfOrderInfoAdapter mAdapter = new SpxfOrderInfoAdapter(context, new ArrayList<>(), "SPXF");
            groupHolderLatest.orderInfo.setLayoutManager(new LinearLayoutManager(context));
            groupHolderLatest.orderInfo.setAdapter(mAdapter);

            if (goodsListBeans != null && !goodsListBeans.isEmpty()) {
                GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean goodsListBean = goodsListBeans.get(0);

                groupHolderLatest.tvGoodsName.setText(NullUtils.noNullHandle(goodsListBean.getPM_Name()).toString());
                groupHolderLatest.tvGoodsPrice.setText("¥" + NullUtils.noNullHandle(goodsListBean.getPM_OriginalPrice()).toString());
                groupHolderLatest.tvGoodsNumber.setText("X" + NullUtils.noNullHandle(goodsListBean.getPM_Number()).toString());
                if (TextUtils.isEmpty(NullUtils.noNullHandle(goodsListBean.getPM_Modle()).toString())) {
                    groupHolderLatest.tvGoodsModule.setVisibility(View.GONE);
                } else {
                    groupHolderLatest.tvGoodsModule.setVisibility(View.VISIBLE);
                    groupHolderLatest.tvGoodsModule.setText(NullUtils.noNullHandle(goodsListBean.getPM_Modle()).toString());
                }

                // A single item needs no expand button. With more items, the text is reset to 展开
                // on every bind so a reused holder starts folded, and a new click listener
                // replaces the old one.
                if (goodsListBeans.size() == 1) {
                    groupHolderLatest.tvExpand.setVisibility(View.GONE);
                } else {
                    groupHolderLatest.tvExpand.setVisibility(View.VISIBLE);
                    groupHolderLatest.tvExpand.setText("展开");
                    groupHolderLatest.tvExpand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The toggle state is read from the button text. Expanding passes
                            // subList(1, size), a view of the items after the first. With 3 goods,
                            // the nested list shows items 2 and 3 under the fixed first item.
                            if (TextUtils.equals(groupHolderLatest.tvExpand.getText().toString(), "展开")) {
                                groupHolderLatest.tvExpand.setText("收起");
                                int size = goodsListBeans.size();
                                mAdapter.updateData(goodsListBeans.subList(1, size));
                            } else {
                                groupHolderLatest.tvExpand.setText("展开");
                                // Folding clears views and data only when the nested list has
                                // children; otherwise only the text changes.
                                if (groupHolderLatest.orderInfo.getChildCount() > 0) {
                                    groupHolderLatest.orderInfo.removeAllViews();
                                    mAdapter.updateData(new ArrayList<>());
                                }
                            }
                        }
                    });
                }
            }
        }

    }

    /**
     * Returns "" for null or empty input and the value itself otherwise.
     */
    private String converNullString(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        } else {
            return value;
        }
    }


    /**
     * The same type for every row, since position is ignored.
     */
    @Override
    public int getItemViewType(int position) {
        return currentType;
    }

    /**
     * Shows the loading dialog unless it is already showing, then posts the remark for the order
     * GID with EditType 1. Both callbacks dismiss the dialog. Only success shows a toast, and the
     * toast appears for any success reply without its contents being read.
     */
    private void submitRemark(String remark, String gid) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        RequestParams params = new RequestParams();
        params.put("Oder_GID", gid);
        params.put("EditType", 1);
        params.put("Remark", remark);

        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.EDITREMARK, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("修改备注成功");
            }

            @Override
            public void onErrorResponse(Object response) {
                // The error path runs CallBack's own handling through super first and then closes
                // the dialog.
                super.onErrorResponse(response);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count equals the backing list size, so it stays zero while setParams has only
        // received empty lists.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the stable id; the constructor comment says when that holds.
        return position;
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

        /**
         * The goods list of type 0 cards; onBindViewHolder gives it a fresh
         * BaseOrderExpandedAdapter on every bind.
         */
        @BindView(R.id.expended_list)
        GoodsExpandableListView expandableListView;

        @BindView(R.id.order_one)
        TextView tvOrderOne;

        @BindView(R.id.order_two)
        TextView tvOrderTwo;

        @BindView(R.id.order_three)
        TextView tvOrderThree;

        @BindView(R.id.order_four)
        TextView tvOrderFour;

        @BindView(R.id.order_five)
        TextView tvOrderFive;

        @BindView(R.id.tv_order_remark)
        TextView tvBaseOrderRemark;

        GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Card holder for type 1, built from item_scjl_order_group_new. It has no print, return, staff
     * or switch buttons and no expandable list. Goods go into the tvGoods views and the nested
     * orderInfo list instead.
     */
    public class GroupViewHolderLatest extends  RecyclerView.ViewHolder {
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

        @BindView(R.id.order_remark)
        TextView tvOrderRemark;

        @BindView(R.id.order_info)
        RecyclerView orderInfo;

        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;

        @BindView(R.id.order_details)
        TextView tvOrderDetails;

        @BindView(R.id.tv_expand)
        TextView tvExpand;

        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;

        @BindView(R.id.tv_goods_number)
        TextView tvGoodsNumber;

        @BindView(R.id.tv_goods_module)
        TextView tvGoodsModule;

        @BindView(R.id.order_one)
        TextView tvOrderOne;

        @BindView(R.id.order_two)
        TextView tvOrderTwo;

        @BindView(R.id.order_three)
        TextView tvOrderThree;

        @BindView(R.id.order_four)
        TextView tvOrderFour;

        @BindView(R.id.order_five)
        TextView tvOrderFive;

        @BindView(R.id.tv_order_remark)
        TextView tvBaseOrderRemark;
        GroupViewHolderLatest(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Maps a state code to the label used by type 1 cards. Codes 0, -1, 90, 91, 10, 101, 11 and 12
     * each have their own text. Every other code, including 99, falls to 已完成.
     */
    private String getOrderStatus(int status) {
        String orderStatus = "";
        switch (status) {
            case 0:
                orderStatus = "已取消";
                break;
            case -1:
                orderStatus = "待支付";
                break;
            case 90:
                orderStatus = "待发货";
                break;
            case 91:
                orderStatus = "待提货";
                break;
            case 10:
                orderStatus = "已退货";
                break;
            case 101:
                orderStatus = "已评价 ";
                break;
            case 11:
                orderStatus = "部分退货";
                break;
            case 12:
                orderStatus = "全部退货";
                break;

            default:
                orderStatus = "已完成";
                break;
        }

        return orderStatus;
    }
}
