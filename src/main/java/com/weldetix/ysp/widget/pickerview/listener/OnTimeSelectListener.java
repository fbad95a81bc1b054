package com.weldetix.ysp.widget.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v is the view the picker was shown for, or null. */
    void onTimeSelect(Date date, View v);
}
