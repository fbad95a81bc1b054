/*
 * Builds and shows the room maintenance dialog from a static factory. The factory inflates the
 * layout and sets the title to a prefix plus the room name. It wires close and cancel to dismiss
 * and sure to maintain. maintain posts the room's GID and the typed remark to the service-table
 * endpoint, and on success notifies the callback, dismisses the dialog and shows a toast. The
 * returned dialog is already showing.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.NullUtils;

/**
 * 房台维护
 */

public class RoomMaintainDialog {
    /**
     * roomBean may be null: the title then keeps the layout's text, and sure does nothing. mBack
     * must be non-null once a request succeeds.
     */
    public static Dialog roomMaintainDialog(Activity activity, RoomBean roomBean, final InterfaceBack mBack) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_room_maintain, null);
        TextView notice_title = inflate.findViewById(R.id.notice_title);
        EditText remark_input = inflate.findViewById(R.id.remark_input);
        ImageView iv_close = inflate.findViewById(R.id.iv_close);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_sure = inflate.findViewById(R.id.tv_sure);

        if(roomBean!=null){
            // noNullHandle guards a null name before toString, so a room without a name still gets
            // the prefix title.
            notice_title.setText("维护" + NullUtils.noNullHandle(roomBean.getTM_Name()).toString());
        }

        // The onKeyDown override only delegates to super, so key handling, including the back key
        // cancelling, matches a plain Dialog.
        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyleNew) {

            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                return super.onKeyDown(keyCode, event);
            }
        };

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // 将自定义的布局文件设置给dialog
        dialog.setContentView(inflate);
        // Showing before the listeners are attached is harmless, because both run on the UI thread
        // in this call, before any click can be delivered.
        dialog.show();

        iv_close.setOnClickListener(new NoDoubleClickListener(){
            @Override
            protected void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new NoDoubleClickListener(){
            @Override
            protected void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });

        // The remark is read only when sure is clicked, so text typed after the dialog opens is
        // included.
        tv_sure.setOnClickListener(new NoDoubleClickListener(){
            @Override
            protected void onNoDoubleClick(View v) {
                maintain(dialog, roomBean, remark_input, mBack);
            }
        });

        return dialog;
    }

    /**
     * Sends the remark as typed, which is an empty string when nothing was entered. Only
     * onResponse is handled, so the dialog stays open if the request fails.
     */
    private static void maintain(Dialog dialog, RoomBean roomBean, EditText remark_input, InterfaceBack mBack){
        if (roomBean == null) return;
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.SERVICE_TABLE;
        RequestParams params = new RequestParams();
        params.put("TM_GID", roomBean.getGID());
        params.put("TM_Remark", remark_input.getText().toString());
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                // The callback runs before dismiss and the toast, so the caller can refresh its
                // list first.
                mBack.onResponse("");
                dialog.dismiss();
                ToastUtils.showLong("操作成功");
            }
        });
    }


}
