/*
 * Shows a refund form for a booked order: it pre-fills the order code and a suggested amount from
 * the subclass, lets the user edit the amount and pick a refund way from a drop-down, and posts
 * the refund request. Subclasses supply the order id, order code and suggested money, and a hook
 * that runs after a successful refund. onCreate builds the list of refund ways, member and scan
 * options first and then one entry per enabled system switch, and defaults to the original-route
 * option. A tap on the refund button sends the amount text, the order id and the chosen way code.
 * It shows a loading dialog while the request runs.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.PopupWindowSelectAdapter;
import com.weldetix.ysp.bean.SysSwitchRes;
import com.weldetix.ysp.bean.SysSwitchType;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.NullUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must return usable values from the three getters by the time onCreate runs, because
 * initView reads them there.
 */
public abstract class RoomOrderReturnDialog extends Dialog {
    @BindView(R.id.return_btn)
    TextView returnBtn;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.return_close)
    TextView returnClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.return_code_no)
    TextView return_code_no;
    @BindView(R.id.return_money)
    EditText etReturnMoney;
    @BindView(R.id.tv_return_tips)
    TextView tvReturnTips;
    @BindView(R.id.return_pay_way)
    TextView returnPayWay;

    /**
     * initView offers the balance refund only when this is neither null nor "00000" and switch
     * T1001 is on.
     */
    private  String VIP_Card = "";
    /**
     * Labels shown in the refund-way popup, in this order: the original-route option, then balance
     * and scan if added by initView, then the entries from initData.
     */
    private List<String> mPayWaylist;
    private PopupWindow popupWindow;
    private Activity mContext;
    private PopupWindowSelectAdapter popAdapter;
    public Dialog dialog;

    /**
     * Sent as RefundType. onCreate sets it to YLTH, a pick in the popup replaces it, and while it
     * is empty the refund button only shows a toast.
     */
    private String WayCode = "";
    /**
     * initView adds the scan refund option only when this contains "SMZF" and switch T1003 is on.
     */
    private String mPayTypeCode = "";

    /**
     * Takes an Activity because it is used for the input method service, the loading dialog and
     * the popup's ListView.
     */
    public RoomOrderReturnDialog(Activity context) {
        super(context, R.style.ActionSheetDialogStyleNew);
        mPayWaylist = new ArrayList<>();
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up views in this dialog.
        // Binding must come before initView, which writes to the bound views.
        setContentView(R.layout.dialog_room_order_return);
        ButterKnife.bind(this);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Runs before initData so the original-route, balance and scan entries come first in the
        // popup list.
        initView();

        //构造支付方式数据
        initData();

        //初始化支付方式
        returnPayWay.setText("按原路返回");
        // Sets the label and its code together, after the list is built, so the default shown and
        // the default sent agree.
        WayCode = "YLTH";
    }

    private void initData() {
        // Each switch with state 1 appends one label. For example, with only T1002 and T1004 on
        // and no member or scan options, the list becomes original-route, cash refund, WeChat
        // refund.
        if (SysSwitchRes.getSwitch(SysSwitchType.T1002.getV()).getSS_State() == 1) {
            mPayWaylist.add("现金-退款");
        }
        if (SysSwitchRes.getSwitch(SysSwitchType.T1004.getV()).getSS_State() == 1) {
            mPayWaylist.add("微信-退款");
        }
        if (SysSwitchRes.getSwitch(SysSwitchType.T1005.getV()).getSS_State() == 1) {
            mPayWaylist.add("支付宝-退款");
        }
        if (SysSwitchRes.getSwitch(SysSwitchType.T1006.getV()).getSS_State() == 1) {
            mPayWaylist.add("银联-退款");
        }
        if (SysSwitchRes.getSwitch(SysSwitchType.T1007.getV()).getSS_State() == 1) {
            mPayWaylist.add("其他-退款");
        }
        if (SysSwitchRes.getSwitch(SysSwitchType.T1008.getV()).getSS_State() == 1) {
            mPayWaylist.add("美团券-退款");
        }
        if (SysSwitchRes.getSwitch(SysSwitchType.T1009.getV()).getSS_State() == 1) {
            mPayWaylist.add("大众券-退款");
        }
        if (SysSwitchRes.getSwitch(SysSwitchType.T1010.getV()).getSS_State() == 1) {
            mPayWaylist.add("代金券-退款");
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes Enter on key down and repeats, and hides the soft keyboard if the input method
        // is active. Enter key-up events and all other keys go through the normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @OnClick({R.id.iv_close, R.id.return_close, R.id.return_btn,R.id.return_pay_way})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both close controls fall through to the same dismiss.
            case R.id.iv_close://关闭
            case R.id.return_close://关闭
                dismiss();
                break;
            case R.id.return_btn://立即退款
                // Guards the request when the way code is empty, since RefundType would otherwise
                // be sent blank.
                if (TextUtils.isEmpty(WayCode)) {
                    ToastUtils.showLong("请选择退款方式");
                    return;
                }
                postReturn();
                break;
            case R.id.return_pay_way://选择支付方式
                showPopupSelect(returnPayWay, mPayWaylist);
                break;
        }
    }

    /**
     * getReturnMoney is called twice in initView, once for the field and once for the tip, so it
     * should return the same value each time.
     */
    protected abstract String getTBGID();
    protected abstract String getTBOrderCode();
    protected abstract String getReturnMoney();

    private void initView() {
        // Created once per onCreate and reused by every postReturn call to cover the request.
        dialog = LoadingDialog.loadingDialog(mContext, 1);
        return_code_no.setText(NullUtils.noNullHandle(getTBOrderCode()).toString());
        etReturnMoney.setText(getReturnMoney());
        // The tip keeps the suggested amount, while the editable field may change; the request
        // sends the field's text.
        tvReturnTips.setText(String.format("参照退款规则建议您退款:%s元", getReturnMoney()));

        mPayWaylist.add("按原路返回");
        if (VIP_Card == null || VIP_Card.equals("00000")) {
            returnPayWay.setText("按原路返回");
        } else {
            returnPayWay.setText("按原路返回");
            //将会员卡余额支付加入支付选择列表
            if (SysSwitchRes.getSwitch(SysSwitchType.T1001.getV()).getSS_State() == 1) {
                mPayWaylist.add("余额-退款");
            }
        }
        //将扫码支付加入支付选择列表
        if (!TextUtils.isEmpty(mPayTypeCode) && mPayTypeCode.contains("SMZF")) {
            if (SysSwitchRes.getSwitch(SysSwitchType.T1003.getV()).getSS_State() == 1) {
                mPayWaylist.add("扫码-退款");
            }
        }
    }

    /****
     * 选择支付方式
     */
    private void showPopupSelect(View view, final List<String> list) {
        // Closes the keyboard first so it does not cover the drop-down.
        CommonUtils.closeSoftKeyboard(view);

        ListView lv = new ListView(mContext);
        lv.setDividerHeight(1);
        lv.setBackgroundResource(R.drawable.bg_edt_sale);
        // Maps the picked label to its code by exact text. A label not listed here changes the
        // displayed text but keeps the previous WayCode. For example, picking the WeChat refund
        // sets WX_JZ.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                returnPayWay.setText(list.get(position));
                switch (list.get(position)) {
                    case "按原路返回":
                        WayCode = "YLTH";
                        break;
                    case "余额-退款":
                        WayCode = "YEZF";
                        break;
                    case "现金-退款":
                        WayCode = "XJZF";
                        break;
                    case "微信-退款":
                        WayCode = "WX_JZ";
                        break;
                    case "支付宝-退款":
                        WayCode = "ZFB_JZ";
                        break;
                    case "银联-退款":
                        WayCode = "YLZF";
                        break;
                    case "扫码-退款":
                        WayCode = "SMZF";
                        break;
                    case "其他-退款":
                        WayCode = "QTZF";
                        break;
                    case "大众券-退款":
                        WayCode = "DZJ_JZ";
                        break;
                    case "美团券-退款":
                        WayCode = "MTJ_JZ";
                        break;
                    case "代金券-退款":
                        WayCode = "DJJ_JZ";
                        break;
                    case "请选择退款方式":
                        WayCode = "";
                        break;
                }
                // Closes the window held in the field, which is the one created in this call,
                // since the field is assigned below before any item can be tapped.
                popupWindow.dismiss();
            }
        });

        popAdapter = new PopupWindowSelectAdapter(list);
        lv.setAdapter(popAdapter);

        // Matches the anchor's width so the list lines up under the refund-way field.
        popupWindow = new PopupWindow(lv, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // The background drawable together with outside-touchable lets a tap outside close the
        // popup. Focusable lets it take touches and the back key first.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);

        popupWindow.showAsDropDown(view, 0, 0);
    }

    /****
     * 发起退款请求
     */
    private void postReturn() {
        // Shows the loading dialog only if it exists and is not already showing, so repeated taps
        // do not stack it.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        RequestParams params = new RequestParams();
        // The amount goes out as the raw typed text with no check here.
        params.put("Money", etReturnMoney.getText().toString());
        params.put("TB_GID", getTBGID());
        params.put("RefundType", WayCode);

        HttpAPI.API();
        // On a response the steps run in order: hide loading, let the subclass refresh its list,
        // show the success toast, then close this dialog. On error only the loading dialog is
        // hidden, so the form stays open with its values for another try.
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.REFUND_BOOK, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                //退款成功后通知列表刷新页面
                updateReturnList();
                ToastUtils.showLong("撤单成功!");
                dismiss();
            }
            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    //退款成功后通知列表刷新页面
    protected abstract void updateReturnList();

}
