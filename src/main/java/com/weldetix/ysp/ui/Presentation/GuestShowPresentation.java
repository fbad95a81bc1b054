/*
 * Shows the cart and its total on the first presentation display. The static loadData creates that
 * display lazily from the top activity, and the single static instance lives until it is
 * dismissed. Each loadData call refreshes the media chosen on the settings page, then lists every
 * ShopMsg item and the total. The image or video is swapped only when the cached paths change,
 * which mMedia tracks.
 */
package com.weldetix.ysp.ui.Presentation;

import android.app.Activity;
import android.app.Presentation;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.ui.fragment.PrintSetFragment;

import java.util.List;

/**
 * 副屏客显：在第二块屏上显示设置页选的视频或图片（没选时为默认图片），以及购物车商品与合计
 */
public class GuestShowPresentation extends Presentation {

    /**
     * The one shown instance; the dismiss listener in the constructor clears it, so the next
     * loadData builds a new one.
     */
    private static GuestShowPresentation mPresentation;
    private TextView tvGoods;
    private TextView tvMoney;
    private ImageView ivImage;
    private VideoView vvVideo;
    private String mMedia;

    public GuestShowPresentation(Context outerContext, Display display) {
        super(outerContext, display);
        setOnDismissListener(dialog -> mPresentation = null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.presentation_guest_show);
        tvGoods = findViewById(R.id.tv_guest_goods);
        tvMoney = findViewById(R.id.tv_guest_money);
        ivImage = findViewById(R.id.iv_guest_image);
        vvVideo = findViewById(R.id.vv_guest_video);
        // Once prepared, a video loops.
        vvVideo.setOnPreparedListener(mp -> mp.setLooping(true));
    }

    /**
     * 设置页改过副屏图片、视频时换上
     */
    private void showMedia() {
        String image = CacheDoubleUtils.getInstance().getString(PrintSetFragment.SCREEN_IMAGE, "");
        String video = CacheDoubleUtils.getInstance().getString(PrintSetFragment.SCREEN_VIDEO, "");
        // The image and video paths are joined with "|", so one string comparison catches a change
        // in either; the first call always differs because mMedia starts null.
        if ((image + "|" + video).equals(mMedia)) {
            return;
        }
        mMedia = image + "|" + video;
        // A set video wins over the image.
        ivImage.setVisibility(video.isEmpty() ? View.VISIBLE : View.GONE);
        vvVideo.setVisibility(video.isEmpty() ? View.GONE : View.VISIBLE);
        if (!video.isEmpty()) {
            vvVideo.setVideoURI(Uri.parse(video));
            vvVideo.start();
            return;
        }
        // Without a video, playback is stopped before the image or the plain color is shown.
        vvVideo.stopPlayback();
        if (image.isEmpty()) {
            ivImage.setImageResource(R.color.color_149f4a);
        } else {
            ivImage.setImageURI(Uri.parse(image));
        }
    }

    /**
     * 没有副屏时不显示
     */
    public static void loadData(List<?> goods, String allmoney) {
        // Without a top activity or a presentation display, the call returns before it reads
        // goods.
        if (mPresentation == null) {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity == null) {
                return;
            }
            Display[] displays = ((DisplayManager) activity.getSystemService(Context.DISPLAY_SERVICE))
                    .getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION);
            if (displays.length == 0) {
                return;
            }
            // The presentation is bound to the activity on top at creation, and later calls reuse
            // it.
            mPresentation = new GuestShowPresentation(activity, displays[0]);
            mPresentation.show();
        }
        StringBuilder sb = new StringBuilder();
        // Items that are not ShopMsg are skipped; each ShopMsg adds a line such as "Cola  x2
        // ￥3.5".
        for (Object item : goods) {
            if (item instanceof ShopMsg) {
                ShopMsg shop = (ShopMsg) item;
                sb.append(shop.getPM_Name()).append("  x").append(shop.getNum())
                        .append("  ￥").append(shop.getPM_UnitPrice()).append('\n');
            }
        }
        // show() runs onCreate, so the views used here are set on a newly created instance too.
        mPresentation.showMedia();
        mPresentation.tvGoods.setText(sb);
        // allmoney is shown as given, without formatting.
        mPresentation.tvMoney.setText("合计：￥" + allmoney);
    }
}
