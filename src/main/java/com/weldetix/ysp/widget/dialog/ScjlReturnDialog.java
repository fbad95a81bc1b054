/*
 * A dialog for returning goods from a recorded order. On creation it fetches the order's item
 * lines and shows them in a list; the selected lines drive the refund money and points fields. On
 * confirm it posts the selected lines and the refund options to the return endpoint. The item list
 * lives in dataBeanList, which the fetch callback replaces and which the select-all box, the
 * totals and the submit step all read. The stock-in and print options are kept as "1"/"0" view
 * tags that the click handler flips and the submit step reads, while the refund method comes from
 * a popup whose picked label sets WayCode.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.PopupWindowSelectAdapter;
import com.weldetix.ysp.adapter.SpxfReturnAdapter;
import com.weldetix.ysp.bean.GoodsOrderDetailBeanNew;
import com.weldetix.ysp.bean.OrderDetailBean;
import com.weldetix.ysp.bean.SysSwitchRes;
import com.weldetix.ysp.bean.SysSwitchType;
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
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.SystemUIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 退货
 */
public class ScjlReturnDialog extends Dialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.cb_single)
    CheckBox cbSelect;
    @BindView(R.id.rc_return_goods)
    RecyclerView rcReturnGoods;
    @BindView(R.id.et_return_money)
    EditText etReturnMoney;
    @BindView(R.id.et_return_freight)
    EditText etReturnFreight;
    @BindView(R.id.et_return_score)
    EditText etReturnScore;
    @BindView(R.id.iv_auto_store)
    CheckBox ivAutoStore;
    @BindView(R.id.tv_auto_store)
    TextView tvAutoStore;
    @BindView(R.id.iv_print)
    CheckBox ivPrint;
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.return_pay_way)
    TextView tvReturnPayWay;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_return_time)
    TextView etReturnTime;
    @BindView(R.id.et_return_remark)
    EditText etReturnRemark;
    @BindView(R.id.fl_pay_way)
    FrameLayout flPayWay;
    @BindView(R.id.rl_return_print)
    RelativeLayout rlReturnPrint;
    @BindView(R.id.ll_return_store)
    LinearLayout llReturnStore;

    private final Activity mContext;
    private final GoodsOrderDetailBeanNew.DataBean.DataListBean mBean;
    private final InterfaceBack mBack;
    /**
     * Refund method labels in popup order; the first entry is always the original-route label, so
     * index 0 exists once initPayWay has run.
     */
    private final List<String> payWayData = new ArrayList<>();
    /**
     * Item lines of the order; starts empty and is replaced wholesale by the detail fetch, so
     * anything that iterates it before the response arrives sees no lines.
     */
    private List<OrderDetailBean.DataBean> dataBeanList = new ArrayList<>();
    private SpxfReturnAdapter spxfReturnAdapter;
    /**
     * Loading indicator, created in onCreate and used only while the return is submitted.
     */
    private Dialog dialog;
    /** 会员卡 */
    private String VIP_Card = "";
    /** 支付方式 */
    private String WayCode = "";

    private final int mType;

    /**
     * Builds the dialog without a member card, so VIP_Card stays empty in the submit request.
     */
    public ScjlReturnDialog(Activity context, GoodsOrderDetailBeanNew.DataBean.DataListBean bean,
                            int type, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        this.mBean = bean;
        this.mType = type;
        this.mBack = back;
    }

    /**
     * Same as the other constructor, but records the member card that is sent as VIP_Card on
     * submit.
     */
    public ScjlReturnDialog(Activity context, GoodsOrderDetailBeanNew.DataBean.DataListBean bean, String VIP_Card,
                            int type, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        this.mBean = bean;
        this.mType = type;
        this.VIP_Card = VIP_Card;
        this.mBack = back;
    }

    /** 查询订单的商品明细 */
    private void updateOrderDetail() {
        // Sends the order's GID and pay time. On response the parsed list replaces dataBeanList
        // and is handed to the adapter before a refresh, so the adapter must exist before this
        // runs. Totals are not recomputed here; they update only when the adapter calls back.
        String url = HttpAPI.HttpAPIOfficial.QUERY_ORDER_DETAIL;
        RequestParams params = new RequestParams();
        params.put("CO_GID", mBean.getGID());
        params.put("CO_PayTime", mBean.getPayTime());
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Type type = new TypeToken<List<OrderDetailBean.DataBean>>() {
                }.getType();
                dataBeanList = res.getData(type);
                spxfReturnAdapter.setParams(dataBeanList);
                notifyDataSetChangedSafely();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scjl_return);
        // Binding must happen before any bound view is touched below.
        ButterKnife.bind(this);
        // Used only by postReturn.
        dialog = LoadingDialog.loadingDialog(mContext, 1);

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        // Must run before payWayData.get(0) further down, which needs the list filled.
        initPayWay();

        Display d = mContext.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // For example, a 1920 by 1080 display gives a 1536 by 864 window.
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        p.height = (int) (d.getHeight() * 0.8);    //高度设置为屏幕的0.8
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());

        getWindow().setAttributes(p);     //设置生效
        // ADJUST_PAN keeps the layout size and shifts the window so the focused field stays
        // visible, and the keyboard starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The adapter reports back on line changes. A Boolean payload sets the select-all box, and
        // every callback recomputes the totals whatever the payload.
        spxfReturnAdapter = new SpxfReturnAdapter(mContext, dataBeanList, new InterfaceBack() {
            @Override
            public void onResponse(Object object) {
                if (object instanceof Boolean) {
                    cbSelect.setChecked((Boolean) object);
                }
                updateMoneyAndScore();
            }
        });


        // Return time defaults to now; the date picker can replace it later.
        etReturnTime.setText(DateTimeUtil.getDateToStringAll(new Date().getTime()));
        rcReturnGoods.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rcReturnGoods.setAdapter(spxfReturnAdapter);
        // This code and label match the first payWayData entry, the same pair the popup sets when
        // that label is picked.
        WayCode = "YLTH";
        tvReturnPayWay.setText(payWayData.get(0));
        // Issued after the adapter is created and attached, since the response writes into it.
        updateOrderDetail();
        cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter flips each line's check once as it draws it, so the opposite is set here.
                for (OrderDetailBean.DataBean orderBean : dataBeanList) {
                    orderBean.setCheck(!cbSelect.isChecked());
                }
                spxfReturnAdapter.setParams(dataBeanList);
                notifyDataSetChangedSafely();
            }
        });

        // Stock-in starts on; the tag, not the checkbox, is what the submit step reads.
        tvAutoStore.setTag("1");
        tvAutoStore.setTextColor(mContext.getResources().getColor(R.color.green));
        ivAutoStore.setChecked(true);

        // Printing after submit follows this tag, which starts as the global print setting, as the
        // checkbox below does.
        tvPrint.setTag(GetPrintSet.PRINT_IS_OPEN ? "1" : "0");
        tvPrint.setTextColor(mContext.getResources().getColor(GetPrintSet.PRINT_IS_OPEN ? R.color.green : R.color.text66));
        ivPrint.setChecked(GetPrintSet.PRINT_IS_OPEN);
    }

    private void initPayWay(){
        payWayData.add("按原路退回");
        // Each switch whose state is 1 appends its label, so the popup lists the enabled methods
        // in this fixed order after the original-route entry.
        if (SysSwitchRes.getSwitch(SysSwitchType.T101.getV()).getSS_State() == 1) {
            payWayData.add("现金退款");
        }
        if (SysSwitchRes.getSwitch(SysSwitchType.T103.getV()).getSS_State() == 1) {
            payWayData.add("银联退款");
        }
        if (SysSwitchRes.getSwitch(SysSwitchType.T105.getV()).getSS_State() == 1) {
            payWayData.add("微信退款");
        }
        if (SysSwitchRes.getSwitch(SysSwitchType.T106.getV()).getSS_State() == 1) {
            payWayData.add("支付宝退款");
        }
        if (SysSwitchRes.getSwitch(SysSwitchType.T111.getV()).getSS_State() == 1) {
            payWayData.add("扫码退款");
        }
        if (SysSwitchRes.getSwitch(SysSwitchType.T113.getV()).getSS_State() == 1) {
            payWayData.add("其他退款");
        }
        if (SysSwitchRes.getSwitch(SysSwitchType.T114.getV()).getSS_State() == 1) {
            payWayData.add("美团券退款");
        }
        if (SysSwitchRes.getSwitch(SysSwitchType.T115.getV()).getSS_State() == 1) {
            payWayData.add("大众券退款");
        }
        if (SysSwitchRes.getSwitch(SysSwitchType.T116.getV()).getSS_State() == 1) {
            payWayData.add("代金券退款");
        }
        if (SysSwitchRes.getSwitch(SysSwitchType.T117.getV()).getSS_State() == 1) {
            payWayData.add("抖音退款");
        }
    }

    private void notifyDataSetChangedSafely() {
        // RecyclerView rejects adapter notifications while it is computing layout, which can
        // happen when the adapter callback fires during binding; posting defers the refresh until
        // after the current pass.
        if (rcReturnGoods != null && rcReturnGoods.isComputingLayout()) {
            rcReturnGoods.post(new Runnable() {
                @Override
                public void run() {
                    spxfReturnAdapter.notifyDataSetChanged();
                }
            });
        } else {
            spxfReturnAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Recomputes the money and points fields from the checked lines only, overwriting any manual
     * edits, and resets freight to 0.00. Money adds discount times quantity times unit price;
     * points add quantity times integral per unit price. For example, quantity 2, unit price 10,
     * discount 0.8 and integral 5 give 16.00 money and 1.00 points.
     */
    private void updateMoneyAndScore() {
        double money = 0;
        double score = 0;
        for (OrderDetailBean.DataBean bean : dataBeanList) {
            if (bean.isCheck()) {
                String str = NullUtils.noNullHandle(bean.getRealReturnNumber()).toString();
                double number = 0;
                // An empty return quantity counts as zero.
                if (TextUtils.isEmpty(str)) {
                    number = 0;
                } else {
                    number = Double.parseDouble(str);
                }
                money += CommonUtils.mul(bean.getPM_Discount(), CommonUtils.mul(number,
                        bean.getPM_UnitPrice()));
                score += CommonUtils.mul(number, CommonUtils.div(bean.getIntegral(),
                        bean.getPM_UnitPrice(), 60));
            }
        }
        etReturnMoney.setText(Decima2KeeplUtil.format2(money));
        etReturnScore.setText(Decima2KeeplUtil.format2(score));
        etReturnFreight.setText("0.00");
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Any Enter event other than key-up is consumed here, so it never reaches the edit fields
        // as input; key-up and all other keys go on to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_UP) { //点击回车键 隐藏键盘
            //获得键盘管理者
            InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            //判断键盘是否已经激活
            if (manager.isActive()) {
                manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); // 强制隐藏键盘
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * The stock-in and print rows flip their tag between 1 and 0 and keep the text color and
     * checkbox in step with it.
     */
    @OnClick({R.id.tv_cancel, R.id.iv_close, R.id.tv_confirm, R.id.rl_return_print, R.id.ll_return_store,
            R.id.fl_pay_way, R.id.et_return_time})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.fl_pay_way:
                // The popup is anchored on the return time field, so it takes that field's width
                // and opens below it.
                showPopupSelect(etReturnTime, payWayData);
                break;
            case R.id.ll_return_store:
                if (TextUtils.equals("1", (String) tvAutoStore.getTag())) {
                    tvAutoStore.setTag("0");
                    tvAutoStore.setTextColor(mContext.getResources().getColor(R.color.text66));
                    ivAutoStore.setChecked(false);
                } else {
                    tvAutoStore.setTag("1");
                    tvAutoStore.setTextColor(mContext.getResources().getColor(R.color.green));
                    ivAutoStore.setChecked(true);
                }
                break;
            case R.id.rl_return_print:
                if (TextUtils.equals("1", (String) tvPrint.getTag())) {
                    tvPrint.setTag("0");
                    tvPrint.setTextColor(mContext.getResources().getColor(R.color.text66));
                    ivPrint.setChecked(false);
                } else {
                    tvPrint.setTag("1");
                    tvPrint.setTextColor(mContext.getResources().getColor(R.color.green));
                    ivPrint.setChecked(true);
                }
                break;
            case R.id.tv_confirm:
                postReturn();
                break;
            case R.id.et_return_time:
                showDateSelectView();
                break;
            default:
        }
    }

    @Override
    public void show() {
        super.show();
    }

    private void showDateSelectView() {
        // The picker opens on today's date.
        Calendar nowTime = Calendar.getInstance();
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                String nowHMTime = DateTimeUtil.getReallyHHMMTimeNow();
                // The picker's month is zero-based, hence the +1. The time of day comes from the
                // clock when the date is picked, not from the previous text. For example, month
                // index 2 and day 5 give a date part ending in -03-05.
                String date = String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth) + " " + nowHMTime;
                etReturnTime.setText(date);
            }
        }, nowTime.get(Calendar.YEAR), // 传入年份
                nowTime.get(Calendar.MONTH), // 传入月份
                nowTime.get(Calendar.DAY_OF_MONTH)
        ).show();
    }

    /**
     * Recreated on each popup show; item clicks dismiss the latest one.
     */
    private PopupWindowSelectAdapter popAdapter;
    private PopupWindow popupWindow;
    private final List<String> mPayWaylist = new ArrayList<>();
    private final String mPayTypeCode = "";

    private void showPopupSelect(View view, List<String> list) {
        CommonUtils.closeSoftKeyboard(view);
        ListView listView = new ListView(mContext);
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.bg_edt_sale);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label is shown at once; a label with no case below leaves WayCode unchanged.
                tvReturnPayWay.setText(list.get(position));
                switch (list.get(position)) {
                    case "按原路退回":
                        WayCode = "YLTH";
                        break;
                    case "余额退款":
                        WayCode = "YEZF";
                        break;
                    case "现金退款":
                        WayCode = "XJZF";
                        break;
                    case "银联退款":
                        WayCode = "YLZF";
                        break;
                    case "微信退款":
                        WayCode = "WX_JZ";
                        break;
                    case "支付宝退款":
                        WayCode = "ZFB_JZ";
                        break;
                    case "扫码退款":
                        WayCode = "SMZF";
                        break;
                    case "其他退款":
                        WayCode = "QTZF";
                        break;
                    case "美团券退款":
                        WayCode = "MTJ_JZ";
                        break;
                    case "大众券退款":
                        WayCode = "DZJ_JZ";
                        break;
                    case "代金券退款":
                        WayCode = "DJJ_JZ";
                        break;
                    case "抖音退款":
                        WayCode = "DYZF";
                        break;
                }
                popupWindow.dismiss();
            }
        });
        popAdapter = new PopupWindowSelectAdapter(list, 0, 1);
        listView.setAdapter(popAdapter);
        // Width follows the anchor view and height wraps the list.
        popupWindow = new PopupWindow(listView,
                view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // Outside touch together with a non-null background lets a tap outside close the popup;
        // focusable lets the popup take key events such as back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, 0);
    }

    private void postReturn() {
        // Shows the loading indicator unless it is already up; both response paths dismiss it.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        String url = HttpAPI.HttpAPIOfficial.SUBMIT_RETURN_ORDER;
        RequestParams params = new RequestParams();
        params.put("CO_GID", mBean.getGID());
        // ConsumeWay carries the shown label text, while WayCode carries the code picked for it.
        params.put("ConsumeWay", tvReturnPayWay.getText().toString());
        params.put("DeductIntegral", etReturnScore.getText().toString());
        // The tags are read rather than the checkboxes; the click handler keeps both in step.
        params.put("IsStockIn", TextUtils.equals((String) tvAutoStore.getTag(), "1"));
        params.put("RO_Remark", etReturnRemark.getText().toString());
        params.put("RO_UpdateTime", etReturnTime.getText().toString());
        params.put("ReturnType", 0);
        params.put("VIP_Card", VIP_Card);
        params.put("WayCode", WayCode);
        double refundAmount = 0.0;

        List<OrderDetailBean.DataBean> returnList = new ArrayList<>();
        for (int i = 0; i < dataBeanList.size(); i++) {
            OrderDetailBean.DataBean bean = dataBeanList.get(i);
            if (bean.isCheck()) {
                returnList.add(bean);
            }
        }
        for (int i = 0; i < returnList.size(); i++) {
            OrderDetailBean.DataBean dataBean = returnList.get(i);
            String returnNumber = NullUtils.noNullHandle(dataBean.getRealReturnNumber()).toString();
            // RefundAmount sums unit price times quantity over the checked lines, with an empty
            // quantity taken as 0; the discount and the money field play no part in it. For
            // example, quantity 2 at 10 and quantity 1 at 5 give 25.
            refundAmount += CommonUtils.mul(dataBean.getPM_UnitPrice(),
                    TextUtils.isEmpty(returnNumber) ? 0 : Double.parseDouble(returnNumber));
            params.put("GoodsInfo[" + i + "][RD_GID]", dataBean.getGID());
            params.put("GoodsInfo[" + i + "][RO_Integral]", dataBean.getIntegral());
            params.put("GoodsInfo[" + i + "][RO_MonetaryMoney]", dataBean.getPM_UnitPrice());
            params.put("GoodsInfo[" + i + "][RO_Number]", dataBean.getRealReturnNumber());
        }
        params.put("RefundAmount", refundAmount);

        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // On success the caller is notified with an empty string and the dialog closes.
                // After that, the return receipt is printed for this order's GID if the print tag
                // is 1.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                mBack.onResponse("");
                ToastUtils.showLong("退货成功!");
                dismiss();
                String json = res.getData(new TypeToken<String>() {
                }.getType());
                //打印
                if (TextUtils.equals((String) tvPrint.getTag(), "1")) {
                    HttpGetPrintContents.SPTH(mContext, mBean.getGID());
                }
            }

            @Override
            public void onErrorResponse(Object error) {
                // On failure only the loading indicator closes; the dialog and its entries remain
                // open.
                super.onErrorResponse(error);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
