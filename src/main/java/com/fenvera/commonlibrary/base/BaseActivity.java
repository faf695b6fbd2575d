/*
 * Base for the app's screens: each one registers with ActivityManager in onCreate and leaves it in
 * onDestroy. Whichever setContentView overload a subclass calls, the layout is set first, then
 * ButterKnife binds the views and the three setup hooks run. Two helpers change the status bar
 * colour and icon shade on the system versions that support them.
 */
package com.fenvera.commonlibrary.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenvera.commonlibrary.ActivityManager;

/**
 * Base activity. Each setContentView binds the views, then findView, initView and initListener
 * run in that order. Every activity is kept in ActivityManager while it exists.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set on each bind, so a second setContentView replaces it with a new binding.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, so the stack holds the activity before the subclass
        // body sets its content.
        ActivityManager.getInstance().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindAndInit();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindAndInit();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindAndInit();
    }

    /**
     * Called only after the content view is set, because ButterKnife looks up the fields' views in
     * that layout and would not find them earlier.
     */
    private void bindAndInit() {
        //给该Activity绑定View
        unbinder = ButterKnife.bind(this);
        findView();
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The views stay bound: subclasses still use them after super.onDestroy().
        ActivityManager.getInstance().removeActivity(this);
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
     * 设置状态栏颜色（5.0及以上）
     *
     * @param activity
     * @param color    状态栏颜色，0为透明
     */
    public void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag would keep the system's own tint over the bar, and the draw
            // flag lets the window paint the bar with the colour set below.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * 设置状态栏文字图标颜色（6.0及以上）
     *
     * @param activity
     * @param dark     true 深色文字图标（用于浅色状态栏），false 浅色
     */
    public void setStatusBarMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (dark) {
                // This bit gives dark icons, and the bitwise or and and-not change only this bit,
                // keeping the other visibility flags.
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
