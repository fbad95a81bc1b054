/*
 * Shows a modal sheet for returning goods from one order. It loads the order's lines from the
 * server and lets the user tick lines and choose a refund way, time, remark, stock-in and print
 * options before submitting the return. onCreate binds the views, builds the refund-way labels
 * from system switches, sizes the window and requests the order lines. The response fills
 * dataBeanList, which the list adapter, the select-all box, the total calculation and submission
 * all read. Adapter callbacks recompute the refund money and points shown in two edit fields.
 * After a successful submission the caller's InterfaceBack is told, the dialog closes and, if
 * printing is on, the print helper is called for the order.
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

public class SpxfReturnDialogNew extends Dialog {
    /**
     * Refund-way labels in popup order. initPayWay fills the list once, and the original-route
     * label is always first.
     */
    private final List<String> payWayData = new ArrayList<>();
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rc_return_goods)
    RecyclerView rcReturnGoods;
    @BindView(R.id.cb_single)
    CheckBox cbSelect;
    @BindView(R.id.et_return_money)
    EditText etReturnMoney;
    @BindView(R.id.et_return_score)
    EditText etReturnScore;
    @BindView(R.id.et_return_time)
    TextView etReturnTime;
    @BindView(R.id.fl_pay_way)
    FrameLayout flPayWay;
    @BindView(R.id.return_pay_way)
    TextView tvReturnPayWay;
    @BindView(R.id.et_return_remark)
    EditText etReturnRemark;
    @BindView(R.id.ll_return_store)
    LinearLayout llReturnStore;
    @BindView(R.id.iv_auto_store)
    CheckBox ivAutoStore;
    @BindView(R.id.tv_auto_store)
    TextView tvAutoStore;
    @BindView(R.id.iv_print)
    CheckBox ivPrint;
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.rl_return_print)
    RelativeLayout rlReturnPrint;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private Activity mContext;
    private GoodsOrderDetailBeanNew.DataBean.DataListBean mBean;
    private int mType;
    /**
     * Loading indicator shown while the return is submitted. It is created in onCreate, and
     * postReturn checks it for null before use.
     */
    private Dialog dialog;
    /**
     * Order lines from the detail query. The list starts empty and each response replaces it
     * rather than refilling it, so readers must go through the field, not a saved reference.
     */
    private List<OrderDetailBean.DataBean> dataBeanList = new ArrayList<>();
    private SpxfReturnAdapter spxfReturnAdapter;

    /**
     * Member card sent with the return. It stays empty when the four-argument constructor is used.
     */
    private String VIP_Card = "";
    /**
     * Code sent as WayCode. onCreate sets it to YLTH, and after that it changes only when a popup
     * selection's label has a case in showPopupSelect.
     */
    private String WayCode = "";
    private List<String> mPayWaylist = new ArrayList<>();
    private String mPayTypeCode = "";
    /**
     * Holds the latest pay-way popup. Each opening replaces it, and the item listener dismisses
     * whatever this field holds.
     */
    private PopupWindow popupWindow;
    private PopupWindowSelectAdapter popAdapter;
    /**
     * Caller's callback, invoked with an empty string after a successful submission.
     */
    private InterfaceBack mBack;

    /**
     * Uses the action-sheet style. Views are not bound until onCreate, so nothing here touches
     * them.
     */
    public SpxfReturnDialogNew(Activity context, GoodsOrderDetailBeanNew.DataBean.DataListBean bean, int type, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        mBean = bean;
        mType = type;
        mBack = back;
    }

    /**
     * Same as the other constructor, but also keeps the member card for the submission.
     */
    public SpxfReturnDialogNew(Activity context, GoodsOrderDetailBeanNew.DataBean.DataListBean bean, String VIP_Card, int type, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        mBean = bean;
        mType = type;
        this.VIP_Card = VIP_Card;
        mBack = back;
    }

    /**
     * Requests the order's lines by order GID and pay time, and parses the response data as a list
     * of OrderDetailBean.DataBean. The adapter already exists when the response arrives, because
     * onCreate creates it before calling this.
     */
    private void updateOrderDetail() {
        HttpAPI.API();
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
                // The response replaces dataBeanList with a new list, so the adapter has to be
                // given it again. The select-all listener and postReturn read the field, so they
                // see the new list without further changes.
                notifyDataSetChangedSafely();
            }
        });
    }

    /**
     * RecyclerView rejects notifyDataSetChanged while it is computing a layout. In that case the
     * refresh is posted to run after the current pass; otherwise it runs at once.
     */
    private void notifyDataSetChangedSafely() {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_spxf_return_new);

        // Binding must follow setContentView, because the bound views come from that layout; every
        // later view access depends on it.
        ButterKnife.bind(this);

        dialog = LoadingDialog.loadingDialog(mContext, 1);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Must run before payWayData.get(0) below, which needs the list filled.
        initPayWay();

        Display display = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Width and height are each 80 percent of the display, truncated to int. For example, a
        // 1920 by 1080 display gives a 1536 by 864 dialog.
        layoutParams.width = (int) (display.getWidth() * 0.8);
        layoutParams.height = (int) (display.getHeight() * 0.8);

        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        getWindow().setAttributes(layoutParams);

        // Keeps the keyboard hidden when the dialog gains focus, and pans the window instead of
        // resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // The adapter reports back when lines change. A Boolean sets the select-all box, and every
        // callback recomputes the money and points totals.
        spxfReturnAdapter = new SpxfReturnAdapter(mContext, dataBeanList, new InterfaceBack() {
            @Override
            public void onResponse(Object object) {
                if (object instanceof Boolean) {
                    cbSelect.setChecked((Boolean) object);
                }
                updateMoneyAndScore();

            }
        });

        // The return time defaults to now; the date picker can replace it.
        etReturnTime.setText(DateTimeUtil.getDateToStringAll(new Date().getTime()));


        rcReturnGoods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcReturnGoods.setAdapter(spxfReturnAdapter);

        // WayCode and the shown label both start as the original-route option at index 0, which
        // initPayWay always adds.
        WayCode = "YLTH";
        tvReturnPayWay.setText(payWayData.get(0));

        // Called only after the adapter is created and attached, because the response hands the
        // new list to it.
        updateOrderDetail();
        cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter flips each line's check once as it draws it, so the opposite is set here.
                for (OrderDetailBean.DataBean b : dataBeanList) {
                    b.setCheck(!cbSelect.isChecked());
                }
                spxfReturnAdapter.setParams(dataBeanList);
                notifyDataSetChangedSafely();
            }
        });

        // Stock-in starts on. postReturn reads this tag, not the checkbox, to decide IsStockIn.
        tvAutoStore.setTag("1");
        tvAutoStore.setTextColor(mContext.getResources().getColor(R.color.green));
        ivAutoStore.setChecked(true);

        // The print tag starts as the print setting, as the checkbox does, and submission prints
        // according to the tag.
        tvPrint.setTag(GetPrintSet.PRINT_IS_OPEN ? "1" : "0");
        tvPrint.setTextColor(mContext.getResources().getColor(GetPrintSet.PRINT_IS_OPEN ? R.color.green : R.color.text66));
        ivPrint.setChecked(GetPrintSet.PRINT_IS_OPEN);

    }

    /**
     * Builds the refund-way labels in a fixed order. The original-route label is always present,
     * and each other label is added only when its system switch has state 1. A label changes
     * WayCode only if it matches a case in showPopupSelect.
     */
    private void initPayWay() {
        payWayData.add("按原路退回");
        SysSwitchRes sysSwitchRes;
        sysSwitchRes = SysSwitchRes.getSwitch(SysSwitchType.T101.getV());
        if (sysSwitchRes.getSS_State() == 1) {
            payWayData.add("现金退款");
        }
        sysSwitchRes = SysSwitchRes.getSwitch(SysSwitchType.T102.getV());
        if (sysSwitchRes.getSS_State() == 1) {
            payWayData.add("余额退款");
        }
        sysSwitchRes = SysSwitchRes.getSwitch(SysSwitchType.T103.getV());
        if (sysSwitchRes.getSS_State() == 1) {
            payWayData.add("银联退款");
        }
        sysSwitchRes = SysSwitchRes.getSwitch(SysSwitchType.T105.getV());
        if (sysSwitchRes.getSS_State() == 1) {
            payWayData.add("微信退款");
        }
        sysSwitchRes = SysSwitchRes.getSwitch(SysSwitchType.T106.getV());
        if (sysSwitchRes.getSS_State() == 1) {
            payWayData.add("支付宝退款");
        }
        sysSwitchRes = SysSwitchRes.getSwitch(SysSwitchType.T113.getV());
        if (sysSwitchRes.getSS_State() == 1) {
            payWayData.add("其他退款");
        }
        sysSwitchRes = SysSwitchRes.getSwitch(SysSwitchType.T114.getV());
        if (sysSwitchRes.getSS_State() == 1) {
            payWayData.add("美团券退款");
        }
        sysSwitchRes = SysSwitchRes.getSwitch(SysSwitchType.T115.getV());
        if (sysSwitchRes.getSS_State() == 1) {
            payWayData.add("大众券退款");
        }
        sysSwitchRes = SysSwitchRes.getSwitch(SysSwitchType.T116.getV());
        if (sysSwitchRes.getSS_State() == 1) {
            payWayData.add("代金券退款");
        }
        sysSwitchRes = SysSwitchRes.getSwitch(SysSwitchType.T117.getV());
        if (sysSwitchRes.getSS_State() == 1) {
            payWayData.add("抖音退款");
        }
    }


    /**
     * Totals the checked lines. Money is each line's return count (empty read as 0) times its unit
     * price. Points are the count times integral divided by unit price, kept to 60 decimal places.
     * For example, 2 units at price 10 with integral 30 give money 20 and points 2 × 3 = 6.
     * Unchecked lines add nothing, so with none checked both fields are set from 0.
     */
    private void updateMoneyAndScore() {
        double money = 0;
        double score = 0;
        for (OrderDetailBean.DataBean bean : dataBeanList) {
            if (bean.isCheck()) {
                String string = NullUtils.noNullHandle(bean.getRealReturnNumber()).toString();
                double num = 0;
                if (!TextUtils.isEmpty(string)) {
                    // A count that is not numeric makes parseDouble throw NumberFormatException.
                    num = Double.parseDouble(string);
                }

                money += CommonUtils.mul(num, bean.getPM_UnitPrice());
                double pointsPerUnit = CommonUtils.div(bean.getIntegral(), bean.getPM_UnitPrice(), 60);
                score += CommonUtils.mul(num, pointsPerUnit);
            }
        }
        // Both fields stay editable. The score text is sent as DeductIntegral at submission, but
        // the money text is not read there.
        etReturnMoney.setText(Decima2KeeplUtil.doubleTrans(money));
        etReturnScore.setText(Decima2KeeplUtil.doubleTrans(score));
    }

    /**
     * 按下回车键时收起软键盘
     *
     * @param event
     * @return
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //回车键非抬起事件时拦截
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_UP) {
            InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            //判断虚拟软键盘是否处于显示状态。
            if (inputMethodManager.isActive()) {
//强制隐藏软键盘
                inputMethodManager.hideSoftInputFromWindow(
                        this.getWindow().getDecorView().getWindowToken(), 0);
            }
            // Returning true consumes Enter down events so they never reach the focused field. The
            // matching up event falls through to the default dispatch below.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * Handles the bound clicks. The stock-in and print rows toggle their tag between "1" and "0"
     * together with text colour and checkbox, and those tags decide stock-in and printing at
     * submission.
     */
    @OnClick({R.id.tv_confirm, R.id.et_return_time, R.id.iv_close, R.id.tv_cancel, R.id.fl_pay_way, R.id.ll_return_store, R.id.rl_return_print})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                postReturn();
                break;
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.fl_pay_way:
                // The popup is anchored under the return-time view and takes that view's width.
                showPopupSelect(etReturnTime, payWayData);
                break;
            case R.id.et_return_time:
                showDateSelectView();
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

        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Opens a date picker preset to today. The chosen date is joined with the current hour and
     * minute at the moment of picking.
     */
    private void showDateSelectView() {
        Calendar calendar = Calendar.getInstance();
        final DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String reallyHHMMTimeNow = DateTimeUtil.getReallyHHMMTimeNow();
                // DatePicker months are 0-based, so a picked month index of 2 is written as 03.
                // Month and day are both zero-padded to two digits.
                String date = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                etReturnTime.setText(date + " " + reallyHHMMTimeNow);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Shows the refund ways in a drop-down under the anchor. Picking one sets the shown label and
     * maps it to WayCode; a label with no case leaves WayCode unchanged.
     */
    private void showPopupSelect(final View view, final List<String> list) {
        CommonUtils.closeSoftKeyboard(view);

        ListView listView = new ListView(mContext);
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.bg_edt_sale);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                tvReturnPayWay.setText(list.get(position));
                switch (list.get(position)) {
                    case "按原路退回":
                        WayCode = "YLTH";
                        break;
                    case "现金退款":
                        WayCode = "XJZF";
                        break;
                    case "余额退款":
                        WayCode = "YEZF";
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
                    case "抖音退款":
                        WayCode = "DYZF";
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
                }
                popupWindow.dismiss();
            }
        });
        popAdapter = new PopupWindowSelectAdapter(list, 0, 1);
        listView.setAdapter(popAdapter);

        //显示下拉框
        popupWindow = new PopupWindow(listView, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // The background drawable, together with outside-touchable, lets a touch outside close the
        // popup. Being focusable lets it take key events such as Back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, 0);
    }

    /**
     * 提交退货订单
     */
    private void postReturn() {
        // Shows the loading indicator unless it is already up.
        if (null != dialog && !dialog.isShowing()) dialog.show();
        //网络请求参数
        RequestParams paramsObj = new RequestParams();
        paramsObj.put("CO_GID", mBean.getGID());
        // ConsumeWay is the label text as shown, while WayCode carries the mapped code.
        paramsObj.put("ConsumeWay", tvReturnPayWay.getText().toString());
        paramsObj.put("DeductIntegral", etReturnScore.getText().toString());
        // IsStockIn is true only when the stock-in tag is exactly "1".
        paramsObj.put("IsStockIn", TextUtils.equals((String) tvAutoStore.getTag(), "1"));
        paramsObj.put("RO_Remark", etReturnRemark.getText().toString());
        paramsObj.put("RO_UpdateTime", etReturnTime.getText().toString());
        paramsObj.put("ReturnType", 0);
        paramsObj.put("VIP_Card", VIP_Card);
        paramsObj.put("WayCode", WayCode);

        // Checked lines are collected first so that GoodsInfo indexes run from 0 to n-1 over them
        // only. For example, lines checked at list positions 0 and 2 become GoodsInfo[0] and
        // GoodsInfo[1].
        double returnMoney = 0;
        List<OrderDetailBean.DataBean> returnList = new ArrayList<>();
        for (int i = 0; i < dataBeanList.size(); i++) {
            OrderDetailBean.DataBean dataBean = dataBeanList.get(i);
            if (dataBean.isCheck()) returnList.add(dataBean);
        }
        for (int i = 0; i < returnList.size(); i++) {
            OrderDetailBean.DataBean dataBean = returnList.get(i);
            // The refund amount is recomputed from unit price times return count rather than taken
            // from the money field. If no line is checked, no GoodsInfo is sent and RefundAmount
            // comes from 0.
            returnMoney += CommonUtils.mul(dataBean.getPM_UnitPrice(), TextUtils.isEmpty(dataBean.getRealReturnNumber()) ? 0 : Double.parseDouble(dataBean.getRealReturnNumber()));
            paramsObj.put("GoodsInfo[" + i + "][RD_GID]", dataBean.getGID());
            paramsObj.put("GoodsInfo[" + i + "][RO_Integral]", dataBean.getIntegral());
            paramsObj.put("GoodsInfo[" + i + "][RO_MonetaryMoney]", dataBean.getPM_UnitPrice());
            paramsObj.put("GoodsInfo[" + i + "][RO_Number]", dataBean.getRealReturnNumber());
        }

        paramsObj.put("RefundAmount", Decima2KeeplUtil.convertDoubleToString(returnMoney));

        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.SUBMIT_RETURN_ORDER, paramsObj, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // On success this hides the loading indicator, notifies the caller, shows a toast
                // and closes this dialog. The print step then reads the print tag that the print
                // row last set.
                if (null != dialog && dialog.isShowing()) dialog.dismiss();
                mBack.onResponse("");
                ToastUtils.showLong("退货成功!");
                dismiss();

                Type type = new TypeToken<String>() {
                }.getType();
                String ro_gid = res.getData(type);
                if (TextUtils.equals((String) tvPrint.getTag(), "1")) {
                    // Printing is requested with the order GID.
                    HttpGetPrintContents.SPTH(mContext, mBean.getGID());
                }


            }

            @Override
            public void onErrorResponse(Object res) {
                super.onErrorResponse(res);
                if (null != dialog && dialog.isShowing()) dialog.dismiss();
            }
        });

    }
}
