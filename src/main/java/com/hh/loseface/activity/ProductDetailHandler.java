/*
 * Handles server results for the product detail screen on the handler's thread, switching on the
 * message code and writing into the activity's fields and views. Comment list results rebuild or
 * extend the shared discussList, refresh the adapter and post 0 or 1 to completeHandler. Product
 * detail results replace productEntity and rebuild the pager when the screen began without an
 * image URL. Praise updates counts locally and then requests fresh detail. Comment, comment-like
 * and reply successes request the whole comment list again. Codes not listed fall through the
 * switch and are ignored.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.model.DiscussEntity;
import app.model.DiscussListResponse;
import app.model.DiscussSubmitEntity;
import app.model.ImageLink;
import app.model.ProductUserList;
import app.net.callback.ServerApi;
import app.util.FileNames;
import app.util.StorageUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.ZipUtils;
import app.net.callback.HandlerCodes;
import com.hh.loseface.adapter.ImagePagerAdapter;
import event.EventPoster;

import java.io.File;
import java.util.List;

class ProductDetailHandler extends Handler {
    final ProductDetailActivity productDetailActivity;

    ProductDetailHandler(ProductDetailActivity productDetailActivity) {
        this.productDetailActivity = productDetailActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        ProductUserList productUserList;
        DiscussListResponse discussListResponse;
        List<DiscussEntity> hotList, newList;
        List<DiscussEntity> result;
        ImageLink imageLink;
        boolean urlEmpty;
        switch (msg.what) {
            //评论列表获取成功
            case HandlerCodes.HANDLER_DISCUSS_LIST_SUCCESS:
                // A full list response replaces everything: hot comments are rebuilt in their own
                // layout, and the new list replaces discussList.
                discussListResponse = (DiscussListResponse) msg.obj;
                hotList = discussListResponse.hotList;
                productDetailActivity.hot_discuss_layout.removeAllViews();
                // Only a non-null empty hot list hides the hot heading; otherwise the heading is
                // shown and initHotDiscuss fills the freshly cleared layout.
                if (hotList != null && hotList.size() <= 0) {
                    productDetailActivity.tv_hotdiscuss.setVisibility(View.GONE);
                } else {
                    productDetailActivity.tv_hotdiscuss.setVisibility(View.VISIBLE);
                    productDetailActivity.initHotDiscuss(productDetailActivity.hot_discuss_layout, hotList);
                }
                newList = discussListResponse.newList;
                // Clearing before addAll drops pages loaded earlier, so the list then holds only
                // what this response returned.
                productDetailActivity.discussList.clear();
                productDetailActivity.discussList.addAll(newList);
                productDetailActivity.adapter.notifyDataSetChanged();
                // Posts 0 to completeHandler to finish loading; 1 is posted only below, for an
                // empty load-more page.
                productDetailActivity.completeHandler.sendEmptyMessage(0);
                break;
            //评论列表获取失败
            case HandlerCodes.HANDLER_DISCUSS_MORELIST_FAIL:
                // When the failed request was a load-more, currentPage moves back by one, for
                // example from 3 to 2.
                productDetailActivity.completeHandler.sendEmptyMessage(0);
                if (productDetailActivity.isLoadMore) {
                    productDetailActivity.currentPage--;
                }
                break;
            //加载更多评论
            case HandlerCodes.HANDLER_DISCUSS_MORELIST_SUCCESS:
                result = (List<DiscussEntity>) msg.obj;
                // A non-empty page clears the list first only during a pull refresh, so a refresh
                // replaces the list and a load-more appends to it.
                if (result != null && result.size() > 0) {
                    if (productDetailActivity.isRefresh) {
                        productDetailActivity.discussList.clear();
                    }
                    productDetailActivity.completeHandler.sendEmptyMessage(0);
                } else {
                    // An empty page during load-more posts 1 to mark the end. Any other empty page
                    // shows a toast saying there are no comments yet and posts 0.
                    if (productDetailActivity.isLoadMore) {
                        productDetailActivity.completeHandler.sendEmptyMessage(1);
                    } else {
                        ToastUtils.showShort("您还没有发表任何评论");
                        productDetailActivity.completeHandler.sendEmptyMessage(0);
                    }
                }
                // Appending runs after the branch for every non-null result, so the clear above
                // must happen first.
                if (result != null) {
                    productDetailActivity.discussList.addAll(result);
                }
                productDetailActivity.adapter.notifyDataSetChanged();
                break;
            //作品详情
            case HandlerCodes.HANDLER_IMAGEDETAIL_SUCCESS:
                productUserList = (ProductUserList) msg.obj;
                // urlEmpty is captured before productEntity is replaced, since after the
                // replacement the original URL state could no longer be checked.
                urlEmpty = productDetailActivity.productEntity == null || StringUtils.isEmpty(productDetailActivity.productEntity.url);
                if (productUserList.pmProductInfoDto != null) {
                    productDetailActivity.productEntity = productUserList.pmProductInfoDto;
                }
                if (urlEmpty) {//原来url为空就说明新传进来的数据为productEntity;
                    // An empty productList gets the entity added; otherwise slot 0 is overwritten
                    // with it.
                    if (productDetailActivity.productList.size() == 0) {
                        productDetailActivity.productList.add(productDetailActivity.productEntity);
                    } else {
                        //如果数据不为0 用新的替代productEntity
                        productDetailActivity.productList.set(0, productDetailActivity.productEntity);
                    }
                    // A new adapter is set because the list contents changed, then the pager
                    // returns to currentProductIndex.
                    productDetailActivity.preview_image_pager.setAdapter(new ImagePagerAdapter(productDetailActivity, productDetailActivity.productList));
                    productDetailActivity.preview_image_pager.setCurrentItem(productDetailActivity.currentProductIndex);
                }
                // imagehasLoad stops the author avatar from reloading on each detail result; the
                // page change listener resets it to false when another product is selected.
                if (!productDetailActivity.imagehasLoad) {
                    productDetailActivity.imageLoader.displayImage(productDetailActivity.productEntity.headImageUrl, productDetailActivity.iv_user,
                            productDetailActivity.getNormalOption());
                    productDetailActivity.imagehasLoad = true;
                }
                productDetailActivity.initProductDetail(productDetailActivity.productEntity);
                //刷新点赞的图片列表
                productDetailActivity.initPraiseUserList(productUserList.userList);
                break;
            //图片举报失败
            case HandlerCodes.HANDLER_REPORTIMAGE_FAIL:
                // Report failure shows an error toast built from the message. Report success shows
                // a toast and closes the screen.
                ToastUtils.showShortError("举报图片失败", msg);
                break;
            //图片举报成功
            case HandlerCodes.HANDLER_REPORTIMAGE_SUCCESS:
                ToastUtils.showShort("举报图片成功");
                productDetailActivity.finish();
                break;
            case HandlerCodes.HANDLER_PRAISE_PRODUCT_FAIL:
                ToastUtils.showShortError("操作失败", msg);
                break;
            //点赞或抖章成功后重新请求作品详情
            case HandlerCodes.HANDLER_PRAISE_PRODUCT_SUCCESS:
                // arg1 selects the counter updated locally: 0 adds one to praiseCount, and 1
                // toggles stampCount.
                int type = msg.arg1;
                if (type == 0) {//点赞
                    // Counts are stored as strings and parsed here; for example "12" becomes 13,
                    // which StringUtils.getNum formats for display.
                    int praiseCount = Integer.parseInt(productDetailActivity.productEntity.praiseCount);
                    praiseCount++;
                    productDetailActivity.tv_praise.setText(StringUtils.getNum(String.valueOf(praiseCount)));
                    productDetailActivity.setPraiseState(true, productDetailActivity.productEntity.hasC());
                } else if (type == 1) {//抖章
                    int stampCount = Integer.parseInt(productDetailActivity.productEntity.stampCount);
                    // hasC decides the direction. If it is set, the stamp count drops by one and
                    // its state is cleared; otherwise the count rises by one and the state is set.
                    // The praise state keeps hasZ.
                    if (productDetailActivity.productEntity.hasC()) {//抖过
                        stampCount--;
                        productDetailActivity.setPraiseState(productDetailActivity.productEntity.hasZ(), false);
                    } else {
                        stampCount++;
                        productDetailActivity.setPraiseState(productDetailActivity.productEntity.hasZ(), true);
                    }
                    productDetailActivity.tv_unpraise.setText(StringUtils.getNum(String.valueOf(stampCount)));
                }
                // Detail is requested again after the local update, so the values handled in the
                // detail case replace these local counts.
                ServerApi.requestImageDetail(productDetailActivity.handler,
                        productDetailActivity.productEntity.productId);
                break;

            case HandlerCodes.HANDLER_DISCUSS_PRODUCT_SUCCESS:
                ToastUtils.showShort("作品评论成功");
                // The full comment list is requested again, so the new comment appears from server
                // data, and the edit layout is closed.
                ServerApi.requestDiscussList(productDetailActivity.handler, productDetailActivity.productEntity.productId);
                productDetailActivity.showEditLayout(false, false);
                break;
            case HandlerCodes.HANDLER_DISCUSS_PRODUCT_FAIL:
                ToastUtils.showShortError("作品评论失败", msg);
                // The edit layout closes on failure as well as on success.
                productDetailActivity.showEditLayout(false, false);
                break;

            case HandlerCodes.HANDLER_DISCUSSZ_FAIL:
                ToastUtils.showShortError("评论点赞失败", msg);
                break;

            //评论点赞成功后 重新请求全部数据
            case HandlerCodes.HANDLER_DISCUSSZ_SUCCESS:
                ServerApi.requestDiscussList(productDetailActivity.handler, productDetailActivity.productEntity.productId);
                break;
            case HandlerCodes.HANDLER_DISCUSS_REPLY_SUCCESS:
                ToastUtils.showShort("回复成功");
                // A reply also requests the whole comment list again rather than inserting the
                // reply locally.
                ServerApi.requestDiscussList(productDetailActivity.handler, productDetailActivity.productEntity.productId);
                break;
            case HandlerCodes.HANDLER_DISCUSS_REPLY_FAIL:
                ToastUtils.showShortError("回复失败", msg);
                break;

            //作品状态修改成功
            case HandlerCodes.HANDLER_UPDATESTATUS_SUCCESS:
                // A returned product replaces both productEntity and the current pager slot, so a
                // later page change reads the updated status.
                productUserList = (ProductUserList) msg.obj;
                if (productUserList.pmProductInfoDto != null) {
                    productDetailActivity.productEntity = productUserList.pmProductInfoDto;
                    productDetailActivity.productList.set(productDetailActivity.currentProductIndex, productDetailActivity.productEntity);
                }
                productDetailActivity.switchPublicState();
                // currentStatus was set by the visibility menu before the request: 1 and 2 report
                // the new visibility, and 3 is a delete that closes the screen.
                if (productDetailActivity.currentStatus.equals("1")) {
                    ToastUtils.showShort("作品仅自己可见");
                } else if (productDetailActivity.currentStatus.equals("2")) {
                    ToastUtils.showShort("作品所有人可见");
                } else if (productDetailActivity.currentStatus.equals("3"))
                {
                    ToastUtils.showShort("删除作品成功");
                    productDetailActivity.finish();
                }
                // A home refresh event is posted for every status change, including delete.
                EventPoster.postRefreshHome(true, true);
                break;
            //评论图片上传成功后提交评论
            case HandlerCodes.HANDLER_UPLOADIMAGE_SUCCESS:
                // The progress dialog is dismissed on both upload outcomes.
                if (productDetailActivity.progressDialog != null) {
                    productDetailActivity.progressDialog.dismiss();
                }
                imageLink = (ImageLink) msg.obj;
                // Only product comments submit the uploaded image, as a new type 2 entity carrying
                // just the image URL; in reply mode the upload result is not submitted.
                if (productDetailActivity.discussProduct) {
                    productDetailActivity.discussSubmitEntity = new DiscussSubmitEntity();
                    productDetailActivity.discussSubmitEntity.type = 2;
                    productDetailActivity.discussSubmitEntity.imageUrl = imageLink.url;
                    ServerApi.requestDiscussProduct(productDetailActivity.handler, productDetailActivity.productEntity.productId, productDetailActivity.discussSubmitEntity);
                }
                break;
            case HandlerCodes.HANDLER_UPLOADIMAGE_FAIL:
                if (productDetailActivity.progressDialog != null) {
                    productDetailActivity.progressDialog.dismiss();
                }
                break;
            //下载作品成功 从缓存复制到保存目录
            case HandlerCodes.HANDLER_DOWNIMAGE_SUCCESS:
                // The file that the menu listener found in the image loader's disk cache is copied
                // into SAVE_DIR under a freshly generated name.
                final String fileName = FileNames.getFileName();
                File desFile = new File(StorageUtils.SAVE_DIR, fileName);
                ZipUtils.copyFile(productDetailActivity.sourceFile.getAbsolutePath(), desFile.getAbsolutePath());
                //通知相册刷新
                productDetailActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + desFile)));
                ToastUtils.showShort("已经成功保存在/X秀/" + fileName);
                break;
            case HandlerCodes.HANDLER_DOWNIMAGE_FAIL:
                ToastUtils.showShortError("下载失败", msg);
                break;
        }
    }
}
