package com.hj.jinkao.security.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.hj.jinkao.security.AppTest;
import com.hj.jinkao.security.StartApp;
import com.hj.jinkao.security.main.MainFlutterActivity;

import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.AccountApi;
import io.flutter.plugin.common.MethodChannel;

import static org.junit.Assert.assertEquals;

/**
 * Shared setup of the start and account tests: the program's host (StartApp.Host, which opens
 * each screen the app starts), the calls the app hands to Dart, and a returning user's state.
 */
public abstract class AccountTest extends AppTest {
    protected StartApp.Host host;
    /** The arguments of each personCall handed to Dart, oldest first. */
    protected final List<Object> personCalls = new ArrayList<>();

    @Before
    public void startHost() {
        host = new StartApp.Host();
        SharePreferencesUtil.saveData(app, "first_open", false);
        MethodChannel.setDartListener((channel, method, arguments, reply) -> {
            if ("personCall".equals(method)) {
                personCalls.add(arguments);
            }
        });
    }

    @After
    public void stopDart() {
        MethodChannel.setDartListener(null);
    }

    /** Launches the app as the user does (its launcher screen) and lets it settle. */
    protected void launchTheApp() {
        host.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        host.settle(30);
    }

    /** Opens a screen as the app would and lets it settle. */
    protected Activity launch(Intent intent) {
        host.launch(intent);
        return host.settle();
    }

    protected Activity launch(Class<? extends Activity> cls) {
        return launch(new Intent(app, cls));
    }

    /** Clicks a view (by id name or text) on the screen on top or its dialog, and lets the app settle. */
    protected Activity click(String idOrText) {
        host.click(idOrText);
        return host.settle();
    }

    protected void type(String id, String text) {
        ((TextView) host.find(id)).setText(text);
    }

    /** The texts shown on the screen on top. */
    protected List<String> texts() {
        return texts(host.top().getWindow().getDecorView());
    }

    protected void assertTop(Class<? extends Activity> cls) {
        assertEquals(cls, host.top() == null ? null : host.top().getClass());
    }

    protected boolean shown(String id) {
        return host.find(id).getVisibility() == View.VISIBLE;
    }

    /** The arguments of the latest personCall handed to Dart. */
    protected Map<?, ?> lastPersonCall() {
        return (Map<?, ?>) personCalls.get(personCalls.size() - 1);
    }

    /** Opens the Flutter home and has Dart call METHOD on it (a feature's gate); returns the home. */
    protected Activity homeAtGate(String method) {
        Activity home = launch(MainFlutterActivity.class);
        MethodChannel.deliver("HomePageMethodChannelPlugin", method, null);
        host.settle();
        return home;
    }

    /** Fills RegisterActivity's form for PHONE with the captcha and SMS code, and registers. */
    protected void register(String phone) {
        type("edt_phoneNum_register", phone);
        type("edt_img_verification_code", AccountApi.lastCaptcha(backend));
        click("btn_getVerificationCode_register");
        type("edt_verification_code_register", AccountApi.smsCode(backend, phone));
        click("btn_register");
    }

    /** The stored setting of the app. */
    protected Object pref(String key) {
        return SharePreferencesUtil.getData(app, key, "");
    }
}
