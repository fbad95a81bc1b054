/*
 * Shows a numeric keypad in a dialog for entering a non-negative number with at most two digits
 * after the point, and returns the text through InterfaceBack when the confirm button accepts it.
 * The keypad edits the working string str and copies it into tv_input after each accepted key. A
 * non-empty default is shown highlighted and is replaced by the first keypad press. ButterKnife
 * binds the views in onCreate before initView wires the close and confirm buttons, so the binding
 * must run first. Confirm rejects empty or unparsable text and values over 999.99.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.R;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.SystemUIUtils;

/**
 * 数字键盘弹窗
 */
public class NumberInputDialog extends Dialog {
    /**
     * Used for the drawable lookup and the input method service.
     */
    private Context context;

    @BindView(R.id.iv_chose)
    ImageView ivChose;
    @BindView(R.id.num_keyboard_7)
    TextView numKeyboard7;
    @BindView(R.id.num_keyboard_8)
    TextView numKeyboard8;
    @BindView(R.id.num_keyboard_9)
    TextView numKeyboard9;
    @BindView(R.id.num_keyboard_4)
    TextView numKeyboard4;
    @BindView(R.id.num_keyboard_5)
    TextView numKeyboard5;
    @BindView(R.id.num_keyboard_6)
    TextView numKeyboard6;
    @BindView(R.id.num_keyboard_1)
    TextView numKeyboard1;
    @BindView(R.id.num_keyboard_2)
    TextView numKeyboard2;
    @BindView(R.id.num_keyboard_3)
    TextView numKeyboard3;
    @BindView(R.id.num_keyboard_0)
    TextView numKeyboard0;
    @BindView(R.id.num_keyboard_dot)
    TextView numKeyboardDot;
    @BindView(R.id.num_keyboard_delete)
    FrameLayout numKeyboardDelete;
    @BindView(R.id.num_keyboard_clear)
    TextView num_keyboard_clear;
    @BindView(R.id.li_jiesuan)
    TextView liJiesuan;
    @BindView(R.id.tv_input)
    TextView tv_input;
    /**
     * Receives the accepted text; it is called only from the confirm button.
     */
    private InterfaceBack mBack;
    /**
     * The default value shown when the dialog opens. The first keypad press clears it to "", so
     * later presses append instead of replacing.
     */
    private String mDefValue;
    /**
     * Working text the keypad edits; setTextContent appends to it and copies it into tv_input.
     */
    private String str = "";
    /**
     * When false the dot key is hidden, which limits entry to whole numbers; the three-argument
     * constructor keeps it true.
     */
    private boolean mHaveDot = true;

    /**
     * @param context
     * @param DefValue 默认值
     * @param back     回调
     */
    public NumberInputDialog(Context context, String DefValue, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.mDefValue = DefValue;
        this.mBack = back;
    }

    public NumberInputDialog(Context context, String DefValue, boolean haveDot, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.mDefValue = DefValue;
        this.mHaveDot = haveDot;
        this.mBack = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_number_input);
        ButterKnife.bind(this);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        initView();
        // Keeps the system soft keyboard hidden, since the keypad views supply all input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void initView() {
        if (!mHaveDot) {
            // INVISIBLE, rather than GONE, keeps the dot key's space, so the rest of the keypad
            // does not move.
            numKeyboardDot.setVisibility(View.INVISIBLE);
        } else {
            numKeyboardDot.setVisibility(View.VISIBLE);
        }
        tv_input.setText(mDefValue.trim());
        // The border marks the value as a default that the next key press will replace;
        // onViewClicked removes it.
        if (!TextUtils.isEmpty(mDefValue))
            tv_input.setBackground(context.getResources().getDrawable(R.drawable.btn_shape_3e90fb_stock));
        str = mDefValue;
        ivChose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        liJiesuan.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Checks tv_input rather than str, so the test covers exactly what the user sees.
                if (TextUtils.isEmpty(tv_input.getText().toString())) {
                    ToastUtils.showLong("请输入");
                } else {
                    try {
                        double nums = Double.parseDouble(tv_input.getText().toString());
                        //不大于999.99
                        if (Double.compare(nums,999.99)>0){
                            ToastUtils.showLong("寄存数量最多不超过999.99");
                            tv_input.setText("999.99");
                            return;
                        }
                        mBack.onResponse(tv_input.getText().toString());
                        dismiss();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        ToastUtils.showLong("输入数字不正确");
                    }
                }
            }
        });
    }

    @OnClick({R.id.num_keyboard_0, R.id.num_keyboard_1, R.id.num_keyboard_2, R.id.num_keyboard_3, R.id.num_keyboard_4, R.id.num_keyboard_5, R.id.num_keyboard_6, R.id.num_keyboard_7, R.id.num_keyboard_8, R.id.num_keyboard_9, R.id.num_keyboard_clear, R.id.num_keyboard_delete, R.id.num_keyboard_dot})
    public void onViewClicked(View view) {
        tv_input.setBackground(null);
        if (!TextUtils.isEmpty(mDefValue)) {
            str = "";
            mDefValue = "";
        }
        switch (view.getId()) {
            case R.id.num_keyboard_0:
                setTextContent("0");
                break;
            case R.id.num_keyboard_1:
                setTextContent("1");
                break;
            case R.id.num_keyboard_2:
                setTextContent("2");
                break;
            case R.id.num_keyboard_3:
                setTextContent("3");
                break;
            case R.id.num_keyboard_4:
                setTextContent("4");
                break;
            case R.id.num_keyboard_5:
                setTextContent("5");
                break;
            case R.id.num_keyboard_6:
                setTextContent("6");
                break;
            case R.id.num_keyboard_7:
                setTextContent("7");
                break;
            case R.id.num_keyboard_8:
                setTextContent("8");
                break;
            case R.id.num_keyboard_9:
                setTextContent("9");
                break;
            case R.id.num_keyboard_dot:
                // On an empty value the dot key writes "0.", so the number never starts with a
                // bare point; a second point is ignored.
                if (str.length() <= 0) {
                    setTextContent("0.");
                } else if (!str.contains(".")) {
                    setTextContent(".");
                }
                break;
            case R.id.num_keyboard_clear:
                delTextContent();
                break;
            case R.id.num_keyboard_delete:
                popBack();
                break;
        }
    }

    /**
     * Appends one key's text to str unless a rule blocks it. A lone "0" accepts only a point,
     * which stops leading zeros such as "07". Once two digits follow the point, further keys are
     * ignored, so "12.34" stays unchanged when 5 is pressed.
     */
    private void setTextContent(String s) {
        if ("0".equals(str.trim()) && !".".equals(s)) {
            return;
        }
        //小数计算
        if (str.trim().contains(".")) {
            //小数点后内容
            String decimals = str.trim().substring(str.trim().indexOf(".") + 1);
            if (!TextUtils.isEmpty(decimals) && decimals.length() >= 2) {
                return;
            }
        }
        str += s;
        tv_input.setText(str);
    }

    /**
     * Clear key: empties both str and the display.
     */
    private void delTextContent() {
        str = "";
        tv_input.setText(str);
        tv_input.setBackground(null);
    }

    /**
     * Delete key: removes the last character of the displayed text, and also removes the point if
     * one is left at the end. For example, "12.5" becomes "12", not "12.". Working from tv_input
     * lets delete shorten a default value even though onViewClicked has already emptied str.
     */
    public void popBack() {
        if (!TextUtils.isEmpty(tv_input.getText())) {
            String text = tv_input.getText().toString();
            str = text.substring(0, text.length() - 1);
            if (str.endsWith("."))
                str = text.substring(0, str.length() - 1);
            tv_input.setText(str);
        }
    }

    /**
     * 拦截回车键按下事件，并隐藏软键盘
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the press of Enter is consumed, while the up event reaches super. It hides any soft
        // keyboard on tv_input's window and keeps Enter from reaching the dialog's views.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(tv_input.getWindowToken(), 0);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
