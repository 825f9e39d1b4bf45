// Stands in for the Easemob chat SDK 2.x (com.easemob.chat.EMChatManager): no chat server is reached. Login is
// accepted at once and remembered as the current user; account creation, groups, conversations and the nick
// name are logged only.
package com.easemob.chat;

import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

public class EMChatManager {
	private static final String TAG = "EMChatManager";
	private static final EMChatManager instance = new EMChatManager();
	private String currentUser;

	public static EMChatManager getInstance() {
		return instance;
	}

	public String getCurrentUser() {
		return currentUser;
	}

	public void login(String username, String password, EMCallBack callback) {
		Log.d(TAG, "login " + username);
		currentUser = username;
		callback.onSuccess();
	}

	public void logout() {
		Log.d(TAG, "logout " + currentUser);
		currentUser = null;
	}

	public void createAccountOnServer(String username, String password) throws EaseMobException {
		Log.d(TAG, "createAccountOnServer " + username);
	}

	public void loadAllLocalGroups() {
	}

	public void loadAllConversations() {
	}

	public void fetchJoinedGroupsFromServer() throws EaseMobException {
	}

	public boolean updateCurrentUserNick(String nick) {
		Log.d(TAG, "updateCurrentUserNick " + nick);
		return true;
	}
}
