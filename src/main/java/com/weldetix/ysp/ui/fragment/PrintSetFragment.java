/*
 * A settings screen with eight pages, only one of which is visible at a time. onCreated binds the
 * widgets and wires each control to write straight into its store. It then calls reset to read
 * every store back into the views and opens the printer page. Values go to three places:
 * GetPrintSet statics or keepUserSet, the "yunshangpu" preferences, and CacheDoubleUtils keys. Any
 * write that does not come from a widget listener (a picked media file, restored defaults, a data
 * download) is followed by reset so the views show it. The host forwards tab and button clicks
 * through onTabClick and onViewClick.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.OffineDataDownLoad;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.tools.AidlUtil;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.tools.YSLUtils;
import com.weldetix.ysp.widget.dialog.PrintNumSetDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置: receipt printer, label printer, scales, customer screen, data management, other settings,
 * shop and software info. Each value is kept where its readers take it from: GetPrintSet flags,
 * the "yunshangpu" preferences and the CacheDoubleUtils keys.
 */
public class PrintSetFragment extends BaseFragment {

    /** 副屏图片、视频的保存键 */
    public static final String SCREEN_IMAGE = "SCREEN_IMAGE";
    /**
     * Cache key for the chosen customer-screen video. reset shows its value, or 默认视频 when the key
     * is absent, and the restore button removes it together with SCREEN_IMAGE.
     */
    public static final String SCREEN_VIDEO = "SCREEN_VIDEO";
    /** PrintNumSetDialog 的十类单据 */
    private static final String[] PRINT_CODES = {"SPXF", "KSXF", "HYCC", "HYCZ", "JFDH", "JCXF", "JB", "HYYQ", "RKJLXQ", "CKJLXQ"};
    /**
     * The container id of every page. showPage walks this whole array, so a page missing from it
     * is never hidden when another tab is chosen.
     */
    private static final int[] PAGES = {R.id.page_printer, R.id.page_label, R.id.page_scales, R.id.page_screen,
            R.id.page_data, R.id.page_other, R.id.page_about, R.id.page_software};

    private CheckBox cbPrintOpen, cbLabelOpen, cbShowWeigh, cbShowWeighCashier;
    private EditText etReceiptUsbName, etScalesType, etScalesPort, etScalesBaudRate;

    public PrintSetFragment(ShopFagment mfg) {
        setFragment(mfg);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_print_set;
    }

    @Override
    public void onCreated() {
        cbPrintOpen = rootView.findViewById(R.id.cb_print_open);
        cbLabelOpen = rootView.findViewById(R.id.cb_label_open);
        cbShowWeigh = rootView.findViewById(R.id.cb_show_weigh);
        cbShowWeighCashier = rootView.findViewById(R.id.cb_show_weigh_cashier);
        etReceiptUsbName = rootView.findViewById(R.id.et_receipt_usb_name);
        etScalesType = rootView.findViewById(R.id.et_scales_type);
        etScalesPort = rootView.findViewById(R.id.et_scales_port);
        etScalesBaudRate = rootView.findViewById(R.id.et_scales_baud_rate);
        // reset's setChecked fires this listener only when the box actually changes, and then
        // checked equals PRINT_IS_OPEN. The guard keeps that refresh from writing PS_IsEnabled
        // back, so only a user toggle is stored, as 1 or 0.
        cbPrintOpen.setOnCheckedChangeListener((b, checked) -> {
            if (checked != GetPrintSet.PRINT_IS_OPEN) GetPrintSet.keepUserSet("PS_IsEnabled", checked ? 1 : 0);
        });
        // Only the static flag changes here; no keepUserSet call is made for the label printer.
        cbLabelOpen.setOnCheckedChangeListener((b, checked) -> GetPrintSet.LABELPRINT_IS_OPEN = checked);
        // Both weigh switches are stored as the strings "true" or "false". reset compares against
        // "true", so a missing key reads as unchecked.
        cbShowWeigh.setOnCheckedChangeListener((b, checked) -> CacheDoubleUtils.getInstance().put("SHOWWEIGH", String.valueOf(checked)));
        cbShowWeighCashier.setOnCheckedChangeListener((b, checked) -> CacheDoubleUtils.getInstance().put("SHOWWEIGHCASHIER", String.valueOf(checked)));
        rootView.findViewById(R.id.btn_save_receipt).setOnClickListener(v -> {
            // The name is trimmed and stored as typed, including an empty string; the toast tells
            // the user it applies after logging in again.
            PreferenceHelper.write(getContext(), "yunshangpu", "ReceiptUSBName", etReceiptUsbName.getText().toString().trim());
            ToastUtils.showLong("保存成功，重新登录后生效");
        });
        rootView.findViewById(R.id.btn_save_scales).setOnClickListener(v -> {
            // All three scale values are stored as trimmed text without any parsing, so an empty
            // box saves "" and a non-numeric baud rate is kept as is.
            CacheDoubleUtils.getInstance().put("scales_device_type", etScalesType.getText().toString().trim());
            CacheDoubleUtils.getInstance().put("scales_device_port", etScalesPort.getText().toString().trim());
            CacheDoubleUtils.getInstance().put("scales_device_baud_rate", etScalesBaudRate.getText().toString().trim());
            ToastUtils.showLong("保存成功，重新登录后生效");
        });
        rootView.findViewById(R.id.btn_update_data).setOnClickListener(v -> updateGoodsData());
        rootView.findViewById(R.id.btn_print_num).setOnClickListener(v -> editPrintNum());
        // reset must come after the widget fields above are assigned, because its guard returns
        // early while cbPrintOpen is still null.
        reset();
        showPage(R.id.page_printer);
    }

    /**
     * 每次打开时按当前的设置刷新界面
     */
    @Override
    public void reset() {
        // Lets the owner call reset before onCreated has bound the views; in that case nothing is
        // refreshed.
        if (rootView == null || cbPrintOpen == null) return;
        cbPrintOpen.setChecked(GetPrintSet.PRINT_IS_OPEN);
        cbLabelOpen.setChecked(GetPrintSet.LABELPRINT_IS_OPEN);
        ((TextView) rootView.findViewById(R.id.tv_printer_state)).setText(GetPrintSet.ISCONNECT || AidlUtil.getInstance().isConnect() ? "小票打印机已连接" : "小票打印机未连接");
        ((TextView) rootView.findViewById(R.id.tv_label_state)).setText(GetPrintSet.ISLABELCONNECT ? "标签打印机已连接" : "标签打印机未连接");
        // Every field below is reloaded from its store, so edits that were typed but not saved are
        // discarded whenever reset runs.
        etReceiptUsbName.setText(PreferenceHelper.readString(getContext(), "yunshangpu", "ReceiptUSBName", ""));
        cbShowWeigh.setChecked("true".equals(CacheDoubleUtils.getInstance().getString("SHOWWEIGH", "false")));
        cbShowWeighCashier.setChecked("true".equals(CacheDoubleUtils.getInstance().getString("SHOWWEIGHCASHIER", "false")));
        etScalesType.setText(CacheDoubleUtils.getInstance().getString("scales_device_type", ""));
        etScalesPort.setText(CacheDoubleUtils.getInstance().getString("scales_device_port", ""));
        etScalesBaudRate.setText(CacheDoubleUtils.getInstance().getString("scales_device_baud_rate", ""));
        ((TextView) rootView.findViewById(R.id.tv_screen_image)).setText(CacheDoubleUtils.getInstance().getString(SCREEN_IMAGE, "默认图片"));
        ((TextView) rootView.findViewById(R.id.tv_screen_video)).setText(CacheDoubleUtils.getInstance().getString(SCREEN_VIDEO, "默认视频"));
        ((TextView) rootView.findViewById(R.id.tv_update_time)).setText("上次更新：" + PreferenceHelper.readString(getContext(), "yunshangpu", "updateTime", "无"));
        if (MyApplication.loginBean != null) {
            String type = "";
            // The shop type comes from the first shop in the list only; a null or empty list
            // leaves the type blank.
            if (MyApplication.loginBean.getShopList() != null && !MyApplication.loginBean.getShopList().isEmpty()) {
                type = YSLUtils.getShopTypeName(MyApplication.loginBean.getShopList().get(0).getSM_Type());
            }
            ((TextView) rootView.findViewById(R.id.tv_about_shop)).setText("店铺：" + MyApplication.loginBean.getSM_Name()
                    + "\n类型：" + type + "\n账号：" + MyApplication.loginBean.getUM_Name());
        }
        String version = "";
        // If the package lookup fails, version stays empty and the label reads just 当前版本：.
        try {
            version = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        ((TextView) rootView.findViewById(R.id.tv_software_info)).setText("当前版本：" + version);
    }

    /**
     * Makes visible the page whose id matches and sets every other listed page to GONE; an id not
     * in PAGES hides all of them.
     */
    private void showPage(int pageId) {
        for (int id : PAGES) {
            rootView.findViewById(id).setVisibility(id == pageId ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Called by the host with the tapped view. Both rb_scales_set and scales_set open the scales
     * page, and an unknown id leaves the current page as it is.
     */
    public void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.rb_printer_device_set:
                showPage(R.id.page_printer);
                break;
            case R.id.rb_printer_label_set:
                showPage(R.id.page_label);
                break;
            case R.id.rb_scales_set:
            case R.id.scales_set:
                showPage(R.id.page_scales);
                break;
            case R.id.rb_assistant_screen_set:
                showPage(R.id.page_screen);
                break;
            case R.id.rb_data_management:
                showPage(R.id.page_data);
                break;
            case R.id.rb_other_setting:
                showPage(R.id.page_other);
                break;
            case R.id.rb_about_shop:
                showPage(R.id.page_about);
                break;
            case R.id.rb_software_info:
                showPage(R.id.page_software);
                break;
        }
    }

    /**
     * 副屏：选择图片、选择视频、恢复默认
     */
    public void onViewClick(View view) {
        // Request code 1 marks an image pick and 2 a video pick; onActivityResult uses the code to
        // choose the cache key. textView3 restores the defaults by deleting both keys and
        // redrawing.
        switch (view.getId()) {
            case R.id.setImage:
                pick("image/*", 1);
                break;
            case R.id.video_setImage:
                pick("video/*", 2);
                break;
            case R.id.textView3:
                CacheDoubleUtils.getInstance().remove(SCREEN_IMAGE);
                CacheDoubleUtils.getInstance().remove(SCREEN_VIDEO);
                reset();
                break;
        }
    }

    /**
     * ACTION_GET_CONTENT with a MIME filter lets the user choose a file from any app that serves
     * that type; the result returns to onActivityResult below.
     */
    private void pick(String type, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a URI are ignored, so the previous choice stays.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // Any code other than 1 is saved under SCREEN_VIDEO. The URI is stored as its string
            // form, and reset then shows that string in place of the default label.
            CacheDoubleUtils.getInstance().put(requestCode == 1 ? SCREEN_IMAGE : SCREEN_VIDEO, data.getData().toString());
            reset();
        }
    }

    /**
     * 各单据打印份数：按当前份数打开 PrintNumSetDialog，确定后改入 GetPrintSet 并记在本机，空的记为 0
     */
    private void editPrintNum() {
        // Each index must line up with PRINT_CODES, for example times[0] with "SPXF" and times[8]
        // with "RKJLXQ". If SPXF_PRINT_TIMES is 2, the dialog opens with "SPXF" mapped to "2".
        int[] times = {GetPrintSet.SPXF_PRINT_TIMES, GetPrintSet.KSXF_PRINT_TIMES, GetPrintSet.HYCC_PRINT_TIMES,
                GetPrintSet.HYCZ_PRINT_TIMES, GetPrintSet.JFDH_PRINT_TIMES, GetPrintSet.JCXF_PRINT_TIMES,
                GetPrintSet.JB_PRINT_TIMES, GetPrintSet.HYYQ_PRINT_TIMES, GetPrintSet.RK_PRINT_TIMES, GetPrintSet.CK_PRINT_TIMES};
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < PRINT_CODES.length; i++) {
            map.put(PRINT_CODES[i], String.valueOf(times[i]));
        }
        new PrintNumSetDialog(getActivity(), map, new InterfaceBack<HashMap<String, String>>() {
            @Override
            public void onResponse(HashMap<String, String> res) {
                for (Map.Entry<String, String> entry : res.entrySet()) {
                    // Each returned key is passed unchanged to keepUserSet as the setting name. An
                    // empty value is saved as 0, and text that is not an integer makes parseInt
                    // throw NumberFormatException.
                    GetPrintSet.keepUserSet(entry.getKey(), TextUtils.isEmpty(entry.getValue()) ? 0 : Integer.parseInt(entry.getValue()));
                }
            }
        }).show();
    }

    /**
     * Refreshes the goods data from the server. The download is refused in offline login mode. On
     * success the download time is recorded and shown through reset; on error only the progress
     * dialog is closed, and the last update time stays.
     */
    private void updateGoodsData() {
        if (MyApplication.offineLogin) {
            ToastUtils.showLong("离线模式下无法使用该功能");
            return;
        }
        // The host's progress dialog stays up until one of the two callbacks below dismisses it.
        homeActivity.dialog.show();
        new OffineDataDownLoad().DownLoadData(getContext(), new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                homeActivity.dialog.dismiss();
                PreferenceHelper.write(getActivity(), "yunshangpu", "updateTime", DateTimeUtil.getReallyTimeNow());
                ToastUtils.showLong("商品数据更新成功");
                reset();
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                homeActivity.dialog.dismiss();
            }
        });
    }
}
