/*
 * Stand-in for OkGo 3.x's request base (OkGo is served by no registry): collects tag, params and
 * cache settings, then execute() runs the request on OkGo's pool and calls the callback on the main
 * thread. An HTTP status other than 2xx still reaches onSuccess (the caller reads code()); a
 * transport failure reaches onError. The address is rewritten to the system property "okgo.base"
 * when it is set.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected String cacheKey;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                this.params.put(entry.getKey(), entry.getValue());
            }
        }
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    /** Builds the OkHttp request for the (already rewritten) address. */
    protected abstract okhttp3.Request generateRequest(HttpUrl target);

    /** The request body's size when its upload is worth a progress report, else -1. */
    protected long uploadSize(okhttp3.Request request) {
        return -1;
    }

    /** The URL with scheme, host and port replaced by the "okgo.base" property when it is set. */
    protected HttpUrl targetUrl() {
        HttpUrl target = url == null ? null : HttpUrl.parse(url);
        if (target == null) {
            throw new IllegalArgumentException("bad url: " + url);
        }
        String base = System.getProperty("okgo.base");
        if (base != null && !base.isEmpty()) {
            HttpUrl baseUrl = HttpUrl.parse(base);
            if (baseUrl == null) {
                throw new IllegalArgumentException("bad okgo.base: " + base);
            }
            target = target.newBuilder().scheme(baseUrl.scheme()).host(baseUrl.host()).port(baseUrl.port()).build();
        }
        return target;
    }

    public void execute(final AbsCallback<T> callback) {
        // The cache is a process-wide map held in memory, so entries vanish when the app exits,
        // unlike OkGo, which keeps cached bodies in its database across restarts.
        final boolean useCache = cacheMode != CacheMode.NO_CACHE && cacheMode != CacheMode.DEFAULT;
        final String key = cacheKey != null ? cacheKey : url + params.urlParamsMap;
        okhttp3.Request built = null;
        RuntimeException failure = null;
        try {
            built = generateRequest(targetUrl());
        } catch (RuntimeException e) {
            failure = e;
        }
        final okhttp3.Request request = built;
        final RuntimeException buildFailure = failure;
        OkGo.runOnUiThread(() -> {
            callback.onStart(this);
            Object cached = useCache ? OkGo.getInstance().getCache(key) : null;
            if (cached != null && (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST
                    || cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST)) {
                callback.onCacheSuccess(Response.success((T) cached, null));
                if (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST) {
                    callback.onFinish();
                    return;
                }
            }
            if (buildFailure != null) {
                callback.onError(Response.<T>error(buildFailure, null));
                callback.onFinish();
                return;
            }
            final Call call = OkGo.getInstance().newCall(request);
            OkGo.getInstance().getExecutor().execute(() -> run(call, callback, useCache, key));
        });
    }

    private void run(Call call, AbsCallback<T> callback, boolean useCache, String key) {
        okhttp3.Response raw = null;
        try {
            long start = System.currentTimeMillis();
            raw = call.execute();
            long size = uploadSize(call.request());
            if (size >= 0) {
                long ms = Math.max(1, System.currentTimeMillis() - start);
                final Progress progress = new Progress(size, size, size * 1000 / ms);
                progress.fraction = 1f;
                OkGo.runOnUiThread(() -> callback.uploadProgress(progress));
            }
            // Any HTTP status counts as success here, so a 404 or 5xx answer is converted and goes
            // to onSuccess. OkGo routes 404 and 5xx answers to onError without converting them, or
            // to a cached body under REQUEST_FAILED_READ_CACHE.
            T body = callback.convertResponse(raw);
            if (call.isCanceled()) {
                return;
            }
            if (useCache && raw.isSuccessful() && body != null) {
                OkGo.getInstance().putCache(key, body);
            }
            final Response<T> response = Response.success(body, raw);
            OkGo.runOnUiThread(() -> {
                callback.onSuccess(response);
                callback.onFinish();
            });
        } catch (Throwable e) {
            if (call.isCanceled()) {
                return;
            }
            final Object cached = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE ? OkGo.getInstance().getCache(key) : null;
            final okhttp3.Response failed = raw;
            OkGo.runOnUiThread(() -> {
                if (cached != null) {
                    callback.onCacheSuccess(Response.success((T) cached, null));
                } else {
                    callback.onError(Response.<T>error(e, failed));
                }
                callback.onFinish();
            });
        } finally {
            if (raw != null) {
                raw.close();
            }
            OkGo.getInstance().finished(call);
        }
    }
}
