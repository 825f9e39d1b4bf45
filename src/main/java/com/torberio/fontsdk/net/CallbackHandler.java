/*
 * Delivers a request's outcome to its callback on the handler's thread: message 0 passes the
 * stored result and then calls prepare, message 1 passes the error text, defaulting it when
 * absent, and then calls onError.
 */
package com.torberio.fontsdk.net;

import android.os.Handler;
import android.os.Message;

class CallbackHandler extends Handler{
	final BaseRequest task;
	
	CallbackHandler(BaseRequest task) {
		this.task = task;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// With no callback registered, both outcomes are dropped, and neither prepare nor onError
		// runs.
		if(task.callback == null) {
			return;
		}
		// 0: success, 1: error
		switch (msg.what) {
		case 0:
			task.callback.onSuccess(task.result);
			task.prepare();
			break;
		case 1:
			if(task.errorMessage == null) {
				task.errorMessage = "unknown error";
			}
			task.callback.onErr(task.errorMessage.toString());
			task.onError();
		default:
			break;
		}	
	}
}
