/*
 * Likes an item once: it updates the local count and flag, sends the like request and redraws the
 * list.
 */
package com.hh.loseface.adapter;

import android.view.View;

import app.net.callback.ServerApi;
import app.model.PricePsEntity;
import app.util.ToastUtils;

class PraiseClickListener implements View.OnClickListener {

	final PsXplayAdapter adapter;
	private final PricePsEntity entitiy;

	PraiseClickListener(PsXplayAdapter adapter,PricePsEntity entitiy) {
		this.adapter = adapter;
		this.entitiy = entitiy;
	}

	@Override
	public void onClick(View v) {
		if(!entitiy.hasZ()){
			// The count and flag change locally before the request, which has no callback, so the
			// list shows the like at once.
			entitiy.totalPraise++;
			entitiy.setIsZ(1);
			ServerApi.requestPraiseProduct(null,
					entitiy.getProductId(), 0);
			adapter.notifyDataSetChanged();
		}else{
			ToastUtils.showShort("您已点过赞");
		}
	}
}
