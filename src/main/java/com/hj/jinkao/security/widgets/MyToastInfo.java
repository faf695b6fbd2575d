/*
 * A notice banner placed inside a given parent layout that slides down from above the screen to
 * show a message. The constructor inflates the banner, pads it below the status bar, adds it to
 * the parent and parks it off-screen with a negative translationY. showMessage sets the text and
 * animates the banner to translation 0 over 800 ms. After that the banner stays where it is, and
 * each later call starts again from the hidden offset.
 */
package com.hj.jinkao.security.widgets;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hj.jinkao.security.R;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;

/**
 * 通知信息
 */

public class MyToastInfo {
    private View toastInfoView;
    private ViewGroup parentView;
    private TextView tvMsg;
    /**
     * The off-screen offset is the screen height plus 48 dp, which puts the banner fully above any
     * parent no taller than the screen. Example: with a 1920 px screen and density 3, this is 1920
     * + 144 = 2064.
     */
    int toastInfoheight = 0;

    public MyToastInfo(Context context, ViewGroup parentView) {
        initView(context, parentView);
    }

    private void initView(Context context, ViewGroup parentView) {
        toastInfoheight = ScreenUtils.getScreenHeight(context) + DisplayUtil.dip2px(context, 48);
        this.parentView = parentView;
        // Inflating with attachToRoot false still applies the parent's layout params; the view is
        // added to the parent explicitly further down.
        toastInfoView = LayoutInflater.from(context).inflate(R.layout.toast_info, parentView, false);
        int height = ScreenUtils.getStatusHeight(context);
        // The top padding equals the status bar height so the message text sits below the status
        // bar.
        toastInfoView.setPadding(0, height, 0, 0);
        tvMsg = (TextView) toastInfoView.findViewById(R.id.tv_message);
        // Consuming every touch stops taps on the banner from reaching the views beneath it.
        toastInfoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        toastInfoView.setTranslationY(-toastInfoheight);
        parentView.addView(toastInfoView);
    }

    public void showMessage(String message) {
        tvMsg.setText(message);
        // The animation runs from the explicit start value, so calling it again while the banner
        // is showing makes it jump back up and slide down again.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(toastInfoView, "translationY", -toastInfoheight, 0).setDuration(800);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                LogUtils.e("sdfsdfsdfsdf");

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                LogUtils.e("sdfsdfsdfsdf");
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        objectAnimator.start();
    }

}
