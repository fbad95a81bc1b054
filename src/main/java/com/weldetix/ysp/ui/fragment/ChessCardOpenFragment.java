/*
 * Runs the form that opens a table: the operator picks a member or leaves a walk-in (散客), a
 * billing rule, a start time, a headcount, a remind duration, staff and coaches, then posts it to
 * open the table. initView wires the listeners, sets the start time to now and starts loadRule,
 * which fills the rule choices and may preselect one. initData sets up the quick remind-time
 * presets and fetches them through obtainRoomParam. Each member source (search text, member
 * picker, order list, pre-order GID) sets mVipDetail and then calls updateVipInfo. openRoom
 * refuses to go on until a rule is selected, and openTable then reads the form's views and fields
 * into one request and reports success to the callback.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.abs.HandlerCallBack;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.CommonViewHolder;
import com.weldetix.ysp.adapter.PopupWindowSelectAdapter;
import com.weldetix.ysp.bean.ChessCardRuleBean;
import com.weldetix.ysp.bean.CoachBean;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.bean.RoomOrderListBean;
import com.weldetix.ysp.bean.RoomTimeOrderBean;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ChessCardParamSetting;
import com.weldetix.ysp.model.ImpOnlyVipMsg;
import com.weldetix.ysp.picker.wheelpicker.DatimePicker;
import com.weldetix.ysp.picker.wheelpicker.contract.OnDatimePickedListener;
import com.weldetix.ysp.picker.wheelpicker.entity.DatimeEntity;
import com.weldetix.ysp.picker.wheelpicker.widget.DatimeWheelLayout;
import com.weldetix.ysp.picker.wheelview.contract.OnWheelChangedListener;
import com.weldetix.ysp.picker.wheelview.widget.NumberWheelView;
import com.weldetix.ysp.picker.wheelview.widget.WheelView;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.GlideTransform;
import com.weldetix.ysp.tools.GsonUtils;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.ui.BaseFragment;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.dialog.ChessCardOrderListFragmentDialog;
import com.weldetix.ysp.widget.dialog.CoachSelectDialog;
import com.weldetix.ysp.widget.dialog.LoadingDialog;
import com.weldetix.ysp.widget.dialog.NumberInputDialog;
import com.weldetix.ysp.widget.dialog.OpenChessCardDialog;
import com.weldetix.ysp.widget.dialog.SelectMemberDialog;
import com.weldetix.ysp.widget.dialog.StaffChooseNewDialog;
import com.weldetix.ysp.widget.dialog.VipChooseDialog;
import com.weldetix.ysp.widget.views.GtEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Needs the host activity, whose window is dimmed while the rule popup is open, and a callback
 * that supplies the table's IDs and rule list and receives the open result. isPreOrder makes
 * initView load the pre-ordered member up front.
 */
public class ChessCardOpenFragment extends BaseFragment {
    @BindView(R.id.edit_text_layout)
    GtEditText gtEditText;
    @BindView(R.id.li_search)
    BgLLayout bgLLayout;
    @BindView(R.id.iv_member_img)
    CircleImageView circleImageView;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.tv_vip_phone)
    TextView tvVipPhone;
    @BindView(R.id.tv_vip_balance)
    TextView tvVipBalance;
    @BindView(R.id.tv_vip_integral)
    TextView tvVipIntegral;
    @BindView(R.id.tv_room_time)
    TextView tvRoomTime;
    @BindView(R.id.tv_room_rule)
    TextView tvRoomRule;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.tv_room_staff)
    TextView tvRoomStaff;
    @BindView(R.id.tv_sk_member)
    TextView tvSkMember;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_vip_info)
    LinearLayout llVipInfo;
    @BindView(R.id.ll_room_info)
    LinearLayout llRoomInfo;
    @BindView(R.id.root_view)
    LinearLayout rootView;

    @BindView(R.id.et_use_num)
    TextView tvUseNum; // 使用人数
    @BindView(R.id.edit_remark)
    GtEditText etRemarkInput;
    @BindView(R.id.room_remark_count)
    TextView tvRoomRemarkCount;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.et_timer_num)
    TextView tvTimerNum;
    @BindView(R.id.tv_unit_time)
    TextView tvUnitTime;

    @BindView(R.id.tv_room_coach)
    TextView tvRoomCoach;

    @BindView(R.id.ll_coach_layout)
    LinearLayout llCoachLayout;

    /**
     * Supplies TM_GID, TT_GID, TB_GID, the table's own rule GID and its allowed-rule text, and is
     * told the open type once the server accepts the request.
     */
    private final OpenChessCardDialog.ChessCardOpenCallBack back;
    /**
     * The rules this table may use, rebuilt by loadRule in first-seen order. The rule popup only
     * opens when this list is non-empty.
     */
    private final List<ChessCardRuleBean> selectRuleList = new ArrayList<>();
    /**
     * Kept in step with eMlist: selStaff clears and refills both together. This list holds the
     * full records that openTable posts, and eMlist holds only their GIDs, which go to the staff
     * dialog the next time it opens.
     */
    private final List<EmplMsg> selEmplList = new ArrayList<>();
    private final List<String> eMlist = new ArrayList<>();
    /**
     * Null means walk-in. Every assignment in this class is followed by updateVipInfo so the
     * header matches this field.
     */
    private VipInfoMsg mVipDetail;
    private List<ChessCardRuleBean> roomRuleBeans;
    private SelectMemberDialog selectMemberDialog;
    private Dialog dialog;
    private RoomTimeOrderBean roomTimeOrderBean;
    private TimeOrderAdapter timeOrderAdapter;
    /**
     * Must be non-null before openTable runs, because openRoom checks it. Set by loadRule or by a
     * pick in the rule popup.
     */
    private ChessCardRuleBean selectRule;
    /**
     * Shared by both popup builders. Each call replaces it, so the item listeners dismiss
     * whichever popup was built last.
     */
    private PopupWindow popupWindow;
    private PopupWindowSelectAdapter popAdapter;
    private OpenChessCardDialog.VipMsgViewModel vipMsgViewModel;
    private VipChooseDialog vipChooseDialog;
    private boolean isPreOrder = false;
    /**
     * Replaced as a whole by the coach dialog and posted as TM_CoachInfo.
     */
    private List<CoachBean.DataBean> coachBeanList = new ArrayList<>();

    /**
     * Used only to reach the window in backgroundAlpha.
     */
    private Activity activity;

    public ChessCardOpenFragment(Activity activity, OpenChessCardDialog.ChessCardOpenCallBack back, boolean isPreOrder){
        this.back = back;
        this.isPreOrder = isPreOrder;
        this.activity = activity;
    }

    @OnClick({R.id.et_use_num, R.id.et_timer_num, R.id.btn_confirm, R.id.li_search, R.id.tv_room_time, R.id.btn_open_and_consume, R.id.tv_room_staff, R.id.tv_sk_member, R.id.tv_open_order_list, R.id.tv_room_rule, R.id.tv_room_coach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Both buttons take the same path. Only the open type passed on to the callback
                // after success differs.
                openRoom(ChessCardFragment.OPEN_TYPE.OPEN_TABLE);
                break;
            case R.id.btn_open_and_consume:
                openRoom(ChessCardFragment.OPEN_TYPE.OPEN_TABLE_CONSUME);
                break;
            case R.id.et_timer_num:
                // Writes the dialog's result back as plain text. Nothing checks it here, but
                // openTable later parses the remind number as a double when the unit is not 分钟.
                new NumberInputDialog(getContext(), tvTimerNum.getText().toString(), false, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        String input = String.valueOf(response);
                        tvTimerNum.setText(input);
                    }
                }).show();
                break;
            case R.id.et_use_num:
                new NumberInputDialog(getContext(), tvUseNum.getText().toString(), false, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        String input = String.valueOf(response);
                        tvUseNum.setText(input);
                    }
                }).show();
                break;
            case R.id.li_search:
                // Typed text is used as a lookup key and then cleared. With no text, the member
                // picker opens instead, unless the choose dialog is already showing.
                if (!TextUtils.isEmpty(gtEditText.getText().toString())) {
                    initVIP(gtEditText.getText().toString());
                    gtEditText.setText("");
                } else {
                    if (vipChooseDialog == null || !vipChooseDialog.isShowing()) {
                        showChooseVip();
                    }
                }
                break;
            case R.id.tv_open_order_list:
                new ChessCardOrderListFragmentDialog(back, new HandlerCallBack<RoomOrderListBean>() {
                    @Override
                    public void handlerData(RoomOrderListBean bean) {
                        // An empty GID or "00000" means the order has no member, so the form goes
                        // back to walk-in instead of running a lookup.
                        if (!TextUtils.isEmpty(bean.getVIP_GID()) && !TextUtils.equals(bean.getVIP_GID(), "00000")) {
                            searchVipCard(bean.getVIP_GID());
                        } else {
                            mVipDetail = null;
                            updateVipInfo();
                        }
                    }
                }).show(getParentFragmentManager(), "dialog");
                break;
            case R.id.tv_room_coach:
                new CoachSelectDialog(getActivity(), coachBeanList, new InterfaceBack<List<CoachBean.DataBean>>() {
                    @Override
                    public void onResponse(List<CoachBean.DataBean> response) {
                        // A null result keeps the previous coaches. Otherwise the names are
                        // joined, so coaches A and B show as "A,B".
                        if(response != null){
                            coachBeanList.clear();
                            coachBeanList.addAll(response);
                            List<String> strings = new ArrayList<>();
                            for (CoachBean.DataBean dataBean : coachBeanList){
                                strings.add(dataBean.getCM_Name());
                            }
                            tvRoomCoach.setText(String.join(",", strings));
                        }
                    }
                }).show();
                break;
            case R.id.tv_room_rule:
                // Nothing happens until loadRule has picked a rule. When only one rule exists,
                // loadRule also disables this view.
                if (selectRule != null && !selectRuleList.isEmpty()) {
                    showPopupSelect(tvRoomRule, selectRuleList);
                }
                break;
            case R.id.tv_room_staff:
                selStaff();
                break;
            case R.id.tv_room_time:
                DatimePicker picker = new DatimePicker(getActivity());
                DatimeWheelLayout wheelLayout = picker.getWheelLayout();
                // Both ends of the range are "now", so the date wheels offer only today.
                // getNumberWheelView then narrows the hour and minute wheels.
                wheelLayout.setRange(DatimeEntity.now(), DatimeEntity.now());
                final int minute = Calendar.getInstance().get(Calendar.MINUTE);
                final int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                NumberWheelView numberWheelView = getNumberWheelView(wheelLayout, minute, hour);
                // Starts the minute wheel at the current minute, which lies inside the initial
                // range of 0 to minute.
                numberWheelView.setDefaultValue(minute);
                picker.setOnDatimePickedListener(new OnDatimePickedListener() {
                    @Override
                    public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                        // Zero-pads each field, so month 3, hour 9 and minute 5 give "03", "09"
                        // and "05" in the yyyy-MM-dd HH:mm layout that openTable posts as
                        // TM_STime.
                        String dateTime = String.format("%d-%02d-%02d %02d:%02d", year, month, day, hour, minute);
                        tvRoomTime.setText(dateTime);
                    }
                });
                picker.show();
                break;
            case R.id.tv_sk_member:
                // Drops any member and shows the walk-in defaults.
                mVipDetail = null;
                updateVipInfo();
                break;
        }
    }

    /**
     * Lists the rules by TR_Name in a popup as wide as the anchor, dropped just below it.
     */
    private void showPopupSelect(View view, List<ChessCardRuleBean> list) {

        ListView listView = new ListView(getContext());
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.bg_edt_sale);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list that built titleList, so the chosen title and
                // the chosen rule always match. selectRule is set before setText so the rule
                // watcher from initView sees the new rule.
                selectRule = list.get(position);
                tvRoomRule.setText(selectRule.getTR_Name());
                popupWindow.dismiss();
            }
        });
        List<String> titleList = new ArrayList<>();
        for (ChessCardRuleBean bean : list) {
            titleList.add(bean.getTR_Name());
        }
        popAdapter = new PopupWindowSelectAdapter(titleList);

        listView.setAdapter(popAdapter);
        popupWindow = new PopupWindow(listView,
                view.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // A background drawable together with setOutsideTouchable lets a touch outside the popup
        // dismiss it, which then runs PopupDismissListener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        PopupDismissListener listener = new PopupDismissListener();
        popupWindow.setOnDismissListener(listener);
        popupWindow.setFocusable(true);
        // Dims the activity window while the rule popup is open. PopupDismissListener restores
        // full opacity on any dismissal, including an outside touch.
        backgroundAlpha(0.8f);
        popupWindow.showAsDropDown(view, 0, 0);
    }

    class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.8 while the rule popup is open, 1 to
        // restore it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Without a rule the request is never sent and a toast asks for one.
     */
    private void openRoom(ChessCardFragment.OPEN_TYPE type) {
        if (selectRule == null) {
            ToastUtils.showLong("请选择计费规则");
            return;
        }
        openTable(type);
    }

    /**
     * Limits the start time to the last hour. For example, at 10:30 the hour wheel offers 9 and
     * 10: picking 9 allows minutes 30–59 and picking 10 allows 0–30. At minute 59 only the current
     * hour is offered, with every minute, and at hour 0 there is no earlier hour to go back to.
     * Returns the minute wheel so the caller can set its default.
     */
    private static NumberWheelView getNumberWheelView(DatimeWheelLayout wheelLayout, int minute, int hour) {
        NumberWheelView hourWheelView = wheelLayout.getHourWheelView();
        NumberWheelView minuteNumberWheelView = wheelLayout.getMinuteWheelView();
        if (minute != 59) {
            if (hour >= 1) {
                hourWheelView.setRange(hour - 1, hour, 1);
            } else {
                hourWheelView.setRange(hour, hour, 1);
            }
        } else {
            hourWheelView.setRange(hour, hour, 1);
        }
        hourWheelView.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {

            }

            @Override
            public void onWheelSelected(WheelView view, int position) {

                // Two items means the previous hour is on offer. Position 0 is that hour, which
                // may only start at the current minute or later.
                if (view.getItemCount() == 2) {
                    if (position == 0) {
                        minuteNumberWheelView.setRange(minute, 59, 1);
                    } else {
                        minuteNumberWheelView.setRange(0, minute, 1);
                    }
                } else if (view.getItemCount() == 1) {
                    minuteNumberWheelView.setRange(0, minute, 1);
                }
            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {
            }

            @Override
            public void onWheelLoopFinished(WheelView view) {

            }
        });
        // Starts with the current hour's range, from minute 0 up to now.
        minuteNumberWheelView.setRange(0, minute, 1);
        return minuteNumberWheelView;
    }


    /**
     * 会员选择界面
     */
    public void showChooseVip() {
        // The picked member replaces any current one.
        selectMemberDialog = new SelectMemberDialog(getActivity(), "", new SelectMemberDialog.HandlerMemberCallback() {
            @Override
            public void handlerCallBackMessage(VipInfoMsg vipBean) {
                mVipDetail = vipBean;
                updateVipInfo();
            }
        });
        selectMemberDialog.show(getChildFragmentManager(), "selectMember");
    }

    private void selStaff() {
        // Passes the member's grade GID, or empty for a walk-in, along with the GIDs already
        // chosen and the shop ID.
        StaffChooseNewDialog dialog = new StaffChooseNewDialog(getActivity(), rootView, null, mVipDetail == null ? "" : mVipDetail.getVG_GID(), eMlist, MyApplication.loginBean.getShopID(),
                10, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                // Both lists are cleared first, so the dialog's result replaces the earlier
                // selection instead of adding to it. Only entries flagged as chosen are kept.
                eMlist.clear();
                selEmplList.clear();
                List<EmplMsg> emplMsgList = (List<EmplMsg>) response;
                StringBuilder stringBuilder = new StringBuilder();
                if (emplMsgList != null) {
                    for (int i = 0; i < emplMsgList.size(); i++) {
                        if (emplMsgList.get(i).isIschose()) {
                            selEmplList.add(emplMsgList.get(i));
                            eMlist.add(emplMsgList.get(i).getGID());
                            stringBuilder.append(i == emplMsgList.size() - 1 ? emplMsgList.get(i).getEM_Name() : emplMsgList.get(i).getEM_Name() + ",");
                        }
                    }
                }
                tvRoomStaff.setText(stringBuilder.toString());
            }

            @Override
            public void onErrorResponse(Object response) {
                tvRoomStaff.setText("");
            }
        });
        dialog.show();
    }

    @Override
    protected void initView() {
        super.initView();
        // Fills the remind fields from the selected rule whenever the rule text changes. A rule of
        // type 2 with step JSON such as {"Hours":"3"} gives "3" 小时. Any other rule, or the "请选择"
        // placeholder, clears the number and resets the unit to 分钟.
        tvRoomRule.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!TextUtils.isEmpty(s) && !TextUtils.equals(s, "请选择") && selectRule != null) {
                    if (selectRule.getTR_RuleType() == 2 && !TextUtils.isEmpty(selectRule.getTR_StepRule())) {
                        Type type = new TypeToken<HashMap<String, String>>() {
                        }.getType();
                        HashMap<String, String> map = GsonUtils.getGson().fromJson(selectRule.getTR_StepRule(), type);
                        tvTimerNum.setText(map.get("Hours"));
                        tvUnitTime.setText("小时");
                    } else {
                        tvTimerNum.setText("");
                        tvUnitTime.setText("分钟");
                    }
                } else {
                    tvTimerNum.setText("");
                    tvUnitTime.setText("分钟");
                }
            }
        });
        gtEditText.requestFocus();
        dialog = LoadingDialog.loadingDialog(getContext(), 1);

        // Enter is consumed even when the text is empty, so the field never gets a line break.
        // Only non-empty text starts a lookup.
        gtEditText.setOnKeyListener((v, keyCode, event) -> {
            // 如果是回车键去掉系统默认换行,执行搜索逻辑
            if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)) {
                if (!TextUtils.isEmpty(gtEditText.getText().toString())) {
                    initVIP(gtEditText.getText().toString());
                    gtEditText.setText("");
                }
                return true;
            }
            return false;
        });

        // Asynchronous: the rule text and selectRule are only set when the response arrives.
        loadRule();
        tvRoomTime.setText(DateTimeUtil.formatDateTimeToString());

        etRemarkInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200, so 37 characters show "37/200".
                tvRoomRemarkCount.setText(String.format("%d/200", s.length()));
            }
        });

        tvUnitTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                List<String> list = Arrays.asList("分钟", "小时");
                // This popup offers only 分钟 and 小时. 天 can only be set by tapping a preset.
                showPopupSelect(tvUnitTime, list, 0);
            }
        });

        // The coach row appears only when the assistant setting is on and the table type is 2.
        // Otherwise coachBeanList stays empty unless it was filled earlier.
        if(ChessCardParamSetting.getInstance().isTSAssistantEnable() && back.getTtType() == 2){
            llCoachLayout.setVisibility(View.VISIBLE);
        }else{
            llCoachLayout.setVisibility(View.GONE);
        }

        // A pre-order that carries a real member GID loads that member. Empty or "00000" leaves
        // the walk-in defaults.
        if(isPreOrder && !TextUtils.isEmpty(back.getVIPGID()) && !TextUtils.equals(back.getVIPGID(), "00000")){
            searchVipCard(back.getVIPGID());
        }

    }

    /**
     * Unlike the rule popup, this one does not dim the window and sets no dismiss listener. It
     * hides the soft keyboard when an item is picked.
     */
    private void showPopupSelect(View view, List<String> list, int id) {
        ListView listView = new ListView(getContext());
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.bg_edt_sale);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyboardUtils.hideSoftInput(ChessCardOpenFragment.this.getActivity());
                tvUnitTime.setText(list.get(position));
                popupWindow.dismiss();
            }
        });
        popAdapter = new PopupWindowSelectAdapter(list);

        listView.setAdapter(popAdapter);
        popupWindow = new PopupWindow(listView,
                view.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_open_chess_card;
    }

    /**
     * Fetches all rules and keeps only those that apply to this table.
     */
    private void loadRule() {
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.TABLE_RULES_NEW, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                Type type = new TypeToken<List<ChessCardRuleBean>>() {
                }.getType();
                roomRuleBeans = baseRes.getData(type);
                if (roomRuleBeans != null) {
                    selectRuleList.clear();
                    Set<ChessCardRuleBean> ruleBeans = new LinkedHashSet<>();
                    ChessCardRuleBean firstBean = null;
                    for (ChessCardRuleBean bean : roomRuleBeans) {
                        // The table's own rule is remembered as firstBean. A rule is also kept
                        // when its GID appears anywhere in the TM_RuleList text. The set keeps
                        // first-seen order and stores a bean matched by both tests only once.
                        if(bean.getGID().equals(back.getTRGID())){
                            firstBean = bean;
                            ruleBeans.add(bean);
                        }
                        if(!TextUtils.isEmpty(back.getTM_RuleList()) && back.getTM_RuleList().contains(bean.getGID())){
                            ruleBeans.add(bean);
                        }
                    }
                    selectRuleList.addAll(ruleBeans);
                    // One rule is selected and locked. With several rules, the table's own rule is
                    // preferred, falling back to the first one kept. With none, selectRule stays
                    // null and openRoom will refuse to proceed.
                    if(selectRuleList.size() == 1){
                        selectRule = selectRuleList.get(0);
                        // Set after selectRule so the text watcher prefills the remind fields from
                        // this rule.
                        tvRoomRule.setText(NullUtils.noNullHandle(selectRule.getTR_Name()).toString());
                        tvRoomRule.setEnabled(false);
                        tvRoomRule.setBackground(ContextCompat.getDrawable(MyApplication.getContext(), R.drawable.bg_5_grey_no_stroke));
                    }else if(selectRuleList.size() > 1){
                        if(firstBean == null){
                            selectRule = selectRuleList.get(0);
                        }else{
                            selectRule = firstBean;
                        }
                        tvRoomRule.setText(NullUtils.noNullHandle(selectRule.getTR_Name()).toString());
                        tvRoomRule.setEnabled(true);
                        tvRoomRule.setBackground(ContextCompat.getDrawable(MyApplication.getContext(), R.drawable.bg_date_bt_sale));
                    }
                }
            }

            @Override
            public void onErrorResponse(Object errMsg) {
                super.onErrorResponse(errMsg);
            }
        });
    }

    private void updateVipInfo() {
        if (mVipDetail != null) {
            // The view model is scoped to the activity, so other parts of the same activity can
            // read the chosen member. It is only updated when a member is present.
            vipMsgViewModel = new ViewModelProvider(getActivity()).get(OpenChessCardDialog.VipMsgViewModel.class);
            vipMsgViewModel.setData(mVipDetail);
            Glide.with(getContext())
                    .load(ImgUrlTools.obtainUrl(NullUtils.noNullHandle(mVipDetail.getVIP_HeadImg()).toString()))
                    .transform(new CenterCrop(), new GlideTransform.GlideCornersTransform(getContext(), 4f))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(circleImageView);
            tvVipName.setText(NullUtils.noNullHandle(mVipDetail.getVIP_Name()).toString());
            tvLevelName.setText(NullUtils.noNullHandle(mVipDetail.getVG_Name()).toString());
            // The phone number is masked by CommonUtils.getHidePhone before display.
            tvVipPhone.setText(CommonUtils.getHidePhone(mVipDetail.getVIP_CellPhone()));
            tvVipBalance.setText(NullUtils.noNullHandle(Double.valueOf(mVipDetail.getMA_AvailableBalance())).toString());
            tvVipIntegral.setText(NullUtils.noNullHandle(Double.valueOf(mVipDetail.getMA_AvailableIntegral())).toString());
        } else {
            // Walk-in defaults, which match the "00000" value the order-list branch treats as no
            // member.
            circleImageView.setImageResource(R.mipmap.member_head_nohead);
            tvVipName.setText("散客");
            tvLevelName.setText("");
            tvVipPhone.setText("00000");
            tvVipBalance.setText("0.00");
            tvVipIntegral.setText("0");
        }
    }

    /**
     * Looks up a member by the typed text. Only a successful response is handled, so a failed
     * lookup keeps the current member.
     */
    private void initVIP(String vipNumOrPhoneOrCardNo) {
        new ImpOnlyVipMsg().vipMsg(vipNumOrPhoneOrCardNo,  new InterfaceBack<VipInfoMsg>() {
            @Override
            public void onResponse(VipInfoMsg response) {
                mVipDetail = response;
                updateVipInfo();
            }
        });
    }

    /**
     * Looks up a member by GID, used for orders and pre-orders that already carry one.
     */
    private void searchVipCard(String vipGID) {
        new ImpOnlyVipMsg().searchVipMsg(vipGID, new InterfaceBack<VipInfoMsg>() {
            @Override
            public void onResponse(VipInfoMsg response) {
                mVipDetail = response;
                updateVipInfo();
            }
        });
    }

    /**
     * Builds the open-table request from the current view text and selections and posts it. The
     * callback hears of success only.
     */
    protected void openTable(ChessCardFragment.OPEN_TYPE type) {
        String httpApi = HttpAPI.HttpAPIOfficial.OPEN_TABLE;
        RequestParams params = new RequestParams();
        // An empty headcount is sent as 0.
        params.put("TM_ActualPeople", TextUtils.isEmpty(tvUseNum.getText().toString()) ? 0 : tvUseNum.getText().toString());
        params.put("TM_GID", back.getTMGID());
        params.put("TM_Remark", etRemarkInput.getText().toString());
        // 提醒时长以分钟提交，小时和天换算为分钟
        if (TextUtils.equals(tvUnitTime.getText().toString().trim(), "分钟")
                || TextUtils.isEmpty(tvTimerNum.getText().toString().trim())) {
            // An empty number is sent as typed, whatever the unit, so the parse below never sees
            // empty text.
            params.put("TM_RemindNumber", tvTimerNum.getText().toString());
        } else {
            // Every unit other than 分钟 goes through this branch. 天 is multiplied by 1440 and any
            // other unit by 60, so 1.5 小时 is sent as 90.
            params.put("TM_RemindNumber", CommonUtils.convertDoubleToString(CommonUtils.multiply(TextUtils.equals(tvUnitTime.getText().toString().trim(), "天") ? 1440 : 60, Double.parseDouble(tvTimerNum.getText().toString()))));
        }
        params.put("TM_RemindType", 0);
        // Safe to read because openRoom has already checked selectRule.
        params.put("TR_GID", selectRule.getGID());
        params.put("TM_STime", tvRoomTime.getText().toString());
        params.put("TT_GID", back.getTTGID());
        params.put("TB_GID", back.getTBGID());

        // An empty list is put as it is. Otherwise each coach becomes bracketed keys, so two
        // coaches give TM_CoachInfo[0][CM_GID] through TM_CoachInfo[1][CM_Name].
        if(coachBeanList.isEmpty()){
            params.put("TM_CoachInfo", coachBeanList);
        }else{
            for (int i = 0; i < coachBeanList.size(); i++) {
                params.put("TM_CoachInfo[" + i + "][CM_GID]", coachBeanList.get(i).getGID());
                params.put("TM_CoachInfo[" + i + "][CM_Name]", coachBeanList.get(i).getCM_Name());
            }
        }

        if(selEmplList.isEmpty()){
            params.put("TM_EMInfo", selEmplList);
        }else{
            // Same bracketed form as the coaches, with five fields per staff member, including the
            // staff proportion as Commission.
            for (int i = 0; i < selEmplList.size(); i++) {
                params.put("TM_EMInfo[" + i + "][GID]", selEmplList.get(i).getGID());
                params.put("TM_EMInfo[" + i + "][EM_Name]", selEmplList.get(i).getEM_Name());
                params.put("TM_EMInfo[" + i + "][EM_Code]", selEmplList.get(i).getEM_Code());
                params.put("TM_EMInfo[" + i + "][DM_Name]", selEmplList.get(i).getDM_Name());
                params.put("TM_EMInfo[" + i + "][Commission]", selEmplList.get(i).getStaffProportion());
            }
        }

        // A walk-in sends only the name 散客 and no VIP_GID.
        if(mVipDetail == null ){
            params.put("VIP_Name", "散客");
        }else{
            params.put("VIP_GID", mVipDetail.getGID());
            params.put("VIP_Name", mVipDetail.getVIP_Name());
        }
        AsyncHttpUtils.postHttp(httpApi, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                // Passes the open type on with no data. Errors fall back to CallBack's default
                // handling.
                back.handleCallBackEvent(type, null);
            }

            @Override
            public void onErrorResponse(Object errMsg) {
                super.onErrorResponse(errMsg);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts empty and is filled once obtainRoomParam returns.
        timeOrderAdapter = new TimeOrderAdapter(Collections.EMPTY_LIST, getActivity());
        timeOrderAdapter.registerClickListener(new CommonAdapter.OnItemClickListener<RoomTimeOrderBean.TimeFastBean>() {
            @Override
            public void onItemClickListenerCallBack(RoomTimeOrderBean.TimeFastBean bean, View v) {
                // Copies the preset's number and sets the unit from its type: 0 is minutes, 1 is
                // hours, 2 is days. Any other type leaves the current unit as it is.
                tvTimerNum.setText("" + bean.getName());
                switch (bean.getType()) {
                    case 0:
                        tvUnitTime.setText("分钟");
                        break;
                    case 1:
                        tvUnitTime.setText("小时");
                        break;
                    case 2:
                        tvUnitTime.setText("天");
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = parent.getChildLayoutPosition(view);
                // Adds a 10-pixel left gap to each item except positions 0, 4, 8 and so on, which
                // get none.
                outRect.set(10, 0, 0, 0);
                if (itemPosition % 4 == 0) {
                    outRect.left = 0;
                }
            }
        });
        recyclerView.setAdapter(timeOrderAdapter);
        obtainRoomParam();
    }

    @Override
    protected void setListener() {
        super.setListener();
    }

    private static class TimeOrderAdapter extends CommonAdapter<RoomTimeOrderBean.TimeFastBean> {

        public TimeOrderAdapter(List<RoomTimeOrderBean.TimeFastBean> combos, Context context) {
            super(combos, context);
        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.item_timer_order;
        }

        @Override
        protected void updateUi(CommonViewHolder holder, int position) {
            RoomTimeOrderBean.TimeFastBean bean = getItem(position);
            TextView tvOrderTime = holder.getItemView(R.id.tv_order_time);
            // The unit suffix follows the same type codes as the preset click handler. Types other
            // than 0–2 set no text.
            switch (bean.getType()) {
                case 0:
                    tvOrderTime.setText(String.format("%s分钟", bean.getName()));
                    break;
                case 1:
                    tvOrderTime.setText(String.format("%s小时", bean.getName()));
                    break;
                case 2:
                    tvOrderTime.setText(String.format("%s天", bean.getName()));
                    break;
            }
            tvOrderTime.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // onClickListener is the listener set through registerClickListener in
                    // initData.
                    if (onClickListener != null) {
                        onClickListener.onItemClickListenerCallBack(bean, v);
                    }
                }
            });
        }
    }

    /**
     * TS_TimeFast is a JSON array held as a string inside the response. It is parsed separately,
     * and only presets with Active equal to 1 are shown.
     */
    private void obtainRoomParam() {
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.BOOK_PARAM, new RequestParams(), new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                Type type = new TypeToken<RoomTimeOrderBean>() {
                }.getType();
                roomTimeOrderBean = baseRes.getData(type);
                if (!TextUtils.isEmpty(roomTimeOrderBean.getTS_TimeFast())) {
                    Type timeFastType = new TypeToken<List<RoomTimeOrderBean.TimeFastBean>>() {
                    }.getType();
                    List<RoomTimeOrderBean.TimeFastBean> timeFastBeans = new Gson().fromJson(roomTimeOrderBean.getTS_TimeFast(), timeFastType);
                    if (timeFastBeans != null) {
                        List<RoomTimeOrderBean.TimeFastBean> list = new ArrayList<>();
                        for (RoomTimeOrderBean.TimeFastBean bean : timeFastBeans) {
                            if (bean.getActive() == 1) {
                                list.add(bean);
                            }
                        }
                        // Replaces the adapter's data as a whole rather than appending to it.
                        timeOrderAdapter.setUpdateData(list);
                        timeOrderAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onErrorResponse(Object errMsg) {
                super.onErrorResponse(errMsg);
            }
        });
    }
}
