/*
 * When attached to a Flutter engine, registers a factory for the platform view type
 * "plugins.example.views/webview", built with the engine's binary messenger. Detaching does
 * nothing, so the registration is not undone here.
 */
package com.hj.jinkao.security.flutterutils;

import android.support.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

/**
 * Platform plugin for attaching a {@link android.webkit.WebView} to the Flutter view hierarchy.
 */
public class MyViewFlutterPlugin implements FlutterPlugin {

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        binding.getPlatformViewRegistry()
                .registerViewFactory("plugins.example.views/webview",
                        new FlutterViewFactory(binding.getBinaryMessenger()));
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {

    }
}
