/*
 * Shows a numeric keypad dialog prefilled with the ShopMsg's number and returns the typed text
 * through InterfaceBack when the "ok" key arrives. onCreate binds the views, attaches a
 * NumKeyboardNewUtils to the input view with this dialog as its key listener, and maps hardware
 * Enter to a click on the keypad's confirm view. Each key is applied to the input text and then
 * undone with popBack if the new text fails Decima2KeeplUtil.isNumber, so the field only ever
 * holds text that passed that check.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.widget.NumInputView;
import com.weldetix.ysp.widget.NumKeyboardNewUtils;

public class KeyboardInputDialog extends Dialog implements NumKeyboardNewUtils.ClickListener {
    private Activity activity;
    private ShopMsg shopMsg;
    private NumKeyboardNewUtils numKeyboardUtils;
    /**
     * May be null; the "ok" branch checks it before calling, and the dialog still dismisses
     * without it.
     */
    private InterfaceBack<String> interfaceBack;

    @BindView(R.id.base_view)
    LinearLayout rootView;
    @BindView(R.id.tv_input)
    NumInputView tvInput;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Only stores its arguments; views and the keyboard helper are not created until onCreate runs
     * on first show.
     */
    public KeyboardInputDialog(Activity activity, ShopMsg shopMsg, InterfaceBack<String> interfaceBack) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
        this.interfaceBack = interfaceBack;
        this.shopMsg = shopMsg;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_keyboard_input);
        ButterKnife.bind(this);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        numKeyboardUtils = new NumKeyboardNewUtils(activity, rootView, tvInput, false);
        numKeyboardUtils.setOnClickListener(this);
        tvInput.setCheckNum(false);
        // Both Enter and numpad Enter trigger the same confirm view as a tap would; the callback
        // returns true for every key code, not just Enter.
        tvInput.setKeyEventCallback((keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                rootView.findViewById(R.id.num_keyboard_confirm).performClick();
            }
            return true;
        });
        // shopMsg must be non-null here; the empty-string concatenation turns the number into its
        // text form for the input view.
        tvInput.setText(shopMsg.getNum()+"");
        tvTitle.setText("键盘");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Sizes the window from the display, so on a 1920x1080 display it becomes 960 wide and 648
        // high.
        layoutParams.width = (int) ((display.getWidth()) * 0.5);
        layoutParams.height = (int) (display.getHeight() * 0.6);
        getWindow().setAttributes(layoutParams);
    }

    @OnClick({R.id.iv_chose})
    public void onViewClicked(View view) {
        dismiss();
    }

    @Override
    public void onNumberClickListener(String type, NumInputView numInputView) {
        // The dot is appended first and then checked, so a second dot, or one the check rejects,
        // is removed at once.
        if (StringUtils.equals(type, "dot")) {
            numInputView.addText(".");

            if (!Decima2KeeplUtil.isNumber(numInputView.getText().toString())) {
                numInputView.popBack();
            }
        } else if (StringUtils.equals(type, "del")) {
            numInputView.popBack();
        } else if (StringUtils.equals(type, "ok")) {
            if (interfaceBack != null) {
                interfaceBack.onResponse(numInputView.getText().toString());
            }
            dismiss();

        } else {
            // Any other type string is treated as literal text to append, then reverted if the
            // result fails the number check.
            numInputView.addText(type);
            if (!Decima2KeeplUtil.isNumber(numInputView.getText().toString())) {
                numInputView.popBack();
            }
        }
    }
}
