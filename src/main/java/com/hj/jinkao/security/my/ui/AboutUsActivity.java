/*
 * Shows the app name with its version, the bare version, and a back button, and opens the bundled
 * agreement page in a web view. ButterKnife fills the @BindView fields, and the single @OnClick
 * method handles both the back button and the agreement link.
 */
package com.hj.jinkao.security.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.WebViewActivity;
import com.hj.jinkao.security.base.BaseActivity;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.PackageUtil;

/**
 * 关于我们
 */

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    /**
     * Launches the screen from any context; no extras are passed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {

        initBar();
        // The version name is read from the installed package at runtime. For example, a version
        // name of 2.1 gives the app name followed by "  V2.1".
        String appName = getResources().getString(R.string.app_name)+"  V" + PackageUtil.getVersionName(this);
        tvAppName.setText(appName);
        tvAppVersion.setText("  V"+PackageUtil.getVersionName(this));

    }
    private void initBar() {
        mybarTvTitle.setText("关于我们");
        mybarIvBack.setVisibility(View.VISIBLE);

    }
    @Override
    protected void initListener() {

    }

    @OnClick({R.id.mybar_iv_back,R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                // The agreement is a local asset page shown through WebViewActivity, so it needs
                // no network.
                String url = "file:///android_asset/kaoShi.html";
                WebViewActivity.start(this, url, "示例学堂APP注册与使用协议");
                break;
            case R.id.mybar_iv_back:
                finish();
                // Besides finish(), the activity is also removed from the shared ActivityManager
                // list.
                ActivityManager.getInstance().killActivity(this);
                break;
        }
    }


}
