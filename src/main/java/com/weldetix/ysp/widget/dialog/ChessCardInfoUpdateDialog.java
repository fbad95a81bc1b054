/*
 * Shows a table's details in a dialog and lets the user edit them. After the layout is bound, it
 * posts the table GID to the table-info endpoint, fills the views from the reply, then fetches the
 * billing rules and builds the rule picker's choices. The rule and staff pickers write into shared
 * fields (selectRule, eMlist, selEmplList, staffChosen). The confirm button turns those fields and
 * the remark into a JSON post to the edit endpoint. Everything after the first request runs only
 * if it succeeds, because initView, which attaches every click listener, and loadRule are called
 * from its success callback, in that order.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.loopj.android.http.RequestParams;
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

/**
 * @describe 棋牌卡信息更新
 */
public class ChessCardInfoUpdateDialog extends Dialog {

    /**
     * Kept as an Activity because the rule and staff pickers and the input-method lookup are
     * created from it rather than from the dialog's own context.
     */
    private Activity    context;
    @BindView(R.id.iv_chose)
    ImageView           ivChose;
    @BindView(R.id.tv_room_type)
    TextView            tv_room_type;
    @BindView(R.id.tv_room_name)
    TextView            tv_room_name;
    @BindView(R.id.tv_room_rule)
    TextView            tv_room_rule;
    @BindView(R.id.tv_room_time)
    TextView            tv_room_time;
    @BindView(R.id.ll_room_table_info)
    LinearLayout        ll_room_table_info;
    @BindView(R.id.ll_open_staff)
    LinearLayout        ll_open_staff;
    @BindView(R.id.tv_staff)
    TextView            tv_staff;
    @BindView(R.id.remark_input)
    EditText            remark_input;
    @BindView(R.id.btn_cancel)
    TextView            btn_cancel;
    @BindView(R.id.btn_sure)
    TextView            btn_sure;
    @BindView(R.id.rl_rule)
    RelativeLayout      rl_rule;
    @BindView(R.id.root_view)
    LinearLayout        rootView;

    /**
     * Source of the GID for the table-info request and of the TM_RuleList string used to filter
     * which billing rules are offered.
     */
    private RoomBean    mRoomBean;
    /**
     * Reply of the table-info request; it stays null until that request succeeds, and initView,
     * loadRule and updateInfo all read it.
     */
    private RoomInfoBean.DataBean  mRoomInfoBean;
    private InterfaceBack mBack;
    /**
     * Choices shown by the rule picker; loadRule fills it, and the picker is enabled only when it
     * holds more than one entry.
     */
    private List<SelectValueKeyValue>      selectRuleList          = new ArrayList<>();
    /**
     * GIDs of the staff currently on the table. initView seeds it from TM_EMInfo, each
     * staff-picker result replaces it, and it is handed back to the picker on every open.
     */
    private List<String> eMlist = new ArrayList<>();
    /**
     * Staff objects picked in the staff dialog; only the picker fills it, so it stays empty while
     * the original staff are untouched.
     */
    private   List<EmplMsg>  selEmplList = new ArrayList<>();
    /**
     * Becomes true once the staff picker returns. It lets updateInfo tell "never opened, keep the
     * original staff" apart from "opened and left empty, clear the staff".
     */
    private   boolean        staffChosen;
    /**
     * Rule to submit; if still null at save time, updateInfo falls back to the table's current
     * TM_TRGID.
     */
    private   SelectValueKeyValue             selectRule;

    /**
     * Progress dialog created in initView and shown by updateInfo; every branch of the save
     * callback dismisses it.
     */
    private Dialog loadDialog;
    public ChessCardInfoUpdateDialog(Activity context, RoomBean roomBean, InterfaceBack mBack) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.context = context;
        this.mBack = mBack;
        mRoomBean = roomBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_chess_card_info);
        ButterKnife.bind(this);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        // Views must be bound before this request, because its callback writes straight into them.
        showRoomInfo(mRoomBean,mRoomBean.getGID(),0);

    }


    private void showRoomInfo(RoomBean item, String roomGid, int position) {
        // With no GID nothing is requested, and the dialog keeps its bare layout with no listeners
        // attached.
        if (TextUtils.isEmpty(roomGid)) return;
        String url = HttpAPI.HttpAPIOfficial.TABLE_INFO;
        RequestParams params = new RequestParams();
        params.put("TM_GID", roomGid);
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Type type = new TypeToken<RoomInfoBean.DataBean>() {
                }.getType();
                mRoomInfoBean = res.getData(type);
                // initView runs before loadRule because loadRule compares the rules against
                // mRoomInfoBean.getTM_TRGID(), which initView's data comes from.
                initView();
                loadRule();
            }

            @Override
            public void onErrorResponse(Object s) {

            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes Enter on key-down (any action other than ACTION_UP) and hides the soft
        // keyboard, so Enter never reaches the focused view, such as the remark field; all other
        // keys go through normally.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_UP) {
            InputMethodManager manager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager.isActive()) {
                IBinder windowToken = getWindow().getDecorView().getWindowToken();
                manager.hideSoftInputFromWindow(windowToken, 0);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void initView() {
        // Created here, not in the constructor, so it exists only once the table info has arrived;
        // updateInfo relies on it.
        loadDialog = LoadingDialog.loadingDialog(getContext(), 1);
        if (mRoomInfoBean != null) {
            tv_room_type.setText(mRoomInfoBean.getTT_Name());
            tv_room_name.setText(mRoomInfoBean.getTM_Name());
            // A tM_IsTime of 0 marks a table without time billing: the rule and time block is
            // removed from the layout, and the staff row is hidden but keeps its space.
            if (mRoomInfoBean.gettM_IsTime() == 0) {
                ll_room_table_info.setVisibility(View.GONE);
                ll_open_staff.setVisibility(View.INVISIBLE);
            } else {
                ll_room_table_info.setVisibility(View.VISIBLE);
                ll_open_staff.setVisibility(View.VISIBLE);
                tv_room_rule.setText(mRoomInfoBean.getTM_TRName());
                // A null remind number shows as "-" instead of the text "null".
                tv_room_time.setText(mRoomInfoBean.getTM_RemindNumber() == null ? "-" : mRoomInfoBean.getTM_RemindNumber() + "");
                String tM_EMInfo = mRoomInfoBean.getTM_EMInfo();//员工
                if (!TextUtils.isEmpty(tM_EMInfo)) {
                    Type type = new TypeToken<List<RoomEmlBean>>() {
                    }.getType();
                    // TM_EMInfo is a JSON array of staff. For example, two entries named Ann and
                    // Bo give "Ann,Bo" in tv_staff, and both GIDs go into eMlist as the picker's
                    // preselection.
                    List<RoomEmlBean> list = new Gson().fromJson(tM_EMInfo, type);
                    StringBuilder sb = new StringBuilder("");
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            eMlist.add(list.get(i).getGID());
                            if (i == list.size() - 1) {
                                sb.append(list.get(i).getEM_Name());
                            } else {
                                sb.append(list.get(i).getEM_Name() + ",");
                            }

                        }
                    }
                    tv_staff.setText(TextUtils.isEmpty(sb.toString()) ? "" : sb.toString());
                } else {
                    tv_staff.setText("");
                }
            }
            remark_input.setText(!TextUtils.isEmpty(mRoomInfoBean.getTM_Remark()) ? mRoomInfoBean.getTM_Remark() : "");
            // Places the cursor after any existing remark.
            remark_input.setSelection(remark_input.getText().length());
        }

        rl_rule.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The picker opens only after loadRule has set a current rule and built at least
                // one choice; before that, or on a rule-request failure, taps do nothing.
                if (selectRule != null && selectRuleList != null && selectRuleList.size() > 0) {
                    SelectCommonDialog selectCommonDialog = new SelectCommonDialog(context, "选择计费规则", selectRule.getValue(), selectRuleList, new InterfaceBack() {
                        @Override
                        public void onResponse(Object object) {
                            SelectValueKeyValue value = (SelectValueKeyValue) object;
                            if (value != null) {
                                // A pick replaces only the local choice and its label; nothing is
                                // sent until confirm.
                                selectRule = value;
                                tv_room_rule.setText(value.getValue());
                            }

                        }
                    });
                    selectCommonDialog.setItemCount(3);
                    selectCommonDialog.show();
                }
            }
        });

        tv_staff.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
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
                // updateInfo starts an asynchronous post, so this dismiss happens before the
                // server answers; the callback's own dismiss and mBack call still run later.
                updateInfo();
                dismiss();
            }
        });

    }

    /**
     * Raw rule list from the rules endpoint, kept only for the loop in loadRule.
     */
    private List<RoomRuleBean> roomRuleBeans;

    private void loadRule() {
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.TABLE_RULES_NEW;
        AsyncHttpUtils.postHttp(url, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Type type = new TypeToken<List<RoomRuleBean>>() {
                }.getType();
                roomRuleBeans = res.getData(type);
                if (roomRuleBeans != null) {
                    if (roomRuleBeans.size() > 0) {
                        // With exactly one rule, that rule becomes the selection and the picker
                        // list stays empty, so the size check below disables the rule row.
                        if (roomRuleBeans.size() == 1) {
                            selectRule = new SelectValueKeyValue();
                            selectRule.setKey(roomRuleBeans.get(0).getGID());
                            selectRule.setValue(roomRuleBeans.get(0).getTR_Name());
                            tv_room_rule.setEnabled(false);
                            rl_rule.setBackground(getContext().getResources().getDrawable(R.drawable.bg_dis_enable));
                        } else {
                            String findGID = "";
                            for (RoomRuleBean item : roomRuleBeans) {
                                // The table's current rule is added first as the selection and its
                                // name is shown. findGID then stops the same rule from being added
                                // again by the TM_RuleList check below.
                                if (item.getGID().equals(mRoomInfoBean.getTM_TRGID())) {
                                    selectRule = new SelectValueKeyValue();
                                    selectRule.setKey(item.getGID());
                                    selectRule.setValue(item.getTR_Name());
                                    tv_room_rule.setText(NullUtils.noNullHandle(item.getTR_Name()).toString());
                                    findGID = item.getGID();
                                    SelectValueKeyValue selectValueKeyValue = new SelectValueKeyValue();
                                    selectValueKeyValue.setKey(item.getGID());
                                    selectValueKeyValue.setValue(item.getTR_Name());
                                    selectRuleList.add(selectValueKeyValue);
                                }
                                // TM_RuleList is matched with String.contains on the GID. Example:
                                // rules A, B and C, current rule B, TM_RuleList containing only
                                // A's GID: A is added here, B is added above and skipped here, C
                                // is skipped, so the list is [A, B] and the picker is enabled.
                                if (!TextUtils.isEmpty(mRoomBean.getTM_RuleList()) && mRoomBean.getTM_RuleList().contains(item.getGID()) && !findGID.equals(item.getGID())) {
                                    SelectValueKeyValue selectValueKeyValue = new SelectValueKeyValue();
                                    selectValueKeyValue.setKey(item.getGID());
                                    selectValueKeyValue.setValue(item.getTR_Name());
                                    selectRuleList.add(selectValueKeyValue);
                                }
                            }
                        }
                    }

                    // Fewer than two choices leaves nothing to switch between, so the row is drawn
                    // disabled; this also covers the single-rule case above.
                    if (selectRuleList != null && selectRuleList.size() > 1) {
                        tv_room_rule.setEnabled(true);
                        rl_rule.setBackground(getContext().getResources().getDrawable(R.drawable.bg_date_bt_sale));
                    } else {
                        tv_room_rule.setEnabled(false);
                        rl_rule.setBackground(getContext().getResources().getDrawable(R.drawable.bg_dis_enable));
                    }
                }
            }

            @Override
            public void onErrorResponse(Object object) {
                super.onErrorResponse(object);
            }
        });
    }

    private void selStaff() {
        // Passes eMlist as the preselection and the logged-in shop's ID; the reply is the full
        // staff list, each entry flagged by isIschose.
        StaffChooseNewDialog staffChooseDialog = new StaffChooseNewDialog(context, rootView, null, "", eMlist,MyApplication.loginBean.getShopID() ,50, new InterfaceBack() {
            @Override
            public void onResponse(Object object) {
                // Each picker result fully replaces the previous selection, and an empty result
                // still sets staffChosen, so saving will clear the staff.
                eMlist.clear();
                selEmplList.clear();
                staffChosen = true;
                List<EmplMsg> list = (List<EmplMsg>) object;
                StringBuilder sb = new StringBuilder("");
                if(list != null){
                    for (int i=0; i<list.size(); i++){
                        if(list.get(i).isIschose()){
                            selEmplList.add(list.get(i));
                            eMlist.add(list.get(i).getGID());
                            // Only entries with isIschose set are kept, and their names are joined
                            // with commas for tv_staff.
                            if (i == list.size() - 1) {
                                sb.append(list.get(i).getEM_Name());
                            } else {
                                sb.append(list.get(i).getEM_Name() + ",");
                            }
                        }

                    }
                }
                tv_staff.setText(sb.toString());
            }
        });

        staffChooseDialog.show();
    }

    private void updateInfo() {
        loadDialog.show();
        EditTableInfoPostBean postBean = new EditTableInfoPostBean();
        postBean.setTM_GID(mRoomInfoBean.getGID());
        postBean.setTM_RemindNumber(mRoomInfoBean.getTM_RemindNumber());
        postBean.setTM_Remark(remark_input.getText().toString());
        // A table without time billing posts an empty rule GID; otherwise the picked rule wins,
        // then the table's existing rule.
        if (mRoomInfoBean.gettM_IsTime() == 0) {
            postBean.setTR_GID("");
        } else {
            postBean.setTR_GID(selectRule != null ? selectRule.getKey() : mRoomInfoBean.getTM_TRGID());
        }
        List<EditTableInfoPostBean.TMEMInfoBean> mTMEMInfoList = new ArrayList<>();
        // Staff sent in the post: the picked staff with their commission if any were picked; else,
        // if the picker was never used, the original TM_EMInfo parsed into the same type; else an
        // empty list. An empty or "[]" TM_EMInfo adds nothing.
        if (selEmplList != null && selEmplList.size() > 0) {
            for (int i = 0; i < selEmplList.size(); i++) {
                EmplMsg staff = selEmplList.get(i);
                EditTableInfoPostBean.TMEMInfoBean staffInfo = new EditTableInfoPostBean.TMEMInfoBean();
                staffInfo.setGID(staff.getGID());
                staffInfo.setEM_Name(staff.getEM_Name());
                staffInfo.setCommission(staff.getStaffProportion());
                mTMEMInfoList.add(staffInfo);
            }
        } else if (!staffChosen) {
            //原有员工
            if (!TextUtils.isEmpty(mRoomInfoBean.getTM_EMInfo()) && !"[]".equals(mRoomInfoBean.getTM_EMInfo())) {
                Type type = new TypeToken<List<EditTableInfoPostBean.TMEMInfoBean>>() {
                }.getType();
                mTMEMInfoList.addAll(new Gson().fromJson(mRoomInfoBean.getTM_EMInfo(), type));
            }
        }
        postBean.setTM_EMInfo(mTMEMInfoList);
        String postJson = new Gson().toJson(postBean);
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.EDIT_TABLE;
        OkHttpUtil.getDefault(this).doPostAsync(
                HttpInfo.Builder().setUrl(url)
                        .setRequestType(1)
                        .addHead("user-token", MyApplication.loginBean.getUM_Token() != null ? MyApplication.loginBean.getUM_Token() : "")
                        .setContentType("application/json")
                        .addParamJson(postJson)
                        .build()
                , new Callback() {
                    @Override
                    public void onFailure(HttpInfo info) throws IOException {
                        if (loadDialog != null && loadDialog.isShowing()) {
                            loadDialog.dismiss();
                        }
                        // Transport failure: the loader is closed and the raw reply detail is
                        // shown; the caller's callback is not invoked.
                        ToastUtils.showLong(info.getRetDetail());
                    }

                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        String retDetail = info.getRetDetail();
                        Type type = new TypeToken<BaseRes>() {
                        }.getType();
                        // The reply body is parsed as BaseRes, and its success flag decides
                        // between notifying the caller and showing the server message.
                        BaseRes res = new Gson().fromJson(retDetail, type);
                        if (res.isSuccess()) {
                            if (loadDialog != null && loadDialog.isShowing()) {
                                loadDialog.dismiss();
                            }

                            // Notifies the opener with an empty string before closing.
                            mBack.onResponse("");
                            dismiss();
                        } else {
                            if (loadDialog != null && loadDialog.isShowing()) {
                                loadDialog.dismiss();
                            }
                            ToastUtils.showLong(res.getMsg());
                        }


                    }
                });

    }
}
