// Stands in for the Easemob chat SDK 2.x (com.easemob.chat.EMChatManager): a small working replacement with no
// chat server. It keeps the accounts (name and password) and every user's conversations in this process, so a
// message that one user sends is there when the other logs in. Groups and the nick name are logged only.
package com.easemob.chat;

import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
	private static final String TAG = "EMChatManager";
	private static final EMChatManager instance = new EMChatManager();
	private volatile String currentUser;
	private final Map<String, String> accounts = new HashMap<String, String>();
	private final Map<String, Map<String, EMConversation>> conversations = new HashMap<String, Map<String, EMConversation>>();

	public static EMChatManager getInstance() {
		return instance;
	}

	public String getCurrentUser() {
		return currentUser;
	}

	/**
	 * Checks only the accounts made by createAccountOnServer in this process and calls back at
	 * once, where the SDK checks with its chat server.
	 */
	public void login(String username, String password, EMCallBack callback) {
		synchronized (accounts) {
			if (!password.equals(accounts.get(username))) {
				callback.onError(-1005, "invalid user or password");
				return;
			}
		}
		currentUser = username;
		callback.onSuccess();
	}

	public void logout() {
		Log.d(TAG, "logout " + currentUser);
		currentUser = null;
	}

	public void createAccountOnServer(String username, String password) throws EaseMobException {
		synchronized (accounts) {
			if (accounts.containsKey(username)) {
				throw new EaseMobException();
			}
			accounts.put(username, password);
		}
	}

	/** The logged-in user's conversations that hold a message, by the other user's name. */
	public Map<String, EMConversation> getAllConversations() {
		return conversationsOf(currentUser);
	}

	public EMConversation getConversation(String username) {
		EMConversation conversation = getAllConversations().get(username);
		return conversation != null ? conversation : new EMConversation(username);
	}

	/**
	 * Files the message at once under both users' conversations, where the SDK sends it through
	 * its chat server.
	 */
	public void sendMessage(EMMessage message) {
		conversationOf(message.getFrom(), message.getTo()).addMessage(message);
		conversationOf(message.getTo(), message.getFrom()).addMessage(message);
	}

	private Map<String, EMConversation> conversationsOf(String owner) {
		Map<String, EMConversation> own = conversations.get(owner);
		if (own == null) {
			own = new LinkedHashMap<String, EMConversation>();
			conversations.put(owner, own);
		}
		return own;
	}

	private EMConversation conversationOf(String owner, String username) {
		EMConversation conversation = conversationsOf(owner).get(username);
		if (conversation == null) {
			conversation = new EMConversation(username);
			conversationsOf(owner).put(username, conversation);
		}
		return conversation;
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
