package com.hj.jinkao.security.utils.other;

import android.view.View;
import android.view.animation.Animation;

//监听动画的开始，动画的结束，来显示和隐藏控件
public class AnimationListener {
    private View recyclerView; //执行隐藏和显示的控件
    private Animation inAnimation;  //动画
    private Animation outAnimation; //动画
    public AnimationListener(View recyclerView) {
        this.recyclerView = recyclerView;
    }
    public void setAnimation(Animation inAnimation, Animation outAnimation) {
        this.inAnimation = inAnimation;
        this.outAnimation = outAnimation;
        // Each animation gets its own listener; onAnimationEnd tells them apart by identity, so
        // passing one object as both would end with the view GONE.
        inAnimation.setAnimationListener(new AnListener(inAnimation));
        outAnimation.setAnimationListener(new AnListener(outAnimation));
    }
    public void startInAnimation() {
        // Requires setAnimation first.
        // A GONE view is never drawn, so its animation would not start; show it first.
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.startAnimation(inAnimation);
    }
    public void startOutAnimation() {
        recyclerView.startAnimation(outAnimation);
    }
    //监听动画的开始，结束
    private class AnListener implements Animation.AnimationListener {
        private Animation animation;
        public AnListener(Animation animation){
            this.animation = animation;
        }
        @Override
        public void onAnimationEnd(Animation animation) {
            // Apart from showing the view in startInAnimation, visibility is switched when an animation finishes.
            if (animation == inAnimation) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            if (animation == outAnimation) {
                recyclerView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
            if (animation == inAnimation) {

            }
        }
    }
}
