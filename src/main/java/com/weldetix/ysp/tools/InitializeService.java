package com.weldetix.ysp.tools;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.weldetix.ysp.db.HelperSQLite;

/**
 * 应用启动时的初始化: opens the local database that the goods downloads write through, then stops.
 */
public class InitializeService extends Service {
    public static HelperSQLite helperSQLite;

    @Override
    public void onCreate() {
        super.onCreate();
        helperSQLite = HelperSQLite.getInstance(this);
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
