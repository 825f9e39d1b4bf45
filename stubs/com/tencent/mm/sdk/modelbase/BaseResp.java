// Stands in for the WeChat SDK (com.tencent.mm.sdk.modelbase.BaseResp, old package name): WeChat's answer, 0 when done.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
	/**
	 * Only errCode is kept, while the WeChat SDK's BaseResp also has errStr, transaction and
	 * openId.
	 */
	public int errCode;
}
