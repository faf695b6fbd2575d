/*
 * A Flutter platform view that inflates a layout with a progress bar and an inner WebView,
 * configures that inner WebView and loads a fixed start page. getView hands Flutter the inflated
 * layout, and dispose stops and destroys the inner WebView. The class itself extends WebView, but
 * all settings and loading apply to the inner webView found in the layout, not to this object.
 */
package com.hj.jinkao.security.flutterutils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.hj.jinkao.security.R;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

public class FlutterWebView extends WebView implements PlatformView {
    private View view;
    private WebView webView;
    private ProgressBar progressBar;


    public FlutterWebView(Context context) {
        this(context, null);
    }

    public FlutterWebView(Context context, AttributeSet attrs) {
        // Delegates with no style, messenger, id or creation parameters.
        this(context, attrs, 0, null, 0, null);
    }

    public FlutterWebView(Context context, AttributeSet attrs, int defStyleAttr, BinaryMessenger messenger, int id, Map<String, Object> creationParams) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout to this view and returns this, so view
        // and this are the same object.
        view = LayoutInflater.from(context).inflate(R.layout.flutter_webview, this);
        progressBar = view.findViewById(R.id.myProgressBar);
        webView = view.findViewById(R.id.webView);

        // Returning false lets this WebView load each clicked link itself instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient(){
            //链接在当前WebView内加载
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                return false;
            }
        });


        WebSettings webSettings = webView.getSettings();
        //是否允许执行js，默认为false。设置true时，会提醒可能造成XSS漏洞
        webSettings.setJavaScriptEnabled(true);
        //是否允许JavaScript打开新的窗口，默认false。
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否支持缓存
        webSettings.setAppCacheEnabled(true);
        //缓存模式：优先使用缓存，没有缓存时从网络加载
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //是否支持视图缩放
        webSettings.setSupportZoom(true);
        //使page自适应手机屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //是否显示缩放工具
        webSettings.setDisplayZoomControls(true);
        //设置WebView默认字体大小
        webSettings.setDefaultFontSize(12);

        webView.loadUrl("https://www.baidu.com/");
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void dispose() {
        webView.stopLoading();
        webView.destroy();
    }
}
