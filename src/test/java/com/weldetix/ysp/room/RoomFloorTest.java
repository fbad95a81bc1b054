/*
 * Checks that each shop's floor shows its seeded tables, and that a timed room's minute countdown
 * raises a reminder. The reminder test opens V01 with a 6-minute reminder value. It then runs the
 * main looper with real sleeps until a TextView with the warning text appears anywhere in the
 * window.
 */
package com.weldetix.ysp.room;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldetix.ysp.R;

import org.junit.Test;

/** The floors show the seeded rooms and tables; the minute timer and its reminder. */
public class RoomFloorTest extends RoomTestBase {
    @Test
    public void roomFloorShowsRooms() {
        login("room");
        assertNotNull(table("V01"));
        assertNotNull(table("大厅2号"));
        // Once btn_use is clicked, V01 is no longer among the floor's cells.
        click(home.findViewById(R.id.btn_use));
        await(() -> table("V01") == null);
    }

    @Test
    public void chessFloorShowsTables() {
        login("chess");
        assertNotNull(table("麻将1号"));
        assertNotNull(table("台球2号"));
    }

    @Test
    public void minuteTimerWarnsNearTheEnd() throws Exception {
        login("room");
        open("V01", "6");
        // the timer ticks once a minute: 6 minutes left become 5, and the reminder shows
        long end = System.currentTimeMillis() + 75000;
        while (reminder(home.findViewById(android.R.id.content)) == null && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(200);
        }
        TextView reminder = reminder(home.findViewById(android.R.id.content));
        assertNotNull(reminder);
        // The reminder names the room's type and name, and the table's cell shows the remaining
        // minutes starting with 5.
        assertTrue(reminder.getText().toString().startsWith("豪华包厢  V01"));
        assertTrue(((TextView) table("V01").findViewById(R.id.room_time)).getText().toString().startsWith("5"));
    }

    /**
     * Depth-first search of the view tree; returns the first TextView whose text contains the
     * warning, or null.
     */
    private static TextView reminder(View view) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains("剩余时长不足5分钟")) return (TextView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = reminder(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
