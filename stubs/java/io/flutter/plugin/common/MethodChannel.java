/*
 * Stand-in for Flutter's MethodChannel (the Flutter engine is served by no registry). No Dart runs
 * here; a test or the start command plays the Dart side through this small way in:
 *
 *   MethodChannel.find(BinaryMessenger messenger, String name)
 *       the channel made with that name on that messenger, or, with a null messenger, the last
 *       channel made with that name; null if there is none.
 *   channel.deliver(String method, Object arguments) -> MethodChannel.RecordingResult
 *   MethodChannel.deliver(String name, String method, Object arguments) -> RecordingResult
 *       (the last channel made with that name; IllegalStateException if there is none)
 *       Delivers a call from Dart to the channel's handler, as Dart would: on the main thread (at
 *       once when called there, else posted to it). arguments is usually a Map<String, Object>.
 *       The returned RecordingResult records the handler's answer: replied, kind ("success",
 *       "error" or "notImplemented"), value, errorCode, errorMessage, errorDetails. With no handler
 *       set, it records notImplemented.
 *   MethodChannel.setDartListener(MethodChannel.DartListener listener)   (null removes it)
 *       receives every call the app sends to Dart with invokeMethod, as
 *       onInvoke(String channel, String method, Object arguments, Result reply); reply is the
 *       caller's callback or null, and is left unanswered when no listener answers it.
 */
package io.flutter.plugin.common;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class MethodChannel {

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    /** Plays Dart's receiving end: gets every invokeMethod the app makes. */
    public interface DartListener {
        void onInvoke(String channel, String method, Object arguments, Result reply);
    }

    /** A Result that records how the handler answered. */
    public static class RecordingResult implements Result {
        public volatile boolean replied;
        public volatile String kind;
        public volatile Object value;
        public volatile String errorCode;
        public volatile String errorMessage;
        public volatile Object errorDetails;

        @Override
        public void success(Object result) {
            value = result;
            kind = "success";
            replied = true;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
            this.errorDetails = errorDetails;
            kind = "error";
            replied = true;
        }

        @Override
        public void notImplemented() {
            kind = "notImplemented";
            replied = true;
        }
    }

    private static final Map<BinaryMessenger, Map<String, MethodChannel>> CHANNELS = new WeakHashMap<>();
    private static final Map<String, MethodChannel> LAST_BY_NAME = new HashMap<>();
    private static volatile DartListener dartListener;

    private final BinaryMessenger messenger;
    private final String name;
    private volatile MethodCallHandler handler;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
        synchronized (CHANNELS) {
            Map<String, MethodChannel> byName = CHANNELS.get(messenger);
            if (byName == null) {
                byName = new HashMap<>();
                CHANNELS.put(messenger, byName);
            }
            byName.put(name, this);
            LAST_BY_NAME.put(name, this);
        }
    }

    public String getName() {
        return name;
    }

    public BinaryMessenger getMessenger() {
        return messenger;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        DartListener listener = dartListener;
        if (listener != null) {
            listener.onInvoke(name, method, arguments, callback);
        }
    }

    // ---- the way in ----

    public static void setDartListener(DartListener listener) {
        dartListener = listener;
    }

    public static MethodChannel find(BinaryMessenger messenger, String name) {
        synchronized (CHANNELS) {
            if (messenger == null) {
                return LAST_BY_NAME.get(name);
            }
            Map<String, MethodChannel> byName = CHANNELS.get(messenger);
            return byName == null ? null : byName.get(name);
        }
    }

    public static RecordingResult deliver(String name, String method, Object arguments) {
        MethodChannel channel = find(null, name);
        if (channel == null) {
            throw new IllegalStateException("no channel named " + name);
        }
        return channel.deliver(method, arguments);
    }

    public RecordingResult deliver(String method, Object arguments) {
        final RecordingResult result = new RecordingResult();
        final MethodCall call = new MethodCall(method, arguments);
        Runnable run = () -> {
            MethodCallHandler h = handler;
            if (h == null) {
                result.notImplemented();
            } else {
                h.onMethodCall(call, result);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            new Handler(Looper.getMainLooper()).post(run);
        }
        return result;
    }
}
