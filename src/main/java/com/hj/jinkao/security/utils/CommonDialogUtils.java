/*
 * Builds and shows CommonDialog pop-ups: a one-time forced-logout notice, two-button confirmations
 * and a one-button notice. Each button handler dismisses the dialog first and then forwards the
 * click to the caller, so callbacks run after the dialog is gone.
 */
package com.hj.jinkao.security.utils;

import android.content.Context;

import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.login.ui.LoginActivity;
import com.hj.jinkao.security.widgets.CommonDialog;
import com.fenvera.commonlibrary.ActivityManager;

public class CommonDialogUtils {

    //重复登录的弹窗
    public static void CreateLoginOutDialog(Context context, String message) {
        final Context mContext = context;
        Myapplication myapplication = (Myapplication) context.getApplicationContext();
        // loginState gates this dialog. It is cleared together with isLogin right after show, so
        // repeated calls do nothing until loginState is true again.
        if (myapplication.loginState) {//表示是否正在弹窗，避免多次弹窗
            final CommonDialog commonDialog = new CommonDialog(context);
            commonDialog.setMessage(message)
                    .setTitle("系统提示")
                    .setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    commonDialog.dismiss();
                    // Confirming closes the activities tracked by ActivityManager before starting
                    // LoginActivity.
                    ActivityManager.getInstance().killAllActivity();
                    LoginActivity.start(mContext);
                }

                @Override
                public void onNegtiveClick() {

                }
            }).show();
            myapplication.loginState = false;
            myapplication.isLogin = false;
        }
    }

    /**
     * Two-button dialog with the app icon. buttonOnClick is called without a null check, so it
     * must not be null.
     */
    public static void showDoubleButtonDialoag(Context context, String message, String title, final ButtonOnClick buttonOnClick) {
        final Context mContext = context;
        final CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage(message).setImageResId(R.mipmap.ic_launcher)
                .setTitle(title)
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                buttonOnClick.onPositiveClick();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
                buttonOnClick.onNegtiveClick();
            }
        }).show();
    }


    /**
     * Same as the overload above, but the positive button shows oktext.
     */
    public static void showDoubleButtonDialoag(Context context, String message, String title,String oktext, final ButtonOnClick buttonOnClick) {
        final Context mContext = context;
        final CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage(message).setImageResId(R.mipmap.ic_launcher)
                .setTitle(title)
                .setPositive(oktext)
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                buttonOnClick.onPositiveClick();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
                buttonOnClick.onNegtiveClick();
            }
        }).show();
    }
    /**
     * Unlike the two-button versions, this one accepts a null buttonOnClick; the buttons then only
     * dismiss.
     */
    public static void showSingleButtonDialoag(Context context, String message, String title, final ButtonOnClick buttonOnClick) {
        final Context mContext = context;
        final CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage(message).setImageResId(R.mipmap.ic_launcher)
                .setTitle(title)
                .setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                if (buttonOnClick != null) {
                    buttonOnClick.onPositiveClick();
                }
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
                if (buttonOnClick != null) {
                    buttonOnClick.onNegtiveClick();
                }
            }
        }).show();
    }

    /**
     * Receives clicks after the dialog has already been dismissed.
     */
    public interface ButtonOnClick {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
