/*
 * Fills this scroll view's first child, a LinearLayout, with item views built by a
 * HorizontalAdapter. The adapter must be set with setHorizontalAdapter before addHorizontalLayout
 * runs, and each call to addHorizontalLayout rebuilds the row from scratch.
 */
package com.weldetix.ysp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.weldetix.ysp.adapter.HorizontalAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseHorizontalScrollView<T> extends HorizontalScrollView {
    private LinearLayout container; // 子视图容器（第一个子布局）
    private List<T> elements = new ArrayList<>();//适配的数据
    private HorizontalAdapter<T> horizontalAdapter;// 横向滚动视图适配器
    public BaseHorizontalScrollView(Context context) {
        super(context);
    }

    public BaseHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    // 生成布局
    public void addHorizontalLayout() {
        int count = horizontalAdapter.getCount();
        // The first child must be a LinearLayout, usually declared in XML; any other type fails
        // the cast.
        container = (LinearLayout) getChildAt(0);
        // Clearing first means repeated calls replace the items instead of appending duplicates.
        container.removeAllViews();
        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // Margins are in pixels: 10 on each side, so neighbouring items sit 20 pixels apart.
            params.setMargins(10,0,10,0);
            params.gravity= Gravity.CENTER;
            // No view is offered for reuse and no parent is passed, so the adapter must build each
            // item without them.
            View view = horizontalAdapter.getView(i, null, null);
            container.addView(view, i, params);
        }
    }

    // 设置适配器
    public void setHorizontalAdapter(HorizontalAdapter<T> horizontalAdapter) {
        this.horizontalAdapter = horizontalAdapter;
    }

}
