/*
 * Dialog that cancels a room or table order and refunds it. It shows the order number, consumption
 * way and member card, lets the cashier choose a refund way, and on confirm posts the undo
 * request. The chosen way lives in payCode, which starts at "YLTH" to match the "按原路返回" label set
 * in onCreate. The way list offers only ways whose switch state is 1. In the request's response
 * callback it toasts success, dismisses and passes "" to the caller.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.SelectValueKeyValue;
import com.weldetix.ysp.bean.SysSwitchRes;
import com.weldetix.ysp.bean.SysSwitchType;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.SystemUIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 房台撤单: cancels a room or table order and refunds it the original way or a way the shop's
 * switches allow, as the count-card return does. The callback gets "" once the order is undone.
 */
public class FtxfReturnDialog extends Dialog {

    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    @BindView(R.id.select_pay_way)
    TextView selectPayWay;
    @BindView(R.id.et_remark)
    EditText etRemark;

    private final Activity mContext;
    private final String orderNo;
    private final String consumeWay;
    private final String vipCard;
    private final String orderGID;
    private final InterfaceBack mBack;
    /**
     * Code sent as PayCode; it changes only through a pick from the refund-way list, whose label
     * is kept in selectPayWay.
     */
    private String payCode = "YLTH";

    public FtxfReturnDialog(Activity context, String orderNo, String consumeWay, String vipCard, String orderGID, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mContext = context;
        this.orderNo = orderNo;
        this.consumeWay = consumeWay;
        this.vipCard = vipCard;
        this.orderGID = orderGID;
        this.mBack = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ftxf_return);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        tvOrderInfo.setText("单号：" + NullUtils.noNullHandle(orderNo) + "\n消费方式：" + NullUtils.noNullHandle(consumeWay)
                + "\n会员卡号：" + NullUtils.noNullHandle(vipCard));
        // Must agree with payCode's starting value, since the label and the code are only changed
        // together later.
        selectPayWay.setText("按原路返回");
    }

    /**
     * Adds the option when type is null (always offered) or when the switch for type.getV() has
     * state 1; any other state leaves it out, so with T101 at another state the list has no cash
     * option.
     */
    private static void way(List<SelectValueKeyValue> ways, SysSwitchType type, String code, String name) {
        if (type == null || SysSwitchRes.getSwitch(type.getV()).getSS_State() == 1) {
            SelectValueKeyValue v = new SelectValueKeyValue();
            v.setKey(code);
            v.setValue(name);
            ways.add(v);
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_sure, R.id.select_pay_way})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_pay_way:
                // Rebuilt on every open, so switch changes show the next time the list opens; the
                // call order here is the display order, with the original-way option always first.
                List<SelectValueKeyValue> ways = new ArrayList<>();
                way(ways, null, "YLTH", "按原路返回");
                way(ways, SysSwitchType.T101, "XJZF", "现金退款");
                way(ways, SysSwitchType.T102, "YEZF", "余额退款");
                way(ways, SysSwitchType.T103, "YLZF", "银联退款");
                way(ways, SysSwitchType.T105, "WX_JZ", "微信退款");
                way(ways, SysSwitchType.T106, "ZFB_JZ", "支付宝退款");
                way(ways, SysSwitchType.T113, "QTZF", "其他退款");
                // The current label is passed to the picker; a null pick leaves both code and
                // label as they were.
                new SelectCommonDialog(mContext, "退款方式", selectPayWay.getText().toString(), ways, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        SelectValueKeyValue item = (SelectValueKeyValue) response;
                        if (item != null) {
                            payCode = item.getKey();
                            selectPayWay.setText(item.getValue());
                        }
                    }
                }).show();
                break;
            case R.id.tv_sure:
                // The remark is sent as typed, untrimmed; payCode is whatever was last picked, or
                // "YLTH".
                RequestParams params = new RequestParams();
                params.put("GID", orderGID);
                params.put("OrderCode", orderNo);
                params.put("VIP_Card", vipCard);
                params.put("PayCode", payCode);
                params.put("Remark", etRemark.getText().toString());
                // The dialog stays open until the response callback runs; only then does it
                // dismiss itself and hand "" back.
                AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.FTXF_UNDO_ORDER, params, new CallBack() {
                    @Override
                    public void onResponse(BaseRes response) {
                        ToastUtils.showLong("撤单成功");
                        dismiss();
                        mBack.onResponse("");
                    }
                });
                break;
            // Close and cancel end here and dismiss without sending any request.
            default:
                dismiss();
                break;
        }
    }
}
