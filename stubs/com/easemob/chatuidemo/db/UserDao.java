// Stands in for the Easemob chat UI demo (com.easemob.chatuidemo.db.UserDao): the contact table, in memory.
package com.easemob.chatuidemo.db;

import android.content.Context;

import com.easemob.chatuidemo.domain.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserDao {
	private static final Map<String, User> table = new HashMap<String, User>();

	/**
	 * The context opens no database here, unlike the demo's SQLite-backed UserDao.
	 */
	public UserDao(Context context) {
	}

	public void saveContactList(List<User> contactList) {
		for (User user : contactList) {
			table.put(user.getUsername(), user);
		}
	}
}
