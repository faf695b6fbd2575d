/*
 * Opens the MeiQia customer-service chat screen. Both overloads request WRITE_EXTERNAL_STORAGE
 * through AndPermission. Only when it is granted do they build the chat intent with the user's
 * stored phone and avatar as client info. The second overload first records a ZhugeSDK analytics
 * event naming the entry point.
 */
package com.hj.jinkao.security.utils;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 美洽客服会话的封装
 */

public class MeiQiaUtils {

    public static void startMeiQia(Context context){
        AndPermission.with(context)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        HashMap<String, String> clientInfo = new HashMap<>();
                        // If nothing is stored, the phone falls back to the label 未注册用户 and the
                        // avatar to a fixed image address, so both client info fields get a value.
                        String phone  = (String) SharePreferencesUtil.getData(context, "userPhone","未注册用户");
                        clientInfo.put("tel",phone);
                        String imgUrl  = (String) SharePreferencesUtil.getData(context, "userHeadImg","http://crm.example/YunYing/images/20180408/201848114632226.png");
                        clientInfo.put("avatar",imgUrl);
                        Intent intent = new MQIntentBuilder(context).setClientInfo(clientInfo).build();
                        context.startActivity(intent);

                    }

                    // A denial is ignored: no chat opens and nothing is shown to the user.
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }
                }).start();
    }

    /**
     * from is stored under the property 资讯入口 of the event jingjishi咨询.
     */
    public static void startMeiQia(Context context,String from){

        // The event is tracked before the permission request, so it is recorded even if permission
        // is later denied. A JSONException only prints its trace, and the event is still sent.
        JSONObject eventObject2 = new JSONObject();
        try {
            eventObject2.put("资讯入口", from);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeSDK.getInstance().track(context, "jingjishi咨询", eventObject2);

        AndPermission.with(context)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        HashMap<String, String> clientInfo = new HashMap<>();
                        String phone  = (String) SharePreferencesUtil.getData(context, "userPhone","未注册用户");
                        clientInfo.put("tel",phone);
                        String imgUrl  = (String) SharePreferencesUtil.getData(context, "userHeadImg","http://crm.example/YunYing/images/20180408/201848114632226.png");
                        clientInfo.put("avatar",imgUrl);
                        Intent intent = new MQIntentBuilder(context).setClientInfo(clientInfo).build();
                        context.startActivity(intent);

                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }
                }).start();

    }


}
