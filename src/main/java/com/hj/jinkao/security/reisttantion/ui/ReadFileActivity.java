/*
 * Shows a study file or an exam guide file in a WebView under a title bar, with no load progress.
 * start packs the title and url into the intent, onCreate reads them back, initView builds the
 * WebView in code, puts it into fl_file_content and loads the url, and initListener wires the back
 * button and the consult button.
 */
package com.hj.jinkao.security.reisttantion.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.utils.MeiQiaUtils;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;

/**
 * 学习资料、报考指南文件阅读
 */
public class ReadFileActivity extends BaseActivity {
    @BindView(R.id.fl_file_content)
    FrameLayout flFileContent;
    @BindView(R.id.mytitlebar)
    MytitleBar mytitlebar;
    @BindView(R.id.iv_study_consult)
    ImageView ivStudyConsult;

    private String mTitle;
    private String mUrl;

    /**
     * The extras go under the keys "title" and "url", which must match the keys onCreate reads.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, ReadFileActivity.class);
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
        setContentView(R.layout.activity_read_file);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        mytitlebar.setTitleText(mTitle);
        //文件内容用WebView展示
        WebView webView = new WebView(this);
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
        // MATCH_PARENT in both directions makes the WebView fill the whole container; the view is
        // attached before loadUrl starts the load.
        flFileContent.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
                ActivityManager.getInstance().killActivity(ReadFileActivity.this);
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onClose(View v) {

            }
        });
        // The consult button opens MeiQiaUtils.startMeiQia with this activity and the label
        // "学习资料页".
        ivStudyConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeiQiaUtils.startMeiQia(ReadFileActivity.this, "学习资料页");
            }
        });
    }
}
