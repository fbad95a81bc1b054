/*
 * Fragment panel for editing one cart line: it shows the item, lets the user change quantity, unit
 * price, discount or discounted total through number fields and a keyboard, toggle gift status,
 * pick a counting rule, set an expiry date, manage staff commission rows, or delete the line.
 * setData stores the ShopMsg, its index and its type, then calls the base class's setData. Number
 * edits are staged in a private DiscountBean and copied back to the ShopMsg only when the keyboard
 * confirms. Every change is reported to the host through CallBackListener, and the confirm,
 * delete, gift and date actions then hide this fragment through the fragment manager.
 */
package com.weldetix.ysp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.PopupWindowCommonAdapter;
import com.weldetix.ysp.adapter.ViewHolder;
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
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.KeyboardEventImpl;
import com.weldetix.ysp.widget.NumInputView;
import com.weldetix.ysp.widget.NumKeyboardUtils;
import com.weldetix.ysp.widget.dialog.HyccRuleDialog;
import com.weldetix.ysp.widget.dialog.NoticeDialog;
import com.weldetix.ysp.widget.views.EtNumberInputView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Description: 点单修改商品按钮面板
 */
public class EditCashierGoodsNewFragment extends BaseFragment {

    @BindView(R.id.bn_edit_royalty)
    BgTextView bnEditRoyalty;
    @BindView(R.id.bn_edit_gz)
    BgTextView bnEditGz;
    @BindView(R.id.bn_edit_time)
    BgTextView bnEditTime;
    @BindView(R.id.bn_edit_give)
    BgTextView bnEditGive;
    @BindView(R.id.bn_edit_del)
    BgTextView bn_edit_del;
    @BindView(R.id.info_goods_name)
    TextView infoGoodsName;
    @BindView(R.id.tv_wr_name)
    TextView tvWrName;
    @BindView(R.id.iv_shop)
    ImageView iv_shop;
    @BindView(R.id.goods_code)
    TextView goodsCode;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_state)
    TextView iv_state;
    @BindView(R.id.edit_text_layout)
    NumInputView editTextLayout;
    @BindView(R.id.keyboard_layout)
    View keyboardLayout;
    @BindView(R.id.bn_update)
    BgTextView bn_update;
    @BindView(R.id.tv_edit_title_view)
    TextView tvEditTitleView;
    @BindView(R.id.tv_number)
    EtNumberInputView tv_number;
    @BindView(R.id.tv_danjia)
    EtNumberInputView tv_danjia;
    @BindView(R.id.tv_total)
    EtNumberInputView tv_total;
    @BindView(R.id.ll_number)
    LinearLayout ll_number;
    @BindView(R.id.rl_total)
    RelativeLayout rlTotal;
    @BindView(R.id.rl_number)
    RelativeLayout rlNumber;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.ll_total)
    LinearLayout ll_total;
    @BindView(R.id.edit_day_layout)
    LinearLayout editDayLayout;

    @BindView(R.id.edit_day_confirm)
    BgTextView editDayConfirm;
    @BindView(R.id.order_day)
    TextView orderDay;
    @BindView(R.id.ll_keyboard)
    LinearLayout ll_keyboard;
    @BindView(R.id.edit_layout)
    LinearLayout editLayout;
    @BindView(R.id.staff_layout)
    LinearLayout staffLayout;
    @BindView(R.id.staff_view)
    RecyclerView staffRecyclerView;
    @BindView(R.id.tv_discount_type)
    TextView tvDiscountType;
    @BindView(R.id.discount_unit)
    TextView discountUnit;

    @BindView(R.id.tv_zhekou)
    EtNumberInputView tv_zhekou;
    @BindView(R.id.tv_type)
    TextView tvUnit;
    @BindView(R.id.ll_zhekou)
    LinearLayout ll_zhekou;
    @BindView(R.id.rl_zhekou)
    RelativeLayout rlZhekou;
    @BindView(R.id.tv_staff)
    TextView tvStaff;


    /**
     * The cart line being edited. setData sets it, and the gift, rule and date actions write to it
     * directly, bypassing discountBean.
     */
    ShopMsg shopBean;
    /**
     * The action button currently shown as checked. resetBnEdit keeps at most one button checked
     * at a time.
     */
    BgTextView currentSelectedBn;
    private final CallBackListener callBackListener;
    /**
     * Records which field row was last opened for editing, either from a row click or from the
     * update button.
     */
    private LinearLayout mCurrentL;
    private KeyboardEventImpl keyboardUtils;
    /**
     * Quantity captured when the quantity row is opened, before any edit.
     */
    private double beforeCount = 0;
    /**
     * itemId is the index passed to the host's remove. mType selects the layout in updateData: 1
     * counted item, 2 card item, 3 exchange item, anything else a plain item.
     */
    int itemId, mType;
    private StaffAdapter staffAdapter;
    /**
     * Shared by reference with staffAdapter, so clearing or refilling this list changes the rows
     * the adapter shows. The reference never changes, which keeps the adapter's list valid.
     */
    private final List<EmplMsg> mEmplMsgList = new ArrayList<>();
    private PopupWindow popupWindow;
    /**
     * Staging copy of price, discount, quantity and line total. Field edits change only this
     * object until onKeyConfirm copies it into shopBean.
     */
    private final DiscountBean discountBean = new DiscountBean();

    /**
     * The listener is required at construction because the delete, confirm, gift and staff actions
     * all report back through it.
     */
    public EditCashierGoodsNewFragment(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }


    @Override
    public int getContentView() {
        return R.layout.fragment_edit_cashier_goods_new;
    }

    @Override
    public void onCreated() {
        // onKeyClicked reruns validation for the field the keyboard targets. onKeyConfirm commits
        // the staged values and also stores the unit price as JisuanPrice, which cancelling a gift
        // later restores as PM_UnitPrice.
        keyboardUtils = ((KeyboardEventImpl) new KeyboardEventImpl(rootView) {
            @Override
            protected void onKeyClicked(EtNumberInputView v) {
                onNumberClickListener(v);
            }

            @Override
            protected void onKeyConfirm(EtNumberInputView v) {
                shopBean.setJisuanPrice(discountBean.getPM_UnitPrice());
                shopBean.setPM_UnitPrice(discountBean.getPM_UnitPrice());
                shopBean.setNum(discountBean.getNum());
                shopBean.setPD_Discount(discountBean.getPD_Discount());
                shopBean.setAllprice(discountBean.getAllprice());
                shopBean.setIschanged(true);
                callBackListener.notifyDataSetChanged();
                callBackListener.jisuanAllPrice();
                // Clears the checked action button before the panel is hidden, so it opens with
                // nothing selected next time.
                resetBnEdit(null);
                getFragmentManager().beginTransaction().hide(EditCashierGoodsNewFragment.this).commit();
            }
        });
        // On focus, the caret moves to the end, the keyboard is routed to this field and its row
        // gets the green outline. Losing focus restores the plain background.
        tv_danjia.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tv_danjia.setSelection(tv_danjia.length());
                    keyboardUtils.setCurrentTarget(tv_danjia);//设置当前编辑框
                    rlPrice.setBackgroundResource(R.drawable.bg_5_green_stroke);
                } else {
                    rlPrice.setBackgroundResource(R.drawable.bg_5_sale);
                }
            }
        });
        // Unit price is the field the keyboard targets when the panel first opens.
        tv_danjia.requestFocus();
        // Every text change, including programmatic setText from reloadShop or from the other
        // fields, reruns onNumberClickListener for this field. The caret is then moved to the end,
        // since that call may pop rejected input.
        tv_danjia.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onNumberClickListener(tv_danjia);
                tv_danjia.setSelection(s.length());
            }
        });

        // Same focus handling as the price field, except that the field itself is outlined as well
        // as its row.
        tv_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    keyboardUtils.setCurrentTarget(tv_number);//设置当前编辑框
                    tv_number.setSelection(tv_number.length());
                    rlNumber.setBackgroundResource(R.drawable.bg_5_green_stroke);
                    tv_number.setBackgroundResource(R.drawable.bg_5_green_stroke);
                } else {
                    rlNumber.setBackgroundResource(R.drawable.bg_5_sale);
                    tv_number.setBackgroundResource(R.drawable.bg_5_sale);
                }
            }
        });

        // Each quantity change recomputes the staged line total. In discounted-price mode this
        // rewrites tv_zhekou, which fires that field's watcher in turn.
        tv_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onNumberClickListener(tv_number);
                tv_number.setSelection(s.length());
            }
        });

        // Focus handling for the discount field, which holds either a discount rate or a
        // discounted amount depending on tvDiscountType.
        tv_zhekou.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tv_zhekou.setSelection(tv_zhekou.length());
                    keyboardUtils.setCurrentTarget(tv_zhekou);//设置当前编辑框
                    rlZhekou.setBackgroundResource(R.drawable.bg_5_green_stroke);
                } else {
                    rlZhekou.setBackgroundResource(R.drawable.bg_5_sale);
                }
            }
        });
        // Programmatic writes to this field, from the price or quantity watchers and from the mode
        // popup, also land here. In discounted-price mode they re-derive the discount rate from
        // the amount.
        tv_zhekou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onNumberClickListener(tv_zhekou);
                tv_zhekou.setSelection(s.length());
            }
        });

        // Focus handling for the line total field. updateData disables it for items without a GID
        // or whose GID starts with NoCode.
        tv_total.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tv_total.setSelection(tv_total.length());
                    keyboardUtils.setCurrentTarget(tv_total);//设置当前编辑框
                    rlTotal.setBackgroundResource(R.drawable.bg_5_green_stroke);
                } else {
                    rlTotal.setBackgroundResource(R.drawable.bg_5_sale);
                }
            }
        });
        // Total edits go through onNumberClickListener, whose switch has no case for tv_total, so
        // typing here changes nothing staged.
        tv_total.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onNumberClickListener(tv_total);
                tv_total.setSelection(s.length());
            }
        });
        // 员工部分
        staffAdapter = new StaffAdapter(mEmplMsgList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        staffRecyclerView.setLayoutManager(layoutManager);
        staffRecyclerView.setAdapter(staffAdapter);
    }

    /**
     * 刷新购物车列表单一商品项目
     */
    public void setData(ShopMsg shopBean, int itemId, int mType, List<EmplMsg> emplMsgList) {
        this.shopBean = shopBean;
        this.itemId = itemId;
        this.mType = mType;
        mEmplMsgList.clear();
        if (emplMsgList != null) {
            mEmplMsgList.addAll(emplMsgList);
        }
        super.setData();
    }

    /**
     * 如果只是修改数据，就只修改数据
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void updateData() {
        if (shopBean != null) {
            reloadShop();
            // Counted and exchange items can change quantity only: gifting and the price, discount
            // and total rows are disabled.
            if (mType == 1) { // 计次商品
                tvWrName.setVisibility(View.VISIBLE);
                goodsCode.setVisibility(View.GONE);
                tvPrice.setVisibility(View.GONE);
                bnEditGz.setVisibility(View.GONE);
                bnEditTime.setVisibility(View.GONE);
                tvWrName.setText(Html.fromHtml("<font color=\"#CCCCCC\">计次规则：</font>" + (!TextUtils.isEmpty(shopBean.getWR_Name()) ? shopBean.getWR_Name() : "无")));
                bnEditGive.setEnabled(false);
                ll_price.setEnabled(false);
                ll_zhekou.setEnabled(false);
                ll_total.setEnabled(false);
            } else if (mType == 3) { // 兑换商品
                tvWrName.setVisibility(View.GONE);
                goodsCode.setVisibility(View.GONE);
                tvPrice.setVisibility(View.VISIBLE);
                bnEditGz.setVisibility(View.GONE);
                bnEditTime.setVisibility(View.GONE);
                tvPrice.setText(Html.fromHtml("<font color=\"#CCCCCC\">兑换价格：</font>" + Decima2KeeplUtil.doubleTrans(Double.valueOf(shopBean.getPM_UnitPrice())) + "积分"));
                bnEditGive.setEnabled(false);
                ll_price.setEnabled(false);
                ll_zhekou.setEnabled(false);
                ll_total.setEnabled(false);
            } else if (mType == 2) { // 次卡商品
                tvWrName.setVisibility(View.VISIBLE);
                goodsCode.setVisibility(View.VISIBLE);
                tvPrice.setVisibility(View.VISIBLE);
                bnEditGz.setVisibility(View.VISIBLE);
                bnEditTime.setVisibility(View.VISIBLE);
                goodsCode.setText(Html.fromHtml("<font color=\"#CCCCCC\">编码：</font>" + shopBean.getPM_Code()));
                tvPrice.setText("￥" + Decima2KeeplUtil.doubleTrans(Double.valueOf(shopBean.getPM_UnitPrice())));
                if (TextUtils.isEmpty(shopBean.getWR_Name())) {
                    tvWrName.setVisibility(View.GONE);
                } else {
                    tvWrName.setText(Html.fromHtml("<font color=\"#CCCCCC\">计次规则：</font>" + (!TextUtils.isEmpty(shopBean.getWR_Name()) ? shopBean.getWR_Name() : "无")));
                }
                orderDay.setText(TextUtils.isEmpty(shopBean.getCC_Time()) ? "永久有效" : shopBean.getCC_Time());
                bnEditGive.setEnabled(true);
                ll_price.setEnabled(true);
                ll_zhekou.setEnabled(true);
                ll_total.setEnabled(true);
                bnEditGz.setEnabled(true);
            } else { // 普通商品
                tvWrName.setVisibility(View.GONE);
                tvPrice.setVisibility(View.VISIBLE);
                bnEditGz.setVisibility(View.GONE);
                bnEditTime.setVisibility(View.GONE);
                goodsCode.setText(Html.fromHtml("<font color=\"#CCCCCC\">编码：</font>" + (TextUtils.isEmpty(shopBean.getPM_Code()) ? "无码商品" : shopBean.getPM_Code())));
                tvPrice.setText("￥" + Decima2KeeplUtil.doubleTrans(Double.valueOf(shopBean.getPM_UnitPrice())));
                tvWrName.setText(Html.fromHtml("<font color=\"#CCCCCC\">计次规则：</font>" + (!TextUtils.isEmpty(shopBean.getWR_Name()) ? shopBean.getWR_Name() : "无")));
                ll_zhekou.setEnabled(true);
                ll_total.setEnabled(true);
                if (TextUtils.isEmpty(shopBean.getGID())) { // 无码商品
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
                } else if (shopBean.getGID().startsWith("NoCode")) {
                    bnEditGive.setEnabled(false);
                    bnEditGive.setSolid_color(getResources().getColor(R.color.backgroud_color));
                    bnEditGive.setTextColor(getResources().getColor(R.color.white));
                    bnEditGive.setVisibility(View.VISIBLE);
                    bn_edit_del.setVisibility(View.VISIBLE);
                    ll_keyboard.setVisibility(View.VISIBLE);
                    rlNumber.setEnabled(true);
                    rlPrice.setEnabled(true);
                    rlZhekou.setEnabled(false);
                    tv_zhekou.setEnabled(false);
                    rlZhekou.setBackgroundColor(getResources().getColor(R.color.backgroud_color));
                    rlTotal.setEnabled(false);
                    tv_total.setEnabled(false);
                    rlTotal.setBackgroundColor(getResources().getColor(R.color.backgroud_color));
                    goodsCode.setText("");
                } else {
                    bnEditGive.setEnabled(true);
                    rlPrice.setEnabled(true);
                    rlNumber.setEnabled(true);
                    rlZhekou.setEnabled(true);
                    tv_zhekou.setEnabled(true);
                    rlTotal.setEnabled(true);
                    tv_total.setEnabled(true);
                    rlZhekou.setBackgroundResource(R.drawable.bg_5_sale);
                    rlTotal.setBackgroundResource(R.drawable.bg_5_sale);
                    bnEditGive.setBackgroundColor(getResources().getColor(R.color.white));
                    bnEditGive.setTextColor(getResources().getColor(R.color.black));
                    bnEditGive.setVisibility(View.VISIBLE);
                    bn_edit_del.setVisibility(View.VISIBLE);
                    ll_keyboard.setVisibility(View.VISIBLE);
                    // The gift button offers cancelling only when the line is both marked changed
                    // and given. Any other combination shows the plain gift label.
                    if (shopBean.isIschanged() && shopBean.isIsgive()) {
                        bnEditGive.setText("取消赠送");
                    } else {
                        bnEditGive.setText("赠送");
                    }
                }
            }
            infoGoodsName.setText(shopBean.getPM_Name());
            ImgUrlTools.loadImage(shopBean.getPM_BigImg(), iv_shop);
            // The state badge is hidden for the no-barcode placeholder name. The quick-checkout
            // name gets a fixed blue label, and every other item uses the text and colours stored
            // on the ShopMsg.
            if (TextUtils.equals(shopBean.getPM_Name(), "无码商品")) {
                iv_state.setVisibility(View.GONE);
            } else {
                iv_state.setVisibility(View.VISIBLE);
                if ("快速收银商品".equals(shopBean.getPM_Name())) {
                    iv_state.setText("普");
                    iv_state.setTextColor(getContext().getResources().getColor(R.color.textblue));
                } else {
                    iv_state.setText(shopBean.PM_IsServiceText);
                    iv_state.setTextColor(getContext().getResources().getColor(shopBean.StateTextColor));
                    iv_state.setBackgroundResource(shopBean.StateBackgroundColor);
                }
            }
        }
        // The commission button starts disabled and is enabled only when at least one of the four
        // commission switches is on and the item is not an exchange item.
        bnEditRoyalty.setEnabled(false);
        //修改提成部分
        SysSwitchRes switchT302 = SysSwitchRes.getSwitch(SysSwitchType.T302.getV());
        SysSwitchRes switchT303 = SysSwitchRes.getSwitch(SysSwitchType.T303.getV());
        SysSwitchRes switchT311 = SysSwitchRes.getSwitch(SysSwitchType.T311.getV());
        SysSwitchRes switchT301 = SysSwitchRes.getSwitch(SysSwitchType.T301.getV());
        if ((switchT301.getSS_State() == 1 || switchT302.getSS_State() == 1 || switchT303.getSS_State() == 1 ||
                switchT311.getSS_State() == 1) && mType != 3)
            bnEditRoyalty.setEnabled(true);

        // The staff section is shown only when there are staff rows to list.
        if (!mEmplMsgList.isEmpty()) {
            staffLayout.setVisibility(View.VISIBLE);
            staffAdapter.notifyDataSetChanged();
        } else {
            staffLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 员工点单
     */
    public void updateStaffData(List<EmplMsg> mList) {
        if (mList != null && !mList.isEmpty()) {
            staffLayout.setVisibility(View.VISIBLE);
            staffAdapter.setStaffData(mList);
        } else {
            staffLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 从新加载购物车列表选中的商品新，并刷新成新数据
     */
    private void reloadShop() {
        if (shopBean != null) {
            discountBean.setNum(shopBean.getNum());
            discountBean.setAllprice(shopBean.getAllprice());
            discountBean.setPD_Discount(shopBean.getPD_Discount());
            discountBean.setPM_UnitPrice(shopBean.getPM_UnitPrice());
            tv_number.setText(CommonUtils.convertDoubleToString(shopBean.getNum()));
            tv_danjia.setText(CommonUtils.convertDoubleToString(shopBean.getPM_UnitPrice()));
            tvDiscountType.setText("折后价");
            tvUnit.setText("元");
            if (TextUtils.equals(tvDiscountType.getText().toString(), "折扣")) {
                tv_zhekou.setText(CommonUtils.convertDoubleToString(shopBean.getPD_Discount() * 10));
            } else {
                tv_zhekou.setText(CommonUtils.convertDoubleToString(CommonUtils.multiply(CommonUtils.multiply(shopBean.getPM_UnitPrice(), shopBean.getNum()), shopBean.getPD_Discount())));
            }
        }
    }

    @OnClick({2131297363, 2131297433, 2131297756, 2131297739, 2131297826, 2131297817, 2131297662, 2131299091})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clone:
            case R.id.ll_back:
                resetBnEdit(null);
                getFragmentManager().beginTransaction().hide(this).commit();
                break;
            case R.id.ll_number:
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
                // beforeCount keeps the quantity the row was opened with.
                editTextLayout.setText("" + shopBean.getNum());
                beforeCount = shopBean.getNum();
                editTextLayout.selectAll();
                break;
            case R.id.ll_price:
                tv_danjia.setKeyEventCallback((keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                        rootView.findViewById(R.id.edit_confirm).performClick();
                    }
                    return false;
                });
                if (BasicSwitchPresenter.mModifyPrice == 0 && !MyApplication.offineLogin) {
                    ToastUtils.showShort("请开启 商品消费改单价 后再操作");
                    return;
                } else if (NullUtils.noNullHandle(shopBean.getPM_IsService()).toString().equals("3")) {
                    ToastUtils.showShort("套餐不能修改单价");
                    return;
                }
                mCurrentL = (LinearLayout) view;
                tvEditTitleView.setText("改单价");
                ll_keyboard.setVisibility(View.VISIBLE);
                editDayLayout.setVisibility(View.GONE);
                discountUnit.setVisibility(View.GONE);
                editTextLayout.setText(StringUtil.twoNum("" + shopBean.getPM_UnitPrice()));
                editTextLayout.selectAll();
                break;
            case R.id.ll_total:
                tv_total.setKeyEventCallback((keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                        rootView.findViewById(R.id.edit_confirm).performClick();
                    }
                    return false;
                });
                if (BasicSwitchPresenter.mModifyPrice == 0 && !MyApplication.offineLogin) {
                    ToastUtils.showShort("请开启 商品消费改小计 后再操作");
                    return;
                } else if (shopBean.isIsgive()) {
                    ToastUtils.showShort("赠送商品不能改小计");
                    return;
                }
                mCurrentL = (LinearLayout) view;
                tvEditTitleView.setText("改小计");
                ll_keyboard.setVisibility(View.VISIBLE);
                editDayLayout.setVisibility(View.GONE);
                discountUnit.setVisibility(View.GONE);
                // The subtotal shown is unit price × discount × quantity, formatted by
                // StringUtil.twoNum. Example: 50 × 0.8 = 40, then × 2 = 80.
                editTextLayout.setText(StringUtil.twoNum("" +
                        CommonUtils.multiply(NullUtils.noNullHandle(shopBean.getPM_UnitPrice() *
                                shopBean.getPD_Discount()
                        ).toString(), NullUtils.noNullHandle(shopBean.getNum()).toString())));
                editTextLayout.selectAll();
                break;
            case R.id.ll_zhekou:
                tv_zhekou.setKeyEventCallback((keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                        rootView.findViewById(R.id.edit_confirm).performClick();
                    }
                    return false;
                });
                // The keyboard is made visible before the permission checks, so it stays shown
                // even when the discount edit is refused.
                ll_keyboard.setVisibility(View.VISIBLE);
                if (BasicSwitchPresenter.mModifyPrice == 0 && !MyApplication.offineLogin) {
                    ToastUtils.showShort("请开启 商品消费改折扣 后再操作");
                    return;
                } else if (shopBean.isIsgive()) {
                    ToastUtils.showShort("赠送商品不能改折扣");
                    return;
                }
                mCurrentL = (LinearLayout) view;
                discountUnit.setVisibility(View.VISIBLE);
                tvEditTitleView.setText("改折扣");
                editDayLayout.setVisibility(View.GONE);
                editTextLayout.setText(StringUtil.twoNum("" + shopBean.getPD_Discount()));
                editTextLayout.selectAll();
                break;
            // Opens a dropdown that switches tv_zhekou between a discounted amount and a discount
            // rate.
            case R.id.tv_discount_type:
                List<String> typeList = Arrays.asList("折后价", "折扣");
                showPopupSelect(tvDiscountType, typeList);
                break;
        }

    }

    /**
     * Resets all four field rows to the plain background, then outlines only the given row.
     */
    private void updateBg(LinearLayout currentView) {
        ll_price.setBackground(getResources().getDrawable(R.drawable.bg_5_sale));
        ll_number.setBackground(getResources().getDrawable(R.drawable.bg_5_sale));
        ll_zhekou.setBackground(getResources().getDrawable(R.drawable.bg_5_sale));
        ll_total.setBackground(getResources().getDrawable(R.drawable.bg_5_sale));
        currentView.setBackground(getResources().getDrawable(R.drawable.bg_5_green_stroke));
    }

    @OnClick({R.id.bn_edit_royalty, R.id.bn_edit_gz, R.id.bn_update, R.id.bn_edit_time, R.id.bn_edit_give, R.id.bn_edit_del,})
    public void onViewClickedBn(View view) {
        BgTextView curBn = (BgTextView) view;
        curBn.setChecked(false);
        switch (view.getId()) {
            case R.id.bn_edit_gz:
                resetBnEdit(view);
                ll_keyboard.setVisibility(View.GONE);
                editDayLayout.setVisibility(View.GONE);
                // The rule dialog's answer decides the scope: a null response clears this line's
                // rule, type 0 sets a rule on this line only, and any other type is passed to the
                // host to apply to the whole order. The rule label is refreshed in every case.
                new HyccRuleDialog().ruledetailDialog(getActivity(), shopBean.getWR_GID(), new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        if (response == null) {
                            shopBean.setWR_GID("");
                            shopBean.setWR_Name("");
                            callBackListener.notifyDataSetChanged();
                        } else {
                            JcxfRuleBackBean backBean = (JcxfRuleBackBean) response;
                            if (backBean != null) {
                                HyccRuleBean.DataBean.DataListBean dataListBean =
                                        backBean.getmChoose();
                                int type = backBean.getType();
                                if (dataListBean != null) {
                                    if (type == 0) { //单项计次规则
                                        shopBean.setWR_GID(dataListBean.getGID());
                                        shopBean.setWR_Name(dataListBean.getWR_Name());
                                        callBackListener.notifyDataSetChanged();
                                    } else { //整单计次规则
                                        callBackListener.upDateAllGoodsJcRule(dataListBean);
                                    }
                                }
                            }
                        }
                        tvWrName.setText("计次规则：" + (TextUtils.isEmpty(shopBean.getWR_Name()) ? "无" : shopBean.getWR_Name()));
                    }
                });
                break;
            case R.id.bn_edit_royalty:
                // Commission editing needs an online session and is refused offline before any
                // state changes.
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                resetBnEdit(view);
                ll_keyboard.setVisibility(View.VISIBLE);
                editDayLayout.setVisibility(View.GONE);
                callBackListener.showStaffEmptyCodeDialog(shopBean);
                break;
            // Shows the date row in place of the keyboard. The chosen date is committed later by
            // edit_day_confirm.
            case R.id.bn_edit_time:
                resetBnEdit(view);
                ll_keyboard.setVisibility(View.GONE);
                editDayLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.bn_edit_give:
                editDayLayout.setVisibility(View.GONE);
                // The button's current label decides the action: gifting sets the discount to 0
                // and lets the host handle it, while cancelling restores the unit price from
                // JisuanPrice and recomputes the totals.
                if (bnEditGive.getText().equals("赠送")) {
                    NoticeDialog.noticeDialog(getActivity(), "商品赠送", "是否赠送此商品？", 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            resetBnEdit(view);
                            shopBean.setIschanged(true);
                            shopBean.setIsgive(true);
                            shopBean.setPD_Discount(0.0);
                            callBackListener.handleGiveListener();
                            // Clears the selection set a few lines earlier, so nothing is left
                            // checked once the panel hides.
                            resetBnEdit(null);
                            getFragmentManager().beginTransaction().hide(EditCashierGoodsNewFragment.this).commit();
                        }

                        @Override
                        public void onErrorResponse(Object response) {
                        }
                    });
                } else {
                    NoticeDialog.noticeDialog(getActivity(), "商品赠送", "是否取消赠送此商品？", 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            resetBnEdit(view);
                            shopBean.setIschanged(false);
                            shopBean.setIsgive(false);
                            shopBean.setPM_UnitPrice(shopBean.getJisuanPrice());
                            callBackListener.notifyDataSetChanged();
                            callBackListener.jisuanAllPrice();
                            getFragmentManager().beginTransaction().hide(EditCashierGoodsNewFragment.this).commit();
                        }

                        @Override
                        public void onErrorResponse(Object response) {
                        }
                    });
                }
                break;
            // Chooses the edit target by GID: lines with no GID go to the subtotal row and all
            // others to the unit price row. The same permission, gift and service type "3" checks
            // as the row clicks stop the action early.
            case R.id.bn_update:
                resetBnEdit(view);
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
                    } else if (shopBean.isIsgive()) {
                        return;
                    } else {
                        tvEditTitleView.setText("改小计");
                        editTextLayout.setText(StringUtil.twoNum("" +
                                CommonUtils.multiply(NullUtils.noNullHandle(shopBean.getPM_UnitPrice() *
                                        shopBean.getPD_Discount()).toString(), NullUtils.noNullHandle(shopBean.getNum()).toString())));
                        // The title and value are filled in first, and the row is then clicked
                        // programmatically.
                        ll_total.performClick();
                        mCurrentL = ll_total;
                    }
                } else {
                    if (BasicSwitchPresenter.mModifyPrice == 0 && !MyApplication.offineLogin) {
                        return;
                    } else if (NullUtils.noNullHandle(shopBean.getPM_IsService()).toString().equals("3")) {
                        return;
                    } else {
                        tvEditTitleView.setText("改单价");
                        editTextLayout.setText(StringUtil.twoNum("" + shopBean.getPM_UnitPrice()));
                        ll_price.performClick();
                        mCurrentL = ll_price;
                    }
                }
                editTextLayout.selectAll();
                break;
            case R.id.bn_edit_del:
                // Staff rows are cleared and the empty list is reported to the host before the
                // line itself is removed, so no commission stays attached to the deleted item.
                if (!mEmplMsgList.isEmpty()) {
                    mEmplMsgList.clear();
                    staffAdapter.notifyDataSetChanged();
                    callBackListener.updateStaff(mEmplMsgList, shopBean);
                    staffLayout.setVisibility(View.GONE);
                }
                callBackListener.remove(itemId);
                callBackListener.notifyDataSetChanged();
                callBackListener.jisuanAllPrice();
                resetBnEdit(null);
                getFragmentManager().beginTransaction().hide(this).commit();
                break;
        }
    }

    /**
     * 提成类型
     */
    private int getStaffType(int type) {
        switch (type) {
            case 0:
                return TextUtils.isEmpty(shopBean.getGID()) ? 40 : 50;
            case 1:
                return 60;
            case 2:
                return 30;
        }
        return 0;
    }

    @OnClick({2131296807, 2131298099, 2131296808})
    public void onViewClickedEditBn(View view) {
        switch (view.getId()) {
            case R.id.edit_day_confirm:
                // An empty label and the permanent label both store an empty CC_Time, which
                // updateData shows as permanently valid.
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
                callBackListener.notifyDataSetChanged();
                resetBnEdit(null);
                getFragmentManager().beginTransaction().hide(this).commit();
                break;
            case R.id.order_day:
                final Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months start at 0, hence the +1. Example: month index 2 and
                        // day 5 format as -03-05 after the year.
                        String date = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                        orderDay.setText(date);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }

    /**
     * Keeps a single checked button: the previous one is unchecked and cur, if not null, is
     * checked. Passing null clears the selection. cur must be a BgTextView because of the cast.
     * The discount unit label is hidden either way.
     */
    public void resetBnEdit(View cur) {
        if (currentSelectedBn != null)
            currentSelectedBn.setChecked(false);
        currentSelectedBn = (BgTextView) cur;
        if (currentSelectedBn != null)
            currentSelectedBn.setChecked(true);
        discountUnit.setVisibility(View.GONE);
    }

    /**
     * Host contract used to change the cart list: remove by index, refresh, recompute totals, open
     * the staff dialog, replace staff, apply a whole-order rule, and handle gifting.
     */
    public interface CallBackListener {
        void remove(int index);

        void notifyDataSetChanged();

        void notifyDataLeftList(int index);

        void jisuanAllPrice();

        void showStaffEmptyCodeDialog(ShopMsg shopBean);

        void updateStaff(List<EmplMsg> mList, ShopMsg shopBean);

        void upDateAllGoodsJcRule(HyccRuleBean.DataBean.DataListBean dataListBean);

        void onResponse(String data);

        void handleGiveListener();
    }

    /**
     * Returns the line currently being edited, or null before setData has run.
     */
    public ShopMsg getShopBean() {
        return shopBean;
    }

    /**
     * Enter presses confirm and is consumed. Delete calls keyboardDel(0) and keyboardDel(1) and
     * is consumed whenever editTextLayout exists. Other keys go to editTextLayout.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            rootView.findViewById(R.id.edit_confirm).performClick();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (editTextLayout
                != null) {
                NumKeyboardUtils numKeyboardUtils = editTextLayout.getNumKeyboardUtils();
                if (numKeyboardUtils
                    != null) {
                    numKeyboardUtils.keyboardDel(0);
                    numKeyboardUtils.keyboardDel(1);
                }
                return true;
            }
        }
        // With no editTextLayout, Delete and every other key fall through to false, so the caller
        // can handle them.
        if (editTextLayout != null) {
            return editTextLayout.onGtKeyDown(keyCode, event);
        }
        return false;
    }

    /**
     * Validates the field's text and updates discountBean. Text that fails the number check is
     * popped. An empty value, or one starting with ".", counts as 0. Each accepted price or
     * quantity sets the line total to quantity × price × discount.
     */
    public void onNumberClickListener(EtNumberInputView v) {
        if (Decima2KeeplUtil.isNumber(v.getText().toString())) {
            double inputValue = 0;
            if (!TextUtils.isEmpty(v.getText().toString()) && !v.getText().toString().startsWith(".")) {
                inputValue = Double.parseDouble(v.getText().toString());
            }
            switch (v.getId()) {
                case R.id.tv_danjia:
                    // Unit prices above 9999999.99 are rejected. Otherwise, in discounted-price
                    // mode the new total is mirrored into tv_zhekou, which fires its watcher and
                    // re-derives the discount from that amount.
                    if (inputValue > 9999999.99) {
                        v.popBack();
                        ToastUtils.showShort("输入金额不能大于9999999.99！");
                    } else {
                        discountBean.setPM_UnitPrice(inputValue);
                        discountBean.setAllprice(CommonUtils.multiply(discountBean.getNum(), discountBean.getPM_UnitPrice()) * discountBean.getPD_Discount());
                        if (TextUtils.equals(tvDiscountType.getText().toString(), "折后价")) {
                            tv_zhekou.setText(CommonUtils.convertDoubleToString(discountBean.getAllprice()));
                        }
                    }
                    break;
                case R.id.tv_number:
                    // Quantities must stay below 100000. Example: quantity 3 at price 50 and
                    // discount 0.8 gives a total of 120.
                    if (inputValue >= 100000) {
                        v.popBack();
                        ToastUtils.showShort("商品数量必须小于100000");
                    } else {
                        discountBean.setNum(inputValue);
                        discountBean.setAllprice(CommonUtils.multiply(discountBean.getNum(), discountBean.getPM_UnitPrice()) * discountBean.getPD_Discount());
                        if (TextUtils.equals(tvDiscountType.getText().toString(), "折后价")) {
                            tv_zhekou.setText(CommonUtils.convertDoubleToString(discountBean.getAllprice()));
                        }

                    }
                    break;
                case R.id.tv_zhekou:
                    // In rate mode, input from 0 to 10 is divided by 10 to give the fraction
                    // stored as the discount. Example: 8 becomes 0.8, and with quantity 2 and
                    // price 50 the total becomes 80.
                    if (TextUtils.equals(tvDiscountType.getText().toString(), "折扣")) {
                        if (inputValue > 10) {
                            v.popBack();
                            ToastUtils.showShort("输入数字不正确");
                        } else {
                            discountBean.setPD_Discount(CommonUtils.div(inputValue,10.0,10));
                            discountBean.setAllprice(CommonUtils.multiply(discountBean.getNum(), discountBean.getPM_UnitPrice()) * discountBean.getPD_Discount());
                        }
                    } else {
                        // In amount mode, the discount is derived from the amount, so both
                        // quantity and price must be non-zero. The checks return without popping
                        // the input.
                        if (Double.compare(discountBean.getNum(),0)==0) {
                            ToastUtils.showShort("请输入数量");
                            return;
                        }
                        if (Double.compare(discountBean.getPM_UnitPrice(),0)==0) {
                            ToastUtils.showShort("单价不能为空!");
                            return;
                        }
                        // An amount above quantity × price is rejected. Otherwise discount =
                        // amount ÷ (quantity × price), at scale 100, and is kept only when it lies
                        // between 0 and 1. Example: 80 ÷ (2 × 50) = 0.8.
                        if (Double.compare(inputValue, CommonUtils.multiply(discountBean.getNum(), discountBean.getPM_UnitPrice()))>0) {
                            v.popBack();
                            ToastUtils.showShort("折后金额不能大于总金额");
                        }else {
                            double newDiscount = CommonUtils.div(inputValue,discountBean.getNum() * discountBean.getPM_UnitPrice(),100);
                            if (0 <= newDiscount && newDiscount <= 1) {
                                discountBean.setPD_Discount(newDiscount);
                                discountBean.setAllprice(inputValue);
                            }
                        }
                    }
                    break;
            }
        } else {
            v.popBack();
        }
    }


    /**
     * ButterKnife.bind fills these fields through the generated binding, which looks up each id as
     * a required TextView.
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

    /**
     * Shows the staff rows attached to this line. The list is the fragment's mEmplMsgList, passed
     * in by reference.
     */
    class StaffAdapter extends RecyclerView.Adapter<StaffHolder> {
        private final List<EmplMsg> emplMsgs;

        public StaffAdapter(List<EmplMsg> emplMsgs) {
            this.emplMsgs = emplMsgs;
        }

        /**
         * A null or empty list is ignored here, so the previous rows remain. Clearing the rows is
         * done by the callers instead.
         */
        public void setStaffData(List<EmplMsg> mList) {
            if (emplMsgs != null) {
                if (mList != null && !mList.isEmpty()) {
                    emplMsgs.clear();
                    emplMsgs.addAll(mList);
                    notifyDataSetChanged();
                }
            }
        }

        @NonNull
        @Override
        public StaffHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_staff_yuangong, parent, false);
            return new StaffHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull StaffHolder holder, int position) {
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
                holder.tvCashier.setEnabled(false);
            }
            holder.tvName.setText(NullUtils.noNullHandle(emplMsg.getEM_Name()).toString());
            holder.tvCode.setText(NullUtils.noNullHandle(emplMsg.getEM_Code()).toString());
            holder.tvDepartment.setText(NullUtils.noNullHandle(emplMsg.getDM_Name()).toString());
            // Deleting a row refreshes the list, or hides the section when it becomes empty. In
            // both cases the host receives the updated list for this line.
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emplMsgs.remove(holder.getAdapterPosition());
                    if (!emplMsgs.isEmpty()) {
                        notifyDataSetChanged();
                    } else {
                        staffLayout.setVisibility(View.GONE);
                    }
                    callBackListener.updateStaff(emplMsgs, shopBean);
                }
            });
        }

        @Override
        public int getItemCount() {
            return emplMsgs == null ? 0 : emplMsgs.size();
        }
    }

    /**
     * Staged values for the line being edited. PD_Discount is a fraction from 0 to 1, shown ×10 in
     * rate mode, and Allprice is the discounted line total.
     */
    private class DiscountBean {
        private double PM_UnitPrice;
        private double PD_Discount;
        private double Num;
        private double Allprice;

        public double getPM_UnitPrice() {
            return PM_UnitPrice;
        }

        public void setPM_UnitPrice(double pM_UnitPrice) {
            PM_UnitPrice = pM_UnitPrice;
        }

        public double getPD_Discount() {
            return PD_Discount;
        }

        public void setPD_Discount(double pD_Discount) {
            PD_Discount = pD_Discount;
        }

        public double getNum() {
            return Num;
        }

        public void setNum(double num) {
            Num = num;
        }

        public double getAllprice() {
            return Allprice;
        }

        public void setAllprice(double allprice) {
            Allprice = allprice;
        }
    }

    /**
     * Shows a dropdown as wide as the anchor with the two mode labels. Choosing one changes the
     * unit and rewrites tv_zhekou from the staged values, which fires that field's watcher.
     */
    private void showPopupSelect(View parent, List<String> list) {
        ListView listView = new ListView(getContext());
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.background_card_pop);

        DiscountPopupWindowSelectAdapter mAdapter = new DiscountPopupWindowSelectAdapter(list, homeActivity);
        mAdapter.registerPopUpItemClickListener(new PopupWindowCommonAdapter.PopUpItemClickListener() {
            @Override
            public void handlerItemClickListener(View view, int position) {
                tvDiscountType.setText(list.get(position));
                // Position 0 shows the discounted amount in yuan. Position 1 shows the discount
                // rate; example: 0.85 displays as 8.5.
                switch (position) {
                    case 0:
                        tvUnit.setText("元");
                        tv_zhekou.setText(CommonUtils.convertDoubleToString(discountBean.getAllprice()));
                        break;
                    case 1:
                        tvUnit.setText("折");
                        tv_zhekou.setText(CommonUtils.convertDoubleToString(discountBean.getPD_Discount() * 10));
                        break;
                }
                popupWindow.dismiss();
            }
        });
        listView.setAdapter(mAdapter);

        // Outside-touchable and focusable let a tap outside dismiss the popup. Each call builds a
        // new popup and stores it in popupWindow, and the item listener dismisses it.
        popupWindow = new PopupWindow(listView, parent.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(parent, 0, 0);
    }

    /**
     * Item adapter for the mode popup: each row shows its label on a transparent background.
     */
    private class DiscountPopupWindowSelectAdapter extends PopupWindowCommonAdapter<String> {
        public DiscountPopupWindowSelectAdapter(List<String> datas, Context context) {
            super(datas, context);
        }

        @Override
        protected void updateUi(ViewHolder holder, int position) {
            TextView textView = holder.getItemView(R.id.pup_text);
            textView.setText(getItem(position));
            holder.getItemView(R.id.layout).setBackgroundResource(R.color.transparent);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_popup_layout;
        }
    }
}
