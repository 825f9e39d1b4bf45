// Stands in for Umeng social 4.x (com.umeng.socialize.weixin.controller.UMWXHandler): the WeChat handler, for
// friends or, with setToCircle(true), for the circle.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {
	private boolean toCircle;

	public UMWXHandler(Context context, String appId, String appSecret) {
		// appId and appSecret are ignored, and setToCircle only stores its flag, which nothing
		// reads.
		super(5659);
	}

	public void setToCircle(boolean toCircle) {
		this.toCircle = toCircle;
	}
}
