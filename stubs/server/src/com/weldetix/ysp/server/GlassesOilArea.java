package com.weldetix.ysp.server;

/**
 * Endpoints of glasses sales with prescriptions, hung glasses orders, and fuel sales.
 */
public class GlassesOilArea {
    private StandInServer server;

    public void register(StandInServer server) {
        this.server = server;
    }
}
