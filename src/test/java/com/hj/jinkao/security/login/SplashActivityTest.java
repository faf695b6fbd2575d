/*
 * Launches the app as the user does and checks where the start leads and what it stores. It covers
 * a guest reaching the Flutter home, the first-run policy screen, and auto-login by saved phone,
 * password or openid. It also covers the refusal of an empty token, and the ad screen's countdown
 * and tap. Each test seeds preferences or the backend before launching, so the start finds them.
 */
package com.hj.jinkao.security.login;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.google.gson.JsonObject;
import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.login.ui.AdInfoActivity;
import com.hj.jinkao.security.login.ui.LoginActivity;
import com.hj.jinkao.security.login.ui.WelcomeGuideActivity;
import com.hj.jinkao.security.main.MainFlutterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The program's start: the launcher, the first run, the auto-login, the ad screen (J1-J3). */
public class SplashActivityTest extends AccountTest {

    @Test
    public void aGuestReachesTheFlutterHomeWhichGetsTheStoredUserData() {
        // Stored study hours and total reach Dart in personCall as studyTime and studyTotal.
        SharePreferencesUtil.saveData(app, "hoursdesp", "7");
        SharePreferencesUtil.saveData(app, "tidesp", "88");
        launchTheApp();
        assertTop(MainFlutterActivity.class);
        assertFalse(Myapplication.isLogin);
        Map<?, ?> call = lastPersonCall();
        // A guest is handed to Dart with userid 1.
        assertEquals("1", call.get("userid"));
        assertEquals("7", call.get("studyTime"));
        assertEquals("88", call.get("studyTotal"));
        assertEquals("anroid-security", call.get("Apptype"));
        assertEquals("1.0", call.get("appVersion"));
    }

    @Test
    public void theFirstRunShowsThePolicyAndAgreeingGoesHome() {
        // AccountTest marks the app as already opened; removing the flag makes this launch a first
        // run.
        SharePreferencesUtil.removeData(app, "first_open");
        launchTheApp();
        assertTop(WelcomeGuideActivity.class);
        // The first run sets the Wi-Fi-only setting to true before the user agrees.
        assertEquals(true, SharePreferencesUtil.getData(app, "is_only_wifi", false));
        click("tv_agree");
        assertEquals(false, SharePreferencesUtil.getData(app, "first_open", true));
        assertTop(MainFlutterActivity.class);
    }

    @Test
    public void refusingThePolicyClosesTheApp() {
        SharePreferencesUtil.removeData(app, "first_open");
        launchTheApp();
        click("tv_refuse");
        // Refusing leaves no screen, and first_open stays unset, so the read falls back to its
        // default true.
        assertNull(host.top());
        assertEquals(true, SharePreferencesUtil.getData(app, "first_open", true));
    }

    @Test
    public void savedCredentialsLogInByThemselves() {
        SharePreferencesUtil.saveData(app, "siginId", "13800000001");
        SharePreferencesUtil.saveData(app, "password", "000001");
        // The seeded update record reaches the home as the isUpdata and desp extras checked below.
        add("appUpdate", "{\"isUpdate\":\"1\",\"desp\":\"修复已知问题\",\"url\":\"http://127.0.0.1/app.apk\"}");
        launchTheApp();
        assertTop(MainFlutterActivity.class);
        assertTrue(Myapplication.isLogin);
        assertEquals("u1", pref("userID"));
        assertEquals("学员一", pref("userNikeName"));
        assertTrue(((String) pref("token")).length() > 0);
        assertEquals("1", host.top().getIntent().getStringExtra("isUpdata"));
        assertEquals("修复已知问题", host.top().getIntent().getStringExtra("desp"));
    }

    @Test
    public void aPhoneSavedWithoutPasswordLogsInWithItsLastSixDigits() {
        SharePreferencesUtil.saveData(app, "siginId", "13800000001");
        launchTheApp();
        // With no saved password, the login sends the phone's last six digits: 13800000001 gives
        // 000001.
        assertEquals("000001", backend.last("/tg/app/login.htm").get("password"));
        assertTrue(Myapplication.isLogin);
    }

    @Test
    public void aSavedThirdPartyAccountLogsInByItsOpenid() {
        SharePreferencesUtil.saveData(app, "openid", "wx-u1");
        SharePreferencesUtil.saveData(app, "terraceType", "2");
        launchTheApp();
        assertTop(MainFlutterActivity.class);
        assertTrue(Myapplication.isLogin);
        assertEquals("u1", pref("userID"));
    }

    @Test
    public void anEmptyTokenSendsTheUserToLogin() {
        JsonObject session = new JsonObject();
        session.addProperty("token", "");
        // The login endpoint is made to answer ok with an empty token, which the start treats as a
        // failed login.
        backend.on("/tg/app/login.htm", req -> Backend.ok(session));
        SharePreferencesUtil.saveData(app, "siginId", "13800000001");
        SharePreferencesUtil.saveData(app, "password", "000001");
        launchTheApp();
        assertTop(LoginActivity.class);
        assertEquals("未知错误", ShadowToast.getTextOfLatestToast());
        assertFalse(Myapplication.isLogin);
    }

    @Test
    public void theAdCountsDownToTheHome() {
        launch(AdInfoActivity.class);
        assertTop(AdInfoActivity.class);
        // Fifty settle rounds outlast the ad's countdown, which then opens the home without the
        // openAD extra.
        host.settle(50);
        assertTop(MainFlutterActivity.class);
        assertNull(host.top().getIntent().getStringExtra("openAD"));
    }

    @Test
    public void tappingTheAdGoesHomeAtOnce() {
        launch(AdInfoActivity.class);
        click("iv_ad");
        assertTop(MainFlutterActivity.class);
        // A tap opens the home at once, marked with openAD set to 1.
        assertEquals("1", host.top().getIntent().getStringExtra("openAD"));
    }
}
