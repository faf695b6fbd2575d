/*
 * Counts down on a button. startTimeDown disables it, and a java.util.Timer ticks once a second
 * through the Handler, which shows the remaining seconds with the "after" colours until the time
 * runs out. It then re-enables the button with the "before" text and colours. The button stays its
 * own click listener and forwards clicks to any listener set from outside. onDestroy saves the
 * remaining time and a timestamp in the shared Myapplication.map, and onCreate on a later instance
 * reads them back to resume an unfinished countdown.
 */
package com.hj.jinkao.security.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.R;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class TimeButton extends Button implements View.OnClickListener{

    private long lenght = 60*1000;// 倒计时长度,这里给了默认60秒
    private String textafter = "重新获取", textbefore = "获取验证码";
    private final String TIME = "time";
    private final String CTIME = "ctime";
    private OnClickListener mOnclickListener;
    private Timer t;
    private TimerTask tt;
    /**
     * Milliseconds still to show on the next tick; the Handler lowers it by 1000 on each tick.
     */
    private long time;
    private boolean isCountDown = false;

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        intAttrs(context,attrs);
        setOnClickListener(this);
    }


    /**
     * These are set from XML. Attributes absent from the XML are never visited by the loop in
     * intAttrs and stay 0, which the Handler reads as "not set" and skips.
     */
    private int beforeBackgroundColor;
    private int beforeBackgroundResource;
    private int afterBackgroundColor;
    private int afterBackgroundResource;

    private int beforeTextColor;
    private int afterTextColor;

    private void intAttrs(Context context,AttributeSet attributeSet){
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet,R.styleable.TimeButton);
        if (typedArray != null){
            for (int i = 0; i < typedArray.getIndexCount(); i++) {
                int atrr = typedArray.getIndex(i);
                // Styleable indices of the TimeButton attributes
                switch (atrr){
                    case 0:
                        beforeBackgroundColor = typedArray.getColor(atrr,Color.WHITE);
                        break;
                    case 1:
                        beforeBackgroundResource = typedArray.getResourceId(atrr,R.drawable.button_blue_normal);
                        break;
                    case 2:
                        afterBackgroundColor  = typedArray.getColor(atrr,Color.WHITE);
                        break;
                    case 3:
                        afterBackgroundResource = typedArray.getResourceId(atrr,R.drawable.button_disabled);
                        break;
                    case 4:
                        beforeTextColor = typedArray.getColor(atrr,Color.WHITE);
                        break;
                    case 5:
                        afterTextColor = typedArray.getColor(atrr,Color.WHITE);
                        break;
                }
            }
            typedArray.recycle();
        }
    }

    private boolean clickable;
    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * A fresh Timer and TimerTask are built each time because a cancelled java.util.Timer or
     * TimerTask cannot be scheduled again.
     */
    private void initTimer() {
        isCountDown = true;
        time = lenght;
        t = new Timer();
        tt = new TimerTask() {

            @Override
            public void run() {
                // Runs on the Timer's thread, so it only posts a message; the view is changed in
                // the Handler on the thread that created it.
                han.sendEmptyMessage(1);
            }

        };
    }

    private void clearTimer() {
        if (tt != null) {
            tt.cancel();
            tt = null;
        }
        if (t != null)
            t.cancel();
        t = null;
    }

    @SuppressLint("HandlerLeak")
    Handler han = new Handler() {

        // With lenght 60000 the ticks show (60), (59) … (0). After (0), time falls to -1000, so
        // that same tick restores the button, 61 ticks in all.
        public void handleMessage(Message msg) {

            setText(textafter+"("+time/1000+")");
            if(afterBackgroundColor != 0)
                setBackgroundColor(afterBackgroundColor);
            if(afterBackgroundResource != 0)
                setBackgroundResource(afterBackgroundResource);
            if(afterTextColor != 0)
                setTextColor(afterTextColor);
            time -= 1000;
            if (time < 0) {
                setEnabled(true);
                setText(textbefore);
                if(beforeBackgroundColor != 0)
                    setBackgroundColor(beforeBackgroundColor);
                if(beforeBackgroundResource != 0)
                    setBackgroundResource(beforeBackgroundResource);
                if(beforeTextColor != 0)
                    setTextColor(beforeTextColor);
                isCountDown = false;
                clearTimer();
            }
        };
    };

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Only this button itself reaches the superclass, so outside listeners are stored and
        // called from onClick.
        if (l instanceof TimeButton) {
            super.setOnClickListener(l);
        } else {
            mOnclickListener = l;
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnclickListener != null) {
            mOnclickListener.onClick(v);
        }
        if (this.clickable) {
        }

    }

    public void onDestroy() {
        if (Myapplication.map == null)
            Myapplication.map = new HashMap<>();
        Myapplication.map.put(TIME, time);
        Myapplication.map.put(CTIME, System.currentTimeMillis());
        clearTimer();
    }

    public void onCreate(Bundle bundle) {
        if (Myapplication.map != null && Myapplication.map.size() > 0) {
            // Time since the save minus the saved remaining time: 30000 ms saved and 10000 ms
            // elapsed give -20000, so the countdown resumes with 20000 ms. A positive result means
            // it already ended.
            long time = System.currentTimeMillis() - Myapplication.map.get(CTIME) - Myapplication.map.get(TIME);
            // Cleared so the saved values are used by one onCreate only.
            Myapplication.map.clear();
            if (time > 0) {
            } else {
                initTimer();
                this.time = Math.abs(time);
                t.schedule(tt, 0, 1000);
                setText(this.time / 1000 + textafter);
                setEnabled(false);
            }
        }
    }

    public TimeButton setTextAfter(String text1) {
        this.textafter = text1;
        return this;
    }

    /**
     * Relabels at once, whereas setTextAfter only shows on the next tick.
     */
    public TimeButton setTextBefore(String text0) {
        this.textbefore = text0;
        setText(this.textbefore);
        return this;
    }

    public TimeButton setLenght(long lenght) {
        this.lenght = lenght;
        return this;
    }
    public TimeButton startTimeDown(){
            initTimer();
            // Interim label until the first tick, scheduled with no delay, replaces it with the
            // "(seconds)" format.
            setText(time / 1000 + textafter);
            setEnabled(false);
            t.schedule(tt, 0, 1000);
        return this;
    }

    public boolean getIsCountDown(){
        return isCountDown;
    }

}
