/*
 * On a tap on a product type, shows its content types from activity.contentTypeMap when cached;
 * otherwise requests them by type id, and ProductRequireHandler fills the list and the cache when
 * the reply arrives.
 */
package com.hh.loseface.activity;

import android.view.View;

import listener.ItemClickListener;
import app.net.callback.ServerApi;

class ProductTypeClickListener implements ItemClickListener {
    final ProductRequireActivity activity;

    ProductTypeClickListener(ProductRequireActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        if(activity.contentTypeMap.get(activity.typeList.get(position).id)!=null){
            activity.contentTypeList.clear();
            activity.contentTypeList.addAll(activity.contentTypeMap.get(activity.typeList.get(position).id));
            activity.contentTypeAdapter.notifyDataSetChanged();
        }else{
            // Until that reply arrives, the grid keeps showing the previous type's items.
            ServerApi.requestProductType(activity.handler,String.valueOf(activity.typeList.get(position).id));

        }
    }
}
