/*
 * Builds and returns a non-cancelable loading dialog without showing it; its text depends on
 * isUploading and its window placement on position. The content is a fixed 240 by 200 dp view,
 * converted to pixels with dip2px, and the window is switched to immersive full screen. show is
 * overridden to print any exception instead of passing it to the caller.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldetix.ysp.R;
import com.weldetix.ysp.tools.SystemUIUtils;

/**
* 描述：自定义Dialog
 */
public class DownAndUploadLoadingDialog {
    /**
     * @param context    上下文
     * @param position   位置 0 顶部 1 中间 2底部 3 右上
     * @param isUploading 是否是上传订单
     */
    public static Dialog loadingDialog(Context context, int position, int isUploading) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_up_down_loading, null);// 得到加载view
        TextView tv=v.findViewById(R.id.loading);// 提示文字
        Dialog loadingDialog = new Dialog(context, R.style.DialogUpDown) {
            @Override
            public void show() {
                try {
                    super.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };// 创建自定义样式dialog

        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);// 点击外部不可取消
        // Only the value 1 shows the upload text; any other value shows the generic loading text.
        if(isUploading==1){
            tv.setText("订单上传中");
        }else {
            tv.setText("加载中");
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();// 获取屏幕宽度
        // 设置布局
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(
                dip2px(context,240), dip2px(context,200)));
        // 获得窗口对象
        Window window = loadingDialog.getWindow();
        SystemUIUtils.fullScreenImmersive(window.getDecorView());
        // Values outside 0 to 3 fall back to centered, the same as 1.
        switch (position) {
            case 0://顶部
                window.setGravity(Gravity.TOP);
                break;
            case 1://中间
                window.setGravity(Gravity.CENTER);
                break;
            case 2://底部
                window.setGravity(Gravity.BOTTOM);
                break;
            case 3: //右上
                // Places the window near the top right: x is the screen width less 100 dp, and y
                // is 45 dp below the top.
                android.view.WindowManager.LayoutParams wl = window.getAttributes();
                loadingDialog.onWindowAttributesChanged(wl);
                // 设置显示位置
                wl.x = width - dip2px(context,100);// X轴坐标
                wl.gravity = Gravity.TOP;
                wl.y = dip2px(context,45);// Y轴坐标
                window.setGravity(Gravity.TOP);//设置重心
                window.setAttributes(wl);//设置生效
                break;
            default:
                window.setGravity(Gravity.CENTER);
                break;
        }

        return loadingDialog;
    }

    /**
     * 根据手机的分辨率从dp的单位转成为px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 1.5, 45 dp gives
        // 67.5, plus 0.5 is 68.0, which becomes 68.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
