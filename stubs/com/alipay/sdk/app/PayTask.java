// Stands in for the Alipay SDK (com.alipay.sdk.app.PayTask): billing stand-in. Every payment answers unpaid
// (resultStatus 6001, the user left the payment) unless a test has called setPaid(true).
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

public class PayTask {
	private static boolean paid;

	public PayTask(Activity activity) {
	}

	public static void setPaid(boolean paid) {
		PayTask.paid = paid;
	}

	/**
	 * Gives a fixed result and shows no payment screen, unlike Alipay's pay, which waits for the
	 * user.
	 */
	public String pay(String payInfo) {
		Log.d("PayTask", "pay " + payInfo);
		if (paid) {
			return "resultStatus={9000};memo={};result={}";
		}
		return "resultStatus={6001};memo={unpaid};result={}";
	}
}
