/*
 * Processes the two server replies that EmojiDiscussGridView waits on: first the package list,
 * then the resources of the selected package. The list reply rebuilds the package adapter and
 * marks the view as initialised. When there are enough packages, it also selects currentPosition
 * and requests that package's resources. The resources reply lays them out in a pager.
 */
package com.hh.loseface.content;

import android.os.Handler;
import android.os.Message;

import app.model.PackageEntity;
import app.net.callback.ServerApi;
import app.net.callback.HandlerCodes;
import com.hh.loseface.adapter.EmojiPackageAdapter;

import java.util.List;

class EmojiDiscussHandler extends Handler {

    final EmojiDiscussGridView emojiDiscussGridView;

    EmojiDiscussHandler(EmojiDiscussGridView em) {
        emojiDiscussGridView = em;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_PACKAGE_LIST_SUCCESS:
                emojiDiscussGridView.packageEntities = (List) msg.obj;
                emojiDiscussGridView.setDefaultPackages(emojiDiscussGridView.packageEntities);
                // A new adapter replaces any earlier one each time the list arrives, so the
                // highlight is reset before setCurrentPackageIndex below sets it again.
                emojiDiscussGridView.adapter = new EmojiPackageAdapter(emojiDiscussGridView.mContext,
                        emojiDiscussGridView.packageEntities);
                emojiDiscussGridView.emoji_horListView.setAdapter(emojiDiscussGridView.adapter);
                emojiDiscussGridView.hasInited = true;
                if (emojiDiscussGridView.packageEntities.size() > emojiDiscussGridView.DEFAULT_POSITION) {
                    emojiDiscussGridView.currentPackageEntity = emojiDiscussGridView.packageEntities.get(emojiDiscussGridView.currentPosition);
                    ServerApi.requestPackageDownloadRes(emojiDiscussGridView.handler, emojiDiscussGridView.currentPackageEntity.id);
                    emojiDiscussGridView.adapter.setCurrentPackageIndex(emojiDiscussGridView.currentPosition);
                }
                break;
            case HandlerCodes.HANDLER_PACKAGE_RESOURCES_SUCCESS:
                emojiDiscussGridView.resourceEntities = (List) msg.obj;
                // Pages use the view's current rowNum and always 4 columns.
                emojiDiscussGridView.initViewPager(emojiDiscussGridView.resourceEntities, emojiDiscussGridView.rowNum,
                        4);
                break;
            default:
                break;
        }
    }
}
