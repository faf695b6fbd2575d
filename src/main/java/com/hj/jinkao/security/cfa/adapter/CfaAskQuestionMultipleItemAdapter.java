/*
 * Renders a user's own asked question as list rows of three types. Type 0 holds the question text,
 * the ask time and the teacher reply; 1 is an image in the middle; 2 is the closing image with the
 * reply time. Each convert call reads the screen width into a field before the switch. Both image
 * types use that width to shrink images at least as wide as the screen. Image taps are registered
 * as child clicks for the base adapter's listener. No avatar, like control or divider is handled
 * here.
 */
package com.hj.jinkao.security.cfa.adapter;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.calculator.utils.MathExtendUtils;
import com.hj.jinkao.security.cfa.bean.CfaAskQuestionMultipleItem;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.List;

public class CfaAskQuestionMultipleItemAdapter extends BaseMultiItemQuickAdapter<CfaAskQuestionMultipleItem, BaseViewHolder> {
    /**
     * Screen width in pixels, refreshed on each bind. A value of zero or less disables image
     * sizing and loading.
     */
    private int ScreenWidth;

    /**
     * Registers one layout per item type. The layouts for types 1 and 2 must both contain
     * iv_ask_img, which the image code looks up.
     */
    public CfaAskQuestionMultipleItemAdapter(List<CfaAskQuestionMultipleItem> data) {
        super(data);
        addItemType(0, R.layout.item_cfa_ask_question_start);
        addItemType(1, R.layout.item_cfa_ask_question_img);
        addItemType(2, R.layout.item_cfa_ask_question_end);
    }

    @Override
    protected void convert(BaseViewHolder helper, CfaAskQuestionMultipleItem item) {
        ScreenWidth = ScreenUtils.getScreenWidth(mContext);
        if (item != null) {
            switch (item.getItemType()) {
                case 0:
                    helper.setText(R.id.tv_ask_content, item.getAskQuestionDetailResultBean().getContent());
                    helper.setText(R.id.tv_ask_time, item.getAskQuestionDetailResultBean().getCreatetime());
                    // A non-empty reply shows the answer block and hides the no-answer text; a
                    // null or empty reply hides the block.
                    if (item.getAskQuestionDetailResultBean().getReply() != null && !"".equals(item.getAskQuestionDetailResultBean().getReply())) {
                        helper.setVisible(R.id.ll_ask_anser, true);
                        helper.setGone(R.id.tv_no_anwer, false);
                        helper.setText(R.id.tv_answer_content, item.getAskQuestionDetailResultBean().getReply());
                        // If the teacher name is null, only the reply suffix is shown.
                        if (item.getAskQuestionDetailResultBean().getTeacher() != null) {
                            helper.setText(R.id.tv_teacher, item.getAskQuestionDetailResultBean().getTeacher() + "老师的回复");
                        } else {
                            helper.setText(R.id.tv_teacher, "老师的回复");
                        }
                    } else {
                        helper.setGone(R.id.ll_ask_anser, false);
                    }
                    break;
                case 1:
                    ImageView iv = helper.getView(R.id.iv_ask_img);
                    // Without a positive screen width or an image bean, this row loads nothing,
                    // sets no size and registers no click.
                    if (ScreenWidth > 0 && item.getImgsBean() != null) {
                        try {
                            // A missing or non-numeric size throws, and the catch skips the
                            // layout but still loads the image and adds the click listener.
                            int width = Integer.parseInt(item.getImgsBean().getImgWidth());
                            int height = Integer.parseInt(item.getImgsBean().getImgHeight());

                            // Only images at least as wide as the screen are scaled, down to the
                            // screen width minus 40dp with height following the ratio from
                            // divide(height, width). For example, a 2000x1000 image on a
                            // 1440-pixel screen where 40dp is 160px gets width 1280 and height
                            // 1280 times that ratio.
                            if (width >= ScreenWidth) {
                                //计算比例
                                double rate = MathExtendUtils.divide(height, width);
                                width = ScreenWidth - DisplayUtil.dip2px(mContext, 40);
                                // The cast truncates the height toward zero.
                                height = (int) (width * rate);
                            }

                            // These are LinearLayout params, so the image's parent must be a
                            // LinearLayout for the horizontal centring to take effect.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                            iv.setLayoutParams(layoutParams);
                            ImageLoader.loadNormalImg(mContext, item.getImgsBean().getUrl(), iv);
                            helper.addOnClickListener(R.id.iv_ask_img);
                        } catch (Exception e) {
                            // invalid image size: keep the default layout
                            ImageLoader.loadNormalImg(mContext, item.getImgsBean().getUrl(), iv);
                            helper.addOnClickListener(R.id.iv_ask_img);
                        }
                    }
                    break;
                case 2:
                    // Uses the same sizing as the middle image row, and also fills the reply time,
                    // even when the image part is skipped.
                    ImageView iv_ask_img = helper.getView(R.id.iv_ask_img);
                    if (ScreenWidth > 0 && item.getImgsBean() != null) {
                        try {
                            int width = Integer.parseInt(item.getImgsBean().getImgWidth());
                            int height = Integer.parseInt(item.getImgsBean().getImgHeight());

                            if (width >= ScreenWidth) {
                                //计算比例
                                double rate = MathExtendUtils.divide(height, width);
                                width = ScreenWidth - DisplayUtil.dip2px(mContext, 40);
                                height = (int) (width * rate);
                            }
                            // Logs the final width at error level on each bind.
                            LogUtils.e("width :", width + "");

                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                            iv_ask_img.setLayoutParams(layoutParams);
                            ImageLoader.loadNormalImg(mContext, item.getImgsBean().getUrl(), iv_ask_img);
                            helper.addOnClickListener(R.id.iv_ask_img);
                        } catch (Exception e) {
                            // invalid image size: keep the default layout
                            ImageLoader.loadNormalImg(mContext, item.getImgsBean().getUrl(), iv_ask_img);
                            helper.addOnClickListener(R.id.iv_ask_img);
                        }
                    }
                    // The reply time is forced visible on every closing row.
                    helper.setVisible(R.id.tv_answer_time, true);
                    helper.setText(R.id.tv_answer_time, item.getAskQuestionDetailResultBean().getReplytime());
                    break;
                default:
                    break;
            }

        }
    }

}
