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
    UserInfoCallback(WithdrawActivity withdrawActivity, Context context, String redbagId1, String type1, int amount1, int coupon1, int levelCost1) {
        super(context);
        activity = withdrawActivity;
        redbagId = redbagId1;
        type = type1;
        amount = amount1;
        coupon = coupon1;
        levelCost = levelCost1;
    }

    @Override
    public void onError() {
        activity.handler6.postDelayed(new WithdrawDelayedRetryTask(this), 1000);
    }

    @Override
    public void onSuccess(UserInfo result) {
        Logger2.log("test------nickname-->" + result.getNickname());
        ScreenManager.saveNickname(activity, result.getNickname());

        //向服务器提交数据
        activity.handler6.post(new WithdrawRetryTask(this));
    }

    @Override
    public void onFinish() {
    }
}
