/*
 * Supplies one page of a ConvenientBanner. createView makes an ImageView that stretches to fill
 * the page, and UpdateUI loads the page's image address into it.
 */
package com.hj.jinkao.security.main.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.hj.jinkao.security.R;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

/**
 * 轮播图页面：每页一张网络图片
 */
public class NetworkImageHolderView implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // Uses the view made by the last createView call, so createView must have run on this
        // holder first.
        ImageLoader.loadNormalImgWithError(context, data, R.mipmap.ic_banner_cfa_bitmap, imageView);
    }
}
