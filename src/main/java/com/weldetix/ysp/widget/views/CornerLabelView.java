/*
 * Paints a filled right triangle over the view's bounds in one fixed colour.
 */
package com.weldetix.ysp.widget.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Triangular label filling the top-right corner of a goods cell.
 */
public class CornerLabelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public CornerLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF8A00);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is reset on each draw so the triangle follows the current size. Its corners are
        // top-left, top-right and bottom-right, which leaves the lower-left half empty.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth(), getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }
}
