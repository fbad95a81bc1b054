/*
 * Runs the checkout dialog and takes one order from the chosen ways of paying to either a settled
 * server record or a local offline copy. The constructors fill in the order fields, and the
 * private constructor holds the activity, the order kind and the callback; onCreate binds the
 * views and starts with cash for the whole amount. Each pick or edit goes through choose or setPay
 * into payList, each discount change goes through discountChanged, and refresh redraws everything
 * from due, paid and change. Settling runs settle, then a goods-order submission when needed, then
 * the scan charge with its polling, then pay, and ends in finish or failed; paying blocks taps in
 * between.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Display;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.GoodsBean;
import com.weldetix.ysp.bean.GoodsDiscountTypeBean;
import com.weldetix.ysp.bean.OrderCanshu;
import com.weldetix.ysp.bean.OrderPayResult;
import com.weldetix.ysp.bean.PayType;
import com.weldetix.ysp.bean.SPXFSuccessBean;
import com.weldetix.ysp.bean.SelectValueKeyValue;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.SysSwitchRes;
import com.weldetix.ysp.bean.SysSwitchType;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.bean.YhqMsg;
import com.weldetix.ysp.db.OrderPayDB;
import com.weldetix.ysp.db.OrderPayResultDB;
import com.weldetix.ysp.db.OrderPayTypeDB;
import com.weldetix.ysp.db.PayGoodsDB;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ImpSaoma;
import com.weldetix.ysp.model.ImpSubmitOrder;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.DiscountCaculateUtils;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.ui.fragment.JiesuanBFragment;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.NumInputView;
import com.weldetix.ysp.widget.NumKeyboardNewUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 结算: takes the payment of one order in one or more ways (cash with change, member balance, scan,
 * bookkeeping ways and vouchers), with a coupon, a promotion and rounding off. Goods orders (type 1
 * and 2) are submitted first; the other kinds come with their order already made. The callback gets
 * null when the dialog is closed unpaid, else a String[]: for types 1 and 2 {order GID, order code,
 * consign "1"/"0", print "1"/"0"}, for the others {order GID, print "1"/"0"}.
 */
public class PayDialog extends Dialog implements NumKeyboardNewUtils.ClickListener {

    /**
     * Each constant's name is sent as the OrderType of ORDER_PAY and stored with an offline sale;
     * FTXF takes the table settlement request, and HYYQ adds DelayType.
     */
    public enum OrderType {
        SPXF, KSXF, HYCC, JCXF, JFDH, HYCZ, HYYQ, FTXF, YJJY, GUAZHANG_ORDER
    }

    @BindView(R.id.cb_consign)
    CheckBox cbConsign;
    @BindView(R.id.et_ys_money)
    TextView mEtYsMoney;
    @BindView(R.id.tv_all_coupon_money)
    TextView tvAllCouponMoney;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;
    @BindView(R.id.tv_zhaoling)
    TextView tv_zhaoling;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.cb_small_ticket)
    CheckBox cbSmallTicket;
    @BindView(R.id.cb_short_message)
    CheckBox cbMessage;
    @BindView(R.id.jiesuan_layout)
    BgLLayout jiesuanLayout;
    @BindView(R.id.et_moling)
    NumInputView et_moling;
    @BindView(R.id.tv_moling)
    TextView tv_moling;
    @BindView(R.id.li_xianjin)
    LinearLayout mLiXianjin;
    @BindView(R.id.li_yue)
    LinearLayout mLiYue;
    @BindView(R.id.li_saoma)
    LinearLayout mLiSaoma;
    @BindView(R.id.li_ali)
    LinearLayout mLiAli;
    @BindView(R.id.li_wx)
    LinearLayout mLiWx;
    @BindView(R.id.li_yinlian)
    LinearLayout mLiYinlian;
    @BindView(R.id.li_jifen)
    LinearLayout mLiJifen;
    @BindView(R.id.li_qita)
    LinearLayout li_qita;
    @BindView(R.id.li_coupon_dazhong)
    LinearLayout li_coupon_dazhong;
    @BindView(R.id.li_coupon_meituan)
    LinearLayout li_coupon_meitun;
    @BindView(R.id.li_coupon_daijin)
    LinearLayout li_coupon_daijin;
    @BindView(R.id.iv_viptx)
    CircleImageView mIvViptx;
    @BindView(R.id.tv_vipname)
    TextView mTvVipname;
    @BindView(R.id.tv_blance)
    TextView tvBlance;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_bill_count)
    TextView tvBillCount;
    @BindView(R.id.li_jiesuan)
    BgTextView li_jiesuan;
    @BindView(R.id.li_close)
    View liClose;
    @BindView(R.id.pay_mode_list)
    RecyclerView payModeListView;
    @BindView(R.id.lz_layout)
    FrameLayout lzLayout;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rootView)
    FrameLayout rootView;
    @BindView(R.id.pay_way_info)
    RecyclerView payWayRecyclerView;
    @BindView(R.id.tv_yue_status)
    TextView tvYueStatus;
    @BindView(R.id.ll_room_discount)
    LinearLayout llRoomDiscount;
    @BindView(R.id.tv_room_discount)
    TextView tvRoomDiscount;

    private final Activity mContext;
    private final InterfaceBack mBack;
    private final OrderType orderType;
    /**
     * 1 and 2 mark goods orders, which may be submitted here and get the four-element result; 3 is
     * set by the extension and recharge constructors; the other constructors pass their own value.
     */
    private int mType;
    /**
     * totalMoney is the price before any discount and payMoney is what is asked before coupon,
     * promotion and rounding; both are parsed to two places by money().
     */
    private double totalMoney;
    private double payMoney;
    /**
     * Shown as the item count and passed to the promotion query, with "1" used when it is empty.
     */
    private String billCount = "";
    private VipInfoMsg mVipMsg;
    private ArrayList<ShopMsg> mGoods = new ArrayList<>();
    private String orderTime = "";
    private String orderCode = "";
    private String remark = "";
    /**
     * Empty for a goods order until the submission returns its GID; once it is set, a later settle
     * after a failed payment reuses it instead of submitting the order again.
     */
    private String orderGID = "";
    private String ygOrder = "";
    /**
     * Sent as DelayType only for HYYQ orders.
     */
    private int delayType;
    /**
     * Room and table settlement (FTXF): the consumption record, the money taken out, whether this
     * is a prepayment (1) and the discounts worked out on the floor.
     */
    private String tcGID = "";
    private int outMoney;
    private int remMoney;
    private double roomDiscount;

    /**
     * Each discount is capped when it is picked, so coupon plus promotion does not exceed payMoney
     * at that moment; rounding is capped by the keypad against what they leave.
     */
    private double couponMoney;
    private String couponGID = "";
    private double promotionMoney;
    private String promotionGID = "";
    private double molingMoney;
    /**
     * The customer's payment code for a scan entry, taken when that way is picked.
     */
    private String scanCode = "";
    /**
     * Holds at most one entry per pay code, because setPay adds an entry only when none with that
     * code exists; the adapter shows the entries and pay sends them in this order.
     */
    private final List<PayType> payList = new ArrayList<>();
    private PayModeAdapter payModeAdapter;
    private NumKeyboardNewUtils keyboardUtils;
    private Dialog loadingDialog;
    /**
     * True from the start of a server payment until finish or failed. Meanwhile onViewClicked
     * ignores every tap, and Enter and the keypad's ok reach settle only through that guard.
     */
    private boolean paying;

    /**
     * Goods, quick and count-card sales (type 1); the order is submitted here with the given code
     * and time.
     */
    public PayDialog(Activity context, int type, String totalMoney, String payMoney, String num, VipInfoMsg vipMsg,
                     ArrayList<ShopMsg> goods, String orderTime, String orderCode, OrderType orderType, String remark, InterfaceBack back) {
        // Starts from the shared constructor; money() turns each amount text into a two-place
        // double, giving 0 for empty or unreadable text.
        this(context, orderType, back);
        this.mType = type;
        this.totalMoney = money(totalMoney);
        this.payMoney = money(payMoney);
        this.billCount = num;
        this.mVipMsg = vipMsg;
        // A null goods list keeps the empty list, so the submission, coupon and offline loops
        // never receive null.
        if (goods != null) {
            this.mGoods = goods;
        }
        this.orderTime = orderTime;
        this.orderCode = orderCode;
        this.remark = remark;
    }

    /**
     * Glasses sale (type 2), tied to the optometry record ygOrder.
     */
    public PayDialog(Activity context, int type, String totalMoney, String payMoney, String num, VipInfoMsg vipMsg,
                     ArrayList<ShopMsg> goods, String orderTime, String orderCode, OrderType orderType, String remark,
                     String ygOrder, InterfaceBack back) {
        // ygOrder is sent as YG_Order only when it is not empty.
        this(context, type, totalMoney, payMoney, num, vipMsg, goods, orderTime, orderCode, orderType, remark, back);
        this.ygOrder = ygOrder;
    }

    /**
     * Membership extension (HYYQ) of an order already made.
     */
    public PayDialog(Activity context, String totalMoney, String payMoney, VipInfoMsg vipMsg, String orderGID,
                     String orderCode, OrderType orderType, int delayType, InterfaceBack back) {
        this(context, orderType, back);
        // Type 3 makes finish answer with the two-element result and keeps the consign box hidden.
        this.mType = 3;
        this.totalMoney = money(totalMoney);
        this.payMoney = money(payMoney);
        this.mVipMsg = vipMsg;
        this.orderGID = orderGID;
        this.orderCode = orderCode;
        this.delayType = delayType;
    }

    /**
     * Member recharge (HYCZ) of an order already made.
     */
    public PayDialog(Activity context, String totalMoney, String payMoney, VipInfoMsg vipMsg, OrderCanshu orderCanshu,
                     OrderType orderType, InterfaceBack back) {
        // Recharge reuses the extension path with delayType 0, but DelayType is only sent for
        // HYYQ, so that 0 does not reach the server for HYCZ.
        this(context, totalMoney, payMoney, vipMsg, orderCanshu.getGID(), orderCanshu.getCO_OrderCode(), orderType, 0, back);
    }

    /**
     * Room and table checkout (FTXF).
     */
    public PayDialog(Activity context, int type, int outMoney, int remMoney, double roomDiscountMoney, double roomDiscount,
                     double goodsDiscount, String roomMoney, String totalMoney, String payMoney, VipInfoMsg vipMsg,
                     OrderType orderType, String remark, String roomGID, String tcGID, String orderCode, InterfaceBack back) {
        this(context, orderType, back);
        this.mType = type;
        this.outMoney = outMoney;
        this.remMoney = remMoney;
        this.roomDiscount = roomDiscount;
        this.totalMoney = money(totalMoney);
        this.payMoney = money(payMoney);
        this.mVipMsg = vipMsg;
        this.remark = remark;
        // For rooms the room GID is kept in orderGID and sent as TM_GID; tcGID is the fallback GID
        // for the result.
        this.orderGID = roomGID;
        this.tcGID = tcGID;
        this.orderCode = orderCode;
    }

    /**
     * An on-account order (GUAZHANG_ORDER) paid now.
     */
    public PayDialog(Activity context, int type, String totalMoney, String payMoney, VipInfoMsg vipMsg, OrderType orderType,
                     String orderGID, String orderCode, InterfaceBack back) {
        this(context, orderType, back);
        this.mType = type;
        this.totalMoney = money(totalMoney);
        this.payMoney = money(payMoney);
        this.mVipMsg = vipMsg;
        this.orderGID = orderGID;
        this.orderCode = orderCode;
    }

    /**
     * A fuel order (YJJY) already made.
     */
    public PayDialog(Activity context, int type, String totalMoney, String payMoney, VipInfoMsg vipMsg, OrderType orderType,
                     String remark, String orderGID, String orderCode, InterfaceBack back) {
        this(context, type, totalMoney, payMoney, vipMsg, orderType, orderGID, orderCode, back);
        this.remark = remark;
    }

    private PayDialog(Activity context, OrderType orderType, InterfaceBack back) {
        // Every public constructor passes through here first, so the final fields are set before
        // the remaining fields are filled in.
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mContext = context;
        this.orderType = orderType;
        this.mBack = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        ButterKnife.bind(this);
        // Neither the back key nor a touch outside closes the dialog, so the callback runs only
        // through the close button or a finished payment.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The dialog takes 80% of the screen width and 90% of its height; on a 1920 by 1080
        // display that is 1536 by 972 pixels.
        lp.width = (int) (d.getWidth() * 0.8);
        lp.height = (int) (d.getHeight() * 0.9);
        getWindow().setAttributes(lp);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        // Shown while a server payment is in progress and dismissed in finish or failed.
        loadingDialog = LoadingDialog.loadingDialog(mContext, 1);

        boolean goodsOrder = mType == 1 || mType == 2;
        // Consign is offered only for SPXF goods orders, and its state goes into the result array
        // at finish.
        cbConsign.setVisibility(orderType == OrderType.SPXF && goodsOrder ? View.VISIBLE : View.GONE);
        // Printing and SMS start from the app settings and are sent as IsPrint and as IS_Sms and
        // IsSms.
        cbSmallTicket.setChecked(GetPrintSet.PRINT_IS_OPEN);
        cbMessage.setChecked(MyApplication.shortMessage);
        llRoomDiscount.setVisibility(orderType == OrderType.FTXF ? View.VISIBLE : View.GONE);
        tvRoomDiscount.setText(twoNum(roomDiscount));
        // For billCount "3" this shows "共 3 件"; it is blank when there is no count.
        tvBillCount.setText(TextUtils.isEmpty(billCount) ? "" : "共 " + billCount + " 件");
        // There is no points-to-money rate in the shop data, so points are not a way to pay here.
        mLiJifen.setVisibility(View.GONE);
        payWayRecyclerView.setVisibility(View.GONE);
        // When offline, balance, scan and the three voucher ways are hidden, and settle then only
        // saves SPXF and KSXF goods sales locally.
        if (MyApplication.offineLogin) {
            for (View v : new View[]{mLiYue, mLiSaoma, li_coupon_dazhong, li_coupon_meitun, li_coupon_daijin}) {
                v.setVisibility(View.GONE);
            }
        }
        showVip();

        payModeAdapter = new PayModeAdapter();
        payModeListView.setLayoutManager(new LinearLayoutManager(mContext));
        payModeListView.setAdapter(payModeAdapter);

        // The keypad edits the rounding field and reports every key through onNumberClickListener.
        keyboardUtils = new NumKeyboardNewUtils(mContext, lzLayout, et_moling, true);
        keyboardUtils.setOnClickListener(this);
        et_moling.setCheckNum(false);
        // A hardware Enter in the rounding field settles the order, the same as the keypad's ok.
        et_moling.setKeyEventCallback((keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                jiesuanLayout.performClick();
                return true;
            }
            return false;
        });

        // Cash for the whole amount is the default way.
        setPay("XJZF", "现金支付", due());
    }

    /**
     * Without a member, walk-in placeholders are shown. Otherwise the name falls back to the card
     * number when it is empty, and any VIP_State other than 0 marks the card as unusable, which
     * also blocks balance pay.
     */
    private void showVip() {
        if (mVipMsg == null) {
            mTvVipname.setText("散客");
            tvBlance.setText("-");
            tvIntegral.setText("-");
            tvYueStatus.setText("");
            return;
        }
        mTvVipname.setText(TextUtils.isEmpty(mVipMsg.getVIP_Name()) ? mVipMsg.getVCH_Card() : mVipMsg.getVIP_Name());
        tvBlance.setText(twoNum(balance()));
        tvIntegral.setText(NullUtils.noNullHandle(mVipMsg.getMA_AvailableIntegral()).toString());
        tvYueStatus.setText(mVipMsg.getVIP_State() == 0 ? "" : "会员卡不可用");
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Enter from a scanner or a keyboard anywhere in the dialog triggers settle through the
        // guarded click handler.
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            jiesuanLayout.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keypad of the rounding field: the amount rounded off may not exceed what is due before it.
     */
    @Override
    public void onNumberClickListener(String text, NumInputView numInputView) {
        // "dot" adds at most one point and returns without rechecking, since the value is
        // unchanged; "del" and digits fall through to the limit check below.
        switch (text) {
            case "ok":
                jiesuanLayout.performClick();
                return;
            case "del":
                et_moling.popBack();
                break;
            case "dot":
                if (!et_moling.getText().toString().contains(".")) {
                    et_moling.addText(".");
                }
                return;
            default:
                et_moling.addText(text);
                break;
        }
        double moling = money(et_moling.getText().toString());
        // With payMoney 20 and no coupon or promotion, typing 2 then 5 gives 25, which is over 20,
        // so the 5 is removed and rounding stays at 2.
        if (moling > sub(payMoney, couponMoney + promotionMoney)) {
            et_moling.popBack();
            ToastUtils.showLong("抹零金额不能大于应收金额");
            moling = money(et_moling.getText().toString());
        }
        molingMoney = moling;
        // Lets a single way of paying follow the new amount due.
        discountChanged();
    }

    @OnClick({R.id.jiesuan_layout, R.id.li_xianjin, R.id.li_yue, R.id.li_saoma, R.id.li_ali, R.id.li_wx, R.id.li_yinlian,
            R.id.li_jifen, R.id.li_qita, R.id.li_coupon_dazhong, R.id.li_coupon_meituan, R.id.li_coupon_daijin,
            R.id.li_10, R.id.li_20, R.id.li_50, R.id.li_100, R.id.li_yhq, R.id.li_promotion, R.id.iv_close})
    public void onViewClicked(View view) {
        if (paying) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                mBack.onResponse(null);
                break;
            case R.id.li_xianjin:
                // Double.MAX_VALUE means no cap, so the way takes whatever is still to pay.
                choose("XJZF", "现金支付", Double.MAX_VALUE);
                break;
            case R.id.li_10:
                // The quick notes set the cash entry to that amount, replacing any amount entered
                // before rather than adding to it; anything above the amount due shows as change,
                // so due 84.5 with a 100 note gives 15.5.
                setPay("XJZF", "现金支付", 10);
                break;
            case R.id.li_20:
                setPay("XJZF", "现金支付", 20);
                break;
            case R.id.li_50:
                setPay("XJZF", "现金支付", 50);
                break;
            case R.id.li_100:
                setPay("XJZF", "现金支付", 100);
                break;
            case R.id.li_yue:
                // Balance pay needs a member, an active card and a positive balance, and is capped
                // at the balance: with 30 on the card and 84.5 to pay it takes 30, leaving 54.5
                // for another way.
                if (mVipMsg == null) {
                    ToastUtils.showLong("请先选择会员");
                    return;
                }
                if (mVipMsg.getVIP_State() != 0) {
                    ToastUtils.showLong("该会员卡不可用");
                    return;
                }
                if (balance() <= 0) {
                    ToastUtils.showLong("会员余额不足");
                    return;
                }
                choose("YEZF", "余额支付", balance());
                break;
            case R.id.li_saoma:
                if (scanAllowed()) {
                    // The scan way is added only once a non-empty code is entered, and that code
                    // is what scanThenPay charges.
                    input("扫描顾客付款码", "", false, new InterfaceBack<String>() {
                        @Override
                        public void onResponse(String code) {
                            if (TextUtils.isEmpty(code)) {
                                ToastUtils.showLong("请扫描顾客付款码");
                                return;
                            }
                            scanCode = code;
                            choose("SMZF", "扫码支付", Double.MAX_VALUE);
                        }
                    });
                }
                break;
            case R.id.li_ali:
                choose("ZFB_JZ", "支付宝支付", Double.MAX_VALUE);
                break;
            case R.id.li_wx:
                choose("WX_JZ", "微信支付", Double.MAX_VALUE);
                break;
            case R.id.li_yinlian:
                choose("YLZF", "银联支付", Double.MAX_VALUE);
                break;
            case R.id.li_qita:
                choose("QTZF", "其他支付", Double.MAX_VALUE);
                break;
            case R.id.li_coupon_dazhong:
                choose("DZJ_JZ", "大众券支付", Double.MAX_VALUE);
                break;
            case R.id.li_coupon_meituan:
                choose("MTJ_JZ", "美团券支付", Double.MAX_VALUE);
                break;
            case R.id.li_coupon_daijin:
                choose("DJJ_JZ", "代金券支付", Double.MAX_VALUE);
                break;
            case R.id.li_yhq:
                chooseCoupon();
                break;
            case R.id.li_promotion:
                choosePromotion();
                break;
            case R.id.jiesuan_layout:
                settle();
                break;
            default:
                break;
        }
    }

    /**
     * Scan pay keeps the shop's approval state and switch 111, as the cashier screens do.
     */
    private boolean scanAllowed() {
        // Only the first shop in the login data is checked; states 1, 2 and 3 each refuse with
        // their own message, and any other state still needs switch T111 to be on (state 1).
        int state = MyApplication.loginBean.getShopList().get(0).getSaoBei_State();
        if (state == 1) {
            ToastUtils.showShort("扫码支付功能审核通过,但未签署电子协议");
        } else if (state == 2) {
            ToastUtils.showShort("扫码支付功能审核驳回");
        } else if (state == 3) {
            ToastUtils.showShort("扫码支付功能审核中");
        } else if (SysSwitchRes.getSwitch(SysSwitchType.T111.getV()).getSS_State() != 1) {
            ToastUtils.showShort("未开启扫码支付");
        } else {
            return true;
        }
        return false;
    }

    private void chooseCoupon() {
        if (mVipMsg == null || mVipMsg.getCouponsList() == null || mVipMsg.getCouponsList().isEmpty()) {
            ToastUtils.showLong("没有可用的优惠券");
            return;
        }
        List<SelectValueKeyValue> items = new ArrayList<>();
        // The leading "不使用" entry has an empty key, so picking it matches no coupon, leaves
        // couponMoney at 0 and clears the label.
        items.add(item("", "不使用"));
        for (VipInfoMsg.CouponsListBean bean : mVipMsg.getCouponsList()) {
            items.add(item(String.valueOf(bean.getGID()), bean.getEC_Name()));
        }
        new SelectCommonDialog(mContext, "选择优惠券", "", items, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                SelectValueKeyValue v = (SelectValueKeyValue) response;
                // A null answer keeps the previous choice unchanged.
                if (v == null) {
                    return;
                }
                couponGID = v.getKey();
                couponMoney = 0;
                for (VipInfoMsg.CouponsListBean bean : mVipMsg.getCouponsList()) {
                    if (couponGID.equals(String.valueOf(bean.getGID()))) {
                        // Worked out as DiscountCaculateUtils does for the order and its goods.
                        Gson gson = new Gson();
                        // The coupon and the goods are copied through JSON into the types
                        // DiscountCaculateUtils takes, with the order amount set to payMoney.
                        YhqMsg yhq = gson.fromJson(gson.toJson(bean), YhqMsg.class);
                        yhq.setOrderMoney(payMoney);
                        List<GoodsBean.DataBean.DataListBean> payGoods = gson.fromJson(gson.toJson(mGoods),
                                new TypeToken<List<GoodsBean.DataBean.DataListBean>>() {
                                }.getType());
                        Pair<Double, Double> pair = DiscountCaculateUtils.calculateCoupon(
                                new ArrayList<>(Collections.singletonList(yhq)), payGoods);
                        // The two parts of the result are added and then capped by what the
                        // promotion leaves: a 30 coupon on payMoney 50 with a 25 promotion gives
                        // 25.
                        couponMoney = Math.min(add(pair.first, pair.second), sub(payMoney, promotionMoney));
                    }
                }
                tvCouponMoney.setText(TextUtils.isEmpty(couponGID) ? "" : v.getValue() + " -" + twoNum(couponMoney));
                discountChanged();
            }
        }).show();
    }

    private void choosePromotion() {
        if (MyApplication.offineLogin) {
            ToastUtils.showLong("离线模式下无法使用该功能");
            return;
        }
        // The query takes the member, the item count (1 when unknown) and payMoney, and answers
        // with the promotions that apply.
        DiscountCaculateUtils.getCouponList(mVipMsg, TextUtils.isEmpty(billCount) ? "1" : billCount, String.valueOf(payMoney),
                data -> {
                    if (data == null || data.isEmpty()) {
                        ToastUtils.showLong("没有满足条件的促销活动");
                        return;
                    }
                    List<SelectValueKeyValue> items = new ArrayList<>();
                    items.add(item("", "不参加"));
                    for (GoodsDiscountTypeBean.DataBean.DataBeanList bean : data) {
                        items.add(item(bean.getGID(), bean.getRP_Name()));
                    }
                    new SelectCommonDialog(mContext, "选择促销活动", "", items, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            SelectValueKeyValue v = (SelectValueKeyValue) response;
                            if (v == null) {
                                return;
                            }
                            promotionGID = v.getKey();
                            promotionMoney = 0;
                            // items starts with "不参加", so an entry's position less one is its
                            // index in data; "不参加" gives -1 and leaves promotionMoney at 0.
                            int index = items.indexOf(v) - 1;
                            if (index >= 0) {
                                // A negative give amount counts as 0, and the rest is capped by
                                // payMoney less the coupon: giving 15 on payMoney 40 with a 30
                                // coupon yields 10.
                                promotionMoney = Math.min(Math.max(data.get(index).getRP_GiveMoney(), 0), sub(payMoney, couponMoney));
                            }
                            tvPromotion.setText(TextUtils.isEmpty(promotionGID) ? "" : v.getValue() + " -" + twoNum(promotionMoney));
                            discountChanged();
                        }
                    }).show();
                });
    }

    /**
     * One-line entry for an amount or a payment code; a scanner gun ends the code with Enter.
     */
    private void input(String title, String text, boolean amount, InterfaceBack<String> back) {
        Dialog dialog = new Dialog(mContext, R.style.ActionSheetDialogStyleNew);
        dialog.setContentView(R.layout.dialog_pay_input);
        ((TextView) dialog.findViewById(R.id.notice_title)).setText(title);
        EditText et = dialog.findViewById(R.id.et_pay_input);
        // Amounts get a decimal number keyboard and codes get plain text.
        et.setInputType(amount ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_TEXT);
        et.setText(text);
        // The shown amount is selected so that typing replaces it.
        et.selectAll();
        View.OnClickListener sure = v -> {
            dialog.dismiss();
            back.onResponse(et.getText().toString().trim());
        };
        dialog.findViewById(R.id.tv_sure).setOnClickListener(sure);
        // Any editor action, such as the Enter a scanner sends after a code, confirms like the
        // button, and the text is trimmed before it is passed on.
        et.setOnEditorActionListener((v, actionId, event) -> {
            sure.onClick(v);
            return true;
        });
        dialog.show();
    }

    private static SelectValueKeyValue item(String key, String value) {
        SelectValueKeyValue v = new SelectValueKeyValue();
        v.setKey(key);
        v.setValue(value);
        return v;
    }

    /**
     * What is still to pay after coupon, promotion and rounding.
     */
    private double due() {
        // payMoney 100 less a coupon of 10, a promotion of 5 and rounding of 0.5 gives 84.5; the
        // result never drops below 0.
        return Math.max(0, sub(sub(sub(payMoney, couponMoney), promotionMoney), molingMoney));
    }

    private double paid() {
        double sum = 0;
        for (PayType p : payList) {
            // Summed through BigDecimal so that cents add up exactly.
            sum = add(sum, p.getPayMoney());
        }
        return sum;
    }

    /**
     * Due less what the other ways already cover.
     */
    private double remaining(String code) {
        // The named way's own amount is left out, so picking a way again recomputes its share:
        // with 84.5 due and cash at 50, any other way gets 34.5 while cash itself gets 84.5.
        double others = 0;
        for (PayType p : payList) {
            if (!code.equals(p.getPayCode())) {
                others = add(others, p.getPayMoney());
            }
        }
        return Math.max(0, sub(due(), others));
    }

    private double cash() {
        // Returns the cash entry's amount, or 0 when there is no cash entry.
        for (PayType p : payList) {
            if ("XJZF".equals(p.getPayCode())) {
                return p.getPayMoney();
            }
        }
        return 0;
    }

    private double change() {
        // Change is the overpayment capped by the cash given, since settle refuses non-cash ways
        // above the amount due: due 84.5 with cash 100 gives 15.5, and cash 50 plus balance 40
        // gives 5.5.
        return Math.max(0, Math.min(cash(), sub(paid(), due())));
    }

    /**
     * A way picked when the others already cover the amount due takes their place; else it takes
     * what is left, up to max (a balance), so that ways can be mixed.
     */
    private void choose(String code, String name, double max) {
        // If the other ways already cover the amount due, they are dropped and this way takes
        // over: when cash covers 84.5, picking Alipay leaves Alipay alone at 84.5.
        if (remaining(code) <= 0) {
            payList.removeIf(p -> !code.equals(p.getPayCode()));
        }
        setPay(code, name, Math.min(max, remaining(code)));
    }

    private void setPay(String code, String name, double money) {
        PayType entry = null;
        // Finds the existing entry for this code, if there is one.
        for (PayType p : payList) {
            if (code.equals(p.getPayCode())) {
                entry = p;
            }
        }
        // An amount of 0 or less removes the way's entry if it has one; without an entry, the
        // fully-paid toast shows only while something is still due.
        if (money <= 0) {
            if (entry != null) {
                payList.remove(entry);
            } else if (due() > 0) {
                ToastUtils.showLong("已足额支付");
            }
        } else {
            if (entry == null) {
                entry = new PayType();
                entry.setPayCode(code);
                entry.setPayName(name);
                // The empty GID array is sent as each way's GID.
                entry.setGID(new String[]{});
                payList.add(entry);
            }
            // Amounts are kept to two places; the point count is 0 because points are not offered
            // as a way here.
            entry.setPayMoney(round(money));
            entry.setPayPoint(0);
        }
        refresh();
    }

    /**
     * After the amount due changed, a single way of paying follows it.
     */
    private void discountChanged() {
        // With two or more ways their amounts stay as they are, so a new discount can leave them
        // above or below the amount due, and settle reports the gap.
        if (payList.size() == 1) {
            payList.get(0).setPayMoney(round(due()));
        }
        refresh();
    }

    private void refresh() {
        mEtYsMoney.setText(twoNum(due()));
        // tvDiscount shows the price cut made before checkout, and tvAllCouponMoney shows coupon,
        // promotion and rounding together.
        tvDiscount.setText(twoNum(Math.max(0, sub(totalMoney, payMoney))));
        tvAllCouponMoney.setText(twoNum(add(add(couponMoney, promotionMoney), molingMoney)));
        tv_moling.setText(twoNum(molingMoney));
        tv_zhaoling.setText(twoNum(change()));
        li_jiesuan.setText("结算 ￥" + twoNum(due()));
        payModeAdapter.notifyDataSetChanged();
    }

    private void settle() {
        double due = due();
        // Three checks come before anything is sent: enough has been paid, the non-cash ways are
        // not above the amount due, and balance pay stays within the member balance the dialog
        // holds.
        if (sub(paid(), due) < 0) {
            ToastUtils.showLong("支付金额不足，还差 " + twoNum(sub(due, paid())));
            return;
        }
        if (sub(sub(paid(), cash()), due) > 0) {
            ToastUtils.showLong("非现金支付金额不能大于应收金额");
            return;
        }
        for (PayType p : payList) {
            if ("YEZF".equals(p.getPayCode()) && p.getPayMoney() > balance()) {
                ToastUtils.showLong("会员余额不足");
                return;
            }
        }
        boolean goodsOrder = mType == 1 || mType == 2;
        // Offline nothing is sent; only SPXF and KSXF goods sales are saved locally.
        if (MyApplication.offineLogin) {
            if (goodsOrder && (orderType == OrderType.SPXF || orderType == OrderType.KSXF)) {
                saveOffline();
            } else {
                ToastUtils.showLong("离线模式下无法使用该功能");
            }
            return;
        }
        paying = true;
        loadingDialog.show();
        // A walk-in sale is submitted with the card "00000".
        if (goodsOrder && TextUtils.isEmpty(orderGID)) {
            new ImpSubmitOrder().submitOrder(orderCode, orderTime, mVipMsg == null ? "00000" : mVipMsg.getVCH_Card(),
                    mGoods, remark, new InterfaceBack<OrderCanshu>() {
                        @Override
                        public void onResponse(OrderCanshu canshu) {
                            orderGID = canshu.getGID();
                            // A code returned by the server replaces the local code, and that code
                            // goes into the result.
                            if (!TextUtils.isEmpty(canshu.getCO_OrderCode())) {
                                orderCode = canshu.getCO_OrderCode();
                            }
                            scanThenPay();
                        }

                        @Override
                        public void onErrorResponse(Object o) {
                            failed(o);
                        }
                    });
        } else {
            scanThenPay();
        }
    }

    /**
     * A scan entry is charged to the customer's code first; the order is settled once the charge
     * went through. A charge still waiting (code 410004) is asked after every 2 s.
     */
    private void scanThenPay() {
        // Only a scan entry needs to be charged first; without one, the order is settled at once.
        PayType scan = null;
        for (PayType p : payList) {
            if ("SMZF".equals(p.getPayCode())) {
                scan = p;
            }
        }
        if (scan == null) {
            pay();
            return;
        }
        ImpSaoma saoma = new ImpSaoma();
        // The charge sends the customer's code, the scan amount, the order GID and code, and the
        // current pay result.
        saoma.saomaPay(scanCode, twoNum(scan.getPayMoney()), orderGID, orderCode, payResult(), JiesuanBFragment.OrderType.SPXF,
                new InterfaceBack<String>() {
                    @Override
                    public void onResponse(String response) {
                        pay();
                    }

                    @Override
                    public void onErrorResponse(Object o) {
                        // 410004 means the charge is still waiting on the customer; any other
                        // error ends the attempt through failed.
                        if (o instanceof BaseRes && "410004".equals(((BaseRes) o).getCode())) {
                            queryScan(saoma);
                        } else {
                            failed(o);
                        }
                    }
                });
    }

    private void queryScan(ImpSaoma saoma) {
        // new Handler() posts on the calling thread's looper; each answer is checked, so polling
        // goes on every 2 s for as long as 410004 comes back, settles the order on success and
        // fails otherwise.
        new Handler().postDelayed(() -> saoma.saomaPayQuery(orderGID, new InterfaceBack<BaseRes>() {
            @Override
            public void onResponse(BaseRes res) {
                check(res);
            }

            @Override
            public void onErrorResponse(Object o) {
                // An error that is a BaseRes is checked like a normal reply, so a 410004 error
                // also polls again.
                if (o instanceof BaseRes) {
                    check((BaseRes) o);
                } else {
                    failed(o);
                }
            }

            private void check(BaseRes res) {
                if ("410004".equals(res.getCode())) {
                    queryScan(saoma);
                } else if (res.isSuccess()) {
                    pay();
                } else {
                    failed(res);
                }
            }
        }), 2000);
    }

    private OrderPayResult payResult() {
        // Built for the scan charge from the current change, amount due, discount, rounding, ways
        // of paying and print choice.
        OrderPayResult result = new OrderPayResult();
        result.setGiveChange(change());
        result.setPayTotalMoney(due());
        result.setDisMoney(round(sub(totalMoney, due())));
        result.setMolingMoney(molingMoney);
        result.setPayTypeList(payList);
        result.setPrint(cbSmallTicket.isChecked());
        return result;
    }

    /**
     * Settles the order: rooms and tables through the table settlement, every other kind through
     * ORDER_PAY with its order type.
     */
    private void pay() {
        RequestParams params = new RequestParams();
        String url;
        if (orderType == OrderType.FTXF) {
            url = HttpAPI.HttpAPIOfficial.CHESS_CARD_REGISTERED;
            params.put("TM_GID", orderGID);
            // The table's end time is the moment of settling.
            params.put("TM_EndTime", DateTimeUtil.getReallyTimeNow());
            params.put("NO_OutMoney", outMoney);
            // 1 settles (2 on account and 3 pre-print are sent by the floor); a prepayment keeps the
            // table open.
            params.put("IsBrPay", 1);
            // A remMoney of 1 makes this a prepayment.
            params.put("IsPrePay", remMoney == 1);
            params.put("TC_GID", tcGID);
            // The room discount worked out on the floor is sent as a one-element list.
            params.put("DisMoneyList", Collections.singletonList(String.valueOf(roomDiscount)));
        } else {
            url = HttpAPI.HttpAPIOfficial.ORDER_PAY;
            params.put("GID", orderGID);
            params.put("OrderType", orderType.name());
            params.put("OrderCode", orderCode);
            params.put("IsBrPay", 1);
            if (!TextUtils.isEmpty(ygOrder)) {
                params.put("YG_Order", ygOrder);
            }
            if (orderType == OrderType.HYYQ) {
                params.put("DelayType", delayType);
            }
        }
        params.put("IS_Sms", cbMessage.isChecked());
        params.put("Remark", remark);
        // The result fields use bracketed names to form a nested form body, and amounts go as
        // two-place strings.
        params.put("PayResult[GiveChange]", twoNum(change()));
        params.put("PayResult[PayTotalMoney]", twoNum(due()));
        // DisMoney is totalMoney less the amount due, never below 0: a total of 120 with 84.5 due
        // gives 35.5.
        params.put("PayResult[DisMoney]", twoNum(Math.max(0, sub(totalMoney, due()))));
        params.put("PayResult[IsRepLenishment]", false);
        params.put("PayResult[IsSms]", cbMessage.isChecked());
        for (int i = 0; i < payList.size(); i++) {
            PayType p = payList.get(i);
            // Change stays with the shop: cash is booked at what it covers.
            double money = "XJZF".equals(p.getPayCode()) ? sub(p.getPayMoney(), change()) : p.getPayMoney();
            params.put("PayResult[PayTypeList][" + i + "][PayCode]", p.getPayCode());
            params.put("PayResult[PayTypeList][" + i + "][PayName]", p.getPayName());
            params.put("PayResult[PayTypeList][" + i + "][PayMoney]", twoNum(money));
            params.put("PayResult[PayTypeList][" + i + "][PayPoint]", twoNum(p.getPayPoint()));
            params.put("PayResult[PayTypeList][" + i + "][GID]", p.getGID());
        }
        if (!TextUtils.isEmpty(couponGID)) {
            // A coupon GID is sent, at index 0, only when a coupon was chosen.
            params.put("PayResult[GIDList][0]", couponGID);
        }
        params.put("PayResult[CouponMoney]", twoNum(couponMoney));
        params.put("PayResult[CC_GID]", promotionGID);
        params.put("PayResult[ActiveMoney]", twoNum(promotionMoney));
        params.put("PayResult[EraseOdd]", twoNum(molingMoney));
        params.put("PayResult[IsPrint]", cbSmallTicket.isChecked());
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // For rooms, the server's GID is used when it is given, else the consumption
                // record tcGID; every other kind keeps orderGID.
                String gid = orderGID;
                if (orderType == OrderType.FTXF) {
                    SPXFSuccessBean bean = res.getData(SPXFSuccessBean.class);
                    gid = bean != null && !TextUtils.isEmpty(bean.getGID()) ? bean.getGID() : tcGID;
                }
                finish(gid);
            }

            @Override
            public void onErrorResponse(Object o) {
                failed(o);
            }
        });
    }

    private void finish(String gid) {
        paying = false;
        loadingDialog.dismiss();
        ToastUtils.showLong("支付成功");
        String print = cbSmallTicket.isChecked() ? "1" : "0";
        // The dialog is dismissed before the callback, so the caller receives the result with the
        // dialog already closed.
        dismiss();
        if (mType == 1 || mType == 2) {
            mBack.onResponse(new String[]{gid, orderCode, cbConsign.isChecked() ? "1" : "0", print});
        } else {
            mBack.onResponse(new String[]{gid, print});
        }
    }

    private void failed(Object o) {
        paying = false;
        loadingDialog.dismiss();
        // The server's message is shown first, then a plain string error, then a generic failure
        // message.
        if (o instanceof BaseRes && !TextUtils.isEmpty(((BaseRes) o).getMsg())) {
            ToastUtils.showLong(((BaseRes) o).getMsg());
        } else if (o instanceof String) {
            ToastUtils.showLong((String) o);
        } else {
            ToastUtils.showLong("支付失败");
        }
    }

    /**
     * Offline sale: kept in the local tables until it is uploaded; the order code stands for the GID
     * so that the receipt prints from the local copy.
     */
    private void saveOffline() {
        String account = MyApplication.currentAccount;
        OrderPayDB.insertOffinePayData(mContext, orderType.name(), orderCode, orderTime,
                mVipMsg == null ? "00000" : mVipMsg.getVCH_Card(), remark, cbMessage.isChecked() ? 1 : 0, account);
        for (PayType p : payList) {
            // Cash is copied before it is lowered by the change, because change() reads the cash
            // entry in payList and is called again for the result row below; lowering it in place
            // would turn 15.5 of change into 0.
            PayType booked = p;
            if ("XJZF".equals(p.getPayCode())) {
                booked = new PayType();
                booked.setPayCode(p.getPayCode());
                booked.setPayName(p.getPayName());
                booked.setPayMoney(sub(p.getPayMoney(), change()));
            }
            OrderPayTypeDB.insertOffinePayTypeData(mContext, orderCode, booked);
        }
        // The result row stores the total, the change, the amount due, the discount (rounded and
        // floored at 0) and the rounding.
        OrderPayResultDB.insertOffinePayResultData(mContext, orderCode, totalMoney, change(), due(),
                round(Math.max(0, sub(totalMoney, due()))), molingMoney);
        for (ShopMsg goods : mGoods) {
            PayGoodsDB.insertPayGoods(mContext, orderCode, goods, account);
        }
        // The order code is handed back in place of a GID.
        finish(orderCode);
    }

    private double balance() {
        // Gives 0 without a member, and money() gives 0 for a balance text it cannot read.
        return mVipMsg == null ? 0 : money(NullUtils.noNullHandle(mVipMsg.getMA_AvailableBalance()).toString());
    }

    private static double money(String text) {
        try {
            // Empty or unreadable text gives 0; anything else is rounded to two places.
            return TextUtils.isEmpty(text) ? 0 : round(Double.parseDouble(text));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double v) {
        // Rounds half up to two places; valueOf uses the double's shortest decimal text, so 2.345
        // becomes 2.35 rather than being rounded from its binary value.
        return BigDecimal.valueOf(v).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private static double add(double a, double b) {
        // 0.1 plus 0.2 gives 0.3 here, where plain double addition gives 0.30000000000000004.
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    private static double sub(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    private static String twoNum(double v) {
        // 5 becomes "5.00", and toPlainString keeps large or small amounts out of exponent form.
        return BigDecimal.valueOf(v).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * The chosen ways; a tap changes the amount, 0 removes the way.
     */
    private class PayModeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = getLayoutInflater().inflate(R.layout.item_pay_mode, parent, false);
            return new RecyclerView.ViewHolder(v) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PayType p = payList.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_pay_name)).setText(p.getPayName());
            ((TextView) holder.itemView.findViewById(R.id.tv_pay_money)).setText(twoNum(p.getPayMoney()));
            // Tapping a row opens the amount entry with the current amount; the new amount goes
            // through setPay, so 0 removes the way, and balance pay above the balance is refused.
            holder.itemView.setOnClickListener(v -> input(p.getPayName(), twoNum(p.getPayMoney()), true, new InterfaceBack<String>() {
                @Override
                public void onResponse(String text) {
                    double money = money(text);
                    if ("YEZF".equals(p.getPayCode()) && money > balance()) {
                        ToastUtils.showLong("会员余额不足");
                        return;
                    }
                    setPay(p.getPayCode(), p.getPayName(), money);
                }
            }));
        }

        @Override
        public int getItemCount() {
            // One row per entry in payList.
            return payList.size();
        }
    }
}
