// Stands in for the WeChat SDK (com.tencent.mm.sdk.openapi.WXAPIFactory, old package name): billing stand-in.
// No WeChat is reached: sendReq answers unpaid (false, nothing taken) unless a test has called setPaid(true).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
	static boolean paid;

	public static void setPaid(boolean paid) {
		WXAPIFactory.paid = paid;
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new WXAPI();
	}

	static class WXAPI implements IWXAPI {
		@Override
		public boolean registerApp(String appId) {
			return true;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			Log.d("IWXAPI", "sendReq " + req.getClass().getSimpleName() + " paid " + paid);
			return paid;
		}
	}
}
