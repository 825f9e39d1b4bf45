// Stands in for the app's Easemob chat-UI module (com.easemob.chatxshow.activity.ChatMainActivity): the chats
// tab of the message centre, a layout built in code listing the logged-in chat user's conversations with their
// last message; a tap on one opens it in ChatActivity.
package com.easemob.chatxshow.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;

public class ChatMainActivity extends Activity {
	private LinearLayout conversations;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		conversations = new LinearLayout(this);
		conversations.setOrientation(LinearLayout.VERTICAL);
		setContentView(conversations);
	}

	@Override
	protected void onResume() {
		super.onResume();
		conversations.removeAllViews();
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			TextView row = new TextView(this);
			row.setText(conversation.getUserName() + "\n" + conversation.getLastMessage().getText());
			row.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
			row.setOnClickListener(new OpenListener(conversation.getUserName()));
			conversations.addView(row);
		}
	}

	private class OpenListener implements View.OnClickListener {
		private final String username;

		OpenListener(String username) {
			this.username = username;
		}

		@Override
		public void onClick(View v) {
			startActivity(new Intent(ChatMainActivity.this, ChatActivity.class).putExtra("userId", username));
		}
	}
}
