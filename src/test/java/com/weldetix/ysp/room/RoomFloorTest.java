package com.weldetix.ysp.room;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/** E1/E2: the floors show the seeded rooms and tables. */
public class RoomFloorTest extends RoomTestBase {
    @Test
    public void roomFloorShowsRooms() {
        login("room");
        assertNotNull(table("V01"));
        assertNotNull(table("大厅2号"));
    }

    @Test
    public void chessFloorShowsTables() {
        login("chess");
        assertNotNull(table("麻将1号"));
        assertNotNull(table("台球2号"));
    }
}
