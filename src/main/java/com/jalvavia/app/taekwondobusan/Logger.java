package com.jalvavia.app.taekwondobusan;

import android.util.Log;

/**
 * Log helper: the tag is the given string, or the simple class name of the given object.
 */
public class Logger {
	/**
	 * A String owner is the tag itself. Null gets the fixed app tag. Any other object uses its
	 * class's simple name, which is empty for anonymous classes.
	 */
	private static String tag(Object owner) {
		if (owner instanceof String) return (String) owner;
		return owner == null ? "taekwondobusan" : owner.getClass().getSimpleName();
	}

	public static void d(Object owner, String msg) {
		// String.valueOf turns a null message into "null".
		Log.d(tag(owner), String.valueOf(msg));
	}

	public static void e(Object owner, String msg) {
		Log.e(tag(owner), String.valueOf(msg));
	}

	public static void i(Object owner, String msg) {
		Log.i(tag(owner), String.valueOf(msg));
	}
}
