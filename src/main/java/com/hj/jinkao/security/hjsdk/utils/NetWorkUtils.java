/*
 * Sends form-encoded POST uploads and checks connectivity. postString tries the primary address
 * and, unless it answers 200, the backup. Each attempt in post rebuilds its target from okgo.base
 * plus the address's path, encodes the params, and reports the HTTP status as text, or null.
 */
package com.hj.jinkao.security.hjsdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Network access of the analytics SDK. An upload goes to the path of its address on the server
 * named by the system property okgo.base (the same setting that points the app's own requests at
 * its server); with the property unset nothing is sent.
 */
public class NetWorkUtils {

    private Context context;

    public NetWorkUtils() {
    }

    public NetWorkUtils(Context context) {
        // Only the application context is kept, so no activity is held. With the no-argument
        // constructor, context stays null and isNetworkAvailable always answers false.
        this.context = context.getApplicationContext();
    }

    public boolean isNetworkAvailable() {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 以表单POST上传，主地址失败时用备份地址
     *
     * @return HTTP状态码，如"200"；未发送或出错时为null
     */
    public String postString(String uri, String backUri, Map<String, String> params) {
        String result = post(uri, params);
        // Any result but "200" brings in the backup: null (not sent or failed) as well as a status
        // such as "500". The backup's result then replaces the first one.
        if (!"200".equals(result) && backUri != null) {
            result = post(backUri, params);
        }
        return result;
    }

    private String post(String uri, Map<String, String> params) {
        String base = System.getProperty("okgo.base");
        if (uri == null || base == null || base.length() == 0) {
            HJLogger.logMessage("HuaJinSDK.NetWorkUtils", "未设置服务地址，不发送。");
            return null;
        }
        HttpURLConnection conn = null;
        try {
            // A path starting with "/" is used as given. A full address keeps only its path and
            // query and drops its host, and a malformed one throws and ends in null.
            String path = uri.startsWith("/") ? uri : new URL(uri).getFile();
            URL url = new URL(Utils.parseUrl(base, path));
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                // Pairs are URL-encoded and joined with '&', so key "a" with value "1 2" becomes
                // a=1+2. A null key or value throws and is caught below.
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // getResponseCode sends the request and waits for the status; the response body is
            // never read.
            return String.valueOf(conn.getResponseCode());
        } catch (Exception e) {
            HJLogger.logError("HuaJinSDK.NetWorkUtils", "上传失败", e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
