/* Stand-in for the Umeng WeChat callback activity (the Umeng share SDK is served by no registry): there is no WeChat to answer, so it just closes. */
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
