/*
 * Shows the maintenance details of one record, identified by TM_GID, and lets the user mark that
 * maintenance as finished. When created, it binds its views and posts TM_GID to the table-info
 * endpoint, then fills the start time, maintenance time and remark from the parsed data. The sure
 * button posts TM_GID with TM_Type 3 to the clear-table endpoint. On success, the caller's
 * InterfaceBack gets an empty string, a long toast is shown and the dialog closes. The close and
 * cancel buttons only dismiss the dialog.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.RoomInfoBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.SystemUIUtils;

import java.lang.reflect.Type;

/**
 * 房台维护完成
 */
public class RoomMaintainCompleteDialog extends Dialog {

    /**
     * Assigned by ButterKnife.bind in onCreate, so these are null until then.
     */
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_maintain_time)
    TextView tv_maintain_time;
    @BindView(R.id.tv_maintain_remark)
    TextView tv_maintain_remark;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * The hosting activity, which is also handed to the Dialog superclass as its context.
     */
    private Activity mContext;
    /**
     * Called without a null check when the clear request succeeds, so callers must pass a non-null
     * callback.
     */
    private InterfaceBack mBack;

    private RoomInfoBean.DataBean dataBean;
    /**
     * The only key sent in both requests, so every read and write in this dialog targets this one
     * record.
     */
    private String TM_GID;

    /**
     * Only stores the arguments, because the views do not exist until onCreate inflates the
     * layout.
     */
    public RoomMaintainCompleteDialog(Activity mContext, String TM_GID, InterfaceBack mBack) {
        super(mContext, R.style.ActionSheetDialogStyleNew);
        this.mContext = mContext;
        this.TM_GID = TM_GID;
        this.mBack = mBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before binding, since the binding finds each view id inside the
        // window's decor view.
        setContentView(R.layout.dialog_room_maintain_complete);
        ButterKnife.bind(this);
        // 设置点击其他区域可消失
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        // Runs after bind because the load response writes into the bound text views.
        initView();
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        loadTableInfo();
    }

    /**
     * The sure button does not dismiss directly; the dialog stays open until the clear request
     * reports success.
     */
    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                complete();
                break;
        }
    }

    private void loadTableInfo(){
        // HttpAPI.API() is called before each URL constant is read, as every request method in
        // these dialogs does.
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.TABLE_INFO;
        RequestParams params = new RequestParams();
        params.put("TM_GID", TM_GID);
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                // The TypeToken carries the generic type so getData can deserialize the data
                // payload into a DataBean.
                Type type = new TypeToken<RoomInfoBean.DataBean>() {}.getType();
                dataBean = baseRes.getData(type);
                // When the data is null, the three text views keep whatever the layout shows; each
                // getter is wrapped in noNullHandle before toString.
                if(dataBean!=null){
                    tv_start_time.setText(NullUtils.noNullHandle(dataBean.getTM_StartTime()).toString());
                    tv_maintain_time.setText(NullUtils.noNullHandle(dataBean.getTM_Time()).toString());
                    tv_maintain_remark.setText(NullUtils.noNullHandle(dataBean.getTM_Remark()).toString());
                }
            }

            @Override
            public void onErrorResponse(Object msg) {

            }
        });
    }

    /**
     * This callback defines only onResponse, so on failure the dialog stays open with no toast.
     */
    private void complete(){
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.CLEAR_TABLE;
        RequestParams params = new RequestParams();
        params.put("TM_GID", TM_GID);
        params.put("TM_Type", 3);
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                // The caller is notified before dismiss, so it can refresh its view while this
                // dialog is still attached.
                mBack.onResponse("");
                ToastUtils.showLong("维护完成");
                dismiss();
            }
        });
    }
}
