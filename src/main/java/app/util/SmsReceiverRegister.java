/*
 * Registers a broadcast receiver for incoming SMS on the given context and hands it the callback.
 * removeReceiver unregisters that same receiver from the stored context, so it must come after
 * setOnMsgReceiverListener.
 */
package app.util;

import android.content.Context;
import android.content.IntentFilter;

import listener.CodeCallback;

import com.hh.loseface.receiver.MySMSMonitor;

/**
 * 监听短信
 */
public class SmsReceiverRegister {

	private Context context;// 上下文
	private MySMSMonitor receiver;
	private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";

	/**
	 * 注册广播
	 */
	public void setOnMsgReceiverListener(Context context, CodeCallback onMsgReceiverListener) {
		this.context = context;
		receiver = new MySMSMonitor();
		IntentFilter filter = new IntentFilter(ACTION);
		this.context.registerReceiver(receiver, filter);
		receiver.setOnMsgReceiverListener(onMsgReceiverListener);
	}

	public void removeReceiver() {
		context.unregisterReceiver(receiver);
	}
}
