/*
 * Pairs a DateEntity with a TimeEntity, built from a Calendar so the date wheels get their start
 * and end.
 */
package com.weldetix.ysp.picker.wheelpicker.entity;

import java.io.Serializable;
import java.util.Calendar;

/**
 * A day and a time of day.
 */
public class DatimeEntity implements Serializable {
    private DateEntity date;
    private TimeEntity time;

    public static DatimeEntity now() {
        return target(Calendar.getInstance());
    }

    /** Now, years ahead. */
    public static DatimeEntity yearOnFuture(int years) {
        // Calendar.add keeps the day of month where it can, so Feb 29 plus one year gives Feb 28.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return target(calendar);
    }

    public static DatimeEntity target(Calendar calendar) {
        DatimeEntity entity = new DatimeEntity();
        // Calendar months start at 0, so January, MONTH 0, is stored as 1.
        entity.date = DateEntity.target(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        // HOUR_OF_DAY gives 0 to 23, so 3 pm is stored as 15.
        entity.time = TimeEntity.target(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
        return entity;
    }

    public DateEntity getDate() {
        return date;
    }

    public void setDate(DateEntity date) {
        this.date = date;
    }

    public TimeEntity getTime() {
        return time;
    }

    public void setTime(TimeEntity time) {
        this.time = time;
    }
}
