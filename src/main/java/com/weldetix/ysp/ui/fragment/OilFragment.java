/*
 * Runs the oil-sale cashier screen. An oil picked in the embedded OilListFragment arrives through
 * addOil, and the operator types either a money amount or a quantity. calculateMoney then keeps
 * the other field, the member discount, the points and the totals in step. A member is found by
 * typed card text, the chooser dialog or the keyboard shortcuts, and is held in mVipMsg;
 * currentOil, mVipMsg, inputType and mRemark are the state that every action reads. With no oil
 * chosen, checkout opens a money-only sale and the hang button opens OilGuaDanDialog; with an oil
 * chosen, the order is posted to the server and then paid through PayDialog or recorded as hung,
 * after which oil, member and remark are cleared for the next customer.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.okhttplib.HttpInfo;
import com.okhttplib.OkHttpUtil;
import com.okhttplib.callback.Callback;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.bean.OilListBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.bean.YJJYPostBean;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ImpOnlyVipMsg;
import com.weldetix.ysp.model.ImpParamLoading;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.CreateOrder;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.EpsonPosPrinterCommand;
import com.weldetix.ysp.tools.GlideTransform;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.OnNoDoubleClickListener;
import com.weldetix.ysp.widget.dialog.AddRemarkDialogNew;
import com.weldetix.ysp.widget.dialog.FastCashierDialog;
import com.weldetix.ysp.widget.dialog.MemberRechargeDialog;
import com.weldetix.ysp.widget.dialog.NoticeDialog;
import com.weldetix.ysp.widget.dialog.OilGuaDanDialog;
import com.weldetix.ysp.widget.dialog.OilVipChooseDialog;
import com.weldetix.ysp.widget.dialog.PayDialog;
import com.weldetix.ysp.widget.dialog.StaffChooseNewDialog;
import com.weldetix.ysp.widget.dialog.VipInfoDialog;
import com.weldetix.ysp.widget.views.ExtendedEditText;
import com.weldetix.ysp.widget.views.GtEditText;
import com.weldetix.ysp.widget.views.ShapedImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OilFragment extends BaseFragment {

    /**
     * Payment dialog for the sale made when no oil is chosen; kept in a field so its own callback
     * can dismiss it.
     */
    private PayDialog ksxfPayDialog;
    /**
     * Payment dialog for an oil order already saved on the server; its callback dismisses it
     * through this field.
     */
    private PayDialog payDialog;
    private String totalMoney, allmoney;
    private MediaPlayer mediaPlayer;
    /**
     * Order remark sent with every oil order and passed to both payment dialogs; clearOilInfo
     * empties it, and so does the callback of the money-only payment.
     */
    private String mRemark = "";
    /**
     * Stays true until initView runs, so reload does nothing before the oil list and views are set
     * up.
     */
    private boolean firstInto = true;
    /**
     * Set to 1 when addOil picks an oil and back to 0 by the clear button; clearOilInfo alone
     * leaves it unchanged.
     */
    public int saleType = 0;
    /**
     * The chosen oil product, or null for none. Null makes checkout take the money-only path and
     * makes the hang button open the list dialog. Its TM_EMInfo list is replaced by the staff
     * picker and sent with orders.
     */
    private OilListBean.DataBean currentOil;
    private double mPoint;
    private int inputType = 0; //输入类型-0输入金额-1输入数量
    /**
     * Current member, or null for a walk-in customer. calculateMoney reads it for discounts and
     * points, and orders send the card "00000" when it is null.
     */
    public VipInfoMsg mVipMsg;
    /**
     * Last chooser opened. It is kept so a second one is not opened while it shows, and so it can
     * be closed when the view is destroyed.
     */
    private OilVipChooseDialog vipChooseDialog;

    /**
     * Parent screen: host for both child fragments and owner of the serial manager and the other
     * cashier screens used below.
     */
    private final ShopFagment mfg;
    private final AddOrEditMemberFragment addOrEditMemberFragment;
    private final OilListFragment oilListFragment;

    @BindView(R.id.account_layout)
    public LinearLayout account_layout;
    @BindView(R.id.js_oil_unit)
    public TextView js_oil_unit;
    @BindView(R.id.tv_car_no)
    public TextView tv_car_no;
    @BindView(R.id.tv_heji)
    public TextView tv_heji;
    @BindView(R.id.tv_num_total)
    public TextView tv_num_total;
    @BindView(R.id.tv_oil_unit)
    public TextView tv_oil_unit;
    @BindView(R.id.iv_left_yq)
    public ImageView iv_left_yq;
    @BindView(R.id.tv_oil_yq)
    public TextView tv_oil_yq;
    @BindView(R.id.tv_oil_yp)
    public TextView tv_oil_yp;
    @BindView(R.id.tv_sel_yg)
    public TextView tv_sel_yg;
    @BindView(R.id.et_tc_yg)
    public TextView et_tc_yg;
    @BindView(R.id.et_add_oil_number)
    public ExtendedEditText et_add_oil_number;
    @BindView(R.id.et_add_oil_money)
    public ExtendedEditText et_add_oil_money;
    @BindView(R.id.tv_open_zk)
    public TextView tv_open_zk;
    @BindView(R.id.ll_cz_clear)
    public LinearLayout ll_cz_clear;
    @BindView(R.id.tv_member_clear)
    public TextView tv_member_clear;
    @BindView(R.id.iv_level)
    public ImageView iv_level;
    @BindView(R.id.tv_member_son)
    TextView tv_member_son;
    @BindView(R.id.tv_member_name)
    public TextView tv_member_name;
    @BindView(R.id.tv_member_level)
    public TextView tv_member_level;
    @BindView(R.id.tv_member_phone)
    public TextView tv_member_phone;
    @BindView(R.id.ll_can_use)
    public LinearLayout ll_can_use;
    @BindView(R.id.tv_can_use)
    TextView tv_can_use;
    @BindView(R.id.ll_use_limit)
    public LinearLayout ll_use_limit;
    @BindView(R.id.tv_use_limit)
    TextView tv_use_limit;
    @BindView(R.id.tv_member_cz)
    public TextView tv_member_cz;
    @BindView(R.id.ll_balance)
    public LinearLayout ll_balance;
    @BindView(R.id.tv_member_blance)
    public TextView tv_member_blance;
    @BindView(R.id.ll_integral)
    public LinearLayout ll_integral;
    @BindView(R.id.ll_member_info)
    public LinearLayout ll_member_info;
    @BindView(R.id.tv_member_integral)
    public TextView tv_member_integral;
    @BindView(R.id.ll_sel_oil_info)
    public LinearLayout ll_sel_oil_info;
    @BindView(R.id.et_dis_price)
    public EditText et_dis_price;
    @BindView(R.id.et_dis_total)
    public EditText et_dis_total;
    @BindView(R.id.et_get_integral)
    public TextView et_get_integral;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rl_bottom;
    @BindView(R.id.add_member)
    public TextView add_member;
    @BindView(R.id.edit_text_layout)
    GtEditText edit_text_layout;
    @BindView(R.id.li_search)
    BgLLayout li_search;
    @BindView(R.id.root_view)
    public NestedScrollView rootView;
    @BindView(R.id.btt_hung_order)
    BgTextView btt_hung_order;
    @BindView(R.id.tv_shoukuan)
    BgTextView tvShoukuan;
    @BindView(R.id.ll_choose)
    public LinearLayout ll_choose;
    @BindView(R.id.iv_member_img)
    public ShapedImageView iv_member_img;
    @BindView(R.id.input_remark)
    TextView inputRemark;

    Dialog payNoticeDialog;

    /**
     * Both child fragments are created once here and share the parent. The list is shown into its
     * container in initView, and the member editor is shown on the add-member click.
     */
    public OilFragment(ShopFagment mfg) {
        this.mfg = mfg;
        addOrEditMemberFragment = new AddOrEditMemberFragment(this.mfg);
        oilListFragment = new OilListFragment(this.mfg);
    }


    @Override
    public void onCreated() {
        // Views must be bound before initView touches them, so binding comes first.
        ButterKnife.bind(this, rootView);
        //初始化界面
        initView();
        initEvent();
    }

    @Override
    protected void updateData() {
        super.updateData();
        // Acts only when a loading observable exists and the app is not logged in offline.
        // Subscribing runs the observable on the io scheduler and discards each emitted value, so
        // only its side effects count.
        if (ImpParamLoading.observable != null && !MyApplication.offineLogin) {
            ImpParamLoading.observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(b -> {
                    });
        }
    }

    public void initView() {

        // Focus on the search field lets a hardware keyboard type into it at once; its key
        // listener below handles Enter and the shortcut keys.
        edit_text_layout.requestFocus();/*允许响应物理键盘*/
        // Places the oil list into its container; oils picked there come back through addOil.
        oilListFragment.show(mfg, R.id.oil_right_fragment_layout);
        // From here on reload is allowed to clear state.
        firstInto = false;

        // A third of the display height, used as the bottom-change threshold by the layout
        // listener below.
        final int keyHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight() / 3;
        //判断软键盘弹起
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view,
                                       int left,
                                       int top,
                                       int right,
                                       int bottom,
                                       int oldLeft,
                                       int oldTop,
                                       int oldRight,
                                       int oldBottom) {
                // If the bottom drops by more than a third of the screen height, the soft keyboard
                // is taken as opening. A rise of the same size is taken as it closing. On a
                // 1080-pixel-high display the threshold is 360, so a bottom moving from 1000 to 500
                // counts. The zero checks skip a layout that has no old bottom yet.
                if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > keyHeight) {
                    Log.i("zxxx", "=======软键盘弹起");
                    // Each view is hidden through a 100 ms post rather than inside the layout pass
                    // that reported the change.
                    ll_member_info.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ll_member_info.setVisibility(View.GONE);
                        }
                    }, 100);

                    rl_bottom.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rl_bottom.setVisibility(View.GONE);
                        }
                    }, 100);
                    ll_choose.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ll_choose.setVisibility(View.GONE);
                        }
                    }, 100);
                } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > keyHeight) {
                    Log.i("zxxx", "=======软键盘关闭");
                    ll_member_info.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ll_member_info.setVisibility(View.VISIBLE);
                        }
                    }, 100);

                    rl_bottom.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rl_bottom.setVisibility(View.VISIBLE);
                        }
                    }, 100);
                    ll_choose.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ll_choose.setVisibility(View.VISIBLE);
                        }
                    }, 100);
                }
            }
        });

        tvShoukuan.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // With no oil chosen, checkout becomes a money-only sale. The dialog returns the
                // amount, which becomes a single placeholder ShopMsg line of quantity 1 priced at
                // that amount, with a fresh order code created from the "KS" argument.
                if (currentOil == null) {
                    FastCashierDialog.noticeDialog(getActivity(), new InterfaceBack() {
                        @Override
                        public void onResponse(Object o) {
                            String ddh = CreateOrder.createOrder("KS");
                            String txsj = DateTimeUtil.getReallyTimeNow();
                            String sum = o.toString();
                            ShopMsg msg = new ShopMsg();
                            msg.setGID("");
                            msg.setPM_UnitPrice(Double.parseDouble(sum));
                            msg.setJisuanPrice(Double.parseDouble(sum));
                            msg.setStock_Number(1.0);
                            msg.setPM_IsService(0);
                            msg.setGroupCount("1");
                            msg.setPM_Name("快速收银商品");
                            ArrayList<ShopMsg> selectList = new ArrayList<>();
                            selectList.add(msg);

                            toJieSuan(ddh, txsj, sum, selectList, PayDialog.OrderType.KSXF);

                        }
                    });
                } else {
                    // With an oil chosen, the order is first saved on the server by submitOrder,
                    // which then opens payment.
                    submitOrder();
                }
            }
        });

        // The watcher exists only while this field has focus and is cleared on blur. That way,
        // setText calls on this field made by the quantity watcher or by calculateMoney fire no
        // watcher, and the two fields cannot keep rewriting each other. Each focus gain adds one
        // watcher, and each blur removes it.
        et_add_oil_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_add_oil_money.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Marks money as the field being typed, so calculateMoney derives the
                            // quantity from it.
                            inputType = 0;
                            if (TextUtils.isEmpty(s.toString())) {
                                // Emptying the money zeroes the quantity; with the field empty,
                                // calculateMoney reads money as 0.
                                et_add_oil_number.setText("0");
                                //计算
                                calculateMoney();
                                return;
                            }
                            try {
                                double num = Double.parseDouble(s.toString());
                                if (currentOil != null) {
                                    // Quantity is money over the unit price: 100 at a price of 8
                                    // gives 12.5. Nothing is derived while no oil is chosen.
                                    double oilNumber = CommonUtils.div(num, currentOil.getOM_Price(), 2);
                                    et_add_oil_number.setText("" + oilNumber);
                                    //计算
                                    calculateMoney();
                                }
                            } catch (NumberFormatException e) {
                                // Text that does not parse, such as a lone ".", resets both fields
                                // to 0 and puts the cursor at the end of the money field.
                                ToastUtils.showLong("输入加油金额不正确");
                                et_add_oil_money.setText("0");
                                et_add_oil_number.setText("0");
                                et_add_oil_money.setSelection(et_add_oil_money.getText().length());
                                calculateMoney();
                            }
                        }
                    });
                } else {
                    et_add_oil_money.clearTextChangedListeners();
                }
            }
        });


        // Same focus-scoped watcher as the money field, working in the other direction.
        et_add_oil_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_add_oil_number.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Quantity is now the driving field, so calculateMoney derives money
                            // from it.
                            inputType = 1;
                            if (TextUtils.isEmpty(s.toString())) {
                                et_add_oil_money.setText("0");
                                //计算
                                calculateMoney();
                                return;
                            }
                            try {
                                double num = Double.parseDouble(s.toString());
                                if (currentOil != null) {
                                    // Money is quantity times price, passed through twoDouble:
                                    // 12.5 at a price of 8 gives 100.0.
                                    double oilMoney = Decima2KeeplUtil.twoDouble(CommonUtils.multiply(num, currentOil.getOM_Price()));
                                    et_add_oil_money.setText(oilMoney + "");
                                    //计算
                                    calculateMoney();
                                }
                            } catch (NumberFormatException e) {
                                ToastUtils.showLong("输入加油数字不正确");
                                et_add_oil_number.setText("0");
                                et_add_oil_money.setText("0");
                                et_add_oil_number.setSelection(et_add_oil_number.getText().length());
                                calculateMoney();
                            }
                        }
                    });
                } else {
                    et_add_oil_number.clearTextChangedListeners();
                }
            }
        });


        edit_text_layout.setOnKeyListener((v, keyCode, event) -> {
            // Enter is always consumed, even with an empty field, so it never reaches onKeyDown.
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {//表示点击 Enter 键
                if (!TextUtils.isEmpty(edit_text_layout.getText().toString())) {
                    // Typed text followed by Enter looks the member up by that card text and
                    // empties the field for the next entry.
                    initVIP(edit_text_layout.getText().toString());
                    edit_text_layout.setText("");
                }
                return true;
            }
            //这是一次点击事件，如果return ture，那么这次点击事件到这里就终止了
            //返回false的话，系统还会继续处理这次点击事件
            return onKeyDown(keyCode, event);
        });

        //会员折扣详情
        tv_open_zk.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                // Opens the discount detail dialog for mVipMsg; the dialog result is ignored.
                new VipInfoDialog(getActivity(), mVipMsg, new InterfaceBack() {
                    @Override
                    public void onResponse(Object value) {

                    }
                }).show(getFragmentManager(), "vipInfo");
            }
        });

        //挂单
        btt_hung_order.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //离线模式不能使用挂单功能
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式无法使用挂单");
                    return;
                }

                //加油挂账按钮的权限
                boolean isPermission = true;
                // Permission passes when there is no login data or no authority list, or when the
                // user is an admin. Otherwise the authority list must hold an entry with code
                // "SY5040".
                if (!(MyApplication.loginBean == null || MyApplication.loginBean.getAuthorityList() == null || MyApplication.loginBean.getUM_IsAmin() == 1)) {
                    isPermission = false;
                    for (int j = 0; j < MyApplication.loginBean.getAuthorityList().size(); j++) {
                        if ("SY5040".equals(MyApplication.loginBean.getAuthorityList().get(j).getMM_Code())) {
                            isPermission = true;
                            break;
                        }
                    }
                }

                if (!isPermission) {
                    ToastUtils.showLong("无加油挂账权限");
                    return;
                }

                // With no oil chosen, OilGuaDanDialog opens instead. With an oil chosen, a confirm
                // dialog must be accepted before toGuaZhang runs.
                if (currentOil == null) {
                    new OilGuaDanDialog(getActivity(), new InterfaceBack() {
                        @Override
                        public void onResponse(Object value) {
                        }
                    }).show();
                } else {
                    NoticeDialog.noticeDialog(getActivity(), "挂账提示", "你确定要挂账吗", 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object value) {
                            toGuaZhang();
                        }
                    });
                }

            }
        });

    }

    /**
     * Recomputes the derived side of the sale from the two inputs and inputType, writes it back
     * into the other input, and fills the discount price, discount total, points, quantity total
     * and amount total. Empty inputs count as 0, and text that is not a number throws. It must run
     * after currentOil or mVipMsg changes, since both feed the result.
     */
    private void calculateMoney() {
        double money = TextUtils.isEmpty(et_add_oil_money.getText().toString()) ? 0.0 : Double.parseDouble(et_add_oil_money.getText().toString());
        double num = TextUtils.isEmpty(et_add_oil_number.getText().toString()) ? 0.0 : Double.parseDouble(et_add_oil_number.getText().toString());
        double integral = 0;
        // The member branch acts only when one of the member's VGInfo entries has a PT_GID equal
        // to the oil's OM_GID. With no match, the discount fields keep their old text, the totals
        // come straight from the inputs and points stay 0.
        if (mVipMsg != null && mVipMsg.getVGInfo() != null && currentOil != null) {
            for (VipInfoMsg.VGInfoBean vGInfoBean : mVipMsg.getVGInfo()) {
                if (vGInfoBean.getPT_GID().equals(currentOil.getOM_GID())) {
                    if (vGInfoBean.getVG_IsDiscount() == 1) {
                        double youPrice;
                        // The per-unit discount is subtracted from the list price below.
                        youPrice = vGInfoBean.getPD_Discount();
                        et_dis_price.setText(NullUtils.noNullHandle(vGInfoBean.getPD_Discount()).toString());
                        // When money is typed, quantity = money / (price - discount). With price
                        // 8, discount 0.5 and money 100 this is 100 / 7.5, about 13.33 at scale 2.
                        // The discount total is then 13.33 x 8 = 106.64 at list price against the
                        // 100 paid, which gives 6.64.
                        if (inputType == 0) {
                            num = CommonUtils.div(money, currentOil.getOM_Price() - youPrice, 2);
                            et_add_oil_number.setText(num + "");
                            double disMoney = CommonUtils.multiply(num, currentOil.getOM_Price());
                            disMoney = CommonUtils.del(disMoney, money);
                            et_dis_total.setText(StringUtil.twoNum(disMoney));
                        } else {
                            // When quantity is typed, discount total = quantity x discount and
                            // money = quantity x (price - discount). Quantity 10, price 8 and
                            // discount 0.5 give 5 and 75.
                            double disMoney = CommonUtils.multiply(num, youPrice);
                            et_dis_total.setText(StringUtil.twoNum(disMoney));
                            money = CommonUtils.multiply(num, currentOil.getOM_Price() - youPrice);
                            et_add_oil_money.setText(StringUtil.twoNum(money));
                        }

                    } else {
                        et_dis_price.setText("0");
                        et_dis_total.setText("0");
                    }

                    // Points divide the quantity by VS_CMoney when VS_OilUnit is "1", and divide
                    // the money otherwise: money 75 with VS_CMoney 10 gives 7.5.
                    if (vGInfoBean.getVG_IsIntegral() == 1) {
                        double integralDivisor = vGInfoBean.getVS_CMoney();
                        if ("1".equals(vGInfoBean.getVS_OilUnit())) {
                            integral = CommonUtils.div(num, integralDivisor, 2);
                        } else {
                            integral = CommonUtils.div(money, integralDivisor, 2);
                        }
                    }
                    // Only the first matching entry is used.
                    break;
                }
            }
        } else {
            // With no member or no oil this is plain price conversion with no discount, and a null
            // OM_Price counts as 0. Money 100 at price 8 gives quantity 12.5; quantity 10 at price
            // 8 gives money 80.
            if (currentOil != null) {
                if (inputType == 0) {
                    num = CommonUtils.div(money, currentOil.getOM_Price() == null ? 0 : currentOil.getOM_Price(), 2);
                    et_add_oil_number.setText(num + "");
                } else {
                    money = CommonUtils.multiply(num, currentOil.getOM_Price() == null ? 0 : currentOil.getOM_Price());
                    et_add_oil_money.setText(StringUtil.twoNum(money));
                }
            }
            et_dis_price.setText("0");
            et_dis_total.setText("0");
        }
        // submitOrder and toGuaZhang read these three totals back, so they must be current before
        // an order is built.
        et_get_integral.setText(StringUtil.twoNum(integral));
        tv_num_total.setText(StringUtil.twoNum(num));
        tv_heji.setText(StringUtil.twoNum(money));
    }

    @Override
    public void reset() {
        // Only hides the member editor; oil and member state stay as they are.
        if (addOrEditMemberFragment != null) addOrEditMemberFragment.hide();
    }

    /**
     * Full reset to no oil and a walk-in customer; skipped until initView has run.
     */
    public void reload() {
        if (!firstInto) {
            clearOilInfo();
            oilListFragment.clearChoose();
            mVipMsg = null;
            showOrHideVipInfo(null);
        }
    }

    /**
     * Returns true for the keys it handles, so the key listener reports them as consumed; other
     * keys return false and go on to default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // F2, Space and F1 act through performClick, so they pass the same checks as tapping the
        // buttons.
        if (keyCode == KeyEvent.KEYCODE_F2) {//F2 打开会员选择
            // The check stops F2 from stacking a second chooser over an open one.
            if (vipChooseDialog == null || !vipChooseDialog.isShowing())
                showChooseVip("");
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_SPACE) {//空格结算，快速收银
            tvShoukuan.performClick();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_F1) {//F1 挂单
            btt_hung_order.performClick();
            return true;
        }

        return false;
    }

    /**
     * Opens the member chooser pre-filled with keycode. A picked member is stored and then looked
     * up again by its card through initVIP, so the panel is drawn from the fresh lookup. A null
     * pick or an error leaves things as they were.
     */
    public void showChooseVip(String keycode) {
        vipChooseDialog = new OilVipChooseDialog(getActivity(), null, keycode, new InterfaceBack() {

            @Override
            public void onResponse(Object value) {
                if (value != null) {
                    mVipMsg = (VipInfoMsg) value;
                    initVIP(mVipMsg.getVCH_Card());
                }
            }

            @Override
            public void onErrorResponse(Object value) {

            }

        });
        vipChooseDialog.show();
    }

    /**
     * 清楚选择的油品数据
     */
    private void clearOilInfo() {
        // Clears the chosen oil and every input and derived field, including the staff text and
        // the remark. It leaves labels, field enablement, saleType, the totals and the member
        // untouched, so callers that need the totals refreshed call calculateMoney afterwards.
        currentOil = null;
        tv_oil_yq.setText("-");
        tv_oil_yp.setText("-");
        tv_oil_yp.setTextColor(getResources().getColor(R.color.black));
        et_add_oil_money.setText("");
        et_add_oil_number.setText("");
        et_dis_price.setText("");
        et_dis_total.setText("");
        et_get_integral.setText("");
        et_tc_yg.setText("");
        inputRemark.setText("");
        mRemark = "";
    }

    /**
     * Picking the oil already chosen (same OGM_GID) does nothing, so typed amounts survive a
     * repeated tap. Otherwise the old inputs are cleared and calculateMoney runs while currentOil
     * is still null, which zeroes the totals, before the new oil is set.
     */
    public void addOil(OilListBean.DataBean data) {
        if (currentOil != null && currentOil.getOGM_GID().equals(data.getOGM_GID())) {
            return;
        }

        clearOilInfo();
        calculateMoney();

        currentOil = data;
        // OM_Type 1 and 2 each get their own icon and colour; every other type falls to the third.
        if (currentOil.getOM_Type() == 1) {
            iv_left_yq.setImageResource(R.drawable.iv_yq_cy);
            tv_oil_yp.setTextColor(getResources().getColor(R.color.oil_tv_color_b));
        } else if (currentOil.getOM_Type() == 2) {
            iv_left_yq.setImageResource(R.drawable.iv_yq_trq);
            tv_oil_yp.setTextColor(getResources().getColor(R.color.oil_tv_color_g));
        } else {
            iv_left_yq.setImageResource(R.drawable.iv_yq_qy);
            tv_oil_yp.setTextColor(getResources().getColor(R.color.oil_tv_color_c));
        }

        tv_oil_unit.setText(currentOil.getOM_Unit());
        js_oil_unit.setText(currentOil.getOM_Unit());
        // Without a member the discounts are set to 0. With one, calculateMoney fills them, but
        // the inputs are empty at this point, so the totals stay 0.
        if (mVipMsg == null) {
            et_dis_price.setText("0");
            et_dis_total.setText("0");
        } else {
            calculateMoney();
        }
        // From here checkout submits an oil order instead of opening the money-only sale.
        saleType = 1;
        tvShoukuan.setText("结账[Space]");
        tv_oil_yq.setText(NullUtils.noNullHandle(currentOil.getOGM_Name()).toString());
        tv_oil_yp.setText(NullUtils.noNullHandle(currentOil.getOM_Name()).toString());

        // The inputs become editable only once an oil is chosen; the clear button disables them
        // again.
        et_add_oil_money.setBackground(getResources().getDrawable(R.drawable.bg_white_no_radius_no_stroke));
        et_add_oil_money.setEnabled(true);
        et_add_oil_number.setBackground(getResources().getDrawable(R.drawable.bg_white_no_radius_no_stroke));
        et_add_oil_number.setEnabled(true);
    }

    /**
     * Public entry that loads a member by card value through initVIP.
     */
    public void addMemberLoadinfo(String value) {
        initVIP(value);
    }

    /**
     * 根据会员卡号加载会员信息
     */
    private void initVIP(String vipCard) {
        // Looks up a member by card text. A result replaces mVipMsg and redraws the panel, while a
        // null result sets mVipMsg to null without redrawing. When the lookup reports
        // "ReturnMmultipleResults", the chooser opens with the same text so the operator can pick
        // one.
        ImpOnlyVipMsg impOnlyVipMsg = new ImpOnlyVipMsg();
        impOnlyVipMsg.vipOilMsgSelect(vipCard, new InterfaceBack<VipInfoMsg>() {
            @Override
            public void onResponse(VipInfoMsg value) {
                mVipMsg = value;
                if (mVipMsg != null) {
                    selectedVIP(mVipMsg);
                }
            }

            @Override
            public void onErrorResponse(Object value) {
                super.onErrorResponse(value);
                //匹配到多个会员时弹出选择框
                if ("ReturnMmultipleResults".equals(value)) {
                    showChooseVip(vipCard);
                }
            }
        });

    }

    @Override
    public void showOrHideVipInfo(VipInfoMsg vipInfo) {
        //计算
        calculateMoney();
        if (vipInfo != null) {
            // The head image loads with a placeholder, a centre crop plus rounded corners of 4,
            // and disk caching of both source and transformed images.
            Glide.with(getContext())
                    .load(ImgUrlTools.obtainUrl(NullUtils.noNullHandle(vipInfo.getVIP_HeadImg()).toString()))

                    .placeholder(R.mipmap.member_head_nohead)
                    .transform(
                            new CenterCrop(),
                            new GlideTransform.GlideCornersTransform(getContext(), 4)
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_member_img);

            ll_cz_clear.setVisibility(View.VISIBLE);

            // A member with VipSonInfo shows that record's name, phone and car number, a spend
            // limit and an available amount instead of grade, balance and points. The discount
            // link is shown and the recharge link is hidden.
            if (vipInfo.getVipSonInfo() != null) {
                tv_member_phone.setText(CommonUtils.getHidePhone(NullUtils.noNullHandle(vipInfo.getVipSonInfo().getVS_Phone()).toString()));
                tv_open_zk.setVisibility(View.VISIBLE);
                tv_member_cz.setVisibility(View.GONE);
                tv_member_name.setText(NullUtils.noNullHandle(vipInfo.getVipSonInfo().getVS_Name()).toString());
                tv_car_no.setText(NullUtils.noNullHandle(vipInfo.getVipSonInfo().getVS_CarNumber()).toString());
                tv_member_son.setVisibility(View.VISIBLE);
                tv_member_level.setVisibility(View.GONE);
                iv_level.setVisibility(View.GONE);
                ll_balance.setVisibility(View.GONE);
                ll_integral.setVisibility(View.GONE);
                ll_can_use.setVisibility(View.VISIBLE);
                ll_use_limit.setVisibility(View.VISIBLE);
                // The available amount is the VipSonInfo amount unless it is -1 or above the
                // account balance, in which case the balance is shown. With a balance of 200, an
                // amount of 50 shows 50, 300 shows 200, and -1 shows 200.
                if (vipInfo.getVipSonInfo().getVS_AvailableMoney() != -1 &&
                        !(vipInfo.getMA_AvailableBalance() < vipInfo.getVipSonInfo().getVS_AvailableMoney())
                ) {
                    tv_can_use.setText(NullUtils.noNullHandle(vipInfo.getVipSonInfo().getVS_AvailableMoney()).toString());
                } else {
                    tv_can_use.setText(NullUtils.noNullHandle(vipInfo.getMA_AvailableBalance()).toString());
                }
                tv_use_limit.setText(NullUtils.noNullHandle(vipInfo.getVipSonInfo().getVS_OrderLimit()).toString());
            } else {
                // Without VipSonInfo, the card number goes through the phone-masking helper into
                // the phone slot.
                tv_member_phone.setText(CommonUtils.getHidePhone(NullUtils.noNullHandle(vipInfo.getVCH_Card()).toString()));
                tv_open_zk.setVisibility(View.GONE);
                tv_member_cz.setVisibility(View.VISIBLE);
                tv_member_name.setText(NullUtils.noNullHandle(vipInfo.getVIP_Name()).toString());
                tv_car_no.setText(NullUtils.noNullHandle(vipInfo.getVIP_NumberPlate()).toString());
                tv_member_son.setVisibility(View.GONE);
                iv_level.setVisibility(View.VISIBLE);
                tv_member_level.setVisibility(View.VISIBLE);
                tv_member_level.setText(NullUtils.noNullHandle(vipInfo.getVG_Name()).toString());
                ll_balance.setVisibility(View.VISIBLE);
                ll_integral.setVisibility(View.VISIBLE);
                tv_member_blance.setText(NullUtils.noNullHandle(vipInfo.getMA_AvailableBalance()).toString());
                tv_member_integral.setText(NullUtils.noNullHandle(vipInfo.getMA_AvailableIntegral()).toString());
                ll_can_use.setVisibility(View.GONE);
                ll_use_limit.setVisibility(View.GONE);
            }
        } else {
            // With no member, the walk-in layout is shown with placeholder dashes and the default
            // head image.
            ll_balance.setVisibility(View.VISIBLE);
            ll_integral.setVisibility(View.VISIBLE);
            ll_can_use.setVisibility(View.GONE);
            ll_use_limit.setVisibility(View.GONE);
            tv_member_son.setVisibility(View.GONE);
            iv_member_img.setImageResource(R.mipmap.member_head_nohead);
            tv_member_name.setText("散客");
            tv_member_level.setText("");
            tv_member_phone.setText("");
            tv_car_no.setText("-");
            tv_member_blance.setText("-");
            tv_member_integral.setText("-");
            ll_cz_clear.setVisibility(View.GONE);
            iv_level.setVisibility(View.GONE);
        }

    }


    /**
     * One ButterKnife handler for all the listed view ids; each case is a separate action.
     */
    @OnClick({R.id.im_clear, R.id.tv_sel_yg, R.id.tv_member_cz, R.id.jc_xf, R.id.btn_hycc, R.id.li_search,
            R.id.tv_member_clear, R.id.add_member, R.id.input_remark})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_member:
                // Shown with null data, so it opens empty for a new member.
                addOrEditMemberFragment.show(mfg, R.id.oil_vip_content);
                addOrEditMemberFragment.setData(null);
                break;
            case R.id.input_remark:
                AddRemarkDialogNew.addRemarkDialog(getActivity(), "订单备注", mRemark, "取消", new InterfaceBack() {
                    @Override
                    public void onResponse(Object value) {
                        // An empty result keeps the old remark, and the text "null" clears it.
                        if (!TextUtils.isEmpty(value.toString())) {
                            if ("null".equals(value.toString())) {
                                mRemark = "";
                                inputRemark.setText("");
                            } else {
                                mRemark = value.toString();
                                inputRemark.setText(mRemark);
                            }
                        }
                    }
                });
                break;
            case R.id.im_clear:
                // Full oil reset. Besides clearOilInfo, it restores the default icon and the "L"
                // units, greys and disables both inputs, returns saleType to 0, relabels checkout
                // for the money-only sale and unselects the list.
                clearOilInfo();
                calculateMoney();
                iv_left_yq.setImageResource(R.drawable.iv_yq);
                tv_oil_unit.setText("L");
                js_oil_unit.setText("L");

                et_add_oil_money.setBackground(getResources().getDrawable(R.drawable.bg_grey_no_radius_no_stroke));
                et_add_oil_money.setEnabled(false);
                et_add_oil_number.setBackground(getResources().getDrawable(R.drawable.bg_grey_no_radius_no_stroke));
                et_add_oil_number.setEnabled(false);
                saleType = 0;
                tvShoukuan.setText("快速收银[Space]");
                oilListFragment.clearChoose();
                break;
            case R.id.li_search:
                // Typed text is looked up directly; with an empty field the chooser opens unless
                // one is already showing.
                if (!TextUtils.isEmpty(edit_text_layout.getText().toString())) {
                    initVIP(edit_text_layout.getText().toString());
                    edit_text_layout.setText("");
                    break;
                }
                if (vipChooseDialog == null || !vipChooseDialog.isShowing())
                    showChooseVip("");
                break;
            case R.id.tv_member_clear:
                //切换vip
                mVipMsg = null;
                // Drops to a walk-in customer; the calculateMoney call inside showOrHideVipInfo
                // then recomputes without discounts.
                showOrHideVipInfo(null);
                break;
            case R.id.tv_member_cz:
                //会员充值
                if (mVipMsg != null) {
                    // After a recharge the member is fetched again by card, so the balances shown
                    // are current; a failed fetch sets mVipMsg to null.
                    new MemberRechargeDialog(getActivity(), mVipMsg, new InterfaceBack() {
                        @Override
                        public void onResponse(Object value) {
                            ImpOnlyVipMsg impOnlyVipMsg = new ImpOnlyVipMsg();
                            impOnlyVipMsg.vipOilMsgSelect(mVipMsg.getVCH_Card(), new InterfaceBack<VipInfoMsg>() {
                                @Override
                                public void onResponse(VipInfoMsg value) {
                                    mVipMsg = value;
                                    selectedVIP(mVipMsg);
                                }

                                @Override
                                public void onErrorResponse(Object value) {
                                    super.onErrorResponse(value);
                                    mVipMsg = null;
                                    selectedVIP(mVipMsg);
                                }
                            });
                        }
                    }).show();
                }
                break;
            case R.id.btn_hycc:
                //会员冲次
                mfg.showCashierToHycc(mVipMsg != null ? mVipMsg.getVCH_Card() : "");
                break;
            case R.id.jc_xf:
                //计次消费
                mfg.showCashierToJcxf(mVipMsg != null ? mVipMsg.getVCH_Card() : "");
                break;
            case R.id.tv_sel_yg:
                // Staff can be attached only to a chosen oil.
                if (currentOil == null) {
                    ToastUtils.showLong("请先选择油品");
                    break;
                }
                // The oil's current staff GIDs are passed in so the picker can show them as
                // already selected.
                List<String> oldSelectEmplIdList = new ArrayList<>();
                //已选员工
                if (currentOil.getTM_EMInfo() != null && currentOil.getTM_EMInfo().size() > 0) {
                    for (OilListBean.DataBean.TM_EMInfoBean item : currentOil.getTM_EMInfo()) {
                        oldSelectEmplIdList.add(item.getGID());
                    }
                }

                // The picker also receives the member's grade GID (empty for a walk-in) and the
                // shop id of the login.
                new StaffChooseNewDialog(getActivity(), null, null, mVipMsg != null ? mVipMsg.getVG_GID() : "", oldSelectEmplIdList, MyApplication.loginBean.getShopID(), 5040, new InterfaceBack() {
                    @Override
                    public void onResponse(Object value) {
                        // The chosen entries replace the oil's whole staff list, each with its
                        // staff proportion parsed as the commission, and their names are joined
                        // with "、" for display. A null result leaves everything unchanged.
                        List<EmplMsg> selectList = (List<EmplMsg>) value;
                        List<OilListBean.DataBean.TM_EMInfoBean> newSelectEmplList = new ArrayList<>();
                        if (selectList != null) {
                            StringBuilder ygIds = new StringBuilder();
                            for (int i = 0; i < selectList.size(); i++) {
                                if (selectList.get(i).isIschose()) {
                                    if (i == selectList.size() - 1) {
                                        ygIds.append(selectList.get(i).getEM_Name());
                                    } else {
                                        ygIds.append(selectList.get(i).getEM_Name() + "、");
                                    }
                                    OilListBean.DataBean.TM_EMInfoBean data = new OilListBean.DataBean.TM_EMInfoBean();
                                    data.setGID(selectList.get(i).getGID());
                                    data.setEM_Name(selectList.get(i).getEM_Name());
                                    data.setCommission(Double.parseDouble(selectList.get(i).getStaffProportion()));
                                    newSelectEmplList.add(data);
                                }
                            }
                            currentOil.setTM_EMInfo(newSelectEmplList);
                            //将选择人员 显示到结算信息
                            et_tc_yg.setText(ygIds.toString());
                        }
                    }

                    @Override
                    public void onErrorResponse(Object value) {

                    }
                }).show();
                break;
            default:
                break;
        }
    }

    /**
     * 重绘油枪选中的会员
     */
    public void selectedVIP(VipInfoMsg vipMsg) {
        // Stores the member and redraws only for a non-null one; a null leaves the panel as it was
        // drawn.
        mVipMsg = vipMsg;
        if (mVipMsg != null) {
            showOrHideVipInfo(mVipMsg);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_oil;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes an open chooser so it does not outlive the view it reports to.
        if (vipChooseDialog != null) {
            vipChooseDialog.closeDialog();
            vipChooseDialog.dismiss();
        }
    }

    private void releaseMediaPlayer() {
        // Nulling the field afterwards makes repeated calls do nothing.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseMediaPlayer();
    }

    private void initEvent() {

    }


    /**
     * 跳转到结算页面
     */
    private void toJieSuan(String n_order_id, String txsj, String sum, ArrayList<ShopMsg> selectList, PayDialog.OrderType orderType) {
        // Payment for the money-only sale, using type 1 with sum as both the total and the payable
        // amount. Any callback clears the remark and the member whether or not a receipt follows;
        // the chosen oil is not touched.
        ksxfPayDialog = new PayDialog(getActivity(), 1, sum, sum, "1", mVipMsg, selectList, txsj, n_order_id, orderType, mRemark, new InterfaceBack() {
            @Override
            public void onResponse(Object value) {
                ksxfPayDialog.dismiss();
                mRemark = "";
                inputRemark.setText("");
                mVipMsg = null;
                showOrHideVipInfo(mVipMsg);
                if (value != null) {//打印小票
                    //发送初始化指令
                    if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE && mfg.mSerialPortManager != null) {
                        mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
                    }

                    String jsonStr = "";
                    String printIsChecked = "";
                    // A String[] carries the receipt JSON at index 0 and the print flag at index
                    // 3. A plain value is taken as JSON with no flag, so nothing prints.
                    if (value instanceof String[]) {
                        String[] values = (String[]) value;
                        jsonStr = values[0];
                        printIsChecked = values[3];
                    } else {
                        jsonStr = value.toString();
                    }
                    if (!TextUtils.isEmpty(printIsChecked) && "1".equals(printIsChecked)) {
                        // Only the KSXF order type prints a receipt here.
                        switch (orderType) {
                            case KSXF:
                                HttpGetPrintContents.KSXF(getContext(), jsonStr);
                                break;
                            default:
                                break;
                        }
                    }
                }

            }
        });
        ksxfPayDialog.show();
    }


    /**
     * 提交订单
     */
    private void submitOrder() {
        // Saves the oil order on the server before payment. Only emptiness is checked here;
        // currentOil must be non-null, which the checkout click and Space both ensure by going
        // through the same button.
        if (TextUtils.isEmpty(et_add_oil_money.getText().toString())) {
            ToastUtils.showLong("请输入加油金额");
            return;
        }
        if (TextUtils.isEmpty(et_add_oil_number.getText().toString())) {
            ToastUtils.showLong("请输入加油数量");
            return;
        }

        YJJYPostBean reqBean = new YJJYPostBean();
        // The request is built from the displayed derived fields, so calculateMoney must have run
        // since the last input change.
        reqBean.setCO_Integral(TextUtils.isEmpty(et_get_integral.getText().toString()) ? "0" : et_get_integral.getText().toString());
        reqBean.setCO_Remark(mRemark);
        double disMoney = TextUtils.isEmpty(et_dis_total.getText().toString()) ? 0 : Double.parseDouble(et_dis_total.getText().toString());
        reqBean.setDisAmount(disMoney);

        reqBean.setNumber(TextUtils.isEmpty(tv_num_total.getText().toString()) ? "0" : tv_num_total.getText().toString());
        reqBean.setOGM_GID(currentOil.getOGM_GID());
        reqBean.setOGM_Name(currentOil.getOGM_Name());
        reqBean.setOM_GID(currentOil.getOM_GID());
        reqBean.setLoading(true);
        // The order amount is the pre-discount total, the paid total plus the discount: 100 + 6.64
        // = 106.64.
        double afterDisMoney = TextUtils.isEmpty(tv_heji.getText().toString()) ? 0 : Double.parseDouble(tv_heji.getText().toString());
        afterDisMoney = CommonUtils.add(disMoney, afterDisMoney);
        reqBean.setOrderAmount(afterDisMoney);
        // This locally made code is reused as the payment's order code once the server replies.
        String n_order_id = CreateOrder.createOrder("JY");
        reqBean.setOrderCode(n_order_id);
        reqBean.setOrderTime(DateTimeUtil.getReallyTimeNow());
        if (mVipMsg != null) {
            reqBean.setVIP_Card(NullUtils.noNullHandle(mVipMsg.getVCH_Card()).toString());
            reqBean.setVIP_NumberPlate(NullUtils.noNullHandle(mVipMsg.getVIP_NumberPlate()).toString());
            if (mVipMsg.getVipSonInfo() != null) {
                reqBean.setVS_CarNumber(TextUtils.isEmpty(mVipMsg.getVipSonInfo().getVS_CarNumber()) ? "" : mVipMsg.getVipSonInfo().getVS_CarNumber());
                reqBean.setVS_Card(mVipMsg.getVipSonInfo().getVS_Card());
                reqBean.setVS_GID(mVipMsg.getVipSonInfo().getGID());
                reqBean.setVS_Name(mVipMsg.getVipSonInfo().getVS_Name());
                reqBean.setVS_Phone(TextUtils.isEmpty(mVipMsg.getVipSonInfo().getVS_Phone()) ? "" : mVipMsg.getVipSonInfo().getVS_Phone());
            }
        } else {
            // Walk-in orders carry the fixed card "00000" and no plate.
            reqBean.setVIP_Card("00000");
            reqBean.setVIP_NumberPlate("");
        }

        // Staff chosen through the picker travel with the order; a null list sends none.
        if (currentOil.getTM_EMInfo() != null) {
            reqBean.setCO_EMInfo(currentOil.getTM_EMInfo());
        }

        //保存订单
        String url = HttpAPI.HttpAPIOfficial.YJJY_SUBMIT_ORDER;
        Gson gson = new Gson();
        String json = gson.toJson(reqBean);

        // Posted as JSON, with the login token in the user-token header, or an empty string when
        // there is none.
        OkHttpUtil.getDefault(this).doPostAsync(
                HttpInfo.Builder().setUrl(url)
                        .setRequestType(1)
                        .addHead("user-token", MyApplication.loginBean.getUM_Token() != null ? MyApplication.loginBean.getUM_Token() : "")
                        .setContentType("application/json")
                        .addParamJson(json)
                        .build(),
                new Callback() {

                    @Override
                    public void onFailure(HttpInfo info) throws IOException {
                        // A failure shows the response text and changes nothing, so the operator
                        // can try again.
                        ToastUtils.showLong(info.getRetDetail());
                    }

                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        String result = info.getRetDetail();
                        Gson gson = new Gson();
                        Type type = new TypeToken<BaseRes>() {
                        }.getType();
                        // The response data is cast to a String and used as the saved order's id,
                        // then handed to payment together with the local order code.
                        BaseRes res = gson.fromJson(result, type);
                        String orderInfo = (String) res.getData();

                        toJieSuan(orderInfo, PayDialog.OrderType.YJJY, n_order_id);

                    }

                });

    }

    /**
     * Payment for a saved oil order, using type 3 with tv_heji as both the total and the payable
     * amount. Here the print flag sits at index 1 of a String[] result, unlike the money-only
     * path. The screen is reset only when the callback value is non-null.
     */
    private void toJieSuan(String orderGID, PayDialog.OrderType orderType, String n_order_id) {

        payDialog = new PayDialog(getActivity(), 3, tv_heji.getText().toString(), tv_heji.getText().toString()
                , mVipMsg, orderType, mRemark, orderGID, n_order_id, new InterfaceBack() {
            @Override
            public void onResponse(Object value) {
                payDialog.dismiss();
                //支付成功
                ToastUtils.showLong("支付成功");

                //打印小票
                if (value != null) {
                    String jsonStr = "";
                    String printIsChecked = "";
                    if (value instanceof String[]) {
                        String[] values = (String[]) value;
                        jsonStr = values[0];
                        printIsChecked = values[1];
                    } else {
                        jsonStr = value.toString();
                    }
                    if (!TextUtils.isEmpty(printIsChecked) && "1".equals(printIsChecked)) {
                        HttpGetPrintContents.YJJY(getContext(), jsonStr);
                    }
                    // Reset after payment so the next sale starts with no oil and no member.
                    clearOilInfo();
                    oilListFragment.clearChoose();
                    mVipMsg = null;
                    showOrHideVipInfo(mVipMsg);
                }
            }
        });
        payDialog.show();

    }

    /**
     * Records the chosen oil as a hung order instead of taking payment. The quantity must parse
     * and be above 0, so "0" or "abc" stop here with a toast before any request is sent.
     */
    private void toGuaZhang() {
        double num = 0;
        try {
            num = TextUtils.isEmpty(et_add_oil_number.getText().toString()) ? 0 : Double.parseDouble(et_add_oil_number.getText().toString());
            if (num <= 0) {
                ToastUtils.showLong("失败，油品数量必须大于0");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtils.showLong("失败，油品数量输入错误");
            return;
        }

        // The shared loading dialog shown here is dismissed in both callbacks below.
        homeActivity.dialog.show();
        YJJYPostBean reqBean = new YJJYPostBean();
        reqBean.setOGM_GID(currentOil.getOGM_GID());
        reqBean.setOGM_Name(currentOil.getOGM_Name());
        reqBean.setOM_GID(currentOil.getOM_GID());

        // Numbers are parsed and turned back into strings, so a points or quantity text of "12.50"
        // is sent as "12.5".
        double jf = TextUtils.isEmpty(et_get_integral.getText().toString()) ? 0 : Double.parseDouble(et_get_integral.getText().toString());
        reqBean.setCO_Integral(jf + "");
        reqBean.setCO_Remark(mRemark);
        double disMoney = TextUtils.isEmpty(et_dis_total.getText().toString()) ? 0 : Double.parseDouble(et_dis_total.getText().toString());
        reqBean.setDisAmount(disMoney);
        double totalNum = TextUtils.isEmpty(tv_num_total.getText().toString()) ? 0 : Double.parseDouble(tv_num_total.getText().toString());
        reqBean.setNumber(totalNum + "");
        double afterDisMoney = TextUtils.isEmpty(tv_heji.getText().toString()) ? 0 : Double.parseDouble(tv_heji.getText().toString());
        afterDisMoney = CommonUtils.add(disMoney, afterDisMoney);
        reqBean.setOrderAmount(afterDisMoney);
        // Unlike submitOrder, the order code is not kept, since no payment step follows the hang.
        reqBean.setOrderCode(CreateOrder.createOrder("JY"));
        reqBean.setOrderTime(DateTimeUtil.getReallyTimeNow());

        if (mVipMsg != null) {
            reqBean.setVIP_Card(NullUtils.noNullHandle(mVipMsg.getVCH_Card()).toString());
            reqBean.setVIP_NumberPlate(NullUtils.noNullHandle(mVipMsg.getVIP_NumberPlate()).toString());
            if (mVipMsg.getVipSonInfo() != null) {
                reqBean.setVS_CarNumber(TextUtils.isEmpty(mVipMsg.getVipSonInfo().getVS_CarNumber()) ? "" : mVipMsg.getVipSonInfo().getVS_CarNumber());
                reqBean.setVS_Card(mVipMsg.getVipSonInfo().getVS_Card());
                reqBean.setVS_GID(mVipMsg.getVipSonInfo().getGID());
                reqBean.setVS_Name(mVipMsg.getVipSonInfo().getVS_Name());
                reqBean.setVS_Phone(TextUtils.isEmpty(mVipMsg.getVipSonInfo().getVS_Phone()) ? "" : mVipMsg.getVipSonInfo().getVS_Phone());
            }
        } else {
            reqBean.setVIP_Card("00000");
            reqBean.setVIP_NumberPlate("");
        }


        if (currentOil.getTM_EMInfo() != null) {
            reqBean.setCO_EMInfo(currentOil.getTM_EMInfo());
        }

        reqBean.setLoading(true);
        Gson gson = new Gson();
        String json = gson.toJson(reqBean);

        String url = HttpAPI.HttpAPIOfficial.YJJY_GUAZHANG_ORDER;
        OkHttpUtil.getDefault(this).doPostAsync(
                HttpInfo.Builder().setUrl(url)
                        .setRequestType(1)
                        .addHead("user-token", MyApplication.loginBean.getUM_Token() != null ? MyApplication.loginBean.getUM_Token() : "")
                        .setContentType("application/json")
                        .addParamJson(json)
                        .build(),
                new Callback() {

                    @Override
                    public void onFailure(HttpInfo info) throws IOException {
                        // A failure hides the loading dialog, shows the response text and keeps
                        // the screen as it was for another try.
                        if (homeActivity.dialog != null && homeActivity.dialog.isShowing()) {
                            homeActivity.dialog.dismiss();
                        }
                        ToastUtils.showLong(info.getRetDetail());
                    }

                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        if (homeActivity.dialog != null && homeActivity.dialog.isShowing()) {
                            homeActivity.dialog.dismiss();
                        }
                        ToastUtils.showLong("挂单成功");

                        // After a successful hang the screen returns to no oil and a walk-in
                        // customer, just as after payment.
                        clearOilInfo();
                        mVipMsg = null;
                        showOrHideVipInfo(mVipMsg);
                        oilListFragment.clearChoose();
                    }

                });

    }


}
