/*
 * Posted by BaseActivity.getPreviewlayoutWH so it runs after layout: fits a 3:4 box into the
 * view's measured height and width, stores it in the activity's layoutWidth and layoutHeight, then
 * reports width first and height second to the callback.
 */
package com.hh.loseface.base;

import android.view.View;

class LayoutSizeRunnable  implements  Runnable{
    private  final  View view;
    private final  BaseActivity.LayoutSizeCallback listener;
    final  BaseActivity activity;
    LayoutSizeRunnable(BaseActivity activity,View view, BaseActivity.LayoutSizeCallback listener) {
        this.activity = activity;
        this.view = view;
        this.listener = listener;
    }

    @Override
	public void run() {
		activity.layoutHeight=  activity.getHeight(view.getHeight(), view.getWidth());
		activity.layoutWidth=  activity.getWidth(view.getHeight(), view.getWidth());
		listener.getWH(activity.layoutWidth, activity.layoutHeight);
		view.removeCallbacks(this);
	}


}
