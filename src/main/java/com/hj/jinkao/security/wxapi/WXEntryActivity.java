/*
 * Empty subclass; all of its behaviour comes from WXCallbackActivity in the Umeng weixin library.
 */
package com.hj.jinkao.security.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
