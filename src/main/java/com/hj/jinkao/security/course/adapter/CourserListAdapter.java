/*
 * Sizes and fills a course cover image for each row. The width is the screen width minus a fixed
 * margin, and the height follows from a fixed ratio. Finished courses then show a built-in image,
 * and all others a remote image with a placeholder.
 */
package com.hj.jinkao.security.course.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.course.bean.CourseClassChildren;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.List;

public class CourserListAdapter extends BaseQuickAdapter<CourseClassChildren,BaseViewHolder> {


    public CourserListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseClassChildren item) {

      // The size is worked out in dp and converted back to pixels. For example, a screen that
      // px2dip reports as 360 gives a width of 225 and a height of 150, since 225 × 0.667 =
      // 150.075, which is truncated.
      int scWidth= ScreenUtils.getScreenWidth(mContext);
      int scWidthdp= DisplayUtil.px2dip(mContext,scWidth);
      int imgWidth =(scWidthdp-110-10-15);

      int imgHeight=(int)(imgWidth*0.667);
        ImageView imageView=(ImageView) helper.getView(R.id.iv_course);
        int dip2px=DisplayUtil.dip2px(mContext,imgWidth);
        int dip2px1=DisplayUtil.dip2px(mContext,imgHeight);

        imageView.setLayoutParams(new LinearLayout.LayoutParams(dip2px,dip2px1));

        if (item != null) {
            if (item.isEnd()){
                helper.setImageResource(R.id.iv_course,R.mipmap.ic_study_cfa_cirlce_course);
            }else {
                ImageLoader.loadNormalImgWithPlaceholderOrError(mContext,item.getCourseImg(),R.mipmap.ic_live_bitmap_cfa,R.mipmap.ic_live_bitmap_cfa, imageView);
            }

        }

    }
}
