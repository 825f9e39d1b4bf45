/*
 * Builds the rank list UI when RankListView's ranking request replies, on the thread that owns
 * this handler. Only the success code is handled. Any other message leaves hasInited false, so a
 * later init call asks again.
 */
package com.hh.loseface.content;

import android.os.Handler;
import android.os.Message;

import app.model.RankingInfo;
import app.net.callback.HandlerCodes;

class RankListHandler extends Handler {

    final RankListView rankListView;

    RankListHandler(RankListView rankListView) {
        this.rankListView = rankListView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_RANKLIST_SUCCESS:
                // Set first, so init calls made from now on send no new request.
                rankListView.hasInited = true;
                rankListView.rankListEntity = (RankingInfo) msg.obj;
                rankListView.rankAdapter = rankListView.new RankListAdapter();

                rankListView.initHeadView(rankListView.headView, rankListView.rankListEntity);
                rankListView.initFooterView(rankListView.footView, rankListView.rankListEntity);

                // Header and footer are added before setAdapter; older ListView versions reject
                // addHeaderView after an adapter is set.
                rankListView.listView.addHeaderView(rankListView.headView);
                rankListView.listView.addFooterView(rankListView.footView);
                rankListView.listView.setAdapter(rankListView.rankAdapter);
                break;
        }
    }

}
