/*
 * Shows a web page under a title bar, with the url and title carried in the launching intent.
 * start writes both extras, onCreate reads them before setting the layout, findView binds the
 * title bar and WebView, and initView then uses those views, so findView has to run before
 * initView.
 */
package com.hj.jinkao.security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;

/**
 * 网页（用户协议等）：标题栏 + WebView
 */
public class WebViewActivity extends BaseActivity {
    private MytitleBar mytitlebar;
    private WebView webView;
    private String mUrl;
    private String mTitle;

    /**
     * The extras are keyed "url" and "title", the same keys onCreate reads back.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before setContentView, so mUrl and mTitle are set before any view is
        // bound; a missing extra leaves its field null.
        if (getIntent() != null) {
            mUrl = getIntent().getStringExtra("url");
            mTitle = getIntent().getStringExtra("title");
        }
        setContentView(R.layout.activity_web_view);
    }

    @Override
    protected void findView() {
        mytitlebar = (MytitleBar) findViewById(R.id.mytitlebar);
        webView = (WebView) findViewById(R.id.webView);
    }

    @Override
    protected void initView() {
        mytitlebar.setTitleText(mTitle);
        //链接在当前WebView内加载
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(mUrl);
    }

    @Override
    protected void initListener() {
        // Only the left button acts on this screen; the right and close callbacks are empty.
        mytitlebar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                // The screen finishes, and this instance is also handed to the shared
                // ActivityManager.
                finish();
                ActivityManager.getInstance().killActivity(WebViewActivity.this);
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onClose(View v) {

            }
        });
    }
}
