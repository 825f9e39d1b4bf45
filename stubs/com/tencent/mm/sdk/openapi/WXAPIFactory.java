// Stands in for the WeChat SDK (com.tencent.mm.sdk.openapi.WXAPIFactory, old package name): billing stand-in.
// No WeChat is reached: sendReq answers through the app's <package>.wxapi.WXPayEntryActivity, as WeChat does,
// unpaid (errCode -2, the user left the payment) unless a test has called setPaid(true).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
	static final String ERR_CODE = "_wxapi_baseresp_errcode";
	static boolean paid;

	public static void setPaid(boolean paid) {
		WXAPIFactory.paid = paid;
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new WXAPI(context);
	}

	static class WXAPI implements IWXAPI {
		private final Context context;

		WXAPI(Context context) {
			this.context = context;
		}

		@Override
		public boolean registerApp(String appId) {
			// This is always true, while the WeChat SDK returns false when WeChat is missing or
			// the app cannot be registered.
			return true;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			Log.d("IWXAPI", "sendReq " + req.getClass().getSimpleName() + " paid " + paid);
			// Every request, not only a payment, opens the pay entry activity, while WeChat
			// answers logins and shares through WXEntryActivity.
			Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
			context.startActivity(answer.putExtra(ERR_CODE, paid ? 0 : -2));
			return true;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (!intent.hasExtra(ERR_CODE)) {
				return false;
			}
			BaseResp resp = new BaseResp();
			resp.errCode = intent.getIntExtra(ERR_CODE, -1);
			handler.onResp(resp);
			return true;
		}
	}
}
