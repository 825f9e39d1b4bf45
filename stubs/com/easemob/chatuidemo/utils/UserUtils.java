// Stands in for the Easemob chat UI demo (com.easemob.chatuidemo.utils.UserUtils): keeps a user's profile
// among the chat contacts.
package com.easemob.chatuidemo.utils;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.domain.User;

public class UserUtils {
	public static void saveUserInfo(User user) {
		DemoApplication.getInstance().getContactList().put(user.getUsername(), user);
	}
}
