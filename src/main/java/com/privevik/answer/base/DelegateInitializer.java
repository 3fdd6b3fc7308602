/*
 * Chain link: appCreate runs this class's own modules first and then passes the same application
 * to the wrapped initializer, so a chain runs outermost-first and stops at a null delegate.
 */
package com.privevik.answer.base;

import android.app.Application;

import base.common.app.log.Logger2;

public abstract class DelegateInitializer implements AppInitializer {

	private final AppInitializer delegate;

	public DelegateInitializer(AppInitializer initializer) {
		delegate = initializer;
	}

	protected abstract void onCreateModules(Application application);

	@Override
	public void appCreate(Application application) {
		onCreateModules(application);
		Logger2.debug("test---->DelegateInitializer appCreate");
		if (delegate != null) {
			Logger2.debug("test---->initialDelegate.appCreate(application)");
			delegate.appCreate(application);
		}
	}
}
