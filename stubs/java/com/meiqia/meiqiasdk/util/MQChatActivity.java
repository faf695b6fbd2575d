/*
 * Stand-in for the MeiQia customer-service chat screen (the MeiQia SDK is served by no registry):
 * a placeholder that shows, in a TextView built in code, "在线客服" and the client info it was
 * given, one "key: value" per line.
 */
package com.meiqia.meiqiasdk.util;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

public class MQChatActivity extends Activity {

    static final String CLIENT_INFO = "mq_client_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder("在线客服");
        Serializable extra = getIntent().getSerializableExtra(CLIENT_INFO);
        if (extra instanceof Map) {
            for (Map.Entry<?, ?> entry : new TreeMap<>((Map<?, ?>) extra).entrySet()) {
                text.append('\n').append(entry.getKey()).append(": ").append(entry.getValue());
            }
        }
        TextView view = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        setContentView(view);
    }
}
