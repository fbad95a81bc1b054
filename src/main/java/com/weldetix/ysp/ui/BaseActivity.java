package com.weldetix.ysp.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.weldetix.ysp.widget.dialog.LoadingDialog;

public class BaseActivity extends AppCompatActivity {
    /**
     * The activity created last, for code that has no context of its own.
     */
    public static BaseActivity lastCreated;
    /**
     * 加载中
     */
    public Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lastCreated = this;
        dialog = LoadingDialog.loadingDialog(this, 1);
    }
}
