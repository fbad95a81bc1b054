// Stand-in for AndroidPicker's CalendarPicker (com.github.gzuliyujiang.calendarpicker), not served
// by a registry here: the colours of the chosen range (background) and of stressed text.
package com.github.gzuliyujiang.calendarpicker.core;

public class ColorScheme {
    int daySelectBackgroundColor = 0xFF3E90FB;
    int dayStressTextColor = 0xFF3E90FB;

    public ColorScheme daySelectBackgroundColor(int color) {
        daySelectBackgroundColor = color;
        return this;
    }

    public ColorScheme dayStressTextColor(int color) {
        dayStressTextColor = color;
        return this;
    }

    public int getDaySelectBackgroundColor() {
        return daySelectBackgroundColor;
    }

    public int getDayStressTextColor() {
        return dayStressTextColor;
    }
}
