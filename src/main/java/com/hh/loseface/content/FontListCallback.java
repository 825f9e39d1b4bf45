/*
 * Receives the font list from the font SDK's HTTP call, stores it on the font list view and pushes
 * it into that view's adapter; errors are ignored.
 */
package com.hh.loseface.content;

import com.torberio.fontsdk.callback.IHttpCallBack;

import java.util.List;

class FontListCallback implements IHttpCallBack {
	final FontListView fontListView;

	FontListCallback(FontListView fontListView) {
		this.fontListView=fontListView;
	}

	@Override
	public void onSuccess(Object result) {
		fontListView.list = (List) result;
		fontListView.fontListAdapter.setFont(fontListView.list);
	}

	@Override
	public void onErr(String result) {
	}
}
