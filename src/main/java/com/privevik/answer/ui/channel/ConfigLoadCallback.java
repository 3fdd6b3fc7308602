/*
 * Handles the reply to WithdrawActivity.loadConfig. On success it stores the config in the shared
 * BaseApp.commonConfig, caches it as JSON in preferences, refreshes screen config and builds a new
 * withdrawal list adapter. On error it restores the cached JSON, if there is any, and rebuilds the
 * list the same way. Both paths end by closing the loading dialog passed in: right away on error,
 * and after 500 ms through ConfigDismissTask on success.
 */
package com.privevik.answer.ui.channel;

import android.content.Context;
import android.text.TextUtils;

import com.cytalia.uicommon.prefs.PrefUtil;
import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.privevik.answer.api.ApiClient;
import com.privevik.answer.base.BaseApp;
import com.privevik.answer.ui.adapter.WithdrawListAdapter;
import com.privevik.answer.ui.fragment.dialog.LoadingDialog;
import com.privevik.answer.utils.ScreenManager;
import com.google.gson.Gson;

import base.common.app.log.Logger2;

class ConfigLoadCallback extends ApiClient.RequestCallback<CommonConfig> {
    final WithdrawActivity activity;
    final LoadingDialog dialog;
    ConfigLoadCallback(WithdrawActivity activity, Context context, LoadingDialog dialog) {
        super(context);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onError() {
        // An empty default means no config was ever cached, so nothing is restored, the list keeps
        // no adapter and only the dialog is closed.
        String cachedConfig = PrefUtil.get(activity, "sp_local_commonconfig", "");
        //使用本地缓存的配置
        if (!TextUtils.isEmpty(cachedConfig)) {
            BaseApp.commonConfig = new Gson().fromJson(cachedConfig, CommonConfig.class);

            ScreenManager.updateActivityConfig();

            activity.twowayView.setHasFixedSize(true);
            activity.adapter = new WithdrawListAdapter(activity);
            activity.twowayView.setAdapter(activity.adapter);
        }

        if (dialog != null) {
            // The dialog is closed at once here, unlike onSuccess, which delays the close.
            dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(CommonConfig result) {
        // A null result leaves the previous config and adapter in place, but the dialog is still
        // closed 500 ms later.
        if (result != null) {
            BaseApp.commonConfig = result;

            String configJson = new Gson().toJson(BaseApp.commonConfig);
            Logger2.log("test-----config-->" + configJson);
            // This cached copy is what onError falls back to the next time the request fails.
            PrefUtil.put(activity, "sp_local_commonconfig", configJson);

            ScreenManager.updateActivityConfig();

            activity.twowayView.setHasFixedSize(true);
            activity.adapter = new WithdrawListAdapter(activity);
            activity.twowayView.setAdapter(activity.adapter);
        }

        //延迟关闭加载弹窗
        activity.handler.postDelayed(new ConfigDismissTask(this), 500);
    }

    @Override
    public void onFinish() {
    }
}
