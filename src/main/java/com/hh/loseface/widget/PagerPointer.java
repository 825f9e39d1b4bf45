/*
 * Draws a centered horizontal row of dot indicators for a ViewPager and tracks which dot is
 * selected. Either setViewPager overload must run first. It clears the old dots, adds one
 * ImageView per page with the first one selected, resets the package-visible isFirstPager and
 * isLastPager flags, and hides the row when there is a single page. setCurrentPager then moves the
 * selected background to another dot and recomputes both flags.
 */
package com.hh.loseface.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import listener.GestureListener;
import com.rongc.dmx.R;

public class PagerPointer extends LinearLayout {

	private Context context;
	private LinearLayout.LayoutParams layoutParams;
	private int selectPoint = 0;
	float lastX;

	private int pointCount;

	public PagerPointer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setGravity(Gravity.CENTER);
		setOrientation(LinearLayout.HORIZONTAL);
		// Sizes are raw pixels: 10x10 dots with 3 px on each side. Every dot shares this one
		// params object.
		layoutParams = new LinearLayout.LayoutParams(10, 10);
		layoutParams.setMargins(3, 0, 3, 0);

	}

	public void setViewPager(ViewPager viewPager, int count) {
		removeAllViews();
		selectPoint = 0;
		pointCount = count;
		isFirstPager = true;
		// With one page the first page is also the last. With zero pages no dots are added and
		// isLastPager stays false.
		if (pointCount == 1) {
			isLastPager = true;
		} else {
			isLastPager = false;
		}
		for (int i = 0; i < pointCount; i++) {
			ImageView view = new ImageView(context);
			view.setLayoutParams(layoutParams);
			if (selectPoint == i) {
				view.setBackgroundResource(R.drawable.viewpager_selected);
			} else {
				view.setBackgroundResource(R.drawable.viewpager_normal);
			}
			addView(view);
		}
		if (pointCount == 1) {
			setVisibility(View.INVISIBLE);
		} else {
			setVisibility(View.VISIBLE);
		}
	}

	public void setViewPager(ViewPager viewPager, int count,
			GestureListener listener) {
		removeAllViews();
		selectPoint = 0;
		pointCount = count;
		isFirstPager = true;
		if (pointCount == 1) {
			isLastPager = true;
		} else {
			isLastPager = false;
		}
		if (listener == null) {
			// Without a listener the dots grow to 12x12 px with 5 px margins. This overwrites the
			// shared field, so later calls to the two-argument overload also use the larger size.
			layoutParams = new LinearLayout.LayoutParams(12, 12);
			layoutParams.setMargins(5, 0, 5, 0);
		}

		for (int i = 0; i < pointCount; i++) {
			ImageView view = new ImageView(context);
			view.setLayoutParams(layoutParams);
			if (selectPoint == i) {
				view.setBackgroundResource(R.drawable.viewpager_selected);
			} else {
				view.setBackgroundResource(R.drawable.viewpager_normal);
			}
			addView(view);
		}
		if (pointCount == 1) {
			setVisibility(View.INVISIBLE);
		} else {
			setVisibility(View.VISIBLE);
		}
		viewPager.setOnTouchListener(new PagerTouchListener(this, listener));
	}

	boolean isLastPager;
	boolean isFirstPager;

	/**
	 * Requires a prior setViewPager call and 0 <= index < pointCount; otherwise getChildAt returns
	 * null and the call throws. Example: with 5 dots and index 4, dot 4 turns selected and
	 * isLastPager becomes true.
	 */
	public void setCurrentPager(int index) {
		getChildAt(selectPoint)
				.setBackgroundResource(R.drawable.viewpager_normal);
		getChildAt(index)
				.setBackgroundResource(R.drawable.viewpager_selected);
		selectPoint = index;
		if (index == pointCount - 1) {
			isLastPager = true;
		} else {
			isLastPager = false;
		}
		if (index == 0) {
			isFirstPager = true;
		} else {
			isFirstPager = false;
		}
	}

}
