/*
 * Countdown timer that passes each tick and the finish to an OnTimeChangeListener. The
 * three-argument constructor sets the listener and the two-argument one does not. CountDownTimer
 * calls onTick every interval and onFinish at the end.
 */
package com.hj.jinkao.security.utils.other;

import android.os.CountDownTimer;

public class MyCountTimer extends CountDownTimer {
    public interface OnTimeChangeListener {
        void timeTick(long millisUntilFinished);

        void timeFinish();
    }

    private OnTimeChangeListener timeChangeListener;

    public MyCountTimer(long millisInFuture, long countDownInterval, OnTimeChangeListener timeChangeListener) {
        // The two-argument constructor runs first so that super is called, then the listener is
        // stored.
        this(millisInFuture, countDownInterval);
        this.timeChangeListener = timeChangeListener;
    }

    public MyCountTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        timeChangeListener.timeTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        timeChangeListener.timeFinish();
    }
}
