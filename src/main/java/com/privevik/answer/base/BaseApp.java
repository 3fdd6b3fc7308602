/*
 * Application base that brackets process startup with InitTracker and runs one
 * CommonProcessInitializer, built around a main-process initializer or, in any other process, a
 * stub one, as ProcessGuard decides.
 */
package com.privevik.answer.base;

import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.privevik.answer.initializer.CommonProcessInitializer;
import com.privevik.answer.initializer.MainProcessInitializer;
import com.privevik.answer.initializer.StubProcessInitializer;

import daemon.common.base.init.InitTracker;
import daemon.common.base.util.ProcessGuard;

public class BaseApp extends MultiDexApplication {
	/**
	 * volatile so a value written on one thread is visible to readers on other threads.
	 */
	public static volatile CommonConfig commonConfig;

	private static CommonProcessInitializer initializer;

	private final DelegateInitializer createPrimaryInitializer() {
		return new MainProcessInitializer();
	}

	private final DelegateInitializer createFallbackInitializer()  {
		return new StubProcessInitializer();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		InitTracker.start();
		if (ProcessGuard.isMainProcess(this)) {
			initializer = new CommonProcessInitializer(createPrimaryInitializer());
		} else {
			initializer = new CommonProcessInitializer(createFallbackInitializer());
		}

		if (initializer != null) {
			initializer.appCreate(this);
		}

		InitTracker.finish(this, "初始化守护完成");
	}
}
