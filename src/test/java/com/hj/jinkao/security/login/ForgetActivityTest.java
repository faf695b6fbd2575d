/*
 * Drives the password-reset screen through its three steps against the backend: the phone and the
 * slider, then the SMS code, then the new password typed twice. It checks both the stored password
 * and the return to login. A second test opens VerifyCodeActivity with a phone extra and checks
 * the line naming where the code went and the resend countdown label.
 */
package com.hj.jinkao.security.login;

import android.content.Intent;

import com.hj.jinkao.security.login.ui.ForgetActivity;
import com.hj.jinkao.security.login.ui.LoginActivity;
import com.hj.jinkao.security.login.ui.VerifyCodeActivity;

import org.junit.Test;

import backend.AccountApi;
import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** ForgetActivity's three steps (J10) and VerifyCodeActivity. */
public class ForgetActivityTest extends AccountTest {

    @Test
    public void aForgottenPasswordIsResetAfterTheSliderAndTheSmsCode() {
        launch(ForgetActivity.class);
        type("edt_phoneNum_forget", "13800000001");
        click("btn_next_forget");
        host.slide();
        host.settle();
        assertTrue(shown("ll_forget_2"));
        assertTrue(texts().contains("验证码已发送到：13800000001"));
        // No button is clicked after the code: typing the code the backend issued for this phone
        // is enough, once the app settles, to move the form to its third step.
        type("et_verify_code", AccountApi.smsCode(backend, "13800000001"));
        host.settle();
        assertTrue(shown("ll_forget_3"));
        type("edt_password_forget", "newpass1");
        type("edt_passwordAgain_forget", "newpass1");
        click("btn_ok_forget");
        // The reset reaches the backend's users table, so the row for this phone now holds the new
        // password.
        assertEquals("newpass1", Backend.str(backend.first("users", "phone", "13800000001"), "password"));
        assertTop(LoginActivity.class);
    }

    @Test
    public void verifyCodeShowsWhereTheCodeWentAndCountsDown() {
        launch(new Intent(app, VerifyCodeActivity.class).putExtra("phoneNum", "13800000001"));
        assertTrue(texts().contains("验证码已发送到：13800000001"));
        assertTrue(texts().toString(), texts().toString().contains("重新获取"));
    }
}
