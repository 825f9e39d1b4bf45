/*
 * Every adapter item becomes a child at once, and each child is measured when the data changes;
 * onLayout then places the children edge to edge, shifted left by mCurrentX, which it clamps to
 * 0..mMaxX. Drags change mCurrentX directly. Flings run in mScroller, whose position onLayout
 * reads on each pass while more layouts are posted. setAdapter and data changes go through reset,
 * whose mDataChanged flag tells the next layout to rebuild the children.
 */
package com.hh.loseface.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list laid out left to right. It takes a row of the adapter's views, scrolls them with drags
 * and flings, and reports a tap on an item to its OnItemClickListener. scroll(position) brings an
 * item to the left edge.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	private ListAdapter mAdapter;
	private final DataSetObserver mDataObserver = new HorizontalListDataObserver(this);
	private final Scroller mScroller;
	GestureDetector mGestureDetector;
	/**
	 * Set by reset(); tells the next onLayout to rebuild every child from the adapter, and cleared
	 * once it has.
	 */
	boolean mDataChanged;
	boolean mHasNotifiedRunningLowOnData;
	/**
	 * Scroll offset in pixels: how far the row's left edge sits left of this view's left edge.
	 * onLayout clamps it to 0..mMaxX.
	 */
	private int mCurrentX;
	/**
	 * Row width minus view width, never below 0; it is recomputed on each layout, so it is 0 until
	 * the first layout after a reset.
	 */
	private int mMaxX;
	/**
	 * Child shown pressed since the last down, until a scroll or tap clears it.
	 */
	private View mTouchedChild;

	public HorizontalListView(Context context) {
		this(context, null);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		mGestureDetector = new GestureDetector(context, new ListGestureListener());
		setOnTouchListener(new GestureTouchForwarder(this));
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The old adapter's observer is detached first, so that adapter's later changes no longer
		// reset this list.
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mDataObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mDataObserver);
		}
		// Starts from scratch: the children are rebuilt and the offset is 0 on the next layout.
		reset();
	}

	@Override
	public View getSelectedView() {
		// No item is ever selected; the list only scrolls and clicks.
		return null;
	}

	@Override
	public void setSelection(int position) {
		scroll(position);
	}

	/**
	 * Scrolls so that the item at position starts at the left edge (items are taken to be as wide
	 * as the first one), as far as the list can go.
	 */
	public void scroll(int position) {
		mScroller.forceFinished(true);
		// Every item is taken to be as wide as the first child. With no children yet, before the
		// first layout, the width is 0 and the offset becomes 0. Example: items 120 wide and
		// position 3 give 360, which is cut to mMaxX if the row is shorter.
		int itemWidth = getChildCount() > 0 ? getChildAt(0).getMeasuredWidth() : 0;
		mCurrentX = Math.max(0, Math.min(position * itemWidth, mMaxX));
		requestLayout();
	}

	/**
	 * Clears the children and the offset and stops any fling; mDataChanged makes the requested
	 * layout rebuild the children.
	 */
	void reset() {
		removeAllViewsInLayout();
		mCurrentX = 0;
		mMaxX = 0;
		mScroller.forceFinished(true);
		mDataChanged = true;
		requestLayout();
	}

	void unpressTouchedChild() {
		if (mTouchedChild != null) {
			mTouchedChild.setPressed(false);
			mTouchedChild = null;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Every touch is the list's: its gestures scroll it or pick an item.
		return true;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (mAdapter == null) {
			return;
		}
		// Children are rebuilt only on a data change; any other layout just repositions the
		// existing ones.
		if (mDataChanged) {
			removeAllViewsInLayout();
			// Children may be at most as tall as the list, with any width they want.
			int heightSpec = MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST);
			for (int i = 0; i < mAdapter.getCount(); i++) {
				// Every item gets a view now, so the whole row exists as children and scrolling
				// only moves them.
				View child = mAdapter.getView(i, null, this);
				LayoutParams params = child.getLayoutParams();
				if (params == null) {
					// Without layout params an item is as wide as its content and as tall as the
					// list.
					params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				}
				// addViewInLayout adds the child without requesting another layout, which would
				// otherwise come straight back here.
				addViewInLayout(child, -1, params, true);
				child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0,
						MeasureSpec.UNSPECIFIED), 0, params.width), getChildMeasureSpec(heightSpec, 0,
						params.height));
			}
			mDataChanged = false;
		}
		// While a fling runs, the scroller's current position replaces the offset;
		// computeScrollOffset advances it to the present time.
		if (mScroller.computeScrollOffset()) {
			mCurrentX = mScroller.getCurrX();
		}
		int totalWidth = 0;
		for (int i = 0; i < getChildCount(); i++) {
			totalWidth += getChildAt(i).getMeasuredWidth();
		}
		// Example: children totalling 900 in a 400-wide view give mMaxX 500. A row narrower than
		// the view gives 0, so it cannot scroll.
		mMaxX = Math.max(0, totalWidth - getWidth());
		// This clamp is also what bounds drags: onScroll adds to mCurrentX freely, and this line
		// pulls it back into range.
		mCurrentX = Math.max(0, Math.min(mCurrentX, mMaxX));
		// An offset of 150 puts the first child's left edge at -150 and each following child
		// directly after the one before.
		int x = -mCurrentX;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		// onLayout is where the scroller's position is read, so while the fling is unfinished
		// LayoutRequestRunnable is posted and the fling advances through later layouts.
		if (!mScroller.isFinished()) {
			post(new LayoutRequestRunnable(this));
		}
	}

	/**
	 * Returns the index of the child whose hit rectangle holds the point, or -1 over empty space.
	 * The rectangles already include the scroll offset, since the children are laid out shifted.
	 */
	private int getChildIndexAt(float x, float y) {
		Rect rect = new Rect();
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).getHitRect(rect);
			if (rect.contains((int) x, (int) y)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Drags and flings move the row; a tap clicks the item under it.
	 */
	final class ListGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDown(MotionEvent e) {
			// A new touch stops a running fling where it is.
			mScroller.forceFinished(true);
			int index = getChildIndexAt(e.getX(), e.getY());
			if (index >= 0) {
				mTouchedChild = getChildAt(index);
				mTouchedChild.setPressed(true);
			}
			// Returning true from onDown is what lets GestureDetector report the scroll, fling and
			// tap that follow.
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			// A drag clears the pressed look of the item under the finger.
			unpressTouchedChild();
			// Parents are asked not to intercept, so a surrounding scroller does not take over the
			// drag.
			getParent().requestDisallowInterceptTouchEvent(true);
			// distanceX is the previous x minus the new x, so a drag to the left is positive: it
			// raises the offset and moves the row left.
			mCurrentX += (int) distanceX;
			requestLayout();
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// Velocity is negated because a fling to the left, with negative velocity, must raise
			// the offset; the bounds 0..mMaxX keep the fling in range.
			mScroller.fling(mCurrentX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
			requestLayout();
			return true;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			unpressTouchedChild();
			int index = getChildIndexAt(e.getX(), e.getY());
			if (index >= 0) {
				// Child index equals adapter position, because the children are added in adapter
				// order and all items are present.
				performItemClick(getChildAt(index), index, mAdapter.getItemId(index));
			}
			return true;
		}
	}
}
