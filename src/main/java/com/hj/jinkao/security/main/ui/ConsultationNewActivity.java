/*
 * Shows a web page in a WebView under a MytitleBar. The title and the url come from the Intent
 * that start builds. findView fetches the three views by id, and initView uses them to set the
 * title, enable JavaScript and DOM storage, and tie the progress bar to the load progress. The
 * bar's left button and the system back key both go back through the page history before finishing
 * the activity and passing it to ActivityManager.killActivity.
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
import android.widget.ProgressBar;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;

/**
 * 网页（课程详情、banner 链接）：标题栏 + 进度条 + WebView
 */
public class ConsultationNewActivity extends BaseActivity {
    /**
     * The view fields stay null until findView runs, so initView and initListener must be called
     * after it.
     */
    private MytitleBar mytitlebar;
    private ProgressBar myProgressBar;
    private WebView webView;
    /**
     * mTitle and mUrl are null when the Intent lacks the extra.
     */
    private String mTitle;
    private String mUrl;

    /**
     * No new-task flag is added, so context should be an Activity.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, ConsultationNewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mTitle = getIntent().getStringExtra("title");
            mUrl = getIntent().getStringExtra("url");
        }
        setContentView(R.layout.activity_consultation_new);
    }

    @Override
    protected void findView() {
        // findViewById returns null for an id that is not in the layout, and that shows up later
        // as a NullPointerException in initView. A view of another type throws ClassCastException
        // here.
        mytitlebar = (MytitleBar) findViewById(R.id.mytitlebar);
        myProgressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        webView = (WebView) findViewById(R.id.webView);
    }

    @Override
    protected void initView() {
        mytitlebar.setTitleText(mTitle);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        //链接在当前WebView内加载
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // With newProgress at 60 the bar is shown at 60. At 100 it is hidden.
                myProgressBar.setProgress(newProgress);
                myProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.loadUrl(mUrl);
    }

    @Override
    protected void initListener() {
        // Only the left button acts. onRightClick and onClose are empty, so taps on those parts of
        // the bar do nothing.
        mytitlebar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onClose(View v) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        //网页可后退时先后退
        if (webView.canGoBack()) {
            // Goes back one page inside the WebView, and the activity stays open.
            webView.goBack();
        } else {
            // Only reached with no page history left, so it closes the activity and then passes it
            // to ActivityManager.killActivity.
            finish();
            ActivityManager.getInstance().killActivity(this);
        }
    }
}
