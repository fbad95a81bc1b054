// Stand-in for usb-serial-for-android's CDC-ACM driver (com.hoho.android.usbserial.driver): only named as the driver class of a probe table entry.
package com.hoho.android.usbserial.driver;

public class CdcAcmSerialDriver {
}
