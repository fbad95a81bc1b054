/*
 * Loads goods images into ImageViews through Glide with a center crop and rounded corners of 4.0,
 * caching source data on disk. Paths starting with a slash get the application's image base URL
 * prefixed. Empty or default-image paths load the bundled default raw resource instead.
 */
package com.weldetix.ysp.http;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.tools.GlideTransform;
import com.weldetix.ysp.tools.NullUtils;

public class ImgUrlTools {
    public static boolean isDefaultImage(String string) {
        // Null and "" count as default, as does "/img/gdefault.png"; "/img/a.png" does not.
        if (TextUtils.isEmpty(string) || string.endsWith("gdefault.png") || string.endsWith("gdefault.svg")) {
            return true;
        }
        return false;
    }

    public static String obtainUrl(String imgUrl) {
        String goodsImgUrl = imgUrl;
        // Absolute URLs pass through unchanged; "/a.jpg" becomes IMAGE_URL + "/a.jpg". The
        // argument must be non-null.
        if (goodsImgUrl.startsWith("/")) {
            goodsImgUrl = MyApplication.IMAGE_URL + goodsImgUrl;
        }
        return goodsImgUrl;
    }

    public static void obtainUrl(ImageView imageView) {
        Glide.with(MyApplication.getContext())
                .load(R.raw.default_goods)
                .placeholder(R.drawable.default_goods)
                .transform(new CenterCrop(), new GlideTransform.GlideCornersTransform(MyApplication.getContext(), 4.0F))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }

    public static void loadImage(String imgUrl, ImageView imageView) {
        String noNullUrl = NullUtils.noNullHandle(imgUrl).toString();
        String goodsImgUrl = obtainUrl(noNullUrl);
        // The default check runs on the unprefixed path, which has the same file ending as the
        // prefixed one.
        if (isDefaultImage(noNullUrl) || TextUtils.isEmpty(goodsImgUrl)) {
            obtainUrl(imageView);
        } else {
            try {
                Glide.with(MyApplication.getContext())
                        .load(goodsImgUrl)
                        .placeholder(R.drawable.default_goods)
                        .transform(new CenterCrop(), new GlideTransform.GlideCornersTransform(MyApplication.getContext(), 4.0F))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(imageView);
            } catch (Exception e) {
                // Exceptions thrown while setting up the load are printed and otherwise ignored.
                e.printStackTrace();
            }
        }
    }
}
