/*
 * Registers phones on RegisterActivity against the backend and opens its agreement. A new phone
 * gets a user row and returns to login, a registered one is refused and the screen stays, and the
 * agreement link shows a bundled page in WebViewActivity.
 */
package com.hj.jinkao.security.login;

import android.content.Intent;
import android.webkit.WebView;

import com.hj.jinkao.security.WebViewActivity;
import com.hj.jinkao.security.login.ui.LoginActivity;
import com.hj.jinkao.security.login.ui.RegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** RegisterActivity: registering a phone, the refusal of a registered one, the agreement (J8, J9). */
public class RegisterActivityTest extends AccountTest {

    /**
     * Each test's register first opens a fresh RegisterActivity with isback set, then fills and
     * submits the form through the shared helper.
     */
    @Override
    protected void register(String phone) {
        launch(new Intent(app, RegisterActivity.class).putExtra("isback", true));
        super.register(phone);
    }

    @Test
    public void aNewPhoneIsRegisteredWithItsLastSixDigitsAsPassword() {
        register("13900000003");
        // The password is the phone's last six digits: 13900000003 gives 000003.
        assertEquals("000003", Backend.str(backend.first("users", "phone", "13900000003"), "password"));
        assertEquals("注册成功,密码为手机号后六位", ShadowToast.getTextOfLatestToast());
        assertTop(LoginActivity.class);
    }

    @Test
    public void aRegisteredPhoneIsRefused() {
        register("13800000001");
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertTop(RegisterActivity.class);
        // Exactly one row for the phone shows the refused registration added no second user.
        assertEquals(1, backend.find("users", "phone", "13800000001").size());
    }

    @Test
    public void theAgreementOpensInTheWebView() {
        launch(RegisterActivity.class);
        click("tv_contract_register");
        assertTop(WebViewActivity.class);
        assertEquals("经济师题库注册与使用协议", texts().get(0));
        WebView webView = (WebView) host.find("webView");
        assertEquals("file:///android_asset/kaoShi.html", shadowOf(webView).getLastLoadedUrl());
    }
}
