package com.weldetix.ysp.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * Menu button: a tap opens its PopupWindow below it, or closes it when open. A touch outside the
 * open menu, forwarded from the menu's touch interceptor as ACTION_OUTSIDE, closes it, and the
 * tap of that same touch on this button does not open it again.
 */
public class AccountLinearlayout extends LinearLayout {
    private PopupWindow popupWindow;
    private long closedByTouchAt = -1;

    public AccountLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (popupWindow == null) return super.dispatchTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
            popupWindow.dismiss();
            closedByTouchAt = ev.getDownTime();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && ev.getDownTime() != closedByTouchAt) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAsDropDown(this);
            }
        }
        return true;
    }
}
