// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (the Umeng U-Share library), written from
// the app's calls.
package com.umeng.socialize.bean;

/**
 * The share targets the app offers, WeChat chats and WeChat Moments.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
