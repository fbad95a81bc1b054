/*
 * Shows a list of glasses orders fetched from the server, lets the user filter it by one chosen
 * field and pick one order, then close, print or release that order. Picking a row stores its
 * position in selIndex, marks the row as checked, loads its goods list and fills the member
 * header. Each of the three action buttons reads mOrderList at selIndex and acts only after a
 * NoticeDialog confirmation. Searching or closing an order refetches the list and clears the
 * selection, goods and member header. Releasing passes the server's result to the InterfaceBack
 * given to the constructor and then dismisses the dialog.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.PopupWindowSelectAdapter;
import com.weldetix.ysp.bean.GlassesGoodsBean;
import com.weldetix.ysp.bean.GlassesGuaOrder;
import com.weldetix.ysp.bean.GlassesRevokeBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.views.GtEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

/**
 * @explain 眼镜挂单的记录
 * 1.搜索类型
 * 2.查询方式
 * 3.订单列表显示（订单编号、金额、时间、会员名称或卡号）
 * 4.点击订单显示商品列表
 * 5. 删除-关闭订单
 * 6. 打印
 * 7.解挂
 */

public class GalssesGuaDanDialog extends Dialog {
    /**
     * ButterKnife fills these view fields in onCreate, so they stay null until the dialog has been
     * created.
     */
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_vip)
    CircleImageView iv_vip;
    @BindView(R.id.tv_vip_name)
    TextView tv_vip_name;
    @BindView(R.id.tv_vip_card)
    TextView tv_vip_card;
    @BindView(R.id.tv_vip_phone)
    TextView tv_vip_phone;
    @BindView(R.id.orders_list)
    RecyclerView orders_list;
    @BindView(R.id.goods_list)
    RecyclerView goods_list;
    @BindView(R.id.order_remark)
    TextView order_remark;
    @BindView(R.id.tv_del)
    TextView tv_del;
    @BindView(R.id.tv_print)
    TextView tv_print;
    @BindView(R.id.tv_jiegua)
    TextView tv_jiegua;
    @BindView(R.id.tv_search_type)
    TextView tv_search_type;
    @BindView(R.id.et_search_txt)
    GtEditText et_search_txt;
    @BindView(R.id.seach_btn)
    BgLLayout seach_btn;

    private Dialog dialog;
    private Activity mContext;
    /**
     * A new PopupWindow is built on every showPopupSelect call, and this field always holds the
     * latest one, which the row click listener dismisses.
     */
    private PopupWindow popupWindow;
    private PopupWindowSelectAdapter popAdapter;

    /**
     * Holds the last non-null order list from getOrderList, so it is null until the first response
     * arrives; selIndex and the adapter positions index into this same list.
     */
    private List<GlassesGuaOrder.DataBean> mOrderList;

    private OrderListAdapter orderListAdapter;
    private GoodsListAdapter goodsListAdapter;

    /**
     * Receives the released order's data bean from revokeOrder, just before the dialog dismisses
     * itself.
     */
    private InterfaceBack back;
    /**
     * -1 means no order is selected; every action button shows a toast and returns while it is -1,
     * and searching or closing an order sets it back to -1.
     */
    private int selIndex = -1;


    /**
     * getOrderList matches these labels word for word in its switch, so editing a label here also
     * needs the matching case changed there.
     */
    String[] type = new String[]{"会员卡号", "会员名称", "会员手机", "订单编号", "备注信息"};

    List<String> typeList;

    /**
     * The Activity is kept because onCreate reads its display size and the action buttons pass it
     * to NoticeDialog.
     */
    public GalssesGuaDanDialog(Activity context, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mContext = context;
        this.back = back;
        dialog = LoadingDialog.loadingDialog(context, 1);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Order matters here: views must be bound before initView uses them, and initView must create
     * the adapters before initEvent adds listeners to them; the first order fetch starts last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guadan_glasses);
        ButterKnife.bind(this);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The window takes 85% of each screen side; for example, a 1920 by 1080 display gives 1632
        // by 918, with the int cast dropping any fraction.
        p.width = (int) (d.getWidth() * 0.85);
        p.height = (int) (d.getHeight() * 0.85);
        getWindow().setAttributes(p);
        initView();
        initEvent();
        getOrderList();
    }

    private void initView() {
        orders_list.setLayoutManager(new LinearLayoutManager(getContext()));
        goods_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both adapters start with no data, so their "no data" empty views show until a response
        // supplies rows.
        orderListAdapter = new OrderListAdapter(null);
        goodsListAdapter = new GoodsListAdapter(null);
        orders_list.setAdapter(orderListAdapter);
        goods_list.setAdapter(goodsListAdapter);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.tip_not_data, null, false);
        orderListAdapter.setEmptyView(emptyView);
        View goodsEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.tip_not_data, null, false);
        goodsListAdapter.setEmptyView(goodsEmptyView);
        // Arrays.asList gives a fixed-size list backed by the type array, which is enough for the
        // read-only popup.
        typeList = Arrays.asList(type);
    }

    private void initEvent() {
        ivClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Exactly one row stays checked: every flag is cleared, the tapped one is set, and
                // a full refresh redraws the highlight colour in OrderListAdapter.
                selIndex = position;
                for (GlassesGuaOrder.DataBean bean : mOrderList) {
                    bean.setCheck(false);
                }
                mOrderList.get(position).setCheck(true);
                orderListAdapter.notifyDataSetChanged();
                getGoodList(mOrderList.get(position));

                // Blank member fields show "-", and a present phone number is shown through
                // CommonUtils.getHidePhone instead of as raw text.
                tv_vip_name.setText(TextUtils.isEmpty(mOrderList.get(position).getVIP_Name()) ? "-"
                        : mOrderList.get(position).getVIP_Name());
                tv_vip_card.setText(TextUtils.isEmpty(mOrderList.get(position).getVIP_Card()) ? "-"
                        : mOrderList.get(position).getVIP_Card());
                tv_vip_phone.setText(!TextUtils.isEmpty(mOrderList.get(position).getVIP_Phone()) ?
                       CommonUtils.getHidePhone(mOrderList.get(position).getVIP_Phone()) : "-");
            }
        });

        tv_del.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (selIndex == -1) {
                    ToastUtils.showLong("请选择订单");
                    return;
                }
                // The size check also covers a null mOrderList, so nothing happens when the index
                // no longer fits the current list.
                if (mOrderList != null && mOrderList.size() > selIndex) {
                    GlassesGuaOrder.DataBean dataBean = mOrderList.get(selIndex);
                    NoticeDialog.noticeDialog(mContext, "提示", "确认关闭订单【" + dataBean.getCO_OrderCode() + "】?",
                            1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object value) {
                            // closeOrder runs only when the user confirms in the notice dialog.
                            closeOrder(dataBean.getGID());
                        }
                    });
                }
            }
        });

        tv_print.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (selIndex == -1) {
                    ToastUtils.showLong("请选择订单");
                    return;
                }
                if (mOrderList != null && mOrderList.size() > selIndex) {
                    GlassesGuaOrder.DataBean dataBean = mOrderList.get(selIndex);
                    NoticeDialog.noticeDialog(mContext, "提示", "确认打印订单【" + dataBean.getCO_OrderCode() + "】?",
                            1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object value) {
                            // Printing goes ahead only when the print setting flag is on;
                            // otherwise the user is told printing is not enabled.
                            if (GetPrintSet.PRINT_IS_OPEN) {
                                HttpGetPrintContents.YJDGD(getContext(), dataBean.getGID());
                            } else {
                                ToastUtils.showLong("未开启打印!");
                            }
                        }
                    });
                }
            }
        });

        tv_jiegua.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (selIndex == -1) {
                    ToastUtils.showLong("请选择订单");
                    return;
                }
                if (mOrderList != null && mOrderList.size() > selIndex) {
                    GlassesGuaOrder.DataBean dataBean = mOrderList.get(selIndex);
                    NoticeDialog.noticeDialog(mContext, "提示", "确认解挂订单【" + dataBean.getCO_OrderCode() + "】?",
                            1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object value) {
                            // revokeOrder ends by dismissing this dialog, so no other action
                            // follows a confirmed release.
                            revokeOrder(dataBean.getGID());
                        }
                    });
                }
            }
        });

        tv_search_type.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showPopupSelect(tv_search_type, typeList);
            }
        });

        seach_btn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The list request is asynchronous, so the selection, goods list and member header
                // are cleared at once, before the new orders arrive.
                getOrderList();
                selIndex = -1;
                goodsListAdapter.setNewData(null);
                resetVip();
            }
        });
    }

    /**
     * Restores full opacity after showPopupSelect dimmed the dialog to 0.8, whichever way the
     * popup is closed.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);
        }
    }

    /**
     * Checked rows get the vip_click_color background and the others white; the member column
     * falls back to the card number when the name is empty.
     */
    public class OrderListAdapter extends BaseQuickAdapter<GlassesGuaOrder.DataBean, BaseViewHolder> {
        public OrderListAdapter(List<GlassesGuaOrder.DataBean> data) {
            super(R.layout.item_glasses_order, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GlassesGuaOrder.DataBean item) {
            if (item.isCheck()) {
                helper.setBackgroundColor(R.id.root_view, GalssesGuaDanDialog.this.getContext().getResources().getColor(R.color.vip_click_color));
            } else {
                helper.setBackgroundColor(R.id.root_view, GalssesGuaDanDialog.this.getContext().getResources().getColor(R.color.white));
            }

            helper.setText(R.id.tv_order_no, NullUtils.noNullHandle(item.getCO_OrderCode()).toString());
            helper.setText(R.id.tv_money, "￥" + NullUtils.noNullHandle(item.getCO_TotalPrice()).toString());
            helper.setText(R.id.tv_order_time, "时间：" + NullUtils.noNullHandle(item.getCO_UpdateTime()).toString());
            helper.setText(R.id.tv_vip_name, TextUtils.isEmpty(item.getVIP_Name()) ? item.getVIP_Card() : item.getVIP_Name());
        }
    }

    /**
     * Every number is formatted through Decima2KeeplUtil.doubleTrans; unit price gets a "￥" prefix
     * and quantity an "x" prefix, while the totals, discount and points are shown without
     * prefixes.
     */
    public class GoodsListAdapter extends BaseQuickAdapter<GlassesGoodsBean.DataBean, BaseViewHolder> {

        public GoodsListAdapter(List<GlassesGoodsBean.DataBean> data) {
            super(R.layout.item_glaess_gua_good, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GlassesGoodsBean.DataBean item) {
            helper.setText(R.id.good_name, NullUtils.noNullHandle(item.getPM_Name()).toString());
            helper.setText(R.id.good_price, "￥" + Decima2KeeplUtil.doubleTrans(item.getPM_UnitPrice()));
            helper.setText(R.id.good_num, "x" + Decima2KeeplUtil.doubleTrans(item.getPM_Number()));
            helper.setText(R.id.order_money, Decima2KeeplUtil.doubleTrans(item.getGOD_OriginalTotal()));
            helper.setText(R.id.order_dis_money, Decima2KeeplUtil.doubleTrans(item.getGOD_DisAmount()));
            helper.setText(R.id.good_ss_money, Decima2KeeplUtil.doubleTrans(item.getGOD_DiscountPrice()));
            helper.setText(R.id.good_integral, Decima2KeeplUtil.doubleTrans(item.getGOD_Integral()));
            helper.setText(R.id.good_staff, NullUtils.noNullHandle(item.getGOD_EMName()).toString());
        }
    }

    /**
     * Shows the search types as a dropdown under the anchor view with the same width, and writes
     * the chosen label back into it. Choosing a type also empties the search box, so text typed
     * for one field is never sent as a filter for another.
     */
    private void showPopupSelect(final TextView tv, final List<String> list) {
        ListView listview = new ListView(getContext());
        listview.setDividerHeight(1);
        listview.setBackgroundResource(R.drawable.bg_edt_sale);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv.setText(list.get(position));
                et_search_txt.setText("");
                popupWindow.dismiss();
            }
        });
        popAdapter = new PopupWindowSelectAdapter(list);
        listview.setAdapter(popAdapter);
        popupWindow = new PopupWindow(listview, tv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupDismissListener());
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        // The dialog is dimmed before the popup shows; PopupDismissListener undoes this on
        // dismissal.
        backgroundAlpha(0.8f);
        popupWindow.showAsDropDown(tv, 0, 0);
    }

    /**
     * Changes the alpha of this dialog's own window, not the Activity's, and adds the blur-behind
     * flag each time; no code in this class clears that flag.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Shown when no order is selected: the walk-in label "散客" for the name and "-" for card and
     * phone.
     */
    private void resetVip() {
        tv_vip_name.setText("散客");
        tv_vip_card.setText("-");
        tv_vip_phone.setText("-");
    }

    /**
     * Always sends State 2 and at most one filter, chosen by the label in tv_search_type; a label
     * that matches no case sends State alone, and an empty search box still sends its key with an
     * empty value.
     */
    private void getOrderList() {
        HttpAPI.API();
        String path = HttpAPI.HttpAPIOfficial.GLASSES_GUA_ORDER;
        RequestParams params = new RequestParams();
        params.put("State", 2);
        switch (tv_search_type.getText().toString()) {
            case "会员卡号":
                params.put("VIP_Card", et_search_txt.getText().toString());
                break;
            case "会员名称":
                params.put("VIP_Name", et_search_txt.getText().toString());
                break;
            case "会员手机":
                params.put("VIP_Phone", et_search_txt.getText().toString());
                break;
            case "订单编号":
                params.put("OrderNo", et_search_txt.getText().toString());
                break;
            case "备注信息":
                params.put("Remark", et_search_txt.getText().toString());
                break;
        }
        AsyncHttpUtils.postHttp(path, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                List<GlassesGuaOrder.DataBean> list = res.getData(new TypeToken<List<GlassesGuaOrder.DataBean>>() {
                }.getType());
                // A null list from the response leaves the previous orders and mOrderList
                // unchanged, so the old rows and indices stay in use.
                if (list != null) {
                    mOrderList = list;
                    orderListAdapter.setNewData(mOrderList);
                }
            }
        });
    }

    /**
     * Sends the order's GID and today's date from DateTimeUtil as CO_PayTime; a null order sends
     * nothing.
     */
    private void getGoodList(GlassesGuaOrder.DataBean item) {
        if (item == null) return;
        HttpAPI.API();
        String path = HttpAPI.HttpAPIOfficial.GLASSES_GUA_INFO;
        RequestParams params = new RequestParams();
        params.put("CO_GID", item.getGID());
        params.put("CO_PayTime", DateTimeUtil.getCurrentDate());
        AsyncHttpUtils.postHttp(path, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                List<GlassesGoodsBean.DataBean> list = res.getData(new TypeToken<List<GlassesGoodsBean.DataBean>>() {
                }.getType());
                // A null goods list keeps whatever the goods panel showed before.
                if (list != null) {
                    goodsListAdapter.setNewData(list);
                }
            }
        });
    }

    /**
     * On a response, shows a success toast, refetches the orders and clears the selection state
     * just as a search does, so selIndex cannot point into the old list.
     */
    private void closeOrder(String GID) {
        HttpAPI.API();
        String path = HttpAPI.HttpAPIOfficial.GLASSES_GUA_CLOSE;
        RequestParams params = new RequestParams();
        params.put("GID", GID);
        AsyncHttpUtils.postHttp(path, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                ToastUtils.showLong("关闭成功");
                getOrderList();
                selIndex = -1;
                goodsListAdapter.setNewData(null);
                resetVip();
            }
        });
    }

    /**
     * Parses the response as a single GlassesRevokeBean.DataBean instead of a list and hands it to
     * back; back comes straight from the constructor, so it must not be null when a release is
     * confirmed.
     */
    private void revokeOrder(String GID) {
        HttpAPI.API();
        String path = HttpAPI.HttpAPIOfficial.GLASSES_REVOKE_GUA;
        RequestParams params = new RequestParams();
        params.put("GID", GID);
        AsyncHttpUtils.postHttp(path, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                ToastUtils.showLong("解挂成功");
                GlassesRevokeBean.DataBean bean = res.getData(new TypeToken<GlassesRevokeBean.DataBean>() {
                }.getType());
                back.onResponse(bean);
                dismiss();
            }
        });
    }

}
