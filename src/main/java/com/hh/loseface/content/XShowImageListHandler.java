/*
 * Applies the replies of a show list request and a banner request to XShowImageList. A non-empty
 * list is converted with parseXshowList and appended, after clearing on refresh. The outcome is
 * passed to completeHandler as 0 when more data may follow and as 1 when load-more found nothing.
 * A failed load-more takes currentPage back by one.
 */
package com.hh.loseface.content;

import android.os.Handler;
import android.os.Message;

import app.model.BannerEntity;
import app.model.BannerIndexEntity;
import app.util.BannerManager;
import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

import java.util.List;

class XShowImageListHandler extends Handler {
    final XShowImageList outer;

    XShowImageListHandler(XShowImageList list) {
        super();
        outer = list;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_XSHOWLIST_SUCCESS:
                List xShowEntities = (List) msg.obj;
                if (xShowEntities != null && xShowEntities.size() > 0) {
                    // The list is only cleared when data arrived, so a refresh that returns
                    // nothing keeps the old entries.
                    if (outer.isRefresh) {
                        outer.xShowListEntities.clear();
                    }
                    List resultList = outer.parseXshowList(xShowEntities, 3);
                    outer.xShowListEntities.addAll(resultList);
                    outer.completeHandler.sendEmptyMessage(0);
                } else {
                    //没有更多数据了
                    if (outer.isLoadMore) {
                        ToastUtils.showShort("没有更多数据了~");
                        // Code 1 is sent only here; every other path sends 0.
                        outer.completeHandler.sendEmptyMessage(1);
                    } else {
                        ToastUtils.showShort("大厅还没有作品哦");
                        outer.completeHandler.sendEmptyMessage(0);
                    }

                }
                outer.xShowAdapter.notifyDataSetChanged();
                outer.hasInited = true;
                break;

            // A failure only ends the loading state through code 0, with no toast.
            case HandlerCodes.HANDLER_XSHOWLIST_FAIL:
                outer.completeHandler.sendEmptyMessage(0);
                if (outer.isLoadMore) {
                    outer.currentPage--;
                }
                break;
            case HandlerCodes.HANDLER_BANNERINDEX_SUCCESS:
                //banner
                if (!outer.hasAddBanner) {
                    BannerIndexEntity bannerIndexEntity = (BannerIndexEntity) msg.obj;
                    List<BannerEntity> bannerEntities = bannerIndexEntity.getTopBanner();
                    if (bannerEntities != null && bannerEntities.size() > 0) {
                        BannerPagerView bannerPagerView = new BannerPagerView(outer.mContext,
                            BannerManager.ImageSize.smallSize);
                        bannerPagerView.initData(bannerEntities);
                        outer.mListView.addHeaderView(bannerPagerView);
                        outer.hasAddBanner = true;
                    }
                }
                break;
            default:
                break;
        }
    }
}
