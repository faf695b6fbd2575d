/*
 * Checks the settings screens reached from the Flutter home as u1, whose sign-in phone is stored
 * in preferences before each test. The setup opens AppSetActivity through the home's setting gate;
 * the tests then tap and type by view id name through AccountTest's helpers and read outcomes from
 * shared preferences, Myapplication.isLogin, the backend's users collection, the host's views and
 * lastPersonCall().
 */
package com.hj.jinkao.security.login;

import android.webkit.WebView;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.WebViewActivity;
import com.hj.jinkao.security.login.ui.LoginActivity;
import com.hj.jinkao.security.my.ui.AboutUsActivity;
import com.hj.jinkao.security.my.ui.AppSetActivity;
import com.hj.jinkao.security.my.ui.ModifyPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;
import io.flutter.plugin.common.MethodChannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, password change, logout, the forced logout and about us (J13, J14, J24-J26). */
public class AccountSettingsTest extends AccountTest {

    /** u1 logged in, on the Flutter home, opens the settings. */
    @Before
    public void openSettings() {
        login("u1");
        SharePreferencesUtil.saveData(app, "siginId", "13800000001");
        homeAtGate("setting");
        assertTop(AppSetActivity.class);
    }

    @Test
    public void theWifiOnlySwitchIsSaved() {
        click("sv_is_wifi");
        // Each read passes the opposite default, so it fails if the key was never written.
        assertEquals(true, SharePreferencesUtil.getData(app, "is_only_wifi", false));
        click("sv_is_wifi");
        assertEquals(false, SharePreferencesUtil.getData(app, "is_only_wifi", true));
    }

    @Test
    public void loggingOutClearsTheUserAndTellsFlutter() {
        click("btn_exit");
        assertTop(LoginActivity.class);
        assertFalse(Myapplication.isLogin);
        assertEquals("", pref("siginId"));
        // The default of true means false must have been written by the logout.
        assertEquals(false, SharePreferencesUtil.getData(app, "first_open", true));
        Map<?, ?> call = lastPersonCall();
        assertEquals("1", call.get("userid"));
    }

    @Test
    public void thePasswordIsChangedOnlyWithTheRightCurrentOne() {
        click("rl_modify_pass");
        assertTop(ModifyPasswordActivity.class);
        type("edt_old_pass", "999999");
        type("edt_pass", "654321");
        type("edt_new_pass_again", "654321");
        click("btn_ok");
        // The wrong current password is refused before anything is saved.
        assertEquals("当前密码错误", ShadowToast.getTextOfLatestToast());
        // Only the old password is retyped; the new ones typed above stay in their fields.
        type("edt_old_pass", "000001");
        click("btn_ok");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("654321", Backend.str(backend.first("users", "userid", "u1"), "password"));
        // The new password is saved both on the backend and in preferences.
        assertEquals("654321", pref("password"));
    }

    @Test
    public void aLoginElsewhereSendsTheUserBackToLogin() {
        // The backend answers the password change with code 9 and a message; the app then logs the
        // user out and shows that message in the common dialog.
        backend.on("/tg/app/editPassword.htm", req -> Backend.fail("9", "您的账号已在其他设备登录"));
        click("rl_modify_pass");
        type("edt_old_pass", "000001");
        type("edt_pass", "654321");
        type("edt_new_pass_again", "654321");
        click("btn_ok");
        assertFalse(Myapplication.isLogin);
        assertTrue(host.find("tv_common_message") != null);
        assertEquals("您的账号已在其他设备登录", ((android.widget.TextView) host.find("tv_common_message")).getText().toString());
        // Confirming the dialog leads to the login screen.
        click("tv_common_positive");
        assertTop(LoginActivity.class);
    }

    @Test
    public void aboutUsShowsTheVersionAndTheAgreement() {
        // About us is reached by a home channel call with no arguments; settle lets the started
        // screen come up.
        MethodChannel.deliver("HomePageMethodChannelPlugin", "aboutus", null);
        host.settle();
        assertTop(AboutUsActivity.class);
        // The texts themselves are the failure message, so a mismatch shows what the screen held.
        assertTrue(texts().toString(), texts().contains("示例学堂  V1.0"));
        click("tv_agreement");
        assertTop(WebViewActivity.class);
        // The agreement loads a page bundled in the app's assets.
        assertEquals("file:///android_asset/kaoShi.html", shadowOf((WebView) host.find("webView")).getLastLoadedUrl());
    }
}
