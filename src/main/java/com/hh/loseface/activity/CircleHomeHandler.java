/*
 * Applies server replies to a circle's home screen: detail, owner account, paged products, paged
 * fans, follow toggling and batch product edits. Detail success stores the circle, shows its logo
 * and fields, then requests the owner's account, whose reply opens a chat only when sendMsg is
 * set. The list branches share isRefresh, isLoadMore and completeHandler with the activity: a
 * refresh empties a list first, an empty or failed load-more steps its page counter back, and
 * every list reply ends by sending message 0 to completeHandler.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

import app.net.callback.ServerApi;
import app.chat.ChatUtils;
import event.EventPoster;
import app.model.CircleEntity;
import app.model.UserAccountInfo;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

class CircleHomeHandler extends Handler {
    final CircleHomeActivity activity;

    CircleHomeHandler(CircleHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_CIRCLE_DETAIL_SUCCESS://请求圈子详情成功
                activity.circleEntity = (CircleEntity) msg.obj;
                if (!StringUtils.isEmpty(activity.circleEntity.logo)) {
                    activity.imageLoader.displayImage(activity.circleEntity.logo, activity.circle_home_cover, activity.getEmptyOption());
                }
                if (activity.circleEntity != null) {
                    activity.initDetail(activity.circleEntity);
                }
                // hasNormalInited is set here and again when a product page comes back non-empty.
                activity.hasNormalInited = true;
                // The owner request is chained on detail success, so userMsgEntity is only filled
                // after the circle is known.
                ServerApi.requestUserAccountInfo(activity.handler, activity.circleEntity.userId);
                break;
            case HandlerCodes.HANDLER_USERMSG_SUCCESS://请求用户信息成功
                activity.userMsgEntity = (UserAccountInfo) msg.obj;
                // sendMsg decides whether the owner reply also opens a chat; without it the
                // account is only stored.
                if (activity.sendMsg) {
                    ChatUtils.getinstance().sendMsgTo(activity, activity.userMsgEntity);
                }
                break;
            case HandlerCodes.HANDLER_CIRCLE_PRODUCT_SUCCESS://请求作品列表成功
                List lists = (List) msg.obj;
                // On refresh, isProduct picks which list is emptied before new rows are appended.
                if (activity.isRefresh) {
                    if (activity.isProduct) {
                        activity.productLists.clear();
                        activity.circleProductAdapter.notifyDataSetChanged();
                    } else {
                        activity.userLists.clear();
                    }
                }
                if (lists != null && lists.size() > 0) {
                    activity.productLists.addAll(lists);
                    activity.circleProductAdapter.notifyDataSetChanged();
                    activity.hasNormalInited = true;
                } else {
                    // If the load-more had moved currentProductPage to 3, an empty reply sets it
                    // back to 2 so the next load-more asks for page 3 again.
                    if (activity.isLoadMore) {
                        activity.currentProductPage--;
                        ToastUtils.showShort("没有更多作品了");
                    }
                }
                // Sent after a filled, empty or failed product reply alike, so the activity's
                // completion step runs after each request.
                activity.completeHandler.sendEmptyMessage(0);
                break;
            case HandlerCodes.HANDLER_CIRCLE_PRODUCT_FAIL://请求作品列表失败
                // A failed load-more rolls the page back just as an empty one does; a failed
                // refresh leaves the page unchanged.
                if (activity.isLoadMore) {
                    activity.currentProductPage--;
                }
                activity.completeHandler.sendEmptyMessage(0);
                break;
            case HandlerCodes.HANDLER_FANSLIST_SUCCESS://请求圈粉列表成功
                // hasFansInited is set even when the fan page comes back empty.
                activity.hasFansInited = true;
                List circleUserEntities = (List) msg.obj;
                if (activity.isRefresh) {
                    if (activity.isProduct) {
                        activity.productLists.clear();
                    } else {
                        activity.userLists.clear();
                    }
                }
                if (circleUserEntities != null && circleUserEntities.size() > 0) {
                    activity.userLists.addAll(circleUserEntities);
                    activity.circleUserAdapter.notifyDataSetChanged();
                } else {
                    if (activity.isLoadMore) {
                        // Same rollback as for products, applied to currentFansPage.
                        activity.currentFansPage--;
                        ToastUtils.showShort("没有更多评论了");
                    }
                }
                activity.completeHandler.sendEmptyMessage(0);
                break;
            case HandlerCodes.HANDLER_FANSLIST_FAIL://请求圈粉列表失败
                if (activity.isLoadMore) {
                    activity.currentFansPage--;
                }
                activity.completeHandler.sendEmptyMessage(0);
                break;
            case HandlerCodes.HANDLER_CIRCLE_FOLLOW_SUCCESS://关注圈子成功
                // The success reply carries no state, so the local follow flag is flipped from its
                // current value and the button then offers the opposite action.
                if (activity.circleEntity.isFollow()) {
                    //取消关注
                    activity.circleEntity.setFollow(false);
                    activity.btn_follow.setText("关注");
                } else {
                    //关注
                    activity.circleEntity.setFollow(true);
                    activity.btn_follow.setText("取消关注");
                }
                // The refresh event is posted after both follow and unfollow.
                EventPoster.postRefreshCircle(true);
                break;
            case HandlerCodes.HANDLER_CIRCLE_CANCELPRO_SUCCESS://编辑作品成功
                // Edit mode ends and the submit button hides on both success and failure; only
                // success reloads the product list.
                activity.isEditMode = false;
                activity.circleProductAdapter.setEditMode(activity.isEditMode);
                activity.btn_submit.setVisibility(View.GONE);
                ToastUtils.showShort("操作成功");
                activity.refreshProduct();//刷新列表
                break;
            case HandlerCodes.HANDLER_CIRCLE_CANCELPRO_FAIL://编辑作品失败
                activity.isEditMode = false;
                activity.circleProductAdapter.setEditMode(activity.isEditMode);
                activity.btn_submit.setVisibility(View.GONE);
                ToastUtils.showShortError("操作失败", msg);
                break;
        }
    }
}
