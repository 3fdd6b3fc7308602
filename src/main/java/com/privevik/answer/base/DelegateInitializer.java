package com.privevik.answer.base;

import android.app.Application;

import base.common.app.log.Logger2;

/**
 * Runs the subclass's own modules first, then the wrapped initializer if there is one.
 */
public abstract class DelegateInitializer implements AppInitializer {

	private final AppInitializer delegate;

	public DelegateInitializer(AppInitializer initializer) {
		delegate = initializer;
	}

	/**
	 * If bit 0 of i is set, the initializer is dropped: i = 1 gives no delegate, while i = 2 keeps
	 * it.
	 */
	public DelegateInitializer(AppInitializer initializer, int i) {
		this(((i & 1) != 0) ? null : initializer);
	}

	protected abstract void onCreateModules(Application application);

	@Override
	public void appCreate(Application application) {
		onCreateModules(application);
		Logger2.debug("test---->DelegateInitializer appCreate");
		AppInitializer initializer = delegate;
		if (initializer != null) {
			Logger2.debug("test---->initialDelegate.appCreate(application)");
			initializer.appCreate(application);
		}
	}
}
