// Stands in for the Easemob chat UI demo (com.easemob.chatuidemo.domain.User): a chat contact.
package com.easemob.chatuidemo.domain;

public class User {
	private String username;
	private String nick;
	private String header;
	private String avatar;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	@Override
	public String toString() {
		return nick == null ? username : nick;
	}
}
