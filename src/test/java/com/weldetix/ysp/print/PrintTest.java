/*
 * Drives the app through Robolectric as a cashier and checks what reaches the printers, along with
 * the print settings held in GetPrintSet's static fields. Every test logs in through login, clicks
 * real views and pumps the main looper with idle. It then polls with await until the server data,
 * the local database, a toast or the printed text shows the result. Receipts are read back from
 * printer-out.txt in the app's files directory, and label bytes from the shadowed USB connection's
 * outgoing stream. resetDevice runs before each test because the click guard and the PrintSetUser
 * cache entry would otherwise carry over into the next test.
 */
package com.weldetix.ysp.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.display.DisplayManager;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.weldetix.ysp.AppTestBase;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.db.AllShopDB;
import com.weldetix.ysp.db.OrderPayDB;
import com.weldetix.ysp.printutil.ConnectPrinter;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.tools.AidlUtil;
import com.weldetix.ysp.ui.Presentation.GuestShowPresentation;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * Settings (设置) and printing: receipts of stored orders reach the printer stand-in
 * (printer-out.txt), and the print settings loaded at login or changed on the settings page are
 * those the prints use.
 */
public class PrintTest extends AppTestBase {

    @Before
    public void resetDevice() {
        // a test that ended right after a ButterKnife click left its static one-click guard shut
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // the print settings a test chose on the settings page stay on the device, and the device's cache stays in the JVM
        CacheDoubleUtils.getInstance().remove("PrintSetUser");
    }

    @Test
    public void receiptOfStoredOrderHoldsItsLinesAndTotal() {
        login("cashier");
        printFirstSalesOrder();
        // The print is not finished when the click returns, so the file is polled until 实收 appears
        // before the receipt is read.
        await(() -> printed().contains("实收"));
        String receipt = printed();
        assertTrue(receipt, receipt.contains("单号:SP2002"));
        // The goods name sits on its own line and is followed by fixed-width columns: quantity
        // 2.00 times unit price 13.50 gives the amount 27.00.
        assertTrue(receipt, receipt.contains("毛巾\n        2.00     13.50     27.00"));
        assertTrue(receipt, receipt.contains("应收:30.00\n实收:27.00"));
    }

    @Test
    public void labelsOfASaleHoldNameAndPriceOfTheGoodsOfTheChosenClass() throws Exception {
        // These settings must be in the server data before plugLabelPrinter logs in, because login
        // loads them. PS_FoReceiptsPrint 1 turns labels on for sales, and PS_PrintClassify limits
        // labels to class T1.
        JsonObject set = server.data.getAsJsonObject("PrintSet");
        set.addProperty("PS_FoReceiptsPrint", 1);
        set.addProperty("PS_PrintClassify", "T1");
        UsbDeviceConnection labelPrinter = plugLabelPrinter();
        sell("薯片", "可乐330ml");
        InputStream out = shadowOf(labelPrinter).getOutgoingDataStream();
        await(() -> available(out) > 0);
        byte[] sent = new byte[available(out)];
        assertEquals(sent.length, out.read(sent));
        // The label commands are decoded as GBK, so the Chinese names and the ￥ sign compare as
        // written.
        String label = new String(sent, "GBK");
        assertTrue(label, label.contains("SIZE 40 mm,30 mm"));
        assertTrue(label, label.contains("\"薯片\"") && label.contains("\"售价:￥6.8\"") && label.contains("\"6901234500035\""));
        // 可乐330ml is sold in the same sale but is outside class T1, so it gets no label.
        assertFalse(label, label.contains("可乐"));
    }

    @Test
    public void saleMadeOfflineIsUploadedWhenBackOnline() {
        login("cashier");
        // Counts the server's orders first, so that an upload made while offline would show as
        // growth.
        int stored = server.list("orders").size();
        // The same online-layout button switches to offline mode here and back online later;
        // MyApplication.offineLogin confirms the switch.
        home.findViewById(R.id.btn_online_layout).performClick();
        idle(1);
        assertTrue(MyApplication.offineLogin);
        // the sale is kept on this machine until the app is online again
        sell("薯片", "可乐330ml");
        assertEquals(stored, server.list("orders").size());
        // The offline sale waits in OrderPayDB under type SPXF for this cashier; its code is kept
        // so the uploaded order can be matched to it.
        String code = OrderPayDB.queryOffinePayList(home, "SPXF", "cashier").get(0).getCO_OrderCode();
        home.findViewById(R.id.btn_online_layout).performClick();
        // Waits for both sides: the server list has grown and the local queue is empty.
        await(() -> server.list("orders").size() > stored && OrderPayDB.queryOffinePayList(home, "SPXF", "cashier").isEmpty());
        // Index stored is the first entry past the orders counted before going offline.
        JsonObject order = server.list("orders").get(stored).getAsJsonObject();
        assertEquals(code, order.get("CO_OrderCode").getAsString());
        assertEquals(10.3, order.get("CO_TotalPrice").getAsDouble(), 0.001);
        assertEquals(2, order.getAsJsonArray("Goods").size());
        assertTrue(OrderPayDB.queryOffinePayList(home, "SPXF", "cashier").isEmpty());
    }

    @Test
    public void preloadAtLoginSetsThePrintSettingsOfTheShop() {
        // Edits the shop's print settings before login so the preload reads them. PT_Times of the
        // first PrintTimesList entry is expected to become SPXF_PRINT_TIMES.
        JsonObject set = server.data.getAsJsonObject("PrintSet");
        set.addProperty("PS_IsEnabled", 0);
        set.addProperty("PS_FoReceiptsPrint", 1);
        set.addProperty("PS_PrintClassify", "T1,T2");
        set.getAsJsonArray("PrintTimesList").get(0).getAsJsonObject().addProperty("PT_Times", 3);
        login("cashier");
        // The preload finishes after login returns, so the test polls for the changed count
        // instead of reading it once.
        await(() -> GetPrintSet.SPXF_PRINT_TIMES == 3);
        assertEquals(3, GetPrintSet.SPXF_PRINT_TIMES);
        assertFalse(GetPrintSet.PRINT_IS_OPEN);
        assertTrue(GetPrintSet.LABEL_FOR_RECEIPTS_PRINT);
        assertEquals(Arrays.asList("T1", "T2"), GetPrintSet.LABEL_CLASS_NAME);
        // The first label type's width of 40 matches the SIZE 40 mm command seen in the label
        // test.
        assertEquals(40, GetPrintSet.LABEL_TYPE.get(0).getWidth().intValue());
        // PS_IsEnabled 0 is shown on the settings page as an unchecked receipt switch.
        assertFalse(((CheckBox) openSettings().findViewById(R.id.cb_print_open)).isChecked());
    }

    @Test
    public void receiptSwitchOfTheSettingsPageIsWhatThePayDialogOffers() {
        login("cashier");
        // With the default server settings the receipt switch starts checked, so one click turns
        // it off.
        CheckBox receipt = openSettings().findViewById(R.id.cb_print_open);
        assertTrue(receipt.isChecked());
        receipt.performClick();
        tapFirstGoods();
        // tv_shoukuan opens the pay dialog, whose small-ticket box should now start unchecked.
        home.shop.cashierFragment.getView().findViewById(R.id.tv_shoukuan).performClick();
        idle(5);
        assertFalse(((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.cb_small_ticket)).isChecked());
    }

    @Test
    public void printCountsEditedInTheSettingsAreTheCopiesPrinted() {
        login("cashier");
        // With a count of 2, one reprint writes the receipt twice, so splitting the text on 实收
        // gives 3 pieces.
        editSalesPrintCount("2");
        printFirstSalesOrder();
        await(() -> printed().split("实收").length == 3);
        assertEquals(3, printed().split("单号:SP2002").length);
        // An empty count is taken as zero: the app shows a toast and prints nothing, so the text
        // still splits into 3 pieces.
        editSalesPrintCount("");
        printFirstSalesOrder();
        await(() -> ShadowToast.showedCustomToast("商品消费设置的打印数量为0,无法打印", android.R.id.message));
        assertEquals(3, printed().split("单号:SP2002").length);
    }

    @Test
    public void printSettingsChosenOnTheDeviceOutlastReloadAndLogin() {
        login("cashier");
        // Turns the receipt switch off, a choice stored on the device rather than on the server.
        openSettings().findViewById(R.id.cb_print_open).performClick();
        editSalesPrintCount("2");
        // showing the front tab again reloads the shop's print settings
        server.data.getAsJsonObject("PrintSet").addProperty("PS_TipPrintTimes", 3);
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        idle(1);
        tabs.getTabAt(0).select();
        await(() -> GetPrintSet.LABEL_PRINT_NUM == 3);
        assertFalse(GetPrintSet.PRINT_IS_OPEN);
        assertEquals(2, GetPrintSet.SPXF_PRINT_TIMES);
        server.data.getAsJsonObject("PrintSet").addProperty("PS_TipPrintTimes", 4);
        // Logging in again reloads the server value (now 4). The switch stays off and the count
        // stays 2 because they come from the device's PrintSetUser entry.
        login("cashier");
        await(() -> GetPrintSet.LABEL_PRINT_NUM == 4);
        assertFalse(((CheckBox) openSettings().findViewById(R.id.cb_print_open)).isChecked());
        assertEquals(2, GetPrintSet.SPXF_PRINT_TIMES);
    }

    @Test
    public void printCountTakesThreeDigitsAtMost() {
        login("cashier");
        // An eleven-digit count ends as 999.
        editSalesPrintCount("99999999999");
        assertEquals(999, GetPrintSet.SPXF_PRINT_TIMES);
    }

    @Test
    public void softwareInfoShowsTheVersion() {
        login("cashier");
        View page = openSettings();
        page.findViewById(R.id.rb_software_info).performClick();
        assertEquals("当前版本：1.0", ((TextView) page.findViewById(R.id.tv_software_info)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void customerDisplayShowsThePictureChosenInTheSettings() throws Exception {
        ((DisplayManager) RuntimeEnvironment.getApplication().getSystemService(Context.DISPLAY_SERVICE)).createVirtualDisplay(
                "guest", 640, 400, 160, null, DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION);
        login("cashier");
        View page = openSettings();
        page.findViewById(R.id.rb_assistant_screen_set).performClick();
        idle(1);
        // setImage starts an activity for a result to pick the picture; the result is answered
        // below.
        page.findViewById(R.id.setImage).performClick();
        File picture = new File(home.getCacheDir(), "screen.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            // A 30 by 10 PNG, whose width identifies it once it is shown on the customer display.
            Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the pending picker request with RESULT_OK and the file's uri, as a picker app
        // would.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        ImageView shown = tapGoodsForTheCustomerDisplay();
        assertEquals(30, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        // 恢复默认
        openSettings().findViewById(R.id.textView3).performClick();
        assertTrue(tapGoodsForTheCustomerDisplay().getDrawable() instanceof ColorDrawable);
    }

    @Test
    public void printerStatesFollowThePrintersConnected() {
        // the built-in printer service is there, no USB printer
        login("cashier");
        View page = openSettings();
        assertEquals("小票打印机已连接", ((TextView) page.findViewById(R.id.tv_printer_state)).getText().toString());
        assertEquals("标签打印机未连接", ((TextView) page.findViewById(R.id.tv_label_state)).getText().toString());
        // only a USB label printer
        AidlUtil.getInstance().disconnectPrinterService(home);
        // After the disconnect, binding to the built-in printer service is made to fail, so the
        // receipt printer reads as not connected.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("woyou.aidlservice.jiuiv5.IWoyouService");
        plugLabelPrinter();
        page = openSettings();
        assertEquals("小票打印机未连接", ((TextView) page.findViewById(R.id.tv_printer_state)).getText().toString());
        assertEquals("标签打印机已连接", ((TextView) page.findViewById(R.id.tv_label_state)).getText().toString());
    }

    @Test
    public void dataManagementDownloadsTheGoodsForOfflineSales() {
        login("cashier");
        View page = openSettings();
        page.findViewById(R.id.rb_data_management).performClick();
        idle(1);
        page.findViewById(R.id.btn_update_data).performClick();
        // Waits for both the success toast and the downloaded goods in the local table that
        // offline sales use.
        await(() -> ShadowToast.showedCustomToast("商品数据更新成功", android.R.id.message)
                && AllShopDB.queryAllShop(home, "cashier").stream().anyMatch(g -> "薯片".equals(g.getPM_Name())));
        ShopMsg chips = AllShopDB.queryAllShop(home, "cashier").stream().filter(g -> "薯片".equals(g.getPM_Name())).findFirst().get();
        assertEquals(6.8, chips.getPM_UnitPrice(), 0.001);
        // The last-update label is expected to start with a four-digit year.
        assertTrue(((TextView) page.findViewById(R.id.tv_update_time)).getText().toString().matches("上次更新：\\d{4}-.*"));
    }

    /** Back on the cashier, taps the first goods of the grid. */
    private void tapFirstGoods() {
        home.findViewById(R.id.btn_cashier).performClick();
        idle(10);
        RecyclerView goods = home.findViewById(R.id.goods_list);
        // The grid fills only after the goods load, so children are polled before the first one is
        // tapped.
        await(() -> goods.getChildCount() > 0);
        goods.getChildAt(0).performClick();
        idle(5);
    }

    /** Back on the cashier, taps the first goods; the customer display's picture. */
    private ImageView tapGoodsForTheCustomerDisplay() {
        tapFirstGoods();
        Dialog guest = null;
        // Keeps the last GuestShowPresentation among the shown dialogs. If none is shown, guest
        // stays null and the lookup below throws, failing the test.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            guest = d instanceof GuestShowPresentation ? d : guest;
        }
        return guest.findViewById(R.id.iv_guest_image);
    }

    /** Plugs a USB label printer in and logs in as the cashier; the app connects to it at start. */
    private UsbDeviceConnection plugLabelPrinter() {
        // A single bulk endpoint at address 0x01; bit 7 clear makes it an OUT endpoint, with
        // 64-byte packets.
        UsbEndpoint out = new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
        UsbInterface printer = new UsbInterface(0, 0, "label", UsbConstants.USB_CLASS_PRINTER, 1, 2);
        printer.setEndpoints(new Parcelable[]{out});
        UsbConfiguration config = new UsbConfiguration(1, "label", 0, 0);
        config.setInterfaces(new Parcelable[]{printer});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x0471, 0x0055, 0, 0, 0, "label", "label", "1.0",
                new UsbConfiguration[]{config}, "1", false, false, false, false, false).build(new IUsbSerialReader.Default());
        // The true argument grants permission, so the app can open the device without a permission
        // prompt.
        shadowOf((UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        login("cashier");
        // The app connects only at start, which is why the device is added before login; the test
        // waits for ISLABELCONNECT.
        await(() -> GetPrintSet.ISLABELCONNECT);
        // Reads the connection held by ConnectPrinter's static mOperation, so the test can read
        // the bytes the app wrote to it.
        return ReflectionHelpers.getField(ReflectionHelpers.getStaticField(ConnectPrinter.class, "mOperation"), "mConnection");
    }

    private static int available(InputStream in) {
        try {
            // Wraps the checked IOException so that available can be called inside await's lambda.
            return in.available();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the goods in the cashier's grid and pays them in cash (50). */
    private void sell(String... names) {
        RecyclerView grid = home.findViewById(R.id.goods_list);
        await(() -> grid.getChildCount() > 0);
        for (String name : names) {
            // Names are matched exactly against tv_name; every match is clicked, and a name that
            // is not in the grid is skipped without failing.
            for (int i = 0; i < grid.getChildCount(); i++) {
                TextView text = grid.getChildAt(i).findViewById(R.id.tv_name);
                if (name.contentEquals(text.getText())) {
                    grid.getChildAt(i).performClick();
                    idle(1);
                }
            }
        }
        home.shop.cashierFragment.getView().findViewById(R.id.tv_shoukuan).performClick();
        idle(1);
        Dialog pay = ShadowDialog.getLatestDialog();
        // li_50 picks a cash amount of 50 and jiesuan_layout settles. The dialog closing marks the
        // end of the payment.
        pay.findViewById(R.id.li_50).performClick();
        idle(1);
        pay.findViewById(R.id.jiesuan_layout).performClick();
        await(() -> !pay.isShowing());
        // ButterKnife takes the next click once the main looper has run
        idle(1);
    }

    private void editSalesPrintCount(String count) {
        openSettings().findViewById(R.id.btn_print_num).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.spxf_num)).setText(count);
        dialog.findViewById(R.id.tv_sure).performClick();
        idle(1);
        // A closed dialog shows that the count was accepted; an empty count is accepted too.
        assertFalse(dialog.isShowing());
    }

    /** Reprints the newest sale of the order page's list (订单, 商品消费). */
    private void printFirstSalesOrder() {
        home.findViewById(R.id.btn_sale).performClick();
        idle(1);
        // The first row of the sales list holds the order that is reprinted.
        RecyclerView list = home.shop.orderDetailNewFragment.getView().findViewById(R.id.spxf_order_list);
        await(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.order_print).performClick();
    }

    /** Opens 设置 from the task bar. */
    private View openSettings() {
        home.findViewById(R.id.btn_home_set).performClick();
        idle(5);
        return home.shop.printSetFragment.getView();
    }

    private String printed() {
        File file = new File(home.getFilesDir(), "printer-out.txt");
        try {
            // A missing file reads as an empty string, so conditions before the first print just
            // stay false.
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void login(String account) {
        enter(account);
        // Forty rounds of looper work and 25 ms sleeps give the login's network and loading work
        // time to settle.
        idle(40);
    }

    private static void await(BooleanSupplier done) {
        // Gives up after 200 rounds, about 5 seconds of sleeping, without failing; the assertion
        // that follows reports the miss.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle(1);
        }
    }

    private static void idle(int times) {
        for (int i = 0; i < times; i++) {
            // Each round runs the queued main-thread work, then sleeps so that background threads
            // can post their results.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
