/*
 * Runs on the thread whose Looper it was built on and applies server replies for the adapter's
 * adopt, report and praise requests. It shows toasts and, on adopt success, marks the entry at
 * adapter.confirmPIndex as adopted and redraws the list. Message codes not listed in the switch
 * are ignored.
 */
package com.hh.loseface.adapter;

import android.os.Handler;
import android.os.Message;

import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

// 处理采纳、举报、点赞请求的结果
class PsMessageHandler extends Handler {
	
	final PsProductAdapter adapter;
	
	PsMessageHandler(PsProductAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case HandlerCodes.HANDLER_CONFIRMP_FAIL:
			// Clears the pending index so the failed row is not treated as adopted.
			adapter.confirmPIndex = -1;
			ToastUtils.showShort("采纳失败");
			break;
		case HandlerCodes.HANDLER_CONFIRMP_SUCCESS:
			// Setting isGet to "1" is what hasGet() checks when the row is redrawn, so the adopted
			// badge appears.
			adapter.psProductList.get(adapter.confirmPIndex).isGet = "1";
			adapter.notifyDataSetChanged();
			ToastUtils.showShort("采纳成功");
			break;

		case HandlerCodes.HANDLER_REPORTIMAGE_SUCCESS:
			ToastUtils.showShort("举报成功");
			break;

		case HandlerCodes.HANDLER_PRAISE_PRODUCT_FAIL:
			ToastUtils.showShortError("点赞失败", msg);
			break;

		}

	}
}
