/*
 * Applies message list replies to the notification message view, supporting both refresh and paged
 * loading. A non-empty page is appended, after the list is cleared first on a refresh. An empty or
 * null page marks the end of the data. A failed load-more steps the page counter back, and a
 * failed delete shows an error toast. After either list reply the loading layout is hidden and the
 * empty view is attached.
 */
package com.hh.loseface.content;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

import app.model.MessageEntity;
import app.util.DbRepository;
import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

class NotifyMsgHandler extends Handler {
	final NotifyMsgListView notifyMsgListView;

	NotifyMsgHandler(NotifyMsgListView notifyMsgListView) {
		this.notifyMsgListView = notifyMsgListView;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			// message page loaded
			case HandlerCodes.HANDLER_MESSAGELIST_SUCCESS :
				List<MessageEntity> findAllMessagesList = (List<MessageEntity>) msg.obj;
				if (findAllMessagesList != null && findAllMessagesList.size() > 0) {
					// On refresh the list is cleared first. For message type 1, the locally stored
					// system message, when present, is put ahead of the server page.
					if (notifyMsgListView.isRefresh) {
						notifyMsgListView.messageList.clear();
						if (notifyMsgListView.messageType == 1) {
							if (DbRepository.getSystemMessage() != null) {
								notifyMsgListView.messageList.add(DbRepository.getSystemMessage());
							}
						}
					}
					// Any non-empty page is taken as a sign that more may follow, so the footer
					// stays in load-more mode.
					notifyMsgListView.notifyListView.setHasMore(true);
					notifyMsgListView.notifyListView.onBottomComplete();
					notifyMsgListView.messageList.addAll(findAllMessagesList);
				} else {
					// An empty reply stops further loading. The footer is told only when this
					// reply answered a load-more.
					if (notifyMsgListView.isLoadMore) {
						notifyMsgListView.notifyListView.setHasMore(false);
						notifyMsgListView.notifyListView.onBottomComplete();
					}
					notifyMsgListView.canLoadMore = false;
				}
				notifyMsgListView.messageAdapter.notifyDataSetChanged();
				notifyMsgListView.hasInited = true;
				notifyMsgListView.mLayoutLoading.setVisibility(View.GONE);
				notifyMsgListView.notifyListView.setEmptyView(notifyMsgListView.mTvEmptyView);
				break;
			// page not loaded: step the page counter back
			case HandlerCodes.HANDLER_MESSAGELIST_FAIL :
				if (notifyMsgListView.isLoadMore) {
					// Only a failed load-more changes currentPage, stepping it back by one, for
					// example from 3 to 2; a failed refresh leaves it as it is.
					notifyMsgListView.currentPage--;
					notifyMsgListView.notifyListView.setHasMore(true);
					notifyMsgListView.notifyListView.onBottomComplete();
				}
				notifyMsgListView.mLayoutLoading.setVisibility(View.GONE);
				notifyMsgListView.notifyListView.setEmptyView(notifyMsgListView.mTvEmptyView);

				break;

			// message delete failed
			case HandlerCodes.HANDLER_MESSAGEDELETE_FAIL :

				ToastUtils.showShortError("删除失败", msg);
				break;
		}
	}
}
