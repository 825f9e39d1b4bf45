// Stands in for the appkefu support-chat SDK (com.appkefu.lib.interfaces.KFAPIs): no support server is reached;
// the login and the chat request are logged.
package com.appkefu.lib.interfaces;

import android.content.Context;
import android.util.Log;

public class KFAPIs {
	public static void loginWithUserID(String userId, Context context) {
		Log.d("KFAPIs", "loginWithUserID " + userId);
	}

	public static void startChat(Context context, String workgroupName, String chatTitle, String productInfo,
			boolean showVoice, int robotType, String kefuAvatarUrl, String userAvatarUrl, boolean showRobot,
			boolean showProductInfo, Object listener) {
		Log.d("KFAPIs", "startChat " + workgroupName + " " + chatTitle);
	}
}
