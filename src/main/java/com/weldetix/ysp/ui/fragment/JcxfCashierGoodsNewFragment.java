/*
 * Edits one line of a cashier cart, the ShopMsg handed in through setData, in a fragment that is
 * hidden rather than removed when it finishes. updateData shows or enables parts of the layout
 * according to mType, and the four NumInputView fields (count, tv_danjia into JisuanPrice,
 * tv_zhekou into PD_Discount, tv_total) are fed either key by key through onNumberClickListener or
 * through editTextLayout and edit_confirm. Every accepted edit writes straight into the shared
 * ShopMsg and then calls the host's JfxfCallBackListener to refresh its list and rerun
 * jisuanAllPrice; count edits also post sticky EventBus events carrying the count change. Gift,
 * delete, rule, expiry date and staff commission actions go through dialogs and the same listener,
 * and setData must run before updateData or any click, since nearly every path reads shopBean.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.DatePickerDialog;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.bean.HyccRuleBean;
import com.weldetix.ysp.bean.JcxfRuleBackBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.SysSwitchRes;
import com.weldetix.ysp.bean.SysSwitchType;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.BasicSwitchPresenter;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.EventBusUpdateJCShopCount;
import com.weldetix.ysp.tools.EventBusUpdateShopCount;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.NumInputView;
import com.weldetix.ysp.widget.NumKeyboardNewUtils;
import com.weldetix.ysp.widget.dialog.CalendarDialog;
import com.weldetix.ysp.widget.dialog.HyccRuleDialog;
import com.weldetix.ysp.widget.dialog.NoticeDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements NumKeyboardNewUtils.ClickListener, but the keyboard built in onCreated gets its own
 * listener that calls handlerKeyBoardInput; within this class onNumberClickListener is called only
 * with "ok" from the Enter key callbacks.
 */
public class JcxfCashierGoodsNewFragment extends BaseFragment implements NumKeyboardNewUtils.ClickListener {

    @BindView(R.id.iv_shop)
    ImageView iv_shop;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.info_goods_name)
    TextView infoGoodsName;
    @BindView(R.id.goods_code)
    TextView goodsCode;
    @BindView(R.id.bn_edit_give)
    BgTextView bnEditGive;
    @BindView(R.id.bn_edit_gz)
    BgTextView bnEditGz;
    @BindView(R.id.bn_edit_time)
    BgTextView bnEditTime;
    @BindView(R.id.bn_edit_royalty)
    BgTextView bnEditRoyalty;
    @BindView(R.id.tv_edit_title_view)
    TextView tvEditTitleView;
    @BindView(R.id.edit_text_layout)
    NumInputView editTextLayout;
    @BindView(R.id.ll_keyboard)
    LinearLayout llKeyboard;
    @BindView(R.id.ll_number)
    LinearLayout ll_number;
    @BindView(R.id.tv_number)
    NumInputView tv_number;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.tv_danjia)
    NumInputView tv_danjia;
    @BindView(R.id.ll_zhekou)
    LinearLayout ll_zhekou;
    @BindView(R.id.tv_zhekou)
    NumInputView tv_zhekou;
    @BindView(R.id.ll_total)
    LinearLayout ll_total;
    @BindView(R.id.tv_total)
    NumInputView tv_total;

    @BindView(R.id.keyboard_layout)
    View keyboardLayout;
    @BindView(R.id.edit_day_layout)
    LinearLayout editDayLayout;
    @BindView(R.id.order_day)
    TextView orderDay;
    @BindView(R.id.edit_day_confirm)
    BgTextView editDayConfirm;
    @BindView(R.id.bn_update)
    BgTextView bn_update;
    @BindView(R.id.bn_edit_del)
    BgTextView bn_edit_del;
    @BindView(R.id.iv_state)
    TextView iv_state;
    @BindView(R.id.edit_layout)
    LinearLayout editLayout;
    @BindView(R.id.tv_wr_name)
    TextView tvWrName;

    @BindView(R.id.rl_modify_count)
    RelativeLayout rlModifyCount;
    @BindView(R.id.tv_modify_count)
    NumInputView tvModifyCount;

    @BindView(R.id.discount_unit)
    TextView discountUnit;

    @BindView(R.id.staff_layout)
    LinearLayout staffLayout;
    @BindView(R.id.staff_view)
    RecyclerView staffRecyclerView;
    @BindView(R.id.tv_staff)
    TextView tvStaff;

    /**
     * Position of the edited line in the host list, passed back to the listener's remove and
     * notifyDataLeftList.
     */
    int itemId;
    /**
     * Chooses the layout in updateData: 1 shows the code and turns the give button into the "延期"
     * date action, 2 enables the rule and time buttons, 3 disables all editing and the royalty
     * button, any other value is an ordinary line with the gift toggle.
     */
    int mType;

    /**
     * Used only to open CalendarDialog for the "延期" action.
     */
    private VipInfoMsg mVipMsg;

    /**
     * The edited line, changed in place; the host sees the changes only after the listener's
     * notifyDataSetChanged and jisuanAllPrice calls.
     */
    ShopMsg shopBean;

    /**
     * The button drawn as checked; resetBnEdit keeps at most one checked at a time.
     */
    BgTextView currentSelectedBn;

    /**
     * Which of the four field layouts edit_confirm writes the entered value into; while it is
     * null, edit_confirm only refreshes the host and the fields.
     */
    private LinearLayout mCurrentL;

    private NumKeyboardNewUtils keyboardUtils;

    private JfxfCallBackListener jfxfCallBackListener;

    /**
     * Count at the moment ll_number was opened, so count events carry the change from it: opened
     * at 2 and confirmed at 5 gives -(5 - 2) = -3.
     */
    private double beforeCount = 0.0;

    private StaffAdapter staffAdapter;
    /**
     * The same list object is handed to StaffAdapter, so setData's clear and addAll change what
     * the adapter shows once it is notified.
     */
    private List<EmplMsg> mEmplMsgList = new ArrayList<>();

    /**
     * Discount each line had before it was given away, restored when the gift is cancelled.
     */
    private final Map<ShopMsg, Double> giveDiscounts = new IdentityHashMap<>();

    /**
     * The listener is called without a null check by most actions here, so it is expected to be
     * non-null; only handlerKeyBoardInput copes with a null listener.
     */
    public JcxfCashierGoodsNewFragment(JfxfCallBackListener jfxfCallBackListener,VipInfoMsg vipInfoMsg) {
        this.jfxfCallBackListener = jfxfCallBackListener;
        mVipMsg = vipInfoMsg;
    }



    /**
     * Needs rootView, since the keyboard is attached to it; registers tvModifyCount, tv_number,
     * tv_zhekou and tv_total with the keyboard, starting with tv_danjia as its target.
     */
    @Override
    public void onCreated() {
        keyboardUtils = new NumKeyboardNewUtils(getActivity(), rootView, tv_danjia, true);
        keyboardUtils.setOnClickListener(new NumKeyboardNewUtils.ClickListener() {
            @Override
            public void onNumberClickListener(String data, NumInputView view) {
                // Every keyboard key is routed to handlerKeyBoardInput for the NumInputView the
                // keyboard currently targets.
                handlerKeyBoardInput(data,view);
            }
        });

        keyboardUtils.addEditView(tvModifyCount);
        tvModifyCount.setCheckNum(false);
        tvModifyCount.setKeyEventCallback(new NumInputView.KeyEventCallback() {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                // Enter or numpad Enter confirms through the listener, and the event is still not
                // consumed.
                if(keyCode==KeyEvent.KEYCODE_ENTER||keyCode==KeyEvent.KEYCODE_NUMPAD_ENTER){
                    handlerKeyBoardInput("ok",tvModifyCount);
                }
                return false;
            }
        });
        // Focus swaps the frame around the modify-count field between the green stroke drawable
        // and the plain one.
        tvModifyCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    rlModifyCount.setBackgroundResource(R.drawable.bg_5_green_stroke);
                }else{
                    rlModifyCount.setBackgroundResource(R.drawable.bg_5_sale);
                }
            }
        });

        tvModifyCount.requestFocus();
        tv_danjia.setCheckNum(false);
        tv_danjia.setKeyEventCallback(new NumInputView.KeyEventCallback() {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                if(keyCode==KeyEvent.KEYCODE_ENTER||keyCode==KeyEvent.KEYCODE_NUMPAD_ENTER){
                    // The "ok" branch of onNumberClickListener never reads its view, so null is
                    // accepted and the call only clears the selection and hides the fragment.
                    onNumberClickListener("ok",null);
                }
                return false;
            }
        });

        keyboardUtils.addEditView(tv_number);
        tv_number.setCheckNum(false);
        tv_number.setKeyEventCallback(new NumInputView.KeyEventCallback() {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                if(keyCode==KeyEvent.KEYCODE_ENTER||keyCode==KeyEvent.KEYCODE_NUMPAD_ENTER){
                    onNumberClickListener("ok",null);
                }
                return false;
            }
        });

        keyboardUtils.addEditView(tv_zhekou);
        tv_zhekou.setCheckNum(false);
        tv_zhekou.setKeyEventCallback(new NumInputView.KeyEventCallback() {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                if(keyCode==KeyEvent.KEYCODE_ENTER||keyCode==KeyEvent.KEYCODE_NUMPAD_ENTER){
                    onNumberClickListener("ok",null);

                }
                return false;
            }
        });

        keyboardUtils.addEditView(tv_total);
        tv_total.setCheckNum(false);
        tv_total.setKeyEventCallback(new NumInputView.KeyEventCallback() {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                if(keyCode==KeyEvent.KEYCODE_ENTER||keyCode==KeyEvent.KEYCODE_NUMPAD_ENTER){
                    onNumberClickListener("ok",null);
                }
                return false;
            }
        });


        // The adapter wraps mEmplMsgList itself rather than a copy, so later changes to either
        // list are seen by both.
        staffAdapter = new StaffAdapter(mEmplMsgList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        staffRecyclerView.setLayoutManager(mLayoutManager);
        staffRecyclerView.setAdapter(staffAdapter);

    }

    /**
     * Handles one keyboard key: "dot" and digit keys append their text and then remove it again
     * when Decima2KeeplUtil.isNumber rejects the result, so "1.2" plus "." falls back to "1.2";
     * "del" drops the last character; "ok" passes the text to the listener.
     */
    private void handlerKeyBoardInput(String data, NumInputView view) {
        if (StringUtils.equals(data, "dot")) {
            view.addText(".");
            if(!Decima2KeeplUtil.isNumber(view.getText().toString())){
                view.popBack();
            }
        } else if (StringUtils.equals(data, "del")) {
            view.popBack();
        } else if (StringUtils.equals(data, "ok")) {
            // With a listener, the fragment hides only when onResponse returns true; without one,
            // "ok" always hides it.
            if (jfxfCallBackListener != null) {
                if (jfxfCallBackListener.onResponse(view.getText().toString()))
                    getFragmentManager().beginTransaction().hide(JcxfCashierGoodsNewFragment.this).commit();
            } else {
                getFragmentManager().beginTransaction().hide(JcxfCashierGoodsNewFragment.this).commit();
            }
        } else {
            // 处理数值输入
            view.addText(data);
            if(!Decima2KeeplUtil.isNumber(view.getText().toString())){
                view.popBack();
            }
        }
    }


    /**
     * Stores the line and its context; the staff list is copied into mEmplMsgList with clear then
     * addAll so the adapter keeps the same list object, and a null msgList leaves it empty.
     */
    public void setData(ShopMsg shopBean, int itemId, int type,List<EmplMsg> msgList) {
        this.shopBean = shopBean;
        this.itemId = itemId;
        mType = type;
        this.mEmplMsgList.clear();
        if(msgList!=null){
            this.mEmplMsgList.addAll(msgList);
        }
        super.setData();
    }

    /**
     * Rebuilds the visible state from shopBean and mType; with a null shopBean only the royalty
     * button and the staff section are updated.
     */
    @Override
    public void updateData() {
        if (shopBean != null) {
            // Fills the four edit fields first, so every mType branch starts from the current line
            // values.
            reloadShop();
            // mType 1 shows the simple code and a count, hides the rule and time buttons, and
            // relabels the give button so onViewClickedBn takes the CalendarDialog path.
            if (mType == 1) {
                tvWrName.setVisibility(View.GONE);
                goodsCode.setVisibility(View.VISIBLE);
                goodsCode.setText(Html.fromHtml("<font color=\"#CCCCCC\">编码：</font>" + shopBean.getPM_SimpleCode()));
                tvPrice.setVisibility(View.VISIBLE);
                tvPrice.setText("￥" + Decima2KeeplUtil.doubleTrans(shopBean.getPM_UnitPrice()));
                // The modify-count field is filled only in this branch.
                tvModifyCount.setText(shopBean.getNum() + "");
                bnEditGz.setVisibility(View.GONE);
                bnEditTime.setVisibility(View.GONE);
                bnEditGive.setText("延期");
                bnEditGive.setEnabled(true);
                ll_price.setEnabled(false);
                ll_zhekou.setEnabled(false);
                ll_total.setEnabled(false);

            } else if (mType == 3) {
                tvWrName.setVisibility(View.GONE);
                goodsCode.setVisibility(View.GONE);
                tvPrice.setVisibility(View.VISIBLE);
                bnEditGz.setVisibility(View.GONE);
                bnEditTime.setVisibility(View.GONE);
                tvPrice.setText(Html.fromHtml("<font color=\"#CCCCCC\">兑换价格：</font>" + Decima2KeeplUtil.doubleTrans(shopBean.getPM_UnitPrice()) + "积分"));

                //积分兑换时详情修改按钮
                bnEditGive.setEnabled(false);
                //积分兑换时里面的3个短界面设置终止状态
                ll_price.setEnabled(false);
                ll_zhekou.setEnabled(false);
                ll_total.setEnabled(false);

            }else if (mType == 2) {
                //计次
                tvWrName.setVisibility(View.VISIBLE);
                goodsCode.setVisibility(View.VISIBLE);

                tvPrice.setVisibility(View.VISIBLE);
                bnEditGz.setVisibility(View.VISIBLE);
                bnEditTime.setVisibility(View.VISIBLE);
                goodsCode.setText(Html.fromHtml("<font color=\"#CCCCCC\">编码：</font>" + shopBean.getPM_Code()));
                tvPrice.setText("￥" + Decima2KeeplUtil.doubleTrans(shopBean.getPM_UnitPrice()));
                tvWrName.setText(Html.fromHtml("<font color=\"#CCCCCC\">计次规则：</font>" + (TextUtils.isEmpty(shopBean.getWR_Name()) ? "无" : shopBean.getWR_Name())));
                // An empty CC_Time is shown as "永久有效"; edit_day_confirm turns that exact text back
                // into an empty CC_Time.
                orderDay.setText(TextUtils.isEmpty(shopBean.getCC_Time()) ? "永久有效" : shopBean.getCC_Time());
                bnEditGive.setEnabled(true);
                ll_price.setEnabled(true);
                ll_zhekou.setEnabled(true);
                ll_total.setEnabled(true);
                bnEditGz.setEnabled(true);

            }else {

                tvWrName.setVisibility(View.GONE);
                tvPrice.setVisibility(View.VISIBLE);
                bnEditGz.setVisibility(View.GONE);
                bnEditTime.setVisibility(View.GONE);
                goodsCode.setText(Html.fromHtml("<font color=\"#CCCCCC\">编码：</font>" + (TextUtils.isEmpty(shopBean.getPM_Code()) ? "无码商品" : shopBean.getPM_Code())));
                tvPrice.setText("￥" + Decima2KeeplUtil.doubleTrans(shopBean.getPM_UnitPrice()));
                tvWrName.setText(Html.fromHtml("<font color=\"#CCCCCC\">计次规则：</font>" + (TextUtils.isEmpty(shopBean.getWR_Name()) ? "无" : shopBean.getWR_Name())));
                ll_zhekou.setEnabled(true);
                ll_total.setEnabled(true);

                // A line with an empty GID cannot be given away, and its discount and total fields
                // are disabled, so only count and price can be edited.
                if (TextUtils.isEmpty(shopBean.getGID())) {
                    //商品无码逻辑设置
                    bnEditGive.setEnabled(false);
                    bnEditGive.setVisibility(View.VISIBLE);
                    bn_edit_del.setVisibility(View.VISIBLE);
                    llKeyboard.setVisibility(View.VISIBLE);

                    ll_number.setEnabled(true);
                    ll_price.setEnabled(true);
                    ll_zhekou.setEnabled(false);
                    tv_zhekou.setEnabled(false);
                    ll_total.setEnabled(false);
                    tv_total.setEnabled(false);
                    goodsCode.setText("");
                } else{
                    if (StringUtils.equals(shopBean.getGID(), "")) {
                        bnEditGive.setEnabled(false);
                        bnEditGive.setSolid_color(getResources().getColor(R.color.textcc));
                        bnEditGive.setVisibility(View.VISIBLE);
                        bn_edit_del.setVisibility(View.VISIBLE);
                        llKeyboard.setVisibility(View.VISIBLE);

                        ll_number.setEnabled(true);
                        ll_price.setEnabled(true);
                        ll_zhekou.setEnabled(false);
                        tv_zhekou.setEnabled(false);
                        ll_total.setEnabled(false);
                        tv_total.setEnabled(false);
                        goodsCode.setText("");

                    } else {
                        bnEditGive.setEnabled(true);
                        ll_price.setEnabled(true);
                        ll_number.setEnabled(true);

                        bnEditGive.setVisibility(View.VISIBLE);
                        bn_edit_del.setVisibility(View.VISIBLE);
                        llKeyboard.setVisibility(View.VISIBLE);

                        // The label is "取消赠送" only when the line is both changed and given;
                        // onViewClickedBn decides what the button does by comparing this exact
                        // text.
                        if (shopBean.isIschanged()&&shopBean.isIsgive()) {
                            bnEditGive.setText("取消赠送");
                        } else {
                            bnEditGive.setText("赠送");
                        }
                    }
                }

            }

            infoGoodsName.setText(shopBean.getPM_Name());
            ImgUrlTools.loadImage(shopBean.getPM_BigImg(), iv_shop);

            // The line named "快速收银商品" gets a fixed state label in textblue; other lines use the
            // ShopMsg's own text and colour resource.
            if("快速收银商品".equals(shopBean.getPM_Name())){
                iv_state.setText("普");
                iv_state.setTextColor(getContext().getResources().getColor(R.color.textblue));
            }else {
                iv_state.setText(shopBean.PM_IsServiceText);
                iv_state.setTextColor(getContext().getResources().getColor(shopBean.StateTextColor));
            }

        }
        // The royalty button is reset to disabled on every refresh and enabled only when one of
        // switches T301, T302, T303 or T311 has state 1 and the line is not mType 3.
        bnEditRoyalty.setEnabled(false);
        SysSwitchRes switchT301 = SysSwitchRes.getSwitch(SysSwitchType.T301.getV());
        SysSwitchRes switchT302 = SysSwitchRes.getSwitch(SysSwitchType.T302.getV());
        SysSwitchRes switchT303 = SysSwitchRes.getSwitch(SysSwitchType.T303.getV());
        SysSwitchRes switchT311 = SysSwitchRes.getSwitch(SysSwitchType.T311.getV());
        //任一提成开关开启且不是积分兑换时，提成按钮可用
        if (((switchT301.getSS_State() == 1 || switchT302.getSS_State() == 1 || switchT303.getSS_State() == 1 || switchT311.getSS_State() ==1) && (mType != 3))) {
            bnEditRoyalty.setEnabled(true);
        }

        // The staff section is shown only for a non-empty list; the adapter is notified only in
        // that case.
        if(mEmplMsgList!=null&&!mEmplMsgList.isEmpty()){
            staffLayout.setVisibility(View.VISIBLE);
            staffAdapter.notifyDataSetChanged();
        }else{
            staffLayout.setVisibility(View.GONE);
        }


    }


    /**
     * Copies count, JisuanPrice and PD_Discount into their fields and derives the total as
     * JisuanPrice × PD_Discount × count: 12.5 × 0.8 × 3 shows 30.
     */
    private void reloadShop() {
        if (shopBean != null) {
            tv_number.setText(shopBean.getNum() + "");
            tv_danjia.setText(Decima2KeeplUtil.doubleTrans(shopBean.getJisuanPrice()));
            tv_zhekou.setText(Decima2KeeplUtil.doubleTrans(shopBean.getPD_Discount()));
            tv_total.setText(Decima2KeeplUtil.doubleTrans(CommonUtils.multiply(shopBean.getJisuanPrice() * shopBean.getPD_Discount(), shopBean.getNum())));
        }
    }


    /**
     * Back and close clear the checked button and hide. Each field layout first points the
     * keyboard at its NumInputView and makes its Enter key click edit_confirm, then runs its
     * permission checks, so the keyboard target changes even when a check refuses the edit.
     */
    @OnClick({R.id.iv_clone, R.id.ll_back, R.id.ll_price, R.id.ll_number, R.id.ll_zhekou, R.id.ll_total})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.iv_clone:
                resetBnEdit(null);
                getFragmentManager().beginTransaction().hide(this).commit();
                break;
            case R.id.ll_number:
                keyboardUtils.setEditView(tv_number);
                tv_number.setCheckNum(false);
                tv_number.setKeyEventCallback(new NumInputView.KeyEventCallback() {
                    @Override
                    public boolean onKeyDown(int keyCode, KeyEvent event) {
                        if(keyCode==KeyEvent.KEYCODE_ENTER||keyCode==KeyEvent.KEYCODE_NUMPAD_ENTER){
                            rootView.findViewById(R.id.edit_confirm).performClick();
                        }
                        return false;
                    }
                });
                // mCurrentL is set only after all checks pass, so a refused click leaves
                // edit_confirm aimed at the earlier field.
                mCurrentL = (LinearLayout) view;
                updateBg(ll_number);
                tvEditTitleView.setText("改数量");
                llKeyboard.setVisibility(View.VISIBLE);
                editDayLayout.setVisibility(View.GONE);
                discountUnit.setVisibility(View.GONE);
                editTextLayout.setText(shopBean.getNum() + "");
                // The count seen when editing starts is kept so confirm can post the difference.
                beforeCount = shopBean.getNum();
                editTextLayout.selectAll();
                break;
            case R.id.ll_price:
                keyboardUtils.setEditView(tv_danjia);
                tv_danjia.setCheckNum(false);
                tv_danjia.setKeyEventCallback(new NumInputView.KeyEventCallback() {
                    @Override
                    public boolean onKeyDown(int keyCode, KeyEvent event) {
                        if(keyCode==KeyEvent.KEYCODE_ENTER||keyCode==KeyEvent.KEYCODE_NUMPAD_ENTER){
                            rootView.findViewById(R.id.edit_confirm).performClick();
                        }
                        return false;
                    }
                });
                // Price edits need BasicSwitchPresenter.mModifyPrice to be non-zero, unless
                // offineLogin is true, which skips the check.
                if (BasicSwitchPresenter.mModifyPrice == 0&& !MyApplication.offineLogin) {
                    ToastUtils.showShort("请开启 商品消费改单价 后再操作");
                    return;
                }
                // A PM_IsService of "3" blocks price editing.
                if(NullUtils.noNullHandle(shopBean.getPM_IsService()).toString().equals("3")){
                    ToastUtils.showShort("套餐不能修改单价");
                    return;
                }
                mCurrentL = (LinearLayout) view;
                updateBg(ll_price);
                tvEditTitleView.setText("改单价");
                llKeyboard.setVisibility(View.VISIBLE);
                editDayLayout.setVisibility(View.GONE);
                discountUnit.setVisibility(View.GONE);
                editTextLayout.setText(StringUtil.twoNum(shopBean.getJisuanPrice() + ""));
                editTextLayout.selectAll();
                break;
            case R.id.ll_total:
                keyboardUtils.setEditView(tv_total);
                tv_total.setCheckNum(false);
                tv_total.setKeyEventCallback(new NumInputView.KeyEventCallback() {
                    @Override
                    public boolean onKeyDown(int keyCode, KeyEvent event) {
                        if(keyCode==KeyEvent.KEYCODE_ENTER||keyCode==KeyEvent.KEYCODE_NUMPAD_ENTER){
                            rootView.findViewById(R.id.edit_confirm).performClick();
                        }
                        return false;
                    }
                });
                if (BasicSwitchPresenter.mModifyPrice == 0&&!MyApplication.offineLogin) {
                    ToastUtils.showShort("请开启 商品消费改小计 后再操作");
                    return;
                }
                // A given line keeps its total; the same rule blocks discount edits below.
                if (shopBean.isIsgive()) {
                    ToastUtils.showShort("赠送商品不能改小计");
                    return;
                }
                mCurrentL = (LinearLayout) view;
                updateBg(ll_total);
                tvEditTitleView.setText("改小计");
                llKeyboard.setVisibility(View.VISIBLE);
                editDayLayout.setVisibility(View.GONE);
                discountUnit.setVisibility(View.GONE);
                // editTextLayout is seeded with the current total, JisuanPrice × PD_Discount ×
                // count, formatted by StringUtil.twoNum.
                editTextLayout.setText(StringUtil.twoNum(CommonUtils.multiply(NullUtils.noNullHandle(shopBean.getJisuanPrice() * shopBean.getPD_Discount()).toString(), NullUtils.noNullHandle(shopBean.getNum()).toString()) + ""));
                editTextLayout.selectAll();
                break;
            case R.id.ll_zhekou:
                keyboardUtils.setEditView(tv_zhekou);
                tv_zhekou.setCheckNum(false);
                tv_zhekou.setKeyEventCallback(new NumInputView.KeyEventCallback() {
                    @Override
                    public boolean onKeyDown(int keyCode, KeyEvent event) {
                        if(keyCode==KeyEvent.KEYCODE_ENTER||keyCode==KeyEvent.KEYCODE_NUMPAD_ENTER){
                            rootView.findViewById(R.id.edit_confirm).performClick();

                        }
                        return false;
                    }
                });
                // Unlike the other fields, the keyboard is shown here before the checks, so it
                // stays visible even when the edit is refused.
                llKeyboard.setVisibility(View.VISIBLE);
                if (BasicSwitchPresenter.mModifyPrice == 0&&!MyApplication.offineLogin) {
                    ToastUtils.showShort("请开启 商品消费改折扣 后再操作");
                    return;
                }
                if (shopBean.isIsgive()) {
                    ToastUtils.showShort("赠送商品不能改折扣");
                    return;
                }
                mCurrentL = (LinearLayout) view;
                updateBg(ll_zhekou);
                // Only discount editing shows the unit label; resetBnEdit hides it again.
                discountUnit.setVisibility(View.VISIBLE);
                tvEditTitleView.setText("改折扣");
                editDayLayout.setVisibility(View.GONE);
                editTextLayout.setText(StringUtil.twoNum(shopBean.getPD_Discount() + ""));
                editTextLayout.selectAll();

                break;
        }
    }

    /**
     * Gives every field layout the plain frame and then only the target the green stroke, so
     * exactly one field is marked.
     */
    private void updateBg(LinearLayout target) {
        ll_price.setBackground(getResources().getDrawable(R.drawable.bg_5_sale));
        ll_number.setBackground(getResources().getDrawable(R.drawable.bg_5_sale));
        ll_zhekou.setBackground(getResources().getDrawable(R.drawable.bg_5_sale));
        ll_total.setBackground(getResources().getDrawable(R.drawable.bg_5_sale));
        target.setBackground(getResources().getDrawable(R.drawable.bg_5_green_stroke));
    }


    /**
     * Clears the clicked button's checked state first; actions that keep a selection set it again
     * through resetBnEdit(view).
     */
    @OnClick({R.id.bn_edit_del, R.id.bn_edit_give, R.id.bn_edit_royalty, R.id.bn_edit_gz, R.id.bn_edit_time})
    public void onViewClickedBn(View view) {
        ((BgTextView) view).setChecked(false);
        switch (view.getId()) {
            case R.id.bn_edit_del:
                // Delete removes the line by itemId, refreshes and recomputes the host, then hides
                // the fragment.
                jfxfCallBackListener.remove(itemId);
                jfxfCallBackListener.notifyDataSetChanged();
                jfxfCallBackListener.jisuanAllPrice();

                resetBnEdit(null);
                getFragmentManager().beginTransaction().hide(this).commit();
                break;
            case R.id.bn_edit_give:
                editDayLayout.setVisibility(View.GONE);
                // The action is chosen by the button's current text, as set in updateData.
                if (((BgTextView) view).getText().equals("赠送")) {
                    NoticeDialog.noticeDialog(getActivity(), "商品赠送", "是否赠送此商品？", 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            resetBnEdit(view);
                            shopBean.setIschanged(true);
                            shopBean.setIsgive(true);
                            // The discount is recorded before it is zeroed, so a later cancel can
                            // put back, say, 0.9 on the same ShopMsg object.
                            giveDiscounts.put(shopBean, shopBean.getPD_Discount());
                            shopBean.setPD_Discount(0);
                            jfxfCallBackListener.notifyDataSetChanged();
                            jfxfCallBackListener.jisuanAllPrice();

                            // Clears the check set just above again before hiding, so the fragment
                            // is hidden with no button checked.
                            resetBnEdit(null);
                            getFragmentManager().beginTransaction().hide(JcxfCashierGoodsNewFragment.this).commit();
                        }

                        @Override
                        public void onErrorResponse(Object response) {

                        }
                    });
                } else if (((BgTextView) view).getText().equals("取消赠送")) {
                    NoticeDialog.noticeDialog(getActivity(), "商品赠送", "是否取消赠送此商品？", 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            resetBnEdit(view);

                            shopBean.setIschanged(false);
                            shopBean.setIsgive(false);
                            // The price is copied back from JisuanPrice, and the discount held
                            // before the gift is restored.
                            shopBean.setPM_UnitPrice(shopBean.getJisuanPrice());
                            // IdentityHashMap matches only the same ShopMsg object; when no
                            // discount was recorded for it here, PD_Discount is left at its
                            // current value.
                            Double giveDiscount = giveDiscounts.remove(shopBean);
                            if (giveDiscount != null) {
                                shopBean.setPD_Discount(giveDiscount);
                            }
                            jfxfCallBackListener.notifyDataSetChanged();
                            jfxfCallBackListener.jisuanAllPrice();

                            getFragmentManager().beginTransaction().hide(JcxfCashierGoodsNewFragment.this).commit();
                        }

                        @Override
                        public void onErrorResponse(Object response) {

                        }
                    });
                } else if (((BgTextView) view).getText().equals("延期")) {
                    // For the "延期" label, the chosen date string goes to the listener's
                    // updateJcxfData and nothing on shopBean is changed here.
                    CalendarDialog calendarDialog = new CalendarDialog(getActivity(), shopBean, mVipMsg, new CalendarDialog.CalendarCallback() {
                        @Override
                        public void onResponse(String cctime) {
                            jfxfCallBackListener.updateJcxfData(cctime);
                        }
                    });
                    calendarDialog.show();
                }
                break;
            case R.id.bn_edit_time:

                // Expiry editing swaps the keyboard for the date row; the date is saved only
                // through edit_day_confirm.
                resetBnEdit(view);

                llKeyboard.setVisibility(View.GONE);
                editDayLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.bn_edit_gz:
                resetBnEdit(view);
                llKeyboard.setVisibility(View.GONE);
                editDayLayout.setVisibility(View.GONE);
                //计次规则选择
                HyccRuleDialog mHyccRuleDialog = new HyccRuleDialog();
                // A null result clears the line's rule; type 0 applies the chosen rule to this
                // line only, and any other type hands it to upDateAllGoodsJcRule; the rule label
                // is rewritten afterwards in every case.
                mHyccRuleDialog.ruledetailDialog(getActivity(), shopBean.getWR_GID(), new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        if (response == null) {
                            shopBean.setWR_GID("");
                            shopBean.setWR_Name("");
                            jfxfCallBackListener.notifyDataSetChanged();
                        } else {
                            JcxfRuleBackBean mResultBackBean = (JcxfRuleBackBean) response;
                            if (mResultBackBean != null) {
                                HyccRuleBean.DataBean.DataListBean mChoose = mResultBackBean.getmChoose();
                                int type = mResultBackBean.getType();
                                if (mChoose != null) {
                                    if (type == 0) {
                                        //当前一条
                                        shopBean.setWR_GID(mChoose.getGID());
                                        shopBean.setWR_Name(mChoose.getWR_Name());
                                        jfxfCallBackListener.notifyDataSetChanged();
                                    } else {
                                        jfxfCallBackListener.upDateAllGoodsJcRule(mChoose);
                                    }
                                }
                            }
                        }
                        tvWrName.setText("计次规则：" + (TextUtils.isEmpty(shopBean.getWR_Name()) ? "无" : shopBean.getWR_Name()));
                    }
                });
                break;
            case R.id.bn_edit_royalty:
                // Commission assignment is refused in offline mode before any button state
                // changes.
                if(MyApplication.offineLogin){
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                resetBnEdit(view);

                llKeyboard.setVisibility(View.VISIBLE);
                editDayLayout.setVisibility(View.GONE);
                // The staff choice happens in the host; the result comes back through
                // updateStaffData.
                jfxfCallBackListener.showStaffEmptyCodeDialog(shopBean);
                break;
            // Lines without a GID go to total editing and others to price editing, with the same
            // permission checks as onViewClicked; performClick reruns onViewClicked for that
            // layout, which reseeds editTextLayout and sets mCurrentL.
            case R.id.bn_update:
                resetBnEdit(view);
                if (TextUtils.isEmpty(shopBean.getGID())) {
                    llKeyboard.setVisibility(View.GONE);
                } else {
                    llKeyboard.setVisibility(View.VISIBLE);
                }
                editDayLayout.setVisibility(View.GONE);
                discountUnit.setVisibility(View.GONE);
                if (TextUtils.isEmpty(shopBean.getGID())) {
                    //无码商品改小计
                    if (BasicSwitchPresenter.mModifyPrice == 0&&!MyApplication.offineLogin) {
                        return;
                    }
                    if (shopBean.isIsgive()) {
                        return;
                    }
                    tvEditTitleView.setText("改小计");
                    editTextLayout.setText(StringUtil.twoNum(CommonUtils.multiply(NullUtils.noNullHandle(shopBean.getJisuanPrice() * shopBean.getPD_Discount()).toString(), NullUtils.noNullHandle(shopBean.getNum()).toString()) + ""));
                    updateBg(ll_total);
                    ll_total.performClick();
                    mCurrentL = ll_total;
                } else {
                    //改单价
                    if (BasicSwitchPresenter.mModifyPrice == 0&&!MyApplication.offineLogin) {
                        return;
                    }
                    if(NullUtils.noNullHandle(shopBean.getPM_IsService()).toString().equals("3")){
                        return;
                    }
                    tvEditTitleView.setText("改单价");
                    editTextLayout.setText(StringUtil.twoNum(shopBean.getJisuanPrice() + ""));
                    updateBg(ll_price);
                    ll_price.performClick();
                    mCurrentL = ll_price;
                }
                editTextLayout.selectAll();
                break;



        }
    }

    /**
     * Maps 0 to 40 for a line with an empty GID and to 50 otherwise, 1 to 60, 2 to 30, and any
     * other value to 0.
     */
    private int getStaffType(int type){
        int staffType = 0;
        switch (type){
            case 0:
                if(TextUtils.isEmpty(shopBean.getGID())){
                    staffType = 40;
                }else{
                    staffType = 50;
                }
                break;
            case 1:
                staffType = 60;
                break;
            case 2:
                staffType = 30;
                break;
        }
        return staffType;
    }



    /**
     * Applies editTextLayout to the field chosen by mCurrentL, saves the expiry date, or opens the
     * date picker.
     */
    @OnClick({R.id.edit_confirm, R.id.order_day, R.id.edit_day_confirm})
    public void onViewClickedEditBn(View view) {
        switch (view.getId()) {
            case R.id.edit_confirm:
                // Only the empty text and the literal "0.0" are refused here; "0" and "0.00" pass
                // on to the field checks.
                if (editTextLayout.getText().toString().equals("") || "0.0".equals(editTextLayout.getText().toString())) {
                    ToastUtils.showShort("请输入数字");
                    return;
                }
                if (mCurrentL != null) {
                    double price = Double.parseDouble(editTextLayout.getText().toString());
                    switch (mCurrentL.getId()) {
                        case R.id.ll_price:
                            Log.e("zxxx","ll_price = ");
                            // Price is capped at 9999999.99; text with more than two decimals is
                            // replaced by the current JisuanPrice and selected.
                            if (price > 9999999.99) {
                                ToastUtils.showShort("输入金额不能大于9999999.99！");
                                return;
                            }else if(!StringUtil.isTwoPoint(editTextLayout.getText().toString())){
                                editTextLayout.setText(shopBean.getJisuanPrice() + "");
                                editTextLayout.selectAll();
                                ToastUtils.showShort("只能输入两位小数");
                                return;
                            }
                            // For a discounted item with a special offer, the discount becomes
                            // offer ÷ new price, so an offer of 8 with a price of 10 gives 0.8.
                            if(shopBean.getPM_IsDiscount()==1&&shopBean.getPM_SpecialOfferMoney()!=-1){
                                //该商品存在打折问题
                                shopBean.setPD_Discount(shopBean.getPM_SpecialOfferMoney()/price);
                                shopBean.setJisuanPrice(price);

                            }else{
                                shopBean.setJisuanPrice(price);
                            }
                            shopBean.setIschanged(true);

                            //更改该商品金额/总数/折扣
                            shopBean.setAllprice(CommonUtils.multiply(shopBean.getNum(), shopBean.getJisuanPrice()) * shopBean.getPD_Discount());

                            tv_danjia.setText(Decima2KeeplUtil.doubleTrans(price));
                            break;
                        case R.id.ll_number:
                            // Counts must stay below 100000; ordinary items allow three decimals
                            // and counted items one.
                            if(price>=100000){
                                ToastUtils.showShort("商品数量必须小于100000");
                                return;
                            }
                            //非计次商品只能输入3位小数
                            if(shopBean.getJiciGoods()!=1&&!StringUtil.isThreePoint(editTextLayout.getText().toString())){
                                editTextLayout.setText(shopBean.getNum()+"");
                                editTextLayout.selectAll();
                                ToastUtils.showShort("只能输入三位小数");
                                return;
                            }
                            //服务,套餐的商品数量不能为小数
                            if(shopBean!=null&&(shopBean.getPM_IsService()==1||shopBean.getPM_IsService()==3)){
                                //服务
                                String numText = editTextLayout.getText().toString();
                                String[] arrNum = numText.split("\\.");
                                if(arrNum.length==2){
                                    if(Integer.parseInt(arrNum[1])>0){
                                        //不能有小数点
                                        ToastUtils.showShort("服务,套餐的数量不能为小数");
                                        return;
                                    }
                                }
                            }

                            // Counted lines may not exceed MCA_HowMany, so a request for 4 with 3
                            // remaining is refused.
                            if(shopBean.getJiciGoods()==1){
                                //计次商品判断小数点
                                if(!StringUtil.isOnePoint(editTextLayout.getText().toString())){
                                    editTextLayout.setText(shopBean.getNum()+"");
                                    editTextLayout.selectAll();
                                    ToastUtils.showShort("计次商品只能输入一位小数");
                                    return;
                                }
                                if(price>shopBean.getMCA_HowMany()){
                                    ToastUtils.showLong("计次消费次数不足");
                                    return;
                                }
                                //计次商品
                                shopBean.setNum(price);
                                //更改该商品金额/总数/折扣
                                shopBean.setAllprice(CommonUtils.multiply(shopBean.getNum(), shopBean.getJisuanPrice()) * shopBean.getPD_Discount());
                                EventBusUpdateJCShopCount mEventBusUpdateJCShopCount = new EventBusUpdateJCShopCount();
                                mEventBusUpdateJCShopCount.setShopId(shopBean.getGID());
                                // A count of zero or less tells the host to drop the line and
                                // posts beforeCount as the event count; otherwise the negated
                                // CommonUtils.del of the new and old counts is posted.
                                if (price <= 0) {
                                    jfxfCallBackListener.notifyDataLeftList(itemId);
                                    mEventBusUpdateJCShopCount.setShopCount(beforeCount);
                                } else {
                                    mEventBusUpdateJCShopCount.setShopCount(-CommonUtils.del(price, beforeCount));
                                }
                                EventBus.getDefault().postSticky(mEventBusUpdateJCShopCount);
                            }else{
                                //非计次商品
                                shopBean.setNum(price);
                                //更改该商品金额/总数/折扣
                                shopBean.setAllprice(CommonUtils.multiply(shopBean.getNum(), shopBean.getJisuanPrice()) * shopBean.getPD_Discount());
                                tv_number.setText(price + "");
                                EventBusUpdateShopCount mEventBusUpdateShopCount = new EventBusUpdateShopCount();
                                mEventBusUpdateShopCount.setShopId(shopBean.getGID());
                                if (price <= 0) {
                                    jfxfCallBackListener.notifyDataLeftList(itemId);
                                    mEventBusUpdateShopCount.setShopCount(beforeCount);
                                } else {
                                    // The posted count is the old count minus the new one: 2 to 5
                                    // posts -3, and 5 to 2 posts 3.
                                    mEventBusUpdateShopCount.setShopCount(-(price - beforeCount));

                                }
                                EventBus.getDefault().postSticky(mEventBusUpdateShopCount);
                            }
                            break;
                        case R.id.ll_zhekou:
                            if(!StringUtil.isTwoPoint(editTextLayout.getText().toString())){
                                editTextLayout.setText(shopBean.getPD_Discount()+"");
                                editTextLayout.selectAll();
                                ToastUtils.showShort("只能输入两位小数");
                                return;
                            }
                            // Discounts above 1 are refused; 0.85 on a price of 20 and a count of
                            // 2 gives a total of 34.
                            if (price > 1) {
                                ToastUtils.showShort("输入数字不正确");
                                return;
                            }
                            shopBean.setIschanged(true);
                            shopBean.setPD_Discount(price);
                            double priceNum = Double.parseDouble(CommonUtils.multiply(NullUtils.noNullHandle(shopBean.getJisuanPrice() * price).toString(), shopBean.getNum() + "") + "");
                            shopBean.setAllprice(priceNum);
                            break;
                        case R.id.ll_total:
                            if(!StringUtil.isTwoPoint(editTextLayout.getText().toString())){
                                editTextLayout.setText(CommonUtils.multiply(NullUtils.noNullHandle(shopBean.getJisuanPrice() * shopBean.getPD_Discount()).toString(), NullUtils.noNullHandle(shopBean.getNum()).toString()) + "");
                                editTextLayout.selectAll();
                                ToastUtils.showShort("只能输入两位小数");
                                return;
                            }
                            // Turns the entered total back into a discount: 24 ÷ (3 × 10) = 0.8 is
                            // applied, while 35 gives about 1.17 and is ignored without a message.
                            // A zero count or price yields an infinite or NaN ratio, which also
                            // fails the range test.
                            double zkPrice = price / (shopBean.getNum() * shopBean.getJisuanPrice());
                            if (0 <= zkPrice && zkPrice <= 1) {
                                shopBean.setIschanged(true);
                                shopBean.setPD_Discount(zkPrice);
                                shopBean.setAllprice(price);
                            }
                            break;
                    }
                }
                // Every branch that did not return refreshes the host and reloads the four fields,
                // so rounded values show after confirm.
                jfxfCallBackListener.notifyDataSetChanged();
                jfxfCallBackListener.jisuanAllPrice();

                reloadShop();
                break;
            case R.id.edit_day_confirm:

                // Empty text and "永久有效" both save an empty CC_Time; any other text must pass
                // DateTimeUtil.isCurTime or nothing is saved and the fragment stays open.
                if (!TextUtils.isEmpty(orderDay.getText().toString())) {
                    if("永久有效".equals(orderDay.getText().toString())){
                        shopBean.setCC_Time("");
                    }else{
                        if(DateTimeUtil.isCurTime(getContext(),orderDay.getText().toString())){
                            shopBean.setCC_Time(orderDay.getText().toString());
                        }else{
                            ToastUtils.showLong("选择日期不能早于当前日期，请重新选择！");
                            return;
                        }
                    }
                }else{
                    shopBean.setCC_Time("");
                }

                jfxfCallBackListener.notifyDataSetChanged();
                resetBnEdit(null);
                getFragmentManager().beginTransaction().hide(this).commit();
                break;
            // The picker starts on today; Calendar months start at 0, so month + 1 is written,
            // zero-padded to two digits, as in "%d-%02d-%02d".
            case R.id.order_day:
                Calendar selectedDate = Calendar.getInstance();
                // 使用 DatePickerDialog 来选择日期
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // 用户选择日期后的回调
                                String selectedDateString = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                                // 将选中的日期显示到 TextView
                                orderDay.setText(selectedDateString);
                            }
                        },
                        selectedDate.get(Calendar.YEAR),
                        selectedDate.get(Calendar.MONTH),
                        selectedDate.get(Calendar.DAY_OF_MONTH));

                // 显示 DatePickerDialog
                datePickerDialog.show();
                break;
        }
    }


    /**
     * Unchecks the previous button, checks the new one, or clears the choice for null, and always
     * hides the discount unit label.
     */
    public void resetBnEdit(View view) {
        if (currentSelectedBn != null) currentSelectedBn.setChecked(false);
        currentSelectedBn = (BgTextView) view;
        if (currentSelectedBn != null) currentSelectedBn.setChecked(true);
        discountUnit.setVisibility(View.GONE);
    }

    public ShopMsg getShopBean() {
        return shopBean;
    }


    /**
     * Enter clicks edit_confirm and is consumed; Delete runs the keyboard's delete for indexes 0
     * and 1 of editTextLayout; every other key is passed to editTextLayout.onGtKeyDown.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_ENTER||keyCode==KeyEvent.KEYCODE_NUMPAD_ENTER) {
            rootView.findViewById(R.id.edit_confirm).performClick();
            return true;
        }else if(keyCode==KeyEvent.KEYCODE_DEL) {
            if(editTextLayout!=null){
                editTextLayout.getNumKeyboardUtils().keyboardDel(0);
                editTextLayout.getNumKeyboardUtils().keyboardDel(1);
                return true;
            }
        }

        if(editTextLayout!=null) {
            return editTextLayout.onGtKeyDown(keyCode,event);
        }
        return false;
    }


    /**
     * Callbacks into the host that owns the cart list; most actions here call several of them in a
     * row, usually notifyDataSetChanged and then jisuanAllPrice.
     */
    public interface JfxfCallBackListener {
        void notifyDataSetChanged();

        /**
         * Receives the text typed through handlerKeyBoardInput on "ok"; returning true makes the
         * fragment hide.
         */
        boolean onResponse(String value);


        void jisuanAllPrice();

        /**
         * Called with itemId when the line is deleted, before the host refresh.
         */
        void remove(int itemId);

        /**
         * Called when a confirmed count is zero or less, so the host can drop the line.
         */
        void notifyDataLeftList(int itemId);

        /**
         * Receives a rule choice that the rule dialog marks for more than this line.
         */
        void upDateAllGoodsJcRule(HyccRuleBean.DataBean.DataListBean data);

        void updateJcxfData(String value);

        //显示员工提成
        void showStaffEmptyCodeDialog(ShopMsg shopMsg);
        //更新员工
        void updateStaff(List<EmplMsg> list,ShopMsg shopMsg);
    }


    /**
     * "ok" clears the selection and hides. Any other key edits the view's text first, parses it
     * (empty text counts as 0) and applies it to shopBean at once under the same rules as
     * edit_confirm; an over-limit key is taken back with popBack, and a bad decimal count resets
     * the text.
     */
    @Override
    public void onNumberClickListener(String data, NumInputView view) {
        if (StringUtils.equals("ok", data)) {
            resetBnEdit(null);
            getFragmentManager().beginTransaction().hide(this).commit();
        } else {

            String deletedChar = "";
            if (StringUtils.equals("del", data)) {
                // 处理删除键
                if (!TextUtils.isEmpty(view.getText().toString())) {
                    // The removed character is kept so that deleting a decimal point can be shown
                    // as a whole number below.
                    deletedChar = view.popBack();
                    Log.d("xxx", "data:" + deletedChar);
                }
            } else {
                // 处理数值输入
                if (StringUtils.equals("dot", data)) {
                    // A dot on empty or fully selected text starts a new value "0." instead of
                    // appending.
                    if (TextUtils.isEmpty(view.getText())||view.isSelectAll()) {
                        view.setText("0.");
                    } else {
                        view.addText(".");
                    }
                } else {
                    view.addText(data);
                }
            }
            //数字处理
            double money = 0;
            if (TextUtils.isEmpty(view.getText().toString())) {
                money = 0;
            } else {
                money = Double.parseDouble(view.getText().toString());
            }
            switch (view.getId()) {
                case R.id.tv_danjia:
                    if (money > 9999999.99) {
                        view.popBack();
                        ToastUtils.showShort("输入金额不能大于9999999.99！");
                        return;
                    }else if(!StringUtil.isTwoPoint(view.getText().toString())){
                        view.setText(shopBean.getJisuanPrice() + "");
                        view.selectAll();
                        ToastUtils.showShort("只能输入两位小数");
                        return;
                    }
                    if(shopBean.getPM_IsDiscount()==1&&shopBean.getPM_SpecialOfferMoney()!=-1){
                        //该商品存在打折问题
                        shopBean.setPD_Discount(shopBean.getPM_SpecialOfferMoney()/money);
                        shopBean.setJisuanPrice(money);

                    }else{
                        shopBean.setJisuanPrice(money);
                    }
                    shopBean.setIschanged(true);

                    //更改该商品金额/总数/折扣
                    shopBean.setAllprice(CommonUtils.multiply(shopBean.getNum(), shopBean.getJisuanPrice()) * shopBean.getPD_Discount());


                    break;
                case R.id.tv_number:
                    if(money>=100000){
                        view.popBack();
                        ToastUtils.showShort("商品数量必须小于100000");
                        return;
                    }
                    //非计次商品只能输入3位小数
                    if(shopBean.getJiciGoods()!=1&&!StringUtil.isThreePoint(view.getText().toString())){
                        view.setText(shopBean.getNum()+"");
                        view.selectAll();
                        ToastUtils.showShort("只能输入三位小数");
                        return;
                    }
                    //服务,套餐的商品数量不能为小数
                    if(shopBean!=null&&(shopBean.getPM_IsService()==1||shopBean.getPM_IsService()==3)){
                        //服务
                        String numText = view.getText().toString();
                        String[] arrNum = numText.split("\\.");
                        if(arrNum.length==2){
                            if(Integer.parseInt(arrNum[1])>0){
                                //不能有小数点
                                ToastUtils.showShort("服务,套餐的数量不能为小数");
                                return;
                            }
                        }
                    }
                    // Counted lines post the JC count event, ordinary lines the plain count event,
                    // each measured against beforeCount as in edit_confirm.
                    if(shopBean.getJiciGoods()==1){
                        //计次商品判断小数点
                        if(!StringUtil.isOnePoint(view.getText().toString())){
                            editTextLayout.setText(shopBean.getNum()+"");
                            editTextLayout.selectAll();
                            ToastUtils.showShort("计次商品只能输入一位小数");
                            return;
                        }
                        //计次商品
                        if(money>shopBean.getMCA_HowMany()){
                            view.popBack();
                            ToastUtils.showLong("计次消费次数不足");
                            return;
                        }
                        shopBean.setNum(money);
                        //更改该商品金额/总数/折扣
                        shopBean.setAllprice(CommonUtils.multiply(shopBean.getNum(), shopBean.getJisuanPrice()) * shopBean.getPD_Discount());
                        EventBusUpdateJCShopCount mEventBusUpdateJCShopCount = new EventBusUpdateJCShopCount();
                        mEventBusUpdateJCShopCount.setShopId(shopBean.getGID());
                        if (money <= 0) {
                            mEventBusUpdateJCShopCount.setShopCount(beforeCount);
                        } else {
                            mEventBusUpdateJCShopCount.setShopCount(-CommonUtils.del(money, beforeCount));
                        }
                        EventBus.getDefault().postSticky(mEventBusUpdateJCShopCount);
                    }else{
                        shopBean.setNum(money);
                        //更改该商品金额/总数/折扣
                        shopBean.setAllprice(CommonUtils.multiply(shopBean.getNum(), shopBean.getJisuanPrice()) * shopBean.getPD_Discount());
                        EventBusUpdateShopCount mEventBusUpdateShopCount = new EventBusUpdateShopCount();
                        mEventBusUpdateShopCount.setShopId(shopBean.getGID());
                        if (money <= 0) {
                            mEventBusUpdateShopCount.setShopCount(beforeCount);
                        } else {
                            mEventBusUpdateShopCount.setShopCount(-(money - beforeCount));

                        }
                        EventBus.getDefault().postSticky(mEventBusUpdateShopCount);
                    }
                    break;
                case R.id.tv_zhekou:
                    if(!StringUtil.isTwoPoint(view.getText().toString())){
                        view.setText(shopBean.getPD_Discount()+"");
                        view.selectAll();
                        ToastUtils.showShort("只能输入两位小数");
                        return;
                    }
                    if (money > 1) {
                        view.popBack();
                        ToastUtils.showShort("输入数字不正确");
                        return;
                    }
                    shopBean.setIschanged(true);
                    shopBean.setPD_Discount(money);
                    double priceNum = Double.parseDouble(CommonUtils.multiply(NullUtils.noNullHandle(shopBean.getJisuanPrice() * money).toString(), shopBean.getNum() + "") + "");
                    shopBean.setAllprice(priceNum);
                    break;
                case R.id.tv_total:
                    if(!StringUtil.isTwoPoint(view.getText().toString())){
                        view.setText(CommonUtils.multiply(NullUtils.noNullHandle(shopBean.getJisuanPrice() * shopBean.getPD_Discount()).toString(), NullUtils.noNullHandle(shopBean.getNum()).toString()) + "");
                        view.selectAll();
                        ToastUtils.showShort("只能输入两位小数");
                        return;
                    }
                    // Same ratio as edit_confirm: a total of 24 for 3 at 10 gives a discount of
                    // 0.8, and values outside 0 to 1 leave the line unchanged.
                    double zkPrice = money / (shopBean.getNum() * shopBean.getJisuanPrice());
                    if (0 <= zkPrice && zkPrice <= 1) {
                        shopBean.setIschanged(true);
                        shopBean.setPD_Discount(zkPrice);
                        shopBean.setAllprice(money);
                    }
                    break;
            }

            // The host is refreshed even when nothing on the line changed in the total branch.
            JcxfCashierGoodsNewFragment.this.jfxfCallBackListener.notifyDataSetChanged();
            JcxfCashierGoodsNewFragment.this.jfxfCallBackListener.jisuanAllPrice();
            //删除的是小数点时，显示取整后的值
            if (!TextUtils.isEmpty(deletedChar)&&StringUtils.equals(deletedChar, ".")){
                switch (view.getId()) {
                    case R.id.tv_danjia:
                        tv_danjia.setText(((long) Math.floor(shopBean.getJisuanPrice()))+"");
                        return;
                    case R.id.tv_number:
                        tv_number.setText(((long) Math.floor(shopBean.getNum()))+"");
                        return;
                    case R.id.tv_zhekou:
                        tv_zhekou.setText(((long) Math.floor(shopBean.getPD_Discount()))+"");
                        return;
                    case R.id.tv_total:
                        tv_total.setText(((long) Math.floor(CommonUtils.multiply(shopBean.getJisuanPrice() * shopBean.getPD_Discount(), shopBean.getNum())))+"");
                        return;
                }
            }

            // Reformats the edited field: text ending in "." is left as typed so input can
            // continue, text with decimals is redisplayed through doubleTrans, and whole text
            // shows the floored value; the total is recalculated, or for a total edit the discount
            // is redisplayed.
            switch (view.getId()) {
                case R.id.tv_danjia:
                    if(!TextUtils.isEmpty(tv_danjia.getText().toString())){
                        if(tv_danjia.getText().toString().contains(".")){
                            //包含小数点
                            if(tv_danjia.getText().toString().endsWith(".")){
                                //是否以小数点结束
                            }else{
                                tv_danjia.setText(Decima2KeeplUtil.doubleTrans(shopBean.getJisuanPrice())+"");
                            }
                        }else{
                            tv_danjia.setText(((long) Math.floor(shopBean.getJisuanPrice()))+"");
                        }

                        tv_total.setText(Decima2KeeplUtil.doubleTrans(CommonUtils.multiply(shopBean.getJisuanPrice() * shopBean.getPD_Discount(), shopBean.getNum()))+"");
                    }

                    break;
                case R.id.tv_number:
                    if(!TextUtils.isEmpty(tv_number.getText().toString())){
                        if(tv_number.getText().toString().contains(".")){
                            //包含小数点
                            if(tv_number.getText().toString().endsWith(".")){
                                //是否以小数点结束
                            }else{
                                tv_number.setText(Decima2KeeplUtil.doubleTrans(shopBean.getNum())+"");
                            }
                        }else{
                            tv_number.setText(((long) Math.floor(shopBean.getNum()))+"");
                        }
                        tv_total.setText(Decima2KeeplUtil.doubleTrans(CommonUtils.multiply(shopBean.getJisuanPrice() * shopBean.getPD_Discount(), shopBean.getNum()))+"");

                    }
                    break;
                case R.id.tv_zhekou:
                    if(!TextUtils.isEmpty(tv_zhekou.getText().toString())){
                        if(tv_zhekou.getText().toString().contains(".")){
                            //包含小数点
                            if(tv_zhekou.getText().toString().endsWith(".")){
                                //是否以小数点结束
                            }else{
                                tv_zhekou.setText(Decima2KeeplUtil.doubleTrans(shopBean.getPD_Discount())+"");
                            }
                        }else{
                            tv_zhekou.setText(((long) Math.floor(shopBean.getPD_Discount()))+"");
                        }
                        tv_total.setText(Decima2KeeplUtil.doubleTrans(CommonUtils.multiply(shopBean.getJisuanPrice() * shopBean.getPD_Discount(), shopBean.getNum()))+"");

                    }
                    break;
                case R.id.tv_total:
                    if(!TextUtils.isEmpty(tv_total.getText().toString())){
                        if(tv_total.getText().toString().contains(".")){
                            //包含小数点
                            if(tv_total.getText().toString().endsWith(".")){
                                //是否以小数点结束
                            }else{
                                tv_total.setText(Decima2KeeplUtil.doubleTrans(CommonUtils.multiply(shopBean.getJisuanPrice() * shopBean.getPD_Discount(), shopBean.getNum()))+"");
                            }
                        }else{
                            tv_total.setText(((long) Math.floor(CommonUtils.multiply(shopBean.getJisuanPrice() * shopBean.getPD_Discount(), shopBean.getNum())))+"");
                        }
                        tv_zhekou.setText(Decima2KeeplUtil.doubleTrans(shopBean.getPD_Discount())+"");
                    }
                    break;
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_edit_cashir_goods_jcxf;
    }


    /**
     * 更新技师
     * */
    public void updateStaffData(List<EmplMsg> emplMsgs){
        // setStaffData fills the adapter's list, which is mEmplMsgList, so the fragment's own list
        // changes as well; null or empty input only hides the section and leaves the list as it
        // was.
        if(emplMsgs!=null&&!emplMsgs.isEmpty()){
            staffLayout.setVisibility(View.VISIBLE);
            staffAdapter.setStaffData(emplMsgs);
        }else{
            staffLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows staff rows and lets each be removed; it holds the list passed in, not a copy, so
     * removals also change mEmplMsgList.
     */
    class StaffAdapter extends RecyclerView.Adapter<StaffHolder> {
        private List<EmplMsg> emplMsgs = new ArrayList<>();
        public StaffAdapter(List<EmplMsg> list){
            this.emplMsgs = list;
        }
        @Override
        public StaffHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_staff_yuangong, parent, false);
            return new StaffHolder(itemview);
        }

        @Override
        public void onBindViewHolder(final StaffHolder holder, int position) {
            SysSwitchRes switchT302 = SysSwitchRes.getSwitch(SysSwitchType.T302.getV());
            SysSwitchRes switchT303 = SysSwitchRes.getSwitch(SysSwitchType.T303.getV());
            SysSwitchRes switchT311 = SysSwitchRes.getSwitch(SysSwitchType.T311.getV());
            SysSwitchRes switchT301 = SysSwitchRes.getSwitch(SysSwitchType.T301.getV());

            EmplMsg data = emplMsgs.get(position);
            // The fragment's column header and each row's value depend on the switches, checked in
            // the order T303, T302, then T311 or T301; when none is on, the header and value text
            // are not set here.
            if(switchT303.getSS_State()==1){
                //提成金额
                tvStaff.setText("提成金额");
                holder.tvCashier.setText(NullUtils.noNullHandle(data.getStaffProportion()).toString());
            }else if(switchT302.getSS_State()==1){
                tvStaff.setText("提成比例");
                holder.tvCashier.setText(NullUtils.noNullHandle(data.getStaffProportion()).toString());
               }else if(switchT311.getSS_State()==1||switchT301.getSS_State()==1){
                tvStaff.setText("提成金额");
                holder.tvCashier.setText("系统自动计算");
                holder.tvCashier.setEnabled(false);
            }
            holder.tvName.setText(NullUtils.noNullHandle(data.getEM_Name()).toString());
            holder.tvCode.setText(NullUtils.noNullHandle(data.getEM_Code()).toString());
            holder.tvDepartment.setText(NullUtils.noNullHandle(data.getDM_Name()).toString());
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes by adapter position; when the list becomes empty the section is
                    // hidden instead of notified, and the host always gets the remaining list with
                    // the line.
                    emplMsgs.remove(holder.getAdapterPosition());
                    if(emplMsgs.size()>0){
                        notifyDataSetChanged();
                    }else{
                        staffLayout.setVisibility(View.GONE);
                    }
                    jfxfCallBackListener.updateStaff(emplMsgs,shopBean);
                }
            });
        }

        @Override
        public int getItemCount() {
            return emplMsgs == null ? 0 : emplMsgs.size();
        }

        /**
         * Replaces the contents in place and notifies; passing the adapter's own list leaves it
         * empty, since clear runs before addAll.
         */
        public void setStaffData(List<EmplMsg> data){
            if(emplMsgs!=null){
                emplMsgs.clear();
                if(data!=null&&!data.isEmpty()){
                    emplMsgs.addAll(data);
                }
                notifyDataSetChanged();
            }
        }

    }

    /**
     * Row views are looked up by ButterKnife.bind in the constructor, which fills the five fields
     * before onBindViewHolder uses them.
     */
    class StaffHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_department)
        TextView tvDepartment;
        @BindView(R.id.tv_cashier)
        TextView tvCashier;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        public StaffHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
