/*
 * Handles the choice made in a message's action dialog. Item 0 deletes the message: messages of
 * type 101 are removed from the local database, and others are deleted through a server request.
 * In both cases the entry is removed from the list at the stored position, the adapter is
 * refreshed and the dialog is closed.
 */
package com.hh.loseface.content;

import android.view.View;

import com.hh.loseface.widget.ActionDialog;

import listener.ItemClickListener;
import app.model.MessageEntity;
import app.net.callback.ServerApi;
import app.util.DbRepository;

class MsgDeleteItemClickListener implements ItemClickListener {
	final NotifyMsgListView notifyMsgListView;
	private final ActionDialog deleteMsgDialog;
	private final int position;
	private final MessageEntity messageEntity;

	MsgDeleteItemClickListener(NotifyMsgListView notifyMsgListView, MessageEntity messageEntity, int position,
			ActionDialog deleteMsgDialog) {
		this.notifyMsgListView=notifyMsgListView;
		this.messageEntity = messageEntity;
		this.position = position;
		this.deleteMsgDialog = deleteMsgDialog;
	}

	@Override
	public void onItemClick(View itemView, int itemPosition) {
		// Any other item position is ignored and leaves the dialog open.
		switch (itemPosition) {
			case 0 :
				// 删除
				if (messageEntity.type.equals(String.valueOf(101))) {
					// 删除系统消息
					DbRepository.deleteSystemMsg();
					notifyMsgListView.messageList.remove(position);
				} else {
					ServerApi.requestMessageDel(notifyMsgListView.handler, messageEntity.messageId);
					// The row is removed at once without waiting for the server reply, which goes
					// to the list view's handler.
					notifyMsgListView.messageList.remove(position);
				}

				notifyMsgListView.messageAdapter.notifyDataSetChanged();
				deleteMsgDialog.dismiss();
				break;
		}
	}
}
