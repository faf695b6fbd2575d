/*
 * Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: a working replacement written
 * from the app's callers. It hands every request to OkHttp on its own thread pool and calls every
 * callback on the Android main thread.
 *
 * The one setting: when the system property "okgo.base" is set (e.g. "http://127.0.0.1:43210"),
 * every request goes to that address in place of the URL's scheme, host and port; path and query
 * are kept.
 */
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    private final ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "okgo");
        t.setDaemon(true);
        return t;
    });
    private final List<Call> calls = new ArrayList<>();
    private final Map<String, Object> cache = new HashMap<>();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up: the client and pool are ready from the start. */
    public OkGo init(Application app) {
        return this;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Cancels every started request made with this tag; a cancelled request calls back nothing more. */
    public void cancelTag(Object tag) {
        synchronized (calls) {
            for (Call call : calls) {
                if (tag != null && tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }

    // ---- used by the requests and callbacks of this stand-in ----

    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public Call newCall(okhttp3.Request request) {
        Call call = client.newCall(request);
        synchronized (calls) {
            calls.add(call);
        }
        return call;
    }

    public void finished(Call call) {
        synchronized (calls) {
            calls.remove(call);
        }
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public Object getCache(String key) {
        synchronized (cache) {
            return cache.get(key);
        }
    }

    public void putCache(String key, Object value) {
        synchronized (cache) {
            cache.put(key, value);
        }
    }
}
