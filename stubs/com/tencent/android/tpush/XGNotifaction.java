// Stands in for Tencent XG push (com.tencent.android.tpush.XGNotifaction): one push message; doNotify shows it
// as a plain system notification, as the SDK's default would.
package com.tencent.android.tpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class XGNotifaction {
	private final Context context;
	private final int id;
	private final String title;
	private final String content;
	private final String customContent;

	public XGNotifaction(Context context, int id, String title, String content, String customContent) {
		this.context = context;
		this.id = id;
		this.title = title;
		this.content = content;
		this.customContent = customContent;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getCustomContent() {
		return customContent;
	}

	public void doNotify() {
		Notification notification = new Notification.Builder(context).setContentTitle(title).setContentText(content)
				.setSmallIcon(android.R.drawable.stat_notify_chat).build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
	}
}
