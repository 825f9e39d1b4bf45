// Stands in for Tencent XG push (com.tencent.android.tpush.XGPushConfig): keeps the debug flag.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
	static boolean debug;

	public static void enableDebug(Context context, boolean enable) {
		// This only stores the flag, which nothing here reads, while the XG SDK turns on its debug
		// logging.
		debug = enable;
	}
}
