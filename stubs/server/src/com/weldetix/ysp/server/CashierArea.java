package com.weldetix.ysp.server;

/**
 * Endpoints of goods, categories, specs, the cashier's orders and payments, held orders, stock, deposits and lockers.
 */
public class CashierArea {
    private StandInServer server;

    public void register(StandInServer server) {
        this.server = server;
    }
}
