/*
 * Umeng share callback that reports start, success or failure as short toasts on the
 * ShareAppView's activity.
 */
package com.hh.loseface.widget;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareListener implements SocializeListeners.SnsPostListener {
	final ShareAppView shareAppView;

	ShareListener(ShareAppView shareAppView) {
		this.shareAppView = shareAppView;
	}

	@Override
	public void onStart() {
		Toast.makeText(shareAppView.getActivity(), "开始分享.", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
		// Status 200 counts as success; any other code counts as failure.
		if (stCode == 200) {
			Toast.makeText(shareAppView.getActivity(), "分享成功.", Toast.LENGTH_SHORT).show();
		} else {
			// Only -101 adds a reason (no authorization); other failure codes show the bare
			// failure text.
			String eMsg = "";
			if (stCode == -101) {
				eMsg = "没有授权";
			}
			Toast.makeText(shareAppView.getActivity(), "分享失败" + eMsg, Toast.LENGTH_SHORT).show();
		}
	}
}
