/*
 * Turns a server state code string into one of the known code constants, and returns an empty
 * string for any code it does not recognise. Callers can therefore compare the result against
 * these constants, with "" meaning the code is not special. The sign-in-elsewhere code "9" also
 * records an analytics event that carries the stored "siginId" as the user name.
 */
package com.hj.jinkao.security.network;

import android.content.Context;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class StateCodeUitls {
    public static final String PRICE_CHANGE = "10";//该课程价格有变动
    public static final String LONGIN_OUT_CODE = "9";//异地其他登录
    public static final String SUCCESS = "success";
    public static final String IMG_VERIFICATION_CODE = "15";//图形验证码
    public static final String RELATION_PHONE_NUM = "17";//此手机号已注册，同意切换关联此微信
    public static final String RELATION_PHONE_NUM_NO_REGISER = "19";
    public static final String DEVICE_CODE = "250";//设备号登录异常

    /**
     * For example, "15" returns "15", "success" returns "success", and "42" or null return "".
     * Only the code "9" has a side effect.
     */
    public static String getEorrInfoByStateCode(int rquestID, String code, Context context) {
        String errorStr = "";
        if (LONGIN_OUT_CODE.equals(code)) {
            SharePreferencesUtil.getData(context, "siginId", "");
            Map<String, String> map = new HashMap<>();
            map.put("userName", SharePreferencesUtil.getData(context, "siginId", "").toString());
            // The event name "user_other_login" and the "userName" key make up the analytics
            // record for being signed out by a login somewhere else.
            MobclickAgent.onEvent(context, "user_other_login", map);
            errorStr = LONGIN_OUT_CODE;
        } else if (SUCCESS.equals(code)) {
            errorStr = SUCCESS;
        } else if (PRICE_CHANGE.equals(code)) {
            errorStr = PRICE_CHANGE;
        } else if (IMG_VERIFICATION_CODE.equals(code)) {
            errorStr = IMG_VERIFICATION_CODE;
        } else if (RELATION_PHONE_NUM.equals(code)) {
            errorStr = RELATION_PHONE_NUM;
        } else if (RELATION_PHONE_NUM_NO_REGISER.equals(code)) {
            errorStr = RELATION_PHONE_NUM_NO_REGISER;
        } else if (DEVICE_CODE.equals(code)) {
            errorStr = DEVICE_CODE;
        }
        return errorStr;
    }
}
