/*
 * Reads the active network from ConnectivityManager and reduces it to a code. It also stores that
 * code in FontConfig.fontStatusNone, so every call refreshes the value that later requests read.
 */
package com.torberio.fontsdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torberio.fontsdk.helper.FontConfig;

public class NetworkUtil {

	/**
	 * -1 none, 1 wifi, 2 other networks. The type is also kept in FontConfig.fontStatusNone, which
	 * HttpFetcher reads before each request.
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		int type = -1;
		if (info != null && info.isConnected()) {
			// A connected Wi-Fi network gives 1. Any other connected type, such as mobile data,
			// gives 2. No network, or one that is not yet connected, leaves -1.
			type = info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
		}
		FontConfig.fontStatusNone = type;
		return type;
	}
}
