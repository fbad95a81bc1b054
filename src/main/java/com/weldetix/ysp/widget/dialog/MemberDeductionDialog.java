/*
 * Runs one of three balance operations for the member passed in: a deduction, a withdrawal or a
 * transfer to another member card. The radio group picks the mode, shows that mode's input panel,
 * clears its fields and stores the mode in mType. The confirm button reads mType to choose the
 * checks and the request to post. On a successful response the caller's InterfaceBack gets an
 * empty string, a toast is shown and the dialog closes. In transfer mode the search button looks
 * up the receiving card and fills the member info fields, which are reset to dashes on entering
 * that mode.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.HykouSuccessBean;
import com.weldetix.ysp.bean.SelectValueKeyValue;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ImpOnlyVipMsg;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CreateOrder;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.widget.InputFilterMinMax;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员扣款
 */

public class MemberDeductionDialog extends Dialog{

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.member_name)
    TextView member_name;
    @BindView(R.id.member_phone)
    TextView member_phone;
    @BindView(R.id.member_level)
    TextView member_level;
    @BindView(R.id.member_blance)
    TextView member_blance;
    @BindView(R.id.member_integral)
    TextView member_integral;
    @BindView(R.id.member_create_time)
    TextView member_create_time;
    @BindView(R.id.member_shop)
    TextView member_shop;
    @BindView(R.id.radio_change)
    RadioGroup radio_change;
    @BindView(R.id.rb_koukuan)
    RadioButton rb_koukuan;
    @BindView(R.id.rb_ye_tx)
    RadioButton rb_ye_tx;
    @BindView(R.id.rb_ye_zz)
    RadioButton rb_ye_zz;
    @BindView(R.id.et_deduction)
    EditText etDeduction;
    @BindView(R.id.in_koukuan)
    LinearLayout in_koukuan;
    @BindView(R.id.tx_order_code)
    TextView tx_order_code;
    @BindView(R.id.et_tx_money)
    EditText et_tx_money;
    @BindView(R.id.tx_remark)
    TextView tx_remark;
    @BindView(R.id.select_pay_way)
    TextView select_pay_way;
    @BindView(R.id.in_tixian)
    LinearLayout in_tixian;
    @BindView(R.id.zz_order_code)
    TextView zz_order_code;
    @BindView(R.id.zc_card)
    TextView zc_card;
    @BindView(R.id.et_zc_money)
    EditText et_zc_money;
    @BindView(R.id.et_zr_card)
    EditText et_zr_card;
    @BindView(R.id.zz_remark)
    EditText zz_remark;
    @BindView(R.id.in_zhuanzhang)
    LinearLayout in_zhuanzhang;
    @BindView(R.id.split_lint)
    View splitLint;
    @BindView(R.id.middle_layout)
    LinearLayout middleLayout;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.kk_remark)
    EditText kk_remark;
    @BindView(R.id.send_sms_switch)
    Switch send_sms_switch;
    @BindView(R.id.send_print_switch)
    Switch send_print_switch;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.notice_title)
    TextView noticeTitle;

    /**
     * Activity that owns the payment-type picker and the notice dialog, and is passed to the print
     * call after a deduction.
     */
    private Activity mContext;
    /**
     * Member whose card is charged in all three modes; confirming with it null shows a toast and
     * sends nothing.
     */
    private VipInfoMsg mVipInfoMsg;

    /**
     * Filled with four payment types in initView; the picker shows their values, and the chosen
     * key is sent as SG_Type on withdrawal.
     */
    private List<SelectValueKeyValue> payTypeList = new ArrayList<>();

    /**
     * Both start null and are set only by the payment-type picker; entering withdrawal mode clears
     * them to empty strings.
     */
    private String selPayTypeKey,selPayTypeValue;
    private  InterfaceBack mBack;
    /**
     * 0 is deduction, 1 withdrawal, 2 transfer; set in initView and the radio listener, read when
     * confirming.
     */
    private int mType;
    /**
     * Receiving member from the last search, used only to fill the display; the transfer request
     * sends the typed card text, not this object.
     */
    private VipInfoMsg mZrVipInfoMsg;


    /**
     * Only stores the arguments; the views are bound later, in onCreate.
     */
    public MemberDeductionDialog(Activity mContext,VipInfoMsg vipInfoMsg,InterfaceBack back) {
        super(mContext, R.style.ActionSheetDialogStyleNew);
        this.mContext = mContext;
        this.mVipInfoMsg = vipInfoMsg;
        this.mBack = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_member_deduction);
        ButterKnife.bind(this);
        // With both turned off, neither the back key nor a touch outside closes the dialog; it
        // closes only through iv_close, tv_cancel or a successful request.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        // Runs after ButterKnife.bind because it uses the bound views.
        initView();
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        mType = 0;
        // This is checked before the listener is attached below, so the listener does not fire for
        // the first mode; that is why the panel visibility is set by hand on the next lines.
        rb_koukuan.setChecked(true);
        in_koukuan.setVisibility(View.VISIBLE);
        in_tixian.setVisibility(View.GONE);
        in_zhuanzhang.setVisibility(View.GONE);
        // Only the deduction amount gets a filter, built with the range 0 to 99999.99 and 2; the
        // withdrawal and transfer amount fields are left unfiltered.
        etDeduction.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99999.99f, 2)});

        SelectValueKeyValue cash = new SelectValueKeyValue();
        cash.setKey("XJZF");
        cash.setValue("现金");


        SelectValueKeyValue unionPay = new SelectValueKeyValue();
        unionPay.setKey("YLZF");
        unionPay.setValue("银联");

        SelectValueKeyValue wechat = new SelectValueKeyValue();
        wechat.setKey("WX_JZ");
        wechat.setValue("微信");

        SelectValueKeyValue alipay = new SelectValueKeyValue();
        alipay.setKey("ZFB_JZ");
        alipay.setValue("支付宝");

        payTypeList.add(cash);
        payTypeList.add(unionPay);
        payTypeList.add(wechat);
        payTypeList.add(alipay);

        // Each mode clears its own fields when it is selected, so switching away and back starts
        // that panel empty.
        radio_change.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_koukuan:
                        in_koukuan.setVisibility(View.VISIBLE);
                        in_tixian.setVisibility(View.GONE);
                        in_zhuanzhang.setVisibility(View.GONE);
                        etDeduction.setText("");
                        kk_remark.setText("");
                        mType = 0;
                        break;
                    case R.id.rb_ye_tx:
                        in_koukuan.setVisibility(View.GONE);
                        in_tixian.setVisibility(View.VISIBLE);
                        in_zhuanzhang.setVisibility(View.GONE);

                        // Clearing the old choice along with select_pay_way's text makes the
                        // withdrawal check fail until a payment type is picked again.
                        selPayTypeValue = "";
                        selPayTypeKey = "";

                        // A new order code with the "TX" prefix is made every time withdrawal mode
                        // is entered, and it is the code the request later sends.
                        tx_order_code.setText(CreateOrder.createOrder("TX"));
                        et_tx_money.setText("");
                        select_pay_way.setText("");
                        tx_remark.setText("");
                        mType = 1;
                        break;
                    case R.id.rb_ye_zz:
                        in_koukuan.setVisibility(View.GONE);
                        in_tixian.setVisibility(View.GONE);
                        in_zhuanzhang.setVisibility(View.VISIBLE);
                        zz_order_code.setText(CreateOrder.createOrder("ZZ"));
                        // Shows the paying member's card as the source card, or nothing if no
                        // member was given.
                        zc_card.setText(mVipInfoMsg == null ? "" : mVipInfoMsg.getVIP_Card());
                        et_zc_money.setText("");
                        et_zr_card.setText("");
                        zz_remark.setText("");
                        // Resets the receiving-member display so an earlier lookup does not stay
                        // on screen; mZrVipInfoMsg itself is left as it was.
                        member_name.setText("-");
                        member_phone.setText("-");
                        member_level.setText("-");
                        member_blance.setText("-");
                        member_integral.setText("-");
                        member_create_time.setText("-");
                        member_shop.setText("-");
                        mType = 2;
                        break;

                }
            }
        });
    }

    /**
     * Handles close, cancel, payment-type picking, receiving-card search and confirm.
     */
    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.select_pay_way, R.id.tv_sure,R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.select_pay_way:
                // The picker opens with the current value as its selection; a null item from it
                // leaves the previous key and value unchanged.
                new SelectCommonDialog(mContext, "选择支付方式", selPayTypeValue, payTypeList, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        SelectValueKeyValue item = (SelectValueKeyValue) response;
                        if (item != null) {
                            selPayTypeKey = item.getKey();
                            selPayTypeValue = item.getValue();
                            select_pay_way.setText(selPayTypeValue);
                        }
                    }
                }).show();
                break;
            case R.id.tv_search:
                // The lookup runs only when a receiving card number has been typed.
                if (TextUtils.isEmpty(et_zr_card.getText().toString())){
                    ToastUtils.showLong("请输入转入卡号");
                    return;
                }
                initVIP(et_zr_card.getText().toString());
                break;
            case R.id.tv_sure:

                // All three modes need the paying member, so this check comes before the mode
                // switch.
                if (mVipInfoMsg == null){
                    ToastUtils.showLong("会员信息为空，请重新选择会员！");
                    return;
                }

                switch (mType){
                    case 0:
                        // An empty amount stops here. Otherwise deduction() runs only from the
                        // notice dialog's onResponse; its onErrorResponse does nothing, so the
                        // dialog stays open.
                        if (TextUtils.isEmpty(etDeduction.getText().toString())){
                            ToastUtils.showLong("请输入扣款金额");
                            return;
                        }

                        NoticeDialog.noticeDialog(mContext, "扣款", "确认扣款？", 1, new InterfaceBack() {
                            @Override
                            public void onResponse(Object response) {
                                deduction();
                            }

                            @Override
                            public void onErrorResponse(Object response) {

                            }
                        });
                        break;
                    case 1:
                        // Withdrawal has no confirmation prompt; it posts at once once both checks
                        // pass.
                        if (TextUtils.isEmpty(et_tx_money.getText().toString())){
                            ToastUtils.showLong("请输入提现金额");
                            return;
                        }

                        // select_pay_way's text is set only by the picker, so a non-empty text
                        // means a payment type was chosen.
                        if (TextUtils.isEmpty(select_pay_way.getText().toString())){
                            ToastUtils.showLong("请选择商家支付方式");
                            return;
                        }
                        addWithdrawals();
                        break;
                    case 2:
                        // Only the typed receiving card is checked; a search first is not needed,
                        // so a transfer can be sent to a card that was never looked up.
                        if (TextUtils.isEmpty(et_zc_money.getText().toString())){
                            ToastUtils.showLong("请输入转账金额");
                            return;
                        }
                        if (TextUtils.isEmpty(et_zr_card.getText().toString())){
                            ToastUtils.showLong("请输入需要转入的会员卡号");
                            return;
                        }
                        addTransfer();
                        break;
                }
                break;
        }
    }

    /**
     * 查询转入会员
     */
    private void initVIP(String vipCode) {
        // A null lookup result is stored too, and then shows a toast while the display keeps its
        // dashes or the previous member.
        ImpOnlyVipMsg impOnlyVipMsg = new ImpOnlyVipMsg();
        impOnlyVipMsg.vipMsg(vipCode, new InterfaceBack<VipInfoMsg>() {
            @Override
            public void onResponse(VipInfoMsg vipInfo) {
                mZrVipInfoMsg = vipInfo;
                if (mZrVipInfoMsg != null){
                    updateZrVipInfo();
                }else {
                    ToastUtils.showLong("未查询到会员信息");
                }
            }
        });
    }

    /**
     * Called only when mZrVipInfoMsg is non-null. Every value goes through NullUtils.noNullHandle
     * and toString; balance and points are also passed through Decima2KeeplUtil.stringToDecimal.
     */
    private void updateZrVipInfo(){
        member_name.setText(NullUtils.noNullHandle(mZrVipInfoMsg.getVIP_Name()).toString());
        member_phone.setText(NullUtils.noNullHandle(mZrVipInfoMsg.getVIP_CellPhone()).toString());
        member_level.setText(NullUtils.noNullHandle(mZrVipInfoMsg.getVG_Name()).toString());
        member_blance.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(mZrVipInfoMsg.getMA_AvailableBalance()).toString()));
        member_integral.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(mZrVipInfoMsg.getMA_AvailableIntegral()).toString()));
        member_create_time.setText(NullUtils.noNullHandle(mZrVipInfoMsg.getVCH_CreateTime()).toString());
        member_shop.setText(NullUtils.noNullHandle(mZrVipInfoMsg.getSM_Name()).toString());
    }

    /**
     * 会员扣款
     */
    private void deduction(){
        // Posts the paying card, the amount text as typed, the remark and the SMS switch state as
        // a boolean.
        String url = HttpAPI.API().VIP_DEDUCTION;
        RequestParams params = new RequestParams();
        params.put("VCH_Card", mVipInfoMsg.getVIP_Card());
        params.put("Money", etDeduction.getText().toString());
        params.put("Remark", kk_remark.getText().toString());
        params.put("IS_Sms", send_sms_switch.isChecked());

        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                // The caller is notified first. The response data is then read as
                // HykouSuccessBean, and when the print switch is on its GID is passed to
                // HttpGetPrintContents.HYKOU before the dialog closes.
                mBack.onResponse("");
                ToastUtils.showLong("扣款成功");
                HykouSuccessBean bean = response.getData(HykouSuccessBean.class);
                if (send_print_switch.isChecked()){
                    HttpGetPrintContents.HYKOU(mContext,bean.getGID());
                }
                MemberDeductionDialog.this.dismiss();
            }
        });
    }

    /**
     * 会员提现
     */
    private void addWithdrawals(){
        String url = HttpAPI.API().VIP_WITHDRAWALS;

        RequestParams params = new RequestParams();
        // The GID is sent empty; the order code is the one made when withdrawal mode was entered,
        // and SG_Type is the key chosen in the picker.
        params.put("MAW_GID", "");
        params.put("MAW_Order", tx_order_code.getText().toString());
        params.put("VIP_Card", mVipInfoMsg.getVIP_Card());
        params.put("MAW_Money", et_tx_money.getText().toString());
        params.put("MAW_Remark", tx_remark.getText().toString());
        params.put("SG_Type", selPayTypeKey);

        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                mBack.onResponse("");
                ToastUtils.showLong("提现成功");
                MemberDeductionDialog.this.dismiss();
            }
        });
    }

    /**
     * 会员转账
     */
    private void addTransfer(){
        String url = HttpAPI.API().VIP_ADDTRANSFER;

        RequestParams params = new RequestParams();
        // The GID is sent empty. The receiving card is the typed text and the sending card is the
        // paying member's, along with the order code made on entering transfer mode.
        params.put("MAT_GID", "");
        params.put("In_VIP_Card", et_zr_card.getText().toString());
        params.put("Out_VIP_Card", mVipInfoMsg.getVIP_Card());
        params.put("MAT_Money", et_zc_money.getText().toString());
        params.put("MAT_Remark", zz_remark.getText().toString());
        params.put("OrderCode", zz_order_code.getText().toString());

        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                // Same success steps as withdrawal: notify the caller, show a toast, close the
                // dialog.
                mBack.onResponse("");
                ToastUtils.showLong("转账成功");
                MemberDeductionDialog.this.dismiss();
            }
        });
    }
}
