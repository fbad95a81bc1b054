/*
 * Shows a centred, immersive dialog with a checkbox, its tip text and confirm and cancel buttons.
 * On confirm, it passes the checkbox state to the caller's callback. Checking the box recolours
 * the tip text, and tapping the tip text toggles the box, so the text works as its label.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetix.ysp.R;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.SystemUIUtils;

public class RoomPauseDialog extends Dialog {

    @BindView(R.id.cb_pause)
    CheckBox cbPause;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    private Activity activity;

    private InterfaceBack<Boolean> interfaceBack;


    public RoomPauseDialog(Activity activity, InterfaceBack<Boolean> interfaceBack) {
        super(activity, R.style.ActionSheetDialogStyleNew);
        this.interfaceBack = interfaceBack;
        // The layout must be set before ButterKnife.bind, because binding looks up the views by id
        // inside it.
        setContentView(R.layout.dialog_room_pause);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        View decorView = window.getDecorView();
        SystemUIUtils.fullScreenImmersive(decorView);
        window.setGravity(Gravity.CENTER);
        // This uses the constructor's activity argument to resolve the two tip colours, one for
        // checked and one for unchecked.
        cbPause.setOnCheckedChangeListener((CompoundButton compoundButton, boolean isChecked) -> {
            if (isChecked) {
                tvTips.setTextColor(activity.getResources().getColor(R.color.graeen_botton));
            } else {
                tvTips.setTextColor(activity.getResources().getColor(R.color.text66));
            }
        });
    }


    @OnClick({R.id.tv_tips, R.id.iv_close, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tips:
                // performClick toggles the box and fires the change listener above, so the tip
                // colour stays in step.
                cbPause.performClick();
                break;
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // The dialog closes before the callback runs; with a null callback, confirm only
                // closes it, like cancel.
                dismiss();
                if (interfaceBack != null) {
                    interfaceBack.onResponse(cbPause.isChecked());
                }
                break;
        }
    }

}
