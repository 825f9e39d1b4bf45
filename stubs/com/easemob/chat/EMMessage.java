// Stands in for the Easemob chat SDK 2.x (com.easemob.chat.EMMessage): a text message from the logged-in user to
// another; its text is read with getText.
package com.easemob.chat;

public class EMMessage {
	private final String from;
	private final String to;
	private final String text;

	private EMMessage(String from, String to, String text) {
		this.from = from;
		this.to = to;
		this.text = text;
	}

	public static EMMessage createTxtSendMessage(String content, String username) {
		return new EMMessage(EMChatManager.getInstance().getCurrentUser(), username, content);
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public String getText() {
		return text;
	}
}
