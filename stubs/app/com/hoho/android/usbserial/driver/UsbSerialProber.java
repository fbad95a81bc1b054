// Stand-in for usb-serial-for-android's prober (com.hoho.android.usbserial.driver): holds the probe table it matches devices against.
package com.hoho.android.usbserial.driver;

public class UsbSerialProber {

    private final ProbeTable probeTable;

    public UsbSerialProber(ProbeTable probeTable) {
        this.probeTable = probeTable;
    }
}
