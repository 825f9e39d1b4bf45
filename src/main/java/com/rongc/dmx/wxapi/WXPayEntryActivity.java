/*
 * Has no layout of its own. It creates the WeChat API with the app id and lets handleIntent pass
 * the incoming result to onResp. onResp turns that result into one order-state event and then
 * finishes. onNewIntent covers an instance that is reused, so a second result is handled too.
 */
package com.rongc.dmx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.share.AppKeys;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import event.EventPoster;

/**
 * 微信支付结果: WeChat answers a payment through this activity, which posts the order state and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, AppKeys.wxAppId);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent() in step with the result now being handled.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onResp(BaseResp resp) {
		// errCode 0 is a payment done; any other is a failed one
		if (resp.errCode == 0) {
			EventPoster.postOrderState(true, 0);
		} else {
			EventPoster.postOrderState(false, -1);
		}
		// Finishes after every response, whether it succeeded or not.
		finish();
	}
}
