/*
 * The SMS broadcast carries the message as PDU parts. onReceive joins their bodies in order before
 * searching, so a code split across parts is still found. Nothing is read until a listener is set.
 */
package com.hh.loseface.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listener.CodeCallback;

/**
 * Reads the verification code (the first run of 4 to 6 digits) out of an incoming SMS and hands
 * it to the listener. Registered by SmsReceiverRegister.
 */
public class MySMSMonitor extends BroadcastReceiver {
	/**
	 * Lookarounds reject a digit on either side, so a longer number is never cut. In 1234567
	 * nothing matches; in "code 84213." the match is 84213.
	 */
	private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");
	private CodeCallback onMsgReceiverListener;

	public void setOnMsgReceiverListener(CodeCallback onMsgReceiverListener) {
		this.onMsgReceiverListener = onMsgReceiverListener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		if (extras == null || onMsgReceiverListener == null) {
			return;
		}
		Object[] pdus = (Object[]) extras.get("pdus");
		// format tells createFromPdu whether the parts are 3GPP or 3GPP2.
		String format = extras.getString("format");
		StringBuilder body = new StringBuilder();
		for (Object pdu : pdus) {
			body.append(SmsMessage.createFromPdu((byte[]) pdu, format).getMessageBody());
		}
		Matcher matcher = CODE.matcher(body);
		if (matcher.find()) {
			onMsgReceiverListener.receive(matcher.group());
		}
	}
}
