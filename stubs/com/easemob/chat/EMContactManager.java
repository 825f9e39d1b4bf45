// Stands in for the Easemob chat SDK 2.x (com.easemob.chat.EMContactManager): the user has no contacts on the
// chat server; the black list is kept in memory.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
	private static final EMContactManager instance = new EMContactManager();
	private List<String> blackList = new ArrayList<String>();

	public static EMContactManager getInstance() {
		return instance;
	}

	/**
	 * Always empty here; the SDK fetches the contact names from its chat server.
	 */
	public List<String> getContactUserNames() throws EaseMobException {
		return new ArrayList<String>();
	}

	public List<String> getBlackListUsernamesFromServer() throws EaseMobException {
		return new ArrayList<String>(blackList);
	}

	public void saveBlackList(List<String> blackList) {
		this.blackList = blackList;
	}
}
