/*
 * Renders one asked question as a thread of rows. The first is a text row with the question, its
 * time and any teacher reply, followed by image rows; type 2 rows also show the reply time. The
 * constructor binds types 0, 1 and 2 to layouts, and convert switches on the same numbers. Image
 * rows scale over-wide pictures to the screen width less a 40dp margin and forward taps as child
 * clicks. No avatar, like icon or divider is handled here.
 */
package com.hj.jinkao.security.questions.adapter;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.calculator.utils.MathExtendUtils;
import com.hj.jinkao.security.questions.bean.AskQuestionMultipleItem;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.List;

public class AskQuestionMultipleItemAdapter extends BaseMultiItemQuickAdapter<AskQuestionMultipleItem, BaseViewHolder> {

    /**
     * Screen width in pixels, re-read at the start of every convert. A value of zero or less skips
     * the image rows.
     */
    private int ScreenWidth;

    public AskQuestionMultipleItemAdapter(List<AskQuestionMultipleItem> data) {
        super(data);
        // These type numbers must match what each item's getItemType returns, because the switch
        // in convert relies on the same mapping.
        addItemType(0, R.layout.item_cfa_ask_question_start);
        addItemType(1, R.layout.item_cfa_ask_question_img);
        addItemType(2, R.layout.item_cfa_ask_question_end);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskQuestionMultipleItem item) {
        ScreenWidth = ScreenUtils.getScreenWidth(mContext);
        if (item != null) {
            ImageView imageView;
            switch (item.getItemType()) {
                case 0:
                    // The text row reads everything from the detail bean, so that bean must be
                    // non-null.
                    helper.setText(R.id.tv_ask_content, item.getAskQuestionDetailResultBean().getContent());
                    helper.setText(R.id.tv_ask_time, item.getAskQuestionDetailResultBean().getCreatetime());
                    // Null and empty replies both remove the answer block with GONE. Any other
                    // text shows the block together with the teacher label.
                    if (item.getAskQuestionDetailResultBean().getReply() != null && !"".equals(item.getAskQuestionDetailResultBean().getReply())) {
                        helper.setVisible(R.id.ll_ask_anser, true);
                        helper.setGone(R.id.tv_no_anwer, false);
                        helper.setText(R.id.tv_answer_content, item.getAskQuestionDetailResultBean().getReply());
                        if (item.getAskQuestionDetailResultBean().getTeacher() != null) {
                            // The label is the teacher's name plus the reply suffix, or the suffix
                            // alone when the name is null.
                            helper.setText(R.id.tv_teacher, item.getAskQuestionDetailResultBean().getTeacher() + "老师的回复");
                        } else {
                            helper.setText(R.id.tv_teacher, "老师的回复");
                        }
                    } else {
                        helper.setGone(R.id.ll_ask_anser, false);
                    }
                    break;
                case 1:
                    imageView = helper.getView(R.id.iv_ask_img);
                    if (ScreenWidth > 0 && item.getImgsBean() != null) {
                        // On a parse failure the image is loaded at its own size and not made
                        // clickable.
                        try {
                            int width = Integer.parseInt(item.getImgsBean().getImgWidth());
                            int height = Integer.parseInt(item.getImgsBean().getImgHeight());
                            // Scaling example: on a 1080 px screen with a 120 px margin, a 1500 by
                            // 600 image becomes 960 by 960 × 0.4 = 384. A 1000 px wide image is
                            // left at its own size.
                            if (width >= ScreenWidth) {
                                int newWidth = ScreenWidth - DisplayUtil.dip2px(mContext, 40);
                                height = (int) (newWidth * MathExtendUtils.divide(height, width));
                                width = newWidth;
                            }
                            //修改图片尺寸，防止过大，超出范围之外效果会很差
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
                            lp.gravity = Gravity.CENTER_HORIZONTAL;
                            // Setting LinearLayout params presumes the image view sits inside a
                            // LinearLayout.
                            imageView.setLayoutParams(lp);
                            //加载图片
                            ImageLoader.loadNormalImg(mContext, item.getImgsBean().getUrl(), imageView);
                            helper.addOnClickListener(R.id.iv_ask_img);
                        } catch (Exception e) {
                            // Using wrap_content in both directions lets the loaded picture set
                            // the view's size.
                            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            ImageLoader.loadNormalImg(mContext, item.getImgsBean().getUrl(), imageView);
                        }
                    }
                    break;
                case 2:
                    // Type 2 lays out its image the same way as type 1 and then shows the reply
                    // time.
                    imageView = helper.getView(R.id.iv_ask_img);
                    if (ScreenWidth > 0 && item.getImgsBean() != null) {
                        try {
                            int width = Integer.parseInt(item.getImgsBean().getImgWidth());
                            int height = Integer.parseInt(item.getImgsBean().getImgHeight());
                            if (width >= ScreenWidth) {
                                int newWidth = ScreenWidth - DisplayUtil.dip2px(mContext, 40);
                                height = (int) (newWidth * MathExtendUtils.divide(height, width));
                                width = newWidth;
                            }
                            //修改图片尺寸，防止过大，超出范围之外效果会很差
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
                            lp.gravity = Gravity.CENTER_HORIZONTAL;
                            imageView.setLayoutParams(lp);
                            //加载图片

                            ImageLoader.loadNormalImg(mContext, item.getImgsBean().getUrl(), imageView);
                            helper.addOnClickListener(R.id.iv_ask_img);
                        } catch (Exception e) {
                            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            ImageLoader.loadNormalImg(mContext, item.getImgsBean().getUrl(), imageView);
                        }
                    }
                    // The reply time comes from the detail bean, so type 2 items need both a
                    // detail bean and an image bean.
                    helper.setVisible(R.id.tv_answer_time, true);
                    helper.setText(R.id.tv_answer_time, item.getAskQuestionDetailResultBean().getReplytime());
                    break;
            }
        }
    }
}
