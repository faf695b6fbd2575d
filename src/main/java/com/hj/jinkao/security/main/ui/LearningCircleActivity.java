/*
 * Shows a web page, given by URL and title, under a title bar with a progress bar, and passes text
 * typed into the bottom box to the page by calling its sendMessage function. start packs url and
 * title into the Intent, and onCreate reads them before the layout is set. initView then
 * configures and loads the WebView. Back steps through the page history before it closes the
 * screen, while the close icon leaves at once.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.KeyboardUtils;

import org.json.JSONObject;

/**
 * 学习圈子（论坛网页）：标题栏 + 进度条 + WebView + 底部回复输入框。
 * 回复内容交给网页的 sendMessage(text) 处理。
 */
public class LearningCircleActivity extends BaseActivity {
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.edt_replay)
    EditText edtReplay;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.ll_chat_input)
    LinearLayout llChatInput;
    @BindView(R.id.activity_learning_circle)
    RelativeLayout activityLearningCircle;
    @BindView(R.id.mybar_iv_close)
    ImageView mybarIvClose;
    @BindView(R.id.mybar_iv_menu)
    ImageView mybarIvMenu;

    private String mUrl;
    private String mTitle;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, LearningCircleActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an Intent, mUrl and mTitle stay null.
        if (getIntent() != null) {
            mUrl = getIntent().getStringExtra("url");
            mTitle = getIntent().getStringExtra("title");
        }
        // The layout comes from getLayoutId, so a subclass can swap in its own layout and keep the
        // rest of this screen's behaviour.
        setContentView(getLayoutId());
    }

    protected int getLayoutId() {
        return R.layout.activity_learning_circle;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        mybarTvTitle.setText(mTitle);
        WebSettings settings = webView.getSettings();
        // JavaScript must be on both for the page's own scripts and for the sendMessage call made
        // by the send button.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A default WebViewClient keeps links loading inside this WebView instead of opening them
        // in another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                myProgressBar.setProgress(newProgress);
                // The bar stays visible while loading and hides at 100. For example, 40 shows it
                // at 40 percent and 100 hides it.
                myProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.loadUrl(mUrl);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.mybar_iv_back, R.id.iv_send, R.id.mybar_iv_close})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                onBackPressed();
                break;
            case R.id.mybar_iv_close:
                finish();
                // Unlike back, close skips any web history and ends the screen at once.
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.iv_send:
                // The text is trimmed, so a reply made only of spaces counts as empty and is
                // refused with a toast.
                String content = edtReplay.getText().toString().trim();
                if ("".equals(content)) {
                    showToast("回复内容不能为空");
                } else {
                    // JSONObject.quote wraps the text as a quoted string with quotes and
                    // backslashes escaped, so typing a"b sends "a\"b" and cannot break the script
                    // call. The box is cleared and the keyboard closed only after the text is
                    // sent.
                    webView.evaluateJavascript("sendMessage(" + JSONObject.quote(content) + ")", null);
                    edtReplay.setText("");
                    KeyboardUtils.closeKeybord(edtReplay, this);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back pages go to the page history first; only when none is left does the screen finish.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
            ActivityManager.getInstance().killActivity(this);
        }
    }
}
