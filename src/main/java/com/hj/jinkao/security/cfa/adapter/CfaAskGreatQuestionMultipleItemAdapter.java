/*
 * Renders an asked question, its images and the teacher's reply as list rows of three kinds,
 * chosen by item type. Type 0 is the question header, 1 is an image in the middle and 2 is the
 * closing image with the reply time. Each convert call first reads the screen width into a field,
 * which the image rows use to shrink wide images. The header shows the asker's avatar, like count
 * and like icon only when isMain is "1". Every row type hides its divider when isLast is "1".
 * Clicks on the like icon and on images reach the base adapter's child-click listener.
 */
package com.hj.jinkao.security.cfa.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.calculator.utils.MathExtendUtils;
import com.hj.jinkao.security.cfa.bean.CfaAskGreatQuestionMultipleItem;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.List;

public class CfaAskGreatQuestionMultipleItemAdapter extends BaseMultiItemQuickAdapter<CfaAskGreatQuestionMultipleItem, BaseViewHolder> {

    /**
     * Screen width in pixels, read again at the start of every convert. A value of zero or less
     * makes image rows skip sizing, loading and the click listener.
     */
    private int ScreenWidth;

    /**
     * The type ids here must match what getItemType returns, since a type with no registered
     * layout has nothing to inflate. Types 1 and 2 both use iv_ask_img.
     */
    public CfaAskGreatQuestionMultipleItemAdapter(List<CfaAskGreatQuestionMultipleItem> data) {
        super(data);
        addItemType(0, R.layout.item_cfa_ask_great_question_start);
        addItemType(1, R.layout.item_cfa_ask_question_img);
        addItemType(2, R.layout.item_cfa_ask_question_end);
    }

    @Override
    protected void convert(BaseViewHolder helper, CfaAskGreatQuestionMultipleItem item) {
        ScreenWidth = ScreenUtils.getScreenWidth(mContext);
        if (item != null) {
            switch (item.getItemType()) {
                case 0:
                    helper.setText(R.id.tv_ask_content, item.getAskQuestionDetailResultBean().getContent());
                    helper.setText(R.id.tv_user_name, item.getAskQuestionDetailResultBean().getUserName());
                    // When isMain is "1", the avatar and like controls are shown. Any other value,
                    // null included, hides the avatar with INVISIBLE, so it keeps its space. The
                    // count and icon are hidden with GONE, so they free their space.
                    if ("1".equals(item.getAskQuestionDetailResultBean().getIsMain())) {
                        ImageView iv_head = helper.getView(R.id.iv_head);
                        // With no avatar URL, nothing is loaded and the recycled view is cleared.
                        if (item.getAskQuestionDetailResultBean().getHeadImgUrl() != null && !"".equals(item.getAskQuestionDetailResultBean().getHeadImgUrl())) {
                            ImageLoader.loadCircleTransImg(mContext, item.getAskQuestionDetailResultBean().getHeadImgUrl(), iv_head);
                        } else {
                            iv_head.setImageDrawable(null);
                        }
                        helper.setText(R.id.tv_great_num, item.getAskQuestionDetailResultBean().getDogreatNum());

                        ImageView iv_is_great = helper.getView(R.id.iv_is_great);
                        // "1" picks the selected like icon; any other value, null included, picks
                        // the unselected one.
                        if ("1".equals(item.getAskQuestionDetailResultBean().getIsDoGreat())) {
                            iv_is_great.setImageResource(R.mipmap.ic_great_selected_cfa);
                        } else {
                            iv_is_great.setImageResource(R.mipmap.ic_great_cfa);
                        }
                        helper.getView(R.id.iv_head).setVisibility(View.VISIBLE);
                        helper.setVisible(R.id.tv_great_num, true);
                        helper.setVisible(R.id.iv_is_great, true);
                    } else {
                        helper.getView(R.id.iv_head).setVisibility(View.INVISIBLE);
                        helper.setGone(R.id.tv_great_num, false);
                        helper.setGone(R.id.iv_is_great, false);
                    }
                    // This is registered on every header row, so a tap on the icon reaches the
                    // adapter's child-click listener along with the row position.
                    helper.addOnClickListener(R.id.iv_is_great);

                    // A null or empty reply hides the whole answer block. A non-empty reply shows
                    // the block, fills it and hides the no-answer text.
                    if (item.getAskQuestionDetailResultBean().getReply() != null && !"".equals(item.getAskQuestionDetailResultBean().getReply())) {
                        helper.setVisible(R.id.ll_ask_anser, true);
                        helper.setGone(R.id.tv_no_anwer, false);
                        helper.setText(R.id.tv_answer_content, item.getAskQuestionDetailResultBean().getReply());
                        // If the teacher name is null, only the reply suffix is shown; a name X is
                        // shown as X followed by the suffix.
                        if (item.getAskQuestionDetailResultBean().getTeacher() != null) {
                            helper.setText(R.id.tv_teacher, item.getAskQuestionDetailResultBean().getTeacher() + "老师的回复");
                        } else {
                            helper.setText(R.id.tv_teacher, "老师的回复");
                        }
                    } else {
                        helper.setGone(R.id.ll_ask_anser, false);
                    }
                    // When isLast is "1", the divider is removed with GONE; any other value, null
                    // included, shows it.
                    if ("1".equals(item.getIsLast())) {
                        helper.setGone(R.id.v_line, false);
                    } else {
                        helper.setVisible(R.id.v_line, true);
                    }
                    break;
                case 1:
                    ImageView iv_ask_img = helper.getView(R.id.iv_ask_img);
                    // Without a positive screen width or an image bean, this row loads no image,
                    // sets no size and adds no click listener.
                    if (ScreenWidth > 0 && item.getImgsBean() != null) {
                        try {
                            // A missing or non-numeric size throws, and the catch skips the
                            // layout but still loads the image and adds the click listener.
                            int width = Integer.parseInt(item.getImgsBean().getImgWidth());
                            int height = Integer.parseInt(item.getImgsBean().getImgHeight());

                            // Only an image at least as wide as the screen is scaled. Its width
                            // becomes the screen width minus 40dp, and its height follows the
                            // ratio from divide(height, width). For example, a 1200x800 image on a
                            // 1080-pixel screen where 40dp is 120px gets width 960 and height 960
                            // times that ratio. Narrower images keep their own pixel size.
                            if (width >= ScreenWidth) {
                                //计算比例
                                double rate = MathExtendUtils.divide(height, width);
                                width = ScreenWidth - DisplayUtil.dip2px(mContext, 40);
                                // The (int) cast truncates, so the height can be up to one pixel
                                // below the exact proportion.
                                height = (int) (width * rate);
                            }

                            // These are LinearLayout params, which assumes the image's parent in
                            // the layout is a LinearLayout; CENTER_HORIZONTAL centres the image
                            // inside that parent.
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
                    if ("1".equals(item.getIsLast())) {
                        helper.setGone(R.id.v_line, false);
                    } else {
                        helper.setVisible(R.id.v_line, true);
                    }
                    break;
                case 2:
                    // Uses the same sizing rules as the middle image row, and also shows the reply
                    // time. The time is set even when the image part is skipped.
                    ImageView iv_ask_img_1 = helper.getView(R.id.iv_ask_img);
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
                            // Logs the final width at error level on every bind of this row.
                            LogUtils.e("width :", width + "");

                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                            iv_ask_img_1.setLayoutParams(layoutParams);
                            ImageLoader.loadNormalImg(mContext, item.getImgsBean().getUrl(), iv_ask_img_1);
                            helper.addOnClickListener(R.id.iv_ask_img);
                        } catch (Exception e) {
                            // invalid image size: keep the default layout
                            ImageLoader.loadNormalImg(mContext, item.getImgsBean().getUrl(), iv_ask_img_1);
                            helper.addOnClickListener(R.id.iv_ask_img);
                        }
                    }
                    // setVisible(true) makes the time visible even if the layout starts with it
                    // hidden.
                    helper.setVisible(R.id.tv_answer_time, true);
                    helper.setText(R.id.tv_answer_time, item.getAskQuestionDetailResultBean().getReplytime());
                    if ("1".equals(item.getIsLast())) {
                        helper.setGone(R.id.v_line, false);
                    } else {
                        helper.setVisible(R.id.v_line, true);
                    }
                    break;
                default:
                    break;
            }

        }
    }
}
