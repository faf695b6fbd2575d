/* Stand-in for Flutter's engine plugin registry (the Flutter engine is served by no registry): add() attaches the plugin to the engine at once. */
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
    void add(FlutterPlugin plugin);
}
