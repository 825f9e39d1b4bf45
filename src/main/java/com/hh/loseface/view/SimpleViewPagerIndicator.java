/*
 * setTitles builds one centred TextView per title with equal weight and its index as tag, and
 * stores the pager. scrollToIndex recolours the titles and stores currentIndex. dispatchDraw draws
 * the children first, then a 4-pixel bar under the title at currentIndex.
 */
package com.hh.loseface.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of equal-width page titles over a ViewPager. A tapped title turns the pager to its page;
 * scrollToIndex marks a title as the current one (coloured, underlined).
 */
public class SimpleViewPagerIndicator extends LinearLayout {
	private static final int COLOR_NORMAL = 0xFF666666;
	private static final int COLOR_SELECTED = 0xFFF43796;

	ViewPager pager;
	/**
	 * Kept across setTitles, so rebuilding the titles keeps the same one marked.
	 */
	private int currentIndex;
	private final Paint paint = new Paint();

	public SimpleViewPagerIndicator(Context context) {
		super(context);
		init();
	}

	public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(HORIZONTAL);
		setWillNotDraw(false);
		paint.setColor(COLOR_SELECTED);
	}

	public void setTitles(String[] titles, ViewPager pager) {
		this.pager = pager;
		removeAllViews();
		for (int i = 0; i < titles.length; i++) {
			TextView title = new TextView(getContext());
			title.setText(titles[i]);
			title.setGravity(Gravity.CENTER);
			title.setTag(i);
			title.setOnClickListener(new PagerIndicatorClickListener(this));
			// Width 0 with weight 1 gives each title an equal share of the row.
			addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		// Re-applies the colours and the bar to the new titles.
		scrollToIndex(currentIndex);
	}

	public void scrollToIndex(int index) {
		currentIndex = index;
		for (int i = 0; i < getChildCount(); i++) {
			((TextView) getChildAt(i)).setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Before setTitles, or with an index past the last title, no bar is drawn.
		if (currentIndex < getChildCount()) {
			TextView title = (TextView) getChildAt(currentIndex);
			// The bar runs from the title's left edge to its right edge along the bottom 4 pixels
			// of this layout.
			canvas.drawRect(title.getLeft(), getHeight() - 4, title.getRight(), getHeight(), paint);
		}
	}
}
