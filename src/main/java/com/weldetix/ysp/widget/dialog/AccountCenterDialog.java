/*
 * Shows the logged-in user's name, shop and avatar, read once from MyApplication.loginBean when
 * the dialog is created. Tapping the avatar opens a new HeaderSelectDialog each time and passes
 * callBack through to it. The host delivers a picked image through setImageUrl, which reaches only
 * a picker that is still showing. When the picker reports success, the avatar is reloaded from the
 * new url, and handlerCallback receives the account name text, not the url.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.SystemUIUtils;

/**
 * 账户中心: the signed-in account with its avatar. Changing the avatar goes through
 * HeaderSelectDialog; callBack asks the caller for a local image, whose cropped result comes back
 * through setImageUrl.
 */
public class AccountCenterDialog extends Dialog {

    /**
     * The three view fields are set by Butter Knife in onCreate and are null before that.
     */
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_account_shop)
    TextView tvAccountShop;

    private final Activity mContext;
    private final CallBack callBack;
    private final HeaderSelectDialog.HandlerCallback handlerCallback;
    private HeaderSelectDialog headerSelectDialog;

    public AccountCenterDialog(Activity context, CallBack callBack, HeaderSelectDialog.HandlerCallback handlerCallback) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mContext = context;
        this.callBack = callBack;
        this.handlerCallback = handlerCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_account_center);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        // Without a login the labels and image keep the layout's own content.
        if (MyApplication.loginBean != null) {
            tvAccountName.setText(NullUtils.noNullHandle(MyApplication.loginBean.getUM_Name()).toString());
            tvAccountShop.setText(NullUtils.noNullHandle(MyApplication.loginBean.getSM_Name()).toString());
            // The null check comes first, so an account with no avatar skips the image load
            // entirely.
            if (MyApplication.loginBean.getUM_ChatHead() != null) {
                loadHead(NullUtils.noNullHandle(MyApplication.loginBean.getUM_ChatHead()).toString());
            }
        }
    }

    private void loadHead(String url) {
        // Glide.with(Activity) ties the load to the activity's lifecycle, and the stored value
        // goes through ImgUrlTools.obtainUrl before loading.
        Glide.with(mContext).load(ImgUrlTools.obtainUrl(url)).into(ivHead);
    }

    /**
     * Hands the cropped local image to the open avatar picker.
     */
    public void setImageUrl(Uri uri) {
        // A Uri arriving when no picker exists, or after it was dismissed, is dropped.
        if (headerSelectDialog != null && headerSelectDialog.isShowing()) {
            headerSelectDialog.setImageUrl(uri);
        }
    }

    @OnClick({R.id.iv_close, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_head:
                // The field always points to the most recent picker, which is the one setImageUrl
                // forwards to.
                headerSelectDialog = new HeaderSelectDialog(mContext, callBack, new HeaderSelectDialog.HandlerCallback() {
                    @Override
                    public void handlerImageSuccess(String url) {
                        loadHead(url);
                        // The caller refreshes its account label.
                        handlerCallback.handlerImageSuccess(tvAccountName.getText().toString());
                    }
                });
                headerSelectDialog.show();
                break;
        }
    }
}
