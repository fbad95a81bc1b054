/*
 * Turns stored print data into a receipt: the document type picks a title, the data is converted
 * to a JSON tree, and PrinterSetContentsImpl lays it out and sends it. send is the one route for
 * raw bytes, used both for receipts and the cash drawer. It tries the AIDL printer, then the USB
 * printer in GetPrintSet, and otherwise shows a toast.
 */
package com.weldetix.ysp.printutil;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.weldetix.ysp.tools.AidlUtil;
import com.weldetix.ysp.tools.EpsonPosPrinterCommand;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 打印小票、开钱箱
 */
public class PrinterUtils {

    /**
     * 单据类型 → 小票标题
     */
    private static final Map<String, String> TITLES = new HashMap<>();

    static {
        String[][] titles = {
                {"SPXF", "商品消费"}, {"YGSPXF", "商品消费"}, {"KSXF", "快速消费"}, {"HYCZ", "会员充值"},
                {"HYYQ", "会员延期"}, {"HYCC", "会员充次"}, {"JCXF", "计次消费"}, {"JFDH", "积分兑换"},
                {"JFMX", "积分变动"}, {"HYKK", "会员开卡"}, {"HYKOU", "会员扣款"}, {"RK", "商品入库"},
                {"CK", "商品出库"}, {"PDJLXQ", "库存盘点"}, {"SPTH", "商品退货"}, {"JB", "交班"},
                {"XSXF", "会员登记"}, {"JSXF", "计时消费"}, {"1JJY", "一键加油"}, {"FTXF", "房台消费"},
                {"ZTXF", "桌台消费"}, {"SPCQ", "商品寄存"}, {"YJDGD", "眼镜挂单"}, {"YGJL", "验光记录"}
        };
        for (String[] title : titles) {
            TITLES.put(title[0], title[1]);
        }
    }

    private Context mContext;
    private int mPrintTimes;
    private Object mData;
    private String mType;

    /**
     * With this constructor the data stays null, so print only shows a toast; openCarshBox needs
     * no fields.
     */
    public PrinterUtils() {
    }

    /**
     * @param printTimes 打印份数
     * @param data       接口返回的打印数据
     * @param type       单据类型，定小票标题
     */
    public PrinterUtils(Context context, int printTimes, Object data, String type) {
        mContext = context;
        mPrintTimes = printTimes;
        mData = data;
        mType = type;
    }

    public void print() {
        if (mData == null) {
            ToastUtils.showLong("打印数据为空");
            return;
        }
        // An unknown type is printed as the title as given; a null type gives a null title, which
        // center leaves out.
        String title = TITLES.containsKey(mType) ? TITLES.get(mType) : mType;
        PrinterSetContentsImpl contents = new PrinterSetContentsImpl(mContext);
        // The data must serialize to a JSON object; if it serializes to an array or a primitive,
        // getAsJsonObject throws.
        contents.printBlueTooth(contents.content(title, new Gson().toJsonTree(mData).getAsJsonObject()), mPrintTimes);
    }

    public void openCarshBox() {
        send(EpsonPosPrinterCommand.ESC_OPEN_DRAWER);
    }

    /**
     * 送往打印机：商米内置打印机，否则已连接的 USB 打印机
     */
    static void send(byte[] data) {
        // The AIDL printer is checked first, so it wins when both are connected. A USB write
        // failure becomes a toast and is not rethrown.
        if (AidlUtil.getInstance().isConnect()) {
            AidlUtil.getInstance().sendRawData(data, null);
        } else if (GetPrintSet.ISCONNECT && GetPrintSet.mPrinter != null) {
            try {
                GetPrintSet.mPrinter.write(data);
            } catch (IOException e) {
                ToastUtils.showLong("打印失败:" + e.getMessage());
            }
        } else {
            ToastUtils.showLong("打印机未连接");
        }
    }
}
