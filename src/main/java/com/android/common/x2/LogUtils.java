package com.android.common.x2;

import java.util.HashMap;

public class LogUtils {

	static {
		new HashMap<>();
		new HashMap<>();
	}

	/**
	 * Passes straight to Log2 with no LogGate check, so output depends only on the active logger.
	 */
	public static void debug(String TAF, String msg) {
	    Log2.debug(TAF, msg);
    }


	public static void error(String TAF, String msg) {
	    Log2.error(TAF, msg);
    }

	public static void info(String TAF, String msg) {
	    Log2.info(TAF, msg);
    }

	public static void verbose(String TAF, String msg) {
	    Log2.verbose(TAF, msg);
    }

	public static void warn(String TAF, String msg) {
	    Log2.warn(TAF, msg);
    }

}
