/*
 * Edits one cashier line item (a ShopMsg): its quantity, unit price, discount and subtotal, plus
 * gift state, count rule, expiry date and staff list. Every change is reported to the host through
 * HyccCallBackListener. The host hands over the item, its id, a kind code and staff through
 * setData. updateData then shapes the panel per kind, and reloadShop mirrors the item's numbers
 * into four NumInputView fields. Edits arrive two ways: the number keypad calls
 * onNumberClickListener, which recomputes on each keystroke, and the edit_confirm button validates
 * the whole value typed into editTextLayout. Both write straight into the shared shopBean and then
 * ask the host to refresh its list and recompute totals.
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

import androidx.annotation.NonNull;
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
import com.weldetix.ysp.widget.dialog.HyccRuleDialog;
import com.weldetix.ysp.widget.dialog.NoticeDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the keypad's ClickListener, so every keypad key press from NumKeyboardNewUtils
 * arrives in onNumberClickListener.
 */
public class EditHyccCashierGoodsNewFragment extends BaseFragment implements NumKeyboardNewUtils.ClickListener {

    @BindView(R.id.goods_code)
    TextView goodsCode;
    @BindView(R.id.info_goods_name)
    TextView infoGoodsName;
    @BindView(R.id.tv_staff)
    TextView tvStaff;
    @BindView(R.id.ll_number)
    LinearLayout ll_number;//数量
    @BindView(R.id.ll_price)
    LinearLayout ll_price;//单价
    @BindView(R.id.ll_zhekou)
    LinearLayout ll_zhekou;//折扣
    @BindView(R.id.ll_total)
    LinearLayout ll_total;//小计
    /**
     * Records which of the four rows was last opened by onViewClicked after passing its guards;
     * edit_confirm switches on its id. While it is null, confirm skips the switch and only
     * refreshes.
     */
    private LinearLayout mCurrentL; //当前点击的数量 单价 折扣 小计的item布局
    @BindView(R.id.edit_text_layout)
    NumInputView editTextLayout;
    @BindView(R.id.keyboard_layout)
    View keyboardLayout;
    @BindView(R.id.tv_edit_title_view)
    TextView tvEditTitleView;
    @BindView(R.id.edit_layout)
    LinearLayout editLayout;
    @BindView(R.id.edit_day_confirm)
    BgTextView editDayConfirm;
    @BindView(R.id.bn_edit_time)
    BgTextView bnEditTime;
    @BindView(R.id.order_day)
    TextView orderDay;
    @BindView(R.id.ll_keyboard)
    LinearLayout ll_keyboard;
    @BindView(R.id.tv_number)
    NumInputView tv_number;
    @BindView(R.id.tv_danjia)
    NumInputView tv_danjia;
    @BindView(R.id.tv_total)
    NumInputView tv_total;
    @BindView(R.id.tv_zhekou)
    NumInputView tv_zhekou;
    @BindView(R.id.bn_edit_gz)
    BgTextView bnEditGz;  //计次规则
    @BindView(R.id.tv_wr_name)
    TextView tvWrName;//计次规则详情
    @BindView(R.id.iv_state)
    TextView iv_state; //标签
    @BindView(R.id.iv_shop)
    ImageView iv_shop; //商品图片
    @BindView(R.id.bn_edit_give)
    BgTextView bnEditGive; //赠送
    @BindView(R.id.bn_edit_del)
    BgTextView bn_edit_del; //删除
    @BindView(R.id.bn_update)
    BgTextView bn_update;//小计
    @BindView(R.id.edit_day_layout)
    LinearLayout editDayLayout;
    @BindView(R.id.rl_number)
    RelativeLayout rlNumber;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.rl_zhekou)
    RelativeLayout rlZhekou;
    @BindView(R.id.rl_total)
    RelativeLayout rlTotal;

    @BindView(R.id.bn_edit_royalty)
    BgTextView bnEditRoyalty;
    @BindView(R.id.discount_unit)
    TextView discountUnit;
    @BindView(R.id.tv_price)
    TextView tvPrice;//单价,兑换价格;

    /**
     * Quantity captured when the quantity row is opened. Confirm subtracts it from the new value
     * to post a count change; for example, 2 before and 5 typed gives a change of -3.
     */
    private double beforeCount = 0;//修改前数量

    private NumKeyboardNewUtils keyboardUtils;
    @BindView(R.id.staff_view)
    RecyclerView staffRecyclerView;
    @BindView(R.id.staff_layout)
    LinearLayout staffLayout;
    /**
     * Kind code from setData. updateData treats 1, 2 and 3 specially and every other value as
     * ordinary goods; 3 also keeps the royalty button disabled.
     */
    int mType;
    /**
     * 当前选中的提成推广人员集合
     */
    private final List<EmplMsg> mEmplMsgList = new ArrayList<>();

    private StaffAdapter staffAdapter;

    @Override
    public int getContentView() {
        return R.layout.fragment_edit_cashier_goods_hycc;
    }

    /**
     * The listener is required, because almost every edit path calls it directly.
     */
    public EditHyccCashierGoodsNewFragment(HyccCallBackListener hyccCallBackListener) {
        this.hyccCallBackListener = hyccCallBackListener;
    }


    @Override
    public void onCreated() {
        // The keypad starts on the unit price field; the other three fields are added after it,
        // and each gets the same Enter and focus handling.
        keyboardUtils = new NumKeyboardNewUtils(getActivity(), rootView, tv_danjia, true);
        keyboardUtils.setOnClickListener(this);
        tv_danjia.setCheckNum(false);
        // Enter routes to onNumberClickListener("ok"), which hides the panel. onViewClicked later
        // replaces this callback with one that clicks edit_confirm.
        tv_danjia.setKeyEventCallback((keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                onNumberClickListener("ok", null);
            }
            return false;
        });
        // Focus only switches the green outline on the field's surrounding row.
        tv_danjia.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rlPrice.setBackgroundResource(R.drawable.bg_5_green_stroke);
                } else {
                    rlPrice.setBackgroundResource(R.drawable.bg_5_sale);
                }
            }
        });
        // Focusing the price field first makes it the active input with its row highlighted when
        // the panel opens.
        tv_danjia.requestFocus();

        keyboardUtils.addEditView(tv_number);
        tv_number.setCheckNum(false);
        tv_number.setKeyEventCallback((keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                onNumberClickListener("ok", null);
            }
            return false;
        });
        tv_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rlNumber.setBackgroundResource(R.drawable.bg_5_green_stroke);
                } else {
                    rlNumber.setBackgroundResource(R.drawable.bg_5_sale);
                }
            }
        });
        keyboardUtils.addEditView(tv_zhekou);
        tv_zhekou.setCheckNum(false);
        tv_zhekou.setKeyEventCallback((keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                onNumberClickListener("ok", null);
            }
            return false;
        });
        tv_zhekou.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rlZhekou.setBackgroundResource(R.drawable.bg_5_green_stroke);
                } else {
                    rlZhekou.setBackgroundResource(R.drawable.bg_5_sale);
                }
            }
        });
        keyboardUtils.addEditView(tv_total);
        tv_total.setCheckNum(false);
        tv_total.setKeyEventCallback((keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                onNumberClickListener("ok", null);
            }
            return false;
        });
        tv_total.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rlTotal.setBackgroundResource(R.drawable.bg_5_green_stroke);
                } else {
                    rlTotal.setBackgroundResource(R.drawable.bg_5_sale);
                }
            }
        });

        // Vertical list of selected staff, backed directly by mEmplMsgList.
        staffAdapter = new StaffAdapter(mEmplMsgList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        staffRecyclerView.setLayoutManager(layoutManager);
        staffRecyclerView.setAdapter(staffAdapter);

    }

    private HyccCallBackListener hyccCallBackListener;

    /**
     * Host contract. This class calls it to refresh the list, recompute totals, remove the item,
     * update the left-hand count, open the expiry date editor, batch-apply a count rule, handle a
     * gift, report staff changes and open the staff dialog.
     */
    public interface HyccCallBackListener extends EditCashierGoodsNewFragment.CallBackListener {
        void onResponse(String hyccDate);

        void notifyDataSetChanged();

        void jisuanAllPrice();

        void remove(int itemId); // 删除商品

        void notifyDataLeftList(int itemId);// 左边收银商品数量改变

        void updatehyccDate(ShopMsg shopBean);// 修改 收银商品失效时间

        void upDateAllGoodsJcRule(HyccRuleBean.DataBean.DataListBean mChoose);// 批量修改 收银商品规则

        void handleGiveListener();//赠送

        void updatehyccData(String hyccDate);

        void updateStaff(List<EmplMsg> list, ShopMsg shopMsg);

        void showStaffEmptyCodeDialog(ShopMsg shopBean);
    }

    /**
     * The item under edit. Every setter here writes to the same object that was passed to setData.
     */
    ShopMsg shopBean;
    /**
     * Passed back to remove and notifyDataLeftList so the host knows which item is meant.
     */
    int itemId;

    /**
     * Replaces the staff list contents, leaving it empty when null is given, before the base class
     * setData runs.
     */
    public void setData(ShopMsg shopBean, int itemId, int mType, List<EmplMsg> mEmplMsgs) {
        this.shopBean = shopBean;
        this.itemId = itemId;
        this.mType = mType;
        mEmplMsgList.clear();
        if (mEmplMsgs != null) {
            mEmplMsgList.addAll(mEmplMsgs);
        }
        super.setData();
    }

    @Override
    public void updateData() {
        if (shopBean != null) {
            // Field values are refreshed first, then visibility and the enabled state are set per
            // kind.
            reloadShop();
            // Kind 1 is read-only apart from quantity: price, discount, total and gift are
            // disabled, and only the rule name is shown, with "无" when it is empty.
            if (mType == 1) {//卡项
                tvWrName.setVisibility(View.VISIBLE);
                goodsCode.setVisibility(View.GONE);
                tvPrice.setVisibility(View.GONE);
                bnEditGz.setVisibility(View.GONE);
                bnEditTime.setVisibility(View.GONE);
                tvWrName.setText(Html.fromHtml("<font color=\"" + "#CCCCCC" + "\">" + "计次规则：" + "</font>" + (!TextUtils.isEmpty(shopBean.getWR_Name()) ? shopBean.getWR_Name() : "无")));
                bnEditGive.setEnabled(false);
                ll_price.setEnabled(false);
                ll_zhekou.setEnabled(false);
                ll_total.setEnabled(false);
            } else if (mType == 3) {//积分商品
                tvWrName.setVisibility(View.GONE);
                goodsCode.setVisibility(View.GONE);
                tvPrice.setVisibility(View.VISIBLE);
                bnEditGz.setVisibility(View.GONE);
                bnEditTime.setVisibility(View.GONE);
                tvPrice.setText(Html.fromHtml("<font color=\"" + "#CCCCCC" + "\">" + "兑换价格：" + "</font>"
                        + Decima2KeeplUtil.doubleTrans(Double.valueOf(shopBean.getPM_UnitPrice())) + "积分"
                ));
                bnEditGive.setEnabled(false);
                ll_price.setEnabled(false);
                ll_zhekou.setEnabled(false);
                ll_total.setEnabled(false);
            } else if (mType == 2) {//计次商品
                tvWrName.setVisibility(View.VISIBLE);
                goodsCode.setVisibility(View.VISIBLE);
                tvPrice.setVisibility(View.VISIBLE);
                bnEditGz.setVisibility(View.VISIBLE);
                bnEditTime.setVisibility(View.VISIBLE);
                goodsCode.setText(Html.fromHtml("<font color=\"" + "#CCCCCC" + "\">" + "编码：" + "</font>" + shopBean.getPM_Code()));
                tvPrice.setText("￥" + Decima2KeeplUtil.doubleTrans(Double.valueOf(shopBean.getPM_UnitPrice())));
                if (TextUtils.isEmpty(shopBean.getWR_Name())) {
                    tvWrName.setVisibility(View.GONE);
                } else {
                    tvWrName.setVisibility(View.VISIBLE);
                    tvWrName.setText(Html.fromHtml("<font color=\"" + "#CCCCCC" + "\">" + "计次规则：" + "</font>" + (!TextUtils.isEmpty(shopBean.getWR_Name()) ? shopBean.getWR_Name() : "无")));
                }
                // An empty CC_Time is shown as "永久有效". edit_day_confirm maps that label back to an
                // empty CC_Time.
                orderDay.setText(TextUtils.isEmpty(shopBean.getCC_Time()) ? ("永久有效") : shopBean.getCC_Time());
                bnEditGive.setEnabled(true);
                ll_price.setEnabled(true);
                ll_zhekou.setEnabled(true);
                ll_total.setEnabled(true);
                bnEditGz.setEnabled(true);
                if (shopBean.isIschanged() && shopBean.isIsgive()) {
                    bnEditGive.setText("取消赠送");
                } else {
                    bnEditGive.setText("赠送");
                }
            } else {
                tvWrName.setVisibility(View.GONE);
                tvPrice.setVisibility(View.VISIBLE);
                bnEditGz.setVisibility(View.GONE);
                bnEditTime.setVisibility(View.GONE);
                goodsCode.setText(Html.fromHtml("<font color=\"" + "#CCCCCC" + "\">" + "编码：" + "</font>"
                        + (TextUtils.isEmpty(shopBean.getPM_Code()) ? "无码商品" : shopBean.getPM_Code())));
                tvPrice.setText("￥" + Decima2KeeplUtil.doubleTrans(Double.valueOf(shopBean.getPM_UnitPrice())));
                tvWrName.setText(Html.fromHtml("<font color=\"" + "#CCCCCC" + "\">" + "计次规则：" + "</font>" + (!TextUtils.isEmpty(shopBean.getWR_Name()) ? shopBean.getWR_Name() : "无")));
                ll_zhekou.setEnabled(true);
                ll_total.setEnabled(true);
                // TextUtils.isEmpty is true for both null and "", so every item without a GID
                // takes this branch: gift, discount and total are disabled, only quantity and
                // price stay editable, and the code line is cleared.
                if (TextUtils.isEmpty(shopBean.getGID())) {
                    bnEditGive.setEnabled(false);
                    bnEditGive.setVisibility(View.VISIBLE);
                    bn_edit_del.setVisibility(View.VISIBLE);
                    ll_keyboard.setVisibility(View.VISIBLE);
                    ll_number.setEnabled(true);
                    ll_price.setEnabled(true);
                    ll_zhekou.setEnabled(false);
                    tv_zhekou.setEnabled(false);
                    ll_total.setEnabled(false);
                    tv_total.setEnabled(false);
                    goodsCode.setText("");
                } else if (StringUtils.equals(shopBean.getGID(), "")) {
                    bnEditGive.setEnabled(false);
                    bnEditGive.setSolid_color(getResources().getColor(R.color.textcc));
                    bnEditGive.setVisibility(View.VISIBLE);
                    bn_edit_del.setVisibility(View.VISIBLE);
                    ll_keyboard.setVisibility(View.VISIBLE);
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
                    ll_keyboard.setVisibility(View.VISIBLE);
                }
            }
            infoGoodsName.setText(shopBean.getPM_Name());
            ImgUrlTools.loadImage(shopBean.getPM_BigImg(), iv_shop);

            // The quick-cash item name gets a fixed tag and colour. Other items use their own tag
            // text and colour resource.
            if ("快速收银商品".equals(shopBean.getPM_Name())) {
                iv_state.setText("普");
                iv_state.setTextColor(getContext().getResources().getColor(R.color.textblue));
            } else {
                iv_state.setText(shopBean.PM_IsServiceText);
                iv_state.setTextColor(getContext().getResources().getColor(shopBean.StateTextColor));
            }
        }

        //提成按钮是否可用
        bnEditRoyalty.setEnabled(false);
        if (SysSwitchRes.getSwitch(SysSwitchType.T301.getV()).getSS_State() == 1
                || SysSwitchRes.getSwitch(SysSwitchType.T302.getV()).getSS_State() == 1
                || SysSwitchRes.getSwitch(SysSwitchType.T303.getV()).getSS_State() == 1
                || SysSwitchRes.getSwitch(SysSwitchType.T311.getV()).getSS_State() == 1) {
            if (mType != 3) {
                bnEditRoyalty.setEnabled(true);
            }
        }


        // The staff panel is shown only when staff exist. The adapter already holds this list, so
        // notifying it is enough.
        if (mEmplMsgList != null && !mEmplMsgList.isEmpty()) {
            staffLayout.setVisibility(View.VISIBLE);
            staffAdapter.notifyDataSetChanged();
        } else {
            staffLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新 数量 单价 折扣 小计 的显示
     */
    private void reloadShop() {
        // The discount is stored as a fraction and shown on a ten-point scale. For example, num 2,
        // price 50 and discount 0.8 give the discount field 8 and the total 2 × 50 × 0.8 = 80.
        if (shopBean != null) {
            tv_number.setText(shopBean.getNum() + "");
            tv_danjia.setText(Decima2KeeplUtil.doubleTrans(shopBean.getJisuanPrice()));
            tv_zhekou.setText(Decima2KeeplUtil.doubleTrans(shopBean.getPD_Discount() * 10));
            tv_total.setText(Decima2KeeplUtil.doubleTrans(CommonUtils.multiply(shopBean.getJisuanPrice() * shopBean.getPD_Discount(), shopBean.getNum())));

        }
    }


    @OnClick({R.id.ll_number, R.id.ll_price, R.id.ll_total, R.id.ll_zhekou, R.id.iv_clone, R.id.ll_back})
    public void onViewClicked(View view) {
        // Every row case first points the keypad at its field and rebinds Enter to click
        // edit_confirm. This happens before the guards, so a refused row still takes the keypad.
        switch (view.getId()) {
            case R.id.ll_number:
                keyboardUtils.setEditView(tv_number);
                tv_number.setCheckNum(false);
                tv_number.setKeyEventCallback((keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                        rootView.findViewById(R.id.edit_confirm).performClick();
                    }
                    return false;
                });
                mCurrentL = (LinearLayout) view;
                tvEditTitleView.setText("改数量");
                ll_keyboard.setVisibility(View.VISIBLE);
                editDayLayout.setVisibility(View.GONE);
                discountUnit.setVisibility(View.GONE);
                // The quantity row has no guard. The current quantity is saved into beforeCount
                // for the count change that confirm computes.
                editTextLayout.setText(shopBean.getNum() + "");
                beforeCount = shopBean.getNum();
                editTextLayout.selectAll();
                break;
            case R.id.ll_price:
                keyboardUtils.setEditView(tv_danjia);
                tv_danjia.setCheckNum(false);
                tv_danjia.setKeyEventCallback((keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                        rootView.findViewById(R.id.edit_confirm).performClick();
                    }
                    return false;
                });
                // A price change is refused while mModifyPrice is 0, unless the login is offline;
                // offline login skips this check.
                if (BasicSwitchPresenter.mModifyPrice == 0 && !MyApplication.offineLogin) {
                    ToastUtils.showShort("请开启 商品消费改单价 后再操作");
                    return;
                }
                // PM_IsService is compared as text after noNullHandle; the value "3" blocks any
                // price change.
                if (NullUtils.noNullHandle(shopBean.getPM_IsService()).toString().equals("3")) {
                    ToastUtils.showShort("套餐不能修改单价");
                    return;
                }
                mCurrentL = (LinearLayout) view;
                tvEditTitleView.setText("改单价");
                ll_keyboard.setVisibility(View.VISIBLE);
                editDayLayout.setVisibility(View.GONE);
                discountUnit.setVisibility(View.GONE);
                editTextLayout.setText(StringUtil.twoNum(shopBean.getJisuanPrice() + ""));
                editTextLayout.selectAll();
                break;
            case R.id.ll_total:
                keyboardUtils.setEditView(tv_total);
                tv_total.setCheckNum(false);
                tv_total.setKeyEventCallback((keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                        rootView.findViewById(R.id.edit_confirm).performClick();
                    }
                    return false;
                });
                if (BasicSwitchPresenter.mModifyPrice == 0 && !MyApplication.offineLogin) {
                    ToastUtils.showShort("请开启 商品消费改小计 后再操作");
                    return;
                }
                // Items marked as given cannot have their subtotal changed.
                if (shopBean.isIsgive()) {
                    ToastUtils.showShort("赠送商品不能改小计");
                    return;
                }
                mCurrentL = (LinearLayout) view;
                tvEditTitleView.setText("改小计");
                ll_keyboard.setVisibility(View.VISIBLE);
                editDayLayout.setVisibility(View.GONE);
                discountUnit.setVisibility(View.GONE);

                // The prefill is JisuanPrice × PD_Discount × Num, multiplied from string forms by
                // CommonUtils.multiply.
                editTextLayout.setText(StringUtil.twoNum(CommonUtils.multiply(NullUtils.noNullHandle(shopBean.getJisuanPrice() * shopBean.getPD_Discount()).toString(),
                        NullUtils.noNullHandle(shopBean.getNum()).toString()) + ""));
                editTextLayout.selectAll();
                break;
            case R.id.ll_zhekou:
                keyboardUtils.setEditView(tv_zhekou);
                tv_zhekou.setCheckNum(false);
                tv_zhekou.setKeyEventCallback((keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                        rootView.findViewById(R.id.edit_confirm).performClick();
                    }
                    return false;
                });
                // Unlike the other rows, the keypad area is made visible here before the guards
                // run.
                ll_keyboard.setVisibility(View.VISIBLE);
                if (BasicSwitchPresenter.mModifyPrice == 0 && !MyApplication.offineLogin) {
                    ToastUtils.showShort("请开启 商品消费改折扣 后再操作");
                    return;
                }
                if (shopBean.isIsgive()) {
                    ToastUtils.showShort("赠送商品不能改折扣");
                    return;
                }
                mCurrentL = (LinearLayout) view;
                discountUnit.setVisibility(View.VISIBLE);
                tvEditTitleView.setText("改折扣");
                editDayLayout.setVisibility(View.GONE);
                // The prefill is the stored fraction (0.8, not 8). That matches confirm's rule
                // that the discount must not exceed 1.
                editTextLayout.setText(StringUtil.twoNum(shopBean.getPD_Discount() + ""));

                editTextLayout.selectAll();
                break;
            case R.id.ll_back:
            case R.id.iv_clone:
                // Closing clears the selected action button and hides the fragment with a
                // transaction, leaving it attached for reuse.
                resetBnEdit(null);
                getFragmentManager().beginTransaction().hide(EditHyccCashierGoodsNewFragment.this).commit();
                break;
            default:
                break;
        }
    }

    /**
     * Resets all four rows to the plain background and then outlines the given row. The argument
     * must not be null.
     */
    private void updateBg(LinearLayout currentView) {
        ll_price.setBackground(getResources().getDrawable(R.drawable.bg_5_sale));
        ll_number.setBackground(getResources().getDrawable(R.drawable.bg_5_sale));
        ll_zhekou.setBackground(getResources().getDrawable(R.drawable.bg_5_sale));
        ll_total.setBackground(getResources().getDrawable(R.drawable.bg_5_sale));
        currentView.setBackground(getResources().getDrawable(R.drawable.bg_5_green_stroke));
    }

    @OnClick({R.id.bn_edit_time, R.id.bn_edit_del, R.id.bn_edit_give, R.id.bn_edit_royalty, R.id.bn_edit_gz, R.id.bn_update})
    public void onViewClickedBn(View view) {
        ((BgTextView) view).setChecked(false);
        switch (view.getId()) {
            case R.id.bn_edit_time:
                resetBnEdit(view);
                // The host edits the expiry date and receives the whole item.
                hyccCallBackListener.updatehyccDate(shopBean);
                break;
            case R.id.bn_edit_del:
                // The host removes the item by itemId before this panel hides itself.
                hyccCallBackListener.remove(itemId);
                resetBnEdit(null);
                getFragmentManager().beginTransaction().hide(EditHyccCashierGoodsNewFragment.this).commit();
                break;
            case R.id.bn_edit_give:
                editDayLayout.setVisibility(View.GONE);
                resetBnEdit(view);
                // The label text chosen in updateData decides whether this press gives the item or
                // cancels the gift.
                if (bnEditGive.getText().equals("赠送")) {
                    NoticeDialog.noticeDialog(getActivity(), "商品赠送", "是否赠送此商品？", 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            hide();
                            resetBnEdit(view);
                            // A gift marks the item changed and given and sets the discount to 0,
                            // so any later subtotal computed as price × num × discount is 0.
                            shopBean.setIschanged(true);
                            shopBean.setIsgive(true);
                            shopBean.setPD_Discount(0);
                            hyccCallBackListener.handleGiveListener();
                            resetBnEdit(null);
                        }

                        @Override
                        public void onErrorResponse(Object response) {

                        }
                    });
                } else {
                    NoticeDialog.noticeDialog(getActivity(), "商品赠送", "是否取消赠送此商品？", 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            hide();
                            resetBnEdit(view);
                            shopBean.setIschanged(false);
                            shopBean.setIsgive(false);
                            // PM_UnitPrice is restored from JisuanPrice, and the discount that the
                            // gift set to 0 is put back, before the list and totals are refreshed.
                            shopBean.setPM_UnitPrice(shopBean.getJisuanPrice());
                            // With a special offer, the discount becomes offer / price, e.g. 40 /
                            // 50 = 0.8; otherwise it is 1.
                            shopBean.setPD_Discount(shopBean.getPM_IsDiscount() == 1 && shopBean.getPM_SpecialOfferMoney() != -1
                                    ? shopBean.getPM_SpecialOfferMoney() / shopBean.getJisuanPrice() : 1);
                            hyccCallBackListener.notifyDataSetChanged();//取消赠送后刷新列表
                            hyccCallBackListener.jisuanAllPrice();//数据变化后重新计算价格
                        }

                        @Override
                        public void onErrorResponse(Object response) {

                        }
                    });
                }
                break;
            case R.id.bn_edit_royalty://提成按钮
                // Staff selection is refused under offline login; otherwise the host shows its
                // staff dialog for this item.
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                } else {
                    resetBnEdit(view);
                    ll_keyboard.setVisibility(View.VISIBLE);
                    editDayLayout.setVisibility(View.GONE);
                    hyccCallBackListener.showStaffEmptyCodeDialog(shopBean);
                }
                break;

            case R.id.bn_edit_gz:
                resetBnEdit(view);
                editDayLayout.setVisibility(View.GONE);
                // The dialog opens on the current rule GID. A null response means the rule was
                // removed, and both rule fields are then emptied.
                new HyccRuleDialog().ruledetailDialog(getActivity(), shopBean.getWR_GID(), new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        if (response == null) {//规则被去掉了
                            shopBean.setWR_GID("");
                            shopBean.setWR_Name("");
                            hyccCallBackListener.notifyDataSetChanged();
                        } else {
                            JcxfRuleBackBean backBean = (JcxfRuleBackBean) response;
                            if (backBean != null) {
                                HyccRuleBean.DataBean.DataListBean chosenRule = backBean.getmChoose();
                                int type = backBean.getType();
                                if (chosenRule != null) {
                                    // Type 0 applies the chosen rule to this item only. Any other
                                    // type hands the rule to the host to apply to all goods.
                                    if (type == 0) {//0单次修改
                                        shopBean.setWR_GID(chosenRule.getGID());
                                        shopBean.setWR_Name(chosenRule.getWR_Name());
                                        hyccCallBackListener.notifyDataSetChanged();
                                    } else {//1批量修改
                                        hyccCallBackListener.upDateAllGoodsJcRule(chosenRule);
                                    }
                                }

                            }
                        }
                        // The rule label is refreshed after every outcome, as plain text without
                        // the grey label markup that updateData uses.
                        if (TextUtils.isEmpty(shopBean.getWR_Name())) {
                            tvWrName.setVisibility(View.GONE);
                        } else {
                            tvWrName.setVisibility(View.VISIBLE);
                            tvWrName.setText("计次规则：" + (TextUtils.isEmpty(shopBean.getWR_Name()) ? "无" : shopBean.getWR_Name()));
                        }
                    }
                });
                break;
            case R.id.bn_update:
                resetBnEdit(view);
                // Items without a GID open the subtotal editor and the others open the price
                // editor. Each returns silently when its guard fails, instead of showing the
                // toasts that the row clicks show.
                if (TextUtils.isEmpty(shopBean.getGID())) {
                    ll_keyboard.setVisibility(View.GONE);
                } else {
                    ll_keyboard.setVisibility(View.VISIBLE);
                }
                editDayLayout.setVisibility(View.GONE);
                discountUnit.setVisibility(View.GONE);
                if (TextUtils.isEmpty(shopBean.getGID())) {
                    if (BasicSwitchPresenter.mModifyPrice == 0 && !MyApplication.offineLogin) {
                        return;
                    }
                    if (shopBean.isIsgive()) {
                        return;
                    }
                    tvEditTitleView.setText("改小计");
                    editTextLayout.setText(StringUtil.twoNum(CommonUtils.multiply(NullUtils.noNullHandle(shopBean.getJisuanPrice() * shopBean.getPD_Discount()).toString(),
                            NullUtils.noNullHandle(shopBean.getNum()).toString()) + ""));
                    // performClick runs onViewClicked for the row, which sets the keypad target,
                    // the Enter binding, the prefill, the visible keypad area and mCurrentL again.
                    ll_total.performClick();
                    mCurrentL = ll_total;
                } else {
                    if (BasicSwitchPresenter.mModifyPrice == 0 && !MyApplication.offineLogin) {
                        return;
                    }
                    if (NullUtils.noNullHandle(shopBean.getPM_IsService()).toString().equals("3")) {
                        return;
                    }
                    tvEditTitleView.setText("改单价");
                    editTextLayout.setText(StringUtil.twoNum(shopBean.getJisuanPrice() + ""));
                    ll_price.performClick();
                    mCurrentL = ll_price;
                }
                editTextLayout.selectAll();
                break;
            default:
                break;
        }


    }

    /**
     * Maps 0 to 40 when the item has no GID and to 50 when it has one; 1 maps to 60, 2 to 30, and
     * any other value to 0.
     */
    private int getStaffType(int staffType) {
        int type = 0;
        switch (staffType) {
            case 0:
                if (TextUtils.isEmpty(shopBean.getGID())) {
                    type = 40;
                } else {
                    type = 50;
                }
                break;
            case 1:
                type = 60;
                break;
            case 2:
                type = 30;
                break;
            default:
                break;
        }
        return type;
    }

    @OnClick({R.id.edit_confirm, R.id.edit_day_confirm, R.id.edit_cancel, R.id.order_day})
    public void onViewClickedEditBn(View view) {
        switch (view.getId()) {
            case R.id.edit_confirm://确认  更新数量 单价 折扣 小计
                // Empty text and the exact text "0.0" are refused. "0" passes and, for quantity,
                // reaches the removal branch.
                if (editTextLayout.getText().toString().equals("") || "0.0".equals(editTextLayout.getText().toString())) {
                    ToastUtils.showShort("请输入数字");
                    return;
                }
                if (mCurrentL != null) {
                    double inputValue = Double.parseDouble(editTextLayout.getText().toString());
                    switch (mCurrentL.getId()) {
                        case R.id.ll_number:
                            // Quantity must stay below 100000.
                            if (inputValue >= 100000) {
                                ToastUtils.showShort("商品数量必须小于100000");
                                return;
                            }
                            // Goods that are not count goods accept up to three decimals. If the
                            // text fails this check, it is reset to the current quantity.
                            if (shopBean.getJiciGoods() != 1 && !StringUtil.isThreePoint(editTextLayout.getText().toString())) {
                                editTextLayout.setText(shopBean.getNum() + "");
                                editTextLayout.selectAll();
                                ToastUtils.showShort("只能输入三位小数");
                                return;
                            }
                            // Services (1) and packages (3) need a zero fraction: "2.0" passes
                            // because parseInt gives 0, and "2.5" is refused.
                            if (shopBean != null && (shopBean.getPM_IsService() == 1 || shopBean.getPM_IsService() == 3)) {//当点击服务,套餐 不能有小数
                                String[] split = editTextLayout.getText().toString().split("\\.");
                                if (split.length == 2 && Integer.parseInt(split[1]) > 0) {
                                    ToastUtils.showShort("服务,套餐的数量不能为小数");
                                    return;
                                }
                            }
                            // Count goods accept one decimal and may not exceed MCA_HowMany, the
                            // count still available.
                            if (shopBean.getJiciGoods() == 1) {//计次商品
                                if (!StringUtil.isOnePoint(editTextLayout.getText().toString())) {
                                    editTextLayout.setText(shopBean.getNum() + "");
                                    editTextLayout.selectAll();
                                    ToastUtils.showShort("计次商品只能输入一位小数");
                                    return;
                                }
                                if (inputValue > shopBean.getMCA_HowMany()) {
                                    ToastUtils.showLong("计次消费次数不足");
                                    return;
                                }
                                shopBean.setNum(inputValue);
                                shopBean.setAllprice(CommonUtils.multiply(shopBean.getNum(), shopBean.getJisuanPrice())
                                        * shopBean.getPD_Discount());

                                EventBusUpdateJCShopCount mEventBusUpdateCount = new EventBusUpdateJCShopCount();
                                mEventBusUpdateCount.setShopId(shopBean.getGID());
                                // A positive quantity posts the negated change, for example before
                                // 2 and new 5 give -3. Zero tells the host the item leaves the
                                // left list and posts beforeCount to give the whole count back.
                                // Sticky posting also reaches subscribers that register later.
                                if (inputValue > 0) {//当 商品数量不移除
                                    mEventBusUpdateCount.setShopCount(-CommonUtils.del(inputValue, beforeCount));
                                } else {//当 商品数量为0移除
                                    hyccCallBackListener.notifyDataLeftList(itemId);
                                    mEventBusUpdateCount.setShopCount(beforeCount);
                                }
                                EventBus.getDefault().postSticky(mEventBusUpdateCount);
                            } else {
                                // Ordinary goods follow the same rules with plain subtraction and
                                // a different event type, and the quantity field is also updated
                                // here.
                                shopBean.setNum(inputValue);
                                shopBean.setAllprice(CommonUtils.multiply(shopBean.getNum(), shopBean.getJisuanPrice())
                                        * shopBean.getPD_Discount());
                                tv_number.setText(inputValue + "");
                                EventBusUpdateShopCount mEventBusUpdateCount = new EventBusUpdateShopCount();
                                mEventBusUpdateCount.setShopId(shopBean.getGID());
                                if (inputValue > 0) {//当 商品数量不移除
                                    mEventBusUpdateCount.setShopCount(-(inputValue - beforeCount));
                                } else {//当 商品数量为0移除
                                    hyccCallBackListener.notifyDataLeftList(itemId);
                                    mEventBusUpdateCount.setShopCount(beforeCount);
                                }
                                EventBus.getDefault().postSticky(mEventBusUpdateCount);
                            }

                            break;
                        case R.id.ll_price:
                            Log.e("zxxx", "ll_price = ");
                            // Price is capped at 9999999.99 and limited to two decimals.
                            if (inputValue > 9999999.99) {
                                ToastUtils.showShort("输入金额不能大于9999999.99！");
                                return;
                            }
                            if (!StringUtil.isTwoPoint(editTextLayout.getText().toString())) {
                                editTextLayout.setText(shopBean.getJisuanPrice() + "");
                                editTextLayout.selectAll();
                                ToastUtils.showShort("只能输入两位小数");
                                return;
                            }
                            // With a special offer, the discount is recomputed as offer / new
                            // price so the charged amount per unit stays at the offer. For
                            // example, offer 40 and price 80 give 0.5, and 80 × 0.5 = 40.
                            if (shopBean.getPM_IsDiscount() == 1 && shopBean.getPM_SpecialOfferMoney() != -1) {
                                shopBean.setPD_Discount(shopBean.getPM_SpecialOfferMoney() / inputValue);
                                shopBean.setJisuanPrice(inputValue);
                            } else {
                                shopBean.setJisuanPrice(inputValue);
                            }
                            shopBean.setIschanged(true);
                            shopBean.setAllprice(CommonUtils.multiply(shopBean.getNum(), shopBean.getJisuanPrice()) * shopBean.getPD_Discount());
                            tv_danjia.setText(Decima2KeeplUtil.doubleTrans(inputValue));
                            break;
                        case R.id.ll_total:
                            if (!StringUtil.isTwoPoint(editTextLayout.getText().toString())) {
                                editTextLayout.setText(CommonUtils.multiply(NullUtils.noNullHandle(shopBean.getJisuanPrice() * shopBean.getPD_Discount()).toString(),
                                        NullUtils.noNullHandle(shopBean.getNum()).toString()) + "");
                                editTextLayout.selectAll();
                                ToastUtils.showShort("只能输入两位小数");
                                return;
                            }
                            // The discount is derived as total / (num × price); for example, num
                            // 2, price 50 and total 80 give 0.8. A total of 120 gives 1.2 and
                            // changes nothing. A zero quantity or price gives Infinity or NaN,
                            // which also fail the range test.
                            double newzhekou = inputValue / (shopBean.getNum() * shopBean.getJisuanPrice());
                            if (0 <= newzhekou && newzhekou <= 1) {//newzhekou 在 0 -1  范围内
                                shopBean.setIschanged(true);
                                shopBean.setPD_Discount(newzhekou);
                                shopBean.setAllprice(inputValue);
                            }
                            break;
                        case R.id.ll_zhekou:
                            if (!StringUtil.isTwoPoint(editTextLayout.getText().toString())) {
                                editTextLayout.setText(shopBean.getPD_Discount() + "");
                                editTextLayout.selectAll();
                                ToastUtils.showShort("只能输入两位小数");
                                return;
                            }
                            // Here the discount is entered as a fraction, so values above 1 are
                            // refused.
                            if (inputValue > 1) {
                                ToastUtils.showShort("输入数字不正确");
                                return;
                            }
                            shopBean.setIschanged(true);
                            shopBean.setPD_Discount(inputValue);
                            // The new subtotal is price × discount × num, computed through string
                            // multiplication and parsed back to double.
                            double total = Double.parseDouble(CommonUtils.multiply(NullUtils.noNullHandle(shopBean.getJisuanPrice() * inputValue).toString(), shopBean.getNum() + "") + "");
                            shopBean.setAllprice(total);
                            break;
                    }
                }
                // These calls run after every confirm that gets this far, including a rejected
                // subtotal or a null mCurrentL. reloadShop then shows the stored values again.
                hyccCallBackListener.notifyDataSetChanged();
                hyccCallBackListener.jisuanAllPrice();
                reloadShop();
                break;
            case R.id.edit_day_confirm://失效
                // "永久有效" and an empty label both store an empty CC_Time. Any other date must pass
                // DateTimeUtil.isCurTime before it is stored.
                if (!TextUtils.isEmpty(orderDay.getText().toString())) {
                    if ("永久有效".equals(orderDay.getText().toString())) {
                        shopBean.setCC_Time("");
                    } else {
                        if (!DateTimeUtil.isCurTime(getContext(), orderDay.getText().toString())) {
                            ToastUtils.showLong("选择日期不能早于当前日期，请重新选择！");
                            return;
                        }
                        shopBean.setCC_Time(orderDay.getText().toString());
                    }
                } else {
                    shopBean.setCC_Time("");
                }
                hyccCallBackListener.notifyDataSetChanged();
                resetBnEdit(null);
                getFragmentManager().beginTransaction().hide(EditHyccCashierGoodsNewFragment.this).commit();
                break;
            case R.id.order_day:
                // The picker opens on today's date and writes back a zero-padded year-month-day
                // string.
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        /**
                         * 注意：DatePickerDialog的onDateSet方法中有个月份值m，这个m是从0月开始计算的，0表示1月，1表示2月，2表示三月，以此类推，11表示12月。
                         * 所以，在实际使用过程中，月份需要顺加1.
                         */
                        String date = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                        orderDay.setText(date);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            default:
                break;
        }

    }

    /**
     * The single action button currently shown as checked. resetBnEdit is the only code that
     * changes it.
     */
    private BgTextView currentSelectedBn;

    /**
     * Unchecks the previous button and checks the given one; null leaves none checked. The
     * discount unit label is hidden every time.
     */
    public void resetBnEdit(View view) {
        if (currentSelectedBn != null) {
            currentSelectedBn.setChecked(false);
        }
        currentSelectedBn = (BgTextView) view;
        if (currentSelectedBn != null) {
            currentSelectedBn.setChecked(true);
        }
        discountUnit.setVisibility(View.GONE);
    }

    public ShopMsg getShopBean() {
        return shopBean;
    }


    /**
     * Hardware keys: Enter clicks edit_confirm, and Delete clears through the edit layout's keypad
     * helper in two calls. Other keys go to onGtKeyDown, whose result is returned. True means
     * handled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            rootView.findViewById(R.id.edit_confirm).performClick();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (editTextLayout != null) {
                editTextLayout.getNumKeyboardUtils().keyboardDel(0);
                editTextLayout.getNumKeyboardUtils().keyboardDel(1);
                return true;
            }
        }
        if (editTextLayout != null) {
            return editTextLayout.onGtKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    public void onNumberClickListener(String type, NumInputView view) {
        // "ok" only hides the panel, but the refresh at the end still runs.
        if (TextUtils.equals("ok", type)) {
            resetBnEdit(null);
            getFragmentManager().beginTransaction().hide(EditHyccCashierGoodsNewFragment.this).commit();
        } else {
            // Each key edits the target field directly. The field's text is then checked, and the
            // last character is removed if the text is not a number or has more than two decimals.
            if (TextUtils.equals("del", type)) {
                if (!TextUtils.isEmpty(view.getText().toString())) {
                    view.popBack();
                }
            } else if (TextUtils.equals("dot", type)) {
                view.addText(".");
            } else {
                view.addText(type);
            }
            if (!Decima2KeeplUtil.isNumber(view.getText().toString())) {
                view.popBack();
            }
            if (!StringUtil.isTwoPoint(view.getText().toString())) {
                view.popBack();
                view.selectAll();
                ToastUtils.showShort("只能输入两位小数");
                return;
            }
            // Empty text counts as 0, so deleting every digit of a field sets its value to zero.
            double inputValue = TextUtils.isEmpty(view.getText().toString()) ? 0 : Double.parseDouble(view.getText().toString());
            switch (view.getId()) {
                case R.id.tv_number://数量
                    if (inputValue >= 100000) {
                        view.popBack();
                        ToastUtils.showShort("商品数量必须小于100000");
                        return;
                    }
                    // This path multiplies by PM_UnitPrice, while confirm uses JisuanPrice. The
                    // price case sets both, which keeps them equal after keypad edits.
                    shopBean.setIschanged(true);
                    shopBean.setNum(inputValue);
                    shopBean.setAllprice(CommonUtils.multiply(shopBean.getNum(), shopBean.getPM_UnitPrice()) * shopBean.getPD_Discount());
                    tv_total.setText(Decima2KeeplUtil.doubleTrans(shopBean.getAllprice()));
                    break;
                case R.id.tv_danjia://单价
                    if (inputValue > 9999999.99) {
                        view.popBack();
                        ToastUtils.showShort("输入金额不能大于9999999.99！");
                        return;
                    }
                    shopBean.setIschanged(true);
                    // Both price fields receive the typed value before the subtotal is recomputed.
                    shopBean.setPM_UnitPrice(inputValue);
                    shopBean.setJisuanPrice(inputValue);
                    shopBean.setAllprice(CommonUtils.multiply(shopBean.getNum(), shopBean.getPM_UnitPrice()) * shopBean.getPD_Discount());
                    tv_total.setText(Decima2KeeplUtil.doubleTrans(shopBean.getAllprice()));
                    break;
                case R.id.tv_total://小计
                    // The subtotal needs a non-zero quantity and price and cannot exceed num ×
                    // price.
                    if (Double.compare(shopBean.getNum(), 0.0) == 0) {
                        ToastUtils.showShort("请输入数量");
                        return;
                    }
                    if (Double.compare(shopBean.getPM_UnitPrice(), 0) == 0) {
                        ToastUtils.showShort("单价不能为空!");
                        return;
                    }
                    if (Double.compare(inputValue, shopBean.getNum() * shopBean.getPM_UnitPrice()) > 0) {
                        ToastUtils.showShort("小计不能大于总计");
                        return;
                    }
                    shopBean.setIschanged(true);
                    // The discount is derived as total / (num × price); for example, 80 / (2 × 50)
                    // = 0.8, and the discount field shows 8.
                    double newzhekou = CommonUtils.div(inputValue, shopBean.getNum() * shopBean.getPM_UnitPrice(), 100);
                    if (0 <= newzhekou && newzhekou <= 1) {//newzhekou 在 0 -1  范围内
                        shopBean.setPD_Discount(newzhekou);
                        shopBean.setAllprice(inputValue);
                        tv_zhekou.setText(Decima2KeeplUtil.doubleTrans(newzhekou * 10.0));
                    }
                    break;
                case R.id.tv_zhekou://折扣
                    // This discount uses the ten-point scale and is divided by 10. For example, 8
                    // gives 0.8, and price 50 with num 2 gives a subtotal of 80.
                    if (inputValue > 10) {
                        view.popBack();
                        ToastUtils.showShort("输入数字不正确");
                        return;
                    }
                    shopBean.setIschanged(true);
                    double discount = CommonUtils.div(inputValue, 10.0, 10);
                    shopBean.setPD_Discount(discount);
                    double zongjiAll = (CommonUtils.multiply((shopBean.getPM_UnitPrice() * shopBean.getPD_Discount()), shopBean.getNum()));
                    shopBean.setAllprice(zongjiAll);
                    tv_total.setText(Decima2KeeplUtil.doubleTrans(zongjiAll));
                    break;
            }
        }
        // Every keystroke that passes the checks, and "ok", ends with a host refresh and a recount
        // of totals.
        hyccCallBackListener.notifyDataSetChanged();
        hyccCallBackListener.jisuanAllPrice();
    }

    /**
     * The adapter's list is mEmplMsgList, so this also replaces the fragment's own staff list.
     * Null or empty input only hides the panel and leaves the list as it was.
     */
    public void updateStaffData(List<EmplMsg> mEmplMsgs) {
        if (mEmplMsgs != null && !mEmplMsgs.isEmpty()) {
            staffLayout.setVisibility(View.VISIBLE);
            staffAdapter.setStaffData(mEmplMsgs);
        } else {
            staffLayout.setVisibility(View.GONE);
        }
    }

    /**
     * One staff row. Its views are bound in the constructor.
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

        public StaffHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shows the staff rows, using the list passed to its constructor rather than a copy.
     */
    class StaffAdapter extends RecyclerView.Adapter<StaffHolder> {
        private List<EmplMsg> emplMsgs = new ArrayList<>();

        public StaffAdapter(List<EmplMsg> emplMsgs) {
            this.emplMsgs = emplMsgs;
        }

        @NonNull
        @Override
        public StaffHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_staff_yuangong, parent, false);
            return new StaffHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull StaffHolder holder, int position) {
            // Switches are checked in order T303, T302, then T311 or T301, and the first match
            // sets both the fragment's column header and this row's value.
            SysSwitchRes switchT302 = SysSwitchRes.getSwitch(SysSwitchType.T302.getV());
            SysSwitchRes switchT303 = SysSwitchRes.getSwitch(SysSwitchType.T303.getV());
            SysSwitchRes switchT311 = SysSwitchRes.getSwitch(SysSwitchType.T311.getV());
            SysSwitchRes switchT301 = SysSwitchRes.getSwitch(SysSwitchType.T301.getV());
            EmplMsg emplMsg = emplMsgs.get(position);
            if (switchT303.getSS_State() == 1) {
                tvStaff.setText("提成金额");
                holder.tvCashier.setText(NullUtils.noNullHandle(emplMsg.getStaffProportion()).toString());
            } else if (switchT302.getSS_State() == 1) {
                tvStaff.setText("提成比例");
                holder.tvCashier.setText(NullUtils.noNullHandle(emplMsg.getStaffProportion()).toString());
            } else if (switchT311.getSS_State() == 1 || switchT301.getSS_State() == 1) {
                tvStaff.setText("提成金额");
                holder.tvCashier.setText("系统自动计算");
                // With the automatic-amount switches, the value cell shows fixed text and is
                // disabled.
                holder.tvCashier.setEnabled(false);
            }
            holder.tvName.setText(NullUtils.noNullHandle(emplMsg.getEM_Name()).toString());
            holder.tvCode.setText(NullUtils.noNullHandle(emplMsg.getEM_Code()).toString());
            holder.tvDepartment.setText(NullUtils.noNullHandle(emplMsg.getDM_Name()).toString());
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is removed at the holder's current position. The list is refreshed,
                    // or the panel hidden when it is empty, and the host receives the reduced list
                    // with this item.
                    emplMsgs.remove(holder.getAdapterPosition());
                    if (!emplMsgs.isEmpty()) {
                        notifyDataSetChanged();
                    } else {
                        staffLayout.setVisibility(View.GONE);
                    }
                    hyccCallBackListener.updateStaff(emplMsgs, shopBean);
                }
            });
        }

        public void setStaffData(List<EmplMsg> mEmplMsgs) {
            // Null or empty input is ignored, so the existing rows stay.
            if (emplMsgs != null && mEmplMsgs != null && !mEmplMsgs.isEmpty()) {
                emplMsgs.clear();
                emplMsgs.addAll(mEmplMsgs);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return emplMsgs == null ? 0 : emplMsgs.size();
        }

    }

}
