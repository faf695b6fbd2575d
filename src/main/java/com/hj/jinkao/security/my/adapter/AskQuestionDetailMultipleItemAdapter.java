/*
 * Binds a question-detail page built as a list of typed rows. Type 0 shows the question, its time
 * and the reply or no-answer state. Type 1 shows an attached image, and type 2 shows an image
 * followed by the reply time. The image rows size the view from the width and height strings in
 * the item, shrinking wide images to the screen width. They register a child click on the image
 * only when that sizing succeeds.
 */
package com.hj.jinkao.security.my.adapter;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.calculator.utils.MathExtendUtils;
import com.hj.jinkao.security.my.bean.AskQuestionMultipleItem;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.List;

/**
 * @description: 问答详情-多种类型
 */
public class AskQuestionDetailMultipleItemAdapter extends BaseMultiItemQuickAdapter<AskQuestionMultipleItem, BaseViewHolder> {

    /**
     * Each item's getItemType() must return one of these three values. For any other value the
     * switch below binds nothing, and the row has no registered layout.
     */
    public AskQuestionDetailMultipleItemAdapter(List<AskQuestionMultipleItem> data) {
        super(data);
        addItemType(0, R.layout.item_ask_question_detail_start);
        addItemType(1, R.layout.item_ask_question_detail_img);
        addItemType(2, R.layout.item_ask_question_detail_end);
    }

    /**
     * Refreshed at the start of every convert call, so it only holds the most recent screen width
     * read.
     */
    private int ScreenWidth;
    @Override
    protected void convert(BaseViewHolder helper, AskQuestionMultipleItem item) {

        // Read on every bind, so the width used always matches the current screen.
        ScreenWidth = ScreenUtils.getScreenWidth(mContext);
        if (item !=null){
            switch (item.getItemType()){
                // The start row hides views with setGone, which removes them from layout.
                // AskQuestionDetailAdapter uses setVisible, which keeps their space.
                case 0:
                    helper.setText(R.id.tv_ask_content, item.getAskQuestionDetailResultBean().getContent());
                    helper.setText(R.id.tv_ask_time, item.getAskQuestionDetailResultBean().getCreatetime());
                    if (item.getAskQuestionDetailResultBean().getReply() != null && !"".equals(item.getAskQuestionDetailResultBean().getReply())) {
                        helper.setVisible(R.id.ll_ask_anser, true);
                        helper.setGone(R.id.tv_no_anwer, false);
                        helper.setText(R.id.tv_answer_content, item.getAskQuestionDetailResultBean().getReply());
                        helper.setText(R.id.tv_teacher, item.getAskQuestionDetailResultBean().getTeacher() + "");
                    } else {
                        // With no reply, the answer block collapses, and the no-answer notice is
                        // kept in the layout only when isEnd() is true.
                        helper.setGone(R.id.ll_ask_anser, false);
                        if (item.getAskQuestionDetailResultBean().isEnd()) {
                            helper.setGone(R.id.tv_no_anwer, true);
                        } else {
                            helper.setGone(R.id.tv_no_anwer, false);
                        }
                    }

                    break;
                case 1:
                    ImageView imageView = helper.getView(R.id.iv_ask_img);
                    // If the screen width is 0 or the item has no image bean, the image view keeps
                    // whatever size and picture it had from a previous bind.
                    if (ScreenWidth>0 && item.getImgsBean()!=null){
                        // A non-numeric width or height throws NumberFormatException here. The
                        // image is then loaded at its own size but not made clickable.
                        try {
                            int width = Integer.parseInt(item.getImgsBean().getImgWidth());
                            int height = Integer.parseInt(item.getImgsBean().getImgHeight());
                            // scale down to screen width, keeping the aspect ratio
                            if (width >= ScreenWidth) {
                                // Only images at least as wide as the screen are scaled; narrower
                                // ones keep their raw pixel size. With a 1080-pixel screen and a
                                // 2000x1000 image, a divide(1000, 2000) result of 0.5 gives height
                                // 540 and width 1080.
                                height = (int) (ScreenWidth * MathExtendUtils.divide(height, width));
                                width = ScreenWidth;
                            }
                            LogUtils.e("width :", width+"" );
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                            params.gravity =Gravity.CENTER_HORIZONTAL;
                            imageView.setLayoutParams(params);
                            ImageLoader.loadNormalImg(mContext,item.getImgsBean().getUrl(),imageView);
                            // The click is routed to the adapter's child-click listener. It is
                            // registered only on this successful path; the catch branch below does
                            // not register it.
                            helper.addOnClickListener(R.id.iv_ask_img);
                        }catch (Exception e){
                            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            ImageLoader.loadNormalImg(mContext,item.getImgsBean().getUrl(),imageView);
                        }

                    }

                    break;
                // Sizes and loads its image exactly like type 1 and then adds the reply time. The
                // reply time is set even when the image part is skipped.
                case 2:
                    ImageView imageView1 = helper.getView(R.id.iv_ask_img);
                    if (ScreenWidth>0 && item.getImgsBean()!=null){
                        try {
                            int width = Integer.parseInt(item.getImgsBean().getImgWidth());
                            int height = Integer.parseInt(item.getImgsBean().getImgHeight());
                            if (width >= ScreenWidth) {
                                height = (int) (ScreenWidth * MathExtendUtils.divide(height, width));
                                width = ScreenWidth;
                            }
                            LogUtils.e("width :", width+"" );
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                            params.gravity =Gravity.CENTER_HORIZONTAL;
                            imageView1.setLayoutParams(params);
                            ImageLoader.loadNormalImg(mContext,item.getImgsBean().getUrl(),imageView1);
                            helper.addOnClickListener(R.id.iv_ask_img);
                        }catch (Exception e){
                            imageView1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            ImageLoader.loadNormalImg(mContext,item.getImgsBean().getUrl(),imageView1);
                        }

                    }
                    // This row type is where the reply time is shown; the start row never fills
                    // tv_answer_time.
                    helper.setVisible(R.id.tv_answer_time,true);
                    helper.setText(R.id.tv_answer_time, item.getAskQuestionDetailResultBean().getReplytime());
                    break;

            }
        }
    }
}
