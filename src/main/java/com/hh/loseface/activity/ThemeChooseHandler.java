/*
 * Applies network results for ThemeChooseActivity on its Handler. A banner index fills the bottom
 * banner. A classify list installs the sidebar adapter, caches the list and requests the themes of
 * the default classify. A theme list, or a no-data failure, installs a fresh gallery adapter and
 * caches that list. The classify branch itself posts the theme request to activity.handler, so a
 * theme message normally follows a classify message. Every branch writes straight into the
 * activity's fields instead of keeping state here.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.model.BannerEntity;
import app.model.BannerIndexEntity;
import app.model.ThemeClassify;
import app.model.ThemeItem;
import app.net.callback.ServerApi;
import app.util.AppSettings;
import app.util.BannerManager;
import app.util.DbRepository;
import app.util.NetworkUtil;
import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

import com.hh.loseface.adapter.ThemeClassifyAdapter;
import com.hh.loseface.adapter.ThemeGalleryAdapter;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

class ThemeChooseHandler extends Handler {
    final ThemeChooseActivity activity;

    ThemeChooseHandler(ThemeChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case HandlerCodes.HANDLER_BANNERINDEX_SUCCESS: {
                BannerIndexEntity bannerIndexEntity = (BannerIndexEntity) message.obj;
                List<BannerEntity> listBanners = bannerIndexEntity.getBannerList();
                // Banners are scanned in order and only the first one whose type is other_banner15
                // is used; a null list skips the scan entirely.
                for (int i = 0; listBanners != null && i < listBanners.size(); i++) {
                    if (listBanners.get(i).getType()
                            .equals("other_banner15")) {
                        BannerManager.getInstance().initBanner(
                                activity.bottom_banner, listBanners.get(i),
                                BannerManager.ImageSize.smallSize);
                        break;
                    }
                }
                break;
            }
            case HandlerCodes.HANDLER_CLASSIFY_LIST_SUCCESS: {
                // Unchecked cast: whoever sends this code must put a List<ThemeClassify> in obj.
                activity.themeClassifyEntities = (List<ThemeClassify>) message.obj;
                activity.adapter = new ThemeClassifyAdapter(activity,
                        activity.themeClassifyEntities);
                activity.themeSortListView.setAdapter(activity.adapter);
                // startEntity may be absent, so the classify count is stored only when one was
                // passed in.
                if (activity.startEntity != null) {
                    AppSettings.setClassifyNum(activity.startEntity.classifyNum);
                }
                DbRepository.updateThemeClassifyEntities(activity.themeClassifyEntities);
                // DEFAULT_INDEX is where currentClassifyId sits in the fresh list, as found by
                // getClassifyPosition, and it picks whose themes are fetched next.
                activity.DEFAULT_INDEX = activity.getClassifyPosition(
                        activity.themeClassifyEntities,
                        activity.currentClassifyId);
                // Without a network the theme request is skipped and a short toast is shown, so
                // the gallery keeps whatever it held.
                if (NetworkUtil.isNetworkAvailable(activity)) {
                    ServerApi.requestThemeList(
                            activity.handler,
                            activity.themeClassifyEntities
                                    .get(activity.DEFAULT_INDEX).id);
                } else {
                    ToastUtils.showShort(R.string.net_work_error);
                }
                break;
            }
            case HandlerCodes.HANDLER_THEME_LIST_FAIL: {
                // Only the no-data result code changes anything here: an empty list gets its own
                // adapter and is written to the cache, replacing what the gallery and cache held
                // before. Other failure codes leave both untouched.
                if (ServerApi.ResultCode.codeNoData == message.arg1) {
                    activity.themeLists = new ArrayList<ThemeItem>();
                    activity.galleryAdapter = new ThemeGalleryAdapter(activity,
                            activity.themeLists);
                    activity.gallery.setAdapter(activity.galleryAdapter);
                    DbRepository.updateThemeListByTid(activity.themeLists);
                }
                break;
            }
            case HandlerCodes.HANDLER_THEME_LIST_SUCCESS: {
                // Each success replaces the list and rebuilds the gallery adapter rather than
                // appending.
                activity.themeLists = (List<ThemeItem>) message.obj;
                activity.galleryAdapter = new ThemeGalleryAdapter(activity,
                        activity.themeLists);
                activity.gallery.setAdapter(activity.galleryAdapter);
                // Marks the list's classify as loaded, the key initGalleryAt reads.
                activity.initedMap.put(activity.themeLists.get(0).classifyId, true);
                DbRepository.updateThemeListByTid(activity.themeLists);
                break;
            }
        }
    }
}
