/*
 * Single hook each initialization step implements, called with the application during process
 * start.
 */
package com.privevik.answer.base;

import android.app.Application;

public interface AppInitializer {
	void appCreate(Application application);
}
