// Stands in for the app's Easemob chat-UI module (com.easemob.chatxshow.activity.ChatMainActivity): the chats
// tab of the message centre, a layout built in code listing the chat contacts of the logged-in chat user.
package com.easemob.chatxshow.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.domain.User;

import java.util.ArrayList;

public class ChatMainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView user = new TextView(this);
		user.setText(EMChatManager.getInstance().getCurrentUser());
		layout.addView(user);
		ListView contacts = new ListView(this);
		contacts.setAdapter(new ArrayAdapter<User>(this, android.R.layout.simple_list_item_1,
				new ArrayList<User>(DemoApplication.getInstance().getContactList().values())));
		layout.addView(contacts);
		setContentView(layout);
	}
}
