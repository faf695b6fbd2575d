/*
 * Shows a CFA protocol page from a URL in a WebView, with JavaScript and DOM storage enabled. When
 * a course id is given, it also shows an agree toggle and a study button. The study button sends
 * the agree request only while the toggle is on. Loading is shown from onBefore to onAfter, and a
 * successful agreement posts CfaAgreeProtocolEvent on the default EventBus and closes this screen.
 */
package com.hj.jinkao.security.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.cfa.event.CfaAgreeProtocolEvent;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：cfa协议页
 */

public class CfaProtocolActivity extends BaseActivity implements MyStringCallback {


    @BindView(R.id.mytitlebar)
    MytitleBar mytitlebar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_to_study)
    TextView tvToStudy;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private String protocolUrl;
    private String mCourseId;
    /**
     * Starts true, so the study button works without a tap on the toggle; each toggle tap flips it
     * and swaps the icon and the button colour.
     */
    private boolean isAgree = true;

    /**
     * 界面跳转
     *
     * @param context
     * @param url
     */
    public static void start(Context context, String url, String courseId) {
        Intent intent = new Intent(context, CfaProtocolActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            protocolUrl = getIntent().getStringExtra("url");
            mCourseId = getIntent().getStringExtra("courseId");
        }
        setContentView(R.layout.activity_cfa_protocol);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Without a course id there is nothing to agree to, so the agree and study controls are
        // hidden and the page is view-only.
        if ("".equals(mCourseId)||null==mCourseId){
            llBottom.setVisibility(View.GONE);
        }else {
            llBottom.setVisibility(View.VISIBLE);
        }

        // The loading dialog is prepared here so that onBefore and onAfter can show and close it
        // around the agree request.
        initLoadingDialog("数据加载中...");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置支持javascript脚本
        webSettings.setDomStorageEnabled(true);
        webView.loadUrl(protocolUrl);
    }

    @Override
    protected void initListener() {
        mytitlebar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onClose(View view) {

            }

            @Override
            public void onLeftClick(View view) {
                CfaProtocolActivity.this.finish();
                ActivityManager.getInstance().killActivity(CfaProtocolActivity.this);
            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }

    @OnClick({R.id.iv_agree, R.id.tv_to_study})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_agree:
                if (isAgree) {
                    isAgree = false;
                    ivAgree.setImageResource(R.mipmap.ic_no_cfa);
                    tvToStudy.setBackgroundColor(getResources().getColor(R.color.dividing_line));
                }else {
                    isAgree = true;
                    ivAgree.setImageResource(R.mipmap.ic_cfa_ok);
                    tvToStudy.setBackgroundColor(getResources().getColor(R.color.btn_normal));
                }
                break;
            case R.id.tv_to_study:
                // While the toggle is off the tap does nothing; the button's grey background is
                // the only feedback.
                if (isAgree){
                    NetworkRequestAPI.cfaAgreeProctocol(this,mCourseId,this);
                }
                break;
        }
    }

    @Override
    public void onBefore(int requestID) {
        showLoading();
    }

    @Override
    public void onSuccess(int requestID, String response) {
        switch (requestID) {
            case 1139://协议同意
                // jsonResultSuccess decides whether the reply counts as a success. Only then are
                // listeners told and the screen closed, so a failed reply keeps the user on the
                // page.
                boolean isSccuesss = JsonUtils.jsonResultSuccess(this, response, "AgreeProtocol");
               if (isSccuesss){
                   EventBus.getDefault().post(new CfaAgreeProtocolEvent());
                   finish();
                   ActivityManager.getInstance().killActivity(this);
               }
                break;


        }
    }

    @Override
    public void onError(int requestID, String error) {
        // The error text is shown as is; onAfter still closes the loading dialog.
        showToast(error);
    }

    @Override
    public void onAfter(int requestID) {
        closeLoading();
    }
}
