/*
 * When the delegate chain calls onCreateModules, this initializer sets up the ad mediation SDK
 * with the primary ad type, registers with WeChat, initialises the sounds and then adds the
 * tracker, in that order.
 */
package com.privevik.answer.initializer;

import android.app.Application;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.privevik.answer.base.DelegateInitializer;
import com.privevik.answer.base.ForegroundTracker;
import com.privevik.answer.config.AppConfig;
import com.privevik.answer.utils.SoundManager;
import com.privevik.answer.wxapi.WxApiManager;

/**
 * The main process: the ad SDK, WeChat, the sounds and the foreground tracker.
 */
public class MainProcessInitializer extends DelegateInitializer {

	public MainProcessInitializer() {
		// Unlike CommonProcessInitializer, this one is given no next initializer.
		super(null);
	}

	@Override
	protected void onCreateModules(Application application) {
		GMMediationAdSdk.initialize(application, AppConfig.adTypePrimary);
		WxApiManager.getInstance().register(application);
		SoundManager.init(application);
		// Registered on the application, the tracker sees every activity's lifecycle from this
		// point on.
		application.registerActivityLifecycleCallbacks(new ForegroundTracker(application));
	}
}
