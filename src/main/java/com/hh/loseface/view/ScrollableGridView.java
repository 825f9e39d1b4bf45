/*
 * Measures GridView against a very large AT_MOST height instead of the given one, so it comes out
 * tall enough for every row.
 */
package com.hh.loseface.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that is as tall as all its rows, so it scrolls with the page that holds it instead of
 * scrolling by itself.
 */
public class ScrollableGridView extends GridView {

	public ScrollableGridView(Context context) {
		super(context);
	}

	public ScrollableGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MAX_VALUE >> 2 keeps the size within the bits a MeasureSpec has for it, since its top
		// two bits hold the mode.
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
