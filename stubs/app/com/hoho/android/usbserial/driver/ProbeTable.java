// Stand-in for usb-serial-for-android's probe table (com.hoho.android.usbserial.driver): maps a USB vendor and product id to a driver class.
package com.hoho.android.usbserial.driver;

import java.util.HashMap;
import java.util.Map;

public class ProbeTable {

    private final Map<String, Class<?>> products = new HashMap<>();

    public ProbeTable addProduct(int vendorId, int productId, Class<?> driverClass) {
        products.put(vendorId + ":" + productId, driverClass);
        return this;
    }
}
