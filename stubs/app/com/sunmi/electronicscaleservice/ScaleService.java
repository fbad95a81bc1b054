// Stand-in for the Sunmi electronic-scale service (com.sunmi.electronicscaleservice): there is no
// scale here. It reports the weight in grams that a test or run sets with ScaleService.Stub.setWeight,
// less the zero point and the tare, always as a stable reading.
package com.sunmi.electronicscaleservice;

import android.os.IBinder;
import android.os.RemoteException;

public interface ScaleService {

    void getData(ScaleCallback callback) throws RemoteException;

    void cancelGetData() throws RemoteException;

    void tare() throws RemoteException;

    void digitalTare(int subtractValue) throws RemoteException;

    int readSealState() throws RemoteException;

    void zero() throws RemoteException;

    int[] readAcceleData() throws RemoteException;

    int[] readAcceleCalData() throws RemoteException;

    int getFirmwareVersion() throws RemoteException;

    int getCalStatus() throws RemoteException;

    int getAdTemp() throws RemoteException;

    abstract class Stub implements ScaleService {

        private static final Scale SCALE = new Scale();

        /**
         * Whatever binder the service connection hands over, the stand-in scale answers.
         */
        public static ScaleService asInterface(IBinder obj) {
            // Ignores the binder and returns the one shared in-process scale, unlike a generated
            // AIDL Stub.asInterface, which wraps a remote binder in a proxy.
            return SCALE;
        }

        /**
         * Puts a load of the given grams on the scale.
         */
        public static void setWeight(int gram) throws RemoteException {
            SCALE.gross = gram;
            SCALE.report();
        }

        private static final class Scale extends Stub {
            private int gross;
            private int zero;
            private int tare;
            private ScaleCallback callback;

            private void report() throws RemoteException {
                if (callback != null) {
                    // Status is always 1, stable, at once; a real scale also reports unstable
                    // readings while a load settles.
                    callback.getData(gross - zero - tare, tare, 1);
                }
            }

            @Override
            public void getData(ScaleCallback callback) throws RemoteException {
                this.callback = callback;
                report();
            }

            @Override
            public void cancelGetData() {
                callback = null;
            }

            @Override
            public void tare() throws RemoteException {
                tare = gross - zero;
                report();
            }

            @Override
            public void digitalTare(int subtractValue) throws RemoteException {
                tare = subtractValue;
                report();
            }

            @Override
            public int readSealState() {
                return 0;
            }

            @Override
            public void zero() throws RemoteException {
                zero = gross;
                tare = 0;
                report();
            }

            @Override
            public int[] readAcceleData() {
                return new int[3];
            }

            @Override
            public int[] readAcceleCalData() {
                return new int[3];
            }

            @Override
            public int getFirmwareVersion() {
                return 1;
            }

            @Override
            public int getCalStatus() {
                return 0;
            }

            @Override
            public int getAdTemp() {
                return gross;
            }
        }
    }
}
