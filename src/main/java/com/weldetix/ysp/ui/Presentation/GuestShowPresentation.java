package com.weldetix.ysp.ui.Presentation;

import android.app.Activity;
import android.app.Presentation;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.view.Display;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ShopMsg;

import java.util.List;

/**
 * 副屏客显：在第二块屏上显示购物车商品与合计
 */
public class GuestShowPresentation extends Presentation {

    private static GuestShowPresentation mPresentation;
    private TextView tvGoods;
    private TextView tvMoney;

    public GuestShowPresentation(Context outerContext, Display display) {
        super(outerContext, display);
        setOnDismissListener(dialog -> mPresentation = null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.presentation_guest_show);
        tvGoods = findViewById(R.id.tv_guest_goods);
        tvMoney = findViewById(R.id.tv_guest_money);
    }

    /**
     * 没有副屏时不显示
     */
    public static void loadData(List<?> goods, String allmoney) {
        if (mPresentation == null) {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity == null) {
                return;
            }
            Display[] displays = ((DisplayManager) activity.getSystemService(Context.DISPLAY_SERVICE))
                    .getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION);
            if (displays.length == 0) {
                return;
            }
            mPresentation = new GuestShowPresentation(activity, displays[0]);
            mPresentation.show();
        }
        StringBuilder sb = new StringBuilder();
        for (Object item : goods) {
            if (item instanceof ShopMsg) {
                ShopMsg shop = (ShopMsg) item;
                sb.append(shop.getPM_Name()).append("  x").append(shop.getNum())
                        .append("  ￥").append(shop.getPM_UnitPrice()).append('\n');
            }
        }
        mPresentation.tvGoods.setText(sb);
        mPresentation.tvMoney.setText("合计：￥" + allmoney);
    }
}
