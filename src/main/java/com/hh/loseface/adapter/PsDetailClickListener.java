/*
 * Opens PsProductActivity for an item's joinId. PsXplayAdapter shares one instance between the
 * whole row and its discuss counter, so both taps lead to the same screen.
 */
package com.hh.loseface.adapter;

import android.content.Intent;
import android.view.View;

import com.hh.loseface.activity.PsProductActivity;

import app.model.PricePsEntity;
import app.util.ActivityUtils;

class PsDetailClickListener implements View.OnClickListener {

	final PsXplayAdapter adapter;
	private final PricePsEntity psXplayEntity;

	PsDetailClickListener(PsXplayAdapter adapter,
			PricePsEntity psXplayEntity) {
		this.adapter = adapter;
		this.psXplayEntity = psXplayEntity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.mContext, PsProductActivity.class);
		intent.putExtra("joinId", psXplayEntity.getJoinId());
		ActivityUtils.start(adapter.mContext, intent);
	}

}
