/*
 * Receives the result of PsProductDialog's list request and switches the dialog between its pager
 * and its empty placeholder. The Handler has no Looper argument, so messages run on the thread
 * that constructed the dialog.
 */
package com.hh.loseface.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.model.TopicItem;
import app.net.callback.HandlerCodes;

import java.util.List;

class PsProductMessageHandler extends Handler {
	final PsProductDialog dialog;

	PsProductMessageHandler(PsProductDialog psProductDialog) {
		dialog = psProductDialog;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case HandlerCodes.HANDLER_PS_MYPS_SUCCESS: // list received
			@SuppressWarnings("unchecked")
            List<TopicItem> platformList = (List<TopicItem>) msg.obj;
			if (platformList != null && platformList.size() > 0) {
				// 初始化数据
				dialog.empty_layout.setVisibility(View.GONE);
				dialog.myps_viewPager.setVisibility(View.VISIBLE);
				// Refilling in place keeps the list object that getPsList hands out.
				dialog.psProductList.clear();
				dialog.psProductList.addAll(platformList);
				dialog.initViewPager(dialog.psProductList, dialog.rowNum,
						dialog.COLUMNNUM);
				dialog.hasInited = true;
			} else {
				// An empty reply does not change hasInited, so a first load that comes back empty
				// is requested again on the next refreshUI.
				dialog.empty_layout.setVisibility(View.VISIBLE);
				dialog.myps_viewPager.setVisibility(View.GONE);
				dialog.initEmptyLayout(dialog.rowNum, dialog.COLUMNNUM);
			}
			break;
		case HandlerCodes.HANDLER_PS_MYPS_FAIL: // lets the next refreshUI() request again
			dialog.hasInited = false;
			break;
		default:
			break;
		}

	}
}
