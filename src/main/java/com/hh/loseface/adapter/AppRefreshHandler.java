/*
 * Relays the reply to the click request back to the adapter. Only HANDLER_APPCLICK_SUCCESS
 * triggers refreshItem, which starts the download, and other codes are ignored.
 */
package com.hh.loseface.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import app.net.callback.HandlerCodes;

class AppRefreshHandler extends Handler {
	private final View view;

	AppRefreshHandler(AppDownloadClickListener appDownloadClickListener, View v) {
		listener = appDownloadClickListener;
		view = v;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case HandlerCodes.HANDLER_APPCLICK_SUCCESS:
			// msg.obj must hold an AppInfoEntity, because refreshItem casts it.
			listener.adapter.refreshItem(view, msg);
			break;
		}
	}

	final AppDownloadClickListener listener;
}
