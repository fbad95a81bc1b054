/*
 * Wraps the scale service: the constructor binds it, and once connected, readings stream to the
 * callback until onDestroy cancels them. isScaleSuccess follows the connection callbacks and gates
 * cancelGetData on teardown. tare, zero and reading failures from the remote service are logged,
 * not passed on.
 */
package com.weldetix.ysp.scales;

import android.content.Context;
import android.os.RemoteException;

import com.sunmi.electronicscaleservice.ScaleCallback;
import com.sunmi.scalelibrary.ScaleManager;

import java.math.BigDecimal;

/**
 * 商米电子秤：连接秤服务后持续回传读数
 */
public class ScalePresenter {

    private final ScalePresenterCallback mCallback;
    private ScaleManager mScaleManager;
    private boolean isScaleSuccess;

    public ScalePresenter(Context context, ScalePresenterCallback callback) {
        mCallback = callback;
        mScaleManager = ScaleManager.getInstance(context);
        mScaleManager.connectService(new ScaleManager.ScaleServiceConnection() {
            @Override
            public void onServiceConnected() {
                isScaleSuccess = true;
                mCallback.isScaleCanUse(true);
                // Reading starts only after the service connects, since the manager can reach the
                // scale only then.
                getScaleData();
            }

            @Override
            public void onServiceDisconnect() {
                isScaleSuccess = false;
                mCallback.isScaleCanUse(false);
            }
        });
    }

    private void getScaleData() {
        try {
            mScaleManager.getData(new ScaleCallback.Stub() {
                @Override
                public void getData(int net, int pnet, int status) {
                    // The three values are passed on unchanged; formatWeight converts a gram value
                    // for display.
                    mCallback.getData(net, pnet, status);
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 克转为千克，三位小数
     */
    public String formatWeight(int grams) {
        // Example: 1234 gives 1.234, 50 gives 0.050 and 0 gives 0.000; moving the point three
        // places needs no rounding.
        return new BigDecimal(grams).movePointLeft(3).setScale(3).toPlainString();
    }

    public boolean isScaleSuccess() {
        return isScaleSuccess;
    }

    //去皮
    public void tare() {
        try {
            mScaleManager.tare();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    //清零
    public void zero() {
        try {
            mScaleManager.zero();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止读数并解绑秤服务，重复调用不再处理
     */
    public void onDestroy() {
        if (mScaleManager == null) {
            return;
        }
        // Readings are cancelled only while connected; after a disconnect this step is skipped.
        if (isScaleSuccess) {
            try {
                mScaleManager.cancelGetData();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        isScaleSuccess = false;
        mScaleManager.onDestroy();
        // Clearing the manager makes a second onDestroy return at the first check.
        mScaleManager = null;
    }

    public interface ScalePresenterCallback {

        void getData(int net, int pnet, int status);

        void isScaleCanUse(boolean isCanUse);
    }
}
