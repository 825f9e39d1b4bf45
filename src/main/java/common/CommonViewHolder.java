/*
 * Caches the child views of one inflated list row. A new holder inflates the layout and stores
 * itself as the row's tag. get later reads that tag from a recycled row, so findViewById runs once
 * per view id per row. The position is updated on every get, so it always names the item the row
 * currently shows.
 */
package common;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The views of one CommonAdapter row, found once by id and kept as the row's tag.
 */
public class CommonViewHolder {
	/**
	 * Child views keyed by view id, filled lazily by getView.
	 */
	private final SparseArray<View> views = new SparseArray<View>();
	private final View convertView;
	private int position;

	private CommonViewHolder(Context context, ViewGroup parent, int layoutId) {
		convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		// Storing the holder as the tag is what lets get recover it from a recycled convertView.
		convertView.setTag(this);
	}

	/**
	 * The holder of a recycled row, or a new row inflated from layoutId.
	 */
	public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
		// A recycled row must have been made by this class, otherwise the tag is not a
		// CommonViewHolder. The holder is reused as is, so the row's layout must be the same
		// layoutId.
		CommonViewHolder holder = convertView == null ? new CommonViewHolder(context, parent, layoutId)
				: (CommonViewHolder) convertView.getTag();
		// This is set on reused holders too, since one row object shows different positions as the
		// list scrolls.
		holder.position = position;
		return holder;
	}

	public View getView(int viewId) {
		View view = views.get(viewId);
		// An id missing from the layout stores null. That null is found again on the next call, so
		// it is looked up again each time.
		if (view == null) {
			view = convertView.findViewById(viewId);
			views.put(viewId, view);
		}
		return view;
	}

	public View getConvertView() {
		return convertView;
	}

	public int getPosition() {
		return position;
	}
}
