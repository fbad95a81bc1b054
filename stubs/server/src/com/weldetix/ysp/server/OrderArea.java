package com.weldetix.ysp.server;

/**
 * Endpoints of order lists, details, returns and exchanges, reports, and the print contents of stored orders.
 */
public class OrderArea {
    private StandInServer server;

    public void register(StandInServer server) {
        this.server = server;
    }
}
