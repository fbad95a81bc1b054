// Stand-in for usb-serial-for-android's I/O manager (com.hoho.android.usbserial.util): only declared as a field type.
package com.hoho.android.usbserial.util;

public class SerialInputOutputManager {
}
