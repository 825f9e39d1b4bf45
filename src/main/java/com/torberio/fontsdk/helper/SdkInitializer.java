/*
 * Runs the helper's start-up step, which reports the install through SdkStats.
 */
package com.torberio.fontsdk.helper;

/**
 * Start-up work of the helper, run once from SdkStats.init.
 */
class SdkInitializer {

	void init() {
		SdkStats.reportInstall();
	}
}
