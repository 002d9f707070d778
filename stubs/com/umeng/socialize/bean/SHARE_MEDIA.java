package com.umeng.socialize.bean;

/** Stand-in for UMeng share's platform enum (not served): the platform that the app signs in with. */
public enum SHARE_MEDIA {
    WEIXIN
}
