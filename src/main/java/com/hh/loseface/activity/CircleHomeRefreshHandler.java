/*
 * Handler that settles CircleHomeActivity's list after a load by writing straight to the
 * activity's mSwipeRefreshLayout and circleHomeListView fields. The implicit no-argument Handler
 * constructor binds it to the looper of the thread that creates it. Because it touches views, that
 * thread must be the UI thread.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Turns a load-more result into list state; what == 1 means no further page exists, any other
 * value means more can be loaded.
 */
class CircleHomeRefreshHandler extends Handler
{
	final CircleHomeActivity activity;
	
	CircleHomeRefreshHandler(CircleHomeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		if (msg.what == 1)
		{
			// Both branches stop the pull-to-refresh spinner and end the bottom load, so neither
			// indicator stays stuck.
			activity.mSwipeRefreshLayout.setRefreshing(false);
			activity.circleHomeListView.setHasMore(false);
			activity.circleHomeListView.onBottomComplete();
		}
		else
		{
			activity.mSwipeRefreshLayout.setRefreshing(false);
			activity.circleHomeListView.setHasMore(true);
			activity.circleHomeListView.onBottomComplete();
		}
	}
}
