/*
 * Covers the screen, shows the current account and closes only when the typed text equals the
 * "pwd" entry of the "lottery" preferences, which an online login writes; back presses are
 * swallowed.
 */
package com.weldetix.ysp.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.tools.PreferenceHelper;

/**
 * 锁屏: covers the screen until the password of the logged-in account is typed.
 */
public class LockScreenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_screen);
        ((TextView) findViewById(R.id.tv_account)).setText(MyApplication.currentAccount);
        EditText etPwd = findViewById(R.id.et_pwd);
        findViewById(R.id.btn_unlock).setOnClickListener(v -> {
            // Exact string comparison, with no trimming, against the password saved by the last
            // online login in LoginActivity.
            if (etPwd.getText().toString().equals(PreferenceHelper.readString(this, "lottery", "pwd", ""))) {
                finish();
            } else {
                ToastUtils.showLong("密码错误");
                // A wrong password also clears the field for the next try.
                etPwd.setText("");
            }
        });
    }

    /**
     * Other keys keep the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does not unlock.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
