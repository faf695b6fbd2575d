/*
 * Settings screen that holds the Wi-Fi-only switch, links to password change and the agreement
 * page, and the logout button. The switch reflects and writes the is_only_wifi preference. The
 * logout button is visible only while the application's isLogin flag is true. Logging out clears
 * stored preferences and closes the activities tracked by ActivityManager. It then resets both
 * login flags on the application object, posts a LoginEventFlutterMessage on EventBus and opens
 * LoginActivity.
 */
package com.hj.jinkao.security.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.WebViewActivity;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.login.bean.LoginEventFlutterMessage;
import com.hj.jinkao.security.login.ui.LoginActivity;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.widgets.SwitchView;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */

public class AppSetActivity extends BaseActivity {
    @BindView(R.id.sv_is_wifi)
    SwitchView svIsWifi;
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.activity_app_set)
    LinearLayout activityAppSet;
    @BindView(R.id.rl_modify_pass)
    RelativeLayout rlModifyPass;
    @BindView(R.id.mytitlebar)
    MytitleBar mytitlebar;

    public static void start(Context context) {
        Intent intent = new Intent(context, AppSetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_set);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
    }

    private void initBar() {
        // Defaults to false when the preference has never been written, so the switch starts off
        // on first use.
        boolean isOnlyWifi = (boolean) SharePreferencesUtil.getData(this, "is_only_wifi", false);
        svIsWifi.setOpened(isOnlyWifi);
        //已登录展示，未登录隐藏
        if (!isLogin()){
            btnExit.setVisibility(View.GONE);
        }else {
            btnExit.setVisibility(View.VISIBLE);
        }
        // Only the left title bar button has an action; it closes this screen and drops it from
        // ActivityManager.
        mytitlebar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                finish();
                ActivityManager.getInstance().killActivity(AppSetActivity.this);
            }

            @Override
            public void onRightClick(View view) {

            }

            @Override
            public void onClose(View view) {

            }
        });
    }

    @Override
    protected void initListener() {
        svIsWifi.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // The listener sets the switch to the new state itself and then saves the same
                // value, so the display and the stored preference match.
                view.toggleSwitch(true);
                SharePreferencesUtil.saveData(AppSetActivity.this, "is_only_wifi", true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                SharePreferencesUtil.saveData(AppSetActivity.this, "is_only_wifi", false);
            }
        });
    }

    @OnClick({R.id.rl_modify_pass, R.id.tv_agreement, R.id.btn_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_modify_pass:
                ModifyPasswordActivity.start(this);
                break;
            case R.id.tv_agreement:
                String url = "file:///android_asset/kaoShi.html";
                WebViewActivity.start(this, url, "用户协议和隐私政策");
                break;
            case R.id.btn_exit:
                finish();
                // clearAll must run before first_open is written, so that this one flag survives
                // the wipe; swapping the two lines would erase it again.
                SharePreferencesUtil.clearAll(this);
                SharePreferencesUtil.saveData(this, "first_open", false);
                // Activities tracked by ActivityManager are closed before the application flags
                // are reset and LoginActivity is started.
                ActivityManager.getInstance().killAllActivity();
                Myapplication myapplication = (Myapplication) getApplicationContext();
                // Both loginState and isLogin are cleared; isLogin is the flag this screen reads
                // to decide whether the logout button is shown.
                myapplication.loginState = false;
                myapplication.isLogin = false;
                //通知flutter 用户登录状态变化
                EventBus.getDefault().post(new LoginEventFlutterMessage());
                LoginActivity.start(this);
                break;
        }
    }

    private boolean isLogin() {
        // Reads the in-memory flag on the application object, not a stored preference.
        Myapplication myapplication = (Myapplication) getApplicationContext();
        return myapplication.isLogin;
    }

}
