package com.privevik.answer.config;

/**
 * Amounts read from the detail list of activity "10020" by ScreenManager.updateActivityConfig.
 */
public class ActivityConfig {
	public static String secondDetailNum;
	public static String thirdDetailNum;
	public static String fourthDetailNum;
}
