/*
 * Wires a ModuleExamActivity to the views of its inflated layout and later releases them. The
 * constructor looks up each view by resource id under a root view, casts it to the type of the
 * matching field, and stores it on the activity. Twelve of these views also get a click listener
 * that forwards to the activity's single onClick method, and those views are kept in this binder's
 * own fields. unbind reverses both steps, may be called only once, and leaves the binder unusable
 * afterwards.
 */
package com.hj.jinkao.security.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.FloatImageView;
import com.hj.jinkao.security.widgets.MyView;
import com.hj.jinkao.security.widgets.SectorView;

/**
 * Holds the activity whose fields it fills and the clickable views it attached listeners to, so
 * that unbind can undo exactly what the constructor did.
 */
public class ModuleExamActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as the sign that the bindings
     * were already cleared.
     */
    private ModuleExamActivity target;

    /**
     * Each of these twelve fields holds a view that received a listener; the other bound views are
     * stored only on the activity, because they need no detaching.
     */
    private View mybarIvBackView;
    private View llCollectionView;
    private View llSignView;
    private View llAnswerView;
    private View llCalculatorView;
    private View tvTariffView;
    private View llAskView;
    private View llNoteView;
    private View btnAginView;
    private View btnBackView;
    private View vMyView;
    private View rlVpView;

    /**
     * Searches the activity's window decor view, so the layout must already be set on the
     * activity, or the required lookups below fail.
     */
    @UiThread
    public ModuleExamActivity_ViewBinding(ModuleExamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModuleExamActivity_ViewBinding(final ModuleExamActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, so the same instance is
        // cast, stored and given a listener.
        View view;
        // Fails with an exception naming the field and method if the id is absent under source;
        // castView then fails if the view isn't an ImageView.
        view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
        target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
        mybarIvBackView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to the same onClick, so the activity must tell
                // them apart by the view passed in, for example by its id.
                target.onClick(p0);
            }
        });
        // Views that only need a field use a single lookup that finds and casts together; a
        // missing id or wrong type fails here just as for the clickable views.
        target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
        target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
        target.examClassify = Utils.findRequiredViewAsType(source, R.id.exam_classify, "field 'examClassify'", TextView.class);
        target.tvExamTotal = Utils.findRequiredViewAsType(source, R.id.tv_exam_total, "field 'tvExamTotal'", TextView.class);
        target.tvCurrentExam = Utils.findRequiredViewAsType(source, R.id.tv_current_exam, "field 'tvCurrentExam'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onClick'");
        target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
        llCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onClick'");
        target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
        llSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_answer, "field 'llAnswer' and method 'onClick'");
        target.llAnswer = Utils.castView(view, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
        llAnswerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_calculator, "field 'llCalculator' and method 'onClick'");
        target.llCalculator = Utils.castView(view, R.id.ll_calculator, "field 'llCalculator'", LinearLayout.class);
        llCalculatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
        target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
        target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        // Plain ViewPager lookup; the pager's adapter and pages are set up by the activity, not
        // here.
        target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", ViewPager.class);
        target.mybarIvTime = Utils.findRequiredViewAsType(source, R.id.mybar_iv_time, "field 'mybarIvTime'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_tariff, "field 'tvTariff' and method 'onClick'");
        target.tvTariff = Utils.castView(view, R.id.tv_tariff, "field 'tvTariff'", TextView.class);
        tvTariffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ask, "field 'llAsk' and method 'onClick'");
        target.llAsk = Utils.castView(view, R.id.ll_ask, "field 'llAsk'", LinearLayout.class);
        llAskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_note, "field 'llNote' and method 'onClick'");
        target.llNote = Utils.castView(view, R.id.ll_note, "field 'llNote'", LinearLayout.class);
        llNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These custom widget types must match the class the layout declares for these ids, or the
        // cast check throws.
        target.svCloseBg = Utils.findRequiredViewAsType(source, R.id.sv_close_bg, "field 'svCloseBg'", SectorView.class);
        target.svClose = Utils.findRequiredViewAsType(source, R.id.sv_close, "field 'svClose'", SectorView.class);
        target.fivCla = Utils.findRequiredViewAsType(source, R.id.fiv_cla, "field 'fivCla'", FloatImageView.class);
        target.rlFolat = Utils.findRequiredViewAsType(source, R.id.rl_folat, "field 'rlFolat'", RelativeLayout.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_agin, "field 'btnAgin' and method 'onClick'");
        target.btnAgin = Utils.castView(view, R.id.btn_agin, "field 'btnAgin'", Button.class);
        btnAginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        // vMy is a custom MyView and, like the layouts around it, is made clickable here by
        // attaching the forwarding listener.
        view = Utils.findRequiredView(source, R.id.v_my, "field 'vMy' and method 'onClick'");
        target.vMy = Utils.castView(view, R.id.v_my, "field 'vMy'", MyView.class);
        vMyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rlVp is a RelativeLayout container that also forwards its clicks to onClick, so taps on
        // the container itself reach the activity.
        view = Utils.findRequiredView(source, R.id.rl_vp, "field 'rlVp' and method 'onClick'");
        target.rlVp = Utils.castView(view, R.id.rl_vp, "field 'rlVp'", RelativeLayout.class);
        rlVpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        // The root layout of the activity is bound last as an ordinary field without a listener.
        target.activityModuleExam = Utils.findRequiredViewAsType(source, R.id.activity_module_exam, "field 'activityModuleExam'", RelativeLayout.class);
    }

    /**
     * Must run on the same binder that did the binding; subclasses overriding it have to call this
     * version.
     */
    @Override
    @CallSuper
    public void unbind() {
        ModuleExamActivity target = this.target;
        // A second call throws rather than touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest so that the binder counts as unbound even if a later step
        // throws.
        this.target = null;

        // Nulling every bound field keeps the activity from referring to views of a layout it no
        // longer uses; code reading these fields after unbind sees null.
        target.mybarIvBack = null;
        target.mybarTvTitle = null;
        target.tvExamTime = null;
        target.examClassify = null;
        target.tvExamTotal = null;
        target.tvCurrentExam = null;
        target.llCollection = null;
        target.llSign = null;
        target.llAnswer = null;
        target.llCalculator = null;
        target.ivCollection = null;
        target.tvCollection = null;
        target.ivSign = null;
        target.tvSign = null;
        target.vpExam = null;
        target.mybarIvTime = null;
        target.tvTariff = null;
        target.llAsk = null;
        target.llNote = null;
        target.svCloseBg = null;
        target.svClose = null;
        target.fivCla = null;
        target.rlFolat = null;
        target.ivImg = null;
        target.btnAgin = null;
        target.btnBack = null;
        target.llRight = null;
        target.vMy = null;
        target.rlVp = null;
        target.ivCancel = null;
        target.activityModuleExam = null;

        // Listeners are removed before the views are dropped because each anonymous listener holds
        // the activity, so a view outliving it would otherwise keep the activity reachable; these
        // fields are non-null here because the constructor either set all twelve or threw.
        mybarIvBackView.setOnClickListener(null);
        mybarIvBackView = null;
        llCollectionView.setOnClickListener(null);
        llCollectionView = null;
        llSignView.setOnClickListener(null);
        llSignView = null;
        llAnswerView.setOnClickListener(null);
        llAnswerView = null;
        llCalculatorView.setOnClickListener(null);
        llCalculatorView = null;
        tvTariffView.setOnClickListener(null);
        tvTariffView = null;
        llAskView.setOnClickListener(null);
        llAskView = null;
        llNoteView.setOnClickListener(null);
        llNoteView = null;
        btnAginView.setOnClickListener(null);
        btnAginView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        vMyView.setOnClickListener(null);
        vMyView = null;
        rlVpView.setOnClickListener(null);
        rlVpView = null;
    }
}
