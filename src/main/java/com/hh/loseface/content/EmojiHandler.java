/*
 * Processes EmojiGridView's server replies in order. The package list reply builds a name adapter
 * for the package strip and marks the view initialised. When the list is long enough, it makes the
 * package at currentPosition current and requests its resources. The resources reply then rebuilds
 * the pager with the current rowNum and 4 columns.
 */
package com.hh.loseface.content;

import android.os.Handler;
import android.os.Message;

import app.model.PackageEntity;
import app.net.callback.ServerApi;
import app.net.callback.HandlerCodes;
import com.hh.loseface.adapter.EmojiPackageNameAdapter;

import java.util.List;

class EmojiHandler extends Handler {

    final EmojiGridView emojiGridView;

    EmojiHandler(EmojiGridView em) {
        emojiGridView = em;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_PACKAGE_LIST_SUCCESS:
                emojiGridView.packageEntities = (List) msg.obj;
                emojiGridView.setDefaultPackages(emojiGridView.packageEntities);
                // Each list reply replaces the adapter, so the highlight set just below applies to
                // the new one.
                emojiGridView.adapter = new EmojiPackageNameAdapter(emojiGridView.mContext,
                        emojiGridView.packageEntities);
                emojiGridView.emoji_horListView.setAdapter(emojiGridView.adapter);
                emojiGridView.hasInited = true;
                // With too few packages, nothing is selected and no resources are requested.
                if (emojiGridView.packageEntities.size() > emojiGridView.DEFAULT_POSITION) {
                    emojiGridView.currentPackageEntity = emojiGridView.packageEntities.get(emojiGridView.currentPosition);
                    ServerApi.requestPackageDownloadRes(emojiGridView.handler, emojiGridView.currentPackageEntity.id);
                    emojiGridView.adapter.setCurrentPackageIndex(emojiGridView.currentPosition);
                }
                break;
            case HandlerCodes.HANDLER_PACKAGE_RESOURCES_SUCCESS:
                emojiGridView.resourceEntities = (List) msg.obj;
                emojiGridView.initViewPager(emojiGridView.resourceEntities, emojiGridView.rowNum,
                        4);
                break;
            default:
                break;
        }
    }
}
