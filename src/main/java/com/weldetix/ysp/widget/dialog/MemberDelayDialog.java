/*
 * Shows a dialog that extends a member's expiry date. The user gives the extension as a count of
 * 天, 月 or 年, or as a picked end date, can choose staff, and then submits. onCreate binds the views
 * and calls initView, which shows the current expiry date and installs a watcher on the count
 * field. That watcher, the unit popup and the date picker all work on shared state: they recompute
 * or back-fill selectOverTime from tvReachDate, the count and mTimeType. Pressing tv_sure runs
 * yanqi, which checks input, shows the host's progress dialog and sends the order through
 * ImpSubmitOrder; a non-null result is wrapped in a DelayMsg and passed to the caller's
 * InterfaceBack.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.PopupWindowSelectAdapter;
import com.weldetix.ysp.bean.DelayMsg;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.bean.VipDelaySubmitBean;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ImpSubmitOrder;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.ui.HomeActivity;
import com.weldetix.ysp.ui.fragment.ShopFagment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 会员延期
 */
public class MemberDelayDialog extends Dialog {

    /**
     * The host activity. It provides the context for the pickers and the staff chooser, and its
     * public dialog field is shown as progress during submission.
     */
    private HomeActivity mContext;
    /**
     * The member being extended. It supplies the current expiry date, the card number sent with
     * the order and the group id passed to the staff chooser.
     */
    private VipInfoMsg mVipInfoMsg;
    /**
     * Receives the DelayMsg built after a successful submission.
     */
    private InterfaceBack mBack;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.et_yanqi_time)
    EditText etYanqiTime;
    @BindView(R.id.remark_input)
    EditText remarkInput;
    @BindView(R.id.tv_reach_date)
    TextView tvReachDate;
    @BindView(R.id.et_yanqi_monery)
    EditText etYanqiMonery;
    @BindView(R.id.select_over_time)
    TextView selectOverTime;
    @BindView(R.id.select_time_type)
    TextView selectTimeType;
    @BindView(R.id.tv_sel_yg)
    TextView tv_sel_yg;
    @BindView(R.id.et_tc_yg)
    TextView et_tc_yg;

    /**
     * The unit applied to the count, sent to the server along with it. Only the values 天, 月 and 年
     * match the switch cases that update selectOverTime.
     */
    private String mTimeType = "天";
    /**
     * delayMonery is rewritten on each submit and kept in a field so that the response callback
     * can copy the same value into DelayMsg.
     */
    private String delayMonery = "";
    private String delayNum = "";

    /**
     * Ids of the staff chosen in the staff dialog. They are passed back to that dialog on the next
     * open so it can show the current choice; staffProportionList holds each staff member's
     * proportion at the same index.
     */
    private List<String> mStaffListGids = new ArrayList<>();
    private List<String> staffProportionList = new ArrayList<>();

    /**
     * mfg is stored in a field declared at the end of the class.
     */
    public MemberDelayDialog(ShopFagment mfg, HomeActivity mContext, VipInfoMsg mVipInfoMsg, InterfaceBack mBack) {
        super(mContext, R.style.ActionSheetDialogStyleNew);
        this.mContext = mContext;
        this.mVipInfoMsg = mVipInfoMsg;
        this.mBack = mBack;
        this.mfg = mfg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView because it looks up the @BindView ids in
        // the loaded layout. initView then relies on those bound fields.
        setContentView(R.layout.memeber_dialog_delay);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        initView();
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        // When the member has an expiry date, both the current date and the proposed new date
        // start at it, so they match until a count or a date is entered.
        if (!TextUtils.isEmpty(mVipInfoMsg.getVIP_Overdue())) {
            tvReachDate.setText(DateTimeUtil.formatTime(mVipInfoMsg.getVIP_Overdue()));
            selectOverTime.setText(DateTimeUtil.formatTime(mVipInfoMsg.getVIP_Overdue()));
        }
        etYanqiTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text, non-numeric text, or a number too large for an int makes parseInt
                // throw, and num then stays 0. For example, with unit 月 and text 3, selectOverTime
                // becomes the result of getFutureDateMonth on the reach date with 3.
                int num = 0;
                try {
                    num = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                }

                // If mTimeType matches none of the three cases, selectOverTime keeps its previous
                // text.
                switch (mTimeType) {
                    case "天":
                        String selectDate = DateTimeUtil.getFutureDate(DateTimeUtil.getStringToDate(tvReachDate.getText().toString()), num);
                        selectOverTime.setText(selectDate);
                        break;
                    case "月":
                        String selectDate1 = DateTimeUtil.getFutureDateMonth(DateTimeUtil.getStringToDate(tvReachDate.getText().toString()), num);
                        selectOverTime.setText(selectDate1);
                        break;
                    case "年":
                        String selectDate2 = DateTimeUtil.getFutureDateYear(DateTimeUtil.getStringToDate(tvReachDate.getText().toString()), num);
                        selectOverTime.setText(selectDate2);
                        break;
                }
            }
        });
    }

    /**
     * A single handler for six ids. ButterKnife.bind wires each listed view to this method, and
     * the view id chooses the branch.
     */
    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_sure, R.id.select_over_time, R.id.select_time_type, R.id.tv_sel_yg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                yanqi();
                break;
            case R.id.select_time_type:
                // The popup copies the chosen entry into mTimeType, so these strings must match
                // the case labels in the watcher and the popup's listener.
                List<String> listTime = Arrays.asList("天", "月", "年");
                showPopupSelect(selectTimeType, listTime, 2);
                break;
            case R.id.select_over_time:  // 选择时间
                showDate();
                break;
            case R.id.tv_sel_yg:
                // The chooser receives the current selection so it can reflect it, the member's
                // group id (empty when there is no member) and the logged-in shop id.
                StaffChooseNewDialog dialog = new StaffChooseNewDialog(mContext, null, null,
                        mVipInfoMsg == null ? "" : mVipInfoMsg.getVG_GID(),
                        mStaffListGids, MyApplication.loginBean.getShopID(),

                        110, new InterfaceBack() {
                    @Override
                    public void onResponse(Object object) {
                        // Each response replaces the previous selection. Both lists are cleared
                        // and then refilled, in list order, with the entries marked as chosen.
                        List<EmplMsg> list = (List<EmplMsg>) object;
                        if (list != null) {
                            StringBuilder sb = new StringBuilder("");
                            mStaffListGids.clear();
                            staffProportionList.clear();
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).isIschose()) {
                                    mStaffListGids.add(list.get(i).getGID());
                                    staffProportionList.add(list.get(i).getStaffProportion());
                                    if (i == list.size() - 1) {
                                        sb.append(list.get(i).getEM_Name());
                                    } else {
                                        sb.append(list.get(i).getEM_Name() + "、");
                                    }
                                }
                            }
                            et_tc_yg.setText(sb.toString());
                        }
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Hides the soft keyboard using the dialog window's token, and only while the input method
     * manager reports itself active.
     */
    private void hideKeySoftMethod() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes Enter on key-down and key repeat so that it closes the keyboard instead of
        // reaching the focused field. The matching ACTION_UP still goes to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_UP) {
            hideKeySoftMethod();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * The unit popup and its adapter are rebuilt on every showPopupSelect call. The popup is kept
     * in a field so the item listener can dismiss it.
     */
    private PopupWindow popupWindow;
    private PopupWindowSelectAdapter popAdapter;

    /**
     * The passed view is both the anchor the popup drops below and the source of its width.
     */
    private void showPopupSelect(View view, List<String> list, int type) {
        ListView lsv_popUp = new ListView(getContext());
        lsv_popUp.setDividerHeight(1);
        lsv_popUp.setBackgroundResource(R.drawable.bg_edt_sale);
        //给每一项设置点击事件
        lsv_popUp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideKeySoftMethod();
                //点击某一项，将关闭popupWindow的弹框，并且将所选择的文本显示到该item中
                selectTimeType.setText(list.get(position));
                mTimeType = list.get(position);
                // With no count entered there is nothing to recompute, so only the popup closes.
                if (TextUtils.isEmpty(etYanqiTime.getText().toString())) {
                    popupWindow.dismiss();
                    return;
                }
                // This repeats the watcher's computation because changing the unit leaves the
                // count text untouched, so the watcher does not fire.
                int num = 0;
                try {
                    num = Integer.parseInt(etYanqiTime.getText().toString());
                } catch (NumberFormatException e) {
                }
                String selectDate;
                switch (mTimeType) {
                    case "天":
                        selectDate = DateTimeUtil.getFutureDate(DateTimeUtil.getStringToDate(tvReachDate.getText().toString()), num);
                        selectOverTime.setText(selectDate);
                        break;
                    case "月":
                        selectDate = DateTimeUtil.getFutureDateMonth(DateTimeUtil.getStringToDate(tvReachDate.getText().toString()), num);
                        selectOverTime.setText(selectDate);
                        break;
                    case "年":
                        selectDate = DateTimeUtil.getFutureDateYear(DateTimeUtil.getStringToDate(tvReachDate.getText().toString()), num);
                        selectOverTime.setText(selectDate);
                        break;
                }
                popupWindow.dismiss();
            }
        });
        popAdapter = new PopupWindowSelectAdapter(list);
        lsv_popUp.setAdapter(popAdapter);
        // The width follows the anchor so the list lines up beneath it, and the height wraps the
        // items.
        popupWindow = new PopupWindow(lsv_popUp, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // A background drawable together with outside-touchable lets a touch outside close the
        // popup. Being focusable lets the popup take touch and key focus.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        //将popupWindow显示出来，基于传入的view之下显示
        popupWindow.showAsDropDown(view, 0, 0);
    }

    private void showDate() {
        // The picker opens at today's date, not at the member's current expiry date.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, hence the +1. For example, month index 2 and day 5
                // give the text yyyy-03-05 with zero-padded parts.
                String selectDate = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                selectOverTime.setText(selectDate);
                // The count is measured from the reach date. Setting etYanqiTime fires the text
                // watcher, which recomputes selectOverTime from tvReachDate with whatever unit
                // mTimeType holds at that moment, so the unit is switched to 天 first.
                int days = DateTimeUtil.getDateDays(tvReachDate.getText().toString(), selectDate);
                selectTimeType.setText("天");
                mTimeType = "天";
                etYanqiTime.setText(days + "");
                // Moves the cursor to the end of the newly set count.
                etYanqiTime.setSelection(etYanqiTime.getText().length());

            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Applies the same full-screen immersive mode to the picker as onCreate applies to this
        // dialog.
        SystemUIUtils.fullScreenImmersive(datePickerDialog.getWindow().getDecorView());
        datePickerDialog.show();
    }


    /**
     * 提交延期
     */
    private void yanqi() {

        // An empty amount is sent as 0. The value is stored in the field so the success callback
        // puts the same amount into DelayMsg.
        delayMonery = TextUtils.isEmpty(etYanqiMonery.getText().toString()) ? "0" : etYanqiMonery.getText().toString();

        if (mVipInfoMsg == null) {
            ToastUtils.showLong("会员信息为空，请重新选择会员！");
            return;
        }
        // The count is sent exactly as typed. Only an empty field is rejected here, with a toast,
        // before anything is sent.
        if (TextUtils.isEmpty(etYanqiTime.getText().toString())) {
            ToastUtils.showLong("请输入输入延期时间");
            return;
        }
        // The host's progress dialog is shown before the request, and the error path below
        // dismisses it.
        mContext.dialog.show();
        // The request carries the card number, 2, the count text, the unit, the amount, delayNum
        // and the remark. The same 2 is set as the DelayMsg delay type on success.
        new ImpSubmitOrder().submitYanqiOrder(
                mVipInfoMsg.getVIP_Card(), 2, etYanqiTime.getText().toString(), mTimeType, delayMonery, delayNum, remarkInput.getText().toString(),
                new InterfaceBack() {
                    @Override
                    public void onResponse(Object object) {
                        // A null result is ignored, and this dialog stays open.
                        if (null != object) {
                            DelayMsg delayMsg = new DelayMsg();
                            // The result is cast to VipDelaySubmitBean.DataBean, so ImpSubmitOrder
                            // must deliver that type to onResponse.
                            delayMsg.setBean((VipDelaySubmitBean.DataBean) object);
                            delayMsg.setDelayMonery(delayMonery);
                            delayMsg.setVipMsg(mVipInfoMsg);
                            delayMsg.setDelayType(2);
                            delayMsg.setPrint(true);
                            mBack.onResponse(delayMsg);
                            // The dialog is dismissed only after the caller's callback has
                            // received the DelayMsg.
                            dismiss();
                        }
                    }

                    @Override
                    public void onErrorResponse(Object object) {
                        // Runs InterfaceBack's own handling first, then hides the progress dialog.
                        // This delay dialog itself stays open.
                        super.onErrorResponse(object);
                        mContext.dialog.dismiss();
                    }
                });
    }

    private ShopFagment mfg;

}
