/*
 * Praise button of one product row in PsProductAdapter. A first press raises that row's count,
 * marks it praised, redraws the list and sends the praise request. A product already praised only
 * shows a notice.
 */
package com.hh.loseface.adapter;

import android.view.View;

import app.model.TopicItem;
import app.net.callback.ServerApi;
import app.util.ToastUtils;

class PsProductPraiseClickListener implements View.OnClickListener {
	final PsProductAdapter adapter;
	private final TopicItem psProductEntity;
	/**
	 * Index into psProductList; the count and flag are updated through the list entry at this
	 * index.
	 */
	private final int position;

	PsProductPraiseClickListener(PsProductAdapter adapter,
			TopicItem psProductEntity, int position) {
		this.adapter = adapter;
		this.psProductEntity = psProductEntity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The count and flag change locally before the request, so the row redraws at once. A
		// failed request only shows a toast and leaves the local change in place.
		if (!psProductEntity.hasZ()) {
			// 更新点赞数
			adapter.psProductList.get(position).praiseCount++;
			adapter.psProductList.get(position).isZ = "1";
			adapter.notifyDataSetChanged();
			ServerApi.requestPraiseProduct(adapter.handler,
					psProductEntity.productId, 0);
		} else {
			ToastUtils.showShort("您已点过赞");
		}
	}
}
