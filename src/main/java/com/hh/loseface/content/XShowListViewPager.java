/*
 * A tabbed show screen. init fills the horizontal tab strip first from tabs cached in
 * DbRepository, then asks the server for fresh tabs through XShowListViewPagerHandler.
 * initViewpager builds one XShowImageList per tab and puts them in the ViewPager. Page swipes and
 * tab clicks are handled by separate listener classes that each hold this view. Only the first
 * page loads data when the pager is built, and refreshData is passed on to every page.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.hh.loseface.adapter.XshowTabAdapter;
import com.hh.loseface.base.BaseView;
import com.hh.loseface.base.BaseViewPagerAdapter;
import com.hh.loseface.view.HorizontalListView;
import com.rongc.dmx.R;

import app.model.XShowTabEntity;
import app.net.callback.ServerApi;
import app.util.DbRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击tab可以切换的红人秀视图
 */
public class XShowListViewPager extends BaseView {

    /**
     * 视图中用来切换tab效果的容器
     */
    HorizontalListView tab_horListView;
    /**
     * 视图中水平方向的pager调用的view容器
     */
    ViewPager emoji_listPager;
    XshowTabAdapter adapter;

    boolean hasInited;

    /**
     * The tab adapter is built on this list, so new tabs must go into this same instance.
     */
    List<XShowTabEntity> xShowTabList;
    Handler handler = new XShowListViewPagerHandler(this);
    /**
     * 默认显示的页
     */
    private static final int POSITION_DEFAULT = 0;

    /**
     * 每个tab对应的列表视图
     */
    List<View> mListViews = new ArrayList<>();

    SinglelineBottomView singlelineBottomView;

    public XShowListViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutInflater.inflate(R.layout.view_xshow_listview_pager, this, true);
        findView();
    }

    private void findView() {
        // Both the rank entry and the search box get listeners that hold this view.
        findViewById(R.id.left_layout).setOnClickListener(new XShowListViewPagerRankClickListener(this));//排行榜点击
        findViewById(R.id.edit_search).setOnClickListener(new XShowListViewPagerSearchClickListener(this));//放大镜点击
        tab_horListView = (HorizontalListView) findViewById(R.id.tab_horListView);
        emoji_listPager = (ViewPager) findViewById(R.id.emoji_listView_pager);
        singlelineBottomView = (SinglelineBottomView) findViewById(R.id.singlelineBottomView);
    }

    /**
     * 点击红人秀的时候自动调用
     */
    public void init() {
        if (hasInited == false) {
            /**
             * 首先加载数据
             */
            xShowTabList = new ArrayList<>();
            /**
             * 首先要加载数据库中的数据,便于发送请求的时候,先显示数据
             */
            List<XShowTabEntity> entities = DbRepository.getXShowTabList();
            // Cached tabs are shown right away so the strip is not empty while the tab request is
            // pending.
            if (entities != null && entities.size() > 0) {
                xShowTabList.addAll(entities);
            }
            adapter = new XshowTabAdapter(mContext, xShowTabList);
            tab_horListView.setAdapter(adapter);
            /**
             * 请求tab数据
             */
            ServerApi.requestXShowTabs(handler);
            emoji_listPager.setOnPageChangeListener(new XShowListViewPagerPageChangeListener(this));
            tab_horListView.setOnItemClickListener(new XShowListViewPagerItemClickListener(this));
        }
    }

    /**
     * 初始化viewpager
     */
    final void initViewpager(List<XShowTabEntity> xShowTabList) {
        // A null or empty tab list leaves the pager and mListViews as they were.
        if (xShowTabList != null && xShowTabList.size() > 0) {
            mListViews = new ArrayList<>();
            for (int i = 0; i < xShowTabList.size(); i++) {
                // Each tab's numeric type becomes the String show type for its own XShowImageList.
                XShowImageList xShowImageList = new XShowImageList(mContext, String.valueOf(xShowTabList.get(i).type));
                mListViews.add(xShowImageList);
            }
            BaseViewPagerAdapter emojiViewPagerAdapter = new BaseViewPagerAdapter(mListViews);
            /**
             * 首先显示的是第一页
             */
            emoji_listPager.setAdapter(emojiViewPagerAdapter);
            /**
             * 加载第一页的数据
             */
            XShowImageList xShowImageList = (XShowImageList) mListViews.get(POSITION_DEFAULT);
            // Only page 0 requests data here; the other pages send nothing until their init is
            // called.
            xShowImageList.init();
            /**
             * 缓存所有tab的视图
             */
            emoji_listPager.setOffscreenPageLimit(xShowTabList.size());
        }
    }

    /**
     * 下拉刷新XShowImageList中的数据
     */
    public void refreshData() {
        // Each page's refreshData does nothing while that page's hasInited is false. The cast
        // holds because initViewpager only adds XShowImageList views.
        for (int i = 0; i < mListViews.size(); i++) {
            XShowImageList xShowImageList = (XShowImageList) mListViews.get(i);
            xShowImageList.refreshData();
        }
    }
}
