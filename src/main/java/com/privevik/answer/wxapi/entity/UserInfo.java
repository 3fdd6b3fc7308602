/*
 * Carries the openid and nickname of the user-info response, field names matching its keys,
 * getters only.
 */
package com.privevik.answer.wxapi.entity;

import androidx.annotation.Keep;

/**
 * WeChat's answer to /sns/userinfo.
 */
@Keep
public class UserInfo {
    private String openid;
    private String nickname;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }
}
