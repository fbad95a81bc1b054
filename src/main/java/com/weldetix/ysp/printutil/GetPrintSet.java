/*
 * Holds app-wide switches and print settings as static fields that other code reads directly.
 * getPrintParamSet fills them from the preloaded PrintSetBean, or from its cached copy when
 * nothing was preloaded. keepUserSet and userSet keep the settings page's changes in a separate
 * cached JSON object keyed by code. setPrintTimes maps a document code to its copies field and is
 * shared by both paths.
 */
package com.weldetix.ysp.printutil;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.model.ImpParamLoading;
import com.weldetix.ysp.printutil.bean.ContentLabelBean;
import com.weldetix.ysp.printutil.bean.PrintSetBean;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 打印设置与功能开关
 */
public class GetPrintSet {

    /**
     * Cache key for the last PrintSetBean, as JSON.
     */
    private static final String PRINT_SET = "PrintSet";
    /**
     * Cache key for the settings page's own values, a JSON object of code to number.
     */
    private static final String PRINT_SET_USER = "PrintSetUser";

    //功能开关，登录时按店铺类型设置
    public static boolean SALES_IS_SHOW;
    public static boolean GLASSES_IS_SHOW;
    public static boolean ROOM_IS_SHOW;
    public static boolean CHESS_ROOM_IS_SHOW;
    public static boolean OIL_IS_SHOW;
    public static boolean GONSIGN_IS_SHOW;
    public static boolean FUZHUANG_IS_SHOW;
    public static boolean JC_IS_OPEN;
    public static boolean HARDWARE_SETUP_IS_OPEN;

    //打印机
    public static boolean ISCONNECT;
    /**
     * Written by ConnectPrinter's handler when the USB connection state changes.
     */
    public static boolean ISLABELCONNECT;
    public static OutputStream mPrinter;

    public static boolean PRINT_IS_OPEN;
    public static boolean LABELPRINT_IS_OPEN;
    public static boolean LABELPRINT_IS_SHOW;
    public static boolean LABEL_FOR_RECEIPTS_PRINT;
    /**
     * Label templates; ConnectPrinter picks one by index.
     */
    public static List<ContentLabelBean> LABEL_TYPE;
    /**
     * Set together with LABEL_PRINT_NUM from PS_TipPrintTimes.
     */
    public static int LABEL_NUM = 1;
    public static int LABEL_PRINT_NUM = 1;
    /**
     * Stays empty until a print set with a non-empty PS_PrintClassify is read.
     */
    public static List<String> LABEL_CLASS_NAME = new ArrayList<>();

    //各单据打印份数
    public static int SPXF_PRINT_TIMES = 1;
    public static int KSXF_PRINT_TIMES = 1;
    public static int JCXF_PRINT_TIMES = 1;
    public static int HYCC_PRINT_TIMES = 1;
    public static int HYCZ_PRINT_TIMES = 1;
    public static int HYKK_PRINT_TIMES = 1;
    public static int HYKOU_PRINT_TIMES = 1;
    public static int HYYQ_PRINT_TIMES = 1;
    public static int JFDH_PRINT_TIMES = 1;
    public static int JFMX_PRINT_TIMES = 1;
    public static int JB_PRINT_TIMES = 1;
    public static int RK_PRINT_TIMES = 1;
    public static int CK_PRINT_TIMES = 1;
    public static int FTXF_PRINT_TIMES = 1;
    public static int ZTXF_PRINT_TIMES = 1;
    public static int FTXF_YJJY_TIMES = 1;
    public static int SPCQ_PRINT_TIMES = 1;

    /**
     * 读取打印设置：取最近一次预加载的设置并保存下来；离线时没有预加载，取保存的设置
     */
    public static void getPrintParamSet() {
        Gson gson = new Gson();
        // Falls back to the cache when nothing was preloaded or the preload has no print set.
        PrintSetBean bean = ImpParamLoading.REPORT_BEAN == null ? null : ImpParamLoading.REPORT_BEAN.getPrintSet();
        if (bean != null) {
            // Saved so a later start without a preload still finds these settings.
            CacheDoubleUtils.getInstance().put(PRINT_SET, gson.toJson(bean));
        } else {
            // With nothing cached, getString gives null and Gson returns null for it.
            bean = gson.fromJson(CacheDoubleUtils.getInstance().getString(PRINT_SET), PrintSetBean.class);
        }
        // The static fields keep their earlier values.
        if (bean == null) {
            return;
        }
        // Templates, label count, the print switch and copies counts are set only when the bean
        // has a copies list.
        if (bean.getPrintTimesList() != null) {
            LABEL_TYPE = bean.getPS_TipPrintPaper();
            LABEL_NUM = bean.getPS_TipPrintTimes();
            //离线收银强制打印
            PRINT_IS_OPEN = MyApplication.offineLogin || bean.getPS_IsEnabled() == 1;
            for (PrintSetBean.PrintTimesListBean times : bean.getPrintTimesList()) {
                // Each read sets the copies fields from the bean again, so a value stored by
                // keepUserSet is back only through userSet.
                setPrintTimes(String.valueOf(times.getPT_Code()), times.getPT_Times());
            }
        }
        LABEL_FOR_RECEIPTS_PRINT = bean.getPS_FoReceiptsPrint() == 1;
        LABEL_PRINT_NUM = bean.getPS_TipPrintTimes();
        String classNames = bean.getPS_PrintClassify();
        if (classNames != null && !classNames.isEmpty()) {
            // "全部" becomes a one-item list; otherwise "A,B" becomes ["A", "B"], a fixed-size list
            // from Arrays.asList.
            LABEL_CLASS_NAME = "全部".equals(classNames) ? new ArrayList<>(Arrays.asList(classNames))
                    : Arrays.asList(classNames.split(","));
        }
    }

    /**
     * 设置页改的打印开关（PS_IsEnabled）或一类单据的打印份数：即刻生效，并记在本机
     */
    public static void keepUserSet(String code, int n) {
        // Reads the cached object, adds or replaces this code and writes the whole object back.
        JsonObject user = userSets();
        user.addProperty(code, n);
        CacheDoubleUtils.getInstance().put(PRINT_SET_USER, user.toString());
        // The print switch uses the key "PS_IsEnabled" and is true only for 1; every other code is
        // a copies count.
        if ("PS_IsEnabled".equals(code)) {
            PRINT_IS_OPEN = n == 1;
        } else {
            setPrintTimes(code, n);
        }
    }

    /**
     * 店铺的打印开关或一类单据的份数（shop），设置页在本机改过的取改过的；PrintSetBean 每次读取时盖上
     */
    public static int userSet(String code, int shop) {
        // With {"SPXF":2} cached, userSet("SPXF", 1) returns 2 and userSet("KSXF", 1) returns 1.
        JsonElement n = userSets().get(code);
        return n == null ? shop : n.getAsInt();
    }

    private static JsonObject userSets() {
        // An empty cache parses to null, which becomes an empty object.
        JsonObject user = new Gson().fromJson(CacheDoubleUtils.getInstance().getString(PRINT_SET_USER), JsonObject.class);
        return user == null ? new JsonObject() : user;
    }

    /**
     * 设置一类单据（PT_Code）的打印份数；未知的类型不处理
     */
    public static void setPrintTimes(String code, int n) {
        // code must not be null, since a switch on a null String throws NullPointerException.
        switch (code) {
            case "SPXF": SPXF_PRINT_TIMES = n; break;
            case "JB": JB_PRINT_TIMES = n; break;
            case "KSXF": KSXF_PRINT_TIMES = n; break;
            case "JCXF": JCXF_PRINT_TIMES = n; break;
            case "HYCC": HYCC_PRINT_TIMES = n; break;
            case "HYCZ": HYCZ_PRINT_TIMES = n; break;
            case "JFDH": JFDH_PRINT_TIMES = n; break;
            case "JFMX": JFMX_PRINT_TIMES = n; break;
            case "HYYQ": HYYQ_PRINT_TIMES = n; break;
            // Stock-in and stock-out records use longer codes than their fields' names.
            case "RKJLXQ": RK_PRINT_TIMES = n; break;
            case "CKJLXQ": CK_PRINT_TIMES = n; break;
            case "FTXF": FTXF_PRINT_TIMES = n; break;
            case "ZTXF": ZTXF_PRINT_TIMES = n; break;
            case "SPCQ": SPCQ_PRINT_TIMES = n; break;
            case "HYKOU": HYKOU_PRINT_TIMES = n; break;
            default: break;
        }
    }
}
