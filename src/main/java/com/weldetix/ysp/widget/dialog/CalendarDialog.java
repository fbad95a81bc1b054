/*
 * Shows a dialog for changing when a count-based item (shopMsg) expires, either to permanent or to
 * a chosen date, and posts the change to the server. onCreate sizes the window and calls initView,
 * which fills the views from shopMsg and wires the checkbox, the amount field and the unit popup
 * so that tvCalender shows the proposed new date. An amount typed in etYanqiTime is added, in the
 * unit held in mTimeType, to the date read back from tvEndtime, so tvEndtime's text also serves as
 * the base date. Confirming calls delayJcGood, which checks the input, posts it and, on success,
 * hands the new date to CalendarCallback.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.PopupWindowSelectAdapter;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.tools.CreateOrder;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.NoDoubleClickListener;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class CalendarDialog extends Dialog {
    @BindView(R.id.ivGoods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_calender)
    TextView tvCalender;
    @BindView(R.id.cb_status)
    CheckBox cbStatus;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvConfirm;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.rl_calender)
    RelativeLayout rlCalender;
    @BindView(R.id.select_time_type)
    TextView tvSelectTimeType;
    @BindView(R.id.et_yanqi_time)
    EditText etYanqiTime;
    @BindView(R.id.fl_select_date_unit)
    FrameLayout flSelectDateUnit;
    private Activity activity;
    private ShopMsg shopMsg;
    private VipInfoMsg mVipMsg;
    /**
     * Loading indicator created in initView and shown while delayJcGood's request runs; initView
     * must have run before delayJcGood is called.
     */
    private Dialog dialog;
    private CalendarCallback calendarCallback;
    /**
     * Set only by the date picker; the rest of the code reads the date from tvCalender instead.
     */
    private String pickedDate;
    /**
     * Unit for the amount in etYanqiTime, one of the three strings offered by the unit popup; it
     * selects which DateTimeUtil method shifts the base date.
     */
    private String mTimeType = "天";
    private PopupWindowSelectAdapter popAdapter;
    /**
     * Replaced by a new popup each time the unit selector opens; the popup's item listener
     * dismisses it.
     */
    private PopupWindow popupWindow;

    public CalendarDialog(Activity activity, ShopMsg shopMsg, VipInfoMsg mVipMsg, CalendarCallback calendarCallback) {
        super(activity, R.style.MyDialog);
        this.activity = activity;
        this.shopMsg = shopMsg;
        this.mVipMsg = mVipMsg;
        this.calendarCallback = calendarCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calender);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // 获取屏幕高宽
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Example: a display 1080 px wide gives a dialog 432 px wide.
        lp.width = (int) (d.getWidth() * 0.40); // 宽度设置为屏幕的0.4
        getWindow().setAttributes(lp);// 设置生效
        // Keeps the keyboard closed when the dialog opens, even though it holds two text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initView();
    }

    //隐藏软键盘
    private void hideKeySoftMethod() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when the input method is active, using this dialog's window token, so it
        // closes a keyboard opened from the dialog's own fields.
        if (imm.isActive()) {
            //强制隐藏键盘
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    //监听回车键
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter is consumed on key-down and its repeats, so the fields never receive it and the
        // keyboard closes instead; the matching key-up still goes to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_UP) {

            //隐藏键盘
            hideKeySoftMethod();
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    private void initView() {
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        ImgUrlTools.loadImage(shopMsg.getPM_BigImg(), ivGoods);
        tvGoodsName.setText(shopMsg.getPM_Name());
        // An empty CC_Time means the item never expires, so the permanent box starts checked and
        // the amount field is locked.
        if (TextUtils.isEmpty(shopMsg.getCC_Time())) {
            tvEndtime.setText(Html.fromHtml("<font color=\"#CCCCCC\">到期时间：</font>永久有效"));
            cbStatus.setChecked(true);
            etYanqiTime.setEnabled(false);
        } else {
            // Longer values are cut to their first 11 characters in both labels; shorter values
            // are shown as they are.
            if (shopMsg.getCC_Time().length() > 11) {
                String time = shopMsg.getCC_Time();
                tvEndtime.setText(Html.fromHtml("<font color=\"#CCCCCC\">到期时间：</font>" + time.substring(0, 11)));
                cbStatus.setChecked(false);
                etYanqiTime.setEnabled(true);
                tvCalender.setText(time.substring(0, 11));
            } else {
                tvEndtime.setText(Html.fromHtml("<font color=\"#CCCCCC\">到期时间：</font>" + shopMsg.getCC_Time()));
                cbStatus.setChecked(false);
                etYanqiTime.setEnabled(true);
                tvCalender.setText(shopMsg.getCC_Time());
            }
        }
        // The date row is clickable only while the item is not permanent; the listener below keeps
        // this in step with later toggles.
        rlCalender.setEnabled(!cbStatus.isChecked());
        tvCalender.setEnabled(!cbStatus.isChecked());
        cbStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                rlCalender.setEnabled(!isChecked);
                tvCalender.setEnabled(!isChecked);
                // Turning permanent on clears the proposed date and the amount and resets the
                // expiry label, which also makes getCurrentDate fall back to today.
                if (isChecked) {
                    tvCalender.setText("");
                    tvEndtime.setText(Html.fromHtml("<font color=\"#CCCCCC\">到期时间：</font>永久有效"));
                    etYanqiTime.setText("");
                    etYanqiTime.setEnabled(false);
                } else {
                    etYanqiTime.setEnabled(true);
                }
            }
        });
        etYanqiTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field counts as zero, so clearing the amount sets the proposed date
                // back to the base date. Example: typing 3 with unit 月 passes 3 and the base date
                // to getFutureDateMonth, and tvCalender shows its result.
                int times = TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s.toString());
                switch (mTimeType) {
                    case "天":
                        String date = DateTimeUtil.getFutureDate(DateTimeUtil.getStringToDate(getCurrentDate()), times);
                        tvCalender.setText(date);
                        break;
                    case "月":
                        String dateMonth = DateTimeUtil.getFutureDateMonth(DateTimeUtil.getStringToDate(getCurrentDate()), times);
                        tvCalender.setText(dateMonth);
                        break;
                    case "年":
                        String dateYear = DateTimeUtil.getFutureDateYear(DateTimeUtil.getStringToDate(getCurrentDate()), times);
                        tvCalender.setText(dateYear);
                }
            }
        });

        // The order of this list fixes the popup rows; showPopupSelect reads the choice back by
        // position.
        flSelectDateUnit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                List<String> list = Arrays.asList("天", "月", "年");
                showPopupSelect(flSelectDateUnit, list, 2);
            }
        });
    }

    /**
     * Returns the base date for the amount arithmetic: the expiry label's text without its
     * five-character prefix 到期时间：. When what remains is the permanent marker, today's date is
     * used, so extending a permanent item counts from today.
     */
    private String getCurrentDate() {
        String s = tvEndtime.getText().toString().substring(5);
        if (TextUtils.equals(s, "永久有效")) {
            return DateTimeUtil.getCurrentDate();
        }
        return s;
    }

    /**
     * Builds a new list popup as wide as the anchor and drops it below the anchor. Picking a row
     * stores the unit and, when an amount is entered and the item is not permanent, recomputes
     * tvCalender the same way the amount watcher does, so the unit change shows at once.
     */
    private void showPopupSelect(View anchor, final List<String> list, final int timeType) {
        ListView lv = new ListView(getContext());
        lv.setDividerHeight(1);
        lv.setBackgroundResource(R.drawable.bg_edt_sale);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideKeySoftMethod();
                tvSelectTimeType.setText(list.get(position));
                mTimeType = list.get(position);
                if (!TextUtils.isEmpty(etYanqiTime.getText().toString()) && !cbStatus.isChecked()) {
                    int times = Integer.parseInt(etYanqiTime.getText().toString());
                    switch (mTimeType) {
                        case "天":
                            String date = DateTimeUtil.getFutureDate(DateTimeUtil.getStringToDate(getCurrentDate()), times);
                            tvCalender.setText(date);
                            break;
                        case "月":
                            String dateMonth = DateTimeUtil.getFutureDateMonth(DateTimeUtil.getStringToDate(getCurrentDate()), times);
                            tvCalender.setText(dateMonth);
                            break;
                        case "年":
                            String dateYear = DateTimeUtil.getFutureDateYear(DateTimeUtil.getStringToDate(getCurrentDate()), times);
                            tvCalender.setText(dateYear);
                    }
                }
                popupWindow.dismiss();
            }
        });
        popAdapter = new PopupWindowSelectAdapter(list);
        lv.setAdapter(popAdapter);
        popupWindow = new PopupWindow(lv, anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // 需要设置一下此参数，点击外边可消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击窗口外边窗口消失
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(anchor, 0, 0);

    }

    /**
     * Handles the four views bound in this annotation; close and cancel dismiss without sending
     * anything.
     */
    @OnClick({R.id.iv_close, R.id.tv_calender, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_calender:
                // The picker opens on today's date, not on the expiry that is shown.
                final Calendar c = Calendar.getInstance();
                new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months start at zero, hence month + 1, and %02d pads, so
                        // month 0 and day 5 become 01 and 05. The picked date replaces both
                        // labels, so getCurrentDate also returns it as the base for later amount
                        // entries.
                        pickedDate = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                        tvCalender.setText(pickedDate);
                        tvEndtime.setText(Html.fromHtml("<font color=\"#CCCCCC\">到期时间：</font>" + pickedDate));
                        Log.d("xxx", "data:" + pickedDate);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE)).show();
                break;
            case R.id.tv_sure:
                // The dialog is dismissed right after the request starts, and stays open when no
                // date is set. The response callback dismisses it again.
                delayJcGood();
                if (cbStatus.isChecked() || !TextUtils.isEmpty(tvCalender.getText().toString())) {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives the new expiry after a successful save: the shown date, or an empty string when the
     * item was made permanent.
     */
    public interface CalendarCallback {
        void onResponse(String day);
    }

    /**
     * 设置记次销售过期时间（计时）
     */
    private void delayJcGood() {
        // Shown before the input is checked, so the early return below must dismiss it again.
        dialog.show();
        RequestParams params = new RequestParams();
        // The same shopMsg GID is sent under both AC_GID and MCA_GID.
        params.put("AC_GID", shopMsg.getGID());
        params.put("CNumber", shopMsg.getRegularResiduals());
        params.put("MCA_GID", shopMsg.getGID());
        // A new order code with prefix YQ is made on each call, so each confirm sends a separate
        // order.
        params.put("OrderCode", CreateOrder.createOrder("YQ"));
        params.put("Remark", TextUtils.isEmpty(etMark.getText().toString()) ? "" : etMark.getText().toString());
        params.put("TNumber", shopMsg.getMCA_TotalCharge());
        // Member fields are sent only when a member was passed in.
        if (mVipMsg != null) {
            params.put("VIP_Card", mVipMsg.getVIP_Card());
            params.put("VIP_GID", mVipMsg.getGID());
        }
        // An empty DelayTime marks the item as permanent; otherwise the text of tvCalender is sent
        // as shown.
        if (cbStatus.isChecked()) {
            params.put("DelayTime", "");
        } else {//不是永久有效
            // With no date and not permanent, nothing is sent, and because tvCalender is still
            // empty the confirm handler leaves the dialog open.
            if (TextUtils.isEmpty(tvCalender.getText().toString())) {
                ToastUtils.showLong("请设置到期时间");
                dialog.dismiss();
                return;
            } else {
                params.put("DelayTime", tvCalender.getText().toString());
            }
        }

        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.JC_DELAY_NEW, params, new CallBack() {
            @Override
            public void onResponse(BaseRes result) {
                // Dismisses this dialog again in case the confirm handler left it open, then
                // closes the loading indicator.
                CalendarDialog.this.dismiss();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("修改过期时间成功");
                // The callback runs only when a member was passed in; without one the change is
                // still saved but no caller is told.
                if (mVipMsg != null) {
                    if (cbStatus.isChecked()) {//若是永久有效
                        calendarCallback.onResponse("");
                    } else {
                        calendarCallback.onResponse(tvCalender.getText().toString());
                    }
                }
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                // On failure only the loading indicator closes; if a date was set or the item was
                // made permanent, the confirm handler has already dismissed this dialog.
                dialog.dismiss();
            }
        });
    }
}
