// Stands in for Umeng social 4.x (com.umeng.socialize.sso.UMSsoHandler): a platform handler; no SSO screen is
// ever started, so authorizeCallBack has nothing to finish.
package com.umeng.socialize.sso;

import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.bean.SocializeConfig;

public abstract class UMSsoHandler {
	private final int requestCode;

	protected UMSsoHandler(int requestCode) {
		this.requestCode = requestCode;
	}

	public int getRequestCode() {
		return requestCode;
	}

	public void addToSocialSDK() {
		SocializeConfig.getSocializeConfig().setSsoHandler(this);
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		Log.d("UMSsoHandler", "authorizeCallBack " + requestCode + " " + resultCode);
	}
}
