/* Stand-in for Flutter's MessageCodec (the Flutter engine is served by no registry): nothing is encoded here, the type is only passed along. */
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
