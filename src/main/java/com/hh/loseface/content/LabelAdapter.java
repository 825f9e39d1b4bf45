/*
 * Renders the hot-label list of the label show view. Each row shows a label's cover image, its
 * name with a product count, and an add button. Rows are recycled through a view holder kept in
 * the row's tag. One layout params object, sized to a third of the screen width, is created once
 * and shared by every cover image. Tapping a row opens the search screen for that label, and
 * tapping the add button asks the server to follow it.
 */
package com.hh.loseface.content;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.loseface.AppConstants;
import com.rongc.dmx.R;

import app.model.ProductLabel;

class LabelAdapter extends BaseAdapter {
	final LabelShowView labelShowView;

	LabelAdapter(LabelShowView labelShowView) {
		this.labelShowView = labelShowView;
	}

	@Override
	public View getView(final int position, View paramView, ViewGroup paramViewGroup) {
		final ProductLabel productLabel = labelShowView.labelList.get(position);
		LabelShowView.LabelViewHolder labelViewHolder = null;
		// A row is inflated only when no recycled view is offered; otherwise its holder comes back
		// from the tag.
		if (paramView == null) {
			labelViewHolder = labelShowView.new LabelViewHolder();
			paramView = labelShowView.mLayoutInflater.inflate(R.layout.item_hot_lalel, null);
			labelViewHolder.iv_hot_label = (ImageView) paramView.findViewById(R.id.iv_hot_label);
			labelViewHolder.iv_add_label = (ImageView) paramView.findViewById(R.id.iv_add_label);
			labelViewHolder.tv_hot_label = (TextView) paramView.findViewById(R.id.tv_hot_label);
			paramView.setTag(labelViewHolder);
		} else {
			labelViewHolder = (LabelShowView.LabelViewHolder) paramView.getTag();
		}

		// The params are taken from the first inflated image and cached on the owning view, so
		// later rows reuse the same object. On a 1080-pixel-wide screen each cover is 360 by 360.
		if (labelShowView.imageLayoutParms == null) {
			labelShowView.imageLayoutParms = (RelativeLayout.LayoutParams) labelViewHolder.iv_hot_label.getLayoutParams();
			labelShowView.imageLayoutParms.width = AppConstants.mScreenWidth / 3;
			labelShowView.imageLayoutParms.height = AppConstants.mScreenWidth / 3;
		}

		labelViewHolder.iv_hot_label.setLayoutParams(labelShowView.imageLayoutParms);

		labelShowView.imageLoader.displayImage(productLabel.cover, labelViewHolder.iv_hot_label,
				labelShowView.getNormalOption(true));

		// Shows, for example, name(12) for a label with 12 products.
		labelViewHolder.tv_hot_label.setText(productLabel.labelName + "(" + productLabel.productCount + ")");

		// Listeners are recreated on each bind so that a recycled row acts on the label it now
		// shows.
		paramView.setOnClickListener(new LabelSearchClickListener(this, productLabel));

		labelViewHolder.iv_add_label.setOnClickListener(new LabelAddClickListener(this, productLabel));

		return paramView;
	}

	@Override
	public long getItemId(int paramInt) {
		return 0;
	}

	@Override
	public Object getItem(int paramInt) {
		return null;
	}

	@Override
	public int getCount() {
		// The count comes straight from the view's labelList, which LabelHandler refills before
		// notifying the adapter.
		return labelShowView.labelList.size();
	}
}
