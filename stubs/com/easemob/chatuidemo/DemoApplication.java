// Stands in for the Easemob chat UI demo (com.easemob.chatuidemo.DemoApplication): the chat user's name,
// password, nick and contacts, held in memory (not an Application here: the app has its own).
package com.easemob.chatuidemo;

import com.easemob.chatuidemo.domain.User;

import java.util.HashMap;
import java.util.Map;

public class DemoApplication {
	public static String currentUserNick = "";
	private static final DemoApplication instance = new DemoApplication();
	private String userName;
	private String password;
	private Map<String, User> contactList = new HashMap<String, User>();

	public static DemoApplication getInstance() {
		return instance;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Map<String, User> getContactList() {
		return contactList;
	}

	public void setContactList(Map<String, User> contactList) {
		this.contactList = contactList;
	}
}
