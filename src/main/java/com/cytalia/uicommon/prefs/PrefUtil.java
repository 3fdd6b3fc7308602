/*
 * Reads and writes single values in a private SharedPreferences file. The typed accessor is chosen
 * from the runtime class of the default for reads, and of the value for writes. Integer, Boolean,
 * Float and Long use their own accessors, and everything else goes through strings. Writes use
 * apply, so they reach disk in the background while later reads in the same process see them at
 * once.
 */
package com.cytalia.uicommon.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helper. The type of the default value picks how a value is read, and the
 * type of the value picks how it is written; without a file name the default file is used.
 */
public class PrefUtil {
	public static final String FILE_NAME = "share_data";

	public static <T> T get(Context context, String key, T defaultValue) {
		return get(context, FILE_NAME, key, defaultValue);
	}

	public static void put(Context context, String key, Object value) {
		put(context, FILE_NAME, key, value);
	}

	@SuppressWarnings("unchecked")
	public static <T> T get(Context context, String fileName, String key, T defaultValue) {
		SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		Object value;
		// The default's type must match what was stored: an Integer default on a key written as a
		// Long makes getInt throw ClassCastException.
		if (defaultValue instanceof Integer) {
			value = sp.getInt(key, (Integer) defaultValue);
		} else if (defaultValue instanceof Boolean) {
			value = sp.getBoolean(key, (Boolean) defaultValue);
		} else if (defaultValue instanceof Float) {
			value = sp.getFloat(key, (Float) defaultValue);
		} else if (defaultValue instanceof Long) {
			value = sp.getLong(key, (Long) defaultValue);
		} else {
			// Any other default, such as a Double, is read as its string form, so the caller gets
			// a String back as T; a null default gives null for a missing key.
			value = sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
		}
		return (T) value;
	}

	public static void put(Context context, String fileName, String key, Object value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
		if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else {
			// Other types, null included, are stored as String.valueOf text: a Double 1.5 is kept
			// as "1.5" and null as "null".
			editor.putString(key, String.valueOf(value));
		}
		editor.apply();
	}

	public static void clearFile(Context context, String fileName) {
		// Removes every key in that file, not only those written through this class.
		context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().clear().apply();
	}
}
