/*
 * Dispatches message 1, posted by DelayedMessageTask, to the owner's handleDelayedFont on the
 * thread that created this handler. Other message codes are ignored.
 */
package com.torberio.fontsdk.helper;

import android.os.Handler;
import android.os.Message;

class FontMessageHandler extends Handler{

	final FontDownloadManager owner;
	
	FontMessageHandler(FontDownloadManager fontDownloadManager) {
		this.owner = fontDownloadManager;
	}

	@Override
	public void handleMessage(Message msg) {
		if(msg.what == 1)
			owner.handleDelayedFont((String) msg.obj);
	}

}
