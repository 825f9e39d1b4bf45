/*
 * Runs on a Timer thread and posts message 1 carrying the font name to the owner's handler.
 * handleDelayedFont therefore runs on the handler's thread, not the timer's.
 */
package com.torberio.fontsdk.helper;

import android.os.Message;

import java.util.TimerTask;

class DelayedMessageTask extends TimerTask {

	private final String fontName;

	final FontDownloadManager owner;
	
	DelayedMessageTask(final FontDownloadManager main, final String fontName) {
		this.owner = main;
		this.fontName = fontName;
	}

	@Override
	public void run() {
		Message msg = owner.handler.obtainMessage();
		msg.what = 1;
		msg.obj = fontName;
		owner.handler.sendMessage(msg);
	}

}
