/*
 * Receives network results for a painter's home screen and writes them into the
 * PainterHomeActivity it holds, which owns every list, adapter and flag read here. A profile
 * message fills in the portrait, cover and detail views. Product and comment messages either
 * replace or append to the shown list, depending on the activity's isRefresh and isProduct flags.
 * Failures roll back the page counter for load-more. Every list outcome, success or failure, ends
 * by posting what 0 to the activity's completeHandler so the loading state can be closed.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.model.FansPage;
import app.model.UserBrief;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

import java.util.List;

/**
 * 主页的Handler
 */
class PainterHomeHandler extends Handler {
    final PainterHomeActivity activity;

    PainterHomeHandler(PainterHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_USER_OTHERINFO_SUCCESS://主要的基本信息
                // msg.obj is a FansPage; its userDetail may be null, as the check below allows.
                activity.userAllInfoEntity = (FansPage) msg.obj;
                // userOtherInfoEntity is the same object as userAllInfoEntity.userDetail, so the
                // null checks below and the one before initDetail all test one value.
                activity.userOtherInfoEntity = activity.userAllInfoEntity.userDetail;
                // Portrait and cover are each loaded only when their URL is non-empty, so a
                // missing URL leaves the current image in place; the two use different display
                // options.
                if (activity.userOtherInfoEntity != null && !StringUtils.isEmpty(activity.userOtherInfoEntity.headImageUrl)) {
                    activity.imageLoader.displayImage(activity.userOtherInfoEntity.headImageUrl,
                            activity.iv_portrait, activity.getNormalOption());
                }
                if (activity.userOtherInfoEntity != null && !StringUtils.isEmpty(activity.userOtherInfoEntity.coverThumbnail))
                    activity.imageLoader.displayImage(activity.userOtherInfoEntity.coverThumbnail, activity.user_home_cover, activity.getEmptyOption());
                if (activity.userAllInfoEntity.userDetail != null) {
                    activity.initDetail(activity.userAllInfoEntity.userDetail);
                }
                List<UserBrief> fanList = activity.userAllInfoEntity.fansList;
                // Set even when userDetail was null and initDetail was skipped.
                activity.hasNormalInited = true;
                break;
            case HandlerCodes.HANDLER_PRODUCT_LIST_SUCCESS://作品
                List productInfos = (List) msg.obj;
                // On a refresh, the list of whichever tab isProduct selects is emptied before the
                // new page is handled.
                if (activity.isRefresh) {
                    if (activity.isProduct) {
                        activity.productLists.clear();
                        activity.productAdapter.notifyDataSetChanged();
                    }
                    else
                        activity.userCommentLists.clear();
                }
                if (productInfos != null && productInfos.size() > 0) {
                    activity.productLists.addAll(productInfos);
                    activity.productAdapter.notifyDataSetChanged();
                    activity.hasNormalInited = true;
                }
                else {
                    // An empty page during load-more means the counter was advanced past the last
                    // page, so it is stepped back; e.g. page 4 requested and returned empty leaves
                    // currentProductPage at 3 for the next attempt.
                    if (activity.isLoadMore) {
                        activity.currentProductPage--;
                        ToastUtils.showShort("没有更多作品了");
                    }
                }
                activity.completeHandler.sendEmptyMessage(0);
                break;
            case HandlerCodes.HANDLER_COMMENTLIST_SUCCESS://评论列表
                List commentInfos = (List) msg.obj;
                if (activity.isRefresh) {
                    if (activity.isProduct) {
                        activity.productLists.clear();
                    }
                    else
                        activity.userCommentLists.clear();
                }
                if (commentInfos != null && commentInfos.size() > 0) {
                    activity.userCommentLists.addAll(commentInfos);
                    activity.commentAdapter.notifyDataSetChanged();
                }
                else {
                    if (activity.isLoadMore) {
                        // Comments use currentProductPage as their page counter too, so the same
                        // step-back applies.
                        activity.currentProductPage--;
                        ToastUtils.showShort("没有更多评论了");
                    }
                }
                activity.completeHandler.sendEmptyMessage(0);
                break;
            case HandlerCodes.HANDLER_PRODUCT_LIST_FAIL: // 作品请求失败
            case HandlerCodes.HANDLER_COMMENTLIST_FAIL: // 请求接口失败
                // Both failure codes share this branch: a failed load-more steps the page back so
                // the same page is requested again, while a failed refresh leaves the counter
                // unchanged.
                if (activity.isLoadMore) {
                    activity.currentProductPage--;
                }
                activity.completeHandler.sendEmptyMessage(0);
                break;
        }
    }
}
