/*
 * Shows a payment screen for one order. start() puts the URL, title, total price and order code
 * into the Intent, and onCreate reads them back. initView then shows the code and the price and
 * loads the URL in a WebView. findView, initView and initListener override BaseActivity, so that
 * base class decides their call order; initView needs findView to have assigned the views and
 * onCreate to have read the extras. The title bar's back button finishes the screen.
 */
package com.hj.jinkao.security.course.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;

/**
 * 网页收银台：显示订单号和应付金额，在WebView中打开支付页面
 */
public class CashierWithWebActivity extends BaseActivity {
    private MytitleBar mytitlebar;
    private TextView tvOrderCode;
    private TextView tvTotalSum;
    private WebView webView;
    private String mUrl;
    private String mTitle;
    private String mTotalPrice;
    private String mOrderCode;

    /**
     * These key names must match the getStringExtra calls in onCreate.
     */
    public static void start(Context context, String url, String title, String totalPrice, String orderCode) {
        Intent intent = new Intent(context, CashierWithWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("totalPrice", totalPrice);
        intent.putExtra("orderCode", orderCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are copied into fields for initView to use; any key that was not put into the
        // Intent reads as null.
        if (getIntent() != null) {
            mUrl = getIntent().getStringExtra("url");
            mTitle = getIntent().getStringExtra("title");
            mTotalPrice = getIntent().getStringExtra("totalPrice");
            mOrderCode = getIntent().getStringExtra("orderCode");
        }
        setContentView(R.layout.activity_cashier_with_web);
    }

    @Override
    protected void findView() {
        mytitlebar = (MytitleBar) findViewById(R.id.mytitlebar);
        tvOrderCode = (TextView) findViewById(R.id.tv_order_code);
        tvTotalSum = (TextView) findViewById(R.id.tv_total_sum);
        webView = (WebView) findViewById(R.id.webView);
    }

    @Override
    protected void initView() {
        mytitlebar.setTitleText(mTitle);
        tvOrderCode.setText(mOrderCode);
        tvTotalSum.setText("￥" + mTotalPrice);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are turned on for the payment page, and a plain WebViewClient
        // keeps link navigation inside this WebView.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(mUrl);
    }

    @Override
    protected void initListener() {
        mytitlebar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                // After finish, the activity is also passed to ActivityManager.killActivity.
                finish();
                ActivityManager.getInstance().killActivity(CashierWithWebActivity.this);
            }

            @Override
            public void onRightClick(View view) {

            }

            @Override
            public void onClose(View view) {

            }
        });
    }
}
