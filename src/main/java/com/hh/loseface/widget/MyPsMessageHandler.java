/*
 * Receives the result of MyPsDialog's list request and switches the dialog between its pager and
 * its empty placeholder. The Handler is built without a Looper argument, so messages run on the
 * thread that constructed the dialog.
 */
package com.hh.loseface.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.model.TopicInfo;
import app.model.TopicInfoPage;
import app.net.callback.HandlerCodes;

import java.util.List;

class MyPsMessageHandler extends Handler {
	final MyPsDialog dialog;

	MyPsMessageHandler(MyPsDialog myPsDialog) {
		dialog = myPsDialog;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case HandlerCodes.HANDLER_SRCLIST_SUCCESS: // list received
			// msg.obj must be a non-null TopicInfoPage here, or this line throws.
			TopicInfoPage parseInfoPage = (TopicInfoPage) msg.obj;
			List<TopicInfo> platformList = parseInfoPage.list;
			if (platformList != null && platformList.size() > 0) {
				// 初始化数据
				dialog.empty_layout.setVisibility(View.GONE);
				dialog.myps_viewPager.setVisibility(View.VISIBLE);
				// Clearing and refilling keeps the same list object that getPsSrcList hands out.
				dialog.psSrcList.clear();
				dialog.psSrcList.addAll(platformList);
				dialog.initViewPager(dialog.psSrcList, dialog.rowNum,
						dialog.COLUMNNUM);
				dialog.hasInited = true;
			} else {
				// An empty reply leaves hasInited as it was, so a first load that comes back empty
				// is requested again on the next refreshUI.
				dialog.empty_layout.setVisibility(View.VISIBLE);
				dialog.myps_viewPager.setVisibility(View.GONE);
				dialog.initEmptyLayout(dialog.rowNum, dialog.COLUMNNUM);
			}
			break;
		case HandlerCodes.HANDLER_SRCLIST_FAIL: // lets the next refreshUI() request again
			dialog.hasInited = false;
			break;
		default:
			break;
		}

	}
}
