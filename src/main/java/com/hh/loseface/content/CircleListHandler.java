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
                ((CircleListView) circleListView).mSwipeRefreshLayout.setRefreshing(false);
                ((CircleListView) circleListView).circleListEntity = (CircleDetailEntity) msg.obj;
                ((CircleListView) circleListView).circleList.clear();
                if (((CircleListView) circleListView).circleListEntity.list != null) {
                    if (((CircleListView) circleListView).circleListEntity.list.size() > 0) {
                        ((CircleListView) circleListView).circleList.addAll(((CircleListView) circleListView).circleListEntity.list);
                        ((CircleListView) circleListView).adapter.setCreateTypeIndex(0);
                    } else {
                        ((CircleListView) circleListView).adapter.setCreateTypeIndex(-1);
                    }
                }
                if (((CircleListView) circleListView).circleListEntity.followList != null) {
                    if (((CircleListView) circleListView).circleListEntity.followList.size() > 0) {
                        ((CircleListView) circleListView).adapter.setAddTypeIndex(((CircleListView) circleListView).circleList.size());
                        ((CircleListView) circleListView).circleList.addAll(((CircleListView) circleListView).circleListEntity.followList);
                    } else {
                        ((CircleListView) circleListView).adapter.setAddTypeIndex(-1);
                    }
                }

                ((CircleListView) circleListView).adapter.notifyDataSetChanged();
                ((CircleListView) circleListView).initHeadView(((CircleListView) circleListView).circleListEntity);
                if (((CircleListView) circleListView).circleList.size() == 0) {
                    CreateCircleDialog createCircleDialog = new CreateCircleDialog(((CircleListView) circleListView).mContext);
                    createCircleDialog.setOnClickListener(new CreateCircleDialogListener(this, createCircleDialog));
                }
                break;
            case HandlerCodes.HANDLER_CIRCLE_LIST_FAIL:
                ((CircleListView) circleListView).mSwipeRefreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }
}
