/*
 * Builds, shows and returns a numeric-keypad dialog whose on-screen keys append characters to one
 * text view; confirming passes that text to a callback. On confirm, non-empty text that
 * Decima2KeeplUtil.isNumber accepts goes to interfaceBack.onResponse and the dialog closes. Empty
 * text just closes it, and any other text shows a toast and keeps the dialog open. Hardware keys
 * are routed through the same views with performClick in an overridden onKeyDown, so keyboard and
 * touch input share one path. The plus and minus keys are hidden, but they still append their
 * signs when clicked from code.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.R;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.SystemUIUtils;

public class GlassesGoodInputDialog {

    /**
     * Returns a dialog that is already showing, so the caller does not call show. title fills the
     * header, and interfaceBack receives only the raw text string.
     */
    public static Dialog glassesGoodInputDialog(Activity context, String title, InterfaceBack interfaceBack) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_glasses_keyboard, null);
        TextView notice_title = inflate.findViewById(R.id.notice_title);
        ImageView iv_close = inflate.findViewById(R.id.iv_close);

        // The only state the handlers share: every key appends to this view's text, and confirm
        // reads it back.
        TextView editView = inflate.findViewById(R.id.edit_view);

        TextView num_keyboard_add = inflate.findViewById(R.id.num_keyboard_add);
        TextView num_keyboard_subtract = inflate.findViewById(R.id.num_keyboard_subtract);
        // Hidden from touch, but their click listeners below stay attached, so the key shortcuts
        // in onKeyDown can still append "+" or "-".
        num_keyboard_add.setVisibility(View.GONE);
        num_keyboard_subtract.setVisibility(View.GONE);

        TextView numKeyboard1 = inflate.findViewById(R.id.num_keyboard_1);
        TextView numKeyboard2 = inflate.findViewById(R.id.num_keyboard_2);
        TextView numKeyboard3 = inflate.findViewById(R.id.num_keyboard_3);
        TextView numKeyboard4 = inflate.findViewById(R.id.num_keyboard_4);
        TextView numKeyboard5 = inflate.findViewById(R.id.num_keyboard_5);
        TextView numKeyboard6 = inflate.findViewById(R.id.num_keyboard_6);
        TextView numKeyboard7 = inflate.findViewById(R.id.num_keyboard_7);
        TextView numKeyboard8 = inflate.findViewById(R.id.num_keyboard_8);
        TextView numKeyboard9 = inflate.findViewById(R.id.num_keyboard_9);
        TextView numKeyboard0 = inflate.findViewById(R.id.num_keyboard_0);
        TextView numKeyboardDot = inflate.findViewById(R.id.num_keyboard_dot);
        FrameLayout numKeyboardDelete = inflate.findViewById(R.id.num_keyboard_delete);
        View li_confirm = inflate.findViewById(R.id.li_confirm);

        notice_title.setText(title);
        // Anonymous subclass so that key presses reaching the dialog can be mapped onto the keypad
        // views.
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle) {
            // Last key code seen by onKeyDown, used to spot a shift press right before equals; it
            // starts at 0, which matches neither shift code.
            int previousKeyCode;
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                boolean hasChange = false;
                // After left shift, equals appends "+", and after right shift it appends "-".
                if (event.getKeyCode() == KeyEvent.KEYCODE_EQUALS) {
                    if (previousKeyCode == KeyEvent.KEYCODE_SHIFT_LEFT){
                        num_keyboard_add.performClick();
                        hasChange = true;
                    }
                    if (previousKeyCode == KeyEvent.KEYCODE_SHIFT_RIGHT){
                        num_keyboard_subtract.performClick();
                        hasChange = true;
                    }
                }
                // Numpad plus and minus append their signs directly. Hardware digit keys are not
                // mapped here.
                if (keyCode == KeyEvent.KEYCODE_NUMPAD_ADD) {
                    num_keyboard_add.performClick();
                    hasChange = true;
                }
                if (keyCode == KeyEvent.KEYCODE_NUMPAD_SUBTRACT) {
                    num_keyboard_subtract.performClick();
                    hasChange = true;
                }
                // Updated only after the equals test, so that test compares with the press before
                // this one; any other key pressed between shift and equals breaks the pairing.
                int currentKeyCode = event.getKeyCode();
                previousKeyCode = currentKeyCode;
                // Enter and numpad Enter both confirm, the same as tapping the confirm view.
                if (currentKeyCode == KeyEvent.KEYCODE_ENTER || currentKeyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                    // Runs the confirm listener, so an invalid entry shows the toast and leaves
                    // the dialog open exactly as a tap would.
                    li_confirm.performClick();
                }
                // Defers to the parent handler, so back-key tracking and cancel still work.
                return super.onKeyDown(keyCode, event);
            }
        };
        dialog.setCancelable(true);
        // Back and outside taps dismiss without calling interfaceBack, so the caller gets no value
        // in those cases.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(inflate);

        Window dialogWindow = dialog.getWindow();
        //处理底部虚拟按键处理
        SystemUIUtils.fullScreenImmersive(dialogWindow.getDecorView());
        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        // Both sides use the screen height, giving a square window; on a 1920x1080 landscape
        // display, 1080 * 0.8 gives 864 x 864 pixels.
        p.width = (int) (d.getHeight() * 0.8); // 宽度设置为屏幕高度 * 0.8
        p.height = (int) (d.getHeight() * 0.8); // 高度设置为屏幕高度 * 0.8
        dialog.getWindow().setAttributes(p);
        dialog.show();
        dialogWindow.setGravity(Gravity.CENTER);

        // Close only dismisses; no value is passed on, even if text was entered.
        iv_close.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });
        // Enter while the close icon has focus confirms instead of closing; returning true
        // consumes the key so it goes no further.
        iv_close.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                li_confirm.performClick();
                return true;
            }
            return false;
        });
        li_confirm.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(editView.getText().toString())) {
                if (Decima2KeeplUtil.isNumber(editView.getText().toString())) {
                    // The callback receives the text exactly as displayed; it is not converted to
                    // a number here.
                    interfaceBack.onResponse(editView.getText().toString());
                    dialog.dismiss();
                } else {
                    // The text is kept, so the user can clear it with the delete key and type
                    // again.
                    ToastUtils.showLong("输入有误请重新输入");
                }
            } else {
                // Empty text closes the dialog without calling interfaceBack, so an empty confirm
                // acts like a cancel.
                dialog.dismiss();
            }
        });

        // 数字键盘
        numKeyboard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each digit key appends to the end. Nothing limits the length or the number of
                // dots, so a string such as 1..2 can be built and is only checked at confirm.
                editView.setText(editView.getText() + "1");
            }
        });
        numKeyboard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editView.setText(editView.getText() + "2");
            }
        });
        numKeyboard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editView.setText(editView.getText() + "3");
            }
        });
        numKeyboard4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editView.setText(editView.getText() + "4");
            }
        });
        numKeyboard5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editView.setText(editView.getText() + "5");
            }
        });
        numKeyboard6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editView.setText(editView.getText() + "6");
            }
        });
        numKeyboard7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editView.setText(editView.getText() + "7");
            }
        });
        numKeyboard8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editView.setText(editView.getText() + "8");
            }
        });
        numKeyboard9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editView.setText(editView.getText() + "9");
            }
        });
        numKeyboard0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editView.setText(editView.getText() + "0");
            }
        });
        numKeyboardDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A dot can be the first character or repeat, so ".5" or "5.." are both possible
                // before confirm.
                editView.setText(editView.getText() + ".");
            }
        });
        numKeyboardDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete clears the whole text rather than removing only the last character.
                editView.setText("");
            }
        });

        num_keyboard_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reached only through performClick from the key handling, since this view is GONE
                // and cannot be tapped.
                editView.setText(editView.getText() + "+");
            }
        });
        num_keyboard_subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editView.setText(editView.getText() + "-");
            }
        });
        // The dialog is already showing; returning it lets the caller dismiss it or keep a
        // reference.
        return dialog;
    }
}
