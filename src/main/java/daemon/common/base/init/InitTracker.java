package daemon.common.base.init;

import android.content.Context;
import android.os.SystemClock;

import base.common.app.log.Logger2;

/**
 * Times the application's initialization and logs how long it took.
 */
public class InitTracker {
	private static long startTime;

	public static void start() {
		startTime = SystemClock.elapsedRealtime();
	}

	public static void finish(Context context, String message) {
		Logger2.log("InitTracker", message + " " + context.getPackageName() + " "
				+ (SystemClock.elapsedRealtime() - startTime) + "ms");
	}
}
