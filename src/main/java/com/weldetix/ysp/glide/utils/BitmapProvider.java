/*
 * Supplies a bitmap of a requested width, height and pixel configuration to callers.
 */
package com.weldetix.ysp.glide.utils;

import android.graphics.Bitmap;

public interface BitmapProvider {
    Bitmap get(int width, int height, Bitmap.Config config);
}
