// Stands in for Umeng social 4.x (com.umeng.socialize.sso.UMQQSsoHandler).
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler extends UMSsoHandler {
	public UMQQSsoHandler(Activity activity, String appId, String appKey) {
		// appId and appKey are ignored, while the Umeng handler uses them to reach QQ.
		super(5658);
	}
}
