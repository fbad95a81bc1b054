/*
 * A dialog for shipping an order: the user picks a courier from a drop-down list and enters a
 * delivery number, and confirm posts both, with the order's GID, to the delivery endpoint.
 * onCreate binds the views and sizes the window to a fraction of the display. Clicking the status
 * field opens a PopupWindow list; the chosen row is stored in selectPosition and its text is shown
 * in tvOrderStatus. Confirm requires a selection and a non-empty number, then SendOrderInfo sends
 * the request. Its response callback notifies the caller's InterfaceBack and dismisses the dialog.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.PopupWindowSelectAdapter;
import com.weldetix.ysp.bean.GoodsOrderDetailBeanNew;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.SystemUIUtils;

import java.util.Arrays;
import java.util.List;

public class ScjlSendGoodsDialog extends Dialog {
    @BindView(R.id.notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.et_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.et_order_code)
    EditText etOrderCode;
    private PopupWindow popupWindow;
    private PopupWindowSelectAdapter popAdapter;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Activity supplied by the caller; onCreate reads the display size from its window manager.
     */
    private final Activity mContext;
    private InterfaceBack interfaceBack;
    private final GoodsOrderDetailBeanNew.DataBean.DataListBean dataListBean;
    /**
     * Display names and expressCode are parallel arrays of 16 entries each. The popup list shows
     * these names, and the same index picks the code that is sent, so adding or reordering an
     * entry in one array needs the same change in the other.
     */
    private final String express[] = {"邮政国内标快", "邮政快递包裹", "EMS国内",
            "顺丰速运", "京东快递", "中通快递", "申通快递", "圆通速递",
            "德邦快递", "韵达速递", "百世快运", "百世快递", "极兔速递", "闪送", "宅急送", "其他快递"};
    private final String expressCode[] = {"YZBK", "YZPY", "EMS2",
            "SF", "JD", "ZTO", "STO", "YTO",
            "DBL", "YD", "BTWL", "HTKY", "JTSD",
            "SS", "ZJS", "OTHER"};
    /**
     * Index of the chosen courier into both arrays. The value -1 means nothing has been picked
     * yet, and confirm is refused in that state.
     */
    private int selectPosition = -1;

    public ScjlSendGoodsDialog(Activity context, GoodsOrderDetailBeanNew.DataBean.DataListBean dataListBean, InterfaceBack interfaceBack) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mContext = context;
        this.dataListBean = dataListBean;
        this.interfaceBack = interfaceBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scjl_send_goods);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Display display = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Example: on a 1920 by 1080 display the window becomes 576 by 540 pixels, since the int
        // casts truncate the products.
        layoutParams.width = (int) (display.getWidth() * 0.30); //设置宽度
        layoutParams.height = (int) (display.getHeight() * 0.5);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        getWindow().setAttributes(layoutParams);
        // ADJUST_PAN shifts the window when the keyboard opens instead of resizing it, and
        // STATE_ALWAYS_HIDDEN keeps the keyboard closed when the dialog gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        tvNoticeTitle.setText("发货");
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.et_order_status, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Close and cancel both dismiss without sending anything.
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Both a picked courier and a non-empty delivery number are required before
                // anything is sent.
                if (selectPosition == -1 || TextUtils.isEmpty(etOrderCode.getText().toString())) {
                    ToastUtils.showShort("请输入合法数据");
                    return;
                }
                // Example: picking the first list row sets selectPosition to 0, so the code sent
                // is expressCode[0], "YZBK".
                SendOrderInfo(expressCode[selectPosition]);
                break;
            case R.id.et_order_status:
                // flag 1 marks this as the courier list; the item listener stores a selection only
                // for that flag.
                showPopupSelect(tvOrderStatus, Arrays.asList(express), 1);
                break;
        }
    }


    /**
     * 展示快递公司选择列表
     */
    private void showPopupSelect(View view, final List<String> list, final int flag) {
        // A new ListView and PopupWindow are built on each call. The popupWindow field holds the
        // latest one so the item listener can dismiss it.
        ListView listView = new ListView(getContext());
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.bg_edt_sale);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (flag == 1) {
                    selectPosition = position;
                    tvOrderStatus.setText(list.get(position));
                }
                popupWindow.dismiss();
            }
        });
        popAdapter = new PopupWindowSelectAdapter(list);
        listView.setAdapter(popAdapter);
        // The popup is as wide as the anchor view and as tall as its content, and it drops down
        // directly below the anchor.
        popupWindow = new PopupWindow(listView, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // A background drawable plus focusable and outside-touchable lets a tap outside the popup,
        // or the back key, close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, 0);
    }


    /**
     * 发货
     */
    private void SendOrderInfo(String expressCode) {
        RequestParams params = new RequestParams();
        params.put("DeliveryNo", etOrderCode.getText().toString());
        // DeliveryName takes the text shown in tvOrderStatus, which is the express entry at
        // selectPosition once a row has been picked.
        params.put("DeliveryName", tvOrderStatus.getText().toString());
        params.put("DeliveryCode", expressCode);
        params.put("MO_GID", dataListBean.getGID());
        // Only onResponse is overridden here, so the caller is notified and the dialog closes only
        // when that callback runs.
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.DELIVER_GOODS, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                ToastUtils.showShort("发货成功");
                interfaceBack.onResponse(res);
                dismiss();
            }
        });
    }
}
