/*
 * Wraps OkGo requests so callers get plain strings or files, plus a requestID that tells
 * concurrent requests apart. Each string method builds a GET or POST tagged with the context and
 * runs it with a StringCallback. That callback maps OkGo's onStart, onSuccess, onError and
 * onFinish onto the caller's onBefore, onSuccess, onError and onAfter, and any response whose
 * status is not 200 goes down the error path. The cache variants add a key built from url and
 * params and pass cached bodies on through onCacheSuccess. Upload and download forward progress
 * instead, and every method null-checks its callback before each call.
 */
package com.fenvera.commonlibrary.network;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.Date;
import java.util.Map;

public class OkGoUtils {

    /**
     * Builds a GET with caching turned off, tagged with the context; nothing is read from or
     * written to OkGo's cache.
     */
    public static void getStringNoCache(Context context, int requestID, String url, Map<String, String> params, final MyStringCallback myStringCallback) {
        GetRequest<String> request = OkGo.<String>get(url)
                .tag(context)
                .params(params)
                .cacheMode(CacheMode.NO_CACHE);
        // The anonymous callback captures requestID and myStringCallback, so every event of this
        // request reports with its own id even when several requests run at once.
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (myStringCallback != null) {
                    myStringCallback.onBefore(requestID);
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                // A reply with any status other than 200 goes to this callback's own onError. For
                // example, a 404 reaches the caller as onError and never as onSuccess.
                if (response.code() != 200) {
                    onError(response);
                } else {
                    if (myStringCallback != null) {
                        myStringCallback.onSuccess(requestID, response.body());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // super.onError runs first. The caller then gets one fixed message rather than the
                // server's body or status, whatever the cause: a timeout, a network failure or a
                // non-200 code rerouted above.
                super.onError(response);
                if (myStringCallback != null) {
                    myStringCallback.onError(requestID, "请求超时，请重试...");
                }
            }

            @Override
            public void onFinish() {
                // onAfter is the step that follows both outcomes, so code that must run once per
                // request whatever the result belongs in the caller's onAfter.
                super.onFinish();
                if (myStringCallback != null) {
                    myStringCallback.onAfter(requestID);
                }
            }
        });
    }

    /**
     * Same flow as getStringNoCache, only as a POST; params go out as the POST's parameters, and
     * caching stays off.
     */
    public static void postStringNoCache(Context context, int requestID, String url, Map<String, String> params, final MyStringCallback myStringCallback) {
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(context)
                .params(params)
                .cacheMode(CacheMode.NO_CACHE);
        request.execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (myStringCallback != null) {
                    myStringCallback.onBefore(requestID);
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The same non-200 rerouting as the GET: the caller sees onError, never onSuccess,
                // for such a reply.
                if (response.code() != 200) {
                    onError(response);
                } else {
                    if (myStringCallback != null) {
                        myStringCallback.onSuccess(requestID, response.body());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The fixed error text here differs from the one the GET and cache variants send,
                // so callers should not match on the message.
                super.onError(response);
                if (myStringCallback != null) {
                    myStringCallback.onError(requestID, "请求出错，请重试...");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (myStringCallback != null) {
                    myStringCallback.onAfter(requestID);
                }
            }
        });
    }

    /**
     * 请求可获取自定义出参 的 网络
     *
     * @param context
     * @param requestID
     * @param url
     * @param params
     * @param outparms         自定义的出参
     * @param myStringCallback
     */
    public static void postStringNoCache(Context context, int requestID, String url, Map<String, String> params, Map outparms, final MyStringCallbackWithOutParams myStringCallback) {
        // outparms never goes over the network. The same Map reference is given to onBefore,
        // onSuccess, onError and onAfter, so the caller can carry its own context from request to
        // reply.
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(context)
                .params(params)
                .cacheMode(CacheMode.NO_CACHE);
        request.execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (myStringCallback != null) {
                    myStringCallback.onBefore(requestID, outparms);
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (response.code() != 200) {
                    onError(response);
                } else {
                    if (myStringCallback != null) {
                        // The body is forwarded only for status 200, together with the caller's
                        // outparms.
                        myStringCallback.onSuccess(requestID, response.body(), outparms);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (myStringCallback != null) {
                    myStringCallback.onError(requestID, "请求超时，请重试...", outparms);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (myStringCallback != null) {
                    myStringCallback.onAfter(requestID, outparms);
                }
            }
        });
    }

    /**
     * params must not be null, because the cache key calls params.toString(). The key is the url
     * followed by that string: url "/list" with {page=1} gives "/list{page=1}", so the same url
     * with different params is cached under separate keys.
     */
    public static void getStringWithCache(Context context, int requestID, CacheMode cacheMode, String url, Map<String, String> params, final MyStringWithCacheCallback myStringCallback) {
        //构建一个缓存Key
        String cacheKey = url + params.toString();
        // cacheMode comes from the caller and decides whether OkGo reads the cache, the network or
        // both, and in which order.
        GetRequest<String> request = OkGo.<String>get(url)
                .tag(context)
                .params(params)
                .cacheKey(cacheKey)
                .cacheMode(cacheMode);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (myStringCallback != null) {
                    myStringCallback.onBefore(requestID);
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Network replies are filtered for status 200 as elsewhere; cached bodies arrive
                // through onCacheSuccess and skip this check.
                if (response.code() != 200) {
                    onError(response);
                } else {
                    if (myStringCallback != null) {
                        myStringCallback.onSuccess(requestID, response.body());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (myStringCallback != null) {
                    myStringCallback.onError(requestID, "请求超时，请重试...");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (myStringCallback != null) {
                    myStringCallback.onAfter(requestID);
                }
            }

            // When the cache mode reads the cache, a stored body arrives here and goes to
            // onCacheSuccess, apart from onSuccess for the network body. One request can therefore
            // deliver both.
            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                if (myStringCallback != null) {
                    myStringCallback.onCacheSuccess(requestID, response.body());
                }
            }
        });
    }


    /**
     * Same as getStringWithCache but as a POST. The key leaves out the method, so a GET and a POST
     * to the same url with equal params build equal keys.
     */
    public static void postStringWithCache(Context context, int requestID, CacheMode cacheMode, String url, Map<String, String> params, final MyStringWithCacheCallback myStringCallback) {
        //构建一个缓存Key
        String cacheKey = url + params.toString();
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(context)
                .params(params)
                .cacheKey(cacheKey)
                .cacheMode(cacheMode);
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (myStringCallback != null) {
                    myStringCallback.onBefore(requestID);
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (response.code() != 200) {
                    onError(response);
                } else {
                    if (myStringCallback != null) {
                        myStringCallback.onSuccess(requestID, response.body());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (myStringCallback != null) {
                    myStringCallback.onError(requestID, "请求超时，请重试...");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (myStringCallback != null) {
                    myStringCallback.onAfter(requestID);
                }
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                if (myStringCallback != null) {
                    myStringCallback.onCacheSuccess(requestID, response.body());
                }
            }
        });
    }


    /**
     * 上传文件
     *
     * @param context
     * @param url
     * @param params
     */

    public static void UplodFile(Context context, int requestID, String url, HttpParams params, final UplodFileCallback uplodFileCallback) {

        // A multipart POST carrying the files and fields in params, tagged with the context;
        // unlike the string requests, no cache mode is set here.
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(context)
                .isMultipart(true)
                .params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is forwarded whatever the status code: uploads have no 200 check and no
                // onBefore or onAfter.
                if (uplodFileCallback != null) {
                    uplodFileCallback.onSuccess(requestID, response.body());
                }
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                if (uplodFileCallback != null) {
                    // fraction is OkGo's completed share from 0 to 1 and is passed on as
                    // upLoadProgress. For example, 512 of 1024 bytes sent gives 0.5; speed goes
                    // through as networkSpeed.
                    uplodFileCallback.upProgress(requestID, progress.currentSize, progress.totalSize, progress.fraction, progress.speed);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (uplodFileCallback != null) {
                    // A fixed message replaces the server's reply, so the cause of the failure is
                    // not passed on.
                    uplodFileCallback.onError(requestID, "上传失败");
                }
            }
        });
    }

    public static void downloadFile(Context context, int requestID, String url, String destFilePath, String destFileName, final DownLoadFileCallback downLoadFileCallback) {
        // Tagged with the url plus the current time in milliseconds rather than the context. Each
        // download therefore gets its own tag, even for the same url started twice.
        GetRequest<File> request = OkGo.<File>get(url)
                .tag(url + new Date().getTime());
        // FileCallback writes the download into destFilePath under destFileName; the File given to
        // onSuccess is that written file.
        request.execute(new FileCallback(destFilePath, destFileName) {
            @Override
            public void onSuccess(Response<File> response) {
                if (downLoadFileCallback != null) {
                    downLoadFileCallback.onSuccess(requestID, response.body());
                }
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                if (downLoadFileCallback != null) {
                    // Progress is forwarded as it comes, with the fraction from 0 to 1 as the
                    // progress value; no status check is made before onSuccess.
                    downLoadFileCallback.downloadProgress(requestID, progress.currentSize, progress.totalSize, progress.fraction, progress.speed);
                }
            }

            @Override
            public void onError(Response<File> response) {
                // A fixed message is all the caller gets on failure, and no after-callback follows
                // it.
                super.onError(response);
                if (downLoadFileCallback != null) {
                    downLoadFileCallback.onError(requestID, "下载失败");
                }
            }
        });
    }
}
