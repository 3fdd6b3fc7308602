/*
 * Counts activities between onStart and onStop to tell when the app leaves the screen; when the
 * count falls to zero it stores the time in preferences and sets AppConfig.backgroundFlag, and the
 * next resume clears the flag. A new activity starts before the old one stops, so switching keeps
 * the count above zero: A starts (1), B starts (2), A stops (1), and only B's stop (0) records.
 */
package com.privevik.answer.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.app.log.Logger2;

import com.cytalia.uicommon.prefs.PrefUtil;
import com.privevik.answer.config.AppConfig;

// 用于跟踪应用的前台和后台状态
public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
	private int startedCount = 0;
	/**
	 * Static, so each new tracker replaces the context every instance uses for preference writes.
	 */
	private static Application appContext;
	public ForegroundTracker(Application app) {
		appContext = app;
	}

	@Override
	public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

	}

	// 应用可见
	@Override
	public void onActivityStarted(@NonNull Activity activity) {
		startedCount++;
	}

	@Override
	public void onActivityResumed(@NonNull Activity activity) {
		if (startedCount != 0) {
			AppConfig.backgroundFlag = false;
		}
	}

	@Override
	public void onActivityPaused(@NonNull Activity activity) {

	}

	// 应用不可见
	@Override
	public void onActivityStopped(@NonNull Activity activity) {
		startedCount--;
		if (startedCount == 0) {
			// The flag keeps this to one timestamp per trip to the background until a resume
			// clears it.
			if (!AppConfig.backgroundFlag) { // 记录一次进入后台的时间
				long currentTimestamp = System.currentTimeMillis();
				PrefUtil.put(appContext, "sp_gohome_cur_timestamp", currentTimestamp);
				Logger2.debug("test-------last_gohome_time-->" + currentTimestamp);
				AppConfig.backgroundFlag = true;
			}
			Logger2.debug("test-----------onActivityStopped------true>");
		}
	}

	@Override
	public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

	}

	@Override
	public void onActivityDestroyed(@NonNull Activity activity) {

	}
}
