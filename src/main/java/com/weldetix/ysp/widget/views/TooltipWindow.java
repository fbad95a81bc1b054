package com.weldetix.ysp.widget.views;

import android.widget.PopupWindow;

/**
 * Tooltip popup; its only user keeps a field of this type and never opens one.
 */
public class TooltipWindow extends PopupWindow {
}
