package com.privevik.answer.initializer;

import android.app.Application;

import com.privevik.answer.base.DelegateInitializer;

import base.common.app.log.Logger2;

/**
 * Runs in every process, then hands on to the process's own initializer.
 */
public class CommonProcessInitializer extends DelegateInitializer {

	public CommonProcessInitializer(DelegateInitializer processInitializer) {
		super(processInitializer);
	}

	@Override
	protected void onCreateModules(Application application) {
		Logger2.log("Initializer", "common modules for " + Application.getProcessName());
	}
}
