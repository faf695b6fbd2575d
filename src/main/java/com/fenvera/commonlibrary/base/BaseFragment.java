/*
 * Base for fragments that bind views with ButterKnife and share a loading dialog and toast helper.
 * onAttach keeps the activity as mActivity, which the dialog and toasts use. onActivityCreated
 * binds views and then calls the subclass hooks findView, initView and initListener in that order.
 * onDestroy unbinds, marks the fragment destroyed and drops the dialog. The dialog exists only
 * after initLoadingDialog has been called.
 */
package com.fenvera.commonlibrary.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

public abstract class BaseFragment extends Fragment {
    protected Context mActivity;
    protected String TAG;
    protected String fragmentName = this.getClass().getName();
    /**
     * Set only in onDestroy; showLoading checks it so the dialog is not shown on a destroyed
     * fragment.
     */
    protected boolean mIsDestroyed = false;
    private Unbinder unbinder;
    protected Dialog loadingDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //给该Fragment绑定一个View
        unbinder = ButterKnife.bind(this, getView());
        // Runs after bind, so fields ButterKnife injects are already set when the subclass hooks
        // use them.
        findView();
        initView();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is assigned only in onActivityCreated, so this relies on that callback having
        // run.
        unbinder.unbind();
        //登记当前Fragment已经被摧毁
        mIsDestroyed = true;
        closeLoading();
        loadingDialog = null;
    }

    /**
     * 绑定资源
     */
    protected abstract void findView();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 给View的相关控件加监听器
     */
    protected abstract void initListener();

    /**
     * 给Fragment找一个控件
     **/
    protected <T extends View> T findView(int resId) {
        // Works only once the fragment's view exists; the cast is unchecked, so a wrong T fails
        // where the result is used.
        return (T) getView().findViewById(resId);
    }

    public String getTAG() {
        return TAG;
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    protected void initLoadingDialog(String loadingMessage) {
        loadingDialog = LoadingDialog.createLoadingDialog(mActivity, loadingMessage);
    }

    protected void showLoading() {
        // Dismisses any showing dialog before the guarded show; without initLoadingDialog nothing
        // appears.
        closeLoading();
        if (!mIsDestroyed && loadingDialog != null) {
            loadingDialog.show();
        }
    }

    protected void closeLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void showToast(String message) {
        ToastUtils.showShort(mActivity, message);
    }
}
