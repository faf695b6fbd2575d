/*
 * Gates actions behind login: checkLogin reads isLogin from the Myapplication instance, opens
 * RegisterActivity with true when it is false, and returns whether the user was logged in.
 */
package com.hj.jinkao.security.utils;

import android.content.Context;

import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.login.ui.RegisterActivity;

public class CheckLoginUtils {

    public static boolean checkLogin(Context context) {
        boolean flag = true;
        Myapplication myapplication = (Myapplication) context.getApplicationContext();
        boolean isLogin = myapplication.isLogin;
        if (!myapplication.isLogin) {
            RegisterActivity.start(context, true);
            flag = false;
        }
        return flag;
    }

}
