package com.hj.jinkao.security.base;

import android.os.Bundle;

import com.umeng.message.PushAgent;

/**
 * Base of the course players. Like BaseActivity, but it leaves the status bar alone, so a player
 * can go full screen.
 */
public abstract class BaseWithNoSystemBarColorActivity extends com.fenvera.commonlibrary.base.BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
    }
}
