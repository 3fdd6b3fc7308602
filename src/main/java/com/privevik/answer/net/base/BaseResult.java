package com.privevik.answer.net.base;

import androidx.annotation.Keep;

/**
 * The fields every server answer has: status ("success" when it worked) and a message.
 */
@Keep
public class BaseResult {
    private String status;
    private String txt;

    public String getStatus() {
        return status;
    }

    public String getTxt() {
        return txt;
    }
}
