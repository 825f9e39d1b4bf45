// Stands in for Umeng social 4.x (com.umeng.socialize.sso.SmsHandler).
package com.umeng.socialize.sso;

public class SmsHandler extends UMSsoHandler {
	public SmsHandler() {
		super(5651);
	}
}
