/*
 * Shows a web page in a WebView under a title bar. The title and the url come from the Intent that
 * start builds. initView turns on JavaScript and DOM storage, keeps navigation inside the WebView
 * and drives the progress bar from the load progress. The back arrow and the system back key both
 * step back through the page history first, and only when no history is left do they finish the
 * activity and pass it to ActivityManager.killActivity.
 */
package com.hj.jinkao.security.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.fenvera.commonlibrary.ActivityManager;

/**
 * 资讯详情（推荐文章、合作网站）：标题栏 + 进度条 + WebView
 */
public class ConsultationActivity extends BaseActivity {
    @BindView(R.id.wv_consultation_info)
    WebView wvConsultationInfo;
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    @BindView(R.id.fl_course_list)
    FrameLayout flCourseList;
    @BindView(R.id.ll_img_content)
    LinearLayout llImgContent;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;

    /**
     * mTitle and mUrl are null when the Intent lacks the extra.
     */
    private String mTitle;
    private String mUrl;

    /**
     * No new-task flag is added, so context should be an Activity. Starting from a non-activity
     * context fails on Android.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, ConsultationActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before setContentView, so mTitle and mUrl are set before any view is
        // filled.
        if (getIntent() != null) {
            mTitle = getIntent().getStringExtra("title");
            mUrl = getIntent().getStringExtra("url");
        }
        setContentView(R.layout.activity_consultation);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText(mTitle);
        WebSettings settings = wvConsultationInfo.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps links that are followed inside this WebView instead of
        // handing them to another app.
        wvConsultationInfo.setWebViewClient(new WebViewClient());
        wvConsultationInfo.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100. At 45 the bar is shown at 45, and at 100 it is
                // hidden.
                myProgressBar.setProgress(newProgress);
                myProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        wvConsultationInfo.loadUrl(mUrl);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Both bar ids are routed to this one method and told apart by the view's id.
     */
    @OnClick({R.id.mybar_iv_back, R.id.mybar_tv_menu})
    public void OnClick(View view) {
        switch (view.getId()) {
            // The arrow calls onBackPressed, so it steps through the page history exactly like the
            // system back key.
            case R.id.mybar_iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Returns to the previous page while there is one, and leaves the screen only from the
        // first page.
        if (wvConsultationInfo.canGoBack()) {
            wvConsultationInfo.goBack();
        } else {
            finish();
            ActivityManager.getInstance().killActivity(this);
        }
    }
}
