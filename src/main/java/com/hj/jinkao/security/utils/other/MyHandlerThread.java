/*
 * Counts seconds on its own thread. getHandler starts the thread and makes a Handler on its
 * looper, and sendMessage queues the first message one second later. Each message adds one to
 * totalTime, reports it to HandlerView on this thread, and queues the next one, until unHandler
 * sets the stop flag, quits the looper and drops pending messages. Call getHandler before
 * sendMessage, or handler is still null.
 */
package com.hj.jinkao.security.utils.other;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

// 在独立线程中每秒回调一次的计时器
public class MyHandlerThread extends HandlerThread {

    private final int HANDLER_TIME_WHAT = 100;
    private Handler handler;
    public MyHandlerThread(String name) {
        super(name);
    }

    private int lockTime;// 总的需要计时的时间
    private int totalTime;

    public Handler getHandler(HandlerView handlerView) {
        // start() runs on every call. A Thread can be started only once, so call this once per
        // instance. It must run before initHandler, because getLooper waits for the started
        // thread's looper.
        start();
        if (handler == null) {
            initHandler(handlerView);
        }
        return handler;

    }

    public void initHandler(final HandlerView handlerView) {
        handler = new Handler(getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The first report is 1, one second after sendMessage. The count is never reset.
                totalTime++;
                handlerView.getHandlerPerSecond(totalTime);
                // 持续倒计时的一个实现
                if (!isStopWhat) {
                    sendEmptyMessageDelayed(HANDLER_TIME_WHAT, 1000);
                }
            }
        };
    }

    public void sendMessage() {
        //发送一个延时消息
        handler.sendEmptyMessageDelayed(HANDLER_TIME_WHAT, 1000);
    }

    private boolean isStopWhat = false;

    /**
     * The flag stops rescheduling from a message already running, and removeMessages drops the one
     * already queued.
     */
    public void unHandler() {
        //停止
        isStopWhat = true;
        quit();
        handler.removeMessages(HANDLER_TIME_WHAT);
    }

    public interface HandlerView {
        void getHandlerPerSecond(int totalTime);
    }

}
