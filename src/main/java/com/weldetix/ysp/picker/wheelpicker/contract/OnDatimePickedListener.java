/*
 * Receives the day and time chosen in DatimePicker, with month counted from 1.
 */
package com.weldetix.ysp.picker.wheelpicker.contract;

public interface OnDatimePickedListener {
    void onDatimePicked(int year, int month, int day, int hour, int minute, int second);
}
