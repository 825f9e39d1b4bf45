// Stands in for Umeng analytics (com.umeng.analytics.AnalyticsConfig): keeps the setting, sends nothing.
package com.umeng.analytics;

public class AnalyticsConfig {
	static boolean encrypt;

	public static void enableEncrypt(boolean enable) {
		// This only stores the flag, while Umeng encrypts the data it sends.
		encrypt = enable;
	}
}
