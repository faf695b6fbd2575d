/*
 * Finds each view that CfaSingleQuestionDetailActivity displays inside a root view and stores it
 * in the activity's matching field, then sets those fields back to null when unbind runs. One
 * constructor takes only the activity and searches its window's decor view; the other searches any
 * root view it is given. Both are meant for the UI thread. Every lookup is required: ButterKnife's
 * Utils throws if an id is missing or the view has the wrong class, and the quoted field name goes
 * into that error message.
 */
package com.hj.jinkao.security.cfa.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release every bound view
 * reference with a single call.
 */
public class CfaSingleQuestionDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is non-null from construction until unbind, which
     * sets it to null and so marks the binding as used up.
     */
    private CfaSingleQuestionDetailActivity target;

    @UiThread
    public CfaSingleQuestionDetailActivity_ViewBinding(CfaSingleQuestionDetailActivity target) {
        // Searches from the window's decor view, so the layout must already be set with
        // setContentView or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CfaSingleQuestionDetailActivity_ViewBinding(CfaSingleQuestionDetailActivity target, View source) {
        // Kept so that unbind can later reach the same activity and clear its fields.
        this.target = target;

        target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
        target.llQuestinContent = Utils.findRequiredViewAsType(source, R.id.ll_questin_content, "field 'llQuestinContent'", LinearLayout.class);
        target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
        target.tvErrorNum = Utils.findRequiredViewAsType(source, R.id.tv_error_num, "field 'tvErrorNum'", TextView.class);
        target.llErrorNum = Utils.findRequiredViewAsType(source, R.id.ll_error_num, "field 'llErrorNum'", LinearLayout.class);
        target.tvSeeAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_see_analysis, "field 'tvSeeAnalysis'", TextView.class);
        // Uses the untyped lookup because this field holds a plain View. The id must still exist
        // in the layout.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvRightAnswerTip = Utils.findRequiredViewAsType(source, R.id.tv_right_answer_tip, "field 'tvRightAnswerTip'", TextView.class);
        target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
        target.tvYourAnswerTip = Utils.findRequiredViewAsType(source, R.id.tv_your_answer_tip, "field 'tvYourAnswerTip'", TextView.class);
        target.tvYourAnswer = Utils.findRequiredViewAsType(source, R.id.tv_your_answer, "field 'tvYourAnswer'", TextView.class);
        target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
        target.llAnalysisContent = Utils.findRequiredViewAsType(source, R.id.ll_analysis_content, "field 'llAnalysisContent'", LinearLayout.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
        target.vLine3 = Utils.findRequiredView(source, R.id.v_line3, "field 'vLine3'");
        target.tvTipNote = Utils.findRequiredViewAsType(source, R.id.tv_tip_note, "field 'tvTipNote'", TextView.class);
        target.tvNoteContent = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tvNoteContent'", TextView.class);
        target.rlAnalysis = Utils.findRequiredViewAsType(source, R.id.rl_analysis, "field 'rlAnalysis'", RelativeLayout.class);
        target.examClassify = Utils.findRequiredViewAsType(source, R.id.exam_classify, "field 'examClassify'", TextView.class);
        target.rvGreatNotes = Utils.findRequiredViewAsType(source, R.id.rv_great_notes, "field 'rvGreatNotes'", RecyclerView.class);
        target.rlGreat = Utils.findRequiredViewAsType(source, R.id.rl_great, "field 'rlGreat'", RelativeLayout.class);
        target.tvMarkTip = Utils.findRequiredViewAsType(source, R.id.tv_mark_tip, "field 'tvMarkTip'", TextView.class);
        target.tvAddOrEditor = Utils.findRequiredViewAsType(source, R.id.tv_add_or_editor, "field 'tvAddOrEditor'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CfaSingleQuestionDetailActivity target = this.target;
        // A second call finds null here and throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binding cannot clear them twice. The
        // local copy is still used for the clearing below.
        this.target = null;

        // After this, the activity's view fields are null, so its code must not use them once
        // unbind has run.
        target.mybar = null;
        target.llQuestinContent = null;
        target.llOptions = null;
        target.tvErrorNum = null;
        target.llErrorNum = null;
        target.tvSeeAnalysis = null;
        target.vLine = null;
        target.tvTip = null;
        target.tvRightAnswerTip = null;
        target.tvRightAnswer = null;
        target.tvYourAnswerTip = null;
        target.tvYourAnswer = null;
        target.tvAnalysis = null;
        target.llAnalysisContent = null;
        target.tvPoint = null;
        target.vLine3 = null;
        target.tvTipNote = null;
        target.tvNoteContent = null;
        target.rlAnalysis = null;
        target.examClassify = null;
        target.rvGreatNotes = null;
        target.rlGreat = null;
        target.tvMarkTip = null;
        target.tvAddOrEditor = null;
    }
}
