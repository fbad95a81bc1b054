/*
 * Extends the platform calendar so successive day taps build a start–end range held in startDate
 * and endDate, reporting each tap to up to three optional listeners.
 */
package com.weldetix.ysp.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;
import java.util.Date;

/**
 * Month calendar for a date range: a tapped day starts the range, the next later day ends it, and
 * a day before the start starts it again. Each change is reported to the listeners; selectStatus
 * tells whether the range is complete.
 */
public class CalendarView extends android.widget.CalendarView {
    /**
     * Null until the first tap or selectSDate.
     */
    private Date startDate;
    /**
     * Null while only a start is picked; non-null means the range is complete.
     */
    private Date endDate;
    private CalendarSTimeSelListener sTimeSelListener;
    private CalendatEtimSelListener eTimeSelListener;
    private CalendaSelListener calendaSelListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnDateChangeListener((view, year, month, day) -> {
            Calendar calendar = Calendar.getInstance();
            // clear() zeroes the time fields, so each Date is midnight of the tapped day and dates
            // compare by day only; the month is zero-based in both the listener and Calendar.
            calendar.clear();
            calendar.set(year, month, day);
            onDaySelected(calendar.getTime());
        });
    }

    private void onDaySelected(Date day) {
        // Trace: tap the 5th, start 5 and end null; tap the 10th, end 10 and status true; tap the
        // 12th, the range was complete so start restarts at 12; then tapping the 3rd also restarts
        // because it is before 12. Tapping the start day again makes a one-day range.
        if (startDate == null || endDate != null || day.before(startDate)) {
            startDate = day;
            endDate = null;
            if (sTimeSelListener != null) sTimeSelListener.onSTimeSelect(startDate);
        } else {
            endDate = day;
        }
        // Fired on every tap, with null when the range was just restarted.
        if (eTimeSelListener != null) eTimeSelListener.onETimeSelect(endDate);
        if (calendaSelListener != null) calendaSelListener.selectStatus(endDate != null);
    }

    /**
     * Starts a new range at date and scrolls the view there without notifying any listener.
     */
    public void selectSDate(Date date) {
        startDate = date;
        endDate = null;
        setDate(date.getTime());
    }

    public void setSTimeSelListener(CalendarSTimeSelListener listener) {
        sTimeSelListener = listener;
    }

    public void setETimeSelListener(CalendatEtimSelListener listener) {
        eTimeSelListener = listener;
    }

    public void setCalendaSelListener(CalendaSelListener listener) {
        calendaSelListener = listener;
    }

    public interface CalendarSTimeSelListener {
        void onSTimeSelect(Date date);
    }

    public interface CalendatEtimSelListener {
        void onETimeSelect(Date date);
    }

    public interface CalendaSelListener {
        void selectStatus(boolean status);
    }
}
