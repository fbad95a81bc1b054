/*
 * Fragment that lets the user mark a room as occupied with an optional remark, laid out from
 * fragment_busy_room as getContentView names it. Once RoomBusyFragment_ViewBinding has filled the
 * two view fields, onCreated adds a live character counter to the remark box. Confirm posts the
 * room id and remark to the occupy-table endpoint and reports (2, 1) to the callback on success,
 * while cancel reports (2, 0) at once without any request.
 */
package com.weldetix.ysp.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.widget.dialog.OpenRoomDialog;

public class RoomBusyFragment extends BaseFragment {

    @BindView(R.id.room_remark_count)
    TextView tvRoomRemarkCount;
    @BindView(R.id.edit_remark)
    EditText etRemark;

    /**
     * Event code this fragment passes as the first argument of every handleCallBackEvent call.
     */
    private static final int type = 2;
    private RoomBean roomBean;
    /**
     * Both arguments are stored as given; roomBean must be non-null before confirm is tapped,
     * since occupyTable reads its GID.
     */
    public RoomBusyFragment(RoomBean roomBean, OpenRoomDialog.HandlerCallBack handlerCallBack) {
        this.roomBean = roomBean;
        this.handlerCallBack = handlerCallBack;
    }

    private OpenRoomDialog.HandlerCallBack handlerCallBack;

    @Override
    public void onCreated() {
        super.onCreated();
        // Runs after each edit and shows the current length over 15, so typing "window" shows
        // 6/15; the count is only displayed, and nothing here stops input past 15.
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvRoomRemarkCount.setText(String.format("%d/15", editable.length()));
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_busy_room;
    }

    /**
     * Wired through RoomBusyFragment_ViewBinding; on confirm the callback waits for the server
     * reply, while cancel notifies at once.
     */
    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                occupyTable();
                break;
            case R.id.tv_cancel:
                if (handlerCallBack != null) {
                    handlerCallBack.handleCallBackEvent(type, 0);
                }
                break;
        }
    }

    private void occupyTable() {
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.OCCUPY_TABLE;
        RequestParams requestParams = new RequestParams();
        requestParams.put("TM_GID", roomBean.getGID());
        // The remark is sent as typed, as an empty string when nothing was entered.
        requestParams.put("TM_Remark", etRemark.getText().toString());
        AsyncHttpUtils.postHttp(url, requestParams, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                ToastUtils.showLong("操作成功");
                if (handlerCallBack != null) {
                    handlerCallBack.handleCallBackEvent(type, 1);
                }
            }
        });
    }
}
