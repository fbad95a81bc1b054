/*
 * Builds a USB serial prober that recognises one extra vendor and product ID pair and drives it as
 * a CDC ACM serial device.
 */
package com.weldetix.ysp.tools;

import com.hoho.android.usbserial.driver.CdcAcmSerialDriver;
import com.hoho.android.usbserial.driver.ProbeTable;
import com.hoho.android.usbserial.driver.UsbSerialProber;

public class CustomProber {

    public static UsbSerialProber getCustomProber(){
        ProbeTable customTable = new ProbeTable();
        customTable.addProduct(0x16d0, 0x087e, CdcAcmSerialDriver.class);
        return new UsbSerialProber(customTable);

    }
}
