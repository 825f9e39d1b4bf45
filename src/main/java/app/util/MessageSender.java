/*
 * All overloads funnel into the four-argument one, filling arg1 with 0 and obj with null when
 * absent.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

/**
 * Posts a reply code (what) to a screen's handler, with the payload in obj and a number
 * (progress, praise type, server failure code) in arg1. A null handler (a request whose
 * reply nobody waits for, as in PraiseClickListener) gets nothing.
 */
public class MessageSender {

	public static void sendMessage(Handler handler, int what) {
		sendMessage(handler, what, 0, null);
	}

	public static void sendMessage(Handler handler, int what, Object obj) {
		sendMessage(handler, what, 0, obj);
	}

	/**
	 * An int third argument picks this overload, so a progress value lands in arg1, not obj.
	 */
	public static void sendMessage(Handler handler, int what, int arg1) {
		sendMessage(handler, what, arg1, null);
	}

	public static void sendMessage(Handler handler, int what, int arg1, Object obj) {
		if (handler == null) {
			return;
		}
		// obtainMessage reuses a pooled Message; handling runs later on the handler's looper
		// thread.
		Message msg = handler.obtainMessage(what);
		msg.arg1 = arg1;
		msg.obj = obj;
		handler.sendMessage(msg);
	}
}
