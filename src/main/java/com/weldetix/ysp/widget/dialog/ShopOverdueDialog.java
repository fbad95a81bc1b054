/*
 * Blocks use of the activity once the shop has expired. The message shows the end time of the
 * first shop in the login data. Back, outside touches and cancel are all refused. The exit button
 * closes the dialog and finishes the activity that opened it.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.tools.SystemUIUtils;

/**
 * 店铺到期提示。Shows the shop's end time from the login data; it cannot be closed, and its only
 * button leaves the activity.
 */
public class ShopOverdueDialog extends Dialog {

    @BindView(R.id.tv_overdue_msg)
    TextView tvOverdueMsg;

    /**
     * Kept as an Activity so that the exit button can finish it.
     */
    private final Activity mContext;

    public ShopOverdueDialog(Activity context) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shop_overdue);
        ButterKnife.bind(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        // Stays empty when there is no login data or no shop, so the message then has a blank
        // date.
        String endTime = "";
        if (MyApplication.loginBean != null && MyApplication.loginBean.getShopList() != null
                && !MyApplication.loginBean.getShopList().isEmpty()) {
            // Only the first shop's end time is used, even when the list holds several shops.
            endTime = MyApplication.loginBean.getShopList().get(0).getSM_EndTime();
        }
        tvOverdueMsg.setText("店铺已于 " + endTime + " 到期，请续费后使用");
    }

    /**
     * Returning true for back consumes the key; every other key goes on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not close it.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.tv_exit)
    public void onViewClicked(View view) {
        dismiss();
        mContext.finish();
    }
}
