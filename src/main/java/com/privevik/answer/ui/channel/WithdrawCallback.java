/*
 * Handles the server reply to submitWithdraw. Both outcomes first dismiss the activity's loading
 * dialog. On a "success" status it logs an event, updates the local withdrawal records by type,
 * subtracts the amount from the local balance, refreshes the list and posts WithdrawSuccessTask.
 * Otherwise it shows the server's text or a generic network toast.
 */
package com.privevik.answer.ui.channel;

import android.content.Context;
import android.widget.Toast;

import com.cytalia.uicommon.prefs.PrefUtil;
import com.cytalia.uicommon.view.PopupTip;
import com.privevik.answer.api.ApiClient;
import com.privevik.answer.api.ServerApi;
import com.privevik.answer.net.base.BaseResult;
import com.privevik.answer.utils.MoneyFormatter;
import com.privevik.answer.utils.ScreenManager;
import com.privevik.answer.utils.ToastUtils;
import com.privevik.answer.utils.WithdrawPrefs;

import base.common.app.log.Logger2;

class WithdrawCallback extends ApiClient.RequestCallback<BaseResult> {
    final WithdrawActivity activity;
    final int amount;
    final String type;
    final String redbagId;
    final int levelCost;
    WithdrawCallback(WithdrawActivity activity, Context context, int amount, String type, String redbagId, int levelCost) {
        super(context);
        this.activity = activity;
        this.amount = amount;
        this.type = type;
        this.redbagId = redbagId;
        this.levelCost = levelCost;
    }

    @Override
    public void onError() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(BaseResult result) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        if (result != null && result.getStatus().equals("success")) {
            Logger2.log("test--------提现成功-->");

            // The event value is "1" when activity.withdrawType is "1" and "2" otherwise, followed
            // by the formatted amount.
            ServerApi.addEvent(activity, "take_success_page", activity.withdrawType.equals("1") ? "1" : "2", MoneyFormatter.format(amount));

            if (type.equals("2")) {
                // Type "2" saves the item id under a preference key made from the item id and has
                // the adapter reload its list.
                PrefUtil.put(activity, "sp_withdrawed_money" + redbagId, redbagId);

                //重置现金红包的数据
                activity.adapter.loadWithdrawList();
            } else if (type.equals("1")) {
                //记录现金提现时间戳
                PrefUtil.put(activity, "sp_nowday_withdrawed_money_timestamp" + redbagId, System.currentTimeMillis());
                // Type "1" lowers this item's remaining count in the adapter map but never below
                // zero: a count of 3 becomes 2, and a count of 0 stays 0.
                int currentTime = activity.adapter.getLastNumMap().get(redbagId);
                if (currentTime > 0) {
                    currentTime--;
                    activity.adapter.getLastNumMap().put(redbagId, currentTime);
                }
            }

            // Type "1" lowers the level total by levelCost and marks activity.redbagId withdrawn
            // in WithdrawPrefs; type "2" skips both.
            if (type.equals("1")) {
                //减少提现等级对应的等级积分
                ScreenManager.reduceLevelTotal(activity, levelCost);
                //标记该金额今日已提现
                WithdrawPrefs.markWithdrawn(activity, activity.redbagId);
            }

            //减少本地红包数
            ScreenManager.subtractReward(activity, amount);
            // The list is refreshed after the count and balance change so it shows them.
            activity.adapter.notifyDataSetChanged();

            //提现成功后，更新余额，显示弹窗
            activity.handler.post(new WithdrawSuccessTask(this));

            //标记今日已提现
            WithdrawPrefs.markWithdrawnToday(activity);
        } else {
            Logger2.log("test--------提现失败-->");

            // Non-empty server text appears as a popup anchored on the withdraw button; a null
            // result or empty text gives the generic toast.
            if (result != null && result.getTxt() != null && !"".equals(result.getTxt())) {
                PopupTip.show(activity.tv_withdraw, result.getTxt());
            } else {
                ToastUtils.makeToast(activity, "提现失败，请检查网络后重试！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFinish() {
    }
}
