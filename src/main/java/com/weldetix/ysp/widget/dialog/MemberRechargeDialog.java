/*
 * Shows a member recharge dialog with a four-column grid of preset recharge activities fetched
 * from the server, followed by one free-amount tile, a gift amount field, a staff picker and a
 * remark. Picking a tile or entering a free amount sets the shared fields rechargeMoney, getPoints
 * and mDiscountActivityGid, and refreshes the total and gift-points text; the gift field's watcher
 * keeps the total in step. Confirm submits a recharge order through ImpSubmitOrder and then opens
 * PayDialog. A non-null pay result may trigger printing, then notifies the caller's InterfaceBack
 * and closes the dialog. onCreate must run first, since it binds the views and builds the adapter
 * and loading dialog used later.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.DiscountTypeBean;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.bean.OrderCanshu;
import com.weldetix.ysp.bean.SysSwitchRes;
import com.weldetix.ysp.bean.SysSwitchType;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ImpSubmitOrder;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.CreateOrder;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.widget.views.GtEditText;
import com.weldetix.ysp.widget.views.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc ：会员充值弹框
 */
public class MemberRechargeDialog extends Dialog {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.et_give_money)
    GtEditText et_give_money;
    @BindView(R.id.et_total_money)
    TextView et_total_money;
    @BindView(R.id.tv_sel_yg)
    TextView tv_sel_yg;
    /**
     * Shows the chosen staff names joined by "、"; only the staff picker callback fills it.
     */
    @BindView(R.id.et_tc_yg)
    TextView et_tc_yg;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    @BindView(R.id.btn_confirm)
    TextView btn_confirm;
    @BindView(R.id.et_remark)
    GtEditText et_remark;
    @BindView(R.id.et_give_integral)
    TextView et_give_integral;

    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private Activity mContext;
    /**
     * Loading indicator shown while the recharge order is submitted; it is dismissed on a submit
     * error or when the pay dialog opens.
     */
    public Dialog dialog;
    private MemberAdapter adapter;
    private PayDialog payDialog;

    /**
     * Member being recharged: its card number goes into the order, its birthday filters
     * birthday-only activities, and its RS_Value scales the gift points.
     */
    private VipInfoMsg vipInfoMsg;
    private List<DiscountTypeBean.DataBean> mRechargeTypeList = new ArrayList<>();
    /**
     * Null or empty means no amount is chosen, which blocks confirm. A preset tile click or the
     * free-amount callback sets it, and the gift field watcher reads it.
     */
    private String rechargeMoney;//充值金额
    private String giveMoney;//赠送的金额
    /**
     * Bonus points of the chosen preset activity; zero for a free amount.
     */
    private double getPoints;
    /**
     * GID of the chosen preset activity, or "1" after a free amount is entered.
     */
    private String mDiscountActivityGid;
    /**
     * Kept index-aligned with staffProportionList: both are cleared and refilled together from the
     * staff picker result.
     */
    private List<String> mStaffListGids = new ArrayList<>();//业绩员工
    private List<String> staffProportionList = new ArrayList<>();
    /**
     * Called with an empty string once payment returns a non-null result.
     */
    private InterfaceBack mBack;

    /**
     * Only stores the arguments; the views are bound later, in onCreate.
     */
    public MemberRechargeDialog(Activity context, VipInfoMsg msg, InterfaceBack interfaceBack) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.vipInfoMsg = msg;
        this.mContext = context;
        this.mBack = interfaceBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView so that the @BindView ids resolve against this
        // layout.
        setContentView(R.layout.dialog_member_recharge);
        ButterKnife.bind(this);
        // The back key and outside taps do nothing; only the cancel and close buttons dismiss the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        //设置弹框大小
        Display display = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window takes half the display width and 85% of its height; for example, a 1920x1080
        // display gives 960x918.
        params.width = (int) (display.getWidth() * 0.5);
        params.height = (int) (display.getHeight() * 0.85);
        getWindow().setAttributes(params);
        //set Data
        initView();
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        // Created here, so onViewClicked and toJieSuan depend on onCreate having run.
        dialog = LoadingDialog.loadingDialog(getContext(), 1);

        // Staff picking stays disabled unless at least one of the four system switches has state
        // 1.
        tv_sel_yg.setEnabled(false);
        if (SysSwitchRes.getSwitch(SysSwitchType.T301.getV()).getSS_State() == 1
                || SysSwitchRes.getSwitch(SysSwitchType.T302.getV()).getSS_State() == 1
                || SysSwitchRes.getSwitch(SysSwitchType.T303.getV()).getSS_State() == 1
                || SysSwitchRes.getSwitch(SysSwitchType.T311.getV()).getSS_State() == 1) {
            tv_sel_yg.setEnabled(true);
        }

        // Four tiles per row; the adapter adds the free-amount tile after the fetched activities.
        GridLayoutManager grid = new GridLayoutManager(getContext(), 4);
        recycler_view.setLayoutManager(grid);
        recycler_view.addItemDecoration(new SpaceItemDecoration(0, 4));
        adapter = new MemberAdapter();
        recycler_view.setAdapter(adapter);

        //获取充值活动
        getDiscountActivity();

        // Each setText inside this watcher re-enters it with the corrected text.
        et_give_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the decimals at two. For "12.345" the dot is at index 2 and 6-1-2=3 digits
                // follow, so the text is cut to its first 5 characters, "12.34", and the cursor
                // moves to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2 + 1);
                        et_give_money.setText(s);
                        et_give_money.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_give_money.setText(s);
                    et_give_money.setSelection(2);
                }

                // A leading zero may only be followed by a dot: "05" is cut back to "0".
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_give_money.setText(s.subSequence(0, 1));
                        et_give_money.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the total as the gift plus rechargeMoney. Nothing is written while no
                // amount is chosen, and an unparsable entry is only logged.
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        double giftAmount = Double.parseDouble(et_give_money.getText().toString());
                        //充值金额
                        if (!TextUtils.isEmpty(rechargeMoney)) {
                            double rechargeAmount = Double.parseDouble(rechargeMoney);
                            et_total_money.setText(Decima2KeeplUtil.convertDoubleToString(CommonUtils.add(giftAmount, rechargeAmount) + ""));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    // When the gift field is empty, the total falls back to the recharge amount
                    // alone.
                    et_total_money.setText(Decima2KeeplUtil.convertDoubleToString(rechargeMoney));
                }

            }
        });

    }

    /**
     * 获取充值活动
     */
    private void getDiscountActivity() {
        // Cleared before the request so that a repeated call does not stack old activities.
        mRechargeTypeList.clear();
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.DISSCOUNT_ACTIVITY, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // Keeps only RP_Type 1 entries. Of those, entries with RP_ValidType 4 are kept
                // only when the member's birthday string contains DateTimeUtil.getNowDate().
                List<DiscountTypeBean.DataBean> list = res.getData(new TypeToken<List<DiscountTypeBean.DataBean>>() {
                }.getType());
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getRP_Type() == 1) {//充值
                            //生日专享
                            if (list.get(i).getRP_ValidType() == 4) {
                                //判断是否是生日
                                if (vipInfoMsg != null && vipInfoMsg.getVIP_Birthday() != null) {
                                    if (vipInfoMsg.getVIP_Birthday().contains(DateTimeUtil.getNowDate())) {
                                        mRechargeTypeList.add(list.get(i));
                                    }
                                }
                            } else {
                                mRechargeTypeList.add(list.get(i));
                            }
                        }
                    }
                }
                //adapter
                adapter.getList().clear();
                // The adapter list is cleared and refilled here, so a null response leaves only
                // the free-amount tile.
                adapter.addAllList(mRechargeTypeList);
            }
        });
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm, R.id.tv_sel_yg, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_confirm:// 确认充值
                // Confirm needs a chosen amount and a gift of at most 999999999.99 before anything
                // is sent.
                if (TextUtils.isEmpty(rechargeMoney)) {
                    ToastUtils.showShort("请选择充值金额");
                    return;
                }
                if (!TextUtils.isEmpty(et_give_money.getText().toString()) && Double.parseDouble(et_give_money.getText().toString()) > 999999999.99) {
                    ToastUtils.showShort(" 赠送金额不能大于999999999.99");
                    return;
                }
                // The loading dialog stays up until the order callback: an error dismisses it, and
                // on success toJieSuan dismisses it.
                dialog.show();
                //生成订单号
                String orderNo = CreateOrder.createOrder("CZ");
                ImpSubmitOrder payTool = new ImpSubmitOrder();
                // The card number is VIP_Card, falling back to VCH_Card when that is empty; the
                // gift amount is sent as the raw field text.
                payTool.submitRechargeOrder(orderNo,
                        DateTimeUtil.getReallyTimeNow(),
                        TextUtils.isEmpty(vipInfoMsg.getVIP_Card()) ? vipInfoMsg.getVCH_Card() : vipInfoMsg.getVIP_Card(),
                        mDiscountActivityGid, rechargeMoney, et_give_money.getText().toString(), getPoints, mStaffListGids, staffProportionList, et_remark.getText().toString(), new InterfaceBack<OrderCanshu>() {
                            @Override
                            public void onResponse(OrderCanshu orderCanshu) {
                                // The locally generated order number is copied onto the server
                                // result before payment.
                                orderCanshu.setCO_OrderCode(orderNo);
                                toJieSuan(orderCanshu);
                            }

                            @Override
                            public void onErrorResponse(Object t) {
                                super.onErrorResponse(t);
                                dialog.dismiss();
                            }
                        });
                break;
            case R.id.tv_sel_yg:// 选择员工
                // Opens the staff picker preselected with the current mStaffListGids.
                new StaffChooseNewDialog(mContext, rootView, null, "", mStaffListGids,
                        MyApplication.loginBean.getShopID(), 20, new InterfaceBack<List<EmplMsg>>() {
                    @Override
                    public void onResponse(List<EmplMsg> list) {
                        // A null list leaves the previous selection as it was. Otherwise ids,
                        // proportions and names are rebuilt from the entries marked as chosen.
                        if (list != null) {
                            StringBuilder staffNames = new StringBuilder("");
                            mStaffListGids.clear();
                            staffProportionList.clear();
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).isIschose()) {
                                    mStaffListGids.add(list.get(i).getGID());
                                    staffProportionList.add(list.get(i).getStaffProportion());
                                    // No separator follows the final list entry; for example,
                                    // choosing A and B out of two staff gives "A、B".
                                    if (i == list.size() - 1) {
                                        staffNames.append((list.get(i).getEM_Name()));
                                    } else {
                                        staffNames.append((list.get(i).getEM_Name() + "、"));
                                    }
                                }
                            }
                            et_tc_yg.setText(staffNames.toString());
                        }
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    //跳转到结算页面
    private void toJieSuan(OrderCanshu orderCanshu) {
        // Closes the loading dialog; the recharge amount is passed to PayDialog as both amount
        // arguments.
        dialog.dismiss();
        payDialog = new PayDialog(mContext, rechargeMoney, rechargeMoney, vipInfoMsg, orderCanshu, PayDialog.OrderType.HYCZ,
                new InterfaceBack() {
                    @Override
                    public void onResponse(Object t) {
                        payDialog.dismiss();
                        // A null result closes only the pay dialog and leaves this dialog open for
                        // another try.
                        if (t != null) {
                            if (GetPrintSet.PRINT_IS_OPEN) {
                                String orderNo = "";
                                // The order number to print is the first element when the result
                                // is a String array, otherwise the result's string form.
                                if (t instanceof String[]) {
                                    orderNo = ((String[]) t)[0];
                                } else {
                                    orderNo = t.toString();
                                }
                                HttpGetPrintContents.HYCZ(getContext(), orderNo);
                            }
                            mBack.onResponse("");
                            dismiss();
                        }
                    }
                });
        payDialog.show();
    }

    /**
     * Holds the preset activities in list and renders them followed by one free-amount tile, so
     * positions 0 to size-1 are activities and position size is the free tile.
     */
    class MemberAdapter extends RecyclerView.Adapter {
        private List<DiscountTypeBean.DataBean> list = new ArrayList<>();
        private int TYPE_EDIT_AMOUNT = 1001;
        /**
         * True after a preset tile is picked, false after the free tile is tapped; it decides how
         * the free tile is redrawn and whether a free-amount result is applied.
         */
        private boolean isClick = false;
        private boolean isFrist = true;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Only the last position reports TYPE_EDIT_AMOUNT; every other position gets the
            // preset layout.
            if (viewType == TYPE_EDIT_AMOUNT) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_recharge_edit_amount_dialog, parent, false);
                return new MemberAddHolder(view);
            } else {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_recharge_amount_dialog, parent, false);
                return new MemberHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MemberAddHolder) {
                MemberAddHolder holder1 = (MemberAddHolder) holder;
                // Re-enabled on each bind, so the switch is re-checked every time; the check below
                // may disable it again.
                holder1.rootView.setEnabled(true);
                holder1.edRechargeMoney.setEnabled(true);
                // With a preset chosen, the free tile's text is cleared and drawn unselected;
                // otherwise it is drawn selected.
                if (isClick) {
                    holder1.edRechargeMoney.setText("");
                    holder1.rootView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_5_sale));
                } else {
                    holder1.rootView.setBackground(getContext().getResources().getDrawable(R.drawable.lab_selected));
                }
                //判断 线下自由充值是否开启
                if (SysSwitchRes.getSwitch(SysSwitchType.T219.getV()).getSS_State() != 1) {
                    holder1.rootView.setEnabled(false);
                    holder1.edRechargeMoney.setEnabled(false);
                    et_give_money.requestFocus();
                    et_give_money.requestFocusFromTouch();
                    ToastUtils.showLong("线下自由充值已关闭");
                }
                holder1.edRechargeMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the free tile clears every preset check, the total, the gift
                        // points and rechargeMoney, and reopens the gift field at 0 before the
                        // amount dialog appears.
                        isClick = false;
                        isFrist = false;
                        //赠送金额 可输入改变
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setChecked(false);
                        }
                        et_total_money.setText("");

                        et_give_integral.setText("");
                        holder1.edRechargeMoney.setText("");
                        rechargeMoney = "";
                        et_give_money.setEnabled(true);
                        // Setting "0" runs the gift watcher, which writes no total because
                        // rechargeMoney was just emptied.
                        et_give_money.setText("0");
                        FreeRechargeDialog dialog = new FreeRechargeDialog(mContext, new InterfaceBack() {
                            @Override
                            public void onResponse(Object t) {
                                String money = (String) t;
                                if (!TextUtils.isEmpty(money)) {
                                    holder1.edRechargeMoney.setText(Decima2KeeplUtil.convertDoubleToString(money));
                                    // Gift points for a free amount are the amount multiplied by
                                    // the member's RS_Value, with no bonus points added.
                                    double add = CommonUtils.add(CommonUtils.multiply(money, vipInfoMsg.getRS_Value() + ""), 0.0);
                                    et_give_integral.setText(Decima2KeeplUtil.convertDoubleToString(add + ""));
                                }

                                // Applied only while no preset tile has been picked since the free
                                // tile was tapped.
                                if (!isClick) {
                                    if (!TextUtils.isEmpty(money)) {
                                        if (!TextUtils.isEmpty(et_give_money.getText().toString())) {
                                            // The total is the amount plus the gift when both are
                                            // present, otherwise whichever of the two is
                                            // non-empty.
                                            et_total_money.setText(Decima2KeeplUtil.convertDoubleToString(CommonUtils.add(money, et_give_money.getText().toString()) + ""));
                                        } else {
                                            et_total_money.setText(Decima2KeeplUtil.convertDoubleToString(money));
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(et_give_money.getText().toString())) {
                                            et_total_money.setText(Decima2KeeplUtil.convertDoubleToString(et_give_money.getText().toString()));
                                        } else {
                                            et_total_money.setText(Decima2KeeplUtil.convertDoubleToString(money));
                                        }
                                    }
                                    // Stored even when empty, which keeps confirm blocked.
                                    rechargeMoney = money;
                                    getPoints = 0.0;
                                    mDiscountActivityGid = "1";
                                }
                            }
                        });
                        dialog.show();
                        // Redraws the tiles so the cleared checks and the free tile's selected
                        // background show.
                        notifyDataSetChanged();
                    }
                });
            } else {

                MemberHolder holder1 = (MemberHolder) holder;
                // position is always below list.size() here, because only the last position takes
                // the free-tile branch.
                DiscountTypeBean.DataBean bean = list.get(position);
                holder1.tvRechargeMoney.setText(Decima2KeeplUtil.convertDoubleToString(bean.getRP_RechargeMoney()) + "元");
                holder1.tvRPGiveMoney.setText(Decima2KeeplUtil.convertDoubleToString(bean.getRP_GiveMoney()));
                // A checked tile shows white text on a green background; the others show dark text
                // with the gift amount in red.
                if (bean.isChecked()) {
                    holder1.rootView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_5_green_sale));
                    holder1.tvRechargeMoney.setTextColor(getContext().getResources().getColor(R.color.white));
                    holder1.tv1.setTextColor(getContext().getResources().getColor(R.color.white));
                    holder1.tvRPGiveMoney.setTextColor(getContext().getResources().getColor(R.color.white));
                    holder1.tv2.setTextColor(getContext().getResources().getColor(R.color.white));
                } else {
                    holder1.rootView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_5_sale));
                    holder1.tvRechargeMoney.setTextColor(getContext().getResources().getColor(R.color.color_main_text_black));
                    holder1.tv1.setTextColor(getContext().getResources().getColor(R.color.color_main_text_black));
                    holder1.tvRPGiveMoney.setTextColor(getContext().getResources().getColor(R.color.red_botton));
                    holder1.tv2.setTextColor(getContext().getResources().getColor(R.color.color_main_text_black));
                }

                holder1.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isClick = true;
                        isFrist = false;
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setChecked(false);
                        }
                        bean.setChecked(true);
                        //赠送金额 不可输入改变
                        et_give_money.setEnabled(false);
                        et_give_money.clearFocus();
                        // rechargeMoney is set before the gift text, so the watcher fired by
                        // setText already sums the new amounts; the total is then written again
                        // below.
                        rechargeMoney = bean.getRP_RechargeMoney() + "";
                        giveMoney = bean.getRP_GiveMoney() + "";
                        et_give_money.setText(Decima2KeeplUtil.convertDoubleToString(giveMoney));
                        getPoints = bean.getRP_GivePoint();
                        mDiscountActivityGid = bean.getGID();
                        //合计金额
                        et_total_money.setText(Decima2KeeplUtil.convertDoubleToString(CommonUtils.add(rechargeMoney, giveMoney)));
                        //赠送积分
                        et_give_integral.setText(Decima2KeeplUtil.convertDoubleToString(CommonUtils.add(CommonUtils.multiply(rechargeMoney, vipInfoMsg.getRS_Value() + ""), getPoints)));
                        // Rebinds all tiles, which also redraws the free tile as unselected
                        // because isClick is now true.
                        notifyDataSetChanged();
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            // One extra slot for the free-amount tile, so an empty list still shows it.
            return list.size() + 1;
        }


        /**
         * Appends without clearing; callers clear getList() first, as getDiscountActivity does.
         */
        public void addAllList(List<DiscountTypeBean.DataBean> items) {
            list.addAll(items);
            notifyDataSetChanged();
        }

        public List<DiscountTypeBean.DataBean> getList() {
            return list;
        }


        @Override
        public int getItemViewType(int position) {
            // The last position is always the free-amount tile.
            if (position == getItemCount() - 1) {
                return TYPE_EDIT_AMOUNT;
            }
            // All other positions use the default view type 0.
            return super.getItemViewType(position);
        }
    }


    /**
     * Preset tile holder; rootView is the whole item view and receives the selection click.
     */
    class MemberHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_RechargeMoney)
        TextView tvRechargeMoney;
        @BindView(R.id.tv_RP_GiveMoney)
        TextView tvRPGiveMoney;
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.tv_2)
        TextView tv2;

        View rootView;

        public MemberHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    /**
     * Holder for the trailing free-amount tile; edRechargeMoney shows the amount entered in
     * FreeRechargeDialog.
     */
    class MemberAddHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ed_RechargeMoney)
        TextView edRechargeMoney;

        View rootView;

        public MemberAddHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
