/*
 * Shows a study protocol page in a WebView and sends the user's agreement for one subject. start
 * passes the subject id, name and page address as extras, and onCreate reads them before inflating
 * the layout. initView then loads the address with JavaScript and DOM storage enabled. The agree
 * icon toggles isAgree, and the study button sends agreeProtocol only while it is true; a
 * successful reply logs an analytics event with the subject name and closes the screen. The
 * loading dialog brackets the request and is guarded against use before initView or after
 * onDestroy.
 */
package com.hj.jinkao.security.my.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ProtocolActivity extends BaseActivity implements MyStringCallback {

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

    /**
     * Created in initView; null before that and after onDestroy.
     */
    private Dialog loadingDialog;
    /**
     * Set in onDestroy so a late onBefore does not show the dialog on a destroyed activity.
     */
    private boolean mIsDestroyed = false;

    private String mSubjectId;
    private String mSubjectName;
    private String mSubjectHtml;
    //默认是同意学习协议的
    private boolean isAgree = true;

    /**
     * subjecthtml is later passed to loadUrl, so it must be an address rather than HTML markup.
     */
    public static void start(Context context, String subjectID, String subjectName, String subjecthtml) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.putExtra("subjectID", subjectID);
        intent.putExtra("subjectName", subjectName);
        intent.putExtra("subjecthtml", subjecthtml);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent()!=null){
            mSubjectId = getIntent().getStringExtra("subjectID");
            mSubjectName = getIntent().getStringExtra("subjectName");
            mSubjectHtml =  getIntent().getStringExtra("subjecthtml");
        }
        setContentView(R.layout.activity_protocol);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        loadingDialog = LoadingDialog.createLoadingDialog(ProtocolActivity.this, "数据请求中...");
        //显示从后台获取的网页内容
        WebSettings settings = webView.getSettings();
        // 设置与Js交互的权限
        settings.setJavaScriptEnabled(true);
        // 开启DOM存储
        settings.setDomStorageEnabled(true);
        // If no extra was passed, mSubjectHtml is null here.
        webView.loadUrl(mSubjectHtml);
    }

    @Override
    protected void initListener() {
        //左边TitleBar点击事件
        mytitlebar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                finish();
                ActivityManager.getInstance().killActivity(ProtocolActivity.this);
            }

            @Override
            public void onRightClick(View view) {

            }

            @Override
            public void onClose(View view) {

            }
        });
    }

    @OnClick({R.id.iv_agree, R.id.tv_to_study})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_agree:
                // Unchecking greys the study button with the divider colour and checking restores
                // btn_normal; the button stays clickable either way, and the isAgree test below
                // decides whether it acts.
                if (isAgree) {
                    isAgree = false;
                    ivAgree.setImageResource(R.mipmap.ic_no_cfa);
                    tvToStudy.setBackgroundColor(getResources().getColor(R.color.dividing_line));
                } else {
                    isAgree = true;
                    ivAgree.setImageResource(R.mipmap.ic_cfa_ok);
                    tvToStudy.setBackgroundColor(getResources().getColor(R.color.btn_normal));
                }
                break;
            case R.id.tv_to_study:
                // With isAgree false the tap does nothing: no request and no message.
                if (isAgree) {
                    //提交同意学习协议
                    NetworkRequestAPI.agreeProtocol(this, mSubjectId, this);
                }
                break;
        }
    }

    @Override
    public void onBefore(int requestID) {
        showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String response) {
        switch (requestID) {
            case 1078://同意学习协议
                // The screen closes only when this reports success; otherwise it stays open so the
                // user can try again.
                boolean isSccuesss = JsonUtils.jsonResultSuccess(this, response,"AgreeProtocol");
                if (isSccuesss) {
                    //友盟统计
                    Map<String, String> map = new HashMap<>();
                    map.put("courseName", mSubjectName);

                    // The event records which course was agreed to under the courseName key.
                    MobclickAgent.onEvent(this, "myCourse_wach",map);
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                }
                break;
        }
    }

    @Override
    public void onError(int requestID, String message) {
        showMessage(message);
    }

    @Override
    public void onAfter(int requestID) {
        closeLoadingDialog();
    }

    //展示进度条
    public void showLoadingDialog() {
        // Closing first means repeated onBefore calls never stack a second show on an open dialog.
        closeLoadingDialog();
        if (!mIsDestroyed) {
            //需要先判断Dialog是否为空，因为有可能执行到这步了，但是Dialog还没有初始化
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }
    }

    //销毁进度条
    public void closeLoadingDialog() {
        // Does nothing when the dialog is null or not showing, so onAfter, showLoadingDialog and
        // onDestroy can all call it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause under the same activityName, so the two
        // calls must stay paired.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(activityName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(activityName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set before dismissing, so no later show can follow.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }
}
