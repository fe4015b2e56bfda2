/*
 * Passes debug, error, info, verbose and warn messages straight to the matching Log2 methods,
 * without the enablement check that LogGate applies.
 */
package com.android.common.x2;

public class LogUtils {

	public static void debug(String tag, String msg) {
	    Log2.debug(tag, msg);
    }


	public static void error(String tag, String msg) {
	    Log2.error(tag, msg);
    }

	public static void info(String tag, String msg) {
	    Log2.info(tag, msg);
    }

	public static void verbose(String tag, String msg) {
	    Log2.verbose(tag, msg);
    }

	public static void warn(String tag, String msg) {
	    Log2.warn(tag, msg);
    }

}
