/*
 * Stand-in for Flutter's PlatformViewRegistry (the Flutter engine is served by no registry).
 * Way in for tests and the start command, playing Dart's side: createView(viewType, context, id,
 * args) calls create(...) on the factory registered last under that view type.
 */
package io.flutter.plugin.platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PlatformViewRegistry {

    private static final Map<String, PlatformViewFactory> FACTORIES = new HashMap<>();

    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        synchronized (FACTORIES) {
            FACTORIES.put(viewTypeId, factory);
        }
        return true;
    }

    /** Creates a platform view as Dart would; null when no factory is registered under viewType. */
    public static PlatformView createView(String viewType, Context context, int id, Object args) {
        PlatformViewFactory factory;
        synchronized (FACTORIES) {
            factory = FACTORIES.get(viewType);
        }
        return factory == null ? null : factory.create(context, id, args);
    }
}
