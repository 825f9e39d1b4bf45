/*
 * Delivers download events on the handler's thread by mapping message codes to the callback: 1
 * start, 2 success with path, 3 failure with exception, 4 progress from the task's length fields.
 */
package com.torberio.fontsdk.download;

import android.os.Handler;
import android.os.Message;

class DownloadTaskHandler extends Handler {
	final DownloadTask task;
	
	DownloadTaskHandler(DownloadTask task) {
		super();
		this.task = task;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
			case 1:
				task.callback.onStart();
				break;
			case 2:
				task.callback.onSuccess((String) msg.obj);
				break;
			case 3:
				task.callback.onFailure((Exception) msg.obj);
				break;
			case 4:
				task.callback.onLoading(task.totalLength, task.loadedLength);
				break;
			default:
				break;
		}
	}
}
