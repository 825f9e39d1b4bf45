/*
 * Shows unread message counts on the notification list view when a count reply arrives. Each of
 * the three counts (praise, discussion, system) makes its badge visible and sets its text when the
 * count is positive. If any count is positive, an event is posted to show the notification red
 * point.
 */
package com.hh.loseface.content;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import event.EventPoster;
import app.model.MessageCounts;
import app.net.callback.HandlerCodes;

class NotifyHandler extends Handler {
	final NotifyListView notifyListView;

	NotifyHandler(NotifyListView notifyListView) {
		this.notifyListView = notifyListView;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			// message counts loaded
			case HandlerCodes.HANDLER_MSG_COUNT_SUCCESS :
				MessageCounts messageCounts = (MessageCounts) msg.obj;

				// A zero count leaves its badge as it was; this handler never hides a badge.
				if (messageCounts.zCount > 0) {
					// 点赞
					notifyListView.tv_praise_num.setVisibility(View.VISIBLE);
					// Counts above 99 are capped for display: 150 shows 99+, while 99 shows 99.
					if (messageCounts.zCount > 99) {
						notifyListView.tv_praise_num.setText("99+");
					} else {
						notifyListView.tv_praise_num.setText(String.valueOf(messageCounts.zCount));
					}
				}
				// 评论
				if (messageCounts.dCount > 0) {
					notifyListView.tv_discussed_num.setVisibility(View.VISIBLE);
					if (messageCounts.dCount > 99) {
						notifyListView.tv_discussed_num.setText("99+");
					} else {
						notifyListView.tv_discussed_num.setText(String.valueOf(messageCounts.dCount));
					}
				}
				// 系统
				if (messageCounts.sysCount > 0) {
					notifyListView.tv_system_num.setVisibility(View.VISIBLE);
					if (messageCounts.sysCount > 99) {
						notifyListView.tv_system_num.setText("99+");
					} else {
						notifyListView.tv_system_num.setText(String.valueOf(messageCounts.sysCount));
					}
				}

				// The sum is above 0 only when at least one count is positive, so the red point
				// follows a badge shown above.
				if ((messageCounts.zCount + messageCounts.dCount + messageCounts.sysCount) > 0) {
					EventPoster.postNotifyRedPoint(true);
				}
				break;

		}
	}
}
