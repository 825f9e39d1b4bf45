/*
 * Handles praise results for DiscussListAdapter. On success it parses the praises string of the
 * entry at the adapter's zPosition, adds one, stores it back and redraws. On failure it shows a
 * short error toast. The praises string must hold a decimal integer or parseInt throws.
 */
package com.hh.loseface.adapter;

import android.os.Handler;
import android.os.Message;

import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

class DiscussMessageHandler extends Handler {
	
	final DiscussListAdapter adapter;

	DiscussMessageHandler(DiscussListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 点赞成功，赞数加一
		case HandlerCodes.HANDLER_DISCUSSZ_SUCCESS:
			int z = Integer.parseInt(adapter.discussList.get(adapter.zPosition).praises) + 1;
			adapter.discussList.get(adapter.zPosition).praises = String.valueOf(z);
			adapter.notifyDataSetChanged();
			break;
		case HandlerCodes.HANDLER_DISCUSSZ_FAIL:
			ToastUtils.showShortError("亲", msg);
			break;
		default:
			break;
		}
	}

}
