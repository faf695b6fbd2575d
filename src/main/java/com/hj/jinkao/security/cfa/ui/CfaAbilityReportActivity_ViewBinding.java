/*
 * Binds the activity's six annotated view fields to views found under a root view, and clears them
 * again on unbind so the activity stops holding those views.
 */
package com.hj.jinkao.security.cfa.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;

public class CfaAbilityReportActivity_ViewBinding implements Unbinder {
    private CfaAbilityReportActivity target;

    @UiThread
    public CfaAbilityReportActivity_ViewBinding(CfaAbilityReportActivity target) {
        // With no explicit root, the window's decor view is searched, so the content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CfaAbilityReportActivity_ViewBinding(CfaAbilityReportActivity target, View source) {
        this.target = target;
        // Each lookup is required: a missing id or a view of another type throws, with the quoted
        // field name in the message.
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        target.tvExamNum = Utils.findRequiredViewAsType(source, R.id.tv_exam_num, "field 'tvExamNum'", TextView.class);
        target.tvCorrectRate = Utils.findRequiredViewAsType(source, R.id.tv_correct_rate, "field 'tvCorrectRate'", TextView.class);
        target.llDataReport = Utils.findRequiredViewAsType(source, R.id.ll_data_report, "field 'llDataReport'", LinearLayout.class);
        target.rvAbilityReport = Utils.findRequiredViewAsType(source, R.id.rv_ability_report, "field 'rvAbilityReport'", RecyclerView.class);
        target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CfaAbilityReportActivity target = this.target;
        // A second unbind fails fast because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped first, and then every bound field is nulled.
        this.target = null;
        target.tvTotalNum = null;
        target.tvExamNum = null;
        target.tvCorrectRate = null;
        target.llDataReport = null;
        target.rvAbilityReport = null;
        target.mybar = null;
    }
}
