// Stands in for the appkefu support-chat SDK (com.appkefu.lib.interfaces.KFAPIs): a small working replacement
// with no support server. The login is logged; startChat opens the chat stand-in's ChatActivity with the
// workgroup's account, where the user's messages stay.
package com.appkefu.lib.interfaces;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.easemob.chatxshow.activity.ChatActivity;

public class KFAPIs {
	/**
	 * Only logs here; the appkefu SDK's login reaches its support server.
	 */
	public static void loginWithUserID(String userId, Context context) {
		Log.d("KFAPIs", "loginWithUserID " + userId);
	}

	public static void startChat(Context context, String workgroupName, String chatTitle, String productInfo,
			boolean showVoice, int robotType, String kefuAvatarUrl, String userAvatarUrl, boolean showRobot,
			boolean showProductInfo, Object listener) {
		context.startActivity(new Intent(context, ChatActivity.class).putExtra("userId", workgroupName));
	}
}
