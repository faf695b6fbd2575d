/*
 * Shows one study file in a WebView under a title bar, with a progress bar while the page loads.
 * start packs the title and url into the intent, onCreate reads them back, initView puts the title
 * in the bar and loads the url, and initListener wires the back button and the consult button. The
 * progress bar follows the progress the WebChromeClient reports and hides itself once loading
 * reaches 100.
 */
package com.hj.jinkao.security.reisttantion.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.utils.MeiQiaUtils;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;

/**
 * 学习资料阅读（带加载进度）
 */
public class NewReadFileActivity extends BaseActivity {
    @BindView(R.id.mytitlebar)
    MytitleBar mytitlebar;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.iv_study_consult)
    ImageView ivStudyConsult;

    private String mTitle;
    private String mUrl;

    /**
     * The extras go under the keys "title" and "url", which must match the keys onCreate reads.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, NewReadFileActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before setContentView; a missing extra leaves mTitle or mUrl null,
        // and initView passes that value on as it is.
        if (getIntent() != null) {
            mTitle = getIntent().getStringExtra("title");
            mUrl = getIntent().getStringExtra("url");
        }
        setContentView(R.layout.activity_new_read_file);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        mytitlebar.setTitleText(mTitle);
        WebSettings settings = webView.getSettings();
        // JavaScript is on for pages that need scripts; pinch zoom works through the built-in
        // controls while the on-screen zoom buttons stay hidden.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // With a WebViewClient set, links followed inside the page load in this WebView instead of
        // being handed to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                myProgressBar.setProgress(newProgress);
                // Progress runs from 0 to 100: at 40 the bar is visible and shows 40, and at 100
                // it is set to GONE until a new load reports less.
                myProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.loadUrl(mUrl);
    }

    @Override
    protected void initListener() {
        mytitlebar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                // finish closes the screen, and the activity is then also passed to the shared
                // ActivityManager's killActivity.
                finish();
                ActivityManager.getInstance().killActivity(NewReadFileActivity.this);
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onClose(View v) {

            }
        });
        ivStudyConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The consult button opens MeiQiaUtils.startMeiQia with this activity and the
                // label "学习资料页".
                MeiQiaUtils.startMeiQia(NewReadFileActivity.this, "学习资料页");
            }
        });
    }
}
