package com.weldetix.ysp.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Text input of the cashier screens; it behaves as a plain EditText.
 */
public class GtEditText extends EditText {

    public GtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
