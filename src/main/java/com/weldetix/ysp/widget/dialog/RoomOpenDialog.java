/*
 * Shows a dialog for opening a room's table. It loads billing rules from the server, lets the user
 * choose a rule, an optional member, serving staff, a head count and a reminder number, and posts
 * them to open the table. A separate button only occupies the table. onCreate binds the views,
 * sizes the window and calls initView, which fills the room labels, makes Enter on the search
 * field start a member lookup, and requests the rules. The selected rule, member and staff are
 * kept in fields that openTable reads when it posts. A successful request reports a code to the
 * InterfaceBack passed in and closes the dialog.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomRuleBean;
import com.weldetix.ysp.bean.SelectValueKeyValue;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ImpOnlyVipMsg;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.GlideTransform;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.views.GtEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @className: RoomOpenDialog
 * @classDescription: 包桌开台界面
 */
public class RoomOpenDialog extends Dialog {

    @BindView(R.id.tv_room_type)
    TextView tv_room_type;
    @BindView(R.id.tv_room_name)
    TextView tv_room_name;
    @BindView(R.id.tv_room_rule)
    TextView tv_room_rule;
    @BindView(R.id.tv_room_staff)
    TextView tv_room_staff;
    @BindView(R.id.iv_member_img)
    CircleImageView iv_member_img;
    @BindView(R.id.tv_vip_name)
    TextView tv_vip_name;
    @BindView(R.id.tv_level_name)
    TextView tv_level_name;
    @BindView(R.id.tv_vip_phone)
    TextView tv_vip_phone;
    @BindView(R.id.tv_vip_balance)
    TextView tv_vip_balance;
    @BindView(R.id.tv_vip_integral)
    TextView tv_vip_integral;
    @BindView(R.id.tv_sk_member)
    TextView tv_sk_member;
    @BindView(R.id.et_use_num)
    TextView et_use_num;
    @BindView(R.id.et_timer_num)
    TextView et_timer_num;
    @BindView(R.id.remark_input)
    EditText remark_input;

    @BindView(R.id.btn_maintain)
    TextView btn_maintain;
    @BindView(R.id.btn_confirm)
    TextView btn_confirm;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Loading dialog created in initView; occupyTable dismisses it when its request succeeds.
     */
    public Dialog dialog;
    @BindView(R.id.edit_text_layout)
    GtEditText mEditTextLayout;
    @BindView(R.id.li_search)
    BgLLayout li_search;

    private final Activity mContext;
    /**
     * Receives 0 after an occupy or an open without consuming, and 1 after an open-and-consume,
     * each only after the server call succeeds.
     */
    private final InterfaceBack mBack;
    private final RoomBean mRoomBean;
    /**
     * Billing rules returned by the server, null until the rule request answers.
     */
    private List<RoomRuleBean> roomRuleBeans;

    /**
     * Options for the rule picker. They are filled only when the server returns two or more rules:
     * the room's default rule plus the rules named in its rule list.
     */
    private final List<SelectValueKeyValue> selectRuleList = new ArrayList<>();
    /**
     * Rule that will be sent, with the rule GID as key and its name as value. While it is null,
     * both open buttons stop with a toast and the rule picker does not open.
     */
    private SelectValueKeyValue selectRule;

    /**
     * Selected member; null means a walk-in guest, and updateVipInfo and openTable both branch on
     * it.
     */
    private VipInfoMsg mVipDetail;
    private SelectMemberDialog SelectMemberDialog;
    /**
     * GIDs of the staff chosen last, handed back to the staff chooser when it is opened again.
     */
    private final List<String> eMlist = new ArrayList<>();
    /**
     * Chosen staff records that openTable turns into indexed TM_EMInfo parameters.
     */
    private final List<EmplMsg> selEmplList = new ArrayList<>();

    /**
     * Only stores the arguments; all view work waits for onCreate, because the layout is not
     * inflated yet.
     */
    public RoomOpenDialog(Activity mContext, RoomBean mRoomBean, InterfaceBack mBack) {
        super(mContext, R.style.ActionSheetDialogStyleNew);
        this.mContext = mContext;
        this.mBack = mBack;
        this.mRoomBean = mRoomBean;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before ButterKnife.bind, and binding must come before initView,
        // which uses the bound views.
        setContentView(R.layout.dialog_room_open);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        // The window is sized from the host activity's display, for example a 1920x1080 display
        // gives a window of 1344x972.
        Display d = this.mContext.getWindowManager().getDefaultDisplay(); // 获取屏幕宽高
        android.view.WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = (int) (d.getWidth() * 0.7);
        lp.height = (int) (d.getHeight() * 0.9);
        this.getWindow().setAttributes(lp);
        initView();
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        mEditTextLayout.requestFocus();

        // Only created here; showing and dismissing it is left to the request methods.
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        // NullUtils.noNullHandle keeps a missing room name from becoming the text "null" via
        // toString.
        tv_room_type.setText(NullUtils.noNullHandle(mRoomBean.getTT_Name()).toString());
        tv_room_name.setText(NullUtils.noNullHandle(mRoomBean.getTM_Name()).toString());
        mEditTextLayout.setOnKeyListener((view, i, keyEvent) -> {
            // 回车键：按输入内容查询会员
            if (i == KeyEvent.KEYCODE_ENTER || i == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                // A scanner or keyboard ending its input with Enter triggers the member lookup. The
                // Enter key is consumed even when the field is empty.
                if (!TextUtils.isEmpty(mEditTextLayout.getText().toString())) {
                    initVIP(mEditTextLayout.getText().toString());
                    mEditTextLayout.setText("");
                }
                return true;
            }
            // Other keys are left to the normal key dispatch, which passes them on to the dialog's
            // own key handling, so Back still closes the dialog.
            return false;
        });
        // The rule request is asynchronous, so selectRule stays null, and the open buttons refuse,
        // until the response arrives.
        loadRule();

    }

    /***
     * 获取包桌计费规则
     */
    private void loadRule() {
        // On success the handler takes one of two branches: a single rule is fixed as the
        // selection, or several rules build a picker list seeded with the room's default rule.
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.TABLE_RULES_NEW, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Type type = new TypeToken<List<RoomRuleBean>>() {
                }.getType();
                roomRuleBeans = res.getData(type);
                if (roomRuleBeans != null) {
                    if (roomRuleBeans.size() > 0) {
                        // With exactly one rule it is selected outright and the field is greyed
                        // and disabled, since there is nothing to choose.
                        if (roomRuleBeans.size() == 1) {
                            selectRule = new SelectValueKeyValue();
                            selectRule.setKey(roomRuleBeans.get(0).getGID());
                            selectRule.setValue(roomRuleBeans.get(0).getTR_Name());
                            tv_room_rule.setText(NullUtils.noNullHandle(roomRuleBeans.get(0).getTR_Name())
                                    .toString());
                            tv_room_rule.setEnabled(false);
                            tv_room_rule.setBackground(mContext.getResources()
                                    .getDrawable(R.drawable.bg_5_grey_no_stroke));
                        } else {
                            // Holds the GID of the default rule once it has been met in the loop,
                            // so that the rule-list check below does not add the same rule a
                            // second time.
                            String ssGid = "";
                            for (RoomRuleBean ruleBean : roomRuleBeans) {
                                // 获取默认计费规则
                                if (ruleBean.getGID().equals(mRoomBean.getTR_GID())) {
                                    selectRule = new SelectValueKeyValue();
                                    selectRule.setKey(ruleBean.getGID());
                                    selectRule.setValue(ruleBean.getTR_Name());
                                    tv_room_rule.setText(NullUtils.noNullHandle(ruleBean.getTR_Name())
                                            .toString());
                                    ssGid = ruleBean.getGID();
                                    // 默认计费规则添加到可选规则列表中
                                    SelectValueKeyValue selectV = new SelectValueKeyValue();
                                    selectV.setKey(ruleBean.getGID());
                                    selectV.setValue(ruleBean.getTR_Name());
                                    selectRuleList.add(selectV);
                                }
                                // 获取包桌关联的计费规则列表 添加到可选规则列表中
                                if (!TextUtils.isEmpty(mRoomBean.getTM_RuleList()) &&
                                        mRoomBean.getTM_RuleList().contains(ruleBean.getGID())
                                        && !ssGid.equals(ruleBean.getGID())) {
                                    SelectValueKeyValue selectV = new SelectValueKeyValue();
                                    selectV.setKey(ruleBean.getGID());
                                    selectV.setValue(ruleBean.getTR_Name());
                                    selectRuleList.add(selectV);
                                }
                            }
                        }
                    }
                    // The field's final state follows the list size: two or more options enable
                    // the picker, anything less greys it out. In the single-rule case the list is
                    // empty, so the field stays disabled.
                    if (selectRuleList != null && selectRuleList.size() > 1) {
                        tv_room_rule.setEnabled(true);
                        tv_room_rule.setBackground(mContext.getResources().getDrawable(R.drawable.bg_date_bt_sale));
                    } else {// 可选规则不超过一条
                        tv_room_rule.setEnabled(false);
                        tv_room_rule.setBackground(mContext.getResources()
                                .getDrawable(R.drawable.bg_5_grey_no_stroke));
                    }
                }
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
            }
        });
    }

    private void initVIP(String vipGid) {
        // The typed text is sent to the lookup as is. A returned member replaces any earlier one,
        // and the member panel is redrawn.
        new ImpOnlyVipMsg().vipMsg(vipGid, new InterfaceBack<VipInfoMsg>() {
            @Override
            public void onResponse(VipInfoMsg vipMsg) {
                mVipDetail = vipMsg;
                updateVipInfo();
            }
        });
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm, R.id.btn_maintain, R.id.btn_open_and_consume, R.id.tv_room_rule,
            R.id.tv_room_staff, R.id.iv_close, R.id.tv_sk_member, R.id.et_use_num, R.id.et_timer_num,R.id.li_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.btn_cancel:
                this.dismiss();
                break;
            case R.id.li_search://查询会员
                // A search with text runs the same lookup as Enter. An empty search opens the
                // member chooser instead.
                if (!TextUtils.isEmpty(mEditTextLayout.getText().toString())) {
                    initVIP(mEditTextLayout.getText().toString());
                    mEditTextLayout.setText("");
                }else{
                    //进入VIP选择界面
                    if (vipChooseDialog==null||!vipChooseDialog.isShowing()){
                        showChooseVip();
                    }
                }
                break;
            case R.id.btn_maintain:
                occupyTable();
                break;
            case R.id.tv_room_rule: {
                // The picker opens only when a rule is selected and the option list is not empty,
                // so the single-rule case never shows it.
                if (selectRule != null && selectRuleList != null && selectRuleList.size() > 0) {
                    SelectCommonDialog ruleDialog = new SelectCommonDialog(mContext,
                            "选择计费规则", selectRule.getValue(), selectRuleList, new InterfaceBack() {
                        @Override
                        public void onResponse(Object o) {
                            SelectValueKeyValue selectV = (SelectValueKeyValue) o;
                            // A null choice from the picker leaves the current rule and its label
                            // unchanged.
                            if (selectV == null) {
                                return;
                            }
                            selectRule = selectV;
                            tv_room_rule.setText(selectV.getValue());
                        }

                    });
                    ruleDialog.setItemCount(3);
                    ruleDialog.show();
                }
            }
            break;
            case R.id.btn_confirm: {
                // The early return leaves the dialog open so that the user can still pick a rule.
                if (selectRule == null) {
                    ToastUtils.showLong("请选择计费规则");
                    return;
                }
                openTable(0);
            }
            break;
            // Same as confirm except for the code: 1 is passed on to mBack after a successful
            // open, where confirm passes 0.
            case R.id.btn_open_and_consume: {
                if (selectRule == null) {
                    ToastUtils.showLong("请选择计费规则");
                    return;
                }
                openTable(1);
            }
            break;
            case R.id.et_use_num:
                // The current text is passed in as the starting value, and whatever the number
                // dialog returns is written back as a string.
                new NumberInputDialog(getContext(), et_use_num.getText().toString(), false,
                        new InterfaceBack() {
                            @Override
                            public void onResponse(Object o) {
                                String num = String.valueOf(o);
                                et_use_num.setText(num);
                            }
                        }).show();
                break;
            case R.id.et_timer_num:
                new NumberInputDialog(getContext(), et_timer_num.getText().toString(), false,
                        new InterfaceBack() {
                            @Override
                            public void onResponse(Object o) {
                                String num = String.valueOf(o);
                                et_timer_num.setText(num);
                            }
                        }).show();
                break;
            // Clears the member, so the panel falls back to the walk-in defaults and openTable
            // sends only the walk-in name.
            case R.id.tv_sk_member://取消选择会员
                mVipDetail = null;
                updateVipInfo();
                break;
            case R.id.tv_room_staff: {
                selStaff();
            }
            break;
        }
    }
    /**
     * Kept as a field so that the search button can tell whether a chooser is already showing.
     */
    private VipChooseDialog vipChooseDialog;
    public void showChooseVip() {
        vipChooseDialog = new VipChooseDialog(mContext, null, true, new InterfaceBack() {
            @Override
            public void onResponse(Object o) {
                // A null result keeps the previous member, but the panel is redrawn either way.
                if (o != null) {
                    mVipDetail = (VipInfoMsg) o;
                }
                updateVipInfo();
            }

            @Override
            public void onErrorResponse(Object msg) {
            }
        });
        vipChooseDialog.show();
    }

    /***
     * 占用包桌
     */
    private void occupyTable() {
        String url = HttpAPI.HttpAPIOfficial.OCCUPY_TABLE;
        RequestParams params = new RequestParams();
        // Only the room GID and an empty remark are sent; the rule, member and staff chosen in the
        // dialog play no part here.
        params.put("TM_GID", mRoomBean.getGID());
        params.put("TM_Remark", "");
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // Runs only on a successful response; it reports code 0, closes the loading
                // dialog, shows a toast and then closes this dialog.
                mBack.onResponse(0);
                dialog.dismiss();
                ToastUtils.showLong("操作成功");
                dismiss();
            }
        });
    }

    /***
     * 会员信息
     */
    private void updateVipInfo() {
        if (mVipDetail != null) {
            // Loads the member's head image through ImgUrlTools, center-cropped with rounded
            // corners and cached on disk in every form.
            Glide.with(getContext())
                    .load(ImgUrlTools.obtainUrl(NullUtils.noNullHandle(mVipDetail.getVIP_HeadImg()).toString()))
                    .transform(new CenterCrop(),
                            new GlideTransform.GlideCornersTransform(getContext(), 4))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_member_img);
            tv_vip_name.setText(NullUtils.noNullHandle(mVipDetail.getVIP_Name()).toString());
            tv_level_name.setText(NullUtils.noNullHandle(mVipDetail.getVG_Name()).toString());
            // The phone number is shown through CommonUtils.getHidePhone rather than as stored.
            tv_vip_phone.setText(CommonUtils.getHidePhone(mVipDetail.getVIP_CellPhone()));
            tv_vip_balance.setText(NullUtils.noNullHandle(mVipDetail.getMA_AvailableBalance())
                    .toString());
            tv_vip_integral.setText(NullUtils.noNullHandle(mVipDetail.getMA_AvailableIntegral())
                    .toString());
        } else {
            // Walk-in defaults: a placeholder head, the walk-in name, a placeholder phone and zero
            // balance and points.
            iv_member_img.setImageResource(R.mipmap.member_head_nohead);
            tv_vip_name.setText("散客");
            tv_level_name.setText("");
            tv_vip_phone.setText("00000");
            tv_vip_balance.setText("0.00");
            tv_vip_integral.setText("0");
        }
    }

    /***
     * 开台
     * @param type 0：暂不消费   1:开台并消费
     */
    private void openTable(final int type) {
        String url = HttpAPI.HttpAPIOfficial.OPEN_TABLE;
        RequestParams params = new RequestParams();
        // An empty head count is sent as 0; any other text is sent as typed.
        params.put("TM_ActualPeople", TextUtils.isEmpty(et_use_num.getText().toString()) ? 0 : et_use_num.getText().toString());
        params.put("TM_GID", mRoomBean.getGID());
        params.put("TM_Remark", remark_input.getText().toString());
        // The reminder number is sent as typed, even when empty, and the reminder type is always
        // 0.
        params.put("TM_RemindNumber", et_timer_num.getText().toString());
        params.put("TM_RemindType", 0);
        params.put("TR_GID", selectRule.getKey());
        //服务人员
        for (int i = 0; i < selEmplList.size(); i++) {
            params.put("TM_EMInfo[" + i + "][GID]", selEmplList.get(i).getGID());
            params.put("TM_EMInfo[" + i + "][EM_Name]", selEmplList.get(i).getEM_Name());
            params.put("TM_EMInfo[" + i + "][Commission]", selEmplList.get(i).getStaffProportion());
        }
        // A walk-in sends only the walk-in name, while a member sends its GID and name.
        if (mVipDetail == null) {
            params.put("VIP_Name", "散客");
        } else {
            params.put("VIP_GID", mVipDetail.getGID());
            params.put("VIP_Name", mVipDetail.getVIP_Name());
        }
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // Passes on the type chosen by the button, 0 or 1, before the dialog closes.
                mBack.onResponse(type);
                RoomOpenDialog.this.dismiss();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
            }
        });
    }

    private void selStaff() {
        // Passes the GIDs chosen last along with the shop ID from the logged-in user.
        new StaffChooseNewDialog(mContext, null, null, "", eMlist, MyApplication.loginBean.getShopID(), 90,
                new InterfaceBack() {
                    @Override
                    public void onResponse(Object o) {
                        // Both lists are cleared first and rebuilt only from entries whose
                        // isIschose flag is set, so a null result clears the staff label.
                        eMlist.clear();
                        selEmplList.clear();
                        List<EmplMsg> staffList = (List<EmplMsg>) o;
                        StringBuilder sb = new StringBuilder();
                        if (staffList != null) {
                            for (int i = 0; i < staffList.size(); i++) {
                                if (staffList.get(i).isIschose()) {
                                    selEmplList.add(staffList.get(i));
                                    eMlist.add(staffList.get(i).getGID());
                                    // A comma goes only between names: choosing two staff with
                                    // names A and B gives the label "A,B".
                                    if (sb.length() > 0) {
                                        sb.append(",");
                                    }
                                    sb.append(staffList.get(i).getEM_Name());

                                }
                            }
                        }
                        tv_room_staff.setText(sb.toString());
                    }

                    @Override
                    public void onErrorResponse(Object msg) {

                    }
                }).show();
    }

}
