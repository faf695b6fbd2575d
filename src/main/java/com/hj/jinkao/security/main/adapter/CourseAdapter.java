/*
 * Binds course entries to two-column grid cells, setting the cover image size first and then the
 * title and image. The size is recomputed on every bind and is applied even when the item is null.
 */
package com.hj.jinkao.security.main.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.main.bean.LiveRadioBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<LiveRadioBean,BaseViewHolder> {
    public CourseAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRadioBean item) {

        //屏幕宽度-左右间距
        int width = ScreenUtils.getGridImgWidht(mContext, 5, 40,2);

        // The height is 63% of the width, truncated by the int cast; a width of 150 gives 94.5,
        // stored as 94.
        int height = (int) (width * 0.63);

        //转像素
        int img_width = DisplayUtil.dip2px(mContext, width);
        // Both sizes are in dp until they are converted here, so the 0.63 ratio holds in pixels
        // apart from rounding.
        int img_height = DisplayUtil.dip2px(mContext, height);

        ImageView mImageView = helper.getView(R.id.iv_course);

        // These LinearLayout params need the image's parent to be a LinearLayout, and they replace
        // whatever size the layout file set.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(img_width, img_height);
        mImageView.setLayoutParams(params);

        if (item != null){

            //标题
            helper.setText(R.id.tv_title_course,item.getTitle());
            //图片
            ImageLoader.loadNormalImg(mContext, item.getImgUrl(),mImageView);
        }
    }
}
