package com.privevik.answer.initializer;

import android.app.Application;

import com.privevik.answer.base.DelegateInitializer;

import base.common.app.log.Logger2;

/**
 * Processes other than the main one (the keep-alive service's) set up nothing of the game.
 */
public class StubProcessInitializer extends DelegateInitializer {

	public StubProcessInitializer() {
		super(null);
	}

	@Override
	protected void onCreateModules(Application application) {
		Logger2.log("Initializer", "stub process " + Application.getProcessName());
	}
}
