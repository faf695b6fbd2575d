/*
 * Binds hot-course cards in a two-column grid: a rounded cover image, the course name, the lowest
 * subject price and the exam-point count. The cheapest subject price wins. Zero shows "免费" in
 * green and any other value shows a two-decimal yuan amount in red. A price that fails conversion
 * counts as zero, so that card shows as free. A null item skips all binding.
 */
package com.hj.jinkao.security.main.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.security.course.bean.CourseClassChildren;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.List;

/**
 * 热门课程
 */
public class HotCouserAdapter extends BaseQuickAdapter<CourseClassChildren, BaseViewHolder> {

    public HotCouserAdapter(int layoutResId, List<CourseClassChildren> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseClassChildren item) {
        if (item != null) {

            // The column width is in dp and comes from ScreenUtils with the same arguments as the
            // free-course cards, so both card types match in size.
            int width = ScreenUtils.getGridImgWidht(mContext, 5, 45,2);

            // The height is 63% of the width, truncated by the cast; 160 gives 100.8, stored as
            // 100.
            int height = (int) (width * 0.63);

            //转像素
            int img_width = DisplayUtil.dip2px(mContext, width);
            int img_height = DisplayUtil.dip2px(mContext, height);

            ImageView imageView = helper.getView(R.id.iv_hot_img);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(img_width, img_height);

            // The image gets explicit pixel params, so its size is fixed before the rounded image
            // loads.
            imageView.setLayoutParams(params);

            //课程图标1
            ImageLoader.loadRoundeCornersImgWithPlaceholderOrError(mContext,
                    item.getCourseImg1(),
                    R.mipmap.ic_banner_cfa_bitmap,
                    R.mipmap.ic_banner_cfa_bitmap,
                    imageView,
                    15);

            //课程名称
            helper.setText(R.id.tv_couser_title, item.getCourseName());

            //课程免费|单价
            double minPrice = 1000000000;

            // The lowest subject price is shown. The 1000000000 start is replaced by any real
            // price. With no subjects, the price view is cleared.
            if (item.getSubjectChildren() != null && item.getSubjectChildren().size() > 0) {

                for (int i = 0; i < item.getSubjectChildren().size(); i++) {

                    // Any exception while reading or converting a price sets minPrice to 0. For
                    // prices "abc" and "120", minPrice becomes 0 at "abc", "120" is not lower, and
                    // the card shows "免费".
                    try {
                        if (Double.valueOf(item.getSubjectChildren().get(i).getSubjectPrice()) < minPrice) {
                            minPrice = Double.valueOf(item.getSubjectChildren().get(i).getSubjectPrice());
                        }
                    } catch (Exception e) {
                        minPrice = 0;
                    }
                }

                // Zero is exact here, because minPrice only holds the start value, a converted
                // price, or the 0 set by the catch.
                if (minPrice == 0) {
                    //显示免费字样
                    helper.setText(R.id.tv_couser_price, "免费");
                    helper.setTextColor(R.id.tv_couser_price, mContext.getResources().getColor(R.color.tv_green));
                } else {
                    //金额
                    helper.setText(R.id.tv_couser_price, "￥" + DecimalFormatUtils.DoubleFormat(minPrice, 2));
                    helper.setTextColor(R.id.tv_couser_price, mContext.getResources().getColor(R.color.tv_red));
                }
            } else {
                // The price view is cleared when there are no subjects, so a recycled view never
                // keeps an earlier card's price.
                helper.setText(R.id.tv_couser_price, "");
            }
            //考点数量
            helper.setText(R.id.tv_count,item.getExampointCount() + "考点");
        }
    }
}
