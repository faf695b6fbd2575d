/* Stand-in for the Flutter tool's generated plugin registrant (the Flutter engine is served by no registry): there are no Dart plugins here, so it registers nothing. */
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
