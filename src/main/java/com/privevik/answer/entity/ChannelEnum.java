/*
 * Maps each distribution channel constant to the numeric string code that getChannelCode returns;
 * @Keep stops code shrinking from removing or renaming the constants.
 */
package com.privevik.answer.entity;

import androidx.annotation.Keep;

@Keep
public enum ChannelEnum {
    yingyongbao("1000"),
    channeltest("10001"),
    channelpro("10000"),
    xiaomi("1001"),
    huawei("1002"),
    markettest("1003"),
    marketpro("1004"),
    vivo("1005"),
    oppo("1006");

    ChannelEnum(String channelCode) {
        this.channelCode = channelCode;
    }
    private String channelCode;

    public String getChannelCode() {
        return channelCode;
    }
}
