// Stands in for the app's Easemob chat-UI module (com.easemob.chatxshow.activity.ChatActivity): the private
// chat screen, opened with the partner in the "userId" extra; its layout is built in code and shows the partner.
// No messages are exchanged.
package com.easemob.chatxshow.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ChatActivity extends Activity {
	private String toChatUsername;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		toChatUsername = getIntent().getStringExtra("userId");
		TextView title = new TextView(this);
		title.setText(toChatUsername);
		setContentView(title);
	}
}
