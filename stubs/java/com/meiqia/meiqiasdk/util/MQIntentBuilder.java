/* Stand-in for the MeiQia customer-service SDK's MQIntentBuilder (the MeiQia SDK is served by no registry): an Intent for the placeholder MQChatActivity carrying the client info. */
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public class MQIntentBuilder {

    private final Context context;
    private HashMap<String, String> clientInfo;

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    public MQIntentBuilder setClientInfo(HashMap<String, String> clientInfo) {
        this.clientInfo = clientInfo;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(context, MQChatActivity.class);
        if (clientInfo != null) {
            intent.putExtra(MQChatActivity.CLIENT_INFO, clientInfo);
        }
        return intent;
    }
}
