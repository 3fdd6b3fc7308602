/*
 * Process-wide mutable settings; backgroundFlag is written by ForegroundTracker, the rest are
 * plain string values.
 */
package com.privevik.answer.config;

public class AppConfig {
	public static String versionPrimary = "1";
	public static String platform = "1";
	public static String channel = "1";
	public static boolean backgroundFlag = false;

	public static String adIdPrimary = "887628034";
	public static String adTypePrimary = "15";

	public static String adIdSecondary = "887628035";
	public static String adTypeSecondary = "15";

}
