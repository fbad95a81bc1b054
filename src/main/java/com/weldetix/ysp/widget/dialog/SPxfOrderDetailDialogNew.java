/*
 * Shows one goods consumption order in a dialog: header fields as grey-label-plus-value HTML text,
 * a vertical list of goods lines, and an optional linked glasses order that opens its own dialog.
 * The constructor stores the order bean in a static field. onCreate sizes the window, looks up
 * views and calls initView, which fills the text and starts an async glasses lookup when the order
 * has an OP_GID. show() rebuilds the goods adapter on every display. The remark and staff edits
 * post to the server through AsyncHttpUtils and share the static loading dialog created in
 * initView.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.GlassesInfo;
import com.weldetix.ysp.bean.GoodsOrderDetailBeanNew;
import com.weldetix.ysp.bean.GoodsOrderReportBean;
import com.weldetix.ysp.bean.ReturnMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonService;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.widget.views.AutoGridLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SPxfOrderDetailDialogNew  extends Dialog {

    private Activity mContext;
    /**
     * Static, so the static updateStaff can read the order GID; each constructor call replaces it
     * for every instance.
     */
    private static GoodsOrderDetailBeanNew.DataBean.DataListBean mBean;

    private InterfaceBack mBack;
    private static SpxfReturnDialog returnDialog;
    /**
     * Loading indicator shared by all instances; assigned in initView and shown or dismissed
     * around each request.
     */
    public static Dialog dialog;

    /**
     * Filled only by a successful glasses lookup in loadGlassesData; until then it is null.
     */
    private GlassesInfo.DataBean mGlassBean;


    /**
     * Only stores its arguments; views are looked up later in onCreate.
     */
    public SPxfOrderDetailDialogNew(Activity context, GoodsOrderDetailBeanNew.DataBean.DataListBean bean, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        mBean = bean;
        this.mBack = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_spxf_detail_new);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        //获取屏幕宽高
        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window takes 80% of the display width and 90% of its height, truncated by the int
        // cast; a 1920x1080 display gives 1536x972.
        lp.width = (int)(d.getWidth() * 0.80);
        lp.height = (int) (d.getHeight() * 0.9);

        getWindow().setAttributes(lp);//设置生效
        // Keeps the soft keyboard hidden while the dialog is up.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        spxfOrderCode = findViewById(R.id.spxf_order_code);
        member_card = findViewById(R.id.member_card);
        memberInfo = findViewById(R.id.member_info);
        operator = findViewById(R.id.operator);
        device = findViewById(R.id.device);
        orderTime = findViewById(R.id.order_time);
        orderState = findViewById(R.id.order_state);
        payTime = findViewById(R.id.pay_time);
        goodsList = findViewById(R.id.goods_list);
        orderMonery = findViewById(R.id.order_monery);
        orderIntegral = findViewById(R.id.order_integral);
        orderDisMonery = findViewById(R.id.order_dis_monery);
        orderPayWay = findViewById(R.id.order_pay_way);
        orderYsMonery = findViewById(R.id.order_ys_monery);
        orderRemark = findViewById(R.id.order_remark);
        closeImg = findViewById(R.id.iv_close);
        orderShop = findViewById(R.id.order_shop);

        guanlian_order = findViewById(R.id.guanlian_order);
        glayout = findViewById(R.id.glayout);

        title_1 = findViewById(R.id.title_1);
        title_2 = findViewById(R.id.title_2);
        title_3 = findViewById(R.id.title_3);
        title_4 = findViewById(R.id.title_4);
        title_5 = findViewById(R.id.title_5);
        title_6 = findViewById(R.id.title_6);
        title_7 = findViewById(R.id.title_7);
        title_8 = findViewById(R.id.title_8);
        title_9 = findViewById(R.id.title_9);
        title_10 = findViewById(R.id.title_10);

        value_1 = findViewById(R.id.value_1);
        value_2 = findViewById(R.id.value_2);
        value_3 = findViewById(R.id.value_3);
        value_4 = findViewById(R.id.value_4);
        value_5 = findViewById(R.id.value_5);
        value_6 = findViewById(R.id.value_6);
        value_7 = findViewById(R.id.value_7);
        value_8 = findViewById(R.id.value_8);
        value_9 = findViewById(R.id.value_9);
        value_10 = findViewById(R.id.value_10);
        // saveViews is called after every lookup and before initView, whose hideView and showView
        // calls act on this layout.
        glayout.saveViews();
        initView();
    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show(), once the dialog window is on screen.
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false);
        goodsList.setLayoutManager(manager);
        // A new adapter is built each time the dialog is shown, copying the current goods list of
        // mBean; its callback forwards an empty string to mBack and then closes this dialog.
        SpxfDetailAdapter adapter = new SpxfDetailAdapter(mContext, mBean.getGoodsList(), new InterfaceBack() {
            @Override
            public void onResponse(Object obj) {
                mBack.onResponse("");
                dismiss();
            }
        });
        goodsList.setAdapter(adapter);
    }

    /**
     * @Description:设置数据
     */
    private void initView(){
        // Without an OP_GID the linked-glasses row is hidden at once; otherwise loadGlassesData
        // shows or hides it when the reply arrives.
        if (TextUtils.isEmpty(mBean.getOP_GID())) {
            glayout.hideView(guanlian_order);
        } else {
            loadGlassesData(mBean.getOP_GID());
        }

        // Created here, after loadGlassesData has been started; that request's error handler
        // dismisses this same dialog.
        dialog = LoadingDialog.loadingDialog(mContext,1);
        //订单号
        spxfOrderCode.setText(NullUtils.noNullHandle(mBean.getOrderNo()).toString());
        //会员卡号
        member_card.setText(Html.fromHtml("<font color=\"#666666\">会员卡号:</font> " + NullUtils.noNullHandle(mBean.getVIP_Card()).toString()));
        //会员姓名
        memberInfo.setText(Html.fromHtml("<font color=\"#666666\">会员姓名:</font> " + NullUtils.noNullHandle(mBean.getVIP_Name()).toString()));

        // Every header line has the same shape: a grey label in a font tag, then the bean value
        // passed through NullUtils.noNullHandle.
        operator.setText(Html.fromHtml("<font color=\"#666666\">操作员:</font> " + NullUtils.noNullHandle(mBean.getCreator()).toString()));
        //操作设备
        String deviceType = CommonService.getDeviceName(mBean.getDevice());
        device.setText(Html.fromHtml("<font color=\"#666666\">操作设备:</font> " + deviceType));
        //下单时间
        orderTime.setText(Html.fromHtml("<font color=\"#666666\">下单时间:</font> " + NullUtils.noNullHandle(mBean.getOrderTime()).toString()));
        //订单状态
        orderState.setText(Html.fromHtml("<font color=\"#666666\">订单状态:</font> " + NullUtils.noNullHandle(mBean.getStateName()).toString()));
        //支付时间
        payTime.setText(Html.fromHtml("<font color=\"#666666\">支付时间:</font> " + NullUtils.noNullHandle(mBean.getPayTime()).toString()));
        //订单金额
        orderMonery.setText(Html.fromHtml("<font color=\"#666666\">订单金额:</font> ￥" + NullUtils.noNullHandle(mBean.getCO_Monetary()).toString()));
        //积分
        orderIntegral.setText(Html.fromHtml("<font color=\"#666666\">获得积分:</font> " + NullUtils.noNullHandle(mBean.getCO_Integral()).toString()));
        //优惠金额
        orderDisMonery.setText(Html.fromHtml("<font color=\"#666666\">优惠金额:</font> ￥" +
                NullUtils.noNullHandle(mBean.getCO_DisAmount()).toString() + (TextUtils.isEmpty(mBean.getCO_DisAmountDetail()) ? "" : "("+ NullUtils.noNullHandle(mBean.getCO_DisAmountDetail()).toString() + ")")));
        //支付信息
        orderPayWay.setText(Html.fromHtml("<font color=\"#666666\">支付信息:</font> " + NullUtils.noNullHandle(mBean.getPayName()).toString()));
        //应收金额
        orderYsMonery.setText(Html.fromHtml("<font color=\"#666666\">应收金额:</font> ￥" + NullUtils.noNullHandle(mBean.getCO_TotalPrice()).toString()));
        //备注信息
        orderRemark.setText(Html.fromHtml("<font color=\"#666666\">备注信息:</font> " + NullUtils.noNullHandle(mBean.getRemark()).toString()));
        //门店
        orderShop.setText(Html.fromHtml("<font color=\"#666666\">消费门店:</font> " + NullUtils.noNullHandle(mBean.getSM_Name()).toString()));
        //关闭
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Opens the linked glasses order with mGlassBean, which holds data only after
        // loadGlassesData succeeded.
        guanlian_order.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                GuanLianOrderDetailDialog dialog = new GuanLianOrderDetailDialog(mContext, mGlassBean);
                dialog.show();
            }
        });
    }


    /**
     * @Description:修改备注信息
     */
    private void submitRemark(String remark) {
        // The loading dialog is shown only if it exists and is not already visible.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        RequestParams params = new RequestParams();
        // Sends the order GID under the key Oder_GID, with EditType 1 and the new remark text.
        params.put("Oder_GID", mBean.getGID());
        params.put("EditType", 1);
        params.put("Remark", remark);
        // HttpAPI.API() is called before the URL constant is read, as in every request in this
        // class.
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.EDITREMARK;
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // On success the loading dialog closes first, then the bean, the caller and the
                // remark view are updated in that order.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("修改备注成功");
                mBean.setRemark(remark);
                //回调修改后的备注
                ReturnMsg msg = new ReturnMsg();
                // The caller receives a ReturnMsg of type 2 carrying the saved remark, read back
                // from mBean after setRemark.
                msg.setType(2);
                msg.setRemark(mBean.getRemark());
                mBack.onResponse(msg);
                // Rewrites the remark line from the updated bean; this label uses em-space spacing
                // and no colon, unlike the one set in initView.
                orderRemark.setText(Html.fromHtml("<font color=\"#666666\">备注信息</font>&emsp &emsp " + NullUtils.noNullHandle(mBean.getRemark()).toString()));
            }

            @Override
            public void onErrorResponse(Object error) {
                // On failure only the loading dialog is closed; mBean, the caller and the remark
                // view keep their old values.
                super.onErrorResponse(error);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Posts the staff assignment for every goods line of the order, replacing the staff of
     * goodsBean and resending the stored staff of all other lines. It is static and reads the
     * order GID from the static mBean and the loading dialog from the static dialog field.
     */
    private static void updateStaff(List<GoodsOrderReportBean.DataBean.DataListBean.ViewGoodsDetailBean> list, GoodsOrderReportBean.DataBean.DataListBean.ViewGoodsDetailBean goodsBean,
                                    List<String> emGidList, List<String> proportionList, String staffName, String staffGid, InterfaceBack back) {
        RequestParams params = new RequestParams();
        params.put("Order_GID", mBean.getGID());
        // Staff_Type 50 and IsGoods false are sent as fixed values with every request.
        params.put("Staff_Type", 50);
        for (int i = 0; i < list.size(); i++) {
            // Each line becomes an indexed group of form keys, such as OrderDetails[0][PM_GID],
            // OrderDetails[1][PM_GID] and so on, in list order.
            params.put("OrderDetails["+ i +"][PM_GID]", list.get(i).getPM_GID());
            params.put("OrderDetails["+ i +"][PM_Name]", list.get(i).getPM_Name());
            params.put("OrderDetails["+ i +"][GOD_GID]", list.get(i).getGID());
            params.put("OrderDetails["+ i +"][PM_IsService]", list.get(i).getPM_IsService());
            // Lines are matched by GID; only the matching line takes the new staff lists.
            if (list.get(i).getGID().equals(goodsBean.getGID())) {
                // Both lists are sent only if their sizes match; otherwise that line goes out with
                // no EM_GID or Proportion key at all.
                if (emGidList.size() == proportionList.size()) {
                    params.put("OrderDetails["+ i +"][EM_GID]", emGidList);
                    params.put("OrderDetails["+ i +"][Proportion]", proportionList);
                }
            } else {
                if (!TextUtils.isEmpty(list.get(i).getGOD_EMGID())) {
                    // Other lines resend their stored comma-separated values as lists: a GOD_EMGID
                    // of a,b becomes the two entries a and b.
                    String emGid[] = list.get(i).getGOD_EMGID().split(",");
                    params.put("OrderDetails["+ i +"][EM_GID]", Arrays.asList(emGid));
                } else {
                    // An empty stored value is sent as an empty list, not left out.
                    params.put("OrderDetails["+ i +"][EM_GID]", new ArrayList<>());
                }
                if (!TextUtils.isEmpty(list.get(i).getGOD_Proportion())) {
                    String proportion[] = list.get(i).getGOD_Proportion().split(",");
                    params.put("OrderDetails["+ i +"][Proportion]", Arrays.asList(proportion));
                } else {
                    params.put("OrderDetails["+ i +"][Proportion]", new ArrayList<>());
                }
            }

        }
        params.put("IsGoods", false);
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.EDIT_STAFF;
        // Unlike submitRemark, the loading dialog is shown here without a null or isShowing check.
        dialog.show();
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("修改提成员工成功");
                // Only after the server accepts does goodsBean take the new staff name and GID;
                // then back is called with an empty string.
                goodsBean.setGOD_EMName(staffName);
                goodsBean.setGOD_EMGID(staffGid);
                back.onResponse("");
            }

            @Override
            public void onErrorResponse(Object error) {
                // On failure goodsBean keeps its old staff and back is not called.
                super.onErrorResponse(error);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 加载眼镜信息
     */
    private void loadGlassesData(String id) {
        // Looks up the glasses order by GID and shows its order number on the linked row, or hides
        // the row when no data comes back.
        RequestParams params = new RequestParams();
        params.put("GID", id);
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.QUERY_GLASSES_INFO;
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // The reply data is parsed as a GlassesInfo.DataBean through a Gson TypeToken.
                GlassesInfo.DataBean data = res.getData(new TypeToken<GlassesInfo.DataBean>() {
                }.getType());
                if (data != null) {
                    // The bean is kept for the click handler on the linked row before the row is
                    // made visible.
                    mGlassBean = data;
                    glayout.showView(guanlian_order);
                    guanlian_order.setText(Html.fromHtml("<font color=\"#666666\">关联配镜</font>&emsp &emsp " + NullUtils.noNullHandle(data.getOP_OrderNO()).toString()));
                } else {
                    glayout.hideView(guanlian_order);
                }

            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                // Closes the shared loading dialog, then hides the linked row.
                dialog.dismiss();
                glayout.hideView(guanlian_order);
            }
        });
    }


    /**
     * Fields are filled in onCreate with findViewById, not by ButterKnife binding.
     */
    TextView spxfOrderCode,memberInfo,orderTime,orderDisMonery
            ,orderState,payTime,orderMonery,orderPayWay,operator
            ,orderYsMonery,orderRemark,orderIntegral,member_card,device,orderShop, guanlian_order,

            title_1,title_2,title_3,title_4,title_5,title_6,title_7,title_8,title_9,title_10,

    value_1,value_2,value_3,value_4,value_5,value_6,value_7,value_8,value_9,value_10;

    RecyclerView goodsList;
    ImageView closeImg;

    AutoGridLayout glayout;


    /**
     * Adapter for the goods lines; every item uses the same row layout and Holder.
     */
    public static class SpxfDetailAdapter extends RecyclerView.Adapter {
        /**
         * The adapter keeps its own list, filled once in the constructor by addAll of the given
         * list.
         */
        private List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> list = new ArrayList<>();
        private Activity context;
        private InterfaceBack back;

        public SpxfDetailAdapter(Activity activity, List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> lists, InterfaceBack back) {
            list.addAll(lists);
            this.context = activity;
            this.back = back;
        }


        @Override
        public long getItemId(int position) {
            // Returns the item position as its id.
            return position;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_spxf_order_child_new, parent, false);
            return new Holder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            // Text colours are set again on every bind along with the text, since holders are
            // reused across rows.
            final GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean bean = list.get(position);

            ((Holder) holder).goodsName.setText(NullUtils.noNullHandle(bean.getPM_Name() == null ? "" : bean.getPM_Name()).toString());
            ((Holder) holder).goodsName.setTextColor(context.getResources().getColor(R.color.title_color));
            ((Holder) holder).goodsCode.setTextColor(context.getResources().getColor(R.color.text66));
            ((Holder) holder).goodsNum.setTextColor(context.getResources().getColor(R.color.text66));
            ((Holder) holder).goodsSpecification.setTextColor(context.getResources().getColor(R.color.text66));
            ((Holder) holder).goodsMonery.setTextColor(context.getResources().getColor(R.color.text66));
            ((Holder) holder).goodsCount.setTextColor(context.getResources().getColor(R.color.text66));
            ((Holder) holder).goodsDisMonery.setTextColor(context.getResources().getColor(R.color.text66));
            ((Holder) holder).goodsStaff.setTextColor(context.getResources().getColor(R.color.textblue));
            ((Holder) holder).goodsCode.setText(NullUtils.noNullHandle(bean.getPM_Code()).toString());
            ((Holder) holder).goodsNum.setText(NullUtils.noNullHandle(bean.getPM_Number()).toString());
            ((Holder) holder).goodsSpecification.setText(NullUtils.noNullHandle(bean.getPM_Modle()).toString());
            ((Holder) holder).goodsMonery.setText("￥" + bean.getTotalMoney());
            ((Holder) holder).goodsCount.setText("￥" + bean.getPlanMoney());
            ((Holder) holder).goodsDisMonery.setText("￥" + bean.getDisMoney());
            ((Holder) holder).goodsPrice.setText(String.format("￥%s/￥%s", NullUtils.noNullHandle(bean.getPM_UnitPrice()), NullUtils.noNullHandle(bean.getPM_OriginalPrice())));
            // An empty or null staff name shows as -.
            if (TextUtils.isEmpty(bean.getEMName())) {
                ((Holder) holder).goodsStaff.setText("-");
            } else {
                ((Holder) holder).goodsStaff.setText(NullUtils.noNullHandle(bean.getEMName()).toString());
            }

        }

        @Override
        public int getItemCount() {
            // Returns 0 when the list is null, otherwise its size.
            return list == null ? 0 : list.size();
        }

        /**
         * Its fields are package-private so ButterKnife can write and clear them through the
         * matching _ViewBinding class.
         */
        class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.goods_name)
            TextView goodsName;
            @BindView(R.id.goods_code)
            TextView goodsCode;
            @BindView(R.id.goods_specification)
            TextView goodsSpecification;
            @BindView(R.id.goods_num)
            TextView goodsNum;
            @BindView(R.id.goods_monery)
            TextView goodsMonery;
            @BindView(R.id.goods_dis_monery)
            TextView goodsDisMonery;
            @BindView(R.id.goods_count)
            TextView goodsCount;
            @BindView(R.id.goods_staff)
            TextView goodsStaff;
            @BindView(R.id.goods_price)
            TextView goodsPrice;

            public Holder(View itemView) {
                super(itemView);
                // Binds the annotated fields to views inside this row's itemView.
                ButterKnife.bind(this, itemView);
            }


        }
    }

}
