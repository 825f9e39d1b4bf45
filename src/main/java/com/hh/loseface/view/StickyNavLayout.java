/*
 * Scrolls itself vertically, with scrollY kept between 0 and the header height minus navFloatTop.
 * A vertical drag is intercepted only while that range can still move in the drag's direction.
 * Once the header is gone, drags go to the current page's inner view, and a downward drag is taken
 * back only when that view cannot scroll up. onFinishInflate finds the indicator and pager by id,
 * and pagerChanged must be called when the page changes so the inner view is looked up again.
 */
package com.hh.loseface.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.rongc.dmx.R;

/**
 * Vertical layout of a header (first child), the page indicator and the ViewPager. Dragging up
 * first scrolls the header away until the indicator sits navFloatTop below the top, where it
 * stays; then the current page's list scrolls. Dragging down brings the header back once that
 * list is at its top.
 */
public class StickyNavLayout extends LinearLayout {
	private View mTop;
	private View mNav;
	private ViewPager mViewPager;
	/**
	 * Cached scrolling view of the current page; null means it is looked up again.
	 */
	private View mInnerScrollView;
	/**
	 * Pixels from the top where the indicator stops; 0 until setNavFloatTop is called.
	 */
	private int mNavFloatTop;
	private float mLastY;
	private final int mTouchSlop;

	public StickyNavLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The header is always the first child.
		mTop = getChildAt(0);
		mNav = findViewById(R.id.id_stickynavlayout_indicator);
		mViewPager = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
	}

	/**
	 * The indicator stops this far below the top, under the title bar.
	 */
	public void setNavFloatTop(int navFloatTop) {
		this.mNavFloatTop = navFloatTop;
		requestLayout();
	}

	/**
	 * The pager shows another page, whose list is looked up again on the next drag.
	 */
	public void pagerChanged() {
		mInnerScrollView = null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The header and the indicator keep their whole heights: they scroll away, not shrink.
		int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		// The first pass measures the header and the indicator with no height limit.
		super.onMeasure(widthMeasureSpec, unbounded);
		// The pager fills what is left below the indicator once the header is gone.
		mViewPager.getLayoutParams().height = Math.max(0, MeasureSpec.getSize(heightMeasureSpec)
				- mNav.getMeasuredHeight() - mNavFloatTop);
		// Second pass, so the new pager height is used. Example: 800 high, indicator 48,
		// navFloatTop 60: the pager becomes 692, and with the header gone the indicator and pager
		// fill the remaining 740.
		super.onMeasure(widthMeasureSpec, unbounded);
		// Reports the height it was given while its content is taller; the excess is what
		// scrolling reveals.
		setMeasuredDimension(getMeasuredWidth(), MeasureSpec.getSize(heightMeasureSpec));
	}

	/**
	 * Example: header 300 with navFloatTop 60: scrolling stops at 240, leaving 60 pixels of header
	 * above the indicator.
	 */
	private int getMaxScroll() {
		return Math.max(0, mTop.getMeasuredHeight() - mNavFloatTop);
	}

	private boolean innerAtTop() {
		if (mInnerScrollView == null) {
			for (int i = 0; i < mViewPager.getChildCount(); i++) {
				View page = mViewPager.getChildAt(i);
				// The current page is the child whose left edge equals currentItem times the pager
				// width.
				if (page.getLeft() == mViewPager.getCurrentItem() * mViewPager.getWidth()) {
					mInnerScrollView = page.findViewById(R.id.id_stickynavlayout_innerscrollview);
				}
			}
		}
		// When no inner view is found, it counts as being at the top, so the header can come back.
		return mInnerScrollView == null || !mInnerScrollView.canScrollVertically(-1);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		float y = ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = y - mLastY;
			// Moves within the touch slop are left to the children.
			if (Math.abs(dy) > mTouchSlop) {
				boolean headerGone = getScrollY() >= getMaxScroll();
				// Take over while the header is not fully gone and the drag is upward or the
				// layout is scrolled at all; or when the header is gone, the drag is downward and
				// the inner view is at its top.
				if ((!headerGone && (dy < 0 || getScrollY() > 0))
						|| (headerGone && dy > 0 && innerAtTop())) {
					// mLastY restarts here, so the first scroll in onTouchEvent does not include
					// the slop distance.
					mLastY = y;
					return true;
				}
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float y = event.getY();
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// A finger moving up makes mLastY minus y positive, which raises scrollY; scrollTo
			// clamps the result.
			scrollBy(0, (int) (mLastY - y));
		}
		// Updated on every event, down included, so each move scrolls by the distance since the
		// event before.
		mLastY = y;
		return true;
	}

	@Override
	public void scrollTo(int x, int y) {
		// All scrolling, scrollBy included, passes through here, so scrollY always stays within
		// 0..getMaxScroll().
		super.scrollTo(x, Math.max(0, Math.min(y, getMaxScroll())));
	}
}
