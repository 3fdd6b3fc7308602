/*
 * Receives the WeChat user-info reply that doWithdrawAfterAd requests when no nickname is cached,
 * and carries that withdrawal's arguments forward. On success it saves the nickname and posts a
 * SubmitWithdrawTask holding this callback to the main handler. On error it posts a
 * DelayedSubmitWithdrawTask with this callback after 1000 ms.
 */
package com.privevik.answer.ui.channel;

import android.content.Context;

import com.privevik.answer.api.ApiClient;
import com.privevik.answer.wxapi.entity.UserInfo;
import com.privevik.answer.utils.ScreenManager;

import base.common.app.log.Logger2;

class UserInfoCallback extends ApiClient.RequestCallback<UserInfo> {
    final WithdrawActivity activity;
    final String redbagId;
    final String type;
    final int amount;
    final int coupon;
    final int levelCost;
    UserInfoCallback(WithdrawActivity activity, Context context, String redbagId, String type, int amount, int coupon, int levelCost) {
        super(context);
        this.activity = activity;
        this.redbagId = redbagId;
        this.type = type;
        this.amount = amount;
        this.coupon = coupon;
        this.levelCost = levelCost;
    }

    @Override
    public void onError() {
        activity.handler.postDelayed(new DelayedSubmitWithdrawTask(this), 1000);
    }

    @Override
    public void onSuccess(UserInfo result) {
        Logger2.log("test------nickname-->" + result.getNickname());
        // The nickname is saved before the submit task is posted, because submitWithdraw reads it
        // back from ScreenManager.
        ScreenManager.saveNickname(activity, result.getNickname());

        //向服务器提交数据
        activity.handler.post(new SubmitWithdrawTask(this));
    }

    @Override
    public void onFinish() {
    }
}
