/*
 * Registers a BroadcastReceiver for one action and forwards matching intents to a
 * ReceiverListener. Set it up with Builder: creatIntentFilter must be called before build, or
 * receiver() finds no filter. Then call receiver() to add the action and register, and call
 * unReceiver() with the same context to unregister. The receiver is made in receiver(), so
 * unReceiver must come after it.
 */
package com.hj.jinkao.security.utils.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 注册广播接收器
 */

public class ReceiverUtil {
    private Context context;
    public String action;
    public IntentFilter intentFilter;
    public ReceiverListener receiverListener;
    private MyReceiver myReceiver;

    public ReceiverUtil(Builder builder) {
        this.context = builder.context;
        this.action = builder.action;
        this.receiverListener = builder.receiverListener;
        this.intentFilter = builder.intentFilter;
    }

    public static class Builder {
        private Context context;
        private String action;
        private ReceiverListener receiverListener;
        private IntentFilter intentFilter;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Only this method creates the filter, and build copies it, so skipping this call leaves
         * the instance with no filter.
         */
        public Builder creatIntentFilter() {
            intentFilter = new IntentFilter();
            return this;
        }

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        public Builder setReceiverListener(ReceiverListener receiverListener) {
            this.receiverListener = receiverListener;
            return this;
        }

        public ReceiverUtil build() {
            return new ReceiverUtil(this);
        }
    }

    public ReceiverUtil receiver() {
        intentFilter.addAction(action);
        // A new receiver is made on each call, and only the latest one is kept for unReceiver.
        myReceiver = new MyReceiver();
        this.context.registerReceiver(myReceiver, intentFilter);
        return this;
    }

    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again even though the filter holds only this action. A null
            // action here would throw.
            if (action.equals(intent.getAction())) {
                receiverListener.receiverListener(context, intent);
            }
        }
    }

    public void unReceiver() {
        // Unregisters the receiver stored by receiver(), on the context passed to the Builder.
        context.unregisterReceiver(myReceiver);
    }
}
