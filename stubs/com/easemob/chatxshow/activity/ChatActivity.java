// Stands in for the app's Easemob chat-UI module (com.easemob.chatxshow.activity.ChatActivity): the private
// chat screen, opened with the partner in the "userId" extra; its layout is built in code. It shows the
// conversation with the partner and sends what is typed in its box (an empty box sends nothing).
package com.easemob.chatxshow.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

public class ChatActivity extends Activity {
	private String toChatUsername;
	private LinearLayout messages;
	public EditText box;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		toChatUsername = getIntent().getStringExtra("userId");
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(toChatUsername);
		layout.addView(title);
		ScrollView scroll = new ScrollView(this);
		messages = new LinearLayout(this);
		messages.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(messages);
		layout.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout bar = new LinearLayout(this);
		box = new EditText(this);
		bar.addView(box, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(this);
		send.setText("发送");
		send.setMinWidth((int) (64 * getResources().getDisplayMetrics().density));
		send.setOnClickListener(new SendListener());
		bar.addView(send);
		layout.addView(bar);
		setContentView(layout);
		for (EMMessage message : EMChatManager.getInstance().getConversation(toChatUsername).getAllMessages()) {
			show(message);
		}
	}

	private void show(EMMessage message) {
		TextView line = new TextView(this);
		line.setText(message.getFrom() + ": " + message.getText());
		messages.addView(line);
	}

	private class SendListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			String text = box.getText().toString();
			if (text.length() == 0) {
				return;
			}
			EMMessage message = EMMessage.createTxtSendMessage(text, toChatUsername);
			EMChatManager.getInstance().sendMessage(message);
			show(message);
			box.setText("");
		}
	}
}
