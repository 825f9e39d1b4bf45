/*
 * Rotates a single-line advert view. Each run advances a shared index on the owning view, picks
 * the next advert from its list, and starts a slide-out animation whose listener receives this
 * task. It then hides the layout and reposts itself every three seconds.
 */
package com.hh.loseface.content;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.rongc.dmx.R;

import app.model.Banner;

class AdRotateTask implements Runnable {
	private final int size;
	final AdSinglelineViewHandler viewHandler;

	AdRotateTask(AdSinglelineViewHandler viewHandler, int size) {
		this.viewHandler=viewHandler;
		this.size = size;
	}

	@Override
	public void run() {
		// The index resets once it reaches size*100 so it cannot grow without bound. For example,
		// with size 4 it resets at 400, and the increment below makes it 1, selecting item 1. size
		// must be positive or the modulo throws ArithmeticException.
		if (viewHandler.adSinglelineView.addSelfIndex == (size * 100)) {
			viewHandler.adSinglelineView.addSelfIndex = 0;
		}
		viewHandler.adSinglelineView.addSelfIndex++;
		int pos = viewHandler.adSinglelineView.addSelfIndex % size;
		viewHandler.adSinglelineView.advertEntity = viewHandler.adSinglelineView.adList.get(pos);
		final Animation outAnimation = AnimationUtils.loadAnimation(viewHandler.adSinglelineView.mContext, R.anim.push_top_out);
		outAnimation.setAnimationListener(new AdAnimationListener(this));
		viewHandler.adSinglelineView.ad_singleline_layout.setAnimation(outAnimation);
		viewHandler.adSinglelineView.ad_singleline_layout.setVisibility(View.GONE);

		// Reposting itself on the layout makes the rotation repeat every 3000 ms, with no stop
		// condition in this method.
		viewHandler.adSinglelineView.ad_singleline_layout.postDelayed(this, 3 * 1000);
	}
}
