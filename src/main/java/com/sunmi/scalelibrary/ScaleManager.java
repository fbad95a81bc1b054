/*
 * Wraps a bound remote scale service behind one shared manager object. connectService stores a
 * listener and binds by package and action. When the system connects, the binder becomes the
 * ScaleService interface and the listener is told. Each weighing, tare, zero and sensor method
 * then forwards straight to that interface. Disconnection clears it, and onDestroy unbinds and
 * drops the shared instance.
 */
package com.sunmi.scalelibrary;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.sunmi.electronicscaleservice.ScaleCallback;
import com.sunmi.electronicscaleservice.ScaleService;

/**
 * Scale管理类
 *
 * <i>This manager class only provides the most basic single processing methods.</i>
 */
public class ScaleManager {

    /**
     * Application context, so the static instance does not keep an Activity alive.
     */
    private Context mContext;
    /**
     * Null until onServiceConnected and again after onServiceDisconnected, so every forwarding
     * method throws NullPointerException unless the service is connected.
     */
    private ScaleService mService;
    private static ScaleManager instance;
    private ScaleServiceConnection mScaleServiceConnection;

    private ScaleManager(Context context) {
         this.mContext = context.getApplicationContext();
    }

    /**
     * Lazily creates the single instance; later calls return it and ignore their context until
     * onDestroy clears it.
     */
    public static ScaleManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScaleManager(context);
        }
        return instance;
    }

    /**
     * The listener is stored before binding because the connection callbacks read it; a null
     * listener is rejected up front.
     */
    public void connectService(ScaleServiceConnection mScaleServiceConnection) {
        if (mScaleServiceConnection == null) throw new NullPointerException();
        this.mScaleServiceConnection = mScaleServiceConnection;
        bindService();
    }


    /**
     * The explicit package plus action targets the scale service app; BIND_AUTO_CREATE starts the
     * service if it is not running.
     */
    private void bindService() {
        Intent intent = new Intent();
        intent.setPackage("com.sunmi.electronicscaleservice");
        intent.setAction("com.sunmi.scaleservice");
        mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface turns the raw binder into the typed proxy the forwarding methods call.
            mService = ScaleService.Stub.asInterface(service);
            if (mScaleServiceConnection != null)
                mScaleServiceConnection.onServiceConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
            if (mScaleServiceConnection != null)
                mScaleServiceConnection.onServiceDisconnect();
        }
    };

    public void onDestroy() {
        // Unbinding must come before nulling the connection, since unbindService needs the same
        // object passed to bindService.
        mContext.unbindService(mConnection);
        mConnection = null;
        // Clearing the static instance makes the next getInstance build a new manager with a new
        // connection object.
        instance = null;
    }


    /**
     * Get weighing data continuously
     *
     * @param callback callback function
     */
    public void getData(ScaleCallback.Stub callback) throws RemoteException {
        mService.getData(callback);
    }


    /**
     * Cancel weighing data to scale
     */
    public void cancelGetData() throws RemoteException {
        mService.cancelGetData();
    }


    /**
     * Set tare
     */
    public void tare() throws RemoteException {
        mService.tare();
    }


    /**
     * Set digital tare(Set tare to a certain value)
     */
    public void digitalTare(int subtractValue) throws RemoteException {
        mService.digitalTare(subtractValue);
    }


    /**
     * Read seal status
     *
     * @return seal status value
     */
    public int readSealState() throws RemoteException {
        return mService.readSealState();
    }


    /**
     * Device zero point setting
     */
    public void zero() throws RemoteException {
        mService.zero();
    }


    /**
     * Read Acceleration
     *
     * @return acceleration data
     */
    public int[] readAcceleData() throws RemoteException {
        return mService.readAcceleData();
    }


    /**
     * Read acceleration calibration data
     *
     * @return acceleration calibration data
     */
    public int[] readAcceleCalData() throws RemoteException {
        return mService.readAcceleCalData();
    }


    /**
     * Get firmware version
     */
    public int getFirmwareVersion() throws RemoteException {
        return mService.getFirmwareVersion();
    }


    /**
     * Get calibration information
     */
    public int getCalStatus() throws RemoteException {
        return mService.getCalStatus();
    }


    /**
     * Get AD value
     * 获取AD值
     */
    public int getAdTemp() throws RemoteException {
        return mService.getAdTemp();
    }


    /**
     * Listener told when the binding is made or lost; forwarding methods work only between these
     * two calls.
     */
    public interface ScaleServiceConnection {
        void onServiceConnected();

        void onServiceDisconnect();
    }
}
