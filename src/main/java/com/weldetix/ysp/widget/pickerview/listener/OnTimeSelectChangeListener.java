/*
 * Receives the wheels' current date each time the selection changes.
 */
package com.weldetix.ysp.widget.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
