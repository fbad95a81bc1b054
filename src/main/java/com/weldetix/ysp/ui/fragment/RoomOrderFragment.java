/*
 * Lets staff book a room for a future start time, either for a member or for a walk-in guest, and
 * posts the booking to the server. onCreated reads the member shared through an activity-scoped
 * view model, fills the name and phone fields, and hooks up a remark counter; after that every tap
 * goes through onViewClicked. The chosen member lives in mVipDetail and can come from the view
 * model, from a lookup of the text typed in the name field, or from the member selection dialog;
 * the last two refresh the fields through updateView. Confirm checks the time and the name, then
 * startOrder sends the form and reports back through the room callback with the code in type.
 */
package com.weldetix.ysp.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.RoomBean;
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
import com.weldetix.ysp.widget.dialog.OpenRoomDialog;
import com.weldetix.ysp.widget.dialog.SelectMemberDialog;
import com.weldetix.ysp.widget.dialog.VipChooseDialog;

import java.util.Calendar;

public class RoomOrderFragment extends BaseFragment {
    @BindView(R.id.tv_room_time)
    TextView tvRoomTime;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.room_remark_count)
    TextView tvRoomRemarkCount;
    @BindView(R.id.edit_remark)
    EditText etRemark;
    /**
     * Member the booking is for; null means a walk-in guest, which shows the placeholder name and
     * sends 00000 instead of a member id on confirm.
     */
    private VipInfoMsg mVipDetail;
    /**
     * Obtained from the activity rather than this fragment, so it is the instance that
     * OpenRoomDialog and its other parts share; only its value is copied into mVipDetail.
     */
    private OpenRoomDialog.VipMsgViewModel vipMsgViewModel;

    private VipChooseDialog vipChooseDialog;

    private SelectMemberDialog selectMemberDialog;

    /**
     * Room being booked; only its GID is read, and it is sent as TM_GID.
     */
    private final RoomBean roomBean;

    /**
     * First argument of every handleCallBackEvent call here; the second argument is -1 on cancel
     * and 1 after a successful booking.
     */
    private final static int type = 2;

    private final OpenRoomDialog.HandlerCallBack handlerRoomCallback;

    public RoomOrderFragment(RoomBean roomBean, OpenRoomDialog.HandlerCallBack handlerCallBack) {
        this.roomBean = roomBean;
        this.handlerRoomCallback = handlerCallBack;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        vipMsgViewModel = new ViewModelProvider(getActivity()).get(OpenRoomDialog.VipMsgViewModel.class);
        // The observer only stores the member. The fields are filled once by updateView below and
        // again whenever initVIP, the selection dialog or the guest button changes the member.
        vipMsgViewModel.getUser().observe(this, vipInfoMsg -> mVipDetail = vipInfoMsg);
        updateView();
        setListener();
    }

    /**
     * Mirrors mVipDetail into the form: a member's name and mobile, or the placeholder 散客 with an
     * empty phone, which the confirm and member buttons both test for.
     */
    private void updateView() {
        if (mVipDetail != null) {
            etName.setText(mVipDetail.getVIP_Name());
            etPhone.setText(mVipDetail.getVIP_CellPhone());
        } else {
            etName.setText("散客");
            etPhone.setText("");
        }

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
                // Shows the remark length against 200, so 37 characters read 37/200; the counter
                // itself does not stop longer input.
                tvRoomRemarkCount.setText(String.format("%d/200", s.length()));
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.tv_member, R.id.tv_room_time, R.id.tv_sk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_room_time://预约时间
                showDateTimeDialog();
                break;
            case R.id.tv_cancel:
                // The callback is optional on this path; -1 marks cancel, against the 1 sent on
                // success.
                if (handlerRoomCallback != null)
                    handlerRoomCallback.handleCallBackEvent(type, -1);
                break;
            case R.id.tv_confirm:
                // A time is required first. A member sends its GID. Without a member, the name
                // must be non-blank after trimming, and since updateView fills in 散客 this check
                // only fails when the user has cleared the field.
                if (!TextUtils.isEmpty(tvRoomTime.getText().toString())) {
                    if (mVipDetail != null) {
                        startOrder(mVipDetail.getGID());
                    } else {
                        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                            ToastUtils.showShort("请填写预定人信息");
                        } else
                            startOrder("00000");
                    }
                } else {
                    ToastUtils.showShort("房台预定时间不能为空!");
                }
                break;
            case R.id.tv_member:
                // Text in the name field other than the placeholder is taken as a search term:
                // typing Li sends Li to initVIP and leaves the field empty until a member comes
                // back. An empty field or the placeholder opens the member list instead.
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
                // Drops the member, so the form returns to the guest state and confirm will send
                // 00000.
                mVipDetail = null;
                updateView();
                break;
        }
    }

    /**
     * The picker allows from now up to 100 years ahead. On today's date the time wheels start at the
     * current time, so earlier times of the current hour cannot be picked at first.
     */
    private void showDateTimeDialog() {
        DatimePicker picker = new DatimePicker(getActivity());
        DatimeWheelLayout wheelLayout = picker.getWheelLayout();

        wheelLayout.setTimeMode(1);
        // Dates run from the moment the picker opens to 100 years later.
        wheelLayout.setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(100));

        // Captured once when the picker opens; every later reset uses these values, so the lower
        // bound does not move forward while the picker stays open.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int minute = Calendar.getInstance().get(Calendar.MINUTE);
        int second = Calendar.getInstance().get(Calendar.SECOND);

        NumberWheelView hourWheelLayout = wheelLayout.getHourWheelView();
        NumberWheelView minuteWheelLayout = wheelLayout.getMinuteWheelView();
        NumberWheelView secondWheelLayout = wheelLayout.getSecondWheelView();

        // Start on today's bounds: opened at 14:25:40, the hour wheel offers 14–23, minutes 25–59
        // and seconds 40–59.
        hourWheelLayout.setRange(hour, 23, 1);
        minuteWheelLayout.setRange(minute, 59, 1);
        secondWheelLayout.setRange(second, 59, 1);

        hourWheelLayout.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {

            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                // On today's date position 0 is the first hour on the wheel, which is the current
                // hour. Going back to it restores the current minute and second as lower bounds.
                if (position == 0 && isToday(wheelLayout)) {
                    hourWheelLayout.setRange(hour, 23, 1);
                    minuteWheelLayout.setRange(minute, 59, 1);
                    secondWheelLayout.setRange(second, 59, 1);
                } else {
                    // Any later hour today, such as 15 at position 1, or any hour on a later date,
                    // opens minutes and seconds to 0–59.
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
            // Runs when the selected value changes. In the example above, moving to tomorrow gives
            // hours 0–23; back on today with the hour still at 14, minutes again start at 25 and
            // seconds at 40.
            hourWheelLayout.setRange(isToday(wheelLayout) ? hour : 0, 23, 1);
            // Read after the hour range is reset, so it compares the hour the wheel now shows with
            // the opening hour.
            boolean currentHour = isToday(wheelLayout) && hourWheelLayout.getCurrentNumber() == hour;
            minuteWheelLayout.setRange(currentHour ? minute : 0, 59, 1);
            secondWheelLayout.setRange(currentHour ? second : 0, 59, 1);
        });
        picker.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                // Builds the StartTime text with zero padding, so month 3, hour 9 and minute 5
                // appear as 03, 09 and 05; startOrder sends this text unchanged.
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

    private void initVIP(String info) {
        ImpOnlyVipMsg impMemberVipFun = new ImpOnlyVipMsg();
        impMemberVipFun.vipMsg(info, new InterfaceBack<VipInfoMsg>() {
            @Override
            public void onResponse(VipInfoMsg vipInfo) {
                // Replaces any earlier member with the lookup result and refreshes the form.
                mVipDetail = vipInfo;
                updateView();
            }
        });
    }

    private void showChooseVip() {
        // Each call builds a new dialog; the member chosen there replaces mVipDetail and refills
        // the name and phone.
        selectMemberDialog = new SelectMemberDialog(getActivity(), "", new SelectMemberDialog.HandlerMemberCallback() {
            @Override
            public void handlerCallBackMessage(VipInfoMsg vipInfoMsg) {
                mVipDetail = vipInfoMsg;
                updateView();
            }
        });
        selectMemberDialog.show(getChildFragmentManager(), "selectMember");
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_room_order;
    }

    private void startOrder(String vipGid) {
        String url = HttpAPI.HttpAPIOfficial.OPEN_BOOK;
        RequestParams params = new RequestParams();
        // Values come straight from the form, so StartTime is the picker's formatted text and Name
        // may be the placeholder 散客 for a guest.
        params.put("TM_GID", roomBean.getGID());
        params.put("StartTime", tvRoomTime.getText().toString());
        params.put("Name", etName.getText().toString());
        params.put("Phone", etPhone.getText().toString());
        params.put("VIP_GID", vipGid);
        params.put("Remark", etRemark.getText().toString());
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                ToastUtils.showShort("预约成功");
                handlerRoomCallback.handleCallBackEvent(type, 1);
            }

            @Override
            public void onErrorResponse(Object obj) {
                super.onErrorResponse(obj);
            }
        });
    }
}
