/*
 * Exercises the login screen against the backend and checks both the screen reached and what was
 * stored. It covers the SMS-code and password paths, their refusals, entry as a guest, and WeChat
 * and QQ logins by the openid set in system properties. It also covers logins asked for by a Dart
 * gate on the Flutter home, and the forced logout after the same account logs in again on the
 * backend. Two private helpers fill the SMS-code and password forms so tests can chain them.
 */
package com.hj.jinkao.security.login;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.login.ui.LoginActivity;
import com.hj.jinkao.security.login.ui.RelationPhoneActivity;
import com.hj.jinkao.security.main.MainFlutterActivity;

import org.junit.After;
import org.junit.Test;

import java.util.Map;

import backend.AccountApi;
import backend.Backend;
import io.flutter.plugin.common.MethodChannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * LoginActivity: SMS-code, password and third-party login, trying the app, the login a feature
 * asks for, the refusals, the logout when the account logs in elsewhere (J4-J7, J11-J13).
 */
public class LoginActivityTest extends AccountTest {

    /**
     * The third-party tests choose the returned openid through these properties; clearing them
     * after each test keeps a later test from finding an account already set.
     */
    @After
    public void noOauthAccount() {
        System.clearProperty("umeng.oauth.qq");
        System.clearProperty("umeng.oauth.weixin");
    }

    /** Types the phone and the captcha shown, and asks for the SMS code. */
    private void askSmsCode(String phone) {
        type("edt_phoneNum_login", phone);
        type("edt_img_verification_code", AccountApi.lastCaptcha(backend));
        click("btn_getVerificationCode_register");
    }

    /** Switches to the password login and logs in. */
    private void logInWithPassword(String phone, String password) {
        click("tv_change_login_type");
        type("edt_phoneNum_login", phone);
        type("edt_password_login", password);
        click("btn_login");
    }

    @Test
    public void logInWithAnSmsCode() {
        launch(LoginActivity.class);
        // The captcha image must be loaded on open, since askSmsCode types the captcha the backend
        // last issued.
        assertNotNull(((ImageView) host.find("iv_verification_code")).getDrawable());
        askSmsCode("13800000001");
        assertTrue(texts().toString(), texts().contains("验证码已发送"));
        // After the code is sent, the request button shows the resend countdown label instead of
        // its first text.
        assertTrue(((android.widget.Button) host.find("btn_getVerificationCode_register")).getText().toString().startsWith("重新获取"));
        type("edt_verification_code_register", AccountApi.smsCode(backend, "13800000001"));
        click("btn_login");
        assertTop(MainFlutterActivity.class);
        assertTrue(Myapplication.isLogin);
        assertEquals("u1", pref("userID"));
        assertEquals("13800000001", pref("siginId"));
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        launch(LoginActivity.class);
        askSmsCode("13800000001");
        type("edt_verification_code_register", "000000");
        click("btn_login");
        assertTop(LoginActivity.class);
        // The refusal is shown as the server's code and message joined, here code 2 and its
        // message.
        assertTrue(texts().toString(), texts().contains("2:验证码错误"));
        assertFalse(Myapplication.isLogin);
    }

    @Test
    public void anEmptyPhoneIsRefusedBeforeAnythingIsSent() {
        launch(LoginActivity.class);
        click("btn_login");
        assertTrue(texts().contains("手机号不能为空"));
        click("tv_change_login_type");
        click("btn_login");
        assertTrue(texts().contains("手机号不能为空"));
        // backend.last gives null for both paths, so neither login endpoint was called while the
        // phone was empty, in either login mode.
        assertNull(backend.last("/tg/app/smscode_login.htm"));
        assertNull(backend.last("/tg/app/login.htm"));
    }

    @Test
    public void logInWithThePassword() {
        launch(LoginActivity.class);
        click("tv_change_login_type");
        assertTrue(shown("ll_password"));
        type("edt_phoneNum_login", "13800000001");
        type("edt_password_login", "000001");
        click("btn_login");
        assertTop(MainFlutterActivity.class);
        assertTrue(Myapplication.isLogin);
        // A successful password login stores the password, which the auto-login at start reads;
        // after the refused login in the next test, pref still gives its empty default.
        assertEquals("000001", pref("password"));
    }

    @Test
    public void aWrongPasswordShowsTheServersRefusal() {
        launch(LoginActivity.class);
        logInWithPassword("13800000001", "123456");
        assertTop(LoginActivity.class);
        assertTrue(texts().toString(), texts().contains("3,用户名或密码错误"));
        assertEquals("", pref("password"));
    }

    @Test
    public void tryingTheAppGoesHomeAsAGuest() {
        launch(LoginActivity.class);
        click("tv_try");
        assertTop(MainFlutterActivity.class);
        assertFalse(Myapplication.isLogin);
    }

    @Test
    public void aLinkedWeChatAccountLogsIn() {
        System.setProperty("umeng.oauth.weixin", "wx-u1");
        launch(LoginActivity.class);
        click("iv_wechat_login");
        // WeChat logins are sent with terracetype 2; the QQ login below stores terraceType 1.
        assertEquals("2", backend.last("/tg/app/terrace_login.htm").get("terracetype"));
        assertTop(MainFlutterActivity.class);
        assertEquals("wx-u1", pref("openid"));
        assertEquals("2", pref("terraceType"));
    }

    @Test
    public void anUnlinkedQqAccountLinksANewPhone() {
        System.setProperty("umeng.oauth.qq", "qq-9");
        launch(LoginActivity.class);
        click("iv_qq_login");
        // An openid with no linked user leads to RelationPhoneActivity, where a new phone is
        // verified and given a password before the login completes.
        assertTop(RelationPhoneActivity.class);
        type("edt_phoneNum", "13900000002");
        type("edt_img_verification_code", AccountApi.lastCaptcha(backend));
        click("btn_getVerificationCode");
        type("edt_verification_code", AccountApi.smsCode(backend, "13900000002"));
        click("btn_next");
        assertTrue(shown("ll_modify"));
        type("edt_password", "abc123");
        type("edt_passwordAgain", "abc123");
        click("btn_ok");
        assertTop(MainFlutterActivity.class);
        assertTrue(Myapplication.isLogin);
        // Linking writes the QQ openid to the new phone's user row, and the app stores the openid
        // and type that the start uses to log in by itself.
        assertEquals("qq-9", Backend.str(backend.first("users", "phone", "13900000002"), "qqOpenid"));
        assertEquals("qq-9", pref("openid"));
        assertEquals("1", pref("terraceType"));
    }

    @Test
    public void aLoginAskedForByAFeatureReturnsAndHandsFlutterTheUser() {
        // For a guest, the course gate shows a prompt whose login button opens LoginActivity;
        // after the login the app must come back to this same home.
        Activity home = homeAtGate("course");
        click("tv_login_register");
        logInWithPassword("13800000001", "000001");
        // assertSame checks that the login returned to the existing home rather than a new one,
        // and that this home passed the user to Dart.
        assertSame(home, host.top());
        Map<?, ?> call = lastPersonCall();
        assertEquals("u1", call.get("userid"));
        assertEquals("13800000001", call.get("userPhone"));
    }

    @Test
    public void aPhoneRegisteredAtAGateLogsInAndTheOneHomeHandsFlutterTheNewUser() {
        Activity home = homeAtGate("course");
        register("13900000009");
        // Registration gives the new phone its last six digits as password, so 13900000009 logs in
        // with 000009.
        logInWithPassword("13900000009", "000009");
        assertSame(home, host.top());
        Map<?, ?> call = lastPersonCall();
        assertEquals(Backend.str(backend.first("users", "phone", "13900000009"), "userid"), call.get("userid"));
        assertEquals("13900000009", call.get("userPhone"));
        // The user name handed to Dart here is the phone's last four digits, 0009.
        assertEquals("0009", call.get("userName"));
    }

    @Test
    public void aLoginFromTheSettingsGateReturnsToTheOneHome() {
        // The settings gate opens LoginActivity directly, without the prompt the course gate
        // shows.
        Activity home = homeAtGate("setting");
        assertTop(LoginActivity.class);
        logInWithPassword("13800000001", "000001");
        assertSame(home, host.top());
        assertTrue(Myapplication.isLogin);
    }

    @Test
    public void aLoginElsewhereEndsThisSessionAndTheUserLogsInAgain() {
        SharePreferencesUtil.saveData(app, "siginId", "13800000001");
        SharePreferencesUtil.saveData(app, "password", "000001");
        launchTheApp();
        assertTrue(Myapplication.isLogin);
        // Logging the same account in on the backend leaves the app holding the older session; the
        // next call Dart makes on the home channel brings up the logged-elsewhere dialog and
        // clears isLogin.
        AccountApi.login(backend, "13800000001", "000001");
        MethodChannel.deliver("HomePageMethodChannelPlugin", "chapterpractice", null);
        host.settle();
        assertEquals("您的账号已在其他设备登录，请重新登录", ((TextView) host.find("tv_common_message")).getText().toString());
        assertFalse(Myapplication.isLogin);
        // Confirming the dialog opens LoginActivity, and logging in again returns to the Flutter
        // home.
        click("tv_common_positive");
        assertTop(LoginActivity.class);
        logInWithPassword("13800000001", "000001");
        assertTop(MainFlutterActivity.class);
        assertTrue(Myapplication.isLogin);
    }
}
