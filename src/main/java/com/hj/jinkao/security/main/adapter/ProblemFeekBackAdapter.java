/*
 * Binds feedback image thumbnails in a grid. Each cell is a square sized from a 300dp width split
 * three ways. The end-marker item shows an add-image placeholder; every other item loads its image
 * URL. A delete icon is shown or hidden by the item's flag, and its clicks reach the host through
 * the adapter's child-click listener.
 */
package com.hj.jinkao.security.main.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.my.bean.FeedBackImgBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;

import java.util.List;

public class ProblemFeekBackAdapter extends BaseQuickAdapter<FeedBackImgBean, BaseViewHolder> {
    public ProblemFeekBackAdapter(int layoutResId, List<FeedBackImgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackImgBean item) {

        if (item != null) {

            //图片边长：300dp 三等分后减去间距
            int kW = DisplayUtil.dip2px(mContext, 300.0F);
            // The side length is a third of 300dp minus 25dp. If dip2px multiplies by a density of
            // 2, that is 600 / 3 − 50 = 150px.
            int kWH = kW / 3 - DisplayUtil.dip2px(mContext, 25.0F);

            ImageView iv_feed_img = helper.getView(R.id.iv_feed_img);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(kWH, kWH);

            // A 10dp right margin separates neighbouring squares.
            params.rightMargin = DisplayUtil.dip2px(mContext, 10.0F);
            iv_feed_img.setLayoutParams(params);

            // The end item stands for the trailing add-image cell and has no URL to load.
            if (item.isEnd()) {
                helper.setImageResource(R.id.iv_feed_img, R.mipmap.ic_add_cfa_img);
            } else {
                ImageLoader.loadNormalImg(mContext, item.getImgUrl(), iv_feed_img);
            }

            if (item.isShowClose()) {
                helper.setVisible(R.id.iv_delete, true);
            } else {
                helper.setVisible(R.id.iv_delete, false);
            }

            // The delete view is registered on every bind, even when hidden, so the host's
            // item-child click listener receives its taps for this position.
            helper.addOnClickListener(R.id.iv_delete);
        }
    }
}
