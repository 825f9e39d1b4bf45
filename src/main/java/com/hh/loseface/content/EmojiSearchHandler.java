/*
 * Handles search results for the emoji search view. A label-list success stores the response,
 * builds an EmojiLabelAdapter with the view as selection listener and puts the hot label into the
 * search hint. A label-resource success swaps the label list for the search pager and builds a 3 ×
 * 4 view pager from the returned items. A failure shows a toast asking for another search term.
 */
package com.hh.loseface.content;

import android.os.Handler;
import android.os.Message;

import app.model.HotLabelList;
import app.model.ResourceItem;

import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

import com.hh.loseface.adapter.EmojiLabelAdapter;

import java.util.List;

class EmojiSearchHandler extends Handler {
    final EmojiSearchView emojiSearchView;

    EmojiSearchHandler(EmojiSearchView emojiSearchView) {
        this.emojiSearchView = emojiSearchView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case HandlerCodes.HANDLER_LABERLIST_SUCCESS:

                emojiSearchView.hasInited = true;
                emojiSearchView.laberResponse = (HotLabelList) msg.obj;
                emojiSearchView.laberEntities = emojiSearchView.laberResponse.laberList;
                // A new adapter is created on each label-list success, replacing any earlier one.
                emojiSearchView.laberAdapter = new EmojiLabelAdapter(emojiSearchView.mContext, emojiSearchView.laberEntities, emojiSearchView.packageType);
                emojiSearchView.laber_listView.setAdapter(emojiSearchView.laberAdapter);
                emojiSearchView.laberAdapter.setItemSelectedListener(emojiSearchView);
                emojiSearchView.edit_search.setHint("24小时热搜   " + emojiSearchView.laberResponse.hotLaber);
                break;
            case HandlerCodes.HANDLER_LABERRES_SUCCESS:
                emojiSearchView.showAndDismiss(emojiSearchView.search_pager_layout, emojiSearchView.laber_listView);
                emojiSearchView.resourceEntities = (List<ResourceItem>) msg.obj;
                // Search results always use three rows and four columns, whatever the grid
                // elsewhere is set to.
                emojiSearchView.initViewPager(emojiSearchView.resourceEntities,3,4);
                break;
            case HandlerCodes.HANDLER_LABERRES_FAIL:
                ToastUtils.showShort("没有搜索结果，请换个搜索词");
                break;
        }
    }
}
