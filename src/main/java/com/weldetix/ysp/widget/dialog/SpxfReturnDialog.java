/*
 * Dialog that submits a product-consumption return, either for one goods line (type 0) or for a
 * whole order (any other type), to the RETURE_ORDER endpoint. The constructor used decides which
 * bean is stored. onCreate binds the views, then initView fills the quantity, money, integral and
 * time fields from that bean and starts the refund-way list, and initData appends the fixed refund
 * ways after it. Picking an entry in the dropdown sets WayCode, which the return button requires
 * before postReturn builds the request from the current field values. On success the caller is
 * notified, a receipt is printed if that box is ticked, and the dialog closes.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.PopupWindowSelectAdapter;
import com.weldetix.ysp.bean.GoodsOrderReportBean;
import com.weldetix.ysp.bean.GoodsOrderRetureBean;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 商品消费的退货弹框
 * 单品退货和整单退货
 */
public class SpxfReturnDialog extends Dialog {

    /**
     * Loading indicator, shown only while the return request is in flight and hidden by both the
     * success and error callbacks.
     */
    public Dialog dialog;
    private Activity mContext;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.return_num_layout)
    LinearLayout returnNumLayout;
    @BindView(R.id.goods_num)
    EditText goodsNum;
    @BindView(R.id.return_monery)
    EditText returnMonery;
    @BindView(R.id.return_integral)
    EditText returnIntegral;
    @BindView(R.id.return_pay_way)
    TextView returnPayWay;
    @BindView(R.id.return_time)
    TextView returnTime;
    @BindView(R.id.return_cancel_commission)
    CheckBox returnCancelCommission;
    @BindView(R.id.return_rk)
    CheckBox returnRk;
    @BindView(R.id.return_remark)
    EditText returnRemark;
    @BindView(R.id.return_close)
    TextView returnClose;
    @BindView(R.id.return_btn)
    TextView returnBtn;
    @BindView(R.id.return_print)
    CheckBox returnPrint;
    //  0单品退货  1整单退货
    private int mType;
    /**
     * Both beans are static, so their values are shared by all instances of this dialog. Each
     * constructor assigns only one of them, and initView reads the one that matches mType.
     */
    private static GoodsOrderReportBean.DataBean.DataListBean mBean;
    private static GoodsOrderReportBean.DataBean.DataListBean.ViewGoodsDetailBean mGoodsBean;
    /**
     * Order id sent as CO_GID: taken from the goods line's CO_GID for a single-item return, or
     * from the order's GID for a whole-order return.
     */
    private String cogid;
    private String VIP_Card = "";    //会员卡号
    private InterfaceBack mBack;
    private PopupWindow popupWindow;
    /**
     * Refund code sent with the request. Empty means no choice yet and blocks the return button;
     * only the dropdown's item click sets it.
     */
    private String WayCode = "";  //选中的支付方式code
    private PopupWindowSelectAdapter popAdapter;
    /**
     * Dropdown labels. initView adds the placeholder and the conditional entries first and
     * initData appends the four fixed ones, so the order depends on onCreate calling them in that
     * sequence.
     */
    private List<String> mPayWaylist = new ArrayList<>();
    /**
     * Original payment code of the order; only whether it is empty matters, because that decides
     * if the original-route entry is offered.
     */
    private String mPayTypeCode = "";    //支付方式

    // 单品退货
    public SpxfReturnDialog(Activity mContext, GoodsOrderReportBean.DataBean.DataListBean.ViewGoodsDetailBean bean, String vip_card, int type, InterfaceBack back) {
        // Single-item constructor. The VIP card comes from the caller here, while the whole-order
        // path reads it from the order bean in initView.
        super(mContext, R.style.ActionSheetDialogStyle);
        this.mContext = mContext;
        mGoodsBean = bean;
        mType = type;
        VIP_Card = vip_card;
        mBack = back;
    }

    // 整单退货
    public SpxfReturnDialog(Activity mContext, GoodsOrderReportBean.DataBean.DataListBean bean, int type, InterfaceBack back) {
        super(mContext, R.style.ActionSheetDialogStyle);
        this.mContext = mContext;
        mBean = bean;
        mType = type;
        mBack = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_spxf_return);
        // Binding must happen before initView, which writes to the bound views.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initView();
        initData();
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        // Created once up front so postReturn can reuse the same indicator on every submit.
        dialog = LoadingDialog.loadingDialog(mContext, 1);
        if (mType == 0) {
            tvTitle.setText("单品退货");
            returnNumLayout.setVisibility(View.VISIBLE);
            if (mGoodsBean!=null){
                cogid = mGoodsBean.getCO_GID();
                // Default quantity is the amount still returnable, CommonUtils.del of PM_Number
                // and ReturnNum; the cursor is moved to the end so typing appends to it.
                goodsNum.setText(Decima2KeeplUtil.stringToDecimal(CommonUtils.del(mGoodsBean.getPM_Number(),mGoodsBean.getReturnNum()) + ""));
                goodsNum.setSelection(goodsNum.getText().length());
                // Default money is that remaining quantity multiplied by the unit price through
                // CommonUtils.mul.
                returnMonery.setText(Decima2KeeplUtil.stringToDecimal(CommonUtils.mul(CommonUtils.del(mGoodsBean.getPM_Number(),mGoodsBean.getReturnNum()),mGoodsBean.getPM_UnitPrice()) + ""));
                returnMonery.setEnabled(true);
                returnIntegral.setText(Decima2KeeplUtil.stringToDecimal(mGoodsBean.getGOD_Integral() + ""));
                mPayTypeCode = "";
                // Integral can be edited only when the goods line carried a positive integral.
                if (mGoodsBean.getGOD_Integral() > 0){
                    returnIntegral.setEnabled(true);
                }else {
                    returnIntegral.setEnabled(false);
                }
            }
            goodsNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                // Clamps the typed quantity to what is still returnable and keeps the money in
                // step. Example: with 3 remaining, typing 4 makes the compare positive, so the
                // text is reset to 3 and the money to mul(3, unit price). That setText re-enters
                // this watcher with 3, which is not above the limit, so only the money is
                // recomputed. Typing 2 sets the money to mul(2, unit price).
                @Override
                public void afterTextChanged(Editable editable) {
                    // Empty text leaves the money unchanged; unparsable text such as a lone
                    // decimal point is caught and ignored.
                    if (!editable.toString().isEmpty()){
                        try {
                            double num = Double.parseDouble(editable.toString());
                            double returnNum = mGoodsBean.getReturnNum();
                            if (Double.compare(num, CommonUtils.del(mGoodsBean.getPM_Number(),returnNum)) > 0){
                                goodsNum.setText(Decima2KeeplUtil.stringToDecimal(CommonUtils.del(mGoodsBean.getPM_Number(),returnNum) + ""));
                                returnMonery.setText(Decima2KeeplUtil.stringToDecimal(CommonUtils.mul(CommonUtils.del(mGoodsBean.getPM_Number(),returnNum),mGoodsBean.getPM_UnitPrice()) + ""));
                            }else{
                                returnMonery.setText(Decima2KeeplUtil.stringToDecimal(CommonUtils.mul(num,mGoodsBean.getPM_UnitPrice()) + ""));
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        } else {
            tvTitle.setText("整单退货");
            returnNumLayout.setVisibility(View.GONE);
            if (mBean!=null){
                cogid = mBean.getGID();
                returnMonery.setText(Decima2KeeplUtil.stringToDecimal(mBean.getCO_TotalPrice() + ""));
                // Whole-order money is fixed to the order total and cannot be edited.
                returnMonery.setEnabled(false);
                returnIntegral.setText(Decima2KeeplUtil.stringToDecimal(mBean.getCO_Integral()+ ""));
                // The original pay code and the member card come from the order itself.
                mPayTypeCode = mBean.getCO_WayCode();
                VIP_Card = mBean.getVIP_Card();
            }
        }
        returnTime.setText(DateTimeUtil.getReallyTimeNow());
        mPayWaylist.add("请选择退款方式");
        // Balance refund is offered only when there is a card number other than the literal 00000;
        // both branches show the same placeholder text.
        if (VIP_Card != null && !VIP_Card.equals("00000")) {
            returnPayWay.setText("请选择退款方式");
            mPayWaylist.add("余额退款");
        }else{
            returnPayWay.setText("请选择退款方式");
        }
        // Original-route refund is offered only for a whole-order return whose order has a pay
        // code.
        if (!TextUtils.isEmpty(mPayTypeCode) && mType == 1)
            mPayWaylist.add("原路返回");
        // The print box starts from the global print switch; the user can still change it before
        // submitting.
        if(GetPrintSet.PRINT_IS_OPEN){
            returnPrint.setChecked(true);
        }else {
            returnPrint.setChecked(false);
        }
    }

    private void initData() {
        mPayWaylist.add("微信退款");
        mPayWaylist.add("支付宝退款");
        mPayWaylist.add("现金退款");
        mPayWaylist.add("银联退款");
    }

    /**
     * Only some of the listed ids have a case; clicks on the money, quantity and integral fields
     * fall through the switch with no action.
     */
    @OnClick({R.id.iv_close, R.id.return_pay_way, R.id.return_time, R.id.return_close, R.id.return_btn, R.id.return_monery, R.id.goods_num, R.id.return_integral})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.return_close:
                dismiss();
                break;
            case R.id.return_pay_way:
                showPopupSelect(returnPayWay,mPayWaylist);
                break;
            case R.id.return_time:
                showDateSelectView();
                break;
            case R.id.return_btn:
                // Submission requires a refund way. Choosing the placeholder entry resets WayCode
                // to empty and stops here.
                if (WayCode == null || WayCode.equals("")) {
                    ToastUtils.showLong("请选择退款方式");
                    return;
                }
                postReturn();
                break;
        }
    }

    private void showDateSelectView() {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String time = DateTimeUtil.getReallyHHMMTimeNow() ;
                        // DatePicker months are zero-based, so month + 1 gives the calendar month;
                        // month 0 becomes 01. The date is joined with the current time from
                        // getReallyHHMMTimeNow, so picking a day keeps the time at which it was
                        // picked.
                        String returnTimeText = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth) + " " + time;
                        returnTime.setText(returnTimeText);
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Builds a fresh ListView and PopupWindow on every call and stores the window in popupWindow
     * so the item click can dismiss it.
     */
    private void showPopupSelect(View view, List<String> list) {
        CommonUtils.closeSoftKeyboard(view);
        ListView listView = new ListView(mContext);
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.bg_edt_sale);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shows the chosen label and maps it to the code sent as WayCode; a label missing
                // from the switch leaves WayCode unchanged.
                returnPayWay.setText(list.get(position));
                switch (list.get(position)) {
                    case "请选择退款方式":
                        WayCode = "";
                        break;
                    case "余额退款":
                        WayCode = "YEZF";
                        break;
                    case "现金退款":
                        WayCode = "XJZF";
                        break;
                    case "微信退款":
                        WayCode = "WX_JZ";
                        break;
                    case "支付宝退款":
                        WayCode = "ZFB_JZ";
                        break;
                    case "银联退款":
                        WayCode = "YLZF";
                        break;
                    case "原路返回":
                        WayCode = "SMZF";
                        break;
                }
                popupWindow.dismiss();
            }
        });


        popAdapter = new PopupWindowSelectAdapter(list);
        listView.setAdapter(popAdapter);

        // Width matches the anchor view so the dropdown lines up under it.
        popupWindow = new PopupWindow(listView, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置点击窗口外边窗口消失
        popupWindow.setOutsideTouchable(true);
        // Setting a background together with outside touch lets a tap outside close the window.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, 0);
    }

    /**
     * Sends each form value as the text currently on screen. Only WayCode is checked beforehand,
     * so quantity, money and integral go out as typed.
     */
    private void postReturn() {
        if (dialog != null && !dialog.isShowing())
            dialog.show();
        RequestParams params = new RequestParams();
        params.put("CO_GID", cogid);
        params.put("VIP_Card", VIP_Card);
        params.put("ReturnType", mType); // 0单品退货 1整单退货
        // RD_GID and RO_Number are sent only for single-item returns, which read mGoodsBean.
        if (mType == 0) {
            params.put("RD_GID", mGoodsBean.getGID());
            params.put("RO_Number", goodsNum.getText().toString());
        }
        params.put("RO_MonetaryMoney", returnMonery.getText().toString());
        params.put("RO_Integral", returnIntegral.getText().toString());
        // ConsumeWay carries the displayed label, while WayCode carries its code.
        params.put("ConsumeWay", returnPayWay.getText().toString());
        params.put("WayCode", WayCode);
        // The restock and cancel-commission choices are sent as booleans.
        params.put("IsStockIn", returnRk.isChecked());
        params.put("IsCancelCommission", returnCancelCommission.isChecked());
        params.put("RO_Remark", returnRemark.getText().toString());
        // Return time is whatever returnTime shows: either the current time set in initView, or
        // the picked date plus the time of picking.
        params.put("RO_UpdateTime", returnTime.getText().toString());

        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.RETURE_ORDER, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // On success it hides the loading indicator, notifies the caller with an empty
                // string, shows a toast, parses the returned record for printing and then closes
                // this dialog.
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                mBack.onResponse("");
                ToastUtils.showLong("退货成功!");

                TypeToken<GoodsOrderRetureBean.DataBean> data = new TypeToken<GoodsOrderRetureBean.DataBean>() {
                };
                GoodsOrderRetureBean.DataBean bean = res.getData(data.getType());
                 //打印
                if (returnPrint.isChecked()){
                    // Printing uses the GID of the returned record, not the order id that was
                    // sent.
                    HttpGetPrintContents.SPTH(mContext, bean.getGID());
                }
                SpxfReturnDialog.this.dismiss();
            }

            @Override
            public void onErrorResponse(Object error) {
                // On error only the loading indicator is hidden; the dialog stays open with its
                // values so the user can submit again.
                super.onErrorResponse(error);
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }
}
