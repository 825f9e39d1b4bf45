package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.model.DiscussSubmitEntity;
import app.model.ImageLink;
import app.model.TopicInfoPage;
import app.model.TopicItem;
import app.model.TopicPage;
import app.net.callback.ServerApi;
import app.util.ListViewUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.net.callback.HandlerCodes;
import com.hh.loseface.adapter.DiscussListAdapter;
import com.hh.loseface.adapter.PsSrcPagerAdapter;

import java.util.List;

/**
 * Routes server replies for PsProductActivity: comment and reply submissions, discussion lists,
 * image uploads, the source list and paged product lists. Most branches read and write activity
 * fields, chiefly psSrcList, currentSrcPage, psSrcEntity, psProductList and the flags isRefresh,
 * isLoadMore, replySrc and discussProduct, so the activity must set those flags before sending the
 * matching request. Paging results go on to completeHandler, where 1 means no more pages and 0
 * means more may follow.
 */
class PsProductHandler extends Handler {
    final PsProductActivity activity;

    PsProductHandler(PsProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_DISCUSS_PRODUCT_SUCCESS:
                ToastUtils.showShort("作品评论成功");
                // After a successful comment, page 1 of the discussion list is fetched again so
                // the new comment shows; the input layout closes whether the submit succeeded or
                // failed.
                ServerApi.requestMoreDiscussList(activity.handler, activity.productId, 1);
                activity.showEditLayout(false, false);
                break;
            case HandlerCodes.HANDLER_DISCUSS_PRODUCT_FAIL:
                ToastUtils.showShortError("作品评论失败", msg);
                activity.showEditLayout(false, false);
                break;
            case HandlerCodes.HANDLER_DISCUSS_REPLY_SUCCESS:
                ToastUtils.showShort("回复成功");
                ServerApi.requestMoreDiscussList(activity.handler, activity.productId, 1);
                activity.showEditLayout(false, false);
                break;
            case HandlerCodes.HANDLER_DISCUSS_REPLY_FAIL:
                ToastUtils.showShortError("回复失败", msg);
                activity.showEditLayout(false, false);
                break;
            case HandlerCodes.HANDLER_DISCUSS_MORELIST_SUCCESS:
                List discussList = (List) msg.obj;
                // replySrc sends the list to the header list under the source image; otherwise it
                // goes into the product adapter's discussion map keyed by productId, and an empty
                // result only shows a toast.
                if (activity.replySrc) {
                    if (discussList != null && discussList.size() > 0) {
                        activity.header_tv_discuss_flag.setVisibility(View.VISIBLE);
                        activity.header_discuss_listview.setVisibility(View.VISIBLE);
                        activity.header_discuss_listview.setAdapter(new DiscussListAdapter(activity, discussList, new PsSrcDiscussReplyListener(this)));
                        ListViewUtils.setListViewHeightBasedOnChildren(activity.header_discuss_listview);
                    } else {
                        activity.header_tv_discuss_flag.setVisibility(View.GONE);
                        activity.header_discuss_listview.setVisibility(View.GONE);
                    }
                } else {
                    if (discussList != null && discussList.size() > 0) {
                        activity.psProductAdapter.updateDiscussMap(activity.productId, discussList);
                    } else {
                        ToastUtils.showShort("该作品暂时还没有评论哦");
                    }
                }
                break;
            case HandlerCodes.HANDLER_UPLOADIMAGE_SUCCESS:
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }

                ImageLink imageUrl = (ImageLink) msg.obj;
                // An uploaded image becomes a product comment only when discussProduct is set, as
                // an entity of type 2 carrying the uploaded url; otherwise the upload result is
                // not used here.
                if (activity.discussProduct) {
                    activity.discussSubmitEntity = new DiscussSubmitEntity();
                    activity.discussSubmitEntity.type = 2;
                    activity.discussSubmitEntity.imageUrl = imageUrl.url;
                    ServerApi.requestDiscussProduct(activity.handler, activity.productId, activity.discussSubmitEntity);
                }
                break;
            case HandlerCodes.HANDLER_UPLOADIMAGE_FAIL:
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                break;
            case HandlerCodes.HANDLER_SRCLIST_SUCCESS:
                activity.psSrcResponseEntity = (TopicInfoPage) msg.obj;
                // The source list is replaced, not appended, and the selection resets to 0 unless
                // a joinId picks another source.
                activity.psSrcList.clear();
                activity.psSrcList.addAll(activity.psSrcResponseEntity.list);
                activity.currentSrcPage = 0;
                if (!StringUtils.isEmpty(activity.joinId)) {
                    //获取指定的joinId 位置
                    activity.currentSrcPage = activity.getCurrentSrcPage(activity.joinId);
                }
                activity.initData(activity.psSrcList);
                if (activity.psSrcList != null && activity.psSrcList.size() > 0) {
                    activity.psSrcEntity = activity.psSrcList.get(activity.currentSrcPage);
                    activity.initDetail(activity.psSrcEntity);
                    // Page 1 of the selected source's products is requested; that reply returns
                    // here as HANDLER_PSPRODUCTLIST_SUCCESS.
                    ServerApi.requestPsList(activity.handler, activity.psSrcEntity.id, 1);

                    // The left and right arrows show only when there are at least two sources to
                    // switch between.
                    if (activity.psSrcList.size() > 1) {
                        activity.tv_to_left.setVisibility(View.VISIBLE);
                        activity.tv_to_right.setVisibility(View.VISIBLE);
                    } else {
                        activity.tv_to_left.setVisibility(View.GONE);
                        activity.tv_to_right.setVisibility(View.GONE);
                    }
                }
                break;
            case HandlerCodes.HANDLER_PSPRODUCTLIST_SUCCESS:
                TopicPage psInfo = (TopicPage) msg.obj;
                List<TopicItem> list = psInfo.list;
                // A null psSrcEntity means no source list was loaded, so the reply's topObj
                // becomes a one-item psSrcList and the load counts as a refresh; the product
                // adapter is built only if it does not exist yet.
                if (activity.psSrcEntity == null) {
                    activity.isRefresh = true;
                    activity.psSrcEntity = psInfo.topObj;
                    activity.psSrcList.clear();
                    activity.psSrcList.add(activity.psSrcEntity);
                    activity.initDetail(psInfo.topObj);

                    activity.preview_image_pager.setAdapter(new PsSrcPagerAdapter(activity, activity.psSrcList));
                    if (activity.psProductAdapter == null) {
                        activity.initData(activity.psSrcList);
                        activity.psProductAdapter.setPsSrcEntity(activity.psSrcEntity);
                    }
                } else if (psInfo.topObj != null) {
                    activity.initDetail(psInfo.topObj);
                    activity.psProductAdapter.setPsSrcEntity(psInfo.topObj);
                }

                // Non-empty page: a refresh clears old items first, the new ones are appended and
                // completeHandler gets 0.
                if (list != null && list.size() > 0) {
                    if (activity.isRefresh) {
                        activity.psProductList.clear();
                    }

                    activity.psProductList.addAll(list);
                    activity.psProductAdapter.notifyDataSetChanged();

                    activity.completeHandler.sendEmptyMessage(0);
                } else {
                    // Empty page: during load-more it sends 1 to mark the end; otherwise the list
                    // is cleared and 0 is sent.
                    if (activity.isLoadMore) {
                        activity.completeHandler.sendEmptyMessage(1);
                    } else {
                        activity.psProductList.clear();
                        activity.psProductAdapter.notifyDataSetChanged();
                        activity.completeHandler.sendEmptyMessage(0);
                    }
                }

                // After a refresh, a discussPosition of 0 or more opens the comment input for that
                // item.
                if (activity.isRefresh && activity.discussPosition >= 0) {
                    activity.discussItem(activity.discussPosition);
                }
                break;
            case HandlerCodes.HANDLER_PSPRODUCTLIST_FAIL:
                activity.completeHandler.sendEmptyMessage(0);
                // A failed load-more moves currentStatePage back by one; a failed refresh leaves
                // it alone, and both stop the indicators via completeHandler 0.
                if (activity.isLoadMore) {
                    activity.currentStatePage--;
                }
                break;

        }
    }


}
