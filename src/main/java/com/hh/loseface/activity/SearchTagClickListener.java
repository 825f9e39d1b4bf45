/*
 * Click handler for tag views that opens the search screen with the clicked tag's text as the
 * "searchKey" extra.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.util.ActivityUtils;

class SearchTagClickListener implements View.OnClickListener {
    final ProductDetailActivity productDetailActivity;

    SearchTagClickListener(ProductDetailActivity productDetailActivity) {
        this.productDetailActivity = productDetailActivity;
    }

    @Override
    public void onClick(View view) {
        //点击标签的时候开启搜索界面
        Intent intent = new Intent(productDetailActivity, SearchActivity.class);
        // The clicked view must be a TextView, and its text at click time becomes the search key.
        String searchKey = ((TextView) view).getText().toString();
        intent.putExtra("searchKey", searchKey);
        ActivityUtils.start(productDetailActivity, intent);
    }
}
