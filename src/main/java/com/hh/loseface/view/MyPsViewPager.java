/*
 * Records where each press starts. On a drag left of more than three touch slops while the last
 * loaded page is showing, it raises pageNum and calls the listener, at most once until setCount is
 * called again when new pages arrive. Every event still goes on to ViewPager, so paging is
 * unaffected.
 */
package com.hh.loseface.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * ViewPager of retouched pictures. Swiping on past its last page (setCount tells how many pages
 * are loaded) asks its OnLoadMoreListener for the next server page, once per setCount.
 */
public class MyPsViewPager extends ViewPager {
	private OnLoadMoreListener onLoadMoreListener;
	private int count;
	/**
	 * Server page already loaded, so the first request asks for page 2.
	 */
	private int pageNum = 1;
	/**
	 * Set after a request, so later moves in this swipe or the next ones do not repeat it until
	 * setCount.
	 */
	private boolean asked;
	private float downX;

	public interface OnLoadMoreListener {
		void onloadMore(int pageNum);
	}

	public MyPsViewPager(Context context) {
		super(context);
	}

	public MyPsViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCount(int count) {
		this.count = count;
		asked = false;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		this.onLoadMoreListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && count > 0
				&& getCurrentItem() == count - 1 && !asked && onLoadMoreListener != null
				&& downX - ev.getX() > ViewConfiguration.get(getContext()).getScaledTouchSlop() * 3) {
			// downX minus the current x is positive for a drag to the left; with a slop of 8 the
			// finger must travel more than 24 pixels.
			asked = true;
			pageNum++;
			onLoadMoreListener.onloadMore(pageNum);
		}
		// Dispatch goes on whether or not more pages were asked for, so the pager still swipes
		// normally.
		return super.dispatchTouchEvent(ev);
	}
}
