/*
 * Wires the single-question detail screen by finding each required view under a root and storing
 * it in a SingleQuestionDetailActivity field. unbind later sets every one of those fields back to
 * null. The layout holds question content twice, in a top block and a bottom block, each with
 * title text, an image row, tariff text and answer items. Beyond that there is an analysis area
 * with right-answer and your-answer texts, a video line, and a note section with a RecyclerView.
 * Binding attaches no listeners and sets no content; it only fills fields.
 */
package com.hj.jinkao.security.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;

public class SingleQuestionDetailActivity_ViewBinding implements Unbinder {
  private SingleQuestionDetailActivity target;

  @UiThread
  public SingleQuestionDetailActivity_ViewBinding(SingleQuestionDetailActivity target) {
    // The decor-view root lets the lookup reach every id set by the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleQuestionDetailActivity_ViewBinding(SingleQuestionDetailActivity target, View source) {
    this.target = target;

    // The title bar is bound as MytitleBar here, unlike SetMyInfoActivity, which binds a
    // RelativeLayout and its parts separately.
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.tvExamDescribe = Utils.findRequiredViewAsType(source, R.id.tv_exam_describe, "field 'tvExamDescribe'", TextView.class);
    target.llExamDescribeImgs = Utils.findRequiredViewAsType(source, R.id.ll_exam_describe_imgs, "field 'llExamDescribeImgs'", LinearLayout.class);
    target.tvExamTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'tvExamTitle'", TextView.class);
    target.llExamTitleImgs = Utils.findRequiredViewAsType(source, R.id.ll_exam_title_imgs, "field 'llExamTitleImgs'", LinearLayout.class);
    target.tvTariff = Utils.findRequiredViewAsType(source, R.id.tv_tariff, "field 'tvTariff'", TextView.class);
    target.llAnswerItems = Utils.findRequiredViewAsType(source, R.id.ll_answer_items, "field 'llAnswerItems'", LinearLayout.class);
    target.tvSeeAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_see_analysis, "field 'tvSeeAnalysis'", TextView.class);
    // Divider lines use findRequiredView without a type, so their layout class does not matter.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvTipAnswer = Utils.findRequiredViewAsType(source, R.id.tv_tip_answer, "field 'tvTipAnswer'", TextView.class);
    target.tvTipRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_tip_right_answer, "field 'tvTipRightAnswer'", TextView.class);
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
    // The field name and the id differ in word order: tvYourAnswerTip reads
    // R.id.tv_your_tip_answer.
    target.tvYourAnswerTip = Utils.findRequiredViewAsType(source, R.id.tv_your_tip_answer, "field 'tvYourAnswerTip'", TextView.class);
    target.tvYourAnswer = Utils.findRequiredViewAsType(source, R.id.tv_your_answer, "field 'tvYourAnswer'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.tvTipVideo = Utils.findRequiredViewAsType(source, R.id.tv_tip_video, "field 'tvTipVideo'", TextView.class);
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    // This rl-prefixed field is bound to ll_analysis and must be a RelativeLayout in the layout,
    // or the lookup throws IllegalStateException on the failed cast.
    target.rlAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_analysis, "field 'rlAnalysis'", RelativeLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // These are the bottom-block counterparts of the title, image row, tariff and answer views
    // bound above. Both sets are required, so the layout must contain every id.
    target.tvExamTitleBottom = Utils.findRequiredViewAsType(source, R.id.tv_exam_title_bottom, "field 'tvExamTitleBottom'", TextView.class);
    target.llExamTitleImgsBottom = Utils.findRequiredViewAsType(source, R.id.ll_exam_title_imgs_bottom, "field 'llExamTitleImgsBottom'", LinearLayout.class);
    target.tvTariffBottom = Utils.findRequiredViewAsType(source, R.id.tv_tariff_bottom, "field 'tvTariffBottom'", TextView.class);
    target.llAnswerItemsBottom = Utils.findRequiredViewAsType(source, R.id.ll_answer_items_bottom, "field 'llAnswerItemsBottom'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivChuangLian = Utils.findRequiredViewAsType(source, R.id.iv_chuanglian, "field 'ivChuangLian'", ImageView.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.v_line_2, "field 'viewLine2'");
    // rlBottomContent takes R.id.rl_bottom, separate from llBottom above, so the two ids must stay
    // distinct in the layout.
    target.rlBottomContent = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottomContent'", RelativeLayout.class);
    target.examClassify = Utils.findRequiredViewAsType(source, R.id.exam_classify, "field 'examClassify'", TextView.class);
    target.tvTariff1 = Utils.findRequiredViewAsType(source, R.id.tv_tariff1, "field 'tvTariff1'", TextView.class);
    target.vLine3 = Utils.findRequiredView(source, R.id.v_line3, "field 'vLine3'");
    target.tvTipNote = Utils.findRequiredViewAsType(source, R.id.tv_tip_note, "field 'tvTipNote'", TextView.class);
    target.tvNoteContent = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tvNoteContent'", TextView.class);
    // Only the RecyclerView itself is bound; no adapter or layout manager is set here.
    target.rvGreatNotes = Utils.findRequiredViewAsType(source, R.id.rv_great_notes, "field 'rvGreatNotes'", RecyclerView.class);
    target.rlGreat = Utils.findRequiredViewAsType(source, R.id.rl_great, "field 'rlGreat'", RelativeLayout.class);
    target.tvAddOrEditor = Utils.findRequiredViewAsType(source, R.id.tv_add_or_editor, "field 'tvAddOrEditor'", TextView.class);
    target.tvMarkTip = Utils.findRequiredViewAsType(source, R.id.tv_mark_tip, "field 'tvMarkTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleQuestionDetailActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so a field added there must be added
    // here too.
    target.mybar = null;
    target.tvExamDescribe = null;
    target.llExamDescribeImgs = null;
    target.tvExamTitle = null;
    target.llExamTitleImgs = null;
    target.tvTariff = null;
    target.llAnswerItems = null;
    target.tvSeeAnalysis = null;
    target.vLine = null;
    target.tvTipAnswer = null;
    target.tvTipRightAnswer = null;
    target.tvRightAnswer = null;
    target.tvYourAnswerTip = null;
    target.tvYourAnswer = null;
    target.tvAnalysis = null;
    target.tvTipVideo = null;
    target.tvVideoName = null;
    target.rlAnalysis = null;
    target.llTop = null;
    target.tvExamTitleBottom = null;
    target.llExamTitleImgsBottom = null;
    target.tvTariffBottom = null;
    target.llAnswerItemsBottom = null;
    target.llBottom = null;
    target.ivChuangLian = null;
    target.viewLine2 = null;
    target.rlBottomContent = null;
    target.examClassify = null;
    target.tvTariff1 = null;
    target.vLine3 = null;
    target.tvTipNote = null;
    target.tvNoteContent = null;
    target.rvGreatNotes = null;
    target.rlGreat = null;
    target.tvAddOrEditor = null;
    target.tvMarkTip = null;
  }
}
