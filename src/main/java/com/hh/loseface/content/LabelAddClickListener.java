/*
 * Follows a label from the hot-label list. If the user's info is loaded and their followed labels
 * already contain this label name, a short toast says so. Otherwise a follow request is sent, and
 * its reply goes to the label view's handler.
 */
package com.hh.loseface.content;

import android.view.View;

import app.model.ProductLabel;
import app.net.callback.ServerApi;
import app.util.ToastUtils;

class LabelAddClickListener implements View.OnClickListener {
	final LabelAdapter labelAdapter;
	private final ProductLabel productLabel;

	LabelAddClickListener(LabelAdapter labelAdapter, ProductLabel productLabel) {
		this.labelAdapter=labelAdapter;
		this.productLabel = productLabel;
	}

	@Override
	public void onClick(View v) {
		// When the user info has not been loaded, the request is always sent.
		if (labelAdapter.labelShowView.userOtherInfoEntity != null
				&& labelAdapter.labelShowView.userOtherInfoEntity.attentionLabel.contains(productLabel.labelName)) {
			ToastUtils.showShort("你已关注过该标签");
		} else {
			ServerApi.requestAddLaber(labelAdapter.labelShowView.handler, productLabel.labelName);
		}
	}
}
