// Stands in for the Easemob chat UI library (com.easemob.applib.controller.HXSDKHelper): logged in while the
// chat manager has a current user.
package com.easemob.applib.controller;

import com.easemob.chat.EMChatManager;

public class HXSDKHelper {
	private static final HXSDKHelper instance = new HXSDKHelper();

	public static HXSDKHelper getInstance() {
		return instance;
	}

	public boolean isLogined() {
		return EMChatManager.getInstance().getCurrentUser() != null;
	}
}
