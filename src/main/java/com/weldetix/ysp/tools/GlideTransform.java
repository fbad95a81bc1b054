/*
 * Provides a Glide bitmap transformation that rounds image corners, with the radius given in dp
 * and converted once to pixels. Glide keys its caches on updateDiskCacheKey, equals and hashCode.
 * All three depend only on the class id bytes and the pixel radius.
 */
package com.weldetix.ysp.tools;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class GlideTransform {

    /**
     * 圆角图片: the radius is given in dp.
     */
    public static class GlideCornersTransform extends BitmapTransformation {
        private static final byte[] ID = "com.weldetix.ysp.tools.GlideTransform.GlideCornersTransform".getBytes(StandardCharsets.UTF_8);
        private final int radius;

        public GlideCornersTransform(Context context, float radiusDp) {
            // Converted with the current display density: 8 dp at density 2.0 gives 16 px.
            radius = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            return TransformationUtils.roundedCorners(pool, toTransform, radius);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID);
            // The radius is written as four big-endian bytes, so keys differ per radius and a
            // cached 16 px result is not reused for 24 px.
            messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof GlideCornersTransform && ((GlideCornersTransform) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return radius * 31 + 17;
        }
    }
}
