/*
 * Creates the native web view for each embedded Flutter view of this type, and passes each one the
 * messenger and its decoded creation parameters.
 */
package com.hj.jinkao.security.flutterutils;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

/**
 * 创建 flutter 中嵌入的原生 WebView（viewType "plugins.example.views/webview"）
 */
public class FlutterViewFactory extends PlatformViewFactory {
    private final BinaryMessenger messenger;

    public FlutterViewFactory(BinaryMessenger messenger) {
        super(StandardMessageCodec.INSTANCE);
        this.messenger = messenger;
    }

    @Override
    public PlatformView create(Context context, int id, Object args) {
        // The creation arguments, decoded by StandardMessageCodec, are taken as a map; null stays
        // null, and any other type throws ClassCastException.
        Map<String, Object> params = (Map<String, Object>) args;
        return new FlutterWebView(context, null, 0, messenger, id, params);
    }
}
