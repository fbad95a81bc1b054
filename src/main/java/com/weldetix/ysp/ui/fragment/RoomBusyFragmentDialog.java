/*
 * Dialog version of the room occupy form, using the same fragment_busy_room layout but finding
 * views and setting listeners by hand instead of through bindings. onStart sizes the dialog window
 * relative to the screen and switches it to immersive mode. onViewCreated sets the title to the
 * room name and attaches the click listeners and the remark counter. Confirm posts the occupy
 * request and closes at once without waiting for the reply, cancel reports (2, 0) and closes, and
 * the close icon just closes without notifying the callback.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.widget.dialog.OpenRoomDialog;

public class RoomBusyFragmentDialog extends DialogFragment implements View.OnClickListener {

    private TextView tvRoomRemarkCount;
    private TextView tvTitle;
    private EditText etRemark;

    /**
     * Event code passed first to handleCallBackEvent; it is followed by 1 after a successful
     * occupy and by 0 on cancel.
     */
    private static final int type = 2;
    private RoomBean roomBean;
    private OpenRoomDialog.HandlerCallBack handlerCallBack;

    public RoomBusyFragmentDialog(RoomBean roomBean, OpenRoomDialog.HandlerCallBack handlerCallBack) {
        this.roomBean = roomBean;
        this.handlerCallBack = handlerCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_busy_room, container, false);
    }

    /**
     * Runs on every start, so the size is applied again each time the dialog becomes visible; it
     * is skipped when there is no activity, dialog or window.
     */
    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        Dialog dialog = getDialog();
        if (activity != null && dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                SystemUIUtils.fullScreenImmersive(window.getDecorView());
                Display d = activity.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = window.getAttributes();
                // The int cast truncates: on a 1920 x 1080 display this gives 1152 x 1026 pixels.
                p.width = (int) (d.getWidth() * 0.6);    //宽度设置为屏幕的0.6
                p.height = (int) (d.getHeight() * 0.95);   //高度设置为屏幕的0.95

                // The size is changed on the object returned by getAttributes, and it has to be
                // set back on the window to take effect.
                window.setAttributes(p);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This call only registers this class as the click listener on the three buttons; it is
        // separate from the field lookups that follow.
        onViewClicked(view);
        tvRoomRemarkCount = view.findViewById(R.id.room_remark_count);
        tvTitle = view.findViewById(R.id.notice_title);
        // roomBean must be non-null here, because its name becomes the dialog title.
        tvTitle.setText(roomBean.getTM_Name());
        etRemark = view.findViewById(R.id.edit_remark);
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same counter as the non-dialog fragment: 12 characters show 12/15, and input is
                // not limited.
                tvRoomRemarkCount.setText(String.format("%d/15", editable.length()));
            }
        });
    }

    private void onViewClicked(View view) {
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
    }

    /**
     * The remark is read at once, so the text is captured before onClick dismisses the dialog; the
     * reply arrives later through the callback.
     */
    private void occupyTable() {
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.OCCUPY_TABLE;
        RequestParams requestParams = new RequestParams();
        requestParams.put("TM_GID", roomBean.getGID());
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closing by the icon sends no event, unlike cancel, so the callback is not told that
            // the dialog went away.
            case R.id.iv_close:
                dismiss();
                break;
            // Dismisses right after the request starts, so a request that never reaches onResponse
            // leaves no dialog open and sends no (2, 1) event.
            case R.id.tv_confirm:
                occupyTable();
                dismiss();
                break;
            case R.id.tv_cancel:
                if (handlerCallBack != null) {
                    handlerCallBack.handleCallBackEvent(type, 0);
                }
                dismiss();
                break;
            default:
                break;

        }
    }
}
