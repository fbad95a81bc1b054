/*
 * Shows a dialog for choosing how a times-card return is refunded, and passes the chosen payment
 * code to the caller. The dialog shows a title and an order number, sizes itself to a fraction of
 * the screen, and is placed according to the type argument. Tapping the pay-way label opens a
 * drop-down built from the enabled system switches. Picking an item stores its code in the static
 * mPayWay through getPayCode. Confirm, Enter, or Enter on the focused close icon passes that code
 * to the callback and dismisses the dialog.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.PopupWindowSelectAdapter;
import com.weldetix.ysp.bean.SysSwitchRes;
import com.weldetix.ysp.bean.SysSwitchType;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.SystemUIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 次卡退货支付方式选择
 */

public class CcReturnDialogNew {

    /**
     * Shared by every dialog this class opens. Each new dialog resets it to the code getPayCode gives
     * "按原路返回". A choice made in a dialog stays in effect until another item is picked.
     */
    private static String mPayWay = "YLTH";
    /**
     * These hold the popup and adapter of the most recent drop-down. Each tap on the pay-way label
     * replaces both, and the item listener dismisses whichever popup this field holds at that
     * moment.
     */
    private static PopupWindow popupWindow;
    private static PopupWindowSelectAdapter popAdapter;

    /**
     * 次卡退货弹窗
     *
     * @param context
     * @param title
     * @param callBack
     * @return
     */
    public static Dialog CcReturnDialogNew(final Activity context, String title, String orderId, final int type, final InterfaceBack callBack) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_cc_return_new, null);
        // Confirming without opening the drop-down therefore sends this default code.
        mPayWay = "YLTH";
        TextView tvTitle = v.findViewById(R.id.notice_title);
        EditText etOrderId = v.findViewById(R.id.et_order_code);
        TextView tv_select_pay_way = v.findViewById(R.id.select_pay_way);
        ImageView iv_close = v.findViewById(R.id.iv_close);
        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        TextView tv_sure = v.findViewById(R.id.tv_sure);

        tvTitle.setText(title);
        // The order number is only displayed. The confirm path never reads it back, so edits to
        // this field do not reach the callback.
        etOrderId.setText(orderId);

        // Enter and numpad Enter each act as a tap on confirm and are consumed. Other keys keep
        // the default handling, so Back still cancels.
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle) {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER){
                    tv_sure.performClick();
                    return true;
                }else {
                    return super.onKeyDown(keyCode, event);
                }

            }
        };

        dialog.setCancelable(true);// 点击外部可以取消
        dialog.setCanceledOnTouchOutside(true);// 点击外部可以取消
        // 获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        // 获取屏幕宽、高用
        Display dis = context.getWindowManager().getDefaultDisplay();
        // 获取对话框当前的参值
        WindowManager.LayoutParams params = dialogWindow.getAttributes();

        // 宽度设置为屏幕的0.6
        params.width = (int) (dis.getWidth() * 0.6);
        // 高度设置为屏幕的0.5
        params.height = (int) (dis.getHeight() * 0.5);
        // For example, a 1920 x 1080 display gives a window of 1152 x 540 pixels.
        dialogWindow.setAttributes(params);
        //隐藏虚拟按键
        SystemUIUtils.fullScreenImmersive(dialogWindow.getDecorView());

        // The screen width is read here only for the top-right placement in case 3.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        dialog.setContentView(v);
        dialog.show();

        // Gravity is applied after show(), to the window already on screen. Any type other than 0
        // to 3 is centred like type 1.
        switch (type) {
            case 0://顶部显示
                dialogWindow.setGravity(Gravity.TOP);
                break;

            case 1://正中间显示
                dialogWindow.setGravity(Gravity.CENTER);
                break;

            case 2://底部显示
                dialogWindow.setGravity(Gravity.BOTTOM);
                break;

            case 3://右上角显示
                //获得window窗口的属性
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();

                dialog.onWindowAttributesChanged(lp);
                // Offsets are in pixels. On a 1920-pixel-wide screen with density 1.5, x = 1920 -
                // 150 = 1770 and y = 68.
                lp.x = screenWidth - dip2px(context, 100); //新位置X坐标
                lp.gravity = Gravity.TOP;
                lp.y = dip2px(context, 45); //新位置Y坐标
                Log.d("xx", lp.y + "");
                dialogWindow.setGravity(Gravity.TOP);
                dialogWindow.setAttributes(lp);
                break;

            default:
                dialogWindow.setGravity(Gravity.CENTER);
                break;
        }

        iv_close.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });

        // When the close icon holds focus, Enter confirms rather than closes, matching the
        // dialog's own key handling. Returning false leaves all other keys to normal handling.
        iv_close.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER){
                    tv_sure.performClick();
                    return true;
                }else {
                    return false;
                }
            }
        });

        tv_cancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });


        // The shared mPayWay is read at tap time, so this reports the last item picked in this
        // dialog, or the default if none was picked.
        tv_sure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                callBack.onResponse(mPayWay);
                dialog.dismiss();
            }
        });

        tv_select_pay_way.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The list is rebuilt on every tap, so the switch states read now decide which
                // items appear. The original-route entry is always first, and each other entry
                // shows only when its switch state equals 1. Positions in the popup index straight
                // into this list.
                final List<String> returnList = new ArrayList<>();
                returnList.add("按原路返回");
                if (SysSwitchRes.getSwitch(SysSwitchType.T101.getV()).getSS_State() == 1) {
                    returnList.add("现金---退款");
                }
                if (SysSwitchRes.getSwitch(SysSwitchType.T102.getV()).getSS_State() == 1) {
                    returnList.add("余额---退款");
                }
                if (SysSwitchRes.getSwitch(SysSwitchType.T103.getV()).getSS_State() == 1) {
                    returnList.add("银联退款");
                }
                if (SysSwitchRes.getSwitch(SysSwitchType.T105.getV()).getSS_State() == 1) {
                    returnList.add("微信---退款");
                }
                if (SysSwitchRes.getSwitch(SysSwitchType.T106.getV()).getSS_State() == 1) {
                    returnList.add("支付宝退款");
                }
                if (SysSwitchRes.getSwitch(SysSwitchType.T111.getV()).getSS_State() == 1) {
                    returnList.add("扫码退款");
                }
                if (SysSwitchRes.getSwitch(SysSwitchType.T113.getV()).getSS_State() == 1) {
                    returnList.add("其他退款");
                }
                if (SysSwitchRes.getSwitch(SysSwitchType.T116.getV()).getSS_State() == 1) {
                    returnList.add("代金券退款");
                }
                if (SysSwitchRes.getSwitch(SysSwitchType.T114.getV()).getSS_State() == 1) {
                    returnList.add("美团券退款");
                }
                if (SysSwitchRes.getSwitch(SysSwitchType.T115.getV()).getSS_State() == 1) {
                    returnList.add("大众券退款");
                }
                ListView listView = new ListView(context);
                listView.setDividerHeight(1);
                listView.setBackgroundResource(R.drawable.bg_edt_sale);

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The label shows the chosen text, and getPayCode turns that same text
                        // into the code kept for confirm. The strings here must match the case
                        // labels in getPayCode exactly, or the stored code becomes an empty
                        // string.
                        tv_select_pay_way.setText(returnList.get(position));
                        mPayWay = getPayCode(returnList.get(position));
                        popupWindow.dismiss();
                    }
                });

                popAdapter = new PopupWindowSelectAdapter(returnList);
                listView.setAdapter(popAdapter);
                // Here v is the tapped pay-way label, not the inflated layout, so the drop-down
                // matches the label's width and opens directly beneath it.
                popupWindow = new PopupWindow(listView, v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                // 设置背景颜色变透明
                popupWindow.setOutsideTouchable(true);
                // A background drawable is set so that outside touches and Back can dismiss the
                // popup on platform versions where PopupWindow needs one for that.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                // Being focusable lets the list take key input while the popup is open.
                popupWindow.setFocusable(true);
                popupWindow.showAsDropDown(v, 0, 0);
            }
        });

        return dialog;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The result is rounded to nearest by adding 0.5 before truncation: 45 dp at density 1.5
        // gives 67.5 + 0.5 = 68 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取支付方式code
     *
     * @param str
     * @return
     */
    private static String getPayCode(String str) {
        // Null or empty text, and any text not matched by the switch below, yield an empty code.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String code = "";
        switch (str) {
            case "现金---退款":
                code = "XJZF";
                break;

            case "余额---退款":
                code = "YEZF";
                break;

            case "银联退款":
                code = "YLZF";
                break;

            case "微信---退款":
                code = "WX_JZ";
                break;

            case "支付宝退款":
                code = "ZFB_JZ";
                break;

            case "扫码退款":
                code = "SMZF";
                break;

            case "代金券退款":
                code = "DJJ_JZ";
                break;

            case "其他退款":
                code = "QTZF";
                break;

            // The default entry maps to the same code mPayWay starts with, so picking it
            // explicitly leaves the result unchanged.
            case "按原路返回":
                code = "YLTH";
                break;

            case "美团券退款":
                code = "MTJ_JZ";
                break;

            case "大众券退款":
                code = "DZJ_JZ";
                break;
        }
        return code;
    }

}
