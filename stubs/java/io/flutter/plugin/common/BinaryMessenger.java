/* Stand-in for Flutter's BinaryMessenger (the Flutter engine is served by no registry): only an identity that channels are made on; no bytes are sent (see MethodChannel). */
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
