/* Stand-in for Flutter's plugin.common.PluginRegistry (the Flutter engine is served by no registry). */
package io.flutter.plugin.common;

public interface PluginRegistry {

    Registrar registrarFor(String pluginKey);

    interface Registrar {
        BinaryMessenger messenger();
    }
}
