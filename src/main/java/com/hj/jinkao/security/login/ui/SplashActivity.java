/*
 * Decides where an app launch goes: back to an existing task, into the welcome guide, or through a
 * delayed auto-login into MainFlutterActivity. If this activity is not the root of its task, it
 * finishes at once. On the first open it saves a wifi-only default, creates a database file and
 * shows WelcomeGuideActivity. On later opens it shows the splash layout, tracks an open event, and
 * after two seconds tries a password or third-party login with stored values. The login response
 * comes back through the MyStringCallback methods, and resultLogin saves the user profile and
 * opens the main screen or falls back to LoginActivity.
 */
package com.hj.jinkao.security.login.ui;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.hjsdk.core.HuajinSDK;
import com.hj.jinkao.security.login.bean.LoginBean;
import com.hj.jinkao.security.main.MainFlutterActivity;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own network callback, so every login request started here reports back to onSuccess
 * or onError on this instance.
 */
public class SplashActivity extends BaseActivity implements MyStringCallback {

    /**
     * Created without a looper argument while the activity is built on the main thread, so the
     * delayed login runnable runs on the main thread; onDestroy clears it.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch into a task that already has activities below this one finishes here and leaves
        // that task as it is.
        if (!isTaskRoot()) {
            finish();
        }else {
            // The default of true means a missing "first_open" key counts as a first open.
            boolean isFrist = (boolean) SharePreferencesUtil.getData(this, "first_open", true);
            if (isFrist) {
                //设置非wifi网络下缓存选中状态
                SharePreferencesUtil.saveData(this, "is_only_wifi", true);
                try {
                    SQLiteDatabase database = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase("/data/data/com.hj.jinkao.cfafrm/databases/jinkaoDB", null);
                    database.close();
                } catch (Exception e) {
                    LogUtils.e("创建数据库失败");
                }
                // A first open goes only to the guide and never tries auto-login.
                Intent intent = new Intent(this, WelcomeGuideActivity.class);
                startActivity(intent);
                finish();
            } else {
                setContentView(R.layout.activity_splash);
                setStatusBarColor(this, 0);
                // An empty default stands for "no stored phone", and then the phone property is
                // left out of the tracked event.
                String userPhone = (String) SharePreferencesUtil.getData(this, "userPhone", "");
                JSONObject jsonObj = new JSONObject();
                try {
                    if (!"".equals(userPhone)) {
                        jsonObj.put("手机号", userPhone);
                    }
                    jsonObj.put("设备标识", HuajinSDK.getInstance().getDid());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Tracked on every launch that is not the first open, before the delayed login
                // starts.
                HuajinSDK.getInstance().track(this, "jingjishiApp打开次数", jsonObj);
                //延时后尝试自动登录
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Credentials are read inside the runnable, so they are the values stored
                        // when the 2000 ms delay ends, not when onCreate ran.
                        String siginId = (String) SharePreferencesUtil.getData(SplashActivity.this, "siginId", "");
                        // String.valueOf turns a non-String stored value into text, where the
                        // plain casts on the other lines would throw ClassCastException.
                        String password = String.valueOf(SharePreferencesUtil.getData(SplashActivity.this, "password", ""));
                        String openid = (String) SharePreferencesUtil.getData(SplashActivity.this, "openid", "");
                        String terraceType = (String) SharePreferencesUtil.getData(SplashActivity.this, "terraceType", "");
                        // Decision order: if both siginId and password are set, do a normal login.
                        // Otherwise try the 11-character siginId case, then openid plus
                        // terraceType for a third-party login. If none of these applies, open the
                        // main screen without logging in.
                        if ("".equals(siginId) || "".equals(password)) {
                            //账号为空自动登录失败或，第三方
                            if (!"".equals(siginId) && siginId.length() == 11 && "".equals(password)) {
                                String defaultPasswrod = siginId.substring(5, 11);
                                // The reply is not handled here; it arrives later in onSuccess or
                                // onError.
                                NetworkRequestAPI.login(SplashActivity.this, siginId, defaultPasswrod, SplashActivity.this);
                            } else if (!"".equals(openid) && !"".equals(terraceType)) {
                                NetworkRequestAPI.terraceLogin(SplashActivity.this, openid, terraceType, SplashActivity.this);
                            } else {
                                //没有自动登录选项，直接加载flutter
                                Intent intent = new Intent(SplashActivity.this, MainFlutterActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            //正常自动登录
                            NetworkRequestAPI.login(SplashActivity.this, siginId, password, SplashActivity.this);
                        }
                    }
                }, 2000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending auto-login runnable so it cannot start a request or activity after
        // this activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {

    }



    @Override
    protected void initListener() {

    }

    @Override
    public void onBefore(int requestId) {

    }

    @Override
    public void onSuccess(int requestId, String json) {
        // Only the two request ids that resultLogin handles are matched; any other id does nothing
        // and leaves the splash open.
        switch (requestId) {
            case 1074: {
                Log.e("SplashActivity", "NetworkRequestAPI.REQUEST_ID_TERRACE_LOGIN");
                LoginBean terraceLoginBean = JsonUtils.GsonToBean(json, LoginBean.class);
                resultLogin(json, terraceLoginBean);
                break;
            }
            case 10001: {
                Log.e("SplashActivity", "NetworkRequestAPI.REQUEST_ID_LOGIN");
                LoginBean loginBean = JsonUtils.GsonToBean(json, LoginBean.class);
                resultLogin(json, loginBean);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onError(int requestId, String errMsg) {
        // Any request error, such as no network, still opens the main screen without logging in,
        // so the user is never stuck on the splash.
        Intent intent = new Intent(this, MainFlutterActivity.class);
        startActivity(intent);
        finish();

    }

    @Override
    public void onAfter(int requestId) {

    }

    /**
     * 解析登录返回的json数据
     *
     * @param json
     * @param loginBean
     */
    private void resultLogin(String json, LoginBean loginBean) {
        // Four outcomes. A null bean shows a toast and goes to LoginActivity. A stateCode other
        // than "success" goes to the main screen. A success with a null result or an empty token
        // shows a toast and goes to LoginActivity. A success with a token saves the profile and
        // goes to the main screen.
        PushAgent mPushAgent = PushAgent.getInstance(this);
        if (loginBean != null) {
            String stateCode = loginBean.getStateCode();
            loginBean.getMessage();
            if ("success".equals(stateCode)) {
                LoginBean.Result result = loginBean.getResult();
                if (result != null) {
                    final String token = result.getToken();
                    final String nickName = result.getNickname();
                    final String userName = result.getUsername();
                    final String phone = result.getPhone();
                    String image = result.getImage();
                    String isUpdata = result.getIsUpdate();
                    String desp = result.getDesp();
                    String url = result.getUrl();
                    {
                        if (token != null && !"".equals(token)) {
                            if (token != null) {
                                SharePreferencesUtil.saveData(SplashActivity.this, "token", token);
                            }
                            if (result.getUserid() != null) {
                                SharePreferencesUtil.saveData(SplashActivity.this, "userID", result.getUserid());
                            }
                            if (phone != null) {
                                SharePreferencesUtil.saveData(SplashActivity.this, "userPhone", phone);
                            }
                            // When there is no nickname, a phone longer than 6 characters supplies
                            // its last four digits as the nickname, e.g. "13800001234" gives
                            // "1234".
                            if (nickName != null) {
                                SharePreferencesUtil.saveData(this, "userNikeName", nickName);
                            } else if (phone != null && phone.length() > 6) {
                                SharePreferencesUtil.saveData(this, "userNikeName", phone.substring(phone.length() - 4));
                            }
                            if (image != null) {
                                SharePreferencesUtil.saveData(this, "userHeadImg", image);
                            }
                            if (userName != null) {
                                SharePreferencesUtil.saveData(this, "userName", userName);
                            }
                            // The cast needs the application class to be Myapplication; both flags
                            // are set only after a non-empty token.
                            Myapplication application = (Myapplication) getApplicationContext();
                            application.loginState = true;
                            application.isLogin = true;
                            // Binds the push alias to the user id under the type "android"; the
                            // callback only logs, so an alias failure does not block login.
                            mPushAgent.addAlias(result.getUserid(), "android", new UTrack.ICallBack() {
                                @Override
                                public void onMessage(boolean isSuccess, String message) {
                                    LogUtils.e("addAlias :" + message);
                                }
                            });
                            MobclickAgent.onEvent(SplashActivity.this, "login_suceess");
                            Intent intent = new Intent(this, MainFlutterActivity.class);
                            // The update flag, description and url from the login result go to the
                            // main screen as intent extras.
                            intent.putExtra("isUpdata", isUpdata);
                            intent.putExtra("desp", desp);
                            intent.putExtra("url", url);
                            this.startActivity(intent);
                            finish();
                            // Also removes this activity from ActivityManager's own tracking, on
                            // top of finish().
                            ActivityManager.getInstance().killActivity(SplashActivity.this);
                        } else {
                            ToastUtils.showShort(this, "未知错误");
                            LogUtils.e("login result error :" + json);
                            toLogin();
                        }
                    }
                } else {
                    ToastUtils.showShort(this, "未知错误");
                    LogUtils.e("login result error :" + json);
                    toLogin();
                }
            } else {
                Intent intent = new Intent(this, MainFlutterActivity.class);
                this.startActivity(intent);
                finish();
                ActivityManager.getInstance().killActivity(SplashActivity.this);
            }
        } else {
            ToastUtils.showShort(this, "未知错误");
            toLogin();
            LogUtils.e("login result error :" + json);
        }
    }

    /**
     * finish() only schedules the teardown, so LoginActivity still starts even though it is called
     * first.
     */
    private void toLogin() {
        finish();
        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
        startActivity(intent);
    }
}
