package daemon.common.base.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells which process the app runs in, and its version.
 */
public class ProcessGuard {

	/** The main process carries the package name as its process name. */
	public static boolean isMainProcess(Context context) {
		return context.getPackageName().equals(Application.getProcessName());
	}

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
