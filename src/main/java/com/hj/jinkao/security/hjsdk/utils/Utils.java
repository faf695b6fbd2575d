/*
 * Static helpers. parseUrl joins a server address to a path, and cloneJSONObject makes an
 * independent copy by printing the object and parsing it again.
 */
package com.hj.jinkao.security.hjsdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * 由服务地址和上传路径拼出上传地址，地址为空时为null
     */
    public static String parseUrl(String url, String endpoint) {
        if (url == null || url.length() == 0) {
            return null;
        }
        // One trailing slash is dropped, so "base/" with "/up" gives "base/up". endpoint is
        // appended unchanged and supplies its own leading slash.
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url + endpoint;
    }

    /**
     * 复制一份JSONObject，调用方之后再改原对象也不影响已记录的事件；null时为null
     */
    public static JSONObject cloneJSONObject(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            return null;
        }
    }
}
