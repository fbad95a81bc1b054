/*
 * Edits one room's saved details in a dialog: the actual headcount, the remark, the billing rule
 * and the staff credited for it, then posts the whole record back to the server. onCreate binds
 * the views and fills them from the room record passed in. It then asks the server for billing
 * rules, so that loadRule can pick the default rule and decide whether the rule picker can be
 * used. The rule picker, the staff chooser and the number pad each write into fields (selectRule,
 * eMlist/selEmplList/staffChosen, the headcount text), and updateInfo reads those fields when it
 * saves. The caller's InterfaceBack is called only after the server reports success, and the
 * dialog then closes itself.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.okhttplib.HttpInfo;
import com.okhttplib.OkHttpUtil;
import com.okhttplib.callback.Callback;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.EditTableInfoPostBean;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomEmlBean;
import com.weldetix.ysp.bean.RoomInfoBean;
import com.weldetix.ysp.bean.RoomRuleBean;
import com.weldetix.ysp.bean.SelectValueKeyValue;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.SystemUIUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RoomInfoUpdateDialog extends Dialog {


    @BindView(R.id.iv_chose)
    ImageView ivChose;


    /**
     * Activity handed on to the rule and staff picker dialogs this one opens.
     */
    private Activity context;

    @BindView(R.id.tv_room_type)
    TextView tv_room_type;
    @BindView(R.id.tv_room_name)
    TextView tv_room_name;
    @BindView(R.id.tv_room_rule)
    TextView tv_room_rule;
    @BindView(R.id.tv_room_time)
    TextView tv_room_time;


    @BindView(R.id.ll_room_table_info)
    LinearLayout ll_room_table_info;
    @BindView(R.id.ll_open_staff)
    LinearLayout ll_open_staff;


    @BindView(R.id.et_people_num)
    TextView et_people_num;
    @BindView(R.id.tv_staff)
    TextView tv_staff;
    @BindView(R.id.remark_input)
    EditText remark_input;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    @BindView(R.id.btn_sure)
    TextView btn_sure;
    @BindView(R.id.rl_rule)
    RelativeLayout rl_rule;

    /**
     * Progress dialog shown while the edit request is in flight; the failure callback and both
     * branches of the success callback dismiss it if it is showing.
     */
    private Dialog loadDialog;


    /**
     * Room record being edited. initView reads it for display, loadRule for the default rule GID,
     * and updateInfo for the GID, the remind number and the fallback rule and staff.
     */
    private RoomInfoBean.DataBean mRoomInfoBean;
    /**
     * Room configuration whose TM_RuleList string decides which extra rules loadRule offers.
     */
    private RoomBean mRoomBean;


    /**
     * All billing rules returned by the server, as parsed in loadRule.
     */
    private List<RoomRuleBean> roomRuleBeans;
    /**
     * Rule sent on save. It stays null until loadRule sets it; while it is null, updateInfo falls
     * back to the room's TM_TRGID and the rule picker will not open.
     */
    private SelectValueKeyValue selectRule;
    /**
     * Options offered by the rule picker. It is filled only when the server returns more than one
     * rule, and its size decides whether the rule row is enabled.
     */
    private List<SelectValueKeyValue> selectRuleList = new ArrayList<>();

    private InterfaceBack mBack;

    /**
     * Only stores the arguments; no views exist until onCreate runs.
     */
    public RoomInfoUpdateDialog(Activity context, RoomInfoBean.DataBean mRoomInfoBean, RoomBean mRoomBean,
                                InterfaceBack mBack) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.context = context;
        this.mBack = mBack;
        this.mRoomInfoBean = mRoomInfoBean;
        this.mRoomBean = mRoomBean;

    }

    /**
     * GIDs of the currently chosen staff. They are first taken from the room's TM_EMInfo, then
     * replaced by each selStaff result, and are passed to the staff chooser as its preselection.
     */
    private List<String> eMlist = new ArrayList<>();

    /**
     * Filled only by selStaff. Until selStaff has returned a choice, updateInfo resends the room's
     * original TM_EMInfo instead.
     */
    private List<EmplMsg> selEmplList = new ArrayList<>();

    /**
     * Set once any staff choice comes back, so an empty selection is sent as an empty list instead
     * of falling back to the original staff.
     */
    private boolean staffChosen;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_table_info);
        // Binding must follow setContentView because it looks the views up in the inflated layout;
        // loadRule runs last because its callback writes into those bound views.
        ButterKnife.bind(this);
        SystemUIUtils.fullScreenImmersive(this.getWindow().getDecorView());
        initView();

        loadRule();
    }

    private void initView() {

        loadDialog = LoadingDialog.loadingDialog(getContext(), 1);

        if (mRoomInfoBean != null) {
            tv_room_type.setText(mRoomInfoBean.getTT_Name());
            tv_room_name.setText(mRoomInfoBean.getTM_Name());

            // Rooms with tM_IsTime 0 get no rule, time or staff display; INVISIBLE keeps the staff
            // row's space in the layout, while GONE removes the rule block entirely.
            if (mRoomInfoBean.gettM_IsTime() == 0) {

                ll_room_table_info.setVisibility(View.GONE);
                ll_open_staff.setVisibility(View.INVISIBLE);

            } else {
                ll_room_table_info.setVisibility(View.VISIBLE);
                ll_open_staff.setVisibility(View.VISIBLE);

                tv_room_rule.setText(mRoomInfoBean.getTM_TRName());
                // A null remind number shows as "-".
                tv_room_time.setText(mRoomInfoBean.getTM_RemindNumber() == null ? "-"
                        : mRoomInfoBean.getTM_RemindNumber() + "");


                // TM_EMInfo holds a JSON array of staff. Each GID seeds eMlist and the names are
                // joined with commas, so names A and B give "A,B" with no trailing comma.
                String emInfoJson = mRoomInfoBean.getTM_EMInfo();
                if (!TextUtils.isEmpty(emInfoJson)) {
                    Type type = new TypeToken<List<RoomEmlBean>>() {
                    }.getType();
                    List<RoomEmlBean> roomStaffList = new Gson().fromJson(emInfoJson, type);
                    StringBuilder stringBuilder = new StringBuilder("");
                    if (roomStaffList != null) {
                        for (int i = 0; i < roomStaffList.size(); i++) {
                            eMlist.add(roomStaffList.get(i).getGID());
                            if (i == roomStaffList.size() - 1) {
                                stringBuilder.append(roomStaffList.get(i).getEM_Name());
                            } else {
                                stringBuilder.append(roomStaffList.get(i).getEM_Name() + ",");
                            }


                        }
                    }

                    tv_staff.setText(TextUtils.isEmpty(stringBuilder.toString()) ? "" : stringBuilder.toString());
                } else {
                    tv_staff.setText("");

                }
            }


            // A null headcount shows as "0"; the cursor is then placed at the end of the remark
            // text.
            et_people_num.setText(mRoomInfoBean.getTM_ActualPeople() == null ? "0"
                    : mRoomInfoBean.getTM_ActualPeople() + "");
            remark_input.setText(TextUtils.isEmpty(mRoomInfoBean.getTM_Remark()) ? "" : mRoomInfoBean.getTM_Remark());
            remark_input.setSelection(remark_input.getText().length());
        }


        rl_rule.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Opens the picker only when a rule is preselected and at least one option exists.
                // With a single server rule, or when no rule matches the room's default, this
                // click does nothing.
                if (selectRule != null && selectRuleList != null && selectRuleList.size() > 0) {
                    SelectCommonDialog ruleDialog = new SelectCommonDialog(context,
                            "选择计费规则", selectRule.getValue(), selectRuleList, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            SelectValueKeyValue vKeyValue = (SelectValueKeyValue) response;
                            if (vKeyValue != null) {
                                // The chosen key and value become the rule that updateInfo will
                                // send.
                                selectRule = vKeyValue;
                                tv_room_rule.setText(vKeyValue.getValue());

                            }
                        }
                    });

                    ruleDialog.setItemCount(3);
                    ruleDialog.show();
                }
            }
        });


        tv_staff.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                selStaff();
            }

        });

        ivChose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }

        });

        btn_cancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }

        });

        btn_sure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                updateInfo();
            }

        });

        et_people_num.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The number pad starts from the current headcount text, and its result replaces
                // that text as a string, which updateInfo sends unchanged as TM_ActualPeople.
                NumberInputDialog mNumberInputDialog =new NumberInputDialog(getContext(), et_people_num.getText().toString(), false, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        String res = String.valueOf(response);
                        et_people_num.setText(res);
                    }
                });

                mNumberInputDialog.show();
            }
        });


    }


    /**
     * Fetches all billing rules and derives the default rule, the picker options and the enabled
     * state of the rule row. It runs asynchronously, so selectRule may still be null if the user
     * saves before the reply arrives.
     */
    private void loadRule() {
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.TABLE_RULES_NEW, new CallBack() {
            @Override
            public void onResponse(final BaseRes result) {

                Type type = new TypeToken<List<RoomRuleBean>>() {
                }.getType();
                roomRuleBeans = result.getData(type);
                if (roomRuleBeans != null) {

                    if (roomRuleBeans.size() > 0) {
                        // With exactly one rule, that rule becomes the selection and the option
                        // list stays empty, so the row is disabled below; the shown name stays as
                        // initView set it.
                        if (roomRuleBeans.size() == 1) {
                            selectRule = new SelectValueKeyValue();
                            selectRule.setKey(roomRuleBeans.get(0).getGID());
                            selectRule.setValue(roomRuleBeans.get(0).getTR_Name());

                            tv_room_rule.setEnabled(false);


                            rl_rule.setBackground(getContext().getResources()
                                    .getDrawable(R.drawable.bg_dis_enable));

                        } else {
                            // 查找有没有配置默认的计费规则

                            String defRuleStr = "";
                            // Example: rules A, B, C, with room TM_TRGID B and TM_RuleList
                            // containing A and B, give options [A, B] in server order, with B
                            // selected and C skipped. defRuleStr stops the TM_RuleList branch from
                            // adding the default a second time in the same pass.
                            for (RoomRuleBean ruleBean : roomRuleBeans) {
                                // 默认规则
                                if (ruleBean.getGID().equals(mRoomInfoBean.getTM_TRGID())) {
                                    selectRule = new SelectValueKeyValue();
                                    selectRule.setKey(ruleBean.getGID());
                                    selectRule.setValue(ruleBean.getTR_Name());
                                    tv_room_rule.setText(NullUtils.noNullHandle(ruleBean.getTR_Name()).toString());
                                    // 默认规则id 存下来
                                    defRuleStr = ruleBean.getGID();

                                    SelectValueKeyValue vk = new SelectValueKeyValue();
                                    vk.setKey(ruleBean.getGID());
                                    vk.setValue(ruleBean.getTR_Name());
                                    selectRuleList.add(vk);
                                }

                                // 其余的从配置中找，如果是默认规则，不添加
                                if (!TextUtils.isEmpty(mRoomBean.getTM_RuleList())) {
                                    // Matching is a substring test on the TM_RuleList string, not
                                    // a lookup of separate IDs.
                                    if (mRoomBean.getTM_RuleList().contains(ruleBean.getGID())) {
                                        if (!defRuleStr.equals(ruleBean.getGID())) {

                                            SelectValueKeyValue vk = new SelectValueKeyValue();
                                            vk.setKey(ruleBean.getGID());
                                            vk.setValue(ruleBean.getTR_Name());
                                            selectRuleList.add(vk);

                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The row is enabled only when there is a real choice, meaning at least two
                    // options.
                    if (selectRuleList != null && selectRuleList.size() > 1) {

                        tv_room_rule.setEnabled(true);
                        rl_rule.setBackground(getContext().getResources()
                                .getDrawable(R.drawable.bg_date_bt_sale));
                    } else {
                        tv_room_rule.setEnabled(false);
                        rl_rule.setBackground(getContext().getResources()
                                .getDrawable(R.drawable.bg_dis_enable));
                    }
                }

            }

            @Override
            public void onErrorResponse(Object result) {
                // Errors go only to the base callback, so the rule row keeps whatever initView
                // showed.
                super.onErrorResponse(result);

            }
        });
    }


    /**
     * Opens the staff chooser with eMlist as the preselected GIDs and the logged-in shop's ID.
     */
    private void selStaff() {
        new StaffChooseNewDialog(context, null, null, "", eMlist, MyApplication.loginBean.getShopID(), 90,
                new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        // Both lists are rebuilt from scratch. If none are picked, selEmplList
                        // ends empty and updateInfo sends no staff.
                        staffChosen = true;
                        eMlist.clear();
                        selEmplList.clear();

                        // The response is cast to a list of EmplMsg, and only entries flagged
                        // isIschose are kept; three entries with the last two chosen give "N2,N3".
                        List<EmplMsg> staffList = (List<EmplMsg>) response;
                        StringBuilder staffNames = new StringBuilder("");
                        if (staffList != null) {
                            for (int i = 0; i < staffList.size(); i++) {
                                if (staffList.get(i).isIschose()) {
                                    // 用于传值
                                    selEmplList.add(staffList.get(i));
                                    // 用于回选
                                    eMlist.add(staffList.get(i).getGID());
                                    // 只在已选名字之间加逗号
                                    if (staffNames.length() > 0) {
                                        staffNames.append(",");
                                    }
                                    staffNames.append(staffList.get(i).getEM_Name());
                                }

                            }
                        }

                        // The shown names replace the old ones even when the result is empty.
                        tv_staff.setText(staffNames.toString());

                    }

                    @Override
                    public void onErrorResponse(Object result) {

                    }
                }).show();
    }


    private void updateInfo() {


        // The loading dialog stays up until one of the HTTP callbacks below dismisses it.
        loadDialog.show();
        // 修改包厢信息
        EditTableInfoPostBean bean = new EditTableInfoPostBean();
        // The headcount goes out as the view's text, while the remind number is copied unchanged
        // from the original record.
        bean.setTM_ActualPeople(et_people_num.getText().toString());
        bean.setTM_GID(mRoomInfoBean.getGID());
        bean.setTM_RemindNumber(mRoomInfoBean.getTM_RemindNumber());
        bean.setTM_Remark(remark_input.getText().toString());

        // Untimed rooms send an empty rule GID. Timed rooms send the picked rule or, if loadRule
        // has not set one, the room's existing rule.
        if (mRoomInfoBean.gettM_IsTime() == 0) {
            // 不计时的，没有计费规则
            bean.setTR_GID("");
        } else {
            bean.setTR_GID(selectRule != null ? selectRule.getKey() : mRoomInfoBean.getTM_TRGID());
        }


        List<EditTableInfoPostBean.TMEMInfoBean> staffInfoList = new ArrayList<>();


        // Once the chooser has returned, selEmplList is sent as it is, so picking nobody clears
        // the staff; each entry's staff proportion goes out as its commission.
        if (staffChosen || (selEmplList != null && selEmplList.size() > 0)) {

            for (EmplMsg staff : selEmplList) {

                // 转换模型
                EditTableInfoPostBean.TMEMInfoBean staffInfo = new EditTableInfoPostBean.TMEMInfoBean();
                staffInfo.setGID(staff.getGID());
                staffInfo.setEM_Name(staff.getEM_Name());
                staffInfo.setCommission(staff.getStaffProportion());
                staffInfoList.add(staffInfo);
            }

            // 用户选择了提成员工
        } else {
            // 用户没有选择提成员工
            if (!TextUtils.isEmpty(mRoomInfoBean.getTM_EMInfo()) && !"[]".equals(mRoomInfoBean.getTM_EMInfo())) {
                // 使用原来未修改的提成人
                Type type = new TypeToken<List<EditTableInfoPostBean.TMEMInfoBean>>() {
                }.getType();
                // Before any choice is made, the original staff JSON is resent as parsed; an empty
                // string or "[]" adds nothing.
                List<EditTableInfoPostBean.TMEMInfoBean> previousStaffList = new Gson().fromJson(mRoomInfoBean.getTM_EMInfo(), type);
                staffInfoList.addAll(previousStaffList);
            }
        }


        bean.setTM_EMInfo(staffInfoList);


        String json = new Gson().toJson(bean);


        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.EDIT_TABLE;
        // Posts the bean as a JSON body with the login token in the user-token header, or an empty
        // token if none is stored.
        OkHttpUtil.getDefault(this).doPostAsync(HttpInfo.Builder().setUrl(url)
                .setRequestType(1)
                .addHead("user-token",
                        (MyApplication.loginBean.getUM_Token() != null ? MyApplication.loginBean.getUM_Token() : ""))
                .setContentType("application/json").addParamJson(json)
                .build(), new Callback() {
            @Override
            public void onFailure(HttpInfo info) throws IOException {

                // On a transport failure the dialog stays open with its edits, so the user can
                // retry after the toast.
                if (loadDialog != null && loadDialog.isShowing()) {
                    loadDialog.dismiss();
                }
                ToastUtils.showLong(info.getRetDetail());
            }

            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                String resultJson = info.getRetDetail();
                Type type = new TypeToken<BaseRes>() {
                }.getType();
                BaseRes baseRes = new Gson().fromJson(resultJson, type);
                // Success is judged by the response's own flag. Only then is the caller told, with
                // an empty string, and the dialog closed; otherwise the server message is toasted
                // and the dialog remains open.
                if (baseRes.isSuccess()) {

                    if (loadDialog != null && loadDialog.isShowing()) {
                        loadDialog.dismiss();
                    }
                    mBack.onResponse("");

                    dismiss();

                } else {
                    if (loadDialog != null && loadDialog.isShowing()) {
                        loadDialog.dismiss();
                    }
                    ToastUtils.showLong(baseRes.getMsg());
                }
            }
        });
    }


}
