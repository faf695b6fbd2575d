/*
 * Binds feedback images as square cells in a three-column grid, sizing each cell from the screen
 * width on every bind. A bean flagged as the end shows the add-image placeholder; the others load
 * their URL through ImageLoader. The delete icon's visibility follows isShowClose, and taps on it
 * are reported as child clicks.
 */
package com.hj.jinkao.security.my.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.my.bean.FeedBackImgBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.List;

public class FeedBackImgAdapter extends BaseQuickAdapter<FeedBackImgBean, BaseViewHolder> {

    public FeedBackImgAdapter(int layoutResId, List<FeedBackImgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackImgBean item) {
        if (item != null) {

            // 三列，每张图片为正方形
            int screenWidth = ScreenUtils.getScreenWidth(mContext);
            // Each side is a third of the screen width minus 25dp. On a 1080px screen where 25dp
            // is 75px, 360 − 75 gives cells 285px square.
            int imgWidth = screenWidth / 3 - DisplayUtil.dip2px(mContext, 25.0F);

            ImageView imgView = helper.getView(R.id.iv_feed_img);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imgWidth, imgWidth);
            imgView.setLayoutParams(layoutParams);


            // The end bean shows the placeholder instead of loading its URL.
            if (item.isEnd()) {
                helper.setImageResource(R.id.iv_feed_img, R.mipmap.ic_add_cfa_img);
            } else {
                ImageLoader.loadNormalImg(mContext, item.getImgUrl(), imgView);
            }

            if (item.isShowClose()) {
                helper.setVisible(R.id.iv_delete, true);
            } else {
                helper.setVisible(R.id.iv_delete, false);
            }


            // Registered on every bind, even when the icon is hidden, so its taps reach the
            // adapter's OnItemChildClickListener.
            helper.addOnClickListener(R.id.iv_delete);
        }
    }
}
