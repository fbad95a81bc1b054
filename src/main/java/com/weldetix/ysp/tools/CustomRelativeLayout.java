/*
 * A RelativeLayout that, on KitKat and later, drops the left, top and right system window insets
 * so that only the bottom inset pads its content, through both the older fitSystemWindows path and
 * onApplyWindowInsets.
 */
package com.weldetix.ysp.tools;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

public class CustomRelativeLayout extends RelativeLayout {
    public CustomRelativeLayout(Context context) {
        super(context);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            // The Rect is changed in place before the parent applies it, so only insets.bottom
            // survives as padding.
            insets.left=0;
            insets.top=0;
            insets.right=0;
        }
        return super.fitSystemWindows(insets);
    }

    // Keep only the bottom system window inset
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            return super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0,
                    insets.getSystemWindowInsetBottom()));
        }
        // On older versions the insets come back unchanged, and the parent's handling is skipped.
        return insets;
    }
}
