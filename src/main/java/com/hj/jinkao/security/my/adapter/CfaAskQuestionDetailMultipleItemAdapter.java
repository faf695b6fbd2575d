/*
 * Binds a question-detail page made of typed rows. Type 0 shows the question and either the reply
 * or a no-answer notice for ended entries. Type 1 shows an attached image, and type 2 shows an
 * image plus the reply time. Wide images are shrunk to the screen width minus a 40dp margin,
 * keeping their aspect ratio. The image becomes a child-click target only when its width and
 * height strings parse.
 */
package com.hj.jinkao.security.my.adapter;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.calculator.utils.MathExtendUtils;
import com.hj.jinkao.security.my.bean.CfaAskQuestionMultipleItem;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.List;

/**
 * @description: 问答详情-多种类型
 */
public class CfaAskQuestionDetailMultipleItemAdapter extends BaseMultiItemQuickAdapter<CfaAskQuestionMultipleItem, BaseViewHolder> {

    /**
     * Item types other than 0, 1 and 2 have no layout here and fall through the switch without
     * binding.
     */
    public CfaAskQuestionDetailMultipleItemAdapter(List<CfaAskQuestionMultipleItem> data) {
        super(data);
        addItemType(0, R.layout.item_ask_question_detail_start);
        addItemType(1, R.layout.item_ask_question_detail_img);
        addItemType(2, R.layout.item_ask_question_detail_end);
    }

    /**
     * Overwritten at the start of each convert call; it holds only the last screen width read.
     */
    private int ScreenWidth;
    @Override
    protected void convert(BaseViewHolder helper, CfaAskQuestionMultipleItem item) {

        // Re-read on every bind, so the sizing below always uses the current screen.
        ScreenWidth = ScreenUtils.getScreenWidth(mContext);
        if (item !=null){
            switch (item.getItemType()){
                case 0:
                    helper.setText(R.id.tv_ask_content, item.getAskQuestionDetailResultBean().getContent());
                    helper.setText(R.id.tv_ask_time, item.getAskQuestionDetailResultBean().getCreatetime());
                    // A reply must be non-null and non-empty to show the answer block. Otherwise
                    // the block is removed with setGone.
                    if (item.getAskQuestionDetailResultBean().getReply() != null && !"".equals(item.getAskQuestionDetailResultBean().getReply())) {
                        helper.setVisible(R.id.ll_ask_anser, true);
                        helper.setGone(R.id.tv_no_anwer, false);
                        helper.setText(R.id.tv_answer_content, item.getAskQuestionDetailResultBean().getReply());
                        helper.setText(R.id.tv_teacher, item.getAskQuestionDetailResultBean().getTeacher() + "");
                    } else {
                        helper.setGone(R.id.ll_ask_anser, false);
                        // The no-answer notice stays in the layout only for entries whose isEnd()
                        // is true.
                        if (item.getAskQuestionDetailResultBean().isEnd()) {
                            helper.setGone(R.id.tv_no_anwer, true);
                        } else {
                            helper.setGone(R.id.tv_no_anwer, false);
                        }
                    }

                    break;
                case 1:
                    ImageView imageView = helper.getView(R.id.iv_ask_img);
                    // When the screen width is 0 or there is no image bean, nothing is set, and a
                    // recycled view keeps its previous size and picture.
                    if (ScreenWidth>0 && item.getImgsBean()!=null){
                        // A non-numeric size throws NumberFormatException, and the catch then
                        // loads the image at its own size, unclickable.
                        try {
                            int width = Integer.parseInt(item.getImgsBean().getImgWidth());
                            int height = Integer.parseInt(item.getImgsBean().getImgHeight());
                            // scale down to screen width minus 40dp margin, keeping the aspect ratio
                            if (width >= ScreenWidth) {
                                int newWidth = ScreenWidth-DisplayUtil.dip2px(mContext,40);
                                // Worked example: on a 1080-pixel screen where dip2px gives 120
                                // for 40dp, newWidth is 960. A 2000x1000 image with a divide
                                // result of 0.5 becomes 960x480.
                                height = (int) (newWidth * MathExtendUtils.divide(height, width));
                                width = newWidth;
                            }
                            LogUtils.e("width :", width+"" );
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                            params.gravity =Gravity.CENTER_HORIZONTAL;
                            imageView.setLayoutParams(params);
                            ImageLoader.loadNormalImg(mContext,item.getImgsBean().getUrl(),imageView);
                            // The image click reaches the adapter's child-click listener, and it
                            // is registered only when sizing succeeded.
                            helper.addOnClickListener(R.id.iv_ask_img);
                        }catch (Exception e){
                            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            ImageLoader.loadNormalImg(mContext,item.getImgsBean().getUrl(),imageView);
                        }

                    }

                    break;
                // Repeats the type-1 image sizing with the same 40dp margin, then adds the reply
                // time.
                case 2:
                    ImageView imageView1 = helper.getView(R.id.iv_ask_img);
                    if (ScreenWidth>0 && item.getImgsBean()!=null){
                        try {
                            int width = Integer.parseInt(item.getImgsBean().getImgWidth());
                            int height = Integer.parseInt(item.getImgsBean().getImgHeight());
                            if (width >= ScreenWidth) {
                                int newWidth = ScreenWidth-DisplayUtil.dip2px(mContext,40);
                                height = (int) (newWidth * MathExtendUtils.divide(height, width));
                                width = newWidth;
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
                    // The reply time is shown even when the image block above was skipped for a
                    // missing bean or a zero screen width.
                    helper.setVisible(R.id.tv_answer_time,true);
                    helper.setText(R.id.tv_answer_time, item.getAskQuestionDetailResultBean().getReplytime());
                    break;

            }
        }
    }
}
