/*
 * Keeps app-wide state in public static fields and lets other code reach the running Application
 * without a Context. onCreate stores this instance for getInstance and getContext, initialises the
 * utility library, calls HttpAPI.API(), copies HttpAPI.BASE into IMAGE_URL and then starts
 * InitializeService. The three device flags are fixed once, when the class loads, from the build's
 * manufacturer string.
 */
package com.weldetix.ysp;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.blankj.utilcode.util.Utils;
import com.weldetix.ysp.bean.ClassMsg;
import com.weldetix.ysp.bean.LoginBean;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.tools.InitializeService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyApplication extends Application {
    /**
     * Set only in onCreate, so it is null until the application has been created.
     */
    private static MyApplication instance;

    /**
     * 登录信息, set by a successful login.
     */
    public static LoginBean loginBean;
    /**
     * 离线登录: the cashier works from the goods saved for currentAccount.
     */
    public static boolean offineLogin = false;
    public static String currentAccount = "";
    public static String SHOP_NAME = "";
    public static String IMAGE_URL = "";
    /**
     * Starts as an empty list rather than null, so code can iterate it before any category is
     * stored.
     */
    public static List<ClassMsg> mClassMsgList = new ArrayList<>();

    /**
     * 设备类型, from the maker of the device.
     */
    public static final boolean IS_SUNMI_POS_DEVICE = isMaker("SUNMI");
    public static final boolean IS_LANDI_POS_DEVICE = isMaker("LANDI");
    public static final boolean IS_ROCK_POS_DEVICE = isMaker("ROCK");

    public static boolean isAllowToConnect = true;
    public static boolean shortMessage = false;
    public static boolean isCkjj = false;
    public static boolean isTypeTC = false;
    public static boolean isOneKey = false;
    public static boolean isFangTai = false;
    public static boolean isJiCi = false;
    public static boolean isJiShi = false;
    /**
     * 撤单密码: orders are undone only after CANCEL_PAW is typed when IS_CANCEL_ORDER is set.
     */
    public static boolean IS_CANCEL_ORDER = false;
    public static String CANCEL_PAW = "";

    /**
     * Case-insensitive substring test: a manufacturer of "Sunmi" upper-cases to "SUNMI" and
     * matches; a null manufacturer gives false.
     */
    private static boolean isMaker(String name) {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toUpperCase(Locale.ROOT).contains(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        HttpAPI.API();
        // Read after HttpAPI.API() so that IMAGE_URL holds BASE as it stands once that call
        // returns.
        IMAGE_URL = HttpAPI.BASE;
        startService(new Intent(this, InitializeService.class));
    }

    /**
     * Returns null if called before onCreate has run; getContext below behaves the same way.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
