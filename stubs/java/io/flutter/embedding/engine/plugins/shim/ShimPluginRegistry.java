/* Stand-in for Flutter's ShimPluginRegistry (the Flutter engine is served by no registry): registrars whose messenger is the engine's Dart executor. */
package io.flutter.embedding.engine.plugins.shim;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;

public class ShimPluginRegistry implements PluginRegistry {

    private final FlutterEngine flutterEngine;

    public ShimPluginRegistry(FlutterEngine flutterEngine) {
        this.flutterEngine = flutterEngine;
    }

    @Override
    public Registrar registrarFor(String pluginKey) {
        final BinaryMessenger messenger = flutterEngine.getDartExecutor();
        return () -> messenger;
    }
}
