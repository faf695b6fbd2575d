/*
 * Runs short property animations on Android views through a lazily created singleton: a continuous
 * linear spin, a Y translation, an instant turn to a given angle and a brief shrink-and-restore
 * pulse. Each method builds a new ObjectAnimator or AnimatorSet and starts it at once without
 * keeping a reference, so nothing started here can be cancelled through this class; the animated
 * values live on the view itself.
 */
package com.hj.jinkao.security.aliyunplayer.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class AnimatorUtils {

    private static  AnimatorUtils animatorUtils;

    /**
     * Double-checked lazy creation: the unlocked null test skips locking once the instance exists,
     * and the second test inside the lock stops two racing threads from each creating one.
     */
    public static final AnimatorUtils getInstance() {

        if (animatorUtils == null) {
            synchronized (AnimatorUtils.class) {
                if (animatorUtils == null)
                    animatorUtils = new AnimatorUtils();
            }
        }
        return animatorUtils;
    }


   private  AnimatorUtils() {
    }




    /**
     * The single value 360 is the end value; the start is read from the view when start() runs, so
     * a view at 0 turns one full circle every 2 s, while a view already at 360 has matching start
     * and end and does not visibly turn.
     */
    public void rotation(View view) {
        //开启旋转动画
        //让动画中的view执行rotation 旋转属性 从当前角度旋转360度
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 360);

        animator.setDuration(2000);//执行时长 2s
        animator.setRepeatMode(ObjectAnimator.RESTART);
        // With RESTART each cycle jumps back to the start value captured at start(), so the 2 s
        // turn is repeated this many times after the first run.
        animator.setRepeatCount(10000000);
        animator.setInterpolator(new LinearInterpolator());//匀速旋转
        animator.start();
    }


    /**
     * One value animates from the view's current translationY to it; several values act as
     * keyframes spread evenly over the 500 ms, for example 0, 100, 0 reaches 100 px at 250 ms.
     */
    public void translationY(View view, float... values) {
        //让view沿Y轴平移
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", values);

        animator.setDuration(500);//执行时长 0.5s
        animator.start();
    }


    public void rotation(View view, float value) {

        //让view旋转到指定角度
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", value);

        // A 1 ms duration makes the turn appear as an immediate jump to the given angle.
        animator.setDuration(1);
        animator.start();
    }

    /**
     * Both axes go 1.0 to 0.8 and back over the 100 ms set on the AnimatorSet, so the view is
     * smallest at 50 ms and ends at its normal size.
     */
    public void scale(View audioImage) {

        ObjectAnimator animator = ObjectAnimator.ofFloat(audioImage, "scaleY", 1.0f, 0.8f, 1.0f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(audioImage, "scaleX", 1.0f, 0.8f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        //Y轴动画和X轴动画则一起执行
        animatorSet.playTogether(animator, animator2);
        animatorSet.setDuration(100);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
    }
}
