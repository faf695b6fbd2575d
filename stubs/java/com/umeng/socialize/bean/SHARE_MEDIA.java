/* Stand-in for the Umeng share SDK's SHARE_MEDIA (the Umeng share SDK is served by no registry): the platforms the app names. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}
