/*
 * Keeps one USB connection to the label printer and prints product labels on it. connect must run
 * first; until it does, labelPrint only shows a toast. The connection state reaches
 * GetPrintSet.ISLABELCONNECT through a main-thread Handler that UsbOperation messages.
 */
package com.weldetix.ysp.printutil;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.printutil.bean.ContentLabelBean;
import com.weldetix.ysp.printutil.bean.PrintGoodBean;
import com.weldetix.ysp.printutil.newprint.UsbOperation;
import com.weldetix.ysp.tools.PrintCpclLabelContent;
import com.weldetix.ysp.ui.HomeActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Vector;

/**
 * USB 标签打印机的连接，以及标签打印；小票打印机是商米内置打印机，或 Rock POS 上 HomeActivity 连接的 USB 打印机
 */
public class ConnectPrinter {

    /**
     * Null until connect; replaced by each later connect.
     */
    private static UsbOperation mOperation;

    private static final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Any message other than 101 marks the label printer as not connected.
            GetPrintSet.ISLABELCONNECT = msg.what == 101;
        }
    };

    public static void connect(HomeActivity activity) {
        mOperation = new UsbOperation(activity, mHandler);
        mOperation.usbAutoConn(null);
    }

    public static void disconnect() {
        if (mOperation != null) {
            mOperation.close();
        }
    }

    public static void unregisterReceiver() {
        if (mOperation != null) {
            mOperation.unregisterReceiver();
        }
    }

    public static void labelPrint(ShopMsg shopMsg, int printNum) {
        // Uses the first label template.
        labelPrint(shopMsg, printNum, 0);
    }

    /**
     * 按第 printTemplate 个标签模板为商品打印 printNum 张标签，送往 USB 标签打印机
     */
    public static void labelPrint(ShopMsg shopMsg, int printNum, int printTemplate) {
        List<ContentLabelBean> templates = GetPrintSet.LABEL_TYPE;
        // A missing list or an index outside it stops before any label is built.
        if (templates == null || printTemplate < 0 || printTemplate >= templates.size()) {
            ToastUtils.showLong("未设置标签模板,无法打印标签");
            return;
        }
        Gson gson = new Gson();
        // Copies ShopMsg into PrintGoodBean through JSON, so only fields with matching names carry
        // over.
        PrintGoodBean goodBean = gson.fromJson(gson.toJson(shopMsg), PrintGoodBean.class);
        Vector<Byte> command = PrintCpclLabelContent.getLabelText(MyApplication.getContext(), templates.get(printTemplate), goodBean);
        // Unboxes the command bytes into the array the stream writes.
        byte[] data = new byte[command.size()];
        for (int i = 0; i < data.length; i++) {
            data[i] = command.get(i);
        }
        OutputStream printer = mOperation == null ? null : mOperation.getPrinter();
        if (printer == null) {
            ToastUtils.showLong("标签打印机未连接");
            return;
        }
        try {
            // The same bytes are written printNum times; 0 or less prints nothing.
            for (int i = 0; i < printNum; i++) {
                printer.write(data);
            }
        } catch (IOException e) {
            // A write error stops the remaining copies and shows the message.
            ToastUtils.showLong("标签打印失败:" + e.getMessage());
        }
    }
}
