package com.hj.jinkao.security.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hj.jinkao.security.my.bean.NetworkConnectStateMessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the network state to the download screens when the connection changes: "0" no network,
 * "1" WiFi, "2" mobile network. Only the connectivity broadcast is reported, so one change gives
 * one event.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        String state;
        if (info == null || !info.isConnected()) {
            state = "0";
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            state = "1";
        } else {
            state = "2";
        }
        EventBus.getDefault().post(new NetworkConnectStateMessageEvent(state));
    }
}
