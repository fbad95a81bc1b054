// Stand-in for the Sunmi electronic-scale service's reading callback (com.sunmi.electronicscaleservice): see ScaleService.
package com.sunmi.electronicscaleservice;

import android.os.RemoteException;

public interface ScaleCallback {

    /**
     * @param net    net weight in grams
     * @param pnet   tare in grams
     * @param status bit 0: stable
     */
    void getData(int net, int pnet, int status) throws RemoteException;

    abstract class Stub implements ScaleCallback {
    }
}
