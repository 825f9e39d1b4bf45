/*
 * Null-tolerant closing of streams. close logs an IOException through LogUtil, while closeQuietly
 * discards it, which suits finally blocks where the result is already decided.
 */
package com.torberio.fontsdk.util;

import java.io.Closeable;
import java.io.IOException;

public class IoUtil {

	/**
	 * Closes a stream that may be null; a failure is logged.
	 */
	public static void close(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				LogUtil.logError(e.getMessage());
			}
		}
	}

	/**
	 * Closes a stream that may be null; a failure is ignored.
	 */
	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
			}
		}
	}
}
