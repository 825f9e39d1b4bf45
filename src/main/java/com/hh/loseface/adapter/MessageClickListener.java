/*
 * Opens the sender's home page when a message avatar is tapped, passing sendUserId as the
 * "discussUserId" extra. MessageAdapter attaches one per bound row.
 */
package com.hh.loseface.adapter;

import android.content.Intent;
import android.view.View;

import app.model.MessageEntity;
import app.util.ActivityUtils;
import app.util.StringUtils;
import com.hh.loseface.activity.UserHomeActivity;

/**
 * 监听消息发送者头像的点击事件
 */
class MessageClickListener implements View.OnClickListener {
	final MessageAdapter adapter;

	/**
	 * 当前消息的实体bean对象
	 */
	private final MessageEntity messageEntity;

	MessageClickListener(MessageAdapter adapter, MessageEntity messageEntity) {
		this.adapter = adapter;
		this.messageEntity = messageEntity;
	}

	public void onClick(View v) {
		// Types 7 and 0 show the app's own icon rather than a sender, and an empty sendUserId
		// leaves no page to open, so these taps do nothing.
		if (messageEntity.getMessageType() != 7 && messageEntity.getMessageType() != 0 && !StringUtils.isEmpty(messageEntity.sendUserId)) {
			Intent intent = new Intent(adapter.mContext, UserHomeActivity.class);
			intent.putExtra("discussUserId", messageEntity.sendUserId);
			ActivityUtils.start(adapter.mContext, intent);
		}
	}
}
