/*
 * Shows a shift-handover dialog that loads the shop's shift statistics and staff list, lets the
 * user pick a successor and split cash between handed-in and issued amounts, then posts the
 * handover. onCreate binds views, reads store and login ids, wires listeners and starts two
 * parallel requests on one AsyncHttpClient. The shift response passes through editData, which
 * appends a 合计 row and fills the totals, and then to JbAdapter, which shares and prunes that same
 * row list. Paired TextWatchers mirror the two cash fields against businessTotal. A successful
 * post may print a ticket, opens LoginActivity and finishes the host activity.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.CommonViewHolder;
import com.weldetix.ysp.bean.HandDuty1Bean;
import com.weldetix.ysp.bean.QueryUser;
import com.weldetix.ysp.bean.ShiftDataBean;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CommonFun;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.MoneyInputFilter;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.ui.LoginActivity;
import com.weldetix.ysp.widget.views.GtEditText;
import com.weldetix.ysp.widget.views.TooltipWindow;

import cz.msebera.android.httpclient.Header;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 交班详情对话框
 **/
public class JbDetailDialog extends Dialog {
    /**
     * Host activity. Its window manager sizes the dialog, it starts LoginActivity after a
     * successful handover, and it is then finished.
     */
    private final Activity mContext;
    private final InterfaceBack mBack;
    @BindView(R.id.tv_cancel)
    public TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    public TextView mTvConfirm;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.iv_shop)
    public ImageView mIvShop;
    @BindView(R.id.tv_shop_name)
    public TextView mTvShopName;

    @BindView(R.id.ll_jb_yg)
    public LinearLayout mLlJbYg;
    @BindView(R.id.tv_jb_yg)
    public TextView mTvJbYg;
    @BindView(R.id.ll_jb_time)
    public LinearLayout mLlJbTime;
    @BindView(R.id.tv_jb_start)
    public TextView mTvJbStart;
    @BindView(R.id.tv_jb_end)
    public TextView mTvJbEnd;

    @BindView(R.id.jb_recycle_view)
    public RecyclerView mJbRecycleView;


    @BindView(R.id.reserve_amount_txt)
    public TextView mReserveAmountTxt;
    @BindView(R.id.rl_pay_confirm_employee)
    public RelativeLayout mRlPayConfirmEmployee;
    @BindView(R.id.tv_pay_confirm_employee)
    public TextView mTvPayConfirmEmployee;

    /**
     * Shows the server's SA_IssuedBusiness value once shift data arrives. It is display only and
     * is not sent with the handover.
     */
    @BindView(R.id.tv_pay_confirm_order)
    public GtEditText mTvPayConfirmOrder;

    /**
     * Handed-in cash, posted as HandInBusiness. It starts at the signed cash-flow total, and the
     * watchers mirror it against the issued field.
     */
    @BindView(R.id.et_pay_confirm_discount_money)
    public GtEditText mEtPayConfirmDiscountMoney;
    /**
     * Issued cash, posted as IssuedBusiness. Whatever is typed here is subtracted from
     * businessTotal to refill the handed-in field.
     */
    @BindView(R.id.et_pay_confirm_discount)
    public GtEditText mEtPayConfirmDiscount;

    @BindView(R.id.et_hand_in_start)
    public TextView mEtHandInStart;
    @BindView(R.id.et_hand_in_name)
    public TextView mEtHandInName;
    @BindView(R.id.et_hand_out_start)
    public TextView mEtHandOutStart;
    @BindView(R.id.et_hand_out_name)
    public TextView mEtHandOutName;

    @BindView(R.id.iv_sale_hint)
    public ImageView mIvSaleHint;
    @BindView(R.id.iv_return_hint)
    public ImageView mIvReturnHint;
    @BindView(R.id.iv_money_hint)
    public ImageView mIvMoneyHint;
    @BindView(R.id.iv_cash_hint)
    public ImageView mIvCashHint;
    @BindView(R.id.tv_add_number)
    public TextView mTvAddNumber;
    @BindView(R.id.iv_add_member)
    public ImageView mIvAddMember;
    @BindView(R.id.tv_add_number_num)
    public TextView mTvAddNumberNum;
    @BindView(R.id.tv_all_sale)
    public TextView mTvAllSale;
    @BindView(R.id.iv_all_sale)
    public ImageView mIvAllSale;
    @BindView(R.id.tv_all_sale_num)
    public TextView mTvAllSaleNum;
    @BindView(R.id.tv_return_monry)
    public TextView mTvReturnMonry;
    @BindView(R.id.iv_return_money)
    public ImageView mIvReturnMoney;
    @BindView(R.id.tv_return_num)
    public TextView mTvReturnNum;
    @BindView(R.id.tv_all_monry)
    public TextView mTvAllMonry;
    @BindView(R.id.iv_all_money)
    public ImageView mIvAllMoney;
    @BindView(R.id.tv_all_money_num)
    public TextView mTvAllMoneyNum;
    @BindView(R.id.tv_cash_monry)
    public TextView mTvCashMonry;
    @BindView(R.id.iv_cash_money)
    public ImageView mIvCashMoney;
    @BindView(R.id.tv_cash_money_num)
    public TextView mTvCashMoneyNum;
    @BindView(R.id.r_layout_order)
    public RelativeLayout mRLayoutOrder;
    @BindView(R.id.r_layout_remark)
    public RelativeLayout mRLayoutRemark;
    @BindView(R.id.em_goods)
    public TextView mEmGoods;
    @BindView(R.id.remark_txt)
    public TextView mRemarkTxt;
    @BindView(R.id.et_remark)
    public GtEditText mEtRemark;
    @BindView(R.id.ll_btn)
    public LinearLayout mLlBtn;
    @BindView(R.id.monery)
    public RelativeLayout mMonery;

    /**
     * Both watchers are created in setListener and share mirrorNextEdit. Each one rewrites its own
     * field for clean-up and writes the other field for mirroring.
     */
    private TextWatcher issuedCashWatcher;
    private TextWatcher handInCashWatcher;
    /**
     * True when the next watcher call may write the opposite field. One user edit flips it to
     * false and the mirrored write flips it back, so it is true again once both watchers have run.
     */
    private boolean mirrorNextEdit = true;
    private TooltipWindow tipWindow;
    /**
     * Parsed shift response. editData swaps in a row list that ends with the 合计 row, and
     * JbAdapter, parseShiftOverData and the print step all read this same object.
     */
    private HandDuty1Bean handDutyBean;
    /**
     * Login account id from preferences. getUser matches it against each listed user's GID to find
     * the current user.
     */
    private String loginGid;
    //业务总额
    private double businessTotal;
    /**
     * Store id from preferences, posted as SM_GID by both loading requests. It is read in
     * initView, which runs before loadData.
     */
    private String shopId;
    /**
     * Names shown in the successor picker, rebuilt on each successful getUser. The logged-in user
     * appears as 当前用户, and other super administrators are left out.
     */
    private List<String> handoverNames;
    /**
     * One client serves all three posts. Each post first gives it a new PersistentCookieStore, so
     * cookies saved by that library on the device go with the request.
     */
    private final AsyncHttpClient mClient = new AsyncHttpClient();
    private PopupWindow selectBoard;
    private PopupWindow mCurPopupWindow;
    private LinearLayout selectLayout;
    /**
     * Last parsed staff list. The picker callback looks names up in it to set userAccount and
     * userName.
     */
    private QueryUser queryUser;
    /**
     * Successor sent with the handover as UserAcount and EmplName. getUser sets them to the
     * logged-in user, and a picker choice may replace them.
     */
    private String userAccount, userName;
    @BindView(R.id.cb_small_ticket)
    public CheckBox mCbSmallTicket;
    private JbAdapter adapter;
    /**
     * Server rows plus the appended 合计 row. This list becomes the bean's row list.
     */
    private List<HandDuty1Bean.DataBean.DataListBean> handDutyListBean;
    public static Dialog dialog;

    /**
     * Applies the ActionSheetDialogStyle theme. The bound views exist only after onCreate, so
     * nothing here touches them.
     */
    public JbDetailDialog(Activity context, InterfaceBack iBack) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        mBack = iBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jb);
        // Views must be bound before initView and setListener use them. initView also sets
        // shopId, which loadData sends.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        //设置dialog宽高
        Display display = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // The dialog takes 80% of the display width and 90% of its height, truncated to whole
        // pixels: a 1920 by 1080 display gives 1536 by 972.
        p.width = (int) (display.getWidth() * 0.8);
        p.height = (int) (display.getHeight() * 0.9);
        getWindow().setAttributes(p);
        // Keeps the soft keyboard hidden when the dialog opens. The cash fields also start with
        // hidden cursors until they are touched.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initView();
        setListener();
        // Both requests return asynchronously, so the dialog first appears with empty figures that
        // the callbacks fill in later.
        loadData();
    }

    @Override
    public void show() {
        super.show();
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        // The row list gets its two-column grid here, once onCreate has started loading. The
        // adapter arrives later from the shift callback, and a repeated show replaces the grid
        // manager.
        mJbRecycleView.setLayoutManager(new GridLayoutManager(mContext, 2));
    }

    private void initView() {
        dialog = LoadingDialog.loadingDialog(mContext, 1);
        // The ticket checkbox follows GetPrintSet.PRINT_IS_OPEN: checked and visible when printing
        // is on, hidden when off. The handover prints only while it is checked.
        mCbSmallTicket.setChecked(GetPrintSet.PRINT_IS_OPEN);
        if (GetPrintSet.PRINT_IS_OPEN) {
            mCbSmallTicket.setVisibility(View.VISIBLE);
        } else {
            mCbSmallTicket.setVisibility(View.GONE);
        }
        shopId = PreferenceHelper.readString(getContext(), "yunshangpu", "StoreGid", "");
        loginGid = PreferenceHelper.readString(getContext(), "yunshangpu", "Account_GID", "");
        // Created here so the getUser callback and the picker click always find a list.
        handoverNames = new ArrayList<>();
    }

    private void loadData() {
        // The two calls share mClient but do not depend on each other, and either callback may
        // finish first.
        getShiftAccount();
        getUser();
    }

    private void setListener() {
        //取消按钮
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JbDetailDialog.this.dismiss();
            }
        });
        //关闭按钮
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JbDetailDialog.this.dismiss();
            }
        });
        //确认交班
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // handOverDuty declares JSONException, hence the try. The handed-in field is
                // checked first, so when both are empty only its message shows.
                try {
                    //实交现金
                    if (mEtPayConfirmDiscountMoney.getText().toString() == null ||
                            mEtPayConfirmDiscountMoney.getText().toString().equals("")) {
                        ToastUtils.showShort("上交现金不能为空");
                    } else if (mEtPayConfirmDiscount.getText().toString() == null ||
                            mEtPayConfirmDiscount.getText().toString().equals("")) {
                        //下发现金
                        ToastUtils.showShort("下发现金不能为空");
                    } else {
                        //点击确定
                        handOverDuty();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        //交接人切换
        mTvPayConfirmEmployee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list means getUser has not succeeded yet. The tap then re-requests
                // staff instead of opening the picker, and the user taps again once names arrive.
                if (handoverNames.size() < 1) {
                    getUser();
                } else {
                    // The field's current text is passed in so the matching entry is highlighted.
                    showSelectPopuWindow(handoverNames, mTvPayConfirmEmployee.getText().toString(), new InterfaceBack() {
                        @Override
                        public void onResponse(Object value) {
                            String name = (String) value;
                            // Picking 当前用户 matches no UM_Name, so userAccount and userName keep the
                            // current user's values set in getUser. When several users share a
                            // name, the last match wins.
                            if (!TextUtils.isEmpty(name) && queryUser != null) {
                                mTvPayConfirmEmployee.setText(name);
                                for (int i = 0; i < queryUser.getData().size(); i++) {
                                    String listedName = queryUser.getData().get(i).getUM_Name();
                                    if (!TextUtils.isEmpty(listedName) && listedName.equals(name)) {
                                        userAccount = queryUser.getData().get(i).getUM_Acount();
                                        JbDetailDialog.this.userName = queryUser.getData().get(i).getUM_Name();
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });
        // Cleans up the handed-in field and mirrors it into the issued field. It rewrites its own
        // field in two cases: a leading zero before a digit is dropped, and an empty or lone '.'
        // value becomes '0'.
        handInCashWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("") && !s.toString().equals(".")) {
                    // Drops one leading zero per pass and moves the cursor to the end. '05'
                    // becomes '5', while '0.5' and '0' are left alone. The rewrite re-runs this
                    // watcher with '5', which then mirrors, and '005' takes two passes.
                    if (s.toString().length() > 1 && s.toString().charAt(0) == '0' && s.toString().charAt(1) != '.') {
                        mEtPayConfirmDiscountMoney.setText(s.toString().substring(1));
                        mEtPayConfirmDiscountMoney.setSelection(mEtPayConfirmDiscountMoney.getText().toString().length());
                    } else {
                        double otherAmount = 0;
                        try {
                            // The two fields split businessTotal between them. With
                            // businessTotal 450, typing 350 here puts 100 in the issued field. A
                            // value Double.parseDouble rejects leaves otherAmount at 0, so the
                            // other field shows businessTotal.
                            otherAmount = businessTotal - Double.parseDouble(s.toString());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // mirrorNextEdit pairs the two watchers. Writing the other field fires
                        // its watcher synchronously. That watcher sees mirrorNextEdit false, sets
                        // it back to true and writes nothing. So one user edit causes exactly one
                        // mirrored update instead of an endless back-and-forth.
                        if (mirrorNextEdit) {
                            mirrorNextEdit = false;
                            mEtPayConfirmDiscount.setText(Decima2KeeplUtil.stringToDecimal("" + otherAmount));
                        } else {
                            mirrorNextEdit = true;
                        }
                    }
                } else {
                    // Clearing the field, or leaving only ".", resets it to "0" with the cursor
                    // after it. That reset re-enters the watcher and mirrors businessTotal minus 0
                    // into the other field.
                    mEtPayConfirmDiscountMoney.setText("0");
                    mEtPayConfirmDiscountMoney.setSelection(1);
                }
            }
        };
        // Watches the issued field and writes the handed-in field.
        issuedCashWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("") && !s.toString().equals(".")) {
                    // Same rules as handInCashWatcher, mirrored: here the issued field drives the
                    // handed-in cash field.
                    if (s.toString().length() > 1 && s.toString().charAt(0) == '0' && s.toString().charAt(1) != '.') {
                        mEtPayConfirmDiscount.setText(s.toString().substring(1));
                        mEtPayConfirmDiscount.setSelection(mEtPayConfirmDiscount.getText().toString().length());
                    } else {
                        double otherAmount = 0;
                        try {
                            // With businessTotal 450, typing 50 here puts 400 into the handed-in
                            // field.
                            otherAmount = businessTotal - Double.parseDouble(s.toString());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (mirrorNextEdit) {
                            mirrorNextEdit = false;
                            mEtPayConfirmDiscountMoney.setText(Decima2KeeplUtil.stringToDecimal("" + otherAmount));
                        } else {
                            mirrorNextEdit = true;
                        }
                    }
                } else {
                    // An empty field or lone '.' becomes '0'. That re-enters this watcher and
                    // mirrors businessTotal into the handed-in field.
                    mEtPayConfirmDiscount.setText("0");
                    mEtPayConfirmDiscount.setSelection(1);
                }
            }
        };
        // Attached only after both watchers exist, since each writes the other's field.
        mEtPayConfirmDiscountMoney.addTextChangedListener(handInCashWatcher);
        mEtPayConfirmDiscount.addTextChangedListener(issuedCashWatcher);
        // Both fields share this one filter, built with 20 and true and given the length message.
        // setFilters replaces any filters the layout set.
        MoneyInputFilter filter = new MoneyInputFilter(20, true, "最多只能输入20位金额");
        filter.setMessage("最多只能输入20位金额");
        mEtPayConfirmDiscountMoney.setFilters(new InputFilter[]{filter});
        mEtPayConfirmDiscount.setFilters(new InputFilter[]{filter});
        // The cursor shows from the first touch. Returning false leaves the touch to the field's
        // own handling, so focus and cursor placement still work.
        mEtPayConfirmDiscountMoney.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mEtPayConfirmDiscountMoney.setCursorVisible(true);
                }
                return false;
            }
        });
        mEtPayConfirmDiscount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mEtPayConfirmDiscount.setCursorVisible(true);
                }
                return false;
            }
        });
        // Cursors start hidden and appear only after the touch listeners above fire.
        mEtPayConfirmDiscountMoney.setCursorVisible(false);
        mEtPayConfirmDiscount.setCursorVisible(false);
        // Each hint icon opens a tooltip anchored to itself with a fixed explanation.
        mIvSaleHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipPopupWindow(mIvSaleHint, "总销售额指所有消费项目的合计相加的金额");
            }
        });
        mIvReturnHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipPopupWindow(mIvReturnHint, "退货金额,撤单金额,退卡金额,提现金额的合计");
            }
        });
        mIvMoneyHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipPopupWindow(mIvMoneyHint, "总收入=总销售额-退卡金额-余额支付-积分支付");
            }
        });
        mIvCashHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipPopupWindow(mIvCashHint, "即现金流入流出店铺的合计");
            }
        });
    }


    // 初始化员工信息
    private void getUser() {
        // Runs in parallel with getShiftAccount on the same client. Until it succeeds, userName
        // and userAccount stay null and are sent that way on handover.
        RequestParams params = new RequestParams();
        params.put("RM_GID", "");
        params.put("SM_GID", shopId);

        // Same cookie setup as the other two posts on mClient.
        PersistentCookieStore myCookieStore = new PersistentCookieStore(getContext());
        mClient.setCookieStore(myCookieStore);
        mClient.post(HttpAPI.HttpAPIOfficial.USER_MANAGER_LIST, params, new AsyncHttpResponseHandler() {
            // A failure changes nothing. handoverNames keeps its earlier contents, and the user
            // fields stay as they were.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Clearing first keeps a repeated fetch from listing names twice.
                if (handoverNames != null && handoverNames.size() > 0) {
                    handoverNames.clear();
                }
                String result = new String(responseBody, StandardCharsets.UTF_8);
                // The list is rebuilt only when parsing yields an object; otherwise it stays
                // cleared.
                queryUser = CommonFun.JsonToObj(result, QueryUser.class);
                if (null != queryUser) {
                    for (int i = 0; i < queryUser.getData().size(); i++) {
                        // The logged-in user is checked before the role test, so they are listed
                        // as 当前用户 even as a super administrator. Their name and account become the
                        // default successor.
                        if (queryUser.getData().get(i).getGID().equals(loginGid)) {
                            handoverNames.add("当前用户");
                            JbDetailDialog.this.userName = queryUser.getData().get(i).getUM_Name();
                            userAccount = queryUser.getData().get(i).getUM_Acount();
                            continue;
                        }
                        // Any other user with role 超级管理员 is not offered.
                        if (queryUser.getData().get(i).getRM_Name().equals("超级管理员")) {
                            continue;
                        }
                        // Everyone else is listed by UM_Name, so two users with one name show
                        // twice.
                        handoverNames.add(queryUser.getData().get(i).getUM_Name());
                    }
                }
            }
        });
    }


    //初始化交班数据
    private void getShiftAccount() {
        RequestParams params = new RequestParams();
        params.put("Flag", 0);
        params.put("SM_GID", shopId);
        PersistentCookieStore myCookieStore = new PersistentCookieStore(getContext());
        mClient.setCookieStore(myCookieStore);
        // Flag and SM_GID go to JB_SHIFT_OVER. A failure leaves every figure empty and
        // handDutyBean null.
        mClient.post(HttpAPI.HttpAPIOfficial.JB_SHIFT_OVER, params, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody, StandardCharsets.UTF_8);
                handDutyBean = CommonFun.JsonToObj(result, HandDuty1Bean.class);
                if (null != handDutyBean) {
                    // Order matters here. editData runs first, since it appends the 合计 row that
                    // setAdapter shows and sets the totals read next. businessTotal is then set
                    // before the handed-in field, whose watcher mirrors it. With 50 issued and a
                    // cash total of 400, businessTotal is 450, the handed-in field gets 400 and
                    // the issued field gets 450 - 400 = 50.
                    editData();
                    setAdapter();
                    //设置下发金额
                    mTvPayConfirmOrder.setText(Decima2KeeplUtil.stringToDecimal("" + handDutyBean.getData().getStatisticsInfo().getSA_IssuedBusiness()));
                    //业务总额
                    businessTotal = handDutyBean.getData().getStatisticsInfo().getSA_IssuedBusiness() + cashTotal;
                    //总销售额
                    mTvAllSaleNum.setText(Decima2KeeplUtil.stringToDecimal("" + saleTotal));
                    //退货
                    mTvReturnNum.setText(Decima2KeeplUtil.stringToDecimal("" + returnTotal));
                    //总收入
                    mTvAllMoneyNum.setText(Decima2KeeplUtil.stringToDecimal("" + incomeTotal));
                    //现金流量
                    mTvCashMoneyNum.setText(Decima2KeeplUtil.stringToDecimal("" + cashTotal));
                    //新增会员
                    mTvAddNumberNum.setText("" + handDutyBean.getData().getStatisticsInfo().getSA_NewMemberNumber());
                    //店铺名
                    mTvShopName.setText(MyApplication.SHOP_NAME);
                    //交接人
                    mTvJbYg.setText(handDutyBean.getData().getStatisticsInfo().getSA_ShiftName());
                    //开始时间
                    mTvJbStart.setText(handDutyBean.getData().getStatisticsInfo().getSA_CreateTime());
                    // mTvJbEnd takes DateTimeUtil.getReallyTimeNow() when the data arrives. The
                    // post later sends its own ShiftTime from new Date() at confirm.
                    mTvJbEnd.setText(DateTimeUtil.getReallyTimeNow());
                    //实交现金
                    mEtPayConfirmDiscountMoney.setText(Decima2KeeplUtil.stringToDecimal("" + cashTotal));

                }
            }
        });
    }

    private void setAdapter() {
        // The adapter keeps the same bean, so its pruning of zero rows also changes what
        // parseShiftOverData later sends.
        adapter = new JbAdapter(mContext, handDutyBean);
        mJbRecycleView.setAdapter(adapter);
    }

    /**
     * saleTotal and returnTotal grow with += in editData from their initial 0, so a second call
     * would add onto the first results. incomeTotal and cashTotal are assigned outright.
     */
    private double saleTotal;//总销售
    private double returnTotal;//退货、撤单、退卡、提现
    private double incomeTotal;//总收入
    private double cashTotal;//总现金流量

    private void editData() {
        // Summary row, appended after the server rows. Its name and identifier are both 合计, which
        // nameConversion leaves unchanged.
        HandDuty1Bean.DataBean.DataListBean dataListBean = new HandDuty1Bean.DataBean.DataListBean();
        dataListBean.setName("合计");
        dataListBean.setMAI_Identifying("合计");

        // 根据店铺功能列表设置功能开关
        MyApplication.isOneKey = false;
        MyApplication.isJiCi = true;
        MyApplication.isFangTai = true;
        MyApplication.isJiShi = true;
        // The flags are static on MyApplication, so other code reading them sees these values.
        // Only the first shop's SM_FunctionList is read, as a JSON array of objects with code and
        // value, and a matching code sets its flag to value == 1. With a null or empty list, only
        // isJiCi ends true.
        if (MyApplication.loginBean != null) {
            try {
                if (MyApplication.loginBean.getShopList().get(0).getSM_FunctionList() != null &&
                        !MyApplication.loginBean.getShopList().get(0).getSM_FunctionList().equals("")) {
                    JSONArray datas = new JSONArray(MyApplication.loginBean.getShopList().get(0).getSM_FunctionList());
                    for (int i = 0; i < datas.length(); i++) {
                        JSONObject jsobj = datas.getJSONObject(i);
                        if (jsobj.get("code").equals("1JY")) {
                            MyApplication.isOneKey = ((Integer) jsobj.get("value")) == 1;
                        }
                        if (jsobj.get("code").equals("600")) {
                            MyApplication.isJiCi = ((Integer) jsobj.get("value")) == 1;
                        }
                        if (jsobj.get("code").equals("700")) {
                            MyApplication.isFangTai = ((Integer) jsobj.get("value")) == 1;
                        }
                        if (jsobj.get("code").equals("800")) {
                            MyApplication.isJiShi = ((Integer) jsobj.get("value")) == 1;
                        }
                    }
                } else {
                    MyApplication.isOneKey = false;
                    MyApplication.isFangTai = false;
                    MyApplication.isJiCi = true;
                    MyApplication.isJiShi = false;
                }
            } catch (JSONException e) {
                // A malformed list stops parsing. Flags set before the error keep their new
                // values, and the rest keep the defaults set above.
                e.printStackTrace();
            }
        }


        //现金
        double MAI_CashChange = 0;
        //余额
        double MAI_BalanceChange = 0;
        //银联
        double MAI_UnionChange = 0;
        //积分
        double MAI_IntegralChange = 0;
        //微信
        double MAI_WeChatPayChange = 0;
        //支付宝
        double MAI_AlipayPayChange = 0;
        //券抵用
        double MAI_CouponPayChange = 0;
        //扫码支付
        double MAI_BarCodePayChange = 0;
        //其他支付
        double MAI_OtherChange = 0;
        //抹零
        double MAI_EraseZeroChange = 0;
        //美团
        double MAI_MeituanChange = 0;
        //大众券
        double MAI_PublicChange = 0;
        //代金券
        double MAI_DaikinChange = 0;
        //抖音
        double MAI_TiktokChange = 0;
        //优惠汇总
        double MAT_PreferentialTot = 0;
        // Rows identified as 撤单, 退卡 or 会员提现 subtract every channel, and all others add. Cash of
        // 100 from a sale and 20 from a 撤单 row leaves MAI_CashChange at 80.
        for (int i = 0; i < handDutyBean.getData().getDataList().size(); i++) {
            //撤单、退卡、会员提现按支出扣减
            if ("撤单".equals(handDutyBean.getData().getDataList().get(i).getMAI_Identifying())
                    || "退卡".equals(handDutyBean.getData().getDataList().get(i).getMAI_Identifying())
                    || "会员提现".equals(handDutyBean.getData().getDataList().get(i).getMAI_Identifying())) {
                // MAI_PreferentialTot is not touched in this branch, so these rows never reduce
                // the discount total.
                MAI_CashChange -= handDutyBean.getData().getDataList().get(i).getMAI_CashChange();
                MAI_BalanceChange -= handDutyBean.getData().getDataList().get(i).getMAI_BalanceChange();
                MAI_UnionChange -= handDutyBean.getData().getDataList().get(i).getMAI_UnionChange();
                MAI_WeChatPayChange -= handDutyBean.getData().getDataList().get(i).getMAI_WeChatPayChange();
                MAI_AlipayPayChange -= handDutyBean.getData().getDataList().get(i).getMAI_AlipayPayChange();
                MAI_IntegralChange -= handDutyBean.getData().getDataList().get(i).getMAI_IntegralChange();
                MAI_CouponPayChange -= handDutyBean.getData().getDataList().get(i).getMAI_CouponPayChange();
                MAI_BarCodePayChange -= handDutyBean.getData().getDataList().get(i).getMAI_BarCodePayChange();
                MAI_OtherChange -= handDutyBean.getData().getDataList().get(i).getMAI_OtherChange();
                MAI_EraseZeroChange -= handDutyBean.getData().getDataList().get(i).getMAI_EraseZeroChange();
                MAI_MeituanChange -= handDutyBean.getData().getDataList().get(i).getMAI_MeituanChange();
                MAI_PublicChange -= handDutyBean.getData().getDataList().get(i).getMAI_PublicChange();
                MAI_DaikinChange -= handDutyBean.getData().getDataList().get(i).getMAI_DaikinChange();
                MAI_TiktokChange -= handDutyBean.getData().getDataList().get(i).getMAI_TiktokChange();
            } else {
                MAI_CashChange += handDutyBean.getData().getDataList().get(i).getMAI_CashChange();
                MAI_BalanceChange += handDutyBean.getData().getDataList().get(i).getMAI_BalanceChange();
                MAI_UnionChange += handDutyBean.getData().getDataList().get(i).getMAI_UnionChange();
                MAI_WeChatPayChange += handDutyBean.getData().getDataList().get(i).getMAI_WeChatPayChange();
                MAI_AlipayPayChange += handDutyBean.getData().getDataList().get(i).getMAI_AlipayPayChange();
                MAI_IntegralChange += handDutyBean.getData().getDataList().get(i).getMAI_IntegralChange();
                MAI_CouponPayChange += handDutyBean.getData().getDataList().get(i).getMAI_CouponPayChange();
                MAI_BarCodePayChange += handDutyBean.getData().getDataList().get(i).getMAI_BarCodePayChange();
                MAI_OtherChange += handDutyBean.getData().getDataList().get(i).getMAI_OtherChange();
                MAI_EraseZeroChange += handDutyBean.getData().getDataList().get(i).getMAI_EraseZeroChange();
                MAI_MeituanChange += handDutyBean.getData().getDataList().get(i).getMAI_MeituanChange();
                MAI_PublicChange += handDutyBean.getData().getDataList().get(i).getMAI_PublicChange();
                MAI_DaikinChange += handDutyBean.getData().getDataList().get(i).getMAI_DaikinChange();
                MAI_TiktokChange += handDutyBean.getData().getDataList().get(i).getMAI_TiktokChange();
                MAT_PreferentialTot += handDutyBean.getData().getDataList().get(i).getMAI_PreferentialTot();
            }
        }
        //现金流量
        cashTotal = MAI_CashChange;
        // The signed sums go onto the summary row through twoDouble, and cashTotal holds the cash
        // sum before that call. The row's ReturnGoods is 0, so its total below is a plain sum of
        // these channels.
        dataListBean.setMAI_CashChange(Decima2KeeplUtil.twoDouble(MAI_CashChange));
        dataListBean.setMAI_BalanceChange(Decima2KeeplUtil.twoDouble(MAI_BalanceChange));
        dataListBean.setMAI_UnionChange(Decima2KeeplUtil.twoDouble(MAI_UnionChange));
        dataListBean.setMAI_IntegralChange(Decima2KeeplUtil.twoDouble(MAI_IntegralChange));
        dataListBean.setMAI_WeChatPayChange(Decima2KeeplUtil.twoDouble(MAI_WeChatPayChange));
        dataListBean.setMAI_AlipayPayChange(Decima2KeeplUtil.twoDouble(MAI_AlipayPayChange));
        dataListBean.setMAI_CouponPayChange(Decima2KeeplUtil.twoDouble(MAI_CouponPayChange));
        dataListBean.setMAI_BarCodePayChange(Decima2KeeplUtil.twoDouble(MAI_BarCodePayChange));
        dataListBean.setMAI_ReturnGoods(Decima2KeeplUtil.twoDouble(0));
        dataListBean.setMAI_OtherChange(Decima2KeeplUtil.twoDouble(MAI_OtherChange));
        dataListBean.setMAI_EraseZeroChange(Decima2KeeplUtil.twoDouble(MAI_EraseZeroChange));
        dataListBean.setMAI_MeituanChange(Decima2KeeplUtil.twoDouble(MAI_MeituanChange));
        dataListBean.setMAI_PublicChange(Decima2KeeplUtil.twoDouble(MAI_PublicChange));
        dataListBean.setMAI_DaikinChange(Decima2KeeplUtil.twoDouble(MAI_DaikinChange));
        dataListBean.setMAI_TiktokChange(Decima2KeeplUtil.twoDouble(MAI_TiktokChange));
        dataListBean.setMAI_PreferentialTot(Decima2KeeplUtil.twoDouble(MAT_PreferentialTot));
        // Server rows come first and the summary row last, and the new list then replaces the
        // bean's list.
        handDutyListBean = new ArrayList<>();
        handDutyListBean.addAll(handDutyBean.getData().getDataList());
        handDutyListBean.add(dataListBean);
        handDutyBean.getData().setDataList(handDutyListBean);
        // Each row's total adds fourteen payment fields plus ReturnGoods, but not PreferentialTot:
        // cash 100, WeChat 50 and ReturnGoods 10 give 160. Server rows keep their own signs here;
        // only the summary sums were flipped.
        for (int i = 0; i < handDutyBean.getData().getDataList().size(); i++) {
            HandDuty1Bean.DataBean.DataListBean row = handDutyBean.getData().getDataList().get(i);
            row.setTotal(Decima2KeeplUtil.twoDouble(row.getMAI_CashChange()
                    + row.getMAI_BalanceChange()
                    + row.getMAI_UnionChange()
                    + row.getMAI_WeChatPayChange()
                    + row.getMAI_AlipayPayChange()
                    + row.getMAI_IntegralChange()
                    + row.getMAI_CouponPayChange()
                    + row.getMAI_BarCodePayChange()
                    + row.getMAI_EraseZeroChange()
                    + row.getMAI_OtherChange()
                    + row.getMAI_MeituanChange()
                    + row.getMAI_PublicChange()
                    + row.getMAI_TiktokChange()
                    + row.getMAI_DaikinChange()
                    + row.getMAI_ReturnGoods()));
            // Renaming happens after the totals and before the name tests below. Those tests
            // therefore use converted names, such as 退款 for 撤单.
            row.setName(nameConversion(row.getMAI_Identifying()));
            // 计算退货
            if ("退款".equals(handDutyBean.getData().getDataList().get(i).getName())
                    || "会员退卡".equals(handDutyBean.getData().getDataList().get(i).getName())
                    || "会员提现".equals(handDutyBean.getData().getDataList().get(i).getName())) {
                // Rows named 退款, 会员退卡 or 会员提现 add their totals, in the sign the server rows carry:
                // totals of 20 and 30 give a returnTotal of 50.
                returnTotal += row.getTotal();
            }
            //计算总销售额
            if (!"合计".equals(handDutyBean.getData().getDataList().get(i).getName())
                    && !"退款".equals(handDutyBean.getData().getDataList().get(i).getName())
                    && !"会员退卡".equals(handDutyBean.getData().getDataList().get(i).getName())
                    && !"会员提现".equals(handDutyBean.getData().getDataList().get(i).getName())
                    && !"会员扣款".equals(handDutyBean.getData().getDataList().get(i).getName())) {
                // Other rows, except 合计 and 会员扣款, add their total plus ReturnGoods again. Channels
                // summing to 100 with ReturnGoods 10 give a total of 110 and add 120.
                saleTotal += row.getTotal() + row.getMAI_ReturnGoods();
            }
            // 计算总收入
            if ("合计".equals(handDutyBean.getData().getDataList().get(i).getName())) {
                // Income comes only from the 合计 row. It takes ten of that row's channels and
                // leaves out the balance, points, coupon and erase-zero amounts.
                incomeTotal = row.getMAI_CashChange() + row.getMAI_UnionChange() + row.getMAI_WeChatPayChange() +
                        row.getMAI_AlipayPayChange() + row.getMAI_BarCodePayChange()
                        + row.getMAI_OtherChange()
                        + row.getMAI_MeituanChange()
                        + row.getMAI_PublicChange()
                        + row.getMAI_DaikinChange()
                        + row.getMAI_TiktokChange();
            }
        }

    }

    /**
     * Maps raw identifiers to display names, such as 撤单 to 退款. Empty, null and unmatched values,
     * 合计 included, come back unchanged.
     */
    private String nameConversion(String identify) {
        if (!TextUtils.isEmpty(identify)) {
            if (identify.equals("开卡费用")) {
                identify = "会员开卡";
            } else if (identify.equals("充值")) {
                identify = "会员充值";
            } else if (identify.equals("充次")) {
                identify = "会员充次";
            } else if (identify.equals("延期费用")) {
                identify = "会员延期";
            } else if (identify.equals("微信订单")) {
                identify = "微店消费";
            } else if (identify.equals("撤单")) {
                identify = "退款";
            } else if (identify.equals("退卡")) {
                identify = "会员退卡";
            } else if (identify.equals("开台消费")) {
                identify = "房台消费";
            } else if (identify.equals("商品消费")) {
                identify = "收银消费";
            }
        }
        return identify;
    }

    /**
     * Builds a new picker popup on each call, replacing selectBoard. data must be non-null, and so
     * must selected, since each entry is compared with selected.equals.
     */
    private void showSelectPopuWindow(List<String> data, String selected, InterfaceBack back) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View popupView = inflater.inflate(R.layout.select_pop_up, null);
        selectLayout = popupView.findViewById(R.id.goods_container);
        // The popup is 375 pixels wide and as tall as its content. It is focusable, so it takes
        // focus while open.
        selectBoard = new PopupWindow(popupView, 375, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        selectBoard.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        selectBoard.setAnimationStyle(R.style.popup_anim_style);
        int popupWidth = popupView.getMeasuredWidth(); // 弹窗宽
        int popupHeight = popupView.getMeasuredHeight(); // 弹窗高
        int[] location = new int[2];
        // Screen position of the employee field, used as the anchor for placement below.
        mTvPayConfirmEmployee.getLocationOnScreen(location);
        selectLayout.removeAllViews();
        int count = data.size();
        for (int i = 0; i < count; i++) {
            String entry = data.get(i);
            View view = inflater.inflate(R.layout.item_select_lable, null);
            // Each entry's click hands its own string to back and closes the popup.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    back.onResponse(entry);
                    selectBoard.dismiss();
                }
            });
            TextView label = view.findViewById(R.id.tv_select_lable);
            View line = view.findViewById(R.id.line);
            // The last entry's divider is made invisible but still keeps its space.
            if (i == count - 1) {
                line.setVisibility(View.INVISIBLE);
            }
            label.setText(entry);
            label.setTextColor(getContext().getResources().getColor(R.color.text66));
            label.setBackgroundResource(R.color.white);
            // The entry equal to the field's current text gets white text on color_149f4a.
            if (selected.equals(entry)) {
                label.setTextColor(getContext().getResources().getColor(R.color.white));
                label.setBackgroundResource(R.color.color_149f4a);
            }
            selectLayout.addView(view);
        }
        // The x offset centres the popup on the field: with the field at x 200 and 300 wide, x is
        // 350 minus half the popup width. y places the popup's bottom at the field's top.
        selectBoard.showAtLocation(mTvPayConfirmEmployee, Gravity.NO_GRAVITY,
                location[0] + mTvPayConfirmEmployee.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight);
    }

    /**
     * Builds the ShiftDataJson payload from the on-screen summary figures and the bean's rows,
     * then serialises it with Gson.
     */
    private String parseShiftOverData() {
        ShiftDataBean shiftDataBean = new ShiftDataBean();
        // Each summary view's text must be accepted by Double.parseDouble, or
        // NumberFormatException is thrown. The confirm handler catches only JSONException.
        shiftDataBean.setNewVipNum(Double.parseDouble(mTvAddNumberNum.getText().toString()));
        shiftDataBean.setGrossSales(Double.parseDouble(mTvAllSaleNum.getText().toString()));
        shiftDataBean.setRefundAmount(Double.parseDouble(mTvReturnNum.getText().toString()));
        shiftDataBean.setGrossIncome(Double.parseDouble(mTvAllMoneyNum.getText().toString()));
        shiftDataBean.setGrossCashReceipts(Double.parseDouble(mTvCashMoneyNum.getText().toString()));
        // Rows are added only when the bean and its data exist. Once JbAdapter has counted its
        // items, this list no longer holds rows whose total and ReturnGoods are both zero.
        if (null != handDutyBean && null != handDutyBean.getData()) {
            List<ShiftDataBean.DataListBean> rows = new ArrayList<>();
            for (HandDuty1Bean.DataBean.DataListBean data : handDutyBean.getData().getDataList()) {
                List<Pair<String, Double>> channelAmounts = new ArrayList<>();
                // Zero channels are skipped, and coupon and erase-zero amounts count in the row
                // total but get no sub item. Double.compare treats -0.0 as nonzero, so such a
                // channel is listed.
                if (Double.compare(data.getMAI_CashChange(), 0) != 0) {
                    channelAmounts.add(new Pair<>("现金", data.getMAI_CashChange()));
                }
                if (Double.compare(data.getMAI_UnionChange(), 0) != 0) {
                    channelAmounts.add(new Pair<>("银联", data.getMAI_UnionChange()));
                }
                if (Double.compare(data.getMAI_WeChatPayChange(), 0) != 0) {
                    channelAmounts.add(new Pair<>("微信", data.getMAI_WeChatPayChange()));
                }
                if (Double.compare(data.getMAI_AlipayPayChange(), 0) != 0) {
                    channelAmounts.add(new Pair<>("支付宝", data.getMAI_AlipayPayChange()));
                }
                if (Double.compare(data.getMAI_BarCodePayChange(), 0) != 0) {
                    channelAmounts.add(new Pair<>("扫码", data.getMAI_BarCodePayChange()));
                }
                if (Double.compare(data.getMAI_BalanceChange(), 0) != 0) {
                    channelAmounts.add(new Pair<>("余额", data.getMAI_BalanceChange()));
                }
                if (Double.compare(data.getMAI_IntegralChange(), 0) != 0) {
                    channelAmounts.add(new Pair<>("积分", data.getMAI_IntegralChange()));
                }

                if (Double.compare(data.getMAI_OtherChange(), 0) != 0) {
                    channelAmounts.add(new Pair<>("其他支付", data.getMAI_OtherChange()));
                }

                if (Double.compare(data.getMAI_MeituanChange(), 0) != 0) {
                    channelAmounts.add(new Pair<>("美团券", data.getMAI_MeituanChange()));
                }
                if (Double.compare(data.getMAI_PublicChange(), 0) != 0) {
                    channelAmounts.add(new Pair<>("大众券", data.getMAI_PublicChange()));
                }
                if (Double.compare(data.getMAI_DaikinChange(), 0) != 0) {
                    channelAmounts.add(new Pair<>("代金券", data.getMAI_DaikinChange()));
                }

                if (Double.compare(data.getMAI_TiktokChange(), 0) != 0) {
                    channelAmounts.add(new Pair<>("抖音", data.getMAI_TiktokChange()));
                }
                if (Double.compare(data.getMAI_PreferentialTot(), 0) != 0) {
                    channelAmounts.add(new Pair<>("优惠汇总", data.getMAI_PreferentialTot()));
                }
                List<ShiftDataBean.DataListBean.SubItemBean> subItems = new ArrayList<>();
                for (Pair<String, Double> item : channelAmounts) {
                    ShiftDataBean.DataListBean.SubItemBean subItemBean = new ShiftDataBean.DataListBean.SubItemBean();
                    subItemBean.setName(item.first);
                    subItemBean.setAmount(item.second);
                    subItems.add(subItemBean);
                }
                ShiftDataBean.DataListBean dataListBean = new ShiftDataBean.DataListBean();
                dataListBean.setItemName(data.getName());
                // Every row gets the same colour, and its amount is the total computed in
                // editData.
                dataListBean.setColor("#43D3AF");
                dataListBean.setAmount(data.getTotal());
                dataListBean.setSubitem(subItems);
                rows.add(dataListBean);
            }
            shiftDataBean.setDataList(rows);
        }
        return new Gson().toJson(shiftDataBean);
    }

    /**
     * Posts the handover to JB_QUICK_OVER. It is called only after both cash fields have text.
     */
    private void handOverDuty() throws JSONException {
        RequestParams params = new RequestParams();
        //实交现金
        params.put("HandInBusiness", mEtPayConfirmDiscountMoney.getText().toString());
        // Both cash fields are sent as the strings currently shown.
        params.put("IssuedBusiness", mEtPayConfirmDiscount.getText().toString());
        // HandoverTime is the shift start shown from SA_CreateTime, while ShiftTime is the device
        // time at confirm.
        params.put("HandoverTime", mTvJbStart.getText().toString());
        params.put("ShiftTime", DateTimeUtil.getDateToStringAll(new Date().getTime()));
        params.put("EmplName", userName);
        params.put("UserAcount", userAccount);
        params.put("Remark", mEtRemark.getText().toString());
        // The summary JSON is built at confirm time from whatever the views show then.
        params.put("ShiftDataJson", parseShiftOverData());
        PersistentCookieStore myCookieStore = new PersistentCookieStore(getContext());
        mClient.setCookieStore(myCookieStore);
        mClient.post(HttpAPI.HttpAPIOfficial.JB_QUICK_OVER, params, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A request that reaches no server fails with no body.
                String result = responseBody == null ? "" : new String(responseBody, StandardCharsets.UTF_8);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Printing needs the ticket box checked, which initView allows only when printing
                // is enabled. It also needs shift data to supply the two ids.
                if (mCbSmallTicket.isChecked() && null != handDutyBean && null != handDutyBean.getData()) {
                    HandDuty1Bean.DataBean.StatisticsInfoBean statistics = handDutyBean.getData().getStatisticsInfo();
                    HttpGetPrintContents.JB(mContext, statistics.getGID(), statistics.getCY_GID());
                }
                // After success the app returns to LoginActivity. The dialog is dismissed before
                // the host activity finishes, so its window is gone while the activity still
                // exists.
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
                dismiss();
                mContext.finish();
            }

        });
    }

    //显示带箭头的提示气泡
    public PopupWindow showTipPopupWindow(final View anchor, String text) {
        // Tooltip with an arrow, shown at anchor and returned so the caller can dismiss it. A new
        // popup is built on each call.
        View content = LayoutInflater.from(anchor.getContext()).inflate(
                R.layout.popuw_arrow_layout, null);
        TextView textView = content.findViewById(R.id.tip_text);
        textView.setText(text);
        // Measured unspecified in both dimensions, so the popup gets the content's natural size.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Not focusable, so the screen behind keeps focus and stays usable while the tip shows.
        final PopupWindow popupWindow = new PopupWindow(content, content.getMeasuredWidth(), content.getMeasuredHeight(), false);
        // Arrow placement needs the popup's final on-screen position, so it waits for the first
        // layout pass. Removing the listener keeps it to one run.
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                autoAdjustArrowPos(popupWindow, content, anchor);
                content.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // With a background drawable and setOutsideTouchable, a touch outside the tip dismisses
        // it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);
        // Returning false lets every touch go on to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // showAsDropDown places the tip below anchor, or above it when there is no room;
        // isAboveAnchor then reports which.
        popupWindow.showAsDropDown(anchor);
        return popupWindow;
    }

    /**
     * Places the arrows under the anchor's horizontal centre. With the content at x 100, the
     * anchor at x 300 and 40 wide, and an arrow 20 wide, the left margin is 300 - 100 + 20 - 10 =
     * 210. Only the arrow pointing at the anchor is shown.
     */
    private void autoAdjustArrowPos(PopupWindow pw, View contentView, View anchorView) {
        View upArrow = contentView.findViewById(R.id.up_arrow);
        View downArrow = contentView.findViewById(R.id.down_arrow);
        //获取控件在屏幕上的坐标
        int[] location = new int[2];
        contentView.getLocationOnScreen(location);
        int offsetX = location[0];

        anchorView.getLocationOnScreen(location);
        int anchorCenterX = location[0] - offsetX + anchorView.getWidth() / 2 - upArrow.getWidth() / 2;
        //根据PopWindow在锚布局上方还是下方动态显示和隐藏箭头
        upArrow.setVisibility(pw.isAboveAnchor() ? View.INVISIBLE : View.VISIBLE);
        downArrow.setVisibility(pw.isAboveAnchor() ? View.VISIBLE : View.INVISIBLE);

        // Both arrows get the same margin, computed from the up arrow's width.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) upArrow.getLayoutParams();
        param.leftMargin = anchorCenterX;
        RelativeLayout.LayoutParams downParam = (RelativeLayout.LayoutParams) downArrow.getLayoutParams();
        downParam.leftMargin = anchorCenterX;
    }

    /**
     * Grid adapter for one row's payment breakdown, where each item is a channel name and amount.
     */
    private static class HanderDutyAdapter extends CommonAdapter<Pair<String, Double>> {

        public HanderDutyAdapter(List<Pair<String, Double>> data, Context context) {
            super(data, context);
        }

        @Override
        protected int getLayoutId(int position) {
            // Uses the platform's one-line list item and its text1 view.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void updateUi(CommonViewHolder vHolder, int position) {
            Pair<String, Double> item = getItem(position);
            TextView tv = vHolder.getItemView(android.R.id.text1);
            // An item named 退款 shows ￥- followed by its absolute value in #21CA63, so 30 and -30
            // read alike. Other names show the amount with its own sign.
            if (TextUtils.equals(item.first, "退款")) {
                tv.setText(Html.fromHtml(String.format("%s: <font color=\"#21CA63\">￥-%s</font>", item.first, Decima2KeeplUtil.stringToDecimalNew(Math.abs(item.second) + ""))));
            } else {
                tv.setText(String.format("%s: ￥%s", item.first, Decima2KeeplUtil.stringToDecimalNew(item.second + "")));
            }
            // Stretching the text to the parent's width lets it fill the grid span it is given.
            ViewGroup.LayoutParams lpParam = tv.getLayoutParams();
            lpParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
            tv.setLayoutParams(lpParam);
        }

        /**
         * Sets how many of the grid's columns each item spans. This applies only when the
         * RecyclerView already has a GridLayoutManager as the adapter attaches, and it uses the
         * item count at that moment.
         */
        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            final int childCount = currentData.size();
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager lm = (GridLayoutManager) layoutManager;
                lm.getSpanCount();
                lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // 最后一行不足三项时平分6列
                        if (childCount % 3 != 0 && position == childCount - 1) {
                            // Only the last item widens when the count is not a multiple of three.
                            // With 4 items it spans 6/1 = 6, the full row; with 5 it spans 6/2 =
                            // 3.
                            return 6 / (childCount % 3);
                        } else {
                            // Two of six columns, so three items per row.
                            return 2;
                        }
                    }
                });
            }
        }
    }


    /**
     * Adapter for the dialog's row list, read straight from the shared HandDuty1Bean on each bind.
     * Rows expand to show their payment breakdown.
     */
    public static class JbAdapter extends RecyclerView.Adapter {

        private final HandDuty1Bean mDatas;
        private final Activity context;

        public JbAdapter(Activity context, HandDuty1Bean bean) {
            mDatas = bean;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_jb_list, parent, false);
            return new Holder(inflate);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // position indexes the list as pruned by calculateDataSize, which getItemCount runs.
            HandDuty1Bean.DataBean.DataListBean bean = mDatas.getData().getDataList().get(position);
            Holder viewHolder = (Holder) holder;
            viewHolder.mTvTitle.setText(bean.getName() + ":");
            viewHolder.mTvMoney.setText("￥" + Decima2KeeplUtil.stringToDecimalNew("" + bean.getTotal()));
            // The expanded state lives on the row bean, so a recycled holder shows the right state
            // when rebound.
            if (bean.isShowInfo()) {
                viewHolder.mMoneyInfo.setVisibility(View.VISIBLE);
                viewHolder.mEmptyView.setVisibility(View.GONE);
                viewHolder.mIvArrow.setImageResource(R.mipmap.arrow_up);
                viewHolder.mVLineTwo.setVisibility(View.GONE);
                viewHolder.mVLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mMoneyInfo.setVisibility(View.GONE);
                viewHolder.mEmptyView.setVisibility(View.VISIBLE);
                viewHolder.mIvArrow.setImageResource(R.mipmap.arrow_right);
                viewHolder.mVLineTwo.setVisibility(View.VISIBLE);
                viewHolder.mVLine.setVisibility(View.GONE);
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the row's flag. notifyDataSetChanged then rebinds every row, which
                    // sets the arrow, lines and breakdown to match.
                    if (bean.isShowInfo()) {
                        bean.setShowInfo(false);
                        viewHolder.mMoneyInfo.setVisibility(View.GONE);
                    } else {
                        bean.setShowInfo(true);
                        viewHolder.mMoneyInfo.setVisibility(View.VISIBLE);
                    }
                    notifyDataSetChanged();
                }
            });

            // The coloured marker lines follow the display name, and any name not listed falls
            // back to jb_hycc.
            if ("会员开卡".equals(bean.getName())) {
                viewHolder.mVLine.setBackgroundResource(R.color.jb_hykk);
                viewHolder.mVLineTwo.setBackgroundResource(R.color.jb_hykk);
            } else if ("会员充值".equals(bean.getName())) {
                viewHolder.mVLine.setBackgroundResource(R.color.jb_hycz);
                viewHolder.mVLineTwo.setBackgroundResource(R.color.jb_hycz);

            } else if ("会员充次".equals(bean.getName())) {
                viewHolder.mVLine.setBackgroundResource(R.color.jb_hycc);
                viewHolder.mVLineTwo.setBackgroundResource(R.color.jb_hycc);

            } else if ("商品消费".equals(bean.getName())) {
                viewHolder.mVLine.setBackgroundResource(R.color.jb_spxf);
                viewHolder.mVLineTwo.setBackgroundResource(R.color.jb_spxf);

            } else if ("快速消费".equals(bean.getName())) {
                viewHolder.mVLine.setBackgroundResource(R.color.jb_ksxf);
                viewHolder.mVLineTwo.setBackgroundResource(R.color.jb_ksxf);

            } else if ("退货+撤单".equals(bean.getName())) {
                viewHolder.mVLine.setBackgroundResource(R.color.jb_return);
                viewHolder.mVLineTwo.setBackgroundResource(R.color.jb_return);

            } else if ("合计".equals(bean.getName())) {
                viewHolder.mVLine.setBackgroundResource(R.color.jb_hj);
                viewHolder.mVLineTwo.setBackgroundResource(R.color.jb_hj);

            }else{
                viewHolder.mVLine.setBackgroundResource(R.color.jb_hycc);
                viewHolder.mVLineTwo.setBackgroundResource(R.color.jb_hycc);

            }

            //各支付方式明细
            List<Pair<String, Double>> channelAmounts = new ArrayList<>();
            // Same channel order and zero test as parseShiftOverData, built fresh on each bind.
            if (Double.compare(bean.getMAI_CashChange(), 0) != 0) {
                channelAmounts.add(new Pair<>("现金", bean.getMAI_CashChange()));
            }
            if (Double.compare(bean.getMAI_UnionChange(), 0) != 0) {
                channelAmounts.add(new Pair<>("银联", bean.getMAI_UnionChange()));
            }
            if (Double.compare(bean.getMAI_WeChatPayChange(), 0) != 0) {
                channelAmounts.add(new Pair<>("微信", bean.getMAI_WeChatPayChange()));
            }
            if (Double.compare(bean.getMAI_AlipayPayChange(), 0) != 0) {
                channelAmounts.add(new Pair<>("支付宝", bean.getMAI_AlipayPayChange()));
            }
            if (Double.compare(bean.getMAI_BarCodePayChange(), 0) != 0) {
                channelAmounts.add(new Pair<>("扫码", bean.getMAI_BarCodePayChange()));
            }
            if (Double.compare(bean.getMAI_BalanceChange(), 0) != 0) {
                channelAmounts.add(new Pair<>("余额", bean.getMAI_BalanceChange()));
            }
            if (Double.compare(bean.getMAI_IntegralChange(), 0) != 0) {
                channelAmounts.add(new Pair<>("积分", bean.getMAI_IntegralChange()));
            }

            if (Double.compare(bean.getMAI_OtherChange(), 0) != 0) {
                channelAmounts.add(new Pair<>("其他支付", bean.getMAI_OtherChange()));
            }
            if (Double.compare(bean.getMAI_MeituanChange(), 0) != 0) {
                channelAmounts.add(new Pair<>("美团券", bean.getMAI_MeituanChange()));
            }
            if (Double.compare(bean.getMAI_PublicChange(), 0) != 0) {
                channelAmounts.add(new Pair<>("大众券", bean.getMAI_PublicChange()));
            }
            if (Double.compare(bean.getMAI_DaikinChange(), 0) != 0) {
                channelAmounts.add(new Pair<>("代金券", bean.getMAI_DaikinChange()));
            }

            if (Double.compare(bean.getMAI_TiktokChange(), 0) != 0) {
                channelAmounts.add(new Pair<>("抖音", bean.getMAI_TiktokChange()));
            }
            if (Double.compare(bean.getMAI_PreferentialTot(), 0) != 0) {
                channelAmounts.add(new Pair<>("优惠汇总", bean.getMAI_PreferentialTot()));
            }


            HanderDutyAdapter itemAdapter = new HanderDutyAdapter(channelAmounts, context);
            // The six-column manager is set before the adapter, because HanderDutyAdapter reads it
            // when attached to size its spans.
            RecyclerView.LayoutManager lm = new GridLayoutManager(context, 6);
            viewHolder.mMoneyInfo.setLayoutManager(lm);
            viewHolder.mMoneyInfo.setAdapter(itemAdapter);
        }

        @Override
        public int getItemCount() {

            // Each call may remove rows from the shared list before counting.
            return calculateDataSize();
        }

        // 移除合计与退货金额均为0的项后返回数量
        private int calculateDataSize() {
            // No bean means an empty list.
            if (mDatas == null) {
                return 0;
            }
            // This is the bean's own list, so removals here also shrink what parseShiftOverData
            // sends and what onBindViewHolder indexes.
            List<HandDuty1Bean.DataBean.DataListBean> data = mDatas.getData().getDataList();
            int size = data.size();
            for (Iterator<HandDuty1Bean.DataBean.DataListBean> iterator = data.iterator(); iterator.hasNext(); ) {
                HandDuty1Bean.DataBean.DataListBean item = iterator.next();
                // A row is dropped only when both total and ReturnGoods compare equal to 0.0.
                // Double.compare puts -0.0 below 0.0, so a -0.0 total stays. From five rows with
                // two all-zero, three remain.
                if (Double.compare(item.getTotal(), 0) == 0) {
                    if (Double.compare(item.getMAI_ReturnGoods(), 0) == 0) {
                        iterator.remove();
                        size--;
                    }
                }
            }
            return size;
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position.
            return position;
        }

        /**
         * Holds one row's views. ButterKnife fills them in the constructor through the generated
         * binding.
         */
        class Holder extends RecyclerView.ViewHolder {

            @BindView(R.id.v_line)
            public View mVLine;
            @BindView(R.id.v_line_two)
            public View mVLineTwo;
            @BindView(R.id.tv_title)
            public TextView mTvTitle;
            @BindView(R.id.tv_money)
            public TextView mTvMoney;
            @BindView(R.id.rl_title)
            public RelativeLayout mRlTitle;
            @BindView(R.id.money_info)
            public RecyclerView mMoneyInfo;
            @BindView(R.id.empty_view)
            public View mEmptyView;
            @BindView(R.id.iv_arrow)
            public ImageView mIvArrow;

            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
