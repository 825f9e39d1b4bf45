/*
 * Loads the show screen's category tabs and its bottom text line. A tab list reply replaces the
 * stored tabs, refreshes the tab adapter, saves the tabs through DbRepository and rebuilds the
 * pager pages. When tabs exist it then requests the banner index for the first tab's type. A
 * banner reply received here fills the bottom line. Both tab success and tab failure mark the view
 * initialised.
 */
package com.hh.loseface.content;

import android.os.Handler;
import android.os.Message;

import app.model.BannerEntity;
import app.model.BannerIndexEntity;
import app.model.XShowTabEntity;
import app.net.callback.ServerApi;
import app.util.DbRepository;
import app.net.callback.HandlerCodes;

import java.util.List;

class XShowListViewPagerHandler extends Handler {
    final XShowListViewPager outer;

    XShowListViewPagerHandler(XShowListViewPager pager) {
        super();
        outer = pager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_XSHOWTAB_LIST_SUCCESS: {
                //秀tab
                List<XShowTabEntity> xShowTabEntityList = (List<XShowTabEntity>) msg.obj;
                outer.hasInited = true;
                // The tabs are replaced, not merged, so each reply gives the full current set.
                outer.xShowTabList.clear();
                outer.xShowTabList.addAll(xShowTabEntityList);
                outer.adapter.notifyDataSetChanged();
                //保存xshoTab到本地
                DbRepository.updateXShowTabList(outer.xShowTabList);
                outer.initViewpager(outer.xShowTabList);

                // The banner request uses the first tab's type with the "show" argument, so an
                // empty tab list means no bottom line is requested.
                if (outer.xShowTabList != null && outer.xShowTabList.size() > 0) {
                    //请求底部导航条
                    ServerApi.requestBannerIndex(outer.handler, "show",
                        String.valueOf(outer.xShowTabList.get(0).type));
                }
                break;
            }
            case HandlerCodes.HANDLER_XSHOWTAB_LIST_FAIL: {
                outer.hasInited = true;
                break;
            }
            case HandlerCodes.HANDLER_BANNERINDEX_SUCCESS: {
                //底部单条
                BannerIndexEntity bannerIndexEntity = (BannerIndexEntity) msg.obj;
                List<BannerEntity> bottomBanner = bannerIndexEntity.getBottomWord();

                // Only bottomWord is used from the banner reply here; the other banner lists are
                // ignored.
                if (bottomBanner != null && bottomBanner.size() > 0) {
                    outer.singlelineBottomView.initData(bottomBanner);
                }
                break;
            }
        }
    }
}
