/*
 * Binds a list of strings to rows built from the item_coupons layout. It hands the layout id and
 * the data list to CommonAdapter and keeps the context for row binding.
 */
package com.hh.loseface.adapter;

import android.content.Context;

import com.rongc.dmx.R;

import common.CommonAdapter;
import common.CommonViewHolder;

import java.util.List;

public class CouponAdapter extends CommonAdapter<String> {

    private Context mContext;

    public CouponAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_coupons, datas);
        mContext = context;
    }

    @Override
    protected void convert(CommonViewHolder holder, String s) {

    }
}
