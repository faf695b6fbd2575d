/*
 * Shows the privacy policy dialog when the screen starts. The dialog cannot be cancelled with back
 * or an outside tap, so it closes only through its own buttons. When it is dismissed, the screen
 * reads the saved "first_open" flag and opens MainFlutterActivity only if the flag is now false.
 * The dialog is built and shown in initView, and onDestroy closes it if it is still showing.
 */
package com.hj.jinkao.security.login.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.main.MainFlutterActivity;
import com.hj.jinkao.security.widgets.PrivacyPolicyDialog;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

/**
 * 首次启动的引导页：弹出用户协议和隐私政策，同意后进入首页，不同意则关闭
 */
public class WelcomeGuideActivity extends BaseActivity {
    /**
     * Kept as a field so onDestroy can reach the dialog.
     */
    private PrivacyPolicyDialog privacyPolicyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(this, 0);
        setContentView(R.layout.activity_welcome_guide);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        privacyPolicyDialog = new PrivacyPolicyDialog(this);
        // With cancelable set to false, only the dialog's own code can dismiss it, so every path
        // into onDismiss comes from a user choice or from onDestroy.
        privacyPolicyDialog.setCancelable(false);
        privacyPolicyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //同意后 first_open 已保存为 false，进入首页
                boolean isFrist = (boolean) SharePreferencesUtil.getData(WelcomeGuideActivity.this, "first_open", true);
                // A missing key reads as true, so if the flag was never cleared, dismissing leaves
                // the user on this screen. The isFinishing check stops the dismiss that onDestroy
                // triggers on exit from starting the main screen.
                if (!isFrist && !isFinishing()) {
                    startActivity(new Intent(WelcomeGuideActivity.this, MainFlutterActivity.class));
                    finish();
                }
            }
        });
        privacyPolicyDialog.show();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        // Closing a dialog that is still showing before the activity is destroyed keeps its window
        // from outliving the activity.
        if (privacyPolicyDialog != null && privacyPolicyDialog.isShowing()) {
            privacyPolicyDialog.dismiss();
        }
        super.onDestroy();
    }
}
