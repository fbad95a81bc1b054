package com.weldetix.ysp.server;

/**
 * Endpoints of rooms, chess tables, their billing rules, opening, goods, check-out and bookings.
 */
public class RoomArea {
    private StandInServer server;

    public void register(StandInServer server) {
        this.server = server;
    }
}
