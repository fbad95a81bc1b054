/*
 * Shows ten editable text fields, fills them from a caller-supplied string map and, on confirm,
 * returns the edited values in a new map through the InterfaceBack callback. The map is read again
 * on every show(), so unconfirmed edits are replaced by the map's values the next time the dialog
 * opens. onCreate sizes the window, binds the fields through the generated binding class, and
 * attaches a key listener. Close and cancel only dismiss; confirm collects all ten fields under
 * the same keys used for reading, calls back, then dismisses.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetix.ysp.R;
import com.weldetix.ysp.http.InterfaceBack;

import java.util.HashMap;

public class PrintNumSetDialog extends Dialog {

    @BindView(R.id.spxf_num)
    EditText spxfNum;
    @BindView(R.id.ksxf_num)
    EditText ksxfNum;
    @BindView(R.id.hycc_num)
    EditText hyccNum;
    @BindView(R.id.hycz_num)
    EditText hyczNum;
    @BindView(R.id.jfdh_num)
    EditText jfdhNum;
    @BindView(R.id.jcxf_num)
    EditText jcxfNum;
    @BindView(R.id.jb_num)
    EditText jbNum;
    @BindView(R.id.hyyq_num)
    EditText hyyqNum;
    @BindView(R.id.sprk_num)
    EditText sprkNum;
    @BindView(R.id.spck_num)
    EditText spckNum;

    /**
     * Used only to read the display size when sizing the window in onCreate.
     */
    private Activity mContext;
    private InterfaceBack back;
    /**
     * Held by reference and only read, so changes the caller makes between shows appear on the
     * next show.
     */
    private HashMap<String, String> map;

    public PrintNumSetDialog(Activity context, HashMap<String, String> map, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        this.back = back;
        this.map = map;
    }

    @Override
    public void show() {
        // The first super.show() creates the dialog, which runs onCreate and binds the fields.
        // Filling the fields before this call would find them still null.
        super.show();
        updateVipData();
    }

    /**
     * A key that is missing (null) or maps to "" shows "0". For example, {"JB" -> ""} shows "0" in
     * jbNum, and an absent "SPXF" shows "0" in spxfNum.
     */
    private void updateVipData() {
        spxfNum.setText(TextUtils.isEmpty(map.get("SPXF")) ? "0" : map.get("SPXF"));
        ksxfNum.setText(TextUtils.isEmpty(map.get("KSXF")) ? "0" : map.get("KSXF"));
        hyccNum.setText(TextUtils.isEmpty(map.get("HYCC")) ? "0" : map.get("HYCC"));
        hyczNum.setText(TextUtils.isEmpty(map.get("HYCZ")) ? "0" : map.get("HYCZ"));
        jfdhNum.setText(TextUtils.isEmpty(map.get("JFDH")) ? "0" : map.get("JFDH"));
        jcxfNum.setText(TextUtils.isEmpty(map.get("JCXF")) ? "0" : map.get("JCXF"));
        jbNum.setText(TextUtils.isEmpty(map.get("JB")) ? "0" : map.get("JB"));
        hyyqNum.setText(TextUtils.isEmpty(map.get("HYYQ")) ? "0" : map.get("HYYQ"));
        sprkNum.setText(TextUtils.isEmpty(map.get("RKJLXQ")) ? "0" : map.get("RKJLXQ"));
        spckNum.setText(TextUtils.isEmpty(map.get("CKJLXQ")) ? "0" : map.get("CKJLXQ"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.dialog_print_num);
        // Must follow setContentView, because the binding looks the fields up in the window's
        // decor view.
        ButterKnife.bind(this);
        setCancelable(true); // 返回键是否取消
        setCanceledOnTouchOutside(true);// 触碰空白处、是否取消
        //dialog宽度
        Display d = mContext.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = getWindow().getAttributes(); // 获取dialog布局的参数
        // For example, an 800x1280 display gives a dialog of 560x896.
        lp.width = (int) (d.getWidth() * 0.7); // dialog宽度为屏幕宽度的0.7
        lp.height = (int) (d.getHeight() * 0.7); // dialog高度为屏幕高度的0.7
        getWindow().setAttributes(lp);
        // This listener is attached only to the close view, so it sees key events only while that
        // view has focus. Other keys return false so their default handling continues.
        findViewById(R.id.iv_close).setOnKeyListener((view, keyCode, keyEvent) -> {
            switch (keyCode) {
                // Numpad Enter and Enter are both consumed here (returning true) and turned into a
                // click.
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                case KeyEvent.KEYCODE_ENTER:
                    findViewById(R.id.li_search).performClick();
                    return  true;
            }
            return false;
        });
        setOnaddLister();
    }

    @OnClick({R.id.iv_close, R.id.tv_sure, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closing by icon or cancel sends nothing back, and the caller's map is left
            // unchanged.
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // The new map shadows the field, so the caller's map is not modified. Values are
                // taken as typed, and an empty field is sent as "" rather than the "0" shown on
                // load.
                HashMap<String, String> map = new HashMap<>();
                map.put("SPXF", spxfNum.getText().toString());
                map.put("KSXF", ksxfNum.getText().toString());
                map.put("HYCC", hyccNum.getText().toString());
                map.put("HYCZ", hyczNum.getText().toString());
                map.put("JCXF", jcxfNum.getText().toString());
                map.put("JFDH", jfdhNum.getText().toString());
                map.put("JB", jbNum.getText().toString());
                map.put("HYYQ", hyyqNum.getText().toString());
                map.put("RKJLXQ", sprkNum.getText().toString());
                map.put("CKJLXQ", spckNum.getText().toString());
                // The callback runs before dismiss(), while the fields are still bound.
                back.onResponse(map);
                dismiss();
                break;
        }
    }

    private void setOnaddLister() {
    }
}
