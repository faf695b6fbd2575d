/*
 * Stand-in for the Umeng share SDK's UMShareAPI (the Umeng share SDK is served by no registry): a
 * plain stand-in for social sign-in, with no QQ or WeChat to ask.
 *
 * doOauthVerify calls onStart, then, if the system property "umeng.oauth.<platform in lower case>"
 * (umeng.oauth.qq, umeng.oauth.weixin, umeng.oauth.weixin_circle) names an account id,
 * onComplete(platform, 0, map) with that id under "openid", "unionid" and "uid" (and as "name"),
 * else onCancel(platform, 0). deleteOauth completes at once.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(platform);
            listener.onComplete(platform, 1, new HashMap<String, String>());
        }
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        String id = System.getProperty("umeng.oauth." + platform.name().toLowerCase(Locale.ROOT));
        if (id == null || id.isEmpty()) {
            listener.onCancel(platform, 0);
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("openid", id);
        data.put("unionid", id);
        data.put("uid", id);
        data.put("name", id);
        listener.onComplete(platform, 0, data);
    }
}
