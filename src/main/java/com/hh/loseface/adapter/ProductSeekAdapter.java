/*
 * Hands CommonAdapter the item_xuan_seek_p layout and the product list; its convert hook binds no
 * ProductDetail fields to the row holder.
 */
package com.hh.loseface.adapter;

import android.content.Context;

import com.rongc.dmx.R;

import java.util.List;

import common.CommonAdapter;
import common.CommonViewHolder;
import app.model.ProductDetail;

public class ProductSeekAdapter extends CommonAdapter<ProductDetail>{
	
	private Context mContext;

	public ProductSeekAdapter(Context context, List<ProductDetail> entity) {
		super(context, R.layout.item_xuan_seek_p, entity);
		this.mContext = context;
	}

	@Override
	protected void convert(CommonViewHolder holder, ProductDetail entity) {
	}
}
