package base.common.app.log;

import android.util.Log;

/**
 * The app's one logger: messages go to logcat under the given tag, or under "Logger2".
 */
public class Logger2 {
	private static final String TAG = "Logger2";

	public static void log(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void log(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void debug(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void info(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}
}
