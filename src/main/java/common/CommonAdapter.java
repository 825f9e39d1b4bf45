/*
 * Base adapter for lists whose rows share one layout. getView gets a recycled or new row from
 * CommonViewHolder, then calls the subclass's convert to fill it for the item at that position.
 * Items live in the data list supplied by the caller, and addAll appends to that same list and
 * redraws.
 */
package common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over one row layout: each row's views are kept in a CommonViewHolder and filled by convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
	/**
	 * Public: the row listeners of subclasses read it (AddressClickListener).
	 */
	public Context context;
	protected List<T> data;
	protected final int layoutId;

	public CommonAdapter(Context context, int layoutId, List<T> data) {
		this.context = context;
		this.layoutId = layoutId;
		this.data = data;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView asks for no rows and getItem is not
		// reached.
		return data == null ? 0 : data.size();
	}

	@Override
	public T getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The holder either reuses convertView, the row the ListView recycles, or inflates
		// layoutId afresh. convert must therefore set every view it uses, since a recycled row
		// still shows the previous item.
		CommonViewHolder holder = CommonViewHolder.get(context, convertView, parent, layoutId, position);
		convert(holder, getItem(position));
		return holder.getConvertView();
	}

	/**
	 * Appends the items and redraws the list.
	 */
	public void addAll(List<T> items) {
		// The items are added to the list passed to the constructor, which must not be null here.
		// notifyDataSetChanged then makes the ListView ask for rows again.
		data.addAll(items);
		notifyDataSetChanged();
	}

	/**
	 * Subclasses fill the row's views for one item, looking them up with holder.getView(id).
	 */
	protected abstract void convert(CommonViewHolder holder, T item);
}
