// Stands in for the WeChat SDK (com.tencent.mm.sdk.openapi.IWXAPIEventHandler, old package name): takes WeChat's answers.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
	/**
	 * The WeChat SDK's handler also declares onReq, which this stub leaves out.
	 */
	void onResp(BaseResp resp);
}
