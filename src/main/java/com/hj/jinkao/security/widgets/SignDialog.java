/*
 * Shows a sign-in dialog with a countdown in seconds. A Timer task fires each second on its own
 * thread and posts to a Handler, which decrements mTime and updates the mm:ss text on the
 * Handler's thread. When the count runs out, the sign section is hidden, the end text is shown,
 * and the dialog dismisses itself one second later through the same Timer. The sign button calls
 * the OnSignClickListener, and dismiss stops the timer.
 */
package com.hj.jinkao.security.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.jinkao.security.R;
import com.fenvera.commonlibrary.utils.TimeUtils;

import java.util.Timer;
import java.util.TimerTask;

public class SignDialog extends Dialog {
    private LinearLayout llToSigin;
    private TextView tvCountDown;
    private Button btnSian;
    private TextView tvSignEnd;
    private OnSignClickListener mOnSignClickListener;
    /**
     * The default of 10 is always replaced by the constructor's time argument.
     */
    private int mTime = 10;

    /**
     * time is in seconds; initView and the handler multiply it by 1000 before formatting.
     */
    public SignDialog(Context context, int time) {
        super(context, R.style.CustomDialog);
        mTime = time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
        // setCancelable(false) also blocks the back key, so the dialog closes only through
        // dismiss, e.g. when the countdown ends.
        setCancelable(false);
    }


    private void initEvent() {
        btnSian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnClickListener must be
                // called before the button can be tapped.
                mOnSignClickListener.onSign();
            }
        });
    }

    private void initView() {
        llToSigin = (LinearLayout) findViewById(R.id.ll_to_sign);
        tvCountDown = (TextView) findViewById(R.id.tv_count_down);
        btnSian = (Button) findViewById(R.id.btn_sign);
        tvSignEnd = (TextView) findViewById(R.id.tv_sign_end);
        // For a time of 90, millis is 90000, which is formatted with TimeUtils.DATE_FORMAT_MM_SS
        // for the first display.
        int millis = mTime * 1000;
        String countDownStr = "签到倒计时：" + TimeUtils.getTime(millis, TimeUtils.DATE_FORMAT_MM_SS);
        tvCountDown.setText(countDownStr);
        //开启定时器
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // run() executes on the Timer thread, where views must not be touched, so it only
                // sends a message; handleMessage does not look at the message's what value.
                handler.sendEmptyMessage(1000000);
            }
        };
        // The first tick comes 1 s after the dialog is created, then one tick every 1 s.
        timer.schedule(task, 1000, 1000);
    }

    /**
     * timer and task are assigned in initView and used by the handler and by dismiss, so dismiss
     * expects onCreate to have run.
     */
    private Timer timer;
    private TimerTask task;

    //    handler接收到消息后就会执行此方法
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // One second is used up per tick. At 0 or below, the ticks stop, the end text is shown
            // and the dialog is dismissed 1 s later on the same timer.
            --mTime;
            // With a time of 3, the ticks at 1 s and 2 s show 2 and 1. The tick at 3 s reaches 0
            // and shows the end text, and the dialog closes at 4 s.
            if (mTime <= 0) {
                SignDialog.this.task.cancel();
                llToSigin.setVisibility(View.GONE);
                tvSignEnd.setVisibility(View.VISIBLE);
                // This local task shadows the field, so the field still refers to the cancelled
                // countdown task that dismiss cancels.
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                };
                timer.schedule(task, 1000);
            } else {
                int millis = mTime * 1000;
                String countDownStr = "签到倒计时：" + TimeUtils.getTime(millis, TimeUtils.DATE_FORMAT_MM_SS);
                upCountTime(countDownStr);
            }
        }
    };

    public void upCountTime(String str) {
        tvCountDown.setText(str);
    }

    /**
     * The method returns this so it can be chained after the constructor.
     */
    public SignDialog setOnClickListener(OnSignClickListener onSignClickListener) {
        mOnSignClickListener = onSignClickListener;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The countdown task and the Timer thread are stopped, so no tick or delayed dismiss runs
        // after the dialog is closed.
        task.cancel();
        timer.cancel();
    }

    public interface OnSignClickListener {
        void onSign();
    }
}
