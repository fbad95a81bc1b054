/*
 * Shows the room booking form as a sized dialog, with the booking's details supplied by a
 * RoomHandlerCallBack. When the view is created it wires clicks to onClick, fills the title, time,
 * remark and guest phone from the callback, and, when the callback gives a member id other than
 * 00000, fetches that member to fill the name and phone. Confirm only validates the form and
 * passes a member id to handleConfirm, leaving the request to the callback. startOrder and
 * editOrder post the form themselves and then ask the callback to refresh its order list. The
 * current member is held in mVipDetail, and every path that changes it refills the form through
 * updateView.
 */
package com.weldetix.ysp.ui.fragment;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ImpOnlyVipMsg;
import com.weldetix.ysp.picker.wheelpicker.DatimePicker;
import com.weldetix.ysp.picker.wheelpicker.contract.OnDatimePickedListener;
import com.weldetix.ysp.picker.wheelpicker.entity.DatimeEntity;
import com.weldetix.ysp.picker.wheelpicker.widget.DatimeWheelLayout;
import com.weldetix.ysp.picker.wheelview.contract.OnWheelChangedListener;
import com.weldetix.ysp.picker.wheelview.widget.NumberWheelView;
import com.weldetix.ysp.picker.wheelview.widget.WheelView;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.widget.dialog.OpenRoomDialog;
import com.weldetix.ysp.widget.dialog.SelectMemberDialog;
import com.weldetix.ysp.widget.dialog.VipChooseDialog;

import java.util.Calendar;

public class RoomOrderFragmentDialog extends DialogFragment implements View.OnClickListener {
    private TextView tvRoomTime;
    private EditText etName;
    private EditText etPhone;
    private TextView tvTitle;
    private TextView tvRoomRemarkCount;
    private EditText etRemark;
    /**
     * Member the booking is for; null shows the placeholder name and the callback's phone.
     */
    private VipInfoMsg mVipDetail;
    private OpenRoomDialog.VipMsgViewModel vipMsgViewModel;
    private VipChooseDialog vipChooseDialog;
    private SelectMemberDialog selectMemberDialog;
    /**
     * Source of the booking's data and receiver of confirm and refresh; it is read without a check
     * from onViewCreated on, so it must not be null.
     */
    private RoomHandlerCallBack roomHandlerCallBack;

    /**
     * Kept as given; every later read of the booking data goes through it.
     */
    public RoomOrderFragmentDialog(RoomHandlerCallBack roomHandlerCallBack) {
        this.roomHandlerCallBack = roomHandlerCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same layout as RoomOrderFragment, so both find the same view ids.
        return inflater.inflate(R.layout.fragment_room_order, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        Dialog dialog = getDialog();
        // Either may be null; the window then keeps its default size and mode.
        if (activity != null && dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                SystemUIUtils.fullScreenImmersive(window.getDecorView());

                Display d = activity.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // Sizes the window from the display: a 1920 by 1080 display gives 1152 by 1026
                // pixels, and the casts drop any fraction.
                layoutParams.width = (int) (d.getWidth() * 0.6);
                layoutParams.height = (int) (d.getHeight() * 0.95);
                window.setAttributes(layoutParams);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only registers listeners, so it can run before the fields below are found; clicks arrive
        // later.
        onViewClicked(view);
        etName = view.findViewById(R.id.et_name);
        etPhone = view.findViewById(R.id.et_phone);
        tvRoomTime = view.findViewById(R.id.tv_room_time);
        etRemark = view.findViewById(R.id.edit_remark);
        tvTitle = view.findViewById(R.id.notice_title);
        tvTitle.setText(roomHandlerCallBack.getTMName());
        tvRoomRemarkCount = view.findViewById(R.id.room_remark_count);
        vipMsgViewModel = new ViewModelProvider(getActivity()).get(OpenRoomDialog.VipMsgViewModel.class);
        // Only stores the member. updateView below fills the form once, and the lookup that
        // follows may replace the member and refill the form.
        vipMsgViewModel.getUser().observe(this, vipInfoMsg -> mVipDetail = vipInfoMsg);
        updateView();
        setListener();
        // An empty id or 00000 means no member, matching what confirm sends for a guest; any other
        // id is looked up, and the reply refills the form.
        if (!TextUtils.isEmpty(roomHandlerCallBack.getVipGID()) &&
                !TextUtils.equals(roomHandlerCallBack.getVipGID(), "00000")) {
            searchVIP(roomHandlerCallBack.getVipGID());
        }
    }

    /**
     * Fills the name and phone from the member, or 散客 with the callback's phone for a guest. Each
     * call also rewrites the time and remark from the callback, so edits made in the dialog are
     * replaced whenever a member lookup returns or the guest button is tapped.
     */
    private void updateView() {
        if (mVipDetail != null) {
            etName.setText(mVipDetail.getVIP_Name());
            etPhone.setText(mVipDetail.getVIP_CellPhone());
        } else {
            etName.setText("散客");
            etPhone.setText(roomHandlerCallBack.getPhone());
        }
        tvRoomTime.setText(roomHandlerCallBack.getArriveTime());
        etRemark.setText(roomHandlerCallBack.getRemarkInfo());
    }

    private void setListener() {
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the remark length against 200, so 120 characters read 120/200.
                tvRoomRemarkCount.setText(String.format("%d/200", s.length()));
            }
        });
    }

    /**
     * Attaches this dialog as the click listener of the six controls that onClick switches on.
     */
    private void onViewClicked(View view) {
        view.findViewById(R.id.tv_member).setOnClickListener(this);
        view.findViewById(R.id.tv_sk).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_room_time).setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
    }

    /**
     * Same picker rules as the booking form: from now up to 100 years ahead, with today's time
     * wheels bounded below by the moment the picker opened.
     */
    private void showDateTimeDialog() {
        DatimePicker picker = new DatimePicker(getActivity());
        DatimeWheelLayout wheelLayout = picker.getWheelLayout();

        wheelLayout.setTimeMode(1);
        wheelLayout.setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(100));

        // Fixed when the picker opens and reused by every reset below: opened at 09:50:10, today
        // offers hours 9–23, minutes 50–59 and seconds 10–59.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int minute = Calendar.getInstance().get(Calendar.MINUTE);
        int second = Calendar.getInstance().get(Calendar.SECOND);

        NumberWheelView hourWheelLayout = wheelLayout.getHourWheelView();
        NumberWheelView minuteWheelLayout = wheelLayout.getMinuteWheelView();
        NumberWheelView secondWheelLayout = wheelLayout.getSecondWheelView();

        hourWheelLayout.setRange(hour, 23, 1);
        minuteWheelLayout.setRange(minute, 59, 1);
        secondWheelLayout.setRange(second, 59, 1);

        hourWheelLayout.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {

            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                // On today's date position 0 is the current hour, so it restores the opening minute
                // and second as lower bounds. Any later hour, or any hour of a later date, allows 0–59.
                if (position == 0 && isToday(wheelLayout)) {
                    hourWheelLayout.setRange(hour, 23, 1);
                    minuteWheelLayout.setRange(minute, 59, 1);
                    secondWheelLayout.setRange(second, 59, 1);
                } else {
                    minuteWheelLayout.setRange(0, 59, 1);
                    secondWheelLayout.setRange(0, 59, 1);
                }
            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {

            }

            @Override
            public void onWheelLoopFinished(WheelView view) {

            }
        });
        // A later date opens the whole day. Going back to today brings back the bounds above.
        wheelLayout.setOnChangedListener(() -> {
            hourWheelLayout.setRange(isToday(wheelLayout) ? hour : 0, 23, 1);
            // In the 09:50:10 example, going back to today while the hour wheel reads 9 restores
            // minutes 50–59 and seconds 10–59; any other hour gives 0–59.
            boolean currentHour = isToday(wheelLayout) && hourWheelLayout.getCurrentNumber() == hour;
            minuteWheelLayout.setRange(currentHour ? minute : 0, 59, 1);
            secondWheelLayout.setRange(currentHour ? second : 0, 59, 1);
        });
        picker.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                // Builds the zero-padded StartTime text, so month 3 and second 7 become 03 and 07.
                String date = String.format("%d-%02d-%02d", year, month, day);
                String time = String.format("%02d:%02d:%02d", hour, minute, second);
                String dateTime = date + " " + time;
                tvRoomTime.setText(dateTime);
            }
        });
        picker.show();
    }


    /**
     * Whether the picker's date wheels stand on today, the only day whose time wheels are bounded.
     */
    private static boolean isToday(DatimeWheelLayout wheelLayout) {
        int[] picked = wheelLayout.getSelected();
        Calendar now = Calendar.getInstance();
        // Calendar months count from 0, hence the +1 to match the picker's month.
        return picked[0] == now.get(Calendar.YEAR) && picked[1] == now.get(Calendar.MONTH) + 1 && picked[2] == now.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Looks up a member by id rather than by typed text as initVIP does; the reply replaces
     * mVipDetail and refills the whole form.
     */
    private void searchVIP(String vipGID) {
        ImpOnlyVipMsg impOnlyVipMsg = new ImpOnlyVipMsg();
        impOnlyVipMsg.searchVipMsg(vipGID, new InterfaceBack<VipInfoMsg>() {
            @Override
            public void onResponse(VipInfoMsg vipInfo) {
                mVipDetail = vipInfo;
                updateView();
            }
        });
    }

    /**
     * Looks up a member from the text the user typed in the name field; the reply replaces
     * mVipDetail.
     */
    private void initVIP(String info) {
        ImpOnlyVipMsg impMemberVipFun = new ImpOnlyVipMsg();
        impMemberVipFun.vipMsg(info, new InterfaceBack<VipInfoMsg>() {
            @Override
            public void onResponse(VipInfoMsg vipInfo) {
                mVipDetail = vipInfo;
                updateView();
            }
        });
    }

    private void showChooseVip() {
        // Builds a new dialog on each call; the member chosen there replaces mVipDetail.
        selectMemberDialog = new SelectMemberDialog(getActivity(), "", new SelectMemberDialog.HandlerMemberCallback() {
            @Override
            public void handlerCallBackMessage(VipInfoMsg vipInfoMsg) {
                mVipDetail = vipInfoMsg;
                updateView();
            }
        });
        selectMemberDialog.show(getChildFragmentManager(), "selectMember");
    }

    /**
     * Creates a booking for the callback's room and its TR_GID. On success the caller's list is
     * refreshed and this dialog closes; an error leaves the dialog open, with only the base error
     * handling.
     */
    protected void startOrder(String vipGid) {
        String url = HttpAPI.HttpAPIOfficial.OPEN_BOOK;
        RequestParams params = new RequestParams();
        params.put("TM_GID", roomHandlerCallBack.getGID());
        params.put("StartTime", tvRoomTime.getText().toString());
        params.put("Name", etName.getText().toString());
        params.put("Phone", etPhone.getText().toString());
        params.put("VIP_GID", vipGid);
        params.put("Remark", etRemark.getText().toString());
        params.put("TR_GID", roomHandlerCallBack.getTRGID());
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                ToastUtils.showShort("预约成功");
                roomHandlerCallBack.updateOrderList();
                dismiss();
            }

            @Override
            public void onErrorResponse(Object obj) {
                super.onErrorResponse(obj);
            }
        });
    }

    /**
     * Updates the booking whose id getGID returns, sent here as TB_GID with an empty TR_GID. On
     * success the list refreshes, but the dialog stays open.
     */
    protected void editOrder(String vipGid) {
        String url = HttpAPI.HttpAPIOfficial.EDIT_BOOK_LIST;
        RequestParams params = new RequestParams();
        params.put("TB_GID", roomHandlerCallBack.getGID());
        params.put("TR_GID", "");
        params.put("StartTime", tvRoomTime.getText().toString());
        params.put("Name", etName.getText().toString());
        params.put("Phone", etPhone.getText().toString());
        params.put("VIP_GID", vipGid);
        params.put("Remark", etRemark.getText().toString());
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                ToastUtils.showShort("编辑成功");
                roomHandlerCallBack.updateOrderList();
            }

            @Override
            public void onErrorResponse(Object obj) {
                super.onErrorResponse(obj);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The close icon and the cancel button both dismiss the dialog without telling the
            // callback.
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_room_time://预约时间
                showDateTimeDialog();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // A time must be set. A member with an empty GID is sent as 00000, the same as a
                // guest, and a guest needs a name that is not blank after trimming. The dialog
                // does not dismiss itself here.
                if (!TextUtils.isEmpty(tvRoomTime.getText().toString())) {
                    if (mVipDetail != null) {
                        roomHandlerCallBack.handleConfirm(TextUtils.isEmpty(mVipDetail.getGID()) ? "00000" : mVipDetail.getGID());
                    } else {
                        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                            ToastUtils.showShort("请填写预定人信息");
                        } else
                            roomHandlerCallBack.handleConfirm("00000");
                    }
                } else {
                    ToastUtils.showShort("房台预定时间不能为空!");
                }
                break;
            case R.id.tv_member:
                // Typed text other than the placeholder is a search term for initVIP, and the
                // field is cleared until the reply arrives; otherwise the member list opens.
                if (!TextUtils.isEmpty(etName.getText().toString()) &&
                        !TextUtils.equals(etName.getText().toString(), "散客")) {
                    initVIP(etName.getText().toString());
                    etName.setText("");
                } else {
                    if (vipChooseDialog == null || !vipChooseDialog.isShowing()) {
                        //判断会员选择框是否关闭，防止重复弹框问题
                        showChooseVip();
                    }
                }
                break;
            case R.id.tv_sk:
                // Back to a guest: the placeholder name and the callback's phone, with time and
                // remark reset from the callback.
                mVipDetail = null;
                updateView();
                break;
        }
    }

    /**
     * Supplies the booking being shown and receives its results. getGID is sent as TM_GID by
     * startOrder and as TB_GID by editOrder, getVipGID seeds the member lookup, and handleConfirm
     * receives the member id chosen on confirm.
     */
    public interface RoomHandlerCallBack {
        String getTMName();

        String getGID();

        String getArriveTime();

        String getPhone();

        String getVipGID();

        String getRemarkInfo();

        String getTRGID();

        /**
         * Called after either request succeeds.
         */
        void updateOrderList();

        /**
         * Receives the member GID, or 00000 when there is no member or the member has an empty
         * GID.
         */
        void handleConfirm(String vipCard);
    }
}
