/*
 * Renders a question thread in which each item is a text row, an image row or a closing image row.
 * The text row of a main post also shows an avatar and a like count. The constructor maps item
 * types 0, 1 and 2 to three layouts, and convert switches on the same numbers. Text comes from
 * each item's detail bean and image sizes come from its image bean. Taps on the like icon and on
 * sized images are reported as child clicks, and the screen width, re-read on every bind, is used
 * to shrink over-wide images.
 */
package com.hj.jinkao.security.questions.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.calculator.utils.MathExtendUtils;
import com.hj.jinkao.security.questions.bean.AskGreatQuestionMultipleItem;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.List;

public class AskGreatQuestionMultipleItemAdapter extends BaseMultiItemQuickAdapter<AskGreatQuestionMultipleItem, BaseViewHolder> {
    /**
     * Screen width in pixels, refreshed at the start of each convert. A value of zero or less
     * skips image sizing and loading for image rows.
     */
    private int ScreenWidth;

    public AskGreatQuestionMultipleItemAdapter(List<AskGreatQuestionMultipleItem> data) {
        super(data);
        // These type numbers must match what each item's getItemType returns, because convert
        // switches on the same numbers to decide which views to fill.
        addItemType(0, R.layout.item_cfa_ask_great_question_start);
        addItemType(1, R.layout.item_cfa_ask_question_img);
        addItemType(2, R.layout.item_cfa_ask_question_end);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskGreatQuestionMultipleItem item) {
        ScreenWidth = ScreenUtils.getScreenWidth(mContext);
        if (item != null) {
            ImageView imageView;
            // Types other than 0, 1 and 2 match no case, so the row is left unfilled.
            switch (item.getItemType()) {
                case 0:

                    // Type 0 rows rely on a non-null detail bean, because each getter below is
                    // called on it without a check.
                    helper.setText(R.id.tv_ask_content, item.getAskQuestionDetailResultBean().getContent());
                    helper.setText(R.id.tv_user_name, item.getAskQuestionDetailResultBean().getUserName());
                    // Only an isMain value of "1" shows the avatar, like count and like icon. Any
                    // other value, null included, hides them.
                    if ("1".equals(item.getAskQuestionDetailResultBean().getIsMain())) {
                        //带头像
                        ImageView imageHead = helper.getView(R.id.iv_head);
                        if (item.getAskQuestionDetailResultBean().getHeadImgUrl() != null && !"".equals(item.getAskQuestionDetailResultBean().getHeadImgUrl())) {
                            com.fenvera.commonlibrary.imageloader.ImageLoader.loadCircleTransImg(mContext, item.getAskQuestionDetailResultBean().getHeadImgUrl(), imageHead);
                        } else {
                            // Clearing the drawable stops a recycled avatar view from showing
                            // another user's picture when this post has no URL.
                            imageHead.setImageDrawable(null);
                        }
                        //显示点赞图标
                        helper.setText(R.id.tv_great_num, item.getAskQuestionDetailResultBean().getDogreatNum());
                        ImageView imageGreat = helper.getView(R.id.iv_is_great);
                        // Only exactly "1" shows the selected like icon; every other value shows
                        // the unselected one.
                        if ("1".equals(item.getAskQuestionDetailResultBean().getIsDoGreat())) {
                            imageGreat.setImageResource(R.mipmap.ic_great_selected_cfa);
                        } else {
                            imageGreat.setImageResource(R.mipmap.ic_great_cfa);
                        }
                        helper.getView(R.id.iv_head).setVisibility(View.VISIBLE);
                        helper.setVisible(R.id.tv_great_num, true);
                        helper.setVisible(R.id.iv_is_great, true);
                    } else {
                        // The avatar is made invisible, so it keeps its space. setGone with false
                        // removes the like count and icon from the layout entirely.
                        helper.getView(R.id.iv_head).setVisibility(View.INVISIBLE);
                        helper.setGone(R.id.tv_great_num, false);
                        helper.setGone(R.id.iv_is_great, false);
                    }
                    // Registering the like icon forwards taps on it to the adapter's
                    // item-child-click listener, along with this row's position.
                    helper.addOnClickListener(R.id.iv_is_great);
                    // A non-empty reply shows the answer block. A null or empty reply removes that
                    // block with GONE.
                    if (item.getAskQuestionDetailResultBean().getReply() != null && !"".equals(item.getAskQuestionDetailResultBean().getReply())) {
                        helper.setVisible(R.id.ll_ask_anser, true);
                        helper.setGone(R.id.tv_no_anwer, false);
                        helper.setText(R.id.tv_answer_content, item.getAskQuestionDetailResultBean().getReply());
                        if (item.getAskQuestionDetailResultBean().getTeacher() != null) {
                            // When a teacher name is present, the label is that name followed by
                            // the reply suffix; when it is null, only the suffix is shown.
                            helper.setText(R.id.tv_teacher, item.getAskQuestionDetailResultBean().getTeacher() + "老师的回复");
                        } else {
                            helper.setText(R.id.tv_teacher, "老师的回复");
                        }
                    } else {
                        helper.setGone(R.id.ll_ask_anser, false);
                    }
                    // An isLast value of "1" removes the divider under the thread's final row.
                    // Every other value shows the divider.
                    if ("1".equals(item.getIsLast())) {
                        helper.setGone(R.id.v_line, false);
                    } else {
                        helper.setVisible(R.id.v_line, true);
                    }

                    break;
                case 1:
                    imageView = helper.getView(R.id.iv_ask_img);
                    // When there is no image bean or the screen width is unknown, nothing is
                    // loaded into the image view; only the divider is updated.
                    if (ScreenWidth > 0 && item.getImgsBean() != null) {
                        // A non-numeric width or height, or any other failure, is swallowed. The
                        // image is then loaded at its own size and not made clickable.
                        try {
                            int width = Integer.parseInt(item.getImgsBean().getImgWidth());
                            int height = Integer.parseInt(item.getImgsBean().getImgHeight());
                            // An image as wide as the screen or wider is scaled to the screen
                            // width less a 40dp margin, keeping its aspect ratio. Narrower images
                            // keep their stated size. Example: on a 1080 px screen with a 120 px
                            // margin, a 2000 by 1000 image gets width 960 and height 960 × 0.5 =
                            // 480.
                            if (width >= ScreenWidth) {
                                int newWidth = ScreenWidth - DisplayUtil.dip2px(mContext, 40);
                                // The int cast truncates, so a computed height of 480.9 becomes
                                // 480.
                                height = (int) (newWidth * MathExtendUtils.divide(height, width));
                                width = newWidth;
                            }
                            //修改图片尺寸，防止过大，超出范围之外效果会很差
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
                            // Centering through LinearLayout params presumes the image view's
                            // parent is a LinearLayout.
                            lp.gravity = Gravity.CENTER_HORIZONTAL;
                            imageView.setLayoutParams(lp);
                            //加载图片
                            com.fenvera.commonlibrary.imageloader.ImageLoader.loadNormalImg(mContext, item.getImgsBean().getUrl(), imageView);
                            helper.addOnClickListener(R.id.iv_ask_img);
                        } catch (Exception e) {
                            // Using wrap_content in both directions lets the loaded picture decide
                            // the view's size.
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            lp.gravity = Gravity.CENTER_HORIZONTAL;
                            imageView.setLayoutParams(lp);
                            com.fenvera.commonlibrary.imageloader.ImageLoader.loadNormalImg(mContext, item.getImgsBean().getUrl(), imageView);
                        }
                    }
                    if ("1".equals(item.getIsLast())) {
                        helper.setGone(R.id.v_line, false);
                    } else {
                        helper.setVisible(R.id.v_line, true);
                    }
                    break;
                case 2:
                    // Type 2 lays out its image exactly as type 1 does and then adds the reply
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

                            com.fenvera.commonlibrary.imageloader.ImageLoader.loadNormalImg(mContext, item.getImgsBean().getUrl(), imageView);
                            helper.addOnClickListener(R.id.iv_ask_img);
                        } catch (Exception e) {
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            lp.gravity = Gravity.CENTER_HORIZONTAL;
                            imageView.setLayoutParams(lp);
                            com.fenvera.commonlibrary.imageloader.ImageLoader.loadNormalImg(mContext, item.getImgsBean().getUrl(), imageView);
                        }
                    }
                    // The reply time is read from the detail bean, so type 2 items need that bean
                    // as well as an image bean.
                    helper.setVisible(R.id.tv_answer_time, true);
                    helper.setText(R.id.tv_answer_time, item.getAskQuestionDetailResultBean().getReplytime());
                    if ("1".equals(item.getIsLast())) {
                        helper.setGone(R.id.v_line, false);
                    } else {
                        helper.setVisible(R.id.v_line, true);
                    }
                    break;
            }
        }
    }
}
