/*
 * Shows one optometry record in a dialog that takes 80% of the screen width. onCreate inflates the
 * layout and finds every view, then initView fills them from the stored bean. Each header line
 * pairs a grey label with a record field through Html.fromHtml. The record type picks one of two
 * label sets for the nine left/right rows.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.GlassesInfo;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.SystemUIUtils;

/**
 * 验光单明细
 */
public class GuanLianOrderDetailDialog extends Dialog {
    private Activity mContext;
    public static Dialog dialog;

    /**
     * Static, so all instances share it and each construction replaces the bean that any
     * instance's initView will read.
     */
    private static GlassesInfo.DataBean mBean;

    TextView order_code;

    TextView op_type;

    TextView yanguang_time;

    TextView op_ygs;

    TextView member_name;

    TextView member_card;

    TextView member_phone;

    TextView order_remark;

    ImageView closeImg;

    /**
     * title_n labels value_n; initView relabels the nine pairs for each record type.
     */
    TextView title_1;
    TextView title_2;
    TextView title_3;
    TextView title_4;
    TextView title_5;
    TextView title_6;
    TextView title_7;
    TextView title_9;
    TextView title_10;

    TextView value_1;
    TextView value_2;
    TextView value_3;
    TextView value_4;
    TextView value_5;
    TextView value_6;
    TextView value_7;
    TextView value_9;
    TextView value_10;

    /**
     * Only stores the activity and bean; views are looked up later in onCreate, so nothing here
     * touches the layout.
     */
    public GuanLianOrderDetailDialog(Activity context, GlassesInfo.DataBean bean) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        this.mBean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guanlian_glasses_detail);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Width becomes 80% of the display width, e.g. 1080 px gives (int) 864.0 = 864; the height
        // is left as it was.
        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // 获取屏幕宽、高用
        p.width = (int) (d.getWidth() * 0.80);
        getWindow().setAttributes(p);     //设置生效

        // These lookups must follow setContentView, since findViewById searches the inflated
        // layout and would return null before it.
        order_code = findViewById(R.id.order_code);
        op_type = findViewById(R.id.op_type);
        yanguang_time = findViewById(R.id.yanguang_time);
        op_ygs = findViewById(R.id.op_ygs);
        member_name = findViewById(R.id.member_name);
        member_card = findViewById(R.id.member_card);
        member_phone = findViewById(R.id.member_phone);
        order_remark = findViewById(R.id.order_remark);
        closeImg = findViewById(R.id.iv_close);

        title_1 = findViewById(R.id.title_1);
        title_2 = findViewById(R.id.title_2);
        title_3 = findViewById(R.id.title_3);
        title_4 = findViewById(R.id.title_4);
        title_5 = findViewById(R.id.title_5);
        title_6 = findViewById(R.id.title_6);
        title_7 = findViewById(R.id.title_7);
        title_9 = findViewById(R.id.title_9);
        title_10 = findViewById(R.id.title_10);

        value_1 = findViewById(R.id.value_1);
        value_2 = findViewById(R.id.value_2);
        value_3 = findViewById(R.id.value_3);
        value_4 = findViewById(R.id.value_4);
        value_5 = findViewById(R.id.value_5);
        value_6 = findViewById(R.id.value_6);
        value_7 = findViewById(R.id.value_7);
        value_9 = findViewById(R.id.value_9);
        value_10 = findViewById(R.id.value_10);

        // Runs last because it writes to every view found above.
        initView();
    }

    @Override
    public void show() {
        // On the first call super.show() also runs onCreate, so the content is in place before the
        // decor view is switched to full-screen immersive mode.
        super.show();
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
    }

    /**
     * With a null bean every text keeps its layout value, but the close listener below is still
     * attached.
     */
    private void initView() {
        if (mBean != null) {
            // Each header line is HTML: the label in grey #666666, em-space entities as a gap,
            // then the field after NullUtils.noNullHandle and toString().
            order_code.setText(Html.fromHtml("<font color=\"#666666\">验光单号</font>&emsp &emsp " + NullUtils.noNullHandle(mBean.getOP_OrderNO()).toString()));
            yanguang_time.setText(Html.fromHtml("<font color=\"#666666\">验光时间</font>&emsp &emsp " + NullUtils.noNullHandle(mBean.getOP_NOptometryTime()).toString()));
            member_name.setText(Html.fromHtml("<font color=\"#666666\">会员姓名</font>&emsp &emsp " + NullUtils.noNullHandle(mBean.getVIP_Name()).toString()));
            member_card.setText(Html.fromHtml("<font color=\"#666666\">会员卡号</font>&emsp &emsp " + NullUtils.noNullHandle(mBean.getVIP_Card()).toString()));
            // Unlike the other lines, the phone also goes through CommonUtils.getHidePhone, and
            // that method's output is shown rather than the raw number.
            member_phone.setText(Html.fromHtml("<font color=\"#666666\">会员手机</font>&emsp &emsp " + CommonUtils.getHidePhone(NullUtils.noNullHandle(mBean.getVIP_Phone()).toString())));
            order_remark.setText(Html.fromHtml("<font color=\"#666666\">验光备注</font>&emsp &emsp " + NullUtils.noNullHandle(mBean.getOP_NRemark()).toString()));
            // A third gap follows this shorter label, where the four-character labels above get
            // two.
            op_ygs.setText(Html.fromHtml("<font color=\"#666666\">验光师</font>&emsp &emsp &emsp " + NullUtils.noNullHandle(mBean.getOP_NOptometrist()).toString()));
            // Only type 3 selects the contact-lens labels; every other value, including unknown
            // ones, falls to the frame branch.
            if (mBean.getOP_NType() == 3) {    //隐形
                op_type.setText(Html.fromHtml("<font color=\"#666666\">配镜类型</font>&emsp &emsp 隐形眼镜"));
                title_1.setText("配镜度数");
                title_2.setText("验光度数");
                title_3.setText("基弧");
                title_4.setText("镜片基弧");
                title_5.setText("试片度数");
                title_6.setText("试片基弧");
                title_7.setText("矫正视力");
                title_9.setText("直径");
                title_10.setText("追加度数");
                // Each value reads "L:left", a blank line, then "R:right". Both branches fill the
                // same slots from the same getters but for the last two, where this one reads the
                // diameter from Radian and the add from ADD, as the glasses screen saves them.
                value_1.setText("L:" + mBean.getOP_NLeftS() + "\n\n" + "R:" + mBean.getOP_NRightS());
                // Unlike the header lines, these values skip NullUtils, so a null reference from a
                // getter would appear as the text null, e.g. "L:null", a blank line, then
                // "R:1.25".
                value_2.setText("L:" + mBean.getOP_NLeftC() + "\n\n" + "R:" + mBean.getOP_NRightC());
                value_3.setText("L:" + mBean.getOP_NLeftA() + "\n\n" + "R:" + mBean.getOP_NRightA());
                value_4.setText("L:" + mBean.getOP_NLeftPrism() + "\n\n" + "R:" + mBean.getOP_NRightPrism());
                value_5.setText("L:" + mBean.getOP_NLeftBase() + "\n\n" + "R:" + mBean.getOP_NRightBase());
                value_6.setText("L:" + mBean.getOP_NLeftUCVA() + "\n\n" + "R:" + mBean.getOP_NRightUCVA());
                value_7.setText("L:" + mBean.getOP_NLeftCVA() + "\n\n" + "R:" + mBean.getOP_NRightCVA());
                value_9.setText("L:" + mBean.getOP_NLeftRadian() + "\n\n" + "R:" + mBean.getOP_NRightRadian());
                value_10.setText("L:" + mBean.getOP_NLeftADD() + "\n\n" + "R:" + mBean.getOP_NRightADD());

            } else {   //框架
                op_type.setText(Html.fromHtml("<font color=\"#666666\">配镜类型</font>&emsp &emsp 框架眼镜"));
                title_1.setText("球镜");
                title_2.setText("柱镜");
                title_3.setText("轴向");
                title_4.setText("棱镜");
                title_5.setText("基底");
                title_6.setText("裸眼视力");
                title_7.setText("矫正视力");
                title_9.setText("下加光");
                title_10.setText("瞳高");
                // Example: left -2.00 and right -1.75 give "L:-2.00", an empty line, then
                // "R:-1.75" in value_1.
                value_1.setText("L:" + mBean.getOP_NLeftS() + "\n\n" + "R:" + mBean.getOP_NRightS());
                value_2.setText("L:" + mBean.getOP_NLeftC() + "\n\n" + "R:" + mBean.getOP_NRightC());
                value_3.setText("L:" + mBean.getOP_NLeftA() + "\n\n" + "R:" + mBean.getOP_NRightA());
                value_4.setText("L:" + mBean.getOP_NLeftPrism() + "\n\n" + "R:" + mBean.getOP_NRightPrism());
                value_5.setText("L:" + mBean.getOP_NLeftBase() + "\n\n" + "R:" + mBean.getOP_NRightBase());
                value_6.setText("L:" + mBean.getOP_NLeftUCVA() + "\n\n" + "R:" + mBean.getOP_NRightUCVA());
                value_7.setText("L:" + mBean.getOP_NLeftCVA() + "\n\n" + "R:" + mBean.getOP_NRightCVA());
                value_9.setText("L:" + mBean.getOP_NLeftADD() + "\n\n" + "R:" + mBean.getOP_NRightADD());
                value_10.setText("L:" + mBean.getOP_NLeftPD() + "\n\n" + "R:" + mBean.getOP_NRightPD());
            }
        }

        // Attached whether or not the bean was present, so the icon closes the dialog as well as
        // back or an outside touch.
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
