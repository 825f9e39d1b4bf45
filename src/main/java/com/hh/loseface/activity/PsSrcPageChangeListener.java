/*
 * When the user swipes to another source topic, resets paging and reloads. It picks psSrcEntity at
 * the new position, redraws the detail through initDetail, then requests page 1 of that topic's
 * works.
 */
package com.hh.loseface.activity;

import android.support.v4.view.ViewPager;

import app.model.TopicInfo;
import app.net.callback.ServerApi;

import java.util.List;

/**
 * @ClassName: PsSrcPageChangeListener
 * @Description: 翻页改变
 */

class PsSrcPageChangeListener
        implements
            ViewPager.OnPageChangeListener {
    final PsProductActivity activity;

    /**
     * The request reads its id from this list, while psSrcEntity comes from the activity's
     * psSrcList. Both must hold the same topics in the same order.
     */
    private final List<TopicInfo>    srcList;

    PsSrcPageChangeListener(
            PsProductActivity psProductActivity,
            List<TopicInfo> srcList) {
        this.activity = psProductActivity;
        this.srcList = srcList;
    }

    @Override
    public void onPageSelected(int position) {
        // Same state as a pull refresh: isRefresh on, isLoadMore off, page back to 1.
        activity.isRefresh = true;
        activity.isLoadMore = false;
        activity.currentStatePage = 1;
        // Later refresh and load-more requests read currentSrcPage, so they follow this topic.
        activity.currentSrcPage = position;
        activity.psSrcEntity = activity.psSrcList
                .get(position);
        activity.initDetail(activity.psSrcEntity);
        ServerApi.requestPsList(
                activity.handler,
                srcList.get(position).id,
                activity.currentStatePage);
    }

    /**
     * Scroll progress and scroll state are not used.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
