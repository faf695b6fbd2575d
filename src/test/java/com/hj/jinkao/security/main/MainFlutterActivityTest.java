/*
 * Checks two behaviours of the Flutter home. The back key must be pressed twice to leave, with a
 * toast after the first press. The platform view Dart creates by the webview type is a
 * FlutterWebView holding a WebView that has loaded a page.
 */
package com.hj.jinkao.security.main;

import android.view.KeyEvent;

import com.hj.jinkao.security.flutterutils.FlutterWebView;
import com.hj.jinkao.security.login.AccountTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Flutter home: leaving it, and the web view it embeds for Dart (J15, J27). */
public class MainFlutterActivityTest extends AccountTest {

    /**
     * Sends a back key-down straight to the top screen's onKeyDown, then settles so a toast or
     * finish takes effect.
     */
    private void back() {
        host.top().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.settle();
    }

    @Test
    public void theBackKeyTwiceLeavesTheApp() {
        launch(MainFlutterActivity.class);
        back();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTop(MainFlutterActivity.class);
        back();
        assertNull(host.top());
    }

    @Test
    public void dartGetsTheEmbeddedWebView() {
        launch(MainFlutterActivity.class);
        // Creating the view through the registry by its type name, with view id 1 and no arguments
        // as Dart would, yields a FlutterWebView whose inner WebView has already loaded a fixed
        // page.
        PlatformView view = PlatformViewRegistry.createView("plugins.example.views/webview", host.top(), 1, null);
        assertTrue(view instanceof FlutterWebView);
        android.webkit.WebView inner = (android.webkit.WebView) view.getView().findViewById(com.hj.jinkao.security.R.id.webView);
        assertNotNull(inner);
        assertEquals("https://www.baidu.com/", shadowOf(inner).getLastLoadedUrl());
    }
}
