/*
 * Handles the circle-list network reply on the UI thread. On success it rebuilds CircleListView's
 * circleList from the created circles followed by the followed circles, tells the adapter where
 * each section begins, and refreshes the list and header. It offers to create a circle when both
 * sections are empty. Success and failure both stop the pull-to-refresh spinner.
 */
package com.hh.loseface.content;

import android.os.Handler;
import android.os.Message;

import app.model.CircleDetailEntity;
import app.net.callback.HandlerCodes;
import com.hh.loseface.widget.CreateCircleDialog;

class CircleListHandler extends Handler {

    final CircleListView circleListView;

    CircleListHandler(CircleListView cl) {
        circleListView = cl;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_CIRCLE_LIST_SUCCESS:
                circleListView.mSwipeRefreshLayout.setRefreshing(false);
                circleListView.circleListEntity = (CircleDetailEntity) msg.obj;
                // The list is cleared first so a refresh replaces the rows instead of appending to
                // them. The own-circles section always starts at 0, and -1 tells the adapter that
                // section is absent.
                circleListView.circleList.clear();
                if (circleListView.circleListEntity.list != null) {
                    if (circleListView.circleListEntity.list.size() > 0) {
                        circleListView.circleList.addAll(circleListView.circleListEntity.list);
                        circleListView.adapter.setCreateTypeIndex(0);
                    } else {
                        circleListView.adapter.setCreateTypeIndex(-1);
                    }
                }
                if (circleListView.circleListEntity.followList != null) {
                    if (circleListView.circleListEntity.followList.size() > 0) {
                        // The followed section starts right after the own circles: with 3 created
                        // and 5 followed, addTypeIndex is 3 and the list holds 8. A null list
                        // leaves the previous index in place.
                        circleListView.adapter.setAddTypeIndex(circleListView.circleList.size());
                        circleListView.circleList.addAll(circleListView.circleListEntity.followList);
                    } else {
                        circleListView.adapter.setAddTypeIndex(-1);
                    }
                }

                circleListView.adapter.notifyDataSetChanged();
                circleListView.initHeadView(circleListView.circleListEntity);
                // A CreateCircleDialog is built only when neither section added anything, and its
                // first button leads to the create screen.
                if (circleListView.circleList.size() == 0) {
                    CreateCircleDialog createCircleDialog = new CreateCircleDialog(circleListView.mContext);
                    createCircleDialog.setOnClickListener(new CreateCircleDialogListener(this, createCircleDialog));
                }
                break;
            case HandlerCodes.HANDLER_CIRCLE_LIST_FAIL:
                circleListView.mSwipeRefreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }
}
