/*
 * Turns server reply text into beans and lists with one shared Gson, and decides whether a reply
 * succeeded from its stateCode. It reports any failure to the user itself, by toast or dialog.
 * Callers can run jsonResultSuccess first and parse the body only when it returns true, without
 * reporting failures a second time.
 */
package com.hj.jinkao.security.network;

import android.content.Context;

import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hj.jinkao.security.utils.CommonDialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * JSON helpers over Gson, and the common check of a server reply's stateCode.
 */
public class JsonUtils {

    /**
     * Gson instances are thread-safe, so one static instance can serve all callers.
     */
    private static final Gson gson = new Gson();

    /**
     * json转为对象，无法解析时为null
     */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            LogUtils.e("GsonToBean error :" + json);
            return null;
        }
    }

    /**
     * json数组转为List，无法解析时抛出JsonSyntaxException
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        // T is erased at run time, so the List<cls> type is built explicitly. Without it Gson
        // would fill the list with generic maps instead of cls objects.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    /**
     * 检查返回结果是否成功。失败时：异地登录（stateCode 9）弹出重新登录的窗口，其余提示服务器的message；
     * 无法解析时提示"数据解析失败"。tag只用于日志
     */
    public static boolean jsonResultSuccess(Context context, String json, String tag) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString throws when stateCode is absent, so that case takes the parse-failure
            // branch. optString gives an empty message instead of throwing.
            String stateCode = jsonObject.getString("stateCode");
            String message = jsonObject.optString("message");
            String state = StateCodeUitls.getEorrInfoByStateCode(0, stateCode, context);
            if (StateCodeUitls.SUCCESS.equals(state)) {
                return true;
            } else if (StateCodeUitls.LONGIN_OUT_CODE.equals(state)) {
                CommonDialogUtils.CreateLoginOutDialog(context, message);
            } else {
                ToastUtils.showShort(context, message);
            }
            LogUtils.e(tag + " result error :" + json);
        } catch (JSONException e) {
            ToastUtils.showShort(context, "数据解析失败");
            LogUtils.e(tag + " json error :" + json);
        }
        return false;
    }
}
