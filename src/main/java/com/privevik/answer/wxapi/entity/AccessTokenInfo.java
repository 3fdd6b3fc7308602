/*
 * Fields named exactly as the token response's JSON keys, kept under shrinking by @Keep, readable
 * through getters only.
 */
package com.privevik.answer.wxapi.entity;

import androidx.annotation.Keep;

/**
 * WeChat's answer to /sns/oauth2/access_token.
 */
@Keep
public class AccessTokenInfo {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
