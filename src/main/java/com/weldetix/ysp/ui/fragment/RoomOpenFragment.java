/*
 * Collects the settings for opening a room (billing rule, start time, staff, member, reminder
 * length and unit, head count, remark) and posts them to the open-table endpoint. initView wires
 * the member search and remark counter and starts loading billing rules; initData builds the
 * quick-duration chips and fetches them. Each click handler opens a picker or dialog whose
 * callback writes into a view or into the shared fields selectRule, selEmplList, eMlist and
 * mVipDetail. openTable later reads those fields and views back, so whatever they hold at submit
 * time is what gets sent. On success the owner callback receives the submit mode.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.CommonViewHolder;
import com.weldetix.ysp.adapter.PopupWindowSelectAdapter;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomRuleBean;
import com.weldetix.ysp.bean.RoomTimeOrderBean;
import com.weldetix.ysp.bean.SelectValueKeyValue;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.http.InterfaceBack;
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
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.ui.BaseFragment;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.dialog.LoadingDialog;
import com.weldetix.ysp.widget.dialog.NumberInputDialog;
import com.weldetix.ysp.widget.dialog.OpenRoomDialog;
import com.weldetix.ysp.widget.dialog.SelectCommonDialog;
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
import java.util.List;

public class RoomOpenFragment extends BaseFragment {

    @BindView(R.id.tv_room_rule)
    TextView tvRoomRule;
    @BindView(R.id.tv_room_time)
    TextView tvRoomTime;
    @BindView(R.id.tv_room_staff)
    TextView tvRoomStaff;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.et_timer_num)
    TextView tvTimerNum;
    @BindView(R.id.et_use_num)
    TextView tvUseNum;
    @BindView(R.id.tv_unit_time)
    TextView tvUnitTime;
    @BindView(R.id.edit_remark)
    GtEditText etRemarkInput;
    @BindView(R.id.room_remark_count)
    TextView tvRoomRemarkCount;
    @BindView(R.id.li_search)
    BgLLayout bgLLayout;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.edit_text_layout)
    GtEditText gtEditText;//搜索框
    @BindView(R.id.ll_vip_info)
    LinearLayout llVipInfo;
    @BindView(R.id.ll_room_info)
    LinearLayout llRoomInfo;

    @BindView(R.id.iv_member_img)
    CircleImageView circleImageView;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.tv_vip_phone)
    TextView tvVipPhone;
    @BindView(R.id.tv_vip_balance)
    TextView tvVipBalance;
    @BindView(R.id.tv_vip_integral)
    TextView tvVipIntegral;
    @BindView(R.id.tv_sk_member)
    TextView tvSkMember;

    private Dialog dialog;

    private PopupWindow popupWindow;
    private PopupWindowSelectAdapter popAdapter;
    private static final int type = 1;

    /**
     * Supplies TM_GID and TT_GID to the open request, and its TR_GID and TM_RuleList decide which
     * billing rules loadRule offers.
     */
    private final RoomBean roomBean;
    /**
     * Called with (0, operate) only after the open request succeeds; operate is 0 for plain open
     * and 1 for open-and-consume.
     */
    private final OpenRoomDialog.HandlerCallBack<Integer> back;
    /**
     * Options for the billing-rule dialog. loadRule fills it only when the server returns more
     * than one rule, so it stays empty in the single-rule case.
     */
    private final List<SelectValueKeyValue> selectRuleList = new ArrayList<>();
    /**
     * Kept in step with eMlist: selStaff clears and refills both from the same picked items, and
     * openTable sends this list's GID, name and commission per employee.
     */
    private final List<EmplMsg> selEmplList = new ArrayList<>();
    private final List<String> eMlist = new ArrayList<>();//已选的员工gid
    /**
     * Null until loadRule picks a rule; openRoom refuses to submit while it is null because
     * openTable reads its key.
     */
    private SelectValueKeyValue selectRule;
    private TimeOrderAdapter timeOrderAdapter;
    private SelectMemberDialog selectMemberDialog;
    /**
     * Null means no member is attached; the header then shows walk-in defaults and openTable sends
     * only VIP_Name as "散客".
     */
    private VipInfoMsg mVipDetail;
    private RoomTimeOrderBean roomTimeOrderBean;

    private OpenRoomDialog.VipMsgViewModel vipMsgViewModel;
    private VipChooseDialog vipChooseDialog;
    private List<RoomRuleBean> roomRuleBeans;

    public RoomOpenFragment(RoomBean roomBean, OpenRoomDialog.HandlerCallBack<Integer> back) {
        this.roomBean = roomBean;
        this.back = back;
    }

    /**
     * Each case either opens a picker or dialog whose callback writes its result into a view or
     * field, or submits. Nothing is validated here; values are read and checked only in openRoom
     * and openTable.
     */
    @OnClick({R.id.tv_room_time, R.id.tv_room_staff, R.id.tv_sk_member, R.id.li_search, R.id.tv_room_rule, R.id.et_timer_num, R.id.et_use_num, R.id.btn_confirm, R.id.btn_open_and_consume})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_room_time:
                DatimePicker picker = new DatimePicker(getActivity());
                DatimeWheelLayout wheelLayout = picker.getWheelLayout();
                // Pins the picker to the current moment; getNumberWheelView then widens the hour
                // and minute wheels so a start time up to about an hour earlier can be chosen, but
                // none later.
                wheelLayout.setRange(DatimeEntity.now(), DatimeEntity.now());
                int minute = Calendar.getInstance().get(Calendar.MINUTE);
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                NumberWheelView minuteNumberWheelView = getNumberWheelView(wheelLayout, minute, hour);
                // Preselects the current minute so confirming without scrolling keeps the present
                // time.
                minuteNumberWheelView.setDefaultValue(minute);
                picker.setOnDatimePickedListener(new OnDatimePickedListener() {
                    @Override
                    public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                        // Produces the same "year-MM-dd HH:mm" shape openTable sends as TM_STime;
                        // seconds from the picker are dropped.
                        String format = String.format("%d-%02d-%02d %02d:%02d", year, month, day, hour, minute);
                        tvRoomTime.setText(format);
                    }
                });
                picker.show();
                break;

            case R.id.tv_sk_member:
                // Detaches the member; updateVipInfo then shows the walk-in defaults and openTable
                // will send "散客".
                mVipDetail = null;
                updateVipInfo();
                break;
            case R.id.li_search:
                // A typed keyword triggers a direct member lookup and clears the field; an empty
                // field opens the member list dialog instead.
                if (!TextUtils.isEmpty(gtEditText.getText().toString())) {
                    String keyWord = gtEditText.getText().toString();
                    initVIP(keyWord);
                    gtEditText.setText("");
                } else {
                    if (vipChooseDialog == null || !vipChooseDialog.isShowing()) {
                        showChooseVip();
                    }
                }
                break;
            case R.id.et_timer_num:
                //计时时长
                Dialog dialog = new NumberInputDialog(getContext(), tvTimerNum.getText().toString(), false, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        String number = String.valueOf(response);
                        tvTimerNum.setText(number);
                    }
                });
                dialog.show();
                break;
            case R.id.et_use_num:
                //使用人数
                Dialog numberInputDialog = new NumberInputDialog(getContext(), tvUseNum.getText().toString(), false, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        String number = String.valueOf(response);
                        tvUseNum.setText(number);
                    }
                });
                numberInputDialog.show();
                break;
            case R.id.tv_room_rule:
                // The dialog opens only when there are options to choose from. With a single rule,
                // loadRule leaves the list empty and disables the field, so nothing happens here.
                if (selectRule != null && selectRuleList != null && !selectRuleList.isEmpty()) {
                    SelectCommonDialog commonDialog = new SelectCommonDialog(getActivity(), "选择计费规则",
                            selectRule.getValue(), selectRuleList, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            SelectValueKeyValue skv = (SelectValueKeyValue) response;
                            if (skv != null) {
                                selectRule = skv;
                                tvRoomRule.setText(skv.getValue());
                            }
                        }
                    });
                    commonDialog.setItemCount(3);
                    commonDialog.show();
                }
                break;
            case R.id.tv_room_staff:
                //员工
                selStaff();
                break;
            case R.id.btn_confirm:
                // The argument is not used by the request itself; it is only passed on to the
                // owner callback after success.
                openRoom(0);
                break;
            case R.id.btn_open_and_consume:
                openRoom(1);
                break;
            default:
                break;
        }
    }

    /**
     * 开台
     */
    private void openRoom(int operate) {
        if (selectRule == null) {//如果没有计费规则,需要选择
            ToastUtils.showLong("请选择计费规则");
        } else {
            openTable(operate);
        }
    }

    @NonNull
    private static NumberWheelView getNumberWheelView(DatimeWheelLayout wheelLayout, int minute, int hour) {
        final NumberWheelView hourWheelView = wheelLayout.getHourWheelView();

        final NumberWheelView minuteNumberWheelView = wheelLayout.getMinuteWheelView();
        if (minute != 59) {
            if (hour >= 1) {
                hourWheelView.setRange(hour - 1, hour, 1);
            } else {
                hourWheelView.setRange(hour, hour, 1);
            }
        } else {
            hourWheelView.setRange(hour, hour, 1);//小时范围
        }
        hourWheelView.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {

            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {

            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                // With two hours offered, position 0 is the previous hour, so only minutes from
                // the current minute onward keep the start within the last hour.
                if (view.getItemCount() == 2) {//两个选项,说明有上一个hour
                    if (position == 0) {//已到上一个
                        minuteNumberWheelView.setRange(minute, 59, 1);
                    } else {
                        minuteNumberWheelView.setRange(0, minute, 1);
                    }
                } else if (view.getItemCount() == 1) {//一个选项,说明第0个元素即当前时间
                    minuteNumberWheelView.setRange(0, minute, 1);
                }
            }

            @Override
            public void onWheelLoopFinished(WheelView view) {

            }
        });

        // Starting range for the current hour, so no minute later than now can be picked before
        // the hour wheel fires.
        minuteNumberWheelView.setRange(0, minute, 1);
        return minuteNumberWheelView;
    }

    /**
     * A fresh dialog is built on each call; the picked member replaces mVipDetail and the header
     * is refreshed at once.
     */
    public void showChooseVip() {
        selectMemberDialog = new SelectMemberDialog(getActivity(), "", new SelectMemberDialog.HandlerMemberCallback() {
            @Override
            public void handlerCallBackMessage(VipInfoMsg vipInfoMsg) {
                //点击
                mVipDetail = vipInfoMsg;
                updateVipInfo();
            }
        });
        selectMemberDialog.show(getChildFragmentManager(), "selectMember");
    }

    //员工多选
    private void selStaff() {
        new StaffChooseNewDialog(getActivity(), null, null, "",
                eMlist, MyApplication.loginBean.getShopID(), 90, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        eMlist.clear();//清空选择
                        selEmplList.clear();
                        List<EmplMsg> emList = (List<EmplMsg>) response;
                        StringBuilder name = new StringBuilder();
                        if (emList != null) {
                            for (int i = 0; i < emList.size(); i++) {
                                //是否选择了此员工
                                if (emList.get(i).isIschose()) {
                                    selEmplList.add(emList.get(i));
                                    eMlist.add(emList.get(i).getGID());
                                    if (name.length() > 0) {
                                        name.append(",");
                                    }
                                    name.append(emList.get(i).getEM_Name());
                                }
                            }
                        }
                        tvRoomStaff.setText(name.toString());
                    }

                    @Override
                    public void onErrorResponse(Object error) {

                    }
                }).show();
    }


    @Override
    protected void initView() {
        super.initView();
        gtEditText.requestFocus();//编辑文本聚焦
        dialog = LoadingDialog.loadingDialog(getContext(), type);

        gtEditText.setOnKeyListener((v, keyCode, event) -> {
            // For Enter and numpad Enter, both key down and key up arrive here. The field is
            // cleared after the first search, so the second event finds it empty and doesn't search
            // again. Returning true keeps Enter from reaching the edit text.
            if (keyCode == KeyEvent.KEYCODE_ENTER | keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {//回车键
                if (!TextUtils.isEmpty(gtEditText.getText().toString())) {
                    String keyWord = gtEditText.getText().toString();
                    initVIP(keyWord);
                    gtEditText.setText("");//清空
                }
                return true;
            }
            return false;
        });

        loadRule();//加载计费规则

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
                // Shows the current length against 200, e.g. 15 characters give "15/200"; this is
                // display only.
                tvRoomRemarkCount.setText(String.format("%d/200", s.length()));
            }
        });
        tvUnitTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The popup offers only minutes and hours; the day unit can only come from a
                // quick-duration chip.
                final List<String> list = Arrays.asList("分钟", "小时");
                showPopupSelect(tvUnitTime, list, 0);
            }
        });

    }


    /**
     * A new list and popup are built on every call, sized to the anchor's width. A pick always
     * writes into tvUnitTime rather than the anchor view.
     */
    private void showPopupSelect(View v, List<String> list, int checkPosition) {
        ListView listView = new ListView(getContext());
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.bg_edt_sale);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyboardUtils.hideSoftInput(getActivity());
                tvUnitTime.setText(list.get(position));
                popupWindow.dismiss();
            }
        });
        popAdapter = new PopupWindowSelectAdapter(list);
        listView.setAdapter(popAdapter);
        popupWindow = new PopupWindow(listView, v.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置点击其他界面使PopupWindow消失
        popupWindow.setOutsideTouchable(true);
        // A non-null background is needed so that outside touches and the back key dismiss the
        // popup on older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(v, 0, 0);
    }

    /**
     * 获取计费规则
     */
    private void loadRule() {
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.TABLE_RULES_NEW, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                Type type = new TypeToken<List<RoomRuleBean>>() {
                }.getType();
                roomRuleBeans = response.getData(type);
                if (roomRuleBeans == null) return;
                selectRuleList.clear();
                if (roomRuleBeans.isEmpty()) return;
                if (roomRuleBeans.size() == 1) {
                    selectRule = new SelectValueKeyValue();
                    selectRule.setKey(roomRuleBeans.get(0).getGID());
                    selectRule.setValue(roomRuleBeans.get(0).getTR_Name());
                    tvRoomRule.setText(NullUtils.noNullHandle(roomRuleBeans.get(0).getTR_Name()).toString());
                    tvRoomRule.setEnabled(false);
                    tvRoomRule.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_5_grey_no_stroke));

                } else {
                    // Remembers the room's own rule once matched, so the TM_RuleList check in the
                    // same pass does not add it a second time.
                    String ownRuleGid = "";
                    for (RoomRuleBean ruleBean : roomRuleBeans) {
                        if (ruleBean.getGID().equals(roomBean.getTR_GID())) {
                            selectRule = new SelectValueKeyValue();
                            selectRule.setKey(ruleBean.getGID());
                            selectRule.setValue(ruleBean.getTR_Name());
                            tvRoomRule.setText(NullUtils.noNullHandle(ruleBean.getTR_Name()).toString());
                            ownRuleGid = ruleBean.getGID();
                            SelectValueKeyValue kv = new SelectValueKeyValue();
                            kv.setKey(ruleBean.getGID());
                            kv.setValue(ruleBean.getTR_Name());
                            selectRuleList.add(kv);
                        }
                        // TM_RuleList is tested as text with contains, so a GID that appears
                        // anywhere inside that string counts as allowed.
                        if (!TextUtils.isEmpty(roomBean.getTM_RuleList()) &&
                                roomBean.getTM_RuleList().contains(ruleBean.getGID()) && !ownRuleGid.equals(ruleBean.getGID())) {
                            SelectValueKeyValue kv = new SelectValueKeyValue();
                            kv.setKey(ruleBean.getGID());
                            kv.setValue(ruleBean.getTR_Name());
                            selectRuleList.add(kv);
                        }
                    }
                    // The room's own rule was not among the results, so the first allowed rule
                    // becomes the default.
                    if (selectRule == null && !selectRuleList.isEmpty()) {
                        selectRule = selectRuleList.get(0);
                        tvRoomRule.setText(NullUtils.noNullHandle(selectRule.getValue()).toString());
                    }
                }
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);

            }
        });
    }

    /**
     * 更新会员信息
     */
    private void updateVipInfo() {
        // Only a present member is pushed into the activity-scoped view model, where other screens
        // in the same activity can read it.
        if (mVipDetail != null) {
            vipMsgViewModel = new ViewModelProvider(getActivity()).get(OpenRoomDialog.VipMsgViewModel.class);
            vipMsgViewModel.setData(mVipDetail);
            Glide.with(getContext()).load(ImgUrlTools.obtainUrl(NullUtils.noNullHandle(mVipDetail.getVIP_HeadImg()).toString()))
                    .transform(new CenterCrop(), new GlideTransform.GlideCornersTransform(getContext(), 4))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(circleImageView);
            tvVipName.setText(NullUtils.noNullHandle(mVipDetail.getVIP_Name()).toString());
            tvLevelName.setText(NullUtils.noNullHandle(mVipDetail.getVG_Name()).toString());
            // Shows the phone number in masked form rather than in full.
            tvVipPhone.setText(CommonUtils.getHidePhone(mVipDetail.getVIP_CellPhone()));
            tvVipBalance.setText(NullUtils.noNullHandle(mVipDetail.getMA_AvailableBalance()).toString());
            tvVipIntegral.setText(NullUtils.noNullHandle(mVipDetail.getMA_AvailableIntegral()).toString());
        } else {
            // Walk-in defaults shown whenever no member is attached, both at startup and after the
            // member is cleared.
            circleImageView.setImageResource(R.mipmap.member_head_nohead);
            tvVipName.setText("散客");
            tvLevelName.setText("");
            tvVipPhone.setText("00000");
            tvVipBalance.setText("0.00");
            tvVipIntegral.setText("0");
        }
    }

    private void initVIP(String keyWord) {
        // The lookup result replaces the current member as is; a null result shows the walk-in
        // defaults.
        new ImpOnlyVipMsg().vipMsg(keyWord, new InterfaceBack<VipInfoMsg>() {
            @Override
            public void onResponse(VipInfoMsg response) {
                mVipDetail = response;
                updateVipInfo();
            }
        });
    }

    /**
     * 开台
     */
    private void openTable(int operate) {
        String url = HttpAPI.HttpAPIOfficial.OPEN_TABLE;
        RequestParams params = new RequestParams();
        // An empty head count is sent as 0; otherwise the raw text is sent.
        params.put("TM_ActualPeople", TextUtils.isEmpty(tvUseNum.getText().toString()) ? 0 : tvUseNum.getText().toString());
        params.put("TM_GID", roomBean.getGID());
        params.put("TM_Remark", etRemarkInput.getText().toString());
        // Minutes and an empty value are sent as typed. Days are converted to minutes; any other
        // unit is taken as hours and converted to minutes, e.g. "1.5" becomes 90.
        if (TextUtils.equals(tvUnitTime.getText().toString().trim(), "分钟")
                || TextUtils.isEmpty(tvTimerNum.getText().toString())) {
            params.put("TM_RemindNumber", tvTimerNum.getText().toString());
        } else if (TextUtils.equals(tvUnitTime.getText().toString().trim(), "天")) {
            // 1440 minutes per day, e.g. "2" becomes 2880. Double.parseDouble throws
            // NumberFormatException if the text is not a number.
            params.put("TM_RemindNumber", CommonUtils.convertDoubleToString(CommonUtils.multiply(1440, Double.parseDouble(tvTimerNum.getText().toString()))));
        } else {
            params.put("TM_RemindNumber", CommonUtils.convertDoubleToString(CommonUtils.multiply(60, Double.parseDouble(tvTimerNum.getText().toString()))));
        }
        params.put("TM_RemindType", 0);
        params.put("TR_GID", selectRule.getKey());
        params.put("TM_STime", tvRoomTime.getText().toString());
        params.put("TT_GID", roomBean.getTT_GID());
        if (selEmplList != null) {
            // With no staff chosen, the empty list itself is put under TM_EMInfo.
            if (selEmplList.isEmpty()) {
                params.put("TM_EMInfo", selEmplList);
            } else {
                // Each employee is flattened into bracketed form keys, e.g. TM_EMInfo[0][GID],
                // TM_EMInfo[0][EM_Name] and TM_EMInfo[0][Commission] for the first one.
                for (int i = 0; i < selEmplList.size(); i++) {
                    params.put("TM_EMInfo[" + i + "][GID]", selEmplList.get(i).getGID());
                    params.put("TM_EMInfo[" + i + "][EM_Name]", selEmplList.get(i).getEM_Name());
                    params.put("TM_EMInfo[" + i + "][Commission]", selEmplList.get(i).getStaffProportion());
                }
            }
        } else {
            params.put("TM_EMInfo", Collections.emptyList());
        }
        if (mVipDetail == null) {
            params.put("VIP_Name", "散客");
        } else {
            params.put("VIP_GID", mVipDetail.getGID());
            params.put("VIP_Name", mVipDetail.getVIP_Name());
        }
        // Success only notifies the owner; errors go to CallBack's default handling and the owner
        // is not told.
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                back.handleCallBackEvent(0, operate);
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);

            }
        });
    }


    @Override
    protected void initData() {
        super.initData();

        timeOrderAdapter = new TimeOrderAdapter(Collections.EMPTY_LIST, getActivity());

        timeOrderAdapter.registerClickListener(new CommonAdapter.OnItemClickListener<RoomTimeOrderBean.TimeFastBean>() {
            @Override
            public void onItemClickListenerCallBack(RoomTimeOrderBean.TimeFastBean bean, View v) {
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

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets a 10-pixel left gap except those at positions that are multiples
                // of 4 (0, 4, 8…), which start flush.
                outRect.set(10, 0, 0, 0);
                if (parent.getChildLayoutPosition(view) % 4 == 0) {
                    outRect.left = 0;
                }
            }
        });

        recyclerView.setAdapter(timeOrderAdapter);

        // Called after the adapter is attached so the response can feed the chips straight into
        // it.
        obtainRoomParam();
    }

    @Override
    protected void setListener() {
        super.setListener();

    }

    private void obtainRoomParam() {
        // TS_TimeFast arrives as a JSON string inside the response and is parsed a second time
        // into chip entries. Only entries with active equal to 1 are shown. A missing or empty
        // string leaves the chips empty.
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.BOOK_PARAM, new RequestParams(), new CallBack() {

            @Override
            public void onResponse(BaseRes response) {
                Type type = new TypeToken<RoomTimeOrderBean>() {
                }.getType();
                roomTimeOrderBean = response.getData(type);
                if (roomTimeOrderBean != null && !TextUtils.isEmpty(roomTimeOrderBean.getTS_TimeFast())) {
                    Gson gson = new Gson();
                    List<RoomTimeOrderBean.TimeFastBean> timeFastBeans = gson.fromJson(roomTimeOrderBean.getTS_TimeFast(), new TypeToken<List<RoomTimeOrderBean.TimeFastBean>>() {
                    }.getType());
                    if (timeFastBeans != null) {
                        List<RoomTimeOrderBean.TimeFastBean> list = new ArrayList<>();
                        for (RoomTimeOrderBean.TimeFastBean bean : timeFastBeans) {
                            if (bean.getActive() == 1) {
                                list.add(bean);
                            }
                        }
                        timeOrderAdapter.setUpdateData(list);
                        timeOrderAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_open_room;
    }


    /**
     * Static, so it holds no reference to the fragment; clicks reach the fragment only through the
     * listener registered in initData.
     */
    private static class TimeOrderAdapter extends CommonAdapter<RoomTimeOrderBean.TimeFastBean> {

        public TimeOrderAdapter(List<RoomTimeOrderBean.TimeFastBean> mdatas, Context context) {
            super(mdatas, context);
        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.item_timer_order;
        }

        @Override
        protected void updateUi(CommonViewHolder holder, int position) {
            RoomTimeOrderBean.TimeFastBean bean = getItem(position);
            TextView tvTimer = holder.getItemView(R.id.tv_order_time);

            // The label uses the same type codes as the chip click handler: 0 minutes, 1 hours, 2
            // days. Any other type leaves the label text as it was.
            switch (bean.getType()) {
                case 0:
                    tvTimer.setText(String.format("%s分钟", bean.getName()));
                    break;
                case 1:
                    tvTimer.setText(String.format("%s小时", bean.getName()));
                    break;
                case 2:
                    tvTimer.setText(String.format("%s天", bean.getName()));
                    break;
            }

            // The listener is reattached on every bind so it captures this position's bean when
            // the view is recycled.
            tvTimer.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onItemClickListenerCallBack(bean, v);
                    }
                }
            });

        }
    }
}
