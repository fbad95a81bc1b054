/*
 * Asks for the number of minutes to add to one room and posts it to the server. The room comes
 * from the constructor, and onCreate binds the views, sizes the window and shows the room name.
 * Confirm checks the entered value, then addTableTime sends the room's GID with the typed minutes.
 * When the response arrives it shows a toast, notifies the caller with an empty string and closes.
 * Back and outside taps do not close it; only the close icon or cancel does.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.SystemUIUtils;

/**
 * 加时对话框
 */
public class ChessCardAddTimeDialog extends Dialog {


    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.et_add_time)
    EditText etAddTime;
    private Activity activity;
    private RoomBean roomBean;
    private InterfaceBack interfaceBack;


    public ChessCardAddTimeDialog(Activity activity, RoomBean roomBean, InterfaceBack interfaceBack) {
        super(activity, R.style.ActionSheetDialogStyleNew);
        this.activity = activity;
        this.roomBean = roomBean;
        this.interfaceBack = interfaceBack;
    }

    /**
     * Every Enter event except key-up is consumed here after hiding the keyboard, so Enter neither
     * submits nor reaches the text field. Key-up and all other keys go through normal dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //是否为 enter键 且不是抬起事件
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_UP) {
            //隐藏输入法
            InputMethodManager manager = ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE));
            if (manager.isActive()) {
                manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chess_card_add_time);
        // This must follow setContentView so the bound views exist, and initView below depends on
        // tvRoomName already being bound.
        ButterKnife.bind(this);
        setCancelable(false);// 点击外部不可取消
        setCanceledOnTouchOutside(false);
        //隐藏虚拟按键
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());

        // 获取屏幕宽、高用
        Display dis = activity.getWindowManager().getDefaultDisplay();
        // 获取对话框当前的参值
        WindowManager.LayoutParams params = getWindow().getAttributes();

        // 宽度设置为屏幕的0.3
        params.width = (int) (dis.getWidth() * 0.3);
        // 高度设置为屏幕的0.4
        params.height = (int) (dis.getHeight() * 0.4);
        // For example, a 1920 x 1080 display gives 576 x 432 pixels.
        getWindow().setAttributes(params);
        initView();
    }


    @OnClick({R.id.iv_close, R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.btn_cancel:
                dismiss();
                break;

            case R.id.btn_confirm: {
                // 非数字输入按超出范围处理
                double addTime;
                try {
                    addTime = Double.parseDouble(etAddTime.getText().toString());
                } catch (NumberFormatException e) {
                    addTime = 0;
                }
                // Values in (0, 9999] pass, decimals included. For example, "0.5" passes, while
                // "0" and "10000" fail, and NaN fails the upper check.
                if (Double.compare(addTime, 0) > 0 && addTime <= 9999) {
                    addTableTime();
                } else {
                    ToastUtils.showShort("加时时长范围为[1,9999]的整数");
                }
                break;
            }
        }
    }

    private void addTableTime() {
        String url = HttpAPI.HttpAPIOfficial.ADD_TABLE_TIME;
        RequestParams params = new RequestParams();
        params.put("TM_GID", roomBean.getGID());
        // The text is sent as typed rather than as the parsed number, so "30.0" goes out as
        // "30.0".
        params.put("AddMinute", etAddTime.getText().toString());
        // The toast, the callback and the dismissal all happen only inside onResponse.
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                ToastUtils.showShort("加时成功");
                interfaceBack.onResponse("");
                dismiss();
            }
        });
    }

    private void initView() {
        tvRoomName.setText(roomBean.getTM_Name());
    }
}
