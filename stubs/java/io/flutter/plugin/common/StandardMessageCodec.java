/* Stand-in for Flutter's StandardMessageCodec (the Flutter engine is served by no registry). */
package io.flutter.plugin.common;

public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
