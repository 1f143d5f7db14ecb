package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share service's platform names.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
