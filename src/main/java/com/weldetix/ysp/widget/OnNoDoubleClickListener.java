/*
 * Filters clicks so that onNoDoubleClick runs only when more than time milliseconds have passed
 * since the last accepted click; the default is 1000.
 */
package com.weldetix.ysp.widget;

import android.view.View;

import java.util.Calendar;

public abstract class OnNoDoubleClickListener implements View.OnClickListener {

    private int time;
    private long lastClickTime = 0;

    public OnNoDoubleClickListener(int time) {
        this.time = time;
    }

    public OnNoDoubleClickListener() {
        this(1000);
    }

    @Override
    public void onClick(View v) {
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        // The comparison is strict. With time 1000 and a click accepted at 5000 ms, a click at
        // 6000 is dropped and one at 6001 passes. Dropped clicks do not move lastClickTime.
        if (currentTimeMillis - lastClickTime > time) {
            lastClickTime = currentTimeMillis;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
