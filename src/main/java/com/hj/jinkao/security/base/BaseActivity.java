/*
 * Base screen that calls the Umeng push agent's onAppStart, applies a status bar color and mode on
 * creation, and manages an optional loading dialog and short toasts; initLoadingDialog must run
 * before showLoading has any effect.
 */
package com.hj.jinkao.security.base;

import android.app.Dialog;
import android.os.Bundle;

import com.hj.jinkao.security.R;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.umeng.message.PushAgent;

public abstract class BaseActivity extends com.fenvera.commonlibrary.base.BaseActivity {

    protected String activityName = getClass().getSimpleName();
    protected Dialog loadingDialog;
    protected boolean mIsDestroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
        setStatusBarColor(this, getResources().getColor(R.color.statusbar_color));
        setStatusBarMode(this, true);
    }

    /**
     * 初始化loading
     */
    protected void initLoadingDialog(String loadingMessage) {
        loadingDialog = LoadingDialog.createLoadingDialog(this, loadingMessage);
    }

    protected void showLoading() {
        // Any visible dialog is dismissed first, so each call shows it afresh.
        closeLoading();
        // Nothing is shown before initLoadingDialog or after onDestroy.
        if (!mIsDestroyed && loadingDialog != null)
            loadingDialog.show();
    }

    protected void closeLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    protected void showToast(String message) {
        ToastUtils.showShort(this, message);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the flag, dismissing and clearing the dialog keeps later showLoading calls inert
        // and drops the dialog reference held by this activity.
        mIsDestroyed = true;
        closeLoading();
        loadingDialog = null;

    }

}
