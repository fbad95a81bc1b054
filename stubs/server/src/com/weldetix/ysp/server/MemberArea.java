package com.weldetix.ysp.server;

/**
 * Endpoints of members, recharges, balance work, points, count cards and coupons.
 */
public class MemberArea {
    private StandInServer server;

    public void register(StandInServer server) {
        this.server = server;
    }
}
