/*
 * Handles the circle-search reply for CircleSearchView. On success it joins three result groups
 * (list, followList, alllist) into circleList in that order and records each group's starting
 * index in the adapter. When nothing matched, it shows a toast naming the keywords. Success and
 * failure both stop the refresh spinner.
 */
package com.hh.loseface.content;

import android.os.Handler;
import android.os.Message;

import app.model.CircleDetailEntity;
import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

class CircleSearchHandler extends Handler {

    final CircleSearchView circleSearchView;

    CircleSearchHandler(CircleSearchView csh) {
        circleSearchView = csh;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_CIRCLE_SEARCH_SUCCESS:
                circleSearchView.mSwipeRefreshLayout.setRefreshing(false);
                circleSearchView.circleListEntity = (CircleDetailEntity) msg.obj;
                // Clearing first means each reply fully replaces the previous results instead of
                // adding to them.
                circleSearchView.circleList.clear();
                if (circleSearchView.circleListEntity.list != null) {
                    if (circleSearchView.circleListEntity.list.size() > 0) {
                        circleSearchView.circleList.addAll(circleSearchView.circleListEntity.list);
                        circleSearchView.adapter.setCreateTypeIndex(0);
                    } else {
                        circleSearchView.adapter.setCreateTypeIndex(-1);
                    }
                }
                if (circleSearchView.circleListEntity.followList != null) {
                    if (circleSearchView.circleListEntity.followList.size() > 0) {
                        // Each later group starts at the current list size. For example, 2 own, 0
                        // followed and 4 others give createTypeIndex 0, addTypeIndex -1 and
                        // allTypeIndex 2, for 6 rows. A null group leaves its old index untouched.
                        circleSearchView.adapter.setAddTypeIndex(circleSearchView.circleList.size());
                        circleSearchView.circleList.addAll(circleSearchView.circleListEntity.followList);
                    } else {
                        circleSearchView.adapter.setAddTypeIndex(-1);
                    }
                }
                if (circleSearchView.circleListEntity.alllist != null) {
                    if (circleSearchView.circleListEntity.alllist.size() > 0) {
                        circleSearchView.adapter.setAllTypeIndex(circleSearchView.circleList.size());
                        circleSearchView.circleList.addAll(circleSearchView.circleListEntity.alllist);
                    } else {
                        circleSearchView.adapter.setAllTypeIndex(-1);
                    }
                }
                if (circleSearchView.circleList != null) {
                    // The toast fires only when all three groups were null or empty. The adapter
                    // is still notified, so any old rows disappear.
                    if (circleSearchView.circleList.size() == 0) {
                        ToastUtils.showShort("亲，没有搜索到“" + circleSearchView.keyWords + "”相关兴趣圈");
                    }
                }

                circleSearchView.adapter.notifyDataSetChanged();
                break;
            case HandlerCodes.HANDLER_CIRCLE_SEARCH_FAIL:
                circleSearchView.mSwipeRefreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }
}
